// Stands in for the Pangle ad SDK's manager; its TTAdNative answers every ad request with "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        // Unlike the Pangle SDK, no request is sent: every load fails at once with NO_AD.
        return new NoFillAdNative();
    }

    private static class NoFillAdNative implements TTAdNative {
        private static final int NO_AD = 20001;

        @Override
        public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMs) {
            listener.onError(NO_AD, "no ad");
        }

        @Override
        public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            listener.onError(NO_AD, "no ad");
        }

        @Override
        public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            listener.onError(NO_AD, "no ad");
        }
    }
}
