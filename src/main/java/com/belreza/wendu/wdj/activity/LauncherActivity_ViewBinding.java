/*
 * Binds the splash_container view to LauncherActivity's mSplashContainer field; unbind has nothing
 * to release.
 */
package com.belreza.wendu.wdj.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belreza.wendu.wdj.R;

public class LauncherActivity_ViewBinding implements Unbinder {
    public LauncherActivity_ViewBinding(LauncherActivity target, View view) {
        // A missing splash_container view, or one that is not a FrameLayout, fails with an error
        // naming mSplashContainer.
        target.mSplashContainer = Utils.findRequiredViewAsType(view, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }
    @Override
    public void unbind() {
    }
}
