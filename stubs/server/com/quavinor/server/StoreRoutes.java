// Part of the shop server stand-in (test sources): stores, products, comments, coupons, rebates, follows, store videos.
package com.quavinor.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.quavinor.server.ShopServer.Auth.OPTIONAL;
import static com.quavinor.server.ShopServer.Auth.TOKEN;
import static com.quavinor.server.ShopServer.*;

/**
 * Stores and their products. A store's address is BASE/s/ID and a product's BASE/p/ID; the
 * paths that take a url read the id from its end. Opening a scanned store counts the scan,
 * records it for the user and gives a draw when the store runs one.
 */
final class StoreRoutes {

    private StoreRoutes() {
    }

    static void register() {
        get("store/list", OPTIONAL, r -> {
            List<JSONObject> stores = new ArrayList<>();
            for (JSONObject store : rows("stores")) {
                stores.add(storeCard(store));
            }
            JSONObject page = page(stores, r.page());
            return ok(obj("stores", page.get("results"), "pageResult", obj("pageNo", page.get("pageNo"), "totalPage", page.get("totalPage"))));
        });
        get("store/open", OPTIONAL, r -> {
            JSONObject store = need("stores", idOf(r.need("url")), "码店");
            if ("y".equals(r.str("isScanCode"))) {
                store.put("scanNum", store.getIntValue("scanNum") + 1);
                if (r.user != null) {
                    insert("scans", obj("userId", r.userId(), "storeId", store.getString("id"), "gmtCreated", now()));
                    if (store.get("activity") != null) {
                        PersonalRoutes.addChance(r.userId(), store.getString("id"));
                    }
                }
            }
            return ok(store(store, r.user));
        });
        get("store/info", OPTIONAL, r -> ok(store(need("stores", r.str("storeId"), "码店"), r.user)));
        post("store/attention", TOKEN, r -> {
            JSONObject store = need("stores", r.str("storeId"), "码店");
            // The app sends "yes" when its follow box gets checked and "no" when it is cleared.
            follow(r.userId(), store, "yes".equals(r.str("is_cancel")));
            return ok();
        });
        post("store/attentionStatus", TOKEN, r -> {
            JSONObject store = need("stores", r.str("storeId"), "码店");
            follow(r.userId(), store, followOf(r.userId(), store.getString("id")) == null);
            return ok();
        });
        get("store/attentionList", TOKEN, r -> {
            List<JSONObject> stores = new ArrayList<>();
            for (JSONObject follow : where("storeFollows", "userId", r.userId())) {
                stores.add(storeCard(need("stores", follow.getString("storeId"), "码店")));
            }
            return ok(page(stores, r.page()));
        });
        get("store/bar", OPTIONAL, r -> {
            JSONObject store = need("stores", r.str("storeCodeId"), "码店");
            JSONObject bar = store.getString("barId") == null ? null : byId("bars", store.getString("barId"));
            if (bar == null) {
                return ok(obj("flag", "n"));
            }
            JSONObject data = BobaRoutes.bar(bar, r.user);
            data.put("flag", "y");
            data.put("entryImagePath", img("bar" + bar.getString("id")));
            return ok(data);
        });
        get("store/codes", OPTIONAL, r -> {
            JSONObject store = need("stores", r.str("storeId"), "码店");
            JSONArray results = new JSONArray();
            for (Object place : store.getJSONArray("places")) {
                results.add(place((JSONObject) place));
            }
            return ok(obj("results", results));
        });
        get("store/codeProducts", OPTIONAL, r -> {
            for (JSONObject store : rows("stores")) {
                for (Object item : store.getJSONArray("places")) {
                    JSONObject place = (JSONObject) item;
                    if (place.getString("id").equals(r.str("storeCodeId"))) {
                        JSONArray products = new JSONArray();
                        for (Object productId : place.getJSONArray("productIds")) {
                            JSONObject product = need("products", (String) productId, "商品");
                            products.add(obj("name", product.getString("name"), "storeName", place.getString("name"),
                                    "affiliateProductId", product.getString("id"), "affiliateUserId", store.getString("userId"),
                                    "urlImageSmall", img("p" + product.getString("id")), "price", product.getDoubleValue("price"),
                                    "priceKks", product.getDoubleValue("priceKks")));
                        }
                        return ok(products);
                    }
                }
            }
            throw new Fail(200444, "门店不存在");
        });
        get("product/stores", OPTIONAL, r -> {
            JSONObject product = need("products", r.str("productId"), "商品");
            JSONArray results = new JSONArray();
            for (Object place : storeOf(product).getJSONArray("places")) {
                if (((JSONObject) place).getJSONArray("productIds").contains(product.getString("id"))) {
                    results.add(place((JSONObject) place));
                }
            }
            return ok(obj("results", results));
        });
        get("store/featureProducts", OPTIONAL, r -> {
            JSONObject feature = feature(r.str("featureId"));
            JSONArray products = new JSONArray();
            for (Object id : feature.getJSONArray("productIds")) {
                products.add(productCard(need("products", (String) id, "商品")));
            }
            JSONArray movies = new JSONArray();
            for (Object id : feature.getJSONArray("movieIds")) {
                movies.add(movie(need("movies", (String) id, "视频"), r.user));
            }
            return ok(obj("products", products, "movies", movies, "bulletContent", feature.getString("bulletContent")));
        });
        get("store/featureDetail", OPTIONAL, r -> {
            JSONObject feature = feature(r.str("featureId"));
            JSONArray products = new JSONArray();
            for (Object id : feature.getJSONArray("productIds")) {
                JSONObject product = need("products", (String) id, "商品");
                products.add(obj("name", product.getString("name"), "type", product.getIntValue("type"), "status", 1,
                        "description", product.getString("details"), "product", product.getString("id"), "price", product.getDoubleValue("price"),
                        "sellprice", product.getDoubleValue("priceKks"), "imageThumbnailUrl", img("p" + product.getString("id")),
                        "imageUrl", img("p" + product.getString("id")), "affiliate_product_id", product.getString("id"),
                        "hasCoupon", product.get("coupon") != null, "date_added", "2024-01-01 00:00:00"));
            }
            JSONArray movies = new JSONArray();
            for (Object id : feature.getJSONArray("movieIds")) {
                JSONObject movie = need("movies", (String) id, "视频");
                movies.add(obj("type", movie.getString("type"), "path", DownloadRoutes.videoUrl(movie.getString("id")),
                        "price", (int) movie.getDoubleValue("price"), "pay_type", movie.getString("payType"), "media_name", movie.getString("name"),
                        "descr", movie.getString("descr"), "picturepath", img("m" + movie.getString("id")), "copyrightmulti_id", movie.getString("id"),
                        "user_id", storeOf(movie).getString("userId"), "live_number", 0, "scan_code_num", movie.getIntValue("clickNum")));
            }
            return ok(obj("products", products, "movies", movies));
        });
        post("media/click", OPTIONAL, r -> {
            JSONObject movie = need("movies", r.str("mediaId"), "视频");
            movie.put("clickNum", movie.getIntValue("clickNum") + 1);
            return ok();
        });
        get("media/show", TOKEN, r -> {
            JSONObject movie = need("movies", r.str("mediaId"), "视频");
            if (!"1".equals(movie.getString("payType")) || bought(r.userId(), movie.getString("id"))) {
                return ok(obj());
            }
            return ok(videoOrder(r.userId(), movie));
        });
        post("media/buyLive", OPTIONAL, r -> {
            JSONObject movie = need("movies", r.str("movieId"), "视频");
            if (!"1".equals(movie.getString("payType")) || bought(r.userId(), movie.getString("id"))) {
                return ok(obj("path", DownloadRoutes.videoUrl(movie.getString("id"))));
            }
            if (r.user == null) {
                throw fail("请先购买");
            }
            return ok(videoOrder(r.userId(), movie));
        });
        post("coupon/store/receive", TOKEN, r -> receiveStoreCoupon(r.user, need("stores", r.str("storeId"), "码店")));
        post("coupon/store/get", TOKEN, r -> receiveStoreCoupon(r.user, need("stores", r.str("storeCodeId"), "码店")));
        post("coupon/product/receive", TOKEN, r -> {
            JSONObject product = null;
            for (JSONObject row : rows("products")) {
                if (row.get("coupon") != null && row.getJSONObject("coupon").getString("id").equals(r.str("couponId"))) {
                    product = row;
                }
            }
            if (product == null) {
                throw new Fail(200444, "红包不存在");
            }
            receive(r.user, "product", product.getString("id"), product.getJSONObject("coupon"));
            return ok();
        });
        get("rebate/product", TOKEN, r -> {
            JSONObject product = need("products", r.str("productId"), "商品");
            JSONArray list = new JSONArray();
            if (product.get("rebate") != null) {
                list.add(rebateOffer(r.userId(), product.getJSONObject("rebate"), 4, productUrl(product.getString("id"))));
            }
            return ok(list);
        });
        get("rebate/store", TOKEN, r -> {
            JSONObject store = need("stores", r.str("storeCodeId"), "码店");
            JSONArray list = new JSONArray();
            if (store.get("rebate") != null) {
                list.add(rebateOffer(r.userId(), store.getJSONObject("rebate"), 2, storeUrl(store.getString("id"))));
            }
            for (JSONObject product : where("products", "storeId", store.getString("id"))) {
                if (product.get("rebate") != null) {
                    list.add(rebateOffer(r.userId(), product.getJSONObject("rebate"), 4, productUrl(product.getString("id"))));
                }
            }
            return ok(list);
        });
        post("rebate/receive", TOKEN, r -> {
            JSONObject[] rebate = rebate(r.str("rebateId"));
            for (JSONObject own : where("userRebates", "userId", r.userId())) {
                if (own.getString("rebateId").equals(r.str("rebateId"))) {
                    throw fail("已经领取过了");
                }
            }
            insert("userRebates", obj("userId", r.userId(), "rebateId", rebate[0].getString("id"), "used", "n"));
            return ok(shareUrl(rebate[0].getString("id")));
        });
        get("rebate/had", TOKEN, r -> {
            String productIds = "," + r.str("productIds") + ",";
            String storeIds = "," + r.str("storeCodeIds") + ",";
            JSONArray list = new JSONArray();
            for (JSONObject own : where("userRebates", "userId", r.userId())) {
                JSONObject[] rebate = rebate(own.getString("rebateId"));
                boolean fits = (rebate[1].get("storeId") == null ? storeIds : productIds).contains("," + rebate[1].getString("id") + ",");
                if ("n".equals(own.getString("used")) && fits) {
                    list.add(mineRebate(own, rebate));
                }
            }
            return ok(list);
        });
        get("product/detail", OPTIONAL, r -> ok(productBean(need("products", r.str("affiliateProductId"), "商品"), r.user)));
        get("product/open", OPTIONAL, r -> ok(productBean(need("products", idOf(r.need("url")), "商品"), r.user)));
        get("product/property", OPTIONAL, r -> ok(obj("options", options(need("products", r.str("productId"), "商品")))));
        get("product/comments", OPTIONAL, r -> {
            List<JSONObject> comments = new ArrayList<>();
            for (Object item : need("products", r.str("productId"), "商品").getJSONArray("comments")) {
                JSONObject comment = (JSONObject) item;
                comments.add(obj("customerUsername", comment.getString("user"), "comments", comment.getString("text")));
            }
            return ok(page(comments, r.page()));
        });
        post("stat/share", TOKEN, r -> {
            insert("shares", obj("userId", r.userId(), "rebateId", r.str("rebateId"), "storeId", r.str("storeId"), "type", r.str("type"), "gmtCreated", now()));
            return ok();
        });
    }

