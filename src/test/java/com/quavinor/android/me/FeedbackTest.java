/*
 * Submits feedback from the me tab and checks the first saved feedback record on the server. The
 * commit button stays disabled until text is typed. takePhoto() lays out the image grid so its
 * last cell, the add cell, exists, picks the camera in the sheet and answers the capture intent
 * with an 8×8 bitmap; the grid count then goes from 1, the add cell alone, to 2. With storage
 * reported removed the capture is refused with the SD error toast and nothing is added. On commit
 * the record keeps one image beside the text.
 */
package com.quavinor.android.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.quavinor.android.R;
import com.quavinor.android.modules.Personal.activity.FeedBack;
import com.quavinor.server.ShopServer;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Feedback from the me tab: text alone, or text with a photo that is uploaded first. */
public class FeedbackTest extends MeTestCase {

    private static JSONObject savedFeedback() {
        return ShopServer.data().getJSONArray("feedbacks").getJSONObject(0);
    }

    @Test
    public void textOnly() {
        // User 2 logs in here, so the saved record's userId is "2".
        FeedBack feedBack = open(meTab("13800000002", "abc123"), R.id.item_feedback, FeedBack.class);
        View commit = feedBack.findViewById(R.id.mBtnCommit);
        assertFalse(commit.isEnabled());
        type(feedBack.findViewById(R.id.et_content), "页面很好用");
        assertTrue(commit.isEnabled());
        tap(commit);
        waitFor(feedBack::isFinishing);
        assertEquals("页面很好用", savedFeedback().getString("comment"));
        assertEquals("2", savedFeedback().getString("userId"));
    }

    /** In native graphics, as the start command draws, the thumbnail is read from the photo's file. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoIsUploadedWithTheText() {
        FeedBack feedBack = open(meTab("13800000001", "123456"), R.id.item_feedback, FeedBack.class);
        RecyclerView images = feedBack.findViewById(R.id.recyclerView);
        type(feedBack.findViewById(R.id.et_content), "看看这张图");

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        takePhoto(feedBack, images);
        assertEquals(feedBack.getString(R.string.SD_error), toast());
        assertEquals(1, images.getAdapter().getItemCount());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        takePhoto(feedBack, images);
        assertEquals(2, images.getAdapter().getItemCount());

        tap(feedBack.findViewById(R.id.mBtnCommit));
        waitFor(feedBack::isFinishing);
        assertEquals("看看这张图", savedFeedback().getString("comment"));
        assertEquals(1, savedFeedback().getJSONArray("images").size());
    }

    /** Taps the add cell, picks the camera in the sheet and hands back a photo. */
    private static void takePhoto(FeedBack feedBack, RecyclerView images) {
        // Without a measure and layout the RecyclerView has no child views, and getChildAt would
        // find no add cell.
        images.measure(0, 0);
        images.layout(0, 0, 1000, 200);
        tap(images.getChildAt(images.getChildCount() - 1).findViewById(R.id.addPicClick));
        ViewGroup sheet = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // find() searches the sheet's views by their text.
        find(sheet, "拍照").performClick();
        ShadowActivity.IntentForResult camera = shadowOf(feedBack).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        // The bitmap goes in the "data" extra, where a camera returns its thumbnail when the
        // request names no output file.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(feedBack).receiveResult(camera.intent, Activity.RESULT_OK, photo);
    }
}
