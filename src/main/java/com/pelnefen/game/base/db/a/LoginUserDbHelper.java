/*
 * Keeps one SQLite helper per process over a table keyed by account name. getInstance returns the
 * cached helper and rebuilds it only when the caller's application context differs. saveUser
 * upserts, so each name has one row, and its login_time from the latest save is what places that
 * account newest.
 */
package com.pelnefen.game.base.db.a;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The accounts that logged in on this device (name and password), newest login last.
 */
public class LoginUserDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "leto_user.db";
    private static final String TABLE = "login_user";
    private static LoginUserDbHelper instance;
    private final Context context;

    private LoginUserDbHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    public static synchronized LoginUserDbHelper getInstance(Context context) {
        // Comparing against the application context makes every Activity context map to the same
        // helper, and the helper stores only the application context, never an Activity.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new LoginUserDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // name is the primary key, which is what lets the CONFLICT_REPLACE in saveUser overwrite
        // the old row's password and time.
        db.execSQL("CREATE TABLE " + TABLE + " (name TEXT PRIMARY KEY, password TEXT, login_time INTEGER)");
    }

    /**
     * The schema version is 1 and this method is empty, so raising the version without adding code
     * here would leave the old table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Saves an account, replacing the row of the same name.
     */
    public void saveUser(String name, String password) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("password", password);
        values.put("login_time", System.currentTimeMillis());
        // The first getWritableDatabase call creates the table through onCreate. Saving an
        // existing name again restamps login_time, which moves that account to newest.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