    static String storeUrl(String id) {
        return BASE + "s/" + id;
    }

    static String productUrl(String id) {
        return BASE + "p/" + id;
    }

    static JSONObject storeOf(JSONObject row) {
        return need("stores", row.getString("storeId"), "码店");
    }

    /** A place where a store's codes are (one of its shops). */
    private static JSONObject place(JSONObject place) {
        return obj("id", place.getString("id"), "storeName", place.getString("name"), "storeAddress", place.getString("address"),
                "storePhone", place.getString("phone"), "latitude", place.getString("lat"), "longitude", place.getString("lng"));
    }

    private static JSONObject followOf(String userId, String storeId) {
        for (JSONObject follow : where("storeFollows", "userId", userId)) {
            if (follow.getString("storeId").equals(storeId)) {
                return follow;
            }
        }
        return null;
    }

    private static void follow(String userId, JSONObject store, boolean follow) {
        JSONObject existing = followOf(userId, store.getString("id"));
        if (follow && existing == null) {
            insert("storeFollows", obj("userId", userId, "storeId", store.getString("id")));
        } else if (!follow && existing != null) {
            table("storeFollows").remove(existing);
        } else {
            throw fail(follow ? "已经关注过了" : "还没有关注");
        }
    }

    private static int followers(String storeId) {
        return where("storeFollows", "storeId", storeId).size();
    }

