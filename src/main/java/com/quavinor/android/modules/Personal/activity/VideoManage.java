/*
 * Displays a fixed layout with no views bound and no data loaded; onCreate sets the same layout
 * resource that getLayoutRes reports to TitleBarActivity.
 */
package com.quavinor.android.modules.Personal.activity;

import android.os.Bundle;

import com.quavinor.android.R;
import com.quavinor.android.modules.common.TitleBarActivity;

public class VideoManage extends TitleBarActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_manage);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_video_manage;
    }
}
