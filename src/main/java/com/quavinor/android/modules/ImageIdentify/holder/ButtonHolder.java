package com.quavinor.android.modules.ImageIdentify.holder;

import android.view.View;
import android.widget.Button;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.TxsbPoticeResponse;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.widget.ViewHolder;

import java.util.List;

/**
 * Holder for the closing submit row. The button is enabled (and shown selected) only when every
 * text param has a value and every checkbox param has a selected option; image params are checked
 * by the screen that uploads them.
 */
public class ButtonHolder extends ViewHolder<List<TxsbPoticeResponse.DataBean.ParamsBean>> {

    Button mBtnCommit;

    @Override
    public void onFindView(View root) {
        mBtnCommit = (Button) root.findViewById(R.id.mBtnCommit);
    }

    @Override
    public void onBindData(List<TxsbPoticeResponse.DataBean.ParamsBean> data) {
        boolean filled = isFilled(data);
        mBtnCommit.setSelected(filled);
        mBtnCommit.setEnabled(filled);
    }

    private boolean isFilled(List<TxsbPoticeResponse.DataBean.ParamsBean> params) {
        for (TxsbPoticeResponse.DataBean.ParamsBean param : params) {
            String type = param.getType();
            if (TxsbPoticeResponse.OptionType.TEXT.getValue().equals(type) && StringUtil.isNull(param.getRealValue())) {
                return false;
            }
            if (TxsbPoticeResponse.OptionType.CHECKBOX.getValue().equals(type)) {
                boolean selected = false;
                List<TxsbPoticeResponse.DataBean.ParamsBean.KeyValue> keyValues = param.getKeyValue();
                if (keyValues != null) {
                    for (TxsbPoticeResponse.DataBean.ParamsBean.KeyValue value : keyValues) {
                        selected |= value.isSelect();
                    }
                }
                if (!selected) {
                    return false;
                }
            }
        }
        return true;
    }
}
