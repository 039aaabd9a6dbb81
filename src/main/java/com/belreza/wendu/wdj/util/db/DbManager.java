/*
 * Keeps one SQLite database of cities with province, name and code, opened by init and read by
 * callers through getDatabase. On the first init the empty city table is filled from the bundled
 * CSV asset in one transaction. init must run before getDatabase, which returns null until then.
 */
package com.belreza.wendu.wdj.util.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.belreza.wendu.wdj.App;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The city database (province, city, weather code), filled from the bundled city list on first run.
 */
public class DbManager {
    private static final String CITY_LIST = "city_list.csv";
    private static DbManager instance;
    private SQLiteDatabase database;

    public static synchronized DbManager getInstance() {
        if (instance == null) {
            instance = new DbManager();
        }
        return instance;
    }

    public void init(Context context) {
        File dir = new File(((App) context.getApplicationContext()).getDatabaseDir());
        dir.mkdirs();
        database = SQLiteDatabase.openOrCreateDatabase(new File(dir, "city.db"), null);
        database.execSQL("CREATE TABLE IF NOT EXISTS city (province TEXT, name TEXT, code TEXT)");
        // Filling only an empty table keeps later starts from inserting the list again.
        if (DatabaseUtils.queryNumEntries(database, "city") == 0) {
            fill(context);
        }
    }

    private void fill(Context context) {
        database.beginTransaction();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(CITY_LIST), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The -1 limit keeps trailing empty fields, so "p,n," gives three parts with an
                // empty code instead of two parts.
                String[] parts = line.split(",", -1);
                // Lines with fewer than three fields are skipped, blank lines included, and
                // columns past the third are ignored.
                if (parts.length < 3) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("province", parts[0].trim());
                values.put("name", parts[1].trim());
                values.put("code", parts[2].trim());
                database.insert("city", null, values);
            }
            database.setTransactionSuccessful();
        } catch (IOException e) {
            // A missing asset becomes an unchecked error. The transaction is rolled back in
            // finally, so the table stays empty and the next init tries again.
            throw new IllegalStateException("city list missing", e);
        } finally {
            database.endTransaction();
        }
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }
}
