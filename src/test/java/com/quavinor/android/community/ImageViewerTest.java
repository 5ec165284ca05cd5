/*
 * Opens the image viewer in two ways and checks its "n/m" title and its pages: from a reply's
 * images, after putting two image URLs on the first reply, and from a photo taken for a new post.
 * The reply route goes through PostTest.openPost; the photo route goes through BarTest.openBar and
 * PublishTest.takePhoto. The tall screen set by @Config lets the post's list lay out the reply
 * that holds the images. The static fragment map is cleared before each test so that each one gets
 * fresh attention pages.
 */
package com.quavinor.android.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.quavinor.android.R;
import com.quavinor.android.ShopTestCase;
import com.quavinor.android.modules.Boba.activity.BobaActivity;
import com.quavinor.android.modules.Boba.activity.BobaDetail;
import com.quavinor.android.modules.Boba.activity.PublishBoba;
import com.quavinor.android.modules.Boba.adapter.ImageRelyAdapter;
import com.quavinor.android.modules.Image.ImageActivity;
import com.quavinor.android.modules.common.fragments.FragmentFactory;
import com.quavinor.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The image viewer, opened on a reply's images and on a photo picked for a new post.
 */
@Config(qualifiers = "h2000dp")
public class ImageViewerTest extends ShopTestCase {

    @Before
    public void freshTabs() {
        FragmentFactory.guanzhuFragments.clear();
    }

    /**
     * The viewer's title bar shows the current page and the total, as in "2/2".
     */
    private static String title(ImageActivity viewer) {
        return ((TextView) viewer.findViewById(R.id.title_bar_title)).getText().toString();
    }

    /**
     * Searches the view tree depth first and returns the first RecyclerView whose adapter is an
     * ImageRelyAdapter, or null if there is none.
     */
    private static RecyclerView replyImages(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof ImageRelyAdapter) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = replyImages(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void opensAReplysImagesAtTheTappedOne() {
        // The first reply gets two image URLs on the test server, and the viewer counts its pages
        // from these.
        ShopServer.data().getJSONArray("replies").getJSONObject(0).put("images", JSONArray.parseArray(
                "[\"" + ShopServer.BASE + "img/r1a.png\", \"" + ShopServer.BASE + "img/r1b.png\"]"));
        BobaDetail post = PostTest.openPost("13800000001", "123456", "晒一下新买的茶杯");
        // The reply's image strip is built after the replies arrive, so the wait first needs it to
        // exist and then needs both of its images laid out.
        waitFor(() -> replyImages(PostTest.replyList(post)) != null && replyImages(PostTest.replyList(post)).getChildCount() == 2);
        // Tapping the second image opens the viewer on that image, so the title reads 2/2.
        replyImages(PostTest.replyList(post)).getChildAt(1).performClick();
        ImageActivity viewer = AttentionTest.nextShown(post, ImageActivity.class);
        assertEquals("2/2", title(viewer));
        ((ViewPager) viewer.findViewById(R.id.viewpager)).setCurrentItem(0);
        assertEquals("1/2", title(viewer));
    }

    @Test
    public void showsAPickedPhotoFromItsFile() {
        BobaActivity bar = BarTest.openBar("13800000001", "123456");
        bar.findViewById(R.id.llFatie).performClick();
        PublishBoba publish = AttentionTest.nextShown(bar, PublishBoba.class);
        PublishTest.takePhoto(publish);
        // Tapping the picked photo's thumbnail opens the viewer on that one photo.
        publish.findViewById(R.id.imageView).performClick();
        ImageActivity viewer = AttentionTest.nextShown(publish, ImageActivity.class);
        assertEquals("1/1", title(viewer));
        ImageView page = (ImageView) ((ViewPager) viewer.findViewById(R.id.viewpager)).getChildAt(0);
        // The first page holds a drawable whose bitmap is not null, so the photo's file was shown.
        assertNotNull(((BitmapDrawable) page.getDrawable()).getBitmap());
    }
}
