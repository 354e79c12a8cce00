/*
 * Wraps a list of videos. Each video has an id, a title, two image URLs, a duration text and a
 * play count. Duration is a string, so it cannot go into AppUtils.timeConversion without parsing
 * first.
 */
package com.cynovel.certification.httpinfo;

import java.util.List;

/**
 * Video list of /api/Cert/GetQueVideos.
 */
public class VideoCenterInfo {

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

    /**
     * One video. Duration is display text.
     */
    public static class DataBean {

        private String Vid;
        private String Title;
        private String ImgUrl;
        /**
         * ImgUrl and DetailImgUrl are separate links. Nothing here falls back from one to the
         * other when either is null.
         */
        private String DetailImgUrl;
        private String Duration;
        /**
         * A plain int copied as received; nothing here counts plays.
         */
        private int PlayNumber;

        public String getVid() {
            return Vid;
        }

        public void setVid(String Vid) {
            this.Vid = Vid;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getDetailImgUrl() {
            return DetailImgUrl;
        }

        public void setDetailImgUrl(String DetailImgUrl) {
            this.DetailImgUrl = DetailImgUrl;
        }

        public String getDuration() {
            return Duration;
        }

        public void setDuration(String Duration) {
            this.Duration = Duration;
        }

        public int getPlayNumber() {
            return PlayNumber;
        }

        public void setPlayNumber(int PlayNumber) {
            this.PlayNumber = PlayNumber;
        }
    }
}
