/*
 * Shows a screen explaining why a live broadcast can't be watched, picking its title and
 * description from an integer flag in the launching intent. start packs the flag and the start and
 * end times into extras, and afterInject reads them back after the views are bound. For the ended
 * and not-started cases, afterInject formats the times into the description. The screen slides up
 * on start, and both the close button and Back go through finishActivity, so the push-up-out exit
 * animation runs for either.
 */
package com.quavinor.android.modules.Boba.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.quavinor.android.R;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.myframework.utils.TimeUtil;

public class NoLiveActivity extends TitleBarActivity {
    /**
     * Values for the "flag" extra; any other value leaves the title and description as the layout
     * defines them.
     */
    private final static int LIVE_END = 1;
    private final static int LIVE_START = 2;
    private final static int LIVE_CLOSE = 3;

    @Bind(R.id.ivClose)
    ImageView ivClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.iv_top_left)
    ImageView ivTopLeft;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_nolive;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing flag falls back to LIVE_END and missing times to 0, so an intent without
            // extras still shows the ended message.
            int flag = intent.getIntExtra("flag", LIVE_END);
            long startTime = intent.getLongExtra("startTime", 0);
            long endTime = intent.getLongExtra("endTime", 0);
            if (flag == LIVE_END) {
                tvTitle.setText("本次直播已结束");
                tvDesc.setText("直播时间：" + TimeUtil.parseToLiveTime(startTime, endTime));
            } else if (flag == LIVE_START) {
                tvTitle.setText("直播尚未开始");
                tvDesc.setText("直播时间：" + TimeUtil.parseToLiveTime(startTime, endTime));
            }else if (flag == LIVE_CLOSE){
                tvTitle.setText("该直播被引进到了外太空，\r\n请选择其他直播观看");
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sets the enter animation for this screen with 0 for the exit animation, so the screen
        // underneath gets no animation of its own.
        overridePendingTransition(R.anim.push_up_in, 0);
    }

    private void finishActivity() {
        finish();
        // Called right after finish so this exit uses the slide-out animation instead of the
        // default one.
        overridePendingTransition(0, R.anim.push_up_out);
    }

    @OnClick(R.id.ivClose)
    public void close(View view) {
        finishActivity();
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    /**
     * The extra keys written here must match the ones afterInject reads.
     */
    public static void start(Context activity, int flag, long startTime, long endTime) {
        Intent intent = new Intent(activity, NoLiveActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        activity.startActivity(intent);
    }
}
