/*
 * Draws the scan overlay. onSizeChanged fixes a square frame centred in the view, and onDraw dims
 * the area outside it and paints the frame's corners and centre line red. onDraw relies on
 * onSizeChanged having run first; before that the Rect is empty.
 */
package com.quavinor.android.modules.common.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawn over the camera preview: the area outside a centred square frame is dimmed, the frame has
 * red corners and a red line across its middle.
 */
public final class ViewfinderView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private final int corner;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Corner thickness is 4 density-independent pixels in device pixels, e.g. 12 at a density
        // of 3.0.
        corner = (int) (4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The side is three fifths of the shorter side: a 1080 by 1920 view gives 648, placed at
        // left 216 and top 636.
        int side = Math.min(w, h) * 3 / 5;
        frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        paint.setColor(0x60000000);
        // Four rectangles cover everything outside the frame without overlapping, so the
        // translucent dim is never doubled.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setColor(Color.parseColor("#E8382F"));
        // Each corner arm is five thicknesses long, drawn as one horizontal and one vertical bar.
        int len = corner * 5;
        canvas.drawRect(frame.left, frame.top, frame.left + len, frame.top + corner, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + len, paint);
        canvas.drawRect(frame.right - len, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + len, paint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + len, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - len, frame.left + corner, frame.bottom, paint);
        canvas.drawRect(frame.right - len, frame.bottom - corner, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - corner, frame.bottom - len, frame.right, frame.bottom, paint);
        // The line is inset by one thickness from each side and is at least one pixel tall: with
        // corner 12 it is 7 pixels.
        canvas.drawRect(frame.left + corner, frame.centerY(), frame.right - corner, frame.centerY() + corner / 2 + 1, paint);
    }
}
