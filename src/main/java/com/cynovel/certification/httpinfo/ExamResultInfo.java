/*
 * Carries one exam outcome inside the code-and-message wrapper: the score earned, the total and
 * passing scores, and a pass flag. The flag is stored as received and is not derived from the
 * scores. Nothing here checks that IsPass agrees with Point and PassScore.
 */
package com.cynovel.certification.httpinfo;

/**
 * Result of the last exam record of a certificate (/api/Ques/GetExamResult).
 */
public class ExamResultInfo {

    private int Code;
    private String Message;
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int Point;
        private int TotalScore;
        private int PassScore;
        private boolean IsPass;

        public int getPoint() {
            return Point;
        }

        public void setPoint(int Point) {
            this.Point = Point;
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

        /**
         * With Gson's default mapping the value binds through the field, not through this
         * accessor. Renaming IsPass would therefore change which JSON key fills it.
         */
        public boolean isIsPass() {
            return IsPass;
        }

        public void setIsPass(boolean IsPass) {
            this.IsPass = IsPass;
        }
    }
}
