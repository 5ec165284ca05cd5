/*
 * Shows one product's detail page: a square image header, prices, delivery label, coupon row,
 * store card, first review and an attribute list. afterInject sizes the header, links the scroll
 * view to the host activity's nav bar so that the alpha reported while sliding drives the bar,
 * line, title and two back icons, builds the coupon popup, and then fills the page from the
 * argument bundle in getData. getData also requests the product's comments, and the single
 * onResponse callback handles both that reply and the reply to a coupon claim, telling them apart
 * by response class. onClick routes taps from the coupon row, the popup button, the store entry
 * button, the store link and the review row.
 */
package com.quavinor.android.modules.MaDian.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.constants.RandomId;
import com.quavinor.android.modules.Boba.adapter.ViewFlowAdapter;
import com.quavinor.android.modules.CartList.adapter.ProductAttrAdapter;
import com.quavinor.android.modules.MaDian.activity.LookStore;
import com.quavinor.android.modules.MaDian.activity.MaDianActivity;
import com.quavinor.android.modules.MaDian.activity.MoreComment;
import com.quavinor.android.modules.MaDian.view.CustomScrollView;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.CartSaveRequest;
import com.quavinor.android.modules.bean.OptionsEntity;
import com.quavinor.android.modules.bean.ProductAttrBean;
import com.quavinor.android.modules.bean.ProductBean;
import com.quavinor.android.modules.bean.ProductCommentResponse;
import com.quavinor.android.modules.common.MainActivity;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.ViewUtils;
import com.quavinor.android.view.ListViewHeight;
import com.quavinor.myframework.app.BaseFragmentV4;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProductScrollView;
import com.quavinor.myframework.view.viewflow.CircleFlowIndicator;
import com.quavinor.myframework.view.viewflow.ViewFlow;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own listener for network replies, clicks and attribute price changes, so all
 * three kinds of callback land on this one object and share its fields.
 */
public class VerticalFragment1 extends BaseFragmentV4 implements Response.Listener<BaseResponse>,View.OnClickListener,ProductAttrAdapter.OnDataChangeListener {
    @Bind(R.id.ll_head) LinearLayout llHead;
    @Bind(R.id.custScrollView) CustomScrollView customScrollView;
    @Bind(R.id.aod_frame) FrameLayout aodFrame;
    @Bind(R.id.aod_course_photo) ImageView aodCoursePhoto;
    @Bind(R.id.aod_viewflow) ViewFlow mFlow;
    @Bind(R.id.aod_viewflowindic) CircleFlowIndicator mIndic;
    @Bind(R.id.tv_goods_title) TextView tvGoodsTitle;
    @Bind(R.id.tv_kks_price) TextView tvKksPrice;
    @Bind(R.id.tv_origin_price) TextView tvOriginPrice;
    @Bind(R.id.tv_method) TextView tvMethod;
    @Bind(R.id.tv_count) TextView tvCount;
    @Bind(R.id.tv_hongbao) TextView tvHongbao;
    @Bind(R.id.iv_go_hongbao) ImageView ivGo;
    @Bind(R.id.rl_hongbao) RelativeLayout rlHongbao;
    @Bind(R.id.ll_mendian) LinearLayout llMendian;
    @Bind(R.id.iv_goto1) ImageView imgGo;
    @Bind(R.id.tv_more1) TextView tvMore;
    @Bind(R.id.rl_pingjia) RelativeLayout rlPingjia;
    @Bind(R.id.tv_user_name) TextView tvUser;
    @Bind(R.id.ll_comment) LinearLayout llComment;
    @Bind(R.id.tv_comment_cotent) TextView tvContent;
    @Bind(R.id.tv_none) TextView noneData;
    @Bind(R.id.ll_commentBlock) LinearLayout llCommentBlock;
    @Bind(R.id.iv_madian_icon) ImageView ivMadianIcon;
    @Bind(R.id.tv_madianName) TextView tvMadianName;
    @Bind(R.id.tv_saoma_num) TextView tvSaomaNum;
    @Bind(R.id.ll_madian_info) LinearLayout llMadianInfo;
    @Bind(R.id.btn_madianEntry) Button btnMadianEntry;

