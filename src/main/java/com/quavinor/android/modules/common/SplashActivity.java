package com.quavinor.android.modules.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.VolleyError;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.constants.Constant;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.VersionResponse;
import com.quavinor.android.utils.DownloadUtils;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.myframework.app.BaseFragmentActivity;
import com.quavinor.myframework.data.ResponseListener;
import com.quavinor.myframework.view.MyToast;

/**
 * Shows the launch screen, optionally checks for an app update, and after a fixed delay opens
 * either the welcome pages on first launch or the main screen. On later launches afterInject
 * requests the version first, and the reply, error and cancelled-update paths all end in
 * loadMainUI. First launches skip the check. loadMainUI only posts a delayed message, and the
 * handler does the navigation and finishes this activity, so back can cancel it by removing
 * pending messages.
 */
public class SplashActivity extends BaseFragmentActivity implements
        ResponseListener<BaseResponse> {

    private BaseApplication app;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        app = BaseApplication.getInstance();
        if (!app.isFirstTime()) {
            RequestUtils.version(SplashActivity.this, null);
        } else {
            loadMainUI();
        }
    }

    protected void loadMainUI() {
        // Keeps navigation from being scheduled after back has already finished the activity.
        if (isFinishing()) {
            return;
        }
        if (app.isFirstTime()) {
            handler.sendEmptyMessageDelayed(Constant.MSG_WHAT0, Constant.WELCOME_DELAY);
        } else {
            handler.sendEmptyMessageDelayed(Constant.MSG_WHAT1, Constant.WELCOME_DELAY);
        }
    }

    /**
     * MSG_WHAT0 leads to WelcomeActivity and MSG_WHAT1 to MainActivity. Either way the splash
     * finishes, so it leaves the back stack.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == Constant.MSG_WHAT0){
                //第一次进入该应用，显示欢迎页
                startActivity(new Intent(SplashActivity.this, WelcomeActivity.class));
                finish();
            }else if (msg.what == Constant.MSG_WHAT1){
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }
    };

    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            if (response.isSuccess()) {
                // A successful reply is taken to be the VersionResponse for the request sent in
                // afterInject.
                VersionResponse versionResponse = (VersionResponse) response;
                VersionResponse.DataEntity dataEntity = versionResponse.getData();
                if (dataEntity != null) {
                    final String isNeedUpdate = dataEntity.getIsNeedUpdate();
                    // Only an update flag of y shows the dialog, and isMustUpdate is turned into a
                    // boolean the same way. Any other value, or missing data, goes straight on to
                    // the main UI.
                    if ("y".equals(isNeedUpdate)) {
                        String isMustUpdate = dataEntity.getIsMustUpdate();
                        String introduction = dataEntity.getIntroduction();
                        String appLink = dataEntity.getAppLink();
                        String appFileMd5 = dataEntity.getAppFileMd5();
                        String appVersion = dataEntity.getAppVersion();
                        // Declining the update resumes startup through cancelCallBack. The
                        // download path itself does not call loadMainUI here.
                        DownloadUtils downloadUtils = new DownloadUtils(this) {
                            @Override
                            protected void cancelCallBack() {
                                loadMainUI();
                            }
                        };
                        downloadUtils.showMessageDialog(introduction, "y".equals(isMustUpdate), appLink, appFileMd5, appVersion);
                    }else{
                        //不需要更新
                        loadMainUI();
                    }
                } else {
                    loadMainUI();
                }
            } else {
                // A failed reply shows its message but still continues startup.
                MyToast.showBottom(response.getMsg());
                loadMainUI();
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A network error also continues startup, so a failed version check does not block the
        // app.
        loadMainUI();
    }

    @Override
    public void onBackPressed() {
        // Drops pending navigation messages so that finishing here is not followed by a delayed
        // launch.
        handler.removeCallbacksAndMessages(null);
        finish();
    }
}
