package com.quavinor.android.modules.Download.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The download database: file_info holds one row per video in the download list, thread_info the
 * progress of each download thread of a file. One helper serves the whole app.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "download.db";
    private static final int VERSION = 1;
    private static final String SQL_CREATE_FILE = "create table file_info(_id integer primary key autoincrement,"
            + " file_name text, file_image text, url text, length integer, finished integer, isPause integer)";
    private static final String SQL_CREATE_THREAD = "create table thread_info(_id integer primary key autoincrement,"
            + " thread_id integer, url text, start integer, end integer, finished integer)";

    private static DBHelper sHelper;
    private final Context appContext;

    private DBHelper(Context appContext) {
        super(appContext, DB_NAME, null, VERSION);
        this.appContext = appContext;
    }

    /**
     * The helper of the running application; a new application (as in each Robolectric test) gets
     * a new one.
     */
    public static synchronized DBHelper getIntance(Context context) {
        Context appContext = context.getApplicationContext();
        if (sHelper == null || sHelper.appContext != appContext) {
            sHelper = new DBHelper(appContext);
        }
        return sHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_FILE);
        db.execSQL(SQL_CREATE_THREAD);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
