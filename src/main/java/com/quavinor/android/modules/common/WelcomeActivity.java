/*
 * Shows a swipeable ViewPager of four fixed images, handing the optional "from" extra to
 * WelcomeAdapter along with them.
 */
package com.quavinor.android.modules.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.quavinor.android.R;

public class WelcomeActivity extends TitleBarActivity {

    private WelcomeAdapter adapter;
    private ViewPager mPager;
    private int[] ids = new int[]{R.mipmap.img_yd01, R.mipmap.bg02, R.mipmap.bg03, R.mipmap.bg04};

    /**
     * Stays an empty string when the intent has no "from" extra, so the adapter never receives
     * null from here.
     */
    private String from = "";

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent.getStringExtra("from") != null) {
            from = intent.getStringExtra("from");
        }
    }

    /**
     * activity_welcome must contain a ViewPager with id pager, since the result is cast and used
     * without a check.
     */
    private void initData() {
        mPager = (ViewPager) findViewById(R.id.pager);
        adapter = new WelcomeAdapter(this, ids, from);
        mPager.setAdapter(adapter);
    }
}
