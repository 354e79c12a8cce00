/*
 * Wraps a response with a message, an integer code and a list of CertificateBean as Data, each
 * exposed through a plain getter and setter.
 */
package com.cynovel.certification.fragment.newpage.been;

import java.util.List;

public class CertificateResult {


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

    private List<CertificateBean> Data;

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

    public List<CertificateBean> getData() {
        return Data;
    }

    /**
     * Keeps the passed list reference, not a copy, so the caller and this object share it.
     */
    public void setData(List<CertificateBean> Data) {
        this.Data = Data;
    }

}
