/*
 * Shows one row per cart entry and stores each row's selected and editing flags in the list
 * entries. It turns clicks from rows and from outside controls into changes on mList, then reports
 * them through OnCartListChangeListener. A single click listener dispatches by view id and reads
 * back the position or entity that onBindData put in each view's tags. Quantity changes go through
 * CartListUtils with this adapter as both loading view and response listener, and changeNum marks
 * the row whose total the server reply replaces. After most changes setSettleInfo recomputes the
 * totals before or after notifyDataSetChanged redraws.
 */
package com.quavinor.android.modules.CartList.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.modules.MaDian.activity.GoodsDetails;
import com.quavinor.android.modules.Order.activity.ConfirmOrder;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.CartListResponse;
import com.quavinor.android.modules.bean.UpdateNumResponse;
import com.quavinor.android.utils.CartListUtils;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.myframework.utils.ViewUtils;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialog;
import com.quavinor.myframework.view.ProgressDialogAlert;
import com.quavinor.myframework.view.swipemenulistview.SwipeMenuListView;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

public class CartListAdapter extends SimpleAdapter<CartListResponse.DataEntity> implements
        LoadingView, Response.Listener<BaseResponse> {

    /**
     * Whether every row counts as selected; it is replaced by the results of
     * CartListUtils.selectAll and selectOne and reported through onSelectItem.
     */
    private boolean isSelectAll = false;
    /**
     * Edit mode for the whole list; it also decides whether the settle button opens the delete
     * dialog or checkout.
     */
    private boolean isEditAll = false;

    /**
     * Position of the row whose quantity reply is awaited; -1 means none, and then onResponse
     * ignores an UpdateNumResponse.
     */
    private int changeNum = -1;

    public boolean isEditAll() {
        return isEditAll;
    }

    public void setEditAll(boolean editAll) {
        isEditAll = editAll;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }

    private SwipeMenuListView mListView;

    public void setListView(SwipeMenuListView listView) {
        this.mListView = listView;
    }

    public CartListAdapter(Context context) {
        // Passes the row layout id to the base class, so every row uses
        // item_cartlist_child_layout2.
        super(context, R.layout.item_cartlist_child_layout2);
    }

    private OnCartListChangeListener mChangeListener;

    public OnCartListChangeListener getChangeListener() {
        return mChangeListener;
    }

    public void setChangeListener(OnCartListChangeListener changeListener) {
        mChangeListener = changeListener;
    }

    /**
     * The owner implements this to mirror adapter state in its own controls; every call site first
     * checks that a listener is set.
     */
    public interface OnCartListChangeListener {
        /**
         * 选择一个变动后的回调方法
         *
         * @param isSelectAll true表示全选状态
         */
        void onSelectItem(boolean isSelectAll);

        /**
         * 编辑一个变动后的回调
         *
         * @param isEditAll true表示全部编辑中
         */
        void onEditItem(boolean isEditAll);

        /**
         * 修改商品属性回调
         *
         * @param product  修改属性的商品
         * @param position 商品位置
         */
        void onClickChangeAttr(CartListResponse.DataEntity product, int position);

        /**
         * 集合改变后，刷新结算信息的回调
         *
         * @param totalPrice 总价
         * @param count      总件数
         */
        void onDataChange(String totalPrice, String count);
    }

    @Override
    public ViewHolder<CartListResponse.DataEntity> getViewHolder() {
        // Returns a new holder on each call, so each row keeps its own bound views.
        return new MyHolder();
    }

    public View.OnClickListener getAdapterClickListener() {
        // Outside views with ids mEv_edit, ivSelectAll or btnSettle can take this listener so
        // their clicks reach the same switch as row clicks.
        return mOnAdapterClickListener;
    }

    class MyHolder extends ViewHolder<CartListResponse.DataEntity> {
        @Bind(R.id.ivProductPic)
        ImageView ivProductPic;
        @Bind(R.id.rlEditDetail)
        RelativeLayout rlEditDetail;
        @Bind(R.id.tvOptionValueName)
        TextView tvProductName;
        @Bind(R.id.tvProductAttr)
        TextView tvProductAttr;
        @Bind(R.id.tvProductSellPrice)
        TextView tvProductSellPrice;
        @Bind(R.id.tvProductPrice)
        TextView tvProductPrice;
        @Bind(R.id.tvProductBuyNum)
        TextView tvProductBuyNum;
        @Bind(R.id.ivCheckChild)
        ImageView ivCheckChild;
        @Bind(R.id.ivAdd)
        ImageView ivAdd;
        @Bind(R.id.ivReduce)
        ImageView ivReduce;
        @Bind(R.id.llEditStatus)
        LinearLayout llEditStatus;
        @Bind(R.id.llGoodInfo)
        LinearLayout llGoodInfo;
        @Bind(R.id.tvEditNum)
        TextView tvEditNum;
        @Bind(R.id.tvDetail)
        TextView tvDetail;
        @Bind(R.id.tvAvailable)
        TextView tvAvailable;

        /**
         * 255 is fully opaque and is used for available rows; unavailable rows use 150.
         */
        private int alphaMax = 255;

        @Override
        public void onFindView(View rootView) {
            ButterKnife.bind(this, rootView);
        }

        @Override
        public void onBindData(CartListResponse.DataEntity product) {
            //对图片进行特殊处理
            String imgUrl = product.getProduct().getThumbnailUrl();
            // The trimmed value is assigned inside the condition, so the trimmed URL is loaded; a
            // null, empty or blank URL shows the placeholder image.
            if (imgUrl != null && !"".equals(imgUrl = imgUrl.trim())) {
                HttpUtil.loadImage(imgUrl, ivProductPic, R.mipmap.img_morentu, imgSize, imgSize);
            } else {
                ivProductPic.setImageResource(R.mipmap.img_morentu);
            }
            tvProductName.setText(product.getProduct().getName());
            //更换属性方式
            StringBuilder sb = new StringBuilder();
            String attr = product.getProductDetail();
            // productDetail is a JSON array of objects with keys n and v, for example
            // [{"n":"Color","v":"Red"},{"n":"Size","v":"M"}] builds "Color: Red；Size: M；".
            JSONArray jsonArray = JSON.parseArray(attr);
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                sb.append(jsonObject.get("n").toString() + ": " + jsonObject.get("v").toString() + "；");
            }
            //删除末尾分号
            if (sb.length() > 0) {
                // Drops only the final full-width separator, giving "Color: Red；Size: M" in the
                // example.
                sb.deleteCharAt(sb.length() - 1);
            }
            tvProductAttr.setText(sb.toString());
            if ("".equals(sb.toString())) {//无属性
                // INVISIBLE hides the attribute box while keeping its space in the layout.
                rlEditDetail.setVisibility(View.INVISIBLE);
            } else {//有属性
                rlEditDetail.setVisibility(View.VISIBLE);
            }
            // priceKks is shown as the selling price, while price is shown struck through beside
            // it.
            tvProductSellPrice.setText("¥" + MathUtils.getTwoDecimal(product.getProduct().getPriceKks()));
            tvProductPrice.setText("¥" + MathUtils.getTwoDecimal(product.getProduct().getPrice()));
            ViewUtils.crossOut(tvProductPrice);

            tvProductBuyNum.setText("x" + product.getBuyNum());
            // The editor shows the bare number, while the info panel shows it with an x prefix.
            tvEditNum.setText("" + product.getBuyNum());

            //给每个child绑定一个position并交给父类对象监听
            ivCheckChild.setTag(position);
            // The add and minus buttons carry the entity itself, and setPosition stores the row
            // index in it so the click handler can set changeNum; the check box and attribute box
            // carry only the index.
            ivAdd.setTag(product);
            product.setPosition(position);
            ivReduce.setTag(product);
            rlEditDetail.setTag(position);

            tvDetail.setText(sb.toString());

            String isAvailable = product.getIsAvailable();

            // mutate keeps the alpha change on this view's drawable instead of shared drawable
            // state that other views may use.
            Drawable picDrawable = ivProductPic.getDrawable().mutate();
            Drawable checkeDrawable = ivCheckChild.getDrawable().mutate();
            // "n" marks an unavailable row: the text colours stay the same but alpha drops to 150,
            // and the check box is disabled. Both branches set every property, so a reused holder
            // never keeps the previous row's look.
            if ("n".equals(isAvailable)) {
                tvAvailable.setVisibility(View.VISIBLE);
                picDrawable.setAlpha(150);
                checkeDrawable.setAlpha(150);
                ivCheckChild.setEnabled(false);
                tvProductName.setTextColor(Color.argb(150, 63, 57, 51));
                tvProductAttr.setTextColor(Color.argb(150, 159, 156, 153));
                tvProductSellPrice.setTextColor(Color.argb(150, 198, 60, 38));
                tvProductPrice.setTextColor(Color.argb(150, 142, 142, 142));
                tvProductBuyNum.setTextColor(Color.argb(150, 51, 51, 51));
            } else {
                tvAvailable.setVisibility(View.GONE);
                picDrawable.setAlpha(alphaMax);
                checkeDrawable.setAlpha(alphaMax);
                ivCheckChild.setEnabled(true);
                tvProductName.setTextColor(Color.argb(alphaMax, 63, 57, 51));
                tvProductAttr.setTextColor(Color.argb(alphaMax, 159, 156, 153));
                tvProductSellPrice.setTextColor(Color.argb(alphaMax, 198, 60, 38));
                tvProductPrice.setTextColor(Color.argb(alphaMax, 142, 142, 142));
                tvProductBuyNum.setTextColor(Color.argb(alphaMax, 51, 51, 51));
            }

            boolean isChildSelected = product.isSelected();//拿到当前孩子的选中状态
            // The flag is passed to CartListUtils.checkItem, which draws the check box for it.
            CartListUtils.checkItem(isChildSelected, ivCheckChild);

            boolean isEditing = product.isEditing();
            // Editing swaps the info panel for the quantity editor.
            if (isEditing) {
                llGoodInfo.setVisibility(View.GONE);
                llEditStatus.setVisibility(View.VISIBLE);

            } else {
                llGoodInfo.setVisibility(View.VISIBLE);
                llEditStatus.setVisibility(View.GONE);
            }
            //进行事件监听
            ivProductPic.setTag(R.id.tag_first, position);
            // tag_first holds the row index that the click handler reads for the three views that
            // open the product details.
            ivProductPic.setTag(R.id.tag_second, ivProductPic);
            tvProductName.setTag(R.id.tag_first, position);
            tvProductName.setTag(R.id.tag_second, ivProductPic);
            tvProductAttr.setTag(R.id.tag_first, position);
            tvProductAttr.setTag(R.id.tag_second, ivProductPic);

            // The same listener is set on every bind, and it dispatches by the clicked view's id.
            ivProductPic.setOnClickListener(mOnAdapterClickListener);
            tvProductName.setOnClickListener(mOnAdapterClickListener);
            tvProductAttr.setOnClickListener(mOnAdapterClickListener);
            ivCheckChild.setOnClickListener(mOnAdapterClickListener);
            ivAdd.setOnClickListener(mOnAdapterClickListener);
            ivReduce.setOnClickListener(mOnAdapterClickListener);
            llGoodInfo.setOnClickListener(mOnAdapterClickListener);
            rlEditDetail.setOnClickListener(mOnAdapterClickListener);
        }
    }


    View.OnClickListener mOnAdapterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //点击编辑按钮，从标题栏
                //不编辑，-》编辑，取消编辑-》不编辑
                //所有内部子商品的编辑状态同步
                case R.id.mEv_edit:

                    // A Boolean tag on the edit button overrides the current flag; setAllEdit then
                    // applies it to all rows and returns the state to keep.
                    if (v.getTag() != null) {
                        isEditAll = (boolean) v.getTag();
                    }

                    isEditAll = CartListUtils.setAllEdit(mList, isEditAll);

                    clickEdit(isEditAll);
                    setSettleInfo();
                    notifyDataSetChanged();
                    break;
                case R.id.ivSelectAll:
                    //点击全选框，从结算按钮
                    isSelectAll = CartListUtils.selectAll(mList, isSelectAll, (ImageView) v);
                    // Totals are recomputed because selection decides which rows count toward
                    // them.
                    setSettleInfo();
                    notifyDataSetChanged();
                    break;
                case R.id.btnSettle:
                    //点击去结算监听
                    if (CartListUtils.hasSelectedGoods(mList)) {
                        if (isEditAll) {//编辑状态，只让人删除
                            showDelDialogAll();

                        } else {
                            //不是编辑状态，去结算
                            ConfirmOrder.start(context, JSON.toJSONString(CartListUtils.selectItemCartId(mList)), context.getClass());
                        }
                    } else {
                        MyToast.showMiddle("请选择这里");
                    }

                    break;
                // 点击商品图片跳转
                case R.id.tvOptionValueName:
                case R.id.ivProductPic:
                case R.id.tvProductAttr:
                    //点击商品详情，跳转商品详情界面
                    int tag_pic = Integer.parseInt(String.valueOf(v.getTag(R.id.tag_first)));
                    GoodsDetails.start(context, mList.get(tag_pic).getProduct().getToOpenUrl());
                    break;

                //点击任意一个child后进行的回调
                case R.id.ivCheckChild:

                    //如果点击child中的选择框：
                    //将child的选中状态置反
                    //校验所有child的选中状态，判定是否更改父组和全选框的选中状态
                    int childPos = Integer.parseInt(String.valueOf(v.getTag()));
                    //当改变child的选中状态后，更新父组和全选框的状态
                    isSelectAll = CartListUtils.selectOne(mList, childPos);

                    // selectOne has toggled that row and returned the new select-all state, which
                    // is reported before the totals are recomputed and the rows redrawn.
                    selectAll();//回调后，父组件得到选中参数，进行重新布置
                    // 再根据选中的商品，计算合计钱数
                    setSettleInfo();
                    //更改数据结构后，通知表更
                    notifyDataSetChanged();
                    //所有的结算结果在一个点击之后重新进行运算，保证配合同步
                    break;
                //点击减号后的回调
                case R.id.ivReduce:
                    // The quantity text view is found as a sibling under the button's parent. The
                    // adapter is passed twice, so the progress dialog and the server reply both
                    // come back to this class.
                    CartListUtils.addOrReduceGoodsNum(context, false, (CartListResponse.DataEntity) v.getTag(), (TextView) ((View) v.getParent()).findViewById(R.id.tvEditNum), CartListAdapter.this, CartListAdapter.this);
                    notifyDataSetChanged();
                    setSettleInfo();

                    CartListResponse.DataEntity dataEntity = (CartListResponse.DataEntity) v.getTag();
                    // Records the entity's stored position so the update reply can set the total
                    // on that row.
                    changeNum = dataEntity.getPosition();

                    break;
                case R.id.ivAdd:
                    // Same path as the minus button, with true asking for an increase.
                    CartListUtils.addOrReduceGoodsNum(context, true, (CartListResponse.DataEntity) v.getTag(), (TextView) ((View) v.getParent()).findViewById(R.id.tvEditNum), CartListAdapter.this, CartListAdapter.this);
                    notifyDataSetChanged();
                    setSettleInfo();

                    CartListResponse.DataEntity reduceEntity = (CartListResponse.DataEntity) v.getTag();
                    changeNum = reduceEntity.getPosition();

                    break;

                case R.id.rlEditDetail:
                    //点击商品属性。跳出SKU
                    int editPosition = Integer.parseInt(String.valueOf(v.getTag()));
                    // The tag is the index from onBindData, so the entity passed on is the one
                    // shown in that row.
                    CartListResponse.DataEntity product = mList.get(editPosition);
                    clickChangeAttr(product, editPosition);
                    break;
            }
        }
    };

    /**
     * 92 dp converted to pixels, used as both the width and height requested for thumbnails.
     */
    private int imgSize = UIUtil.Dp2Px(92.0F);

    /**
     * 点击编辑后，通知编辑状态的更改
     */
    private void clickEdit(boolean isEdit) {
        if (mChangeListener != null) {
            mChangeListener.onEditItem(isEdit);
        }
    }


    /**
     * 选择一项或者全选后，重新布置选中按钮
     */
    private void selectAll() {
        if (mChangeListener != null) {
            // Reports the current isSelectAll, so it has to run after that field is updated.
            mChangeListener.onSelectItem(isSelectAll);
        }

    }

    /**
     * 每次数据有调动之后，都需要重新计算数据
     */
    private void setSettleInfo() {
        // The pair is read as total price then item count; a null result skips the callback.
        String[] strings = CartListUtils.getShoppingCount(mList);
        if (mChangeListener != null && strings != null) {
            mChangeListener.onDataChange(strings[0], strings[1]);
        }
    }

    /**
     * 点击修改属性
     */
    private void clickChangeAttr(CartListResponse.DataEntity product, int position) {
        if (mChangeListener != null) {
            mChangeListener.onClickChangeAttr(product, position);
        }
    }


    private ProgressDialog progressDialog;

    @Override
    public void showLoadingView() {
        // Each call creates a new dialog, and hideLoadingView dismisses the last one created, so
        // show has to run before hide.
        progressDialog = ProgressDialog.show(context, "更新数量中", false);
    }

    @Override
    public void hideLoadingView() {
        progressDialog.dismiss();
    }

    @Override
    public void errorLoadingView() {
    }

    @Override
    public void onResponse(BaseResponse response) {
        // A null reply is ignored and a failed reply shows its message. For a successful
        // UpdateNumResponse, the first data entry's total replaces the total of row changeNum,
        // then changeNum goes back to -1 so a later reply cannot reuse it.
        if (response != null) {
            if (response.isSuccess()) {
                if (response instanceof UpdateNumResponse) {//更新购物车数量的监听
                    UpdateNumResponse numResponse = (UpdateNumResponse) response;
                    if (changeNum != -1) {
                        double total = numResponse.getData().get(0).getTotal();
                        mList.get(changeNum).setTotal(total);
                        notifyDataSetChanged();  //在添加成功的回调里面进行商品的刷新
                        setSettleInfo();
                        changeNum = -1;
                    }

                } else if (response instanceof BaseResponse) {


                }
            } else {
                MyToast.showBottom(response.getMsg());
            }
        }
    }

    /*
     * 删除选中商品的确认dialog
     */
    private void showDelDialogAll() {

        // The left button only closes the dialog; the right one starts the deletes.
        final ProgressDialogAlert delDialog = new ProgressDialogAlert(context,
                "温馨提示", "确认删除这些商品吗?", "取消", "确定");
        delDialog.show();
        delDialog.setClickListener(new ProgressDialogAlert.ClickListenerInterface() {
            @Override
            public void doLeft() {
                delDialog.dismiss();
            }

            @Override
            public void doRight() {
                // The server delete is sent separately for each id. Each row is removed, and the
                // totals recomputed, once the server accepts its delete.
                for (int i = mList.size() - 1; i >= 0; i--) {
                    boolean isChildSelected = mList.get(i).isSelected();//拿到当前孩子的选中状态
                    if (isChildSelected) {
                        final CartListResponse.DataEntity row = mList.get(i);
                        CartListUtils.delGood(row.getId(), new Response.Listener<BaseResponse>() {
                            @Override
                            public void onResponse(BaseResponse response) {
                                if (response != null && response.isSuccess()) {
                                    mList.remove(row);
                                    setSettleInfo();
                                    notifyDataSetChanged();
                                } else {
                                    // A failed or null reply goes to the adapter's onResponse,
                                    // which shows the server message when there is one.
                                    CartListAdapter.this.onResponse(response);
                                }
                            }
                        }, null);
                    }
                }
                // Runs before any delete reply arrives, so the list still holds the selected rows
                // here; each successful reply redraws again.
                setSettleInfo();
                notifyDataSetChanged();
                delDialog.dismiss();
            }
        });
    }


}
