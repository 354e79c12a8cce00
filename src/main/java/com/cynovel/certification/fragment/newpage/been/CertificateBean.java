/*
 * Holds the fields of one certificate entry: identifiers, name, several image and icon URLs, a
 * level type, content text, duration and creation time as strings, a count, one video's id, title,
 * images and duration, and a nested list of CertificateTwoBean. Every member is a plain field with
 * a getter and setter, and nothing is computed or checked. CertificateResult carries a list of
 * these as its Data.
 */
package com.cynovel.certification.fragment.newpage.been;

import java.util.List;

public class CertificateBean {


    /**
     * Id
     */
    private String Id;
    /**
     * Name
     */
    private String Name;
    /**
     * ImgUrl
     */
    private String ImgUrl;
    /**
     * IconUrl
     */
    private String IconUrl;
    /**
     * LevelType
     */
    private String LevelType;
    /**
     * URL strings are stored as given; nothing here checks that they are well formed or non-empty.
     */
    private String VideoListUrl;
    private String ExamIconUrl;

    private String DurationStr;

    /**
     * Primitive int, so it reads 0 when never set rather than null.
     */
    private int CertNumber;

    private String DetailImg;

    private String CertContent;
    private String VideoImgUrl;

    private String VideoDetailImg;

    /**
     * Vid, VideoTitle, VideoImgUrl, VideoDetailImg and VideoDuration describe one video directly
     * on the certificate, separate from the videos held inside each CertificateTwoBean of
     * CertList.
     */
    private String Vid;

    private String VideoTitle;

    public String getDetailImg() {
        return DetailImg;
    }

    public void setDetailImg(String detailImg) {
        DetailImg = detailImg;
    }

    public String getCertContent() {
        return CertContent;
    }

    public void setCertContent(String certContent) {
        CertContent = certContent;
    }

    public int getCertNumber() {
        return CertNumber;
    }

    public void setCertNumber(int certNumber) {
        CertNumber = certNumber;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this bean's contents; it is
     * null until setCertList is called.
     */
    public List<CertificateTwoBean> getCertList() {
        return CertList;
    }

    public void setCertList(List<CertificateTwoBean> certList) {
        CertList = certList;
    }

    /**
     * Declared after its accessors, which Java allows because methods may use a field declared
     * below them.
     */
    private List<CertificateTwoBean> CertList;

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

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String IconUrl) {
        this.IconUrl = IconUrl;
    }

    public String getLevelType() {
        return LevelType;
    }

    public void setLevelType(String LevelType) {
        this.LevelType = LevelType;
    }

    public String getVideoListUrl() {
        return VideoListUrl;
    }

    public void setVideoListUrl(String videoListUrl) {
        VideoListUrl = videoListUrl;
    }

    public String getExamIconUrl() {
        return ExamIconUrl;
    }

    public void setExamIconUrl(String examIconUrl) {
        ExamIconUrl = examIconUrl;
    }


    public String getVid() {
        return Vid;
    }

    public void setVid(String vid) {
        Vid = vid;
    }

    public String getVideoImgUrl() {
        return VideoImgUrl;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        VideoImgUrl = videoImgUrl;
    }

    public String getVideoDetailImg() {
        return VideoDetailImg;
    }

    public void setVideoDetailImg(String videoDetailImg) {
        VideoDetailImg = videoDetailImg;
    }

    public String getVideoTitle() {
        return VideoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        VideoTitle = videoTitle;
    }

    private String VideoDuration;

    public String getVideoDuration() {
        return VideoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        VideoDuration = videoDuration;
    }

    public String getDurationStr() {
        return DurationStr;
    }

    public void setDurationStr(String durationStr) {
        DurationStr = durationStr;
    }

    public String getCreateTimeStr() {
        return CreateTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        CreateTimeStr = createTimeStr;
    }

    /**
     * Creation time is held as a preformatted string; no date type or parsing is involved.
     */
    private String CreateTimeStr;
}
