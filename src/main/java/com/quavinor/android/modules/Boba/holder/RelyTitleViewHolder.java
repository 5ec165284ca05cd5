/*
 * Shows a single count as text: onFindView binds tvHuitie, and onBindData writes the given Integer
 * into it.
 */
package com.quavinor.android.modules.Boba.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.myframework.widget.ViewHolder;

public class RelyTitleViewHolder extends ViewHolder<Integer> {
    @Bind(R.id.tv_huitie)
    TextView tvHuitie;

    public RelyTitleViewHolder() {
    }

    @Override
    public void onFindView(View root) {
        ButterKnife.bind(this,root);
    }

    @Override
    public void onBindData(Integer data) {
        // Concatenating with an empty string turns a null Integer into the text null instead of
        // throwing.
        tvHuitie.setText(data + "");
    }
}
