/*
 * Carries a Code, a Message and a boolean Data read through isData. Unlike the other wrappers,
 * Data here is a flag and not an object.
 */
package com.cynovel.certification.been;

public class UserLogInfo {

    private int Code;
    private String Message;
    private boolean Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isData() {
        return Data;
    }

    public void setData(boolean Data) {
        this.Data = Data;
    }
}
