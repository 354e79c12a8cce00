/*
 * Holds only an int Code, which stays 0 until setCode is called.
 */
package com.cynovel.certification.been;

public class HttpMainBeen {
    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    private int Code;
}
