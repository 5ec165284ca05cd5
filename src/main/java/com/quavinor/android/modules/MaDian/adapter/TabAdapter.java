package com.quavinor.android.modules.MaDian.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.quavinor.android.modules.bean.StoreResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a store's feature tabs for a SlidingTabLayout: one page per title. The pager only
 * carries the tabs (the screens show the chosen feature's products themselves), so each page is an
 * empty view.
 */
public class TabAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> titles;

    public TabAdapter(Context context, List<String> titles) {
        this.context = context;
        this.titles = titles;
    }

    /**
     * Titles from the features' names.
     */
    public TabAdapter(List<? extends StoreResponse.DataEntity.StoreInfoEntity.FeaturesEntity> features, Context context) {
        this.context = context;
        this.titles = new ArrayList<>();
        for (StoreResponse.DataEntity.StoreInfoEntity.FeaturesEntity feature : features) {
            titles.add(feature.getName());
        }
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = new View(context);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
