/*
 * Settings screen that shows the cache size and app version, opens personal info or login, logs
 * out, clears the cache and checks for updates. The activity is registered on EventBus from
 * onCreate to onDestroy. Through that registration, onEvent shows or hides the exit button after
 * login or logout, and opens PersonInfo when page 19 is posted. updateClick sends a version
 * request whose reply reaches onResponse, which either opens the download dialog or shows a toast.
 */
package com.quavinor.android.modules.Personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.LoginEvent;
import com.quavinor.android.modules.bean.VersionResponse;
import com.quavinor.android.modules.common.LoginActivity;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.modules.event.UserInfoUpdateEvent;
import com.quavinor.android.utils.DataCleanManager;
import com.quavinor.android.utils.DownloadUtils;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.myframework.data.ResponseListener;
import com.quavinor.myframework.utils.SystemUtil;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialogAlert;

import de.greenrobot.event.EventBus;

/**
 * 设置
 */
public class Setting extends TitleBarActivity implements ResponseListener<BaseResponse> {

    @Bind(R.id.ll_info)
    LinearLayout llInfo;
    @Bind(R.id.ll_about)
    LinearLayout llAbout;
    @Bind(R.id.ll_update)
    LinearLayout llUpdate;
    @Bind(R.id.tv_exit)
    TextView tvExit;
    @Bind(R.id.updateText)
    TextView updateText;
    @Bind(R.id.tv_cacheSize)
    TextView tvCacheSize;
    /**
     * Request code for the login screen started right after logout.
     */
    private static final int EXIT_REQUEST = 1003;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(Object object) {
        // Integer events are page codes, and only 19 opens a screen; every other value is ignored.
        if (object instanceof Integer) {
            int page = (int) object;
            switch (page) {
                // 19 is the code infoClick passes to LoginActivity, so logging in from this screen
                // goes on to PersonInfo.
                case 19:
                    startActivity(new Intent(this, PersonInfo.class));
                    break;
                default:
                    break;
            }
        } else if (object instanceof LoginEvent) {
            // The exit button appears once a login exists. The null check covers events that
            // arrive while the fields are not bound.
            if (BaseApplication.getInstance().getLoginResponse() != null) {
                if (tvExit != null)
                    tvExit.setVisibility(View.VISIBLE);
            }
            // The login screen posts pages other than 1 and 3 as a LoginEvent, 19 included.
            onEvent(((LoginEvent) object).getPage());
        } else if (object instanceof UserInfoUpdateEvent) {
            // Hides the exit button once the login is gone.
            if (BaseApplication.getInstance().getLoginResponse() == null) {
                if (tvExit != null)
                    tvExit.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        if (BaseApplication.getInstance().getLoginResponse() == null) {
            tvExit.setVisibility(View.GONE);
        }
        // Stays null when getCacheSize throws, which leaves the label as the layout defines it.
        String cacheSize = null;
        try {
            cacheSize = DataCleanManager.getCacheSize(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cacheSize != null) {
            // The text is the bare size with MB appended; clearClick parses the same string as a
            // number.
            tvCacheSize.setText(cacheSize + "MB");
        }
        updateText.setText("检查更新( 版本：" + SystemUtil.getVersion() + " )");
    }

    @OnClick(R.id.ll_info)
    public void infoClick(View v) {
        if (BaseApplication.getInstance().getLoginResponse() == null) {
            // The 19 comes back through onEvent after login and opens PersonInfo.
            LoginActivity.start(this, 19);
        } else {
            PersonInfo.start(this);
        }
    }

    @OnClick(R.id.tv_exit)
    public void exitClick(View view) {
        showExitDialog();
    }

    private void showExitDialog() {
        // The left button only dismisses the dialog; the right button logs out.
        final ProgressDialogAlert delDialog = new ProgressDialogAlert(this, "温馨提示", "确定退出当前账号吗?", "取消", "确定");
        delDialog.show();
        delDialog.setClickListener(new ProgressDialogAlert.ClickListenerInterface() {

            @Override
            public void doLeft() {
                delDialog.dismiss();
            }

            @Override
            public void doRight() {
                // Logs out before the login screen starts, so that screen opens with no session.
                BaseApplication.getInstance().logout();
                startActivityForResult(new Intent(Setting.this, LoginActivity.class), EXIT_REQUEST);
                delDialog.dismiss();
            }
        });
    }

    public void clearClick(View view) {
        // The size is read again after cleaning so the label shows what remains.
        DataCleanManager.cleanAppCache(getApplicationContext());
        String cacheSize = null;
        try {
            cacheSize = DataCleanManager.getCacheSize(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cacheSize != null) {
            tvCacheSize.setText(cacheSize + "MB");
            // The success toast shows only when less than 1 remains: 0.5 shows it, while 1.2 only
            // updates the label.
            double size = Double.parseDouble(cacheSize);
            if (size < 1) {
                MyToast.showBottom("缓存清除成功");
            }
        }
    }

    public void aboutClick(View view) {
        Intent intent = new Intent(this, AboutQuavinor.class);
        startActivity(intent);
    }

    public void updateClick(View view) {
        RequestUtils.version(this, getLoadingView());
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        // Becomes true only when the download dialog is shown; otherwise the "already latest"
        // toast appears.
        boolean success = false;
        if (baseResponse != null) {
            if (baseResponse.isSuccess()) {
                // The version request from updateClick is the only request in this class that
                // passes this as its listener.
                VersionResponse response = (VersionResponse) baseResponse;
                VersionResponse.DataEntity entity = response.getData();
                if (entity != null) {
                    if ("y".equals(entity.getIsNeedUpdate())) {
                        success = true;
                        DownloadUtils downloadUtils = new DownloadUtils(this);
                        // The two "y" flags turn into the dialog's content choice and a
                        // mandatory-update boolean.
                        downloadUtils.showMessageDialog(entity.getIntroduction(), "y".equals(entity.getIsMustUpdate()),
                                entity.getAppLink(), entity.getAppFileMd5(), entity.getAppVersion());
                    }
                }
                if (!success) {
                    MyToast.showBottom("已经是最新版本");
                }
            } else {
                MyToast.showBottom(baseResponse.getMsg());
            }
        }
    }

    /**
     * A failed version request produces no message from this class.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
