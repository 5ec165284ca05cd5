/*
 * Connects the views of a LiveNewActivity layout to the activity's fields and routes five of them
 * to click handlers. bind looks up each view by resource id through the Finder and casts it to the
 * field's type. For fl_guanzhu, ivClose, tv_reply, iv_gift and ll_goods it also installs a
 * DebouncingOnClickListener that forwards to guanzhu, close, discuss, gift and goods. unbind only
 * resets the same fields to null and does not touch the views or their listeners.
 */
package com.quavinor.android.modules.Boba.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gensee.view.GSVideoView;
import com.gensee.view.LocalVideoView;
import com.quavinor.android.R;
import com.quavinor.myframework.view.MarqueeView;
import com.makeramen.roundedimageview.RoundedImageView;

public class LiveNewActivity$$ViewBinder<T extends LiveNewActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this id. The quoted description is the
    // text ButterKnife reports in that failure, so it names the field that could not be bound.
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    // castView converts the found view to the field's declared type. A view of another class under
    // this id fails here with the same field description.
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.ri_madia_icon, "field 'riMadiaIcon'");
    target.riMadiaIcon = finder.castView(view, R.id.ri_madia_icon, "field 'riMadiaIcon'");
    view = finder.findRequiredView(source, R.id.tv_madia_name, "field 'tvMadiaName'");
    target.tvMadiaName = finder.castView(view, R.id.tv_madia_name, "field 'tvMadiaName'");
    view = finder.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu'");
    target.tvGuanzhu = finder.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'");
    // The description names both the field and the method because this one view fills flGuanzhu
    // and is also the click source for guanzhu.
    view = finder.findRequiredView(source, R.id.fl_guanzhu, "field 'flGuanzhu' and method 'guanzhu'");
    target.flGuanzhu = finder.castView(view, R.id.fl_guanzhu, "field 'flGuanzhu'");
    // The debouncing listener drops a click that follows too closely on the one just dispatched,
    // so a quick double tap calls guanzhu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed through to the activity's handler unchanged.
        target.guanzhu(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_guanzhu, "field 'llGuanzhu'");
    target.llGuanzhu = finder.castView(view, R.id.ll_guanzhu, "field 'llGuanzhu'");
    view = finder.findRequiredView(source, R.id.tv_online, "field 'tvOnline'");
    target.tvOnline = finder.castView(view, R.id.tv_online, "field 'tvOnline'");
    view = finder.findRequiredView(source, R.id.ll_people, "field 'llPeople'");
    target.llPeople = finder.castView(view, R.id.ll_people, "field 'llPeople'");
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'close'");
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    // Both the remote video view and the local preview view are bound in every mode; the activity
    // decides later which of the two is visible.
    view = finder.findRequiredView(source, R.id.videoCasting, "field 'videoCasting'");
    target.videoCasting = finder.castView(view, R.id.videoCasting, "field 'videoCasting'");
    view = finder.findRequiredView(source, R.id.locVideo, "field 'locVideo'");
    target.locVideo = finder.castView(view, R.id.locVideo, "field 'locVideo'");
    view = finder.findRequiredView(source, R.id.ll_video, "field 'llVideo'");
    target.llVideo = finder.castView(view, R.id.ll_video, "field 'llVideo'");
    // The field name mChatListView differs from its id chat_context_listview, and the description
    // uses the field name.
    view = finder.findRequiredView(source, R.id.chat_context_listview, "field 'mChatListView'");
    target.mChatListView = finder.castView(view, R.id.chat_context_listview, "field 'mChatListView'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply' and method 'discuss'");
    target.tvReply = finder.castView(view, R.id.tv_reply, "field 'tvReply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.discuss(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_gift, "field 'ivGift' and method 'gift'");
    target.ivGift = finder.castView(view, R.id.iv_gift, "field 'ivGift'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gift(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_goods, "field 'ivGoods'");
    target.ivGoods = finder.castView(view, R.id.iv_goods, "field 'ivGoods'");
    // The goods click is attached to the ll_goods container rather than to ivGoods, so goods runs
    // for a tap anywhere on that container.
    view = finder.findRequiredView(source, R.id.ll_goods, "field 'llGoods' and method 'goods'");
    target.llGoods = finder.castView(view, R.id.ll_goods, "field 'llGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goods(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.marquee_view, "field 'marquee'");
    target.marquee = finder.castView(view, R.id.marquee_view, "field 'marquee'");
    view = finder.findRequiredView(source, R.id.ll_gonggao, "field 'llGonggao'");
    target.llGonggao = finder.castView(view, R.id.ll_gonggao, "field 'llGonggao'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order bind set them. The click listeners stay attached to the
    // views, so they can still call into the target after this.
    target.rlTitle = null;
    target.riMadiaIcon = null;
    target.tvMadiaName = null;
    target.tvGuanzhu = null;
    target.flGuanzhu = null;
    target.llGuanzhu = null;
    target.tvOnline = null;
    target.llPeople = null;
    target.ivClose = null;
    target.videoCasting = null;
    target.locVideo = null;
    target.llVideo = null;
    target.mChatListView = null;
    target.tvReply = null;
    target.ivGift = null;
    target.ivGoods = null;
    target.llGoods = null;
    target.layoutMain = null;
    target.marquee = null;
    target.llGonggao = null;
  }
}
