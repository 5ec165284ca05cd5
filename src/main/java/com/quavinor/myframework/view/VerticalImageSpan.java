/*
 * Image span that reports a line height centred on the font's middle in getSize and draws the
 * image around that same middle in draw.
 */
package com.quavinor.myframework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Image span centred on the text line instead of standing on the baseline. A line shorter than
 * the image grows to fit it.
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            int centerY = pfm.ascent + fontHeight / 2;
            // The line spans the taller of font and image, centred on the font's middle. With
            // ascent -40, descent 10 and an 80 px image: fontHeight 50, centerY -15, half 40, so
            // the line runs from -55 to 25.
            int half = Math.max(fontHeight, rect.height()) / 2;
            fm.ascent = centerY - half;
            fm.top = fm.ascent;
            fm.descent = centerY + half;
            fm.bottom = fm.descent;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The baseline plus the ascent, plus half the gap between font height and image height.
        // This matches the centre used in getSize; a taller image gives a negative gap and rises
        // above the ascent.
        int transY = y + fm.ascent + (fm.descent - fm.ascent - drawable.getBounds().height()) / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
