/*
 * Shows a form whose fields come from the server, and submits the user's answers. Startup sends a
 * notice request. When that succeeds it sends a parameters request, whose reply drives
 * setViewData. setViewData fills llContent with an optional logo, a scrolling notice, one block
 * per TEXT, CHECKBOX or IMAGE parameter, and a disabled submit button. Each input writes back into
 * its parameter bean and calls setButtonEnable, so the beans in dataParams together with the paths
 * list hold the form's shared state. On submit, images are uploaded first when an IMAGE parameter
 * exists, and the upload reply triggers the apply request built by getUploadData; the replies
 * arrive in onResponse.
 */
package com.quavinor.android.modules.ImageIdentify.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.constants.Constant;
import com.quavinor.android.modules.Personal.adapter.UploadImageAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.CaptureBean;
import com.quavinor.android.modules.bean.ImageUploadResponse;
import com.quavinor.android.modules.bean.TxsbNoticeResponse;
import com.quavinor.android.modules.bean.TxsbPoticeResponse;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.BitmapUtils;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.view.MyTextView;
import com.quavinor.android.view.NoDoubleClickListener;
import com.quavinor.myframework.utils.MyLogUtils;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.TimeUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MarqueeViewVertical;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.MyViewGroup;
import com.quavinor.myframework.view.ProgressDialog;
import com.quavinor.myframework.view.ProgressDialogAlert;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds the application form from the server-provided parameters (text, checkbox, image)
 * and submits it.
 */
public class ImageIdentifyActivity extends TitleBarActivity implements Response.Listener<Object>, LoadingView, UploadImageAdapter.DeleteListener, UploadImageAdapter.OperationLister {

    /**
     * Submit button; it is created in setViewData, so it stays null until the parameters reply has
     * arrived.
     */
    private Button mBtnCommit;

    /**
     * Loading dialog opened by showLoadingView; dismissLoading closes it and resets the field to
     * null.
     */
    private ProgressDialog dialog;

    /**
     * Local file paths of the chosen images, filled from camera and crop results; checked against
     * minLength..maxLength, shown by the adapter and sent by the upload request.
     */
    private List<String> paths = new ArrayList<>();

    /**
     * Form description from the parameters reply: the logo URL and the parameter list.
     */
    private TxsbPoticeResponse.DataBean poticeData;

    /**
     * Notice entries from the first request; their messages feed the vertical marquee.
     */
    private List<TxsbNoticeResponse.DataBean> noticeData;

    /**
     * Parameters of the form; each bean also holds the user's current answer (text value or
     * checkbox selection flags), which validation and getUploadData read back.
     */
    private List<TxsbPoticeResponse.DataBean.ParamsBean> dataParams;

    @Bind(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Adapter for the image parameter's list; created in setViewData and given paths again after
     * each activity result.
     */
    private UploadImageAdapter uploadImageAdapter;

    /**
     * Image-count bounds copied from the IMAGE parameter (minLength and length); with several
     * IMAGE parameters, the last one's values remain.
     */
    private int minLength;

    private int maxLength;

    /**
     * Set when any IMAGE parameter is present; it makes submit upload the images before the apply
     * request.
     */
    private boolean needUploadImage = false;

    /**
     * JSON of the uploaded files list; set from the upload reply and sent as the IMAGE parameter's
     * value.
     */
    private String imgeJson;

    /**
     * Request code for CaptureActivity, matched in onActivityResult.
     */
    private static final int REQUEST_LOAD_CAMERA = 2000;

    /**
     * Capture settings, created on the first takePhoto and reused after that.
     */
    private CaptureBean captureBean;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_apply_identify;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        setTitle("填写信息");
        RequestUtils.txsbNotice(this, this);
    }

