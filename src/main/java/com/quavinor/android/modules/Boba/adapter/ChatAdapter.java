package com.quavinor.android.modules.Boba.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.quavinor.android.R;
import com.quavinor.android.modules.Boba.chat.PublicChatManager;
import com.quavinor.android.modules.Boba.chat.PublicChatMessage;
import com.quavinor.myframework.view.VerticalImageSpan;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Public chat list of the older live screens, fed from PublicChatManager. A "[gift title]" token
 * that browMap knows is drawn as the gift's image; the viewer's own messages are named "我".
 */
public class ChatAdapter extends SimpleAdapter<PublicChatMessage> {

    private static final Pattern TOKEN = Pattern.compile("\\[([^\\[\\]]+)\\]");
    private final LinkedHashMap<String, Integer> browMap;
    private String selfName;

    public ChatAdapter(Context context, LinkedHashMap<String, Integer> browMap) {
        super(context, R.layout.item_chat_q);
        this.browMap = browMap;
    }

    /**
     * Reloads the list from the chat manager. userId is the viewer's id in the room; messages carry
     * names only, so the viewer's own ones are told by selfName.
     */
    public void init(long userId, String selfName) {
        this.selfName = selfName;
        setList(PublicChatManager.getIns().getMsgs());
    }

    @Override
    public ViewHolder<PublicChatMessage> getViewHolder() {
        return new ChatViewHolder();
    }

    private CharSequence withGifts(String text) {
        if (text == null) {
            return "";
        }
        SpannableString span = new SpannableString(text);
        Matcher m = TOKEN.matcher(text);
        while (m.find()) {
            Integer resId = browMap.get(m.group());
            if (resId != null) {
                span.setSpan(new VerticalImageSpan(context, resId), m.start(), m.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    class ChatViewHolder extends ViewHolder<PublicChatMessage> {
        TextView tvUsername;
        TextView tvChatContext;

        @Override
        public void onFindView(View root) {
            tvUsername = (TextView) root.findViewById(R.id.tv_storeName);
            tvChatContext = (TextView) root.findViewById(R.id.tv_chatContext);
        }

        @Override
        public void onBindData(PublicChatMessage data) {
            String name = data.getSendUserName();
            tvUsername.setText((name != null && name.equals(selfName) ? "我" : name) + ":");
            tvChatContext.setText(withGifts(data.getText()));
        }
    }
}
