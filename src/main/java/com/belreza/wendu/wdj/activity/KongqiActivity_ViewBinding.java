/*
 * Binds KongqiActivity's view fields to the layout and wires its click handler. The title view is
 * stored in a field and also made clickable. The six reading views, six progress bars and the
 * banner container are looked up by id. The back view only gets a listener. Each listener forwards
 * to target.onClick through DebouncingOnClickListener, which drops a tap that comes too soon after
 * another. A findRequired call fails with an error naming the field when its id is absent from the
 * layout.
 */
package com.belreza.wendu.wdj.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belreza.wendu.wdj.R;

public class KongqiActivity_ViewBinding implements Unbinder {
    public KongqiActivity_ViewBinding(final KongqiActivity target, View source) {
        // Looked up once and reused: cast into the field and given the listener, matching its two
        // roles in the description string.
        View view = Utils.findRequiredView(source, R.id.tv_main1_title, "field 'tv_main1_title' and method 'onClick'");
        target.tv_main1_title = Utils.castView(view, R.id.tv_main1_title, "field 'tv_main1_title'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.co = Utils.findRequiredViewAsType(source, R.id.co, "field 'co'", TextView.class);
        target.no2 = Utils.findRequiredViewAsType(source, R.id.no2, "field 'no2'", TextView.class);
        target.o3 = Utils.findRequiredViewAsType(source, R.id.o3, "field 'o3'", TextView.class);
        target.pm10 = Utils.findRequiredViewAsType(source, R.id.pm10, "field 'pm10'", TextView.class);
        target.pm25 = Utils.findRequiredViewAsType(source, R.id.pm25, "field 'pm25'", TextView.class);
        target.so2 = Utils.findRequiredViewAsType(source, R.id.so2, "field 'so2'", TextView.class);
        target.pm25_pragress = Utils.findRequiredViewAsType(source, R.id.pm25_pragress, "field 'pm25_pragress'", ProgressBar.class);
        target.o3_progress = Utils.findRequiredViewAsType(source, R.id.o3_progress, "field 'o3_progress'", ProgressBar.class);
        target.so2_progress = Utils.findRequiredViewAsType(source, R.id.so2_progress, "field 'so2_progress'", ProgressBar.class);
        target.no2_progress = Utils.findRequiredViewAsType(source, R.id.no2_progress, "field 'no2_progress'", ProgressBar.class);
        target.pm10_progress = Utils.findRequiredViewAsType(source, R.id.pm10_progress, "field 'pm10_progress'", ProgressBar.class);
        target.co_progress = Utils.findRequiredViewAsType(source, R.id.co_progress, "field 'co_progress'", ProgressBar.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        // The back view is not kept in a field. It only routes clicks to onClick, which finishes
        // the activity.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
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
