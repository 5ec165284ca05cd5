/*
 * Form screen for publishing a post to the bar whose id arrives in the "barId" extra, with a
 * title, body text and pictures returned from a gallery pick or a camera capture. The commit
 * button is enabled only while both text fields have input. That check runs again in the text
 * watchers, after each picture result and after each deletion in the adapter. If pictures were
 * picked, submit uploads them first; otherwise it sends the post directly. onResponse handles both
 * replies: a successful upload is turned into a JSON list of image records and the post is sent
 * with it, and a successful post finishes the screen.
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

public class PublishBoba extends TitleBarActivity implements Response.Listener, UploadImageAdapter.DeleteListener {
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.mBtnCommit)
    Button mBtnCommit;

    /**
     * Request codes that tell gallery results from camera results in onActivityResult; whatever
     * launches the picker or camera must use these values.
     */
    private static int REQUEST_LOAD_IMAGE = 1000;

    private int REQUEST_LOAD_CAMERA = 2000;
    private UploadImageAdapter uploadImageAdapter;
    /**
     * Local file paths of the chosen pictures, in the order they were added; submit uploads them
     * when the list is non-empty.
     */
    private List<String> paths;
    private String barId;
    private String userId;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_publish_boba;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        setTitle(UIUtiles.getString(R.string.boba_publish));
        etTitle.setHint(R.string.publish_boba_title_hint);
        etContent.setHint(R.string.publish_boba_content_hint);
        // barId is null if the extra is absent; it is passed through unchanged to each sendPost
        // call.
        barId = getIntent().getStringExtra("barId");
        paths = new ArrayList<>();
        // userId is read once here from the application's stored user info and reused for every
        // post this screen sends.
        UserInfoResponse userInfo = BaseApplication.getInstance().getUserInfo();
        userId = userInfo.getData().getId();
        initInput();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets 5 as a constructor argument and this activity as its delete listener,
        // so each deletion re-checks the commit button.
        uploadImageAdapter = new UploadImageAdapter(this, 5);
        uploadImageAdapter.setDeleteListener(this);
        recyclerView.setAdapter(uploadImageAdapter);
    }

    private void initInput() {
        etTitle.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本
            // More than 20 characters in the title triggers trimming, and fewer than 1 disables
            // commit.
            private final int charMaxNum = 20;
            private final int charMinNum = 1;
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // s is the field's own Editable, so temp refers to the same object, and by
                // afterTextChanged its length is the new length.
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = etTitle.getSelectionStart();
                editEnd = etTitle.getSelectionEnd();
                // Titles longer than 20 characters lose the excess before the cursor. Example:
                // typing a 21st character at the end puts the cursor at 21, and range 20 to 21 is
                // deleted.
                if (temp.length() > charMaxNum) {
                    int excess = temp.length() - charMaxNum;
                    s.delete(editStart - excess, editEnd);
                    if (checkShowApply()) {
                        setBtnApplyEnable(true);
                    }
                    // setText moves the cursor, so the end offset saved before trimming is applied
                    // again afterwards.
                    int tempSelection = editEnd;
                    // setText re-enters this watcher; the text now holds 20 characters, so the
                    // nested call takes the enable-check branch instead of trimming again.
                    etTitle.setText(s);
                    etTitle.setSelection(tempSelection);
                } else if (temp.length() < charMinNum) {
                    // An empty title always disables commit, whatever the content field holds.
                    setBtnApplyEnable(false);
                } else {
                    if (checkShowApply()) {
                        setBtnApplyEnable(true);
                    }
                }

            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Because temp is the live Editable, this is the content length after the change:
                // emptying the content disables commit, and otherwise both fields are checked.
                if (temp.length() > 0) {
                    boolean isApply = checkShowApply();
                    setBtnApplyEnable(isApply);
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
     * 检查标题和内容是否都已输入
     *
     * @return true显示申请按钮,false不显示
     */
    public boolean checkShowApply() {
        return !StringUtil.isNull(etTitle) && !StringUtil.isNull(etContent);
    }

    public void setBtnApplyEnable(Boolean bool) {
        // The selected and enabled states change together, so the button's look matches whether it
        // can be clicked.
        mBtnCommit.setSelected(bool);
        mBtnCommit.setEnabled(bool);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results without data are ignored, leaving paths and the button as
        // they were.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_LOAD_IMAGE) {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // Resolves the picked content URI to a file path through the media DATA column; if
                // no row or column comes back, nothing is added, but the adapter is still
                // refreshed below.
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
                        // Closing in finally releases the cursor even if reading the column
                        // throws.
                        cursor.close();
                    }
                }
            } else if (requestCode == REQUEST_LOAD_CAMERA) {
                String sdStatus = Environment.getExternalStorageState();
                // Without mounted external storage, the capture is discarded with a toast; the
                // early return also skips the adapter refresh.
                if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
                    MyToast.showBottom(UIUtiles.getString(R.string.SD_error));
                    return;
                }
                String name = TimeUtil.getFileName();
                // The camera returns the picture as a Bitmap in the "data" extra; it is written as
                // a JPEG at quality 100 to a file in the external storage root, named by
                // TimeUtil.getFileName.
                Bitmap bm = (Bitmap) data.getExtras().get("data");
                FileOutputStream b = null;
                File file = Environment.getExternalStorageDirectory();
                String fileName = file.getAbsolutePath() + "/" + name;
                try {
                    b = new FileOutputStream(fileName);
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, b);// 把数据写入文件
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // If the file can't be opened, the picture is dropped and the adapter isn't
                    // refreshed; the finally block still runs but finds no stream to close.
                    return;
                } finally {
                    if (b != null) {
                        try {
                            b.flush();
                            b.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Added only after the finally block has flushed and closed the stream.
                paths.add(fileName);
            }
            // Both request kinds end here, handing the whole path list to the adapter and
            // re-evaluating the commit button.
            uploadImageAdapter.setList(paths);
            setBtnApplyEnable(checkShowApply());
        }
    }

    @Override
    public void onDelete(List<String> mList, int position) {
        // mList and position are not used: the button depends only on the two text fields, so
        // pictures are optional for publishing.
        setBtnApplyEnable(checkShowApply());
    }

    @OnClick(R.id.mBtnCommit)
    public void submit(View view) {
        // With pictures, the post is sent later from onResponse once the upload succeeds; without
        // them, it is sent now with null as the image JSON.
        if (paths != null&&paths.size()>0) {
            RequestUtils.uploadProfileIcon(paths, PublishBoba.this, getLoadingView());
        } else {
            // The content input fills two parameters and "10" is passed as a fixed argument; the
            // sendPost in onResponse repeats these arguments, so both calls must change together.
            RequestUtils.sendPost(barId, StringUtil.getInput(etTitle), "10", StringUtil.getInput(etContent),
                    StringUtil.getInput(etContent), userId,null, PublishBoba.this, getLoadingView());
        }
    }

    @Override
    public void onResponse(Object object) {
        if (object != null && object instanceof BaseResponse) {
            BaseResponse response = (BaseResponse) object;
            // The upload reply is tested before the plain BaseResponse branch because it is also a
            // BaseResponse; reversing the order would send it down the finish path.
            if (response instanceof ImageUploadResponse) {
                ImageUploadResponse upLoadResult = (ImageUploadResponse) response;
                List<ImageUploadResponse.FilesEntity> filesEntities = upLoadResult.getFiles();
                // An upload reply with no file entries is ignored silently: no post is sent and no
                // message is shown.
                if (filesEntities != null && filesEntities.size() > 0) {
                    ArrayList<ImageUploadBoba> imageFiles = new ArrayList<ImageUploadBoba>();
                    // Copies each returned file entry field by field into an ImageUploadBoba,
                    // keeping the server's order, so the post carries the list as JSON.
                    for (int i = 0; i < filesEntities.size(); i++) {
                        ImageUploadResponse.FilesEntity filesEntity = filesEntities.get(i);
                        ImageUploadBoba mImageFiles = new ImageUploadBoba();
                        mImageFiles.setDeleteType(filesEntity.getDeleteType());
                        mImageFiles.setThumbnailUrl(filesEntity.getThumbnailUrl());
                        mImageFiles.setImageUrl(filesEntity.getUrl());
                        mImageFiles.setSize(filesEntity.getSize());
                        mImageFiles.setDeleteUrl(filesEntity.getDeleteUrl());
                        mImageFiles.setType(filesEntity.getType());
                        mImageFiles.setName(filesEntity.getName());
                        imageFiles.add(mImageFiles);
                    }
                    String uploadInfoRspJsonStr = JSON.toJSONString(upLoadResult);
                    String imageFilesJsonStr = JSON.toJSONString(imageFiles);
                    // The success flag is checked only after the list is built; a failed upload
                    // shows the server message and leaves the screen open so the user can retry.
                    if (upLoadResult.isSuccess()) {
                        RequestUtils.sendPost(barId, StringUtil.getInput(etTitle), "10", StringUtil.getInput(etContent),
                                StringUtil.getInput(etContent), userId,imageFilesJsonStr, PublishBoba.this, getLoadingView());
                    } else {
                        MyToast.showBottom(upLoadResult.getMsg());
                    }

                }
            } else if (response instanceof BaseResponse) {
                if (response.isSuccess()) {
                    // Returns result code 0 to the caller, which started this screen with
                    // startActivityForResult in start.
                    setResult(0);
                    finish();
                } else {
                    MyToast.showBottom(response.getMsg());
                }
            }
        }
    }

    public static void start(Activity activity, String barId) {
        Intent intent = new Intent(activity, PublishBoba.class);
        intent.putExtra("barId", barId);
        // Request code 0 here pairs with setResult(0) after a successful post, so the caller's
        // onActivityResult can react to it.
        activity.startActivityForResult(intent, 0);
    }
}
