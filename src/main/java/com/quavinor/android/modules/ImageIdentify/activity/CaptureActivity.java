/*
 * Hosts a CaptureFrag in fl_container under the title "拍LOGO" and is launched for a result through
 * start() with a CaptureBean. The bean is copied into the fragment's arguments only when no
 * fragment tagged "Capture" survived recreation. Leaving by either the title-bar back button or
 * the system back key first runs back(). That writes the fragment's saved image list into the
 * launching intent and returns it with RESULT_OK.
 */
package com.quavinor.android.modules.ImageIdentify.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.CaptureBean;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.modules.common.fragments.CaptureFrag;
import com.quavinor.android.modules.common.fragments.TitleBar;

import java.util.ArrayList;

public class CaptureActivity extends TitleBarActivity implements TitleBar.OnBackClickListener {

    private Intent intent;
    private CaptureFrag cartFrag;
    private FragmentManager manager;
    private FragmentTransaction transaction;
    private static final int REQUEST_LOAD_CAMERA = 2000;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_fragment_title;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        setTitle("拍LOGO");
        manager = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the tagged fragment, so
        // reusing it keeps its state and avoids a duplicate.
        cartFrag = (CaptureFrag) manager.findFragmentByTag("Capture");
        boolean restored = cartFrag != null;
        if (cartFrag == null)
            cartFrag = new CaptureFrag();

        intent = getIntent();
        // Arguments go only to a new fragment; calling setArguments on one that is already added
        // throws IllegalStateException.
        if (intent != null && !restored) {
            CaptureBean captureBean = (CaptureBean) intent.getSerializableExtra("captureBean");
            Bundle bundle = new Bundle();
            bundle.putSerializable("captureBean",captureBean);
            cartFrag.setArguments(bundle);
        }
        startFragment(cartFrag, "Capture");
    }

    private void startFragment(Fragment fg, String tag) {
        transaction = manager.beginTransaction();
        transaction.replace(R.id.fl_container, fg, tag);
        // Commits even after state has been saved, so no exception is thrown, but the transaction
        // may be lost if the activity is then recreated.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackClick() {
        // The result must be set before finish so it reaches the caller.
        back();
        finish();
    }

    @Override
    public void onBackPressed() {
        back();
        super.onBackPressed();
    }

    public void back() {
        if (cartFrag != null)
            intent.putExtra("imageList", (ArrayList) cartFrag.getSaveImageList());
        // The result reuses the launch intent, so the caller gets back captureBean as well as
        // imageList.
        setResult(Activity.RESULT_OK, intent);
    }

    /**
     * context must be an Activity, because the cast below fails for any other Context.
     */
    public static void start(Context context,int requestCode,CaptureBean captureBean){
        Intent intent = new Intent(context,CaptureActivity.class);
        intent.putExtra("captureBean",captureBean);
        ((Activity)context).startActivityForResult(intent,requestCode);
    }
}
