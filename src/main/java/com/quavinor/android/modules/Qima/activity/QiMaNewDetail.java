/*
 * Shows one recommended store's video and store details for a key passed in the launching intent,
 * and handles taps on play, download and store entry. afterInject sends the detail request with
 * this activity as listener. onResponse fills the video and store sections and keeps multiDto,
 * storeCode and fbfMediaId, which the click handlers and onTokenSuccess read later, so those
 * handlers rely on a detail response having arrived. A paid video that has not been bought opens a
 * pay dialog. Its confirm refreshes the token, onTokenSuccess then requests pay data, and
 * onResponse opens the pay screen. A login event for page 33 reloads the details and flags the
 * next response to press play by itself.
 */
package com.quavinor.android.modules.Qima.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.Download.activity.VideoManager;
import com.quavinor.android.modules.MaDian.activity.MaDianActivity;
import com.quavinor.android.modules.Qima.adapter.QimaProductAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.FileInfo;
import com.quavinor.android.modules.bean.LoginEvent;
import com.quavinor.android.modules.bean.MediaShowResponse;
import com.quavinor.android.modules.bean.PayDataBean;
import com.quavinor.android.modules.bean.QimanetNewResponse;
import com.quavinor.android.modules.common.RefreshTokenListener;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialogAlert;
import com.quavinor.myframework.view.VideoView;

import de.greenrobot.event.EventBus;

public class QiMaNewDetail extends TitleBarActivity implements Response.Listener<BaseResponse>, RefreshTokenListener {

    /**
     * Result code from a child activity that makes onActivityResult reload the details.
     */
    private static final int RESULT_SUCCESS = 1;
    /**
     * LOGIN_EVENT marks that the next detail response follows a login, so onResponse clicks play
     * automatically when the response has a video. NORMAL_EVENT is the resting state.
     */
    private static final int LOGIN_EVENT = 17;
    private static final int NORMAL_EVENT = 18;

    /**
     * Background animation of loadImageView, assigned only in the play branch of onClickListener.
     * The video listeners below start and stop it, and they fire only once setVideoPath in that
     * branch has started loading.
     */
    private AnimationDrawable spinner;
    /**
     * Screen width in pixels, also passed to loadImage as the cover's target width; height is 9/16
     * of it.
     */
    private int width;
    private int height;
    private QimaProductAdapter adapter;

    @Bind(R.id.videoView)
    VideoView videoView;
    @Bind(R.id.spinnerImageView)
    ImageView loadImageView;
    @Bind(R.id.imageShow)
    ImageView imageShow;
    @Bind(R.id.play)
    ImageView play;
    @Bind(R.id.fl_video)
    RelativeLayout flVideo;
    @Bind(R.id.tv_video_des)
    TextView tvVideoDes;
    @Bind(R.id.iv_zhibo)
    ImageView ivZhibo;
    @Bind(R.id.fl_video_picture)
    RelativeLayout flVideoPicture;
    @Bind(R.id.iv_bofang_icon)
    ImageView ivBofangIcon;
    @Bind(R.id.tv_text)
    TextView tvText;
    @Bind(R.id.tv_bofang_num)
    TextView tvBofangNum;
    @Bind(R.id.tv_place)
    TextView tvPlace;
    @Bind(R.id.ll_Places)
    LinearLayout llPlaces;
    @Bind(R.id.iv_download)
    ImageView ivDownload;
    @Bind(R.id.layout_video)
    LinearLayout llVideo;
    @Bind(R.id.tv_title_info)
    TextView tvTitleInfo;
    @Bind(R.id.iv_madian_icon)
    ImageView ivMadianIcon;
    @Bind(R.id.tv_madianName)
    TextView tvMadianName;
    @Bind(R.id.tv_saoma_num)
    TextView tvSaomaNum;
    @Bind(R.id.btn_madianEntry)
    Button btnMadianEntry;
    @Bind(R.id.ll_madian_info)
    LinearLayout llMadianInfo;
    @Bind(R.id.tv_content)
    TextView tvContent;
    private ProgressDialogAlert dialog;
    /**
     * Taken from the latest detail response and passed to mediaShow in onTokenSuccess.
     */
    private String fbfMediaId;
    /**
     * Video part of the latest detail response, or null when that response had none; replaced on
     * each reload.
     */
    private QimanetNewResponse.DataEntity.MultiDtoEntity multiDto;
    /**
     * Store part of the latest detail response, or null. Its id goes with the play count report,
     * and its openUrl opens the store page.
     */
    private QimanetNewResponse.DataEntity.StoreCodeEntity storeCode;
    /**
     * Intent extra kept so that onEvent and onActivityResult can repeat the same detail request.
     */
    private String result;
    private BaseApplication app;
    /**
     * Set to LOGIN_EVENT only by onEvent. The next detail response resets it, after the automatic
     * play click when there is a video.
     */
    private int flag = NORMAL_EVENT;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_qima_new_details;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        tvTitleInfo.setText("推荐码店");
        app = BaseApplication.getInstance();
        // Read before load, so the first request uses the key put in by startFragment.
        result = getIntent().getStringExtra("result");
        load(result);
        width = UIUtil.getScreenWidth(this);
        // Integer 16:9 height. A 1080 px wide screen gives 1080 * 9 / 16 = 607 (607.5 truncated),
        // and the same value goes to both the video frame and its cover so they match.
        height = width * 9 / 16;
        flVideo.getLayoutParams().height = height;
        flVideoPicture.getLayoutParams().height = height;

