package com.quavinor.android.modules.common.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.constants.Constant;
import com.quavinor.android.modules.ImageIdentify.activity.CaptureActivity;
import com.quavinor.android.modules.ImageIdentify.activity.ImageIdentifyActivity;
import com.quavinor.android.modules.MaDian.activity.GoodsDetails;
import com.quavinor.android.modules.MaDian.activity.MaDianActivity;
import com.quavinor.android.modules.Qima.activity.QiMaDetail;
import com.quavinor.android.modules.Qima.activity.QiMaNewDetail;
import com.quavinor.android.modules.bean.CaptureBean;
import com.quavinor.android.modules.bean.LoginEvent;
import com.quavinor.android.modules.common.LoginActivity;
import com.quavinor.android.modules.common.zxing.camera.CameraManager;
import com.quavinor.android.modules.common.zxing.view.ViewfinderView;
import com.quavinor.myframework.app.BaseFragmentV4;
import com.quavinor.myframework.utils.TimeUtil;
import com.quavinor.myframework.view.MyToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * The camera screen, in one of two modes.
 * Scanning (the scan tab, or a CaptureBean whose isZxingState is not 1): each preview frame, or a
 * picture chosen from the album, is decoded with ZXing, and the code is opened: a link to a code's
 * media (a path with "/qima/") in QiMaNewDetail, a code's page of the media network ("/q/") in
 * QiMaDetail, a product link ("/p/") in GoodsDetails, any other link as a scanned store in
 * MaDianActivity; other text is only shown. "拍LOGO" opens image identification, after a login
 * when nobody is logged in.
 * Taking photos (isZxingState 1, from CaptureActivity): the shutter saves the current frame as a
 * JPEG under Constant.IMAGE_PATH, and with savePhotoLength pictures the screen closes and hands
 * their paths back (getSaveImageList).
 */
public class CaptureFrag extends BaseFragmentV4 implements CameraManager.PreviewCallback, View.OnClickListener {

    private static final int REQUEST_ALBUM = 3000;

    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.tv_photo)
    TextView tvPhoto;
    @Bind(R.id.viewfinder_view)
    ViewfinderView viewfinderView;
    @Bind(R.id.tv_zxing)
    TextView tvZxing;
    @Bind(R.id.tv_logo)
    TextView tvLogo;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_operate)
    LinearLayout llOperate;
    @Bind(R.id.iv_photograph)
    ImageView ivPhotograph;

    private CaptureBean captureBean;
    private final List<String> saveImageList = new ArrayList<>();
    /**
     * Set once a code has been handled, so that later frames open nothing more until the screen
     * is shown again.
     */
    private volatile boolean handled;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_capture;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        Bundle data = getArguments();
        captureBean = data != null ? (CaptureBean) data.getSerializable("captureBean") : null;
        if (isTakingPhotos()) {
            rlTitle.setVisibility(View.GONE);
            llOperate.setVisibility(View.GONE);
            ivPhotograph.setVisibility(View.VISIBLE);
            tvZxing.setText("将LOGO放入框内，点击拍照");
            ivPhotograph.setOnClickListener(this);
        } else {
            tvTitle.setText("扫一扫");
            tvZxing.setText("将二维码放入框内，即可自动扫描");
            ivPhotograph.setVisibility(View.GONE);
            tvPhoto.setOnClickListener(this);
            tvLogo.setOnClickListener(this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The login that "拍LOGO" asked for is done.
     */
    public void onEvent(LoginEvent event) {
        if (event.getPage() == R.id.tv_logo && getActivity() != null) {
            ImageIdentifyActivity.start(getActivity());
        }
    }

    private boolean isTakingPhotos() {
        return captureBean != null && captureBean.getIsZxingState() == 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        handled = false;
        CameraManager.get().startPreview(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        CameraManager.get().stopPreview();
    }

    /**
     * The paths of the photos taken so far.
     */
    public List<String> getSaveImageList() {
        return saveImageList;
    }

    @Override
    public void onPreviewFrame(Bitmap frame) {
        if (isTakingPhotos() || handled) {
            return;
        }
        final Result result = decode(frame);
        if (result != null && getActivity() != null) {
            handled = true;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleDecode(result.getText());
                }
            });
        }
    }

    /**
     * The code in the picture, or null when there is none.
     */
    static Result decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (NotFoundException e) {
            return null;
        }
    }

    private void handleDecode(String text) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!URLUtil.isNetworkUrl(text)) {
            MyToast.showMiddle(text);
            handled = true;
            return;
        }
        String path = String.valueOf(Uri.parse(text).getPath());
        if (path.contains("/qima/")) {
            QiMaNewDetail.startFragment(activity, text);
        } else if (path.startsWith("/q/")) {
            QiMaDetail.startFragment(activity, text);
        } else if (path.startsWith("/p/")) {
            GoodsDetails.start(activity, text);
        } else {
            MaDianActivity.startFragment(activity, text, "y");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_photo:
                Intent pick = new Intent(Intent.ACTION_PICK);
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_ALBUM);
                break;
            case R.id.tv_logo:
                // The upload and the form are token requests: a logged-out user logs in first,
                // and onEvent opens the form after that login.
                if (BaseApplication.getInstance().getLoginResponse() == null) {
                    LoginActivity.start(getActivity(), v.getId());
                } else {
                    ImageIdentifyActivity.start(getActivity());
                }
                break;
            case R.id.iv_photograph:
                takePhoto();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ALBUM && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Result result = null;
            try (InputStream in = getActivity().getContentResolver().openInputStream(data.getData())) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    result = decode(bitmap);
                }
            } catch (IOException e) {
                result = null;
            }
            if (result != null) {
                handleDecode(result.getText());
            } else {
                MyToast.showMiddle("未发现二维码");
            }
        }
    }

    private void takePhoto() {
        Bitmap frame = CameraManager.get().takePicture();
        if (frame == null) {
            MyToast.showBottom("相机未就绪");
            return;
        }
        File file = new File(Constant.IMAGE_PATH, TimeUtil.getFileNameNomal());
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            MyToast.showBottom("保存照片失败");
            return;
        }
        saveImageList.add(file.getAbsolutePath());
        if (saveImageList.size() >= captureBean.getSavePhotoLength()) {
            Activity activity = getActivity();
            if (activity instanceof CaptureActivity) {
                ((CaptureActivity) activity).back();
            }
            activity.finish();
        }
    }
}