    @Bind(R.id.tv_buyed) TextView tvBuyed;

    @Bind(R.id.listView) ListViewHeight listView;
    @Bind(R.id.ll_buy) LinearLayout llBuy;
    @Bind(R.id.tv_type) TextView tvType;

    /**
     * Compared with type in getData: a product whose parsed type equals this value gets no store
     * link row.
     */
    private static int ENTRY = 0;

    /**
     * Cached in afterInject; the nav bar views and the popup anchor are looked up on it, so they
     * must exist in the host activity's layout, not in this fragment's.
     */
    private FragmentActivity activity;

    private PopupWindow mPopupWindow;

    LinearLayout navBar;
    ImageView ivBack;
    ImageView ivBack2;
    private TextView tvTitle;
    View line;

    private int screenWidth;
    /**
     * Full opacity for both Drawable.setAlpha and Color.argb, whose alpha range is 0 to 255; the
     * fade thresholds in afterInject are derived from it.
     */
    private int alphaMax = 255;

    private ViewFlowAdapter pagerAdapter;
    private List<String> imageUrls = new ArrayList<>();

    /**
     * Backgrounds whose alpha onSlide changes; the slide listener reads these fields when it runs,
     * so they must be assigned before the first slide event.
     */
    private Drawable bgNavBarDrawable;
    private Drawable bgIvBackDrawable;
    private Drawable bgIvBack2Drawable;
    private Drawable bgLineDrawable;
    private Button btnGet;
    private ImageView ivClose;
    private TextView tvCoupon;

    private String couponNum;
    private String couponId;

    private boolean hasDrawCoupon;

    private String productId;
    private String storeId;
    private CartSaveRequest saveRequest;
    private int type;
    private ProductAttrAdapter adapter;
    private List<OptionsEntity> options;
    private ProductBean productData;

    @Override
    protected int getLayoutRes() {
        return R.layout.vertical_fragment1;
    }

