/*
 * Connects FeedbackActivity to its layout. It stores topbar, iv_jianyi, iv_wenti and etContent in
 * the activity's fields and routes clicks on both toggles and on submit to onClick, which picks
 * the action by view id.
 */
package com.belreza.wendu.wdj.activity.tools;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.belreza.wendu.wdj.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View view) {
        // The top bar is looked up under the id topBar, with a capital B.
        target.topbar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topbar'", QMUITopBarLayout.class);
        // Each toggle needs a field and a listener, so it is found once, cast to ImageView and
        // then given its listener. A missing or wrong-typed view fails with an error naming the
        // field and onClick.
        View jianyiView = Utils.findRequiredView(view, R.id.iv_jianyi, "field 'iv_jianyi' and method 'onClick'");
        target.iv_jianyi = Utils.castView(jianyiView, R.id.iv_jianyi, "field 'iv_jianyi'", ImageView.class);
        jianyiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View wentiView = Utils.findRequiredView(view, R.id.iv_wenti, "field 'iv_wenti' and method 'onClick'");
        target.iv_wenti = Utils.castView(wentiView, R.id.iv_wenti, "field 'iv_wenti'", ImageView.class);
        wentiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etContent = Utils.findRequiredViewAsType(view, R.id.etContent, "field 'etContent'", EditText.class);
        // submit has no field; it is found only so the listener can be attached.
        View submitView = Utils.findRequiredView(view, R.id.submit, "method 'onClick'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }
    @Override
    public void unbind() {
    }
}
