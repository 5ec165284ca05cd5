/*
 * Shows one store. afterInject reads the launch extras and sends a store request. onResponse is
 * the single Volley listener for every request here and dispatches on the response type. A store
 * response sets the title and follow icon, mounts either the list or the detail fragment in
 * fl_container, then requests the bar-entry info; the attention and bar-entry responses update the
 * follow icon and the ivBoba entry. storeData is filled only by the store response, and the follow
 * toggle, map button and ivBoba click all read its id.
 */
package com.quavinor.android.modules.MaDian.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.Boba.activity.BobaActivity;
import com.quavinor.android.modules.MaDian.fragment.MadianDetailFrag;
import com.quavinor.android.modules.MaDian.fragment.MadianListFrag;
import com.quavinor.android.modules.bean.AppIsStoreBarResponse;
import com.quavinor.android.modules.bean.AttentionStatusResponse;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.StoreResponse;
import com.quavinor.android.modules.common.LoginActivity;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.SystemUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.view.MyToast;

import java.util.List;

public class MaDianActivity extends TitleBarActivity implements Response.Listener<BaseResponse> {
    @Bind(R.id.chk_guanzhu)
    ImageView chkGuanzhu;
    @Bind(R.id.ib_qiehuan)
    CheckBox ibQiehuan;
    @Bind(R.id.ib_map)
    CheckBox ibMap;
    @Bind(R.id.iv_boba)
    ImageView ivBoba;
    private FragmentManager manager;
    private FragmentTransaction transaction;
    private StoreResponse.DataEntity storeData;
    private BaseApplication app;
    /**
     * Drives the chk_guanzhu icon through setGuanzhu. It is set from the store data, toggled on
     * click, and flipped back to its previous value when the attention request fails.
     */
    private boolean mIsGuanzhu = false;
    /**
     * When true, the detail fragment is shown even if the store's feature type is "y".
     */
    private boolean mIsOpenDetail;
    /**
     * Kept so onActivityResult can forward a payment result; it stays null when the list fragment
     * was chosen.
     */
    private MadianDetailFrag madianDetailFrag;
    /**
     * Id of the feature the detail fragment should open on; when absent or not found among the
     * store's features, the first feature is used.
     */
    private String mFeatureId;
    private static final int RESULT_SUCCESS = 1;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_media;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        app = BaseApplication.getInstance();
        manager = getSupportFragmentManager();
        Intent intent = getIntent();
        // Extras are read under the keys written by start and startFragment; a missing
        // mIsOpenDetail defaults to false and missing strings come back null.
        if (intent != null) {
            String result = intent.getStringExtra("result");
            String isScanCode = intent.getStringExtra("isScanCode");
            mIsOpenDetail = intent.getBooleanExtra("mIsOpenDetail", false);
            mFeatureId = intent.getStringExtra("mFeatureId");
            RequestUtils.store(result, isScanCode, this, getLoadingView());
        }
    }


    @OnClick(R.id.chk_guanzhu)
    public void guanZhu(View view) {
        // Without a logged-in user the tap only opens the login screen and the follow state is
        // left as is.
        if (app.getLoginResponse() == null) {
            LoginActivity.start(this);
        } else {
            // The state is flipped before the request so the success toast can read the new value;
            // onResponse flips it back if the server reports failure.
            mIsGuanzhu = !mIsGuanzhu;
            RequestUtils.attentionStatus(storeData.getId(), MaDianActivity.this, getLoadingView());
        }
    }

    @OnClick(R.id.ib_map)
    public void ibMap(View view) {
        // The recommended map opens only when SystemUtil.isInterCpu() returns false; otherwise the
        // no_support string is shown.
        if (!SystemUtil.isInterCpu()) {
            MapRecommend.start(this, storeData.getId());
        } else {
            MyToast.showBottom(UIUtiles.getString(R.string.no_support));
        }
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            if (response instanceof StoreResponse) {
                if (response.isSuccess()) {
                    StoreResponse storeResponse = (StoreResponse) response;
                    storeData = storeResponse.getData();
                    if (storeData != null) {
                        // The name is shortened by FormatUtils.replaceEllips with 8 as its limit
                        // before it becomes the title.
                        String title = FormatUtils.replaceEllips(storeData.getName(), 8);
                        setTitle(title);
                        // 是否需要关注
                        mIsGuanzhu = "n".equals(storeData.getNeedAtten());
                        setGuanzhu();
                        // The list fragment is used only when the feature type is "y" and the
                        // caller did not ask for detail; every other case, including a null
                        // feature type, goes to the detail fragment.
                        if ("y".equals(storeData.getFeatureType()) && !mIsOpenDetail) {// 打开列表
                            // Looking the fragment up by tag first keeps a second copy from being
                            // added if one is already attached, for example after the activity is
                            // recreated.
                            MadianListFrag madianListFrag = (MadianListFrag) manager.findFragmentByTag("madianList");
                            if (madianListFrag == null) {
                                madianListFrag = new MadianListFrag();
                                Bundle data = new Bundle();
                                data.putSerializable("storeData", storeData);
                                madianListFrag.setArguments(data);
                                startFragment(madianListFrag, "madianList");
                            }
                        } else {
                            madianDetailFrag = (MadianDetailFrag) manager.findFragmentByTag("madianDetail");
                            if (madianDetailFrag == null) {
                                madianDetailFrag = new MadianDetailFrag();
                                Bundle data = new Bundle();
                                data.putSerializable("storeData", storeData);
                                // 是否有分支点
                                List<StoreResponse.DataEntity.FeaturesEntity> features = storeData.getFeatures();
                                // With no features the bundle gets no mFeatureId or position, and
                                // the detail fragment receives only storeData and f.
                                if (features != null && features.size() > 0) {
                                    if(!StringUtil.isNull(mFeatureId)){
                                        int i;
                                        // Scans for the requested id; with features a, b, c and
                                        // mFeatureId b, the loop stores position 1 and breaks.
                                        for (i = 0; i < features.size(); i++) {
                                            String id = features.get(i).getId();
                                            if(!StringUtil.isNull(mFeatureId) && mFeatureId.equals(id)){
                                                data.putSerializable("mFeatureId", id);
                                                data.putInt("position", i);
                                                break;
                                            }
                                        }
                                        // i equals the size only when the loop ran to the end
                                        // without a match: mFeatureId z with three features leaves
                                        // i at 3, so the first feature at position 0 is used.
                                        if(i == features.size()) {
                                            data.putSerializable("mFeatureId", features.get(0).getId());
                                            data.putInt("position", 0);
                                        }
                                    }else{
                                        data.putSerializable("mFeatureId", features.get(0).getId());
                                        data.putInt("position", 0);
                                    }
                                }
                                data.putString("f", "02");
                                madianDetailFrag.setArguments(data);
                                startFragment(madianDetailFrag, "madianDetail");
                            }

                        }
                        // 不管有没有登录，都要判断吧台信息
                        RequestUtils.isStoreBar(storeData.getId(), this, null);
                    }
                } else {
                    // A failed store request leaves nothing to show, so the message is displayed
                    // and the activity closes.
                    MyToast.showBottom(response.getMsg());
                    finish();
                }
            } else if (response instanceof AttentionStatusResponse) {
                if (response.isSuccess()) {
                    // mIsGuanzhu already holds the value toggled in guanZhu, so it picks which
                    // success toast to show.
                    if (mIsGuanzhu) {
                        MyToast.showBottom("关注成功");
                    } else {
                        MyToast.showBottom("取消成功");
                    }
                } else {
                    // On failure the optimistic flip is undone, and the icon refresh below then
                    // restores the previous image.
                    mIsGuanzhu = !mIsGuanzhu;
                    MyToast.showBottom(response.getMsg());
                }
                setGuanzhu();
            } else if (response instanceof AppIsStoreBarResponse) {
                if (response.isSuccess()) {
                    AppIsStoreBarResponse appIsStoreBarResponse = (AppIsStoreBarResponse) response;
                    AppIsStoreBarResponse.DataEntity data = appIsStoreBarResponse.getData();
                    // The entry appears only when the flag is "y"; any other flag or missing data
                    // hides ivBoba and detaches its listener.
                    if (data != null && "y".equals(data.getFlag())) {
                        // The bar id travels in the view tag and is read back as a string by
                        // onClickListener.
                        ivBoba.setTag(data.getId() + "");
                        ivBoba.setVisibility(View.VISIBLE);
                        ivBoba.setOnClickListener(onClickListener);
                        String entryImagePath = data.getEntryImagePath();
                        if (StringUtil.isNull(entryImagePath)) {
                            ivBoba.setImageResource(R.mipmap.icon_boba);
                        } else {
                            // The remote entry image is loaded at 58 dp square, with icon_boba
                            // passed as the default image.
                            HttpUtil.loadImage(entryImagePath, ivBoba, R.mipmap.icon_boba, UIUtil.Dp2Px(58), UIUtil.Dp2Px(58));
                        }
                    } else {
                        ivBoba.setVisibility(View.GONE);
                        ivBoba.setOnClickListener(null);
                    }
                } else {
                    MyToast.showBottom(response.getMsg());
                }
            }
        }
    }

    /**
     * Attached to ivBoba only after a bar-entry response, which is requested only once storeData
     * is set, so storeData is filled by the time this runs.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_boba: {
                    String bobaId = v.getTag() + "";
                    // Opens the bar screen with the tagged bar id, the store id, the store's user
                    // id and the fixed code "01".
                    BobaActivity.start(MaDianActivity.this, bobaId, storeData.getId(), storeData.getUserId(), "01");
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * mIsGuanzhu true shows icon_guanzqx and false shows icon_guanz. The icon is refreshed only
     * here, so after a tap it changes when the attention response arrives rather than on the tap
     * itself.
     */
    private void setGuanzhu() {
        chkGuanzhu.setImageResource(mIsGuanzhu ? R.mipmap.icon_guanzqx : R.mipmap.icon_guanz);
    }

    /**
     * Replaces whatever fl_container holds and tags the fragment so later lookups by tag find it.
     */
    private void startFragment(Fragment fragment, String flag) {
        transaction = manager.beginTransaction();
        transaction.replace(R.id.fl_container, fragment, flag);
        // commitAllowingStateLoss avoids the exception a normal commit throws if the response
        // lands after the activity's state has been saved.
        transaction.commitAllowingStateLoss();
    }

    public static void start(Context context, String toOpenUrl, String isScanCode) {
        start(context, toOpenUrl, isScanCode, false, null);
    }
    public static void start(Context context, String toOpenUrl, String isScanCode, boolean isOpenDetail, String featuresId) {
        Intent intent = new Intent(context, MaDianActivity.class);
        intent.putExtra("result", toOpenUrl);
        intent.putExtra("isScanCode", isScanCode);
        intent.putExtra("mIsOpenDetail", isOpenDetail);
        intent.putExtra("mFeatureId", featuresId);
        context.startActivity(intent);
    }

    public static void startFragment(Context context, String toOpenUrl, String isScanCode) {
        startFragment(context, toOpenUrl, isScanCode, false, null);
    }

    public static void startFragment(Context context, String toOpenUrl, String isScanCode, boolean isOpenDetail, String featuresId){
        Intent intent = new Intent(context, MaDianActivity.class);
        intent.putExtra("result", toOpenUrl);
        intent.putExtra("isScanCode", isScanCode);
        intent.putExtra("mIsOpenDetail", isOpenDetail);
        intent.putExtra("mFeatureId", featuresId);
        // FLAG_ACTIVITY_NEW_TASK is the only difference from start; Android requires it when the
        // context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code of 1 is acted on, and only when the detail fragment exists; the super
        // call still runs in every case.
        if(resultCode == RESULT_SUCCESS){
            if(madianDetailFrag != null){
                madianDetailFrag.videoPaySuccess();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
