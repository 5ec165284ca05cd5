package com.quavinor.android.common;

import android.support.v4.app.FragmentActivity;

/**
 * Plain base for screens that set their own content view in onCreate.
 */
public class BaseCompatActivity extends FragmentActivity {
}
