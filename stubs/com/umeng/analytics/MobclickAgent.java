// Stands in for Umeng's analytics agent: the page collection mode is accepted and ignored.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    /**
     * Ignores the mode, which Umeng uses to switch page tracking between automatic and manual.
     */
    public static void setPageCollectionMode(PageMode mode) {
    }
}
