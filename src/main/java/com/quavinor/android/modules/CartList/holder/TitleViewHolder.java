/*
 * Shows a plain string as a section title: onFindView binds the text view from the row's root, and
 * onBindData, which must follow it, sets the text.
 */
package com.quavinor.android.modules.CartList.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.myframework.widget.ViewHolder;

public class TitleViewHolder extends ViewHolder<String> {
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Override
    public void onFindView(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void onBindData(String data) {
        tvTitle.setText(data);
    }
}