    /** A store in a list: its numbers and its first products' pictures. */
    static JSONObject storeCard(JSONObject store) {
        JSONArray products = new JSONArray();
        for (JSONObject product : where("products", "storeId", store.getString("id"))) {
            products.add(obj("toOpenUrl", productUrl(product.getString("id")), "thumbnailUrl", img("p" + product.getString("id"))));
        }
        return obj("id", store.getString("id"), "name", store.getString("name"), "description", store.getString("description"),
                "scanNum", store.getString("scanNum"), "attenNum", String.valueOf(followers(store.getString("id"))), "needAtten", "y",
                "products", products);
    }

    /** A store's page: its features with their products, its red packet, rebate and draw. */
    static JSONObject store(JSONObject store, JSONObject user) {
        String id = store.getString("id");
        boolean received = user != null && ownCoupon(user.getString("id"), "store", id) != null;
        JSONArray features = new JSONArray();
        int productCount = 0;
        for (Object item : store.getJSONArray("features")) {
            JSONObject feature = (JSONObject) item;
            JSONArray products = new JSONArray();
            for (Object productId : feature.getJSONArray("productIds")) {
                JSONObject product = need("products", (String) productId, "商品");
                products.add(obj("id", product.getString("id"), "name", product.getString("name"), "type", product.getString("type"),
                        "status", "1", "userId", store.getString("userId"), "priceKks", money(product.getDoubleValue("priceKks")),
                        "price", money(product.getDoubleValue("price")), "perMaxNum", product.getString("perMaxNum"),
                        "quantity", product.getString("quantity"), "details", product.getString("details"),
                        "urlImage", img("p" + product.getString("id")), "urlImageSmall", img("p" + product.getString("id")),
                        "urlImageMiddle", img("p" + product.getString("id")), "numBuy", product.getString("sellCount")));
            }
            productCount += products.size();
            features.add(obj("id", feature.getString("id"), "name", feature.getString("name"), "description", feature.getString("description"),
                    "products", products, "productNums", String.valueOf(products.size()),
                    "mediaNums", String.valueOf(feature.getJSONArray("movieIds").size())));
        }
        JSONObject activity = store.getJSONObject("activity");
        JSONObject data = obj("id", id, "name", store.getString("name"), "type", "1", "userId", store.getString("userId"),
                "description", store.getString("description"), "toOpenUrl", storeUrl(id), "scanNum", store.getString("scanNum"),
                "clickNum", store.getString("clickNum"), "featureType", store.getString("featureType"),
                "attenNum", String.valueOf(followers(id)), "orderNum", store.getString("orderNum"), "dealAmt", money(store.getDoubleValue("dealAmt")),
                "needAtten", user != null && followOf(user.getString("id"), id) != null ? "n" : "y",
                "qrcodePath", img("qr" + id), "productCount", String.valueOf(productCount), "features", features,
                "isHasCoupon", store.getDoubleValue("couponAmount") > 0 ? "y" : "n", "isReceived", received ? "y" : "n",
                "couponAmount", money(store.getDoubleValue("couponAmount")),
                "coupon", obj("amount", money(store.getDoubleValue("couponAmount")), "isGet", received ? "y" : "n"),
                "hasRebate", store.get("rebate") != null ? "y" : "n", "promotionCount", store.get("rebate") != null ? "1" : "0",
                "hasActivity", activity != null ? "y" : "n");
        if (activity != null) {
            data.put("activity", obj("id", activity.getString("id"), "name", activity.getString("name"), "total", activity.getString("total"),
                    "amount", money(activity.getDoubleValue("amount")), "number", activity.getString("number"), "storeCodeId", id,
                    "details", activity.getString("details"), "totalNumber", activity.getString("total"), "isDeleted", "n"));
            data.put("raffle", obj("id", activity.getString("id"), "name", activity.getString("name"), "toOpenUrl", PersonalRoutes.rafflePage(id)));
            data.put("activityUrl", PersonalRoutes.rafflePage(id));
        }
        return data;
    }

