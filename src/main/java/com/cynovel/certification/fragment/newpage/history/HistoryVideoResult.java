/*
 * Holds one parsed watch-history response: a status Code, a Message shown as a toast when the code
 * is not a success, and the page of VideoBeen entries in Data, which may be null or empty.
 */
package com.cynovel.certification.fragment.newpage.history;

import java.util.List;

public class HistoryVideoResult {
    private String Message;

    private int Code;

    private List<VideoBeen> Data;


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

    public List<VideoBeen> getData() {
        return Data;
    }

    public void setData(List<VideoBeen> Data) {
        this.Data = Data;
    }
}
