/*
 * Stand-in for the shop's own server, which cannot be had. A small working replacement: the state
 * lives in memory (ShopState), seeded from seed.json beside this file, and every answer is computed
 * from the request and that state. Answers use the shop's envelope
 * {"code":10000,"message":"...","result":...}; 11001 means "log in first", any other non-10000
 * code is a refusal with a readable message. Listens on 127.0.0.1 only.
 *
 * Adding a path: in one of the *Handlers classes, `s.on("api/Xxx/yyy", req -> { ...; return result; });`
 * Throw ApiException for a refusal; call req.member() on member paths (throws 11001 without a valid key).
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShopServer {

    public static final int OK = 10000;
    public static final int NEED_LOGIN = 11001;
    public static final int REFUSED = 10001;

    /** Answers one path: returns the `result` object (serialized by Gson), or throws ApiException. */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    /** A refusal: becomes an envelope with this code and message (result null). */
    public static class ApiException extends RuntimeException {
        public final int code;

        public ApiException(int code, String message) {
            super(message);
            this.code = code;
        }

        public ApiException(String message) {
            this(REFUSED, message);
        }
    }

    /** An uploaded file from a multipart body. */
    public static class UploadedFile {
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        UploadedFile(String fileName, String contentType, byte[] data) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** One request: path, method, and all parameters (query, form, JSON or multipart) in one map. */
    public static class Request {
        public final String path;
        public final String method;
        /** Repeated names keep every value, joined with ",". */
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, UploadedFile> files = new LinkedHashMap<>();
        public final ShopState state;
        /** The envelope message on success; a handler may change it. */
        public String message = "操作成功";

        Request(String path, String method, ShopState state) {
            this.path = path;
            this.method = method;
            this.state = state;
        }

        /** The value, or "" when absent. */
        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        public boolean has(String name) {
            return !param(name).isEmpty();
        }

        public int intParam(String name, int defaultValue) {
            try {
                return has(name) ? Integer.parseInt(param(name)) : defaultValue;
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        /** A required parameter; refuses with "缺少参数 name" when absent. */
        public String require(String name) {
            if (!has(name)) throw new ApiException("缺少参数 " + name);
            return param(name);
        }

        /** The member the `key` belongs to; throws 11001 when the key is missing or unknown. */
        public ShopState.Member member() {
            ShopState.Member m = state.memberByToken(param("key"));
            if (m == null) throw new ApiException(NEED_LOGIN, "请先登录");
            return m;
        }

        /** The page the request asks for: page (from 1) of per_page rows (default 10). */
        public <T> List<T> page(List<T> all) {
            return ShopServer.page(all, Math.max(1, intParam("page", 1)), Math.max(1, intParam("per_page", 10)));
        }

        /** The member for `key`, or null when logged out (for paths open to guests). */
        public ShopState.Member memberOrNull() {
            return state.memberByToken(param("key"));
        }

        void add(String name, String value) {
            String old = params.get(name);
            params.put(name, old == null ? value : old + "," + value);
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    private final ShopState state;
    private HttpServer http;

    public ShopServer() {
        this.state = ShopState.fromSeed();
        AccountHandlers.register(this);
        HomeHandlers.register(this);
        MemberHandlers.register(this);
        CartHandlers.register(this);
        OrderHandlers.register(this);
        GoodsHandlers.register(this);
        AfterSaleHandlers.register(this);
    }

    /** Rows of page `page` (from 1) of `perPage` rows; empty past the end. */
    public static <T> List<T> page(List<T> list, int page, int perPage) {
        int from = Math.max(0, (page - 1) * perPage);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + perPage)));
    }

    /** Registers (or replaces) the handler of one path, e.g. "api/Login/index". */
    public void on(String path, Handler handler) {
        handlers.put(normalize(path), handler);
    }

    public static ShopServer start(int port) {
        ShopServer s = new ShopServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        s.http.createContext("/", s::serve);
        s.http.createContext("/uploads/", s::serveUpload);
        s.http.start();
        return s;
    }

    public void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** The bound port (useful after start(0)). */
    public int port() {
        return http.getAddress().getPort();
    }

    /** e.g. "http://127.0.0.1:8085/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Where the uploaded file of this name (ShopState.uploads) is served. */
    public String uploadUrl(String name) {
        return baseUrl() + "uploads/" + name;
    }

    public ShopState state() {
        return state;
    }

    public ShopState.Member memberByName(String name) {
        return state.memberByName(name);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        ShopServer s = start(port);
        System.out.println("shop stub server on " + s.baseUrl());
    }

    // ---- request handling ----

    static String normalize(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.toLowerCase(Locale.ROOT);
    }

    private void serve(HttpExchange ex) throws IOException {
        int httpStatus = 200;
        JsonObject env = new JsonObject();
        try {
            String path = normalize(ex.getRequestURI().getPath());
            Request req = new Request(path, ex.getRequestMethod(), state);
            parseQuery(ex.getRequestURI().getRawQuery(), req);
            parseBody(ex, req);
            Handler h = handlers.get(path);
            if (h == null) {
                httpStatus = 404;
                env.addProperty("code", 10404);
                env.addProperty("message", "接口不存在: " + path);
                env.add("result", null);
            } else {
                Object result;
                synchronized (state) {
                    result = h.handle(req);
                }
                env.addProperty("code", OK);
                env.addProperty("message", req.message);
                env.add("result", GSON.toJsonTree(result));
            }
        } catch (ApiException e) {
            env.addProperty("code", e.code);
            env.addProperty("message", e.getMessage());
            env.add("result", null);
        } catch (Exception e) {
            e.printStackTrace();
            httpStatus = 500;
            env.addProperty("code", 10500);
            env.addProperty("message", "服务器错误: " + e);
            env.add("result", null);
        }
        byte[] out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(httpStatus, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Answers an uploadUrl with the file's bytes, or 404. */
    private void serveUpload(HttpExchange ex) throws IOException {
        byte[] data;
        synchronized (state) {
            data = state.uploads.get(ex.getRequestURI().getPath().substring("/uploads/".length()));
        }
        ex.sendResponseHeaders(data == null ? 404 : 200, data == null ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (data != null) os.write(data);
        }
    }

    static void parseQuery(String raw, Request req) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            req.add(decode(name), decode(value));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void parseBody(HttpExchange ex, Request req) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) return;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/")) {
            String boundary = ex.getRequestHeaders().getFirst("Content-Type").replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            parseMultipart(body, boundary, req);
        } else if (type.contains("json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    req.add(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
                }
            } else {
                req.add("body", json.toString());
            }
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), req);
        }
    }

    /** Text parts go into params; parts with a filename go into files (and their name into params). */
    private static void parseMultipart(byte[] body, String boundary, Request req) {
        // ISO-8859-1 maps bytes 1:1 to chars, so indexes in the string are byte offsets.
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = s.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (s.startsWith("--", start)) break;
            int headEnd = s.indexOf("\r\n\r\n", start);
            int next = s.indexOf("\r\n" + delim, headEnd < 0 ? start : headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = s.substring(start, headEnd);
            String name = head.replaceAll("(?is).*\\bname=\"([^\"]*)\".*", "$1");
            boolean isFile = head.matches("(?is).*\\bfilename=\".*");
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
            if (isFile) {
                String fileName = head.replaceAll("(?is).*\\bfilename=\"([^\"]*)\".*", "$1");
                String ctype = head.matches("(?is).*content-type:.*")
                        ? head.replaceAll("(?is).*content-type:\\s*([^\\r\\n]*).*", "$1").trim() : "";
                req.files.put(name, new UploadedFile(fileName, ctype, data));
                req.add(name, fileName);
            } else {
                req.add(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        int n;
        while ((n = in.read(b)) > 0) buf.write(b, 0, n);
        return buf.toByteArray();
    }
}
