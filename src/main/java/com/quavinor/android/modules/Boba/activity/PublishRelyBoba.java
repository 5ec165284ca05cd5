/*
 * Collects reply text and optional image file paths for the post whose id arrives in the postId
 * extra, then sends the reply. Gallery and camera results append local paths to paths, which feeds
 * the horizontal image list, and text edits, new images and deletions all recompute the commit
 * button state. Submitting with images first uploads them and continues in onResponse, which turns
 * the upload result into JSON and sends the reply; without images the reply goes out at once. A
 * successful reply sets RESULT_OK and finishes the screen.
 */
package com.quavinor.android.modules.Boba.activity;

import android.app.Activity;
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
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.Personal.adapter.UploadImageAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.ImageUploadBoba;
import com.quavinor.android.modules.bean.ImageUploadResponse;
import com.quavinor.android.modules.bean.UserInfoResponse;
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

public class PublishRelyBoba extends TitleBarActivity implements Response.Listener, UploadImageAdapter.DeleteListener {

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

    private UploadImageAdapter uploadImageAdapter;
    /**
     * Request code compared in onActivityResult to treat the returned data as a gallery pick
     * resolved through MediaStore.
     */
    private static int REQUEST_LOAD_IMAGE = 1000;
    /**
     * Request code for the camera branch, whose result is expected to carry a Bitmap under the
     * data extra.
     */
    private int REQUEST_LOAD_CAMERA = 2000;

