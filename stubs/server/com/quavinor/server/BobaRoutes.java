// Part of the shop server stand-in (test sources): bars, their posts and replies, follows and publishing.
package com.quavinor.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.quavinor.server.ShopServer.Auth.OPTIONAL;
import static com.quavinor.server.ShopServer.Auth.TOKEN;
import static com.quavinor.server.ShopServer.*;

/**
 * Bars (a store's community), their posts (postType 10 a text post, 11 a live show) and the
 * replies to posts with their second-level replies. Chat lines and gifts of a live show are
 * replies too (replyType "1" and "2"); the reply list leaves them out.
 */
final class BobaRoutes {

    private BobaRoutes() {
    }

    static void register() {
        get("bar/attention", TOKEN, r -> {
            List<JSONObject> bars = new ArrayList<>();
            for (JSONObject follow : where("barFollows", "userId", r.userId())) {
                bars.add(bar(need("bars", follow.getString("barId"), "吧"), r.user));
            }
            return ok(page(bars, r.page()));
        });
        get("bar/info", OPTIONAL, r -> ok(bar(barOf(r.str("barId"), r.str("storeId")), r.user)));
        post("bar/attend", TOKEN, r -> {
            JSONObject bar = barOf(r.str("barId"), r.str("storeId"));
            JSONObject follow = followOf(r.userId(), bar.getString("id"));
            boolean attend = "02".equals(r.str("operType"));
            if (attend && follow == null) {
                follow = insert("barFollows", obj("userId", r.userId(), "barId", bar.getString("id")));
            } else if (!attend && follow != null) {
                table("barFollows").remove(follow);
            } else {
                throw fail(attend ? "已经关注过了" : "还没有关注");
            }
            return ok(obj("id", follow.getIntValue("id"), "status", attend ? 1 : 0, "storeId", bar.getString("storeId"), "operType", r.str("operType")));
        });
        get("bar/posts", OPTIONAL, r -> {
            JSONObject jsonPage = r.json("jsonPage");
            JSONObject bar = need("bars", param(jsonPage, "barId"), "吧");
            List<JSONObject> top = new ArrayList<>();
            List<JSONObject> others = new ArrayList<>();
            for (JSONObject post : where("posts", "barId", bar.getString("id"))) {
                JSONArray images = images(post);
                JSONObject item = obj("id", post.getString("id"), "barId", bar.getString("id"), "username", post.getString("username"),
                        "postTitle", post.getString("postTitle"), "postContent", post.getString("postContent"), "content", post.getString("postContent"),
                        "postSummary", post.getString("postContent"), "postType", post.getIntValue("postType"), "isTop", post.getString("isTop"),
                        "replyNums", replies(post.getString("id")).size(), "imageNums", images.size(), "imageLists", images.toJSONString(),
                        "imageJson", images.toJSONString(), "gmtCreated", post.getString("gmtCreated"), "gmtModified", post.getString("gmtCreated"),
                        "productIds", String.join(",", post.getJSONArray("productIds").toJavaList(String.class)), "isDeleted", "n");
                if (post.get("liveRoom") != null) {
                    item.put("liveRoom", liveRoom(post, r.user).toJSONString());
                }
                if ("y".equals(post.getString("isTop"))) {
                    top.add(item);
                } else {
                    others.add(0, item);
                }
            }
            top.addAll(others);
            return ok(page(top, Math.max(1, jsonPage.getIntValue("pageNo"))));
        });
        get("post/detail", OPTIONAL, r -> {
            JSONObject post = need("posts", r.str("id"), "帖子");
            JSONArray products = new JSONArray();
            for (Object productId : post.getJSONArray("productIds")) {
                JSONObject product = need("products", (String) productId, "商品");
                products.add(obj("id", product.getString("id"), "productId", product.getString("id"), "name", product.getString("name"),
                        "priceKks", product.getDoubleValue("priceKks"), "price", product.getDoubleValue("price"),
                        "affliateUserId", StoreRoutes.storeOf(product).getString("userId"), "urlImage", img("p" + product.getString("id"))));
            }
            JSONObject bar = need("bars", post.getString("barId"), "吧");
            JSONObject data = obj("username", post.getString("username"), "postTitle", post.getString("postTitle"), "postContent", post.getString("postContent"),
                    "postType", post.getIntValue("postType"), "replyNums", replies(post.getString("id")).size(), "imageLists", images(post),
                    "gmtCreated", post.getString("gmtCreated"), "products", products,
                    "bulletContent", StoreRoutes.storeOf(bar).getJSONArray("features").getJSONObject(0).getString("bulletContent"));
            if (post.get("liveRoom") != null) {
                data.put("liveRoom", liveRoom(post, r.user));
            }
            return ok(data);
        });
        get("post/replies", OPTIONAL, r -> {
            JSONObject jsonPage = r.json("jsonPage");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject reply : replies(need("posts", param(jsonPage, "postId"), "帖子").getString("id"))) {
                JSONArray images = new JSONArray();
                for (Object url : reply.getJSONArray("images")) {
                    images.add(obj("imageUrl", url, "thumbnailUrl", url));
                }
                JSONArray products = new JSONArray();
                for (Object productId : reply.getJSONArray("productIds")) {
                    JSONObject product = need("products", (String) productId, "商品");
                    products.add(obj("id", product.getString("id"), "name", product.getString("name"), "priceKks", product.getDoubleValue("priceKks"),
                            "price", product.getDoubleValue("price"), "urlImage", img("p" + product.getString("id"))));
                }
                JSONArray secReplys = new JSONArray();
                for (Object item : reply.getJSONArray("secReplys")) {
                    JSONObject sec = (JSONObject) item;
                    secReplys.add(obj("id", sec.getIntValue("id"), "replyUserName", sec.getString("username"), "replyContent", sec.getString("content"),
                            "replyPostUserName", sec.getString("replyTo"), "gmtCreated", sec.getString("gmtCreated")));
                }
                list.add(obj("id", reply.getIntValue("id"), "replyUserName", reply.getString("username"), "replyContent", reply.getString("content"),
                        "gmtCreated", reply.getString("gmtCreated"), "images", images, "productDtos", products, "secReplys", secReplys));
            }
            return ok(page(list, Math.max(1, jsonPage.getIntValue("pageNo"))));
        });
        post("post/send", TOKEN, r -> {
            JSONObject bar = need("bars", r.str("barId"), "吧");
            insert("posts", obj("barId", bar.getString("id"), "userId", r.userId(), "username", r.user.getString("name"),
                    "postTitle", r.need("title"), "postContent", r.need("content"), "postType", r.num("postType", 10), "isTop", "n",
                    "images", AccountRoutes.imageUrls(r.str("imageJson")), "productIds", new JSONArray(), "gmtCreated", now()));
            return ok();
        });
        post("post/reply", TOKEN, r -> {
            JSONObject post = need("posts", r.str("postId"), "帖子");
            insert("replies", obj("postId", post.getString("id"), "userId", r.userId(), "username", r.user.getString("name"),
                    "content", r.need("content"), "images", AccountRoutes.imageUrls(r.str("imageJson")), "replyType", r.str("replyType"),
                    "productIds", new JSONArray(), "secReplys", new JSONArray(), "gmtCreated", now()));
            return ok();
        });
        post("post/replySec", TOKEN, r -> {
            String text = r.need("replyContent");
            for (JSONObject reply : rows("replies")) {
                JSONArray secReplys = reply.getJSONArray("secReplys");
                String replyTo = null;
                if (reply.getString("id").equals(r.str("replyPostId"))) {
                    replyTo = reply.getString("username");
                }
                for (Object item : secReplys) {
                    if (((JSONObject) item).getString("id").equals(r.str("parentId"))) {
                        replyTo = ((JSONObject) item).getString("username");
                    }
                }
                if (replyTo != null) {
                    secReplys.add(obj("id", nextId(), "userId", r.userId(), "username", r.user.getString("name"), "content", text,
                            "replyTo", replyTo, "gmtCreated", now()));
                    return ok();
                }
            }
            throw new Fail(200444, "回复不存在");
        });
    }

    /** A value of a jsonPage's params. */
    private static String param(JSONObject jsonPage, String name) {
        JSONObject params = jsonPage.getJSONObject("params");
        return params == null ? null : params.getString(name);
    }

    private static JSONObject barOf(String barId, String storeId) {
        if (barId != null) {
            return need("bars", barId, "吧");
        }
        for (JSONObject bar : where("bars", "storeId", storeId)) {
            return bar;
        }
        throw new Fail(200444, "吧不存在");
    }

    private static JSONObject followOf(String userId, String barId) {
        for (JSONObject follow : where("barFollows", "userId", userId)) {
            if (follow.getString("barId").equals(barId)) {
                return follow;
            }
        }
        return null;
    }

    /** A bar with its numbers and whether the user follows it. */
    static JSONObject bar(JSONObject bar, JSONObject user) {
        String id = bar.getString("id");
        JSONObject store = StoreRoutes.storeOf(bar);
        JSONObject follow = user == null ? null : followOf(user.getString("id"), id);
        return obj("id", bar.getIntValue("id"), "name", bar.getString("name"), "type", 1, "status", 1, "barIntroduce", bar.getString("barIntroduce"),
                "virtualGiftFee", bar.getDoubleValue("virtualGiftFee"), "payShowFee", bar.getDoubleValue("payShowFee"), "marginAmt", 0, "refundRate", 0,
                "headImage", img("bar" + id), "headImageMid", img("bar" + id), "headImageSmall", img("bar" + id),
                "postNums", where("posts", "barId", id).size(), "attenNums", where("barFollows", "barId", id).size(), "resourceNums", 0,
                "flag", "y", "openUrl", StoreRoutes.storeUrl(store.getString("id")), "attenFlag", follow != null ? "y" : "n",
                "attenId", follow == null ? null : follow.getString("id"), "userId", bar.getString("userId"), "storeId", store.getString("id"),
                "storeName", store.getString("name"));
    }

    /** The post's own replies, live chat lines and gifts left out. */
    static List<JSONObject> replies(String postId) {
        List<JSONObject> replies = new ArrayList<>();
        for (JSONObject reply : where("replies", "postId", postId)) {
            if (reply.getString("replyType") == null || "0".equals(reply.getString("replyType"))) {
                replies.add(reply);
            }
        }
        return replies;
    }

    private static JSONArray images(JSONObject post) {
        JSONArray images = new JSONArray();
        for (Object image : post.getJSONArray("images")) {
            String url = (String) image;
            images.add(obj("imageUrl", url.startsWith("http") ? url : img(url)));
        }
        return images;
    }

    /**
     * The live room of a show post; its show times come from the seed's hours around the time
     * the data was loaded. Status 100 tells a viewer that the anchor blacklisted them.
     */
    static JSONObject liveRoom(JSONObject post, JSONObject user) {
        JSONObject room = post.getJSONObject("liveRoom");
        if (!room.containsKey("showBgnTime")) {
            long now = System.currentTimeMillis();
            room.put("showBgnTime", now + room.getLongValue("beginHours") * 3600000L);
            room.put("showEndTime", now + room.getLongValue("endHours") * 3600000L);
        }
        boolean blacklisted = false;
        for (JSONObject entry : where("blacklist", "roomId", room.getString("id"))) {
            blacklisted |= user != null && entry.getString("userId").equals(user.getString("id"));
        }
        return obj("id", room.getIntValue("id"), "status", blacklisted ? 100 : room.getIntValue("status"), "webcastId", room.getString("webcastId"),
                "payType", room.getIntValue("payType"), "subject", room.getString("subject"), "showPicturePath", img("live" + room.getString("id")),
                "channelType", room.getString("channelType"), "showBgnTime", room.getLongValue("showBgnTime"),
                "showEndTime", room.getLongValue("showEndTime"), "copyrightWebcastId", room.getString("copyrightWebcastId"));
    }

    /** A show post by its live room id. */
    static JSONObject postOfRoom(String roomId) {
        for (JSONObject post : rows("posts")) {
            if (post.get("liveRoom") != null && post.getJSONObject("liveRoom").getString("id").equals(roomId)) {
                return post;
            }
        }
        throw new Fail(200444, "直播间不存在");
    }
}
