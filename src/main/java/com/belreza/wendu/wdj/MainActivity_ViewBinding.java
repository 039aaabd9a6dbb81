package com.belreza.wendu.wdj;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        target.shishiTher = c.c(source, R.id.shishiTher, "field 'shishiTher'", TextView.class);
        target.tiganTher = c.c(source, R.id.tiganTher, "field 'tiganTher'", TextView.class);
        View view = c.b(source, R.id.tv_main1_title, "field 'tv_main1_title' and method 'onClick'");
        target.tv_main1_title = c.a(view, R.id.tv_main1_title, "field 'tv_main1_title'", TextView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        view = c.b(source, R.id.iv_shidu, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c.b(source, R.id.iv_tianqi, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c.b(source, R.id.iv_kongqi, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c.b(source, R.id.iv_zhichi, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c.b(source, R.id.iv_fangxiang, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c.b(source, R.id.setting, "method 'onClick'");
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
