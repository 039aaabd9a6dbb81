/*
 * Asks for privacy consent until the user agrees, with links to the user agreement and the privacy
 * policy. Agreeing stores "1" under agreed in the privacy preferences, after which showPrivacy
 * returns false and shows no dialog. Disagreeing stores nothing, so the dialog appears again on
 * the next call.
 */
package com.belreza.wendu.wdj.view;

import android.app.Activity;
import android.app.Dialog;

import com.belreza.wendu.wdj.R;
import com.belreza.wendu.wdj.activity.PrivacyActivity;
import com.belreza.wendu.wdj.util.PreferenceHelper;

/**
 * The privacy consent asked on first start; the answer "agreed" is kept, and then no dialog is shown.
 */
public class PrivacyDialog extends Dialog {
    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";

    public interface OnClickBottomListener {
        void onNegtiveClick();

        void onPositiveClick();
    }

    /**
     * Shows the dialog unless the user has agreed before; false when nothing is shown.
     */
    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        PreferenceHelper prefs = new PreferenceHelper(activity, PREFS);
        // A missing value reads as "0", so a first start shows the dialog.
        if ("1".equals(prefs.getString(KEY_AGREED, "0"))) {
            return false;
        }
        new PrivacyDialog(activity, prefs, listener).show();
        return true;
    }

    private PrivacyDialog(Activity activity, PreferenceHelper prefs, OnClickBottomListener listener) {
        super(activity);
        setContentView(R.layout.dialog_privacy);
        // Back presses and outside touches cannot dismiss the dialog, so the user must press one
        // of the two buttons.
        setCancelable(false);
        // The agreement view opens PrivacyActivity with 1 and the policy view with 0, and the
        // dialog stays open.
        findViewById(R.id.tv_user_agreement).setOnClickListener(v -> PrivacyActivity.start(activity, 1));
        findViewById(R.id.tv_privacy_policy).setOnClickListener(v -> PrivacyActivity.start(activity, 0));
        findViewById(R.id.btn_disagree).setOnClickListener(v -> {
            dismiss();
            listener.onNegtiveClick();
        });
        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            // Saved before the listener runs, so any code the listener starts already sees the
            // consent.
            prefs.putString(KEY_AGREED, "1");
            dismiss();
            listener.onPositiveClick();
        });
    }
}
