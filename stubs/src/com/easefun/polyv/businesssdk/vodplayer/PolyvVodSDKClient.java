// Stand-in for the Polyv VOD SDK client: keeps the app id and secret; PolyvVideoView needs them set.
package com.easefun.polyv.businesssdk.vodplayer;

public class PolyvVodSDKClient {

    private static final PolyvVodSDKClient INSTANCE = new PolyvVodSDKClient();

    private String appId;
    private String appSecret;

    private PolyvVodSDKClient() {
    }

    public static PolyvVodSDKClient getInstance() {
        return INSTANCE;
    }

    public void initConfig(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    boolean isConfigured() {
        return appId != null && appSecret != null;
    }
}
