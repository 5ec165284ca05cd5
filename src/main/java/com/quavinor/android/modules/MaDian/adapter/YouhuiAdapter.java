/*
 * Shows a list of offers in a RecyclerView: rebates, raffles and claimable coupons. Every row is
 * drawn from one shared card layout. Card width, the image and the coupon slot all depend on how
 * many offers there are, up to three. A click reads the row position from the view's tag and sends
 * the user to the login screen if no one is logged in. Otherwise a raffle opens a web page, a
 * rebate opens the rebate screen, and a coupon sends a claim request. That request uses the
 * adapter itself as both its loading view and its response listener. currentPosition carries the
 * claimed row from the click to onResponse, which marks that coupon as claimed and refreshes the
 * list.
 */
package com.quavinor.android.modules.MaDian.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.MaDian.activity.RebateActivity;
import com.quavinor.android.modules.WebView.RaffleWebView;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.YouhuiBean;
import com.quavinor.android.modules.common.LoginActivity;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.utils.WindowUtil;
import com.quavinor.myframework.utils.SystemUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialog;
import com.quavinor.myframework.widget.RecyclerViewHolder;
import com.quavinor.myframework.widget.SimpleRecyclerAdapter;

public class YouhuiAdapter extends SimpleRecyclerAdapter<YouhuiBean> implements LoadingView, Response.Listener<BaseResponse> {


    /**
     * Created in showLoadingView and dismissed in hideLoadingView; hide calls dismiss on it
     * directly, so it needs show to have run first.
     */
    private ProgressDialog dialog;
    /**
     * Passed unchanged into the raffle URL, the rebate screen and the coupon claim request.
     */
    private String f;

    /**
     * The root view must already have layout params, because the constructor sets their height to
     * the height of one card.
     */
    public YouhuiAdapter(Context context, View mRootView, String f) {
        super(context);
        this.mRootView = mRootView;
        this.f = f;
        screenWidth = UIUtil.getScreenWidth(context);
        // Keeps the 351x57 dp design ratio scaled to the available width
        itemHeight = WindowUtil.dpToPx(context, 57) * (screenWidth - UIUtil.Dp2Px(24)) / WindowUtil.dpToPx(context, 351);
        mRootView.getLayoutParams().height = itemHeight;
        // Later used by the click handler to test whether a login response exists.
        app = BaseApplication.getInstance();
    }

    @Override
    public RecyclerViewHolder<YouhuiBean> getViewHolder(View view) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same item_youhui layout, whatever the viewType; the variant is
        // chosen later, at bind time.
        return new BlockViewHolder(UIUtiles.inflate(R.layout.item_youhui, parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BlockViewHolder) {
            BlockViewHolder blockViewHolder = (BlockViewHolder) holder;
            // Called before onBindData, which reads the holder's position to tag the clickable
            // views.
            blockViewHolder.onPositionChange(position);
            blockViewHolder.onBindData(mList.get(position));
        }
    }

    /**
     * A single layout holds the raffle card, the rebate card and three coupon slots. Binding shows
     * exactly one of them for a known type and hides the others.
     */
    public class BlockViewHolder extends RecyclerViewHolder<YouhuiBean> {

        @Bind(R.id.img_raffle)
        ImageView imgRaffle;
        @Bind(R.id.raffle)
        RelativeLayout raffle;
        @Bind(R.id.img_rebate)
        ImageView imgRebate;
        @Bind(R.id.rebate)
        RelativeLayout rebate;
        @Bind(R.id.tv_rmb1)
        TextView tvRmb1;
        @Bind(R.id.tv_price1)
        TextView tvPrice1;
        @Bind(R.id.tv_title1)
        TextView tvTitle1;
        @Bind(R.id.tv_content1)
        LinearLayout tvContent1;
        @Bind(R.id.tv_lingqu1)
        TextView tvLingqu1;
        @Bind(R.id.coupon1)
        RelativeLayout coupon1;
        @Bind(R.id.tv_rmb2)
        TextView tvRmb2;
        @Bind(R.id.tv_price2)
        TextView tvPrice2;
        @Bind(R.id.tv_title2)
        TextView tvTitle2;
        @Bind(R.id.tv_lingqu2)
        TextView tvLingqu2;
        @Bind(R.id.coupon2)
        RelativeLayout coupon2;
        @Bind(R.id.tv_rmb3)
        TextView tvRmb3;
        @Bind(R.id.tv_price3)
        TextView tvPrice3;
        @Bind(R.id.tv_title3)
        TextView tvTitle3;
        @Bind(R.id.tv_lingqu3)
        TextView tvLingqu3;
        @Bind(R.id.coupon3)
        RelativeLayout coupon3;

