/*
 * Shows the shopping cart as a pull-to-refresh list with swipe-to-delete rows, and a bottom bar
 * with the selected count and money. After a token refresh succeeds, load requests the cart list.
 * The same listener gets the list, detail and delete replies, and onResponse tells them apart by
 * type. A list reply either rebuilds all rows or updates one edited row. A detail reply opens the
 * attribute popup, and any other successful reply finishes a delete. The fields needReset,
 * saveCartId, currentAttrPosition and pendingDelete carry state from each request to its reply.
 */
package com.quavinor.android.modules.common.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.CartList.adapter.CartListAdapter;
import com.quavinor.android.modules.CartList.view.ProductAttrPopup;
import com.quavinor.android.modules.MaDian.activity.CartActivity;
import com.quavinor.android.modules.bean.AttributeEntity;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.CartDetailResponse;
import com.quavinor.android.modules.bean.CartListResponse;
import com.quavinor.android.modules.bean.CartSaveRequest;
import com.quavinor.android.modules.bean.DataResponse;
import com.quavinor.android.modules.bean.OptionsEntity;
import com.quavinor.android.modules.bean.ProductAttrBean;
import com.quavinor.android.modules.bean.ProductBean;
import com.quavinor.android.modules.bean.ProductPropertyJsonRequest;
import com.quavinor.android.modules.common.RefreshTokenListener;
import com.quavinor.android.utils.CartListUtils;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.view.MyPullToRefreshSwipeMenuListView;
import com.quavinor.myframework.app.BaseFragmentV4;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.utils.MyLogUtils;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.utils.UnidUtils;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.swipemenulistview.SwipeMenu;
import com.quavinor.myframework.view.swipemenulistview.SwipeMenuCreator;
import com.quavinor.myframework.view.swipemenulistview.SwipeMenuItem;
import com.quavinor.myframework.view.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class CartFrag extends BaseFragmentV4 implements Response.Listener<BaseResponse>,
        PullToRefreshBase.OnRefreshListener<SwipeMenuListView>,
        RefreshTokenListener, SwipeMenuListView.OnMenuItemClickListener, CartListAdapter.OnCartListChangeListener {
    @Bind(R.id.mEv_edit)
    TextView mTvEdit;
    @Bind(R.id.rlBottomBar)
    RelativeLayout rlBottomBar;
    @Bind(R.id.ivSelectAll)
    ImageView ivSelectAll;
    @Bind(R.id.tvCountMoney)
    TextView tvCountMoney;
    @Bind(R.id.btnSettle)
    TextView btnSettle;
    @Bind(R.id.mFop_ll)
    MyPullToRefreshSwipeMenuListView mPullToRefreshListView;
    @Bind(R.id.title_bar_back)
    ImageView titleBarBack;

    private SwipeMenuListView mListView;
    private CartListAdapter adapter;
    private SwipeMenuCreator creator;
    /**
     * The one list handed to the adapter and to the application; replies clear and refill it in
     * place.
     */
    private List<CartListResponse.DataEntity> mCartList;
    public int currentPage = 1;
    private FragmentActivity activity;
    private View noDataView;
    private ImageView noDataIcon;
    private TextView noDataIndic;
    private BaseApplication app;
    /**
     * Set by load before each list request. When the reply arrives, it decides between rebuilding
     * every row and updating only the row at currentAttrPosition.
     */
    private boolean needReset;//是否需要重新加载
    private ProductAttrPopup productAttrPopup;
    private CartSaveRequest saveRequest;
    /**
     * Cart id returned by the popup save; it is matched against the reloaded list to find the
     * edited row.
     */
    private String saveCartId;
    /**
     * Position of the row whose attributes are being changed, recorded when the change starts.
     */
    private int currentAttrPosition;
    /**
     * Row sent in the last delete request, removed from the list once the server accepts it.
     */
    private CartListResponse.DataEntity pendingDelete;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_cart_layout;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        noDataView = UIUtiles.inflate(R.layout.layout_no_data_view);
        noDataView.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
        noDataIcon = (ImageView) noDataView.findViewById(R.id.no_data_icon);
        noDataIndic = (TextView) noDataView.findViewById(R.id.no_data_indic);
        noDataIcon.setImageResource(R.mipmap.img_goc_k);
        noDataIndic.setText(StringUtil.getString(R.string.nothings));

        app = BaseApplication.getInstance();
        this.activity = (FragmentActivity) activity;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        if (activity instanceof CartActivity){
            titleBarBack.setVisibility(View.VISIBLE);
        }
        mPullToRefreshListView.setAutoLoadOnBottom(true);
        mPullToRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mListView = mPullToRefreshListView.getRefreshableView();
        mCartList = new ArrayList<>();
        adapter = new CartListAdapter(activity);
        adapter.setNoDataView(noDataView);
        mListView.setAdapter(adapter);
        adapter.setListView(mListView);

        creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                createMenu(menu);
            }
        };
        mListView.setMenuCreator(creator);
        mPullToRefreshListView.setOnRefreshListener(this);
        mListView.setOnMenuItemClickListener(this);
        adapter.setChangeListener(this);

        // The edit, select-all and settle views share one click listener supplied by the adapter;
        // if it returns null, none of the three reacts to clicks.
        View.OnClickListener listener = adapter.getAdapterClickListener();
        if (listener != null) {
            mTvEdit.setOnClickListener(listener);
            ivSelectAll.setOnClickListener(listener);
            btnSettle.setOnClickListener(listener);
        }
        if (app.getLoginResponse() != null){
            app.refreshToken(activity, 3, this);
        }
        setBottomData("0", "0");
        productAttrPopup = new ProductAttrPopup(activity);
    }

    /**
     * Each row gets a single red delete item 60dp wide, so onMenuItemClick only has index 0 to
     * handle.
     */
    private void createMenu(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
        deleteItem.setBackground(R.color.nav_red);
        // set item width
        deleteItem.setWidth(UIUtil.Dp2Px(activity, 60));
        // set a icon
        deleteItem.setIcon(R.mipmap.ic_delete);
        menu.addMenuItem(deleteItem);
    }

    @Override
    public void onTokenSuccess() {
        load(true, getLoadingView());
    }

    /**
     * Pull-to-refresh and the popup save pass a null LoadingView; the first load after the token
     * refresh passes the fragment's own.
     */
    private void load(boolean needReset, LoadingView loadingView){
        this.needReset = needReset;
        RequestUtils.cartList(this, loadingView);
    }

    /**
     * Resets the screen for a new list. The bar is shown only when rows exist; INVISIBLE keeps its
     * space otherwise. Select-all is checked, edit mode is turned off, and the totals come from
     * getShoppingCount, whose element 0 is the count and element 1 the money.
     */
    public void setList(List<CartListResponse.DataEntity> mCartList){
        if (mCartList != null && mCartList.size() > 0){
            rlBottomBar.setVisibility(View.VISIBLE);
        } else {
            rlBottomBar.setVisibility(View.INVISIBLE);
        }
        CartListUtils.checkItem(true, ivSelectAll);
        // This must run before setBottomData, so the label check sees "编辑" and shows the goods
        // count rather than the delete count.
        onEditItem(false);
        String[] infos = CartListUtils.getShoppingCount(mCartList);
        setBottomData(infos[0], infos[1]);
        adapter.setEditAll(false);
        adapter.setSelectAll(true);
        adapter.setList(mCartList);
    }


    @Override
    public void onDataChange(String selectCount, String selectMoney) {
        setBottomData(selectCount, selectMoney);
    }

    @Override
    public void onSelectItem(boolean isSelectedAll) {
        CartListUtils.checkItem(isSelectedAll, ivSelectAll);
    }

    @Override
    public void onClickChangeAttr(CartListResponse.DataEntity product, int position) {
        currentAttrPosition = position;
        RequestUtils.cartDetail(product.getId(), CartFrag.this, getLoadingView());
    }

    @Override
    public void onEditItem(boolean isEditAll) {
        // The tag holds the edit state as a Boolean. The text is what setBottomData compares
        // against "编辑" to choose between the goods label and the delete label.
        if (isEditAll) {
            mTvEdit.setText("完成");
        } else {
            mTvEdit.setText("编辑");
        }
        mTvEdit.setTag(isEditAll);
    }

    private void setBottomData(String selectCount, String selectMoney){
        // Example: selectCount "2" outside edit mode formats count_goods with "2" and paints the
        // button nav_red; "0" paints it cart_null.
        String countMoney = String.format(UIUtiles.getString(R.string.count_money), selectMoney);
        String countGoods;
        if ("编辑".equals(StringUtil.getInput(mTvEdit))){
            countGoods = String.format(UIUtiles.getString(R.string.count_goods), selectCount);
        } else {
            countGoods = String.format(UIUtiles.getString(R.string.count_delete), selectCount);
        }
        tvCountMoney.setText(countMoney);
        btnSettle.setText(countGoods);
        if ("0".equals(selectCount)) {
            btnSettle.setBackgroundColor(UIUtiles.getColor(R.color.cart_null));
        } else {
            btnSettle.setBackgroundColor(UIUtiles.getColor(R.color.nav_red));
        }
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0:
                if (mCartList != null && mCartList.size() > 0) {
                    // The row is kept until the delete succeeds. The BaseResponse branch of
                    // onResponse then removes it and redraws the list without it.
                    CartListResponse.DataEntity data = mCartList.get(position);
                    pendingDelete = data;
                    RequestUtils.cartDelete(data.getId() + "", CartFrag.this, getLoadingView());
                }
                return false;
            default:
                break;
        }
        return true;// false : close the menu; true : not close the menu
    }

    @OnClick(2131624323)
    public void goBack(View view){
        activity.finish();
    }

    /**
     * Passed to the attribute popup. Its onSuccess keeps the returned cart id and reloads without
     * reset, so only the edited row changes.
     */
    ProductAttrPopup.OptionListener optionListener = new ProductAttrPopup.OptionListener() {
        @Override
        public void onSuccess(DataResponse dataResponse) {
            if (dataResponse != null){
                saveCartId = dataResponse.getData();
            }
            // 重新加载购物车数据
            load(false, null);
        }
    };

    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            if (response.isSuccess()){
                if (response instanceof CartListResponse){
                    CartListResponse cartListResponse = (CartListResponse) response;
                    MyLogUtils.d("+++ cartListResponse: " + cartListResponse);
                    List<CartListResponse.DataEntity> list = cartListResponse.getData();
                    // Full reload: rows whose isAvailable is "n" are unselected before being
                    // added, and then setList resets the screen.
                    if (needReset) {
                        if (mCartList != null && mCartList.size() > 0) {
                            mCartList.clear();
                        }
                        if (list != null && list.size() > 0){
                            for (int i = 0; i < list.size(); i++){
                                CartListResponse.DataEntity dataEntity = list.get(i);
                                if ("n".equals(dataEntity.getIsAvailable())){
                                    dataEntity.setSelected(false);
                                }
                            }
                            mCartList.addAll(list);
                        }
                        setList(mCartList);
                    } else {
                        //定位刷新数据
                        if (list != null && list.size() > 0){
                            for (int i = 0; i < list.size(); i++){
                                CartListResponse.DataEntity dataEntity = list.get(i);
                                if (dataEntity.getId().equals(saveCartId)){
                                    CartListResponse.DataEntity myData = mCartList.get(currentAttrPosition);
                                    myData.setBuyNum(dataEntity.getBuyNum());
                                    myData.setProductDetail(dataEntity.getProductDetail());
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }
                    mPullToRefreshListView.onAllDataLoaded();
                } else if (response instanceof  CartDetailResponse){
                    CartDetailResponse cartDetailResponse = (CartDetailResponse) response;
                    // Builds the popup model from product fields and the cart's buy count. Each
                    // attribute detail is selected only if its id equals the cart's
                    // productAttributeId; all others are cleared.
                    CartDetailResponse.DataEntity.CartEntity cart = cartDetailResponse.getData().getCart();
                    List<ProductPropertyJsonRequest> cartOptions = cartDetailResponse.getData().getCartOptions();

                    ProductAttrBean productAttrBean = new ProductAttrBean();
                    ProductBean productEntity = cartDetailResponse.getData().getProduct();
                    productAttrBean.setName(productEntity.getName());
                    productAttrBean.setQuantity(productEntity.getQuantity());
                    productAttrBean.setPriceKks(productEntity.getPriceKks());
                    productAttrBean.setImage(productEntity.getThumbnailUrl());
                    productAttrBean.setBuyNum(cart.getBuyNum());
                    productAttrBean.setPerMaxNum(Integer.parseInt(productEntity.getPerMaxNum()));
                    AttributeEntity attribute = productEntity.getAttribute();
                    boolean isSelect;
                    List<AttributeEntity.DetailsEntity> details = attribute.getDetails();
                    if (details != null && details.size() > 0){
                        for (int i = 0; i < details.size(); i++){
                            AttributeEntity.DetailsEntity detailsEntity = details.get(i);
                            isSelect = detailsEntity.getId().equals(cart.getProductAttributeId());
                            detailsEntity.setSelect(isSelect);
                        }
                    }
                    productAttrBean.setAttribute(attribute);
                    boolean isMatch;
                    List<OptionsEntity> options = cartDetailResponse.getData().getAllOptions();
                    // For each saved cart option, finds the option group with the same optionId,
                    // then the detail whose id equals productOptionId. That detail is marked
                    // selected with the saved buy count, parsed with a default of 1. Other details
                    // keep whatever the reply set.
                    if (cartOptions != null && cartOptions.size() > 0){
                        for (int i = 0; i < cartOptions.size(); i++){
                            ProductPropertyJsonRequest jsonRequest = cartOptions.get(i);
                            if (options != null && options.size() > 0){
                                for (int j = 0; j < options.size(); j++){
                                    OptionsEntity optionsEntity = options.get(j);
                                    isMatch = jsonRequest.getOptionId().equals(optionsEntity.getOptionId());
                                    if (isMatch) {
                                        List<OptionsEntity.DetailsEntity> optionsEntityDetails = optionsEntity.getDetails();
                                        if (optionsEntityDetails != null && optionsEntityDetails.size() > 0){
                                            for (int k = 0; k < optionsEntityDetails.size(); k++){
                                                OptionsEntity.DetailsEntity detailsEntity = optionsEntityDetails.get(k);
                                                isSelect = jsonRequest.getProductOptionId().equals(detailsEntity.getId());
                                                if (isSelect){
                                                    detailsEntity.setBuyNum(FormatUtils.parseInt(jsonRequest.getBuyNum(), 1));
                                                    detailsEntity.setSelect(isSelect);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    productAttrBean.setOptions(options);

                    // The save request carries the cart id, the affiliate product and user ids,
                    // and this device's id.
                    CartSaveRequest saveRequest = new CartSaveRequest();
                    saveRequest.setCartId(cart.getId());
                    saveRequest.setAffiliateProductId(productEntity.getAffiliateProductId());
                    saveRequest.setAffiliateUserId(productEntity.getUserId());
                    saveRequest.setUnid(UnidUtils.getDeviceId(activity));
                    productAttrPopup.setData(productAttrBean, saveRequest, optionListener, getActivity().getClass());
                    productAttrPopup.showPopupWindow();
                } else if (response instanceof BaseResponse) {
                    // Removing by object still finds the row even if positions shifted after the
                    // swipe. Clearing pendingDelete drops the reference to the removed row.
                    if (adapter != null) {
                        mCartList.remove(pendingDelete);
                        pendingDelete = null;
                        setList(mCartList);
                    }
                }
            } else {
                // A failed reply only shows the server message; the list is still copied to the
                // application below.
                MyToast.showBottom(response.getMsg());
            }
            app.setCartList(mCartList);
        }
        // Stops the refresh spinner after any reply, including a null one, once the list view has
        // been set up.
        if (mListView != null) {
            mPullToRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
        RequestManager.cancelAll(this);
        load(true, null);
    }
}
