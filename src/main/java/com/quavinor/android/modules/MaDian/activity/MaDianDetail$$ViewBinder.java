/*
 * Connects MaDianDetail to its layout through ButterKnife. bind looks up each required view in
 * source by id, casts it to the type of the matching target field and stores it there. It also
 * routes clicks on iv_jieshao to introduceClick. unbind clears the same fields, so bind must run
 * before the target uses them.
 */
package com.quavinor.android.modules.MaDian.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

/**
 * The type parameter lets the same binder fill fields of MaDianDetail or of any subclass.
 */
public class MaDianDetail$$ViewBinder<T extends MaDianDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the id is absent from
   * source, so a layout without one of these ids stops binding at that point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_madian_info, "field 'llMadian'");
    target.llMadian = finder.castView(view, R.id.ll_madian_info, "field 'llMadian'");
    view = finder.findRequiredView(source, R.id.recycler_video, "field 'recyclerVideo'");
    target.recyclerVideo = finder.castView(view, R.id.recycler_video, "field 'recyclerVideo'");
    view = finder.findRequiredView(source, R.id.layout_video, "field 'layoutVideo'");
    target.layoutVideo = finder.castView(view, R.id.layout_video, "field 'layoutVideo'");
    view = finder.findRequiredView(source, R.id.tv_video_num, "field 'tvVideoNum'");
    target.tvVideoNum = finder.castView(view, R.id.tv_video_num, "field 'tvVideoNum'");
    view = finder.findRequiredView(source, R.id.iv_video_pic, "field 'ivVideoPic'");
    target.ivVideoPic = finder.castView(view, R.id.iv_video_pic, "field 'ivVideoPic'");
    view = finder.findRequiredView(source, R.id.iv_zhibo, "field 'ivZhibo'");
    target.ivZhibo = finder.castView(view, R.id.iv_zhibo, "field 'ivZhibo'");
    view = finder.findRequiredView(source, R.id.ll_Places, "field 'llPlaces'");
    target.llPlaces = finder.castView(view, R.id.ll_Places, "field 'llPlaces'");
    view = finder.findRequiredView(source, R.id.tv_place, "field 'tvPlace'");
    target.tvPlace = finder.castView(view, R.id.tv_place, "field 'tvPlace'");
    view = finder.findRequiredView(source, R.id.tv_video_des, "field 'tvVideoDes'");
    target.tvVideoDes = finder.castView(view, R.id.tv_video_des, "field 'tvVideoDes'");
    view = finder.findRequiredView(source, R.id.iv_download, "field 'ivDownLoad'");
    target.ivDownLoad = finder.castView(view, R.id.iv_download, "field 'ivDownLoad'");
    view = finder.findRequiredView(source, R.id.tv_bofang_num, "field 'tvPlayNum'");
    target.tvPlayNum = finder.castView(view, R.id.tv_bofang_num, "field 'tvPlayNum'");
    // viewFenge is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_fenge, "field 'viewFenge'");
    target.viewFenge = view;
    view = finder.findRequiredView(source, R.id.rl_introduce, "field 'rlIntroduce'");
    target.rlIntroduce = finder.castView(view, R.id.rl_introduce, "field 'rlIntroduce'");
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'llTab'");
    target.llTab = finder.castView(view, R.id.ll_tab, "field 'llTab'");
    // The DebouncingOnClickListener ignores extra clicks that arrive before its reset is posted,
    // so a quick double tap calls introduceClick once.
    view = finder.findRequiredView(source, R.id.iv_jieshao, "method 'introduceClick'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.introduceClick(p0);
          }
        });
  }

  /**
   * Only the view fields are cleared; the click listener stays attached to iv_jieshao.
   */
  @Override public void unbind(T target) {
    target.llMadian = null;
    target.recyclerVideo = null;
    target.layoutVideo = null;
    target.tvVideoNum = null;
    target.ivVideoPic = null;
    target.ivZhibo = null;
    target.llPlaces = null;
    target.tvPlace = null;
    target.tvVideoDes = null;
    target.ivDownLoad = null;
    target.tvPlayNum = null;
    target.viewFenge = null;
    target.rlIntroduce = null;
    target.llTab = null;
  }
}
