/*
 * Lets the user edit their display name and send it to the server. afterInject prefills the input
 * from the cached user info, and save checks the input and sends it through RequestUtils with this
 * activity as listener. onResponse then writes the name into the cached user info on success and
 * returns RESULT_OK to the caller.
 */
package com.quavinor.android.modules.Personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.UserInfoResponse;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.view.MyToast;

/**
 * 描述 : 重命名
 */
public class ChangeName extends TitleBarActivity implements Response.Listener<BaseResponse>{

    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.et_useName)
    EditText etUseName;

    private BaseApplication app;
    private UserInfoResponse userInfo;
    /**
     * Holds the prefilled name, then whatever save last read. onResponse writes this value into
     * userInfo, so it matches the name sent unless save runs again before the reply.
     */
    private String nickname;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_change_name;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        setTitle(UIUtiles.getString(R.string.changeUsername));

        app = BaseApplication.getInstance();
        userInfo = app.getUserInfo();

        if (null != userInfo) {
            nickname = userInfo.getData().getName();
            // Falls back to the login username when no display name is set.
            if (StringUtil.isNull(nickname)) {
                nickname = userInfo.getData().getUsername();
            }
            etUseName.setText(nickname);
            // Places the cursor after the last character so the user can append or delete straight
            // away.
            etUseName.setSelection(nickname.length());
        }
    }

    @OnClick(R.id.tv_save)
    public void save(View v) {
        nickname = StringUtil.getInput(etUseName);

        if (StringUtil.isNull(nickname)) {
            MyToast.showBottom("请输入昵称");
            return;
        }

        RequestUtils.updateName(nickname, this, getLoadingView());
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (null == response)
            return;
        if (response.isSuccess()) {
            MyToast.showBottom("昵称保存成功");
            if (null != userInfo) {
                userInfo.getData().setName(nickname);
            }
            // RESULT_OK tells the caller, which opened this screen through start, that the name
            // was changed.
            setResult(RESULT_OK);
            finish();
        } else {
            MyToast.showBottom(response.getMsg());
        }
    }

    public static void start(Activity context) {
        Intent intent = new Intent(context, ChangeName.class);
        // Request code 0 is what the caller's onActivityResult receives together with RESULT_OK
        // after a successful save.
        context.startActivityForResult(intent, 0);
    }
}
