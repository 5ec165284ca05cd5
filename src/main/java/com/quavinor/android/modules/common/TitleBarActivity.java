package com.quavinor.android.modules.common;

import com.quavinor.android.R;
import com.quavinor.android.modules.common.fragments.TitleBar;
import com.quavinor.myframework.app.BaseFragmentActivity;

/**
 * Gives activities that hold a TitleBar fragment in R.id.title_bar simple setters that forward to
 * it. Each setter resolves the bar through getTitleBar and caches it in titleBar. A setter does
 * nothing when no such fragment exists.
 */
public abstract class TitleBarActivity extends BaseFragmentActivity {

    /**
     * 标题栏
     */
    private TitleBar titleBar;

    public TitleBar getTitleBar() {
        // Returns the cached bar, or looks it up without caching it. The setters store the result,
        // so the first setter call fixes the cached instance.
        return titleBar == null ? ((TitleBar)getSupportFragmentManager().findFragmentById(R.id.title_bar)) : titleBar;
    }

    public void setTitle(String title) {
        titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    @Override
    public void setTitleColor(int color) {
        titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setTitleColor(color);
        }
    }

    public void setImageResource(int resourceId) {
        titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setImageResource(resourceId);
        }
    }

    public void setImageResource(boolean isShow) {
        titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setImageResource(isShow);
        }
    }

    public void setBackgroundTransparent() {
        titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setBackgroundTransparent();
        }
    }

    public void setBackgroundColor(int color) {
        titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setBackgroundColor(color);
        }
    }
}
