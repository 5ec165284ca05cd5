/*
 * Copies 32 views out of an inflated layout into the view fields of VerticalFragment1, and clears
 * those same fields again. bind looks up each id through the Finder and casts the result to the
 * field's declared type before storing it; unbind sets each of those fields back to null. The two
 * methods must stay in step with the @Bind annotations on the fragment: every field assigned in
 * bind is nulled in unbind, in the same order.
 */
package com.quavinor.android.modules.MaDian.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.MaDian.view.CustomScrollView;
import com.quavinor.android.view.ListViewHeight;
import com.quavinor.myframework.view.viewflow.CircleFlowIndicator;
import com.quavinor.myframework.view.viewflow.ViewFlow;

/**
 * The type parameter lets this binder serve VerticalFragment1 or any subclass of it; because the
 * fields are assigned directly from another class, the fragment's bound fields cannot be private.
 */
public class VerticalFragment1$$ViewBinder<T extends com.quavinor.android.modules.MaDian.fragment.VerticalFragment1> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are assigned one by one from top to bottom, so if a lookup or cast throws, the fields
   * above it are already set and those below it are not; the quoted "field '...'" text names the
   * target field in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries a view from findRequiredView to
    // castView and is never read afterwards.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and castView fails
    // with the same description if the layout declares a different class than LinearLayout for
    // ll_head.
    view = (View) finder.findRequiredView(source, R.id.ll_head, "field 'llHead'");
    target.llHead = (LinearLayout) finder.castView(view, R.id.ll_head, "field 'llHead'");
    // Layout ids and field names do not always match: custScrollView feeds customScrollView here,
    // and aod_viewflow feeds mFlow below, so search by id when renaming either side.
    view = (View) finder.findRequiredView(source, R.id.custScrollView, "field 'customScrollView'");
    target.customScrollView = (CustomScrollView) finder.castView(view, R.id.custScrollView, "field 'customScrollView'");
    view = (View) finder.findRequiredView(source, R.id.aod_frame, "field 'aodFrame'");
    target.aodFrame = (FrameLayout) finder.castView(view, R.id.aod_frame, "field 'aodFrame'");
    view = (View) finder.findRequiredView(source, R.id.aod_course_photo, "field 'aodCoursePhoto'");
    target.aodCoursePhoto = (ImageView) finder.castView(view, R.id.aod_course_photo, "field 'aodCoursePhoto'");
    // mFlow and mIndic are bound separately; the fragment links them in afterInject, so both ids
    // must be present in the layout.
    view = (View) finder.findRequiredView(source, R.id.aod_viewflow, "field 'mFlow'");
    target.mFlow = (ViewFlow) finder.castView(view, R.id.aod_viewflow, "field 'mFlow'");
    view = (View) finder.findRequiredView(source, R.id.aod_viewflowindic, "field 'mIndic'");
    target.mIndic = (CircleFlowIndicator) finder.castView(view, R.id.aod_viewflowindic, "field 'mIndic'");
    view = (View) finder.findRequiredView(source, R.id.tv_goods_title, "field 'tvGoodsTitle'");
    target.tvGoodsTitle = (TextView) finder.castView(view, R.id.tv_goods_title, "field 'tvGoodsTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_kks_price, "field 'tvKksPrice'");
    target.tvKksPrice = (TextView) finder.castView(view, R.id.tv_kks_price, "field 'tvKksPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_origin_price, "field 'tvOriginPrice'");
    target.tvOriginPrice = (TextView) finder.castView(view, R.id.tv_origin_price, "field 'tvOriginPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_method, "field 'tvMethod'");
    target.tvMethod = (TextView) finder.castView(view, R.id.tv_method, "field 'tvMethod'");
    view = (View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = (View) finder.findRequiredView(source, R.id.tv_hongbao, "field 'tvHongbao'");
    target.tvHongbao = (TextView) finder.castView(view, R.id.tv_hongbao, "field 'tvHongbao'");
    // iv_go_hongbao goes to ivGo while iv_goto1 goes to imgGo further down; the two image views
    // have similar field names but different ids.
    view = (View) finder.findRequiredView(source, R.id.iv_go_hongbao, "field 'ivGo'");
    target.ivGo = (ImageView) finder.castView(view, R.id.iv_go_hongbao, "field 'ivGo'");
    view = (View) finder.findRequiredView(source, R.id.rl_hongbao, "field 'rlHongbao'");
    target.rlHongbao = (RelativeLayout) finder.castView(view, R.id.rl_hongbao, "field 'rlHongbao'");
    view = (View) finder.findRequiredView(source, R.id.ll_mendian, "field 'llMendian'");
    target.llMendian = (LinearLayout) finder.castView(view, R.id.ll_mendian, "field 'llMendian'");
    view = (View) finder.findRequiredView(source, R.id.iv_goto1, "field 'imgGo'");
    target.imgGo = (ImageView) finder.castView(view, R.id.iv_goto1, "field 'imgGo'");
    view = (View) finder.findRequiredView(source, R.id.tv_more1, "field 'tvMore'");
    target.tvMore = (TextView) finder.castView(view, R.id.tv_more1, "field 'tvMore'");
    view = (View) finder.findRequiredView(source, R.id.rl_pingjia, "field 'rlPingjia'");
    target.rlPingjia = (RelativeLayout) finder.castView(view, R.id.rl_pingjia, "field 'rlPingjia'");
    view = (View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUser'");
    target.tvUser = (TextView) finder.castView(view, R.id.tv_user_name, "field 'tvUser'");
    view = (View) finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = (LinearLayout) finder.castView(view, R.id.ll_comment, "field 'llComment'");
    view = (View) finder.findRequiredView(source, R.id.tv_comment_cotent, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_comment_cotent, "field 'tvContent'");
    view = (View) finder.findRequiredView(source, R.id.tv_none, "field 'noneData'");
    target.noneData = (TextView) finder.castView(view, R.id.tv_none, "field 'noneData'");
    view = (View) finder.findRequiredView(source, R.id.ll_commentBlock, "field 'llCommentBlock'");
    target.llCommentBlock = (LinearLayout) finder.castView(view, R.id.ll_commentBlock, "field 'llCommentBlock'");
    view = (View) finder.findRequiredView(source, R.id.iv_madian_icon, "field 'ivMadianIcon'");
    target.ivMadianIcon = (ImageView) finder.castView(view, R.id.iv_madian_icon, "field 'ivMadianIcon'");
    view = (View) finder.findRequiredView(source, R.id.tv_madianName, "field 'tvMadianName'");
    target.tvMadianName = (TextView) finder.castView(view, R.id.tv_madianName, "field 'tvMadianName'");
    view = (View) finder.findRequiredView(source, R.id.tv_saoma_num, "field 'tvSaomaNum'");
    target.tvSaomaNum = (TextView) finder.castView(view, R.id.tv_saoma_num, "field 'tvSaomaNum'");
    view = (View) finder.findRequiredView(source, R.id.ll_madian_info, "field 'llMadianInfo'");
    target.llMadianInfo = (LinearLayout) finder.castView(view, R.id.ll_madian_info, "field 'llMadianInfo'");
    view = (View) finder.findRequiredView(source, R.id.btn_madianEntry, "field 'btnMadianEntry'");
    target.btnMadianEntry = (Button) finder.castView(view, R.id.btn_madianEntry, "field 'btnMadianEntry'");
    view = (View) finder.findRequiredView(source, R.id.tv_buyed, "field 'tvBuyed'");
    target.tvBuyed = (TextView) finder.castView(view, R.id.tv_buyed, "field 'tvBuyed'");
    // The cast targets ListViewHeight, so the layout must declare that class for R.id.listView; a
    // plain ListView there would fail the cast.
    view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListViewHeight) finder.castView(view, R.id.listView, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.ll_buy, "field 'llBuy'");
    target.llBuy = (LinearLayout) finder.castView(view, R.id.ll_buy, "field 'llBuy'");
    // Adding a bound view means adding a find and cast pair here and a matching null assignment at
    // the end of unbind.
    view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
  }

  /**
   * Nulls every field that bind assigned, one per field in the same order, so the fragment no
   * longer holds these views; code that runs after this must not use them.
   */
  @Override public void unbind(T target) {
    target.llHead = null;
    target.customScrollView = null;
    target.aodFrame = null;
    target.aodCoursePhoto = null;
    target.mFlow = null;
    target.mIndic = null;
    target.tvGoodsTitle = null;
    target.tvKksPrice = null;
    target.tvOriginPrice = null;
    target.tvMethod = null;
    target.tvCount = null;
    target.tvHongbao = null;
    target.ivGo = null;
    target.rlHongbao = null;
    target.llMendian = null;
    target.imgGo = null;
    target.tvMore = null;
    target.rlPingjia = null;
    target.tvUser = null;
    target.llComment = null;
    target.tvContent = null;
    target.noneData = null;
    target.llCommentBlock = null;
    target.ivMadianIcon = null;
    target.tvMadianName = null;
    target.tvSaomaNum = null;
    target.llMadianInfo = null;
    target.btnMadianEntry = null;
    target.tvBuyed = null;
    target.listView = null;
    target.llBuy = null;
    target.tvType = null;
  }
}
