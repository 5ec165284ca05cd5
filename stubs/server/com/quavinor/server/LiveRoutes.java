// Part of the shop server stand-in (test sources): live rooms, chats, gifts, anchor requests, stream addresses, blacklist.
package com.quavinor.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static com.quavinor.server.ShopServer.Auth.OPTIONAL;
import static com.quavinor.server.ShopServer.Auth.TOKEN;
import static com.quavinor.server.ShopServer.*;

/**
 * Live rooms belong to show posts (BobaRoutes). A user's chat identifier is their user id. A
 * viewer may ask to join the broadcast; once the anchor agrees, the viewer gets a push address.
 * Gifts cost the sender points (giftNum times pointUsedOne), which the anchor receives. The
 * stream addresses name this machine; the player stand-ins never fetch them.
 */
final class LiveRoutes {

    private LiveRoutes() {
    }

    static void register() {
        post("live/gift", TOKEN, r -> {
            JSONObject post = BobaRoutes.postOfRoom(r.need("roomId"));
            int cost = r.num("giftNum", 1) * r.num("pointUsedOne", 0);
            if (cost <= 0) {
                throw fail("礼物数量不正确");
            }
            if (r.user.getIntValue("points") < cost) {
                throw fail("积分不足");
            }
            JSONObject anchor = need("users", r.str("presentUserId") != null ? r.str("presentUserId") : post.getString("userId"), "主播");
            AccountRoutes.addPoints(r.user, -cost, "赠送礼物 " + r.str("giftName"));
            AccountRoutes.addPoints(anchor, cost, "收到礼物 " + r.str("giftName"));
            insert("gifts", obj("roomId", r.str("roomId"), "userId", r.userId(), "anchorId", anchor.getString("id"), "giftName", r.str("giftName"),
                    "giftNum", r.num("giftNum", 1), "points", cost, "gmtCreated", now()));
            return ok();
        });
        get("live/chats", OPTIONAL, r -> {
            JSONArray chats = new JSONArray();
            for (JSONObject post : rows("posts")) {
                if (post.get("liveRoom") != null && post.getJSONObject("liveRoom").getString("webcastId").equals(r.str("webcastId"))) {
                    for (JSONObject reply : where("replies", "postId", post.getString("id"))) {
                        if ("1".equals(reply.getString("replyType")) || "2".equals(reply.getString("replyType"))) {
                            chats.add(obj("username", reply.getString("username"), "content", reply.getString("content")));
                        }
                    }
                    return ok(chats);
                }
            }
            throw new Fail(200444, "直播间不存在");
        });
        get("live/webcastInfo", TOKEN, r -> {
            JSONObject room = BobaRoutes.postOfRoom(r.need("roomId")).getJSONObject("liveRoom");
            String stream = "localhost:" + PORT + "/live/" + room.getString("webcastId");
            return ok(obj("webcastId", room.getString("webcastId"), "webcastNumber", room.getString("id"), "downstreamRtmpUrl", "rtmp://" + stream,
                    "downstreamFlvUrl", "http://" + stream + ".flv", "downstreamHlsUrl", "http://" + stream + ".m3u8",
                    "userSig", sig(r.userId()), "appId", "1400000001", "accountType", "1"));
        });
        post("live/anchor/apply", TOKEN, r -> {
            JSONObject post = need("posts", r.str("postId"), "帖子");
            if (post.get("liveRoom") == null) {
                throw fail("该帖子没有直播");
            }
            for (JSONObject apply : where("anchorApplies", "postId", post.getString("id"))) {
                if (apply.getString("userId").equals(r.userId()) && "wait".equals(apply.getString("status"))) {
                    throw fail("已经申请过了，等待主播审核");
                }
            }
            insert("anchorApplies", obj("postId", post.getString("id"), "roomId", post.getJSONObject("liveRoom").getString("id"),
                    "anchorId", post.getJSONObject("liveRoom").getString("anchorId"), "userId", r.userId(), "nickname", r.user.getString("name"),
                    "status", "wait"));
            return ok();
        });
        get("live/anchor/applyList", TOKEN, r -> {
            JSONArray list = new JSONArray();
            for (JSONObject apply : where("anchorApplies", "anchorId", r.need("anchorIdentfier"))) {
                if ("wait".equals(apply.getString("status"))) {
                    list.add(obj("id", apply.getString("id"), "nickname", apply.getString("nickname")));
                }
            }
            return ok(list);
        });
        post("live/anchor/deal", TOKEN, r -> {
            JSONObject apply = need("anchorApplies", r.str("id"), "申请");
            if (!apply.getString("anchorId").equals(r.str("anchorIdentfier")) || !"wait".equals(apply.getString("status"))) {
                throw fail("该申请不能处理");
            }
            apply.put("status", "y".equals(r.str("agree")) ? "agreed" : "refused");
            return ok();
        });
        post("live/anchor/address", TOKEN, r -> {
            JSONObject apply = byId("anchorApplies", r.need("identifier"));
            for (JSONObject row : where("anchorApplies", "roomId", r.need("roomId"))) {
                apply = apply == null && row.getString("userId").equals(r.str("identifier")) ? row : apply;
            }
            if (apply == null || !"agreed".equals(apply.getString("status"))) {
                throw fail("主播尚未同意");
            }
            if (!"y".equals(r.str("agree"))) {
                apply.put("status", "declined");
                return ok();
            }
            apply.put("status", "live");
            JSONObject room = BobaRoutes.postOfRoom(apply.getString("roomId")).getJSONObject("liveRoom");
            return ok("rtmp://localhost:" + PORT + "/live/" + room.getString("webcastId") + "-" + apply.getString("userId"));
        });
        get("live/attendeeAddress", TOKEN, r -> ok(webcast(BobaRoutes.postOfRoom(r.need("liveBroadcastId")), r.user)));
        get("live/organizer", TOKEN, r -> {
            String url = r.need("url");
            for (JSONObject post : rows("posts")) {
                if (post.get("liveRoom") != null && url.contains(post.getJSONObject("liveRoom").getString("webcastId"))) {
                    return ok(webcast(post, r.user));
                }
            }
            throw new Fail(200444, "直播间不存在");
        });
        post("live/blacklist", TOKEN, r -> {
            JSONObject post = need("posts", r.str("postId"), "帖子");
            if (post.get("liveRoom") == null || !post.getJSONObject("liveRoom").getString("anchorId").equals(r.userId())) {
                throw fail("只有主播可以拉黑");
            }
            insert("blacklist", obj("roomId", post.getJSONObject("liveRoom").getString("id"), "userId", userOf(r.need("identifier"))));
            return ok();
        });
        get("media/webcast", TOKEN, r -> {
            JSONObject post = BobaRoutes.postOfRoom(r.need("roomId"));
            JSONObject room = post.getJSONObject("liveRoom");
            JSONObject bar = need("bars", post.getString("barId"), "吧");
            JSONObject data = obj("webcast", obj("name", room.getString("subject"), "movieId", room.getString("copyrightWebcastId"),
                    "price", bar.getDoubleValue("payShowFee"), "payType", String.valueOf(room.getIntValue("payType")), "qimanetType", 2, "concession", 0));
            boolean paid = room.getIntValue("payType") != 11;
            for (JSONObject order : where("payOrders", "roomId", room.getString("id"))) {
                paid |= order.getString("userId").equals(r.userId()) && "y".equals(order.getString("paid"));
            }
            if (!paid) {
                JSONObject order = OrderRoutes.payOrder(r.userId(), "qimanet", bar.getDoubleValue("payShowFee"), room.getString("subject"));
                order.put("roomId", room.getString("id"));
                data.put("pay", OrderRoutes.payData(order));
            }
            return ok(data);
        });
    }

    /** The user id behind a chat identifier ("ID", or "NAME|NICKNAME" as the chat shows it). */
    private static String userOf(String identifier) {
        for (String part : identifier.split("\\|")) {
            for (JSONObject user : rows("users")) {
                if (part.equals(user.getString("id")) || part.equals(user.getString("username")) || part.equals(user.getString("name"))) {
                    return user.getString("id");
                }
            }
        }
        throw new Fail(200444, "用户不存在");
    }

    private static String sig(String userId) {
        return DownloadRoutes.md5(("sig" + userId).getBytes());
    }

    /** The stream data of a show for the user: its room, addresses and the user's chat login. */
    private static JSONObject webcast(JSONObject post, JSONObject user) {
        JSONObject room = post.getJSONObject("liveRoom");
        String stream = "rtmp://localhost:" + PORT + "/live/" + room.getString("webcastId");
        return obj("liveBroadcastId", room.getString("id"), "webcastID", room.getString("webcastId"), "organizerUrl", stream + "-" + room.getString("anchorId"),
                "attendeeUrl", stream + "-" + user.getString("id"), "identifier", user.getString("id"), "niceName", user.getString("name"),
                "userSig", sig(user.getString("id")), "accountType", "1", "sdkAppId", "1400000001");
    }
}
