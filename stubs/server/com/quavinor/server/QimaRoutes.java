// Part of the shop server stand-in (test sources): code media pages and their payment, image identification, the Bluetooth scanner's report.
package com.quavinor.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import static com.quavinor.server.ShopServer.Auth.NONE;
import static com.quavinor.server.ShopServer.Auth.OPTIONAL;
import static com.quavinor.server.ShopServer.Auth.TOKEN;
import static com.quavinor.server.ShopServer.*;

/**
 * A printed code names a store video: BASE/qima/MOVIE opens the video page with its store
 * (qima/new), BASE/q/MOVIE the media network's page of it with the store's products (qima/detail,
 * and a browser gets a plain page); a paid video is bought through a "qimanet" pay order. Media
 * paths in these replies are relative to the server ("/video/301.mp4"). The Bluetooth scanner
 * reports a device address; a store whose bleCode it is opens.
 */
final class QimaRoutes {

    private QimaRoutes() {
    }

    static void register() {
        get("qima/detail", OPTIONAL, r -> {
            JSONObject movie = need("movies", idOf(r.need("url")), "视频");
            JSONObject store = StoreRoutes.storeOf(movie);
            JSONArray themes = new JSONArray();
            for (Object item : store.getJSONArray("features")) {
                JSONObject feature = (JSONObject) item;
                if (!feature.getJSONArray("movieIds").isEmpty()) {
                    boolean current = feature.getString("id").equals(r.str("themeId"));
                    if (current) {
                        movie = need("movies", feature.getJSONArray("movieIds").getString(0), "视频");
                    }
                    themes.add(obj("themeId", feature.getString("id"), "themeName", feature.getString("name"), "isCurrent", current));
                }
            }
            if (r.str("themeId") == null) {
                for (Object item : themes) {
                    JSONObject theme = (JSONObject) item;
                    theme.put("isCurrent", featureOf(store, movie.getString("id")).equals(theme.getString("themeId")));
                }
            }
            JSONArray products = new JSONArray();
            for (JSONObject product : where("products", "storeId", store.getString("id"))) {
                JSONObject card = StoreRoutes.productCard(product);
                card.put("affiliateUserId", store.getString("userId"));
                card.put("priceKks", (int) Math.round(product.getDoubleValue("priceKks")));
                card.put("price", (int) Math.round(product.getDoubleValue("price")));
                products.add(card);
            }
            JSONObject data = page(movie, r.user);
            data.put("products", products);
            data.put("themes", themes);
            return ok(data);
        });
        get("qima/new", OPTIONAL, r -> {
            JSONObject movie = need("movies", idOf(r.need("url")), "视频");
            JSONObject store = StoreRoutes.store(StoreRoutes.storeOf(movie), r.user);
            JSONObject storeCode = obj("id", store.getString("id"), "name", store.getString("name"), "address", StoreRoutes.storeOf(movie).getString("address"),
                    "type", store.getString("type"), "status", "1", "openUrl", store.getString("toOpenUrl"), "userId", store.getString("userId"),
                    "description", store.getString("description"), "scanNum", store.getString("scanNum"), "clickNum", store.getString("clickNum"),
                    "featureType", store.getString("featureType"), "attenNum", store.getString("attenNum"), "orderNum", store.getString("orderNum"),
                    "dealAmt", store.getString("dealAmt"), "isDeleted", "n");
            return ok(obj("storeCode", storeCode, "multiDto", StoreRoutes.movie(movie, r.user), "fbfMediaId", movie.getString("id")));
        });
        post("qima/pay", TOKEN, r -> {
            JSONObject movie = need("movies", idOf(r.need("url")), "视频");
            if (!"1".equals(movie.getString("payType")) || StoreRoutes.bought(r.userId(), movie.getString("id"))) {
                throw fail("该视频无需购买");
            }
            JSONObject order = OrderRoutes.payOrder(r.userId(), "qimanet", movie.getDoubleValue("price"), movie.getString("name"));
            order.put("mediaId", movie.getString("id"));
            JSONObject data = page(movie, r.user);
            data.put("order", obj("order_number", order.getString("orderNumber")));
            data.put("themes", new JSONArray());
            return ok(data);
        });
        get("q/*", NONE, r -> {
            JSONObject movie = need("movies", idOf(r.path), "视频");
            return html(movie.getString("name"), "<p>" + movie.getString("descr") + "</p>");
        });
        get("identify/notice", OPTIONAL, r -> {
            JSONArray notices = new JSONArray();
            for (Object notice : db.getJSONObject("identify").getJSONArray("notices")) {
                notices.add(obj("message", notice));
            }
            return ok(notices);
        });
        get("identify/form", OPTIONAL, r -> {
            JSONObject identify = db.getJSONObject("identify");
            return ok(obj("logoUrl", img(identify.getString("logo")), "params", identify.getJSONArray("params")));
        });
        post("identify/apply", TOKEN, r -> {
            JSONObject form = obj();
            for (Object item : db.getJSONObject("identify").getJSONArray("params")) {
                JSONObject param = (JSONObject) item;
                String value = r.str(param.getString("key"));
                if (value == null || "text".equals(param.getString("type")) && value.length() < param.getIntValue("minLength")) {
                    throw fail("请填写" + param.getString("name"));
                }
                form.put(param.getString("key"), value);
            }
            for (Map.Entry<String, String> entry : r.p.entrySet()) {
                form.putIfAbsent(entry.getKey(), entry.getValue());
            }
            insert("identifyApplies", obj("userId", r.userId(), "form", form, "status", "wait", "gmtCreated", now()));
            return ok();
        });
        post("ble/data", OPTIONAL, r -> {
            for (JSONObject store : where("stores", "bleCode", r.need("data").toLowerCase())) {
                return ok(obj("isOpenStore", "y", "openUrl", StoreRoutes.storeUrl(store.getString("id"))));
            }
            return ok(obj("isOpenStore", "n"));
        });
    }

    private static String featureOf(JSONObject store, String movieId) {
        for (Object item : store.getJSONArray("features")) {
            if (((JSONObject) item).getJSONArray("movieIds").contains(movieId)) {
                return ((JSONObject) item).getString("id");
            }
        }
        return "";
    }

    /** What a code page shows of its video and where it is paid. */
    private static JSONObject page(JSONObject movie, JSONObject user) {
        String id = movie.getString("id");
        JSONObject store = StoreRoutes.storeOf(movie);
        boolean free = !"1".equals(movie.getString("payType"));
        JSONObject media = obj("id", id, "media_id", id, "name", movie.getString("name"), "type", movie.getString("type"), "price", movie.getDoubleValue("price"),
                "payType", movie.getString("payType"), "mediaUrl", "/video/" + id + ".mp4", "imageUrl", "/img/m" + id + ".png",
                "copyrightName", store.getString("name"), "copyright_id", store.getString("id"), "desc", movie.getString("descr"),
                "hasBuy", free || user != null && StoreRoutes.bought(user.getString("id"), id), "publish_id", store.getString("userId"), "pRODUCT_CONCESSION", 0);
        return obj("media", media, "currentUrl", BASE + "q/" + id, "host", BASE, "urlLogin", BASE + "page/site", "urlPay", BASE + "q/pay/" + id);
    }
}
