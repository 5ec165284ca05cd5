/*
 * Fills each view field of the detail screen from its layout, and clears the same fields again
 * when the screen is torn down. bind takes a Finder and a source, so the same lookup code works on
 * whatever root the Finder searches, while unbind needs only the target. Both methods cover the
 * same set of fields. A field added to one should also be added to the other and to the matching
 * @Bind annotation in the activity.
 */
package com.quavinor.android.modules.Qima.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class QiMaNewDetail$$ViewBinder<T extends QiMaNewDetail> implements ButterKnife.ViewBinder<T>
{
  /**
   * Each pair of lines looks up one id with findRequiredView, which fails with an error naming the
   * field when the layout lacks that id. castView then casts the view to the field's declared type
   * and fails with the same description if the view is of another class. The id, not the field
   * name, decides which view is bound: loadImageView gets spinnerImageView and llVideo gets
   * layout_video. Lookups run in field order and stop at the first failure, which leaves the later
   * fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.spinnerImageView, "field 'loadImageView'");
    target.loadImageView = finder.castView(view, R.id.spinnerImageView, "field 'loadImageView'");
    view = finder.findRequiredView(source, R.id.imageShow, "field 'imageShow'");
    target.imageShow = finder.castView(view, R.id.imageShow, "field 'imageShow'");
    view = finder.findRequiredView(source, R.id.play, "field 'play'");
    target.play = finder.castView(view, R.id.play, "field 'play'");
    view = finder.findRequiredView(source, R.id.fl_video, "field 'flVideo'");
    target.flVideo = finder.castView(view, R.id.fl_video, "field 'flVideo'");
    view = finder.findRequiredView(source, R.id.tv_video_des, "field 'tvVideoDes'");
    target.tvVideoDes = finder.castView(view, R.id.tv_video_des, "field 'tvVideoDes'");
    view = finder.findRequiredView(source, R.id.iv_zhibo, "field 'ivZhibo'");
    target.ivZhibo = finder.castView(view, R.id.iv_zhibo, "field 'ivZhibo'");
    view = finder.findRequiredView(source, R.id.fl_video_picture, "field 'flVideoPicture'");
    target.flVideoPicture = finder.castView(view, R.id.fl_video_picture, "field 'flVideoPicture'");
    view = finder.findRequiredView(source, R.id.iv_bofang_icon, "field 'ivBofangIcon'");
    target.ivBofangIcon = finder.castView(view, R.id.iv_bofang_icon, "field 'ivBofangIcon'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.tv_bofang_num, "field 'tvBofangNum'");
    target.tvBofangNum = finder.castView(view, R.id.tv_bofang_num, "field 'tvBofangNum'");
    view = finder.findRequiredView(source, R.id.tv_place, "field 'tvPlace'");
    target.tvPlace = finder.castView(view, R.id.tv_place, "field 'tvPlace'");
    view = finder.findRequiredView(source, R.id.ll_Places, "field 'llPlaces'");
    target.llPlaces = finder.castView(view, R.id.ll_Places, "field 'llPlaces'");
    view = finder.findRequiredView(source, R.id.iv_download, "field 'ivDownload'");
    target.ivDownload = finder.castView(view, R.id.iv_download, "field 'ivDownload'");
    view = finder.findRequiredView(source, R.id.layout_video, "field 'llVideo'");
    target.llVideo = finder.castView(view, R.id.layout_video, "field 'llVideo'");
    view = finder.findRequiredView(source, R.id.tv_title_info, "field 'tvTitleInfo'");
    target.tvTitleInfo = finder.castView(view, R.id.tv_title_info, "field 'tvTitleInfo'");
    view = finder.findRequiredView(source, R.id.iv_madian_icon, "field 'ivMadianIcon'");
    target.ivMadianIcon = finder.castView(view, R.id.iv_madian_icon, "field 'ivMadianIcon'");
    view = finder.findRequiredView(source, R.id.tv_madianName, "field 'tvMadianName'");
    target.tvMadianName = finder.castView(view, R.id.tv_madianName, "field 'tvMadianName'");
    view = finder.findRequiredView(source, R.id.tv_saoma_num, "field 'tvSaomaNum'");
    target.tvSaomaNum = finder.castView(view, R.id.tv_saoma_num, "field 'tvSaomaNum'");
    view = finder.findRequiredView(source, R.id.btn_madianEntry, "field 'btnMadianEntry'");
    target.btnMadianEntry = finder.castView(view, R.id.btn_madianEntry, "field 'btnMadianEntry'");
    view = finder.findRequiredView(source, R.id.ll_madian_info, "field 'llMadianInfo'");
    target.llMadianInfo = finder.castView(view, R.id.ll_madian_info, "field 'llMadianInfo'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  /**
   * Sets to null every field that bind set, so the activity no longer holds its views. After this,
   * any listener still running sees null fields; the error listener checks videoView for null
   * before using it.
   */
  @Override public void unbind(T target) {
    target.videoView = null;
    target.loadImageView = null;
    target.imageShow = null;
    target.play = null;
    target.flVideo = null;
    target.tvVideoDes = null;
    target.ivZhibo = null;
    target.flVideoPicture = null;
    target.ivBofangIcon = null;
    target.tvText = null;
    target.tvBofangNum = null;
    target.tvPlace = null;
    target.llPlaces = null;
    target.ivDownload = null;
    target.llVideo = null;
    target.tvTitleInfo = null;
    target.ivMadianIcon = null;
    target.tvMadianName = null;
    target.tvSaomaNum = null;
    target.btnMadianEntry = null;
    target.llMadianInfo = null;
    target.tvContent = null;
  }
}
