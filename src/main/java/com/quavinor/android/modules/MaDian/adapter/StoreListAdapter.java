/*
 * Shows a list of stores and routes taps from each row to store screens, product pages and a
 * share/follow popup. Each row has a random icon, the store name, scan and follow counts, and up
 * to three product thumbnails. MyViewHolder binds one item per row and tags each clickable view
 * with the row position, or with the row position and product index. The one shared
 * onClickListener reads those tags back to find the item in mList. The share button opens a popup
 * that is created once and reused; its two actions hand the row position to the listener
 * registered through setOnItemCheckChangeListener.
 */
package com.quavinor.android.modules.MaDian.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.constants.RandomId;
import com.quavinor.android.modules.MaDian.activity.GoodsDetails;
import com.quavinor.android.modules.MaDian.activity.MaDianActivity;
import com.quavinor.android.modules.bean.ShareData;
import com.quavinor.android.modules.bean.StoreAttentionResponse;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.utils.WindowUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

import java.util.List;

/**
 * Description: 店铺列表adapter
 */
public class StoreListAdapter extends SimpleAdapter<StoreAttentionResponse.DataEntity.ResultsEntity> {

    /**
     * Receives the follow and share actions from the popup; while it is null, tapping those
     * actions does nothing and the popup stays open.
     */
    private OnItemCheckChangeListener itemCheckChangeListener;
    /**
     * Edge length in pixels of each product thumbnail, computed once in the constructor. It is
     * used both for the image view sizes and for the size images are loaded at.
     */
    private int imgSize;
    /**
     * Created lazily on the first share tap and reused for every row afterwards; the two text
     * views below belong to it.
     */
    private PopupWindow mPopupWindow;
    private TextView llGuanzhu;
    private TextView llShare;

    public StoreListAdapter(Context context) {
        super(context, R.layout.item_new_madian_layout);
        // Derived from a count of 3 and a 12dp value, matching the three thumbnails per row.
        imgSize = UIUtil.operateImageSize(context, 3, UIUtil.Dp2Px(12));
    }

    public void setOnItemCheckChangeListener(OnItemCheckChangeListener itemCheckChangeListener) {
        this.itemCheckChangeListener = itemCheckChangeListener;
    }

    @Override
    public ViewHolder<StoreAttentionResponse.DataEntity.ResultsEntity> getViewHolder() {
        return new MyViewHolder();
    }

    class MyViewHolder extends ViewHolder<StoreAttentionResponse.DataEntity.ResultsEntity> {

        @Bind(R.id.ll_madian_info)
        LinearLayout llMadianInfo;//门店布局
        @Bind(R.id.rl_imgProduct)
        RelativeLayout rlImgProduct;//产品布局
        @Bind(R.id.iv_madian_icon)
        ImageView storeIcon;//门店icon
        @Bind(R.id.tv_madianName)
        TextView storeName;//门店名
        @Bind(R.id.tv_saoma_num)
        TextView scanNum;//二维码扫描人数
        @Bind(R.id.ib_share)
        ImageButton ib_share;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.img1)
        ImageView img1;
        @Bind(R.id.img2)
        ImageView img2;
        @Bind(R.id.img3)
        ImageView img3;


        @Override
        public void onFindView(View root) {
            ButterKnife.bind(this, root);
            // Forces all three thumbnails to imgSize by imgSize squares. This only edits existing
            // layout params, so it relies on the views already having params from the inflated
            // layout.
            img1.getLayoutParams().width = imgSize;
            img1.getLayoutParams().height = imgSize;
            img2.getLayoutParams().width = imgSize;
            img2.getLayoutParams().height = imgSize;
            img3.getLayoutParams().width = imgSize;
            img3.getLayoutParams().height = imgSize;
        }

