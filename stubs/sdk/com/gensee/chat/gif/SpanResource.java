// Stand-in for the Gensee live room SDK (com.gensee), written for this app.
package com.gensee.chat.gif;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Stand-in for the Gensee chat emoticon registry. The stand-in chat draws no emoticons, so the
 * tables the app registers are not kept.
 */
public class SpanResource {

    public static void initTextTipList(List<String> tips) {
    }

    /** Emoticon codes mapped to drawable resources. */
    public static void initBrowSource(LinkedHashMap<String, Integer> brows) {
    }

    /** Emoticon codes mapped to the image names sent in rich text. */
    public static void initSendRichMap(HashMap<String, String> richMap) {
    }
}
