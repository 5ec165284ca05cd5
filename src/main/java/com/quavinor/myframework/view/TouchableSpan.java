package com.quavinor.myframework.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable text span without underline, in its own text colour on its own background colour;
 * while the TextView holding it is pressed, the background turns to the pressed colour. The
 * TextView needs a LinkMovementMethod for clicks to arrive.
 */
public abstract class TouchableSpan extends ClickableSpan {

    private final int mTextColor;
    private final int mBackgroundColor;
    private final int mPressedBackgroundColor;

    public TouchableSpan(int textColor, int backgroundColor, int pressedBackgroundColor) {
        mTextColor = textColor;
        mBackgroundColor = backgroundColor;
        mPressedBackgroundColor = pressedBackgroundColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mTextColor);
        ds.setUnderlineText(false);
        boolean pressed = false;
        if (ds.drawableState != null) {
            for (int state : ds.drawableState) {
                if (state == android.R.attr.state_pressed) {
                    pressed = true;
                }
            }
        }
        ds.bgColor = pressed ? mPressedBackgroundColor : mBackgroundColor;
    }
}
