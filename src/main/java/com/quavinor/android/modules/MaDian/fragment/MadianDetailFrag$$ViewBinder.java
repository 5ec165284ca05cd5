/*
 * Binds each view field of a MadianDetailFrag to the view with the matching resource id, and
 * clears those fields again on unbind. bind uses one local view variable for every pair:
 * findRequiredView looks up the id in source, and castView converts the result to the field's
 * declared type. The quoted text names the field, and ButterKnife uses it only in the error thrown
 * when the view is missing or has the wrong type. unbind sets the same 30 fields to null, so the
 * fragment stops holding the views of a destroyed layout.
 */
package com.quavinor.android.modules.MaDian.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.quavinor.android.R;
import com.quavinor.android.view.SlidingTabLayout;
import com.quavinor.myframework.view.MarqueeView;
import com.quavinor.myframework.view.VideoView;

/**
 * The bound T extends MadianDetailFrag so that this class can assign the fragment's
 * package-private fields directly, which only works because it is in the same package.
 */
public class MadianDetailFrag$$ViewBinder<T extends MadianDetailFrag> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Lookups run in field order, so the first absent id stops binding and leaves the later
        // fields unset.
        view = finder.findRequiredView(source, R.id.mFop_ll, "field 'mFopLl'");
        target.mFopLl = finder.castView(view, R.id.mFop_ll, "field 'mFopLl'");
        view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
        target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
        // The field name does not have to follow the id name: the id chosen here decides which
        // view is assigned.
        view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
        target.iv = finder.castView(view, R.id.iv, "field 'iv'");
        view = finder.findRequiredView(source, R.id.rl_introduce, "field 'rlIntroduce'");
        target.rlIntroduce = finder.castView(view, R.id.rl_introduce, "field 'rlIntroduce'");
        // The view with id rv_youhui goes into recyclerYouhui, which the fragment's @Bind declares
        // as a RecyclerView, so the cast checks against that type.
        view = finder.findRequiredView(source, R.id.rv_youhui, "field 'recyclerYouhui'");
        target.recyclerYouhui = finder.castView(view, R.id.rv_youhui, "field 'recyclerYouhui'");
        view = finder.findRequiredView(source, R.id.layout_youhui, "field 'llYouhui'");
        target.llYouhui = finder.castView(view, R.id.layout_youhui, "field 'llYouhui'");
        view = finder.findRequiredView(source, R.id.ll_Activity, "field 'llActivity'");
        target.llActivity = finder.castView(view, R.id.ll_Activity, "field 'llActivity'");
        view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabs'");
        target.slidingTabs = finder.castView(view, R.id.sliding_tabs, "field 'slidingTabs'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.ll_tab, "field 'llTab'");
        target.llTab = finder.castView(view, R.id.ll_tab, "field 'llTab'");
        // castView infers its return type from the assignment, so the view must be the framework
        // VideoView type that the field declares.
        view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
        target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
        // The spinnerImageView id fills the field loadImageView, whose background the fragment
        // later uses as its loading animation.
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
        view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead'");
        target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
        view = finder.findRequiredView(source, R.id.iv_boba, "field 'ivBoba'");
        target.ivBoba = finder.castView(view, R.id.iv_boba, "field 'ivBoba'");
        view = finder.findRequiredView(source, R.id.ll_introduce, "field 'llIntroduce'");
        target.llIntroduce = finder.castView(view, R.id.ll_introduce, "field 'llIntroduce'");
        // The marquee field is the one the fragment stops and sets to null in onDestroyView.
        view = finder.findRequiredView(source, R.id.marquee_view, "field 'marquee'");
        target.marquee = finder.castView(view, R.id.marquee_view, "field 'marquee'");
        view = finder.findRequiredView(source, R.id.ll_gonggao, "field 'llGonggao'");
        target.llGonggao = finder.castView(view, R.id.ll_gonggao, "field 'llGonggao'");
    }

    @Override
    public void unbind(T target) {
        target.mFopLl = null;
        target.tvIntroduce = null;
        target.iv = null;
        target.rlIntroduce = null;
        target.recyclerYouhui = null;
        target.llYouhui = null;
        target.llActivity = null;
        target.slidingTabs = null;
        target.viewPager = null;
        target.llTab = null;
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
        target.llHead = null;
        target.ivBoba = null;
        target.llIntroduce = null;
        target.marquee = null;
        target.llGonggao = null;
    }
}
