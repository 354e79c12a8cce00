package com.cynovel.certification.consts;

import com.cynovel.certification.httpinfo.LoginInfo;

/**
 * 常量：服务器地址、登录状态、第三方 key
 */
public class Const {
    /** Base address of the API, the face API and the hub; the system property "certification.host" overrides it. */
    public static String HOST = System.getProperty("certification.host", "http://127.0.0.1:18080");

    public static String appId = "polyv-app-id";
    public static String appSecert = "polyv-app-secret";

    public static String FaceTOKEN = "";

    public static LoginStateEnum LoginState = LoginStateEnum.LOGOUT;
    public static LoginInfo loginInfo;

    public enum LoginStateEnum {
        LOGIN, LOGOUT
    }

    public static String getHttpUrl(String path) {
        return HOST + path;
    }

    public static String getFaceHttpUrl(String path) {
        return HOST + path;
    }
}
