/*
 * Shows a bottom-sliding gift sheet with pages of gifts from the application's shared list in a
 * paged flow, the viewer's point balance, a chosen count, and buttons to top up or give. Each
 * showPopupWindow asks the server for the balance with the popup as listener. onResponse writes
 * the balance into tvPoint, and give later reads it back from there as text. give checks that a
 * gift is selected and compares its price times the count with that balance. It then either opens
 * the top-up prompt or passes the gift to GiftGiveOnListener, while the count and top-up sheets
 * are separate popups opened from here.
 */
package com.quavinor.android.modules.Boba.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.Boba.adapter.GiftAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.DataResponse;
import com.quavinor.android.modules.bean.GiftBean;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.utils.WindowUtil;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.view.BasePopupWindow;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialogAlert;
import com.quavinor.myframework.view.SlideFromBottomPopup;
import com.quavinor.myframework.view.viewflow.CircleFlowIndicator;
import com.quavinor.myframework.view.viewflow.ViewFlow;

import java.util.ArrayList;
import java.util.List;

public class GiftPopup extends SlideFromBottomPopup implements Response.Listener<BaseResponse>{

    @Bind(R.id.aod_viewflow)
    ViewFlow mFlow;
    @Bind(R.id.ll_circle)
    LinearLayout llCircle;//分页控件
    @Bind(R.id.aod_viewflowindic)
    CircleFlowIndicator mIndic;
    @Bind(R.id.tv_pay_point)
    TextView tvPayPoint;//充值
    @Bind(R.id.tv_point)
    TextView tvPoint;//积分
    @Bind(R.id.tv_num)
    TextView tvNum;//数量
    @Bind(R.id.ll_num)
    LinearLayout llNum;//选取数量布局
    @Bind(R.id.tv_give)
    TextView tvGive;//赠送
    @Bind(R.id.ll_poup)
    LinearLayout llPopup;

    //赠送礼物的回调
    private GiftGiveOnListener giftGiveOnListener;
    private GiftAdapter giftAdapter;

    /**
     * The outer list holds pages and each inner list holds the gifts on one page; give indexes it
     * by the adapter's current page and position.
     */
    private List<ArrayList<GiftBean>> mGiftList;

    private BaseApplication app;

    //充值页面
    private PayPointPopup payPointPopup;
    //选择赠送礼物的数量
    private SelectNumPopup selectNumPopup;


    public GiftPopup(Activity context) {
        super(context);

    }

    @Override
    public View setChildView(ViewGroup mPopupView) {

        View mView = UIUtiles.inflate(R.layout.layout_gift_popup);

        ButterKnife.bind(this,mView);

        mFlow.setFlowIndicator(mIndic);
        mFlow.setTimeSpan(4500);
        app = BaseApplication.getInstance();
        mGiftList = app.getGiftList();
        setViewPagerData();


        int windowWidth = WindowUtil.getWindowWidth(mContext);
        // The flow's height is half the window width; for example, a window 1080 px wide gives 540
        // px.
        int height = windowWidth/2;

        mFlow.getLayoutParams().height = height;

        // Measured with zero specs, meaning unconstrained, after the flow height is set so that
        // the measured sheet includes the flow.
        llPopup.measure(0,0);

        // With a navigation bar, the container grows by the bar's height; for example, 800
        // measured plus 120 gives 920.
        if(WindowUtil.checkDeviceHasNavigationBar(mContext)){
            mPopupView.getLayoutParams().height = llPopup.getMeasuredHeight()+WindowUtil.getNavigationBarHeight(mContext);
        }else {
            mPopupView.getLayoutParams().height = llPopup.getMeasuredHeight();
        }

        return mView;
    }


    @Override
    public void showPopupWindow() {
        // The balance request goes out first, and the count is reset to 1 before the sheet
        // appears. The balance text updates whenever the reply arrives.
        RequestUtils.pointTotal(this,null);
        tvNum.setText("1");
        super.showPopupWindow();
    }



    private void setViewPagerData() {
        int mListSize = mGiftList.size();
        giftAdapter = new GiftAdapter(mContext,mFlow);
        mFlow.setAdapter(giftAdapter);

        giftAdapter.setList(mGiftList);

        // The side buffer equals the page count; for example, three pages give a buffer of 3.
        mFlow.setmSideBuffer(mListSize);
        mFlow.setSelection(0);
    }

