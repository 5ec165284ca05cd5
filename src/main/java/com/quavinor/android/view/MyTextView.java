/*
 * A selectable option TextView with fixed size, gravity, padding and a selector background.
 * setIsSelect stores the flag, sets the view's selected state (which the selector drawable reacts
 * to) and recolours the text: the stored select colour when selected, titleBlack otherwise.
 * realValue is an extra string carried with the view that never affects what is shown.
 */
package com.quavinor.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.quavinor.android.R;
import com.quavinor.android.utils.UIUtiles;

public class MyTextView extends TextView {

    private boolean isSelect = false;
    private String realValue;
    /**
     * Holds a colour resource id, not a colour value; UIUtiles.getColor resolves it on each state
     * change.
     */
    private int mTextSelectColor;

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public MyTextView(Context context) {
        this(context, null);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
        checkViewStatus(isSelect);
    }

    public String getRealValue() {
        return realValue;
    }

    public void setRealValue(String realValue) {
        this.realValue = realValue;
    }

    private void initView() {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        setGravity(Gravity.LEFT);
        // These paddings are raw pixels, not dp.
        setPadding(25, 12, 25, 12);

        // Only stores the colour; the text colour changes when setIsSelect is next called.
        setSelectColor(R.color.white);
        setBackground(R.drawable.selector_btn_bg);
    }

    private void checkViewStatus(boolean isSelect){
        setSelected(isSelect);
        setTextColor(isSelect ? UIUtiles.getColor(mTextSelectColor) : UIUtiles.getColor(R.color.titleBlack));
    }


    /**
     * Takes a drawable resource id, unlike View.setBackground, which takes a Drawable.
     */
    public void setBackground(int res) {
        setBackgroundResource(res);
    }

    public void setSelectColor(int res) {
        mTextSelectColor = res;
    }
}
