/*
 * onStartCommand runs on the main thread and keeps at most one DownloadTask per URL in tasks; each
 * task runs on the ThreadPoolManager pool and is stopped through its volatile pause and delete
 * flags, not by interruption. While a task holds its URL's lock it reads and writes thread_info
 * through ThreadDAOImpl and the length, finished bytes and paused state through FileInfoDAOImpl,
 * and reports through broadcasts limited to this package. However a task ends, it posts back to
 * the main thread to drop its own entry from tasks.
 */
package com.quavinor.android.modules.Download.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import com.quavinor.android.constants.Constant;
import com.quavinor.android.modules.Download.db.FileInfoDAOImpl;
import com.quavinor.android.modules.Download.db.ThreadDAOImpl;
import com.quavinor.android.modules.bean.FileInfo;
import com.quavinor.android.modules.bean.ThreadInfo;
import com.quavinor.myframework.global.ThreadPoolManager;
import com.quavinor.myframework.utils.MyLogUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Downloads the videos of the download list over HTTP into Constant.DOWNLOAD_PATH + file name.
 * The intent's action says what to do with the FileInfo in "fileInfo":
 * ACTION_START starts or resumes it, broadcasting ACTION_INITED (the file with its length), then
 * ACTION_UPDATE ("url", "finished" bytes) as it loads and ACTION_FINISHED (the file) at the end;
 * ACTION_STOP pauses it, keeping the progress in thread_info and file_info so that the next start
 * asks the server only for the rest; ACTION_DELETE stops it and removes its progress and file.
 */
public class DownLoadService extends Service {

    public static final String ACTION_START = "ACTION_START";
    public static final String ACTION_STOP = "ACTION_STOP";
    public static final String ACTION_DELETE = "ACTION_DELETE";
    public static final String ACTION_INITED = "ACTION_INITED";
    public static final String ACTION_UPDATE = "ACTION_UPDATE";
    public static final String ACTION_FINISHED = "ACTION_FINISHED";
    /**
     * Progress is broadcast only once more than this many ms have passed since the last progress
     * broadcast, so about twice a second at most.
     */
    private static final long UPDATE_INTERVAL = 500;

    /**
     * The running downloads by URL; touched on the main thread only.
     */
    private final Map<String, DownloadTask> tasks = new HashMap<>();
    /**
     * One lock per URL, so that a file is downloaded by one task at a time.
     */
    private final Map<String, Object> locks = new HashMap<>();
    /**
     * Lets the pool thread hand the removal of its tasks entry to the main thread, so tasks is
     * never touched from a worker.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FileInfoDAOImpl fileInfoDAO;
    private ThreadDAOImpl threadDAO;

    /**
     * The FileInfo travels as a Serializable extra, matching the getSerializableExtra read in
     * onStartCommand.
     */
    public static void start(Context context, String action, FileInfo fileInfo) {
        Intent intent = new Intent(context, DownLoadService.class);
        intent.setAction(action);
        intent.putExtra("fileInfo", fileInfo);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        fileInfoDAO = new FileInfoDAOImpl(this);
        threadDAO = new ThreadDAOImpl(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing intent, file or URL is ignored, because the URL is the key of every map lookup
        // and database call that follows.
        FileInfo fileInfo = intent == null ? null : (FileInfo) intent.getSerializableExtra("fileInfo");
        if (fileInfo == null || fileInfo.getUrl() == null) {
            return START_NOT_STICKY;
        }
        String url = fileInfo.getUrl();
        // String.valueOf turns a null action into the text "null", which reaches default instead
        // of throwing in the switch.
        switch (String.valueOf(intent.getAction())) {
            case ACTION_START:
                // A second start for a URL that is still running is ignored.
                if (!tasks.containsKey(url)) {
                    DownloadTask task = new DownloadTask(fileInfo);
                    tasks.put(url, task);
                    ThreadPoolManager.getInstance().execute(task);
                }
                break;
            case ACTION_STOP:
                // Removing the entry at once lets a later start create a fresh task; that task
                // then waits on the URL's lock until this one has saved its progress and released
                // it.
                DownloadTask stopped = tasks.remove(url);
                if (stopped != null) {
                    stopped.pause = true;
                }
                break;
            case ACTION_DELETE:
                DownloadTask deleted = tasks.remove(url);
                if (deleted != null) {
                    // The task removes the progress and the file itself once it has stopped.
                    deleted.delete = true;
                    deleted.pause = true;
                } else {
                    // No task is running, so the progress rows and the file are removed on a pool
                    // thread, keeping database and disk work off the main thread.
                    final FileInfo gone = fileInfo;
                    ThreadPoolManager.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            forget(gone);
                        }
                    });
                }
                break;
            default:
                break;
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Called from pool threads, hence the lock on locks; entries are never removed, so each URL
     * keeps one lock object for the life of the service.
     */
    private Object lockOf(String url) {
        synchronized (locks) {
            Object lock = locks.get(url);
            if (lock == null) {
                lock = new Object();
                locks.put(url, lock);
            }
            return lock;
        }
    }

    private File fileOf(FileInfo fileInfo) {
        return new File(Constant.DOWNLOAD_PATH + fileInfo.getFileName());
    }

    /**
     * Removes the thread_info rows and the file on disk only; the file_info row is left in place.
     */
    private void forget(FileInfo fileInfo) {
        threadDAO.deleteThread(fileInfo.getUrl());
        fileOf(fileInfo).delete();
    }

    private void broadcast(Intent intent) {
        // Restricting the broadcast to this package keeps other apps' receivers from getting it.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    private void broadcastFile(String action, FileInfo fileInfo) {
        Intent intent = new Intent(action);
        intent.putExtra("fileInfo", fileInfo);
        broadcast(intent);
    }

