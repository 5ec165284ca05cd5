/*
 * Checks that a bought service's code reaches the QR code screen from the me tab's orders, and
 * that the image there decodes back to the code. The first test walks through the orders, the
 * order's products and the code button, then reads the screen's extra, its code text and its image
 * through ZXing. The second starts the QR screen with an unknown code and reads the server's
 * message.
 */
package com.quavinor.android.me;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quavinor.android.R;
import com.quavinor.android.modules.Personal.activity.CreateQRCode;
import com.quavinor.android.modules.Personal.activity.MyOrder;
import com.quavinor.android.modules.Personal.activity.OrderItemList;
import com.quavinor.server.ShopServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The QR code of a service bought, from the me tab's orders: the code the server hands out, drawn with ZXing. */
public class QrCodeTest extends MeTestCase {

    private static ListView list(android.app.Activity screen) {
        // The wildcard leaves the type of the refreshable view open, hence the cast to ListView.
        return (ListView) ((PullToRefreshBase<?>) screen.findViewById(R.id.mFop_ll)).getRefreshableView();
    }

    private static String decode(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The array holds one int per pixel, so a 300 by 300 image needs 90000.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // A stride equal to the bitmap's width packs the rows one after another, the layout
        // RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // The binarizer turns luminance into black and white for the reader; decode throws when no
        // QR code is found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void serviceOrderShowsItsCodeAsQrCode() throws Exception {
        MyOrder orders = open(meTab("13800000001", "123456"), R.id.item_order, MyOrder.class);
        ListView list = list(orders);
        // A one-element array lets the polling lambda hand the found row out.
        View[] order = new View[1];
        waitFor(() -> {
            idleFor(20);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView store = list.getChildAt(i).findViewById(R.id.tv_store);
                // Only laid-out children are searched, so polling goes on until the order's row is
                // on screen; a later match replaces an earlier one.
                order[0] = store != null && store.getText().toString().contains("Q202404250001") ? list.getChildAt(i) : order[0];
            }
            return order[0] != null;
        });
        // The position comes from the list itself, so headers are accounted for.
        list.performItemClick(order[0], list.getPositionForView(order[0]), 0);
        OrderItemList items = shown(orders, OrderItemList.class);
        ListView rows = list(items);
        // Waits for all ten rows of the order's products.
        waitFor(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() == 10);
        // the action row of the tea class, a service that was handed its code
        tap(rows.getAdapter().getView(6 + rows.getHeaderViewsCount(), null, rows).findViewById(R.id.tv_orderCreateZxing));
        CreateQRCode qr = shown(items, CreateQRCode.class);
        // The screen receives the code as a server URL in its result extra.
        assertEquals(ShopServer.BASE + "c/QV8800123", qr.getIntent().getStringExtra("result"));
        TextView code = qr.findViewById(R.id.tv_code);
        // The code text appears only after the server answers.
        waitFor(() -> code.getText().length() > 0);
        assertEquals("辅助码： QV8800123", code.getText().toString());
        // The image decodes to the bare code, without the URL.
        assertEquals("QV8800123", decode(qr.findViewById(R.id.iv_code)));
    }

    @Test
    public void unknownCodeShowsTheServersMessage() {
        login("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateQRCode.class)
                .putExtra("result", ShopServer.BASE + "c/QV000");
        // The screen is not made visible, because only the toast and the views' states are read.
        CreateQRCode qr = Robolectric.buildActivity(CreateQRCode.class, intent).setup().get();
        waitFor(() -> "辅助码不存在".equals(toast()));
        // For an unknown code the image view stays visible and the code text stays empty.
        assertEquals(View.VISIBLE, qr.findViewById(R.id.iv_code).getVisibility());
        assertEquals("", ((TextView) qr.findViewById(R.id.tv_code)).getText().toString());
    }
}
