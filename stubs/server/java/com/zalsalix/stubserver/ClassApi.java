// Backend stand-in for the app's servers (legacy, center and data-collection hosts); not the real service.
package com.zalsalix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

/** Classes, students, groups, textbooks of a class, comment categories, points and ranking. */
class ClassApi {

    static final String L = "newMiddle-service/";
    static final String C = "teacher-center/";

    static JsonArray myClasses(State st, String tid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.t("classes")) {
            JsonObject c = e.getAsJsonObject();
            if (c.getAsJsonArray("teacherIds").contains(new JsonPrimitive(tid))) {
                out.add(classRow(st, c));
            }
        }
        return out;
    }

    /** A slow server: while the setting is true the answer waits (at most 60 s), so a client's read can time out. */
    static void holdWhileSet(State st, String setting) {
        long end = System.currentTimeMillis() + 60000;
        while ("true".equals(State.str(st.obj("settings"), setting)) && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    static JsonObject classRow(State st, JsonObject c) {
        JsonObject o = State.pick(c, "classId", "className", "appId", "classType", "learningPhase", "createDate", "schoolId");
        o.addProperty("schoolName", State.str(st.obj("school"), "schoolName"));
        o.addProperty("schoolLogo", State.str(st.obj("school"), "schoolLogo"));
        String created = State.str(c, "createDate");
        o.addProperty("createDateStr", created.length() == 10 ? created + " 00:00:00" : created);
        o.addProperty("studentNum", st.rows("students", "classId", State.str(c, "classId")).size());
        int unread = 0;
        for (JsonObject m : st.rows("classMessages", "classId", State.str(c, "classId"))) {
            unread += "0".equals(State.str(m, "isRead")) ? 1 : 0;
        }
        o.addProperty("messageCount", unread);
        return o;
    }

    static JsonObject stu(JsonObject s) {
        JsonObject o = State.pick(s, "userId", "userName", "nameInitial", "userMobile", "headImg", "headKey", "score");
        o.addProperty("userRole", "student");
        o.addProperty("userType", 1);
        o.addProperty("id", State.str(s, "userId"));
        o.addProperty("name", State.str(s, "userName"));
        o.addProperty("stuId", State.str(s, "userId"));
        return o;
    }

    static JsonArray stus(State st, String classId) {
        JsonArray a = new JsonArray();
        for (JsonObject s : st.rows("students", "classId", classId)) {
            a.add(stu(s));
        }
        return a;
    }

    static JsonObject group(State st, JsonObject g) {
        JsonObject o = State.pick(g, "groupId", "groupName", "classId");
        JsonArray items = new JsonArray();
        for (JsonElement id : g.getAsJsonArray("stuIds")) {
            JsonObject s = st.find("students", "userId", id.getAsString());
            if (s != null) {
                JsonObject m = stu(s);
                if (id.getAsString().equals(State.str(g, "groupLeader"))) {
                    m.addProperty("userRole", "4");
                }
                items.add(m);
            }
        }
        JsonObject leader = st.find("students", "userId", State.str(g, "groupLeader"));
        o.add("groupLeader", leader == null ? null : State.pick(leader, "userId:stuId", "userName:stuName", "headKey:url"));
        o.add("stuList", items);
        o.addProperty("count", items.size());
        StringBuilder names = new StringBuilder();
        int score = 0;
        for (JsonElement s : items) {
            names.append(names.length() == 0 ? "" : "、").append(State.str(s.getAsJsonObject(), "userName"));
            score += s.getAsJsonObject().get("score").getAsInt();
        }
        o.addProperty("score", score);
        o.addProperty("groupStuString", names.toString());
        return o;
    }

    /** Rows grouped by their nameInitial: [{nameInitial, key:[rows]}]. */
    static JsonArray initials(JsonArray rows, String key) {
        JsonArray out = new JsonArray();
        java.util.Map<String, JsonObject> by = new java.util.TreeMap<String, JsonObject>();
        for (JsonElement e : rows) {
            String k = State.str(e.getAsJsonObject(), "nameInitial");
            if (!by.containsKey(k)) {
                JsonObject g = new JsonObject();
                g.addProperty("nameInitial", k);
                g.add(key, new JsonArray());
                by.put(k, g);
            }
            by.get(k).getAsJsonArray(key).add(e);
        }
        for (JsonObject g : by.values()) {
            out.add(g);
        }
        return out;
    }

    static JsonArray groups(State st, String classId) {
        JsonArray a = new JsonArray();
        for (JsonObject g : st.rows("groups", "classId", classId)) {
            a.add(group(st, g));
        }
        return a;
    }

    /** Student ids from a request: a "stus" list of objects or ids, or a comma list. */
    static JsonArray ids(Router.Req q, String... keys) {
        JsonArray out = new JsonArray();
        for (String k : keys) {
            for (JsonElement e : q.arr(k)) {
                String id = e.isJsonPrimitive() ? e.getAsString()
                        : State.str(e.getAsJsonObject(), "stuId").isEmpty() ? State.str(e.getAsJsonObject(), "userId")
                        : State.str(e.getAsJsonObject(), "stuId");
                if (!id.isEmpty() && !out.contains(new JsonPrimitive(id))) {
                    out.add(id);
                }
            }
        }
        return out;
    }

    static JsonObject book(JsonObject b) {
        JsonObject o = State.pick(b, "bookId", "bookName", "pictureURL", "bookType");
        o.addProperty("lastBookId", State.str(b, "bookId"));
        o.addProperty("imgUrl", State.str(b, "pictureURL"));
        return o;
    }

    static JsonArray books(State st, List<String> only, String search) {
        JsonArray a = new JsonArray();
        for (JsonElement e : st.t("books")) {
            JsonObject b = e.getAsJsonObject();
            if ((only == null || only.contains(State.str(b, "bookId")))
                    && State.str(b, "bookName").toLowerCase().contains(search.toLowerCase())) {
                a.add(book(b));
            }
        }
        return a;
    }

    /** The legacy book list: {bookList:[{bookId, bookName, img, isHaveAdd, materialNum, classBookId}]}. */
    static JsonObject bookList(State st, String classId, boolean onlyClass, String search) throws Router.Fail {
        List<String> mine = classBookIds(st, classId);
        JsonArray a = new JsonArray();
        for (JsonElement e : books(st, onlyClass ? mine : null, search)) {
            JsonObject b = State.pick(e.getAsJsonObject(), "bookId", "bookName", "pictureURL:img");
            b.addProperty("isHaveAdd", mine.contains(State.str(b, "bookId")) ? "1" : "0");
            b.addProperty("materialNum", String.valueOf(st.rows("materials", "bookId", State.str(b, "bookId")).size()));
            b.addProperty("classBookId", classId + "_" + State.str(b, "bookId"));
            a.add(b);
        }
        JsonObject o = new JsonObject();
        o.add("bookList", a);
        return o;
    }

    static List<String> classBookIds(State st, String classId) throws Router.Fail {
        List<String> ids = new java.util.ArrayList<String>();
        for (JsonElement e : st.get("classes", "classId", classId).getAsJsonArray("bookIds")) {
            ids.add(e.getAsString());
        }
        return ids;
    }

    static void register(final Router r) {
        final State st = r.state;
        r.on(L + "user/v1/getClassesByUserId.do", q -> {
            holdWhileSet(st, "holdClassList");
            return myClasses(st, q.tid());
        });
        r.on(C + "app/class/detail", q -> {
            JsonObject o = new JsonObject();
            o.add("classDetail", classRow(st, st.get("classes", "classId", q.need("classId", "缺少班级"))));
            return o;
        });
        Router.Handler stuList = q -> {
            JsonArray a = stus(st, q.need("classId", "缺少班级"));
            for (JsonElement e : a) {
                progress(st, e.getAsJsonObject());
            }
            JsonObject o = new JsonObject();
            o.add("stuList", a);
            return o;
        };
        r.on(C + "app/class/studentList", stuList);
        r.on(L + "user/v1/getClassStudentList.do", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement s : stus(st, q.need("classId", "缺少班级"))) {
                JsonObject o = State.pick(s.getAsJsonObject(), "id", "name", "headKey", "nameInitial");
                o.addProperty("check", 0);
                a.add(o);
            }
            return initials(a, "items");
        });
        r.on(C + "app/class/groupList", q -> {
            JsonObject o = new JsonObject();
            o.add("groupList", groups(st, q.need("classId", "缺少班级")));
            return o;
        });
        r.on(L + "user/v1/getClassMembersAndGroups.do", q -> {
            String cid = q.need("classId", "缺少班级");
            JsonArray teach = new JsonArray();
            for (JsonElement id : st.get("classes", "classId", cid).getAsJsonArray("teacherIds")) {
                JsonObject t = State.pick(st.find("teachers", "userId", id.getAsString()),
                        "userId:teachId", "name:teachName", "userMobile:teachMobile", "headKey:teacHeadKey");
                t.addProperty("teachType", 1);
                t.addProperty("nameInitial", State.str(t, "teachName").substring(0, 1).toUpperCase());
                teach.add(t);
            }
            JsonObject o = new JsonObject();
            o.add("memberList", initials(stus(st, cid), "items"));
            o.add("teachList", initials(teach, "items"));
            o.add("groupList", groups(st, cid));
            return o;
        });
        r.on(L + "user/v1/editGroupAlert.do", q -> {
            String cid = q.need("classId", "缺少班级");
            JsonObject g = st.find("groups", "groupId", q.s("groupId"));
            JsonArray in = new JsonArray();
            JsonArray out = new JsonArray();
            for (JsonObject s : st.rows("students", "classId", cid)) {
                JsonPrimitive id = new JsonPrimitive(State.str(s, "userId"));
                boolean mine = g != null && g.getAsJsonArray("stuIds").contains(id);
                boolean other = false;
                for (JsonObject og : st.rows("groups", "classId", cid)) {
                    other |= og != g && og.getAsJsonArray("stuIds").contains(id);
                }
                JsonObject o = State.pick(s, "userId:id", "userName", "headImg");
                o.addProperty("status", mine ? "" : "1");
                if (!other || mine) {
                    (mine ? in : out).add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("listNowGroupStuList", in);
            o.add("notInGroupStuList", out);
            return o;
        });
        r.on(L + "user/v1/addGroup.do", q -> {
            String cid = q.need("classId", "缺少班级");
            String name = q.need("groupName", "请设置小组名称");
            JsonArray members = ids(q, "stus", "stuIds");
            if (members.size() == 0) {
                throw new Router.Fail("请先选择组员");
            }
            for (JsonObject g : st.rows("groups", "classId", cid)) {
                if (name.equals(State.str(g, "groupName"))) {
                    throw new Router.Fail("小组名称已存在");
                }
            }
            JsonObject g = new JsonObject();
            g.addProperty("groupId", st.newId("G"));
            g.addProperty("groupName", name);
            g.addProperty("classId", cid);
            g.addProperty("groupLeader", leader(q, members));
            g.add("stuIds", members);
            st.add("groups", g);
            return new Router.Msg("添加成功", null);
        });
        r.on(L + "user/v1/editGroup.do", q -> {
            JsonObject g = st.get("groups", "groupId", q.need("groupId", "缺少小组"));
            if (!q.s("groupName").trim().isEmpty()) {
                g.addProperty("groupName", q.s("groupName").trim());
            }
            JsonArray members = ids(q, "stus", "stuIds");
            if (members.size() == 0) {
                throw new Router.Fail("请先选择组员");
            }
            g.add("stuIds", members);
            g.addProperty("groupLeader", leader(q, members));
            return new Router.Msg("修改成功", null);
        });
        r.on(L + "user/v1/delGroupByIds.do", q -> {
            JsonArray ids = q.arr("groupIds");
            if (ids.size() == 0) {
                ids = q.arr("groupId");
            }
            if (st.remove("groups", "groupId", ids) == 0) {
                throw new Router.Fail("请选择要解散的小组");
            }
            return new Router.Msg("解散成功", null);
        });

        // Comment categories and points.
        r.on(L + "manage/v1/getCommentsTypes.do", q -> {
            JsonArray pos = new JsonArray();
            JsonArray neg = new JsonArray();
            List<JsonObject> types = st.rows("commentTypes", "applyClass", q.s("classId"));
            if (!q.s("classId").isEmpty() && !"0".equals(q.s("classId"))) {
                types.addAll(st.rows("commentTypes", "applyClass", "0"));
            }
            for (JsonObject t : types) {
                (t.get("score").getAsInt() >= 0 ? pos : neg).add(t);
            }
            JsonObject o = new JsonObject();
            o.add("positiveIntegralCategorys", pos);
            o.add("negativeIntegralCategorys", neg);
            return o;
        });
        r.on(L + "manage/v1/addCommentsTypes.do", q -> {
            JsonObject t = new JsonObject();
            t.addProperty("integralCategoryId", st.newId("IC"));
            writeType(st, q, t);
            st.add("commentTypes", t);
            return new Router.Msg("创建成功", null);
        });
        r.on(L + "manage/v1/updateCommentsTypes.do", q -> {
            writeType(st, q, st.get("commentTypes", "integralCategoryId", q.need("integralCategoryId", "缺少点评类型")));
            return new Router.Msg("修改成功", null);
        });
        r.on(L + "manage/v1/delCommentsTypes.do", q -> {
            if (st.remove("commentTypes", "integralCategoryId", q.arr("integralCategoryId")) == 0) {
                throw new Router.Fail("点评类型不存在");
            }
            return new Router.Msg("删除成功", null);
        });
        r.on(L + "manage/v1/addScore.do", q -> {
            String cid = q.need("classId", "缺少班级");
            int n = 0;
            for (JsonElement e : q.arr("stus")) {
                JsonObject s = e.getAsJsonObject();
                n += score(st, q, cid, State.str(s, "stuId"), s.get("stuScore"), s);
            }
            for (JsonElement e : q.arr("groups")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject grp = st.find("groups", "groupId", State.str(g, "groupId"));
                if (grp != null) {
                    for (JsonElement id : grp.getAsJsonArray("stuIds")) {
                        n += score(st, q, cid, id.getAsString(), g.get("groupScore"), g);
                    }
                }
            }
            if (n == 0) {
                throw new Router.Fail("请选择学生");
            }
            return new Router.Msg("提交成功", null);
        });
        r.on(L + "manage/v1/integralRank.do", q -> {
            String cid = q.need("classId", "缺少班级");
            // type "1" (this week) ranks by the last seven days' points, other types by the total.
            final String key = "1".equals(q.s("type")) ? "weekScore" : "totalScore";
            String weekAgo = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 7 * 86400000L));
            List<JsonObject> per = new java.util.ArrayList<JsonObject>();
            for (JsonObject s : st.rows("students", "classId", cid)) {
                JsonObject o = State.pick(s, "userId:stuId", "userName:stuName", "headKey");
                int week = 0;
                int[] medals = new int[4];
                for (JsonObject x : st.rows("scores", "stuId", State.str(s, "userId"))) {
                    week += State.str(x, "commentTime").compareTo(weekAgo) >= 0 ? x.get("score").getAsInt() : 0;
                    int m = 101 - parseInt(State.str(x, "pictureValue"));
                    if (m >= 1 && m <= 4) {
                        medals[m - 1]++;
                    }
                }
                o.addProperty("weekScore", week);
                o.addProperty("totalScore", s.get("score").getAsInt());
                String[] names = {"goldMedalNum", "silverMedalNum", "bronzeMedalNum", "progressMedalNum"};
                for (int i = 0; i < 4; i++) {
                    o.addProperty(names[i], medals[i]);
                }
                per.add(o);
            }
            List<JsonObject> grp = new java.util.ArrayList<JsonObject>();
            for (JsonElement e : groups(st, cid)) {
                JsonObject g = State.pick(e.getAsJsonObject(), "groupId", "groupName", "score:totalScore");
                g.addProperty("groupLogo", "");
                int week = 0;
                for (JsonElement m : e.getAsJsonObject().getAsJsonArray("stuList")) {
                    for (JsonObject p : per) {
                        week += State.str(p, "stuId").equals(State.str(m.getAsJsonObject(), "userId")) ? p.get("weekScore").getAsInt() : 0;
                    }
                }
                g.addProperty("weekScore", week);
                grp.add(g);
            }
            JsonObject o = new JsonObject();
            o.add("perList", rank(per, key));
            o.add("groupList", rank(grp, key));
            return o;
        });
        r.on(L + "manage/v1/findHistoryComments.do", q -> {
            // type 1 today, 2 the last seven days, 3 this month; teacherId "" is every teacher.
            String now = State.now();
            String from = "1".equals(q.s("type")) ? now.substring(0, 10) : "3".equals(q.s("type")) ? now.substring(0, 7)
                    : new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 7 * 86400000L));
            JsonArray a = new JsonArray();
            int pos = 0;
            int neg = 0;
            for (JsonObject s : st.rows("scores", "classId", q.need("classId", "缺少班级"))) {
                if (State.str(s, "commentTime").compareTo(from) >= 0 && (q.s("teacherId").isEmpty() || q.s("teacherId").equals(State.str(s, "teacherId")))) {
                    a.add(scoreRow(st, s));
                    int p = s.get("score").getAsInt();
                    pos += Math.max(p, 0);
                    neg += Math.min(p, 0);
                }
            }
            JsonObject o = State.page(a, q.i("pageNo", 1), q.i("pageSize", 10));
            o.add("items", o.remove("list"));
            o.addProperty("totalPageCount", o.get("pages").getAsInt());
            o.addProperty("scorePositiveSum", pos);
            o.addProperty("scoreNegativeSum", neg);
            o.addProperty("positivePercentage", pos - neg == 0 ? "0%" : 100 * pos / (pos - neg) + "%");
            o.addProperty("negativePercentage", pos - neg == 0 ? "0%" : -100 * neg / (pos - neg) + "%");
            return o;
        });
        r.on(L + "manage/v1/myComments.do", q -> {
            String month = String.format("%s-%02d", q.s("yearIndex"), q.i("monthIndex", 0));
            java.util.Map<String, JsonArray> days = new java.util.TreeMap<String, JsonArray>(java.util.Collections.reverseOrder());
            for (JsonObject s : st.rows("scores", "teacherId", q.tid())) {
                if (State.str(s, "commentTime").startsWith(month)) {
                    String d = State.str(s, "commentTime").substring(0, 10);
                    if (!days.containsKey(d)) {
                        days.put(d, new JsonArray());
                    }
                    days.get(d).add(scoreRow(st, s));
                }
            }
            JsonArray a = new JsonArray();
            for (JsonArray list : days.values()) {
                JsonObject o = new JsonObject();
                o.add("integralList", list);
                a.add(o);
            }
            return a;
        });
        r.on(L + "manage/v1/getMedalDescription.do", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement m : st.t("medals")) {
                a.add(State.pick(m.getAsJsonObject(), "id", "description", "pictureValue", "medalDescription", "teachExpect"));
            }
            return a;
        });
        r.on(L + "manage/v1/updateMedalDescription.do", q -> {
            for (JsonElement e : q.arr("jsonArray")) {
                JsonObject m = e.getAsJsonObject();
                JsonObject t = st.get("medals", "id", State.str(m, "id"));
                t.addProperty("medalDescription", State.str(m, "medalDescription"));
                t.addProperty("teachExpect", State.str(m, "teachExpect"));
            }
            return new Router.Msg("保存成功", null);
        });

        // Textbooks of a class.
        r.on(L + "manage/v1/getClassBookList.do", q -> bookList(st, q.need("classId", "缺少班级"), true, q.s("bookName")));
        r.on(L + "manage/v1/getBookList.do", q -> bookList(st, q.need("classId", "缺少班级"), false, q.s("bookName")));
        r.on(L + "manage/v1/addClassBook.do", q -> {
            String cid = q.need("classId", "缺少班级");
            JsonArray ids = st.get("classes", "classId", cid).getAsJsonArray("bookIds");
            JsonPrimitive id = new JsonPrimitive(st.get("books", "bookId", q.need("bookId", "请选择教材")).get("bookId").getAsString());
            if (ids.contains(id)) {
                throw new Router.Fail("请勿重复添加教材");
            }
            ids.add(id);
            JsonObject o = new JsonObject();
            o.addProperty("classBookId", cid + "_" + id.getAsString());
            return new Router.Msg("添加成功", o);
        });
        r.on(L + "manage/v1/delClassBook.do", q -> {
            // classBookId is "<classId>_<bookId>", as the book lists and addClassBook hand it out.
            String[] cb = q.need("classBookId", "请选择教材").split("_", 2);
            JsonObject c = st.find("classes", "classId", cb[0]);
            if (c == null || cb.length < 2 || !c.getAsJsonArray("bookIds").remove(new JsonPrimitive(cb[1]))) {
                throw new Router.Fail("教材不存在");
            }
            return new Router.Msg("删除成功", null);
        });
        r.on(C + "app/classTask/getClassTeacherList", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement id : st.get("classes", "classId", q.need("classId", "缺少班级")).getAsJsonArray("teacherIds")) {
                JsonObject t = st.find("teachers", "userId", id.getAsString());
                a.add(State.pick(t, "userId:id", "name", "userMobile", "headKey"));
            }
            return a;
        });
    }

    /**
     * A student's study record for the class list: end of the study period (ISO date-time), days with
     * work handed in, and task packages past their end that the student has not finished.
     */
    static void progress(State st, JsonObject o) {
        String id = State.str(o, "userId");
        String end = State.str(st.find("students", "userId", id), "endDate");
        o.addProperty("endDate", end.isEmpty() ? null : end);
        java.util.Set<String> days = new java.util.HashSet<String>();
        for (JsonObject w : st.rows("work", "stuId", id)) {
            String d = State.str(w, "createDate");
            if (d.length() >= 10) {
                days.add(d.substring(0, 10));
            }
        }
        o.addProperty("accumulateDays", String.valueOf(days.size()));
        String now = State.now();
        int late = 0;
        for (JsonElement e : st.t("packages")) {
            JsonObject p = e.getAsJsonObject();
            JsonPrimitive me = new JsonPrimitive(id);
            if (p.getAsJsonArray("stuIds").contains(me) && !p.getAsJsonArray("finished").contains(me)
                    && State.str(p, "endTime").compareTo(now) < 0) {
                late++;
            }
        }
        o.addProperty("delayCount", String.valueOf(late));
    }

    /** The member flagged isGroupLeader "4" in the request's stus, else the first member. */
    static String leader(Router.Req q, JsonArray members) {
        for (JsonElement e : q.arr("stus")) {
            if (e.isJsonObject() && "4".equals(State.str(e.getAsJsonObject(), "isGroupLeader"))) {
                return State.str(e.getAsJsonObject(), "stuId");
            }
        }
        return members.get(0).getAsString();
    }

    static int parseInt(String v) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Ranks rows by the key, highest first, into their "rangking". */
    static JsonArray rank(List<JsonObject> rows, final String key) {
        rows.sort((x, y) -> y.get(key).getAsInt() - x.get(key).getAsInt());
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) {
            o.addProperty("rangking", a.size() + 1);
            a.add(o);
        }
        return a;
    }

    /** A point record as the comment lists show it. */
    static JsonObject scoreRow(State st, JsonObject s) {
        JsonObject o = State.pick(s, "description", "userName", "score", "pictureValue");
        o.addProperty("createDate", State.str(s, "commentTime"));
        o.addProperty("teacherName", State.str(st.find("teachers", "userId", State.str(s, "teacherId")), "name"));
        o.addProperty("className", State.str(st.find("classes", "classId", State.str(s, "classId")), "className"));
        o.addProperty("hiddenScore", 0);
        return o;
    }

    static void writeType(State st, Router.Req q, JsonObject t) throws Router.Fail {
        int score = q.i("score", 0);
        JsonObject lim = st.obj("scoreLimits");
        if (score > lim.get("max").getAsInt()) {
            throw new Router.Fail("已达到上限值" + lim.get("max").getAsInt());
        }
        if (score < lim.get("min").getAsInt()) {
            throw new Router.Fail("已达到下限值" + lim.get("min").getAsInt());
        }
        t.addProperty("description", q.need("description", "请输入点评名称"));
        t.addProperty("pictureValue", q.s("pictureValue"));
        t.addProperty("score", score);
        t.addProperty("applyClass", q.any("applyClass", "classId"));
    }

    static int score(State st, Router.Req q, String cid, String stuId, JsonElement pts, JsonObject src) {
        JsonObject s = st.find("students", "userId", stuId);
        if (s == null) {
            return 0;
        }
        int p = pts == null || pts.isJsonNull() ? 0 : pts.getAsInt();
        s.addProperty("score", s.get("score").getAsInt() + p);
        JsonObject rec = new JsonObject();
        rec.addProperty("id", st.newId("SC"));
        rec.addProperty("classId", cid);
        rec.addProperty("teacherId", q.tid());
        rec.addProperty("stuId", stuId);
        rec.addProperty("userName", State.str(s, "userName"));
        rec.addProperty("score", p);
        rec.addProperty("description", State.str(src, "description"));
        rec.addProperty("pictureValue", State.str(src, "pictureValue"));
        rec.addProperty("commentTime", q.s("commentTime").isEmpty() ? State.now() : q.s("commentTime"));
        st.add("scores", rec);
        return 1;
    }
}
