// Part of the shop server stand-in (test sources): the cart.
package com.quavinor.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.quavinor.server.ShopServer.Auth.TOKEN;
import static com.quavinor.server.ShopServer.*;

/**
 * The cart: lines of a product, its chosen attribute, options and number. A "buy now" line
 * (isBuy "y") is kept apart from the cart list until the order is made from it.
 */
final class CartRoutes {

    private CartRoutes() {
    }

    static void register() {
        get("cart/list", TOKEN, r -> {
            JSONArray list = new JSONArray();
            for (JSONObject line : lines(r.userId())) {
                JSONObject product = productOf(line);
                list.add(obj("id", line.getString("id"), "total", total(line, line.getIntValue("buyNum")), "buyNum", line.getIntValue("buyNum"),
                        "perMaxNum", product.getIntValue("perMaxNum"), "productDetail", detailText(line), "isAvailable", available(line) ? "y" : "n",
                        "product", obj("name", product.getString("name"), "toOpenUrl", StoreRoutes.productUrl(product.getString("id")),
                                "priceKks", attribute(line).getDoubleValue("price"), "price", product.getDoubleValue("price"),
                                "thumbnailUrl", img("p" + product.getString("id")))));
            }
            return ok(list);
        });
        get("cart/num", TOKEN, r -> ok(String.valueOf(lines(r.userId()).size())));
        post("cart/save", TOKEN, r -> ok(save(r, false).getString("id")));
        get("cart/detail", TOKEN, r -> {
            JSONObject line = line(r.userId(), r.str("cartId"));
            JSONObject product = productOf(line);
            JSONArray cartOptions = new JSONArray();
            for (Object item : line.getJSONArray("options")) {
                JSONObject option = (JSONObject) item;
                cartOptions.add(obj("optionId", option.getString("optionId"), "productOptionId", option.getString("productOptionId"),
                        "buyNum", option.getString("buyNum")));
            }
            return ok(obj("product", StoreRoutes.productBean(product, r.user), "cartOptions", cartOptions, "allOptions", StoreRoutes.options(product),
                    "cart", obj("id", line.getString("id"), "buyNum", line.getIntValue("buyNum"), "productAttributeId", line.getString("attributeId"))));
        });
        post("cart/delete", TOKEN, r -> {
            List<JSONObject> gone = new ArrayList<>();
            for (String id : r.need("cartId").split(",")) {
                gone.add(line(r.userId(), id.trim()));
            }
            table("carts").removeAll(gone);
            return ok();
        });
        post("cart/updateNum", TOKEN, r -> {
            JSONArray totals = new JSONArray();
            for (Object item : r.json("json").getJSONArray("carts")) {
                JSONObject change = (JSONObject) item;
                JSONObject line = line(r.userId(), change.getString("id"));
                line.put("buyNum", checkNum(productOf(line), change.getIntValue("num")));
                totals.add(obj("total", total(line, line.getIntValue("buyNum"))));
            }
            return ok(totals);
        });
    }

