/*
 * Wraps a list of exams. Each exam has a certificate id, a name, a time, a duration, a status and
 * a head count. ExamTime stays a string, so any countdown or comparison with the current time
 * needs parsing first.
 */
package com.cynovel.certification.httpinfo;

import java.util.List;

/**
 * Exam list of /api/Cert/GetExams.
 */
public class TestCenterInfo {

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
     * One exam. ExamDuration is in minutes; ExamStatus 1 means started.
     */
    public static class DataBean {

        private String CertId;
        private String Name;
        private String ExamTime;
        /**
         * AppUtils.timeConversion takes milliseconds, so multiply by 60000 first. For example, 90
         * gives 5,400,000 ms, which formats as 01:30:00.
         */
        private int ExamDuration;
        /**
         * Only the value 1 has a stated meaning. No other value is named or checked here.
         */
        private int ExamStatus;
        private int ExamPeople;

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

        public String getExamTime() {
            return ExamTime;
        }

        public void setExamTime(String ExamTime) {
            this.ExamTime = ExamTime;
        }

        public int getExamDuration() {
            return ExamDuration;
        }

        public void setExamDuration(int ExamDuration) {
            this.ExamDuration = ExamDuration;
        }

        public int getExamStatus() {
            return ExamStatus;
        }

        public void setExamStatus(int ExamStatus) {
            this.ExamStatus = ExamStatus;
        }

        public int getExamPeople() {
            return ExamPeople;
        }

        public void setExamPeople(int ExamPeople) {
            this.ExamPeople = ExamPeople;
        }
    }
}
