/*
 * Wraps a list of LengthBeen study records in Data with a Code and a Message.
 * UserLogAdapter.setLists takes a list of this type.
 */
package com.cynovel.certification.been;

import java.util.List;

public class UserLogBeen {

    private String Message;
    private int Code;
    private List<LengthBeen> Data;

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

    public List<LengthBeen> getData() {
        return Data;
    }

    public void setData(List<LengthBeen> Data) {
        this.Data = Data;
    }


}
