/*
 * Holds one watch-history entry as plain properties with getters and setters. The adapter shows
 * ImgUrl, Title, PolyvTime and PlayDurationStr in each row. The activity opens an entry only while
 * DeleteMark is 0, uses CertId and VideoId in the status request, and passes VideoId, Title,
 * DetailImgUrl and CertId on to the player screen.
 */
package com.cynovel.certification.fragment.newpage.history;

public class VideoBeen {
    /**
     * Kept alongside PlayDurationStr, though only the string form is shown in the list.
     */
    private int PlayDuration;

    private String PlayDurationStr;
    private String PolyvTime;
    private int DeleteMark;

    private String CertId;


    private String VideoId;
    private String ImgUrl;
    private String DetailImgUrl;
    private String Title;

    public int getPlayDuration() {
        return PlayDuration;
    }

    public void setPlayDuration(int playDuration) {
        PlayDuration = playDuration;
    }

    public String getPlayDurationStr() {
        return PlayDurationStr;
    }

    public void setPlayDurationStr(String playDurationStr) {
        PlayDurationStr = playDurationStr;
    }

    public String getPolyvTime() {
        return PolyvTime;
    }

    public void setPolyvTime(String polyvTime) {
        PolyvTime = polyvTime;
    }

    public int getDeleteMark() {
        return DeleteMark;
    }

    public void setDeleteMark(int deleteMark) {
        DeleteMark = deleteMark;
    }

    public String getCertId() {
        return CertId;
    }

    public void setCertId(String certId) {
        CertId = certId;
    }

    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String videoId) {
        VideoId = videoId;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getDetailImgUrl() {
        return DetailImgUrl;
    }

    public void setDetailImgUrl(String detailImgUrl) {
        DetailImgUrl = detailImgUrl;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
