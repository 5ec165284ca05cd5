/*
 * Shows one after-sale request, identified by the orderProductId extra, and lets the user act on
 * it according to the status the server returns. afterInject reads the extra, loads the label
 * arrays and asks the application for a token; onTokenSuccess then requests the detail. onResponse
 * handles three kinds of successful reply. A detail reply fills the fixed fields once and then
 * redraws the status-dependent sections through setViewByStatus. A mobile reply caches both phone
 * numbers and opens the dialog. Any other success, such as the result of a submit, reloads the
 * detail. The fields data, status, flagPhone and isFirst are shared between these paths, and every
 * click handler relies on data having arrived first.
 */
package com.quavinor.android.modules.Personal.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.Boba.adapter.ImageAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.ConfictDetailResponse;
import com.quavinor.android.modules.bean.ConfictMobileResponse;
import com.quavinor.android.modules.common.RefreshTokenListener;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.view.PhoneDialogFactory;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.view.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后详情
 */
public class AfterSafeDetail extends TitleBarActivity implements RefreshTokenListener,Response.Listener<BaseResponse> {

    @Bind(R.id.tv_type_title)
    TextView tvTypeTitle;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_shouhuoType_title)
    TextView tvShouhuoTypeTitle;
    @Bind(R.id.tv_shouhuoType)
    TextView tvShouhuoType;
    @Bind(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Declared as a TextView; onResponse writes the request comment into it with a prefix, and
     * nothing here reads it back.
     */
    @Bind(R.id.et_content)
    TextView etContent;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.rl_moreProduct)
    RelativeLayout rlMoreProduct;

    @Bind(R.id.ll_shouhou)
    LinearLayout llShouhou;
    @Bind(R.id.ll_weiqian)
    LinearLayout llWeiqian;

    @Bind(R.id.tv_refuse_title)
    TextView tvRefuseTitle;
    @Bind(R.id.ll_refuse_title)
    LinearLayout llRefuseTitle;
    @Bind(R.id.ll_refuse_desc)
    LinearLayout llRefuseDesc;
    @Bind(R.id.tv_refuse_desc)
    TextView tvRefuseDesc;
    @Bind(R.id.ll_refuse)
    LinearLayout llRefuse;

    @Bind(R.id.tv_kks_refuse_title)
    TextView tvKksRefuseTitle;
    @Bind(R.id.ll_kks_refuse_title)
    LinearLayout llKksRefuseTitle;
    @Bind(R.id.tv_kks_refuse_desc)
    TextView tvKksRefuseDesc;
    @Bind(R.id.ll_kks_refuse_desc)
    LinearLayout llKksRefuseDesc;
    @Bind(R.id.ll_kks_refuse)
    LinearLayout llKksRefuse;

    @Bind(R.id.tv_logistics_title)
    TextView tvLogisticsTitle;
    @Bind(R.id.ll_logistics_title)
    LinearLayout llLogisticsTitle;
    /**
     * An editable field whose text drives checkInput while the status is 20. showCustomerLogistics
     * disables it for every other status that shows it.
     */
    @Bind(R.id.tv_logistics_Name)
    EditText tvLogisticsName;
    @Bind(R.id.ll_logistics_Name)
    LinearLayout llLogisticsName;
    /**
     * Paired with tvLogisticsName: both must be non-empty before submit is enabled in status 20.
     */
    @Bind(R.id.tv_logistics_Code)
    EditText tvLogisticsCode;
    @Bind(R.id.ll_logistics_Code)
    LinearLayout llLogisticsCode;
    @Bind(R.id.ll_logistics)
    LinearLayout llLogistics;

    @Bind(R.id.tv_vendor_logistics_title)
    TextView tvVendorLogisticsTitle;
    @Bind(R.id.ll_vendor_logistics_title)
    LinearLayout llVendorLogisticsTitle;
    @Bind(R.id.tv_vendor_logistics_Name)
    TextView tvVendorLogisticsName;
    @Bind(R.id.ll_vendor_logistics_Name)
    LinearLayout llVendorLogisticsName;
    @Bind(R.id.tv_vendor_logistics_Code)
    TextView tvVendorLogisticsCode;
    @Bind(R.id.ll_vendor_logistics_Code)
    LinearLayout llVendorLogisticsCode;
    @Bind(R.id.ll_vendor_logistics)
    LinearLayout llVendorLogistics;


    @Bind(R.id.tv_wait)
    TextView tvWait;
    @Bind(R.id.ll_wait)
    LinearLayout llWait;

    @Bind(R.id.mBtnSubmit)
    Button mBtnSubmit;
    @Bind(R.id.layout_main)
    LinearLayout layoutMain;
    @Bind(R.id.tv_tuihuoType_title)
    TextView tvTuihuoTypeTitle;
    @Bind(R.id.tv_tuihuoType)
    TextView tvTuihuoType;

    /**
     * types is indexed by data.getType() minus one, so type 1 maps to types[0]. A type below 1 or
     * above the array length throws ArrayIndexOutOfBoundsException.
     */
    private String[] types;
    /**
     * These have two entries each: index 0 when the matching flag equals "y", otherwise index 1.
     */
    private String[] shouhuoTypes;
    private String[] tuihuoTypes;
    /**
     * Both phone numbers stay null until a mobile response arrives. A null value makes the click
     * handlers fetch the numbers instead of showing the dialog.
     */
    private String kksPhone;
    private String vendorPhone;

    private String orderProductId;
    /**
     * Records which row was clicked last, true for the vendor number and false for kksPhone. The
     * asynchronous mobile response reads it to choose the number.
     */
    private boolean flagPhone = true;
    /**
     * Guards the one-time filling of the fixed fields and images, so later detail reloads do not
     * append the same thumbnails to imgList again.
     */
    private boolean isFirst = true;

    /**
     * Holds 92dp converted to pixels and is passed as both the width and the height of each
     * thumbnail.
     */
    private int imageSize;
    private List<String> imgList;
    private ImageAdapter imageAdapter;
    /**
     * Null until the first successful detail response. The phone handlers return early while it is
     * null, and setViewByStatus only runs after it is set.
     */
    private ConfictDetailResponse.DataEntity data;

    private BaseApplication app;
    /**
     * Starts at 0, which no switch handles, so before the first detail response checkInput is
     * false and submit does nothing.
     */
    private int status;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_after_sale_detail;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        // The order product id is read before the token request; loadDetail runs only after
        // onTokenSuccess and sends whatever was read here, null if the extra was absent.
        setTitle(UIUtiles.getString(R.string.afterSaleDetail));
        Intent intent = getIntent();
        if (intent != null){
            orderProductId = intent.getStringExtra("orderProductId");
        }
        app = BaseApplication.getInstance();
        types = UIUtiles.getStringArray(R.array.shouhouType);
        shouhuoTypes = UIUtiles.getStringArray(R.array.shouhuoType);
        tuihuoTypes = UIUtiles.getStringArray(R.array.tuihuoTypeShow);
        imageSize = UIUtil.Dp2Px(this,92.0F);
        // The activity is passed as the callback, so the detail request starts from onTokenSuccess
        // and not directly from here.
        app.refreshToken(this,30,this);

        imgList = new ArrayList<>();
        // The horizontal layout manager is set up front, but the adapter is attached only when the
        // first detail carries at least one thumbnail.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        imageAdapter = new ImageAdapter(this,imageSize,imageSize);

        // The watchers are registered before any data arrives, and they stay harmless until then
        // because checkInput is false outside status 20.
        inputListener();
    }

    @Override
    public void onTokenSuccess() {
        loadDetail();
    }

    private void loadDetail(){
        // The activity is the response listener, so the reply comes back through onResponse as a
        // ConfictDetailResponse.
        RequestUtils.confictDetail(orderProductId, this, getLoadingView());
    }

    private void inputListener(){
        // Both watchers re-check the pair of fields on every edit, so clearing either field
        // disables submit at once.
        tvLogisticsName.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: status 20 with name "A" and an empty code gives false, so the button
                // stays unselected and disabled.
                setBtnSubmitEnable(checkInput());
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvLogisticsCode.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setBtnSubmitEnable(checkInput());
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private boolean checkInput(){
        // Only status 20 can return true, and only when both logistics fields hold text. Every
        // other status returns false.
        boolean result = false;

        switch (status){
            case 20:
                if (!StringUtil.isNull(tvLogisticsName) && !StringUtil.isNull(tvLogisticsCode)){
                    result = true;
                }
                break;
        }
        return result;
    }

    private void setBtnSubmitEnable(boolean enable){
        // The selected and enabled flags are always set together, so the button's selected look
        // matches whether it can be clicked.
        mBtnSubmit.setSelected(enable);
        mBtnSubmit.setEnabled(enable);
    }

    public static void start(Context context, String orderProductId){
        // The id is stored under the same key that afterInject reads.
        Intent intent = new Intent(context,AfterSafeDetail.class);
        intent.putExtra("orderProductId",orderProductId);
        context.startActivity(intent);
    }

    @OnClick(R.id.ll_shouhou)
    public void shouhouPhone(View v){
        // Ignores clicks until the detail has loaded, because the phone request needs
        // data.getProductId().
        if (data == null){
            return;
        }
        // The flag is set before the request, so the response, which triggers showPhonePoup, shows
        // the vendor number.
        flagPhone = true;
        if (vendorPhone == null){//联系销售商
            // One request returns both numbers. After either row has fetched them, clicks on both
            // rows use the cached values without another request.
            RequestUtils.confictMobile(data.getProductId(),this,getLoadingView());
        }else {
            showPhonePoup();
        }
    }

    @OnClick(R.id.ll_weiqian)
    public void weiquanPhone(View v){
        if (data == null){
            return;
        }
        // False selects kksPhone in showPhonePoup, both here and when the mobile response arrives
        // later.
        flagPhone = false;
        if (kksPhone == null){//维权电话
            RequestUtils.confictMobile(data.getProductId(),this,getLoadingView());
        }else {
            showPhonePoup();
        }
    }

    public void showPhonePoup(){
        String phone;
        // If the reply left the chosen number null, the message ends with the text "null" after
        // the space.
        if (flagPhone){
            phone = vendorPhone;
        }else {
            phone = kksPhone;
        }
        // The message is the prompt string, then a space, then the chosen number.
        String message = UIUtiles.getString(R.string.kks_phone_tishi)  + " " + phone;
        PhoneDialogFactory.createPhone(this,phone,"",message);
    }

    /**
     * 根据状态改变页面的布局
     */
    private void setViewByStatus(){
        // Every status section is hidden and submit is disabled first, so a reload after a status
        // change never leaves the previous state's sections or an enabled button behind. A status
        // missing from the switch shows none of them.
        llWait.setVisibility(View.GONE);
        llRefuse.setVisibility(View.GONE);
        llKksRefuse.setVisibility(View.GONE);
        llLogistics.setVisibility(View.GONE);
        llVendorLogistics.setVisibility(View.GONE);
        mBtnSubmit.setVisibility(View.GONE);
        setBtnSubmitEnable(false);

        switch (status){
            // Status 10 shows only the waiting text, with no button.
            case 10:
                tvWait.setText(UIUtiles.getString(R.string.afterSafe_wait));
                llWait.setVisibility(View.VISIBLE);
                break;
            // Here the logistics fields stay editable and the button is visible but disabled until
            // checkInput passes. The title depends on whether the vendor refused and on type 1
            // versus other types, giving four string choices.
            case 20://客户填写退货物流信息
                String logisticsTitle;
                if (StringUtil.isNull(data.getVendorRefuseTime())){
                    if (data.getType() == 1){
                        logisticsTitle = UIUtiles.getString(R.string.afterSafe_logisticsTitle);
                    }else {
                        logisticsTitle = UIUtiles.getString(R.string.afterSafe_logisticsTitle3);
                    }
                }else {
                    // A vendor refusal that happened earlier is drawn in the grey style, above the
                    // logistics entry.
                    showVendorRefuse(false);
                    if (data.getType() == 1){
                        logisticsTitle = UIUtiles.getString(R.string.afterSafe_logisticsTitle2);
                    }else {
                        logisticsTitle = UIUtiles.getString(R.string.afterSafe_logisticsTitle4);
                    }
                }

                tvLogisticsTitle.setText(logisticsTitle);
                llLogistics.setVisibility(View.VISIBLE);
                mBtnSubmit.setText(UIUtiles.getString(R.string.commit));
                mBtnSubmit.setVisibility(View.VISIBLE);
                break;
            // Example for status 21 with a refusal time set: the grey refusal block, read-only
            // customer logistics and vendor logistics appear, and submit is enabled at once with
            // no input check.
            case 21://客户确认收货
                if (!StringUtil.isNull(data.getVendorRefuseTime())){
                    showVendorRefuse(false);
                }
                showCustomerLogistics();
                showVendorLogistics();
                mBtnSubmit.setText(UIUtiles.getString(R.string.order_shouhuo));
                setBtnSubmitEnable(true);
                mBtnSubmit.setVisibility(View.VISIBLE);
                break;
            case 30:
                if (!StringUtil.isNull(data.getVendorRefuseTime())){
                    showVendorRefuse(false);
                }
                showCustomerLogistics();
                // Status 30 shows the customer logistics read-only plus a waiting text, with no
                // button.
                tvWait.setText(UIUtiles.getString(R.string.afterSafe_wait2));
                llWait.setVisibility(View.VISIBLE);
                break;
            case 31:
                if (!StringUtil.isNull(data.getVendorRefuseTime())){
                    showVendorRefuse(false);
                }
                showCustomerLogistics();
                // Type 1 and all other types get different waiting texts.
                if (data.getType() == 1){
                    tvWait.setText(UIUtiles.getString(R.string.afterSafe_wait4));
                }else {
                    tvWait.setText(UIUtiles.getString(R.string.afterSafe_wait3));
                }
                llWait.setVisibility(View.VISIBLE);
                break;
            case 40://销售商拒绝，可申请维权
                // The only status that draws the refusal in its first (non-grey) style; submit
                // then sends confictKKS.
                showVendorRefuse(true);
                mBtnSubmit.setText(UIUtiles.getString(R.string.afterSafe_weiquan));
                setBtnSubmitEnable(true);
                mBtnSubmit.setVisibility(View.VISIBLE);
                break;
            case 50:
                showVendorRefuse(false);
                tvWait.setText(UIUtiles.getString(R.string.afterSafe_wait5));
                llWait.setVisibility(View.VISIBLE);
                break;
            case 100:
                if (!StringUtil.isNull(data.getVendorRefuseTime())){
                    showVendorRefuse(false);
                }
                showCustomerLogistics();
                showVendorLogistics();
                tvWait.setText(UIUtiles.getString(R.string.afterSafe_wait7));
                llWait.setVisibility(View.VISIBLE);
                break;

            // Statuses 54 and 32 show information only: submit stays hidden and no waiting text
            // appears.
            case 54:
                showVendorRefuse(false);
                showKksRefuse();
                break;

            case 32:
                showCustomerLogistics();
                showVendorLogistics();
                break;
        }
    }

    private void showKksRefuse(){
        // The title is fixed. The description row appears only when the comment is non-empty.
        tvKksRefuseTitle.setText(UIUtiles.getString(R.string.afterSafe_wait6));
        String kksRefuseComment = data.getKksRefuseComment();
        if (StringUtil.isNull(kksRefuseComment)){
            llKksRefuseDesc.setVisibility(View.GONE);
        }else {
            tvKksRefuseDesc.setText(UIUtiles.getString(R.string.afterSafe_refuse_desc) + kksRefuseComment);
            llKksRefuseDesc.setVisibility(View.VISIBLE);
        }
        llKksRefuse.setVisibility(View.VISIBLE);
    }

    /**
     * 销售商拒绝售后
     * @param isFirst 为false时标题使用灰色样式
     */
    private void showVendorRefuse(boolean isFirst){
        // The parameter, not the field isFirst, decides the style. The true case keeps the
        // layout's default title color and icon.
        if (!isFirst){
            tvRefuseTitle.setTextColor(UIUtiles.getColor(R.color.titleBlack));
            Drawable drawable = UIUtiles.getDrawable(R.mipmap.icon_refuse_gray);
            // setCompoundDrawables draws using the drawable's bounds, so bounds are set to its
            // minimum size; without them the icon would not show.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvRefuseTitle.setCompoundDrawables(drawable,null,null,null);
        }
        tvRefuseTitle.setText(UIUtiles.getString(R.string.afterSafe_refuse));
        String vendorRefuseComment = data.getVendorRefuseComment();
        if (StringUtil.isNull(vendorRefuseComment)){
            // An empty comment hides only the description text, while llRefuseDesc keeps its
            // layout visibility.
            tvRefuseDesc.setVisibility(View.GONE);
        }else {
            tvRefuseDesc.setText(UIUtiles.getString(R.string.afterSafe_refuse_desc)+vendorRefuseComment);
            tvRefuseDesc.setVisibility(View.VISIBLE);
        }
        llRefuse.setVisibility(View.VISIBLE);
    }

    /**
     * 销售商物流信息
     */
    private void showVendorLogistics(){
        tvVendorLogisticsTitle.setText(UIUtiles.getString(R.string.afterSafe_vendor_fahuo));
        // Values are shown as returned. A null from the getters clears the text, because
        // setText(null) shows an empty string.
        tvVendorLogisticsName.setText(data.getVendorLogisticsName());
        tvVendorLogisticsCode.setText(data.getVendorLogisticsCode());
        llVendorLogistics.setVisibility(View.VISIBLE);
    }

    /**
     * 客户物流信息
     */
    private void showCustomerLogistics(){
        // The section title appears only when a vendor refusal time exists; otherwise just the
        // name and code rows show.
        if (!StringUtil.isNull(data.getVendorRefuseTime())){
            tvLogisticsTitle.setText(UIUtiles.getString(R.string.afterSafe_kks_access));
            llLogisticsTitle.setVisibility(View.VISIBLE);
        }else {
            llLogisticsTitle.setVisibility(View.GONE);
        }
        tvLogisticsName.setText(data.getCustomerLogisticsName());
        tvLogisticsCode.setText(data.getCustomerLogisticsCode());
        // The fields are disabled so the submitted logistics cannot be edited in the read-only
        // states.
        tvLogisticsName.setEnabled(false);
        tvLogisticsCode.setEnabled(false);
        llLogistics.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.mBtnSubmit)
    public void submit(View view){
        // The action follows the status of the last detail load. Statuses other than 20, 21 and 40
        // make the click a no-op. Every request here returns through onResponse, whose final
        // branch reloads the detail.
        switch (status){
            case 20://提交退货物流信息
                // The same two fields that checkInput required to be non-empty are read here.
                String name = StringUtil.getInput(tvLogisticsName);
                String code = StringUtil.getInput(tvLogisticsCode);
                RequestUtils.confictSend(orderProductId, name, code, this, getLoadingView());
                break;
            case 21://确认收货
                RequestUtils.confictSure(orderProductId,this,getLoadingView());
                break;
            case 40://申请维权
                RequestUtils.confictKKS(orderProductId,this,getLoadingView());
                break;
        }
    }

    @Override
    public void onResponse(BaseResponse response) {
        // A null response is ignored. A failed one only shows its message, so the screen keeps its
        // current state.
        if (response != null){
            if (response.isSuccess()){
                // The subclass checks come first because the last branch matches any BaseResponse
                // and would otherwise catch them too.
                if (response instanceof ConfictDetailResponse){
                    ConfictDetailResponse detailResponse = (ConfictDetailResponse) response;
                    data = detailResponse.getData();
                    if (isFirst){
                        // Example: type 2 shows types[1]. An IsGetProduct value that is null or
                        // anything except "y" picks index 1.
                        tvType.setText(types[data.getType()-1]);
                        tvShouhuoType.setText("y".equals(data.getIsGetProduct()) ? shouhuoTypes[0] : shouhuoTypes[1]);
                        tvTuihuoType.setText("y".equals(data.getIsQualityProblem()) ? tuihuoTypes[0] : tuihuoTypes[1]);
                        tvPhone.setText(data.getMobile());
                        // The prefix string is added before the comment. A null comment shows as
                        // the text "null".
                        etContent.setText("售后说明："+data.getConfictComment());

                        List<ConfictDetailResponse.DataEntity.ImagesEntity> images = data.getImages();
                        if (images != null && images.size() > 0){
                            for (int i = 0; i < images.size(); i++) {
                                ConfictDetailResponse.DataEntity.ImagesEntity imagesEntity = images.get(i);
                                String thumbnailUrl = imagesEntity.getThumbnailUrl();
                                // Images with a null thumbnail URL are skipped. If every image is
                                // skipped, the list is hidden just as when there are no images at
                                // all.
                                if (thumbnailUrl != null){
                                    imgList.add(thumbnailUrl);
                                }
                            }
                            if (imgList.size() > 0){
                                imageAdapter.setList(imgList);
                                recyclerView.setAdapter(imageAdapter);
                            }else {
                                recyclerView.setVisibility(View.GONE);
                            }
                        }else {
                            recyclerView.setVisibility(View.GONE);
                        }

                        // Cleared only after a successful first detail, so later reloads skip the
                        // fixed fields and leave the image list untouched.
                        isFirst = false;
                    }
                    // The status is updated on every detail response, including reloads after a
                    // submit, so the layout always follows the server's latest status.
                    status = data.getStatus();
                    setViewByStatus();
                }else if (response instanceof ConfictMobileResponse){
                    ConfictMobileResponse confictMobileResponse = (ConfictMobileResponse) response;
                    // Both numbers are cached together. The dialog then uses flagPhone from the
                    // last row clicked.
                    kksPhone = confictMobileResponse.getData().getKksPhone();
                    vendorPhone = confictMobileResponse.getData().getVendorPhone();
                    showPhonePoup();
                }else if (response instanceof BaseResponse){//提交操作成功后刷新详情
                    // A successful submit reply carries no detail, so the screen asks for the
                    // detail again to redraw itself under the new status.
                    loadDetail();
                }
            }else {
                MyToast.showBottom(response.getMsg());
            }
        }
    }
}
