/*
 * Hosts the main screen: a bottom bar of four radio tabs and a scan icon, where each click puts a
 * tagged fragment into the content container, reusing the instance the fragment manager already
 * holds. A requested start page arrives in the "page" extra and is replayed through the same click
 * path by tabRelated. Integer EventBus events switch tabs from elsewhere. The activity also starts
 * the Bluetooth service on start, broadcasts a stop action on stop, and exits only on a second
 * back press within two seconds.
 */
package com.quavinor.android.modules.common;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.Bluetooth.BluetoothService;
import com.quavinor.android.modules.common.fragments.AttentionFrag;
import com.quavinor.android.modules.common.fragments.CaptureFrag;
import com.quavinor.android.modules.common.fragments.CartFrag;
import com.quavinor.android.modules.common.fragments.JingxuanFrag;
import com.quavinor.android.modules.common.fragments.MeFrag;
import com.quavinor.myframework.app.ActivityManager;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.view.MyToast;
import com.umeng.socialize.UMShareAPI;

import de.greenrobot.event.EventBus;

public class MainActivity extends TitleBarActivity {

    @Bind(R.id.rb_01)
    RadioButton rb1;
    @Bind(R.id.rb_02)
    RadioButton rb2;
    @Bind(R.id.iv_saomiao)
    ImageView ivSaomiao;
    @Bind(R.id.rb_03)
    RadioButton rb3;
    @Bind(R.id.rb_04)
    RadioButton rb4;

    @Bind(R.id.rg_nav)
    RadioGroup mTabGroup;

    private FragmentManager manager;
    private FragmentTransaction transaction;
    private BaseApplication app;

    /**
     * Index of the current tab, 0 to 4 in bar order with 2 for the scan icon; tabRelated and
     * changeSelected use the same numbering.
     */
    private int selectedPage = 0;
    /**
     * Request code given to LoginActivity by the second tab and checked in onActivityResult.
     */
    private final static int OPEN_BULETOOTH = 1;

    /**
     * Time in milliseconds of the last unconfirmed back press; it starts at 0, so the first press
     * always shows the hint.
     */
    private long back_press;

    /**
     * getDefaultAdapter returns null on a device without Bluetooth, which afterInject checks
     * before use.
     */
    private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy; onEvent receives posts only while the activity is
        // registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        app = BaseApplication.getInstance();
        // manager and app must be set before the click below, because onClickListener reads both.
        manager = getSupportFragmentManager();
        // The rb1.performClick() below sets selectedPage back to 0, so the requested page is kept here.
        int page = getIntent().getIntExtra("page", 0);
        rb1.setOnClickListener(onClickListener);
        rb2.setOnClickListener(onClickListener);
        ivSaomiao.setOnClickListener(onClickListener);
        rb3.setOnClickListener(onClickListener);
        rb4.setOnClickListener(onClickListener);
        // The first tab is always shown first, even when another page is requested.
        rb1.performClick();
        // Example: a "page" extra of 3 sets selectedPage to 3 and tabRelated clicks rb3, which
        // shows the cart or opens login when logged out.
        if (page != 0) {
            selectedPage = page;
            tabRelated();
        }
        // Discovery starts only if the adapter exists and is already on; nothing here asks the
        // user to enable it.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.startDiscovery();
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rb_01:
                    // Looking up by tag lets a tab reuse its earlier fragment instance instead of
                    // creating a new one.
                    JingxuanFrag jingxuanFrag = (JingxuanFrag) manager.findFragmentByTag("index");
                    if (jingxuanFrag == null) {
                        jingxuanFrag = new JingxuanFrag();
                    }
                    startFragment(jingxuanFrag, "index");
                    // The assignment both records the tab and passes it, so selectedPage and the
                    // bar's selected state always change together.
                    changeSelected(selectedPage = 0);
                    break;
                case R.id.rb_02:
                    // Without a login response the tab does not switch: login starts with request
                    // code 1 and selectedPage keeps its old value.
                    if (app.getLoginResponse() == null) {
                        LoginActivity.start(MainActivity.this, OPEN_BULETOOTH);
                        break;
                    }
                    AttentionFrag attentionFrag = (AttentionFrag) manager.findFragmentByTag("madian");
                    if (attentionFrag == null) {
                        attentionFrag = new AttentionFrag();
                    }
                    startFragment(attentionFrag, "madian");
                    changeSelected(selectedPage = 1);
                    break;
                case R.id.iv_saomiao:
                    CaptureFrag captureFrag = (CaptureFrag) manager.findFragmentByTag("capture");
                    if (captureFrag == null) {
                        captureFrag = new CaptureFrag();
                    }
                    startFragment(captureFrag, "capture");
                    changeSelected(selectedPage = 2);
                    break;
                case R.id.rb_03:
                    if (app.getLoginResponse() == null) {
                        // When logged out, login starts with request code 3, which
                        // onActivityResult forwards to UMShareAPI.
                        LoginActivity.start(MainActivity.this, 3);
                        break;
                    }
                    CartFrag cartFrag = (CartFrag) manager.findFragmentByTag("cart");
                    if (cartFrag == null) {
                        cartFrag = new CartFrag();
                    }
                    startFragment(cartFrag, "cart");
                    changeSelected(selectedPage = 3);
                    break;
                case R.id.rb_04:
                    MeFrag meFrag = (MeFrag) manager.findFragmentByTag("me");
                    if (meFrag == null) {
                        meFrag = new MeFrag();
                    }
                    startFragment(meFrag, "me");
                    changeSelected(selectedPage = 4);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onStart() {
        // Runs before super.onStart on every start, so returning to the activity starts the
        // service again.
        Intent startService = new Intent(this, BluetoothService.class);
        startService(startService);
        super.onStart();
    }

