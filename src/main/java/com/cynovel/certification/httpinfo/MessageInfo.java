package com.cynovel.certification.httpinfo;

import java.util.List;

/**
 * Notice list of /api/Cert/GetNotices; a notice has the fields of an article (Id, Title, Content, CreateTime).
 */
public class MessageInfo {

    private int Code;
    private String Message;
    private List<FindInfo.DataBean> Data;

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

    public List<FindInfo.DataBean> getData() {
        return Data;
    }

    public void setData(List<FindInfo.DataBean> Data) {
        this.Data = Data;
    }
}
