/*
 * Wraps one ExamDetailsBeen in Data together with a Code and a Message. Nothing here checks Code
 * or whether Data is null.
 */
package com.cynovel.certification.been;

public class ExamDetailsInfo {

    private String Message;
    private int Code;
    private ExamDetailsBeen Data;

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

    public ExamDetailsBeen getData() {
        return Data;
    }

    public void setData(ExamDetailsBeen Data) {
        this.Data = Data;
    }
}
