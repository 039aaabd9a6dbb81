// Stands in for the Pangle ad SDK's ad loader interface (splash, banner and interstitial requests).
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTAdNative {
    interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMs);

    void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener);

    void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener);
}
