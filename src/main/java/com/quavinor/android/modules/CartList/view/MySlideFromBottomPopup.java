/*
 * A bottom-sliding popup whose content is a DynamicView built from the product and attribute data
 * given through setData. setData must come before setChildView runs, because the content is built
 * from the stored fields at that moment and is null if either is null. The finish listener is
 * stored here and passed on to each newly created DynamicView.
 */
package com.quavinor.android.modules.CartList.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.quavinor.android.modules.bean.ProductProperty;
import com.quavinor.android.modules.bean.ProductPropertyResponse;
import com.quavinor.myframework.view.SlideFromBottomPopup;

/**
 * 自定义底部滑出弹窗实现
 */
public class MySlideFromBottomPopup extends SlideFromBottomPopup {

    private ProductProperty productData;
    private ProductPropertyResponse attrData;

    private DynamicView.OnFinishListener onFinishListener;

    public MySlideFromBottomPopup(Activity context) {
        super(context);
    }

    public void setData(ProductProperty productData, ProductPropertyResponse attrData) {
        this.productData = productData;
        this.attrData = attrData;
    }

    /**
     * The listener is passed after createView, which works because DynamicView reads it only at
     * click time. A listener set on the popup after this method has run does not reach the
     * DynamicView already built.
     */
    @Override
    public View setChildView(ViewGroup mPopupView) {
        DynamicView dynamicView = DynamicView.getInstance();
        View temp = dynamicView.createView(mContext, productData, attrData);
        if (onFinishListener != null) {
            dynamicView.setOnFinishListener(onFinishListener);
        }
        return temp;
    }

    public DynamicView.OnFinishListener getOnFinishListener() {
        return onFinishListener;
    }

    public void setOnFinishListener(DynamicView.OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }
}
