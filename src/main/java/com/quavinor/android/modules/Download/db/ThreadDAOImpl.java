/*
 * Persists per-thread progress for downloads in the thread_info table, one row per url and
 * thread_id pair holding start, end and finished. The insert, delete, update and getThreads
 * methods take the lock on the helper object, open a database, run one statement and close it.
 * isExists opens and closes the database the same way but does not take the lock. deleteThread
 * clears every thread row of a url at once, while updateThread changes only the finished value of
 * one thread.
 */
package com.quavinor.android.modules.Download.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quavinor.android.modules.bean.ThreadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 线程信息表数据库操作的实现
 */
public class ThreadDAOImpl implements ThreadDAO {

    private DBHelper dbHelper;

    public ThreadDAOImpl(Context context) {
        dbHelper = DBHelper.getIntance(context);
    }

    /**
     * 插入线程信息
     *
     * @param threadInfo
     */
    @Override
    public void insertThread(ThreadInfo threadInfo) {

        synchronized (dbHelper) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("thread_id", threadInfo.getId());
            values.put("url", threadInfo.getUrl());
            values.put("start", threadInfo.getStart());
            values.put("end", threadInfo.getEnd());
            values.put("finished", threadInfo.getFinished());
            // Nothing here checks for an existing row; isExists(url, thread_id) is the way to ask
            // first.
            db.insert("thread_info", null, values);
            db.close();
        }

    }

    /**
     * 删除线程信息
     *
     * @param url
     */
    @Override
    public void deleteThread(String url) {

        synchronized (dbHelper) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.delete("thread_info", "url=?", new String[]{url});
            db.close();
        }

    }

    /**
     * 更新线程信息
     *
     * @param url
     * @param thread_id
     * @param finished
     */
    @Override
    public void updateThread(String url, int thread_id, int finished) {

        synchronized (dbHelper) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("finished", finished);
            // Both url and thread_id must match, so other threads of the same file keep their
            // progress; the id is turned into a string because selection arguments are strings.
            db.update("thread_info", values, "url=? and thread_id=?", new String[]{url, thread_id + ""});
            db.close();
        }

    }

    /**
     * 查询文件的线程信息
     *
     * @param url
     * @return
     */
    @Override
    public List<ThreadInfo> getThreads(String url) {

        synchronized (dbHelper) {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // Columns return as thread_id, start, end, finished at indexes 0 to 3; url is not
            // selected because every row matches the argument, so it is copied from the parameter
            // instead.
            Cursor cursor = db.query("thread_info", new String[]{"thread_id, start, end, finished"}, "url=?", new String[]{url}, null, null, null);
            List<ThreadInfo> list = new ArrayList<>();
            while (cursor.moveToNext()) {

                ThreadInfo thread = new ThreadInfo();
                thread.setId(cursor.getInt(0));
                thread.setStart(cursor.getInt(1));
                thread.setEnd(cursor.getInt(2));
                thread.setFinished(cursor.getInt(3));
                thread.setUrl(url);
                list.add(thread);

            }
            cursor.close();
            db.close();
            return list;
        }

    }

    /**
     * 判断线程是否已经存在
     *
     * @param url
     * @param thread_id
     * @return
     */
    @Override
    public boolean isExists(String url, int thread_id) {

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query("thread_info", new String[]{"start, end, finished"}, "url=? and thread_id=?", new String[]{url, thread_id + ""}, null, null, null);
        boolean isExists = false;
        // True as soon as one row matches the url and thread_id pair; the selected columns are not
        // read.
        if (cursor.moveToNext()) {
            isExists = true;
        }
        cursor.close();
        db.close();
        return isExists;
    }

}
