/*
 * Launch screen that decides whether ads run, shows a splash ad when they do, and then hands over
 * to MainActivity. initData resets the ad counters and calls fetchAdConfig. fetchAdConfig turns
 * ads off, asks the server for this package's config, and turns them back on only for a positive
 * answer. After that answer, or after the last failed retry, scheduleSplash waits one second and
 * calls initAdSdk. initAdSdk either goes straight to main or starts analytics and the ad SDK, then
 * calls loadSplashAd; its error, timeout, skip and countdown-end callbacks all lead to goToMain.
 */
package com.belreza.wendu.wdj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.belreza.wendu.wdj.MainActivity;
import com.belreza.wendu.wdj.R;
import com.belreza.wendu.wdj.c.AdConfig;
import com.belreza.wendu.wdj.c.AdSdkManager;
import com.belreza.wendu.wdj.entity.AdConfigModel;
import com.belreza.wendu.wdj.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import io.reactivex.rxjava3.observers.DisposableObserver;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

/**
 * 启动页
 */
public class LauncherActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    private TTAdNative adNative;
    /**
     * Counts the config requests made so far; it starts at 1 for the first request.
     */
    private int retryCount=1;

    /**
     * Finishing here removes the launcher from the back stack, so pressing back on the main screen
     * does not return to it.
     */
    private void goToMain() {
        startActivity(new Intent(activity, MainActivity.class));
        finish();
    }



    private void initUmeng() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE , "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initAdSdk() {
        // With ads off, analytics setup is skipped too and the launcher goes straight to main.
        if (!AdConfig.skipAd) {
            initUmeng();

            Log.i("广告TAG", "开始初始化");
            // If the SDK is already initialized, the splash ad is requested at once. Otherwise the
            // request waits for the init callback.
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdSdkManager.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        // An SDK that fails to start switches ads off for the rest of the process,
                        // so later banner calls return early.
                        AdConfig.skipAd = true;
                        goToMain();
                    }
                });
            }
        } else {
            goToMain();
        }
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        adNative = AdSdkManager.getAdManager().createAdNative(this);

        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getSplashCodeId()).setImageAcceptedSize(1080, 1920).build();
        // The 3000 passed after the listener goes to the SDK with the request. When onTimeout
        // fires, the launcher goes to main.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                goToMain();
            }

            @Override
            public void onTimeout() {
                goToMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad view is attached only when the container exists and the activity is not
                // already finishing. Otherwise the launcher moves on at once.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // If ads were switched off meanwhile, the ad stays visible but taps on both
                    // the container and the ad view are disabled.
                    if (AdConfig.skipAd) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }

                } else {
                    goToMain();
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    // Skip and countdown end are the normal exits; both continue to the main
                    // screen.
                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        goToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        goToMain();
                    }
                });
                // A download listener is attached only for download-type ads, and it only records
                // that a download has started.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean started = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!started) {
                                started = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }
                    });
                }
            }
        }, 3000);
    }

    private void fetchAdConfig() {
        // Ads start switched off, so any path that does not pass the checks below keeps them off,
        // including exhausted retries.
        AdConfig.skipAd = true;
        RxHttpNoBodyParam request = RxHttp.get("api/queryConfigByKey");
        request.add("key", "com.belreza.wendu.wdj");
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel data) {
                // Ads are enabled only when code is 200, the obj map holds appName, and status
                // equals "1". The four store values are copied into AdConfig first. Any other
                // answer still proceeds to the splash step, with ads off.
                if (data.getCode() == 200) {
                    Map<String, String> map = data.getObj();
                    if (map != null && map.containsKey("appName")) {
                        if ("1".equals(map.get("status"))) {
                            AdConfig.setAppName(map.get("appName"));
                            AdConfig.setHuawei(map.get("huawei"));
                            AdConfig.setVivo(map.get("vivo"));
                            AdConfig.setXiaomi(map.get("xiaomi"));
                            AdConfig.setOppo(map.get("oppo"));
                            AdConfig.skipAd = false;
                        }
                    }
                }
                scheduleSplash();
            }

            @Override
            public void onError(Throwable e) {
                // Gives up after three failed requests. After the first error retryCount goes from
                // 1 to 2 and the config is fetched again. After the second it goes from 2 to 3 and
                // is fetched again. The third error finds 3 > 2 and continues without ads.
                if (retryCount > 2) {
                    scheduleSplash();
                } else {
                    retryCount++;
                    fetchAdConfig();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void scheduleSplash() {
        // The Handler is bound to the looper of the thread that runs this, which is the thread
        // where the config result arrived.
        new Handler().postDelayed(() -> initAdSdk(), 1000L);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {
        // When the launcher is brought to the front of an existing task, it closes instead of
        // repeating the ad flow.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // The AdConfig counters are reset each time the launcher starts its flow.
        AdConfig.launchCount = 0;
        AdConfig.adClickCount = 0;
        fetchAdConfig();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animations make the switch to the main screen instant.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flags are set before super.onCreate, because
        // requestWindowFeature must be called before any content view is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Clears the splash ad view out of the container when the screen is destroyed.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
