/*
 * Binds the activity's views to the fields of a TiXianActivity instance and clears those fields
 * again on teardown. bind looks up each id through the Butter Knife finder, casts the view to the
 * field's widget type and stores it on the target. The account-type row also gets a click listener
 * that forwards to typeClick. unbind is meant to follow bind, and it only clears the field
 * references.
 */
package com.quavinor.android.modules.Personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

// Generated code from Butter Knife. Do not modify!
public class TiXianActivity$$ViewBinder<T extends com.quavinor.android.modules.Personal.activity.TiXianActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a layout lacking any of these ids fails with an error
     * naming the field in the description string. Binding stops there instead of leaving that
     * field null. The cast step then checks the view against the declared widget type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
        target.etNum = finder.<EditText>castView(view, R.id.et_num, "field 'etNum'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.<TextView>castView(view, R.id.tv_type, "field 'tvType'");
        // The description names both the field and typeClick because this one view is stored as
        // llType and is also the click source.
        view = finder.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'typeClick'");
        target.llType = finder.<LinearLayout>castView(view, R.id.ll_type, "field 'llType'");
        // DebouncingOnClickListener ignores a click that arrives right after one it has just
        // handled, so a quick double tap calls typeClick once. The tapped view is passed straight
        // through to typeClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.typeClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_ali_number, "field 'etAliNumber'");
        target.etAliNumber = finder.<EditText>castView(view, R.id.et_ali_number, "field 'etAliNumber'");
        view = finder.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay'");
        target.llAlipay = finder.<LinearLayout>castView(view, R.id.ll_alipay, "field 'llAlipay'");
        view = finder.findRequiredView(source, R.id.et_bank, "field 'etBank'");
        target.etBank = finder.<EditText>castView(view, R.id.et_bank, "field 'etBank'");
        view = finder.findRequiredView(source, R.id.ll_bank, "field 'llBank'");
        target.llBank = finder.<LinearLayout>castView(view, R.id.ll_bank, "field 'llBank'");
        view = finder.findRequiredView(source, R.id.et_bank_num, "field 'etBankNum'");
        target.etBankNum = finder.<EditText>castView(view, R.id.et_bank_num, "field 'etBankNum'");
        view = finder.findRequiredView(source, R.id.ll_account, "field 'llAccount'");
        target.llAccount = finder.<LinearLayout>castView(view, R.id.ll_account, "field 'llAccount'");
        view = finder.findRequiredView(source, R.id.chk_is_shanghai, "field 'chkIsShanghai'");
        target.chkIsShanghai = finder.<CheckBox>castView(view, R.id.chk_is_shanghai, "field 'chkIsShanghai'");
        view = finder.findRequiredView(source, R.id.chk_is_jiaotong, "field 'chkIsJiaotong'");
        target.chkIsJiaotong = finder.<CheckBox>castView(view, R.id.chk_is_jiaotong, "field 'chkIsJiaotong'");
        view = finder.findRequiredView(source, R.id.ll_select, "field 'llSelect'");
        target.llSelect = finder.<RelativeLayout>castView(view, R.id.ll_select, "field 'llSelect'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.<EditText>castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
        target.etEmail = finder.<EditText>castView(view, R.id.et_email, "field 'etEmail'");
        view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
        target.etRemark = finder.<EditText>castView(view, R.id.et_remark, "field 'etRemark'");
        view = finder.findRequiredView(source, R.id.mBtnCommit, "field 'mBtnCommit'");
        target.mBtnCommit = finder.<Button>castView(view, R.id.mBtnCommit, "field 'mBtnCommit'");
    }

    /**
     * Nulls each field that bind assigned, in the same order. Only the field references are
     * cleared; the listener set on ll_type is left on that view.
     */
    @Override public void unbind(T target) {
        target.etNum = null;
        target.tvType = null;
        target.llType = null;
        target.etAliNumber = null;
        target.llAlipay = null;
        target.etBank = null;
        target.llBank = null;
        target.etBankNum = null;
        target.llAccount = null;
        target.chkIsShanghai = null;
        target.chkIsJiaotong = null;
        target.llSelect = null;
        target.etName = null;
        target.etEmail = null;
        target.etRemark = null;
        target.mBtnCommit = null;
    }
}
