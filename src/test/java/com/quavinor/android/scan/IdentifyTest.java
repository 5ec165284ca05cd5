/*
 * Drives the image-identification form end to end against the local test server. filledForm logs
 * in from the scan tab, fills the text field and picks the first option, and addPicture opens the
 * picture sheet and returns the intent the form started. Each test feeds that intent's result back
 * with receiveResult before tapping commit. Submissions are read back from ShopServer.data() under
 * "identifyApplies", and clearing its "tokens" object before a request leads to the expired-login
 * message the failure tests wait for. dialogTitle lets tests wait for the success or failure
 * dialog by its title.
 */
package com.quavinor.android.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavinor.android.R;
import com.quavinor.android.ShopTestCase;
import com.quavinor.android.modules.ImageIdentify.activity.CaptureActivity;
import com.quavinor.android.modules.ImageIdentify.activity.ImageIdentifyActivity;
import com.quavinor.android.modules.common.LoginActivity;
import com.quavinor.android.modules.common.MainActivity;
import com.quavinor.android.modules.common.zxing.camera.CameraManager;
import com.quavinor.server.ShopServer;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Image identification: the form the server describes, filled in, pictures from the album
 * (cropped) or the camera uploaded, and the form submitted.
 */
public class IdentifyTest extends ShopTestCase {

