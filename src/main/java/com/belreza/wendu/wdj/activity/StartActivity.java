/*
 * Entry screen gated on the privacy dialog. If PrivacyDialog.showPrivacy returns false, it goes
 * straight to LauncherActivity; otherwise it waits for the user's choice in the listener.
 */
package com.belreza.wendu.wdj.activity;

import android.content.Intent;

import com.belreza.wendu.wdj.R;
import com.belreza.wendu.wdj.base.BaseActivity;
import com.belreza.wendu.wdj.view.PrivacyDialog;

public class StartActivity extends BaseActivity {

    @Override
    protected void initData() {
        if (!PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {

            @Override
            public void onNegtiveClick() {
                // Declining closes this screen without starting LauncherActivity.
                finish();
            }

            @Override
            public void onPositiveClick() {

                startActivity(new Intent(StartActivity.this, LauncherActivity.class));
                // Finishing removes this screen, so Back from the launcher does not return here.
                finish();
            }
        })) {
            startActivity(new Intent(StartActivity.this, LauncherActivity.class));
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }
}
