/*
 * Collects an after-sale request for one ordered product. The user picks three categories from a
 * bottom popup wheel, types a phone number and a description, can attach images from the gallery
 * or camera, and then submits. Each input change re-runs checkShowApply, and the apply button is
 * enabled only when all five fields are non-empty. One popup and wheel are shared by the three
 * pickers: the flag field records which picker opened it, so the dismiss listener writes the wheel
 * position into the right text view and request value. Network results return through onResponse,
 * which dispatches on the response type: a contact lookup opens a phone dialog, a successful image
 * upload triggers the save request with the returned file list, and a successful save opens the
 * after-sale list and closes this screen.
 */
package com.quavinor.android.modules.Personal.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.modules.Personal.adapter.MyWheelAdapter;
import com.quavinor.android.modules.Personal.adapter.UploadImageAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.ConfictMobileResponse;
import com.quavinor.android.modules.bean.ImageUploadResponse;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.view.PhoneDialogFactory;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.TimeUtil;
import com.quavinor.myframework.view.MyToast;
import com.wx.wheelview.widget.WheelView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ApplyAfterSale extends TitleBarActivity implements Response.Listener, UploadImageAdapter.DeleteListener{
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_shouhuoType)
    TextView tvShouhuoType;
    @Bind(R.id.tv_tuihuoType)
    TextView tvTuihuoType;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.ll_picture)
    LinearLayout llPicture;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.mBtnApply)
    Button mBtnApply;
    /**
     * Request code that onActivityResult treats as a gallery pick, reading the chosen image's path
     * from the media store.
     */
    private static int REQUEST_LOAD_IMAGE = 1000;

    private UploadImageAdapter uploadImageAdapter;

    private PopupWindow mPopupWindow;
    private WheelView wheelView;
    private Button btnSure;
    /**
     * Option lists for the three pickers, loaded from resources in afterInject. Their positions
     * matter: itemSelected turns wheel indexes into request values, and setShouhuoType compares
     * the displayed type against types[1].
     */
    private String[] types;
    private String[] shouhuoTypes;
    private String[] shouhuoTypes2;
    private String[] tuihuoTypes;
    /**
     * Each flag stays true until its picker first opens; that first opening writes entry 0 into
     * the picker's text view before any choice is confirmed.
     */
    private boolean isFirstTypeLoad = true;
    private boolean isFirstShouhuoLoad = true;
    private boolean isFirstTuihuoLoad = true;
    /**
     * Request value from the first picker: 1 when its first entry is chosen, 2 for any other
     * entry.
     */
    private int type;
    /**
     * Sent as "y" or "n" with the save request; both stay null until their pickers are confirmed.
     */
    private String isGetProduct;
    private String isQualityProblem;
    private String orderProductId;
    private String productId;
    /**
     * Local file paths of attached images, in the order they were added. A non-empty list makes
     * apply upload them before saving.
     */
    private List<String> paths;
    /**
     * Contact numbers from the mobile lookup. They stay null until a lookup response arrives, and
     * a null value makes the matching button send the lookup instead of opening the dialog.
     */
    private String vendorPhone;
    private String kksPhone;

    /**
     * Values for flag. They record which picker the shared wheel is serving, so the dismiss
     * handler knows which array and field a position refers to.
     */
    private static final int SHOUHOU_TYPE_FLAG = 0;
    private static final int SHOUHUO_TYPE_FLAG = 1;
    private static final int SHOUHUO_TYPE_FLAG2 = 2;
    private static final int TUIHUO_TYPES_FLAG = 3;

    private int flag = SHOUHOU_TYPE_FLAG;
    /**
     * Chooses the number showPhonePoup uses: true for vendorPhone, false for kksPhone. The button
     * handler sets it before a lookup, so the response opens the right number.
     */
    private boolean flagPhone = true;
    /**
     * Request code that onActivityResult treats as a camera capture, saving the returned bitmap to
     * a file.
     */
    private int REQUEST_LOAD_CAMERA = 2000;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_after_sale;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        setTitle(UIUtiles.getString(R.string.afterSale));

        types = UIUtiles.getStringArray(R.array.shouhouType);
        shouhuoTypes = UIUtiles.getStringArray(R.array.shouhuoType);
        shouhuoTypes2 = UIUtiles.getStringArray(R.array.shouhuoType2);
        tuihuoTypes = UIUtiles.getStringArray(R.array.tuihuoType);
        paths = new ArrayList<String>();

        Intent intent = getIntent();
        if (intent != null){
            orderProductId = intent.getStringExtra("orderProductId");
            productId = intent.getStringExtra("productId");
        }

        // The arrays must be loaded before initPopup, because it feeds types to the wheel as its
        // first data.
        initPopup();
        initInput();

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        uploadImageAdapter = new UploadImageAdapter(this, 4);
        // The adapter calls onDelete after removing an image, so the apply button state is
        // recomputed.
        uploadImageAdapter.setDeleteListener(this);
        recyclerView.setAdapter(uploadImageAdapter);

    }

    /*
     * 输入
     */
    private void initInput(){
        // Limits the phone field to 11 characters and updates the button. temp keeps the reference
        // handed to beforeTextChanged, which for an EditText is its live text, so temp.length() in
        // afterTextChanged is the length after the edit.
        etPhone.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private final int charMaxNum = 11;
            private int editStart ;
            private int editEnd ;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = etPhone.getSelectionStart();
                editEnd = etPhone.getSelectionEnd();
                // Over the limit: with the cursor after a 12th typed character, start and end are
                // both 12, so delete(11, 12) removes that character before the text is set back.
                if (temp.length() > charMaxNum) {
                    s.delete(editStart-1, editEnd);
                    if(checkShowApply()){
                        setBtnApplyEnable(true);
                    }
                    int tempSelection = editStart;
                    etPhone.setText(s);
                    etPhone.setSelection(tempSelection);
                }else if(temp.length() == charMaxNum){
                    if(checkShowApply()){
                        setBtnApplyEnable(true);
                    }
                }else if(temp.length() < charMaxNum){
                    setBtnApplyEnable(false);
                }
            }
        });

        // Disables the button as soon as the description becomes empty, and otherwise defers to
        // checkShowApply.
        etContent.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(temp.length() > 0){
                    setBtnApplyEnable(checkShowApply());
                }else{
                    setBtnApplyEnable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 初始化PopupWindow
     */
    private void initPopup(){
        // 一个自定义的布局，作为显示的内容
        View popupView = getLayoutInflater().inflate(R.layout.popup_after_sale_layout, null);
        // 创建弹出窗口
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置窗口可以触摸
        mPopupWindow.setTouchable(true);
        // 设置窗口以外可以关闭
        mPopupWindow.setOutsideTouchable(true);
        // 设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // 设置窗口里可以获取焦点
        mPopupWindow.getContentView().setFocusableInTouchMode(true);
        // 设置窗口里可以获取焦点
        mPopupWindow.getContentView().setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        //PopupWindow消失监听
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every way of closing the popup, whether the sure button or a touch outside, ends
                // here, so the wheel's current position is committed as the choice. The window
                // alpha that the openers dimmed to 0.5 is also restored here.
                itemSelected(wheelView.getCurrentPosition());
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                setBtnApplyEnable(checkShowApply());
            }
        });
        //弹框默认选中那项
        wheelView = (WheelView) popupView.findViewById(R.id.wheelview);
        wheelView.setWheelAdapter(new MyWheelAdapter(this));
        wheelView.setWheelSize(5);
        wheelView.setSkin(WheelView.Skin.Holo);
        // Initial data only; each opener replaces the wheel data before showing the popup.
        wheelView.setWheelData(Arrays.asList(types));

        wheelView.setSelection(1);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.WHITE;
        style.textColor = UIUtiles.getColor(R.color.nav_gray);
        style.selectedTextColor = UIUtiles.getColor(R.color.titleBlack);

        wheelView.setStyle(style);

        //确定按钮
        btnSure = (Button) popupView.findViewById(R.id.mBtnSure);
        // The sure button only dismisses the popup; the dismiss listener commits the selection.
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Writes a wheel index into the text view and request value of whichever picker flag names.
     * The index comes from the wheel showing that same picker's array, so it falls inside that
     * array.
     */
    private void itemSelected(int selectedIndex){
        switch (flag){
            case SHOUHOU_TYPE_FLAG:
                tvType.setText(types[selectedIndex]);
                // Example: index 0 gives type 1 and index 1 gives type 2. Choosing index 1 also
                // fills tvShouhuoType with shouhuoTypes[0] and sets isGetProduct to "y".
                type = selectedIndex == 0 ? 1 : 2;
                if (selectedIndex == 1){
                    tvShouhuoType.setText(shouhuoTypes[0]);
                    isGetProduct = "y";
                }
                break;
            case SHOUHUO_TYPE_FLAG:
                tvShouhuoType.setText(shouhuoTypes[selectedIndex]);
                // Index 0 means "y"; every other index means "n".
                isGetProduct = selectedIndex == 0 ? "y" : "n";
                break;
            case SHOUHUO_TYPE_FLAG2:
                tvShouhuoType.setText(shouhuoTypes2[selectedIndex]);
                // Any entry of the second list sets isGetProduct to "y".
                isGetProduct = "y";
                break;
            case TUIHUO_TYPES_FLAG:
                tvTuihuoType.setText(tuihuoTypes[selectedIndex]);
                isQualityProblem = selectedIndex == 0 ? "y" : "n";
                break;
        }

        setBtnApplyEnable(checkShowApply());
    }

    @OnClick(R.id.rl_type)
    public void setType(View view) {

        etPhone.clearFocus();
        etContent.clearFocus();

        // flag and the wheel data are switched before showing, so the dismiss handler reads the
        // position against types.
        flag = SHOUHOU_TYPE_FLAG;
        wheelView.setWheelData(Arrays.asList(types));

        // If the popup is already showing, nothing is opened, although flag and the wheel data
        // above have already changed.
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            //背景透明度
            lp.alpha = 0.5f;
            getWindow().setAttributes(lp);
            mPopupWindow.showAtLocation((View) findViewById(R.id.layout_main), Gravity.BOTTOM, 0, 0);
            // The first opening shows entry 0 at once; the dismiss handler later overwrites it
            // with the chosen entry.
            if (isFirstTypeLoad) {
                tvType.setText(types[0]);
                isFirstTypeLoad = false;
            }
        }
    }

    @OnClick(R.id.rl_shouhuoType)
    public void setShouhuoType(View view) {

        etPhone.clearFocus();
        etContent.clearFocus();

        // This picker needs a chosen type first, because the type decides which list it shows.
        if (StringUtil.isNull(tvType)){
            MyToast.showBottom(UIUtiles.getString(R.string.selectShouhouType));
        } else{
            // When the second type entry is displayed, the wheel shows shouhuoTypes2; otherwise it
            // shows shouhuoTypes.
            if (types[1].equals(StringUtil.getInput(tvType))){
                flag = SHOUHUO_TYPE_FLAG2;
                wheelView.setWheelData(Arrays.asList(shouhuoTypes2));
            } else{
                flag = SHOUHUO_TYPE_FLAG;
                wheelView.setWheelData(Arrays.asList(shouhuoTypes));
            }

            if (mPopupWindow != null && !mPopupWindow.isShowing()) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                //背景透明度
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
                mPopupWindow.showAtLocation((View) findViewById(R.id.layout_main), Gravity.BOTTOM, 0, 0);
                if (isFirstShouhuoLoad) {
                    tvShouhuoType.setText(shouhuoTypes[0]);
                    isFirstShouhuoLoad = false;
                }
            }
        }
    }

    @OnClick(R.id.rl_tuihuoType)
    public void setTuihuoType(View view) {

        etPhone.clearFocus();
        etContent.clearFocus();

        // The third picker has no precondition and always shows tuihuoTypes.
        flag = TUIHUO_TYPES_FLAG;
        wheelView.setWheelData(Arrays.asList(tuihuoTypes));
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            //背景透明度
            lp.alpha = 0.5f;
            getWindow().setAttributes(lp);
            mPopupWindow.showAtLocation((View) findViewById(R.id.layout_main), Gravity.BOTTOM, 0, 0);
            if (isFirstTuihuoLoad) {
                tvTuihuoType.setText(tuihuoTypes[0]);
                isFirstTuihuoLoad = false;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result or missing data leaves paths and the adapter untouched.
        if (resultCode == RESULT_OK && data != null) {
            if(requestCode == REQUEST_LOAD_IMAGE) {
                Uri selectedImage = data.getData();
                // Resolves the picked content Uri to a file path by querying its DATA column.
                String[] filePathColumn = { MediaStore.Images.Media.DATA };

                Cursor cursor = getContentResolver().query(
                        selectedImage, filePathColumn, null, null, null);
                // A null cursor returns before the adapter refresh, so nothing is added.
                if (cursor == null) {
                    return;
                }
                try {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (columnIndex >= 0) {
                            String picturePath = cursor.getString(columnIndex);

                            paths.add(picturePath);
                        }
                    }
                } finally {
                    // Closed in finally, so the cursor is released even if reading the row throws.
                    cursor.close();
                }

            } else if(requestCode == REQUEST_LOAD_CAMERA){
                // Camera branch: the bitmap is read from the "data" extra and written as a JPEG at
                // quality 100 to the external storage root, under a name from TimeUtil.
                String sdStatus = Environment.getExternalStorageState();
                if(!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // Check to see if a SD card is mounted
                    MyToast.showBottom(UIUtiles.getString(R.string.SD_error));
                    return;
                }
                String name = TimeUtil.getFileName();

                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                FileOutputStream b = null;
                File file = Environment.getExternalStorageDirectory();
                String fileName = file.getAbsolutePath()+ "/" + name;

                try {
                    b = new FileOutputStream(fileName);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);
                    // The path is added only after the stream opens; on FileNotFoundException the
                    // trace is printed and no path is added.
                    paths.add(fileName);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (b != null) {
                            b.flush();
                            b.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Both branches that get this far refresh the adapter with the whole list.
            uploadImageAdapter.setList(paths);
            setBtnApplyEnable(checkShowApply());
        }
    }

    @Override
    public void onDelete(List<String> mList,int position){
        setBtnApplyEnable(checkShowApply());
    }

    /**
     * 检测是否能申请
     */
    public boolean checkShowApply(){

        // All five fields must be non-empty. Images are optional, and the phone length is not
        // checked here because apply validates it with checkPhone.
        return !StringUtil.isNull(tvType) &&  !StringUtil.isNull(tvShouhuoType)
                && !StringUtil.isNull(tvTuihuoType)&&  !StringUtil.isNull(etPhone) &&  !StringUtil.isNull(etContent);
    }

    public void setBtnApplyEnable(Boolean bool){
        // Selected and enabled are always set to the same value.
        mBtnApply.setSelected(bool);
        mBtnApply.setEnabled(bool);
    }

    @OnClick(R.id.mBtnApply)
    public void apply(View view){
        // With images, only the upload is sent here, and the save follows in onResponse once the
        // upload succeeds. Without images, the save is sent at once with a null image list.
        if (StringUtil.checkPhone(etPhone)){

            if(paths != null && paths.size() > 0) {
                RequestUtils.uploadProfileIcon(paths, this, getLoadingView());
            } else{
                RequestUtils.confictSave(orderProductId, isGetProduct, isQualityProblem, type, StringUtil.getInput(etPhone), StringUtil.getInput(etContent), null, this, getLoadingView());
            }
        }else{
            MyToast.errorBottom(getString(R.string.cellphone_invalid));
        }

    }


    @OnClick(R.id.ll_shouhou)
    public void shouhouPhone(View view){
        // Both contact buttons send the same lookup, and its response fills both numbers. After
        // one successful lookup, the other button opens its dialog without a new request.
        flagPhone = true;
        if (vendorPhone == null){
            RequestUtils.confictMobile(productId, this, getLoadingView());
        } else {
            showPhonePoup();
        }

    }

    @OnClick(R.id.ll_weiqian)
    public void weiquanPhone(View view){
        // Marks the kks number. If the lookup leaves it null, the next tap sends the lookup again.
        flagPhone = false;
        if (kksPhone == null){
            RequestUtils.confictMobile(productId, this, getLoadingView());
        } else{
            showPhonePoup();
        }

    }

    public void showPhonePoup(){
        String phone = "";
        // An empty vendor number shows a toast instead of the dialog.
        if (flagPhone){
            phone = vendorPhone;
            if (StringUtil.isNull(phone)){
                MyToast.showBottom(UIUtiles.getString(R.string.afterSafe_kks_conn));
                return;
            }
        }else{
            phone = kksPhone;
        }
        // The dialog message is the prompt string followed by a space and the number.
        String msg = UIUtiles.getString(R.string.kks_phone_tishi) + " " + phone;
        PhoneDialogFactory.createPhone(ApplyAfterSale.this, phone, "", msg);

    }

    @Override
    public void onResponse(Object o) {
        // A null response is ignored.
        if (null == o) {
            return;
        }
        if (o instanceof BaseResponse){
            BaseResponse baseResponse = (BaseResponse)o;


            // The two specific response types are tested first. The last branch catches any other
            // BaseResponse and treats it as the result of the save request.
            if (baseResponse instanceof ConfictMobileResponse) {
                if (baseResponse.isSuccess()) {
                    ConfictMobileResponse response = (ConfictMobileResponse) baseResponse;
                    kksPhone = response.getData().getKksPhone();
                    vendorPhone = response.getData().getVendorPhone();
                    showPhonePoup();
                } else{
                    MyToast.showBottom(baseResponse.getMsg());
                }
            } else if (baseResponse instanceof ImageUploadResponse){
                ImageUploadResponse upLoadResult = (ImageUploadResponse)baseResponse;
                String path = JSON.toJSONString(upLoadResult);
                // The uploaded files are serialized to JSON and passed as the save request's image
                // list.
                String pathList = JSON.toJSONString(upLoadResult.getFiles());
                if (upLoadResult.isSuccess()){
                    RequestUtils.confictSave(orderProductId, isGetProduct, isQualityProblem, type, StringUtil.getInput(etPhone), StringUtil.getInput(etContent), pathList, this, getLoadingView());
                } else{
                    MyToast.showBottom(upLoadResult.getMsg());
                }
            } else  if (baseResponse instanceof BaseResponse) {

                if (baseResponse.isSuccess()) {
                    MyToast.showBottom("售后申请成功");
                    // On success, the after-sale list opens and this screen closes.
                    MyAfterSafe.start(ApplyAfterSale.this, 5);
                    finish();
                } else{
                    MyToast.showBottom(baseResponse.getMsg());
                }
            }
        }



    }

    /**
     * Starts the screen with the extras that afterInject reads: orderProductId is sent with the
     * save request, and productId with the contact lookup.
     */
    public static void start(Context context, String orderProductId, String productId){
        Intent intent = new Intent(context, ApplyAfterSale.class);
        intent.putExtra("orderProductId", orderProductId);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

}
