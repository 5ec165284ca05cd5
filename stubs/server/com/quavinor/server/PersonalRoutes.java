// Part of the shop server stand-in (test sources): points, lucky draws, red packets, rebates, balance, withdrawals, scan history.
package com.quavinor.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.quavinor.server.ShopServer.Auth.NONE;
import static com.quavinor.server.ShopServer.Auth.TOKEN;
import static com.quavinor.server.ShopServer.*;

/**
 * The personal area. A store's draw is a web page (raffle/page) that knows the user by the
 * session cookie of user/cookie: each draw takes a chance and may win the store's red packet;
 * the prize page (raffle/products) shows the prizes and marks them received.
 */
final class PersonalRoutes {

    private PersonalRoutes() {
    }

    static void register() {
        get("point/total", TOKEN, r -> ok(String.valueOf(r.user.getIntValue("points"))));
        get("point/history", TOKEN, r -> {
            List<JSONObject> logs = new ArrayList<>();
            for (JSONObject log : where("pointLogs", "userId", r.userId())) {
                logs.add(0, obj("details", log.getString("details"), "points", log.getIntValue("points"), "gmtCreated", log.getString("gmtCreated")));
            }
            return ok(page(logs, r.page()));
        });
        post("point/recharge", TOKEN, r -> {
            int money = r.num("money", 0);
            if (money <= 0) {
                throw fail("充值金额不正确");
            }
            // The recharge screen sells 100 points for 1 yuan.
            JSONObject order = OrderRoutes.payOrder(r.userId(), "point", money, "充值" + money * 100 + "积分");
            order.put("points", money * 100);
            return ok(OrderRoutes.payData(order));
        });
        get("balance/get", TOKEN, r -> {
            double paying = 0;
            for (JSONObject withdrawal : where("withdrawals", "userId", r.userId())) {
                paying += withdrawal.getIntValue("status") == 0 ? withdrawal.getDoubleValue("amount") : 0;
            }
            double canpay = r.user.getDoubleValue("balance");
            return ok().fluentPut("datas", obj("_id", r.userId(), "customer", r.userId(), "status", 1, "canpay", canpay, "paying", round(paying),
                    "total", round(canpay + paying), "createdAt", "2024-01-01 00:00:00", "updateAt", now(), "description", "账户余额"));
        });
        post("balance/withdraw", TOKEN, r -> {
            double amount;
            try {
                amount = r.money("amount");
            } catch (Fail f) {
                return withdrawReply(f.getMessage());
            }
            if (amount <= 0 || amount > r.user.getDoubleValue("balance")) {
                return withdrawReply("可提现余额不足");
            }
            r.user.put("balance", round(r.user.getDoubleValue("balance") - amount));
            insert("withdrawals", obj("userId", r.userId(), "amount", amount, "name", r.str("name"), "email", r.str("email"), "description", r.str("remark"),
                    "paytype", r.num("payType", 1), "ali_account", r.str("aliAccount"), "bankname", r.str("bank"), "bank_account", r.str("bankAccount"),
                    "location", r.num("isShanghai", 1), "forCompany", r.num("isJiaotong", 1), "status", 0, "alifee", 0, "orderno", "W" + nextId(),
                    "date_added", now()));
            return withdrawReply(null);
        });
        get("balance/withdrawList", TOKEN, r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject withdrawal : where("withdrawals", "userId", r.userId())) {
                JSONObject view = withdrawal.clone();
                view.put("_id", withdrawal.getString("id"));
                view.put("customer", obj("_id", r.userId(), "name", r.user.getString("name"), "username", r.user.getString("username")));
                list.add(0, view);
            }
            JSONObject page = page(list, r.page());
            JSONObject reply = ok();
            reply.put("datas", page.get("results"));
            reply.put("page", page.get("pageNo"));
            reply.put("pages", page.get("totalPage"));
            return reply;
        });
        get("raffle/prizeFlag", TOKEN, r -> {
            String flag = "n";
            for (JSONObject chance : where("raffleChances", "userId", r.userId())) {
                flag = "y".equals(chance.getString("hasUnrecevied")) ? "y" : flag;
            }
            return ok(flag);
        });
        get("raffle/chances", TOKEN, r -> {
            JSONArray list = new JSONArray();
            for (JSONObject chance : where("raffleChances", "userId", r.userId())) {
                JSONObject store = need("stores", chance.getString("storeId"), "码店");
                list.add(obj("storeId", store.getString("id"), "storeName", store.getString("name"), "openUrl", rafflePage(store.getString("id")),
                        "activityName", store.getJSONObject("activity").getString("name"), "totalNumber", chance.getIntValue("totalNumber"),
                        "hasUnrecevied", chance.getString("hasUnrecevied")));
            }
            return ok(list);
        });
        post("raffle/share", TOKEN, r -> {
            JSONObject store = need("stores", r.str("storeId"), "码店");
            if (store.get("activity") == null) {
                throw fail("该码店没有抽奖活动");
            }
            addChance(r.userId(), store.getString("id"));
            return ok();
        });
        get("raffle/page", NONE, r -> {
            JSONObject store = need("stores", r.str("storeId"), "码店");
            JSONObject user = cookieUser(r);
            JSONObject chance = user == null ? null : chance(user.getString("id"), store.getString("id"));
            int left = chance == null ? 0 : chance.getIntValue("totalNumber");
            return html(store.getJSONObject("activity").getString("name"), "<p>" + store.getString("name") + "：" + store.getJSONObject("activity").getString("details")
                    + "</p><p>" + (user == null ? "请先登录" : "剩余抽奖次数：" + left) + "</p>"
                    + (left > 0 ? "<p><a href=\"" + BASE + "raffle/draw?storeId=" + store.getString("id") + "\">抽奖</a></p>" : ""));
        });
        get("raffle/draw", NONE, r -> {
            JSONObject store = need("stores", r.str("storeId"), "码店");
            JSONObject user = cookieUser(r);
            JSONObject chance = user == null ? null : chance(user.getString("id"), store.getString("id"));
            if (chance == null || chance.getIntValue("totalNumber") <= 0) {
                return html("抽奖", "<p>没有抽奖次数了</p>");
            }
            chance.put("totalNumber", chance.getIntValue("totalNumber") - 1);
            boolean won = Math.random() < 0.5;
            if (won) {
                chance.put("hasUnrecevied", "y");
                insert("prizes", obj("userId", user.getString("id"), "storeId", store.getString("id"),
                        "name", store.getString("name") + "红包 " + money(store.getJSONObject("activity").getDoubleValue("amount")) + " 元",
                        "amount", store.getJSONObject("activity").getDoubleValue("amount"), "received", "n", "gmtCreated", now()));
            }
            return html("抽奖", "<p>" + (won ? "恭喜中奖！到“我的奖品”查看" : "谢谢参与") + "</p><p>剩余抽奖次数：" + chance.getIntValue("totalNumber") + "</p>");
        });
        get("raffle/products", NONE, r -> {
            JSONObject user = cookieUser(r);
            if (user == null) {
                return html("我的奖品", "<p>请先登录</p>");
            }
            StringBuilder list = new StringBuilder("<ul>");
            for (JSONObject prize : where("prizes", "userId", user.getString("id"))) {
                if ("n".equals(prize.getString("received"))) {
                    prize.put("received", "y");
                    insert("userCoupons", obj("userId", user.getString("id"), "kind", "prize", "refId", prize.getString("storeId"),
                            "amount", prize.getDoubleValue("amount"), "used", "n", "dateAvailable", now(), "dateUnavailable", "2030-12-31 23:59:59"));
                }
                list.append("<li>").append(prize.getString("name")).append("（").append(prize.getString("gmtCreated")).append("）</li>");
            }
            for (JSONObject chance : where("raffleChances", "userId", user.getString("id"))) {
                chance.put("hasUnrecevied", "n");
            }
            return html("我的奖品", list.append("</ul>").toString());
        });
        get("coupon/product/list", TOKEN, r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject own : where("userCoupons", "userId", r.userId())) {
                if ("product".equals(own.getString("kind")) && "n".equals(own.getString("used"))) {
                    JSONObject product = need("products", own.getString("refId"), "商品");
                    list.add(obj("name", product.getString("name"), "amount", own.getDoubleValue("amount"), "dateAvailable", own.getString("dateAvailable"),
                            "dateUnavailable", own.getString("dateUnavailable"), "toOpenUrl", StoreRoutes.productUrl(product.getString("id")),
                            "thumbnailUrl", img("p" + product.getString("id"))));
                }
            }
            return ok(page(list, r.page()));
        });
        get("coupon/store/list", TOKEN, r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject own : where("userCoupons", "userId", r.userId())) {
                if (!"product".equals(own.getString("kind")) && "n".equals(own.getString("used"))) {
                    JSONObject store = need("stores", own.getString("refId"), "码店");
                    list.add(obj("name", store.getString("name"), "amount", own.getDoubleValue("amount"), "dateAvailable", own.getString("dateAvailable"),
                            "dateUnavailable", own.getString("dateUnavailable"), "toOpenUrl", StoreRoutes.storeUrl(store.getString("id"))));
                }
            }
            return ok(page(list, r.page()));
        });
        get("rebate/mine", TOKEN, r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject own : where("userRebates", "userId", r.userId())) {
                if (r.str("isUsed") == null || r.str("isUsed").equals(own.getString("used"))) {
                    list.add(StoreRoutes.mineRebate(own, StoreRoutes.rebate(own.getString("rebateId"))));
                }
            }
            return ok(page(list, r.page()));
        });
        get("scan/history", TOKEN, r -> {
            List<JSONObject> list = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            List<JSONObject> scans = where("scans", "userId", r.userId());
            Collections.reverse(scans);
            for (JSONObject scan : scans) {
                if (!seen.contains(scan.getString("storeId"))) {
                    seen.add(scan.getString("storeId"));
                    JSONObject card = StoreRoutes.store(need("stores", scan.getString("storeId"), "码店"), r.user);
                    list.add(obj("id", card.getString("id"), "name", card.getString("name"), "scanNum", card.getString("scanNum"),
                            "needAtten", card.getString("needAtten")));
                }
            }
            return ok(page(list, r.page()));
        });
        post("scan/clean", TOKEN, r -> {
            table("scans").removeAll(where("scans", "userId", r.userId()));
            return ok();
        });
    }

    static String rafflePage(String storeId) {
        return BASE + "raffle/page?storeId=" + storeId;
    }

    private static JSONObject chance(String userId, String storeId) {
        for (JSONObject chance : where("raffleChances", "userId", userId)) {
            if (chance.getString("storeId").equals(storeId)) {
                return chance;
            }
        }
        return null;
    }

    /** One more draw for the user at the store. */
    static void addChance(String userId, String storeId) {
        JSONObject chance = chance(userId, storeId);
        if (chance == null) {
            insert("raffleChances", obj("userId", userId, "storeId", storeId, "totalNumber", 1, "hasUnrecevied", "n"));
        } else {
            chance.put("totalNumber", chance.getIntValue("totalNumber") + 1);
        }
    }

    /** The user of the session cookie that user/cookie handed out. */
    private static JSONObject cookieUser(Req r) {
        String cookies = r.ex.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && "session".equals(pair[0])) {
                    String userId = db.getJSONObject("tokens").getString(pair[1]);
                    return userId == null ? null : byId("users", userId);
                }
            }
        }
        return null;
    }

    private static JSONObject withdrawReply(String error) {
        JSONObject reply = error == null ? ok() : obj("success", false, "msg", error, "code", 200500);
        reply.put("r", error == null ? "success" : "fail");
        return reply;
    }
}
