/*
 * Backs an expandable cart list whose groups are CartListItem entries, each holding ProductsEntity
 * rows, and keeps selection, edit mode and totals in step. A single shared click listener
 * dispatches on view id; row views carry what it needs in their tags: an Integer group position, a
 * "group,child" string or the ProductsEntity itself. Per-row selection and edit flags live in the
 * model objects, while isSelectAll and isEditAll hold whole-cart state. After each change, totals
 * from CartListUtils go to OnCartListChangeListener and the list redraws; Volley replies for
 * quantity and delete calls arrive in onResponse.
 */
package com.quavinor.android.modules.CartList.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.modules.MaDian.activity.GoodsDetails;
import com.quavinor.android.modules.MaDian.activity.MaDianDetail;
import com.quavinor.android.modules.Order.activity.ConfirmOrder;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.CartDelResponse;
import com.quavinor.android.modules.bean.CartListItem;
import com.quavinor.android.modules.bean.CartUpdateNumResponse;
import com.quavinor.android.modules.bean.ProductsEntity;
import com.quavinor.android.utils.CartListUtils;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.android.utils.StringUtils;
import com.quavinor.myframework.utils.ViewUtils;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialog;
import com.quavinor.myframework.view.ProgressDialogAlert;
import com.quavinor.myframework.widget.SimpleExpandableAdapter;
import com.quavinor.myframework.widget.ViewHolder;

import java.util.List;

/**
 * Implements Response.Listener and LoadingView so that it can pass itself to the CartListUtils
 * quantity and delete calls made below.
 */
public class CartListExpandableAdapter extends SimpleExpandableAdapter<CartListItem> implements Response.Listener<BaseResponse>, LoadingView{

    private OnCartListChangeListener mChangeListener;
    /**
     * Whole-cart selection flag. It is replaced by the return value of each CartListUtils
     * selection call and then passed to onSelectItem.
     */
    private boolean isSelectAll = false;
    /**
     * Whole-cart edit flag, toggled through setAllEdit. While it is true, the settle button
     * deletes the selected goods instead of opening ConfirmOrder.
     */
    private boolean isEditAll = false;
    /**
     * Group and child index of the row whose quantity last changed, recorded by the ivAdd and
     * ivReduce cases. A value of -1 means nothing is pending; onResponse ignores quantity replies
     * until both are set and resets both after a successful reply.
     */
    private int groupChangeNum = -1;
    private int childChangeNum = -1;
    /**
     * Created in showLoadingView. hideLoadingView dismisses it, so a hide call expects a show call
     * to have run first, because the field starts out null.
     */
    private ProgressDialog progressDialog;

