/*
 * Wraps a list of banner items, each an image path and a title, with a code and message. The items
 * are plain mutable holders. getData returns the stored list itself, so edits made through it show
 * up in this object.
 */
package com.cynovel.certification.httpinfo;

import java.util.List;

/**
 * Banner list of /api/Plat/GetIndexBanner: Code, Message and the banner items in Data.
 */
public class BannerInfo {

    private int Code;
    private String Message;
    /**
     * Null until set, so check it before iterating.
     */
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

        private String ImgPath;
        private String Title;

        public String getImgPath() {
            return ImgPath;
        }

        public void setImgPath(String ImgPath) {
            this.ImgPath = ImgPath;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
