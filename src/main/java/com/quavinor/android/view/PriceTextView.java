/*
 * Shows a price as two parts: FormatUtils.split breaks the string, and the parts go into two
 * TextViews of a separately inflated item_price layout. That layout is not attached to this view;
 * callers fetch it with getRoot and add it to their own hierarchy. getValue returns the unsplit
 * string exactly as it was given.
 */
package com.quavinor.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.quavinor.android.R;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.android.utils.UIUtiles;

public class PriceTextView extends TextView {

    private View root;

    private TextView price1;
    private TextView price2;

    private String price;

    public PriceTextView(Context context) {
        this(context, null);
    }
    public PriceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    private void initView(){
        // Inflated without a parent, so it appears only where a caller places it.
        root = UIUtiles.inflate(R.layout.item_price);

        price1 = (TextView) root.findViewById(R.id.tv_price1);
        price2 = (TextView) root.findViewById(R.id.tv_price2);
    }

    public void setValue(String price){
        this.price = price;

        String[] splits = FormatUtils.split(price);
        // A null or empty result leaves both texts as they were, although price has already been
        // stored.
        if(splits != null && splits.length > 0) {
            price1.setText(splits[0]);
            price2.setText(splits[1]);
        }
    }

    public CharSequence getValue(){
        return price;
    }

    public View getRoot(){
        return root;
    }
}
