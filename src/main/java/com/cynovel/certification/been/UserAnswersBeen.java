/*
 * Records one answer a user gave: the certificate and question ids, the answer text, a creation
 * time and an int TimeCount. ExamLogBeen holds a list of these.
 */
package com.cynovel.certification.been;

public class UserAnswersBeen {

    private String CertificateId;
    private String QuestionId;
    private String UserAnswer;
    /**
     * Kept as text; nothing here parses it as a date.
     */
    private String CreateTime;
    /**
     * A plain int with no unit fixed by this class; it stays 0 until set.
     */
    private int TimeCount;

    public String getCertificateId() {
        return CertificateId;
    }

    public void setCertificateId(String CertificateId) {
        this.CertificateId = CertificateId;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(String QuestionId) {
        this.QuestionId = QuestionId;
    }

    public String getUserAnswer() {
        return UserAnswer;
    }

    public void setUserAnswer(String UserAnswer) {
        this.UserAnswer = UserAnswer;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getTimeCount() {
        return TimeCount;
    }

    public void setTimeCount(int TimeCount) {
        this.TimeCount = TimeCount;
    }
}
