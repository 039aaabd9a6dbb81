package com.belreza.wendu.wdj.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout, binds the views, then runs the initViews and initData hooks.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected AppCompatActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The layout must be set before ButterKnife.bind looks up the views. initViews and
        // initData then run with the fields already bound.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void showTip(View view, String tip) {
        // Only the view's context is used, so any attached view works.
        Toast.makeText(view.getContext(), tip, Toast.LENGTH_SHORT).show();
    }
}
