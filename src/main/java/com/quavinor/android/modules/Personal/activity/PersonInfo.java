/*
 * Shows the nickname from the user info cached in BaseApplication and routes taps to the
 * change-name, change-password and address screens. afterInject reads that cached object once and
 * attaches the click listeners. onActivityResult refreshes the nickname from the same object when
 * a child screen reports success.
 */
package com.quavinor.android.modules.Personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.constants.Constant;
import com.quavinor.android.modules.Address.activity.AddressManager;
import com.quavinor.android.modules.bean.UserInfoResponse;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.StringUtil;

public class PersonInfo extends TitleBarActivity {

    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.iv_go)
    ImageView ivGo;
    @Bind(R.id.ll_change_name)
    RelativeLayout llChangeName;
    @Bind(R.id.ll_change_password)
    RelativeLayout llChangePassword;
    @Bind(R.id.rl_storeInfo)
    RelativeLayout rlAddress;
    private UserInfoResponse userInfo;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        setTitle(UIUtiles.getString(R.string.personal_info));
        // With no cached user info, no nickname is shown and no row responds to taps.
        userInfo = BaseApplication.getInstance().getUserInfo();
        if (userInfo != null) {
            UserInfoResponse.DataEntity data = userInfo.getData();
            String nickname = data.getName();
            // Falls back to the username when StringUtil.isNull rejects the display name.
            if(StringUtil.isNull(nickname)){
                nickname=data.getUsername();
            }
            tvNickname.setText(nickname);
            // When the provider matches Constant.Client.WECHAT, the password row is hidden and
            // gets no listener.
            if(Constant.Client.WECHAT.getValue().equals(data.getProvider())){
                llChangePassword.setVisibility(View.GONE);
            }else {
                llChangePassword.setOnClickListener(onClickListener);
            }
            llChangeName.setOnClickListener(onClickListener);
            rlAddress.setOnClickListener(onClickListener);
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_change_name:
                    ChangeName.start(PersonInfo.this);
                    break;
                case R.id.ll_change_password:
                    ChangePassword.start(PersonInfo.this);
                    break;
                case R.id.rl_storeInfo:
                    AddressManager.start(PersonInfo.this);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            tvNickname.setText(userInfo.getData().getName());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Launches with plain startActivity, so this screen returns no result to its caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PersonInfo.class);
        context.startActivity(intent);
    }
}
