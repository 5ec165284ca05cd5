/*
 * Binds a list of product entries into a RecyclerView, showing each entry's name, struck-through
 * original price, selling price, optional coupon badge and thumbnail. A static list/grid flag in
 * MaDianDetail picks which of two item layouts gets inflated. The adapter itself handles taps on
 * every item view. While it is attached to a RecyclerView and a listener is set, it turns the
 * tapped view into its layout position and reports that through onItemClickListener.
 */
package com.quavinor.android.modules.MaDian.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavinor.android.R;
import com.quavinor.android.modules.MaDian.activity.MaDianDetail;
import com.quavinor.android.modules.bean.FeatureDetailResponse;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.MathUtils;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> implements View.OnClickListener {



    private List<FeatureDetailResponse.DataEntity.ProductsEntity> product;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Set only between attach and detach, so onClick can map a tapped view back to its position.
     */
    private RecyclerView recyclerView;
    private boolean hasMovie;
    public interface onItemClickListener{
        void OnItemClick(int position);
    }

    public static enum ITEM_TYPE{
        ITEM_TYPE_LIST,
        ITEM_TYPE_GRID
    }
    private onItemClickListener listener;
    public void setOnItemClickListener(onItemClickListener listener){
        this.listener = listener;
    }

    public RecyclerViewAdapter(List<FeatureDetailResponse.DataEntity.ProductsEntity> data, Context context){
        super();
        // The list is kept by reference, so later changes to it show up on the next bind.
        this.product = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == ITEM_TYPE.ITEM_TYPE_LIST.ordinal()){
            view = inflater.inflate(R.layout.item_madian_goods01,parent,false);
        }else {
            view = inflater.inflate(R.layout.item_madian_goods,parent,false);
        }
        // One shared click handler for all items; the position is resolved at click time rather
        // than captured here, so recycled views report their current slot.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.des.setText(""+product.get(position).getName());
        holder.origin.setText("￥"+ MathUtils.getTwoDecimal(product.get(position).getPrice()));
        //设置原价带删除线
        holder.origin.getPaint().setFlags((Paint.STRIKE_THRU_TEXT_FLAG));
        holder.kks.setText("￥"+MathUtils.getTwoDecimal(product.get(position).getSellprice()));
        // Both branches are needed because holders are reused, and a badge hidden for one product
        // must reappear for the next product that has a coupon.
        if (!product.get(position).isHasCoupon()){
            holder.ivSign.setVisibility(View.GONE);
        }else {
            holder.ivSign.setVisibility(View.VISIBLE);
        }
        HttpUtil.loadImage(product.get(position).getImageThumbnailUrl(),holder.img);
    }

    @Override
    public int getItemViewType(int position) {
        //根据不同item 布局设置不同的Type
        return MaDianDetail.isList ? ITEM_TYPE.ITEM_TYPE_LIST.ordinal() : ITEM_TYPE.ITEM_TYPE_GRID.ordinal();
    }

    @Override
    public int getItemCount() {

        // A null list is shown as empty instead of failing.
        return product==null?0:product.size();
    }


    @Override
    public void onClick(View v) {
        if (recyclerView!=null&&listener!=null){
            // This is a layout position, which can differ from the adapter position while updates
            // are pending.
            int position = recyclerView.getChildLayoutPosition(v);
            listener.OnItemClick(position);
        }
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cleared so taps arriving after detach are ignored.
        this.recyclerView = null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        ImageView img;
        ImageView ivSign;
        TextView des,kks,origin;
        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.iv_product);
            ivSign = (ImageView) itemView.findViewById(R.id.iv_Sign);
            des = (TextView) itemView.findViewById(R.id.tv_desc);
            kks = (TextView) itemView.findViewById(R.id.tv_kks);
            origin = (TextView) itemView.findViewById(R.id.tv_origin);
        }
    }
}
