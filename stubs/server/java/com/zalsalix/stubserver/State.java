// Backend stand-in for the app's servers (legacy, center and data-collection hosts); not the real service.
package com.zalsalix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** The in-memory state: named tables of rows (bean-shaped JSON objects) seeded from data.json. */
public class State {

    final JsonObject db;
    final Map<String, JsonObject> sessions = new HashMap<String, JsonObject>();
    final Map<String, byte[]> files = new HashMap<String, byte[]>();
    final Map<String, String> tokens = new HashMap<String, String>();
    private int seq = 1000;

    State(JsonObject db) {
        this.db = db;
    }

    /** The seed file: -Dstubserver.data, else stubs/server/data.json found from the working folder up. */
    static File dataFile() {
        String p = System.getProperty("stubserver.data");
        if (p != null) {
            return new File(p);
        }
        File dir = new File("").getAbsoluteFile();
        while (dir != null) {
            File f = new File(dir, "stubs/server/data.json");
            if (f.exists()) {
                return f;
            }
            dir = dir.getParentFile();
        }
        return new File("stubs/server/data.json");
    }

    static State load(File f) throws IOException {
        String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        return new State(new JsonParser().parse(text).getAsJsonObject());
    }

    public JsonArray t(String name) {
        JsonArray a = db.getAsJsonArray(name);
        if (a == null) {
            a = new JsonArray();
            db.add(name, a);
        }
        return a;
    }

    public JsonObject obj(String name) {
        JsonObject o = db.getAsJsonObject(name);
        if (o == null) {
            o = new JsonObject();
            db.add(name, o);
        }
        return o;
    }

    public String newId(String prefix) {
        return prefix + (++seq);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Rows whose field k equals v; every row when v is empty. */
    public List<JsonObject> rows(String table, String k, String v) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : t(table)) {
            JsonObject o = e.getAsJsonObject();
            if (v == null || v.isEmpty() || v.equals(str(o, k))) {
                out.add(o);
            }
        }
        return out;
    }

    public JsonObject find(String table, String k, String v) {
        if (v == null || v.isEmpty()) {
            return null;
        }
        for (JsonElement e : t(table)) {
            if (v.equals(str(e.getAsJsonObject(), k))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonObject get(String table, String k, String v) throws Router.Fail {
        JsonObject o = find(table, k, v);
        if (o == null) {
            throw new Router.Fail("数据不存在");
        }
        return o;
    }

    /** Removes the rows whose field k is one of the ids; returns how many. */
    public int remove(String table, String k, JsonArray ids) {
        List<String> want = new ArrayList<String>();
        for (JsonElement e : ids) {
            want.add(e.isJsonPrimitive() ? e.getAsString() : str(e.getAsJsonObject(), k));
        }
        int n = 0;
        for (Iterator<JsonElement> it = t(table).iterator(); it.hasNext(); ) {
            if (want.contains(str(it.next().getAsJsonObject(), k))) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    public JsonObject add(String table, JsonObject row) {
        t(table).add(row);
        return row;
    }

    public static JsonArray arr(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) {
            a.add(o);
        }
        return a;
    }

    /** A copy of the row with only the named fields (a "name:alias" entry renames). */
    public static JsonObject pick(JsonObject o, String... ks) {
        JsonObject r = new JsonObject();
        for (String k : ks) {
            String[] p = k.split(":");
            JsonElement e = o.get(p[0]);
            if (e != null) {
                r.add(p.length > 1 ? p[1] : p[0], e);
            }
        }
        return r;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static JsonObject page(JsonArray all, int pageNum, int pageSize) {
        if (pageNum < 1) {
            pageNum = 1;
        }
        if (pageSize < 1) {
            pageSize = 10;
        }
        JsonArray part = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) {
            part.add(all.get(i));
        }
        int pages = (all.size() + pageSize - 1) / pageSize;
        JsonObject p = new JsonObject();
        p.add("list", part);
        p.addProperty("total", all.size());
        p.addProperty("pageNum", pageNum);
        p.addProperty("pageSize", pageSize);
        p.addProperty("size", part.size());
        p.addProperty("pages", pages);
        p.addProperty("hasNextPage", pageNum < pages);
        p.addProperty("isLastPage", pageNum >= pages);
        p.addProperty("isFirstPage", pageNum == 1);
        return p;
    }
}
