/*
 * Builds the rows of a feature detail list: an optional video row, then either one full-width
 * product, one list or grid row per product, or a separator line when there are only videos.
 * setFeatureData turns the feature response into featureList, a list of view-type codes, and the
 * RecyclerView asks getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder against
 * that list. Product rows map back to product indexes by skipping the video row. Store id, video
 * click listener, image size and current video position are handed to holder constructors, so they
 * must be set before holders are created.
 */
package com.quavinor.android.modules.MaDian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quavinor.android.R;
import com.quavinor.android.modules.MaDian.holder.ProductViewHolder;
import com.quavinor.android.modules.MaDian.holder.VideoViewHolder;
import com.quavinor.android.modules.bean.FeatureProductsResponse;
import com.quavinor.android.modules.bean.ProductsRecycler;
import com.quavinor.android.modules.bean.StoreResponse;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.utils.WindowUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.widget.RecyclerViewHolder;
import com.quavinor.myframework.widget.SimpleRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MadianDetailAdapter extends SimpleRecyclerAdapter<StoreResponse.DataEntity> {


    /**
     * Returned by getItemViewType when featureList is empty; onCreateViewHolder has no case for
     * it.
     */
    private static final int TYPE_DESC = 0;

    /**
     * 达人馆促销
     */
    private static final int TYPE_PROMOTION = 1;

    /**
     * 达人馆活动
     */
    private static final int TYPE_ACTIVITY = 2;

    /**
     * 主题引导
     */
    private static final int TYPE_TAB = 3;

    /**
     * 视频
     */
    private static final int TYPE_VIDEO = 4;
    /**
     * 多个商品,列表模式
     */
    private static final int TYPE_PRODUCT_LIST = 5;
    /**
     * 多个商品,网格
     */
    private static final int TYPE_PRODUCT_GRID = 6;
    /**
     * 单个商品(占一行)
     */
    private static final int TYPE_PRODUCT_ONE = 7;

    /**
     * Separator row, added only when the feature has videos but no products.
     */
    private static final int TYPE_LINE = 8;

    private List<ProductsRecycler> products;

    public MadianDetailAdapter(Context context) {
        super(context);
    }

    private String storeId;
    private String featureId;
    private String movieId;

    /**
     * Whole movie list from the last setFeatureData; the single video row binds all of them.
     */
    private List<FeatureProductsResponse.DataEntity.MoviesEntity> movies;

    /**
     * Example: 2 movies and 3 products with isList false give [VIDEO, GRID, GRID, GRID]; no movies
     * and 1 product give [PRODUCT_ONE]; 1 movie and no products give [VIDEO, LINE]; neither gives
     * an empty list and no rows. currentVideoPosition must index into the movie list, as it picks
     * the initial movieId.
     */
    public void setFeatureData(FeatureProductsResponse.DataEntity featureData, String storeId, String featureId, boolean isList) {
        this.storeId = storeId;
        this.featureId = featureId;
        featureList.clear();
        int start = 0;
        movies = featureData.getMovies();
        if (movies != null && movies.size() > 0) {
            movieId = movies.get(currentVideoPosition).getMovieId();
            featureList.add(TYPE_VIDEO);
            // start only records whether videos exist; a single product after a video row is still
            // laid out as a list or grid row.
            start += movies.size();
        }
        products = featureData.getProducts();
        if (products != null && products.size() > 0) {
            if (products.size() == 1 && start == 0) {
                featureList.add(TYPE_PRODUCT_ONE);
            } else {
                for (int k = 0; k < products.size(); k++) {
                    if (isList) {
                        featureList.add(TYPE_PRODUCT_LIST);
                    } else {
                        featureList.add(TYPE_PRODUCT_GRID);
                    }
                }
            }
        } else {
            if (movies != null && movies.size() > 0) {
                //只有视频要加一条横线
                featureList.add(TYPE_LINE);

            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerViewHolder<StoreResponse.DataEntity> getViewHolder(View view) {
        return null;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (featureList != null && featureList.size() > 0) {
            count += featureList.size();
        }
        return count;
    }

    private List<Integer> featureList = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        return featureList != null && featureList.size() > 0 ? featureList.get(position) : TYPE_DESC;
    }

    private int imageSize;

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    /**
     * Maps an adapter position to a product index: with the video row first, position 2 becomes
     * product 1; without it the numbers match. Only product rows reach this, so featureList is
     * non-empty here.
     */
    private int getCurrentPosition(int position) {
        return featureList.get(0) == TYPE_VIDEO ? position - 1 : position;
    }

    /**
     * movieId starts as the video chosen in setFeatureData and can be replaced here; getMovieId
     * reports whichever was set last.
     */
    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }

    public String getMovieId(){
        return this.movieId;
    }

    /**
     * Passed to the video holder when it is created and used by setFeatureData to pick movieId, so
     * it should be set before either.
     */
    private int currentVideoPosition;

    public void setCurrentVideoPosition(int currentVideoPosition) {
        this.currentVideoPosition = currentVideoPosition;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = null;
        switch (viewType) {
            case TYPE_VIDEO:
                holder = new VideoViewHolder(UIUtiles.inflate(R.layout.layout_madian_videoitem, parent), context, storeId, onItemClickListener, this,currentVideoPosition);
                break;
            case TYPE_PRODUCT_LIST:
                // List rows use a fixed 117dp image, grid rows the size from setImageSize (0 if
                // never set), and a lone product the full window width.
                holder = new ProductViewHolder(UIUtiles.inflate(R.layout.item_madian_goods_list, parent), context, true, true, this, UIUtil.Dp2Px(117));
                break;
            case TYPE_PRODUCT_GRID:
                holder = new ProductViewHolder(UIUtiles.inflate(R.layout.item_madian_goods_grid, parent), context, false, true, this, imageSize);
                break;
            case TYPE_PRODUCT_ONE:
                holder = new ProductViewHolder(UIUtiles.inflate(R.layout.item_madian_goods_grid, parent), context, false, true, this, WindowUtil.getWindowWidth(context));
                break;
            case TYPE_LINE:
                holder = new LineViewHolder(UIUtiles.inflate(R.layout.item_line, parent));
                break;


        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            // The video holder always gets the whole movie list, not a position.
            videoViewHolder.onBindData(movies);
        } else if (holder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            productViewHolder.onPositionChange(getCurrentPosition(position));
            productViewHolder.onBindData(products.get(getCurrentPosition(position)));
        }

    }

    private OnItemVideoClickListener onItemClickListener;

    /**
     * Implemented by the screen and handed to the VideoViewHolder at creation;
     * setOnItemVideoClickListener must run before the video row is created to take effect.
     */
    public interface OnItemVideoClickListener {
        void onVideoClick(int position);
    }

    public void setOnItemVideoClickListener(OnItemVideoClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holder for the separator row; it has no data to bind.
     */
    public class LineViewHolder extends RecyclerViewHolder {

        public LineViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void onBindData(Object data) {

        }

    }

}