        public BlockViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The card variant comes from the item's type. The image or coupon slot comes from the
         * total list size: 1, 2, or 3 and more. For example, in a list of two coupons both rows
         * use slot 2 with 14dp text. A type that matches none of the three branches leaves
         * visibilities as the recycled view last had them.
         */
        @Override
        public void onBindData(YouhuiBean data) {
            oprateItemWidth();
            int size = mList.size();
            YouhuiBean.Youhui type = data.getType();
            if (type == YouhuiBean.Youhui.Rebate) {
                rebate.setVisibility(View.VISIBLE);
                raffle.setVisibility(View.GONE);
                coupon1.setVisibility(View.GONE);
                coupon2.setVisibility(View.GONE);
                coupon3.setVisibility(View.GONE);
                switch (size) {
                    case 1:
                        imgRebate.setImageResource(R.mipmap.img_yhq1);
                        break;
                    case 2:
                        imgRebate.setImageResource(R.mipmap.img_yhq2);
                        break;
                    default:
                        imgRebate.setImageResource(R.mipmap.img_yhq3);
                        break;
                }
            } else if (type == YouhuiBean.Youhui.Coupon) {
                raffle.setVisibility(View.GONE);
                rebate.setVisibility(View.GONE);
                String amount = data.getAmount();

                switch (size) {
                    case 1:
                        tvPrice1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize());
                        tvPrice1.setText(amount);
                        // "y" marks a coupon that is already claimed. Removing its listener stops
                        // a second claim; onResponse writes this value after a successful claim.
                        if ("y".equals(data.getIsGet())) {
                            tvLingqu1.setText(UIUtiles.getString(R.string.yilingqu));
                            coupon1.setOnClickListener(null);
                        } else {
                            tvLingqu1.setText(UIUtiles.getString(R.string.no_yilingqu2));
                            coupon1.setOnClickListener(onClickListener);
                        }
                        coupon1.setVisibility(View.VISIBLE);
                        coupon2.setVisibility(View.GONE);
                        coupon3.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvPrice2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize());
                        tvPrice2.setText(amount);
                        if ("y".equals(data.getIsGet())) {
                            tvLingqu2.setText(UIUtiles.getString(R.string.yilingqu));
                            coupon2.setOnClickListener(null);
                        } else {
                            tvLingqu2.setText(UIUtiles.getString(R.string.no_yilingqu2));
                            coupon2.setOnClickListener(onClickListener);
                        }
                        coupon1.setVisibility(View.GONE);
                        coupon2.setVisibility(View.VISIBLE);
                        coupon3.setVisibility(View.GONE);
                        break;
                    default:
                        tvPrice3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize());
                        tvPrice3.setText(amount);
                        if ("y".equals(data.getIsGet())) {
                            tvLingqu3.setText(UIUtiles.getString(R.string.yilingqu));
                            coupon3.setOnClickListener(null);
                        } else {
                            tvLingqu3.setText(UIUtiles.getString(R.string.no_yilingqu2));
                            coupon3.setOnClickListener(onClickListener);
                        }
                        coupon1.setVisibility(View.GONE);
                        coupon2.setVisibility(View.GONE);
                        coupon3.setVisibility(View.VISIBLE);
                        break;
                }
            } else if (type == YouhuiBean.Youhui.Raffle) {
                raffle.setVisibility(View.VISIBLE);
                rebate.setVisibility(View.GONE);
                coupon1.setVisibility(View.GONE);
                coupon2.setVisibility(View.GONE);
                coupon3.setVisibility(View.GONE);
                switch (size) {
                    case 1:
                        imgRaffle.setImageResource(R.mipmap.img_cj1);
                        break;
                    case 2:
                        imgRaffle.setImageResource(R.mipmap.img_cj2);
                        break;
                    default:
                        imgRaffle.setImageResource(R.mipmap.img_cj3);
                        break;
                }
            }
            // Raffle and rebate cards always get the listener, but a coupon gets it only while
            // unclaimed. Every target is tagged with its position, which onClick casts back to an
            // int.
            raffle.setOnClickListener(onClickListener);
            rebate.setOnClickListener(onClickListener);
            raffle.setTag(position);
            rebate.setTag(position);
            coupon1.setTag(position);
            coupon2.setTag(position);
            coupon3.setTag(position);
        }

        /**
         * Width is (screen width - 12dp) / count - 12dp, with count capped at 3. At 1080px and
         * density 3, that is 1044/3 - 36 = 312px for three or more items, or 1008px for one. The
         * same LayoutParams object is given to all five views, so they share that width.
         */
        private void oprateItemWidth() {
            int count = mList.size() <= 3 ? mList.size() : 3;
            int i = (int) (((double) (screenWidth - WindowUtil.dpToPx(context, 12)) * 1) / count - WindowUtil.dpToPx(context, 12));
            ViewGroup.LayoutParams layoutParams = raffle.getLayoutParams();
            layoutParams.width = i;
            raffle.setLayoutParams(layoutParams);
            rebate.setLayoutParams(layoutParams);
            coupon1.setLayoutParams(layoutParams);
            coupon2.setLayoutParams(layoutParams);
            coupon3.setLayoutParams(layoutParams);
        }
    }

    /**
     * Text size in dp goes down as more cards share the row: 16 for one item, 14 for two, 12
     * otherwise. This matches the narrower widths from oprateItemWidth.
     */
    private int getTextSize() {
        int score = 12;
        switch (mList.size()) {
            case 1:
                score = 16;
                break;
            case 2:
                score = 14;
                break;
            default:
                score = 12;
                break;
        }
        return score;
    }

    private View mRootView;
    private int screenWidth;
    private int itemHeight;


    /**
     * Row of the coupon whose claim is in flight. A second claim started before the response
     * arrives overwrites it, so onResponse then marks the later row.
     */
    public int currentPosition;

    /**
     * Dispatches on the clicked view's id. Each branch checks login first, and LoginActivity.start
     * casts context to Activity, so the adapter must be built with an Activity context.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            YouhuiBean youhuiBean = mList.get(position);
            switch (v.getId()) {
                case R.id.raffle:
                    if (app.getLoginResponse() == null) {
                        LoginActivity.start((Activity) context);
                    } else {
                        // Adds the app version and f to the stored raffle URL as extra query
                        // parameters joined with '&'.
                        RaffleWebView.start(context, UIUtiles.getString(R.string.jiangping_title), youhuiBean.getToOpenUrl() + "&version=android_" + SystemUtil.getVersion() + "&f=" + f);
                    }
                    break;
                case R.id.rebate:
                    if (app.getLoginResponse() == null) {
                        LoginActivity.start((Activity) context);
                    } else {
                        RebateActivity.start(context, youhuiBean.getStoreCodeId(), "", f);
                    }
                    break;
                case R.id.coupon1:
                case R.id.coupon2:
                case R.id.coupon3:
                    if (app.getLoginResponse() == null) {
                        LoginActivity.start((Activity) context);
                    } else {
                        //领取优惠券
                        currentPosition = position;
                        // Passing the adapter twice makes it both the loading view and the
                        // response listener for the request, which routes the result into
                        // onResponse below.
                        RequestUtils.storeGet(youhuiBean.getStoreCodeId(), f, YouhuiAdapter.this, YouhuiAdapter.this);
                    }
                    break;

            }
        }
    };
    private BaseApplication app;

    /**
     * A null response is ignored. On success the claimed row is set to "y" and every row is
     * rebound, so the coupon shows its claimed label and loses its click listener. On failure the
     * server's message is shown.
     */
    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            if (response.isSuccess()) {
                MyToast.showMiddle("领取成功");
                mList.get(currentPosition).setIsGet("y");
                notifyDataSetChanged();
            } else {
                MyToast.showBottom(response.getMsg());
            }
        }
    }

    @Override
    public void showLoadingView() {
        dialog = ProgressDialog.show(context, "", true);
    }

    @Override
    public void hideLoadingView() {
        dialog.dismiss();
        dialog = null;
    }

    @Override
    public void errorLoadingView() {

    }
}
