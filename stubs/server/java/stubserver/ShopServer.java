package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the shop backend: a small HTTP server on a free loopback port, its state in memory,
 * seeded from shop-data.json. Each call is routed by path and its "method" parameter to one of the
 * *Api classes, which do the call's work on that state and answer in the envelope
 * {success, code, message, result}.
 */
public class ShopServer {
    public interface Handler {
        /** A JSONObject reply (JSON) or a String (an HTML page). */
        Object handle(Call call) throws Failure;
    }

    /** A refusal: answered as success false with its code and message. */
    public static class Failure extends Exception {
        final String code;

        public Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its parameters and the member its token names. */
    public static class Call {
        public final ShopServer server;
        public final Map<String, String> params;

        Call(ShopServer server, Map<String, String> params) {
            this.server = server;
            this.params = params;
        }

        /** The parameter, or null when it is absent, empty or "null". */
        public String param(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() || value.equals("null") ? null : value;
        }

        public String require(String name, String message) throws Failure {
            String value = param(name);
            if (value == null) {
                throw new Failure("400", message);
            }
            return value;
        }

        public int intParam(String name, int otherwise) {
            String value = param(name);
            return value == null ? otherwise : (int) Double.parseDouble(value);
        }

        /** The signed-in member, or null. */
        public JSONObject member() {
            String id = param("token") == null ? null : server.sessions.get(param("token"));
            return id == null ? null : server.find("members", id);
        }

        public JSONObject requireMember() throws Failure {
            JSONObject member = member();
            if (member == null) {
                throw new Failure("401", "请先登录");
            }
            return member;
        }
    }

    /** The in-memory state, one array per kind of thing. */
    public final JSONObject data;
    final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(9000);
    private HttpServer http;

    public ShopServer() {
        try (InputStream in = ShopServer.class.getResourceAsStream("/shop-data.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        MemberApi.register(this);
        AddressApi.register(this);
        InvoiceApi.register(this);
        CouponApi.register(this);
        MessageApi.register(this);
        GoodsApi.register(this);
        CatalogueApi.register(this);
        CartApi.register(this);
        OrderApi.register(this);
    }

    /** Starts a server on a free loopback port. */
    public static ShopServer start() throws IOException {
        ShopServer server = new ShopServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    /** The address to give the app's setting shop.server. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers the handler of path with method (null for a path without one). */
    public void route(String path, String method, Handler handler) {
        routes.put(path + "?" + method, handler);
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public String newSession(JSONObject member) {
        String token = "t-" + UUID.randomUUID();
        sessions.put(token, member.getString("id"));
        return token;
    }

    public JSONArray table(String name) {
        JSONArray table = data.getJSONArray(name);
        if (table == null) {
            table = new JSONArray();
            data.put(name, table);
        }
        return table;
    }

    /** The row of table whose id is id, or null. */
    public JSONObject find(String table, String id) {
        for (Object row : table(table)) {
            if (id != null && id.equals(((JSONObject) row).getString("id"))) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    /** The rows of table that belong to member. */
    public List<JSONObject> rowsOf(String table, JSONObject member) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : table(table)) {
            if (member.getString("id").equals(((JSONObject) row).getString("memberId"))) {
                rows.add((JSONObject) row);
            }
        }
        return rows;
    }

    /** The row of table whose id is id, when it belongs to member; otherwise a 404 refusal saying notFound. */
    public JSONObject own(String table, String id, JSONObject member, String notFound) throws Failure {
        JSONObject row = find(table, id);
        if (row == null || !member.getString("id").equals(row.getString("memberId"))) {
            throw new Failure("404", notFound);
        }
        return row;
    }

    public static JSONObject ok(Object result) {
        JSONObject reply = new JSONObject(true);
        reply.put("success", true);
        reply.put("code", "200");
        reply.put("message", "");
        reply.put("result", result == null ? new JSONObject() : result);
        return reply;
    }

    public static JSONObject form(Object form) {
        JSONObject result = new JSONObject(true);
        result.put("form", form);
        return result;
    }

    /** result {page, list} of one page of all (currentPage from 1, pageSize). */
    public static JSONObject page(List<Object> all, Call call) {
        int currentPage = Math.max(1, call.intParam("currentPage", 1));
        int pageSize = Math.max(1, call.intParam("pageSize", 10));
        int from = Math.min(all.size(), (currentPage - 1) * pageSize);
        JSONObject page = new JSONObject(true);
        page.put("currentPage", currentPage);
        page.put("pageSize", pageSize);
        page.put("totalSize", all.size());
        page.put("totalPage", (all.size() + pageSize - 1) / pageSize);
        JSONObject result = new JSONObject(true);
        result.put("page", page);
        result.put("list", new JSONArray(all.subList(from, Math.min(all.size(), from + pageSize))));
        return result;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(body);
        parse(body.toString(StandardCharsets.UTF_8), params);
        Handler handler = routes.get(exchange.getRequestURI().getPath() + "?" + params.get("method"));
        Object reply;
        if (handler == null) {
            reply = fail("404", "没有这个接口");
        } else {
            try {
                synchronized (this) {
                    reply = handler.handle(new Call(this, params));
                }
            } catch (Failure failure) {
                reply = fail(failure.code, failure.getMessage());
            } catch (RuntimeException e) {
                reply = fail("500", "服务器错误：" + e);
            }
        }
        boolean html = reply instanceof String;
        byte[] bytes = (html ? (String) reply : JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (html ? "text/html" : "application/json") + "; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject fail(String code, String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("success", false);
        reply.put("code", code);
        reply.put("message", message);
        return reply;
    }

    private static void parse(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
