/*
 * Shows a titled pager screen whose tab titles come from a string array and whose pages come from
 * FragmentFactory. Pages that are VpDownloadFragment also receive the FileInfo passed in the
 * launching Intent. afterInject reads that extra, builds the adapter through initDatas, then
 * attaches the adapter to the pager and the pager to the indicator. onDestroy empties the
 * factory's shared fragment collection.
 */
package com.quavinor.android.modules.Download.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.quavinor.android.R;
import com.quavinor.android.modules.Download.fragment.VpDownloadFragment;
import com.quavinor.android.modules.bean.FileInfo;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.modules.common.fragments.FragmentFactory;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.view.ViewPagerIndicator;

import java.util.Arrays;
import java.util.List;

/**
 * 视频管理
 */
public class VideoManager extends TitleBarActivity {

    @Bind(R.id.id_indicator)
    ViewPagerIndicator mIndicator;
    @Bind(R.id.id_vp)
    ViewPager mViewPager;
    @Bind(R.id.tv_rule)
    TextView tvRule;
    private FragmentPagerAdapter mAdapter;
    private List<String> mTitles;
    private FileInfo fileInfo;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_hongbao;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        setTitle(UIUtiles.getString(R.string.video));
        tvRule.setVisibility(View.GONE);
        mTitles = Arrays.asList(UIUtiles.getStringArray(R.array.download_manager));
        // When the screen is launched through the no-argument start, the extra is absent and
        // fileInfo stays null, so pages receive a null "fileInfo" argument.
        fileInfo = (FileInfo) getIntent().getSerializableExtra("fileInfo");
        // This must run before setAdapter below, because mAdapter is null until initDatas assigns
        // it.
        initDatas();

        mIndicator.setTabItemTitles(mTitles);
        mViewPager.setAdapter(mAdapter);
        mIndicator.setViewPager(mViewPager, 0);
    }

    private void initDatas() {
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // The page count follows the number of titles, so the string array decides how
                // many tabs exist.
                return mTitles.size();
            }

            @Override
            public Fragment getItem(int position) {
                Fragment fragment = FragmentFactory.newVideoManagerInstance(position);
                // Only fragments of this type get the bundle; any other fragment from the factory
                // is returned without arguments.
                if (fragment instanceof VpDownloadFragment) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("fileInfo", fileInfo);
                    fragment.setArguments(bundle);
                }
                return fragment;
            }

        };
    }

    public static void start(Context context, FileInfo fileInfo) {
        Intent intent = new Intent(context, VideoManager.class);
        intent.putExtra("fileInfo", fileInfo);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, VideoManager.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the static videoManagerFragments collection, which belongs to FragmentFactory
        // and outlives this activity.
        FragmentFactory.videoManagerFragments.clear();
    }
}
