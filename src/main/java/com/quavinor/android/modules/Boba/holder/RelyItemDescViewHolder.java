/*
 * Shows one reply description string in a TextView, parsed as HTML so that tags become styled
 * text.
 */
package com.quavinor.android.modules.Boba.holder;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.myframework.widget.ViewHolder;

public class RelyItemDescViewHolder extends ViewHolder<String> {
    @Bind(R.id.tv_relyDesc)
    TextView tvRelyDesc;

    @Override
    public void onFindView(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void onBindData(String data) {
        // Html.fromHtml turns tags such as bold into spans, so the text is shown styled rather
        // than as raw markup.
        tvRelyDesc.setText(Html.fromHtml(data));
    }
}
