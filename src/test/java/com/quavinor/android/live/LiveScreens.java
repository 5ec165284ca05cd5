package com.quavinor.android.live;

import static com.quavinor.android.ShopTestCase.next;
import static com.quavinor.android.ShopTestCase.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quavinor.android.R;
import com.quavinor.android.modules.Boba.activity.BobaDetail;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens the live screens as the app does: the show post's page, the play button on its live card.
 */
final class LiveScreens {

    private LiveScreens() {
    }

    /** The post page of the seed's show post, opened as its bar page opens it. */
    static BobaDetail livePost() {
        Activity bar = Robolectric.buildActivity(Activity.class).setup().get();
        BobaDetail.start(bar, "1", "2", "1", "3");
        final BobaDetail post = next(bar, BobaDetail.class);
        waitFor(() -> playButton(post) != null);
        return post;
    }

    /** Taps the live card's play button and opens the screen that it starts. */
    static <T extends Activity> T play(BobaDetail post, Class<T> screen) {
        playButton(post).performClick();
        return next(post, screen);
    }

    static View playButton(BobaDetail post) {
        ListView list = list(post);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View play = list.getAdapter().getView(i, null, list).findViewById(R.id.iv_play);
            if (play != null) {
                return play;
            }
        }
        return null;
    }

    /** The window of the popup shown last. */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static ListView list(Activity activity) {
        return (ListView) ((PullToRefreshBase<?>) activity.findViewById(R.id.mFop_ll)).getRefreshableView();
    }
}
