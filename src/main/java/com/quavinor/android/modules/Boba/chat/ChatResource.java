/*
 * Registers chat emoticon data with the gensee SpanResource. initChatResource sets the GIF scale
 * from the screen density, then fills the emoticon map and the rich-send map. Each emoticon key is
 * a gift title wrapped in 【】, paired by index with the image at the same position.
 */
package com.quavinor.android.modules.Boba.chat;

import android.content.Context;
import android.util.DisplayMetrics;

import com.gensee.chat.gif.GifDrawalbe;
import com.gensee.chat.gif.SpanResource;
import com.quavinor.android.constants.Constant;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChatResource {

    public static void initChatResource(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Density scales the GIF frames; for example, it is 2.0 on an xhdpi screen.
        GifDrawalbe.ration = context.getResources().getDisplayMetrics().density;
        // 初始化表情
        initBrowMap();
        initSendRichMap(context);
    }

    private static void initTextTipList(Context context) {
        // Passes the gift titles to SpanResource as text tips, in array order.
        List<String> tips = Arrays.asList(Constant.GIFT_TITLES);
        SpanResource.initTextTipList(tips);
    }

    private static void initBrowMap() {
        // The LinkedHashMap keeps GIFT_TITLES order, so emoticons are registered in the same order
        // as the titles.
        LinkedHashMap<String, Integer> brotherMap = new LinkedHashMap<String, Integer>(18);
        String[] titles = Constant.GIFT_TITLES;
        int[] images = Constant.GIFT_IMAGES;
        // Loops over the titles, so GIFT_IMAGES must be at least as long as GIFT_TITLES or
        // images[i] throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles.length; i++) {
            putBrowValue(brotherMap, "【" + titles[i] + "】", images[i]);
        }
        SpanResource.initBrowSource(brotherMap);
    }

    private static void initSendRichMap(Context c) {
        HashMap<String, String> brotherMap = new HashMap<String, String>(18);
        // Maps a single send token to an image file name.
        brotherMap.put("[666]", "gift01_666.png");
        SpanResource.initSendRichMap(brotherMap);
    }

    private static void putBrowValue(Map<String, Integer> map, String key, int drawble) {
        map.put(key, drawble);
    }

}