    private static JSONObject feature(String featureId) {
        for (JSONObject store : rows("stores")) {
            for (Object item : store.getJSONArray("features")) {
                if (((JSONObject) item).getString("id").equals(featureId)) {
                    return (JSONObject) item;
                }
            }
        }
        throw new Fail(200444, "专题不存在");
    }

    /** The id of the first feature that shows the product. */
    private static String featureOf(JSONObject product) {
        for (Object item : storeOf(product).getJSONArray("features")) {
            if (((JSONObject) item).getJSONArray("productIds").contains(product.getString("id"))) {
                return ((JSONObject) item).getString("id");
            }
        }
        return null;
    }

    /** The order that pays for a paid video, for the payment screen. */
    private static JSONObject videoOrder(String userId, JSONObject movie) {
        JSONObject order = OrderRoutes.payOrder(userId, "qimanet", movie.getDoubleValue("price"), movie.getString("name"));
        order.put("mediaId", movie.getString("id"));
        return obj("data", OrderRoutes.payData(order));
    }

    static boolean bought(String userId, String movieId) {
        for (JSONObject order : where("payOrders", "mediaId", movieId)) {
            if (order.getString("userId").equals(userId) && "y".equals(order.getString("paid"))) {
                return true;
            }
        }
        return false;
    }

