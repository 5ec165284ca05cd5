// Part of the shop server stand-in (test sources): the home feed's recommendations and the web pages.
package com.quavinor.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.quavinor.server.ShopServer.Auth.NONE;
import static com.quavinor.server.ShopServer.Auth.OPTIONAL;
import static com.quavinor.server.ShopServer.*;

/**
 * Recommendations (type 0 a web page, 1 a store, 2 a recommendation page with products and a
 * video; each has a six-digit password) and the plain web pages behind the app's addresses.
 */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register() {
        get("recommend/list", OPTIONAL, r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject recommend : rows("recommends")) {
                JSONObject item = recommend(recommend);
                item.remove("movie");
                list.add(item);
            }
            return ok(page(list, r.page()));
        });
        get("recommend/detail", OPTIONAL, r -> ok(recommend(need("recommends", idOf(r.need("url")), "推荐"))));
        get("recommend/password", OPTIONAL, r -> {
            for (JSONObject recommend : where("recommends", "password", r.need("password"))) {
                return ok(recommend(recommend));
            }
            throw new Fail(200444, "口令不存在");
        });
        get("page/*", NONE, r -> {
            String name = r.path.substring("page/".length());
            switch (name) {
                case "protocol/coupon":
                    return html("红包规则", "<p>红包在下单时自动抵扣，每单每个码店限用一个。</p>");
                case "protocol/customer":
                    return html("用户协议", "<p>注册即表示同意本店的服务条款。</p>");
                case "protocol/rebate":
                    return html("佣金券规则", "<p>领取佣金券后分享给好友，好友下单可抵扣。</p>");
                case "site":
                    return html("关于我们", "<p>扫码看店、看视频、直接下单。</p>");
                case "store":
                    JSONObject store = need("stores", r.str("storeId"), "码店");
                    return html(store.getString("name"), "<p>" + store.getString("description") + "</p>");
                case "rebate":
                    JSONObject[] rebate = StoreRoutes.rebate(r.str("rebateId"));
                    return html(rebate[0].getString("name"), "<p>立减 " + money(rebate[0].getDoubleValue("price")) + " 元</p>");
                default:
                    throw new Fail(200444, "页面不存在");
            }
        });
        get("s/*", NONE, r -> {
            JSONObject store = need("stores", idOf(r.path), "码店");
            return html(store.getString("name"), "<p>" + store.getString("description") + "</p>");
        });
        get("p/*", NONE, r -> {
            JSONObject product = need("products", idOf(r.path), "商品");
            return html(product.getString("name"), product.getString("details") + "<p>￥" + money(product.getDoubleValue("priceKks")) + "</p>");
        });
        get("r/*", NONE, r -> {
            JSONObject recommend = need("recommends", idOf(r.path), "推荐");
            return html(recommend.getString("title"), recommend.getString("details"));
        });
        get("c/*", NONE, r -> html("辅助码 " + idOf(r.path), "<p>到店出示此码使用服务。</p>"));
    }

    /** A recommendation: where it leads, its products and its video. */
    private static JSONObject recommend(JSONObject recommend) {
        String id = recommend.getString("id");
        int type = recommend.getIntValue("type");
        JSONArray products = new JSONArray();
        for (Object productId : recommend.getJSONArray("productIds")) {
            products.add(StoreRoutes.productCard(need("products", (String) productId, "商品")));
        }
        JSONObject item = obj("id", recommend.getIntValue("id"), "type", type, "title", recommend.getString("title"), "title2", recommend.getString("title2"),
                "toOpenUrl", type == 1 ? StoreRoutes.storeUrl(recommend.getString("storeId")) : BASE + "r/" + id,
                "thumbnailUrl", img("r" + id), "url", img("r" + id), "details", recommend.getString("details"), "scanNum", recommend.getIntValue("scanNum"),
                "attenNum", recommend.getIntValue("attenNum"), "clickNum", recommend.getIntValue("scanNum"), "password", recommend.getString("password"),
                "gmtCreated", 1714521600000L, "productNum", products.size(), "products", products);
        if (recommend.getString("movieId") != null) {
            JSONObject movie = StoreRoutes.movie(need("movies", recommend.getString("movieId"), "视频"), null);
            movie.put("keywords", recommend.getString("title"));
            movie.put("isDelete", "n");
            item.put("movie", movie);
        }
        return item;
    }
}
