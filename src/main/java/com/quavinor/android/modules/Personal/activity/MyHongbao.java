/*
 * Shows coupon pages in a ViewPager with a tab indicator, one page per entry of the
 * hongbao_tab_title string array, each built by FragmentFactory.newCouponsInstance for its
 * position. A tap on tv_rule opens the usage rules in a web view, and onDestroy empties the
 * factory's shared couponsFragments collection.
 */
package com.quavinor.android.modules.Personal.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.quavinor.android.R;
import com.quavinor.android.modules.WebView.BaseWebViewActivity;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.modules.common.fragments.FragmentFactory;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.view.ViewPagerIndicator;

import java.util.Arrays;
import java.util.List;

/**
 * Describe:我的红包
 */
public class MyHongbao extends TitleBarActivity {
    @Bind(R.id.id_indicator)
    ViewPagerIndicator mIndicator;
    @Bind(R.id.id_vp)
    ViewPager mViewPager;

    private List<String> mTitles;
    private FragmentPagerAdapter mAdapter;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_hongbao;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        setTitle(StringUtil.getString(R.string.myHongbao));
        // mTitles must be loaded before the adapter is used, since getCount reads its size; the
        // pager gets the adapter before the indicator is attached at tab 0.
        mTitles = Arrays.asList(UIUtiles.getStringArray(R.array.hongbao_tab_title));
        initDatas();
        mIndicator.setTabItemTitles(mTitles);
        mViewPager.setAdapter(mAdapter);
        mIndicator.setViewPager(mViewPager, 0);
    }

    private void initDatas() {
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public Fragment getItem(int position) {
                return FragmentFactory.newCouponsInstance(position);
            }
        };
    }

    @OnClick(R.id.tv_rule)
    public void rule(View view) {
        BaseWebViewActivity.start(this, UIUtiles.getString(R.string.use_rule), RequestUtils.COUPON_PROTOCOL_URL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // couponsFragments is reached through the class, so it is shared state; clearing it here
        // keeps this screen's entries from carrying over to a later one.
        FragmentFactory.couponsFragments.clear();
    }
}