    /** A store video as the store page lists it. */
    static JSONObject movie(JSONObject movie, JSONObject user) {
        String id = movie.getString("id");
        boolean free = !"1".equals(movie.getString("payType"));
        return obj("movieId", id, "name", movie.getString("name"), "type", movie.getString("type"), "userId", storeOf(movie).getString("userId"),
                "path", DownloadRoutes.videoUrl(id), "mediaUrl", DownloadRoutes.videoUrl(id), "price", movie.getDoubleValue("price"),
                "payType", movie.getString("payType"), "buyFlag", free || user != null && bought(user.getString("id"), id) ? "y" : "n",
                "picturePath", img("m" + id), "clickNum", movie.getString("clickNum"), "descr", movie.getString("descr"),
                "qimanetType", 1, "concession", 0, "productConcession", 0, "liveNumber", 0, "scanCodeNum", movie.getString("clickNum"),
                "gmtCreated", "2024-04-01 00:00:00", "selected", false);
    }

    /** A product as lists and recommendations show it. */
    static JSONObject productCard(JSONObject product) {
        String id = product.getString("id");
        return obj("productId", id, "affiliateProductId", id, "name", product.getString("name"), "userId", storeOf(product).getString("userId"),
                "storeCodeId", product.getString("storeId"), "toOpenUrl", productUrl(id), "priceKks", product.getDoubleValue("priceKks"),
                "price", product.getDoubleValue("price"), "thumbnailUrl", img("p" + id), "url", img("p" + id),
                "isHasCoupon", product.get("coupon") != null ? "y" : "n");
    }