    /**
     * Rebuilds llContent from poticeData and noticeData, so it must run after the parameters reply
     * has set poticeData. Views are appended in order: optional logo, optional notice marquee, one
     * block per parameter, then the submit button.
     */
    private void setViewData() {
        // Clears any earlier build so that a repeated call does not duplicate views.
        llContent.removeAllViews();
        String logoUrl = poticeData.getLogoUrl();
        if (!StringUtil.isNull(logoUrl)) {
            View logoView = UIUtiles.inflate(R.layout.item_image_indetify);
            ImageView img = (ImageView) logoView.findViewById(R.id.img);
            HttpUtil.loadImage(logoUrl, img, R.mipmap.img_mor, true);
            llContent.addView(logoView);
        }

        if (noticeData != null && noticeData.size() > 0) {
            View noticeView = UIUtiles.inflate(R.layout.item_notice_indetify);
            MarqueeViewVertical marqueeView = (MarqueeViewVertical) noticeView.findViewById(R.id.marquee_view);
            List<String> info = new ArrayList<>();
            for (int i = 0; i < noticeData.size(); i++) {
                TxsbNoticeResponse.DataBean dataBean = noticeData.get(i);
                info.add(dataBean.getMessage());
            }
            // Each notice contributes one message line to the marquee.
            marqueeView.startWithList(info);
            llContent.addView(noticeView);
        }

        // A parameter whose type matches none of TEXT, CHECKBOX or IMAGE gets no view.
        dataParams = poticeData.getParams();
        if (dataParams != null && dataParams.size() > 0) {
            for (int i = 0; i < dataParams.size(); i++) {
                final TxsbPoticeResponse.DataBean.ParamsBean paramsBean = dataParams.get(i);
                String type = paramsBean.getType();
                if (TxsbPoticeResponse.OptionType.TEXT.getValue().equals(type)) {
                    View textView = UIUtiles.inflate(R.layout.item_text_indetify);
                    TextView tvTitle = (TextView) textView.findViewById(R.id.tv_title);
                    final EditText etContent = (EditText) textView.findViewById(R.id.et_content);
                    tvTitle.setText(paramsBean.getName());
                    // Every edit trims the text to the parameter's length, stores the result as
                    // the bean's real value and rechecks the submit button.
                    etContent.addTextChangedListener(new TextWatcher() {
                        private CharSequence temp;
                        private int editStart;
                        private int editEnd;

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            // Keeps the text being edited so afterTextChanged can compare its
                            // length with the limit.
                            temp = s;
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            editStart = etContent.getSelectionStart();
                            editEnd = etContent.getSelectionEnd();
                            // When over the limit, removes the excess just before the cursor;
                            // with a limit of 5 and the cursor at 6, range 5..6 is removed.
                            if (temp.length() > paramsBean.getLength()) {
                                int excess = temp.length() - paramsBean.getLength();
                                s.delete(editStart - excess, editEnd);
                                // The cursor position is saved before setText, because setText
                                // moves the cursor, and it is restored afterwards.
                                int tempSelection = editStart;
                                etContent.setText(s);
                                etContent.setSelection(tempSelection);
                            }
                            // Stored on the bean so that checkButtonEnable and getUploadData see
                            // the latest text.
                            paramsBean.setRealValue(StringUtil.getInput(etContent));
                            setButtonEnable();

                        }
                    });
                    llContent.addView(textView);
                } else if (TxsbPoticeResponse.OptionType.CHECKBOX.getValue().equals(type)) {

                    // Turns each option string into a key/value pair. A string that splits on ':'
                    // into exactly two parts gives the key (first part, sent to the server) and
                    // the label (second part, shown to the user); any other string is skipped.
                    String[] values = paramsBean.getValues();
                    if (values != null && values.length > 0) {

                        List<TxsbPoticeResponse.DataBean.ParamsBean.KeyValue> keyValues = new ArrayList<>();
                        for (int j = 0; j < values.length; j++) {
                            String data = values[j];
                            String realData = FormatUtils.replaceKeyValue(data);
                            String[] split = FormatUtils.split(realData, ":");
                            if (split != null && split.length == 2) {
                                TxsbPoticeResponse.DataBean.ParamsBean.KeyValue keyValue = new TxsbPoticeResponse.DataBean.ParamsBean.KeyValue();
                                keyValue.setKey(split[0]);
                                keyValue.setValue(split[1]);
                                keyValues.add(keyValue);
                            }
                        }
                        paramsBean.setKeyValue(keyValues);


                    }
                    View checkboxView = UIUtiles.inflate(R.layout.item_checkbox_indetify);
                    TextView tvTitle = (TextView) checkboxView.findViewById(R.id.tv_title);
                    final MyViewGroup mvgGroup = (MyViewGroup) checkboxView.findViewById(R.id.mvg_group);
                    mvgGroup.setSplitSpacing(false);
                    mvgGroup.setHorizontalSpacing(UIUtil.Dp2Px(12));
                    mvgGroup.setVerticalSpacing(UIUtil.Dp2Px(12));
                    tvTitle.setText(paramsBean.getName());
                    mvgGroup.removeAllViews();
                    // One MyTextView is created per pair, and its starting selected state comes
                    // from the pair's flag.
                    final List<TxsbPoticeResponse.DataBean.ParamsBean.KeyValue> keyValue = paramsBean.getKeyValue();
                    for (int j = 0; j < keyValue.size(); j++) {
                        final TxsbPoticeResponse.DataBean.ParamsBean.KeyValue value = keyValue.get(j);

                        final MyTextView tv = new MyTextView(this);
                        tv.setBackground(R.drawable.selector_jifen_item);
                        tv.setGravity(Gravity.CENTER);
                        tv.setSelectColor(R.color.nav_red);
                        tv.setPadding(25, 0, 25, 0);
                        tv.setText(value.getValue());
                        tv.setIsSelect(value.isSelect());
                        // A click toggles the child whose index equals the view's tag, which is
                        // the j set below, so the toggled view and the captured pair belong
                        // together. The new state goes into the pair and the button is rechecked.
                        tv.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                int position = Integer.parseInt(String.valueOf(v.getTag()));

                                if (mvgGroup != null && mvgGroup.getChildCount() > 0) {
                                    for (int i = 0; i < mvgGroup.getChildCount(); i++) {
                                        MyTextView childAt = (MyTextView) mvgGroup.getChildAt(i);
                                        if (position == i) {
                                            boolean isSelect = !childAt.isSelect();
                                            childAt.setIsSelect(isSelect);
                                            value.setSelect(isSelect);
                                            setButtonEnable();
                                        }
                                    }
                                }
                            }
                        });
                        // The click handler reads this tag back as the option's index.
                        tv.setTag(j);
                        mvgGroup.addView(tv);

                    }

