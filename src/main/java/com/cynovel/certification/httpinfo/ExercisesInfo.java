/*
 * Wraps one certificate's practice summary in the code-and-message envelope: identity and display
 * fields, counts of answered, wrong and collected questions, an accuracy value and an ordered
 * chapter list. Each chapter has a title, a page index and an answer status, all plain values.
 * Every nested object is a mutable holder whose getters return the stored references. A field
 * missing from the input keeps its default of null, 0 or false.
 */
package com.cynovel.certification.httpinfo;

import java.util.List;

/**
 * Exercise overview of /api/Ques/GetExerInfo for one certificate, with its chapter list.
 */
public class ExercisesInfo {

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

        private String CertId;
        private String Title;
        private String IconUrl;
        /**
         * A bare int. This class fixes no unit for it and passes it through unchanged.
         */
        private int ExamDuration;
        /**
         * AnswerStr and AnswerNumber are separate fields, and nothing keeps the text in step with
         * the count.
         */
        private String AnswerStr;
        private int AnswerNumber;
        private int ErrNumber;
        private int CollNumber;
        /**
         * Stored as text, not a number. Any arithmetic or comparison needs parsing first and must
         * cope with a null or non-numeric value.
         */
        private String Accuracy;
        /**
         * Null until set. The order is kept as received, and nothing here sorts by PageIndex.
         */
        private List<ChaptersBean> Chapters;

        public String getCertId() {
            return CertId;
        }

        public void setCertId(String CertId) {
            this.CertId = CertId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public void setIconUrl(String IconUrl) {
            this.IconUrl = IconUrl;
        }

        public int getExamDuration() {
            return ExamDuration;
        }

        public void setExamDuration(int ExamDuration) {
            this.ExamDuration = ExamDuration;
        }

        public String getAnswerStr() {
            return AnswerStr;
        }

        public void setAnswerStr(String AnswerStr) {
            this.AnswerStr = AnswerStr;
        }

        public int getAnswerNumber() {
            return AnswerNumber;
        }

        public void setAnswerNumber(int AnswerNumber) {
            this.AnswerNumber = AnswerNumber;
        }

        public int getErrNumber() {
            return ErrNumber;
        }

        public void setErrNumber(int ErrNumber) {
            this.ErrNumber = ErrNumber;
        }

        public int getCollNumber() {
            return CollNumber;
        }

        public void setCollNumber(int CollNumber) {
            this.CollNumber = CollNumber;
        }

        public String getAccuracy() {
            return Accuracy;
        }

        public void setAccuracy(String Accuracy) {
            this.Accuracy = Accuracy;
        }

        public List<ChaptersBean> getChapters() {
            return Chapters;
        }

        public void setChapters(List<ChaptersBean> Chapters) {
            this.Chapters = Chapters;
        }

        /**
         * One chapter entry. PageIndex and AnswerStatus are raw ints with no range check or named
         * constants here. Any meaning of their values lies with the code that reads them.
         */
        public static class ChaptersBean {

            private String Title;
            private int PageIndex;
            private int AnswerStatus;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getPageIndex() {
                return PageIndex;
            }

            public void setPageIndex(int PageIndex) {
                this.PageIndex = PageIndex;
            }

            public int getAnswerStatus() {
                return AnswerStatus;
            }

            public void setAnswerStatus(int AnswerStatus) {
                this.AnswerStatus = AnswerStatus;
            }
        }
    }
}
