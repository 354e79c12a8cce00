/*
 * Carries an ExamLogBeen as Data with a numeric Code and a Message, in the same Code, Message and
 * Data shape as the other Info wrappers.
 */
package com.cynovel.certification.been;

public class ExamLogInfo {

    private int Code;
    private String Message;
    private ExamLogBeen Data;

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

    public ExamLogBeen getData() {
        return Data;
    }

    public void setData(ExamLogBeen Data) {
        this.Data = Data;
    }
}