                    llContent.addView(checkboxView);
                } else if (TxsbPoticeResponse.OptionType.IMAGE.getValue().equals(type)) {

                    View imageView = UIUtiles.inflate(R.layout.item_image_upload_indetify);
                    TextView tvTitle = (TextView) imageView.findViewById(R.id.tv_title);

                    RecyclerView recyclerView = (RecyclerView) imageView.findViewById(R.id.recyclerView);
                    TextView tvTip = (TextView) imageView.findViewById(R.id.tv_tip);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    // The adapter receives the parameter's length as its image limit.
                    uploadImageAdapter = new UploadImageAdapter(this, paramsBean.getLength());

                    uploadImageAdapter.setDeleteListener(this);
                    uploadImageAdapter.setOperationLister(this);
                    recyclerView.setAdapter(uploadImageAdapter);
                    tvTitle.setText(paramsBean.getName());
                    minLength = paramsBean.getMinLength();
                    maxLength = paramsBean.getLength();
                    needUploadImage = true;
                    // Shows the allowed range; for example, minLength 1 and length 3 give 1 - 3.
                    tvTip.setText("上传" + minLength + " - " + maxLength + "张图");
                    llContent.addView(imageView);
                }
            }

        }
        View buttonView = UIUtiles.inflate(R.layout.item_button_indetify);
        mBtnCommit = (Button) buttonView.findViewById(R.id.mBtnCommit);
        mBtnCommit.setOnClickListener(noDoubleClickListener);
        // Starts disabled until setButtonEnable finds that every parameter passes
        // checkButtonEnable.
        mBtnCommit.setEnabled(false);

        llContent.addView(buttonView);
    }

    /**
     * Returns true only when each parameter passes the rule for its type. TEXT fails when
     * StringUtil.isNull reports its real value. CHECKBOX needs at least one selected option. IMAGE
     * needs a paths count within minLength..maxLength. Types outside these three pass. Example:
     * with bounds 1 and 3, two images pass, while none or four fail.
     */
    public boolean checkButtonEnable() {
        for (int i = 0; i < dataParams.size(); i++) {

            TxsbPoticeResponse.DataBean.ParamsBean paramsBean = dataParams.get(i);

            String type = paramsBean.getType();

            if (TxsbPoticeResponse.OptionType.TEXT.getValue().equals(type)) {
                String realValue = paramsBean.getRealValue();
                if (StringUtil.isNull(realValue)) {
                    return false;
                }

            } else if (TxsbPoticeResponse.OptionType.CHECKBOX.getValue().equals(type)) {
                List<TxsbPoticeResponse.DataBean.ParamsBean.KeyValue> keyValue = paramsBean.getKeyValue();
                boolean result = false;
                for (int j = 0; j < keyValue.size(); j++) {
                    TxsbPoticeResponse.DataBean.ParamsBean.KeyValue value = keyValue.get(j);
                    if (value.isSelect()) {
                        result = true;
                        break;
                    }
                }
                if (!result) {
                    return false;
                }

            } else if (TxsbPoticeResponse.OptionType.IMAGE.getValue().equals(type)) {

                if (paths == null || paths.size() < minLength || paths.size() > maxLength) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Applies the result to both the selected and enabled states, so the button's look follows
     * whether it can be clicked.
     */
    public void setButtonEnable() {
        boolean b = checkButtonEnable();
        mBtnCommit.setSelected(b);
        mBtnCommit.setEnabled(b);
    }

    @Override
    public void onDelete(List<String> mList, int position) {
        setButtonEnable();
    }

    @Override
    public void fromPick() {
        Crop.pickImage(this);
    }

    @Override
    public void takePhoto() {
        if (captureBean == null) {
            captureBean = new CaptureBean();
        }
        captureBean.setIsZxingState(1);
        captureBean.setNeedIdentify(false);
        captureBean.setSavePhoto(true);
        if (paths != null) {
            captureBean.setSavePhotoLength(maxLength - paths.size());
        } else {
            captureBean.setSavePhotoLength(maxLength);
        }
        CaptureActivity.start(this, REQUEST_LOAD_CAMERA, captureBean);
    }

    /**
     * Builds the apply request map from the parameter beans, keyed by each parameter's key.
     * CHECKBOX selections are joined by commas, so selected keys a and c give "a,c", and no
     * selection gives an empty value. The IMAGE entry appears only after an upload reply has set
     * imgeJson.
     */
    private HashMap<String, String> getUploadData() {
        HashMap<String, String> applyRequest = new HashMap<>();

        for (int i = 0; i < dataParams.size(); i++) {
            TxsbPoticeResponse.DataBean.ParamsBean paramsBean = dataParams.get(i);
            String type = paramsBean.getType();

            if (TxsbPoticeResponse.OptionType.TEXT.getValue().equals(type)) {
                applyRequest.put(paramsBean.getKey(), paramsBean.getRealValue());

            } else if (TxsbPoticeResponse.OptionType.CHECKBOX.getValue().equals(type)) {
                List<TxsbPoticeResponse.DataBean.ParamsBean.KeyValue> keyValue = paramsBean.getKeyValue();
                StringBuilder sb = new StringBuilder();
                for (int j = 0; j < keyValue.size(); j++) {
                    TxsbPoticeResponse.DataBean.ParamsBean.KeyValue value = keyValue.get(j);
                    if (value.isSelect()) {
                        sb.append(value.getKey() + ",");
                    }
                }
                String str = sb.toString();
                // Drops the trailing comma left by the loop.
                if (str.length() > 1 && str.endsWith(",")) {
                    str = str.substring(0, str.length() - 1);
                }
                applyRequest.put(paramsBean.getKey(), str);
            } else if (TxsbPoticeResponse.OptionType.IMAGE.getValue().equals(type)) {
                if (!StringUtil.isNull(imgeJson)) {
                    applyRequest.put(paramsBean.getKey(), imgeJson);
                }
            }
        }
        return applyRequest;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_LOAD_CAMERA:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // CaptureActivity returns its photos under the imageList extra; they are
                        // appended to the earlier choices.
                        List<String> imageList = data.getStringArrayListExtra("imageList");
                        if (imageList != null && imageList.size() > 0) {
                            paths.addAll(imageList);
                        }

                    }
                }
                break;
            case Crop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    // Converts the cropped output Uri into a file path.
                    paths.add(BitmapUtils.getRealFilePath(this, Crop.getOutput(data)));
                }
                break;
            case Crop.REQUEST_PICK:
                if (resultCode == RESULT_OK) {
                    if (null == data) {
                        MyToast.showBottom("从相册选取失败");
                        // Returns before the adapter refresh below.
                        return;
                    }
                    // The crop output goes to a new file in Constant.IMAGE_PATH, named by
                    // TimeUtil.getFileNameNomal; the crop's own result arrives later as
                    // Crop.REQUEST_CROP.
                    Uri destination = Uri.fromFile(new File(Constant.IMAGE_PATH, TimeUtil.getFileNameNomal()));
                    Crop.of(data.getData(), destination).asSquare().start(ImageIdentifyActivity.this);
                } else if (resultCode == RESULT_CANCELED) {
                    MyLogUtils.i("取消相册选取");
                }
                break;
            default:
                break;
        }
        // Also runs for a pick that has only started a crop, in which case paths is unchanged.
        uploadImageAdapter.setList(paths);
        setButtonEnable();
    }

    /**
     * 网络请求返回
     */
    @Override
    public void onResponse(Object object) {
        if (object != null) {
            if (object instanceof BaseResponse) {
                final BaseResponse response = (BaseResponse) object;
                if (response instanceof ImageUploadResponse) {
                    ImageUploadResponse upLoadResult = (ImageUploadResponse) response;
                    // An upload reply with files starts the apply request; an empty file list
                    // shows the message and re-enables submit.
                    List<ImageUploadResponse.FilesEntity> fileList = upLoadResult.getFiles();
                    if (fileList != null && fileList.size() > 0) {
                        String result = JSON.toJSONString(upLoadResult);
                        // Saved before getUploadData runs, so the IMAGE parameter carries the file
                        // list.
                        imgeJson = JSON.toJSONString(fileList);
                        if (!StringUtil.isNull(result)) {
                            RequestUtils.brandApply(getUploadData(), this, getLoadingView(false));
                        } else {
                            MyToast.showBottom(upLoadResult.getMsg());
                            return;
                        }
                    } else {
                        MyToast.showBottom(upLoadResult.getMsg());
                        mBtnCommit.setEnabled(true);
                    }

                } else if (response instanceof TxsbNoticeResponse) {
                    // On success, stores the notices and chains the parameters request; on
                    // failure, closes loading and shows the message.
                    if (response.isSuccess()) {
                        TxsbNoticeResponse txsbNoticeResponse = (TxsbNoticeResponse) response;
                        noticeData = txsbNoticeResponse.getData();
                        RequestUtils.txsbPotice(this, null);
                    } else {
                        dismissLoading();
                        MyToast.showBottom(response.getMsg());
                    }
                } else if (response instanceof TxsbPoticeResponse) {
                    if (response.isSuccess()) {
                        dismissLoading();
                        TxsbPoticeResponse txsbPoticeResponse = (TxsbPoticeResponse) response;
                        poticeData = txsbPoticeResponse.getData();
                        // The form is built only at this point, when both notice and parameter
                        // data are known.
                        setViewData();
                    } else {
                        dismissLoading();
                        MyToast.showBottom(response.getMsg());
                    }
                } else if (response instanceof BaseResponse) {
                    // Apply reply: on success a dialog appears whose confirm closes the activity;
                    // on failure a dialog appears whose confirm re-enables submit for another try.
                    if (response.isSuccess()) {

                        final ProgressDialogAlert dialogAlert = new ProgressDialogAlert(this, "提交成功",
                                response.getMsg(), "好的");
                        dialogAlert.setClickListener(new ProgressDialogAlert.ClickListenerInterface() {
                            @Override
                            public void doLeft() {

                            }

                            @Override
                            public void doRight() {
                                finish();
                                dialogAlert.dismiss();
                            }
                        });
                        // Not cancelable, so the dialog closes only through its confirm button.
                        dialogAlert.setCancelable(false);
                        dialogAlert.show();

                    } else {
                        final ProgressDialogAlert dialogAlert = new ProgressDialogAlert(this, "提交失败",
                                response.getMsg(), "好的");
                        dialogAlert.setClickListener(new ProgressDialogAlert.ClickListenerInterface() {
                            @Override
                            public void doLeft() {

                            }

                            @Override
                            public void doRight() {
                                dialogAlert.dismiss();
                                mBtnCommit.setEnabled(true);
                            }
                        });
                        dialogAlert.setCancelable(false);
                        dialogAlert.show();
                    }
                }
            }
        } else {
            dismissLoading();
        }
    }


    @Override
    public void showLoadingView() {
        // Replaces the dialog field with a newly shown progress dialog.
        dialog = ProgressDialog.show(this, "", true);
    }

    public void dismissLoading() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void errorLoadingView() {
        dismissLoading();
    }

    /**
     * Submit handler guarded against double taps. With an IMAGE parameter it uploads paths first,
     * and the apply request follows from onResponse; otherwise it sends the apply map directly.
     * The button is disabled after sending and enabled again by the failure paths in onResponse or
     * by a later setButtonEnable.
     */
    NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.mBtnCommit:
                    if (needUploadImage) {
                        RequestUtils.uploadProfileIcon(paths, ImageIdentifyActivity.this, getLoadingView(false));

                    } else {
                        RequestUtils.brandApply(getUploadData(), ImageIdentifyActivity.this, getLoadingView());
                    }
                    mBtnCommit.setEnabled(false);
                    break;
            }
        }
    };


    /**
     * Launches this activity from the given context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ImageIdentifyActivity.class);
        context.startActivity(intent);
    }
}