        play.setOnClickListener(onClickListener);
        videoView.setOnPreparedListener(onPreparedListener);
        videoView.setMediaController(new MediaController(this));
        videoView.setOnErrorListener(onErrorListener);
        videoView.setOnInfoListener(onInfoListener);
        videoView.setOnSeekCompleteListener(onSeekCompleteListener);

        ivDownload.setOnClickListener(onClickListener);
        btnMadianEntry.setOnClickListener(onClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEvent receives posts only while the
        // activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(Object event) {
        // 33 is the same page code that showPayDialog passes to refreshToken, and events for other
        // pages are ignored. For the automatic play to happen, flag must be LOGIN_EVENT by the
        // time the reloaded response reaches onResponse.
        if (event instanceof LoginEvent && ((LoginEvent) event).getPage() == 33) {
            load(result);
            flag = LOGIN_EVENT;
        }
    }

    private void load(String result) {
        // This activity is the Volley listener, so the reply is handled in onResponse.
        RequestUtils.qimanetNew(result, this, getLoadingView());
    }

    private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Playback starts only once the player is prepared after setVideoPath in the play
            // branch. The loading spinner is hidden at that point.
            loadImageView.setVisibility(View.GONE);
            spinner.stop();
            videoView.start();
        }
    };

    private MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Returning true marks the error as handled. The play button is shown again so the
            // user can retry, while the cover image set hidden by the play branch stays hidden.
            if (videoView != null){
                videoView.stopPlayback();
                loadImageView.setVisibility(View.GONE);
                spinner.stop();
                play.setVisibility(View.VISIBLE);
            }
            return true;
        }
    };


    MediaPlayer.OnInfoListener onInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            // Buffering start shows the spinner and buffering end hides it. Other info codes
            // change nothing but are still reported as handled.
            switch (what) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    loadImageView.setVisibility(View.VISIBLE);
                    spinner.start();
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    loadImageView.setVisibility(View.GONE);
                    spinner.stop();
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    MediaPlayer.OnSeekCompleteListener onSeekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer mp) {
            // A finished seek hides the spinner whatever buffering state came before it.
            loadImageView.setVisibility(View.GONE);
            spinner.stop();
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.play:
                    // Pay type "1" with buy flag "n" opens the pay dialog instead of playing, and
                    // a price that cannot be parsed shows as 0.0. Any other combination, including
                    // a null field, plays directly.
                    if ("1".equals(multiDto.getPayType()) && "n".equals(multiDto.getBuyFlag())) {
                        showPayDialog(QiMaNewDetail.this, FormatUtils.parseDouble(multiDto.getPrice(), 0.0));
                    } else {
                        imageShow.setVisibility(View.GONE);
                        play.setVisibility(View.GONE);
                        tvVideoDes.setVisibility(View.GONE);
                        loadImageView.setVisibility(View.VISIBLE);
                        // The spinner is taken from the view's background here, before
                        // setVideoPath, because the video callbacks that follow use it.
                        spinner = (AnimationDrawable) loadImageView.getBackground();
                        spinner.start();
                        // Setting the path starts preparing, and onPreparedListener then calls
                        // start.
                        videoView.setVideoPath(multiDto.getPath());
                        String storeCodeId = null;
                        if (storeCode != null) {
                            storeCodeId = storeCode.getId();
                        }
                        // Reports the play with the store id when the response had a store, or
                        // null otherwise.
                        RequestUtils.mediaAddClickNum(multiDto.getMovieId(), storeCodeId, null, QiMaNewDetail.this, null);
                    }
                    break;
                case R.id.iv_download:
                    // A new FileInfo marked init carries the video's name, cover and path to
                    // VideoManager.start.
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setInit(true);
                    fileInfo.setFileName(multiDto.getName());
                    fileInfo.setFileImage(multiDto.getPicturePath());
                    fileInfo.setUrl(multiDto.getPath());
                    VideoManager.start(QiMaNewDetail.this, fileInfo);
                    break;
                case R.id.btn_madianEntry:
                    // Opens the store page at the store's openUrl, passing "n" as the third
                    // argument.
                    MaDianActivity.start(QiMaNewDetail.this, storeCode.getOpenUrl(), "n");
                    break;
            }
        }
    };

    /**
     * 付费弹框
     */
    private void showPayDialog(Context context, double payMoney) {
        // The price is formatted into the description on every call, and setMessage below shows it
        // even when an older dialog is reused.
        String desc = String.format(UIUtiles.getString(R.string.Qimanet_pay_desc), payMoney);
        // Built once and reused, so the description given to the constructor reflects only the
        // first price. setMessage after show replaces it.
        if (dialog == null) {
            dialog = new ProgressDialogAlert(context, UIUtiles.getString(R.string.Qimanet_pay_title), desc, UIUtiles.getString(R.string.dialog_cancel), UIUtiles.getString(R.string.zhibo_pay_ok));
            dialog.setClickListener(new ProgressDialogAlert.ClickListenerInterface() {
                @Override
                public void doLeft() {
                    dialog.dismiss();
                }

                @Override
                public void doRight() {
                    dialog.dismiss();
                    // Confirming starts the pay path. refreshToken is called with page 33 and this
                    // activity as listener, and onTokenSuccess then asks for the pay data.
                    app.refreshToken(QiMaNewDetail.this, 33, QiMaNewDetail.this);
                }
            });
        }
        dialog.show();
        dialog.setMessage(desc);
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            if (response.isSuccess()) {
                if (response instanceof QimanetNewResponse) {
                    QimanetNewResponse qimanetNewResponse = (QimanetNewResponse) response;
                    QimanetNewResponse.DataEntity data = qimanetNewResponse.getData();
                    // multiDto and storeCode are overwritten by every successful detail response,
                    // even with null, so the click handlers act on the latest reply.
                    multiDto = data.getMultiDto();
                    if (multiDto != null) {
                        String picturePath = multiDto.getPicturePath();
                        if (!StringUtil.isNull(picturePath)) {
                            // Loads the cover at the 16:9 frame size, with img_mor passed as both
                            // fallback images. An empty path sets img_mor directly.
                            HttpUtil.loadImage(picturePath, imageShow, R.mipmap.img_mor, R.mipmap.img_mor, width, height, false);
                        } else {
                            imageShow.setImageResource(R.mipmap.img_mor);
                        }
                        tvBofangNum.setText(multiDto.getClickNum());
                        llVideo.setVisibility(View.VISIBLE);
                        setTitle(multiDto.getName());
                    } else {
                        llVideo.setVisibility(View.GONE);
                    }

                    storeCode = data.getStoreCode();
                    if (storeCode != null) {
                        tvMadianName.setText(storeCode.getName());
                        tvSaomaNum.setText("进店人数：" + storeCode.getClickNum());
                        tvContent.setText(storeCode.getDescription());
                        llMadianInfo.setVisibility(View.VISIBLE);
                        tvContent.setVisibility(View.VISIBLE);
                    } else {
                        llMadianInfo.setVisibility(View.GONE);
                        tvContent.setVisibility(View.GONE);
                    }

                    // Kept for the mediaShow request in onTokenSuccess.
                    fbfMediaId = data.getFbfMediaId();
                    // After a login, the click re-runs the pay check against the freshly loaded
                    // buy flag. A reply without a video has nothing to play.
                    if (flag == LOGIN_EVENT) {
                        if (multiDto != null) {
                            play.performClick();
                        }
                        flag = NORMAL_EVENT;
                    }
                    // No video or pay type "1" hides the download button. Any other value shows it.
                    if (multiDto == null || "1".equals(multiDto.getPayType())) {
                        ivDownload.setVisibility(View.GONE);
                    } else {
                        ivDownload.setVisibility(View.VISIBLE);
                    }
                } else if (response instanceof MediaShowResponse) {
                    // Reply to mediaShow from onTokenSuccess. Its pay data opens the pay screen
                    // with the current video's name, description and price, and missing data does
                    // nothing.
                    MediaShowResponse mediaShowResponse = (MediaShowResponse) response;
                    MediaShowResponse.DataEntity data = mediaShowResponse.getData();
                    if (data != null) {
                        PayDataBean payDataBean = data.getData();
                        if (payDataBean != null) {
                            QiMaNewPay.start(this, payDataBean, multiDto.getName(), multiDto.getDescr(), multiDto.getPrice());
                        }
                    }
                }
            } else {
                // A failed detail response shows its message, blocks the calling thread for one
                // second, then closes the screen. Failures of other requests only show the
                // message.
                MyToast.showBottom(response.getMsg());
                if (response instanceof QimanetNewResponse) {
                    try {
                        new Thread();
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    finish();
                }
            }
        }
    }

    @Override
    public void onTokenSuccess() {
        // Runs after the token refresh started by the pay dialog. multiDto and fbfMediaId both
        // come from the detail response that was showing when play was tapped.
        RequestUtils.mediaShow(multiDto.getMovieId(), multiDto.getUserId(), fbfMediaId, this, getLoadingView());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any child activity returning result code 1 reloads the details. This brings in a fresh
        // buy flag, so the play button's pay check uses current data.
        if (resultCode == RESULT_SUCCESS) {
            load(result);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static void startFragment(Context context, String toOpenUrl) {
        // The URL goes in the "result" extra that afterInject reads. FLAG_ACTIVITY_NEW_TASK lets a
        // context that is not an activity start this screen.
        Intent intent = new Intent(context, QiMaNewDetail.class);
        intent.putExtra("result", toOpenUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
