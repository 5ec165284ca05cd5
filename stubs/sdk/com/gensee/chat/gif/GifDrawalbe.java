// Stand-in for the Gensee live room SDK (com.gensee), written for this app.
package com.gensee.chat.gif;

/**
 * Stand-in for the Gensee chat emoticon drawable: only its scale setting is used.
 */
public class GifDrawalbe {

    /** Screen density the emoticons are scaled by. */
    public static float ration = 1f;
}
