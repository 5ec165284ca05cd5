// Part of the shop server stand-in (test sources): the server, its routing table and shared helpers.
package com.quavinor.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * The shop's server stand-in: a small HTTP server on localhost:18085 that answers every path the
 * app's RequestUtils uses, from in-memory data seeded from shop-seed.json. Each area registers its
 * paths from its own routes class; the data (users, stores, carts, orders ...) lives in one JSON
 * tree, {@link #db}, that {@link #reset()} puts back to the seed.
 */
public final class ShopServer {

    public static final int PORT = 18085;
    public static final String BASE = "http://localhost:" + PORT + "/";

    /** Who may call a path: anyone, anyone (the login is read when sent), or only a logged-in user. */
    enum Auth { NONE, OPTIONAL, TOKEN }

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static final class Route {
        final Auth auth;
        final Handler handler;

        Route(Auth auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static HttpServer server;
    private static ExecutorService executor;
    /** The whole state: the seed's tables plus what the requests added. */
    static JSONObject db;
    /** Uploaded files by id. */
    static final Map<String, byte[]> files = new HashMap<>();

    static {
        AccountRoutes.register();
        HomeRoutes.register();
        StoreRoutes.register();
        CartRoutes.register();
        OrderRoutes.register();
        PersonalRoutes.register();
        BobaRoutes.register();
        LiveRoutes.register();
        QimaRoutes.register();
        DownloadRoutes.register();
    }

    private ShopServer() {
    }

    /** Starts the server with fresh seed data; does nothing when it runs already. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        System.setProperty("java.awt.headless", "true");
        reset();
        server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        server.createContext("/", ShopServer::serve);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "shop-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** Puts all data back to the seed and forgets logins and uploads. */
    public static synchronized void reset() {
        try (InputStream in = ShopServer.class.getResourceAsStream("/shop-seed.json")) {
            db = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("shop-seed.json not readable", e);
        }
        db.put("tokens", new JSONObject());
        db.put("seq", 10000);
        files.clear();
    }

    /** The current data, for tests that need to see or change it. */
    public static JSONObject data() {
        return db;
    }

    // ---------------------------------------------------------------- routing

    static void get(String path, Auth auth, Handler handler) {
        ROUTES.put("GET " + path, new Route(auth, handler));
    }

    static void post(String path, Auth auth, Handler handler) {
        ROUTES.put("POST " + path, new Route(auth, handler));
    }

    /** A GET path ending in "*" answers every path below it. */
    private static Route find(String method, String path) {
        Route route = ROUTES.get(method + " " + path);
        for (int i = path.lastIndexOf('/'); route == null && i > 0; i = path.lastIndexOf('/', i - 1)) {
            route = ROUTES.get(method + " " + path.substring(0, i + 1) + "*");
            if (route == null && "POST".equals(method)) {
                route = ROUTES.get("GET " + path.substring(0, i + 1) + "*");
            }
        }
        return route;
    }

    private static void serve(HttpExchange ex) throws IOException {
        Object result;
        int status = 200;
        try {
            Req req = new Req(ex);
            Route route = find(ex.getRequestMethod(), req.path);
            if (route == null) {
                status = 404;
                result = failure(404, "no such path: " + req.path);
            } else {
                synchronized (ShopServer.class) {
                    req.user = userOf(ex.getRequestHeaders().getFirst("Authorization"));
                    if (route.auth == Auth.TOKEN && req.user == null) {
                        result = failure(200401, "登录已失效，请重新登录");
                    } else {
                        result = route.handler.handle(req);
                    }
                }
            }
        } catch (Fail f) {
            result = failure(f.code, f.getMessage());
        } catch (Exception e) {
            StackTraceElement[] where = e.getStackTrace();
            System.err.println("[shop server] " + ex.getRequestURI() + ": " + e + (where.length > 0 ? " at " + where[0] : ""));
            status = 500;
            result = failure(500, String.valueOf(e));
        }
        Raw raw = result instanceof Raw ? (Raw) result
                : new Raw("application/json;charset=UTF-8", JSON.toJSONString(result).getBytes(StandardCharsets.UTF_8));
        for (Map.Entry<String, String> header : raw.headers.entrySet()) {
            ex.getResponseHeaders().add(header.getKey(), header.getValue());
        }
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status != 0 ? raw.status : status, raw.data.length == 0 ? -1 : raw.data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.data);
        }
    }

    private static JSONObject userOf(String authorization) {
        if (authorization == null || authorization.indexOf(' ') < 0) {
            return null;
        }
        String userId = db.getJSONObject("tokens").getString(authorization.substring(authorization.indexOf(' ') + 1).trim());
        return userId == null ? null : byId("users", userId);
    }

    /** Hands out a new token for the user. */
    static String login(JSONObject user) {
        String token = Long.toHexString(Double.doubleToLongBits(Math.random())) + nextId();
        db.getJSONObject("tokens").put(token, user.getString("id"));
        return token;
    }

    // ---------------------------------------------------------------- requests and replies

    /** One request: its path (without the leading "/"), its query and form parameters, its user. */
    static final class Req {
        final HttpExchange ex;
        final String path;
        final Map<String, String> p = new LinkedHashMap<>();
        final byte[] body;
        JSONObject user;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            path = ex.getRequestURI().getRawPath().substring(1);
            parse(ex.getRequestURI().getRawQuery(), p);
            body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0 && (type == null || type.contains("form-urlencoded"))) {
                parse(new String(body, StandardCharsets.UTF_8), p);
            }
        }

        /** A parameter, null when missing or empty. */
        String str(String name) {
            String value = p.get(name);
            return value == null || value.isEmpty() || "null".equals(value) ? null : value;
        }

        String need(String name) {
            String value = str(name);
            if (value == null) {
                throw new Fail(200400, "缺少参数 " + name);
            }
            return value;
        }

        int num(String name, int defaultValue) {
            try {
                return str(name) == null ? defaultValue : (int) Double.parseDouble(str(name));
            } catch (NumberFormatException e) {
                throw new Fail(200400, "参数 " + name + " 不是数字");
            }
        }

        double money(String name) {
            try {
                return Double.parseDouble(need(name));
            } catch (NumberFormatException e) {
                throw new Fail(200400, "参数 " + name + " 不是金额");
            }
        }

        /** A parameter that holds JSON. */
        JSONObject json(String name) {
            try {
                return JSON.parseObject(need(name));
            } catch (RuntimeException e) {
                if (e instanceof Fail) {
                    throw e;
                }
                throw new Fail(200400, "参数 " + name + " 不是 JSON");
            }
        }

        int page() {
            return Math.max(1, num("page", 1));
        }

        String userId() {
            return user == null ? null : user.getString("id");
        }
    }

    private static void parse(String query, Map<String, String> into) throws UnsupportedEncodingException {
        if (query == null) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** A reply that is not JSON: an image, a page, a file. */
    static final class Raw {
        final String type;
        final byte[] data;
        final Map<String, String> headers = new LinkedHashMap<>();
        int status;

        Raw(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    /** A failed reply with its code and message; thrown by a handler. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A login route, whose refusal is answered as an OAuth token endpoint answers one: HTTP 400. */
    static Handler tokenEndpoint(Handler handler) {
        return r -> {
            try {
                return handler.handle(r);
            } catch (Fail f) {
                Raw raw = new Raw("application/json;charset=UTF-8", JSON.toJSONString(failure(f.code, f.getMessage())).getBytes(StandardCharsets.UTF_8));
                raw.status = 400;
                return raw;
            }
        };
    }

    static Fail fail(String msg) {
        return new Fail(200500, msg);
    }

    static JSONObject ok() {
        JSONObject reply = new JSONObject(true);
        reply.put("success", true);
        reply.put("msg", "操作成功");
        reply.put("code", 200000);
        return reply;
    }

    static JSONObject ok(Object data) {
        JSONObject reply = ok();
        reply.put("data", data);
        return reply;
    }

    private static JSONObject failure(int code, String msg) {
        JSONObject reply = new JSONObject(true);
        reply.put("success", false);
        reply.put("msg", msg);
        reply.put("code", code);
        return reply;
    }

    static Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        return new Raw("text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static Raw text(String text) {
        return new Raw("text/plain;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- data helpers

    static JSONArray table(String name) {
        JSONArray table = db.getJSONArray(name);
        if (table == null) {
            table = new JSONArray();
            db.put(name, table);
        }
        return table;
    }

    /** The row of a table with this id, or null. */
    static JSONObject byId(String table, String id) {
        for (JSONObject row : rows(table)) {
            if (row.getString("id").equals(id)) {
                return row;
            }
        }
        return null;
    }

    /** The row with this id, or a "not found" failure. */
    static JSONObject need(String table, String id, String what) {
        JSONObject row = id == null ? null : byId(table, id);
        if (row == null) {
            throw new Fail(200444, what + "不存在");
        }
        return row;
    }

    @SuppressWarnings("unchecked")
    static List<JSONObject> rows(String table) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : table(table)) {
            rows.add((JSONObject) row);
        }
        return rows;
    }

    /** The rows whose field equals the value. */
    static List<JSONObject> where(String table, String field, String value) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : rows(table)) {
            if (value != null && value.equals(row.getString(field))) {
                found.add(row);
            }
        }
        return found;
    }

    static JSONObject insert(String table, JSONObject row) {
        if (!row.containsKey("id")) {
            row.put("id", nextId());
        }
        table(table).add(row);
        return row;
    }

    static String nextId() {
        int seq = db.getIntValue("seq") + 1;
        db.put("seq", seq);
        return String.valueOf(seq);
    }

    /** One page of ten: pageNo, pageSize, totalPage, totalRecord and results. */
    static JSONObject page(List<?> all, int pageNo) {
        int size = 10;
        JSONObject page = new JSONObject(true);
        page.put("pageNo", pageNo);
        page.put("pageSize", size);
        page.put("totalRecord", all.size());
        page.put("totalPage", (all.size() + size - 1) / size);
        int from = Math.min(all.size(), (pageNo - 1) * size);
        page.put("results", new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + size))));
        return page;
    }

    /** The last part of a url such as http://localhost:18085/s/1, or the value itself when it is a bare id. */
    static String idOf(String url) {
        if (url == null) {
            return null;
        }
        String path = url.split("[?&#]")[0];
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    static String money(double money) {
        return String.format("%.2f", money);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Address of a generated image, e.g. img("p101") gives http://localhost:18085/img/p101.png. */
    static String img(String name) {
        return BASE + "img/" + name + ".png";
    }

    static JSONObject obj(Object... namesAndValues) {
        JSONObject obj = new JSONObject(true);
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            obj.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return obj;
    }

    /**
     * A small PNG of one solid colour picked from the name, with the text written on it when
     * given (the captcha's question); without fonts the text is left out.
     */
    static byte[] png(int width, int height, String name, String text) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 256f, 0.45f, 0.85f));
        g.fillRect(0, 0, width, height);
        if (text != null) {
            try {
                g.setColor(Color.BLACK);
                g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, height / 2));
                g.drawString(text, height / 5, height * 2 / 3);
            } catch (Throwable noFonts) {
                // the colour alone
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
