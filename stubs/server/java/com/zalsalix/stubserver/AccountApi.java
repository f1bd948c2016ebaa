// Backend stand-in for the app's servers (legacy, center and data-collection hosts); not the real service.
package com.zalsalix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.net.URI;
import java.net.URLDecoder;
import java.util.List;

/** Login, password, profile, version, device binding, scanning, upload tokens, storage and cclog. */
class AccountApi {

    static final String L = "newMiddle-service/";
    static final String C = "teacher-center/";

    static void register(final Router r) {
        final State st = r.state;
        r.on(L + "user/v1/queryUnameList.do", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : st.rows("teachers", "userMobile", q.need("userMobile", "手机号不能为空"))) {
                out.add(State.pick(t, "userId", "name", "userName", "userMobile"));
            }
            return out;
        });
        r.on(L + "user/v1/middleLogin.do", q -> {
            JsonObject t = null;
            for (JsonObject o : st.rows("teachers", "userMobile", q.need("userMobile", "手机号不能为空"))) {
                if (q.s("userName").isEmpty() || q.s("userName").equals(State.str(o, "name"))) {
                    t = o;
                }
            }
            if (t == null) {
                throw new Router.Fail("0002", "该手机号未查询到用户");
            }
            if (!State.str(t, "password").equals(q.s("password"))) {
                throw new Router.Fail("0003", "密码错误");
            }
            String token = st.newId("token-" + State.str(t, "userId") + "-");
            st.sessions.put(token, t);
            JsonObject c = State.pick(t, "userId", "name", "userName", "userMobile", "schoolId", "schoolName", "headImg", "sex");
            c.addProperty("token", token);
            c.addProperty("CCUserId", State.str(t, "userId"));
            c.addProperty("ccUserId", State.str(t, "userId"));
            return new Router.Msg("登录成功", c);
        });
        r.on(L + "user/v1/sendVerificationCodeMiddle.do", q -> {
            String m = q.any("mobile", "userMobile");
            if (st.find("teachers", "userMobile", m) == null) {
                throw new Router.Fail("该手机号未查询到用户");
            }
            st.obj("codes").addProperty(m, State.str(st.obj("settings"), "verificationCode"));
            return new Router.Msg("发送成功", null);
        });
        r.on(L + "user/v1/forgetPasswordMiddle.do", q -> {
            String m = q.need("userMobile", "手机号不能为空");
            String code = State.str(st.obj("codes"), m);
            if (code.isEmpty() || !code.equals(q.s("verificationCode"))) {
                throw new Router.Fail("验证码错误");
            }
            String p = q.s("password");
            if (p.length() < 6 || p.length() > 18) {
                throw new Router.Fail("密码长度要满足6-18位");
            }
            for (JsonObject t : st.rows("teachers", "userMobile", m)) {
                if (q.s("userName").isEmpty() || q.s("userName").equals(State.str(t, "name"))) {
                    t.addProperty("password", p);
                }
            }
            st.obj("codes").remove(m);
            return new Router.Msg("修改成功", null);
        });
        r.on(L + "user/v1/querySmUserDetailMiddle.do", q -> {
            JsonObject t = q.teacher();
            String id = State.str(t, "userId");
            JsonObject c = State.pick(t, "userName", "headImg:picUrl", "sex", "schoolName:nativeSchoolName");
            JsonObject n = new JsonObject();
            n.addProperty("assignmentCount", st.rows("packages", "teacherId", id).size());
            n.addProperty("attendanceCountCount", st.rows("xunke", "userId", id).size());
            n.addProperty("integralStatementCountCount", st.rows("scores", "teacherId", id).size());
            n.addProperty("teacherMaterialWeekCount", st.rows("lessons", "teacherId", id).size());
            c.add("statistics", n);
            return c;
        });
        r.on(L + "user/v1/editUserSex.do", q -> {
            q.teacher().addProperty("sex", q.need("sex", "请选择性别"));
            return new Router.Msg("修改成功", null);
        });
        r.on(L + "user/v1/uploadHeadImgMiddle.do", q -> {
            String key = "head/" + st.newId("img") + ".png";
            st.files.put(key, decode(q.need("headBaseCode", "请选择头像")));
            q.teacher().addProperty("headImg", fileUrl(key));
            return new Router.Msg("上传成功", fileUrl(key));
        });
        r.on(L + "user/v1/addUserOpinion.do", q -> {
            JsonObject o = new JsonObject();
            o.addProperty("userId", q.tid());
            o.addProperty("title", q.need("title", "请输入标题"));
            o.addProperty("content", q.need("content", "请输入反馈内容"));
            o.addProperty("type", q.s("type"));
            o.addProperty("mobileModel", q.s("mobileModel"));
            JsonArray imgs = new JsonArray();
            for (String p : q.s("pictures").split(",")) {
                if (!p.isEmpty()) {
                    String key = "opinion/" + st.newId("img") + ".png";
                    st.files.put(key, decode(p));
                    imgs.add(fileUrl(key));
                }
            }
            o.add("images", imgs);
            o.addProperty("createDate", State.now());
            st.add("opinions", o);
            return new Router.Msg("意见反馈提交成功", null);
        });
        r.on(L + "user/v1/latestVersionIndex.do", q -> st.obj("version"));
        r.on(L + "user/v1/getUsertime.do", q -> {
            JsonObject t = q.teacher();
            JsonObject c = new JsonObject();
            c.addProperty("sysDateTime", System.currentTimeMillis());
            c.addProperty("userStatus", true);
            c.addProperty("validityEndDate", State.str(t, "validityEndDate"));
            c.addProperty("isForzen", false);
            return c;
        });
        r.on(L + "user/v1/recordUserOnlineTime.do", q -> {
            JsonObject t = q.teacher();
            t.addProperty("onlineSeconds", t.has("onlineSeconds") ? t.get("onlineSeconds").getAsLong() + 30 : 30);
            return t.get("onlineSeconds").getAsString();
        });
        r.on(L + "manage/v1/getCCVideoKey.do", q -> st.obj("ccKey"));
        r.on(C + "sys/bindingDevice", q -> {
            JsonObject o = State.pick(q.b, "userId", "xgToken", "platformType");
            st.t("devices").add(o);
            return o;
        });
        r.on(C + "sys/unbindingDevice", q -> {
            JsonArray ids = new JsonArray();
            ids.add(q.any("userId", "xgToken"));
            st.remove("devices", q.s("userId").isEmpty() ? "xgToken" : "userId", ids);
            return null;
        });
        r.on(L + "user/v1/scanQrcode.do", q -> {
            String code = q.any("qrcode", "qrCode", "code", "uuid");
            if (!code.startsWith("login:")) {
                throw new Router.Fail("扫描失败");
            }
            JsonObject o = st.obj("qrLogins");
            if (o.has(code) && !"1".equals(q.s("isForce"))) {
                throw new Router.Fail("0094", "该账号已在其他设备登录");
            }
            o.addProperty(code, q.tid());
            return new Router.Msg("登录成功", null);
        });
        r.on(C + "app/teacher-confirm", q -> {
            JsonObject rec = st.find("exchangeRecords", "userRewardId", q.need("userRewardId", "扫描失败"));
            if (rec == null) {
                throw new Router.Fail("扫描失败");
            }
            if ("1".equals(State.str(rec, "status"))) {
                throw new Router.Fail("该奖品已兑换");
            }
            rec.addProperty("status", "1");
            rec.addProperty("teacherId", q.tid());
            rec.addProperty("redeemDate", State.now());
            JsonObject c = new JsonObject();
            c.addProperty("success", true);
            c.addProperty("code", Router.OK);
            c.addProperty("result", State.str(rec, "rewardName"));
            c.addProperty("description", "已为" + State.str(rec, "userName") + "发放" + State.str(rec, "rewardName"));
            return c;
        });
        r.on(C + "app/teacherExchangeRecords", q -> {
            // month "yyyy-M"; type "0" is every type.
            String[] ym = q.s("month").split("-");
            String month = ym.length < 2 ? q.s("month") : String.format("%s-%02d", ym[0], ClassApi.parseInt(ym[1]));
            JsonArray out = new JsonArray();
            JsonArray classIds = q.arr("classIds");
            for (JsonObject o : st.rows("exchangeRecords", "status", q.s("status"))) {
                if ((classIds.size() == 0 || classIds.contains(o.get("classId")))
                        && State.str(o, "createDate").startsWith(month)
                        && (q.s("type").isEmpty() || "0".equals(q.s("type")) || q.s("type").equals(State.str(o, "type")))) {
                    out.add(o);
                }
            }
            JsonObject p = State.page(out, q.i("pageNum", 1), q.i("pageSize", 20));
            JsonObject o = new JsonObject();
            o.add("pages", p.get("pages"));
            o.add("records", p.get("list"));
            return o;
        });
        Router.Handler token = q -> {
            // In the storage SDK's form: access key, signature, url-safe base64 of the put policy.
            String policy = "{\"scope\":\"teacher-files\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            String tk = "stub-ak:" + st.newId("sign") + ":"
                    + java.util.Base64.getUrlEncoder().encodeToString(policy.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            st.tokens.put(tk, q.tid());
            return tk;
        };
        r.on(L + "manage/v1/getUploadToken.do", token);
        r.on(C + "sys/getUploadToken", q -> {
            JsonObject o = new JsonObject();
            o.addProperty("uploadToken", (String) token.handle(q));
            o.addProperty("domain", fileUrl(""));
            return o;
        });
        Router.Handler log = q -> {
            JsonObject o = new JsonObject();
            o.addProperty("path", q.path);
            o.add("data", q.b);
            o.addProperty("time", State.now());
            st.add("logs", o);
            return st.t("logs").size();
        };
        r.on("datacollect/v1/androidLogCollection.do", log);
        r.on("datacollect/v1/dataBuryingPoint.do", log);
        r.on("datacollect/v1/userOnlineTimeProd", log);
    }

    static byte[] decode(String b64) {
        try {
            return java.util.Base64.getMimeDecoder().decode(b64.replaceFirst("^data:[^,]*,", ""));
        } catch (IllegalArgumentException e) {
            return b64.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** A storage key as its URL; a full URL stays as given. */
    static String keyUrl(String key) {
        return key.startsWith("http") ? key : fileUrl(key);
    }

    static String fileUrl(String key) {
        return "https://legacy.example/files/" + key;
    }

    /** The storage stand-in's upload: POST /upload?token=..&key=.. with the file bytes; the token must be one handed out. */
    static JsonObject upload(State st, URI uri, Headers h, byte[] in) {
        String token = "";
        String key = "";
        if (uri.getRawQuery() != null) {
            for (String p : uri.getRawQuery().split("&")) {
                String[] kv = p.split("=", 2);
                try {
                    String v = kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "";
                    if (kv[0].equals("token")) {
                        token = v;
                    } else if (kv[0].equals("key")) {
                        key = v;
                    }
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        JsonObject o = new JsonObject();
        if (!st.tokens.containsKey(token)) {
            o.addProperty("error", "bad token");
            return o;
        }
        if (key.isEmpty()) {
            key = st.newId("file");
        }
        st.files.put(key, in);
        JsonObject f = new JsonObject();
        f.addProperty("key", key);
        f.addProperty("url", fileUrl(key));
        f.addProperty("userId", st.tokens.get(token));
        f.addProperty("size", in.length);
        st.add("uploads", f);
        o.addProperty("key", key);
        o.addProperty("hash", Integer.toHexString(java.util.Arrays.hashCode(in)));
        o.addProperty("url", fileUrl(key));
        return o;
    }

    /** The storage SDK's zone: every upload host is this stand-in (its app hosts resolve here). */
    static JsonObject zone() {
        JsonObject up = new JsonObject();
        for (String k : new String[] {"acc", "src", "old_acc", "old_src"}) {
            JsonObject z = new JsonObject();
            JsonArray main = new JsonArray();
            main.add("legacy.example");
            z.add("main", main);
            z.add("backup", new JsonArray());
            up.add(k, z);
        }
        JsonObject o = new JsonObject();
        o.addProperty("ttl", 86400);
        o.add("up", up);
        return o;
    }

    /** The storage SDK's form upload: multipart fields token, key (optional) and file; kept under the key. */
    static JsonObject formUpload(State st, Headers h, byte[] in) throws java.io.IOException {
        String type = h.getFirst("Content-Type");
        java.util.Map<String, byte[]> parts = new java.util.HashMap<String, byte[]>();
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b >= 0) {
            byte[] sep = ("--" + type.substring(b + 9).replace("\"", "").trim()).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
            int at = indexOf(in, sep, 0);
            while (at >= 0) {
                int next = indexOf(in, sep, at + sep.length);
                if (next < 0) {
                    break;
                }
                String part = new String(in, at + sep.length, next - at - sep.length, java.nio.charset.StandardCharsets.ISO_8859_1);
                int head = part.indexOf("\r\n\r\n");
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (head >= 0 && m.find() && m.start() < head) {
                    int from = at + sep.length + head + 4;
                    parts.put(m.group(1), java.util.Arrays.copyOfRange(in, from, Math.max(from, next - 2)));
                }
                at = next;
            }
        }
        String q = "token=" + java.net.URLEncoder.encode(text(parts.get("token")), "UTF-8");
        if (parts.containsKey("key")) {
            q += "&key=" + java.net.URLEncoder.encode(text(parts.get("key")), "UTF-8");
        }
        byte[] file = parts.containsKey("file") ? parts.get("file") : new byte[0];
        return upload(st, URI.create("/upload?" + q), h, file);
    }

    private static String text(byte[] b) {
        return b == null ? "" : new String(b, java.nio.charset.StandardCharsets.UTF_8);
    }

    private static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = from; i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) {
                if (a[i + j] != p[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