        @Override
        public void onBindData(final StoreAttentionResponse.DataEntity.ResultsEntity data) {
            // Stores the row index so the click handler can find this store in mList again.
            llMadianInfo.setTag(position);
            //图片随机产生
            storeIcon.setImageResource(RandomId.getRandomId());
            storeName.setText(data.getName());
            scanNum.setText(data.getScanNum() + "人扫码  |  " + data.getAttenNum() + "人关注");
            //分享
            ib_share.setTag(position);
            ib_share.setOnClickListener(onClickListener);
            // All three thumbnails are hidden first because a reused row may still show images
            // from a store with more products. Only the ones for this store's products are made
            // visible again.
            img1.setVisibility(View.INVISIBLE);
            img2.setVisibility(View.INVISIBLE);
            img3.setVisibility(View.INVISIBLE);
            List<StoreAttentionResponse.DataEntity.ResultsEntity.ProductsEntity> products = data.getProducts();
            if (products != null && products.size() > 0) {
                rlImgProduct.setVisibility(View.VISIBLE);
                // Only indices 0 to 2 have a case, so products after the third are skipped. For
                // example, five products fill img1 to img3 and the last two are not shown.
                for (int i = 0; i < products.size(); i++) {
                    StoreAttentionResponse.DataEntity.ResultsEntity.ProductsEntity productsEntity = products.get(i);
                    String thumbnailUrl = productsEntity.getThumbnailUrl();//产品封面地址
                    // Trimming makes a URL of only spaces count as empty, so it gets the default
                    // image instead of a load attempt.
                    if (thumbnailUrl != null) {
                        thumbnailUrl = thumbnailUrl.trim();
                    }
                    switch (i) {
                        case 0:
                            img1.setVisibility(View.VISIBLE);
                            if ("".equals(thumbnailUrl) || thumbnailUrl == null) {
                                img1.setImageResource(R.mipmap.img_morentu);
                            } else {
                                HttpUtil.loadImage(thumbnailUrl, img1, R.mipmap.img_morentu, imgSize, imgSize);
                            }
                            // The tag holds the row and product index as text; row 4 and the
                            // second product give "4,1", which the click handler splits to find
                            // the product.
                            img1.setTag(position + "," + i);
                            img1.setOnClickListener(onClickListener);
                            break;
                        case 1:
                            img2.setVisibility(View.VISIBLE);
                            if ("".equals(thumbnailUrl) || thumbnailUrl == null) {
                                img2.setImageResource(R.mipmap.img_morentu);
                            } else {
                                HttpUtil.loadImage(thumbnailUrl, img2, R.mipmap.img_morentu, imgSize, imgSize);
                            }
                            img2.setTag(position + "," + i);
                            img2.setOnClickListener(onClickListener);
                            break;
                        case 2:
                            img3.setVisibility(View.VISIBLE);
                            if ("".equals(thumbnailUrl) || thumbnailUrl == null) {
                                img3.setImageResource(R.mipmap.img_morentu);
                            } else {
                                HttpUtil.loadImage(thumbnailUrl, img3, R.mipmap.img_morentu, imgSize, imgSize);
                            }
                            img3.setTag(position + "," + i);
                            img3.setOnClickListener(onClickListener);
                            break;
                    }
                }
            } else {
                rlImgProduct.setVisibility(View.GONE);
            }
            llMadianInfo.setOnClickListener(onClickListener);
        }

    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every clickable view in the rows and in the popup shares this listener, and the view
            // id picks the action.
            switch (v.getId()) {
                case R.id.ll_madian_info:
                    // Row tags are Integers set in onBindData, turned back into an int through
                    // their string form.
                    int position = Integer.parseInt(v.getTag().toString());
                    MaDianActivity.startFragment(context, mList.get(position).getId(), "n");
                    break;
                case R.id.img1:
                case R.id.img2:
                case R.id.img3:
                    // Splits the "row,index" tag, so "4,1" gives row 4 and product 1, then opens
                    // that product's target URL.
                    String[] split = String.valueOf(v.getTag()).split(",");
                    int mPosition = Integer.parseInt(split[0]);
                    int imgPosition = Integer.parseInt(split[1]);
                    String toOpenUrl = mList.get(mPosition).getProducts().get(imgPosition).getToOpenUrl();
                    GoodsDetails.start(context,toOpenUrl);
                    break;
                case R.id.ib_share:
                    showPopwindow(v);
                    break;
                case R.id.ll_guanzhu:
                    // The popup's actions carry the share button's tag, which is the row position
                    // copied in showPopwindow.
                    int position1 = Integer.parseInt(v.getTag().toString());
                    if (itemCheckChangeListener != null) {
                        if (mPopupWindow != null)
                            mPopupWindow.dismiss();
                        itemCheckChangeListener.onItemGuanzhuChange(position1);
                    }
                    break;
                case R.id.ll_share:
                    int position2 = Integer.parseInt(v.getTag().toString());
                    if (itemCheckChangeListener != null) {
                        if (mPopupWindow != null)
                            mPopupWindow.dismiss();
                        // Builds the share content from the store: its name as title, its
                        // description as text, a store share URL from its id, and a fixed logo
                        // image.
                        ShareData shareData = new ShareData(); // 门店分享数据封装
                        StoreAttentionResponse.DataEntity.ResultsEntity storesEntity = mList.get(position2);
                        shareData.setTitle(storesEntity.getName());
                        shareData.setText(storesEntity.getDescription());
                        shareData.setTargetUrl(RequestUtils.getShareStoreUrl(storesEntity.getId()));
                        shareData.setImageRes(R.mipmap.kks_logo);
                        itemCheckChangeListener.onItemShare(position2, shareData);
                    }
                    break;
            }
        }
    };

    private void showPopwindow(View v) {
        // The popup and its two text views are built only once; later calls reuse them.
        if (mPopupWindow == null) {
            View inflate1_4 = UIUtiles.inflate(R.layout.item_popup_guanzhu);
            llGuanzhu = (TextView) inflate1_4.findViewById(R.id.ll_guanzhu);
            llShare = (TextView) inflate1_4.findViewById(R.id.ll_share);
            mPopupWindow = new PopupWindow(inflate1_4,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        //下面是控制 popupwindow显示在那个位置
        int xPos = WindowUtil.getWindowWidth(context) - UIUtil.Dp2Px(140);
        int yPos = -v.getWidth() / 2;
        mPopupWindow.showAsDropDown((View) v.getParent(), xPos, yPos);
        // Tags and listeners are reset on every show because the popup is shared. Its actions
        // therefore always refer to the row whose share button was tapped last.
        llGuanzhu.setTag(v.getTag());
        llGuanzhu.setOnClickListener(onClickListener);
        llShare.setTag(v.getTag());
        llShare.setOnClickListener(onClickListener);
    }

    /**
     * Implemented by the screen using this adapter. onItemGuanzhuChange gets the row position for
     * the follow action; onItemShare gets the position plus the prepared share data.
     */
    public interface OnItemCheckChangeListener {
        void onItemShare(int position, ShareData shareData);//分享
        void onItemGuanzhuChange(int position);
    }
}
