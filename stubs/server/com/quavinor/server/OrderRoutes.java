// Part of the shop server stand-in (test sources): orders, addresses, postage, payment signs and after-sale.
package com.quavinor.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static com.quavinor.server.ShopServer.Auth.NONE;
import static com.quavinor.server.ShopServer.Auth.TOKEN;
import static com.quavinor.server.ShopServer.*;

/**
 * Orders are made from cart lines: red packets, rebates and points (100 points make 1 yuan, as the
 * points screens count them) lower what is left to pay. An order with nothing left to pay is paid at once; any other stays
 * unpaid, since the payment stand-ins never pay. Statuses of an order's products: 0 unpaid,
 * 1 paid, 2 shipped (or, for a service, its code handed out), 3 received or used, 100 done,
 * 333 in after-sale, 444 cancelled. After-sale statuses follow the after-sale screen: 10 asked,
 * 20 to send back, 21 to confirm the exchange, 30 sent back, 40 refused, 50 the shop steps in,
 * 100 done.
 */
final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register() {
        post("order/confirmCart", TOKEN, r -> {
            List<JSONObject> lines = new ArrayList<>();
            for (Object item : JSON.parseArray(r.need("cartIds"))) {
                lines.add(CartRoutes.line(r.userId(), ((JSONObject) item).getString("cartId")));
            }
            return ok(confirm(r.user, lines));
        });
        post("order/confirmNow", TOKEN, r -> {
            List<JSONObject> lines = new ArrayList<>();
            lines.add(CartRoutes.save(r, true));
            return ok(confirm(r.user, lines));
        });
        post("order/cash", TOKEN, r -> {
            JSONObject json = r.json("json");
            List<JSONObject> lines = new ArrayList<>();
            for (Object item : json.getJSONArray("products")) {
                JSONObject line = CartRoutes.line(r.userId(), ((JSONObject) item).getString("cartId"));
                line.put("buyNum", Math.max(1, ((JSONObject) item).getIntValue("num")));
                lines.add(line);
            }
            JSONObject cash = cash(r.user, lines, json.getString("addressId"), "y".equals(json.getString("isUseCoupon")),
                    "y".equals(json.getString("isUsePoint")), json.getString("rebateUserId"));
            cash.remove("_use");
            return ok(cash);
        });
        post("order/save", TOKEN, r -> ok("order:" + makeOrder(r.user, r.json("json")).getString("orderNumber")));
        post("order/new", TOKEN, r -> {
            JSONObject order = makeOrder(r.user, r.json("json"));
            return ok(obj("id", order.getString("id"), "needpay", unpaid(order), "invoice_prefix", "Q", "order_name", order.getString("orderName")));
        });
        post("order/postage", TOKEN, r -> {
            JSONArray postage = new JSONArray();
            for (Object item : r.json("json").getJSONArray("products")) {
                JSONObject line = CartRoutes.line(r.userId(), ((JSONObject) item).getString("id"));
                postage.add(obj("id", line.getString("id"), "postage", postageOf(CartRoutes.productOf(line))));
            }
            return ok(postage);
        });
        get("order/query", TOKEN, r -> {
            String key = r.need("data");
            JSONObject order = key.startsWith("op:") ? orderOf(op(r.userId(), key.substring(3)))
                    : order(r.userId(), key.substring(key.indexOf(':') + 1));
            JSONObject data = payData(order);
            data.put("total", unpaid(order));
            return ok(data);
        });
        get("order/queryPay", TOKEN, r -> {
            JSONObject payable = payable(r.userId(), r.need("orderNumber"));
            boolean paid = "y".equals(payable.getString("paid"));
            JSONObject data = obj("isPay", paid ? "y" : "n", "orderId", payable.getIntValue("id"), "isHasRaffle", "n", "isOnlyOne", "n");
            JSONArray products = payable.getJSONArray("products");
            if (products != null) {
                data.put("isOnlyOne", products.size() == 1 ? "y" : "n");
                data.put("orderProductId", products.getJSONObject(0).getString("id"));
                data.put("isHasRaffle", paid && StoreRoutes.storeOf(products.getJSONObject(0)).get("activity") != null ? "y" : "n");
            }
            JSONObject reply = ok(data);
            reply.put("msg", paid ? "支付成功" : "订单尚未支付");
            return reply;
        });
        get("order/list", TOKEN, r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject order : orders(r.userId())) {
                if (matches(order.getIntValue("status"), r.str("status"))) {
                    JSONArray products = new JSONArray();
                    for (Object item : order.getJSONArray("products")) {
                        products.add(opView((JSONObject) item, order));
                    }
                    list.add(obj("orderId", order.getIntValue("id"), "orderNumber", order.getString("orderNumber"), "orderName", order.getString("orderName"),
                            "status", order.getIntValue("status"), "total", total(order, "cashPay"), "productNum", products.size(), "products", products));
                }
            }
            return ok(page(list, r.page()));
        });
        get("order/detail", TOKEN, r -> {
            JSONObject order = need("orders", r.str("orderId"), "订单");
            ownedBy(order, r.userId());
            JSONArray products = new JSONArray();
            JSONArray kept = new JSONArray();
            for (Object item : order.getJSONArray("products")) {
                products.add(opView((JSONObject) item, order));
                if (((JSONObject) item).getIntValue("status") != 444) {
                    kept.add(item);
                }
            }
            JSONObject data = obj("orderId", order.getIntValue("id"), "orderNumber", order.getString("orderNumber"), "orderName", order.getString("orderName"),
                    "status", order.getIntValue("status"), "gmtCreated", order.getString("gmtCreated"), "address", order.get("address"), "products", products);
            putCash(data, kept);
            data.put("total", data.getDoubleValue("cashPay"));
            return ok(data);
        });
        post("order/delete", TOKEN, r -> {
            JSONObject order = need("orders", r.str("orderId"), "订单");
            ownedBy(order, r.userId());
            int status = order.getIntValue("status");
            if (status != 444 && status != 555 && status != 3 && status != 100) {
                throw fail("该订单不能删除");
            }
            table("orders").remove(order);
            return ok();
        });
        get("order/code", TOKEN, r -> {
            String code = idOf(r.need("url"));
            for (JSONObject order : orders(r.userId())) {
                for (Object item : order.getJSONArray("products")) {
                    if (code.equals(((JSONObject) item).getString("code"))) {
                        return ok(code((JSONObject) item));
                    }
                }
            }
            throw new Fail(200444, "辅助码不存在");
        });
        get("order/product/list", TOKEN, r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject order : orders(r.userId())) {
                for (Object item : order.getJSONArray("products")) {
                    JSONObject op = (JSONObject) item;
                    if (matches(op.getIntValue("status"), r.str("status"))) {
                        JSONObject view = opView(op, order);
                        view.put("gmtCreated", order.getString("gmtCreated"));
                        view.put("customerUserId", r.userId());
                        if (op.getIntValue("status") == 333) {
                            // An exchange the shop sent waits for the customer's receipt.
                            view.put("canSure", afterSale(r.userId(), op.getString("id")).getIntValue("status") == 21 ? "y" : "n");
                        }
                        list.add(view);
                    }
                }
            }
            return ok(page(list, r.page()));
        });
        get("order/product/detail", TOKEN, r -> {
            JSONObject op = op(r.userId(), r.str("orderProductId"));
            JSONObject order = orderOf(op);
            JSONObject data = opView(op, order);
            JSONArray ops = new JSONArray();
            ops.add(op);
            putCash(data, ops);
            data.put("gmtCreated", order.getString("gmtCreated"));
            data.put("showTime", order.getString("gmtCreated"));
            data.put("attribute", op.getString("attributesJson"));
            data.put("address", order.get("address"));
            data.put("options", op.get("options"));
            data.put("inputs", op.get("inputs"));
            data.put("logistics", op.get("logistics"));
            if (op.getString("code") != null) {
                data.put("code", code(op));
            }
            return ok(data);
        });
        post("order/product/cancel", TOKEN, r -> {
            JSONObject op = op(r.userId(), r.str("orderProductId"));
            int status = op.getIntValue("status");
            // Unpaid: cancelled with every unpaid product of its order; paid and not shipped, or a
            // service not used yet: refunded on its own.
            if (status != 0 && status != 1 && !(status == 2 && op.getIntValue("type") == 1 && op.getIntValue("checkedNum") == 0)) {
                throw fail("该订单不能取消");
            }
            for (Object item : status == 0 ? orderOf(op).getJSONArray("products") : Collections.singletonList(op)) {
                JSONObject cancelled = (JSONObject) item;
                if (cancelled.getIntValue("status") == status) {
                    setStatus(cancelled, 444);
                    JSONObject product = byId("products", cancelled.getString("productId"));
                    if (product != null) {
                        product.put("quantity", product.getIntValue("quantity") + cancelled.getIntValue("number"));
                    }
                }
            }
            return ok("op:" + op.getString("id"));
        });
        post("order/product/receive", TOKEN, r -> {
            JSONObject op = op(r.userId(), r.str("orderProductId"));
            if (op.getIntValue("status") != 2 || op.getIntValue("type") != 0) {
                throw fail("该商品不能确认收货");
            }
            setStatus(op, 3);
            op.put("canComment", "y");
            return ok("op:" + op.getString("id"));
        });
        post("order/product/use", TOKEN, r -> {
            JSONObject op = op(r.userId(), r.str("orderProductId"));
            int num = r.num("num", 1);
            int left = op.getIntValue("number") - op.getIntValue("checkedNum");
            if (op.getIntValue("type") != 1 || op.getIntValue("status") != 2 || num < 1 || num > left) {
                throw fail("可使用的数量为 " + (op.getIntValue("status") == 2 ? left : 0));
            }
            op.put("checkedNum", op.getIntValue("checkedNum") + num);
            if (num == left) {
                setStatus(op, 3);
                op.put("canComment", "y");
            }
            return ok("op:" + op.getString("id"));
        });
        post("order/product/comment", TOKEN, r -> {
            JSONObject op = op(r.userId(), r.str("orderProductId"));
            String text = r.str("comment") != null ? r.str("comment") : r.str("commentAdded");
            if (text == null) {
                throw fail("请填写评价");
            }
            boolean added = r.str("comment") == null;
            if (!"y".equals(op.getString(added ? "canCommentAdded" : "canComment"))) {
                throw fail(added ? "不能追加评价" : "不能评价");
            }
            op.put(added ? "canCommentAdded" : "canComment", "n");
            if (!added) {
                op.put("canCommentAdded", "y");
            }
            JSONObject product = byId("products", op.getString("productId"));
            if (product != null) {
                product.getJSONArray("comments").add(obj("user", r.user.getString("name"), "text", added ? "追评：" + text : text));
            }
            return ok();
        });
        post("pay/alipay/sign", TOKEN, r -> ok(alipayOrder(unpaidPayable(r.userId(), r.need("orderId")))));
        post("pay/alipay/signQimanet", TOKEN, r -> ok(alipayOrder(unpaidPayable(r.userId(), r.need("orderId")))));
        post("pay/wechat", TOKEN, r -> {
            JSONObject payable = unpaidPayable(r.userId(), r.need("orderId"));
            String nonce = Long.toHexString(System.nanoTime());
            // The prepay id is built here from the order number. In WeChat Pay the prepay id is
            // issued by WeChat's unified order call, and the app must pass that id to the SDK.
            String prepay = "wx" + payable.getString("orderNumber");
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            JSONObject reply = ok();
            reply.put("appid", "wxquavinor");
            reply.put("partnerid", "1900000001");
            reply.put("prepayid", prepay);
            reply.put("noncestr", nonce);
            reply.put("timestamp", time);
            reply.put("packageValue", "Sign=WXPay");
            // The sign is an upper-case MD5 of only the prepay id, nonce and time joined together,
            // with no merchant key. WeChat Pay's app sign is taken over all the reply's key=value
            // fields in sorted order, with the merchant's API key appended.
            reply.put("sign", DownloadRoutes.md5((prepay + nonce + time).getBytes("UTF-8")).toUpperCase());
            return reply;
        });
        get("pay/unionpay/tn", NONE, r -> {
            for (JSONObject user : rows("users")) {
                for (JSONObject payable : payables(user.getString("id"))) {
                    if (payable.getString("orderNumber").equals(r.str("orderId")) && !"y".equals(payable.getString("paid"))) {
                        // The transaction number is derived here from the hash of the order
                        // number. In UnionPay's mobile payment the tn is issued by UnionPay's
                        // backend for each order.
                        return text(String.valueOf(Math.abs((payable.getString("orderNumber") + "tn").hashCode())));
                    }
                }
            }
            Raw none = text("");
            none.status = 404;
            return none;
        });
        // Every Alipay notice gets "fail" without its body being read, so no order or payOrder is
        // ever marked paid through this route. A server taking Alipay's asynchronous notices
        // checks the sign and answers "success" to a valid notice. Alipay treats any other answer
        // as not received and sends the notice again.
        post("pay/alipay/notify/*", NONE, r -> text("fail"));
        get("address/list", TOKEN, r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject address : where("addresses", "userId", r.userId())) {
                JSONObject view = address.clone();
                view.put("provinceName", region(address.getString("provinceId")));
                view.put("cityName", region(address.getString("cityId")));
                view.put("zoneName", region(address.getString("zoneId")));
                list.add("y".equals(address.getString("isDefault")) ? 0 : list.size(), view);
            }
            return ok(list);
        });
        post("address/save", TOKEN, r -> {
            JSONObject address = r.str("id") == null ? new JSONObject(true) : address(r.userId(), r.str("id"));
            address.put("userId", r.userId());
            address.put("name", r.need("name"));
            address.put("mobile", r.need("mobile"));
            address.put("provinceId", r.need("provinceId"));
            address.put("cityId", r.need("cityId"));
            address.put("zoneId", r.need("areaId"));
            address.put("postcode", r.str("zipCode"));
            address.put("address", r.need("detail"));
            List<JSONObject> mine = where("addresses", "userId", r.userId());
            boolean isDefault = "y".equals(r.str("isDefault")) || mine.isEmpty() || mine.size() == 1 && mine.get(0) == address;
            if (isDefault) {
                for (JSONObject other : mine) {
                    other.put("isDefault", "n");
                }
            }
            address.put("isDefault", isDefault ? "y" : "n");
            if (r.str("id") == null) {
                insert("addresses", address);
            }
            return ok(address.getString("id"));
        });
        post("address/delete", TOKEN, r -> {
            JSONObject address = address(r.userId(), r.str("id"));
            table("addresses").remove(address);
            List<JSONObject> left = where("addresses", "userId", r.userId());
            if ("y".equals(address.getString("isDefault")) && !left.isEmpty()) {
                left.get(0).put("isDefault", "y");
            }
            return ok();
        });
        get("aftersale/mobile", TOKEN, r -> {
            JSONObject product = byId("products", r.str("productId"));
            if (product == null) {
                product = need("products", op(r.userId(), r.str("productId")).getString("productId"), "商品");
            }
            return ok(obj("kksPhone", db.getJSONObject("app").getString("servicePhone"), "vendorPhone", StoreRoutes.storeOf(product).getString("servicePhone")));
        });
        post("aftersale/save", TOKEN, r -> {
            JSONObject op = op(r.userId(), r.str("orderProductId"));
            int status = op.getIntValue("status");
            if (status < 1 || status > 3) {
                throw fail("该商品不能申请售后");
            }
            insert("afterSales", obj("orderProductId", op.getString("id"), "userId", r.userId(), "type", r.num("type", 1), "status", 10, "isGetProduct", r.str("isGetProduct"), "isQualityProblem", r.str("isQualityProblem"), "mobile", r.str("mobile"),
                    "comment", r.need("comment"), "images", AccountRoutes.imageUrls(r.str("imageJson")), "gmtCreated", now(),
                    "vendorAddress", StoreRoutes.storeOf(op).getString("address"),
                    "confictNumber", "AS" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + nextId(), "previousStatus", status));
            setStatus(op, 333);
            return ok();
        });
        get("aftersale/detail", TOKEN, r -> {
            JSONObject sale = afterSale(r.userId(), r.str("orderProductId"));
            JSONObject op = op(r.userId(), sale.getString("orderProductId"));
            JSONArray images = new JSONArray();
            for (Object url : sale.getJSONArray("images")) {
                images.add(obj("url", url, "thumbnailUrl", url, "middleUrl", url, "name", idOf((String) url), "type", "image/png"));
            }
            JSONObject data = sale.clone();
            data.put("images", images);
            data.put("productId", op.getString("productId"));
            data.put("orderNumber", orderOf(op).getString("orderNumber"));
            data.put("orderId", orderOf(op).getIntValue("id"));
            data.put("confictComment", sale.getString("comment"));
            data.put("customerUsername", r.user.getString("name"));
            return ok(data);
        });
        post("aftersale/intervene", TOKEN, r -> {
            move(afterSale(r.userId(), r.str("orderProductId")), 40, 50);
            return ok();
        });
        post("aftersale/send", TOKEN, r -> sendBack(afterSale(r.userId(), r.str("orderProductId")), r));
        post("aftersale/sure", TOKEN, r -> {
            JSONObject sale = afterSale(r.userId(), r.str("orderProductId"));
            move(sale, 21, 100);
            JSONObject op = op(r.userId(), sale.getString("orderProductId"));
            setStatus(op, 3);
            return ok("op:" + op.getString("id"));
        });
        get("aftersale/progress", TOKEN, r -> {
            JSONObject sale = null;
            for (JSONObject row : where("afterSales", "userId", r.userId())) {
                JSONObject op = op(r.userId(), row.getString("orderProductId"));
                if (op.getString("id").equals(r.str("orderId")) || orderOf(op).getString("id").equals(r.str("orderId"))) {
                    sale = row;
                }
            }
            if (sale == null) {
                throw new Fail(200444, "售后申请不存在");
            }
            JSONArray images = new JSONArray();
            for (Object url : sale.getJSONArray("images")) {
                images.add(obj("url", url, "thumbnailUrl", url, "name", idOf((String) url), "type", "image/png"));
            }
            JSONObject reply = oldOk();
            reply.putAll(obj("_id", sale.getString("id"), "status", oldStatus(sale.getIntValue("status")), "customer", r.userId(),
                    "date_added", sale.getString("gmtCreated"), "images", images, "address", sale.getString("vendorAddress"),
                    "addressee", StoreRoutes.storeOf(op(r.userId(), sale.getString("orderProductId"))).getString("name"),
                    "contact", sale.getString("mobile"), "shipping_code", sale.getString("customerLogisticsCode"),
                    "shipping_method", sale.getString("customerLogisticsName"),
                    "comments", new JSONArray(java.util.Collections.<Object>singletonList(obj("id", "1", "customertext", sale.getString("comment"),
                            "date_added", sale.getString("gmtCreated"))))));
            return reply;
        });
        post("aftersale/applyIntervene", TOKEN, r -> {
            JSONObject sale = need("afterSales", r.str("id"), "售后申请");
            ownedBy(sale, r.userId());
            move(sale, 40, 50);
            return oldOk();
        });
        post("aftersale/return", TOKEN, r -> {
            JSONObject sale = need("afterSales", r.str("id"), "售后申请");
            ownedBy(sale, r.userId());
            sendBack(sale, r);
            return oldOk();
        });
    }

    // ---------------------------------------------------------------- confirming and making orders

    /** What the order confirmation shows for these lines, before choosing points and red packets. */
    private static JSONObject confirm(JSONObject user, List<JSONObject> lines) {
        JSONObject cash = cash(user, lines, null, true, true, null);
        JSONArray products = new JSONArray();
        StringBuilder productIds = new StringBuilder();
        StringBuilder storeIds = new StringBuilder();
        boolean goods = false;
        for (JSONObject line : lines) {
            JSONObject product = CartRoutes.productOf(line);
            goods |= product.getIntValue("type") == 0;
            productIds.append(productIds.length() > 0 ? "," : "").append(product.getString("id"));
            if (storeIds.indexOf(product.getString("storeId")) < 0) {
                storeIds.append(storeIds.length() > 0 ? "," : "").append(product.getString("storeId"));
            }
            JSONObject card = StoreRoutes.productCard(product);
            card.put("featureId", line.getString("featureId"));
            card.put("priceKks", CartRoutes.attribute(line).getDoubleValue("price"));
            JSONObject entry = obj("cart", obj("id", line.getString("id"), "total", CartRoutes.total(line, line.getIntValue("buyNum")),
                    "buyNum", line.getIntValue("buyNum"), "perMaxNum", product.getIntValue("perMaxNum"), "quantity", product.getIntValue("quantity"),
                    "productDetail", product.getJSONObject("attribute").getString("name") + ": " + CartRoutes.attribute(line).getString("value"),
                    "isAvailable", CartRoutes.available(line) ? "y" : "n",
                    "isBuy", line.getString("isBuy"), "isDeleted", "n", "featureId", line.getString("featureId"), "product", card),
                    "isFreePostage", postageOf(product) == 0 ? "y" : "n", "productPoint", product.getIntValue("points") * line.getIntValue("buyNum"),
                    "productType", product.getIntValue("type"), "options", options(line));
            JSONObject coupon = StoreRoutes.ownCoupon(user.getString("id"), "product", product.getString("id"));
            if (coupon != null && "n".equals(coupon.getString("used"))) {
                entry.put("coupon", obj("id", coupon.getIntValue("id"), "amount", coupon.getDoubleValue("amount"), "isReceived", "y",
                        "isSelected", true, "productId", product.getString("id"), "dateAvailable", coupon.getString("dateAvailable"),
                        "dateUnavailable", coupon.getString("dateUnavailable")));
            }
            JSONArray sysInputs = new JSONArray();
            for (Object item : product.getJSONArray("sysInputs") == null ? new JSONArray() : product.getJSONArray("sysInputs")) {
                JSONObject input = ((JSONObject) item).clone();
                input.put("value", input.getIntValue("type") == 1 ? user.getString("mobile") : null);
                sysInputs.add(input);
            }
            entry.put("sysInputs", sysInputs);
            entry.put("inputs", product.getJSONArray("inputs") == null ? new JSONArray() : product.getJSONArray("inputs"));
            products.add(entry);
        }
        return obj("total", cash.getDoubleValue("total"), "hasShiwu", goods ? "y" : "n", "pointTotal", cash.getIntValue("points"),
                "couponTotal", cash.getDoubleValue("coupon"), "productIds", productIds.toString(), "storeCodeIds", storeIds.toString(),
                "products", products);
    }

    private static JSONArray options(JSONObject line) {
        JSONArray options = new JSONArray();
        for (Object item : line.getJSONArray("options")) {
            JSONObject chosen = (JSONObject) item;
            JSONObject[] option = CartRoutes.optionDetail(CartRoutes.productOf(line), chosen.getString("optionId"), chosen.getString("productOptionId"));
            options.add(obj("name", option[0].getString("name"), "value", option[1].getString("value"), "buyNum", chosen.getIntValue("buyNum"),
                    "price", option[1].getDoubleValue("price")));
        }
        return options;
    }

    static double postageOf(JSONObject product) {
        return product.getIntValue("type") == 0 ? product.getDoubleValue("postage") : 0;
    }

    /**
     * The bill for these lines: each line's price and postage, less its red packets (the
     * product's, and the store's on the store's first line), the chosen rebate and points.
     * The red packets, rebate and points it takes are listed under "_use" for makeOrder.
     */
    private static JSONObject cash(JSONObject user, List<JSONObject> lines, String addressId, boolean useCoupon, boolean usePoint, String rebateUserId) {
        JSONObject rebateOwn = null;
        JSONObject[] rebate = null;
        if (rebateUserId != null) {
            rebateOwn = need("userRebates", rebateUserId, "佣金券");
            if (!rebateOwn.getString("userId").equals(user.getString("id")) || !"n".equals(rebateOwn.getString("used"))) {
                throw fail("佣金券不可用");
            }
            rebate = StoreRoutes.rebate(rebateOwn.getString("rebateId"));
        }
        int pointsLeft = user.getIntValue("points");
        List<String> storesDone = new ArrayList<>();
        JSONArray used = new JSONArray();
        JSONArray products = new JSONArray();
        double[] sum = new double[6];
        int pointsUsed = 0;
        for (JSONObject line : lines) {
            JSONObject product = CartRoutes.productOf(line);
            int num = line.getIntValue("buyNum");
            double total = CartRoutes.total(line, num);
            double postage = postageOf(product);
            double coupon = 0;
            if (useCoupon) {
                boolean storeDone = storesDone.contains(product.getString("storeId"));
                for (JSONObject c : where("userCoupons", "userId", user.getString("id"))) {
                    boolean fits = "product".equals(c.getString("kind")) ? c.getString("refId").equals(product.getString("id"))
                            : !storeDone && c.getString("refId").equals(product.getString("storeId"));
                    if (fits && "n".equals(c.getString("used")) && coupon < total) {
                        coupon = Math.min(total, coupon + c.getDoubleValue("amount"));
                        used.add(obj("coupon", c.getString("id")));
                    }
                }
                storesDone.add(product.getString("storeId"));
            }
            double rebateMoney = 0;
            if (rebate != null && rebate[1].getString("id").equals(product.getString(rebate[1].get("storeId") == null ? "storeId" : "id"))) {
                rebateMoney = Math.min(rebate[0].getDoubleValue("price"), total - coupon);
                used.add(obj("rebate", rebateOwn.getString("id")));
                rebate = null;
            }
            double left = round(total + postage - coupon - rebateMoney);
            int points = usePoint ? Math.min(Math.min(product.getIntValue("points") * num, pointsLeft), (int) Math.floor(left * 100 + 1e-6)) : 0;
            pointsLeft -= points;
            pointsUsed += points;
            double needPay = round(left - points / 100.0);
            products.add(obj("cartId", line.getIntValue("id"), "num", num, "total", total, "postage", postage, "coupon", coupon,
                    "rebate", rebateMoney, "points", points, "point", points / 100.0, "needPay", needPay));
            double[] parts = {total, postage, coupon, rebateMoney, points / 100.0, needPay};
            for (int i = 0; i < parts.length; i++) {
                sum[i] += parts[i];
            }
        }
        if (pointsUsed > 0) {
            used.add(obj("points", pointsUsed));
        }
        return obj("total", round(sum[0]), "postage", round(sum[1]), "coupon", round(sum[2]), "rebate", round(sum[3]), "point", round(sum[4]),
                "points", pointsUsed, "needPay", round(sum[5]), "discount", round(sum[2] + sum[3] + sum[4]),
                "isUseCoupon", useCoupon && sum[2] > 0 ? "y" : "n", "isUsePoint", usePoint && pointsUsed > 0 ? "y" : "n",
                "rebateId", rebateOwn == null || sum[3] == 0 ? null : rebateOwn.getString("id"), "addressId", addressId == null ? 0 : Integer.parseInt(addressId),
                "products", products, "_use", used);
    }

    /** Makes an order from a ConfirmOrderJsonRequest: takes stock, red packets, rebate and points, empties the lines. */
    private static JSONObject makeOrder(JSONObject user, JSONObject json) {
        List<JSONObject> lines = new ArrayList<>();
        JSONArray carts = json.getJSONArray("carts") == null ? new JSONArray() : json.getJSONArray("carts");
        for (Object item : carts) {
            JSONObject cart = (JSONObject) item;
            lines.add(CartRoutes.line(user.getString("id"), cart.getString("cartId") != null ? cart.getString("cartId") : cart.getString("id")));
        }
        if (lines.isEmpty()) {
            throw fail("购物车是空的");
        }
        JSONObject address = null;
        for (JSONObject line : lines) {
            JSONObject product = CartRoutes.productOf(line);
            if (!CartRoutes.available(line)) {
                throw fail(product.getString("name") + " 库存不足");
            }
            if (product.getIntValue("type") == 0 && address == null) {
                address = address(user.getString("id"), json.getString("addressId"));
            }
        }
        JSONObject cash = cash(user, lines, json.getString("addressId"), "y".equals(json.getString("isUseCoupon")),
                json.getIntValue("points") > 0, json.getString("rebateUserId"));
        boolean paid = cash.getDoubleValue("needPay") == 0;
        JSONObject firstStore = StoreRoutes.storeOf(CartRoutes.productOf(lines.get(0)));
        JSONObject order = obj("userId", user.getString("id"), "orderNumber", "Q" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + nextId(),
                "orderName", firstStore.getString("name") + "的订单", "paid", paid ? "y" : "n", "gmtCreated", now(), "products", new JSONArray());
        if (address != null) {
            String region = region(address.getString("provinceId")) + region(address.getString("cityId")) + region(address.getString("zoneId"));
            order.put("address", obj("name", address.getString("name"), "mobile", address.getString("mobile"), "postcode", address.getString("postcode"),
                    "address", region, "addressDetail", region + address.getString("address")));
        }
        for (int i = 0; i < lines.size(); i++) {
            JSONObject line = lines.get(i);
            JSONObject product = CartRoutes.productOf(line);
            JSONObject bill = cash.getJSONArray("products").getJSONObject(i);
            JSONObject cart = carts.getJSONObject(i);
            JSONArray inputs = new JSONArray();
            for (Object item : product.getJSONArray("sysInputs") == null ? new JSONArray() : product.getJSONArray("sysInputs")) {
                JSONObject input = (JSONObject) item;
                String value = inputValue(cart, input.getString("id"));
                if (value == null) {
                    throw fail("请输入" + input.getString("name"));
                }
                inputs.add(obj("k", input.getString("name"), "v", value));
            }
            for (Object item : product.getJSONArray("inputs") == null ? new JSONArray() : product.getJSONArray("inputs")) {
                JSONObject input = (JSONObject) item;
                String value = inputValue(cart, input.getString("id"));
                if (value != null) {
                    inputs.add(obj("k", input.getString("name"), "v", value));
                }
            }
            int type = product.getIntValue("type");
            StringBuilder attributes = new StringBuilder();
            for (Object item : JSON.parseArray(CartRoutes.detailText(line))) {
                JSONObject part = (JSONObject) item;
                attributes.append(attributes.length() > 0 ? "；" : "").append(part.getString("n")).append(": ").append(part.getString("v"));
            }
            JSONObject op = obj("id", nextId(), "productId", product.getString("id"), "storeId", product.getString("storeId"), "name", product.getString("name"),
                    "type", type, "status", paid ? (type == 1 ? 2 : 1) : 0, "number", line.getIntValue("buyNum"), "price", product.getDoubleValue("price"),
                    "priceKks", CartRoutes.attribute(line).getDoubleValue("price"), "attributesJson", attributes.toString(), "options", options(line),
                    "inputs", inputs, "cashTotal", bill.getDoubleValue("total"), "cashPostage", bill.getDoubleValue("postage"),
                    "cashCoupon", bill.getDoubleValue("coupon"), "cashRebate", bill.getDoubleValue("rebate"), "cashPoint", bill.getDoubleValue("point"),
                    "cashPay", bill.getDoubleValue("needPay"), "canComment", "n", "canCommentAdded", "n", "checkedNum", 0);
            if (type == 1) {
                op.put("code", "QV" + op.getString("id") + (100 + (int) (Math.random() * 900)));
            }
            order.getJSONArray("products").add(op);
        }
        for (JSONObject line : lines) {
            JSONObject product = CartRoutes.productOf(line);
            int num = line.getIntValue("buyNum");
            product.put("quantity", product.getIntValue("quantity") - num);
            product.put("sellCount", product.getIntValue("sellCount") + num);
            CartRoutes.attribute(line).put("quantity", CartRoutes.attribute(line).getIntValue("quantity") - num);
            table("carts").remove(line);
        }
        for (Object item : cash.getJSONArray("_use")) {
            JSONObject use = (JSONObject) item;
            if (use.containsKey("coupon")) {
                byId("userCoupons", use.getString("coupon")).put("used", "y");
            } else if (use.containsKey("rebate")) {
                byId("userRebates", use.getString("rebate")).put("used", "y");
            } else {
                AccountRoutes.addPoints(user, -use.getIntValue("points"), "订单抵扣");
            }
        }
        order.put("status", orderStatus(order));
        insert("orders", order);
        return order;
    }

    private static String inputValue(JSONObject cart, String inputId) {
        JSONArray inputs = cart.getJSONArray("inputs");
        for (Object item : inputs == null ? new JSONArray() : inputs) {
            JSONObject input = (JSONObject) item;
            if (inputId.equals(input.getString("productInputId")) && input.getString("inputValue") != null && !input.getString("inputValue").isEmpty()) {
                return input.getString("inputValue");
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- orders and payable things

    private static List<JSONObject> orders(String userId) {
        List<JSONObject> orders = where("orders", "userId", userId);
        java.util.Collections.reverse(orders);
        return orders;
    }

    private static void ownedBy(JSONObject row, String userId) {
        if (!userId.equals(row.getString("userId"))) {
            throw new Fail(200444, "订单不存在");
        }
    }

    private static JSONObject order(String userId, String orderNumber) {
        for (JSONObject order : where("orders", "orderNumber", orderNumber)) {
            ownedBy(order, userId);
            return order;
        }
        throw new Fail(200444, "订单不存在");
    }

    /** One of the user's order products. */
    static JSONObject op(String userId, String id) {
        for (JSONObject order : where("orders", "userId", userId)) {
            for (Object item : order.getJSONArray("products")) {
                if (((JSONObject) item).getString("id").equals(id)) {
                    return (JSONObject) item;
                }
            }
        }
        throw new Fail(200444, "订单商品不存在");
    }

    static JSONObject orderOf(JSONObject op) {
        for (JSONObject order : rows("orders")) {
            if (order.getJSONArray("products").contains(op)) {
                return order;
            }
        }
        throw new Fail(200444, "订单不存在");
    }

    private static void setStatus(JSONObject op, int status) {
        op.put("status", status);
        JSONObject order = orderOf(op);
        order.put("status", orderStatus(order));
    }

    /** The lowest status of the order's products that are not cancelled; 444 when all are. */
    private static int orderStatus(JSONObject order) {
        int status = Integer.MAX_VALUE;
        for (Object item : order.getJSONArray("products")) {
            int opStatus = ((JSONObject) item).getIntValue("status");
            if (opStatus != 444 && opStatus != 555) {
                status = Math.min(status, opStatus);
            }
        }
        return status == Integer.MAX_VALUE ? 444 : status;
    }

    /** Whether a status belongs to a list filter: WAIT_BUYER_PAY, WAIT_SELLER_SEND_GOODS ... */
    private static boolean matches(int status, String filter) {
        if (filter == null || "all".equals(filter)) {
            return true;
        }
        switch (filter) {
            case "WAIT_BUYER_PAY":
                return status == 0;
            case "WAIT_SELLER_SEND_GOODS":
                return status == 1;
            case "WAIT_BUYER_CONFIRM_GOODS":
                return status == 2;
            case "TRADE_FINISHED":
                return status == 3 || status == 100;
            case "AFTER_SALES":
                return status == 333;
            default:
                return false;
        }
    }

    private static double total(JSONObject order, String field) {
        double total = 0;
        for (Object item : order.getJSONArray("products")) {
            if (((JSONObject) item).getIntValue("status") != 444) {
                total += ((JSONObject) item).getDoubleValue(field);
            }
        }
        return round(total);
    }

    /** What is left to pay: the products not yet paid. */
    private static double unpaid(JSONObject order) {
        double total = 0;
        for (Object item : order.getJSONArray("products")) {
            if (((JSONObject) item).getIntValue("status") == 0) {
                total += ((JSONObject) item).getDoubleValue("cashPay");
            }
        }
        return round(total);
    }

    /** The sums of the order details; cashPoint in fen, as the detail screens show it divided by 100. */
    private static void putCash(JSONObject data, JSONArray ops) {
        for (String field : new String[]{"cashTotal", "cashPostage", "cashCoupon", "cashPoint", "cashRebate", "cashPay"}) {
            double total = 0;
            for (Object item : ops) {
                total += ((JSONObject) item).getDoubleValue(field);
            }
            data.put(field, "cashPoint".equals(field) ? round(total * 100) : round(total));
        }
    }

    /** An order product as the order lists show it. */
    private static JSONObject opView(JSONObject op, JSONObject order) {
        int status = op.getIntValue("status");
        return obj("id", op.getIntValue("id"), "name", op.getString("name"), "type", op.getIntValue("type"), "status", status,
                "number", op.getIntValue("number"), "productId", op.getString("productId"), "priceKks", op.getDoubleValue("priceKks"),
                "price", op.getDoubleValue("price"), "orderNumber", order.getString("orderNumber"), "orderId", order.getIntValue("id"),
                "orderName", order.getString("orderName"), "urlImageSmall", img("p" + op.getString("productId")),
                "attributesJson", op.getString("attributesJson"), "codeUrl", op.getString("code") == null ? null : BASE + "c/" + op.getString("code"),
                "canComment", op.getString("canComment"), "canCommentAdded", op.getString("canCommentAdded"),
                "canSure", status == 2 && op.getIntValue("type") == 0 ? "y" : "n", "cashTotal", op.getDoubleValue("cashTotal"),
                "cashPostage", op.getDoubleValue("cashPostage"), "cashCoupon", op.getDoubleValue("cashCoupon"), "cashPoint", op.getDoubleValue("cashPoint"),
                "cashRebate", op.getDoubleValue("cashRebate"), "cashPay", op.getDoubleValue("cashPay"));
    }

    private static JSONObject code(JSONObject op) {
        return obj("code", op.getString("code"), "orderProductId", op.getIntValue("id"), "checkedNum", op.getIntValue("checkedNum"),
                "sumNum", op.getIntValue("number"), "dateAvailable", orderOf(op).getString("gmtCreated"), "dateUnavailable", "2030-12-31 23:59:59");
    }

    /** A thing to pay that is not a shop order: a video, a points recharge, a paid live show. */
    static JSONObject payOrder(String userId, String type, double total, String name) {
        return insert("payOrders", obj("userId", userId, "orderType", type, "orderNumber", "P" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + nextId(),
                "total", round(total), "orderName", name, "paid", "n", "gmtCreated", now()));
    }

    /** What the payment screen needs of an order or a payOrder (PayDataBean). */
    static JSONObject payData(JSONObject payable) {
        String type = payable.getString("orderType") == null ? "order" : payable.getString("orderType");
        return obj("type", type, "orderType", type, "orderNumber", payable.getString("orderNumber"), "orderId", payable.getString("id"),
                "orderName", payable.getString("orderName"), "total", payable.containsKey("products") ? unpaid(payable) : payable.getDoubleValue("total"),
                "notifyUrl", BASE + "pay/alipay/notify/" + type, "isFinish", "y");
    }

    private static List<JSONObject> payables(String userId) {
        List<JSONObject> payables = where("orders", "userId", userId);
        payables.addAll(where("payOrders", "userId", userId));
        return payables;
    }

    private static JSONObject payable(String userId, String orderNumber) {
        for (JSONObject payable : payables(userId)) {
            if (payable.getString("orderNumber").equals(orderNumber)) {
                return payable;
            }
        }
        throw new Fail(200444, "订单不存在");
    }

    private static JSONObject unpaidPayable(String userId, String orderNumber) {
        JSONObject payable = payable(userId, orderNumber);
        if ("y".equals(payable.getString("paid")) || payable.containsKey("products") && unpaid(payable) == 0) {
            throw fail("订单已支付");
        }
        return payable;
    }

    /** The order text that the payment SDK gets, signed. */
    private static String alipayOrder(JSONObject payable) throws Exception {
        JSONObject pay = payData(payable);
        String order = "partner=\"2088000000000001\"&out_trade_no=\"" + pay.getString("orderNumber") + "\"&subject=\"" + pay.getString("orderName")
                + "\"&total_fee=\"" + money(pay.getDoubleValue("total")) + "\"&notify_url=\"" + pay.getString("notifyUrl") + "\"";
        // The MD5 sign here covers only the order string. Alipay's MD5 signing appends the
        // partner's secret key to the parameters before hashing, so the SDK checks a sign this one
        // does not match.
        return order + "&sign=\"" + DownloadRoutes.md5(order.getBytes("UTF-8")) + "\"&sign_type=\"MD5\"";
    }

    // ---------------------------------------------------------------- addresses and after-sale

    private static JSONObject address(String userId, String id) {
        JSONObject address = id == null ? null : byId("addresses", id);
        if (address == null || !address.getString("userId").equals(userId)) {
            throw new Fail(200444, "请设置地址信息");
        }
        return address;
    }

    private static String region(String id) {
        String name = db.getJSONObject("regions").getString(id);
        return name == null ? id : name;
    }

    private static JSONObject afterSale(String userId, String orderProductId) {
        JSONObject sale = null;
        for (JSONObject row : where("afterSales", "orderProductId", orderProductId)) {
            if (row.getString("userId").equals(userId)) {
                sale = row;
            }
        }
        if (sale == null) {
            throw new Fail(200444, "售后申请不存在");
        }
        return sale;
    }

    private static void move(JSONObject sale, int from, int to) {
        if (sale.getIntValue("status") != from) {
            throw fail("售后申请当前不能这样操作");
        }
        sale.put("status", to);
    }

    /** The customer sends the goods back: company and number. */
    private static JSONObject sendBack(JSONObject sale, Req r) {
        move(sale, 20, 30);
        sale.put("customerLogisticsName", r.need("company"));
        sale.put("customerLogisticsCode", r.need("number"));
        sale.put("customerDateSend", now());
        return ok();
    }

    /** A success in the older after-sale replies, which tell it by code 0 and r "success". */
    private static JSONObject oldOk() {
        JSONObject reply = ok();
        reply.put("code", 0);
        reply.put("r", "success");
        return reply;
    }

    /** The after-sale status in the older progress screen's numbers. */
    private static int oldStatus(int status) {
        switch (status) {
            case 10:
                return 0;
            case 20:
                return 83;
            case 21:
            case 30:
                return 86;
            case 40:
                return 81;
            case 50:
                return 89;
            case 54:
                return 91;
            case 100:
                return 88;
            default:
                return status;
        }
    }
}
