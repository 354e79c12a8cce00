/*
 * Wraps a list of MenusBeen entries in Data with a Code and a Message. The list is stored as given
 * and stays null until it is set.
 */
package com.cynovel.certification.been;

import java.util.List;

public class MenusResult {

    private String Message;
    private int Code;
    private List<MenusBeen> Data;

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

    public List<MenusBeen> getData() {
        return Data;
    }

    public void setData(List<MenusBeen> Data) {
        this.Data = Data;
    }


}
