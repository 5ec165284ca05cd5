/*
 * Fills a store-list row holder's view fields from a row layout and clears them again. bind must
 * run before the holder reads its fields. unbind drops the references, and the fields then stay
 * null until the next bind.
 */
package com.quavinor.android.modules.MaDian.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class StoreListAdapter$MyViewHolder$$ViewBinder<T extends StoreListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up by id in source and cast to the field's declared type. A missing id
   * makes findRequiredView fail with the quoted description naming the field, so the layout must
   * contain all ten ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_madian_info, "field 'llMadianInfo'");
    target.llMadianInfo = finder.castView(view, R.id.ll_madian_info, "field 'llMadianInfo'");
    view = finder.findRequiredView(source, R.id.rl_imgProduct, "field 'rlImgProduct'");
    target.rlImgProduct = finder.castView(view, R.id.rl_imgProduct, "field 'rlImgProduct'");
    view = finder.findRequiredView(source, R.id.iv_madian_icon, "field 'storeIcon'");
    target.storeIcon = finder.castView(view, R.id.iv_madian_icon, "field 'storeIcon'");
    view = finder.findRequiredView(source, R.id.tv_madianName, "field 'storeName'");
    target.storeName = finder.castView(view, R.id.tv_madianName, "field 'storeName'");
    view = finder.findRequiredView(source, R.id.tv_saoma_num, "field 'scanNum'");
    target.scanNum = finder.castView(view, R.id.tv_saoma_num, "field 'scanNum'");
    view = finder.findRequiredView(source, R.id.ib_share, "field 'ib_share'");
    target.ib_share = finder.castView(view, R.id.ib_share, "field 'ib_share'");
    // The line field is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.img2, "field 'img2'");
    target.img2 = finder.castView(view, R.id.img2, "field 'img2'");
    view = finder.findRequiredView(source, R.id.img3, "field 'img3'");
    target.img3 = finder.castView(view, R.id.img3, "field 'img3'");
  }

  /**
   * Sets all ten bound fields to null so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.llMadianInfo = null;
    target.rlImgProduct = null;
    target.storeIcon = null;
    target.storeName = null;
    target.scanNum = null;
    target.ib_share = null;
    target.line = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
  }
}
