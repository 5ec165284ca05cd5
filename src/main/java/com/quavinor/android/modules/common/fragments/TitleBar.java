/*
 * Provides a reusable title bar fragment with a back icon and a title. A back tap goes to an
 * OnBackClickListener when one is set; otherwise it hides the soft keyboard and finishes the host
 * activity. The listener comes from setListener or, on attach, from a host activity that
 * implements the interface, and is cleared on detach.
 */
package com.quavinor.android.modules.common.fragments;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.quavinor.android.R;
import com.quavinor.myframework.app.BaseFragmentV4;
import com.quavinor.myframework.utils.UIUtil;

public class TitleBar extends BaseFragmentV4 {

    @Bind(R.id.title_bar_root)
    public View root;
    @Bind(R.id.title_bar_back)
    public ImageView mBack;
    @Bind(R.id.title_bar_title)
    public TextView mTitle;
    /**
     * Protected so subclasses can read or replace the back handler.
     */
    protected OnBackClickListener listener;

    @Override
    public int getLayoutRes() {
        return R.layout.layout_title_bar;
    }

    public void setListener(OnBackClickListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.title_bar_back)
    public void onBackPress(View view) {
        if (listener != null) {
            listener.onBackClick();
        } else {
            UIUtil.hideSoftKeyboard(getActivity());
            getActivity().finish();
        }
    }
    
    // 设置返回的图片
    public void setImageResource(int drawableId){
    	mBack.setImageResource(drawableId);
    }
    
    // 设置返回图标的显示问题
    public void setImageResource(boolean bool ){
    	// false uses GONE rather than INVISIBLE, so the icon also stops taking up space.
    	if (bool) {
    		mBack.setVisibility(View.VISIBLE);
		}else {
			mBack.setVisibility(View.GONE);
		}
    }
    
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setTitleColor(int color) {
        mTitle.setTextColor(color);
    }
    
    public void setBackgroundTransparent() {
        root.setBackgroundResource(R.color.transparent);
    }

    /**
     * color must be a color resource id, not a packed color value, because it is passed to
     * setBackgroundResource.
     */
    public void setBackgroundColor(int color) {
        root.setBackgroundResource(color);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (getActivity() instanceof OnBackClickListener) {
            try {
                listener = (OnBackClickListener) getActivity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface OnBackClickListener {
        void onBackClick();
    }
}
