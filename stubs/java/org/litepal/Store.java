/* Stand-in for LitePal (not served by any registry): opens the app's object database. */
package org.litepal;

import android.app.ActivityThread;
import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class Store {

    private static final String NAME = "litepal.db";
    private static SQLiteOpenHelper helper;

    private Store() {
    }

    /** Tables are made per class on first use, so the schema itself holds nothing. */
    static synchronized SQLiteDatabase database() {
        if (helper == null) {
            Application application = ActivityThread.currentApplication();
            if (application == null) {
                throw new IllegalStateException("LitePal used before the application was created");
            }
            helper = new SQLiteOpenHelper(application, NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }
}
