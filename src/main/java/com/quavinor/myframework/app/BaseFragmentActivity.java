package com.quavinor.myframework.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.quavinor.myframework.view.LoadingDialog;
import com.quavinor.myframework.view.LoadingView;

import butterknife.ButterKnife;

/**
 * Base screen: sets the layout from getLayoutRes, binds the @Bind fields, then calls afterInject;
 * the fields are unbound again in onDestroy. It also offers a loading dialog for requests.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    /**
     * The root view of the layout from getLayoutRes.
     */
    protected ViewGroup root;
    protected final String TAG = getClass().getSimpleName();
    private LoadingDialog loadingDialog;

    protected abstract int getLayoutRes();

    /**
     * Runs once the layout is set and bound; does nothing unless overridden.
     */
    protected void afterInject(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.addActivity(this);
        setContentView(getLayoutRes());
        root = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        ButterKnife.bind(this);
        afterInject(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        ActivityManager.removeActivity(this);
    }

    /**
     * The screen's loading dialog, which the back key may close.
     */
    public LoadingView getLoadingView() {
        return getLoadingView(true);
    }

    public LoadingView getLoadingView(boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, cancelable);
        }
        loadingDialog.setCancelable(cancelable);
        return loadingDialog;
    }
}