    @OnClick(R.id.tv_pay_point)
    public void payPoint(View view) {
        // A new top-up sheet is made on each tap and replaces the stored one. Its dismiss listener
        // refreshes the balance whether or not payment finished.
        payPointPopup = new PayPointPopup(mContext);
        payPointPopup.showPopupWindow();

        payPointPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //充值完成或者未充值完成,更新积分
                RequestUtils.pointTotal(GiftPopup.this,null);
            }
        });
    }

    public PayPointPopup getPayPointPopup() {
        return payPointPopup;
    }

    public void setPayPointPopup(PayPointPopup payPointPopup) {
        this.payPointPopup = payPointPopup;
    }

    @OnClick(R.id.ll_num)
    public void selectNum(View view) {

        // Made once and given tvNum, which is the field that give reads the count from.
        if(selectNumPopup==null){
            selectNumPopup = new SelectNumPopup(mContext);
            selectNumPopup.setTextView(tvNum);
        }

        selectNumPopup.showPopupWindow();

    }
    @OnClick(R.id.tv_give)
    public void give(View view) {

        int currentPage = giftAdapter.getCurrentPage();
        int currentPosition = giftAdapter.getCurrentPosition();

        // A -1 from the adapter for either index means no gift is selected.
        if(currentPage!=-1&&currentPosition!=-1){
            // The sheet closes before the balance check, so it is hidden whether the gift is sent
            // or the top-up prompt opens.
            dismiss();

            GiftBean giftBean = mGiftList.get(currentPage).get(currentPosition);

            int pointNeed = giftBean.getPoint();

            String numStr = StringUtil.getInput(tvNum);
            int num = FormatUtils.parseInt(numStr,1);

            String pointStr = StringUtil.getInput(tvPoint);
            int point = FormatUtils.parseInt(pointStr,0);

            // Example: price 10, count 5 and balance 30 gives 50 > 30, which opens the top-up
            // prompt. With a balance of 60, the listener gets the name, the image resource, count
            // 5 and the unit price 10, not the total.
            if(pointNeed*num>point){
                showChongzhi();
            }else {
                int resId = giftBean.getResId();
                if(giftGiveOnListener!=null){
                    giftGiveOnListener.onGive(giftBean.getName(),resId,num,pointNeed);
                }
            }
        }else {
            MyToast.showBottom("请选择赠送的礼物");
        }


    }

    //显示充值界面
    public void showChongzhi() {
        final ProgressDialogAlert dialog = new ProgressDialogAlert(mContext,
                UIUtiles.getString(R.string.zengsong_gift_title)
                , UIUtiles.getString(R.string.zengsong_gift_desc),
                UIUtiles.getString(R.string.dialog_cancel),UIUtiles.getString(R.string.zengsong_gift_ok));
        dialog.show();
        dialog.setClickListener(new ProgressDialogAlert.ClickListenerInterface() {
            @Override
            public void doLeft() {
                dialog.dismiss();
            }

            @Override
            public void doRight() {
                // Reuses the sheet from payPoint if one exists. A sheet created here gets no
                // dismiss listener, so closing it does not refresh the balance.
                if(payPointPopup==null){
                    payPointPopup = new PayPointPopup(mContext);
                }

                payPointPopup.showPopupWindow();
                dialog.dismiss();
            }
        });

    }

    public GiftGiveOnListener getGiftGiveOnListener() {
        return giftGiveOnListener;
    }

    public void setGiftGiveOnListener(GiftGiveOnListener giftGiveOnListener) {
        this.giftGiveOnListener = giftGiveOnListener;
    }



    public interface GiftGiveOnListener {
        void onGive(String name,int id,int giftNum,int giftPrice);
    }

    /**
     * Only a successful DataResponse changes the balance text. Other successful response types are
     * ignored, and failures show the server message.
     */
    @Override
    public void onResponse(BaseResponse response) {
        if(response!=null){
            if(response.isSuccess()){
                if(response instanceof DataResponse){
                    DataResponse integerResponse = (DataResponse) response;
                    tvPoint.setText(""+integerResponse.getData());
                }
            }else {
                MyToast.showBottom(response.getMsg());
            }
        }
    }
}
