/*
 * Lets the user pick a coupon for an order and hands the choice back to the screen that opened it.
 * start launches it for a result with product ids, store code ids and the earlier chosen position.
 * afterInject reads these and builds the list with its empty-state view, and, when a login exists,
 * refreshes the token; the success callback of that refresh requests the available coupons.
 * onResponse fills the shared rebateList, marks the earlier choice again and shows the "no coupon"
 * row only when coupons exist. Tapping a coupon or that row puts price, position and id on the
 * launching intent and finishes with result code 1.
 */
package com.quavinor.android.modules.Order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.Order.adapter.RebateAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.RebateHadResponse;
import com.quavinor.android.modules.common.RefreshTokenListener;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.MyLogUtils;
import com.quavinor.myframework.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券选择
 */
public class RebateActivity extends TitleBarActivity implements Response.Listener<BaseResponse>, RefreshTokenListener, AdapterView.OnItemClickListener {

    @Bind(R.id.mFop_ll)
    ListView mListView;
    private View noDataView;
    private ImageView noDataIcon;
    private TextView noDataIndic;
    private RebateAdapter adapter;
    private String productIds;
    private String storeCodeIds;
    private List<RebateHadResponse.DataEntity> rebateList;
    private BaseApplication app;
    /**
     * Index into rebateList of the coupon chosen last time, or -1 for none; it is applied only
     * once the response has arrived, and only when it is below the list size.
     */
    private int choseRebatePosition;
    @Bind(R.id.llNotUseRebate)
    LinearLayout llNotUseRebate;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_rebate;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        setTitle("优惠券");
        app = BaseApplication.getInstance();
        Intent intent = getIntent();
        if (intent != null) {
            storeCodeIds = intent.getStringExtra("storeCodeIds");
            productIds = intent.getStringExtra("productIds");
            // The default of -1 means the caller passed no earlier choice.
            choseRebatePosition = intent.getIntExtra("choseRebatePosition", -1);
            // Without a login response no refresh starts, so the coupon request sent from
            // onTokenSuccess is not triggered from here.
            if (app.getLoginResponse() != null) {
                app.refreshToken(this, 24, this);
            }
        }

        // The empty-state view is built first because the adapter is given it two lines below.
        getNoDateView();
        rebateList = new ArrayList<>();
        adapter = new RebateAdapter(RebateActivity.this);
        adapter.setNoDataView(noDataView);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
    }

    private void getNoDateView() {
        noDataView = UIUtiles.inflate(R.layout.layout_no_data_view);
        noDataView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        noDataIcon = (ImageView) noDataView.findViewById(R.id.no_data_icon);
        noDataIndic = (TextView) noDataView.findViewById(R.id.no_data_indic);

        noDataIcon.setImageResource(R.mipmap.img_yhq_none);
        noDataIndic.setText(StringUtil.getString(R.string.noYouhuiquan));
    }

    @Override
    public void onTokenSuccess() {
        // Passing this activity as the listener routes the coupon result into onResponse.
        RequestUtils.rebateHad(productIds,storeCodeIds,RebateActivity.this,this.getLoadingView());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With an empty list a tap does nothing; otherwise position is used directly as an index
        // into rebateList, the list the adapter was given in onResponse.
        if (rebateList != null && rebateList.size() > 0) {
            for (int i = 0; i < rebateList.size(); i++) {
                rebateList.get(i).setIsSelected(false);
            }
            RebateHadResponse.DataEntity dataEntity = rebateList.get(position);
            // The launching intent is reused as the result, so the extras set in start travel back
            // alongside the three values set here.
            Intent intent = getIntent();
            intent.putExtra("totalRebate", dataEntity.getPrice());
            intent.putExtra("choseRebatePosition", position);
            intent.putExtra("id", dataEntity.getId());
            // Both a coupon pick and the no-coupon choice use result code 1; the caller tells them
            // apart by id and position being -1.
            setResult(1, intent);
            finish();
        }
    }

    @OnClick(R.id.llNotUseRebate)
    public void selectNoRebate() {
        Intent intent = getIntent();
        // No coupon means a rebate of 0.0 as a double and -1 for both position and id, the same -1
        // that afterInject treats as "no earlier choice".
        intent.putExtra("totalRebate", 0.0);
        intent.putExtra("choseRebatePosition", -1);
        intent.putExtra("id", -1);
        setResult(1, intent);
        finish();
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (response != null && response.isSuccess()) {
            if (response instanceof RebateHadResponse) {
                MyLogUtils.d("response: " + response);
                // Clearing first makes a repeated response replace the list instead of growing it.
                rebateList.clear();
                RebateHadResponse rebateHadResponse = (RebateHadResponse) response;
                List<RebateHadResponse.DataEntity> list = rebateHadResponse.getData();
                if (list != null && list.size() > 0) {
                    rebateList.addAll(list);
                    // Example: with choseRebatePosition 2 and two coupons, 2 < 2 fails and no row
                    // is marked, avoiding an out-of-range get.
                    if (choseRebatePosition != -1 && choseRebatePosition < rebateList.size()) {
                        //根据choseRebatePosition position 取出RebateHadResponse.DataEntity
                        rebateList.get(choseRebatePosition).setIsSelected(true);
                    }
                    // The "no coupon" row is only offered when there is at least one coupon to
                    // decline.
                    llNotUseRebate.setVisibility(View.VISIBLE);
                } else {
                    llNotUseRebate.setVisibility(View.GONE);
                }
                // setList also runs when the list is empty, so the adapter is always handed the
                // current contents.
                adapter.setList(rebateList);
            }
        }
    }

    /**
     * Request code 0; the caller receives the choice with result code 1 from onItemClick or
     * selectNoRebate.
     */
    public static void start(Activity mContext, String productIds, String storeCodeIds, int choseRebatePosition) {
        Intent intent = new Intent(mContext, RebateActivity.class);
        intent.putExtra("productIds",productIds);
        intent.putExtra("storeCodeIds",storeCodeIds);
        intent.putExtra("choseRebatePosition", choseRebatePosition);
        mContext.startActivityForResult(intent, 0);
    }
}
