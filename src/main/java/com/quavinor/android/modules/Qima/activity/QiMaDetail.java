/*
 * Shows one media item whose request key arrives in the "result" extra, as either a paid preview
 * with a buy button or a free player with theme filters and a product grid. afterInject reads the
 * extra, builds a 3-column grid, and asks for a token refresh. onTokenSuccess then issues the
 * first load, and every request reports back to onResponse. onResponse branches on the response
 * type. A QimanetResponse redraws the page, while a QimanetPayResponse builds QimanetPayData and
 * opens QiMaPay. qimanetResponse and qimanetPayData persist between calls, so buy only works after
 * a media response and reuses pay data once fetched.
 */
package com.quavinor.android.modules.Qima.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.constants.Constant;
import com.quavinor.android.modules.Qima.adapter.QimaProductAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.QimanetPayData;
import com.quavinor.android.modules.bean.QimanetPayResponse;
import com.quavinor.android.modules.bean.QimanetResponse;
import com.quavinor.android.modules.common.RefreshTokenListener;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.view.MyGridLayoutManager;
import com.quavinor.myframework.utils.MyLogUtils;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.VideoView;

import java.util.List;

public class QiMaDetail extends TitleBarActivity implements Response.Listener<BaseResponse>, RefreshTokenListener {
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_desc)
    TextView tvDesc;

    @Bind(R.id.spinnerImageView)
    ImageView loadImageView;
    @Bind(R.id.videoView)
    VideoView videoView;
    @Bind(R.id.ll_free)
    LinearLayout llFree;
    @Bind(R.id.rg_container)
    RadioGroup rgContainer;
    @Bind(R.id.ll_themes)
    LinearLayout llThemes;
    @Bind(R.id.iv_all)
    ImageView ivAll;
    @Bind(R.id.ll_desc)
    LinearLayout llDesc;
    @Bind(R.id.ll_name)
    LinearLayout llName;

    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.tv_tishi)
    TextView tvTishi;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_name2)
    TextView tvName2;
    @Bind(R.id.tv_price2)
    TextView tvPrice2;
    @Bind(R.id.tv_desc2)
    TextView tvDesc2;
    @Bind(R.id.ll_pay)
    LinearLayout llPay;

    private QimaProductAdapter adapter;
    private String result;
    private boolean isShowDesc = false;
    private AnimationDrawable spinner;

    private QimanetResponse qimanetResponse;
    private QimanetPayData qimanetPayData;

    /**
     * Fires once the video is ready. It hides the loading image, stops its animation, and starts
     * playback. spinner is assigned in onResponse before the video path is set, so it is non-null
     * by the time this runs.
     */
    MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {

        @Override
        public void onPrepared(MediaPlayer mp) {
            loadImageView.setVisibility(View.GONE);
            spinner.stop();
            videoView.start();
        }
    };

    /**
     * Returning true marks the error as handled under the MediaPlayer.OnErrorListener contract, so
     * playback stops quietly and the loading indicator is cleared.
     */
    MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // The binder's unbind sets videoView to null, so this check skips cleanup once the
            // views are released.
            if (videoView != null) {
                videoView.stopPlayback();
                loadImageView.setVisibility(View.GONE);
                spinner.stop();
            }
            return true;
        }

    };

    /**
     * Starts this activity and passes the key as the "result" extra. FLAG_ACTIVITY_NEW_TASK lets
     * callers start it from a context that is not an Activity.
     */
    public static void startFragment(Context context, String toOpenUrl) {
        Intent intent = new Intent(context, QiMaDetail.class);
        intent.putExtra("result", toOpenUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_qima_details;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        // Loading does not start here. It waits for onTokenSuccess, which the refreshToken call
        // reports back to this activity.
        result = getIntent().getStringExtra("result");
        BaseApplication.getInstance().refreshToken(this, 20, this);
        // Three columns; the adapter receives data only after the first successful media response.
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 3);
        adapter = new QimaProductAdapter(this);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Loads the media with no theme filter; used for the first load, the "all" icon, and reloads
     * after an activity result.
     */
    private void load(String result) {
        RequestUtils.qimanet(result, this, getLoadingView());
    }

    /**
     * Loads the media filtered to one theme, and also sends the device's Android id.
     */
    private void load(String result, String themeId) {
        RequestUtils.qimanet(result, themeId, Constant.getAndroidId(), this, getLoadingView());
    }

    @Override
    public void onTokenSuccess() {
        load(result);
    }

    /**
     * Applies the current isShowDesc flag to the description block. The flag starts false, so the
     * description stays hidden until llName is tapped.
     */
    public void showDesc() {
        if (isShowDesc) {
            llDesc.setVisibility(View.VISIBLE);
        } else {
            llDesc.setVisibility(View.GONE);
        }
    }

    public void goBack(View view) {
        finish();
    }

    /**
     * Does nothing until a media response has been stored. The first tap requests pay data from
     * urlPay. Once that response has filled qimanetPayData, later taps open QiMaPay directly
     * without another request.
     */
    @OnClick(R.id.buy)
    public void buy(View view) {
        if (qimanetResponse != null) {
            String urlPay = qimanetResponse.getData().getUrlPay();
            if (qimanetPayData == null) {
                RequestUtils.qimanetPay(urlPay, Constant.getAndroidId(), this, getLoadingView());
            } else {
                QiMaPay.startActivity(QiMaDetail.this, qimanetPayData);
            }
        }
    }

    @Override
    public void onResponse(BaseResponse response) {
        // Dispatches on the runtime type, because media loads and pay requests share this single
        // listener.
        if (response != null) {
            if (response instanceof QimanetResponse) {
                if (response.isSuccess()) {
                    qimanetResponse = (QimanetResponse) response;
                    if (qimanetResponse.getData() != null && qimanetResponse.getData().getMedia() != null) {

                        QimanetResponse.DataEntity.MediaEntity media = qimanetResponse.getData().getMedia();
                        tvTitle.setText(media.getName());

                        // Only payType "1" with hasBuy false shows the paid panel. For example,
                        // payType "1" with hasBuy true, or payType "0", falls through to the free
                        // player.
                        if ("1".equals(media.getPayType()) && !media.isHasBuy()) {
                            llFree.setVisibility(View.GONE);
                            llPay.setVisibility(View.VISIBLE);

                            String thumbnailUrl = media.getImageUrl();
                            // A null, empty or whitespace-only image path shows the default image
                            // directly. Otherwise the trimmed path is appended to the base URL
                            // from RequestUtils.getQimaUrl.
                            if (thumbnailUrl != null && !"".equals(thumbnailUrl.trim())) {
                                HttpUtil.loadImage(RequestUtils.getQimaUrl() + thumbnailUrl.trim(), ivImg,  R.mipmap.img_morentu,  R.mipmap.img_morentu, false);
                            } else {
                                ivImg.setImageResource( R.mipmap.img_morentu);
                            }

                            tvTishi.setText("该视频需收费，请购买后观看");
                            // The price is formatted by MathUtils.getTwoDecimal, prefixed with the
                            // yuan sign, and shown in both price views.
                            tvPrice.setText("¥ " + MathUtils.getTwoDecimal(media.getPrice()));
                            tvPrice2.setText("¥ " + MathUtils.getTwoDecimal(media.getPrice()));
                            tvName2.setText(media.getName());
                            tvDesc2.setText(media.getDesc());
                        } else {
                            llFree.setVisibility(View.VISIBLE);
                            llPay.setVisibility(View.GONE);

                            List<QimanetResponse.DataEntity.ThemesEntity> themes = qimanetResponse.getData().getThemes();
                            if (themes != null && themes.size() > 0) {
                                llThemes.setVisibility(View.VISIBLE);
                                // isAll stays true only if no theme is marked current, and it
                                // decides whether the "all" icon is red or gray. For example,
                                // themes [A not current, B current] give B red text and a gray
                                // icon.
                                boolean isAll = true;
                                // Clears buttons from an earlier response, so reloading after a
                                // theme click does not stack duplicate buttons.
                                rgContainer.removeAllViews();
                                for (int i = 0; i < themes.size(); i++) {
                                    QimanetResponse.DataEntity.ThemesEntity themesEntity = themes.get(i);
                                    RadioButton radioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.radiobutton, null);
                                    radioButton.setText(themesEntity.getThemeName());
                                    if (themesEntity.isIsCurrent()) {
                                        isAll = false;
                                        radioButton.setTextColor(UIUtiles.getColor( R.color.nav_red));
                                    } else {
                                        radioButton.setTextColor(UIUtiles.getColor( R.color.order_color));
                                    }
                                    // The themeId is stored in the tag; the click handler's
                                    // R.id.rb case reads it back with String.valueOf and reloads
                                    // that theme.
                                    radioButton.setTag(themesEntity.getThemeId());
                                    radioButton.setOnClickListener(onClickListener);
                                    rgContainer.addView(radioButton);
                                }

                                if (isAll) {
                                    ivAll.setImageResource( R.mipmap.icon_home_red);
                                } else {
                                    ivAll.setImageResource( R.mipmap.icon_home_gray);
                                }
                                ivAll.setOnClickListener(onClickListener);
                            } else {
                                llThemes.setVisibility(View.GONE);
                            }

                            // The loading image's background is treated as an AnimationDrawable,
                            // and this assignment gives spinner its value. The prepared, error,
                            // info and seek listeners all use spinner, so they rely on this step
                            // having run.
                            loadImageView.setVisibility(View.VISIBLE);
                            spinner = (AnimationDrawable) loadImageView.getBackground();
                            spinner.start();
                            String mediaUrl = media.getMediaUrl();
                            // A null media URL becomes an empty string, so the path is just the
                            // base URL rather than ending in "null".
                            if (StringUtil.isNull(mediaUrl)) {
                                mediaUrl = "";
                            }
                            videoView.setVideoPath(RequestUtils.getQimaUrl() + mediaUrl);
                            videoView.setOnPreparedListener(onPreparedListener);
                            videoView.setMediaController(new MediaController(this));
                            videoView.setOnErrorListener(onErrorListener);
                            videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                                @Override
                                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                                    // Only the buffering start and end codes toggle the indicator;
                                    // other info codes are ignored but still reported as handled.
                                    switch (what) {
                                        case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                                            loadImageView.setVisibility(View.VISIBLE);
                                            spinner.start();
                                            break;
                                        case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                                            loadImageView.setVisibility(View.GONE);
                                            spinner.stop();
                                            break;
                                    }
                                    return true;
                                }
                            });
                            // Hides the indicator after a seek, since a seek may have shown it
                            // through a buffering start.
                            videoView.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                                @Override
                                public void onSeekComplete(MediaPlayer mp) {
                                    loadImageView.setVisibility(View.GONE);
                                    spinner.stop();
                                }
                            });

                            tvName.setText(media.getName());
                            tvDesc.setText(media.getDesc());
                            llName.setOnClickListener(onClickListener);
                            // Reapplies the current flag, so a reload keeps the description open
                            // or closed as the user left it.
                            showDesc();
                            adapter.setList(qimanetResponse.getData());
                        }
                    }
                } else {
                    // A failed media response shows its message and closes the screen.
                    MyToast.showBottom(response.getMsg());
                    finish();
                }
            } else if (response instanceof QimanetPayResponse) {
                if (response.isSuccess()) {
                    QimanetPayResponse qimanetPayResponse = (QimanetPayResponse) response;
                    MyLogUtils.d("qimanetPayResponse:" + qimanetPayResponse);
                    qimanetPayData = new QimanetPayData();
                    qimanetPayData.setName(qimanetPayResponse.getData().getMedia().getName());
                    qimanetPayData.setPrice(qimanetPayResponse.getData().getMedia().getPrice());
                    qimanetPayData.setBqf(qimanetPayResponse.getData().getMedia().getCopyrightName());
                    qimanetPayData.setOrderNumber(qimanetPayResponse.getData().getOrder().getOrder_number());
                    QiMaPay.startActivity(QiMaDetail.this, qimanetPayData);
                } else {
                    MyToast.showBottom(response.getMessage());
                }
            }
        }
    }

    /**
     * One listener is shared by the theme buttons, the "all" icon and the name row, and it tells
     * them apart by view id.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rb:
                    // Each tap issues a new request, and its response rebuilds the whole page,
                    // including the theme buttons.
                    load(result, String.valueOf(v.getTag()));
                    break;
                case R.id.iv_all:
                    load(result);
                    break;
                case R.id.ll_name:
                    // Toggles the flag and reapplies it, so each tap flips the description between
                    // shown and hidden.
                    isShowDesc = !isShowDesc;
                    showDesc();
                    break;
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any activity result with RESULT_OK reloads the media without a theme, whatever the
        // request code. qimanetPayData is not cleared by this reload.
        if (resultCode == RESULT_OK) {
            load(result);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