    /** The scan tab's "拍LOGO" asks for a login first, then opens the form; filled but for pictures. */
    private static ImageIdentifyActivity filledForm() {
        // The logo button is tapped without a session, so the next started activity is asserted to
        // be the login screen and the test logs in through that screen itself.
        MainActivity main = ScanTest.scanTab();
        main.findViewById(R.id.tv_logo).performClick();
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.mEtUsername)).setText("13800000001");
        ((EditText) login.findViewById(R.id.mEtPassword)).setText("123456");
        login.findViewById(R.id.mBtnLogin).performClick();
        // The form's intent is read from MainActivity only after the login screen finishes, since
        // MainActivity starts the form after login.
        waitFor(() -> login.isFinishing());
        Intent intent = shadowOf(main).getNextStartedActivity();
        ImageIdentifyActivity form = Robolectric.buildActivity(ImageIdentifyActivity.class, intent).setup().visible().get();
        // The form's widgets are built from the server's description once it loads, so the commit
        // button is polled until it exists.
        waitFor(() -> form.findViewById(R.id.mBtnCommit) != null);
        ((EditText) form.findViewById(R.id.et_content)).setText("西湖龙井");
        ((ViewGroup) form.findViewById(R.id.mvg_group)).getChildAt(0).performClick();
        // Lets the option click's updates run on the looper before the form is returned.
        idleFor(100);
        return form;
    }

    /** Taps the add-picture cell and the sheet's item; returns what the form started. */
    private static Intent addPicture(ImageIdentifyActivity form, String how) {
        RecyclerView pictures = (RecyclerView) form.findViewById(R.id.recyclerView);
        // The add-picture cell is the adapter's last item, so its holder is found at itemCount -
        // 1; after three photos the count is 4, three pictures plus this cell.
        pictures.findViewHolderForAdapterPosition(pictures.getAdapter().getItemCount() - 1).itemView
                .findViewById(R.id.addPicClick).performClick();
        // The sheet is the latest dialog and its item is looked up by the label passed as how, for
        // example "拍照".
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), how).performClick();
        return shadowOf(form).getNextStartedActivity();
    }

    /** The title of the dialog shown last, or null when it has none. */
    private static String dialogTitle() {
        // A dialog without a tvTitle view gives null here rather than throwing, so waitFor can
        // keep polling while other dialogs are showing.
        TextView title = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle);
        return title == null ? null : title.getText().toString();
    }

    @Test
    public void formWithACroppedAlbumPictureIsSubmitted() throws IOException {
        ImageIdentifyActivity form = filledForm();
        // The text and the option are set but there is no picture yet, so commit starts disabled.
        assertFalse(form.findViewById(R.id.mBtnCommit).isEnabled());
        Intent pick = addPicture(form, "从相册选择");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 64x48 PNG is written so the crop screen has an image file to load.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The album result is not shown directly: the form answers it by starting the crop screen,
        // and this intent is kept both to build that activity and to route its result back.
        Intent cropping = shadowOf(form).getNextStartedActivity();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropping).setup().visible().get();
        // Tapping done only after the latest dialog, shown while the crop screen prepares, has
        // closed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        crop.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
        waitFor(() -> crop.isFinishing());
        // The crop activity's own result code and intent are forwarded, so the form receives
        // exactly what the cropper produced.
        shadowOf(form).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        form.findViewById(R.id.mBtnCommit).performClick();
        waitFor(() -> "提交成功".equals(dialogTitle()));
        // Index 0 is this test's only submission; its form holds the text as brand, kind "1" after
        // the first option, and images as a JSON array string with one entry for the cropped
        // picture.
        JSONObject apply = ShopServer.data().getJSONArray("identifyApplies").getJSONObject(0).getJSONObject("form");
        assertEquals("西湖龙井", apply.getString("brand"));
        assertEquals("1", apply.getString("kind"));
        assertEquals(1, JSON.parseArray(apply.getString("images")).size());
        // Closing the success dialog with its right button finishes the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnRight).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void photosTakenWithTheCameraScreenFillTheForm() {
        ImageIdentifyActivity form = filledForm();
        Intent camera = addPicture(form, "拍照");
        ActivityController<CaptureActivity> capture = Robolectric.buildActivity(CaptureActivity.class, camera).setup().visible();
        // A 200x200 frame is queued in the camera so each shutter tap has something to capture;
        // after three taps the capture screen is finishing.
        CameraManager.get().offerFrame(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 3; i++) {
            capture.get().findViewById(R.id.iv_photograph).performClick();
        }
        assertTrue(capture.get().isFinishing());
        shadowOf(form).receiveResult(camera, shadowOf(capture.get()).getResultCode(), shadowOf(capture.get()).getResultIntent());
        RecyclerView pictures = (RecyclerView) form.findViewById(R.id.recyclerView);
        // Three photos plus the add-picture cell give four adapter items, and with pictures
        // present commit becomes enabled.
        assertEquals(4, pictures.getAdapter().getItemCount());
        assertTrue(form.findViewById(R.id.mBtnCommit).isEnabled());
    }

    @Test
    public void aRefusedPictureUploadIsReportedAndCanBeRetried() throws IOException {
        ImageIdentifyActivity form = filledForm();
        Intent camera = addPicture(form, "拍照");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> taken = new ArrayList<>(Collections.singletonList(photo.getPath()));
        // Skips the capture screen by returning its result shape directly: an "imageList"
        // string-array extra of file paths.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent().putStringArrayListExtra("imageList", taken));
        View commit = form.findViewById(R.id.mBtnCommit);
        // Clearing the tokens makes the picture upload fail with the expired-login toast, after
        // which commit is enabled again so the user can retry.
        ShopServer.data().getJSONObject("tokens").clear();
        commit.performClick();
        waitFor(() -> "登录已失效，请重新登录".equals(toast()));
        assertTrue(commit.isEnabled());
    }

    @Test
    public void submitWaitsForEveryFieldAndAFailedSubmitCanBeRetried() {
        // With params entry 2 removed, filledForm completes every remaining field, so commit is
        // enabled at once.
        ShopServer.data().getJSONObject("identify").getJSONArray("params").remove(2);
        ImageIdentifyActivity form = filledForm();
        View commit = form.findViewById(R.id.mBtnCommit);
        assertTrue(commit.isEnabled());
        ((EditText) form.findViewById(R.id.et_content)).setText("");
        // Emptying the text disables commit, so every edit re-checks the fields.
        assertFalse(commit.isEnabled());
        ((EditText) form.findViewById(R.id.et_content)).setText("西湖龙井");
        ((ViewGroup) form.findViewById(R.id.mvg_group)).getChildAt(0).performClick();
        // A second click on option 0 leaves commit disabled, so that click clears the choice; the
        // clicks on options 2 and 1 then complete the form again.
        assertFalse(commit.isEnabled());
        ((ViewGroup) form.findViewById(R.id.mvg_group)).getChildAt(2).performClick();
        ((ViewGroup) form.findViewById(R.id.mvg_group)).getChildAt(1).performClick();

        ShopServer.data().getJSONObject("tokens").clear();
        commit.performClick();
        // Commit is disabled as soon as it is tapped and stays so while the request runs.
        assertFalse(commit.isEnabled());
        waitFor(() -> "提交失败".equals(dialogTitle()));
        Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals("登录已失效，请重新登录", ((TextView) failed.findViewById(R.id.tvMessage)).getText().toString());
        failed.findViewById(R.id.tvBtnRight).performClick();
        assertTrue(commit.isEnabled());
        // The refused request left nothing in the apply list, and the failure dialog's right
        // button re-enabled commit for a retry.
        assertTrue(ShopServer.data().getJSONArray("identifyApplies").isEmpty());
    }
}
