/*
 * Tests the address list under personal info against the server's "addresses" array.
 * addressManager logs user 1 in and walks from the me tab through settings and personal info to
 * AddressManager. pickCity collects the picker dialog's NumberPickers depth-first and sets three
 * of them in order, calling each change listener itself because NumberPicker.setValue does not
 * fire it. fill and pickCity are package-visible so other tests can use them. Each save returns to
 * the manager through ConfirmOrderTest.returnResult, and settle then lets the list reload.
 */
package com.quavinor.android.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.quavinor.android.R;
import com.quavinor.android.modules.Address.activity.AddressEditSave;
import com.quavinor.android.modules.Address.activity.AddressManager;
import com.quavinor.android.modules.Personal.activity.PersonInfo;
import com.quavinor.android.modules.Personal.activity.Setting;
import com.quavinor.android.modules.common.MainActivity;
import com.quavinor.server.ShopServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The address list of the personal info screen: adding with the city picker, editing, deleting.
 */
public class AddressTest extends CartTestCase {

    @Test
    public void addWithCityPicker() {
        AddressManager manager = addressManager();
        manager.findViewById(R.id.mEv_inster).performClick();
        AddressEditSave edit = next(manager, AddressEditSave.class);
        setText(edit, R.id.address_name, "小红");
        setText(edit, R.id.address_phone, "13800000009");
        setText(edit, R.id.address_detail, "科技园 8 号");
        // Wheel positions 3, 1, 1 give the Guangdong/Shenzhen/Nanshan label and postal code
        // 518051.
        pickCity(edit, 3, 1, 1);
        assertEquals("广东省深圳市南山区", text(edit, R.id.address_city));
        assertEquals("518051", text(edit, R.id.address_code));
        edit.findViewById(R.id.mBtnSave).performClick();
        settle();
        assertTrue(edit.isFinishing());
        // Hands the editor's result to the manager, as returning from it would, so the manager
        // reloads.
        ConfirmOrderTest.returnResult(manager, edit);
        settle();

        // The new address is second on the server. Saved as default, it gets isDefault "y", the
        // first drops to "n", and the list shows the default first.
        JSONObject added = addresses().getJSONObject(1);
        assertEquals("440305", added.getString("zoneId"));
        assertEquals("y", added.getString("isDefault"));
        assertEquals("n", addresses().getJSONObject(0).getString("isDefault"));
        assertEquals("广东省深圳市南山区科技园 8 号", text(row(list(manager), 0), R.id.tv_storeAddress));
        assertEquals("浙江省杭州市西湖区文三路 100 号", text(row(list(manager), 1), R.id.tv_storeAddress));
    }

    @Test
    public void editAndDelete() {
        AddressManager manager = addressManager();
        // Only the name is changed, so the stored zoneId stays 330106 for the city shown.
        row(list(manager), 0).findViewById(R.id.iv_edit).performClick();
        AddressEditSave edit = next(manager, AddressEditSave.class);
        assertEquals("浙江省杭州市西湖区", text(edit, R.id.address_city));
        setText(edit, R.id.address_name, "小明家");
        edit.findViewById(R.id.mBtnSave).performClick();
        settle();
        ConfirmOrderTest.returnResult(manager, edit);
        settle();
        assertEquals("小明家", addresses().getJSONObject(0).getString("name"));
        assertEquals("330106", addresses().getJSONObject(0).getString("zoneId"));
        assertEquals("小明家", text(row(list(manager), 0), R.id.tv_storeName));

        row(list(manager), 0).findViewById(R.id.iv_delete).performClick();
        // Deleting asks for confirmation. With the only address gone, the list shows its empty
        // notice.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnRight).performClick();
        settle();
        assertEquals(0, addresses().size());
        assertEquals("您还没有收货地址噢！", text(manager, R.id.no_data_indic));
    }

    /** The form names the first empty field, and a phone number must look like one. */
    @Test
    public void formChecks() {
        AddressManager manager = addressManager();
        manager.findViewById(R.id.mEv_inster).performClick();
        AddressEditSave edit = next(manager, AddressEditSave.class);
        // An empty form is refused with a toast that names the first field by its hint.
        edit.findViewById(R.id.mBtnSave).performClick();
        assertEquals("请输入" + ((EditText) edit.findViewById(R.id.address_name)).getHint(), toast());
        // "12345" fills every field but fails the phone check, so nothing is added and no result
        // is set.
        fill(edit, "小红", "12345", "湖滨路 1 号");
        edit.findViewById(R.id.mBtnSave).performClick();
        settle();
        assertEquals("请输入正确的电话号码", toast());
        assertEquals(1, addresses().size());
        assertNull(shadowOf(edit).getResultIntent());
    }

    /** Fills the address form, with 浙江省杭州市西湖区 from the city picker. */
    static void fill(AddressEditSave edit, String name, String phone, String detail) {
        setText(edit, R.id.address_name, name);
        setText(edit, R.id.address_phone, phone);
        setText(edit, R.id.address_detail, detail);
        // Positions 2, 0, 1 select the Zhejiang/Hangzhou/Xihu entry.
        pickCity(edit, 2, 0, 1);
    }

    /** Turns the city picker's three wheels to these positions, as a user does, and confirms. */
    static void pickCity(AddressEditSave edit, int... positions) {
        edit.findViewById(R.id.address_city).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(picker.getWindow().getDecorView(), wheels);
        // The first three pickers found are turned, in layout order.
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = wheels.get(i);
            // The old value goes to the listener so that it sees a real change from old to new.
            int old = wheel.getValue();
            wheel.setValue(positions[i]);
            NumberPicker.OnValueChangeListener listener = shadowOf(wheel).getOnValueChangeListener();
            if (listener != null) {
                listener.onValueChange(wheel, old, positions[i]);
            }
        }
        // The confirm button is found by its text.
        find(picker.getWindow().getDecorView(), "确定").performClick();
    }

    /**
     * Walks the view tree depth-first, so wheels are collected in layout order.
     */
    private static void collectWheels(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    private static void setText(AddressEditSave edit, int id, String text) {
        ((EditText) edit.findViewById(id)).setText(text);
    }

    /** Logs user 1 in and goes from the me tab through the settings and personal info to the addresses. */
    private static AddressManager addressManager() {
        login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.rb_04).performClick();
        // The settle after the tab click lets its content attach before iv_setting is looked up.
        settle();
        main.findViewById(R.id.iv_setting).performClick();
        Setting setting = next(main, Setting.class);
        setting.findViewById(R.id.ll_info).performClick();
        PersonInfo info = next(setting, PersonInfo.class);
        info.findViewById(R.id.rl_storeInfo).performClick();
        AddressManager manager = next(info, AddressManager.class);
        // This settle lets the address list load before rows are read.
        settle();
        return manager;
    }

    private static ListView list(AddressManager manager) {
        // Rows live in the inner ListView of the pull-to-refresh wrapper.
        return ((MyPullToRefreshListView) manager.findViewById(R.id.mFop_ll)).getRefreshableView();
    }

    private static JSONArray addresses() {
        return ShopServer.data().getJSONArray("addresses");
    }
}
