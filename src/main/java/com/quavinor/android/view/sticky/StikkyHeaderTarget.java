/*
 * A StikkyHeader variant that reports no scrolling view and passes its header, offset, animated
 * view ids and animator straight to the superclass.
 */
package com.quavinor.android.view.sticky;

import android.content.Context;
import android.view.View;

public class StikkyHeaderTarget extends StikkyHeader {

    protected StikkyHeaderTarget(Context ctx, View header, int offset, int[] animatedViewsId, HeaderAnimator animator) {
        super(ctx, header, offset, animatedViewsId, animator);
    }

    @Override
    protected View getScrollingView() {
        return null;
    }

}
