/*
 * Shows ads on a screen subclass: loadAd requests one interstitial express ad and shows the first
 * one returned, and showBanner hands the container to the shared BannerAdManager. Both return at
 * once while AdConfig.skipAd is true, so nothing is requested until that flag is cleared.
 */
package com.belreza.wendu.wdj.ad;

import android.widget.FrameLayout;

import com.belreza.wendu.wdj.base.BaseActivity;
import com.belreza.wendu.wdj.c.AdConfig;
import com.belreza.wendu.wdj.c.AdSdkManager;
import com.belreza.wendu.wdj.c.BannerAdManager;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * A screen that shows ads: an interstitial through loadAd() and a banner through showBanner(). Both are
 * skipped while AdConfig.skipAd is set.
 */
public abstract class AdActivity extends BaseActivity {
    private static final String INTERSTITIAL_CODE_ID = "YOUR_INTERSTITIAL_CODE_ID";

    protected void loadAd() {
        if (AdConfig.skipAd) {
            return;
        }
        // The interstitial is requested at an accepted express size of 300 by 300.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(INTERSTITIAL_CODE_ID)
                .setExpressViewAcceptedSize(300, 300).build();
        AdSdkManager.getAdManager().createAdNative(this).loadInteractionExpressAd(adSlot,
                new TTAdNative.NativeExpressAdListener() {
                    // Load failures are dropped, and the screen shows no interstitial.
                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // The callback can arrive after the user has left, so the ad is shown only
                        // when at least one came back and this screen is not finishing.
                        if (ads != null && !ads.isEmpty() && !isFinishing()) {
                            ads.get(0).showInteractionExpressAd(AdActivity.this);
                        }
                    }
                });
    }

    protected void showBanner(FrameLayout container) {
        if (AdConfig.skipAd) {
            return;
        }
        BannerAdManager manager = BannerAdManager.getInstance();
        // The manager is shared, so this screen must be registered first; loadBanner returns
        // without loading when no activity is set.
        manager.setActivity(this);
        manager.loadBanner(container);
    }
}
