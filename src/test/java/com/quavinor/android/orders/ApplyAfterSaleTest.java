/*
 * Drives the after-sale application screen end to end. Each test adds a shipped order to the
 * server's data, opens the screen from the to-receive tab of my orders, fills its pickers and
 * fields, and then checks what the server stored. The pick helper opens a field's popup wheel and
 * confirms a row. The takePhoto helper goes through the add-picture dialog and feeds a camera
 * result back, so the apply button can be checked before and after a photo exists.
 */
package com.quavinor.android.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.quavinor.android.R;
import com.quavinor.android.modules.Personal.activity.ApplyAfterSale;
import com.quavinor.android.modules.Personal.activity.MyAfterSafe;
import com.quavinor.android.modules.Personal.activity.MyOrder;
import com.quavinor.server.ShopServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Applying for after-sale with the pickers, a phone, a reason and a photo. */
public class ApplyAfterSaleTest extends OrdersTestCase {

    @Test
    public void aShippedProductIsSentToAfterSaleWithAPhoto() {
        // Order 89 has status 2 and type 0, the tea cup, so it appears on the to-receive tab that
        // openApply opens.
        addOrder("89", 2, 0);
        ApplyAfterSale apply = openApply("89");
        pick(apply, R.id.rl_type, 0);
        pick(apply, R.id.rl_shouhuoType, 1);
        pick(apply, R.id.rl_tuihuoType, 0);
        assertEquals("未收到货", text(apply.getWindow().getDecorView(), R.id.tv_shouhuoType));
        ((EditText) apply.findViewById(R.id.et_phone)).setText("13800000001");
        // With a phone set but no content or photo yet, the apply button is still disabled.
        assertFalse(apply.findViewById(R.id.mBtnApply).isEnabled());
        ((EditText) apply.findViewById(R.id.et_content)).setText("杯口有裂纹");
        takePhoto(apply);
        assertTrue(apply.findViewById(R.id.mBtnApply).isEnabled());

        tap(apply.findViewById(R.id.mBtnApply));
        settle();
        // Index 1 is read because the seed already holds one after-sale, as the size check of 1 in
        // the other test shows.
        JSONObject sale = ShopServer.data().getJSONArray("afterSales").getJSONObject(1);
        assertEquals("89", sale.getString("orderProductId"));
        // Row 0 of rl_type is stored as type 1, row 1 of rl_shouhuoType as isGetProduct "n", and
        // row 0 of rl_tuihuoType as isQualityProblem "y".
        assertEquals(1, sale.getIntValue("type"));
        assertEquals("n", sale.getString("isGetProduct"));
        assertEquals("y", sale.getString("isQualityProblem"));
        assertEquals("杯口有裂纹", sale.getString("comment"));
        assertEquals(1, sale.getJSONArray("images").size());
        // Once the application is accepted, the order product's status becomes 333.
        assertEquals(333, op("89").getIntValue("status"));
        MyAfterSafe list = shown(apply, MyAfterSafe.class);
        // The after-sale list that the screen starts next shows four rows.
        assertEquals(4, rows(list(list)));
    }

    @Test
    public void aWrongPhoneIsRefusedBeforeAnythingIsSent() {
        addOrder("88", 2, 0);
        ApplyAfterSale apply = openApply("88");
        pick(apply, R.id.rl_type, 1);
        pick(apply, R.id.rl_tuihuoType, 1);
        ((EditText) apply.findViewById(R.id.et_content)).setText("不想要了");
        ((EditText) apply.findViewById(R.id.et_phone)).setText("12345678901");
        tap(apply.findViewById(R.id.mBtnApply));
        settle();
        // The phone 12345678901 is refused before any request is sent, so the after-sales array
        // keeps only its one seeded entry.
        assertEquals("请输入正确的手机号", toast());
        assertEquals(1, ShopServer.data().getJSONArray("afterSales").size());
        // The screen stays open so the phone can be corrected.
        assertFalse(apply.isFinishing());
    }

    /** From my orders' "to receive" tab, the product's after-sale button. */
    private static ApplyAfterSale openApply(String opId) {
        MyOrder orders = fromMe(R.id.ll_shouhuo, MyOrder.class);
        ListView list = list(orders);
        // Row 1 is the action row of the first listed product, because each product takes a row
        // pair. The order added last is listed first, as MyOrderTest's paging test shows.
        row(list, 1).findViewById(R.id.tv_orderApplyShouhou).performClick();
        return shown(orders, ApplyAfterSale.class);
    }

    /** Opens the picker of a field, taps a row of its wheel and confirms. */
    private static void pick(Activity screen, int field, int position) {
        tap(screen.findViewById(field));
        // The picker is a popup window, so its content comes from the application shadow's latest
        // popup and not from the activity's views.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView wheel = (ListView) popup.findViewById(R.id.wheelview);
        // The adapter builds the row view for the position, so the click works without the wheel
        // being laid out.
        wheel.performItemClick(wheel.getAdapter().getView(position, null, wheel), position, position);
        // The sure button confirms the choice, and the field then shows it, which the
        // tv_shouhuoType check relies on.
        popup.findViewById(R.id.mBtnSure).performClick();
    }

    /** Taps the add-picture cell, chooses the camera and hands back the photo it took. */
    private static void takePhoto(Activity screen) {
        RecyclerView pictures = (RecyclerView) screen.findViewById(R.id.recyclerView);
        // While no photo exists, cell 0 of the picture grid is the add-picture cell.
        tap(pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addPicClick));
        // The camera option of the chooser dialog is found by its text 拍照.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照").performClick();
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Storage is marked mounted before the camera result is delivered, so the result is
        // handled with storage available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The photo comes back as a bitmap under the "data" extra, the form a capture result takes
        // when no output file is given.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, photo);
    }
}
