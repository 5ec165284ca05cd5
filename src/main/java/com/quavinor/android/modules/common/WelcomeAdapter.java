package com.quavinor.android.modules.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;

/**
 * Pages the welcome images in a ViewPager, one page per drawable id. Every page but the last is an
 * ImageView stretched to fill the page. The last page is the layout_welcome04 layout, whose button
 * ends the welcome flow.
 */
public class WelcomeAdapter extends PagerAdapter {

    private int[] ids;
    private Context mContext;
    private String from;

    public WelcomeAdapter(Context context, int[] mIns, String from) {
        this.ids = mIns;
        this.mContext = context;
        this.from = from;
    }

    @Override
    public int getCount() {
        return ids.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = new ImageView(mContext);
        ((ImageView)view).setImageResource(ids[position]);
        ((ImageView)view).setScaleType(ImageView.ScaleType.FIT_XY);

        // On the last page the ImageView built above is replaced by the inflated layout, so its
        // drawable is not shown.
        if(position == ids.length-1) {
            view = View.inflate(mContext, R.layout.layout_welcome04,null);
            //点击立即体验
            view.findViewById(R.id.btn_tiyan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When from is empty, the button opens MainActivity and clears the first-time
                    // flag that SplashActivity checks. Otherwise it only closes. mContext must be
                    // an Activity for the finish cast.
                    if(from.equals("")){
                        mContext.startActivity(new Intent(mContext, MainActivity.class));
                        BaseApplication.getInstance().saveFirstTime(false);
                    }
                    ((Activity)mContext).finish();
                }
            });
        }
        // The page view also serves as the key object, which isViewFromObject compares by identity
        // and destroyItem removes.
        container.addView(view);
        return view;
    }
}
