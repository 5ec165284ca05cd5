/*
 * Each test starts from launchWithNewerVersion, which clears earlier downloads, sets the server's
 * app version to 2.0, marks the launch as not the first, mounts external storage and starts
 * SplashActivity until a ProgressDialogAlert prompt is showing. confirm presses the right button
 * of the latest dialog. The tests then follow the download to the installer intent, through a
 * stopped server to the retry prompt, or, with storage removed, on to MainActivity.
 */
package com.quavinor.android.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.quavinor.android.R;
import com.quavinor.android.ShopTestCase;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.constants.Constant;
import com.quavinor.android.modules.common.MainActivity;
import com.quavinor.android.modules.common.SplashActivity;
import com.quavinor.myframework.view.ProgressDialogAlert;
import com.quavinor.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

/**
 * App update: the version check finds a newer version, the update is downloaded, checked
 * against its MD5 and handed to the installer; a failed download offers to try again.
 */
public class UpdateTest extends ShopTestCase {

    private SplashActivity splash;

    /**
     * A later launch against a server that has version 2.0, no update downloaded before: the
     * update prompt is shown.
     */
    @Before
    public void launchWithNewerVersion() {
        // Deleting earlier downloads makes each test download afresh; listFiles gives null when
        // the folder does not exist, which the loop condition covers.
        File[] downloaded = new File(Constant.BASE_DOWN_PATH).listFiles();
        for (int i = 0; downloaded != null && i < downloaded.length; i++) {
            downloaded[i].delete();
        }
        ShopServer.data().getJSONObject("app").put("version", "2.0");
        BaseApplication.getInstance().saveFirstTime(false);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The prompt appears only after the version check is answered, so setup waits for it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialogAlert);
    }

    private static Dialog confirm() {
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.tvBtnRight).performClick();
        // Returns the confirmed dialog so a caller can tell a later dialog apart from it.
        return prompt;
    }

    @Test
    public void updateIsDownloadedCheckedAndInstalled() {
        confirm();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent install = shadowOf(splash).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer is handed a file of 32 * 1024 = 32768 bytes, the size of the downloaded
        // update, and the success toast follows.
        assertEquals(32 * 1024, new File(install.getData().getPath()).length());
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDownloadAsksToRetry() throws IOException {
        // With the server stopped the download fails; the wait needs a new ProgressDialogAlert
        // other than the confirmed prompt, and finally restarts the server so the retry and later
        // tests can reach it.
        ShopServer.stop();
        try {
            Dialog prompt = confirm();
            waitFor(() -> ShadowDialog.getLatestDialog() != prompt
                    && ShadowDialog.getLatestDialog() instanceof ProgressDialogAlert);
        } finally {
            ShopServer.start();
        }
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage);
        assertEquals("下载失败，是否重新下载？", message.getText().toString());
        confirm();
        waitFor(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutStorageTheAppGoesOn() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        confirm();
        assertEquals("存储卡不可用", ShadowToast.getTextOfLatestToast());
        // Without storage nothing is downloaded, and the splash goes on to MainActivity within
        // these 3000 ms.
        idleFor(3000);
        next(splash, MainActivity.class);
    }
}
