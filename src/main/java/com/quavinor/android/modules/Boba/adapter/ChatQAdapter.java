/*
 * Shows live-room messages (LiveMsg) in a list, using four row layouts chosen by each message's
 * type string. getView inflates a row and stores a new holder as its tag the first time. When the
 * list recycles a row, it reads the holder back from the tag, then binds the message at that
 * position. Chat and gift rows put the message on the name view as its tag. When currentMode is 3
 * or 4, they attach a shared click listener that asks for confirmation and then sends a blacklist
 * request. The adapter itself is passed to that request as both the Volley response listener and
 * the loading view, so one ProgressDialog field is shared by the loading callbacks.
 */
package com.quavinor.android.modules.Boba.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.LiveMsg;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.view.NoDoubleClickListener;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialog;
import com.quavinor.myframework.view.ProgressDialogAlert;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

import java.util.LinkedHashMap;

public class ChatQAdapter extends SimpleAdapter<LiveMsg> implements Response.Listener<BaseResponse>, LoadingView {

    /**
     * The type constants must run from 0 to getViewTypeCount() - 1, because ListView uses them as
     * indexes into its recycled-view pools.
     */
    private static final int TYPE_CHAT = 0;
    private static final int TYPE_JOIN = 1;
    private static final int TYPE_ENTER = 2;
    private static final int TYPE_TIP = 3;
    private ProgressDialog dialog;
    /**
     * This maps a gift's message text to a drawable resource. It is stored as given, so entries
     * the caller adds later are seen at bind time.
     */
    private final LinkedHashMap<String, Integer> browMap;
    // modes 3 and 4 may kick users from the chat
    private final int currentMode;

    public ChatQAdapter(Context context, LinkedHashMap<String, Integer> browMap ,int currentMode) {
        super(context);
        this.browMap = browMap;
        this.currentMode = currentMode;
    }

    @Override
    public ViewHolder<LiveMsg> getViewHolder() {
        return null;
    }


    @Override
    public int getViewTypeCount() {
        // This must match the four type constants returned by getItemViewType.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // The message type string picks the layout. For example, "2" gives TYPE_ENTER, which
        // inflates item_chat_enter, and "1" gives TYPE_JOIN, which uses the gift layout. Any other
        // string, or an empty list, falls back to TYPE_CHAT.
        if (mList != null && mList.size() > 0) {
            String msgType = mList.get(position).getMsgType();
            switch (msgType) {
                case "0":
                    return TYPE_CHAT;
                case "1":
                    return TYPE_JOIN;
                case "2":
                    return TYPE_ENTER;
                case "3":
                    return TYPE_TIP;
            }
        }
        return TYPE_CHAT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // After the switches below, only the holder matching this row's type is non-null. The
        // binding checks further down use that to pick which holder to fill.
        ChatViewHolder chatViewHolder = null;
        GiftViewHolder giftViewHolder = null;
        EnterViewHolder enterViewHolder = null;
        TipViewHolder tipViewHolder = null;

        // For a new row, the layout for the type is inflated, views are found, and the holder is
        // stored as the tag so a recycled row can get it back.
        if (convertView == null) {
            switch (type) {
                case TYPE_CHAT:
                    convertView = UIUtiles.inflate(R.layout.item_chat_q);
                    chatViewHolder = new ChatViewHolder();
                    chatViewHolder.onFindView(convertView);
                    convertView.setTag(chatViewHolder);
                    break;
                case TYPE_JOIN:
                    convertView = UIUtiles.inflate(R.layout.item_chat_git);
                    giftViewHolder = new GiftViewHolder();
                    giftViewHolder.onFindView(convertView);
                    convertView.setTag(giftViewHolder);
                    break;
                case TYPE_ENTER:
                    convertView = UIUtiles.inflate(R.layout.item_chat_enter);
                    enterViewHolder = new EnterViewHolder();
                    enterViewHolder.onFindView(convertView);
                    convertView.setTag(enterViewHolder);
                    break;
                case TYPE_TIP:
                    convertView = UIUtiles.inflate(R.layout.item_chat_tip);
                    tipViewHolder = new TipViewHolder();
                    tipViewHolder.onFindView(convertView);
                    convertView.setTag(tipViewHolder);
                    break;
            }
        } else {
            // ListView passes back only a convertView of the same view type, so the tag's cast
            // matches the holder class created for that type.
            switch (type) {
                case TYPE_CHAT:
                    chatViewHolder = (ChatViewHolder) convertView.getTag();
                    break;
                case TYPE_JOIN:
                    giftViewHolder = (GiftViewHolder) convertView.getTag();
                    break;
                case TYPE_ENTER:
                    enterViewHolder = (EnterViewHolder) convertView.getTag();
                    break;
                case TYPE_TIP:
                    tipViewHolder = (TipViewHolder) convertView.getTag();
                    break;
            }
        }

        // Only the one non-null holder binds the message at this position.
        if (mList != null && mList.size() > 0 && chatViewHolder != null) {
            chatViewHolder.onBindData(mList.get(position));
        }
        if (mList != null && mList.size() > 0 && giftViewHolder != null) {
            giftViewHolder.onBindData(mList.get(position));
        }
        if (mList != null && mList.size() > 0 && enterViewHolder != null) {
            enterViewHolder.onBindData(mList.get(position));
        }
        if (mList != null && mList.size() > 0 && tipViewHolder != null) {
            tipViewHolder.onBindData(mList.get(position));
        }
        return convertView;
    }

