/*
 * Quantity stepper: it inflates a layout with minus and plus buttons around a count label, and
 * callers place the inflated view from getRoot rather than this View itself. Each click goes
 * through addOrReduceGoodsNum. That method first asks the optional listener for permission, then
 * moves buyNum by one within minNum and maxNum and redraws the label through setBuyNum.
 */
package com.quavinor.android.modules.CartList.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.quavinor.android.R;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.ViewUtils;

public class BuyNumView extends View {
    private Context context;
    private View root;
    private TextView tvEditNum;
    private int buyNum = 0;
    private int minNum = 0;
    /**
     * Zero or less means no upper limit; see addOrReduceGoodsNum.
     */
    private int maxNum = 0;
    private OnBuyNumListener onBuyNumListener;


    public BuyNumView(Context context) {
        this(context,null);
    }

    public BuyNumView(Context context, AttributeSet attrs) {
        this(context,0, 0, 0,attrs, 1);
    }

    public BuyNumView(Context context, int buyNum, int minNum, int maxNum) {
        this(context,buyNum, minNum, maxNum,null, 1);
    }


    /**
     * All constructors end here; the fields must be set before init, which writes buyNum into the
     * label.
     */
    public BuyNumView(Context context, int buyNum, int minNum, int maxNum, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.buyNum = buyNum;
        this.minNum = minNum;
        this.maxNum = maxNum;
        init();
    }

    public BuyNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, 0, 0, 0, attrs, defStyleAttr);
    }

    interface OnBuyNumListener {
        /**
         * Called before every change; returning false cancels the click, and limits such as maxNum
         * can still be adjusted here because they are read only after it returns.
         */
        boolean onChangeNumBefore();
    }

    public void setOnBuyNumListener(OnBuyNumListener onBuyNumListener) {
        this.onBuyNumListener = onBuyNumListener;
    }

    public View getRoot() {
        return root;
    }

    private void init() {
        root = UIUtiles.inflate(R.layout.layout_cartlist_attr_buynum);

        tvEditNum = (TextView) root.findViewById(R.id.tvEditNum);
        tvEditNum.setText(buyNum + "");

        root.findViewById(R.id.ivReduce).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addOrReduceGoodsNum(false);
            }
        });

        root.findViewById(R.id.ivAdd).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addOrReduceGoodsNum(true);
            }
        });
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
        tvEditNum.setText(buyNum + "");
    }

    public int getBuyNum() {
        return buyNum;
    }

    public int getMinNum() {
        return minNum;
    }

    /**
     * New limits do not re-clamp the current buyNum; they only apply to later clicks.
     */
    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void addOrReduceGoodsNum(boolean isPlus) {
        if (onBuyNumListener != null) {
            if (!onBuyNumListener.onChangeNumBefore()) {
                return;
            }
        }

        if (isPlus) {
            if (maxNum > 0) {//控制最多购买数量
                // At or over the cap the count snaps to maxNum and a dialog reports the limit,
                // e.g. buyNum 5 with maxNum 5 stays 5.
                if (buyNum >= maxNum) {
                    buyNum = maxNum;
                    ViewUtils.showMessageDialog(context,"该商品限购"+buyNum+"件");
                } else {
                    buyNum = buyNum + 1;
                }
            } else {
                buyNum = buyNum + 1;
            }
        } else {//点击了减少
            // Decrease never goes under minNum; a count already below minNum is raised to it, e.g.
            // minNum 1 and buyNum 0 gives 1.
            if (buyNum > minNum) {
                buyNum = buyNum - 1;
            } else {
                buyNum = minNum;
            }
        }
        setBuyNum(buyNum);
    }
}
