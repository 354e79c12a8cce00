/*
 * Wraps a list of questions. Each question has an id, a type, question text, answer text, a
 * user-answered flag and a list of choices. The question and choice classes implement Serializable
 * but the outer wrapper does not. Single questions with their choices can be serialized on their
 * own; the whole response cannot.
 */
package com.cynovel.certification.httpinfo;

import java.io.Serializable;
import java.util.List;

/**
 * Question list (mock exam, online exam, chapter, collected and wrong questions).
 */
public class QuestionNewInfo {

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
     * One question. QuesType 0 is single choice, 1 multiple choice. IsUserAnswer and Ischooseanwser
     * are set on the client while answering.
     */
    public static class DataBean implements Serializable {

        private String Id;
        private int QuesType;
        private String Question;
        /**
         * Kept as the received text. Nothing here compares it with the choices or with the flags
         * set while answering.
         */
        private String Answer;
        private boolean IsUserAnswer;
        /**
         * At runtime this must be a serializable List such as ArrayList, or serializing the
         * question fails. Neither class declares a serialVersionUID, so changing the fields of
         * either one changes the default UID, and data serialized earlier will no longer load.
         */
        private List<ChoiceListBean> ChoiceList;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public int getQuesType() {
            return QuesType;
        }

        public void setQuesType(int QuesType) {
            this.QuesType = QuesType;
        }

        public String getQuestion() {
            return Question;
        }

        public void setQuestion(String Question) {
            this.Question = Question;
        }

        public String getAnswer() {
            return Answer;
        }

        public void setAnswer(String Answer) {
            this.Answer = Answer;
        }

        public boolean isIsUserAnswer() {
            return IsUserAnswer;
        }

        public void setIsUserAnswer(boolean IsUserAnswer) {
            this.IsUserAnswer = IsUserAnswer;
        }

        public List<ChoiceListBean> getChoiceList() {
            return ChoiceList;
        }

        public void setChoiceList(List<ChoiceListBean> ChoiceList) {
            this.ChoiceList = ChoiceList;
        }

        /**
         * One choice: a label, its text and a per-choice selected flag. Nothing here limits how
         * many flags are true at once.
         */
        public static class ChoiceListBean implements Serializable {

            private String ChopLabel;
            private String ChopText;
            private boolean Ischooseanwser;

            public String getChopLabel() {
                return ChopLabel;
            }

            public void setChopLabel(String ChopLabel) {
                this.ChopLabel = ChopLabel;
            }

            public String getChopText() {
                return ChopText;
            }

            public void setChopText(String ChopText) {
                this.ChopText = ChopText;
            }

            public boolean isIschooseanwser() {
                return Ischooseanwser;
            }

            public void setIschooseanwser(boolean Ischooseanwser) {
                this.Ischooseanwser = Ischooseanwser;
            }
        }
    }
}
