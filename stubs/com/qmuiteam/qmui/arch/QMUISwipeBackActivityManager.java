// Stands in for QMUI arch's swipe-back activity manager (its init call); nothing in the app uses it.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class QMUISwipeBackActivityManager {
    /**
     * Does nothing here, while QMUI's init starts tracking the app's activities.
     */
    public static void init(Application app) {
    }
}
