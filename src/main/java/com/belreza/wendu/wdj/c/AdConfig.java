package com.belreza.wendu.wdj.c;

/**
 * Ad settings of this run: the launcher fills them from the remote config; skipAd stays set unless the
 * config's status allows ads.
 */
public class AdConfig {
    /**
     * Starts true, so no ad loads until the remote config has been read and allows ads.
     */
    public static boolean skipAd = true;
    public static int launchCount;
    public static int adClickCount;

    private static final String SPLASH_CODE_ID = "YOUR_SPLASH_CODE_ID";
    /**
     * AdSdkManager.init passes this to the ad SDK, so it must be set before that call.
     */
    private static String appName;
    private static String huawei;
    private static String vivo;
    private static String xiaomi;
    private static String oppo;

    public static String getSplashCodeId() {
        return SPLASH_CODE_ID;
    }

    public static String getAppName() {
        return appName;
    }

    public static void setAppName(String appName) {
        AdConfig.appName = appName;
    }

    public static void setHuawei(String huawei) {
        AdConfig.huawei = huawei;
    }

    public static void setVivo(String vivo) {
        AdConfig.vivo = vivo;
    }

    public static void setXiaomi(String xiaomi) {
        AdConfig.xiaomi = xiaomi;
    }

    public static void setOppo(String oppo) {
        AdConfig.oppo = oppo;
    }
}
