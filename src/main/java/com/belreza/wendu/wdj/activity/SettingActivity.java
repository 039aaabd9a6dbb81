/*
 * Settings screen. It titles the top bar and adds a back button that closes the screen. Taps on
 * the feedback, privacy and policy rows reach viewClick through the listeners set in
 * SettingActivity_ViewBinding, and viewClick opens the matching screen.
 */
package com.belreza.wendu.wdj.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.belreza.wendu.wdj.R;
import com.belreza.wendu.wdj.activity.tools.FeedbackActivity;
import com.belreza.wendu.wdj.ad.AdActivity;

public class SettingActivity extends AdActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected void initData() {
        topbar.setTitle("我的");
        // addLeftImageButton returns the new button, so the click listener is attached to it
        // directly.
        topbar.addLeftImageButton(R.mipmap.ic_back, R.id.top_bar_left_image).setOnClickListener(v -> onBackClick(v));

    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Both privacy rows open PrivacyActivity and differ only in the second argument, 0 for
     * layoutPrivacy and 1 for policy.
     */
    @OnClick({R.id.feedback, R.id.layoutPrivacy, R.id.policy})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(activity, FeedbackActivity.class));
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(activity, 0);
                break;
            case R.id.policy:
                PrivacyActivity.start(activity, 1);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }


}
