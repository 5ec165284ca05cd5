/*
 * Shows a store's feature categories as sliding tabs over a ViewPager and fetches products when
 * the user picks a tab. onBindData builds the tab titles from the bound feature list and restores
 * the remembered index. The page listener compares each selection against that index, cancels this
 * holder's pending requests and asks RequestUtils for the chosen feature's products, delivering
 * them to the listener passed in. The holder is also the LoadingView handed to that request,
 * showing and dismissing a progress dialog.
 */
package com.quavinor.android.modules.MaDian.holder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.modules.MaDian.adapter.TabAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.StoreResponse;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.view.SlidingTabLayout;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.ProgressDialog;
import com.quavinor.myframework.widget.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TabViewHolder extends RecyclerViewHolder<List<StoreResponse.DataEntity.FeaturesEntity>> implements LoadingView{

    @Bind(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Index of the selected tab; kept across binds so a rebuilt strip returns to the same tab, and
     * read by onPageSelected to skip reselection.
     */
    private int index;
    private Context context;
    private String storeId;
    /**
     * Request type sent with each feature request; onPageSelected overwrites it with "02" before
     * every request.
     */
    private String type;
    private Response.Listener<BaseResponse> listener;
    private List<StoreResponse.DataEntity.FeaturesEntity> data;
    private boolean isFirst = true;
    private OnPageChangeListener mChangeListener;

    public TabViewHolder(View itemView, Context context,String storeId,String type,Response.Listener<BaseResponse> listener) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.context = context;
        this.storeId = storeId;
        this.type = type;
        this.listener = listener;
        slidingTabs.setCustomTabColorizer(tabColorizer);
        slidingTabs.setOnPageChangeListener(onPageChangeListener);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        // Adds a fixed 12dp gap above the tab block; assumes margin-capable params.
        params.topMargin = UIUtil.Dp2Px(12);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void onBindData(List<StoreResponse.DataEntity.FeaturesEntity> obj) {
        data = obj;
        List<String> mTitles = new ArrayList<>();
        // Titles follow list order, so tab i maps to obj.get(i) when onPageSelected looks up the
        // feature id.
        for (int i = 0 ; i < obj.size(); i++){
            StoreResponse.DataEntity.FeaturesEntity entity = obj.get(i);
            mTitles.add(entity.getName());
        }
        TabAdapter tabAdapter = new TabAdapter(context, mTitles);
        viewPager.setAdapter(tabAdapter);
        slidingTabs.setViewPager(viewPager);
        // Clamps a stale index: with a saved index 3 and only 2 features, the strip starts at tab
        // 0.
        if(index >= mTitles.size()){
            index = 0;
        }
        // Because index already equals this selection, any selection callback for it fails the
        // guard in onPageSelected and sends no request.
        slidingTabs.setCurrentItem(index);
    }

    private ProgressDialog dialog;
    @Override
    public void showLoadingView() {
        dialog =    ProgressDialog.show(context,"正在加载主题...", true);
    }

    @Override
    public void hideLoadingView() {
        // Requires a prior showLoadingView; the field is nulled so the next show creates a new
        // dialog.
        dialog.dismiss();
        dialog = null;
    }

    @Override
    public void errorLoadingView() {

    }

    SlidingTabLayout.TabColorizer tabColorizer = new SlidingTabLayout.TabColorizer() {
        @Override
        public int getIndicatorColor(int position) {
            return UIUtiles.getColor(R.color.nav_red);
        }
    };

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            //选中时，请求数据
            type = "02";
            // Only a change of tab triggers work; data must already be bound. cancelAll by this
            // holder's tag drops the previous tab's pending request before the new one is sent.
            if(index != position){
                RequestManager.cancelAll(TabViewHolder.this);
                RequestUtils.featureProducts(storeId,data.get(position).getId(),type,listener,TabViewHolder.this);
                if(mChangeListener != null){
                    mChangeListener.onPageSelected(position);
                }
                // Recorded after the request so selecting the same tab again is ignored.
                index = position;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public OnPageChangeListener getPageChangeListener() {
        return mChangeListener;
    }

    public void setPageChangeListener(OnPageChangeListener mChangeListener) {
        this.mChangeListener = mChangeListener;
    }

    /**
     * Lets outside code follow tab changes; it is called only when the selected tab actually
     * changes.
     */
    public interface OnPageChangeListener{
        public void onPageSelected(int position);
    }
}
