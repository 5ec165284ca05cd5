/*
 * Opens a post from a bar's list and checks its text, its products, its replies and their second
 * replies, and answering a reply or a second reply. openPost builds on BarTest.openBar, finds the
 * post in the list by its title and waits until that title shows in the post's list. secReplys
 * reads the second replies of the first reply straight from the server data, so after an answer a
 * test can check the stored entry as well as the text shown. The first reply starts with one
 * second reply: answering once makes two and answering twice makes three. An answer's target is
 * set by the last tap, either on the reply's answer button or on a name in a second reply.
 */
package com.quavinor.android.community;

import static com.quavinor.android.community.AttentionTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quavinor.android.R;
import com.quavinor.android.ShopTestCase;
import com.quavinor.android.modules.Boba.activity.BobaActivity;
import com.quavinor.android.modules.Boba.activity.BobaDetail;
import com.quavinor.android.modules.bean.GetPostListResponse;
import com.quavinor.android.modules.common.fragments.FragmentFactory;
import com.quavinor.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A post: the post, its products, its replies and their second replies, and answering a reply.
 * The screen is tall enough to show the whole post.
 */
@Config(qualifiers = "h2000dp")
public class PostTest extends ShopTestCase {

    @Before
    public void freshTabs() {
        // Clears the static map of attention pages so each test builds fresh pages.
        FragmentFactory.guanzhuFragments.clear();
    }

    /** Opens bar 1 from the attention tab, then the post with this title from the bar's list. */
    static BobaDetail openPost(String phone, String password, String title) {
        BobaActivity bar = BarTest.openBar(phone, password);
        ListView posts = BarTest.postList(bar);
        int index = 0;
        // Walks the adapter items that come after the headers until one's title matches.
        while (!title.equals(((GetPostListResponse.DataEntity.ResultsEntity) posts.getAdapter().getItem(
                posts.getHeaderViewsCount() + index)).getPostTitle())) {
            index++;
        }
        int position = posts.getHeaderViewsCount() + index;
        // The child index equals the adapter position only while the list is at its top, which the
        // tall screen keeps it at.
        posts.performItemClick(posts.getChildAt(position), position, position);
        BobaDetail post = AttentionTest.nextShown(bar, BobaDetail.class);
        // The post's list shows the post itself too, so the title appearing means the post has
        // loaded.
        waitFor(() -> texts(replyList(post)).contains(title));
        return post;
    }

    static ListView replyList(BobaDetail post) {
        return ((PullToRefreshBase<? extends ListView>) post.findViewById(R.id.mFop_ll)).getRefreshableView();
    }

    /** The second replies that the server holds for reply 1 of post 3. */
    static JSONArray secReplys() {
        // The first reply's second replies, as the server holds them.
        return ShopServer.data().getJSONArray("replies").getJSONObject(0).getJSONArray("secReplys");
    }

    @Test
    public void showsThePostItsReplyWithProductAndSecondReply() {
        BobaDetail post = openPost("13800000001", "123456", "晒一下新买的茶杯");
        // The products come separately, so the test waits for them before reading the text.
        waitFor(() -> texts(replyList(post)).contains("青瓷茶杯"));
        String shown = texts(replyList(post));
        assertTrue(shown, shown.contains("好看！哪里买的？"));
        assertTrue(shown, shown.contains("小明 回复 小红：湖畔茶舍"));
    }

    @Test
    public void showsTheProductsOfALivePost() {
        BobaDetail post = openPost("13800000001", "123456", "今晚直播：现场炒茶");
        waitFor(() -> texts(replyList(post)).contains("明前龙井 250g"));
        assertTrue(texts(replyList(post)).contains("青瓷茶杯"));
    }

    @Test
    public void answersAReplyAndASecondReply() {
        BobaDetail post = openPost("13800000001", "123456", "晒一下新买的茶杯");
        // The second-reply view exists only once the replies have been laid out.
        waitFor(() -> post.findViewById(R.id.tv_rely) != null);
        // Answering the reply opens the reply box, and sending hides it again.
        post.findViewById(R.id.tv_answer_louzhu_item).performClick();
        assertEquals(View.VISIBLE, post.findViewById(R.id.rl_replyBox).getVisibility());
        ((EditText) post.findViewById(R.id.et_reply)).setText("在湖畔茶舍买的吗");
        post.findViewById(R.id.btn_reply).performClick();
        waitFor(() -> texts(replyList(post)).contains("小明 回复 小红：在湖畔茶舍买的吗"));
        assertEquals(View.GONE, post.findViewById(R.id.rl_replyBox).getVisibility());

        // A tap on the name in a second reply answers that second reply.
        TextView second = (TextView) post.findViewById(R.id.tv_rely);
        ((Spanned) second.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(second);
        ((EditText) post.findViewById(R.id.et_reply)).setText("谢谢");
        post.findViewById(R.id.btn_reply).performClick();
        // One second reply at the start, plus the answer above, plus this one, gives 3.
        waitFor(() -> secReplys().size() == 3);
        // The stored answer goes to the writer of the tapped second reply.
        assertEquals("小明", secReplys().getJSONObject(2).getString("replyTo"));
        waitFor(() -> texts(replyList(post)).contains("小明 回复 小明：谢谢"));
    }

    @Test
    public void answersAReplyAfterFirstPickingASecondReply() {
        BobaDetail post = openPost("13800000001", "123456", "晒一下新买的茶杯");
        waitFor(() -> post.findViewById(R.id.tv_rely) != null);
        TextView second = (TextView) post.findViewById(R.id.tv_rely);
        ((Spanned) second.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(second);
        // The user changes their mind and answers the reply itself.
        post.findViewById(R.id.tv_answer_louzhu_item).performClick();
        ((EditText) post.findViewById(R.id.et_reply)).setText("在湖畔茶舍买的吗");
        // The later tap on the reply's answer button wins over the second reply picked before it.
        post.findViewById(R.id.btn_reply).performClick();
        // Only one answer was sent: 1 + 1 = 2.
        waitFor(() -> secReplys().size() == 2);
        // The target is the reply's own writer, not the second reply picked first.
        assertEquals("小红", secReplys().getJSONObject(1).getString("replyTo"));
    }

    @Test
    public void aPostThatIsGoneClosesWithTheServersMessage() {
        BobaActivity bar = BarTest.openBar("13800000001", "123456");
        // The posts are removed from the server after the list has loaded, so the list still shows
        // a row to tap while the server has no post behind it.
        ShopServer.data().getJSONArray("posts").clear();
        ListView posts = BarTest.postList(bar);
        int first = posts.getHeaderViewsCount();
        posts.performItemClick(posts.getChildAt(first), first, first);
        BobaDetail post = AttentionTest.nextShown(bar, BobaDetail.class);
        // The post screen closes itself after the server says the post is gone.
        waitFor(post::isFinishing);
        assertEquals("帖子不存在", ShadowToast.getTextOfLatestToast());
    }
}
