/*
 * Connects ShiduActivity to its layout. It stores tv_shidu, tv_main1_title, ib_main1_refresh, back
 * and bannerView in the activity's fields and sends clicks on the title and back views to onClick,
 * which picks the action by view id. ib_main1_refresh gets a field but no listener here.
 */
package com.belreza.wendu.wdj.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.belreza.wendu.wdj.R;

public class ShiduActivity_ViewBinding implements Unbinder {
    public ShiduActivity_ViewBinding(final ShiduActivity target, View view) {
        target.tv_shidu = Utils.findRequiredViewAsType(view, R.id.tv_shidu, "field 'tv_shidu'", TextView.class);
        // Views that need both a field and a listener are found once with findRequiredView and
        // then cast with castView. A missing view, or one of the wrong type, fails with an error
        // naming the field and onClick.
        View titleView = Utils.findRequiredView(view, R.id.tv_main1_title, "field 'tv_main1_title' and method 'onClick'");
        target.tv_main1_title = Utils.castView(titleView, R.id.tv_main1_title, "field 'tv_main1_title'", TextView.class);
        titleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ib_main1_refresh = Utils.findRequiredViewAsType(view, R.id.ib_main1_refresh, "field 'ib_main1_refresh'", QMUIAlphaImageButton.class);
        View backView = Utils.findRequiredView(view, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(backView, R.id.back, "field 'back'", ImageView.class);
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // bannerView is the container ShiduActivity hands to showBanner.
        target.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }
    @Override
    public void unbind() {
    }
}
