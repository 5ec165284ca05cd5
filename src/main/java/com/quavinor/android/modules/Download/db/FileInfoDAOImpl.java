/*
 * Stores and reads per-file download records in the file_info table through the helper returned by
 * DBHelper.getIntance. Every method takes the lock on that helper object, opens a database, and
 * runs one insert, delete, update or query keyed by url. It then closes the database before the
 * lock is released. The two list queries read every row and split them in Java: a row whose
 * non-zero finished count equals its length goes to the finished list, and every other row goes to
 * the download list, so each stored row lands in exactly one of them.
 */
package com.quavinor.android.modules.Download.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quavinor.android.modules.bean.FileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件信息表数据库接口的实现
 */
public class FileInfoDAOImpl implements FileInfoDAO {

    /**
     * Set once in the constructor; it is both the database source and the lock object for every
     * method below.
     */
    private DBHelper dbHelper;

    public FileInfoDAOImpl(Context context) {
        dbHelper = DBHelper.getIntance(context);
    }

    /**
     * 插入文件列表信息
     *
     * @param fileInfo
     */
    @Override
    public void insertFileInfo(FileInfo fileInfo) {

        synchronized (dbHelper) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("file_name", fileInfo.getFileName());
            values.put("file_image", fileInfo.getFileImage());
            values.put("url", fileInfo.getUrl());
            values.put("length", fileInfo.getLength());
            values.put("finished", fileInfo.getFinished());
            // The column holds an integer, so the flag is stored as 1 or 0; both list queries read
            // it back as true for any non-zero value.
            values.put("isPause", (fileInfo.isPause() == true) ? 1 : 0);
            // Nothing here checks for an existing row with the same url; VpDownloadFragment calls
            // isExists first before inserting.
            db.insert("file_info", null, values);
            db.close();
        }

    }

    /**
     * 删除文件列表信息
     *
     * @param url
     */
    @Override
    public void deleteFileInfo(String url) {

        synchronized (dbHelper) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Removes every row with this url, so repeated inserts for one url are all deleted
            // together.
            db.delete("file_info", "url=?", new String[]{url});
            db.close();
        }

    }

    /**
     * 更新文件下载长度
     *
     * @param url
     * @param length
     */
    @Override
    public void updateLength(String url, int length) {

        synchronized (dbHelper) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("length", length);
            // Only the length column changes; finished and isPause keep their values, and a url
            // with no stored row changes nothing.
            db.update("file_info", values, "url=?", new String[]{url});
            db.close();
        }
    }

    /**
     * 更新文件列表信息
     *
     * @param url
     * @param finished
     */
    @Override
    public void updateFileInfo(String url, int finished, boolean isPause) {

        synchronized (dbHelper) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("finished", finished);
            values.put("isPause", (isPause == true) ? 1 : 0);
            // Progress and pause state are written in one update so the row never holds a new
            // count with an old pause flag.
            db.update("file_info", values, "url=?", new String[]{url});
            db.close();
        }

    }

    /**
     * 从数据库中提取已完成的文件列表
     *
     * @return
     */
    @Override
    public List<FileInfo> getFileInfoFinisheds() {

        synchronized (dbHelper) {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // The single projection string still yields seven columns in the order _id, file_name,
            // file_image, url, length, finished, isPause, which the indexes 1 to 6 below rely on.
            Cursor cursor = db.query("file_info", new String[]{"_id, file_name, file_image, url, length, finished, isPause"}, null, null, null, null, null);
            List<FileInfo> filelists = new ArrayList<>();
            while (cursor.moveToNext()) {
                int length = cursor.getInt(4);
                int finished = cursor.getInt(5);
                // Example: length 500 with finished 500 is listed here, while length 0 with
                // finished 0, or length 500 with finished 120, is left for getFileInfoDowns.
                if (length == finished && finished != 0) {
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setFileName(cursor.getString(1));
                    fileInfo.setFileImage(cursor.getString(2));
                    fileInfo.setUrl(cursor.getString(3));
                    fileInfo.setLength(length);
                    fileInfo.setFinished(finished);
                    fileInfo.setPause(cursor.getInt(6) != 0);
                    filelists.add(fileInfo);
                }
            }
            cursor.close();
            db.close();
            return filelists;
        }

    }

    /**
     * 从数据库中提取文件下载列表
     *
     * @return
     */
    @Override
    public List<FileInfo> getFileInfoDowns() {

        synchronized (dbHelper) {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.query("file_info", new String[]{"_id, file_name, file_image, url, length, finished, isPause"}, null, null, null, null, null);
            List<FileInfo> filelists = new ArrayList<>();
            while (cursor.moveToNext()) {
                int length = cursor.getInt(4);
                int finished = cursor.getInt(5);
                // Exact negation of the test in getFileInfoFinisheds, so a row with finished 0 or
                // with finished short of length (e.g. 120 of 500) is listed here.
                if (finished == 0 || length != finished) {
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setFileName(cursor.getString(1));
                    fileInfo.setFileImage(cursor.getString(2));
                    fileInfo.setUrl(cursor.getString(3));
                    fileInfo.setLength(length);
                    fileInfo.setFinished(finished);
                    fileInfo.setPause(cursor.getInt(6) != 0);
                    filelists.add(fileInfo);
                }
            }
            cursor.close();
            db.close();
            return filelists;
        }

    }

    /**
     * 判断文件是否已经存在
     *
     * @param url
     * @return
     */
    @Override
    public boolean isExists(String url) {

        boolean isExist = false;
        synchronized (dbHelper) {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.query("file_info", new String[]{"_id, file_name, url, length, finished, isPause"}, "url=?", new String[]{url}, null, null, null);
            // One matching row is enough for true; the selected columns are never read, and
            // duplicate rows for the url give the same answer.
            if (cursor.moveToNext()) {
                isExist = true;
            }
            cursor.close();
            db.close();
            return isExist;
        }

    }
}
