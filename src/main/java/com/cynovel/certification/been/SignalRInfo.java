/*
 * Holds one message with a numeric Code, a Msg text, a ToAction string, a LoginId, a Server string
 * and a Data payload. Each field has a plain getter and setter, and the setters assign their
 * lower-case parameters with no checks.
 */
package com.cynovel.certification.been;

public class SignalRInfo {

    private int Code;
    private String Msg;
    private String ToAction;
    private String LoginId;
    private String Server;
    /**
     * Data is a String, so any structured payload stays unparsed until a caller decodes it.
     */
    private String Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getToAction() {
        return ToAction;
    }

    public void setToAction(String toAction) {
        ToAction = toAction;
    }

    public String getLoginId() {
        return LoginId;
    }

    public void setLoginId(String loginId) {
        LoginId = loginId;
    }

    public String getServer() {
        return Server;
    }

    public void setServer(String server) {
        Server = server;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
