package com.quavinor.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavinor.android.ShopTestCase;
import com.quavinor.android.modules.bean.FeatureProductsResponse;
import com.quavinor.android.modules.bean.UserInfoResponse;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.data.ResponseListener;
import com.quavinor.myframework.exception.NetWorkNotActiveError;
import com.quavinor.myframework.utils.SystemUtil;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.server.ShopServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What every job's requests rest on, sent through the app's RequestUtils to the server stand-in:
 * a failed reply, a network error and the query built from a request bean. (That the login's
 * token goes with later requests is LoginTest's.)
 */
public class RequestTest extends ShopTestCase {

    /** A screen's listener and loading view: keeps what reached it. */
    private static class Screen implements ResponseListener<Object>, LoadingView {
        Object reply;
        VolleyError error;
        final List<String> loading = new ArrayList<>();

        @Override
        public void onResponse(Object reply) {
            this.reply = reply;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            this.error = error;
        }

        @Override
        public void showLoadingView() {
            loading.add("show");
        }

        @Override
        public void hideLoadingView() {
            loading.add("hide");
        }

        @Override
        public void errorLoadingView() {
            loading.add("error");
        }
    }

    /** A refused request is a reply: it reaches onResponse, not successful, with its message. */
    @Test
    public void failedReplyReachesOnResponseWithItsMessage() {
        Screen screen = new Screen();
        // a token request while nobody is logged in
        RequestUtils.userInfo(screen, screen);
        waitFor(() -> screen.reply != null);
        UserInfoResponse info = (UserInfoResponse) screen.reply;
        assertFalse(info.isSuccess());
        assertEquals(200401, info.getCode());
        assertEquals("登录已失效，请重新登录", info.getMsg());
        assertNull(screen.error);
        assertEquals(Arrays.asList("show", "hide"), screen.loading);
    }

    /**
     * A server out of reach reaches onErrorResponse, or a toast when the listener takes no errors;
     * without a network nothing is sent and the error comes at once.
     */
    @Test
    public void networkErrorReachesOnErrorResponse() throws IOException {
        Screen screen = new Screen();
        Response.Listener<Object> repliesOnly = reply -> fail("no reply expected: " + reply);
        ShopServer.stop();
        try {
            RequestUtils.userInfo(screen, screen);
            RequestUtils.userInfo(repliesOnly, null);
            waitFor(() -> screen.error != null && ShadowToast.getLatestToast() != null);
        } finally {
            ShopServer.start();
        }
        assertNull(screen.reply);
        assertEquals(Arrays.asList("show", "error"), screen.loading);
        assertEquals("网络连接失败，请稍后再试", ShadowToast.getTextOfLatestToast());

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        Screen offline = new Screen();
        RequestUtils.userInfo(offline, offline);
        assertTrue(offline.error instanceof NetWorkNotActiveError);
        assertTrue(offline.loading.isEmpty());
    }

    /** A GET's query holds the request bean's fields after the version, a null field left out. */
    @Test
    public void getParametersComeFromTheRequestBean() throws ReflectiveOperationException {
        List<String> sent = new ArrayList<>();
        Field field = RequestManager.class.getDeclaredField("mRequestQueue");
        field.setAccessible(true);
        ((RequestQueue) field.get(null)).addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                sent.add(request.getUrl());
            }
        });
        Screen screen = new Screen();
        RequestUtils.featureProducts("33", "13", null, screen, null);
        waitFor(() -> screen.reply != null);
        assertEquals(Arrays.asList(ShopServer.BASE + "store/featureProducts?version=android_" + SystemUtil.getVersion()
                + "&storeCodeId=33&featureId=13"), sent);
        FeatureProductsResponse products = (FeatureProductsResponse) screen.reply;
        assertTrue(products.isSuccess());
        assertEquals("荔枝季限时特价", products.getData().getBulletContent());
    }
}
