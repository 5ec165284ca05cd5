/*
 * Collects feedback text with optional images and submits it. Images arrive in onActivityResult,
 * picked from the gallery or taken with the camera and saved to external storage, and their paths
 * go into paths, which feeds the adapter. submit either sends the text alone or uploads the images
 * first. In that case onResponse turns the upload reply into a JSON list and sends it with the
 * text in a second request. A plain success reply then closes the screen.
 */
package com.quavinor.android.modules.Personal.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.modules.Personal.adapter.UploadImageAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.ImageUploadBoba;
import com.quavinor.android.modules.bean.ImageUploadResponse;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.TimeUtil;
import com.quavinor.myframework.view.MyToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the raw Response.Listener so one callback receives both the upload reply and the save
 * reply, told apart by type in onResponse.
 */
public class FeedBack extends TitleBarActivity implements Response.Listener, UploadImageAdapter.DeleteListener {

    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.mBtnCommit)
    Button mBtnCommit;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;


    /**
     * Local file paths of the chosen images, in the order they were added. The whole list is
     * passed to both the adapter and the upload request.
     */
    private List<String> paths;
    /**
     * Request codes that onActivityResult uses to tell a camera capture (2000) from a gallery pick
     * (1000).
     */
    private int REQUEST_LOAD_CAMERA = 2000;
    private static int REQUEST_LOAD_IMAGE = 1000;
    private UploadImageAdapter uploadImageAdapter;
    private String postId;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_publish_boba;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        setTitle(UIUtiles.getString(R.string.feedback));

        llTitle.setVisibility(View.GONE);
        etContent.setHint(R.string.publish_fedback_content_hint);

        postId = getIntent().getStringExtra("postId");

        paths = new ArrayList<>();
        initInput();

        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        //设置Adapter
        uploadImageAdapter = new UploadImageAdapter(this, -1);
        // Registering this activity means a removed image triggers the same button-state check as
        // an added one.
        uploadImageAdapter.setDeleteListener(this);
        recyclerView.setAdapter(uploadImageAdapter);

        tvTip.setVisibility(View.GONE);
    }

    private void initInput() {
        etContent.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                //change check showApply
                if (temp.length() > 0) {
                    setBtnApplyEnable(checkShowApply());
                } else {
                    setBtnApplyEnable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Returns false when StringUtil reports the content input empty and true otherwise. Images do
     * not affect the result.
     */
    public boolean checkShowApply() {
        if (StringUtil.isNull(etContent)) {
            return false;
        }

        return true;
    }

    public void setBtnApplyEnable(Boolean bool) {
        mBtnCommit.setSelected(bool);
        mBtnCommit.setEnabled(bool);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or empty results are ignored, so no path is added and the list is not
        // refreshed.
        if (resultCode == RESULT_OK && null != data) {
            if (requestCode == REQUEST_LOAD_IMAGE) {
                Uri selectedImage = data.getData();
                // Queries the MediaStore DATA column to turn the picked content Uri into a file
                // path. If the cursor is null or has no row, nothing is added.
                String[] filePathColumn = { MediaStore.Images.Media.DATA };
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String picturePath = cursor.getString(columnIndex);
                        paths.add(picturePath);
                    }
                    cursor.close();
                }
            } else if (requestCode == REQUEST_LOAD_CAMERA) {
                String sdStatus = Environment.getExternalStorageState();
                // Without mounted external storage the photo cannot be written, so a toast is
                // shown and the method returns before the list refresh.
                if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
                    MyToast.showBottom(UIUtiles.getString(R.string.SD_error));
                    return;
                }
                String name = TimeUtil.getFileName();

                Bundle bundle = data.getExtras();
                // The returned extras hold a Bitmap under data, which is written as a JPEG at
                // quality 100 into the storage root under a name from TimeUtil.
                Bitmap photo = (Bitmap) bundle.get("data");
                FileOutputStream fileOutputStream = null;
                File file = Environment.getExternalStorageDirectory();
                String fileName = file.getAbsolutePath()+"/"+name;
                try {
                    fileOutputStream = new FileOutputStream(fileName);
                    //把位图输出到指定的文件中
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                }catch (FileNotFoundException e) {
                    e.printStackTrace();
                    MyToast.showBottom(UIUtiles.getString(R.string.SD_error));
                    // If the file cannot be opened, this return skips adding the path and
                    // refreshing the list.
                    return;
                }finally {
                    // the stream stays null when the file could not be opened
                    if (fileOutputStream != null) {
                        try {
                            // Flushes and closes the stream after compress has written to it. A
                            // failure here is only printed, and the path is still added.
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        }catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                paths.add(fileName);

            }
            // Both branches end here: the adapter receives the whole list and the button state is
            // rechecked.
            uploadImageAdapter.setList(paths);
            setBtnApplyEnable(checkShowApply());
        }
    }

    @Override
    public void onDelete(List<String> mList, int position) {
        setBtnApplyEnable(checkShowApply());
    }

    @OnClick(R.id.mBtnCommit)
    public void submit(View v) {
        // With images, the upload runs first and the text is sent later from onResponse. Without
        // images, the text is saved at once with no image data.
        if (null != paths && paths.size() > 0) {
            RequestUtils.uploadProfileIcon(paths, this, getLoadingView());
        } else {
            RequestUtils.feedbackSave(etContent.getText().toString(), null, this, getLoadingView());
        }
    }

    @Override
    public void onResponse(Object response) {
        // An upload reply is chained into a feedback save; any other BaseResponse is treated as
        // the reply to the save.
        if (response instanceof BaseResponse) {
            BaseResponse baseResponse = (BaseResponse)response;
            if (baseResponse instanceof ImageUploadResponse) {
                ImageUploadResponse upLoadResult = (ImageUploadResponse)baseResponse;
                List<ImageUploadResponse.FilesEntity> imageUploadEntities = upLoadResult.getFiles();
                // An empty or absent file list ends the chain, so no save request is made.
                if (null != imageUploadEntities && imageUploadEntities.size() > 0) {
                    ArrayList<ImageUploadBoba> item = new ArrayList<ImageUploadBoba>();
                    for (int i = 0; i < imageUploadEntities.size(); i++) {
                        ImageUploadResponse.FilesEntity uploadProfileIcon = imageUploadEntities.get(i);
                        ImageUploadBoba imageUploadBoba = new ImageUploadBoba();
                        imageUploadBoba.setDeleteType(uploadProfileIcon.getDeleteType());
                        imageUploadBoba.setThumbnailUrl(uploadProfileIcon.getThumbnailUrl());
                        imageUploadBoba.setImageUrl(uploadProfileIcon.getUrl());
                        imageUploadBoba.setSize(uploadProfileIcon.getSize());
                        imageUploadBoba.setDeleteUrl(uploadProfileIcon.getDeleteUrl());
                        imageUploadBoba.setType(uploadProfileIcon.getType());
                        imageUploadBoba.setName(uploadProfileIcon.getName());

                        item.add(imageUploadBoba);
                    }

                    String string = JSON.toJSONString(upLoadResult);
                    // s is the JSON array sent as the image argument of feedbackSave; for two
                    // uploaded files it holds two objects.
                    String s = JSON.toJSONString(item);

                    if (!StringUtil.isNull(string)) {
                        RequestUtils.feedbackSave(etContent.getText().toString(), s, this, getLoadingView());
                    } else {
                        MyToast.showBottom(upLoadResult.getMsg());
                    }
                }
            } else if (baseResponse instanceof BaseResponse) {
                // Success shows a toast and closes the screen. A failure shows the server's
                // message and keeps the input for another try.
                if (baseResponse.isSuccess()) {
                    MyToast.showBottom("提交成功");
                    finish();
                } else {
                    MyToast.showBottom(baseResponse.getMsg());
                }
            }
        }
    }
}
