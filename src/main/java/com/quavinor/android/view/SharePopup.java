/*
 * A bottom slide-in popup with five share targets. setChildView inflates the layout, binds the
 * views with Butter Knife, gives all five targets one click listener, puts a new LoadingDialog
 * into Config.dialog and sizes the popup container to the content's measured height. Each tap
 * builds a ShareAction for the matching platform from shareData, the image and the caller's share
 * listener, starts the share and dismisses the popup. setShareData must be called before any tap,
 * and the image is built only if mContext is already set.
 */
package com.quavinor.android.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.ShareData;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.view.LoadingDialog;
import com.quavinor.myframework.view.SlideFromBottomPopup;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class SharePopup extends SlideFromBottomPopup {

    @Bind(R.id.tv_weibo)
    TextView tvWeibo;
    @Bind(R.id.tv_friend)
    TextView tvFriend;
    @Bind(R.id.tv_friendCircle)
    TextView tvFriendCircle;
    @Bind(R.id.tv_qq)
    TextView tvQQ;
    @Bind(R.id.tv_qqzone)
    TextView tvQQZone;
    @Bind(R.id.llPopup)
    LinearLayout llPopup;

    /**
     * Passed as the callback to every ShareAction; it is null if setUmShareListener was never
     * called.
     */
    private UMShareListener umShareListener;
    private UMImage image;
    /**
     * Read on every tap without a null check, so setShareData must run before the popup is used.
     */
    private ShareData shareData;

    public SharePopup(Activity context) {
        super(context);
    }

    @Override
    public View setChildView(ViewGroup mPopupView) {
        View inflate = UIUtiles.inflate(R.layout.popup_share_layout);
        // Fills the @Bind fields through SharePopup$$ViewBinder, so the listeners below can be
        // attached.
        ButterKnife.bind(this, inflate);

        View.OnClickListener onShareClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps are ignored unless the popup is currently showing.
                if (mPopupWindow == null || !mPopupWindow.isShowing()) {
                    return;
                }

                ((LoadingDialog) Config.dialog).showLoadingView();
                // The view id picks the platform; any other id falls through with no share.
                switch (v.getId()) {
                    case R.id.tv_friend:
                        new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(umShareListener)
                                .withTitle(shareData.getTitle())
                                .withText(shareData.getText())
                                .withTargetUrl(shareData.getTargetUrl())
                                .withMedia(image)
                                .share();
                        mPopupWindow.dismiss();
                        ((LoadingDialog) Config.dialog).showLoadingView();
                        break;
                    case R.id.tv_friendCircle:
                        new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(umShareListener)
                                .withTitle(shareData.getText())
                                .withText(shareData.getTitle())
                                .withTargetUrl(shareData.getTargetUrl())
                                .withMedia(image)
                                .share();
                        mPopupWindow.dismiss();
                        ((LoadingDialog) Config.dialog).showLoadingView();
                        break;
                    case R.id.tv_qq:
                        new ShareAction(mContext).setPlatform(SHARE_MEDIA.QQ)
                                .setCallback(umShareListener)
                                .withTitle(shareData.getTitle())
                                .withText(shareData.getText())
                                .withTargetUrl(shareData.getTargetUrl())
                                .withMedia(image)
                                .share();
                        mPopupWindow.dismiss();
                        ((LoadingDialog) Config.dialog).showLoadingView();
                        break;
                    case R.id.tv_qqzone:
                        new ShareAction(mContext).setPlatform(SHARE_MEDIA.QZONE)
                                .setCallback(umShareListener)
                                .withTitle(shareData.getTitle())
                                .withText(shareData.getText())
                                .withTargetUrl(shareData.getTargetUrl())
                                .withMedia(image)
                                .share();
                        mPopupWindow.dismiss();
                        ((LoadingDialog) Config.dialog).showLoadingView();
                        break;
                    case R.id.tv_weibo:
                        // Weibo gets its text shortened to a length limit of 140; every other
                        // platform receives the full text.
                        int MAX_LENGTH = 140;
                        String text = shareData.getText();

                        // Cut to the limit, extended by the blanks inside the first part
                        if (text.length() > MAX_LENGTH) {
                            String substring = text.substring(0, MAX_LENGTH);
                            int length = substring.length();
                            int trimLength = FormatUtils.replaceBlank(substring).length();
                            // For example, a 200-character text whose first 140 characters include
                            // 10 that replaceBlank removes gives trimLength 130, so the cut is at
                            // 140 + 140 - 130 = 150. Math.min keeps the cut inside the text: with
                            // a 145-character text the whole 145 characters remain.
                            text = text.substring(0, Math.min(text.length(), MAX_LENGTH + length - trimLength));
                        }
                        new ShareAction(mContext).setPlatform(SHARE_MEDIA.SINA)
                                .setCallback(umShareListener)
                                .withTitle(shareData.getTitle())
                                .withText(text)
                                .withTargetUrl(shareData.getTargetUrl())
                                .withMedia(image)
                                .share();
                        mPopupWindow.dismiss();
                        ((LoadingDialog) Config.dialog).hideLoadingView();
                        break;
                }
            }
        };

        tvFriend.setOnClickListener(onShareClickListener);
        tvWeibo.setOnClickListener(onShareClickListener);
        tvFriendCircle.setOnClickListener(onShareClickListener);
        tvQQ.setOnClickListener(onShareClickListener);
        tvQQZone.setOnClickListener(onShareClickListener);

        // Replaced each time this runs; the tap handler casts Config.dialog back to LoadingDialog,
        // so it depends on this assignment.
        Config.dialog = new LoadingDialog(mContext, true);
        // Measuring without limits gives the content's natural height, which then becomes the
        // popup container's height.
        llPopup.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mPopupView.getLayoutParams().height = llPopup.getMeasuredHeight();
        return inflate;
    }

    public void setShareData(ShareData shareData) {
        this.shareData = shareData;
        // Without a context no UMImage is built, and image keeps whatever value it had before.
        if (mContext != null) {
            String imageUrl = shareData.getImageUrl();
            // A non-empty image URL is preferred; otherwise the local image resource from
            // shareData is used.
            if (!StringUtil.isNull(imageUrl)) {
                image = new UMImage(mContext, imageUrl);
            } else {
                image = new UMImage(mContext, shareData.getImageRes());
            }
        }
    }

    public void setUmShareListener(UMShareListener umShareListener) {
        this.umShareListener = umShareListener;
    }
}
