/*
 * Tests commenting from the to-comment tab of my orders. A received order with canComment set is
 * commented, the result is handed back, and the same row then offers an added comment, which the
 * server stores with a prefix. In the refused case canComment is turned off on the server after
 * the screen opens; the screen stays open and toasts the reason. lastComment reads the tea cup's
 * comments from the server.
 */
package com.quavinor.android.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.quavinor.android.R;
import com.quavinor.android.modules.Personal.activity.MyOrder;
import com.quavinor.android.modules.Personal.activity.PublishComment;
import com.quavinor.server.ShopServer;

import org.junit.Test;

/** Commenting on a bought product, then adding to the comment. */
public class PublishCommentTest extends OrdersTestCase {

    @Test
    public void aReceivedProductIsCommentedThenTheCommentAddedTo() {
        // Status 3 together with canComment "y" puts the tea cup on the to-comment tab.
        addOrder("92", 3, 0);
        op("92").put("canComment", "y");
        MyOrder orders = fromMe(R.id.ll_pingjia, MyOrder.class);
        row(list(orders), 1).findViewById(R.id.tv_orderEvaluate).performClick();
        PublishComment comment = shown(orders, PublishComment.class);
        // With empty content the commit button is disabled.
        assertFalse(comment.findViewById(R.id.mBtnCommit).isEnabled());
        ((EditText) comment.findViewById(R.id.et_content)).setText("杯子很好看");
        comment.findViewById(R.id.mBtnCommit).performClick();
        settle();
        assertTrue(comment.isFinishing());
        assertEquals("杯子很好看", lastComment());

        // After the result is handed back, the list's row 1 offers the add-to-comment button.
        shadowOf(orders).receiveResult(comment.getIntent(), shadowOf(comment).getResultCode(), null);
        settle();
        row(list(orders), 1).findViewById(R.id.tv_orderAddtoEvaluate).performClick();
        PublishComment added = shown(orders, PublishComment.class);
        ((EditText) added.findViewById(R.id.et_content)).setText("用了一个月还是很好");
        added.findViewById(R.id.mBtnCommit).performClick();
        settle();
        // An added comment is stored as its text with the 追评： prefix.
        assertEquals("追评：用了一个月还是很好", lastComment());
    }

    @Test
    public void aRefusedCommentKeepsTheScreenAndSaysWhy() {
        addOrder("91", 3, 0);
        op("91").put("canComment", "y");
        MyOrder orders = fromMe(R.id.ll_pingjia, MyOrder.class);
        row(list(orders), 1).findViewById(R.id.tv_orderEvaluate).performClick();
        PublishComment comment = shown(orders, PublishComment.class);
        // Commented meanwhile on another phone.
        op("91").put("canComment", "n");
        ((EditText) comment.findViewById(R.id.et_content)).setText("再评一次");
        comment.findViewById(R.id.mBtnCommit).performClick();
        settle();
        // The screen stays open after the refusal.
        assertFalse(comment.isFinishing());
        assertEquals("不能评价", toast());
    }

    /** The last comment on the tea cup (product 102). */
    private static String lastComment() {
        // Index 1 of products is the tea cup, and the comment with the highest index is the one
        // returned.
        JSONArray comments = ShopServer.data().getJSONArray("products").getJSONObject(1).getJSONArray("comments");
        return comments.getJSONObject(comments.size() - 1).getString("text");
    }
}
