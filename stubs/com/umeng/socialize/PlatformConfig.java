// Stand-in for PlatformConfig of the Umeng share SDK (not served here): keeps the platform keys; no sharing or sign-in is done.
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinAppId;
    static String weixinAppSecret;
    static String weixinFileProvider;
    static String qqAppId;
    static String qqAppKey;
    static String qqFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        weixinFileProvider = authority;
    }

    public static void setQQZone(String appId, String appKey) {
        qqAppId = appId;
        qqAppKey = appKey;
    }

    public static void setQQFileProvider(String authority) {
        qqFileProvider = authority;
    }

    /** The WeChat app id given to setWeixin, for the callback activity. */
    public static String getWeixinAppId() {
        return weixinAppId;
    }
}
