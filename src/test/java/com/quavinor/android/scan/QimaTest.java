/*
 * Opens code-media pages by scanning codes with ScanTest.scan and follows each page into its next
 * screen with next(), waiting on page text because content loads from the local server. Two page
 * classes are covered, QiMaNewDetail and QiMaDetail, each reached by its own address form. The
 * tests take paid items through QiMaNewPay or QiMaPay, play a free item and open one of its
 * store's products, fire a playback error, hand in a reply without a video, and scan unknown codes
 * that close their page.
 */
package com.quavinor.android.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.VideoView;

import com.alibaba.fastjson.JSON;
import com.quavinor.android.R;
import com.quavinor.android.ShopTestCase;
import com.quavinor.android.modules.MaDian.activity.GoodsDetails;
import com.quavinor.android.modules.Pay.pay.PayActivity;
import com.quavinor.android.modules.Qima.activity.QiMaDetail;
import com.quavinor.android.modules.Qima.activity.QiMaNewDetail;
import com.quavinor.android.modules.Qima.activity.QiMaNewPay;
import com.quavinor.android.modules.Qima.activity.QiMaPay;
import com.quavinor.android.modules.bean.LoginEvent;
import com.quavinor.android.modules.bean.QimanetNewResponse;
import com.quavinor.android.modules.common.MainActivity;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The code media pages opened by a scanned code, and their payment.
 */
public class QimaTest extends ShopTestCase {

    @Test
    public void paidVideoOfNewPageIsPaidThroughThePayScreen() {
        login("13800000001", "123456");
        MainActivity main = ScanTest.scan("http://localhost:18085/qima/302");
        QiMaNewDetail page = next(main, QiMaNewDetail.class);
        waitFor(() -> "茶艺大师课".equals(text(page, R.id.title_bar_title)));
        page.findViewById(R.id.play).performClick();
        // The right button of the dialog shown after play confirms the purchase; the pay screen
        // starts only after a further server round trip, hence the wait on
        // peekNextStartedActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnRight).performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        QiMaNewPay pay = next(page, QiMaNewPay.class);
        assertEquals("茶艺大师课", text(pay, R.id.tv_name));
        pay.findViewById(R.id.btn_pay).performClick();
        // The test expects the payment attempt on this screen to end with the failure toast.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void videoThatFailsToPlayOffersPlayAgain() {
        QiMaNewDetail page = next(ScanTest.scan("http://localhost:18085/qima/301"), QiMaNewDetail.class);
        waitFor(() -> "龙井的采摘".equals(text(page, R.id.title_bar_title)));
        page.findViewById(R.id.play).performClick();
        // The spinner shows while the video prepares; calling the VideoView's error listener
        // directly simulates a playback failure, after which the spinner hides and the play button
        // returns.
        assertEquals(View.VISIBLE, page.findViewById(R.id.spinnerImageView).getVisibility());
        shadowOf((VideoView) page.findViewById(R.id.videoView)).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals(View.GONE, page.findViewById(R.id.spinnerImageView).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.play).getVisibility());
    }

    /** A code reply without a video item, also the one after a login, shows the store alone. */
    @Test
    public void codeReplyWithoutVideoShowsTheStoreAlone() {
        QiMaNewDetail page = next(ScanTest.scan("http://localhost:18085/qima/301"), QiMaNewDetail.class);
        // After settle, the reply handed in below follows the page's own load and is the one last
        // applied.
        settle();
        // The stand-in always sends a video item, so a reply without one is handed over directly.
        EventBus.getDefault().post(new LoginEvent(33));
        // This reply has success, the media id and a storeCode object but no video item, so the
        // video and download views are hidden and only the store name is shown.
        page.onResponse(JSON.parseObject("{\"success\":true,\"data\":{\"fbfMediaId\":\"301\",\"storeCode\":{\"id\":\"1\",\"name\":\"湖畔茶舍\"}}}", QimanetNewResponse.class));
        assertEquals(View.GONE, page.findViewById(R.id.layout_video).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.iv_download).getVisibility());
        assertEquals("湖畔茶舍", text(page, R.id.tv_madianName));
    }

    @Test
    public void paidMediaPageBuysThroughQimaPay() {
        login("13800000001", "123456");
        MainActivity main = ScanTest.scan("http://localhost:18085/q/302");
        QiMaDetail page = next(main, QiMaDetail.class);
        waitFor(() -> "茶艺大师课".equals(text(page, R.id.tv_title)));
        // A paid item shows the ll_pay block, where a free one shows ll_free.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_pay).getVisibility());
        page.findViewById(R.id.buy).performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        QiMaPay pay = next(page, QiMaPay.class);
        // The pay screen shows the price with a currency sign and two decimals.
        assertEquals("¥ 2.00", text(pay, R.id.tv_price));
        pay.findViewById(R.id.buy).performClick();
        next(pay, PayActivity.class);
    }

    @Test
    public void freeMediaPagePlaysAndListsTheStoreProducts() {
        login("13800000001", "123456");
        QiMaDetail page = next(ScanTest.scan("http://localhost:18085/q/301"), QiMaDetail.class);
        waitFor(() -> "龙井的采摘".equals(text(page, R.id.tv_name)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_free).getVisibility());
        assertEquals("新茶上市", text(page, R.id.rb));
        RecyclerView products = (RecyclerView) page.findViewById(R.id.recyclerView);
        // Three products are listed; the idle lets the list lay out so the holder at position 1
        // exists before its card is tapped.
        assertEquals(3, products.getAdapter().getItemCount());
        idleFor(100);
        products.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cv_item).performClick();
        // The tapped product opens GoodsDetails with that product's address as the "url" extra.
        assertEquals("http://localhost:18085/p/102", next(page, GoodsDetails.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void unknownCodeShowsTheReasonAndClosesThePage() {
        login("13800000001", "123456");
        QiMaDetail page = next(ScanTest.scan("http://localhost:18085/q/399"), QiMaDetail.class);
        // Both page classes handle an unknown code the same way: they toast the server's reason
        // and finish themselves.
        waitFor(() -> page.isFinishing());
        assertEquals("视频不存在", ShadowToast.getTextOfLatestToast());
        QiMaNewDetail newPage = next(ScanTest.scan("http://localhost:18085/qima/399"), QiMaNewDetail.class);
        waitFor(() -> newPage.isFinishing());
        assertEquals("视频不存在", ShadowToast.getTextOfLatestToast());
    }
}
