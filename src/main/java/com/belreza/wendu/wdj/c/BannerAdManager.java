/*
 * Loads a banner express ad for the activity last set and places its view in the given container,
 * replacing whatever the container held. One instance is shared. The enabled flag is set true by
 * each loadBanner and false by setEnabled(false), and it decides whether a load that finishes
 * later is still shown. setEnabled(false) also destroys the banner currently kept.
 */
package com.belreza.wendu.wdj.c;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Loads one banner at a time into a screen's container; setEnabled(false) takes the shown banner down.
 */
public class BannerAdManager {
    private static final String BANNER_CODE_ID = "YOUR_BANNER_CODE_ID";
    private static BannerAdManager instance;

    private Activity activity;
    /**
     * Read when the load callback fires, so a disable between request and answer stops the banner
     * from appearing.
     */
    private boolean enabled;
    private TTNativeExpressAd banner;

    public static BannerAdManager getInstance() {
        if (instance == null) {
            instance = new BannerAdManager();
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Clearing the reference after destroy leaves nothing for a later disable to destroy a
        // second time.
        if (!enabled && banner != null) {
            banner.destroy();
            banner = null;
        }
    }

    public void loadBanner(FrameLayout container) {
        if (AdConfig.skipAd || activity == null) {
            return;
        }
        enabled = true;
        // Captured so the callback checks the screen that asked, even if another activity is set
        // in the meantime.
        final Activity owner = activity;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(BANNER_CODE_ID).setExpressViewAcceptedSize(600, 90).build();
        AdSdkManager.getAdManager().createAdNative(owner).loadBannerExpressAd(adSlot,
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // A failed load clears the container, which takes down any earlier banner
                        // view.
                        container.removeAllViews();
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        if (!enabled || ads == null || ads.isEmpty() || owner.isFinishing()) {
                            return;
                        }
                        // The new banner replaces the kept one, and render is called after its
                        // view is in the container.
                        banner = ads.get(0);
                        View view = banner.getExpressAdView();
                        container.removeAllViews();
                        container.addView(view);
                        banner.render();
                    }
                });
    }
}