    /**
     * Works on the bound fields directly, so binding must be done first; the drawables are reset
     * to their starting alpha before getData fills the page.
     */
    @Override
    protected void afterInject(Bundle savedInstanceState) {
        activity = getActivity();
        screenWidth = UIUtil.getScreenWidth(getActivity());
        // Header and image frame both get a height equal to the screen width, giving a square
        // image area, for example 1080 by 1080 pixels on a 1080-pixel-wide screen.
        llHead.getLayoutParams().height = screenWidth;
        aodFrame.getLayoutParams().height = screenWidth;
        mFlow.setFlowIndicator(mIndic);
        mFlow.setTimeSpan(4500L);
        pagerAdapter = new ViewFlowAdapter(activity, screenWidth, screenWidth);
        // setParallaxView is deferred to the first global layout, when the header has been laid
        // out; on API 16 and above the listener then removes itself, while on older versions it
        // stays registered and runs again on every layout pass.
        customScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new
                ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        customScrollView.setParallaxView(llHead, screenWidth + 20, 44);
                        if (Build.VERSION.SDK_INT >= 16) {
                            customScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
        navBar = (LinearLayout) activity.findViewById(R.id.nav_bar);
        ivBack = (ImageView) activity.findViewById(R.id.iv_back);
        ivBack2 = (ImageView) activity.findViewById(R.id.iv_back2);
        tvTitle = (TextView) activity.findViewById(R.id.tv_title);
        line = activity.findViewById(R.id.line);
        customScrollView.setOnTouchEventMoveListener(new ProductScrollView.OnTouchEventMoveListener() {
            // With alphaMax at 255 these come to 153 and 204; multiplying by 1.0 makes the
            // division floating point before the cast truncates.
            private int percent3 = (int) (alphaMax * 1.0 * 3 / 5);
            private int percent4 = (int) (alphaMax * 1.0 * 4 / 5);

            @Override
            public void onSlideUp(int mOriginalHeaderHeight, int mHeaderHeight) {
            }

            @Override
            public void onSlideDown(int mOriginalHeaderHeight, int mHeaderHeight) {
            }

            // The nav bar and line follow alpha directly, while the two back icons cross-fade: the
            // first disappears before the second begins to show.
            @Override
            public void onSlide(int alpha) {
                ivBack2.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);

                // The first back icon fades 5/3 as fast as alpha rises: alpha 90 gives 255 - 150 =
                // 105, alpha 153 gives 0, and anything higher is clamped to 0.
                int alphaReverse = (int) (alphaMax - alpha * 1.0 * 5 / 3);
                if (alphaReverse < 0) {
                    alphaReverse = 0;
                }

                // The second back icon and the title stay transparent up to alpha 153, then gain
                // five per step: alpha 180 gives (180 - 153) * 5 = 135, alpha 204 gives 255, and
                // above that they stay at 255.
                int alphaReverse2 = 0;
                if (alpha <= percent3) {
                    alphaReverse2 = 0;
                } else if (alpha > percent3 && alpha <= percent4) {
                    alphaReverse2 = (alpha - percent3) * 5;
                } else if (alpha > percent4) {
                    alphaReverse2 = alphaMax;
                }

                Log.d("alpha: ", alpha + ", alphaReverse: " + alphaReverse + ", alphaReverse2 =" + alphaReverse2);
                bgIvBackDrawable.setAlpha(alphaReverse);
                bgIvBack2Drawable.setAlpha(alphaReverse2);
                // Only the alpha of the title colour changes; its RGB stays fixed.
                tvTitle.setTextColor(Color.argb(alphaReverse2, 63, 57, 51));
                bgNavBarDrawable.setAlpha(alpha);
                bgLineDrawable.setAlpha(alpha);
            }
        });
        // mutate gives each background its own drawable state, so the alpha changes here and in
        // onSlide do not alter other views that share the same drawable resource.
        bgNavBarDrawable = navBar.getBackground().mutate();
        bgNavBarDrawable = navBar.getBackground().mutate();
        bgIvBackDrawable = ivBack.getBackground().mutate();
        bgIvBack2Drawable = ivBack2.getBackground().mutate();
        bgLineDrawable = line.getBackground().mutate();
        // These starting values equal what onSlide computes for alpha 0: nav bar, line, second
        // icon and title transparent, first back icon fully opaque.
        bgNavBarDrawable.setAlpha(0);
        bgIvBackDrawable.setAlpha(alphaMax);
        bgIvBack2Drawable.setAlpha(0);
        tvTitle.setTextColor(Color.argb(0, 63, 57, 51));
        bgLineDrawable.setAlpha(0);
        // The popup is built once here and reused for every coupon tap handled in onClick.
        initCouponView();
        getData();
    }

