package com.belreza.wendu.wdj.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.belreza.wendu.wdj.R;

public class KongqiActivity_ViewBinding implements Unbinder {
    public KongqiActivity_ViewBinding(final KongqiActivity target, View source) {
        View view = c.b(source, R.id.tv_main1_title, "field 'tv_main1_title' and method 'onClick'");
        target.tv_main1_title = c.a(view, R.id.tv_main1_title, "field 'tv_main1_title'", TextView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.co = c.c(source, R.id.co, "field 'co'", TextView.class);
        target.no2 = c.c(source, R.id.no2, "field 'no2'", TextView.class);
        target.o3 = c.c(source, R.id.o3, "field 'o3'", TextView.class);
        target.pm10 = c.c(source, R.id.pm10, "field 'pm10'", TextView.class);
        target.pm25 = c.c(source, R.id.pm25, "field 'pm25'", TextView.class);
        target.so2 = c.c(source, R.id.so2, "field 'so2'", TextView.class);
        target.pm25_pragress = c.c(source, R.id.pm25_pragress, "field 'pm25_pragress'", ProgressBar.class);
        target.o3_progress = c.c(source, R.id.o3_progress, "field 'o3_progress'", ProgressBar.class);
        target.so2_progress = c.c(source, R.id.so2_progress, "field 'so2_progress'", ProgressBar.class);
        target.no2_progress = c.c(source, R.id.no2_progress, "field 'no2_progress'", ProgressBar.class);
        target.pm10_progress = c.c(source, R.id.pm10_progress, "field 'pm10_progress'", ProgressBar.class);
        target.co_progress = c.c(source, R.id.co_progress, "field 'co_progress'", ProgressBar.class);
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        view = c.b(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
