package com.quavinor.android.application;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.quavinor.android.R;
import com.quavinor.android.constants.Constant;
import com.quavinor.android.modules.Address.dao.AddressDao;
import com.quavinor.android.modules.bean.AddressInfo;
import com.quavinor.android.modules.bean.CartListResponse;
import com.quavinor.android.modules.bean.GiftBean;
import com.quavinor.android.modules.bean.LoginResponse;
import com.quavinor.android.modules.bean.StoreScanResponse;
import com.quavinor.android.modules.bean.UserInfoResponse;
import com.quavinor.android.modules.common.LoginActivity;
import com.quavinor.android.modules.common.RefreshTokenListener;
import com.quavinor.android.modules.event.UserInfoUpdateEvent;
import com.quavinor.android.utils.BitmapCache;
import com.quavinor.android.wxapi.WXActionListener;
import com.quavinor.myframework.data.ACache;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.utils.SystemUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The application: sets up the helper library and holds what the screens share. The login and
 * user info replies, the credentials, the login time and the first-launch flag are kept in
 * SharedPreferences (the replies as fastjson text), so a login outlives a restart.
 */
public class BaseApplication extends Application {

    /** When false, image urls are moved to the image CDN before loading. */
    public static boolean DEBUG = false;
    /** Whether https bitmap requests use the bundled certificate. */
    public static boolean isSignedCertificate = false;
    /** The WeChat API that login and payment requests go through. */
    public static IWXAPI api;

    private static final String WX_APP_ID = "wx_quavinor";
    private static final String PREFS = "quavinor";
    private static final String KEY_FIRST_TIME = "isFirstTime";
    private static final String KEY_LOGIN = "loginResponse";
    private static final String KEY_USER_INFO = "userInfo";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_LOGIN_TIME = "loginTime";
    /** Gifts shown on one page of the gift popup. */
    private static final int GIFTS_PER_PAGE = 8;
    /** Points each gift costs, index for index with Constant.GIFT_TITLES. */
    private static final int[] GIFT_POINTS = {1, 2, 5, 10, 20, 50, 100, 200};

    private static BaseApplication instance;

    private SharedPreferences preferences;
    private ACache cache;
    private LoginResponse loginResponse;
    private UserInfoResponse userInfo;
    private String cookie;
    private WXActionListener wxActionListener;
    private List<CartListResponse.DataEntity> cartList;
    private List<StoreScanResponse.DataEntity.ResultsEntity> storeScan;
    private AddressDao dao;
    private ArrayList<AddressInfo> options1Items;
    private ArrayList<ArrayList<AddressInfo>> options2Items;
    private ArrayList<ArrayList<ArrayList<AddressInfo>>> options3Items;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = getSharedPreferences(PREFS, MODE_PRIVATE);
        SystemUtil.init(this);
        cache = ACache.get(this);
        RequestManager.init(this, new BitmapCache(50, 24 * 60 * 60));
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        loginResponse = getUserInfoFromPreference();
        userInfo = readJson(KEY_USER_INFO, UserInfoResponse.class);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static BaseApplication getApplication() {
        return instance;
    }

    public ACache getCache() {
        return cache;
    }

