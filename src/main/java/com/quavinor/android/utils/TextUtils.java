/*
 * Shows two strings in one TextView, each in its own colour given as an ARGB colour int.
 */
package com.quavinor.android.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class TextUtils {
    /**
     * 给TextView设置富文本颜色
     * @param tv
     * @param textColor1 须是十六进制的Color
     * @param textContent1
     * @param textColor2 须是十六进制的Color
     * @param textContent2
     */
    public static void setDiffColorText(TextView tv, int textColor1, String textContent1, int textColor2, String textContent2) {
        int[] color = {textColor1, textColor2};
        String[] textContents = {textContent1, textContent2};
        StringBuffer sb = new StringBuffer();
        sb.append(textContents[0]);
        sb.append(textContents[1]);
        // The first span covers 0 up to the first string's length and the second the rest: for ab
        // and cde the spans are 0 to 2 and 2 to 5; INCLUSIVE_EXCLUSIVE gives text inserted at a
        // span's start that span's colour.
        int textLength = textContents[0].length();
        SpannableStringBuilder builder = new SpannableStringBuilder(sb.toString());
        // ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        builder.setSpan(new ForegroundColorSpan(color[0]),
                0, textLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color[1]),
                textLength, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(builder);
    }
}
