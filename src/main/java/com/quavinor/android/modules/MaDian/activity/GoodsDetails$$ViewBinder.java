/*
 * Fills the view fields of GoodsDetails for ButterKnife. bind runs the same two steps for each
 * field: it looks up the view by id in the source, casts it to the field's type, and stores it on
 * the target. unbind clears the same ten fields, so the target no longer holds its views once
 * binding ends. Because fields are assigned directly, the matching fields in GoodsDetails must not
 * be private.
 */
package com.quavinor.android.modules.MaDian.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.MaDian.view.DragLayout;

/**
 * Auto Created
 * DO NOT MODIFY!
 */

public class GoodsDetails$$ViewBinder<T extends GoodsDetails> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T t, Object source) {

                // One local is reused for every lookup, since each view is assigned to its field
                // before the next lookup overwrites it.
                View view;

        // findRequireView
        view = (View) finder.findRequiredView(source,
                 R.id.first, "field 'first'");
        // castView
        t.first = (FrameLayout) finder.castView(view, R.id.first, "field 'first'");

                // findRequiredView fails if the id is missing from the source, and the description
                // string names the field in the error text.
                view = (View) finder.findRequiredView(source,
                 R.id.second, "field 'second'");
        // castView
        t.second = (FrameLayout) finder.castView(view, R.id.second, "field 'second'");

                view = (View) finder.findRequiredView(source,
                 R.id.draglayout, "field 'draglayout'");
        // castView
        t.draglayout = (DragLayout) finder.castView(view, R.id.draglayout, "field 'draglayout'");

                view = (View) finder.findRequiredView(source,
                 R.id.iv_back, "field 'ivBack'");
        // castView
        t.ivBack = (ImageView) finder.castView(view,R.id.iv_back, "field 'ivBack'");

                view = (View) finder.findRequiredView(source,
                 R.id.iv_back2, "field 'ivBack2'");
        // castView
        t.ivBack2 = (ImageView) finder.castView(view,R.id.iv_back2, "field 'ivBack2'");

                view = (View) finder.findRequiredView(source,
                 R.id.line, "field 'line'");
        // The field is declared as a plain View, so the found view is stored without a cast.
        t.line = view;

                view = (View) finder.findRequiredView(source,
                 R.id.nav_bar, "field 'navBar'");
        // castView
        t.navBar = (LinearLayout) finder.castView(view,R.id.nav_bar, "field 'navBar'");

                view = (View) finder.findRequiredView(source,
                 R.id.product_opera, "field 'productOpera'");
        // castView
        t.productOpera = (FrameLayout) finder.castView(view, R.id.product_opera, "field 'productOpera'");

                view = (View) finder.findRequiredView(source,
                 R.id.layout_main, "field 'layoutMain'");
        // castView
        t.layoutMain = (RelativeLayout) finder.castView(view, R.id.layout_main, "field 'layoutMain'");

                view = (View) finder.findRequiredView(source,
                 R.id.tv_title, "field 'tvTitle'");
        // castView
        t.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");

    }

    /**
     * Lists exactly the fields set in bind, so any field added there needs a matching null here.
     */
    @Override
    public void unbind(T t) {
        t.first = null;
        t.second = null;
        t.draglayout = null;
        t.ivBack = null;
        t.ivBack2 = null;
        t.line = null;
        t.navBar = null;
        t.productOpera = null;
        t.layoutMain = null;
        t.tvTitle = null;

    }

}
