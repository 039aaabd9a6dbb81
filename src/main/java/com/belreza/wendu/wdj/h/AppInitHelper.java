package com.belreza.wendu.wdj.h;

import com.belreza.wendu.wdj.App;
import com.belreza.wendu.wdj.R;
import com.umeng.commonsdk.UMConfigure;

/**
 * Work at process start: the analytics pre-init, which collects nothing; the full init waits for the
 * privacy consent (LauncherActivity).
 */
public class AppInitHelper {
    public static void init(App app) {
        // The pre-init must come before the full init that runs after consent. The channel is read
        // from R.string.channel.
        UMConfigure.preInit(app, "YOUR_UMENG_APP_KEY", app.getString(R.string.channel));
    }
}
