/*
 * Renders a live room card in a post's detail. onFindView binds the views and sizes the background
 * and container to a 16:9 box at screen width. onBindData works out a status flag from the server
 * status, the show time window and the channel type, then sets the status label and icon, the
 * subject and the background image. The flag is stored as the play button's tag next to the shared
 * click listener, so the listener can read it from the clicked view.
 */
package com.quavinor.android.modules.Boba.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.GetPostDetailResponse;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.utils.WindowUtil;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.widget.ViewHolder;

import java.util.ArrayList;

public class LiveViewHolder extends ViewHolder<GetPostDetailResponse.DataEntity.LiveRoomEntity> {
    @Bind(R.id.iv_zhibo_bg)
    ImageView ivZhiboBg;
    @Bind(R.id.iv_play)
    ImageView ivPlay;
    @Bind(R.id.tv_zhiboing)
    TextView tvZhiboing;
    @Bind(R.id.tv_zhibo_num)
    TextView tvZhiboNum;
    @Bind(R.id.tv_zhibo_desc)
    TextView tvZhiboDesc;
    @Bind(R.id.rl_zhibo)
    RelativeLayout rlZhibo;
    /**
     * Keeps the most recently bound room.
     */
    private GetPostDetailResponse.DataEntity.LiveRoomEntity data;
    /**
     * Card state, named by the label each case shows: 0 live, 1 ended, 2 upcoming, 3 closed, 4
     * unavailable.
     */
    private int flag = 0;
    private Context context;
    private View.OnClickListener listener;
    /**
     * Both icons are built once per holder with bounds set to their minimum size, because
     * setCompoundDrawables draws only drawables whose bounds are already set.
     */
    private Drawable drawableIng;
    private Drawable drawableNo;
    private ArrayList<GetPostDetailResponse.DataEntity.ProductsEntity> productList;

    public LiveViewHolder(Context context, ArrayList<GetPostDetailResponse.DataEntity.ProductsEntity> productList, View.OnClickListener listener) {
        this.context = context;
        this.productList = productList;
        this.listener = listener;
        drawableIng = UIUtiles.getDrawable(R.mipmap.icon_living);
        drawableIng.setBounds(0, 0, drawableIng.getMinimumWidth(), drawableIng.getMinimumHeight());
        drawableNo = UIUtiles.getDrawable(R.mipmap.icon_living_gray);
        drawableNo.setBounds(0, 0, drawableNo.getMinimumWidth(), drawableNo.getMinimumHeight());

    }

    @Override
    public void onFindView(View root) {
        ButterKnife.bind(this, root);
        int width = UIUtil.getScreenWidth(context);
        // Integer 16:9 height; for example, a width of 1080 gives 1080 * 9 / 16 = 607.
        int height = width * 9 / 16;
        // Both views get the same height, so the container matches the background image.
        ivZhiboBg.getLayoutParams().height = height;
        rlZhibo.getLayoutParams().height = height;
    }

    @Override
    public void onBindData(GetPostDetailResponse.DataEntity.LiveRoomEntity data) {
        this.data = data;
        rlZhibo.setVisibility(View.VISIBLE);
        int status = data.getStatus();
        // Status 20 and status 100 decide the flag on their own, before the time window is
        // checked.
        if (status == 20) {//已经关闭
            flag = 3;
        } else if (status == 100) {
            flag = 4;
        } else {
            // The bounds are compared with System.currentTimeMillis, so they must be epoch
            // milliseconds; both bounds are inclusive.
            long showBgnTime = data.getShowBgnTime();
            long showEndTime = data.getShowEndTime();
            long nowTime = System.currentTimeMillis();
            if (nowTime >= showBgnTime) {
                if (nowTime <= showEndTime) {
                    String channelType = data.getChannelType();
                    // Inside the window, only channel type "02" uses the status code: 10 means
                    // upcoming, 11 means live, and anything else means ended. Other channel types
                    // count as live. For example, status 10 on channel "02" inside the window
                    // gives flag 2.
                    if ("02".equals(channelType)) {//只有在02的时候才按状态判断
                        switch (status) {
                            case 10:
                                flag = 2;//预告
                                break;
                            case 11:
                                flag = 0;//直播中
                                break;
                            default:
                                flag = 1;//直播结束
                                break;
                        }
                    } else {
                        flag = 0;
                    }
                } else {
                    //"直播结束"
                    flag = 1;
                }
            } else {
                // "直播预告"
                flag = 2;
            }
        }
        // Only flag 0 gets the live icon; every other state uses the grey icon.
        switch (flag) {
            case 0:
                //正在直播ing
                tvZhiboing.setText(StringUtil.getString(R.string.zhiboing));
                tvZhiboing.setCompoundDrawables(drawableIng, null, null, null);
                break;
            case 1:
                //"直播结束"
                tvZhiboing.setText(StringUtil.getString(R.string.zhibo_end));
                tvZhiboing.setCompoundDrawables(drawableNo, null, null, null);
                break;
            case 2:
                //"直播预告"
                tvZhiboing.setText(StringUtil.getString(R.string.zhibo_start));
                tvZhiboing.setCompoundDrawables(drawableNo, null, null, null);
                break;
            case 3:
                //"已经关闭"
                tvZhiboing.setText(StringUtil.getString(R.string.zhibo_close));
                tvZhiboing.setCompoundDrawables(drawableNo, null, null, null);
                break;
            case 4:
                //"直播不可用"
                tvZhiboing.setText(StringUtil.getString(R.string.zhibo_unable));
                tvZhiboing.setCompoundDrawables(drawableNo, null, null, null);
            default:
                break;
        }
        //标题
        tvZhiboDesc.setText(data.getSubject());
        //背景
        String zhiboImg = data.getShowPicturePath();
        // A null or empty picture path skips the load and shows the placeholder image.
        if (!StringUtil.isNull(zhiboImg)) {
            // Uses img_mor as both the placeholder and the error image, with a target size of
            // window width by Dp2Px(225).
            HttpUtil.loadImage(zhiboImg, ivZhiboBg, R.mipmap.img_mor,
                    R.mipmap.img_mor, WindowUtil.getWindowWidth(context), UIUtil.Dp2Px(225), false);
        } else {
            ivZhiboBg.setImageResource(R.mipmap.img_mor);
        }
        // The tag is the boxed flag and is replaced on every bind, so a reused holder carries the
        // current room's state.
        ivPlay.setTag(flag);
        ivPlay.setOnClickListener(listener);

    }
}
