/*
 * Application subclass that keeps a static reference to itself for app-wide lookup and enables
 * multidex before startup. On creation it initializes the swipe-back manager, the app helpers, the
 * LitePal ORM and the database manager, in that order. It also derives the temp and database
 * directory paths under external storage.
 */
package com.belreza.wendu.wdj;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.belreza.wendu.wdj.h.AppInitHelper;
import com.belreza.wendu.wdj.util.db.DbManager;

import androidx.multidex.MultiDex;

import java.io.File;

import org.litepal.LitePal;

public class App extends Application{
    private static App instance;
    /**
     * Returns null until onCreate has run, because the instance is assigned only there.
     */
    public static App getContext() {
        return instance;
    }

    /**
     * Creates the temp folder under the external cache directory when it is missing, then returns
     * its absolute path.
     */
    public String getTempDir() {
        File file = new File(getExternalCacheDir().getAbsolutePath() + "/temp");
        if (!file.exists()) {
            file.mkdirs();
        } else if (file.isFile()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so secondary dex files are loaded before onCreate touches
        // their classes.
        MultiDex.install(this);
    }

    /**
     * Appends databases to the parent of the external cache folder, so a cache at /x/cache yields
     * /x/databases. The folder is not created here.
     */
    public String getDatabaseDir() {
        return getExternalCacheDir().getParent() + "/databases";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so the initializers below can already reach the application through
        // getContext.
        instance = this;
        new Handler(instance.getMainLooper());
        QMUISwipeBackActivityManager.init(this);
        AppInitHelper.init(this);
        LitePal.initialize(this);
        DbManager.getInstance().init(instance);

    }
}