    /**
     * Local paths of attached images in the order they were added; a non-empty list makes submit
     * upload before replying.
     */
    private List<String> paths;
    private String postId;
    private String userId;
    private String name;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_publish_boba;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        setTitle(UIUtiles.getString(R.string.boba_publish_rely));
        llTitle.setVisibility(View.GONE);
        etContent.setHint(R.string.publish_rely_boba_content_hint);
        postId = getIntent().getStringExtra("postId");
        paths = new ArrayList<>();
        UserInfoResponse userInfo = BaseApplication.getInstance().getUserInfo();
        userId = userInfo.getData().getId();
        name = userInfo.getData().getName();
        initInput();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        uploadImageAdapter = new UploadImageAdapter(this, 5);
        uploadImageAdapter.setDeleteListener(this);
        recyclerView.setAdapter(uploadImageAdapter);
    }

    private void initInput() {
        etContent.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged always runs before onTextChanged, so temp is set by the time
                // it is read below.
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text disables the button directly; otherwise checkShowApply decides, so
                // both paths enforce the same rule that text is required.
                if (temp.length() > 0) {
                    //输入正确
                    setBtnApplyEnable(checkShowApply());
                } else {
                    //输入错误
                    setBtnApplyEnable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Only the text field decides: attached images alone never enable the commit button, whatever
     * StringUtil.isNull treats as empty.
     */
    public boolean checkShowApply() {
        if (StringUtil.isNull(etContent)) {
            return false;
        }
        return true;
    }

    /**
     * 设置按钮是否可点击
     *
     * @param enable true :可点击 false :不可点击
     */
    public void setBtnApplyEnable(Boolean enable) {
        // Selected state drives the button's look while enabled state blocks clicks; setting both
        // here keeps look and clickability matched.
        mBtnCommit.setSelected(enable);
        mBtnCommit.setEnabled(enable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled picks and results without data leave paths and the button untouched.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // 从图库返回来的
                if (requestCode == REQUEST_LOAD_IMAGE) {
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    // The content URI is resolved to a file path through the MediaStore DATA
                    // column; if the query gives no cursor, no row or no such column, nothing is
                    // added.
                    Cursor cursor = getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                if (columnIndex >= 0) {
                                    String picturePath = cursor.getString(columnIndex);
                                    paths.add(picturePath);
                                }
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                    // 从照相机返回来的
                } else if (requestCode == REQUEST_LOAD_CAMERA) {
                    //检查SD卡是否存在
                    String sdStatus = Environment.getExternalStorageState();
                    // Without mounted external storage the photo cannot be saved, so the method
                    // returns early and neither the list nor the button is refreshed.
                    if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
                        MyToast.showBottom(UIUtiles.getString(R.string.SD_error));
                        return;
                    }
                    // This local name shadows the user-name field, which keeps its value for the
                    // reply.
                    String name = TimeUtil.getFileName();
                    Bitmap bitmap = (Bitmap)data.getExtras().get("data");
                    FileOutputStream b = null;
                    File file = Environment.getExternalStorageDirectory();
                    String fileName = file.getAbsolutePath() + "/" +  name;
                    try {
                        b = new FileOutputStream(fileName);
                        // Quality 100 is the highest JPEG quality; the file goes into the external
                        // storage root under a name from TimeUtil.getFileName.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        MyToast.showBottom(UIUtiles.getString(R.string.SD_error));
                        // If the file cannot be opened, the toast shows and the path is not added;
                        // the finally block still runs, with b still null.
                        return;
                    } finally {
                        if (b != null) {
                            try {
                                // Flushing and closing happen whether or not compress succeeded;
                                // an IOException here is only logged and the path is still added.
                                b.flush();
                                b.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    paths.add(fileName);
                }
                // Any OK result with data, including one whose request code matches neither
                // branch, hands the whole list to the adapter and recomputes the button.
                uploadImageAdapter.setList(paths);
                setBtnApplyEnable(checkShowApply());
            }
        }
    }

    @Override
    public void onDelete(List<String> mList, int position) {
        // Only the button state is recomputed here; paths is not changed by this method.
        setBtnApplyEnable(checkShowApply());
    }

    @OnClick(R.id.mBtnCommit)
    public void submit (View view) {
        //检查图片是否上传
        if (paths != null && paths.size() > 0) {
            //上传图片
            RequestUtils.uploadProfileIcon(paths, this, getLoadingView());

        } else {
            //发表跟帖
            RequestUtils.replyPost(postId, 10 + "", StringUtil.getInput(etContent), StringUtil.getInput(etContent), userId, name, null, null, this, getLoadingView());
        }
    }

    @Override
    public void onResponse(Object response) {
        if (response != null && response instanceof BaseResponse) {
            BaseResponse baseResponse = (BaseResponse)response;
            // Upload results are picked out first; any other BaseResponse is handled as the reply
            // result.
            if (baseResponse instanceof ImageUploadResponse) {
                ImageUploadResponse upLoadResult = (ImageUploadResponse)baseResponse;
                List<ImageUploadResponse.FilesEntity> files = upLoadResult.getFiles();
                // An upload result with no files ends the flow here: no reply is sent and nothing
                // is shown.
                if (files != null && files.size() > 0) {
                    ArrayList<ImageUploadBoba> imagelist = new ArrayList<>();
                    // Each returned file entry is copied field by field into an ImageUploadBoba in
                    // server order; for two files imagelist holds two objects and json becomes a
                    // two-element JSON array.
                    for (int i = 0; i < files.size(); i++) {
                        ImageUploadResponse.FilesEntity filesEntity = files.get(i);
                        ImageUploadBoba imageUploadBoba = new ImageUploadBoba();
                        imageUploadBoba.setDeleteType(filesEntity.getDeleteType());
                        imageUploadBoba.setThumbnailUrl(filesEntity.getThumbnailUrl());
                        imageUploadBoba.setImageUrl(filesEntity.getUrl());
                        imageUploadBoba.setSize(filesEntity.getSize());
                        imageUploadBoba.setDeleteUrl(filesEntity.getDeleteUrl());
                        imageUploadBoba.setType(filesEntity.getType());
                        imageUploadBoba.setName(filesEntity.getName());
                        imagelist.add(imageUploadBoba);
                    }


                    String jsonStr = JSON.toJSONString(upLoadResult);
                    String json = JSON.toJSONString(imagelist);
                    //上传图片成功，发表跟帖
                    if (upLoadResult.isSuccess()) {
                        RequestUtils.replyPost(postId, 10 + "", StringUtil.getInput(etContent), StringUtil.getInput(etContent), userId, name, json, null, this, getLoadingView());
                    } else {
                        MyToast.showBottom(upLoadResult.getMsg());
                    }
                }
            } else if (baseResponse instanceof BaseResponse){
                if (baseResponse.isSuccess()) {
                    // RESULT_OK before finish lets the activity that called start see that a reply
                    // was posted.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    MyToast.showBottom(baseResponse.getMsg());
                }
            }
        }
    }

    /**
     * Opens the screen for one post with request code 0, so the caller's onActivityResult receives
     * 0 along with the result set on success.
     */
    public static void start(Activity activity, String postId) {
        Intent intent = new Intent(activity, PublishRelyBoba.class);
        intent.putExtra("postId", postId);
        activity.startActivityForResult(intent, 0);
    }
}
