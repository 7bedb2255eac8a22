/*
 * Stand-in for umeng share-core (com.umeng.socialize.PlatformConfig), not served by Maven Central:
 * keeps the WeChat app id and secret the app configures.
 */
package com.umeng.socialize;

public class PlatformConfig {

    private static volatile String weixinAppId;
    private static volatile String weixinAppSecret;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    static String getWeixinAppId() {
        return weixinAppId;
    }
}
