// Stand-in for ActiveAndroid's com.activeandroid.ActiveAndroid (library not served by any
// registry): holds the app's SQLite database, opened by Application.onCreate. Each Model table is
// created the first time its class is used.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashSet;
import java.util.Set;

public final class ActiveAndroid {
    private static final String DB_NAME = "Application.db";

    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> createdTables = new HashSet<>();

    private ActiveAndroid() {}

    public static synchronized void initialize(Context context) {
        dispose();
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {}

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
        };
    }

    public static synchronized void dispose() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
        createdTables.clear();
    }

    /** The open database, with the table of the given Model class in it. */
    public static synchronized SQLiteDatabase getDatabase(Class<? extends Model> type) {
        if (helper == null) {
            throw new IllegalStateException("ActiveAndroid is not initialized");
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        if (createdTables.add(type)) {
            db.execSQL(TableInfo.get(type).createSql());
        }
        return db;
    }
}
