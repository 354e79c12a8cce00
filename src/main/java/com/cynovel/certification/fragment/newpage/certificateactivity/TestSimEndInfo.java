/*
 * Holds a response made of a message, a numeric code and a result object carrying error count,
 * percentage, points, user name, head URL and time, each reached through a getter and setter pair.
 */
package com.cynovel.certification.fragment.newpage.certificateactivity;

public class TestSimEndInfo {

    /**
     * Field names start with capitals, so a reflective JSON parser using field names as keys
     * expects keys spelled the same way.
     */
    private String Message;
    /**
     * Stays 0 until set.
     */
    private int Code;
    private DataBean Data;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Nested result; Percentage and Time are kept as strings exactly as supplied, while
     * ErrorNumber and Point are ints that stay 0 when never set.
     */
    public static class DataBean {

        private int ErrorNumber;
        private String Percentage;
        private int Point;
        private String UserName;
        private String HeadUrl;
        private String Time;

        public int getErrorNumber() {
            return ErrorNumber;
        }

        public void setErrorNumber(int ErrorNumber) {
            this.ErrorNumber = ErrorNumber;
        }

        public String getPercentage() {
            return Percentage;
        }

        public void setPercentage(String Percentage) {
            this.Percentage = Percentage;
        }

        public int getPoint() {
            return Point;
        }

        public void setPoint(int Point) {
            this.Point = Point;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getHeadUrl() {
            return HeadUrl;
        }

        public void setHeadUrl(String HeadUrl) {
            this.HeadUrl = HeadUrl;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }
    }
}
