/*
 * Wraps a response with a message, an integer code and a single CertificateTwoBean as Data, unlike
 * CertificateTwoResult, which carries a list of the same type.
 */
package com.cynovel.certification.fragment.newpage.been;

public class CertificateVideoResult {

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
    private CertificateTwoBean Data;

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
     * Null until setData is called.
     */
    public CertificateTwoBean getData() {
        return Data;
    }

    public void setData(CertificateTwoBean Data) {
        this.Data = Data;
    }

}
