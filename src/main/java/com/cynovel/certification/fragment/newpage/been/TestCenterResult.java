/*
 * Wraps a response with a message, an integer code and a list of TestCenteTagBeen groups, giving a
 * two-level list: groups first, then each group's CertList.
 */
package com.cynovel.certification.fragment.newpage.been;

import java.util.List;

public class TestCenterResult {

    /**
     * Message
     */
    private String Message;

    /**
     * Code
     */

    private int Code;

    /**
     * Data
     */

    private List<TestCenteTagBeen> Data;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Reads 0 if setCode was never called.
     */
    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public List<TestCenteTagBeen> getData() {
        return Data;
    }

    public void setData(List<TestCenteTagBeen> Data) {
        this.Data = Data;
    }

}
