/*
 * Holds the details of one exam: certificate id, name, scores, question count, start and end
 * times, duration, introduction, order, image url, a time-by string, and an offline flag with its
 * url. Each field has one getter and one setter that read or write it with no checks. Fields never
 * set stay null for strings, 0 for ints and false for the flag.
 */
package com.cynovel.certification.been;

public class ExamDetailsBeen {

    private String CertId;
    private String Name;
    /**
     * TotalScore, PassScore, TotalQues and ExamDuration are plain ints with no range checks, and
     * this class fixes no unit for ExamDuration.
     */
    private int TotalScore;
    private int PassScore;
    private int TotalQues;
    /**
     * Start and end times are kept as strings; nothing here parses them as dates.
     */
    private String ExamStartTime;
    private String ExamEndTime;
    private int ExamDuration;
    private String Introduction;
    private int OrderNum;
    private String ImgUrl;
    private String ExamTimeBy;
    /**
     * Read through isOffline and written through setOffline; both names drop the Is prefix.
     */
    private boolean IsOffline;
    private String OfflineUrl;

    public String getCertId() {
        return CertId;
    }

    public void setCertId(String CertId) {
        this.CertId = CertId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(int TotalScore) {
        this.TotalScore = TotalScore;
    }

    public int getPassScore() {
        return PassScore;
    }

    public void setPassScore(int PassScore) {
        this.PassScore = PassScore;
    }

    public int getTotalQues() {
        return TotalQues;
    }

    public void setTotalQues(int TotalQues) {
        this.TotalQues = TotalQues;
    }

    public String getExamStartTime() {
        return ExamStartTime;
    }

    public void setExamStartTime(String ExamStartTime) {
        this.ExamStartTime = ExamStartTime;
    }

    public String getExamEndTime() {
        return ExamEndTime;
    }

    public void setExamEndTime(String ExamEndTime) {
        this.ExamEndTime = ExamEndTime;
    }

    public int getExamDuration() {
        return ExamDuration;
    }

    public void setExamDuration(int ExamDuration) {
        this.ExamDuration = ExamDuration;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String Introduction) {
        this.Introduction = Introduction;
    }

    public int getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(int OrderNum) {
        this.OrderNum = OrderNum;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getExamTimeBy() {
        return ExamTimeBy;
    }

    public void setExamTimeBy(String ExamTimeBy) {
        this.ExamTimeBy = ExamTimeBy;
    }

    public boolean isOffline() {
        return IsOffline;
    }

    public void setOffline(boolean Offline) {
        IsOffline = Offline;
    }

    public String getOfflineUrl() {
        return OfflineUrl;
    }

    public void setOfflineUrl(String OfflineUrl) {
        this.OfflineUrl = OfflineUrl;
    }
}
