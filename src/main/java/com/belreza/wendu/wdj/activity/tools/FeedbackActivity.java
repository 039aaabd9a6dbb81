/*
 * Feedback form. Each tap on the two image toggles, iv_jianyi and iv_wenti, flips its background
 * between jianyi_icon and unjianyi_icon. Submit shows a "提交成功" tip, clears the text box and closes
 * the screen.
 */
package com.belreza.wendu.wdj.activity.tools;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.belreza.wendu.wdj.R;
import com.belreza.wendu.wdj.ad.AdActivity;

public class FeedbackActivity extends AdActivity {
    @BindView(R.id.iv_jianyi)
    ImageView iv_jianyi;
    @BindView(R.id.iv_wenti)
    ImageView iv_wenti;
    @BindView(R.id.etContent)
    EditText etContent;
    /**
     * This screen's top bar id is topBar with a capital B, unlike the topbar id used by the
     * settings screen.
     */
    @BindView(R.id.topBar)
    QMUITopBarLayout topbar;

    /**
     * Each flag is 0 (unjianyi_icon) or 1 (jianyi_icon), starts at 0 each time the screen is
     * created, and is read and changed only in onClick.
     */
    private int jianyiChecked = 0;
    private int wentiChecked = 0;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void initData() {
        topbar.setTitle("我的");
        topbar.addLeftImageButton(R.mipmap.ic_back, R.id.top_bar_left_image).setOnClickListener(v -> onBackClick(v));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @OnClick({R.id.iv_jianyi, R.id.iv_wenti, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_jianyi:
                // A tap from 0 sets 1 and the jianyi_icon background; the next tap returns to 0
                // and unjianyi_icon.
                if (jianyiChecked == 0) {
                    jianyiChecked = 1;
                    iv_jianyi.setBackgroundResource(R.mipmap.jianyi_icon);
                } else {
                    jianyiChecked = 0;
                    iv_jianyi.setBackgroundResource(R.mipmap.unjianyi_icon);
                }

                break;
            case R.id.iv_wenti:
                if (wentiChecked == 0) {
                    wentiChecked = 1;
                    iv_wenti.setBackgroundResource(R.mipmap.jianyi_icon);
                } else {
                    wentiChecked = 0;
                    iv_wenti.setBackgroundResource(R.mipmap.unjianyi_icon);
                }

                break;

            case R.id.submit:
                // showTip receives etContent as its view, and the text is cleared before the
                // screen finishes.
                showTip(etContent, "提交成功");
                etContent.setText("");
                finish();
                break;


        }
    }
}
