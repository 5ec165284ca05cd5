/*
 * Lets a logged-in user pick one of a fixed set of point amounts from a grid, see its price and
 * place a payment order for it. afterInject fills the grid from a resource array and refreshes the
 * token, and onTokenSuccess then asks for the current point total. The selected price lives in
 * currentTotal, which onItemClick updates and payJifen sends. Both network replies come back
 * through onResponse: an order opens PayActivity, and a successful payment result triggers a fresh
 * total request that updates the shown points.
 */
package com.quavinor.android.modules.Personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.Pay.pay.PayActivity;
import com.quavinor.android.modules.Personal.adapter.PointRechargeAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.DataResponse;
import com.quavinor.android.modules.bean.OrderQueryResponse;
import com.quavinor.android.modules.bean.PayDataBean;
import com.quavinor.android.modules.bean.UserInfoResponse;
import com.quavinor.android.modules.common.LoginActivity;
import com.quavinor.android.modules.common.RefreshTokenListener;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.view.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的- 充值积分
 */
public class MyJifenRecharge extends TitleBarActivity implements AdapterView.OnItemClickListener, Response.Listener<BaseResponse>, RefreshTokenListener {

    private BaseApplication app;
    private PointRechargeAdapter adapter;

    private List<Integer> pointItem;
    /**
     * Price of the selected grid item, the point value divided by 100; it starts at the first
     * item's price.
     */
    private double currentTotal;

    @Bind(R.id.tv_storeName)
    TextView tvUsername;
    @Bind(R.id.tv_yue)
    TextView tvYue;
    @Bind(R.id.tv_point)
    TextView tvPoint;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.iv_desc)
    ImageView ivDesc;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_jifen_rechage;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        setTitle("积分充值");
        app = BaseApplication.getInstance();
        UserInfoResponse userInfo = app.getUserInfo();
        if (userInfo != null) {
            // 用户名
            String username = userInfo.getData().getUsername();
            tvUsername.setText(username);
            // The token refresh calls back onTokenSuccess, which requests the point total.
            app.refreshToken(this, 29, this);
        } else {
            // Without user info the login screen opens, but the grid setup below still runs.
            LoginActivity.start(this);
        }

        // 积分充值配置
        pointItem = new ArrayList<>();
        int[] integerArray = UIUtiles.getIntegerArray(R.array.point_item);
        for (int i = 0; i < integerArray.length; i++) {
            pointItem.add(integerArray[i]);
        }
        // 积分转化
        currentTotal = pointItem.get(0) * 1.0 / 100;

        adapter = new PointRechargeAdapter(this);
        gridView.setAdapter(adapter);
        adapter.setList(pointItem);
        adapter.setInitPrice(tvPrice);
        gridView.setOnItemClickListener(this);

        tvDesc.setOnClickListener(onClickListener);
        ivDesc.setOnClickListener(onClickListener);
    }

    /**
     * Shared by the description text and its icon, so tapping either opens MyJifenDetail.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_desc:
                case R.id.iv_desc:
                    MyJifenDetail.start(MyJifenRecharge.this);
                    break;
            }
        }
    };

    @Override
    public void onTokenSuccess() {
        RequestUtils.pointTotal(this, null);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A click on the already selected cell does nothing, so the price is not recomputed.
        if (!view.isSelected()) {
            int point = pointItem.get(position);
            // An item of 1250 gives 12.5, which is shown with two decimals.
            currentTotal = point * 1.0 / 100;
            tvPrice.setText("￥" + MathUtils.getTwoDecimal(currentTotal));

            // Only laid-out cells are cleared, and each one must be a ViewGroup; both the cell and
            // its first child lose the selection state.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View childAt = ((ViewGroup) parent.getChildAt(i)).getChildAt(0);
                childAt.setSelected(false);
                parent.getChildAt(i).setSelected(false);
            }
            view.setSelected(true);
        }
    }

    @OnClick(R.id.btn_pay)
    public void payJifen(View view) {
        // 去下单
        RequestUtils.pointPay((int) currentTotal, this, getLoadingView());
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, MyJifenRecharge.class);
        context.startActivity(intent);
    }

    /**
     * Handles both request kinds: an order reply starts PayActivity with request code 0, and a
     * text reply carries the point total.
     */
    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            if (response.isSuccess()) {
                if (response instanceof OrderQueryResponse) {
                    OrderQueryResponse orderQueryResponse = (OrderQueryResponse) response;
                    PayDataBean data = orderQueryResponse.getData();
                    PayActivity.startForResult(this, data, 0, getClass());
                } else if (response instanceof DataResponse) {
                    DataResponse dataResponse = (DataResponse) response;
                    String data = dataResponse.getData();
                    // The parsed number is stored in the cached user info, while the raw text is
                    // what the label shows.
                    app.getUserInfo().getData().setPoints(FormatUtils.parseInt(data, 0));
                    tvPoint.setText(data + " 积分");
                }
            } else {
                MyToast.showBottom(response.getMsg());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any successful result refetches the total; the request code is not checked.
        if (resultCode == RESULT_OK) {
            RequestUtils.pointTotal(this, null);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
