/*
 * Wraps a list of certificate entries, each just an id and a name, in the code-and-message
 * envelope. getData returns the stored list, so a caller that edits it changes this response. Data
 * is null until set.
 */
package com.cynovel.certification.httpinfo;

import java.util.List;

/**
 * Certificate list of /api/User/SwitchSub.
 */
public class SwitchOverInfo {

    private int Code;
    private String Message;
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Id;
        private String Name;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
