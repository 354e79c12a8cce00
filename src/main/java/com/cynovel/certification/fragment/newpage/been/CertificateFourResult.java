/*
 * Wraps a response with a message, an integer code and one CertificaFour as Data; the code reads 0
 * and the other two null until their setters run, and no method here checks the code before Data
 * is read.
 */
package com.cynovel.certification.fragment.newpage.been;

public class CertificateFourResult {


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
    private CertificaFour Data;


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

    public CertificaFour getData() {
        return Data;
    }

    public void setData(CertificaFour Data) {
        this.Data = Data;
    }
}
