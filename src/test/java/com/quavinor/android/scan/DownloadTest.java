/*
 * Tests video downloads through the download service, its two database DAOs and the two pages of
 * the video manager. A download starts either from a code page or from the video entry of the Me
 * tab. runService then takes the last command sent to DownLoadService and runs it in a built
 * service, because Robolectric records started services without running them. Paused downloads are
 * made by writing the file-info and thread rows and a partial file directly. The opened field
 * holds the manager shown last, and closeManager ends it after each test, or sooner when a test
 * shows the manager again.
 */
package com.quavinor.android.scan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavinor.android.R;
import com.quavinor.android.ShopTestCase;
import com.quavinor.android.constants.Constant;
import com.quavinor.android.modules.Download.activity.VideoManager;
import com.quavinor.android.modules.Download.adapter.FileListAdapter;
import com.quavinor.android.modules.Download.db.FileInfoDAOImpl;
import com.quavinor.android.modules.Download.db.ThreadDAOImpl;
import com.quavinor.android.modules.Download.fragment.VpDownFinishFragment;
import com.quavinor.android.modules.Download.fragment.VpDownloadFragment;
import com.quavinor.android.modules.Download.services.DownLoadService;
import com.quavinor.android.modules.bean.FileInfo;
import com.quavinor.android.modules.bean.ThreadInfo;
import com.quavinor.android.modules.common.MainActivity;
import com.quavinor.android.modules.Qima.activity.QiMaNewDetail;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Video downloads: a video of a code page downloaded by the download service from the server,
 * its progress kept in the database and shown in the video manager.
 */
public class DownloadTest extends ShopTestCase {

    /**
     * URL of video 303 on the local server, used by the paused-download and delete tests.
     */
    private static final String VIDEO = "http://localhost:18085/video/303.mp4";
    /**
     * Controller of the video manager shown last; it is null until a manager is shown.
     */
    private ActivityController<VideoManager> opened;

    /**
     * Finds the page's fragment by class among the manager's fragments and returns its list,
     * failing when no such page is attached.
     */
    private static ListView list(VideoManager manager, Class<? extends Fragment> page) {
        for (Fragment fragment : manager.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return (ListView) fragment.getView().findViewById(R.id.mFop_ll);
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    /** Starts, visible, the video manager that the given activity started last. */
    private VideoManager shown(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(VideoManager.class.getName(), intent.getComponent().getClassName());
        // visible lays out the pages' lists, so their rows can be read.
        opened = Robolectric.buildActivity(VideoManager.class, intent).setup().visible();
        return opened.get();
    }

    /** Leaves the video manager, as the back key does: its pages are kept for the next one. */
    @After
    public void closeManager() {
        // Tests that never show the manager leave opened null.
        if (opened != null) {
            opened.pause().stop().destroy();
        }
    }

    /** Hands the last command sent to the download service to a running service, as Android would. */
    static DownLoadService runService(String action) {
        Intent sent = null;
        // Every started service is scanned and the last DownLoadService intent is kept, so earlier
        // commands are skipped.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            if (DownLoadService.class.getName().equals(intent.getComponent().getClassName())) {
                sent = intent;
            }
        }
        assertEquals(action, sent.getAction());
        // Creates the service and runs its start command with flags 0 and start id 1.
        return Robolectric.buildService(DownLoadService.class, sent).create().startCommand(0, 1).get();
    }

    @Test
    public void videoOfCodePageIsDownloadedListedAsDoneAndNotTwice() {
        Application app = RuntimeEnvironment.getApplication();
        // Scanning code 301 starts its code page.
        QiMaNewDetail page = next(ScanTest.scan("http://localhost:18085/qima/301"), QiMaNewDetail.class);
        // The title arrives asynchronously, so the download is pressed only after the page's data
        // has loaded.
        waitFor(() -> "龙井的采摘".equals(String.valueOf(((TextView) page.findViewById(R.id.title_bar_title)).getText())));
        page.findViewById(R.id.iv_download).performClick();
        VideoManager manager = shown(page);
        // A short idle lets the manager's pages attach and the download command be sent.
        idleFor(100);
        runService(DownLoadService.ACTION_START);
        File file = new File(Constant.DOWNLOAD_PATH + "龙井的采摘");
        ListView done = list(manager, VpDownFinishFragment.class);
        // The download is done when the finished page lists one file and the file has grown to
        // 65536 bytes.
        waitFor(() -> ((FileListAdapter) done.getAdapter()).getList().size() == 1 && file.length() == 64 * 1024);
        assertEquals(0, ((FileListAdapter) list(manager, VpDownloadFragment.class).getAdapter()).getList().size());
        assertEquals(64 * 1024, new FileInfoDAOImpl(app).getFileInfoFinisheds().get(0).getFinished());

        // The first manager is closed so that a second one can be shown.
        closeManager();
        page.findViewById(R.id.iv_download).performClick();
        shown(page);
        // A second press only shows a toast that the video is already downloaded.
        assertEquals("龙井的采摘已经下载", ShadowToast.getTextOfLatestToast());
        // No second finished row is added.
        assertEquals(1, new FileInfoDAOImpl(app).getFileInfoFinisheds().size());
    }