    private void broadcastProgress(String url, int finished) {
        Intent intent = new Intent(ACTION_UPDATE);
        intent.putExtra("url", url);
        intent.putExtra("finished", finished);
        broadcast(intent);
    }

    /**
     * One file's download, with a single thread (thread_id 0) over the whole file.
     */
    private class DownloadTask implements Runnable {
        private final FileInfo fileInfo;
        volatile boolean pause;
        volatile boolean delete;

        DownloadTask(FileInfo fileInfo) {
            this.fileInfo = fileInfo;
        }

        @Override
        public void run() {
            // Holding the URL's lock for the whole download keeps a restarted task for the same
            // URL from reading thread_info before this one has written its progress.
            synchronized (lockOf(fileInfo.getUrl())) {
                download();
            }
        }

        private void download() {
            String url = fileInfo.getUrl();
            ThreadInfo thread = null;
            int finished = 0;
            HttpURLConnection conn = null;
            RandomAccessFile raf = null;
            InputStream in = null;
            try {
                int length = fileInfo.getLength();
                // A length of 0 or less means unknown: a plain request asks for it, and a non-200
                // reply or an unknown content length gives -1, which ends in the IOException
                // below.
                if (length <= 0) {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    length = conn.getResponseCode() == HttpURLConnection.HTTP_OK ? conn.getContentLength() : -1;
                    conn.disconnect();
                    conn = null;
                }
                if (length <= 0) {
                    throw new IOException("no length for " + url);
                }
                File file = fileOf(fileInfo);
                file.getParentFile().mkdirs();
                raf = new RandomAccessFile(file, "rw");
                // Pre-sizing the file lets writes land at any offset; with a length of 1000000 the
                // file holds bytes 0 to 999999.
                raf.setLength(length);
                fileInfo.setLength(length);
                fileInfoDAO.updateLength(url, length);
                broadcastFile(ACTION_INITED, fileInfo);

                List<ThreadInfo> threads = threadDAO.getThreads(url);
                if (threads.isEmpty()) {
                    thread = new ThreadInfo();
                    thread.setId(0);
                    thread.setUrl(url);
                    thread.setStart(0);
                    // The end is inclusive, as in an HTTP Range header, so it is the last byte,
                    // length - 1.
                    thread.setEnd(length - 1);
                    threadDAO.insertThread(thread);
                } else {
                    thread = threads.get(0);
                    finished = thread.getFinished();
                }

                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                // Resuming from start 0 with 400000 bytes finished and end 999999 asks for
                // bytes=400000-999999, and the file is later sought to 400000.
                conn.setRequestProperty("Range", "bytes=" + (thread.getStart() + finished) + "-" + thread.getEnd());
                // A 206 reply carries only the requested range and is appended at the offset; a
                // 200 carries the whole body.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // The server sent the whole file, so it is written again from the start.
                    finished = 0;
                }
                raf.seek(thread.getStart() + finished);
                in = conn.getInputStream();
                byte[] buffer = new byte[8 * 1024];
                long lastUpdate = SystemClock.uptimeMillis();
                int read;
                // pause is checked before each read, so a stop or delete takes effect after at
                // most one more 8 KB buffer.
                while (!pause && (read = in.read(buffer)) != -1) {
                    raf.write(buffer, 0, read);
                    finished += read;
                    // uptimeMillis does not jump when the wall clock is changed, so the interval
                    // check stays steady.
                    if (SystemClock.uptimeMillis() - lastUpdate > UPDATE_INTERVAL) {
                        lastUpdate = SystemClock.uptimeMillis();
                        broadcastProgress(url, finished);
                    }
                }
                // Stopped by ACTION_STOP or ACTION_DELETE; keepProgress decides between saving the
                // progress and removing everything.
                if (pause) {
                    keepProgress(thread, finished);
                    return;
                }
                // Complete: the thread rows go, and file_info gets the full length as finished and
                // not paused, so a later start for this URL begins a fresh thread row.
                threadDAO.deleteThread(url);
                fileInfo.setFinished(length);
                fileInfo.setPause(false);
                fileInfoDAO.updateFileInfo(url, length, false);
                broadcastProgress(url, length);
                broadcastFile(ACTION_FINISHED, fileInfo);
            } catch (IOException e) {
                MyLogUtils.e("download failed: " + url + " " + e);
                // Kept as paused, so the row offers to resume.
                keepProgress(thread, finished);
            } finally {
                close(in);
                close(raf);
                if (conn != null) {
                    conn.disconnect();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only its own entry is removed; after a stop and a new start the map may
                        // already hold a newer task for this URL, and that entry must stay.
                        if (tasks.get(fileInfo.getUrl()) == DownloadTask.this) {
                            tasks.remove(fileInfo.getUrl());
                        }
                    }
                });
            }
        }

        private void keepProgress(ThreadInfo thread, int finished) {
            // A delete overrides saving: the thread rows and the partial file are removed and
            // nothing is written back.
            if (delete) {
                forget(fileInfo);
                return;
            }
            // thread is still null when the failure came before the row was read or made, such as
            // when no length was found; only file_info is updated then, with finished 0.
            if (thread != null) {
                threadDAO.updateThread(fileInfo.getUrl(), thread.getId(), finished);
            }
            // Saved as paused with the bytes so far, so a later start resumes from there.
            fileInfoDAO.updateFileInfo(fileInfo.getUrl(), finished, true);
        }

        private void close(Closeable closeable) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    MyLogUtils.e(e.toString());
                }
            }
        }
    }
}
