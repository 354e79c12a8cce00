/*
 * Holds one certificate entry with id, name, content text, tags, an exam duration, a total
 * duration as both an int and a string, and a list of VideoCenterInfo.DataBean entries. Every
 * accessor only reads or writes its own field, so the int SumDuration and the text SumDurationStr
 * are set separately and nothing keeps them consistent. CertificateBean lists these under
 * CertList, CertificateTwoResult lists them as Data, and CertificateVideoResult holds one.
 */
package com.cynovel.certification.fragment.newpage.been;

import com.cynovel.certification.httpinfo.VideoCenterInfo;

import java.util.List;

public class CertificateTwoBean {

    /**
     * Id
     */

    private String Id;
    /**
     * ExamDuration
     */

    private int ExamDuration;
    /**
     * Name
     */

    private String Name;
    /**
     * CertContent
     */

    private String CertContent;
    /**
     * SumDuration
     */

    private int SumDuration;

    /**
     * Videos
     */

    private List<VideoCenterInfo.DataBean> Videos;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    /**
     * Returns 0 when setExamDuration was never called, since the field is a primitive int.
     */
    public int getExamDuration() {
        return ExamDuration;
    }

    public void setExamDuration(int ExamDuration) {
        this.ExamDuration = ExamDuration;
    }

    public String getName() {
        return Name;
    }

    public String getSumDurationStr() {
        return SumDurationStr;
    }

    public void setSumDurationStr(String sumDurationStr) {
        SumDurationStr = sumDurationStr;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getCertContent() {
        return CertContent;
    }

    public void setCertContent(String CertContent) {
        this.CertContent = CertContent;
    }

    public int getSumDuration() {
        return SumDuration;
    }

    public void setSumDuration(int SumDuration) {
        this.SumDuration = SumDuration;
    }

    public List<VideoCenterInfo.DataBean> getVideos() {
        return Videos;
    }

    public void setVideos(List<VideoCenterInfo.DataBean> Videos) {
        this.Videos = Videos;
    }

    /**
     * Tags are held as a single string; no splitting into separate values happens here.
     */
    private String CertTags;
    private String SumDurationStr;

    public String getCertTags() {
        return CertTags;
    }

    public void setCertTags(String certTags) {
        CertTags = certTags;
    }
}