    /**
     * A download of video 303 paused at a quarter, as the service leaves it: its rows in the
     * database and the first quarter of its file (zeros here) on the disk.
     */
    private static File pausedDownload() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        FileInfo paused = new FileInfo();
        paused.setFileName("荔枝园一日");
        paused.setUrl(VIDEO);
        paused.setLength(64 * 1024);
        new FileInfoDAOImpl(app).insertFileInfo(paused);
        // Records 16384 of the 65536 bytes, a quarter, as finished.
        new FileInfoDAOImpl(app).updateFileInfo(VIDEO, 16 * 1024, true);
        ThreadInfo thread = new ThreadInfo();
        thread.setUrl(VIDEO);
        // The thread's last byte is 65535, the end of the file.
        thread.setEnd(64 * 1024 - 1);
        new ThreadDAOImpl(app).insertThread(thread);
        new ThreadDAOImpl(app).updateThread(VIDEO, 0, 16 * 1024);
        File file = new File(Constant.DOWNLOAD_PATH + "荔枝园一日");
        // The download directory may not exist yet.
        file.getParentFile().mkdirs();
        try (RandomAccessFile part = new RandomAccessFile(file, "rw")) {
            // Extends the new file to 16384 bytes, the finished quarter; the resume test later
            // expects these bytes to read as zeros.
            part.setLength(16 * 1024);
        }
        return file;
    }

    /** The video manager opened from the Me tab, and its row of the paused download. */
    private View pausedRow() {
        // MainActivity is shown so that its tabs lay out before rb_04, the Me tab, is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.rb_04).performClick();
        idleFor(100);
        main.findViewById(R.id.item_video).performClick();
        VideoManager manager = shown(main);
        idleFor(100);
        // Child 0 is the on-screen row of the only unfinished download.
        return list(manager, VpDownloadFragment.class).getChildAt(0);
    }

    @Test
    public void pausedDownloadIsShownWithItsProgressAndResumesWhereItStopped() throws Exception {
        File file = pausedDownload();
        View row = pausedRow();
        // 16384 of 65536 bytes gives 25 percent.
        assertEquals(25, ((ProgressBar) row.findViewById(R.id.pbFileProgress)).getProgress());
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl_stop).getVisibility());
        // rl_down resumes the download, which sends a start command to the service.
        row.findViewById(R.id.rl_down).performClick();
        runService(DownLoadService.ACTION_START);
        ListView done = list(opened.get(), VpDownFinishFragment.class);
        waitFor(() -> ((FileListAdapter) done.getAdapter()).getList().size() == 1);
        byte[] data = Files.readAllBytes(file.toPath());
        // The whole video is read straight from the server to compare it with the file.
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        try (InputStream in = new URL(VIDEO).openStream()) {
            for (int b; (b = in.read()) != -1; ) {
                served.write(b);
            }
        }
        // The first quarter is still the zeros written earlier, so it was not fetched again.
        assertArrayEquals(new byte[16 * 1024], Arrays.copyOf(data, 16 * 1024));
        // The bytes from 16384 onward match the served video, so the resume began where the thread
        // stopped.
        assertArrayEquals(Arrays.copyOfRange(served.toByteArray(), 16 * 1024, served.size()),
                Arrays.copyOfRange(data, 16 * 1024, data.length));
        // A finished download leaves no thread rows.
        assertTrue(new ThreadDAOImpl(RuntimeEnvironment.getApplication()).getThreads(VIDEO).isEmpty());
    }

    @Test
    public void resumeRefusedByTheServerKeepsTheProgress() {
        Application app = RuntimeEnvironment.getApplication();
        // A URL under /gone that the server refuses.
        String gone = "http://localhost:18085/gone/303.mp4";
        FileInfo paused = new FileInfo();
        paused.setFileName("荔枝园一日");
        paused.setUrl(gone);
        paused.setLength(64 * 1024);
        paused.setFinished(16 * 1024);
        new FileInfoDAOImpl(app).insertFileInfo(paused);
        ThreadInfo thread = new ThreadInfo();
        thread.setUrl(gone);
        thread.setEnd(64 * 1024 - 1);
        thread.setFinished(16 * 1024);
        new ThreadDAOImpl(app).insertThread(thread);
        // DownLoadService.start sends the command that runService then runs.
        DownLoadService.start(app, DownLoadService.ACTION_START, paused);
        runService(DownLoadService.ACTION_START);
        // The refused resume ends with the download paused.
        waitFor(() -> new FileInfoDAOImpl(app).getFileInfoDowns().get(0).isPause());
        // Both records keep 16384, so the failure did not reset the progress.
        assertEquals(16 * 1024, new FileInfoDAOImpl(app).getFileInfoDowns().get(0).getFinished());
        assertEquals(16 * 1024, new ThreadDAOImpl(app).getThreads(gone).get(0).getFinished());
    }

    @Test
    public void deletedDownloadLeavesNeitherRowsNorFile() throws Exception {
        File file = pausedDownload();
        pausedRow().findViewById(R.id.iv_delete).performClick();
        // The row leaves the downloading page at once, before the service has run.
        assertEquals(0, ((FileListAdapter) list(opened.get(), VpDownloadFragment.class).getAdapter()).getList().size());
        runService(DownLoadService.ACTION_DELETE);
        // The service deletes the file off the main thread, so the test waits for it.
        waitFor(() -> !file.exists());
        assertTrue(new FileInfoDAOImpl(RuntimeEnvironment.getApplication()).getFileInfoDowns().isEmpty());
        assertTrue(new ThreadDAOImpl(RuntimeEnvironment.getApplication()).getThreads(VIDEO).isEmpty());
    }
}
