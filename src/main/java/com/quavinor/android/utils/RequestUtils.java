package com.quavinor.android.utils;

import android.util.Base64;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.bean.AddressDelResponse;
import com.quavinor.android.modules.bean.AddressListResponse;
import com.quavinor.android.modules.bean.AnchorIdentfierRequest;
import com.quavinor.android.modules.bean.AnchorIdentfierResponse;
import com.quavinor.android.modules.bean.AppIsStoreBarResponse;
import com.quavinor.android.modules.bean.ApplyAnchorResponse;
import com.quavinor.android.modules.bean.ApplyInterveneResponse;
import com.quavinor.android.modules.bean.AttentionStatusResponse;
import com.quavinor.android.modules.bean.BalanceResponse;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.BuyZhiboResponse;
import com.quavinor.android.modules.bean.CancelResponse;
import com.quavinor.android.modules.bean.CartDelResponse;
import com.quavinor.android.modules.bean.CartDetailResponse;
import com.quavinor.android.modules.bean.CartListResponse;
import com.quavinor.android.modules.bean.CartNumResponse;
import com.quavinor.android.modules.bean.CartSaveRequest;
import com.quavinor.android.modules.bean.ClearScanHistoryResponse;
import com.quavinor.android.modules.bean.CommentSaveRequest;
import com.quavinor.android.modules.bean.ConfictDetailResponse;
import com.quavinor.android.modules.bean.ConfictMobileResponse;
import com.quavinor.android.modules.bean.ConfictSaveRequest;
import com.quavinor.android.modules.bean.ConfirmCartResponse;
import com.quavinor.android.modules.bean.ConfirmCashResponse;
import com.quavinor.android.modules.bean.ConflictResponse;
import com.quavinor.android.modules.bean.CouponProductResponse;
import com.quavinor.android.modules.bean.CouponStoreResponse;
import com.quavinor.android.modules.bean.DataResponse;
import com.quavinor.android.modules.bean.DeleteResponse;
import com.quavinor.android.modules.bean.FeatureDetailResponse;
import com.quavinor.android.modules.bean.FeatureProductsRequest;
import com.quavinor.android.modules.bean.FeatureProductsResponse;
import com.quavinor.android.modules.bean.FeedbackSaveRequest;
import com.quavinor.android.modules.bean.GetAttenBarsResponse;
import com.quavinor.android.modules.bean.GetBarInfoResponse;
import com.quavinor.android.modules.bean.GetChatsResponse;
import com.quavinor.android.modules.bean.GetLiveAddressResponse;
import com.quavinor.android.modules.bean.GetPostDetailRequest;
import com.quavinor.android.modules.bean.GetPostDetailResponse;
import com.quavinor.android.modules.bean.GetPostListResponse;
import com.quavinor.android.modules.bean.GetReplyDetailResponse;
import com.quavinor.android.modules.bean.GetwebcastinfoResponse;
import com.quavinor.android.modules.bean.ImageUploadResponse;
import com.quavinor.android.modules.bean.JsonPage;
import com.quavinor.android.modules.bean.JsonPageRequest;
import com.quavinor.android.modules.bean.LiveAttenBarRequest;
import com.quavinor.android.modules.bean.LiveAttenBarResponse;
import com.quavinor.android.modules.bean.LiveBroadcastIdRequest;
import com.quavinor.android.modules.bean.LoginResponse;
import com.quavinor.android.modules.bean.LotteryChanceResponse;
import com.quavinor.android.modules.bean.MediaIdRequest;
import com.quavinor.android.modules.bean.MediaShowRequest;
import com.quavinor.android.modules.bean.MediaShowResponse;
import com.quavinor.android.modules.bean.MediaWebcastRequest;
import com.quavinor.android.modules.bean.MediaWebcastResponse;
import com.quavinor.android.modules.bean.OderProductShouhuoResponse;
import com.quavinor.android.modules.bean.OderProductUseResponse;
import com.quavinor.android.modules.bean.OperaStoreRequest;
import com.quavinor.android.modules.bean.OperaStoreResponse;
import com.quavinor.android.modules.bean.OrderCodeResponse;
import com.quavinor.android.modules.bean.OrderDetailResponse;
import com.quavinor.android.modules.bean.OrderListResponse;
import com.quavinor.android.modules.bean.OrderNewResponse;
import com.quavinor.android.modules.bean.OrderProductIdRequest;
import com.quavinor.android.modules.bean.OrderProductIdResponse;
import com.quavinor.android.modules.bean.OrderProductListResponse;
import com.quavinor.android.modules.bean.OrderQueryPayResponse;
import com.quavinor.android.modules.bean.OrderQueryResponse;
import com.quavinor.android.modules.bean.OrderSaveResponse;
import com.quavinor.android.modules.bean.PointHistoryResponse;
import com.quavinor.android.modules.bean.PostageResponse;
import com.quavinor.android.modules.bean.ProductCommentResponse;
import com.quavinor.android.modules.bean.ProductDetailResponse;
import com.quavinor.android.modules.bean.ProductPropertyResponse;
import com.quavinor.android.modules.bean.ProductStoreCodeRequest;
import com.quavinor.android.modules.bean.QimanetNewResponse;
import com.quavinor.android.modules.bean.QimanetPayResponse;
import com.quavinor.android.modules.bean.QimanetResponse;
import com.quavinor.android.modules.bean.QimanetWebcastResponse;
import com.quavinor.android.modules.bean.RebateHadRequest;
import com.quavinor.android.modules.bean.RebateHadResponse;
import com.quavinor.android.modules.bean.RebateMineResponse;
import com.quavinor.android.modules.bean.RebateResponse;
import com.quavinor.android.modules.bean.RebateUserSaveRequest;
import com.quavinor.android.modules.bean.ReceiveProductCouponResponse;
import com.quavinor.android.modules.bean.ReceiveStoreCouponResponse;
import com.quavinor.android.modules.bean.RecommendDetailResponse;
import com.quavinor.android.modules.bean.RecommendsListResponse;
import com.quavinor.android.modules.bean.RegisterResponse;
import com.quavinor.android.modules.bean.ReplySecRequest;
import com.quavinor.android.modules.bean.SaleReturnResponse;
import com.quavinor.android.modules.bean.SendBleDataResponse;
import com.quavinor.android.modules.bean.SendGiftRequest;
import com.quavinor.android.modules.bean.SendGiftResponse;
import com.quavinor.android.modules.bean.StoreAttentionResponse;
import com.quavinor.android.modules.bean.StoreCodeInfoResponse;
import com.quavinor.android.modules.bean.StoreCodeRequest;
import com.quavinor.android.modules.bean.StoreInfoResponse;
import com.quavinor.android.modules.bean.StoreListResponse;
import com.quavinor.android.modules.bean.StoreResponse;
import com.quavinor.android.modules.bean.StoreScanResponse;
import com.quavinor.android.modules.bean.TxsbNoticeResponse;
import com.quavinor.android.modules.bean.TxsbPoticeResponse;
import com.quavinor.android.modules.bean.UpdateNumResponse;
import com.quavinor.android.modules.bean.UserInfoResponse;
import com.quavinor.android.modules.bean.VerifyCodeResponse;
import com.quavinor.android.modules.bean.VersionRequest;
import com.quavinor.android.modules.bean.VersionResponse;
import com.quavinor.android.modules.bean.WebcastIdRequest;
import com.quavinor.android.modules.bean.WechatPayResponse;
import com.quavinor.android.modules.bean.WithdrawListResponse;
import com.quavinor.android.modules.bean.WithdrawResponse;
import com.quavinor.myframework.data.ResponseListener;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.SystemUtil;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every request the app sends to the shop's server, one method each. The server stand-in in
 * stubs/server answers these paths.
 * <p>
 * Paths are relative to the string resource base_url. A GET sends its parameters in the query
 * (from the request bean's fields, or from the listed names); a POST sends them as a form body.
 * The reply text is parsed into the class named in each method. Requests marked "token" carry
 * the login's "Authorization: token_type access_token" header; "token if logged in" ones carry it
 * only when there is a login. The listener receives every reply, failed ones included (its msg
 * and code tell why); a network error goes to the listener's onErrorResponse when it is a
 * ResponseListener, else it is shown to the user as a toast. The listener is also the request's
 * tag, so RequestManager.cancelAll(listener) cancels its requests.
 */
public class RequestUtils {

    private static final String BASE_URL = BaseApplication.getApplication().getString(R.string.base_url);

    /** Web page: the rules of the red packets (coupons). */
    public static final String COUPON_PROTOCOL_URL = BASE_URL + "page/protocol/coupon";
    /** Web page: the user agreement shown at registration. */
    public static final String CUSTOMER_PROTOCOL_URL = BASE_URL + "page/protocol/customer";
    /** Web page: the rules of the rebate coupons. */
    public static final String YOUHUIQUAN_PROTOCOL_URL = BASE_URL + "page/protocol/rebate";
    /** Web page: the shop's own site. */
    public static final String KKS_URL = BASE_URL + "page/site";
    /** Web page of the lucky-draw prizes; opened with the session cookie from cookieToken. */
    public static final String RAFFLE_GETRAFFLEPRODUCTS_URL = BASE_URL + "raffle/products";

    private RequestUtils() {
    }

    // ---------------------------------------------------------------- account

    /** POST user/login {username, password} -> LoginResponse. */
    public static void login(String username, String password, Response.Listener<?> listener, LoadingView loadingView) {
        post("user/login", params("username", username, "password", password), LoginResponse.class, listener, loadingView, false);
    }

    /** POST user/wechatLogin {code} (WeChat's authorisation code) -> LoginResponse. */
    public static void wechatLogin(String code, Response.Listener<?> listener, LoadingView loadingView) {
        post("user/wechatLogin", params("code", code), LoginResponse.class, listener, loadingView, false);
    }

    /** POST user/register {username, password, mobile, verifyCode} -> RegisterResponse (data: the login). */
    public static void register(String username, String password, String mobile, String verifyCode,
                                Response.Listener<?> listener, LoadingView loadingView) {
        post("user/register", params("username", username, "password", password, "mobile", mobile,
                "verifyCode", verifyCode), RegisterResponse.class, listener, loadingView, false);
    }

    /** Image of the question asked before a registration code is sent; POST form {m: mobile}. */
    public static String mobileYzm() {
        return BASE_URL + "user/captcha/register";
    }

    /** Image of the question asked before a password-reset code is sent; POST form {mobile}. */
    public static String mobileYzmForget() {
        return BASE_URL + "user/captcha/forget";
    }

    /** POST user/verifyCode/register {mobile, answer} -> VerifyCodeResponse. */
    public static void sendVerifyCodeReg(String mobile, String answer, Response.Listener<?> listener, LoadingView loadingView) {
        post("user/verifyCode/register", params("mobile", mobile, "answer", answer), VerifyCodeResponse.class,
                listener, loadingView, false);
    }

    /** POST user/verifyCode/forget {mobile, answer} -> VerifyCodeResponse. */
    public static void sendVerifyCodeRegForget(String mobile, String answer, Response.Listener<?> listener, LoadingView loadingView) {
        post("user/verifyCode/forget", params("mobile", mobile, "answer", answer), VerifyCodeResponse.class,
                listener, loadingView, false);
    }

    /** POST user/resetPassword {mobile, verifyCode, password} -> BaseResponse. */
    public static void resetpwd(String mobile, String verifyCode, String password, Response.Listener<?> listener, LoadingView loadingView) {
        post("user/resetPassword", params("mobile", mobile, "verifyCode", verifyCode, "password", password),
                BaseResponse.class, listener, loadingView, false);
    }

    /** GET user/info, token -> UserInfoResponse. */
    public static void userInfo(Response.Listener<?> listener, LoadingView loadingView) {
        get("user/info", null, UserInfoResponse.class, listener, loadingView, true);
    }

    /** POST user/point {type} (3 login, 6 share), token -> BaseResponse: points for an action. */
    public static void userPoint(int type, Response.Listener<?> listener, LoadingView loadingView) {
        post("user/point", params("type", type), BaseResponse.class, listener, loadingView, true);
    }

    /** POST user/updateName {name}, token -> BaseResponse. */
    public static void updateName(String name, Response.Listener<?> listener, LoadingView loadingView) {
        post("user/updateName", params("name", name), BaseResponse.class, listener, loadingView, true);
    }

    /** POST user/updatePassword {oldPassword, newPassword}, token -> BaseResponse. */
    public static void updatePwd(String oldPassword, String newPassword, Response.Listener<?> listener, LoadingView loadingView) {
        post("user/updatePassword", params("oldPassword", oldPassword, "newPassword", newPassword),
                BaseResponse.class, listener, loadingView, true);
    }

    /**
     * GET user/cookie, token -> BaseResponse; the reply's Set-Cookie becomes the application's
     * cookie (the path holds "cookie", see HttpUtil), which the web views send.
     */
    public static void cookieToken(Response.Listener<?> listener, LoadingView loadingView) {
        get("user/cookie", null, BaseResponse.class, listener, loadingView, true);
    }

    /** GET app/version VersionRequest{appVersion, typeApp 1, typeSys 0 (Android)} -> VersionResponse. */
    public static void version(Response.Listener<?> listener, LoadingView loadingView) {
        get("app/version", new VersionRequest(SystemUtil.getVersion(), 1, 0), VersionResponse.class, listener, loadingView, false);
    }

    /** POST feedback/save FeedbackSaveRequest{serverType "android", serverVerson, comment, imageJson}, token -> BaseResponse. */
    public static void feedbackSave(String comment, String imageJson, Response.Listener<?> listener, LoadingView loadingView) {
        post("feedback/save", new FeedbackSaveRequest("android", SystemUtil.getVersion(), comment, imageJson),
                BaseResponse.class, listener, loadingView, true);
    }

    /**
     * POST file/upload {name0, file0, name1, file1, ...} (file names, and file contents in Base64),
     * token -> ImageUploadResponse. A file that can't be read is left out.
     */
    public static void uploadProfileIcon(List<String> paths, Response.Listener<?> listener, LoadingView loadingView) {
        Map<String, Object> params = new LinkedHashMap<>();
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i));
            try {
                params.put("file" + i, Base64.encodeToString(readFile(file), Base64.NO_WRAP));
                params.put("name" + i, file.getName());
            } catch (IOException e) {
                // left out
            }
        }
        post("file/upload", params, ImageUploadResponse.class, listener, loadingView, true);
    }

    // ---------------------------------------------------------------- points, balance, draws

    /** GET point/total, token -> DataResponse (data: the points). */
    public static void pointTotal(Response.Listener<?> listener, LoadingView loadingView) {
        get("point/total", null, DataResponse.class, listener, loadingView, true);
    }

    /** GET point/history {page}, token -> PointHistoryResponse. */
    public static void pointHistory(int page, Response.Listener<?> listener, LoadingView loadingView) {
        get("point/history", params("page", page), PointHistoryResponse.class, listener, loadingView, true);
    }

    /** POST point/recharge {money}, token -> OrderQueryResponse (data: the order to pay). */
    public static void pointPay(int money, Response.Listener<?> listener, LoadingView loadingView) {
        post("point/recharge", params("money", money), OrderQueryResponse.class, listener, loadingView, true);
    }

    /** GET balance/get, token -> BalanceResponse. */
    public static void balance(Response.Listener<?> listener, LoadingView loadingView) {
        get("balance/get", null, BalanceResponse.class, listener, loadingView, true);
    }

    /**
     * POST balance/withdraw {amount, name, email, remark, payType (1-based), aliAccount, bank,
     * bankAccount, isShanghai, isJiaotong}, token -> WithdrawResponse.
     */
    public static void withdraw(String amount, String name, String email, String remark, String payType, String aliAccount,
                                String bank, String bankAccount, String isShanghai, String isJiaotong,
                                Response.Listener<?> listener, LoadingView loadingView) {
        post("balance/withdraw", params("amount", amount, "name", name, "email", email, "remark", remark,
                "payType", payType, "aliAccount", aliAccount, "bank", bank, "bankAccount", bankAccount,
                "isShanghai", isShanghai, "isJiaotong", isJiaotong), WithdrawResponse.class, listener, loadingView, true);
    }

    /** GET balance/withdrawList {page}, token -> WithdrawListResponse. */
    public static void withdrawList(int page, Response.Listener<?> listener, LoadingView loadingView) {
        get("balance/withdrawList", params("page", page), WithdrawListResponse.class, listener, loadingView, true);
    }

    /** GET raffle/prizeFlag, token -> DataResponse (data "y" when a prize waits). */
    public static void wlqPrizeFlag(Response.Listener<?> listener, LoadingView loadingView) {
        get("raffle/prizeFlag", null, DataResponse.class, listener, loadingView, true);
    }

    /** GET raffle/chances, token -> LotteryChanceResponse. */
    public static void lotteryChance(Response.Listener<?> listener, LoadingView loadingView) {
        get("raffle/chances", null, LotteryChanceResponse.class, listener, loadingView, true);
    }

    /** POST raffle/share {storeId}, token -> BaseResponse: a shared store earns a draw. */
    public static void raffleShare(String storeId, Response.Listener<?> listener, LoadingView loadingView) {
        post("raffle/share", params("storeId", storeId), BaseResponse.class, listener, loadingView, true);
    }

    /** POST stat/share {rebateId, storeId, type ("01" rebate, "02" store)}, token -> BaseResponse. */
    public static void statRecevie(String rebateId, String storeId, String type, Response.Listener<?> listener, LoadingView loadingView) {
        post("stat/share", params("rebateId", rebateId, "storeId", storeId, "type", type), BaseResponse.class,
                listener, loadingView, true);
    }

    // ---------------------------------------------------------------- home, stores, media

    /** GET recommend/list {page}, token if logged in -> RecommendsListResponse. */
    public static void recommendsList(int page, Response.Listener<?> listener, LoadingView loadingView) {
        get("recommend/list", params("page", page), RecommendsListResponse.class, listener, loadingView, isLogin());
    }

    /** GET recommend/detail {url} (the recommendation's own url), token if logged in -> RecommendDetailResponse. */
    public static void recommendDetail(String url, Response.Listener<?> listener, LoadingView loadingView) {
        get("recommend/detail", params("url", url), RecommendDetailResponse.class, listener, loadingView, isLogin());
    }

    /** GET recommend/password {password} (a 6-digit code), token if logged in -> RecommendDetailResponse. */
    public static void kouling(String password, Response.Listener<?> listener, LoadingView loadingView) {
        get("recommend/password", params("password", password), RecommendDetailResponse.class, listener, loadingView, isLogin());
    }

    /** GET store/list {page}, token if logged in -> StoreListResponse. */
    public static void storeList(int page, Response.Listener<?> listener, LoadingView loadingView) {
        get("store/list", params("page", page), StoreListResponse.class, listener, loadingView, isLogin());
    }

    /** GET store/open {url, isScanCode} (a store's url, e.g. from a scanned code), token if logged in -> StoreResponse. */
    public static void store(String url, String isScanCode, Response.Listener<?> listener, LoadingView loadingView) {
        get("store/open", params("url", url, "isScanCode", isScanCode), StoreResponse.class, listener, loadingView, isLogin());
    }

    /** GET store/info {storeId, userId, unid}, token if logged in -> StoreResponse. */
    public static void store(String storeId, String userId, String unid, Response.Listener<?> listener, LoadingView loadingView) {
        get("store/info", params("storeId", storeId, "userId", userId, "unid", unid), StoreResponse.class,
                listener, loadingView, isLogin());
    }

    /** POST store/attention OperaStoreRequest{is_cancel "yes"/"no", storeId}, token -> OperaStoreResponse. */
    public static void operaStore(String isCancel, String storeId, Response.Listener<?> listener, LoadingView loadingView) {
        post("store/attention", new OperaStoreRequest(isCancel, storeId), OperaStoreResponse.class, listener, loadingView, true);
    }

    /** POST store/attentionStatus {storeId}, token -> AttentionStatusResponse: follows or unfollows. */
    public static void attentionStatus(String storeId, Response.Listener<?> listener, LoadingView loadingView) {
        post("store/attentionStatus", params("storeId", storeId), AttentionStatusResponse.class, listener, loadingView, true);
    }

    /** GET store/attentionList {page}, token -> StoreAttentionResponse. */
    public static void storeAttention(int page, Response.Listener<?> listener, LoadingView loadingView) {
        get("store/attentionList", params("page", page), StoreAttentionResponse.class, listener, loadingView, true);
    }

    /** GET store/bar StoreCodeRequest{storeCodeId}, token if logged in -> AppIsStoreBarResponse: the store's bar, if any. */
    public static void isStoreBar(String storeCodeId, Response.Listener<?> listener, LoadingView loadingView) {
        get("store/bar", new StoreCodeRequest(storeCodeId), AppIsStoreBarResponse.class, listener, loadingView, isLogin());
    }

    /** GET store/codes {storeId}, token if logged in -> StoreInfoResponse: the places of a store's codes. */
    public static void storeCodes(String storeId, Response.Listener<?> listener, LoadingView loadingView) {
        get("store/codes", params("storeId", storeId), StoreInfoResponse.class, listener, loadingView, isLogin());
    }

    /** GET store/codeProducts {storeCodeId}, token if logged in -> StoreCodeInfoResponse: what one code's place offers. */
    public static void storeCodeProducts(String storeCodeId, Response.Listener<?> listener, LoadingView loadingView) {
        get("store/codeProducts", params("storeCodeId", storeCodeId), StoreCodeInfoResponse.class, listener, loadingView, isLogin());
    }

    /** Web page of a store, for sharing. */
    public static String getShareStoreUrl(String storeId) {
        return BASE_URL + "page/store?storeId=" + storeId;
    }

    /** GET store/featureProducts FeatureProductsRequest{storeCodeId, featureId, f}, token if logged in -> FeatureProductsResponse. */
    public static void featureProducts(String storeCodeId, String featureId, String f, Response.Listener<?> listener, LoadingView loadingView) {
        get("store/featureProducts", new FeatureProductsRequest(storeCodeId, featureId, f), FeatureProductsResponse.class,
                listener, loadingView, isLogin());
    }

    /** GET store/featureDetail {featureId, unid}, token if logged in -> FeatureDetailResponse. */
    public static void featureDetail(String featureId, String unid, Response.Listener<?> listener, LoadingView loadingView) {
        get("store/featureDetail", params("featureId", featureId, "unid", unid), FeatureDetailResponse.class,
                listener, loadingView, isLogin());
    }

    /** POST media/click MediaIdRequest{mediaId, storeId, featureId}, token if logged in -> BaseResponse: counts a play. */
    public static void mediaAddClickNum(String mediaId, String storeId, String featureId, Response.Listener<?> listener, LoadingView loadingView) {
        post("media/click", new MediaIdRequest(mediaId, storeId, featureId), BaseResponse.class, listener, loadingView, isLogin());
    }

    /** GET media/show MediaShowRequest{mediaId, affiliateUserId, fbfMediaId}, token -> MediaShowResponse (pay data of a paid video). */
    public static void mediaShow(String mediaId, String affiliateUserId, String fbfMediaId, Response.Listener<?> listener, LoadingView loadingView) {
        get("media/show", new MediaShowRequest(mediaId, affiliateUserId, fbfMediaId), MediaShowResponse.class,
                listener, loadingView, true);
    }

    /** GET media/webcast MediaWebcastRequest{mediaId, affiliateUserId, roomId}, token -> MediaWebcastResponse. */
    public static void mediaWebcast(String mediaId, String affiliateUserId, String roomId, Response.Listener<?> listener, LoadingView loadingView) {
        get("media/webcast", new MediaWebcastRequest(mediaId, affiliateUserId, roomId), MediaWebcastResponse.class,
                listener, loadingView, true);
    }

    /** POST media/buyLive {movieId, affiliateUserId, unid}, token if logged in -> BuyZhiboResponse. */
    public static void buyZhibo(String movieId, String affiliateUserId, String unid, Response.Listener<?> listener, LoadingView loadingView) {
        post("media/buyLive", params("movieId", movieId, "affiliateUserId", affiliateUserId, "unid", unid),
                BuyZhiboResponse.class, listener, loadingView, isLogin());
    }

    // ---------------------------------------------------------------- coupons and rebates

    /** POST coupon/store/receive {storeId}, token -> ReceiveStoreCouponResponse. */
    public static void receiveStoreCoupon(String storeId, Response.Listener<?> listener, LoadingView loadingView) {
        post("coupon/store/receive", params("storeId", storeId), ReceiveStoreCouponResponse.class, listener, loadingView, true);
    }

    /** POST coupon/store/get {storeCodeId, f}, token -> BaseResponse: takes a store's red packet. */
    public static void storeGet(String storeCodeId, String f, Response.Listener<?> listener, LoadingView loadingView) {
        post("coupon/store/get", params("storeCodeId", storeCodeId, "f", f), BaseResponse.class, listener, loadingView, true);
    }

    /** POST coupon/product/receive {couponId}, token -> ReceiveProductCouponResponse. */
    public static void productGet(String couponId, Response.Listener<?> listener, LoadingView loadingView) {
        post("coupon/product/receive", params("couponId", couponId), ReceiveProductCouponResponse.class,
                listener, loadingView, true);
    }

    /** GET coupon/product/list {page}, token -> CouponProductResponse. */
    public static void couponProduct(int page, Response.Listener<?> listener, LoadingView loadingView) {
        get("coupon/product/list", params("page", page), CouponProductResponse.class, listener, loadingView, true);
    }

    /** GET coupon/store/list {page}, token -> CouponStoreResponse. */
    public static void couponStore(int page, Response.Listener<?> listener, LoadingView loadingView) {
        get("coupon/store/list", params("page", page), CouponStoreResponse.class, listener, loadingView, true);
    }

    /** GET rebate/mine {page, isUsed "y"/"n"}, token -> RebateMineResponse. */
    public static void rebateMine(int page, String isUsed, Response.Listener<?> listener, LoadingView loadingView) {
        get("rebate/mine", params("page", page, "isUsed", isUsed), RebateMineResponse.class, listener, loadingView, true);
    }

    /** GET rebate/product ProductStoreCodeRequest{productId, storeCodeId}, token -> RebateResponse. */
    public static void rebateProduct(String productId, String storeCodeId, Response.Listener<?> listener, LoadingView loadingView) {
        get("rebate/product", new ProductStoreCodeRequest(productId, storeCodeId), RebateResponse.class,
                listener, loadingView, true);
    }

    /** GET rebate/store {storeCodeId, f}, token -> RebateResponse. */
    public static void rebateStore(String storeCodeId, String f, Response.Listener<?> listener, LoadingView loadingView) {
        get("rebate/store", params("storeCodeId", storeCodeId, "f", f), RebateResponse.class, listener, loadingView, true);
    }

    /** POST rebate/receive RebateUserSaveRequest{rebateId, storeCodeId}, token -> DataResponse (data: the url to share). */
    public static void rebateUserSave(String rebateId, String storeCodeId, Response.Listener<?> listener, LoadingView loadingView) {
        post("rebate/receive", new RebateUserSaveRequest(rebateId, storeCodeId), DataResponse.class, listener, loadingView, true);
    }

    /** GET rebate/had RebateHadRequest{productIds, storeCodeIds}, token -> RebateHadResponse: usable rebates for an order. */
    public static void rebateHad(String productIds, String storeCodeIds, Response.Listener<?> listener, LoadingView loadingView) {
        get("rebate/had", new RebateHadRequest(productIds, storeCodeIds), RebateHadResponse.class, listener, loadingView, true);
    }

    // ---------------------------------------------------------------- products and cart

    /** GET product/detail {affiliateProductId, affiliateUserId, storeCodeId, movieId}, token if logged in -> ProductDetailResponse. */
    public static void productDetail(String affiliateProductId, String affiliateUserId, String storeCodeId, String movieId,
                                     Response.Listener<?> listener, LoadingView loadingView) {
        get("product/detail", params("affiliateProductId", affiliateProductId, "affiliateUserId", affiliateUserId,
                "storeCodeId", storeCodeId, "movieId", movieId), ProductDetailResponse.class, listener, loadingView, isLogin());
    }

    /** GET product/open {url} (a product's url), token if logged in -> ProductDetailResponse. */
    public static void productDetail(String url, Response.Listener<?> listener, LoadingView loadingView) {
        get("product/open", params("url", url), ProductDetailResponse.class, listener, loadingView, isLogin());
    }

    /** GET product/stores {productId}, token if logged in -> StoreInfoResponse: the stores where a product can be used. */
    public static void productStores(String productId, Response.Listener<?> listener, LoadingView loadingView) {
        get("product/stores", params("productId", productId), StoreInfoResponse.class, listener, loadingView, isLogin());
    }

    /** GET product/property {productId}, token if logged in -> ProductPropertyResponse (the options to choose). */
    public static void productProperty(String productId, Response.Listener<?> listener, LoadingView loadingView) {
        get("product/property", params("productId", productId), ProductPropertyResponse.class, listener, loadingView, isLogin());
    }

    /** GET product/comments {productId, page}, token if logged in -> ProductCommentResponse. */
    public static void productComment(String productId, int page, Response.Listener<?> listener, LoadingView loadingView) {
        get("product/comments", params("productId", productId, "page", page), ProductCommentResponse.class,
                listener, loadingView, isLogin());
    }

    /** GET cart/list, token -> CartListResponse. */
    public static void cartList(Response.Listener<?> listener, LoadingView loadingView) {
        get("cart/list", null, CartListResponse.class, listener, loadingView, true);
    }

    /** GET cart/num, token -> CartNumResponse (data: the number of cart lines). */
    public static void cartNum(Response.Listener<?> listener, LoadingView loadingView) {
        get("cart/num", null, CartNumResponse.class, listener, loadingView, true);
    }

    /** POST cart/save CartSaveRequest, token -> DataResponse (data: the cart line's id). */
    public static void cartSave(CartSaveRequest request, Response.Listener<?> listener, LoadingView loadingView) {
        post("cart/save", request, DataResponse.class, listener, loadingView, true);
    }

    /** GET cart/detail {cartId}, token -> CartDetailResponse. */
    public static void cartDetail(String cartId, Response.Listener<?> listener, LoadingView loadingView) {
        get("cart/detail", params("cartId", cartId), CartDetailResponse.class, listener, loadingView, true);
    }

    /** POST cart/delete {cartId} (one id or several joined by ","), token -> CartDelResponse. */
    public static void cartDelete(String cartId, Response.Listener<?> listener, LoadingView loadingView) {
        post("cart/delete", params("cartId", cartId), CartDelResponse.class, listener, loadingView, true);
    }

    /** POST cart/updateNum {json: {"unid", "carts": [{"id", "num"}]}}, token -> UpdateNumResponse. */
    public static void updateNum(String json, Response.Listener<?> listener, LoadingView loadingView) {
        post("cart/updateNum", params("json", json), UpdateNumResponse.class, listener, loadingView, true);
    }

    // ---------------------------------------------------------------- orders and payment

    /** POST order/confirmCart {cartIds: a JSON list of SelectCartId}, token -> ConfirmCartResponse. */
    public static void confirmCart(String cartIds, Response.Listener<?> listener, LoadingView loadingView) {
        post("order/confirmCart", params("cartIds", cartIds), ConfirmCartResponse.class, listener, loadingView, true);
    }

    /** POST order/confirmNow CartSaveRequest (buy now), token -> ConfirmCartResponse. */
    public static void confirmNow(CartSaveRequest request, Response.Listener<?> listener, LoadingView loadingView) {
        post("order/confirmNow", request, ConfirmCartResponse.class, listener, loadingView, true);
    }

    /** POST order/cash {json: CashJsonRequest}, token -> ConfirmCashResponse. */
    public static void confirmCash(String json, Response.Listener<?> listener, LoadingView loadingView) {
        post("order/cash", params("json", json), ConfirmCashResponse.class, listener, loadingView, true);
    }

    /** POST order/save {json: ConfirmOrderJsonRequest}, token -> OrderSaveResponse (data: the key for orderQuery). */
    public static void orderSave(String json, Response.Listener<?> listener, LoadingView loadingView) {
        post("order/save", params("json", json), OrderSaveResponse.class, listener, loadingView, true);
    }

    /** POST order/new {json: ConfirmOrderJsonRequest}, token -> OrderNewResponse. */
    public static void orderNew(String json, Response.Listener<?> listener, LoadingView loadingView) {
        post("order/new", params("json", json), OrderNewResponse.class, listener, loadingView, true);
    }

    /** POST order/postage {json: PostageJsonRequest}, token -> PostageResponse. */
    public static void postage(String json, Response.Listener<?> listener, LoadingView loadingView) {
        post("order/postage", params("json", json), PostageResponse.class, listener, loadingView, true);
    }

    /**
     * GET order/query {data} (the data of the reply that started an order operation), token ->
     * OrderQueryResponse; polled until its data says isFinish "y".
     */
    public static void orderQuery(String data, Response.Listener<?> listener, LoadingView loadingView) {
        get("order/query", params("data", data), OrderQueryResponse.class, listener, loadingView, true);
    }

    /** GET order/queryPay {orderNumber}, token -> OrderQueryPayResponse; polled until isPay "y". */
    public static void queryPay(String orderNumber, Response.Listener<?> listener, LoadingView loadingView) {
        get("order/queryPay", params("orderNumber", orderNumber), OrderQueryPayResponse.class, listener, loadingView, true);
    }

    /** GET order/list {page, status}, token -> OrderListResponse. */
    public static void orderList(int page, String status, Response.Listener<?> listener, LoadingView loadingView) {
        get("order/list", params("page", page, "status", status), OrderListResponse.class, listener, loadingView, true);
    }

    /** GET order/detail {orderId}, token -> OrderDetailResponse. */
    public static void orderDetail(String orderId, Response.Listener<?> listener, LoadingView loadingView) {
        get("order/detail", params("orderId", orderId), OrderDetailResponse.class, listener, loadingView, true);
    }

    /** POST order/delete {orderId}, token -> DeleteResponse. */
    public static void orderDelete(String orderId, Response.Listener<?> listener, LoadingView loadingView) {
        post("order/delete", params("orderId", orderId), DeleteResponse.class, listener, loadingView, true);
    }

    /** GET order/code {url} (an order code's url), token -> OrderCodeResponse. */
    public static void orderCode(String url, Response.Listener<?> listener, LoadingView loadingView) {
        get("order/code", params("url", url), OrderCodeResponse.class, listener, loadingView, true);
    }

    /** GET order/product/list {page, status}, token -> OrderProductListResponse. */
    public static void orderProductList(int page, String status, Response.Listener<?> listener, LoadingView loadingView) {
        get("order/product/list", params("page", page, "status", status), OrderProductListResponse.class,
                listener, loadingView, true);
    }

    /** GET order/product/detail OrderProductIdRequest{orderProductId}, token -> OrderProductIdResponse. */
    public static void orderProductDetail(String orderProductId, Response.Listener<?> listener, LoadingView loadingView) {
        get("order/product/detail", new OrderProductIdRequest(orderProductId), OrderProductIdResponse.class,
                listener, loadingView, true);
    }

    /** POST order/product/cancel {orderProductId}, token -> CancelResponse (data: the key for orderQuery). */
    public static void orderProductCancel(String orderProductId, Response.Listener<?> listener, LoadingView loadingView) {
        post("order/product/cancel", params("orderProductId", orderProductId), CancelResponse.class, listener, loadingView, true);
    }

    /** POST order/product/receive {orderProductId} (confirms receipt), token -> OderProductShouhuoResponse (data: the key for orderQuery). */
    public static void orderProductUse(String orderProductId, Response.Listener<?> listener, LoadingView loadingView) {
        post("order/product/receive", params("orderProductId", orderProductId), OderProductShouhuoResponse.class,
                listener, loadingView, true);
    }

    /** POST order/product/use {orderProductId, num} (uses num pieces), token -> OderProductUseResponse. */
    public static void orderProductUse(String orderProductId, int num, Response.Listener<?> listener, LoadingView loadingView) {
        post("order/product/use", params("orderProductId", orderProductId, "num", num), OderProductUseResponse.class,
                listener, loadingView, true);
    }

    /** POST order/product/comment CommentSaveRequest{orderProductId, comment, commentAdded}, token -> BaseResponse. */
    public static void commentSave(String orderProductId, String comment, String commentAdded, Response.Listener<?> listener, LoadingView loadingView) {
        post("order/product/comment", new CommentSaveRequest(orderProductId, comment, commentAdded), BaseResponse.class,
                listener, loadingView, true);
    }

    /** POST pay/alipay/sign {orderId, orderType}, token -> DataResponse (data: the signed Alipay order). */
    public static void alipaySign(String orderId, String orderType, Response.Listener<?> listener, LoadingView loadingView) {
        post("pay/alipay/sign", params("orderId", orderId, "orderType", orderType), DataResponse.class, listener, loadingView, true);
    }

    /** POST pay/alipay/signQimanet {orderId} (a code-media order), token -> DataResponse (data: the signed Alipay order). */
    public static void wehcatAlipaySign(String orderId, Response.Listener<?> listener, LoadingView loadingView) {
        post("pay/alipay/signQimanet", params("orderId", orderId), DataResponse.class, listener, loadingView, true);
    }

    /** POST pay/wechat {orderId, orderType}, token -> WechatPayResponse. */
    public static void wechatPay(String orderId, String orderType, Response.Listener<?> listener, LoadingView loadingView) {
        post("pay/wechat", params("orderId", orderId, "orderType", orderType), WechatPayResponse.class, listener, loadingView, true);
    }

    /** The url Alipay notifies about a paid order of this type. */
    public static String getAliPayUrl(String orderType) {
        return BASE_URL + "pay/alipay/notify/" + orderType;
    }

    /** The url whose text (GET) is the UnionPay transaction number of an order. */
    public static String getYinLianPayUrl(String orderId, String orderType) {
        return BASE_URL + "pay/unionpay/tn?orderId=" + orderId + "&orderType=" + orderType;
    }

    // ---------------------------------------------------------------- after-sale

    /** GET aftersale/mobile {productId}, token -> ConfictMobileResponse (the phones to call). */
    public static void confictMobile(String productId, Response.Listener<?> listener, LoadingView loadingView) {
        get("aftersale/mobile", params("productId", productId), ConfictMobileResponse.class, listener, loadingView, true);
    }

    /** POST aftersale/save ConfictSaveRequest, token -> BaseResponse. */
    public static void confictSave(String orderProductId, String isGetProduct, String isQualityProblem, int type, String mobile,
                                   String comment, String imageJson, Response.Listener<?> listener, LoadingView loadingView) {
        post("aftersale/save", new ConfictSaveRequest(orderProductId, isGetProduct, isQualityProblem, type, mobile, comment, imageJson),
                BaseResponse.class, listener, loadingView, true);
    }

    /** GET aftersale/detail OrderProductIdRequest{orderProductId}, token -> ConfictDetailResponse. */
    public static void confictDetail(String orderProductId, Response.Listener<?> listener, LoadingView loadingView) {
        get("aftersale/detail", new OrderProductIdRequest(orderProductId), ConfictDetailResponse.class, listener, loadingView, true);
    }

    /** POST aftersale/intervene OrderProductIdRequest{orderProductId} (asks the shop to step in), token -> BaseResponse. */
    public static void confictKKS(String orderProductId, Response.Listener<?> listener, LoadingView loadingView) {
        post("aftersale/intervene", new OrderProductIdRequest(orderProductId), BaseResponse.class, listener, loadingView, true);
    }

    /** POST aftersale/send {orderProductId, company, number} (the return's shipping), token -> BaseResponse. */
    public static void confictSend(String orderProductId, String company, String number, Response.Listener<?> listener, LoadingView loadingView) {
        post("aftersale/send", params("orderProductId", orderProductId, "company", company, "number", number),
                BaseResponse.class, listener, loadingView, true);
    }

    /** POST aftersale/sure OrderProductIdRequest{orderProductId} (confirms the exchanged goods arrived), token -> OderProductShouhuoResponse. */
    public static void confictSure(String orderProductId, Response.Listener<?> listener, LoadingView loadingView) {
        post("aftersale/sure", new OrderProductIdRequest(orderProductId), OderProductShouhuoResponse.class, listener, loadingView, true);
    }

    /** GET aftersale/progress {orderId}, token -> ConflictResponse. */
    public static void conflict(String orderId, Response.Listener<?> listener, LoadingView loadingView) {
        get("aftersale/progress", params("orderId", orderId), ConflictResponse.class, listener, loadingView, true);
    }

    /** POST aftersale/applyIntervene {id} (the conflict's id), token -> ApplyInterveneResponse. */
    public static void applyIntervene(String id, Response.Listener<?> listener, LoadingView loadingView) {
        post("aftersale/applyIntervene", params("id", id), ApplyInterveneResponse.class, listener, loadingView, true);
    }

    /** POST aftersale/return {id, company, number} (the conflict's id and the return's shipping), token -> SaleReturnResponse. */
    public static void saleReturn(String id, String company, String number, Response.Listener<?> listener, LoadingView loadingView) {
        post("aftersale/return", params("id", id, "company", company, "number", number), SaleReturnResponse.class,
                listener, loadingView, true);
    }

    // ---------------------------------------------------------------- bars, posts, live

    /** GET bar/attention {page}, token -> GetAttenBarsResponse. */
    public static void getAttenBars(int page, Response.Listener<?> listener, LoadingView loadingView) {
        get("bar/attention", params("page", page), GetAttenBarsResponse.class, listener, loadingView, true);
    }

    /** GET bar/info {barId, storeId, f}, token if logged in -> GetBarInfoResponse. */
    public static void getBarInfo(String barId, String storeId, String f, Response.Listener<?> listener, LoadingView loadingView) {
        get("bar/info", params("barId", barId, "storeId", storeId, "f", f), GetBarInfoResponse.class, listener, loadingView, isLogin());
    }

    /** POST bar/attend LiveAttenBarRequest{operType "02" follow / "01" unfollow, storeId, barId}, token -> LiveAttenBarResponse. */
    public static void liveAttenBar(boolean attend, String storeId, String barId, Response.Listener<?> listener, LoadingView loadingView) {
        post("bar/attend", new LiveAttenBarRequest(attend ? "02" : "01", storeId, barId), LiveAttenBarResponse.class,
                listener, loadingView, true);
    }

    /** GET bar/posts JsonPageRequest{jsonPage: {pageNo, pageSize, params: {barId}}}, token if logged in -> GetPostListResponse. */
    public static void getPostLists(int page, String barId, Response.Listener<?> listener, LoadingView loadingView) {
        JsonPage.ParamsEntity params = new JsonPage.ParamsEntity();
        params.setBarId(barId);
        get("bar/posts", jsonPage(page, params), GetPostListResponse.class, listener, loadingView, isLogin());
    }

    /** GET post/detail GetPostDetailRequest{storeCodeId, id}, token if logged in -> GetPostDetailResponse. */
    public static void getPostDetail(String storeCodeId, String id, Response.Listener<?> listener, LoadingView loadingView) {
        get("post/detail", new GetPostDetailRequest(storeCodeId, id), GetPostDetailResponse.class, listener, loadingView, isLogin());
    }

    /** GET post/replies JsonPageRequest{jsonPage: {pageNo, pageSize, params: {postId}}}, token if logged in -> GetReplyDetailResponse. */
    public static void getReplyDetail(int page, String postId, Response.Listener<?> listener, LoadingView loadingView) {
        JsonPage.ParamsEntity params = new JsonPage.ParamsEntity();
        params.setPostId(postId);
        get("post/replies", jsonPage(page, params), GetReplyDetailResponse.class, listener, loadingView, isLogin());
    }

    /** POST post/send {barId, title, postType, content, contentText, userId, imageJson}, token -> BaseResponse. */
    public static void sendPost(String barId, String title, String postType, String content, String contentText, String userId,
                                String imageJson, Response.Listener<?> listener, LoadingView loadingView) {
        post("post/send", params("barId", barId, "title", title, "postType", postType, "content", content,
                "contentText", contentText, "userId", userId, "imageJson", imageJson), BaseResponse.class, listener, loadingView, true);
    }

    /**
     * POST post/reply {postId, postType, content, contentText, userId, username, imageJson,
     * replyType ("1" chat, "2" gift)}, token -> BaseResponse.
     */
    public static void replyPost(String postId, String postType, String content, String contentText, String userId, String username,
                                 String imageJson, String replyType, Response.Listener<?> listener, LoadingView loadingView) {
        post("post/reply", params("postId", postId, "postType", postType, "content", content, "contentText", contentText,
                "userId", userId, "username", username, "imageJson", imageJson, "replyType", replyType),
                BaseResponse.class, listener, loadingView, true);
    }

    /** POST post/replySec ReplySecRequest{replyPostId, parentId, replyContent, replyUserId}, token -> BaseResponse. */
    public static void replySec(String replyPostId, String parentId, String replyContent, String replyUserId,
                                Response.Listener<?> listener, LoadingView loadingView) {
        post("post/replySec", new ReplySecRequest(replyPostId, parentId, replyContent, replyUserId), BaseResponse.class,
                listener, loadingView, true);
    }

    /** POST live/gift SendGiftRequest{roomId, giftName, giftNum, pointUsedOne, userId (sender), presentUserId (anchor)}, token -> SendGiftResponse. */
    public static void sendGift(String roomId, String giftName, String giftNum, String pointUsedOne, String presentUserId, String userId,
                                Response.Listener<?> listener, LoadingView loadingView) {
        post("live/gift", new SendGiftRequest(roomId, giftName, giftNum, pointUsedOne, userId, presentUserId), SendGiftResponse.class,
                listener, loadingView, true);
    }

    /** GET live/chats WebcastIdRequest{webcastId}, token if logged in -> GetChatsResponse. */
    public static void getChats(String webcastId, Response.Listener<?> listener, LoadingView loadingView) {
        get("live/chats", new WebcastIdRequest(webcastId), GetChatsResponse.class, listener, loadingView, isLogin());
    }

    /** GET live/webcastInfo {roomId}, token -> GetwebcastinfoResponse (the chat login). */
    public static void getwebcastinfo(String roomId, Response.Listener<?> listener, LoadingView loadingView) {
        get("live/webcastInfo", params("roomId", roomId), GetwebcastinfoResponse.class, listener, loadingView, true);
    }

    /** POST live/anchor/apply {postId} (a viewer asks to join the broadcast), token -> ApplyAnchorResponse. */
    public static void applyAnchor(String postId, Response.Listener<?> listener, LoadingView loadingView) {
        post("live/anchor/apply", params("postId", postId), ApplyAnchorResponse.class, listener, loadingView, true);
    }

    /** GET live/anchor/applyList AnchorIdentfierRequest{anchorIdentfier}, token -> AnchorIdentfierResponse. */
    public static void getApplyList(String anchorIdentfier, Response.Listener<?> listener, LoadingView loadingView) {
        get("live/anchor/applyList", new AnchorIdentfierRequest(anchorIdentfier), AnchorIdentfierResponse.class,
                listener, loadingView, true);
    }

    /** POST live/anchor/deal {id, anchorIdentfier, agree "y"/"n"}, token -> BaseResponse. */
    public static void dealApplyMsg(String id, String anchorIdentfier, boolean agree, Response.Listener<?> listener, LoadingView loadingView) {
        post("live/anchor/deal", params("id", id, "anchorIdentfier", anchorIdentfier, "agree", agree ? "y" : "n"),
                BaseResponse.class, listener, loadingView, true);
    }

    /** POST live/anchor/address {identifier, roomId, agree "y"/"n"}, token -> GetLiveAddressResponse (data: the push url). */
    public static void getLiveAddress(String identifier, String roomId, boolean agree, Response.Listener<?> listener, LoadingView loadingView) {
        post("live/anchor/address", params("identifier", identifier, "roomId", roomId, "agree", agree ? "y" : "n"),
                GetLiveAddressResponse.class, listener, loadingView, true);
    }

    /** GET live/attendeeAddress LiveBroadcastIdRequest{liveBroadcastId}, token -> QimanetWebcastResponse. */
    public static void getAttendeeAddr(String liveBroadcastId, Response.Listener<?> listener, LoadingView loadingView) {
        get("live/attendeeAddress", new LiveBroadcastIdRequest(liveBroadcastId), QimanetWebcastResponse.class,
                listener, loadingView, true);
    }

    /** GET live/organizer {url} (the organizer's push url), token -> QimanetWebcastResponse. */
    public static void qimanetWebcast(String url, Response.Listener<?> listener, LoadingView loadingView) {
        get("live/organizer", params("url", url), QimanetWebcastResponse.class, listener, loadingView, true);
    }

    /** POST live/blacklist {postId, identifier}, token -> BaseResponse. */
    public static void addBlacklist(String postId, String identifier, Response.Listener<?> listener, LoadingView loadingView) {
        post("live/blacklist", params("postId", postId, "identifier", identifier), BaseResponse.class, listener, loadingView, true);
    }

    // ---------------------------------------------------------------- code media, identification, scanner

    /** GET qima/detail {url} (a scanned code), token if logged in -> QimanetResponse. */
    public static void qimanet(String url, Response.Listener<?> listener, LoadingView loadingView) {
        get("qima/detail", params("url", url), QimanetResponse.class, listener, loadingView, isLogin());
    }

    /** GET qima/detail {url, themeId, unid}, token if logged in -> QimanetResponse. */
    public static void qimanet(String url, String themeId, String unid, Response.Listener<?> listener, LoadingView loadingView) {
        get("qima/detail", params("url", url, "themeId", themeId, "unid", unid), QimanetResponse.class,
                listener, loadingView, isLogin());
    }

    /** GET qima/new {url} (a scanned code), token if logged in -> QimanetNewResponse. */
    public static void qimanetNew(String url, Response.Listener<?> listener, LoadingView loadingView) {
        get("qima/new", params("url", url), QimanetNewResponse.class, listener, loadingView, isLogin());
    }

    /** POST qima/pay {url, unid} (the media's pay url), token -> QimanetPayResponse. */
    public static void qimanetPay(String url, String unid, Response.Listener<?> listener, LoadingView loadingView) {
        post("qima/pay", params("url", url, "unid", unid), QimanetPayResponse.class, listener, loadingView, true);
    }

    /** Address that code-media paths (which start with "/") are relative to. */
    public static String getQimaUrl() {
        return BASE_URL.substring(0, BASE_URL.length() - 1);
    }

    /** GET identify/notice, token if logged in -> TxsbNoticeResponse (the notices of image identification). */
    public static void txsbNotice(Response.Listener<?> listener, LoadingView loadingView) {
        get("identify/notice", null, TxsbNoticeResponse.class, listener, loadingView, isLogin());
    }

    /** GET identify/form, token if logged in -> TxsbPoticeResponse (the fields of the identification form). */
    public static void txsbPotice(Response.Listener<?> listener, LoadingView loadingView) {
        get("identify/form", null, TxsbPoticeResponse.class, listener, loadingView, isLogin());
    }

    /** POST identify/apply {the form's keys and values}, token -> BaseResponse. */
    public static void brandApply(Map<String, String> form, Response.Listener<?> listener, LoadingView loadingView) {
        post("identify/apply", form, BaseResponse.class, listener, loadingView, true);
    }

    /** POST ble/data {type, cmd, version, data, length} (what the scanner read), token if logged in -> SendBleDataResponse. */
    public static void sendBleData(String type, String cmd, String version, String data, int length,
                                   Response.Listener<?> listener, LoadingView loadingView) {
        post("ble/data", params("type", type, "cmd", cmd, "version", version, "data", data, "length", length),
                SendBleDataResponse.class, listener, loadingView, isLogin());
    }

    // ---------------------------------------------------------------- addresses and scan history

    /** GET address/list, token -> AddressListResponse. */
    public static void addressList(Response.Listener<?> listener, LoadingView loadingView) {
        get("address/list", null, AddressListResponse.class, listener, loadingView, true);
    }

    /**
     * POST address/save {id (empty for a new one), provinceId, cityId, areaId, zipCode, detail,
     * name, mobile, isDefault}, token -> DataResponse (data: the address id).
     */
    public static void addressSave(String id, String provinceId, String cityId, String areaId, String zipCode, String detail,
                                   String name, String mobile, String isDefault, Response.Listener<?> listener, LoadingView loadingView) {
        post("address/save", params("id", id, "provinceId", provinceId, "cityId", cityId, "areaId", areaId,
                "zipCode", zipCode, "detail", detail, "name", name, "mobile", mobile, "isDefault", isDefault),
                DataResponse.class, listener, loadingView, true);
    }

    /** POST address/delete {id}, token -> AddressDelResponse. */
    public static void addressDelete(String id, Response.Listener<?> listener, LoadingView loadingView) {
        post("address/delete", params("id", id), AddressDelResponse.class, listener, loadingView, true);
    }

    /** GET scan/history {page}, token -> StoreScanResponse. */
    public static void storeScan(int page, Response.Listener<?> listener, LoadingView loadingView) {
        get("scan/history", params("page", page), StoreScanResponse.class, listener, loadingView, true);
    }

    /** POST scan/clean, token -> ClearScanHistoryResponse. */
    public static void scanClean(Response.Listener<?> listener, LoadingView loadingView) {
        post("scan/clean", null, ClearScanHistoryResponse.class, listener, loadingView, true);
    }

    // ---------------------------------------------------------------- helpers

    private static final int PAGE_SIZE = 10;

    private static boolean isLogin() {
        return BaseApplication.getInstance().getLoginResponse() != null;
    }

    /** Name/value pairs in order; a null value is left out. */
    private static Map<String, Object> params(Object... namesAndValues) {
        Map<String, Object> params = new LinkedHashMap<>();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            if (namesAndValues[i + 1] != null) {
                params.put((String) namesAndValues[i], namesAndValues[i + 1]);
            }
        }
        return params;
    }

    private static JsonPageRequest jsonPage(int page, JsonPage.ParamsEntity params) {
        JsonPage jsonPage = new JsonPage();
        jsonPage.setPageNo(String.valueOf(page));
        jsonPage.setPageSize(String.valueOf(PAGE_SIZE));
        jsonPage.setParams(params);
        return new JsonPageRequest(JSON.toJSONString(jsonPage));
    }

    /** A Map goes into the query here; HttpUtil turns a bean into the query itself. */
    private static void get(String path, Object params, Class<?> clazz, Response.Listener<?> listener,
                            LoadingView loadingView, boolean isToken) {
        String url = BASE_URL + path;
        if (params instanceof Map) {
            url += HttpUtil.buildGetParam((Map<String, Object>) params, false);
            params = null;
        }
        HttpUtil.get(url, params, clazz, toResponseListener(listener), loadingView, listener, isToken);
    }

    private static void post(String path, Object params, Class<?> clazz, Response.Listener<?> listener,
                             LoadingView loadingView, boolean isToken) {
        HttpUtil.post(BASE_URL + path, params, clazz, toResponseListener(listener), loadingView, listener, isToken);
    }

    /**
     * The listener itself when it also takes errors; else one that hands replies on to it and
     * shows an error as a toast: the msg of the error's reply, such as a refused login's, when it
     * has one, else a network error.
     */
    @SuppressWarnings("unchecked")
    private static ResponseListener<Object> toResponseListener(final Response.Listener<?> listener) {
        if (listener instanceof ResponseListener) {
            return (ResponseListener<Object>) listener;
        }
        return new ResponseListener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (listener != null) {
                    ((Response.Listener<Object>) listener).onResponse(response);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                String msg = null;
                try {
                    msg = JSON.parseObject(new String(error.networkResponse.data, "UTF-8")).getString("msg");
                } catch (Exception e) {
                    // no reply, or one without a msg
                }
                MyToast.showBottom(StringUtil.isNull(msg) ? UIUtiles.getString(R.string.request_error) : msg);
            }
        };
    }

    private static byte[] readFile(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
