/*
 * Wraps a FaceInfoBeen as Data with a Code and a Message. It has only getters and setters, so
 * checking Code or a null Data is left to callers.
 */
package com.cynovel.certification.been;

public class FaceConfigInfo {

    private String Message;
    private int Code;
    private FaceInfoBeen Data;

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

    public FaceInfoBeen getData() {
        return Data;
    }

    public void setData(FaceInfoBeen Data) {
        this.Data = Data;
    }
}
