// Backend stand-in for the app's servers (legacy, center and data-collection hosts); not the real service.
package com.zalsalix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Maps a request path to its handler and wraps answers in the app's envelope (returnNo, returnInfo, content). */
public class Router {

    public static final String OK = "0000";

    /** One endpoint: computes the content from the request and the state. */
    public interface Handler {
        Object handle(Req q) throws Fail;
    }

    /** A refused request: the app shows returnInfo. */
    public static class Fail extends Exception {
        final String code;

        public Fail(String code, String info) {
            super(info);
            this.code = code;
        }

        public Fail(String info) {
            this("0001", info);
        }
    }

    /** An answer with its own message. */
    public static class Msg {
        final Object content;
        final String info;

        public Msg(String info, Object content) {
            this.info = info;
            this.content = content;
        }
    }

    static class Result {
        int code = 200;
        byte[] body;
        String type;
    }

    final State state;
    private final Map<String, Handler> routes = new HashMap<String, Handler>();

    Router(State state) {
        this.state = state;
        AccountApi.register(this);
        ClassApi.register(this);
        TaskApi.register(this);
        PrepareApi.register(this);
        DoubleApi.register(this);
        MoreApi.register(this);
    }

    void on(String path, Handler h) {
        routes.put(trim(path), h);
    }

    private static String trim(String p) {
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p;
    }

    Result route(String method, URI uri, Headers headers, byte[] in) throws Exception {
        String path = trim(uri.getPath());
        Result r = new Result();
        synchronized (state) {
            if (path.startsWith("files/")) {
                byte[] f = state.files.get(URLDecoder.decode(path.substring(6), "UTF-8"));
                r.code = f == null ? 404 : 200;
                r.body = f == null ? new byte[0] : f;
                r.type = "application/octet-stream";
                return r;
            }
            if (path.equals("upload")) {
                r.body = json(AccountApi.upload(state, uri, headers, in));
                return r;
            }
            // The storage SDK (Qiniu): its zone query, then a multipart form posted to the upload host's root.
            if (path.equals("v2/query")) {
                r.body = json(AccountApi.zone());
                r.type = "application/json";
                return r;
            }
            if (path.isEmpty() && "POST".equals(method)) {
                JsonObject o = AccountApi.formUpload(state, headers, in);
                r.code = o.has("error") ? 401 : 200;
                r.body = json(o);
                r.type = "application/json";
                return r;
            }
            Handler h = routes.get(path);
            JsonObject env = new JsonObject();
            if (h == null) {
                r.code = 404;
                env.addProperty("returnNo", "0404");
                env.addProperty("returnInfo", "no such endpoint in the stand-in: " + path);
                r.body = json(env);
                return r;
            }
            Req q = new Req(state, path, headers, in);
            try {
                // A session the server has ended (table endedSessions) answers the logout code.
                if (!q.token.isEmpty() && state.find("endedSessions", "token", q.token) != null) {
                    throw new Fail("0909", "登录已失效，请重新登录");
                }
                Object c = h.handle(q);
                String info = "成功";
                if (c instanceof Msg) {
                    info = ((Msg) c).info;
                    c = ((Msg) c).content;
                }
                env.addProperty("returnNo", OK);
                env.addProperty("returnInfo", info);
                // cclog's reader takes code/msg.
                env.addProperty("code", OK);
                env.addProperty("msg", info);
                env.add("content", StubServer.GSON.toJsonTree(c));
            } catch (Fail f) {
                env.addProperty("returnNo", f.code);
                env.addProperty("returnInfo", f.getMessage());
                env.addProperty("code", f.code);
                env.addProperty("msg", f.getMessage());
            }
            r.body = json(env);
            return r;
        }
    }

    private static byte[] json(Object o) {
        return StubServer.GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    /** The request: the JSON body's fields (those of a nested "content" object too) plus the token header. */
    public static class Req {
        final State st;
        final String path;
        final JsonObject b;
        final String token;

        Req(State st, String path, Headers headers, byte[] in) {
            this.st = st;
            this.path = path;
            JsonObject o = new JsonObject();
            String text = new String(in, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                try {
                    JsonElement e = new JsonParser().parse(text);
                    if (e.isJsonObject()) {
                        o = e.getAsJsonObject();
                    } else if (e.isJsonArray()) {
                        o.add("list", e);
                    }
                } catch (RuntimeException ignored) {
                    o.addProperty("raw", text);
                }
            }
            JsonElement c = o.get("content");
            if (c != null && c.isJsonPrimitive()) {
                try {
                    c = new JsonParser().parse(c.getAsString());
                } catch (RuntimeException ignored) {
                    c = null;
                }
            }
            if (c != null && c.isJsonObject()) {
                for (Map.Entry<String, JsonElement> en : c.getAsJsonObject().entrySet()) {
                    if (!o.has(en.getKey())) {
                        o.add(en.getKey(), en.getValue());
                    }
                }
            }
            this.b = o;
            String t = headers == null ? null : headers.getFirst("token");
            this.token = t != null ? t : s("token");
        }

        /** A field as a string, "" when absent. */
        public String s(String k) {
            JsonElement e = b.get(k);
            if (e == null || e.isJsonNull()) {
                return "";
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** The first field present among the names. */
        public String any(String... ks) {
            for (String k : ks) {
                if (!s(k).isEmpty()) {
                    return s(k);
                }
            }
            return "";
        }

        public int i(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public JsonArray arr(String k) {
            JsonElement e = b.get(k);
            if (e != null && e.isJsonArray()) {
                return e.getAsJsonArray();
            }
            JsonArray a = new JsonArray();
            if (e != null && e.isJsonPrimitive()) {
                for (String p : e.getAsString().split(",")) {
                    if (!p.trim().isEmpty()) {
                        a.add(p.trim());
                    }
                }
            }
            return a;
        }

        public String need(String k, String info) throws Fail {
            if (s(k).isEmpty()) {
                throw new Fail(info);
            }
            return s(k);
        }

        /** The signed-in teacher: by token, else by the user id fields, else the first teacher. */
        public JsonObject teacher() {
            JsonObject t = st.sessions.get(token);
            if (t == null) {
                t = st.find("teachers", "userId", any("userId", "teacherId", "uId", "checkUserId"));
            }
            return t != null ? t : st.t("teachers").get(0).getAsJsonObject();
        }

        public String tid() {
            return State.str(teacher(), "userId");
        }
    }
}
