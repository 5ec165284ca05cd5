/*
 * Shows a recommendation detail as one RecyclerView list: an optional video row at the top, then,
 * when there are products, a title row followed by one row per product. setData stores the
 * response entry. getItemCount reads the movie and the product list out of that entry into fields,
 * which getItemViewType and onBindViewHolder then use, so the count must be computed before types
 * or binds are asked for. The video row plays the movie in place and reports each play to the
 * server through RequestUtils, showing any failure message as a toast.
 */
package com.quavinor.android.modules.MaDian.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.modules.MaDian.holder.ProductViewHolder;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.ProductsRecycler;
import com.quavinor.android.modules.bean.RecommendDetailResponse;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.VideoView;
import com.quavinor.myframework.widget.RecyclerViewHolder;
import com.quavinor.myframework.widget.SimpleRecyclerAdapter;

import java.util.List;

public class RecommendDetailAdapter extends SimpleRecyclerAdapter<RecommendDetailResponse.DataEntity> {

    /**
     * Set only by setData. The movie and products fields below are copied from it each time
     * getItemCount runs.
     */
    private RecommendDetailResponse.DataEntity data;
    private RecommendDetailResponse.DataEntity.MovieEntity movie;
    private List<ProductsRecycler> products;
    private static final int TYPE_MOVIE = 0;
    private static final int TYPE_PRODUCT_TITLE = 1;
    private static final int TYPE_PRODUCT = 2;
    /**
     * Passed to each ProductViewHolder when it is built, so a change does not reach holders that
     * already exist.
     */
    private int imageSize;

