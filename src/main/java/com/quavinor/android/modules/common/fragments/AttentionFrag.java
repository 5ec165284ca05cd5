/*
 * Shows a tabbed page whose tab titles come from the guanzhu_tab_title string array. A
 * FragmentPagerAdapter gets its pages from FragmentFactory.newGuanzhuInstance, and the indicator
 * is linked to the pager with tab 0 selected. When this fragment is destroyed it empties
 * FragmentFactory.guanzhuFragments, so the next AttentionFrag builds fresh pages.
 */
package com.quavinor.android.modules.common.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.quavinor.android.R;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.app.BaseFragmentV4;
import com.quavinor.myframework.view.ViewPagerIndicator;

import java.util.Arrays;
import java.util.List;

/**
 *  关注
 */
public class AttentionFrag extends BaseFragmentV4{

    @Bind(R.id.id_indicator)
    ViewPagerIndicator mIndicator;

    @Bind(R.id.id_vp)
    ViewPager mViewPager;

    private List<String> mTitles;
    private FragmentPagerAdapter mAdapter;

    private int lastX;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_attention_layout;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        // mTitles is set first because the adapter's getCount reads it. The pager then gets its
        // adapter before setViewPager hands the pager to the indicator.
        mTitles = Arrays.asList(UIUtiles.getStringArray(R.array.guanzhu_tab_title));
        initData();
        mIndicator.setTabItemTitles(mTitles);
        mViewPager.setAdapter(mAdapter);
        mIndicator.setViewPager(mViewPager, 0);
    }

    private void initData(){
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // host activity.
        mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public Fragment getItem(int position) {
                // The cached fragment is returned for a position while no other screen holds it.
                return FragmentFactory.newGuanzhuInstance(position);
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FragmentFactory.guanzhuFragments.clear();
    }
}