    /** A product's page, as product/detail and cart/detail give it. */
    static JSONObject productBean(JSONObject product, JSONObject user) {
        String id = product.getString("id");
        JSONObject store = storeOf(product);
        JSONObject data = productCard(product);
        data.put("type", product.getString("type"));
        data.put("priceKks", money(product.getDoubleValue("priceKks")));
        data.put("price", money(product.getDoubleValue("price")));
        data.put("quantity", product.getString("quantity"));
        data.put("perMaxNum", product.getString("perMaxNum"));
        data.put("sellCount", product.getString("sellCount"));
        data.put("details", product.getString("details"));
        data.put("limitDevice", "n");
        data.put("limitAccount", "n");
        data.put("isFreePostage", product.getDoubleValue("postage") == 0 ? "y" : "n");
        data.put("hasRaffle", store.get("activity") != null ? "y" : "n");
        data.put("hasRebate", product.get("rebate") != null ? "y" : "n");
        data.put("featureId", featureOf(product));
        if (product.getIntValue("quantity") <= 0) {
            data.put("btnContent", "已售罄");
        }
        JSONArray details = new JSONArray();
        for (Object item : product.getJSONObject("attribute").getJSONArray("details")) {
            JSONObject detail = (JSONObject) item;
            details.add(obj("id", detail.getString("id"), "value", detail.getString("value"), "price", detail.getDoubleValue("price"),
                    "quantity", detail.getIntValue("quantity"), "select", false));
        }
        data.put("attribute", obj("name", product.getJSONObject("attribute").getString("name"), "details", details));
        data.put("images", new JSONArray(Arrays.<Object>asList(obj("url", img("p" + id), "thumbnailUrl", img("p" + id)),
                obj("url", img("p" + id + "b"), "thumbnailUrl", img("p" + id + "b")))));
        data.put("other", obj("servicePhone", store.getString("servicePhone"), "storeInfo", store.getString("address"),
                "deliveryMethod", "0".equals(product.getString("type")) ? "快递" : "到店消费"));
        data.put("storeCode", obj("id", store.getString("id"), "name", store.getString("name"), "toOpenUrl", storeUrl(store.getString("id")),
                "scanNum", store.getString("scanNum")));
        JSONObject coupon = product.getJSONObject("coupon");
        if (coupon != null) {
            boolean received = user != null && ownCoupon(user.getString("id"), "product", id) != null;
            data.put("coupon", obj("id", coupon.getString("id"), "amount", money(coupon.getDoubleValue("amount")), "isReceived", received ? "y" : "n",
                    "number", coupon.getString("number"), "productId", id, "affiliateUserId", store.getString("userId"),
                    "dateAvailable", "2024-01-01 00:00:00", "dateUnavailable", "2030-12-31 23:59:59"));
        }
        return data;
    }

    /** The option groups of a product, nothing chosen. */
    static JSONArray options(JSONObject product) {
        JSONArray options = new JSONArray();
        for (Object item : product.getJSONArray("options")) {
            JSONObject option = (JSONObject) item;
            JSONArray details = new JSONArray();
            for (Object detailItem : option.getJSONArray("details")) {
                JSONObject detail = (JSONObject) detailItem;
                details.add(obj("id", detail.getString("id"), "value", detail.getString("value"), "price", detail.getDoubleValue("price"),
                        "quantity", detail.getIntValue("quantity"), "buyNum", 0, "select", false, "subtract", "y",
                        "limitProduct", detail.getIntValue("quantity"), "limitOrder", detail.getIntValue("quantity")));
            }
            options.add(obj("optionId", option.getString("optionId"), "name", option.getString("name"), "type", option.getString("type"),
                    "details", details));
        }
        return options;
    }

