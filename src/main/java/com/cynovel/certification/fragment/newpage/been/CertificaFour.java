/*
 * Holds one certificate's id, name, content text, a list of VideoCenterInfo.DataBean entries and
 * two duration values, exposed only through paired getters and setters with no checks or derived
 * logic. CertificateFourResult carries one instance as its Data.
 */
package com.cynovel.certification.fragment.newpage.been;

import com.cynovel.certification.httpinfo.VideoCenterInfo;

import java.util.List;

public class CertificaFour {

    /**
     * Id
     */

    private String Id;
    /**
     * Name
     */

    private String Name;
    /**
     * CertContent
     */

    private String CertContent;

    /**
     * Videos
     */

    private List<VideoCenterInfo.DataBean> Videos;
    /**
     * Duration kept as text; it is set separately from ExamDuration, so nothing keeps the two in
     * agreement.
     */
    private String DurationStr;

    private int ExamDuration;

    public int getExamDuration() {
        return ExamDuration;
    }

    public void setExamDuration(int examDuration) {
        ExamDuration = examDuration;
    }

    public String getDurationStr() {
        return DurationStr;
    }

    public void setDurationStr(String durationStr) {
        DurationStr = durationStr;
    }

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

    public String getCertContent() {
        return CertContent;
    }

    public void setCertContent(String CertContent) {
        this.CertContent = CertContent;
    }

    public List<VideoCenterInfo.DataBean> getVideos() {
        return Videos;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getVideos.
     */
    public void setVideos(List<VideoCenterInfo.DataBean> Videos) {
        this.Videos = Videos;
    }

}
