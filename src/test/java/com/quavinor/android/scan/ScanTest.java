/*
 * Builds QR codes with the app's EncodingHandler and feeds them to the scan tab either as a camera
 * frame through CameraManager.offerFrame or as a PNG picked from the album, then checks which
 * screen MainActivity starts. scanTab and scan are package-visible, so IdentifyTest and QimaTest
 * use them to reach the scan tab and to scan a given text.
 */
package com.quavinor.android.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.quavinor.android.R;
import com.quavinor.android.ShopTestCase;
import com.quavinor.android.modules.MaDian.activity.GoodsDetails;
import com.quavinor.android.modules.MaDian.activity.MaDianActivity;
import com.quavinor.android.modules.Qima.activity.QiMaNewDetail;
import com.quavinor.android.modules.common.MainActivity;
import com.quavinor.android.modules.common.zxing.camera.CameraManager;
import com.quavinor.android.modules.common.zxing.encoding.EncodingHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The scan tab: a code before the camera, or in a picture from the album, is decoded and the
 * page it names opens.
 */
public class ScanTest extends ShopTestCase {

    private static Bitmap code(String text) {
        try {
            // Makes a 300-pixel QR code; a WriterException becomes an AssertionError so callers
            // need not declare it.
            return EncodingHandler.createQRCode(text, 300);
        } catch (WriterException e) {
            throw new AssertionError(e);
        }
    }

    /** MainActivity with its scan tab open. */
    static MainActivity scanTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.iv_saomiao).performClick();
        // Lets the tab switch finish before a frame is offered or a button is tapped.
        idleFor(100);
        return main;
    }

    /** Opens the scan tab and holds a code with this text before the camera. */
    static MainActivity scan(String text) {
        MainActivity main = scanTab();
        // The frame is only offered, not awaited: callers pick up the started page with next().
        CameraManager.get().offerFrame(code(text));
        return main;
    }

    /** Chooses this picture in the album that the scan tab's "album" button opens. */
    private static void pickFromAlbum(MainActivity main, Bitmap picture) throws IOException {
        main.findViewById(R.id.tv_photo).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        // The album button has to start an ACTION_PICK intent; its result is then simulated with a
        // file URI for the PNG written to the cache dir.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void scannedCodeOpensItsMediaPage() {
        QiMaNewDetail page = next(scan("http://localhost:18085/qima/301"), QiMaNewDetail.class);
        waitFor(() -> "龙井的采摘".equals(String.valueOf(((TextView) page.findViewById(R.id.title_bar_title)).getText())));
    }

    @Test
    public void storeProductAndPlainTextCodes() {
        // Store codes pass the scanned text as the "result" extra, product codes as "url".
        assertEquals("http://localhost:18085/s/2", next(scan("http://localhost:18085/s/2"), MaDianActivity.class)
                .getIntent().getStringExtra("result"));
        assertEquals("http://localhost:18085/p/101", next(scan("http://localhost:18085/p/101"), GoodsDetails.class)
                .getIntent().getStringExtra("url"));
        MainActivity main = scan("桌号 12");
        assertEquals("桌号 12", ShadowToast.getTextOfLatestToast());
        // Text that is not a known page address is only shown in a toast and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void codeInAnAlbumPictureIsOpenedAndAPictureWithoutOneIsReported() throws IOException {
        MainActivity main = scanTab();
        // A blank 300x300 picture has no code and is reported by toast; the second pick, of a
        // generated code, opens its product page from the same tab.
        pickFromAlbum(main, Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        assertEquals("未发现二维码", ShadowToast.getTextOfLatestToast());
        pickFromAlbum(main, code("http://localhost:18085/p/102"));
        assertEquals("http://localhost:18085/p/102", next(main, GoodsDetails.class).getIntent().getStringExtra("url"));
    }
}