    /** The user's red packet of this kind ("store" or "product") for the store or product, or null. */
    static JSONObject ownCoupon(String userId, String kind, String refId) {
        for (JSONObject own : where("userCoupons", "userId", userId)) {
            if (kind.equals(own.getString("kind")) && refId.equals(own.getString("refId"))) {
                return own;
            }
        }
        return null;
    }

    private static JSONObject receiveStoreCoupon(JSONObject user, JSONObject store) {
        if (store.getDoubleValue("couponAmount") <= 0) {
            throw fail("该码店没有红包");
        }
        receive(user, "store", store.getString("id"), obj("amount", store.getDoubleValue("couponAmount"), "number", store.getIntValue("couponNumber")));
        store.put("couponNumber", store.getIntValue("couponNumber") - 1);
        return ok();
    }

    private static void receive(JSONObject user, String kind, String refId, JSONObject coupon) {
        if (ownCoupon(user.getString("id"), kind, refId) != null) {
            throw fail("已经领过这个红包了");
        }
        if (coupon.getIntValue("number") <= 0) {
            throw fail("红包已领完");
        }
        coupon.put("number", coupon.getIntValue("number") - 1);
        insert("userCoupons", obj("userId", user.getString("id"), "kind", kind, "refId", refId, "amount", coupon.getDoubleValue("amount"),
                "used", "n", "dateAvailable", now(), "dateUnavailable", "2030-12-31 23:59:59"));
    }

    /** A rebate by its id: the rebate and the store or product that offers it. */
    static JSONObject[] rebate(String rebateId) {
        for (String table : new String[]{"stores", "products"}) {
            for (JSONObject row : rows(table)) {
                if (row.get("rebate") != null && row.getJSONObject("rebate").getString("id").equals(rebateId)) {
                    return new JSONObject[]{row.getJSONObject("rebate"), row};
                }
            }
        }
        throw new Fail(200444, "佣金券不存在");
    }

    private static String shareUrl(String rebateId) {
        return BASE + "page/rebate?rebateId=" + rebateId;
    }

    private static JSONObject rebateOffer(String userId, JSONObject rebate, int type, String openUrl) {
        boolean received = false;
        for (JSONObject own : where("userRebates", "userId", userId)) {
            received |= own.getString("rebateId").equals(rebate.getString("id"));
        }
        return obj("id", rebate.getString("id"), "name", rebate.getString("name"), "type", type, "isReceived", received ? "y" : "n",
                "toOpenUrl", openUrl, "price", rebate.getDoubleValue("price"), "limitNum", rebate.getIntValue("limitNum"),
                "useDateAvailable", "2024-01-01", "useDateUnavailable", "2030-12-31");
    }

    /** A rebate the user holds, as the rebate lists show it. */
    static JSONObject mineRebate(JSONObject own, JSONObject[] rebate) {
        boolean ofStore = rebate[1].get("storeId") == null;
        String storeId = ofStore ? rebate[1].getString("id") : rebate[1].getString("storeId");
        return obj("id", own.getIntValue("id"), "rebateId", rebate[0].getIntValue("id"), "name", rebate[0].getString("name"),
                "type", ofStore ? 2 : 4, "price", rebate[0].getDoubleValue("price"), "storeCodeId", storeId,
                "toOpenUrl", ofStore ? storeUrl(storeId) : productUrl(rebate[1].getString("id")), "shareUrl", shareUrl(rebate[0].getString("id")),
                "leftDays", 30, "isSelected", false, "useDateAvailable", "2024-01-01", "useDateUnavailable", "2030-12-31");
    }
}
