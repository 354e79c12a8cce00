/*
 * Holds the signed-in user's token and profile fields in the code-and-message envelope.
 * OkHttpUtils reads the token from Const.loginInfo each time it builds a request, so the LoginInfo
 * stored there decides the Token header. If Data or Token is null, no header is sent.
 */
package com.cynovel.certification.httpinfo;

/**
 * Logged-in user of /api/User/Login and /api/User/GetUserInfo; Token goes into the Token header.
 */
public class LoginInfo {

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

        /**
         * While this is null, OkHttpUtils adds no Token header to requests.
         */
        private String Token;
        private String UserId;
        private String UserName;
        private String HeadUrl;

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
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
    }
}
