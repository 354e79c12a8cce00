/*
 * Holds an update-check result: a code plus a download link, remark text and a force flag. Unlike
 * the other response types it has no Message field, so a message in the input has nowhere to go.
 */
package com.cynovel.certification.httpinfo;

/**
 * Answer of /api/Plat/CheckVersion.
 */
public class VersionInfo {

    private int Code;
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * DownUrl is null when there is no newer version; IsFocus forces the update.
     */
    public static class DataBean {

        /**
         * The no-update case is a null link, so test it before the force flag. IsFocus alone says
         * nothing when there is no link.
         */
        private String DownUrl;
        private String Remark;
        private boolean IsFocus;

        public String getDownUrl() {
            return DownUrl;
        }

        public void setDownUrl(String DownUrl) {
            this.DownUrl = DownUrl;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public boolean isIsFocus() {
            return IsFocus;
        }

        public void setIsFocus(boolean IsFocus) {
            this.IsFocus = IsFocus;
        }
    }
}
