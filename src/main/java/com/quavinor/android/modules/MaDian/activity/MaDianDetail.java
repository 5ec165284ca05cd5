/*
 * Shows one store: its name, description, coupon and follow state, a tab per feature, and for the
 * selected feature its products and videos. The storeId from the launching Intent drives a store
 * request. Its features build the tabs, and choosing a tab requests that feature's detail. Every
 * reply comes back through onResponse, which branches on the response class. Playback uses a
 * MediaPlayer on a SurfaceView: when the surface appears, a worker thread caches network videos to
 * external storage, with range resume, and signals mHandler on the main thread, which prepares the
 * player on another thread. UpdateSeekBarR then refreshes the seek bar and status text once a
 * second.
 */
package com.quavinor.android.modules.MaDian.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.common.RandomId;
import com.quavinor.android.constants.Constant;
import com.quavinor.android.modules.MaDian.adapter.RecyclerViewAdapter;
import com.quavinor.android.modules.MaDian.adapter.TabAdapter;
import com.quavinor.android.modules.MaDian.adapter.VideoAdapter;
import com.quavinor.android.modules.Qima.activity.QiMaNewPay;
import com.quavinor.android.modules.WebView.BaseWebViewActivity;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.BuyZhiboResponse;
import com.quavinor.android.modules.bean.FeatureDetailResponse;
import com.quavinor.android.modules.bean.OperaStoreResponse;
import com.quavinor.android.modules.bean.PayDataBean;
import com.quavinor.android.modules.bean.ReceiveStoreCouponResponse;
import com.quavinor.android.modules.bean.StoreResponse;
import com.quavinor.android.modules.common.LoginActivity;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.WindowUtil;
import com.quavinor.android.view.FullyGridLayoutManager;
import com.quavinor.android.view.FullyLinearLayoutManager;
import com.quavinor.android.view.SlidingTabLayout;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own request listener, loading view, product and video click listener and
 * surface callback, so `this` is what gets handed to RequestUtils, the adapters and the
 * SurfaceHolder.
 */