    public int getImageSize() {
        return imageSize;
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    public RecommendDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerViewHolder<RecommendDetailResponse.DataEntity> getViewHolder(View itemView) {
        // Returns no holder here; onCreateViewHolder below builds each row type itself and falls
        // back to the base class only for unknown types.
        return null;
    }

    public void setData(RecommendDetailResponse.DataEntity data) {
        this.data = data;
        // The row count and the row types are recomputed from the new entry on the next layout
        // pass.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One row for the movie if present, plus a title row and one row per product if the list
        // is non-empty. A movie with three products gives 1 + 1 + 3 = 5 rows, while null data, or
        // no movie and no products, gives 0.
        int count = 0;
        if (data != null) {
            movie = data.getMovie();
            if (movie != null) {
                count++;
            }
            products = data.getProducts();
            if (products != null && products.size() > 0) {
                count++;
                count += products.size();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the movie when there is one, otherwise the product title. Position 1 is
        // the title after a movie, otherwise the first product, and every later position is a
        // product.
        int type = TYPE_PRODUCT_TITLE;
        switch (position) {
            case 0:
                if (movie != null) {
                    type = TYPE_MOVIE;
                }
                break;
            case 1:
                if (movie == null) {
                    type = TYPE_PRODUCT;
                }
                break;
            default:
                type = TYPE_PRODUCT;
                break;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type has its own layout. Products use the goods grid layout with the current
        // imageSize and this adapter.
        return viewType == TYPE_MOVIE ? new MovieViewHolder(UIUtiles.inflate(R.layout.item_video_title, parent)) :
                viewType == TYPE_PRODUCT_TITLE ? new ProductTitleViewHolder(UIUtiles.inflate(R.layout.item_title_line, parent)) :
                        viewType == TYPE_PRODUCT ? new ProductViewHolder(UIUtiles.inflate(R.layout.item_madian_goods_grid, parent), context, false, false, this, imageSize) :
                                super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MovieViewHolder) {
            MovieViewHolder movieViewHolder = (MovieViewHolder) holder;
            movieViewHolder.onBindData(movie);
        } else if (holder instanceof ProductTitleViewHolder) {
            ((ProductTitleViewHolder) holder).onBindData(null);
        } else if (holder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            // Removes the rows above the products: two (movie and title) when there is a movie,
            // else one (title). With a movie, position 2 maps to products index 0.
            int productPosition = position;
            if (movie != null) {
                productPosition -= 2;
            } else {
                productPosition -= 1;
            }
            productViewHolder.onBindData(products.get(productPosition));
        }
    }

    /**
     * Holds the top video row, and also acts as the Volley listener for the click-count request
     * sent from play.
     */
    public class MovieViewHolder extends RecyclerViewHolder<RecommendDetailResponse.DataEntity.MovieEntity> implements Response.Listener<BaseResponse> {

        @Bind(R.id.videoView)
        VideoView videoView;
        @Bind(R.id.spinnerImageView)
        ImageView loadImageView;
        @Bind(R.id.imageShow)
        ImageView imageShow;
        @Bind(R.id.play)
        ImageView play;
        @Bind(R.id.fl_video)
        RelativeLayout flVideo;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_times)
        TextView tvTimes;
        @Bind(R.id.layout_video)
        LinearLayout layoutVideo;
        private RecommendDetailResponse.DataEntity.MovieEntity data;
        private AnimationDrawable spinner;

        private final int width;
        private final int height;

        public MovieViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            width = UIUtil.getScreenWidth(context);
            // Keeps the video frame at 16:9 of the screen width using integer division. A
            // 1080-pixel-wide screen gives 1080 * 9 / 16 = 607 pixels.
            height = width * 9 / 16;
            flVideo.getLayoutParams().height = height;
        }

        @Override
        public void onBindData(RecommendDetailResponse.DataEntity.MovieEntity data) {
            // Kept so that play can read the path and the id of the movie bound last.
            this.data = data;
            String picturePath = data.getPicturePath();
            if (!StringUtil.isNull(picturePath)) {
                // Without a picture path, imageShow keeps whatever image it showed before.
                HttpUtil.loadImage(picturePath, imageShow, R.mipmap.img_mor, width, height);
            }
            tvTitle.setText(data.getName());
            tvTimes.setText("播放次数： " + data.getClickNum());
            // The listeners are set again on every bind. spinner is assigned only in play, so the
            // info, seek and prepared callbacks that stop it expect play to have run first.
            videoView.setOnPreparedListener(onPreparedListener);
            videoView.setMediaController(new MediaController(context));
            videoView.setOnErrorListener(onErrorListener);
            videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    switch (what) {
                        case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                            loadImageView.setVisibility(View.VISIBLE);
                            spinner.start();
                            break;
                        case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                            loadImageView.setVisibility(View.GONE);
                            spinner.stop();
                            break;
                    }
                    // Returning true marks the buffering events as handled; other info codes are
                    // ignored.
                    return true;
                }
            });
            videoView.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    loadImageView.setVisibility(View.GONE);
                    spinner.stop();
                }
            });
        }

        @OnClick(R.id.play)
        public void play(View view) {
            // Swaps the cover image and the button for the spinner animation, which is the
            // loadImageView background, then starts loading. Playback itself begins in
            // onPreparedListener.
            imageShow.setVisibility(View.GONE);
            play.setVisibility(View.GONE);
            loadImageView.setVisibility(View.VISIBLE);
            spinner = (AnimationDrawable) loadImageView.getBackground();
            spinner.start();
            videoView.setVideoPath(data.getPath());
            // The click count is reported on every tap of play, and the response arrives in
            // onResponse.
            RequestUtils.mediaAddClickNum(data.getMovieId(), null, null, this,null);
        }

        // 准备好的监听
        MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Hides the spinner and starts playback once the player is prepared.
                loadImageView.setVisibility(View.GONE);
                spinner.stop();
                videoView.start();
            }
        };
        // 播放出错监听
        MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (videoView != null) {
                    // 如果播放出错了则停止播放
                    videoView.stopPlayback();
                }
                loadImageView.setVisibility(View.GONE);
                spinner.stop();
                play.setVisibility(View.VISIBLE);
                // Returning true reports the error as handled, so VideoView shows no error dialog
                // of its own. The play button is shown again so the user can retry.
                return true;
            }
        };

        @Override
        public void onResponse(BaseResponse response) {
            // Only a failed response shows a message; a null or successful response is ignored.
            if(response != null && !response.isSuccess()){
                MyToast.showBottom(response.getMsg());
            }
        }
    }

    /**
     * Header row above the product list. Its text is a fixed string resource, so the data passed
     * in is not used.
     */
    public class ProductTitleViewHolder extends RecyclerViewHolder {

        @Bind(R.id.tv_item)
        TextView tvItem;

        public ProductTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(Object data) {
            tvItem.setText(UIUtiles.getString(R.string.recommend_product_title));
        }
    }
}
