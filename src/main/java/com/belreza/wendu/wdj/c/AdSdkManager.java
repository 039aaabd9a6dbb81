package com.belreza.wendu.wdj.c;

import com.belreza.wendu.wdj.App;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK with this app's id and hands out its ad manager.
 */
public class AdSdkManager {
    private static final String AD_APP_ID = "YOUR_AD_APP_ID";

    public static void init(TTAdSdk.InitCallback callback) {
        // Reads AdConfig.getAppName(), so the app name has to be set before init runs.
        TTAdConfig config = new TTAdConfig.Builder().appId(AD_APP_ID).appName(AdConfig.getAppName()).build();
        TTAdSdk.init(App.getContext(), config, callback);
    }

    public static TTAdManager getAdManager() {
        // AdActivity and BannerAdManager both create their ad loaders from this manager.
        return TTAdSdk.getAdManager();
    }
}