public class MaDianDetail extends TitleBarActivity implements Response
        .Listener<BaseResponse>, LoadingView, RecyclerViewAdapter
        .onItemClickListener, SurfaceHolder.Callback, VideoAdapter.OnVideoClickListener {

    /**
     * The what values of messages that the caching, preparing and seek-bar threads post to
     * mHandler; handleMessage acts on each one on the main thread.
     */
    private static final int NETWORK_PARSE_ERROR = 0;
    private static final int VIDEO_FILE_ERROR = 1;
    private static final int VIDEO_STATE_BEGIN = 2;
    private static final int VIDEO_CACHE_FINISH = 3;
    private static final int VIDEO_UPDATE_SEEKBAR = 5;

    /**
     * Static, so the value outlives this instance. It is set by the grid/list toggle in initData
     * and reset to false in onDestroy.
     */
    public static boolean isList = false;
    private RecyclerView recyclerView;
    private FullyLinearLayoutManager linearLayoutManager;
    private FullyGridLayoutManager gridLayoutManager;
    private RecyclerViewAdapter adapter;
    private TabAdapter tabAdapter;
    private VideoAdapter videoAdapter;

    private FrameLayout flVideo, flNoVideo;
    private SurfaceView videoSurfaceView;
    private Button playBtn;
    private SeekBar seekbar;
    private TextView cacheT;
    private RelativeLayout opLy;
    private ImageView imageView;

    private TextView madianName, saoNum, tvIntroduce, tvCoupon;
    private CheckBox chkGuanzhu, chkChange;
    private TextView introduce;
    private ImageView madianIcon;
    private SlidingTabLayout slidingTabLayout;
    private ViewPager viewPager;
    /**
     * The three lists are created once in initView and refilled in place, so the adapters holding
     * them see new data after a notify.
     */
    private List<StoreResponse.DataEntity.StoreInfoEntity.FeaturesEntity> thems;
    private List<FeatureDetailResponse.DataEntity.ProductsEntity> prodects;
    private List<FeatureDetailResponse.DataEntity.MoviesEntity> movies;

    private LinearLayout hongbao;
    /**
     * The current video source. It starts as the movie's path and is swapped for the local cache
     * path once the file is fully on disk. Worker threads read it, and the main thread writes it.
     */
    private String url;

    private PopupWindow mPopupWindow;
    private PopupWindow mHongBaoPop;
    private MediaPlayer mediaPlayer;
    /**
     * Whether the playback control overlay opLy is currently shown; toggled by tapping the
     * surface.
     */
    private boolean display;
    /**
     * While true, UpdateSeekBarR keeps rescheduling itself. Setting it false ends the
     * once-a-second loop after its next run.
     */
    private boolean flag = true;
    private String storeId;
    private String storeInfo;

    private int vWidth, vHeight;
    /**
     * Playback position in milliseconds to resume from after a pause, a surface loss or a switch
     * to the cached file.
     */
    private int postSize = 0;
    /**
     * mediaLength is the expected total size and readSize the bytes already on disk. Their ratio
     * is the cache percentage shown in cacheT.
     */
    private long mediaLength = 0;
    private long readSize = 0;
    /**
     * Flags of the launching Intent. The value 121 makes the screen follow the store automatically
     * and hides the first success toast.
     */
    private int intentFlags;
    private ProgressDialog progressDialog;

    @Bind(R.id.recycler_video)
    RecyclerView recyclerVideo;
    @Bind(R.id.ll_madian_info)
    LinearLayout llMadian;
    @Bind(R.id.layout_video)
    LinearLayout layoutVideo;
    @Bind(R.id.tv_video_num)
    TextView tvVideoNum;
    @Bind(R.id.iv_video_pic)
    ImageView ivVideoPic;
    @Bind(R.id.iv_zhibo)
    ImageView ivZhibo;
    @Bind(R.id.ll_Places)
    LinearLayout llPlaces;
    @Bind(R.id.tv_place)
    TextView tvPlace;
    @Bind(R.id.tv_video_des)
    TextView tvVideoDes;
    @Bind(R.id.tv_bofang_num)
    TextView tvPlayNum;
    @Bind(R.id.iv_download)
    ImageView ivDownLoad;
    @Bind(R.id.view_fenge)
    View viewFenge;
    @Bind(R.id.rl_introduce)
    RelativeLayout rlIntroduce;
    @Bind(R.id.ll_tab)
    LinearLayout llTab;

    private FeatureDetailResponse.DataEntity.MoviesEntity currentMovie;

    /**
     * Static, set from each feature detail reply before the product adapter is notified. The grid
     * span lookup reads it.
     */
    public static boolean hasMovie = false;
    private String affiliateUserId;
    private String movieID;
    private String UserID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. The layout must be set before binding. getInfo fills storeId before
        // initData requests the store. initView finds flVideo before setViewVisible hides it. The
        // player must exist before its listeners are attached.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_madian_details);
        ButterKnife.bind(this);

        getInfo();
        initView();
        setViewVisible();
        playVideo();
        initData();
    }

    /**
     * Reads the launching Intent. If there are no extras, storeId stays null and initData sends no
     * store request, so the screen stays empty.
     */
    private void getInfo() {
        Intent intent = getIntent();
        intentFlags = intent.getFlags();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            storeId = bundle.getString("result");
        }
    }

    /**
     * The initial state: the still picture frame is shown and the video frame is hidden until
     * playClick.
     */
    private void setViewVisible() {
        flVideo.setVisibility(View.GONE);
        flNoVideo.setVisibility(View.VISIBLE);
    }

    /**
     * Stops a running video and returns to the picture frame. It is used before a different movie
     * is shown.
     */
    private void changeVideo() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        flVideo.setVisibility(View.GONE);
        flNoVideo.setVisibility(View.VISIBLE);
    }

    private void playVideo() {
        initVideoPalyer();
        setPalyerListener();
    }

    /**
     * Creates the player and the seek-bar runnable and finds the playback views. The spinner
     * animation starts now and is hidden when a video is prepared or fails. The play button stays
     * disabled until a VIDEO_STATE_BEGIN message. Registering this activity as the surface
     * callback is what later starts caching in surfaceCreated.
     */
    private void initVideoPalyer() {
        mediaPlayer = new MediaPlayer();
        updateSeekBarR = new UpdateSeekBarR();
        seekbar = (SeekBar) findViewById(R.id.seekBar);
        opLy = (RelativeLayout) findViewById(R.id.opLy);
        imageView = (ImageView) findViewById(R.id.spinnerImageView);
        AnimationDrawable spinner = (AnimationDrawable) imageView.getBackground();
        spinner.start();

        cacheT = (TextView) findViewById(R.id.cacheT);
        playBtn = (Button) findViewById(R.id.playBtn);
        playBtn.setEnabled(false);
        videoSurfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        videoSurfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        videoSurfaceView.getHolder().setKeepScreenOn(true);
        videoSurfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * Chooses the source when the video surface appears. A network URL starts a CacheNetFileR
     * worker. Anything else is treated as a local path, and an existing file counts as fully
     * cached: both sizes equal its length, so the status shows 100%. Playback then starts
     * directly.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (URLUtil.isNetworkUrl(url)) {
            try {
                new Thread(new CacheNetFileR()).start();
            } catch (Exception e) {
                mHandler.sendEmptyMessage(NETWORK_PARSE_ERROR);
                e.printStackTrace();
            }
        } else {
            File videoFile = new File(url);
            if (videoFile.exists()) {
                readSize = mediaLength = videoFile.length();
                mHandler.sendEmptyMessage(VIDEO_STATE_BEGIN);
            }
        }
    }

    /**
     * Remembers the position so playback can resume at it, and stops the player. Clearing flag
     * ends the seek-bar loop, and the spinner is shown again for the next start.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            postSize = mediaPlayer.getCurrentPosition();
            mediaPlayer.stop();
            flag = false;
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Downloads the video into the external "Cache" folder, resuming a partial file when present.
     */
    class CacheNetFileR implements Runnable {

        @Override
        public void run() {
            FileOutputStream out = null;
            InputStream is = null;
            // A snapshot of url at start. If url differs at the end, the user has picked another
            // video meanwhile, and this result must not replace it.
            String sourceUrl = url;
            try {
                HttpURLConnection httpConnection = (HttpURLConnection) new URL(url).openConnection();
                String cacheUrl = Environment.getExternalStorageDirectory().getAbsolutePath
                        () +
                        "/" + "Cache" + "/" + url.substring(url.lastIndexOf("/") + 1);
                File cacheFile = new File(cacheUrl);
                // Interning the path gives one lock object per cache file, so two workers caching
                // the same video in this process take turns instead of appending to the file
                // together.
                synchronized (cacheUrl.intern()) {
                boolean isNeedCache = false;
                if (cacheFile.exists()) {
                    readSize = mediaLength = cacheFile.length();
                    httpConnection.setRequestProperty("User-Agent", "NetFox");
                    // Asks for the bytes from readSize onward, so only the part missing from the
                    // partial file is requested. If nothing remains past the bytes on disk,
                    // the cached file is played as-is and nothing is downloaded.
                    httpConnection.setRequestProperty("RANGE", "bytes=" + readSize + "-");
                    int responseCode = httpConnection.getResponseCode();
                    // HTTP 416 means the requested range starts past the end, so the file is
                    // complete. The same holds for a 200 whose length equals the bytes on disk.
                    // For example, 5000 bytes cached and a 200 with Content-Length 5000 means
                    // nothing is left to fetch.
                    if (responseCode == 416 || (responseCode == HttpURLConnection.HTTP_OK
                            && httpConnection.getContentLength() == readSize)) {
                        if (!sourceUrl.equals(url)) {
                            return;
                        }
                        // From now on the player reads the complete local file instead of the
                        // network.
                        url = cacheUrl;
                    } else {
                        isNeedCache = true;
                    }
                } else {
                    // For a first download, the Cache folder and an empty file are created, so the
                    // append stream below has somewhere to write.
                    cacheFile.getParentFile().mkdirs();
                    cacheFile.createNewFile();
                    isNeedCache = true;
                }

                // Playback is signalled before the download loop. While caching is still running,
                // url still holds the network address, so the player streams it rather than
                // waiting for the file.
                mHandler.sendEmptyMessage(VIDEO_STATE_BEGIN);
                if (!isNeedCache) {
                    return;
                }

                // Append mode keeps the bytes already on disk, so a resumed download continues the
                // partial file.
                out = new FileOutputStream(cacheFile, true);
                is = httpConnection.getInputStream();
                // Content-Length here counts only the bytes still to come. A value of -1 means the
                // size is unknown, and caching stops.
                mediaLength = httpConnection.getContentLength();
                if (-1 == mediaLength) {
                    return;
                }

                // The total is the remaining bytes plus those on disk. For example, 3000 on disk
                // and 7000 to come gives 10000, and since readSize starts at 3000, the shown cache
                // begins at 30%.
                mediaLength += readSize;
                int size;
                byte[] buf = new byte[1024 * 4];
                while ((size = is.read(buf)) != -1) {
                    // A failed chunk write is logged and ends caching, and readSize does not count
                    // that chunk.
                    try {
                        out.write(buf, 0, size);
                        readSize += size;
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw new IOException(e);
                    }
                }

                if (!sourceUrl.equals(url)) {
                    return;
                }
                url = cacheUrl;
                // The handler then reloads the player from the local file at the current position.
                mHandler.sendEmptyMessage(VIDEO_CACHE_FINISH);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }

    private void setPalyerListener() {
        // No buffering progress is shown from the player; cacheT reflects the file download
        // instead.
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
            }
        });

        // At the end of a video, the seek-bar loop stops and the screen goes back to the picture
        // frame, restored to the current movie's picture and name.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                flag = false;
                playBtn.setBackgroundResource(R
                        .mipmap.icon_start);
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                }
                flVideo.setVisibility(View.GONE);
                flNoVideo.setVisibility(View.VISIBLE);
                if (currentMovie != null) {
                    HttpUtil.loadImage(currentMovie.getPicturepath(), ivVideoPic,
                            R.mipmap.img_morentu, R.mipmap.img_morentu, false);
                    tvVideoDes.setText(currentMovie.getMedia_name());
                }
            }
        });
        // Pausing records the position. Resuming restarts the seek-bar loop only when flag is
        // false, so two loops never run at once.
        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer.isPlaying()) {
                    playBtn.setBackgroundResource(R.mipmap.icon_start);
                    mediaPlayer.pause();
                    postSize = mediaPlayer.getCurrentPosition();
                } else {
                    if (!flag) {
                        flag = true;
                        new Thread(updateSeekBarR).start();
                    }
                    mediaPlayer.start();
                    playBtn.setBackgroundResource(R.mipmap.icon_pause);
                }
            }
        });

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Maps the bar position to milliseconds. For example, max 100, progress 25 and a
                // duration of 200000 gives 25 * 200000 / 100 = 50000 ms.
                int value = seekbar.getProgress() * mediaPlayer.getDuration() / seekbar.getMax();
                mediaPlayer.seekTo(value);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });

        // A tap on the video shows or hides the control overlay, tracked by display.
        videoSurfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (display) {
                    opLy.setVisibility(View.GONE);
                    display = false;
                } else {
                    opLy.setVisibility(View.VISIBLE);
                    videoSurfaceView.setVisibility(View.VISIBLE);
                    display = true;
                }
            }
        });
    }

    /**
     * Runs once the player is prepared: it hides the spinner and overlay, fits the surface to the
     * video, starts playback at the given position and starts the seek-bar loop. Its own postSize
     * is the position passed in, not the activity field.
     */
    class videoPreparedL implements MediaPlayer.OnPreparedListener {
        int postSize;

        public videoPreparedL(int postSize) {
            this.postSize = postSize;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            imageView.setVisibility(View.GONE);
            opLy.setVisibility(View.GONE);
            display = false;
            if (mediaPlayer != null) {
                vWidth = mediaPlayer.getVideoWidth();
                vHeight = mediaPlayer.getVideoHeight();
                // The available area is the window width by the video_height dimension.
                int mWidth = WindowUtil.getWindowWidth(MaDianDetail.this);
                int mHeight = (int) getResources().getDimension(R.dimen.video_height);
                // Scale the surface down so the video fits the available area
                if (vWidth > mWidth || vHeight > mHeight) {
                    // Dividing by the larger ratio keeps the aspect ratio. For example, a
                    // 1920x1080 video in a 1080 wide, 600 high area gives ratios 1.78 and 1.8, so
                    // the surface becomes 1067x600.
                    float wRatio = (float) vWidth / (float) mWidth;
                    float hRatio = (float) vHeight / (float) mHeight;
                    float ratio = Math.max(wRatio, hRatio);
                    vWidth = (int) Math.ceil((float) vWidth / ratio);
                    vHeight = (int) Math.ceil((float) vHeight / ratio);
                    videoSurfaceView.setLayoutParams(new FrameLayout.LayoutParams
                            (vWidth, vHeight));
                }
                mediaPlayer.start();
                // Only a positive saved position is sought to; 0 plays from the start.
                if (postSize > 0) {
                    mediaPlayer.seekTo(postSize);
                }
                new Thread(updateSeekBarR).start();
            }
        }
    }

    private UpdateSeekBarR updateSeekBarR;

    /**
     * Its first run is on a new Thread. After that it is re-posted through mHandler every 1000 ms
     * while flag is true, so later runs happen on the main thread. Each run asks the handler to
     * refresh the bar and status text.
     */
    class UpdateSeekBarR implements Runnable {

        @Override
        public void run() {
            mHandler.sendEmptyMessage(VIDEO_UPDATE_SEEKBAR);
            if (flag) {
                mHandler.postDelayed(updateSeekBarR, 1000);
            }
        }
    }

    /**
     * A Handler created without a Looper binds to the creating thread's looper, here the main
     * thread as the activity is built. All view updates requested by the worker threads happen in
     * this handler.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case NETWORK_PARSE_ERROR:
                case VIDEO_FILE_ERROR:
                    // A failed download or prepare only hides the spinner; the play button keeps
                    // its state.
                    imageView.setVisibility(View.GONE);
                    break;
                case VIDEO_STATE_BEGIN:
                    if (mediaPlayer == null) {
                        break;
                    }
                    // Prepares playback from url and enables the play button, showing the pause
                    // icon because onPrepared will start playing.
                    playMediaMethod();
                    playBtn.setEnabled(true);
                    playBtn.setBackgroundResource(R.mipmap.icon_pause);
                    break;
                case VIDEO_CACHE_FINISH:
                    if (mediaPlayer == null) {
                        break;
                    }
                    // Captures where the streamed playback has reached, so the switch to the local
                    // file resumes there instead of at 0.
                    postSize = mediaPlayer.getCurrentPosition();
                    playMediaMethod();
                    break;
                case VIDEO_UPDATE_SEEKBAR:
                    if (mediaPlayer == null) {
                        // onDestroy nulls the player, so a late tick ends the loop here instead of
                        // touching a released player.
                        flag = false;
                        break;
                    }
                    // For example, 3000 of 10000 bytes gives 30.00.
                    double cachepercent = readSize * 100.0 / mediaLength * 1.0;
                    String s = String.format("已缓存:[%.2f%%]", cachepercent);
                    if (mediaPlayer.isPlaying()) {
                        flag = true;
                        int position = mediaPlayer.getCurrentPosition();
                        int mMax = mediaPlayer.getDuration();
                        int sMax = seekbar.getMax();
                        // Before the duration is known it reads 0; treating it as 1 avoids
                        // dividing by zero.
                        if (mMax == 0) {
                            mMax = 1;
                        }
                        seekbar.setProgress(position * sMax / mMax);

                        double playpercent = position * 100.0 / mMax * 1.0;
                        // The position in whole seconds is split into h:m:s. For example, 3725000
                        // ms gives 3725 s, which is 01:02:05.
                        int i = position / 1000;
                        int hour = i / 3600;
                        int minute = i / 60 % 60;
                        int second = i % 60;
                        s += String.format(" 当前播放:%02d:%02d:%02d [%.2f%%]", hour, minute,
                                second, playpercent);
                    } else {
                        s += " 视频当前未播放!";
                    }
                    cacheT.setText(s);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * With a saved position and a source, it prepares from that position, sets the bar to match
     * right away and hides the spinner. Otherwise it prepares from the start.
     */
    private void playMediaMethod() {
        if (postSize > 0 && url != null) {
            new PlayMovieT(postSize).start();
            flag = true;
            int sMax = seekbar.getMax();
            int mMax = mediaPlayer.getDuration();
            if (mMax > 0) {
                seekbar.setProgress(postSize * sMax / mMax);
            }
            imageView.setVisibility(View.GONE);
        } else {
            new PlayMovieT(0).start();
        }
    }

    /**
     * Runs the blocking prepare() off the main thread. The videoPreparedL attached here starts
     * playback at post once preparation finishes, and any failure is reported as VIDEO_FILE_ERROR.
     */
    class PlayMovieT extends Thread {
        int post = 0;

        public PlayMovieT(int post) {
            this.post = post;
        }

        @Override
        public void run() {
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(url);
                mediaPlayer.setDisplay(videoSurfaceView.getHolder());
                mediaPlayer.setOnPreparedListener(new videoPreparedL(post));
                mediaPlayer.prepare();
            } catch (Exception e) {
                mHandler.sendEmptyMessage(VIDEO_FILE_ERROR);
            }
            super.run();
        }
    }

    /**
     * Releasing and nulling the player makes pending handler messages and the seek-bar loop stop
     * at their null checks. isList goes back to the grid default.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isList = false;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        System.gc();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_madian_details;
    }

    /**
     * Finds the views that are not bound by ButterKnife and creates the lists that initData hands
     * to the adapters. It also builds both popups, so they exist before any click or response can
     * show them.
     */
    private void initView() {
        flVideo = (FrameLayout) findViewById(R.id.fl_video);
        flNoVideo = (FrameLayout) findViewById(R.id.fl_video_picture);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        madianIcon = (ImageView) findViewById(R.id.iv_madian_icon);
        madianName = (TextView) findViewById(R.id.tv_madianName);
        saoNum = (TextView) findViewById(R.id.tv_saoma_num);
        chkGuanzhu = (CheckBox) findViewById(R.id.chk_guanzhu);
        introduce = (TextView) findViewById(R.id.tv_introduce);
        hongbao = (LinearLayout) findViewById(R.id.ll_hongbao);
        chkChange = (CheckBox) findViewById(R.id.chk_qiehuan);
        thems = new ArrayList<>();
        prodects = new ArrayList<>();
        movies = new ArrayList<>();
        initSlidingTabMenu();
        initPopupWindow();
        initCouponView();
    }

    private void initSlidingTabMenu() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        slidingTabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        // Every tab gets the same nav_red indicator color, whatever its position.
        slidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(R.color.nav_red);
            }
        });
    }

    /**
     * Builds the store description popup, which is focusable and dismissed by a touch outside it
     * or by its close icon.
     */
    private void initPopupWindow() {
        View popupView = getLayoutInflater().inflate(R.layout.layout_dianpu_introduce, null);
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopupWindow.getContentView().setFocusableInTouchMode(true);
        mPopupWindow.getContentView().setFocusable(true);
        // Undoes the 0.5 window dim applied by introduceClick when the popup opens.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        tvIntroduce = (TextView) popupView.findViewById(R.id.tv_introduce);
        ivClose = (ImageView) popupView.findViewById(R.id.iv_colse);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Prepares both product layout managers and the adapters, then sends the store request when
     * storeId is non-empty. A logged-out user is sent as an empty id. The reply arrives later in
     * onResponse.
     */
    private void initData() {
        gridLayoutManager = new FullyGridLayoutManager(this, 2);
        linearLayoutManager = new FullyLinearLayoutManager(this);
        if (BaseApplication
                .getInstance().
                        getUserInfo()
                != null) {
            UserID = BaseApplication
                    .getInstance().
                            getUserInfo().getUser();
        }
        if (storeId != null && !"".equals(storeId)) {
            if (UserID != null) {
                RequestUtils.store(storeId, UserID, Constant.getAndroidId(), this, this);
            } else {
                RequestUtils.store(storeId, "", Constant.getAndroidId(), this, this);
            }
        }

        // This adapter is replaced in perThemeThings whenever a feature has movies.
        videoAdapter = new VideoAdapter(movies, this);
        adapter = new RecyclerViewAdapter(prodects, this);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Switches the product list between the shared list and grid managers. isList records the
        // choice.
        chkChange.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                recyclerView.invalidateItemDecorations();
                if (isChecked) {
                    recyclerView.setLayoutManager(linearLayoutManager);
                    isList = true;
                } else {
                    recyclerView.setLayoutManager(gridLayoutManager);
                    isList = false;
                }
            }
        });
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // In a 2-column grid, the first product spans both columns when the feature has no
                // movie and the count is not 2. For example, 3 products and no movie gives one
                // full-width item and then a pair.
                if (position == 0 && !hasMovie && prodects.size() != 2) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        // The grid manager with the span rule above is the one in effect.
        recyclerView.setLayoutManager(gridLayoutManager);
        slidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pending requests tagged with this activity are cancelled first, so a slower
                // reply for the previous tab cannot overwrite the new one. The tab position
                // indexes thems because the TabAdapter is built from the same list.
                RequestManager.cancelAll(MaDianDetail.this);
                RequestUtils.featureDetail(thems.get(position).getId(),
                        Constant.getAndroidId(), MaDianDetail.this, MaDianDetail.this);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }


    public static void startToGoodsDetail() {

    }

    private ImageView ivClose;

    /**
     * Dims the window to half opacity and shows the description centered over layout_main, with
     * spaces stripped. The stripped text is kept in storeInfo, and it does nothing when the popup
     * is already open.
     */
    @OnClick(R.id.iv_jieshao)
    public void introduceClick(View view) {
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.5f;
            getWindow().setAttributes(lp);
            if (tvIntroduce != null) {
                if (storeInfo != null && !"".equals(storeInfo)) {
                    storeInfo = storeInfo.replace(" ", "");
                    tvIntroduce.setText(storeInfo);
                }
            }
            mPopupWindow.showAtLocation((View) findViewById(R.id.layout_main), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Closes the screen.
     */
    public void goBack(View view) {
        finish();
    }

    /**
     * The single reply handler for every request sent from this screen; it branches on the
     * concrete response class. A null reply is ignored.
     */
    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            if (response instanceof FeatureDetailResponse) {
                FeatureDetailResponse feature = (FeatureDetailResponse) response;
                // Both lists are cleared even when the reply carries no data, which leaves the
                // previous feature's products out of the list.
                prodects.clear();
                movies.clear();
                if (feature.getData() != null) {
                    if (feature.getData().getMovies().size() > 0) {
                        // hasMovie is set before notifyDataSetChanged, so the grid span rule sees
                        // the new feature's state.
                        hasMovie = true;
                    } else {
                        hasMovie = false;
                    }
                    movies.addAll(feature.getData().getMovies());
                    prodects.addAll(feature.getData().getProducts());
                    Log.d("TAG", "result:" + JSON.toJSONString(feature));
                    Log.d("TAG", "商品数量:" + prodects.size());
                    adapter.notifyDataSetChanged();
                    perThemeThings(feature);
                }
            } else if (response instanceof StoreResponse) {
                StoreResponse storeResponse = (StoreResponse) response;
                // The code 200444 shows the server message and closes the screen.
                if (storeResponse != null && storeResponse.getCode() == 200444) {
                    MyToast.showMiddle(storeResponse.getMsg());
                    finish();
                } else {
                    // With features, the first one is requested at once to fill the first tab.
                    // Without any, the video and tab sections are hidden.
                    thems.addAll(storeResponse.getData().getStoreInfo().getFeatures());
                    if (thems.size() > 0) {
                        RequestUtils.featureDetail(thems.get(0).getId(), Constant
                                .getAndroidId(), this, this);
                    } else {
                        layoutVideo.setVisibility(View.GONE);
                        llTab.setVisibility(View.GONE);
                    }
                    // The store owner's user id is kept for live purchase requests in playClick.
                    affiliateUserId = storeResponse.getData().getStoreInfo().getStore()
                            .getUser_id();
                    tabAdapter = new TabAdapter(thems, this);
                    viewPager.setAdapter(tabAdapter);
                    slidingTabLayout.setViewPager(viewPager);
                    themeThings(storeResponse);
                    addThems(thems);
                }
            } else if (response instanceof OperaStoreResponse) {
                OperaStoreResponse operaStoreResponse = (OperaStoreResponse) response;
                if (operaStoreResponse.isSuccess()) {
                    // With flag 121, themeThings checks the follow box itself, which sends a
                    // follow request. isOprate starts false, so the toast for that automatic
                    // request is skipped and only later ones are shown.
                    if (intentFlags == 121) {
                        if (isOprate) {
                            MyToast.showMiddle("操作成功");
                        }
                        isOprate = true;
                    } else {
                        MyToast.showMiddle("操作成功");
                    }
                }
            } else if (response instanceof BuyZhiboResponse) {
                BuyZhiboResponse buyZhiboResponse = (BuyZhiboResponse) response;
                if (buyZhiboResponse.getData() != null) {
                    if (buyZhiboResponse.getData().getPath() != null && !""
                            .equals(buyZhiboResponse.getData().getPath())) {
                        Intent intent = new Intent(this, BaseWebViewActivity.class);
                        intent.putExtra("url", buyZhiboResponse.getData().getPath());
                        startActivity(intent);
                    } else {
                        // With no page path, the payment screen opens, given the current movie's
                        // name, its start time and the total formatted to two decimals.
                        PayDataBean payData = buyZhiboResponse.getData().getData();
                        QiMaNewPay.start(this, payData, currentMovie.getMedia_name(),
                                "" + currentMovie.getDate_start_time(), MathUtils.getTwoDecimal(payData.getTotal()));
                    }
                }
            } else if (response instanceof ReceiveStoreCouponResponse) {
                // The coupon claim reply only shows the server message.
                MyToast.showMiddle(response.getMsg());
            }
        }
    }

    private boolean isOprate = false;

    /**
     * The first movie becomes the current one. Any playing video is stopped, and the horizontal
     * video strip is rebuilt with a new adapter over the shared movies list. With no movies, the
     * video section and divider are hidden.
     */
    private void perThemeThings(FeatureDetailResponse feature) {
        if (feature.getData().getMovies().size() > 0) {
            viewFenge.setVisibility(View.VISIBLE);
            FeatureDetailResponse.DataEntity.MoviesEntity moviesEntity = feature.getData()
                    .getMovies().get(0);
            changeVideo();
            currentMovie = moviesEntity;
            setVideoInfo(moviesEntity);
            layoutVideo.setVisibility(View.VISIBLE);
            tvVideoNum.setText("" + feature.getData().getMovies().size());
            videoAdapter = new VideoAdapter(movies, this);
            FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerVideo.setLayoutManager(linearLayoutManager);
            videoAdapter.setOnItemClickListener(this);
            recyclerVideo.setAdapter(videoAdapter);
        } else {
            viewFenge.setVisibility(View.GONE);
            layoutVideo.setVisibility(View.GONE);
        }
    }

    /**
     * Type "03" shows the live place count and records movieID for purchase. The type also sets
     * videoType: 3 for "03", 1 for "01", 2 for anything else. onVideoClick applies the same
     * mapping.
     */
    private void setVideoInfo(FeatureDetailResponse.DataEntity.MoviesEntity moviesEntity) {
        HttpUtil.loadImage(moviesEntity.getPicturepath(), ivVideoPic, R.mipmap.img_morentu,
                R.mipmap.img_morentu, false);
        moviesEntity.getPicturepath();
        url = moviesEntity.getPath();
        tvVideoDes.setText(moviesEntity.getMedia_name());
        if (moviesEntity.getType().equals("03")) {
            llPlaces.setVisibility(View.VISIBLE);
            ivZhibo.setVisibility(View.VISIBLE);
            ivDownLoad.setVisibility(View.GONE);
            tvPlace.setText("" + moviesEntity.getLive_number());
            movieID = moviesEntity.getCopyrightmulti_id();
        } else {
            llPlaces.setVisibility(View.GONE);
            ivZhibo.setVisibility(View.GONE);
            ivDownLoad.setVisibility(View.GONE);
        }

        if (moviesEntity.getType().equals("03")) {
            videoType = 3;
        } else if (moviesEntity.getType().equals("01")) {
            videoType = 1;
        } else {
            videoType = 2;
        }

        tvPlayNum.setText("" + moviesEntity.getScan_code_num());
    }

    private String couponNum;

    /**
     * Fills the header from the store reply. An empty description hides the introduction row. The
     * coupon entry is shown when the store has a coupon, and its popup opens automatically if the
     * coupon is not yet received.
     */
    private void themeThings(StoreResponse storeResponse) {
        storeInfo = storeResponse.getData().getStoreInfo().getStore().getDescription();
        if (storeInfo.equals("")) {
            rlIntroduce.setVisibility(View.GONE);
        } else {
            introduce.setText(storeResponse.getData().getStoreInfo().getStore().getDescription());
        }
        madianIcon.setImageResource(RandomId.getRandomId());
        madianName.setText(storeResponse.getData().getStoreInfo().getStore().getName());
        saoNum.setText("扫码次数：" + storeResponse.getData().getStoreInfo().getStore()
                .getScan_num());
        if (storeResponse.getData().isIsHasCoupon()) {
            couponNum = MathUtils.getTwoDecimal(storeResponse.getData().getCouponAmount());
            hongbao.setVisibility(View.VISIBLE);
            if (!storeResponse.getData().isIsReceived()) {
                showHongbao();
            }
        } else {
            hongbao.setVisibility(View.GONE);
        }
        // The initial checked state is set before the listener is attached, so showing the saved
        // follow state sends no request.
        if (storeResponse.getData().isIsCollect()) {
            chkGuanzhu.setChecked(true);
            chkGuanzhu.setText(getResources().getString(R.string.cancel));
        } else {
            chkGuanzhu.setChecked(false);
            chkGuanzhu.setText(getResources().getString(R.string.guanzhu));
        }

        chkGuanzhu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A user who is not logged in is sent to login with request code 16, and the box
                // is unchecked again. A logged-in user's change updates the label and sends the
                // follow ("yes") or unfollow ("no") request.
                if (BaseApplication.getInstance().getLoginResponse() == null) {
                    LoginActivity.start(MaDianDetail.this, 16);
                    chkGuanzhu.setChecked(false);
                } else {
                    if (isChecked) {
                        chkGuanzhu.setText(getResources().getString(R.string.cancel));
                        if (storeId != null) {
                            RequestUtils.operaStore("yes", storeId, MaDianDetail.this, getLoadingView());
                        }
                    } else {
                        chkGuanzhu.setText(getResources().getString(R.string.guanzhu));
                        if (storeId != null) {
                            RequestUtils.operaStore("no", storeId, MaDianDetail.this, getLoadingView());
                        }
                    }
                }
            }
        });
        // With flag 121, a logged-in user who does not yet follow the store is followed
        // automatically. Checking the box fires the listener above, which sends the request.
        if (BaseApplication.getInstance().getLoginResponse() != null) {
            if (intentFlags == 121) {
                if (!storeResponse.getData().isIsCollect()) {
                    chkGuanzhu.setChecked(true);
                }
            }
        }
    }


    private void addThems(List<StoreResponse.DataEntity.StoreInfoEntity.FeaturesEntity> thems) {

    }

    /**
     * 1 plays the video here, 3 starts a live purchase, and 2 makes playClick do nothing.
     */
    private int videoType = 1;

    private ImageView ivCouponClose;

    @Override
    public void showLoadingView() {
        progressDialog = ProgressDialog.show(this, "", true);
    }

    @Override
    public void hideLoadingView() {
        progressDialog.dismiss();
    }

    /**
     * Type 1 shows the video frame, resets the player to url and prepares it asynchronously, with
     * onPrepared starting from position 0. Showing the frame also lets the SurfaceView create its
     * surface, which calls surfaceCreated.
     */
    public void playClick(View view) {
        // For type 3, the BuyZhiboResponse opens the web page of its path when it has one, and the
        // payment screen otherwise. Type 1 prepares the player in the background and starts it when ready.
        if (videoType == 3) {
            if (movieID != null && affiliateUserId != null) {
                RequestUtils.buyZhibo(movieID, affiliateUserId, Constant.getAndroidId(), this,
                        this);
            }
        } else if (videoType == 1) {
            flVideo.setVisibility(View.VISIBLE);
            flNoVideo.setVisibility(View.GONE);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(url);
                mediaPlayer.setOnPreparedListener(new videoPreparedL(0));
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the product details with the store and product ids. The movie id is added only while
     * the video section is visible.
     */
    @Override
    public void OnItemClick(int position) {
        Intent intent = new Intent(this, GoodsDetails.class);
        intent.putExtra("storeCodeId", storeId);
        intent.putExtra("affiliateProductId", prodects.get(position).getAffiliate_product_id());
        if (layoutVideo.getVisibility() == View.VISIBLE) {
            intent.putExtra("movieId", movieID);
        }
        startActivity(intent);
    }

    /**
     * Builds the full-screen coupon popup. Its get button sends the claim request when it has a
     * storeId and then closes the popup; the close icon just closes it.
     */
    private void initCouponView() {
        View popupView = getLayoutInflater().inflate(R.layout.layout_get_hongbao, null);
        mHongBaoPop = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mHongBaoPop.setTouchable(true);
        mHongBaoPop.setOutsideTouchable(true);
        mHongBaoPop.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mHongBaoPop.getContentView().setFocusableInTouchMode(true);
        mHongBaoPop.getContentView().setFocusable(true);
        tvCoupon = (TextView) popupView.findViewById(R.id.tv_coupon);
        btnGet = (Button) popupView.findViewById(R.id.btn_get);
        ivCouponClose = (ImageView) popupView.findViewById(R.id.iv_close);
        ivCouponClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHongBaoPop != null && mHongBaoPop.isShowing()) {
                    mHongBaoPop.dismiss();
                }
            }
        });
        btnGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHongBaoPop != null && mHongBaoPop.isShowing()) {
                    if (storeId != null) {
                        RequestUtils.receiveStoreCoupon(storeId, MaDianDetail.this,
                                MaDianDetail.this);
                    }
                    mHongBaoPop.dismiss();
                }

            }
        });
    }

    private Button btnGet;

    /**
     * Makes the tapped video the current one and shows its picture, name and counts. Playback is
     * stopped and waits for playClick; url now points at the new video.
     */
    @Override
    public void onVideoClick(int position) {
        changeVideo();
        HttpUtil.loadImage(movies.get(position).getPicturepath(), ivVideoPic, R.mipmap
                        .img_morentu,
                R.mipmap.img_morentu, false);
        url = movies.get(position).getPath();
        tvVideoDes.setText(movies.get(position).getMedia_name());
        currentMovie = movies.get(position);
        if (movies.get(position).getType().equals("03")) {
            llPlaces.setVisibility(View.VISIBLE);
            ivZhibo.setVisibility(View.VISIBLE);
            ivDownLoad.setVisibility(View.GONE);
            tvPlace.setText("" + movies.get(position).getLive_number());
            movieID = movies.get(position).getCopyrightmulti_id();
        } else {
            llPlaces.setVisibility(View.GONE);
            ivZhibo.setVisibility(View.GONE);
            ivDownLoad.setVisibility(View.GONE);
        }

        if (movies.get(position).getType().equals("03")) {
            videoType = 3;
        } else if (movies.get(position).getType().equals("01")) {
            videoType = 1;
        } else {
            videoType = 2;
        }

        tvPlayNum.setText("" + movies.get(position).getScan_code_num());
    }

    /**
     * Lets the visible coupon entry reopen the popup after it was closed.
     */
    public void getHongbaoClick(View view) {
        showHongbao();
    }

    /**
     * Shows the coupon popup centered over layout_main unless it is already showing. The amount
     * appears only when themeThings has set couponNum.
     */
    private void showHongbao() {
        if (mHongBaoPop != null && !mHongBaoPop.isShowing()) {
            if (tvCoupon != null) {
                if (couponNum != null && !"".equals(couponNum)) {
                    tvCoupon.setText("￥" + couponNum);
                }
            }
            mHongBaoPop.showAtLocation((View) findViewById(R.id.layout_main), Gravity.CENTER, 0, 0);
        }
    }
}
