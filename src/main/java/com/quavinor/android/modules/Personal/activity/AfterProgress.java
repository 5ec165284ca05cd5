/*
 * Shows the after-sale progress of one order. The order id from the launching intent drives a
 * conflict request, and its reply fills the id, time, description, thumbnails and a status text.
 * The status code stored from that reply decides whether the single action button appears and what
 * a click does: open RefundActivity for a return, or request platform intervention. A successful
 * intervention reply or a RESULT_OK from RefundActivity sends the same conflict request again, so
 * the screen is redrawn from a fresh reply through onResponse and updateView.
 */
package com.quavinor.android.modules.Personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.modules.bean.ApplyInterveneResponse;
import com.quavinor.android.modules.bean.ConflictResponse;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.ProgressDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class AfterProgress extends TitleBarActivity implements LoadingView,Response.Listener{
    /**
     * Request code that ties the RefundActivity launch in submitClick to its result in
     * onActivityResult.
     */
    private static final int BACK_REQUEST = 10001;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_progress)
    TextView tvProgress;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_des)
    TextView tvDes;
    @Bind(R.id.ll_picture)
    LinearLayout llPicture;
    @Bind(R.id.mBtnCommit)
    Button mBtnCommit;

    /**
     * Null until the first ConflictResponse arrives, which keeps submitClick from sending an
     * intervention request early.
     */
    private String cid;//售后详情中的id
    private ProgressDialog progressDialog;
    private ConflictResponse conflictBean;
    private String orderId;

    /**
     * Last status from the server. Until a reply arrives it is 0, which matches no branch in
     * submitClick.
     */
    private int status = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        // Starts the thumbnail row empty; updateView clears it again before each refill.
        llPicture.removeAllViews();
        mBtnCommit.setBackgroundResource(R.drawable.shape_hongdi);
        // Stays hidden until updateView sees a status that offers an action.
        mBtnCommit.setVisibility(View.GONE);
        orderId = getIntent().getStringExtra("orderId");
        // Without an orderId no request is made and the screen keeps its layout defaults.
        if(orderId != null){
            // The activity is passed twice, once for each of the two interfaces it implements, so
            // it both shows the loading dialog and receives the reply.
            RequestUtils.conflict(orderId,this,this);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_after_progress;
    }

    @Override
    public void showLoadingView() {
        progressDialog = ProgressDialog.show(this, "", true);
    }

    @Override
    public void hideLoadingView() {
        // Expects showLoadingView to have created progressDialog first.
        progressDialog.dismiss();
    }

    @Override
    public void onResponse(Object o) {
        // The listener is untyped, so replies are told apart by class. Conflict details are kept
        // and drawn, while an intervention reply only matters when it reports success.
        if (o != null){
            if (o instanceof ConflictResponse){
                ConflictResponse response = (ConflictResponse) o;
                if(response != null){
                    this.conflictBean = response;
                    updateView(response);
                }
            }
            else if (o instanceof ApplyInterveneResponse){
                ApplyInterveneResponse response = (ApplyInterveneResponse) o;
                // Code 0 is taken as success, and the details are fetched again to show the new
                // status.
                if(response != null && response.getCode() == 0){
                    RefreshData();
                }
            }
        }
    }

    private void updateView(ConflictResponse response) {
        // Reset first so that only the statuses below that offer an action show the button. A
        // refresh that moves from 81 to 82 hides it again.
        mBtnCommit.setVisibility(View.GONE);
        // Saved for the intervention request in submitClick.
        cid = response.getId();
        tvNum.setText(response.getId());
        // A missing or unparseable date makes transferDate return null, which toLongDateString
        // turns into an empty string.
        tvTime.setText(toLongDateString(transferDate(response.getDate_added())));
        // Only the first comment's customer text is shown, so the list must hold at least one
        // entry.
        tvDes.setText(response.getComments().get(0).getCustomertext());
        llPicture.removeAllViews();
        if (response.getImages() != null && response.getImages().size() > 0){
            for (int i = 0; i < response.getImages().size(); i ++){
                ImageView iv = new ImageView(AfterProgress.this);
                // Square thumbnails sized from the img_size dimension, truncated to whole pixels
                // by the int cast.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.img_size),(int)getResources().getDimension(R.dimen.img_size));
                // The margin of 10 is in pixels, not dp.
                params.rightMargin = 10;
                iv.setLayoutParams(params);
                HttpUtil.loadImage(response.getImages().get(i).getThumbnailUrl(),iv);
                // Inserting at index 0 reverses the list: images A, B, C display as C, B, A.
                llPicture.addView(iv,0);
            }
        }
        String text ;
        // Kept in the field because submitClick decides its action from it.
        status = response.getStatus();
        switch (status){
            case 0:
                text = "申请已提交，待处理";
                break;
            case 1:
                text = "卖家已同意";
                break;
            case 2:
                text = "卖家拒绝，客服介入";
                break;
            case 3:
                text = "维权成功";
                break;
            case 4:
                text = "维权被拒绝";
                break;
            // Codes 81 and 90 offer the intervention request and 83 and 85 offer a return. All
            // other codes leave the button hidden.
            case 81:
                text = "卖家拒绝退款，平台介入";
                mBtnCommit.setVisibility(View.VISIBLE);
                mBtnCommit.setText("申请平台介入");
                break;
            case 82:
                text = "卖家已同意，退款中";
                break;
            case 83:
                text = "卖家已同意，等待买家退货";
                mBtnCommit.setVisibility(View.VISIBLE);
                mBtnCommit.setText("退货");
                break;
            case 84:
                text = "平台已处理，退款中";
                break;
            case 85:
                text = "平台已处理，等待买家退货";
                mBtnCommit.setVisibility(View.VISIBLE);
                mBtnCommit.setText("退货");
                break;
            case 86:
                text = "买家已发货";
                break;
            case 87:
                text = "平台驳回退款请求";
                break;
            case 88:
                text = "售后完成";
                break;
            case 89:
                text = "买家申请仲裁";
                break;
            case 90:
                text = "卖家未响应，平台介入";
                mBtnCommit.setVisibility(View.VISIBLE);
                mBtnCommit.setText("申请平台介入");
                break;
            case 91:
                text = "平台驳回退款请求";
                break;
            // Any code not listed gets an unknown-status text and no button.
            default:
                text = "未知状态";
                mBtnCommit.setVisibility(View.GONE);
                break;
        }
        tvProgress.setText(text);
    }

    @OnClick(R.id.mBtnCommit)
    public void submitClick(View v){
        // Return flow: RefundActivity receives the whole conflict details as a Serializable extra
        // and reports back under BACK_REQUEST.
        if (status == 83 || status == 85){
            Intent intent = new Intent(this,RefundActivity.class);
            intent.putExtra("conflictBean",conflictBean);
            startActivityForResult(intent,BACK_REQUEST);
        }
        else if ((status == 81 || status == 90) && cid != null){
            RequestUtils.applyIntervene(cid,this,this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RefundActivity sets RESULT_OK only after the server accepts the return, so backing out
        // leaves the screen as it is.
        if (requestCode == BACK_REQUEST && resultCode == RESULT_OK){
            RefreshData();
        }
    }

    private void RefreshData(){
        // Repeats the initial request for the same order, and its reply goes through onResponse
        // like the first one.
        if (orderId != null){
            RequestUtils.conflict(orderId,this,this);
        }
    }

    /** 将Data类型以 yyyy-MM-dd HH:mm:ss 的格式转换成 String 类型
     */
    private String toLongDateString(Date dt) {
        // Output uses the device's default time zone and locale.
        SimpleDateFormat myFmt=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A null date prints as an empty string instead of throwing.
        return dt == null ? "" : myFmt.format(dt);
    }

    /**
     * 将string型转换成date型
     * 支持含CST的日期、带Z的时间、yyyy-MM-dd HH:mm:ss、yyyy-MM-dd 以及毫秒时间戳
     */
    private Date transferDate(String dateText){
        SimpleDateFormat resultSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat resultSdfdate = new SimpleDateFormat("yyyy-MM-dd");
        if(dateText != null) {
            // Text in Date.toString style carries a zone name such as CST. The legacy Date.parse
            // reads it and throws IllegalArgumentException on text it cannot read.
            if (dateText.contains("CST")) {
                long tempLong = Date.parse(dateText);
                Date newDate = new Date(tempLong);
                return newDate;
            } else if (dateText.contains("Z")) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.'SSS'Z'");
                sdf.setTimeZone(TimeZone.getTimeZone("ISO"));
                try {
                    Date newDate = sdf.parse(dateText);
                    return newDate;
                } catch (ParseException e) {
                    // A failed parse falls through to the final null.
                    e.printStackTrace();
                }
            } else if (dateText.contains("-") && dateText.contains(":")){
                try
                {
                    Date newDate = resultSdf.parse(dateText);
                    return newDate;
                } catch(ParseException pe) {
                    pe.printStackTrace();
                }
            } else if (dateText.contains("-") && !dateText.contains(":")){
                try
                {
                    Date newDate = resultSdfdate.parse(dateText);
                    return newDate;
                } catch(ParseException pe) {
                    pe.printStackTrace();
                }
            }
            else {
                // Anything else is read as milliseconds since the epoch, e.g. "1500000000000".
                // Non-numeric text throws NumberFormatException, which is not caught here.
                Date longDate = new Date(Long.parseLong(dateText));
                return longDate;
            }
        }
        // Reached for null input or after any caught parse failure.
        return null;
    }
}