    public CartListExpandableAdapter(Context context, OnCartListChangeListener mChangeListener) {
        // Group rows use item_cartlist_group_layout and child rows item_cartlist_child_layout. A
        // null listener is allowed; every callback helper below checks for it.
        super(context, R.layout.item_cartlist_group_layout, R.layout.item_cartlist_child_layout);
        this.mChangeListener = mChangeListener;
    }


    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            if (response instanceof CartUpdateNumResponse) {
                CartUpdateNumResponse cartUpdateNumResponse = (CartUpdateNumResponse) response;
                if(groupChangeNum == -1 || childChangeNum == -1) {
                    return;
                }
                if (!response.isSuccess()) {
                    return;
                }
                String total = cartUpdateNumResponse.getData().get(0).getCart().getTotal();
                mList.get(groupChangeNum).getProducts().get(childChangeNum).getCart().setTotal(total);
                notifyDataSetChanged();
                setSettleInfo();
                groupChangeNum = -1;
                childChangeNum = -1;
            } else if (response instanceof  CartDelResponse) {
                if (response.isSuccess()) {
                    MyToast.showBottom("删除成功");
                }
            }
        }
    }

    @Override
    public void showLoadingView() {
        progressDialog = ProgressDialog.show(context, "更新数量中", false);
    }

    @Override
    public void hideLoadingView() {
        progressDialog.dismiss();
    }


    /**
     * onSelectItem receives the whole-cart selection flag, onDataChange the count and sum strings
     * from getShoppingCount, onEditItem the whole-cart edit flag, and onClickChangeAttr the
     * product whose attributes are to change.
     */
    public interface OnCartListChangeListener {
        void onSelectItem(boolean isSelectAll);
        void onDataChange(String count, String sum);
        void onEditItem(boolean isEditAll);
        void onClickChangeAttr(ProductsEntity productsEntity);
    }


    public void setOnCartListChangeListener(OnCartListChangeListener listener) {
        this.mChangeListener = listener;
    }

    /**
     * Gives views outside the rows (settle, select-all, edit-all) the same listener, so their
     * clicks go through the shared switch. Those ids are never set inside the holders.
     */
    public View.OnClickListener getAdapterClickListener() {
        return mOnAdapterClickListener;
    }

    private void selectAll() {
        if (mChangeListener != null) {
            mChangeListener.onSelectItem(isSelectAll);
        }
    }

    private void setSettleInfo() {
        // infos[0] is passed as the count and infos[1] as the sum. A null result skips the
        // callback.
        String[] infos = CartListUtils.getShoppingCount(mList);
        if(mChangeListener != null && infos != null) {
            mChangeListener.onDataChange(infos[0], infos[1]);
        }
    }

    private void clickChangeAttr(ProductsEntity productsEntity) {
        if (mChangeListener != null) {
            mChangeListener.onClickChangeAttr(productsEntity);
        }
    }

    private void clickEdit(boolean isEditAll) {
        if (mChangeListener != null) {
            mChangeListener.onEditItem(isEditAll);
        }
    }

    View.OnClickListener mOnAdapterClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Dispatches on view id. How each case reads the tag depends on what the holder stored
            // for that view.
            switch (v.getId()) {
                case R.id.ivCheckGroup:
                    // Group views are tagged with the Integer group position, which is turned back
                    // into an int through its string form.
                    int position = Integer.parseInt(String.valueOf(v.getTag()));
                    // selectGroup toggles the group, and its return value becomes the whole-cart
                    // flag. That flag is reported before totals are recomputed and the list
                    // redraws.
                    isSelectAll = CartListUtils.selectGroup(mList, position);
                    selectAll();
                    setSettleInfo();
                    notifyDataSetChanged();
                    break;
                case R.id.tvEdit:
                    int position2 = Integer.parseInt(String.valueOf(v.getTag()));
                    // Flips the group's edit flag and copies the new value to every product in the
                    // group, so on redraw each child row switches between llGoodInfo and
                    // rlEditStatus.
                    boolean isEditing = false;
                    if(!mList.get(position2).isEditing()) {
                        isEditing = true;
                    }
                    mList.get(position2).setIsEditing(isEditing);
                    for (int i = 0; i < mList.get(position2).getProducts().size(); i++) {
                        mList.get(position2).getProducts().get(i).setIsEditing(isEditing);
                    }
                    notifyDataSetChanged();
                    break;
                case R.id.tvGroupMadianName:
                    int position3 = Integer.parseInt(String.valueOf(v.getTag()));
                    Intent intent = new Intent(context, MaDianDetail.class);
                    // Opens the shop detail screen with the group's id under the extra key
                    // "result".
                    intent.putExtra("result", mList.get(position3).getId());
                    context.startActivity(intent);
                    break;
                case R.id.ivCheckChild:
                    String tabValue1 = String.valueOf(v.getTag());
                    // Child tags are "group,child" strings, and a tag without a comma is ignored.
                    // For "2,0", par is 2 and son is 0.
                    if (tabValue1.contains(",")) {
                        String[] str = tabValue1.split(",");
                        int par = Integer.parseInt(str[0]);
                        int son = Integer.parseInt(str[1]);
                        isSelectAll = CartListUtils.selectOne(mList, par, son);
                        selectAll();
                        setSettleInfo();
                        notifyDataSetChanged();
                    }
                    break;
                // Tapping the picture, name or attribute text opens the product page. The product
                // and media ids come from the tagged product's cart, and the store id comes from
                // its group.
                case R.id.ivProductPic:
                case R.id.tvOptionValueName:
                case R.id.tvProductAttr:
                    String tabValue2 = String.valueOf(v.getTag());
                    if (tabValue2.contains(",")) {
                        String[] str2 = tabValue2.split(",");
                        int par2 = Integer.parseInt(str2[0]);
                        int son2 = Integer.parseInt(str2[1]);
                        Intent intent1 = new Intent(context, GoodsDetails.class);
                        intent1.putExtra("productId", mList.get(par2).getProducts().get(son2).getCart().getAffiliate_product());
                        intent1.putExtra("storeId", mList.get(par2).getId());
                        intent1.putExtra("mediaId", mList.get(par2).getProducts().get(son2).getCart().getMedia_id());
                        context.startActivity(intent1);
                    }
                    break;
                case R.id.rlEditDetail:
                    // rlEditDetail is tagged with the ProductsEntity itself rather than with
                    // indices.
                    ProductsEntity _productsEntity = (ProductsEntity) v.getTag();
                    clickChangeAttr(_productsEntity);
                    break;
                case R.id.ivAdd:
                    // Passes the product from the tag, the tvEditNum view found under the button's
                    // parent, and this adapter twice. The row's indices are recorded only after
                    // this call and the redraw.
                    CartListUtils.addOrReduceGoodsNum(true, (ProductsEntity)v.getTag(), (TextView)((View)v.getParent()).findViewById(R.id.tvEditNum),CartListExpandableAdapter.this, CartListExpandableAdapter.this);
                    notifyDataSetChanged();
                    setSettleInfo();

                    // The indices come from the entity, which onBindData stamped with its group
                    // and child position, so they match the row as it was last bound.
                    ProductsEntity productsEntity = (ProductsEntity)v.getTag();
                    groupChangeNum = productsEntity.getGroupPosition();
                    childChangeNum = productsEntity.getChildPosition();
                    break;
                case R.id.ivReduce:
                    // Same flow as ivAdd, with false as the first argument.
                    CartListUtils.addOrReduceGoodsNum(false, (ProductsEntity)v.getTag(),(TextView)((View)v.getParent()).findViewById(R.id.tvEditNum),CartListExpandableAdapter.this, CartListExpandableAdapter.this);
                    notifyDataSetChanged();
                    setSettleInfo();

                    ProductsEntity reduce = (ProductsEntity)v.getTag();
                    groupChangeNum = reduce.getGroupPosition();
                    childChangeNum = reduce.getChildPosition();

                    break;
                case R.id.tvDel:
                    String tabValue3 = String.valueOf(v.getTag());
                    if (tabValue3.contains(",")) {
                        String[] str2 = tabValue3.split(",");
                        int par2 = Integer.parseInt(str2[0]);
                        int son2 = Integer.parseInt(str2[1]);
                        // Nothing changes until the confirm dialog's right button is pressed.
                        showDelDialog(par2, son2);
                    }
                    break;
                case R.id.btnSettle:
                    // 选中才能进行结算
                    if (CartListUtils.hasSelectedGoods(mList)) {
                        // In edit-all mode the settle button asks to delete all selected goods.
                        // Otherwise it opens ConfirmOrder with the cart ids returned by
                        // selectItemCartId.
                        if(isEditAll) {
                            showDelDialogAll();
                        } else {
                            Intent intent2 = new Intent(context, ConfirmOrder.class);
                            String cartId = CartListUtils.selectItemCartId(mList);
                            intent2.putExtra("cartId", cartId);
                            context.startActivity(intent2);
                        }
                    } else {
                        // With no goods selected, the click only shows a toast.
                        MyToast.showMiddle("请选择这里");
                    }
                    break;
                case R.id.ivSelectAll:
                    // selectAll receives the current flag and the tapped ImageView and returns the
                    // new flag.
                    isSelectAll = CartListUtils.selectAll(mList, isSelectAll, (ImageView)v);
                    setSettleInfo();
                    notifyDataSetChanged();
                    break;
                case R.id.mEv_edit:
                    // setAllEdit returns the new edit flag, which is reported through onEditItem
                    // before totals are recomputed.
                    isEditAll = CartListUtils.setAllEdit(mList, isEditAll);
                    clickEdit(isEditAll);
                    setSettleInfo();
                    notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Removes the product at son2 from group par2 and drops the group once it is empty, which
     * shifts every later group down by one. For example, deleting the only product of group 1
     * makes the old group 2 become group 1.
     */
    private void delGoods(int par2, int son2) {
        mList.get(par2).getProducts().remove(son2);
        if(mList.get(par2).getProducts().size() == 0) {
            mList.remove(par2);
        }
        notifyDataSetChanged();
    }

    private void showDelDialog(final int par2, final int son2) {
        final ProgressDialogAlert delDialog = new ProgressDialogAlert(context, "温馨提示", "确认删除该商品吗?", "取消", "确定");
        delDialog.show();
        delDialog.setClickListener(new ProgressDialogAlert.ClickListenerInterface() {
            @Override
            public void doLeft() {
                delDialog.dismiss();
            }

            @Override
            public void doRight() {
                // The cart id must be read before delGoods removes the entry, because afterwards
                // these indices no longer point to it. The delete call is made and the row is
                // removed at once, without waiting for a reply.
                String cartId = mList.get(par2).getProducts().get(son2).getCart().getId();
                CartListUtils.delGood(cartId, CartListExpandableAdapter.this, null);

                delGoods(par2, son2);
                setSettleInfo();
                notifyDataSetChanged();
                delDialog.dismiss();
            }
        });
    }

    private void showDelDialogAll() {
        final ProgressDialogAlert delDialog = new ProgressDialogAlert(context, "温馨提示", "确认删除这些商品吗?", "取消", "确定");
        delDialog.show();
        delDialog.setClickListener(new ProgressDialogAlert.ClickListenerInterface() {
            @Override
            public void doLeft() {
                delDialog.dismiss();
            }

            @Override
            public void doRight() {
                // Groups and products are walked from the end, so a removal never shifts an index
                // that is still to be visited. A group can only become empty when j is 0, so the
                // inner loop ends right after delGoods drops that group.
                for(int i = mList.size() - 1; i >= 0; i--) {
                    List<ProductsEntity> productsEntities = mList.get(i).getProducts();
                    for(int j = productsEntities.size() - 1; j >= 0; j--) {
                        boolean isSelected = productsEntities.get(j).isChildSelected();
                        if(isSelected) {
                            String cartId = productsEntities.get(j).getCart().getId();
                            CartListUtils.delGood(cartId, CartListExpandableAdapter.this, null);
                            delGoods(i, j);
                        }
                    }
                }
                setSettleInfo();
                notifyDataSetChanged();
                delDialog.dismiss();
            }
        });
    }


    @Override
    public ViewHolder<CartListItem> getGroupViewHolder() {
        return new GroupViewHolder();
    }

    @Override
    public ViewHolder<CartListItem> getChildViewHolder() {
        return new ChildViewHolder();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 for a null or empty list; otherwise returns the group's product count.
        return (mList == null || mList.size() < 1) ? 0 : getList().get(groupPosition).getProducts().size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<CartListItem> mCartListItems = getList();
        // With no groups, this returns the boxed Integer 0 instead of a product.
        return (mCartListItems == null || mCartListItems.size() < 1) ? 0 : mCartListItems.get(
                groupPosition).getProducts().get(childPosition);
    }

    /**
     * Header row for one shop group. Its clickable views carry the group position as an Integer
     * tag for the shared listener.
     */
    class GroupViewHolder extends ViewHolder<CartListItem> {

        @Bind(R.id.ll_status)
        View ll_status;

        @Bind(R.id.tvGroupMadianName)
        TextView tvGroupMadianName;

        @Bind(R.id.ivProductIcon)
        ImageView ivProductIcon;

        @Bind(R.id.ivJantou)
        ImageView ivJantou;

        @Bind(R.id.tvEdit)
        TextView tvEdit;

        @Bind(R.id.ivCheckGroup)
        ImageView ivCheckGroup;

        private CartListItem mData;
        private View root;

        @Override
        public void onFindView(View root) {
            // Fills the @Bind fields below from root through ButterKnife.
            this.root = root;
            ButterKnife.bind(this, root);
        }

        @Override
        public void onBindData(CartListItem data) {
            mData = data;

            // ll_status is hidden only for the first group, so every later header shows it.
            if (position == 0) {
                ll_status.setVisibility(View.GONE);
            } else {
                ll_status.setVisibility(View.VISIBLE);
            }

            // A group with a null or empty name shows no name, check box or icons and has its
            // click listeners removed, so it can be neither selected nor opened. Both branches set
            // every one of these views.
            if ((data.getName() == null || "".equals(data.getName()))) {
                tvGroupMadianName.setText("");
                ivCheckGroup.setVisibility(View.INVISIBLE);
                ivCheckGroup.setOnClickListener(null);
                tvGroupMadianName.setOnClickListener(null);
                ivProductIcon.setVisibility(View.INVISIBLE);
                ivJantou.setVisibility(View.INVISIBLE);
            } else {
                ivProductIcon.setVisibility(View.VISIBLE);
                ivJantou.setVisibility(View.VISIBLE);
                tvGroupMadianName.setText(data.getName());
                tvGroupMadianName.setTag(position);
                ivCheckGroup.setVisibility(View.VISIBLE);
                CartListUtils.checkItem(data.isGroupSelected(), ivCheckGroup);
                ivCheckGroup.setTag(position);
                ivCheckGroup.setOnClickListener(mOnAdapterClickListener);
                tvGroupMadianName.setTag(position);
                tvGroupMadianName.setOnClickListener(mOnAdapterClickListener);
            }

            // The edit text reads 完成 while the group is editing and 编辑 otherwise. It is tagged and
            // clickable for every group, whether named or not.
            boolean isEditing = data.isEditing();
            if (isEditing) {
                tvEdit.setText("完成");
            } else {
                tvEdit.setText("编辑");
            }

            tvEdit.setTag(position);
            tvEdit.setOnClickListener(mOnAdapterClickListener);
        }
    }

    /**
     * Product row within a group. Index strings or the entity itself are stored in view tags for
     * the shared listener.
     */
    class ChildViewHolder extends ViewHolder<CartListItem> {

        @Bind(R.id.ivCheckChild)
        ImageView ivCheckChild;

        @Bind(R.id.ivProductPic)
        ImageView ivProductPic;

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

        @Bind(R.id.ivAdd)
        ImageView ivAdd;

        @Bind(R.id.ivReduce)
        ImageView ivReduce;

        @Bind(R.id.tvEditNum)
        TextView tvEditNum;

        @Bind(R.id.tvDetail)
        TextView tvDetail;

        @Bind(R.id.rlEditDetail)
        RelativeLayout rlEditDetail;

        @Bind(R.id.tvDel)
        TextView tvDel;

        @Bind(R.id.llGoodInfo)
        LinearLayout llGoodInfo;

        @Bind(R.id.rlEditStatus)
        RelativeLayout rlEditStatus;

        private CartListItem mData;
        private View root;

        @Override
        public void onFindView(View root) {
            this.root = root;
            ButterKnife.bind(this, root);
        }

        @Override
        public void onBindData(CartListItem data) {
            mData = data;
            // childPosition selects this row's product from the group data. The group and child
            // indices are then written into the entity, so ivAdd and ivReduce clicks can recover
            // the row from the tag alone.
            ProductsEntity productsEntity = data.getProducts().get(childPosition);
            productsEntity.setGroupPosition(position);
            productsEntity.setChildPosition(childPosition);

            String picUrl = productsEntity.getProduct().getThumbnailUrl();
            // A null or blank thumbnail URL shows img_morentu directly. Otherwise the trimmed URL
            // is loaded, with img_morentu passed along.
            if (picUrl != null && !"".equals(picUrl.trim())) {
                HttpUtil.loadImage(picUrl.trim(), ivProductPic, R.mipmap.img_morentu);
            } else {
                ivProductPic.setImageResource(R.mipmap.img_morentu);
            }

            tvProductName.setText(productsEntity.getProduct().getName());

            String detailHtml = StringUtils.replaceLable(productsEntity.getCart().getProduct_detail_html());

            tvProductAttr.setText(detailHtml);
            // The attribute editor row is hidden when the cleaned detail text is empty.
            if ("".equals(detailHtml)) {
                rlEditDetail.setVisibility(View.GONE);
            } else {
                rlEditDetail.setVisibility(View.VISIBLE);
            }
            // Both prices go through MathUtils.getTwoDecimal and get a ¥ prefix; the list price is
            // then crossed out.
            tvProductSellPrice.setText("¥" + MathUtils.getTwoDecimal(productsEntity.getProduct().getSellprice()));
            tvProductPrice.setText("¥" + MathUtils.getTwoDecimal(productsEntity.getProduct().getPrice()));
            ViewUtils.crossOut(tvProductPrice);
            tvProductBuyNum.setText("x" + productsEntity.getCart().getBuy_num());
            tvEditNum.setText(productsEntity.getCart().getBuy_num() + "");

            // These tag formats match the switch: index strings for the check box, delete and
            // detail links, and the entity for quantity and attribute edits.
            ivCheckChild.setTag(position + "," + childPosition);
            ivAdd.setTag(productsEntity);
            ivReduce.setTag(productsEntity);
            rlEditDetail.setTag(productsEntity);

            tvDetail.setText(detailHtml);
            tvDel.setTag(position + "," + childPosition);
            boolean isSelected = productsEntity.isChildSelected();
            CartListUtils.checkItem(isSelected, ivCheckChild);
            boolean isEditing = productsEntity.isEditing();
            // Edit mode swaps the read-only info block for the edit controls.
            if (isEditing) {
                llGoodInfo.setVisibility(View.GONE);
                rlEditStatus.setVisibility(View.VISIBLE);
            } else {
                llGoodInfo.setVisibility(View.VISIBLE);
                rlEditStatus.setVisibility(View.GONE);
            }

            ivProductPic.setTag(position + "," + childPosition);
            tvProductName.setTag(position + "," + childPosition);
            tvProductAttr.setTag(position + "," + childPosition);
            ivProductPic.setOnClickListener(mOnAdapterClickListener);
            tvProductName.setOnClickListener(mOnAdapterClickListener);
            tvProductAttr.setOnClickListener(mOnAdapterClickListener);
            ivCheckChild.setOnClickListener(mOnAdapterClickListener);
            tvDel.setOnClickListener(mOnAdapterClickListener);
            ivAdd.setOnClickListener(mOnAdapterClickListener);
            ivReduce.setOnClickListener(mOnAdapterClickListener);
            // llGoodInfo also gets the listener, but the switch has no case for its id, so its
            // clicks fall through to default.
            llGoodInfo.setOnClickListener(mOnAdapterClickListener);
            rlEditDetail.setOnClickListener(mOnAdapterClickListener);
        }
    }
}