    /** Scheme and host that image urls are moved to: the server of base_url. */
    public String getImageCDN() {
        String base = getString(R.string.base_url);
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    /** True until the welcome pages have been left through their start button. */
    public boolean isFirstTime() {
        return preferences.getBoolean(KEY_FIRST_TIME, true);
    }

    public void saveFirstTime(boolean firstTime) {
        preferences.edit().putBoolean(KEY_FIRST_TIME, firstTime).apply();
    }

    public LoginResponse getLoginResponse() {
        return loginResponse;
    }

    public void setLoginResponse(LoginResponse loginResponse) {
        this.loginResponse = loginResponse;
        writeJson(KEY_LOGIN, loginResponse);
    }

    /** The login reply as saved in the preferences, or null. */
    public LoginResponse getUserInfoFromPreference() {
        return readJson(KEY_LOGIN, LoginResponse.class);
    }

    public UserInfoResponse getUserInfo() {
        return userInfo;
    }

    /** Keeps and saves the user info and tells the screens that show it. */
    public void setUserInfo(UserInfoResponse userInfo) {
        this.userInfo = userInfo;
        writeJson(KEY_USER_INFO, userInfo);
        EventBus.getDefault().post(new UserInfoUpdateEvent());
    }

    /** Records now as the time the current token was issued. */
    public void setLoginTime() {
        preferences.edit().putLong(KEY_LOGIN_TIME, System.currentTimeMillis()).apply();
    }

    public void saveUser(String username, String password) {
        preferences.edit().putString(KEY_USERNAME, username).putString(KEY_PASSWORD, password).apply();
    }

    public String getUsername() {
        return preferences.getString(KEY_USERNAME, null);
    }

    public String getPassword() {
        return preferences.getString(KEY_PASSWORD, null);
    }

    /** Drops the login and the user info; the saved credentials stay to fill the login form. */
    public void logout() {
        loginResponse = null;
        userInfo = null;
        preferences.edit().remove(KEY_LOGIN).remove(KEY_USER_INFO).remove(KEY_LOGIN_TIME).apply();
        EventBus.getDefault().post(new UserInfoUpdateEvent());
    }

    /**
     * Calls listener.onTokenSuccess() while the token is valid. Without a login, or once the
     * token's expires_in seconds have passed since setLoginTime, the user logs in again: the login
     * screen gets page, and the LoginEvent it posts lets the caller resume.
     */
    public void refreshToken(Activity activity, int page, RefreshTokenListener listener) {
        if (loginResponse != null) {
            long expiresAt = preferences.getLong(KEY_LOGIN_TIME, 0) + loginResponse.getExpires_in() * 1000L;
            if (loginResponse.getExpires_in() <= 0 || System.currentTimeMillis() < expiresAt) {
                listener.onTokenSuccess();
                return;
            }
            logout();
        }
        LoginActivity.start(activity, page);
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public WXActionListener getWxActionListener() {
        return wxActionListener;
    }

    public void setWxActionListener(WXActionListener wxActionListener) {
        this.wxActionListener = wxActionListener;
    }

    /**
     * Drops the listener only while it is still the given one; a later screen may have set its own.
     */
    public void clearWxActionListener(WXActionListener wxActionListener) {
        if (this.wxActionListener == wxActionListener) {
            this.wxActionListener = null;
        }
    }

    public void setCartList(List<CartListResponse.DataEntity> cartList) {
        this.cartList = cartList;
    }

    public List<StoreScanResponse.DataEntity.ResultsEntity> getStoreScan() {
        return storeScan;
    }

    public void setStoreScan(List<StoreScanResponse.DataEntity.ResultsEntity> storeScan) {
        this.storeScan = storeScan;
    }

    /** The live gifts in pages of GIFTS_PER_PAGE. */
    public List<ArrayList<GiftBean>> getGiftList() {
        List<ArrayList<GiftBean>> pages = new ArrayList<>();
        for (int i = 0; i < Constant.GIFT_TITLES.length; i++) {
            if (i % GIFTS_PER_PAGE == 0) {
                pages.add(new ArrayList<GiftBean>());
            }
            GiftBean gift = new GiftBean();
            gift.setName(Constant.GIFT_TITLES[i]);
            gift.setResId(Constant.GIFT_IMAGES[i]);
            gift.setPoint(GIFT_POINTS[i]);
            pages.get(pages.size() - 1).add(gift);
        }
        return pages;
    }

    /** The city database of the address picker. */
    public AddressDao getDao() {
        if (dao == null) {
            dao = new AddressDao(this);
        }
        return dao;
    }

    public ArrayList<AddressInfo> getOptions1Items() {
        return options1Items;
    }

    public ArrayList<ArrayList<AddressInfo>> getOptions2Items() {
        return options2Items;
    }

    public ArrayList<ArrayList<ArrayList<AddressInfo>>> getOptions3Items() {
        return options3Items;
    }

    /** Provinces. */
    public void loadOptions1Items() {
        options1Items = getDao().findProvince();
    }

    /** Cities per province. */
    public void loadOptions2Items() {
        options2Items = getDao().findCity();
    }

    /** Areas per city per province. */
    public void loadOptions3Items() {
        options3Items = getDao().findArea();
    }

    private void writeJson(String key, Object value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, JSON.toJSONString(value)).apply();
        }
    }

    private <T> T readJson(String key, Class<T> clazz) {
        String json = preferences.getString(key, null);
        return json == null ? null : JSON.parseObject(json, clazz);
    }
}
