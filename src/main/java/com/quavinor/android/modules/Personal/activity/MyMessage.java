/*
 * Shows a screen with the activity_my_msg layout under the title-bar base class; afterInject does
 * nothing, so no data loads.
 */
package com.quavinor.android.modules.Personal.activity;

import android.os.Bundle;

import com.quavinor.android.R;
import com.quavinor.android.modules.common.TitleBarActivity;

/**
 * 我的- 消息
 */
public class MyMessage extends TitleBarActivity {

    @Override
    protected void afterInject(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_msg;
    }
}