    /**
     * With no arguments the page stays as inflated; when a bundle is present, productData is used
     * without a null check, so the bundle must carry "productData".
     */
    private void getData() {
        Bundle data = getArguments();
        if (data != null) {
            productData = (ProductBean) data.getSerializable("productData");
            options = (ArrayList<OptionsEntity>) data.getSerializable("options");
            ProductAttrBean productAttrBean = (ProductAttrBean) data.getSerializable("productAttrBean");
            CartSaveRequest serializable = (CartSaveRequest) data.getSerializable("saveRequest");
            storeId = productData.getStoreCodeId();
            type = FormatUtils.parseInt(productData.getType(), 0);
            productId = productData.getProductId();
            if (productId!=null){
                // Asks for comments starting at 1; onResponse handles the reply in its
                // ProductCommentResponse branch. A null productId skips the request, leaving the
                // review area as the layout sets it.
                RequestUtils.productComment(productId, 1, this, null);
            }
            List<ProductBean.ImagesEntity> images = productData.getImages();
            imageUrls.clear();
            if (images != null && images.size() > 0) {
                // imageUrls is a field, so it is emptied above before this call adds the images
                // again.
                for (int i = 0; i < images.size(); i++) {
                    imageUrls.add(images.get(i).getThumbnailUrl());
                }
            }
            // Exactly one URL shows the still image; any other count, zero included, goes to the
            // flow view.
            setImageUrls(imageUrls);
            tvGoodsTitle.setText(productData.getName());
            // Both prices get the yuan sign prefix, and the original price is struck through by
            // crossOut.
            tvKksPrice.setText("￥"+productData.getPriceKks());
            tvOriginPrice.setText("￥"+productData.getPrice());
            ViewUtils.crossOut(tvOriginPrice);
            // The type string "0" picks the first label and every other value the second; getType
            // must not be null here, since equals is called on it.
            tvType.setText(productData.getType().equals("0") ? "邮寄" : "到店消费");
            ProductBean.CouponEntity coupon = productData.getCoupon();
            ProductBean.CouponBigEntity couponBig = productData.getCouponBig();
            // A regular coupon takes precedence over the big one. Already received ("y") shows the
            // amount, hides the arrow and removes the click; otherwise the row opens the popup
            // through onClick. A big coupon alone shows its amount with no click. With neither,
            // the row keeps its layout visibility.
            if (coupon != null) {
                couponId = productData.getCoupon().getId();
                couponNum = coupon.getAmount();
                if ("y".equals((coupon.getIsReceived()))) {
                    tvHongbao.setText("已获得红包 (￥" + couponNum + " )");
                    ivGo.setVisibility(View.INVISIBLE);
                    rlHongbao.setOnClickListener(null);
                } else {
                    tvHongbao.setText("领取红包");
                    rlHongbao.setOnClickListener(this);
                }
                hasDrawCoupon = true;
                rlHongbao.setVisibility(View.VISIBLE);
            } else if (couponBig != null) {
                couponId = couponBig.getId();
                tvHongbao.setText("码店红包 ￥" + couponBig.getAmount());
                ivGo.setVisibility(View.INVISIBLE);
                rlHongbao.setVisibility(View.VISIBLE);
                rlHongbao.setOnClickListener(null);
            }

            // Any parsed type other than ENTRY shows the store link row, which opens LookStore
            // through onClick.
            if(type != ENTRY) {
                llMendian.setVisibility(View.VISIBLE);
                llMendian.setOnClickListener(this);
            }

            rlPingjia.setOnClickListener(this);
            llCommentBlock.setVisibility(View.VISIBLE);
            // The store card is only shown and made clickable when the product carries store data;
            // its icon is whatever RandomId.getRandomId returns.
            ProductBean.StoreCodeEntity storeCode = productData.getStoreCode();
            if(storeCode != null) {
                ivMadianIcon.setImageResource(RandomId.getRandomId());
                tvMadianName.setText(storeCode.getName());
                tvSaomaNum.setText("扫码次数：" + storeCode.getScanNum());
                btnMadianEntry.setOnClickListener(this);
                llMadianInfo.setVisibility(View.VISIBLE);
            }
            tvBuyed.setText(productData.getSellCount()+"人已购买");
            // The attribute adapter reports price changes through dataChange below, which rewrites
            // the discount price shown above.
            adapter = new ProductAttrAdapter(activity);
            listView.setAdapter(adapter);
            adapter.setData(productAttrBean);
            adapter.setOnDataChangeListener(this);
        }
    }

    /**
     * Replaces the discount price with the string the attribute adapter reports, using the same
     * yuan prefix as getData.
     */
    @Override
    public void dataChange(String price) {
        tvKksPrice.setText("￥"+price);
    }

    /**
     * The single image view and the flow with its indicator are alternatives: one image hides the
     * flow, and the other branch leaves visibility as the layout sets it.
     */
    private void setImageUrls(List<String> imageUrls) {
        if(imageUrls.size() == 1) {
            aodCoursePhoto.setVisibility(View.VISIBLE);
            mFlow.setVisibility(View.GONE);
            mIndic.setVisibility(View.GONE);
            String url = imageUrls.get(0);
            // A null or empty first URL skips loading, so the photo keeps what the layout gives
            // it; otherwise it loads at the square header size with img_mor as the placeholder.
            if (!StringUtil.isNull(url)) {
                HttpUtil.loadImage(url, aodCoursePhoto, R.mipmap.img_mor, screenWidth, screenWidth);
            }
        } else {
            // The data goes into the adapter first because the side buffer and start position are
            // taken from its size; for example, 4 images give a start selection of 3 * 1000 =
            // 3000. The adapter is attached last.
            pagerAdapter.setImageUrls(imageUrls);
            mFlow.setmSideBuffer(pagerAdapter.getDataSize());
            mFlow.setSelection((pagerAdapter.getDataSize() - 1) * 1000);
            mFlow.startAutoFlowTimer();
            mFlow.setAdapter(pagerAdapter);
        }
    }

