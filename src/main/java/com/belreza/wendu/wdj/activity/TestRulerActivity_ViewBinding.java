/*
 * Stores the ruler layout's bannerView, sv and topbar views in TestRulerActivity's fields; a
 * missing or wrong-typed view fails with an error naming the field.
 */
package com.belreza.wendu.wdj.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.belreza.wendu.wdj.R;
import com.belreza.wendu.wdj.view.ScaleView;

public class TestRulerActivity_ViewBinding implements Unbinder {
    public TestRulerActivity_ViewBinding(TestRulerActivity target, View view) {
        target.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.sv = Utils.findRequiredViewAsType(view, R.id.sv, "field 'sv'", ScaleView.class);
        // The field is named topBar, but the layout id is topbar.
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    }
    @Override
    public void unbind() {
    }
}
