/*
 * Turns one multi-choice param into a row of tappable chips, one per KeyValue, each chip's
 * selected look taken from that option's select flag. Every bind empties the group and rebuilds
 * the chips from the bean, so a reused row never keeps chips from the param it showed before. A
 * tap changes only the bean and then refreshes the whole adapter, which rebinds this row to redraw
 * the chip and lets the submit row check again whether each checkbox param has a selection.
 */
package com.quavinor.android.modules.ImageIdentify.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quavinor.android.R;
import com.quavinor.android.modules.ImageIdentify.adapter.ImageIdentifyAdapter;
import com.quavinor.android.modules.bean.TxsbPoticeResponse;
import com.quavinor.android.view.MyTextView;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.view.MyViewGroup;
import com.quavinor.myframework.widget.ViewHolder;

import java.util.List;

/**
 * Holder for a checkbox param row: the param's name and one chip per key/value option, several of
 * which may be selected. A tap toggles the option's own select flag and refreshes the adapter, whose
 * closing button depends on it.
 */
public class CheckBoxHolder extends ViewHolder<TxsbPoticeResponse.DataBean.ParamsBean> {

    TextView tvTitle;
    MyViewGroup mvgGroup;
    /**
     * Refreshed after every toggle, because the chip's look and the submit button's state are both
     * derived from the beans on rebind.
     */
    private final ImageIdentifyAdapter adapter;
    /**
     * Used only to create the chip views.
     */
    private final Context context;

    public CheckBoxHolder(ImageIdentifyAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void onFindView(View root) {
        tvTitle = (TextView) root.findViewById(R.id.tv_title);
        mvgGroup = (MyViewGroup) root.findViewById(R.id.mvg_group);
        mvgGroup.setSplitSpacing(false);
        mvgGroup.setHorizontalSpacing(UIUtil.Dp2Px(12));
        mvgGroup.setVerticalSpacing(UIUtil.Dp2Px(12));
    }

    @Override
    public void onBindData(TxsbPoticeResponse.DataBean.ParamsBean data) {
        tvTitle.setText(data.getName());
        // Needed because the holder is reused for other params and rebound on each refresh;
        // without it the chips would pile up, e.g. three options bound twice would show six chips.
        mvgGroup.removeAllViews();
        List<TxsbPoticeResponse.DataBean.ParamsBean.KeyValue> keyValues = data.getKeyValue();
        // A param without options shows its title and no chips.
        if (keyValues == null) {
            return;
        }
        for (final TxsbPoticeResponse.DataBean.ParamsBean.KeyValue value : keyValues) {
            MyTextView tv = new MyTextView(context);
            tv.setBackground(R.drawable.selector_jifen_item);
            tv.setGravity(Gravity.CENTER);
            tv.setSelectColor(R.color.nav_red);
            tv.setPadding(25, 0, 25, 0);
            tv.setText(value.getValue());
            // The chip's state comes from the bean, so a rebind after a tap shows the toggled
            // value.
            tv.setIsSelect(value.isSelect());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips only this option and leaves the others as they are, so several options
                    // can be selected at once.
                    value.setSelect(!value.isSelect());
                    adapter.notifyDataSetChanged();
                }
            });
            mvgGroup.addView(tv);
        }
    }
}