    /** The user's cart lines, buy-now lines left out. */
    static List<JSONObject> lines(String userId) {
        List<JSONObject> lines = new ArrayList<>();
        for (JSONObject line : where("carts", "userId", userId)) {
            if (!"y".equals(line.getString("isBuy"))) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** One of the user's lines, or a failure. */
    static JSONObject line(String userId, String id) {
        JSONObject line = id == null ? null : byId("carts", id);
        if (line == null || !line.getString("userId").equals(userId)) {
            throw new Fail(200444, "购物车商品不存在");
        }
        return line;
    }

    static JSONObject productOf(JSONObject line) {
        return need("products", line.getString("productId"), "商品");
    }

    /**
     * Adds a CartSaveRequest's product to the cart (or changes the line it names); a buy-now
     * request makes the user's one buy-now line instead.
     */
    static JSONObject save(Req r, boolean buyNow) {
        JSONObject product = need("products", r.str("affiliateProductId"), "商品");
        String attributeId = null;
        for (Object item : product.getJSONObject("attribute").getJSONArray("details")) {
            JSONObject detail = (JSONObject) item;
            if (detail.getString("value").equals(r.str("attribute")) || detail.getString("id").equals(r.str("attribute"))) {
                attributeId = detail.getString("id");
            }
        }
        if (attributeId == null) {
            throw fail("请选择" + product.getJSONObject("attribute").getString("name"));
        }
        JSONArray options = new JSONArray();
        if (r.str("optionJson") != null) {
            for (Object item : JSON.parseArray(r.str("optionJson"))) {
                JSONObject chosen = (JSONObject) item;
                if (optionDetail(product, chosen.getString("optionId"), chosen.getString("productOptionId")) == null) {
                    throw fail("选项不存在");
                }
                options.add(obj("optionId", chosen.getString("optionId"), "productOptionId", chosen.getString("productOptionId"),
                        "buyNum", chosen.getString("buyNum")));
            }
        }
        int buyNum = Math.max(1, r.num("buyNum", 1));
        JSONObject line;
        if (buyNow) {
            for (JSONObject old : where("carts", "userId", r.userId())) {
                if ("y".equals(old.getString("isBuy"))) {
                    table("carts").remove(old);
                }
            }
            line = insert("carts", obj("userId", r.userId(), "isBuy", "y"));
        } else if (r.str("cartId") != null) {
            line = line(r.userId(), r.str("cartId"));
        } else {
            line = null;
            for (JSONObject old : lines(r.userId())) {
                if (old.getString("productId").equals(product.getString("id")) && old.getString("attributeId").equals(attributeId)
                        && old.getJSONArray("options").equals(options)) {
                    line = old;
                    buyNum += old.getIntValue("buyNum");
                }
            }
            if (line == null) {
                line = insert("carts", obj("userId", r.userId(), "isBuy", "n"));
            }
        }
        line.put("productId", product.getString("id"));
        line.put("attributeId", attributeId);
        line.put("options", options);
        line.put("buyNum", checkNum(product, buyNum));
        for (String name : new String[]{"featureId", "mediaId", "webcastId", "orderType", "orderValue"}) {
            line.put(name, r.str(name));
        }
        return line;
    }

    private static int checkNum(JSONObject product, int num) {
        if (num < 1) {
            throw fail("数量至少为 1");
        }
        if (num > product.getIntValue("perMaxNum")) {
            throw fail("该商品限购" + product.getIntValue("perMaxNum") + "件");
        }
        if (num > product.getIntValue("quantity")) {
            throw fail("库存不足");
        }
        return num;
    }

    static JSONObject attribute(JSONObject line) {
        for (Object item : productOf(line).getJSONObject("attribute").getJSONArray("details")) {
            if (((JSONObject) item).getString("id").equals(line.getString("attributeId"))) {
                return (JSONObject) item;
            }
        }
        throw fail("规格不存在");
    }

    static JSONObject[] optionDetail(JSONObject product, String optionId, String detailId) {
        for (Object item : product.getJSONArray("options")) {
            JSONObject option = (JSONObject) item;
            if (option.getString("optionId").equals(optionId)) {
                for (Object detail : option.getJSONArray("details")) {
                    if (((JSONObject) detail).getString("id").equals(detailId)) {
                        return new JSONObject[]{option, (JSONObject) detail};
                    }
                }
            }
        }
        return null;
    }

    /** The price of a line of num pieces: the attribute's price each, plus the chosen options. */
    static double total(JSONObject line, int num) {
        double total = attribute(line).getDoubleValue("price") * num;
        for (Object item : line.getJSONArray("options")) {
            JSONObject chosen = (JSONObject) item;
            JSONObject[] option = optionDetail(productOf(line), chosen.getString("optionId"), chosen.getString("productOptionId"));
            total += option[1].getDoubleValue("price") * chosen.getIntValue("buyNum");
        }
        return round(total);
    }

    /** The chosen attribute and options as a list of {"n": name, "v": value}, in JSON. */
    static String detailText(JSONObject line) {
        JSONArray detail = new JSONArray();
        detail.add(obj("n", productOf(line).getJSONObject("attribute").getString("name"), "v", attribute(line).getString("value")));
        for (Object item : line.getJSONArray("options")) {
            JSONObject chosen = (JSONObject) item;
            JSONObject[] option = optionDetail(productOf(line), chosen.getString("optionId"), chosen.getString("productOptionId"));
            detail.add(obj("n", option[0].getString("name"), "v", option[1].getString("value") + " x" + chosen.getString("buyNum")));
        }
        return detail.toJSONString();
    }

    static boolean available(JSONObject line) {
        return productOf(line).getIntValue("quantity") >= line.getIntValue("buyNum") && attribute(line).getIntValue("quantity") >= line.getIntValue("buyNum");
    }
}
