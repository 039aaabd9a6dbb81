/*
 * Binds MainActivity's view fields to the layout and wires its click handler. Three text views and
 * the banner container are stored in fields. Listeners go on the title and on six navigation
 * views, matching the seven ids in the activity's OnClick list. Each listener forwards to
 * target.onClick through DebouncingOnClickListener, which drops a tap that comes too soon after
 * another. Each findRequired call fails with an error naming the field or method when its id is
 * absent from the layout.
 */
package com.belreza.wendu.wdj;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        target.shishiTher = Utils.findRequiredViewAsType(source, R.id.shishiTher, "field 'shishiTher'", TextView.class);
        target.tiganTher = Utils.findRequiredViewAsType(source, R.id.tiganTher, "field 'tiganTher'", TextView.class);
        // The title is both a field and a click target. It is found once, cast into the field, and
        // given a listener.
        View view = Utils.findRequiredView(source, R.id.tv_main1_title, "field 'tv_main1_title' and method 'onClick'");
        target.tv_main1_title = Utils.castView(view, R.id.tv_main1_title, "field 'tv_main1_title'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        // The reused view variable now points at each navigation view in turn. None of these views
        // are kept as fields; they only route clicks to onClick.
        view = Utils.findRequiredView(source, R.id.iv_shidu, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tianqi, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_kongqi, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zhichi, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fangxiang, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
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
