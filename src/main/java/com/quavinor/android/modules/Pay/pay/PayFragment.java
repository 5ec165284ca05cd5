/*
 * Shows a two-option payment choice and reports the chosen index to the host activity. onAttach
 * casts the host to OnPaySelectListener, so a host that does not implement it fails with
 * ClassCastException. afterInject listens on the radio group, then clicks mZhifubao to select it.
 */
package com.quavinor.android.modules.Pay.pay;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.quavinor.android.R;
import com.quavinor.myframework.app.BaseFragmentV4;

public class PayFragment extends BaseFragmentV4 {


    @Bind(R.id.pay_with_zhifubao)
    RadioButton mZhifubao;
    @Bind(R.id.pay_with_union)
    RadioButton mUnion;

    @Bind(R.id.pay_group)
    RadioGroup mPayGroup;

    private OnPaySelectListener listener;


    @Override
    protected int getLayoutRes() {
        return R.layout.layout_pay;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (OnPaySelectListener) activity;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        mPayGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Index 0 is mZhifubao and 1 is mUnion; any other checked id sends nothing.
                switch (checkedId) {
                    case R.id.pay_with_zhifubao:
                        listener.selectGroup(0);
                        break;

                    case R.id.pay_with_union:
                        listener.selectGroup(1);
                        break;
                }
            }
        });
        // If this click changes the checked state, the host receives selectGroup(0) during setup.
        mZhifubao.performClick();
    }


    public interface OnPaySelectListener {
        void selectGroup(int position);
    }
}
