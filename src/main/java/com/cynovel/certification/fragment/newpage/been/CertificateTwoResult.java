/*
 * Wraps a response with a message, an integer code and a list of CertificateTwoBean as Data; each
 * field has a plain getter and setter.
 */
package com.cynovel.certification.fragment.newpage.been;

import java.util.List;

public class CertificateTwoResult {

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
    private List<CertificateTwoBean> Data;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    /**
     * Returns null until setData is called, so callers must check before iterating.
     */
    public List<CertificateTwoBean> getData() {
        return Data;
    }

    public void setData(List<CertificateTwoBean> Data) {
        this.Data = Data;
    }

}
