/*
 * Lets the user write text about one order product and submit it through RequestUtils.commentSave,
 * then closes with RESULT_OK when the server accepts it. start launches the screen with the
 * product id and a flag as intent extras. afterInject reads those extras, hides the picture and
 * phone sections, and enables the submit button only while the text field has input. commitClick
 * sends the text, and onResponse either finishes the screen or shows the server's message and
 * stays open.
 */
package com.quavinor.android.modules.Personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.view.MyToast;

public class PublishComment extends TitleBarActivity implements Response.Listener<BaseResponse> {
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.ll_picture)
    LinearLayout llPicture;
    @Bind(R.id.mBtnCommit)
    Button mBtnCommit;
    @Bind(R.id.rl_phone)
    RelativeLayout rlPhone;
    /**
     * Chooses which of commentSave's two text arguments receives the input. It defaults to true
     * when the launching intent carries no isComment extra.
     */
    private boolean isComment;
    private String orderProductId;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_publish_comment;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        llPicture.setVisibility(View.GONE);
        rlPhone.setVisibility(View.GONE);
        Intent intent = getIntent();
        orderProductId = intent.getStringExtra("orderProductId");
        isComment = intent.getBooleanExtra("isComment", true);
        etContent.addTextChangedListener(new TextWatcher() {
            // Set in beforeTextChanged, which runs before afterTextChanged for every edit, so it
            // is never null when afterTextChanged reads it.
            CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Only enables when the text is non-empty and StringUtil.isNull is false. Non-empty
            // text that isNull rejects disables the button.
            @Override
            public void afterTextChanged(Editable s) {
                if (temp.length() > 0) {
                    if (!StringUtil.isNull(etContent)) {
                        setBtnCommit(true);
                    } else {
                        setBtnCommit(false);
                    }
                } else {
                    setBtnCommit(false);
                }
            }
        });
    }

    /**
     * Selected and enabled change together, so the button's selected styling always matches
     * whether it can be pressed.
     */
    private void setBtnCommit(boolean bool) {
        mBtnCommit.setSelected(bool);
        mBtnCommit.setEnabled(bool);
    }

    /**
     * With isComment true the input goes in the second argument and the third is null; with false
     * the input goes in the third and the second is null.
     */
    public void commitClick(View view) {
        if (isComment)
            RequestUtils.commentSave(orderProductId, StringUtil.getInput(etContent), null, this, getLoadingView());
        else
            RequestUtils.commentSave(orderProductId, null, StringUtil.getInput(etContent), this, getLoadingView());
    }

    @Override
    public void onResponse(BaseResponse response) {
        // A null response is ignored. A failed response leaves the user's text in place so it can
        // be sent again.
        if (response != null) {
            if (response.isSuccess()) {
                setResult(RESULT_OK);
                finish();
            } else {
                MyToast.showBottom(response.getMsg());
            }
        }
    }

    /**
     * Uses request code 0. The caller sees RESULT_OK in onActivityResult only after a successful
     * save.
     */
    public static void start(Activity context, String orderProductId, boolean isComment) {
        Intent intent = new Intent(context, PublishComment.class);
        intent.putExtra("orderProductId", orderProductId);
        intent.putExtra("isComment", isComment);
        context.startActivityForResult(intent, 0);
    }
}
