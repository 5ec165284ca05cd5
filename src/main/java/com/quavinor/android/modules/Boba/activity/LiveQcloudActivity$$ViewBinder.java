/*
 * Looks up each view that LiveQcloudActivity marks with @Bind and stores it in the matching field,
 * and clears those fields again. bind finds each required view by resource id inside source and
 * casts it to the field's declared type. The quoted description passed with each id names the
 * target field for the finder's error messages. unbind sets the same nineteen fields back to null,
 * so the activity stops holding its views once binding ends. The type bound lets both methods
 * write the activity's package-visible fields directly.
 */
package com.quavinor.android.modules.Boba.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.view.TxrjListView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * T is bounded by LiveQcloudActivity so the same binder also works for any subclass of it; each
 * field written here has to stay non-private and keep the view type it is cast to.
 */
public class LiveQcloudActivity$$ViewBinder<T extends LiveQcloudActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused as scratch for every lookup; each view is found first and only then cast, so a
        // missing id and a wrong view type fail at different calls and each names the field in its
        // message.
        View view;
        // findRequiredView is the lookup for fields that must exist; the video view is bound
        // first, but later fields do not depend on it.
        view = finder.findRequiredView(source, R.id.video_view, "field 'mPlayerView'");
        target.mPlayerView = (TXCloudVideoView) finder.castView(view, R.id.video_view, "field 'mPlayerView'");
        view = finder.findRequiredView(source, R.id.iv_pause, "field 'ivPause'");
        target.ivPause = (ImageView) finder.castView(view, R.id.iv_pause, "field 'ivPause'");
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
        target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
        view = finder.findRequiredView(source, R.id.chat_context_listview, "field 'mChatListView'");
        target.mChatListView = (TxrjListView) finder.castView(view, R.id.chat_context_listview, "field 'mChatListView'");
        view = finder.findRequiredView(source, R.id.iv_danmu, "field 'ivDanmu'");
        target.ivDanmu = (ImageView) finder.castView(view, R.id.iv_danmu, "field 'ivDanmu'");
        view = finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply'");
        target.tvReply = (TextView) finder.castView(view, R.id.tv_reply, "field 'tvReply'");
        view = finder.findRequiredView(source, R.id.iv_gift, "field 'ivGift'");
        target.ivGift = (ImageView) finder.castView(view, R.id.iv_gift, "field 'ivGift'");
        view = finder.findRequiredView(source, R.id.iv_goods, "field 'ivGoods'");
        target.ivGoods = (ImageView) finder.castView(view, R.id.iv_goods, "field 'ivGoods'");
        view = finder.findRequiredView(source, R.id.ll_bottom_audience, "field 'llBottomAudience'");
        target.llBottomAudience = (LinearLayout) finder.castView(view, R.id.ll_bottom_audience, "field 'llBottomAudience'");
        view = finder.findRequiredView(source, R.id.iv_flashlight, "field 'ivFlashlight'");
        target.ivFlashlight = (ImageView) finder.castView(view, R.id.iv_flashlight, "field 'ivFlashlight'");
        view = finder.findRequiredView(source, R.id.iv_camera, "field 'ivCamera'");
        target.ivCamera = (ImageView) finder.castView(view, R.id.iv_camera, "field 'ivCamera'");
        view = finder.findRequiredView(source, R.id.tv_model, "field 'tvModel'");
        target.tvModel = (TextView) finder.castView(view, R.id.tv_model, "field 'tvModel'");
        view = finder.findRequiredView(source, R.id.iv_meiyan, "field 'ivMeiyan'");
        target.ivMeiyan = (ImageView) finder.castView(view, R.id.iv_meiyan, "field 'ivMeiyan'");
        view = finder.findRequiredView(source, R.id.iv_news, "field 'ivNews'");
        target.ivNews = (ImageView) finder.castView(view, R.id.iv_news, "field 'ivNews'");
        view = finder.findRequiredView(source, R.id.ll_bottom_live, "field 'llBottomLive'");
        target.llBottomLive = (RelativeLayout) finder.castView(view, R.id.ll_bottom_live, "field 'llBottomLive'");
        view = finder.findRequiredView(source, R.id.ll_video, "field 'llVideo'");
        target.llVideo = (RelativeLayout) finder.castView(view, R.id.ll_video, "field 'llVideo'");
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = (FrameLayout) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.ll_BeLive, "field 'llBeLive'");
        target.llBeLive = (LinearLayout) finder.castView(view, R.id.ll_BeLive, "field 'llBeLive'");
        view = finder.findRequiredView(source, R.id.ll_return_BeLive, "field 'llReturnBeLive'");
        target.llReturnBeLive = (LinearLayout) finder.castView(view, R.id.ll_return_BeLive, "field 'llReturnBeLive'");
    }

    @Override
    public void unbind(T target) {
        // Clears each field assigned in bind, in the same order; a field added to bind needs a
        // matching line here, or the activity keeps a reference to that view.
        target.mPlayerView = null;
        target.ivPause = null;
        target.ivClose = null;
        target.mChatListView = null;
        target.ivDanmu = null;
        target.tvReply = null;
        target.ivGift = null;
        target.ivGoods = null;
        target.llBottomAudience = null;
        target.ivFlashlight = null;
        target.ivCamera = null;
        target.tvModel = null;
        target.ivMeiyan = null;
        target.ivNews = null;
        target.llBottomLive = null;
        target.llVideo = null;
        target.layoutMain = null;
        target.llBeLive = null;
        target.llReturnBeLive = null;
    }
}
