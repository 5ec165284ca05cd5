/*
 * Drives a bar's publish screen and a post's reply screen through Robolectric against the shop
 * test server, checking both what the screens show and what the server stores. Each test opens a
 * bar or a post and taps its write button. It fills the fields with type(), may attach a camera
 * photo with takePhoto(), and taps commit. It then hands the finished screen's result back with
 * returnResult() and waits for the list to show the new text. The helpers are package-private
 * statics, and the tab fragment list is emptied before every test.
 */
package com.quavinor.android.community;

import static com.quavinor.android.community.AttentionTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavinor.android.R;
import com.quavinor.android.ShopTestCase;
import com.quavinor.android.modules.Boba.activity.BobaActivity;
import com.quavinor.android.modules.Boba.activity.BobaDetail;
import com.quavinor.android.modules.Boba.activity.PublishBoba;
import com.quavinor.android.modules.Boba.activity.PublishRelyBoba;
import com.quavinor.android.modules.common.fragments.FragmentFactory;
import com.quavinor.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Publishing a post with an image from a bar, and a reply to a post.
 */
@Config(qualifiers = "h2000dp")
public class PublishTest extends ShopTestCase {

    @Before
    public void freshTabs() {
        // The list is static, so it lives across tests in the same JVM; emptying it before each
        // test starts every test from an empty list.
        FragmentFactory.guanzhuFragments.clear();
    }

    /** Takes a photo through the image row's add cell, as the camera would hand it back. */
    static void takePhoto(Activity screen) {
        // Storage is marked mounted before the add cell is tapped, so any check for external
        // storage on the photo path sees it available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        screen.findViewById(R.id.addPicClick).performClick();
        // Walks the latest dialog's view tree and taps the first text view that reads "拍照".
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        // The caller's result is matched to this started-for-result intent, so it is taken before
        // the reply is delivered.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // ACTION_IMAGE_CAPTURE hands its thumbnail back as a Bitmap in the "data" extra, so a
        // small 40 by 30 bitmap is put there.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // ButterKnife takes the next tap only once the looper has run.
        idleFor(100);
    }

    /**
     * Depth-first search for a text view whose text equals the given text. It returns the tapped
     * view's performClick result. A match whose tap reports false lets the search go on to later
     * siblings. A view that is not a ViewGroup skips the loop and yields false.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Hands the finished screen's result to the screen that started it, as Android would. */
    static void returnResult(Activity caller, Activity finished) {
        // Waits until finish() has been called, so the result code and intent the screen set are
        // final before they are read.
        waitFor(finished::isFinishing);
        // Robolectric looks the request up by the intent the caller started, which is the finished
        // screen's own intent.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Types the text at the end of the field, as a keyboard does. */
    static void type(EditText field, String text) {
        // Putting the cursor at the end first keeps the selection where typing would leave it.
        field.setSelection(field.length());
        // Inserting through the Editable runs the field's input filters and text watchers, as
        // typed text would. That is how the title's length limit and the commit button's state get
        // checked below.
        field.getText().insert(field.length(), text);
    }

    @Test
    public void publishesAPostWithAPhoto() {
        BobaActivity bar = BarTest.openBar("13800000001", "123456");
        bar.findViewById(R.id.llFatie).performClick();
        PublishBoba publish = AttentionTest.nextShown(bar, PublishBoba.class);
        type((EditText) publish.findViewById(R.id.et_title), "新到的白茶");
        type((EditText) publish.findViewById(R.id.et_content), "欢迎来店品尝");
        takePhoto(publish);
        publish.findViewById(R.id.mBtnCommit).performClick();
        returnResult(bar, publish);
        // The new title in the bar's post list shows that the result reached the bar and that it
        // reloaded.
        waitFor(() -> texts(BarTest.postList(bar)).contains("新到的白茶"));
        // Reads the fourth entry of the server's posts array, where the test expects the new post,
        // and checks that its image was stored as a .jpg.
        JSONObject post = ShopServer.data().getJSONArray("posts").getJSONObject(3);
        assertEquals("欢迎来店品尝", post.getString("postContent"));
        assertTrue(post.getJSONArray("images").getString(0).endsWith(".jpg"));
    }

    @Test
    public void theTitleKeepsTwentyCharactersAndBothFieldsAreNeeded() {
        BobaActivity bar = BarTest.openBar("13800000001", "123456");
        bar.findViewById(R.id.llFatie).performClick();
        PublishBoba publish = AttentionTest.nextShown(bar, PublishBoba.class);
        EditText title = (EditText) publish.findViewById(R.id.et_title);
        // Twenty characters fill the title, and the twenty-first typed below must be dropped, so
        // the length stays 20.
        type(title, "一二三四五六七八九十一二三四五六七八九十");
        type(title, "多");
        assertEquals(20, title.length());
        // With a title but no content the commit button stays disabled; it turns on only once both
        // fields hold text.
        assertFalse(publish.findViewById(R.id.mBtnCommit).isEnabled());
        type((EditText) publish.findViewById(R.id.et_content), "内容");
        assertTrue(publish.findViewById(R.id.mBtnCommit).isEnabled());
    }

    @Test
    public void aPastedParagraphLeavesTheFirstTwentyCharactersInTheTitle() {
        BobaActivity bar = BarTest.openBar("13800000001", "123456");
        bar.findViewById(R.id.llFatie).performClick();
        PublishBoba publish = AttentionTest.nextShown(bar, PublishBoba.class);
        EditText title = (EditText) publish.findViewById(R.id.et_title);
        StringBuilder paragraph = new StringBuilder();
        // Thirty repeats of ten characters give a 300-character paste in one insert.
        for (int i = 0; i < 30; i++) {
            paragraph.append("一二三四五六七八九十");
        }
        type(title, paragraph.toString());
        assertEquals("一二三四五六七八九十一二三四五六七八九十", title.getText().toString());
        // The cursor ends after the kept twenty characters, not at 300.
        assertEquals(20, title.getSelectionStart());
    }

    @Test
    public void aRejectedPostStaysOpenWithTheServersMessage() {
        BobaActivity bar = BarTest.openBar("13800000001", "123456");
        bar.findViewById(R.id.llFatie).performClick();
        PublishBoba publish = AttentionTest.nextShown(bar, PublishBoba.class);
        type((EditText) publish.findViewById(R.id.et_title), "标题");
        type((EditText) publish.findViewById(R.id.et_content), "内容");
        // Emptying the server's bars makes it refuse the post. Its message arrives as a toast, and
        // the screen must not finish.
        ShopServer.data().getJSONArray("bars").clear();
        publish.findViewById(R.id.mBtnCommit).performClick();
        waitFor(() -> "吧不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(publish.isFinishing());
    }

    @Test
    public void repliesToAPost() {
        BobaDetail post = PostTest.openPost("13800000001", "123456", "本吧吧规");
        post.findViewById(R.id.llFatie).performClick();
        PublishRelyBoba reply = AttentionTest.nextShown(post, PublishRelyBoba.class);
        type((EditText) reply.findViewById(R.id.et_content), "收到，遵守吧规");
        reply.findViewById(R.id.mBtnCommit).performClick();
        // The reply screen's result goes back to the post screen, which then lists the new reply.
        returnResult(post, reply);
        waitFor(() -> texts(PostTest.replyList(post)).contains("收到，遵守吧规"));
    }
}
