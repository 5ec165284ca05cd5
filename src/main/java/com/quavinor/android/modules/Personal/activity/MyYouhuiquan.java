/*
 * Shows the youhuiquan tabs in a ViewPager with one FragmentFactory page per title in the
 * youhuijuan_tab_title array. A ViewPagerIndicator shows those titles and follows the pager,
 * starting at tab 0. A rule link opens a web page at RequestUtils.YOUHUIQUAN_PROTOCOL_URL. When
 * the screen is destroyed, the factory's shared fragment collection is cleared.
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

public class MyYouhuiquan extends TitleBarActivity {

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

		setTitle(StringUtil.getString(R.string.myYouhuiquan));

		// mTitles must be filled before setAdapter, because the adapter's getCount reads its size,
		// and the indicator needs its titles before setViewPager.
		mTitles = Arrays.asList(UIUtiles.getStringArray(R.array.youhuijuan_tab_title));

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
				return FragmentFactory.newYouhuiquanInstance(position);
			}
		};
	}

    @OnClick(R.id.tv_rule)
    public void rule(View view) {

        BaseWebViewActivity.start(this, UIUtiles.getString(R.string.rebate_use_rule),
                RequestUtils.YOUHUIQUAN_PROTOCOL_URL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the factory's shared youhuiquanFragments here keeps its contents from outliving
        // this activity.
        FragmentFactory.youhuiquanFragments.clear();
    }
}