    /*初始化领取红包视图*/
    private void initCouponView() {
        View popupView = UIUtiles.inflate(R.layout.layout_get_hongbao);
        // A full-screen focusable popup; PopupWindow only closes on outside touches when a
        // background is set, hence the BitmapDrawable built from a null bitmap.
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // A focusable content view lets the popup's content take focus and key events while it is
        // shown.
        mPopupWindow.getContentView().setFocusableInTouchMode(true);
        mPopupWindow.getContentView().setFocusable(true);
        tvCoupon = (TextView) popupView.findViewById(R.id.tv_coupon);
        btnGet = (Button) popupView.findViewById(R.id.btn_get);
        ivClose = (ImageView) popupView.findViewById(R.id.iv_close);
        // The close icon only dismisses; the get button is routed to this fragment's onClick.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        btnGet.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_madianEntry:
                // With a store id the entry button opens MaDianActivity for that store and product
                // feature; without one it falls back to MainActivity.
                if (storeId!=null){
                    MaDianActivity.start(activity, storeId, "n", true, productData.getFeatureId());
                }else{
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.btn_get:
                // Only acts while the popup is visible: the claim request is sent if a coupon id
                // is known, the popup is dismissed either way, and the reply reaches onResponse.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    if (couponId != null) {
                        RequestUtils.productGet(couponId, this, getLoadingView());
                    }
                    mPopupWindow.dismiss();
                }
                break;
            case R.id.rl_hongbao:
                // The amount is only written when couponNum is non-empty, so otherwise the popup
                // keeps its previous text; it is centred over the activity's layout_main view.
                if (mPopupWindow != null && !mPopupWindow.isShowing()) {
                    if (tvCoupon != null && couponNum != null && !"".equals(couponNum)) {
                        tvCoupon.setText("￥" + couponNum);
                    }
                    mPopupWindow.showAtLocation((View) activity.findViewById(R.id.layout_main), Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.ll_mendian:
                LookStore.start(activity, productId);
                break;
            case R.id.rl_pingjia:
                MoreComment.start(activity, productId, productData);
                break;
        }
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            if(response.isSuccess()) {
                if(response instanceof ProductCommentResponse){
                    ProductCommentResponse productComments = (ProductCommentResponse) response;
                    // results is null whenever data is null, so both are checked before use.
                    List<ProductCommentResponse.DataEntity.ResultsEntity> results = productComments.getData() != null ? productComments.getData().getResults() : null;
                    if (productComments.getData() != null && results != null) {
                        // Only the first review is shown. An empty list hides the user and content
                        // with INVISIBLE, which keeps their space, and shows the empty-state text.
                        if (results.size() > 0) {
                            ProductCommentResponse.DataEntity.ResultsEntity resultsEntity = results.get(0);
                            llComment.setVisibility(View.VISIBLE);
                            tvContent.setVisibility(View.VISIBLE);
                            noneData.setVisibility(View.GONE);
                            if (resultsEntity != null) {
                                tvUser.setText(resultsEntity.getCustomerUsername());
                                tvContent.setText(resultsEntity.getComments());
                            }
                        } else {
                            llComment.setVisibility(View.INVISIBLE);
                            tvContent.setVisibility(View.INVISIBLE);
                            noneData.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (response instanceof BaseResponse){
                    if(response.isSuccess()){
                        MyToast.showMiddle("领取成功");
                        // A successful claim puts the row into the same received state getData
                        // sets for an already received coupon, reusing the amount stored in
                        // couponNum.
                        tvHongbao.setText("已获得红包 (￥" + couponNum + " )");
                        ivGo.setVisibility(View.INVISIBLE);
                        rlHongbao.setOnClickListener(null);
                    }else{
                        MyToast.showMiddle(response.getMsg());
                    }
                }
            } else {
                MyToast.showBottom(response.getMsg());
            }
        }
    }

}
