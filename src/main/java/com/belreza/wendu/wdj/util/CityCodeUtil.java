package com.belreza.wendu.wdj.util;

import android.database.Cursor;

import com.belreza.wendu.wdj.util.db.DbManager;

/**
 * Weather code of a city name from the city database; null or empty when the city is unknown.
 */
public class CityCodeUtil {
    public static String getCityCode(String name) {
        // A null name returns before the database is touched. DbManager.init must have run before
        // any other call.
        if (name == null) {
            return null;
        }
        try (Cursor cursor = DbManager.getInstance().getDatabase()
                .rawQuery("SELECT code FROM city WHERE name = ?", new String[]{name})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