    @Override
    protected void onStop() {
        // A plain broadcast with action "ACTION_STOP_SERVICE"; its receivers decide what it stops.
        Intent startService = new Intent("ACTION_STOP_SERVICE");
        sendBroadcast(startService);
        super.onStop();
    }

    /**
     * EventBus delivers every posted event here, but only Integer events act. x is passed to check
     * as an id and to getChildAt as an index, so it must be a child index within mTabGroup.
     */
    public void onEvent(Object event) {
        if (event instanceof Integer) {
            int x = (int) event;
            mTabGroup.check(x);
            mTabGroup.getChildAt(x).performClick();
        }
    }

    /**
     * Replays a click on the tab for selectedPage, so the same login checks and fragment switching
     * run. Values outside 0 to 4 do nothing.
     */
    private void tabRelated() {
        switch (selectedPage) {
            case 0:
                rb1.performClick();
                break;
            case 1:
                rb2.performClick();
                break;
            case 2:
                ivSaomiao.performClick();
                break;
            case 3:
                rb3.performClick();
                break;
            case 4:
                rb4.performClick();
                break;
        }
    }

    /**
     * Leaves only the radio button for position selected. Position 2, the scan icon, has no radio
     * button, so all four are also unchecked. Other values change nothing.
     */
    private void changeSelected(int position) {
        if (position == 0) {
            rb1.setSelected(true);
            rb2.setSelected(false);
            rb3.setSelected(false);
            rb4.setSelected(false);
        } else if (position == 1) {
            rb1.setSelected(false);
            rb2.setSelected(true);
            rb3.setSelected(false);
            rb4.setSelected(false);
        } else if (position == 2) {
            rb1.setChecked(false);
            rb2.setChecked(false);
            rb3.setChecked(false);
            rb4.setChecked(false);
            rb1.setSelected(false);
            rb2.setSelected(false);
            rb3.setSelected(false);
            rb4.setSelected(false);
        } else if (position == 3) {
            rb1.setSelected(false);
            rb2.setSelected(false);
            rb3.setSelected(true);
            rb4.setSelected(false);
        } else if (position == 4) {
            rb1.setSelected(false);
            rb2.setSelected(false);
            rb3.setSelected(false);
            rb4.setSelected(true);
        }
    }

    /**
     * replace swaps whatever is in fl_container for this fragment under flag. A back stack entry
     * is added only when the manager has no fragment with that tag yet, so each tab pushes one
     * entry the first time it is shown. commitAllowingStateLoss commits even after state is saved,
     * and that change can be lost if the activity is recreated.
     */
    private void startFragment(Fragment fragment, String flag) {
        transaction = manager.beginTransaction();
        transaction.replace(R.id.fl_container, fragment, flag);
        if (manager.findFragmentByTag(flag) == null) {
            transaction.addToBackStack(flag);
        }
        transaction.commitAllowingStateLoss();
    }

    //再按一次退出应用
    @Override
    public void onBackPressed() {//确定退出
        // Example: a press at 10000 ms stores back_press. A second press at 11500 gives 12000 >
        // 11500 and exits. One at 12500 shows the hint again and restarts the window.
        if (back_press + 2000 > System.currentTimeMillis()) {
            finish();
            ActivityManager.finishAll();
        } else {
            MyToast.showBottom(StringUtil.getString(R.string.double_click_exit));
            back_press = System.currentTimeMillis();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 shows a toast for an OK or cancelled result; any other code is passed to
        // UMShareAPI.
        if (requestCode == OPEN_BULETOOTH) {
            if (resultCode == Activity.RESULT_OK) {
                MyToast.showBottom("蓝牙已经开启");
            } else if (resultCode == Activity.RESULT_CANCELED) {
                MyToast.showBottom("不允许蓝牙开启");
            }
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * These are instance methods, so a MainActivity reference is needed to call them; this form
     * opens the first tab.
     */
    public void start(Context context) {
        start(context, 0);
    }

    public void start(Context context, int selectedPage) {
        Intent intent = new Intent(context, MainActivity.class);
        // afterInject reads this back as the "page" extra, where 0 means the first tab.
        intent.putExtra("page", selectedPage);
        context.startActivity(intent);
    }



}
