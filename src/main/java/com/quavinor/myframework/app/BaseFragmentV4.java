package com.quavinor.myframework.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavinor.myframework.view.LoadingDialog;
import com.quavinor.myframework.view.LoadingView;

import butterknife.ButterKnife;

/**
 * Base fragment: inflates getLayoutRes, binds the @Bind fields to it, then calls afterInject;
 * the fields are unbound again in onDestroyView. It also offers a loading dialog for requests.
 */
public abstract class BaseFragmentV4 extends Fragment {

    /**
     * The view inflated from getLayoutRes.
     */
    protected View root;
    private LoadingDialog loadingDialog;

    protected abstract int getLayoutRes();

    /**
     * Runs once the view is inflated and bound; does nothing unless overridden.
     */
    protected void afterInject(Bundle savedInstanceState) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, root);
        afterInject(savedInstanceState);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The loading dialog of this fragment, shown over its activity.
     */
    public LoadingView getLoadingView() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), true);
        }
        return loadingDialog;
    }
}