    @Override
    public void onResponse(BaseResponse response) {
        // A failed response shows the server's message in a toast and returns.
        if (response != null) {
            if (!response.isSuccess()) {
                MyToast.showBottom(response.getMsg());
                return;
            }
            if (response instanceof BaseResponse) {

            }
        }
    }

    @Override
    public void showLoadingView() {
        // The dialog is kept in a field so hideLoadingView or errorLoadingView can dismiss it.
        dialog = ProgressDialog.show(context, "", true);
    }

    @Override
    public void hideLoadingView() {
        // Nulling after dismiss makes a repeated call do nothing.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void errorLoadingView() {
        // This ends the loading dialog the same way hideLoadingView does.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Chat and gift rows share this listener. The clicked view's tag is the LiveMsg stored in
     * onBindData, and a view with no tag is ignored.
     */
    View.OnClickListener onClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            final LiveMsg data = (LiveMsg) v.getTag();
            if(data != null){
                // A confirmation dialog: the left button only closes it, and the right button
                // closes it and then sends the request.
                final ProgressDialogAlert dialog = new ProgressDialogAlert(context, "踢出此用户？", null, "取消", "确定");
                dialog.setClickListener(new ProgressDialogAlert.ClickListenerInterface() {
                    @Override
                    public void doLeft() {
                        dialog.dismiss();
                    }

                    @Override
                    public void doRight() {
                        dialog.dismiss();
                        // The post id and a name string identify the user. The adapter is passed
                        // twice, as the response listener that handles the result and as the
                        // loading view.
                        RequestUtils.addBlacklist(data.getPostId(),data.getNickName() + "|" +data.getNickName(), ChatQAdapter.this, ChatQAdapter.this);
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    };

    /**
     * Plain chat row showing the sender's nickname and the message text.
     */
    public class ChatViewHolder extends ViewHolder<LiveMsg> {

        @Bind(R.id.tv_storeName)
        TextView tvUsername;
        @Bind(R.id.tv_chatContext)
        TextView tvChatContext;

        @Override
        public void onFindView(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void onBindData(LiveMsg data) {
            tvUsername.setText(data.getNickName());
            tvChatContext.setText(data.getMsgTxt());
            // The tag carries the message to onClickListener. Since currentMode is final, every
            // chat row in one adapter gets the same click behaviour.
            tvUsername.setTag(data);
            if(currentMode == 3 || currentMode == 4){
                tvUsername.setOnClickListener(onClickListener);
            }else{
                tvUsername.setOnClickListener(null);
            }
        }
    }

    /**
     * Gift row. The name is clickable for kicking only when currentMode is 3 or 4.
     */
    public class GiftViewHolder extends ViewHolder<LiveMsg> {

        @Bind(R.id.tv_storeName)
        TextView tvUsername;
        @Bind(R.id.tv_giftNum)
        TextView tvGiftNum;
        @Bind(R.id.iv_gift)
        ImageView ivGift;

        @Override
        public void onFindView(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void onBindData(LiveMsg data) {
            tvUsername.setText(data.getNickName());
            // This shows the amount inside the fixed text. For example, an amount of 5 gives
            // "送了5个".
            tvGiftNum.setText("送了"+data.getAmount()+"个");
            // browMap is keyed by the message text. With no entry, the image view is cleared.
            Integer resId = browMap.get(data.getMsgTxt());
            if (resId != null) {
                ivGift.setImageResource(resId);
            } else {
                ivGift.setImageDrawable(null);
            }
            tvUsername.setTag(data);
            if(currentMode == 3 || currentMode == 4){
                tvUsername.setOnClickListener(onClickListener);
            }else{
                tvUsername.setOnClickListener(null);
            }
        }
    }

    /**
     * Enter row showing the nickname and message text. Unlike chat and gift rows, it sets no tag
     * and no click listener.
     */
    public class EnterViewHolder extends ViewHolder<LiveMsg> {

        @Bind(R.id.tv_storeName)
        TextView tvUsername;
        @Bind(R.id.tv_chatContext)
        TextView tvChatContext;

        @Override
        public void onFindView(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void onBindData(LiveMsg data) {
            tvUsername.setText(data.getNickName());
            tvChatContext.setText(data.getMsgTxt());
        }
    }

    /**
     * Tip row. Its one text view shows the message text, not the nickname, even though the field
     * is named tvUsername.
     */
    public class TipViewHolder extends ViewHolder<LiveMsg> {

        @Bind(R.id.tv_storeName)
        TextView tvUsername;

        @Override
        public void onFindView(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void onBindData(LiveMsg data) {
            tvUsername.setText(data.getMsgTxt());
        }
    }
}
