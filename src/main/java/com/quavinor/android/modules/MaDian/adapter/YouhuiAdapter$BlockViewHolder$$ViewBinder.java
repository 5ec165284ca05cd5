/*
 * Connects each of the twenty fields of a YouhuiAdapter.BlockViewHolder to a view in its item
 * layout, and clears them again. ButterKnife.bind calls bind with the holder and its item view.
 * Each field gets a required lookup by resource id, followed by a cast to the field's declared
 * type. The quoted field description goes into the error that is raised when an id is absent or
 * the view has the wrong type. unbind sets every field back to null, so the holder no longer keeps
 * the views after it is released.
 */
package com.quavinor.android.modules.MaDian.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class YouhuiAdapter$BlockViewHolder$$ViewBinder<T extends YouhuiAdapter.BlockViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one view, then casts it to the target field's type. Fields are filled
   * in layout-id order, so a missing id stops binding at that field. Any field after it stays
   * unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_raffle, "field 'imgRaffle'");
    target.imgRaffle = finder.castView(view, R.id.img_raffle, "field 'imgRaffle'");
    view = finder.findRequiredView(source, R.id.raffle, "field 'raffle'");
    target.raffle = finder.castView(view, R.id.raffle, "field 'raffle'");
    view = finder.findRequiredView(source, R.id.img_rebate, "field 'imgRebate'");
    target.imgRebate = finder.castView(view, R.id.img_rebate, "field 'imgRebate'");
    view = finder.findRequiredView(source, R.id.rebate, "field 'rebate'");
    target.rebate = finder.castView(view, R.id.rebate, "field 'rebate'");
    view = finder.findRequiredView(source, R.id.tv_rmb1, "field 'tvRmb1'");
    target.tvRmb1 = finder.castView(view, R.id.tv_rmb1, "field 'tvRmb1'");
    view = finder.findRequiredView(source, R.id.tv_price1, "field 'tvPrice1'");
    target.tvPrice1 = finder.castView(view, R.id.tv_price1, "field 'tvPrice1'");
    view = finder.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1'");
    target.tvTitle1 = finder.castView(view, R.id.tv_title1, "field 'tvTitle1'");
    view = finder.findRequiredView(source, R.id.tv_content1, "field 'tvContent1'");
    target.tvContent1 = finder.castView(view, R.id.tv_content1, "field 'tvContent1'");
    view = finder.findRequiredView(source, R.id.tv_lingqu1, "field 'tvLingqu1'");
    target.tvLingqu1 = finder.castView(view, R.id.tv_lingqu1, "field 'tvLingqu1'");
    view = finder.findRequiredView(source, R.id.coupon1, "field 'coupon1'");
    target.coupon1 = finder.castView(view, R.id.coupon1, "field 'coupon1'");
    view = finder.findRequiredView(source, R.id.tv_rmb2, "field 'tvRmb2'");
    target.tvRmb2 = finder.castView(view, R.id.tv_rmb2, "field 'tvRmb2'");
    view = finder.findRequiredView(source, R.id.tv_price2, "field 'tvPrice2'");
    target.tvPrice2 = finder.castView(view, R.id.tv_price2, "field 'tvPrice2'");
    view = finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2'");
    target.tvTitle2 = finder.castView(view, R.id.tv_title2, "field 'tvTitle2'");
    view = finder.findRequiredView(source, R.id.tv_lingqu2, "field 'tvLingqu2'");
    target.tvLingqu2 = finder.castView(view, R.id.tv_lingqu2, "field 'tvLingqu2'");
    view = finder.findRequiredView(source, R.id.coupon2, "field 'coupon2'");
    target.coupon2 = finder.castView(view, R.id.coupon2, "field 'coupon2'");
    view = finder.findRequiredView(source, R.id.tv_rmb3, "field 'tvRmb3'");
    target.tvRmb3 = finder.castView(view, R.id.tv_rmb3, "field 'tvRmb3'");
    view = finder.findRequiredView(source, R.id.tv_price3, "field 'tvPrice3'");
    target.tvPrice3 = finder.castView(view, R.id.tv_price3, "field 'tvPrice3'");
    view = finder.findRequiredView(source, R.id.tv_title3, "field 'tvTitle3'");
    target.tvTitle3 = finder.castView(view, R.id.tv_title3, "field 'tvTitle3'");
    view = finder.findRequiredView(source, R.id.tv_lingqu3, "field 'tvLingqu3'");
    target.tvLingqu3 = finder.castView(view, R.id.tv_lingqu3, "field 'tvLingqu3'");
    view = finder.findRequiredView(source, R.id.coupon3, "field 'coupon3'");
    target.coupon3 = finder.castView(view, R.id.coupon3, "field 'coupon3'");
  }

  /**
   * Releases exactly the twenty references that bind set, so the holder no longer keeps the item's
   * views reachable.
   */
  @Override public void unbind(T target) {
    target.imgRaffle = null;
    target.raffle = null;
    target.imgRebate = null;
    target.rebate = null;
    target.tvRmb1 = null;
    target.tvPrice1 = null;
    target.tvTitle1 = null;
    target.tvContent1 = null;
    target.tvLingqu1 = null;
    target.coupon1 = null;
    target.tvRmb2 = null;
    target.tvPrice2 = null;
    target.tvTitle2 = null;
    target.tvLingqu2 = null;
    target.coupon2 = null;
    target.tvRmb3 = null;
    target.tvPrice3 = null;
    target.tvTitle3 = null;
    target.tvLingqu3 = null;
    target.coupon3 = null;
  }
}
