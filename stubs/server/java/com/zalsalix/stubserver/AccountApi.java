// Backend stand-in for the app's servers (legacy, center and data-collection hosts); not the real service.
package com.zalsalix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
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
            // Valid through the last day of the teacher's validity.
            c.addProperty("userStatus", State.now().compareTo(State.str(t, "validityEndDate") + " 23:59:59") <= 0);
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
            String code = q.any("qrcodeId", "qrcode", "qrCode", "code", "uuid");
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
            // The storage SDK's token form: access key, signature, and the URL-safe Base64 of the put policy.
            String policy = "{\"scope\":\"" + BUCKET + "\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            // The middle part of the token is a fresh id from st.newId, not a signature computed
            // over the policy, so formUpload and upload accept a token only by finding it in
            // st.tokens. The real storage service instead signs the encoded policy with the
            // account's secret key and checks that signature.
            String tk = AK + ":" + st.newId("sig") + ":" + java.util.Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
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

    static final String AK = "stub-access-key";
    static final String BUCKET = "stub-bucket";

    /** The storage SDK's zone query: its upload hosts are this stand-in's legacy host. */
    static JsonObject zone() {
        JsonObject hosts = new JsonObject();
        JsonArray main = new JsonArray();
        main.add("legacy.example");
        hosts.add("main", main);
        hosts.add("backup", new JsonArray());
        JsonObject up = new JsonObject();
        for (String k : new String[] {"acc", "src", "old_acc", "old_src"}) {
            up.add(k, hosts);
        }
        JsonObject o = new JsonObject();
        o.addProperty("ttl", 86400);
        o.add("up", up);
        return o;
    }

    /** The storage SDK's form upload: multipart fields token, key (optional) and file; the token must be one handed out. */
    static JsonObject formUpload(State st, Headers h, byte[] in) {
        String type = h.getFirst("Content-Type");
        String boundary = type == null || !type.contains("boundary=") ? "" : type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        java.util.Map<String, byte[]> fields = new java.util.HashMap<String, byte[]>();
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(in, sep, 0);
        while (!boundary.isEmpty() && at >= 0) {
            int start = at + sep.length + 2;
            int next = indexOf(in, sep, start);
            if (next < 0) {
                break;
            }
            int head = indexOf(in, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (head > 0 && head < next) {
                String headers = new String(in, start, head - start, StandardCharsets.UTF_8);
                int n = headers.indexOf("name=\"");
                if (n >= 0) {
                    String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
                    fields.put(name, java.util.Arrays.copyOfRange(in, head + 4, next - 2));
                }
            }
            at = next;
        }
        JsonObject o = new JsonObject();
        String token = fields.containsKey("token") ? new String(fields.get("token"), StandardCharsets.UTF_8) : "";
        if (!st.tokens.containsKey(token) || !fields.containsKey("file")) {
            o.addProperty("error", "bad token");
            return o;
        }
        String key = fields.containsKey("key") ? new String(fields.get("key"), StandardCharsets.UTF_8) : st.newId("file");
        return keep(st, token, key, fields.get("file"));
    }

    /** Keeps a file under its key for later reads, with its row in uploads. */
    private static JsonObject keep(State st, String token, String key, byte[] file) {
        st.files.put(key, file);
        JsonObject f = new JsonObject();
        f.addProperty("key", key);
        f.addProperty("url", fileUrl(key));
        f.addProperty("userId", st.tokens.get(token));
        f.addProperty("size", file.length);
        st.add("uploads", f);
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        // The hash is the hex form of Arrays.hashCode over the bytes, not the storage service's
        // content hash, so two different files can get the same hash here.
        o.addProperty("hash", Integer.toHexString(java.util.Arrays.hashCode(file)));
        return o;
    }

    private static int indexOf(byte[] in, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= in.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (in[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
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
        o = keep(st, token, key, in);
        o.addProperty("url", fileUrl(key));
        return o;
    }
}
