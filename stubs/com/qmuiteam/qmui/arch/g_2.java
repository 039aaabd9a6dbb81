// Stands in for QMUI arch's swipe-back activity manager (its init call); nothing in the app uses it.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class g_2 {
    public static void d(Application app) {
    }
}
