package com.quavinor.android.modules.ImageIdentify.holder;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavinor.android.R;
import com.quavinor.android.modules.ImageIdentify.adapter.ImageIdentifyAdapter;
import com.quavinor.android.modules.bean.TxsbPoticeResponse;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.widget.ViewHolder;

/**
 * Holder for a text param row: the param's name and an input limited to its length, whose text is
 * kept as the param's realValue. The adapter is refreshed when the field turns filled or empty,
 * because the closing button row is enabled only when every param is filled.
 */
public class TextHolder extends ViewHolder<TxsbPoticeResponse.DataBean.ParamsBean> {

    TextView tvTitle;
    EditText etContent;
    private final ImageIdentifyAdapter adapter;
    private TxsbPoticeResponse.DataBean.ParamsBean data;

    public TextHolder(ImageIdentifyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFindView(View root) {
        tvTitle = (TextView) root.findViewById(R.id.tv_title);
        etContent = (EditText) root.findViewById(R.id.et_content);
        // One watcher per row; it writes to whichever param the row shows now.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (data == null) {
                    return;
                }
                String old = data.getRealValue();
                String now = StringUtil.getInput(etContent);
                data.setRealValue(now);
                // Rebinding only when the field turns filled or empty keeps the input undisturbed
                // while typing.
                if (StringUtil.isNull(old) != StringUtil.isNull(now)) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onBindData(TxsbPoticeResponse.DataBean.ParamsBean data) {
        // Cleared first, so showing the new param's value does not write it into the old one.
        this.data = null;
        tvTitle.setText(data.getName());
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(data.getLength())});
        String value = data.getRealValue() == null ? "" : data.getRealValue();
        if (!StringUtil.getInput(etContent).equals(value)) {
            etContent.setText(value);
        }
        this.data = data;
    }
}
