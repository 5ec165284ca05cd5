// Part of the shop server stand-in (test sources): login, registration, codes, user info, version, feedback, uploads.
package com.quavinor.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Base64;
import java.util.Random;

import static com.quavinor.server.ShopServer.Auth.NONE;
import static com.quavinor.server.ShopServer.Auth.TOKEN;
import static com.quavinor.server.ShopServer.*;

/**
 * Accounts: login hands out a token; registration and password reset need the SMS code that a
 * "sent" code request prints (the stand-in has no SMS), which the picture question guards. The
 * codes are kept under "captchas" and "smsCodes" in the data, where tests can read them.
 */
final class AccountRoutes {

    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    static void register() {
        post("user/login", NONE, tokenEndpoint(r -> {
            JSONObject user = userByName(r.need("username"));
            if (user == null || !user.getString("password").equals(r.str("password"))) {
                throw fail("用户名或密码错误");
            }
            return loginReply(user);
        }));
        post("user/wechatLogin", NONE, tokenEndpoint(r -> {
            String code = r.need("code");
            JSONObject user = null;
            for (JSONObject row : where("users", "wechatCode", code)) {
                user = row;
            }
            if (user == null) {
                user = insert("users", obj("username", "wx" + code, "password", "", "name", "微信用户", "points", 0,
                        "balance", 0, "provider", "wechat", "wechatCode", code));
            }
            return loginReply(user);
        }));
        post("user/captcha/register", NONE, r -> captcha(r.str("m") != null ? r.str("m") : r.str("mobile")));
        post("user/captcha/forget", NONE, r -> captcha(r.str("mobile") != null ? r.str("mobile") : r.str("m")));
        post("user/verifyCode/register", NONE, r -> {
            if (userByName(r.need("mobile")) != null) {
                throw fail("该手机号已注册");
            }
            return sendCode(r.need("mobile"), r.str("answer"));
        });
        post("user/verifyCode/forget", NONE, r -> {
            if (userByName(r.need("mobile")) == null) {
                throw fail("该手机号未注册");
            }
            return sendCode(r.need("mobile"), r.str("answer"));
        });
        post("user/register", NONE, r -> {
            String mobile = r.need("mobile");
            checkCode(mobile, r.str("verifyCode"));
            if (userByName(r.need("username")) != null || userByName(mobile) != null) {
                throw fail("该用户已注册");
            }
            JSONObject user = insert("users", obj("username", r.need("username"), "mobile", mobile, "password", r.need("password"),
                    "name", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)), "points", 0, "balance", 0, "provider", "mobile"));
            JSONObject reply = ok(loginReply(user));
            reply.put("msg", "注册成功");
            return reply;
        });
        post("user/resetPassword", NONE, r -> {
            JSONObject user = userByName(r.need("mobile"));
            if (user == null) {
                throw fail("该手机号未注册");
            }
            checkCode(r.need("mobile"), r.str("verifyCode"));
            user.put("password", r.need("password"));
            return ok();
        });
        get("user/info", TOKEN, r -> ok(obj("id", r.userId(), "name", r.user.getString("name"), "username", r.user.getString("username"),
                "points", r.user.getIntValue("points"), "provider", r.user.getString("provider"))));
        post("user/point", TOKEN, r -> {
            int type = r.num("type", 0);
            String details = type == 3 ? "每日登录" : type == 6 ? "分享" : null;
            if (details == null) {
                throw fail("未知的积分类型");
            }
            String today = now().substring(0, 10);
            for (JSONObject log : where("pointLogs", "userId", r.userId())) {
                if (details.equals(log.getString("details")) && log.getString("gmtCreated").startsWith(today)) {
                    throw fail("今天已经领过积分了");
                }
            }
            addPoints(r.user, type == 3 ? 5 : 2, details);
            return ok();
        });
        post("user/updateName", TOKEN, r -> {
            r.user.put("name", r.need("name"));
            return ok();
        });
        post("user/updatePassword", TOKEN, r -> {
            if (!r.user.getString("password").equals(r.str("oldPassword"))) {
                throw fail("原密码错误");
            }
            r.user.put("password", r.need("newPassword"));
            return ok();
        });
        get("user/cookie", TOKEN, r -> {
            String session = login(r.user);
            JSONObject reply = ok();
            Raw raw = new Raw("application/json;charset=UTF-8", JSON.toJSONString(reply).getBytes("UTF-8"));
            raw.headers.put("Set-Cookie", "session=" + session + "; Path=/");
            return raw;
        });
        get("app/version", NONE, r -> {
            JSONObject app = db.getJSONObject("app");
            String latest = app.getString("version");
            boolean newer = compareVersions(latest, r.str("appVersion") == null ? "0" : r.str("appVersion")) > 0;
            return ok(obj("appVersion", latest, "introduction", app.getString("introduction"), "isNeedUpdate", newer ? "y" : "n",
                    "isMustUpdate", newer ? app.getString("isMustUpdate") : "n", "appLink", DownloadRoutes.appLink(latest),
                    "appFileMd5", DownloadRoutes.md5(DownloadRoutes.appFile(latest))));
        });
        post("feedback/save", TOKEN, r -> {
            insert("feedbacks", obj("userId", r.userId(), "comment", r.need("comment"), "images", imageUrls(r.str("imageJson")),
                    "serverType", r.str("serverType"), "serverVerson", r.str("serverVerson"), "gmtCreated", now()));
            return ok();
        });
        post("file/upload", TOKEN, r -> {
            JSONArray uploaded = new JSONArray();
            for (int i = 0; i < r.p.size(); i++) {
                if (r.str("file" + i) == null) {
                    continue;
                }
                byte[] data = Base64.getDecoder().decode(r.str("file" + i));
                String name = r.str("name" + i) == null ? "file" + i + ".png" : r.str("name" + i);
                String id = nextId();
                files.put(id, data);
                String url = BASE + "file/" + id + "/" + name;
                uploaded.add(obj("name", name, "size", data.length, "type", DownloadRoutes.typeOf(name), "url", url,
                        "thumbnailUrl", url, "deleteUrl", url, "deleteType", "DELETE"));
            }
            if (uploaded.isEmpty()) {
                throw fail("没有上传的文件");
            }
            JSONObject reply = ok();
            reply.put("files", uploaded);
            return reply;
        });
    }

    /** A user by user name or mobile. */
    static JSONObject userByName(String name) {
        for (JSONObject user : rows("users")) {
            if (name.equals(user.getString("username")) || name.equals(user.getString("mobile"))) {
                return user;
            }
        }
        return null;
    }

    private static JSONObject loginReply(JSONObject user) {
        JSONObject reply = ok();
        reply.put("msg", "登录成功");
        reply.put("access_token", login(user));
        reply.put("token_type", "Bearer");
        reply.put("expires_in", 7200);
        return reply;
    }

    /** A picture of a sum; its result is the answer that the code request must bring. */
    private static Raw captcha(String mobile) {
        if (mobile == null) {
            throw fail("缺少手机号");
        }
        int a = 1 + RANDOM.nextInt(9);
        int b = 1 + RANDOM.nextInt(9);
        codes("captchas").put(mobile, String.valueOf(a + b));
        return new Raw("image/png", png(160, 60, "captcha", a + " + " + b + " = ?"));
    }

    private static JSONObject sendCode(String mobile, String answer) {
        String expected = codes("captchas").getString(mobile);
        if (expected == null || !expected.equals(answer)) {
            throw fail("答案不正确");
        }
        codes("captchas").remove(mobile);
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        codes("smsCodes").put(mobile, code);
        System.out.println("[shop server] SMS to " + mobile + ": verification code " + code);
        JSONObject reply = ok();
        reply.put("msg", "验证码已发送");
        return reply;
    }

    private static void checkCode(String mobile, String code) {
        if (code == null || !code.equals(codes("smsCodes").getString(mobile))) {
            throw fail("验证码错误");
        }
        codes("smsCodes").remove(mobile);
    }

    private static JSONObject codes(String name) {
        if (db.getJSONObject(name) == null) {
            db.put(name, new JSONObject());
        }
        return db.getJSONObject(name);
    }

    static void addPoints(JSONObject user, int points, String details) {
        user.put("points", user.getIntValue("points") + points);
        insert("pointLogs", obj("userId", user.getString("id"), "details", details, "points", points, "gmtCreated", now()));
    }

    /** The urls of the images in an imageJson (a list of uploaded files). */
    static JSONArray imageUrls(String imageJson) {
        JSONArray urls = new JSONArray();
        if (imageJson != null) {
            for (Object item : JSON.parseArray(imageJson)) {
                JSONObject image = (JSONObject) item;
                String url = image.getString("imageUrl");
                url = url != null ? url : image.getString("url");
                urls.add(url != null ? url : image.getString("thumbnailUrl"));
            }
        }
        return urls;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = (i < x.length ? parse(x[i]) : 0) - (i < y.length ? parse(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
