// Stands in for LitePal's ORM entry point; the app keeps its data in its own SQLite, so init does nothing.
package org.litepal;

import android.content.Context;

public class LitePal {
    /**
     * LitePal keeps this context for its database, but here it is dropped.
     */
    public static void initialize(Context context) {
    }
}
