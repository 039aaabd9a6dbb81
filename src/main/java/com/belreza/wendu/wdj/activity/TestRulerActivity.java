/*
 * Ruler measurement screen. It titles the top bar, adds a back button that closes the screen,
 * shows the ScaleView and puts a banner ad into bannerView.
 */
package com.belreza.wendu.wdj.activity;

import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.belreza.wendu.wdj.R;
import com.belreza.wendu.wdj.ad.AdActivity;
import com.belreza.wendu.wdj.view.ScaleView;

public class TestRulerActivity extends AdActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.sv)
    ScaleView sv;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    private Canvas canvas;

    @Override
    protected void initData() {
        topBar.setTitle("直尺测量");
        topBar.addLeftImageButton(R.mipmap.ic_back, R.id.top_bar_left_image).setOnClickListener(v -> onBackClick(v));
        canvas = new Canvas();
        sv.draw(canvas);
        // loadAd and showBanner come from AdActivity; the banner goes into the bannerView
        // container bound from the layout.
        loadAd();
        showBanner(bannerView);
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_ruler;
    }
}
