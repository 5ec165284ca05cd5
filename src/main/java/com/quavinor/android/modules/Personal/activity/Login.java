/*
 * Shows the activity_login layout, set directly with setContentView, with no behaviour attached
 * here.
 */
package com.quavinor.android.modules.Personal.activity;

import android.os.Bundle;

import com.quavinor.android.R;
import com.quavinor.android.common.BaseCompatActivity;

public class Login extends BaseCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }
}
