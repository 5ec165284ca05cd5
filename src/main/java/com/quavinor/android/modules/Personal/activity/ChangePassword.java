/*
 * Lets a signed-in user change their password. save reads the current, new and confirmation inputs
 * and stops at the first failing check with a toast. Only when every check passes does it call
 * RequestUtils.updatePwd, with this activity as the response listener. On a success reply,
 * onResponse stores the new password with the saved username and closes the screen.
 */
package com.quavinor.android.modules.Personal.activity;

import android.content.Context;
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
 * 描述 :修改密码
 */
public class ChangePassword extends TitleBarActivity implements Response.Listener<BaseResponse>{

    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.et_current)
    EditText etCurrent;
    @Bind(R.id.et_new)
    EditText etNew;
    @Bind(R.id.et_sure_new)
    EditText etSureNew;

    private BaseApplication app;
    private UserInfoResponse userInfo;
    /**
     * Filled by save on each tap. onResponse reads newPass later, so it holds the value that was
     * sent unless save runs again before the reply.
     */
    String currentPass,newPass,surePass;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        setTitle(UIUtiles.getString(R.string.changepassword));

        app = BaseApplication.getInstance();
        userInfo = app.getUserInfo();
    }

    @OnClick(R.id.tv_save)
    public void save(View v) {
        currentPass = StringUtil.getInput(etCurrent);
        newPass = StringUtil.getInput(etNew);
        surePass = StringUtil.getInput(etSureNew);

        // Checks run in order and only the first failure is shown. For example, an empty current
        // password with mismatched new passwords shows only the empty-current message.
        if (StringUtil.isNull(currentPass)) {
            MyToast.showBottom("原密码不能为空");
        } else if (StringUtil.isNull(newPass)) {
            MyToast.showBottom("新密码不能为空");
        } else if (StringUtil.isNull(surePass)) {
            MyToast.showBottom("确认密码不能为空");
        } else if (!newPass.equals(surePass)) {
            MyToast.showBottom("两次密码输入不一致");
        } else if (null != userInfo) {
            RequestUtils.updatePwd(currentPass, newPass, this, getLoadingView());
        }
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (null == response)
            return;
        if (response.isSuccess()) {
            MyToast.showBottom("密码修改成功");
            // Keeps the locally saved credentials in step with the password the server just
            // accepted.
            app.saveUser(app.getUsername(), newPass);
            finish();
        } else {
            MyToast.showBottom(response.getMsg());
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangePassword.class);
        context.startActivity(intent);
    }
}
