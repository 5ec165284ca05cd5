/*
 * Shows the shopping cart for a logged-in user and otherwise opens the login screen. It checks the
 * application-wide login response once during setup. When there is a login, it puts a cart
 * fragment into the shared container layout under the tag "cart".
 */
package com.quavinor.android.modules.MaDian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.common.LoginActivity;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.modules.common.fragments.CartFrag;

/**
 * 卡卡空间，购物车
 */

public class CartActivity extends TitleBarActivity {

   private BaseApplication application;

   private FragmentManager manager;
   /**
    * Overwritten each time startFragment runs, because a FragmentTransaction can be committed only
    * once.
    */
   private FragmentTransaction transaction;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_fragment;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {

         application = BaseApplication.getInstance();

         manager = getSupportFragmentManager();

        if (application.getLoginResponse() == null) {  // 判断是否登录过,没有登录过，则跳转到登录界面
            LoginActivity.start(this,3);
        } else {    // 已登录
            // Reuses a fragment already registered under the "cart" tag, such as one the fragment
            // manager restored, so replace does not build a second cart from scratch.
            CartFrag cartFrag = (CartFrag) manager.findFragmentByTag("cart");
            if (cartFrag == null) {
                cartFrag = new CartFrag();
            }
            startFragment(cartFrag, "cart");
        }

    }

    private void startFragment(Fragment fragment, String flag) {
        transaction = manager.beginTransaction();
        transaction.replace(R.id.fl_container, fragment, flag);
        // Unlike commit(), this does not throw when the activity state has already been saved.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 卡卡空间
     */
    public static void start(Context context, Class formClazz) {
        Intent intent = new Intent(context,CartActivity.class);
        // A Class is Serializable, so the caller's class travels as a serializable extra.
        intent.putExtra("formClazz",formClazz);
        context.startActivity(intent);
    }

}
