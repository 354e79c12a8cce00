/*
 * Holds the code, message and single article body of one response. Data reuses FindInfo.DataBean,
 * so changing that nested class also changes what this type can hold. Fields stay null or 0 until
 * they are set.
 */
package com.cynovel.certification.httpinfo;

/**
 * One article of /api/Cert/GetSysArticle; Data has the shape of a FindInfo item.
 */
public class ArticleInfo {

    private int Code;
    private String Message;
    private FindInfo.DataBean Data;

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

    public FindInfo.DataBean getData() {
        return Data;
    }

    public void setData(FindInfo.DataBean Data) {
        this.Data = Data;
    }
}
