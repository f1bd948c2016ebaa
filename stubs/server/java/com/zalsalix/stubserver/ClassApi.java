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

    static JsonObject classRow(State st, JsonObject c) {
        JsonObject o = State.pick(c, "classId", "className", "appId", "classType", "learningPhase", "createDate");
        o.addProperty("createDateStr", State.str(c, "createDate"));
        o.addProperty("studentNum", st.rows("students", "classId", State.str(c, "classId")).size());
        o.addProperty("stuNum", o.get("studentNum").getAsInt());
        o.addProperty("messageCount", 0);
        return o;
    }

    static JsonObject stu(JsonObject s) {
        JsonObject o = State.pick(s, "userId", "userName", "nameInitial", "userMobile", "headImg", "headKey", "score");
        o.addProperty("userRole", "student");
        o.addProperty("userType", "1");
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
                items.add(stu(s));
            }
        }
        JsonObject leader = st.find("students", "userId", State.str(g, "groupLeader"));
        o.add("groupLeader", leader == null ? null : stu(leader));
        o.add("items", items);
        o.add("stuList", items);
        o.addProperty("count", items.size());
        StringBuilder names = new StringBuilder();
        for (JsonElement s : items) {
            names.append(names.length() == 0 ? "" : "、").append(State.str(s.getAsJsonObject(), "userName"));
        }
        o.addProperty("groupStuString", names.toString());
        return o;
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
        o.addProperty("bookPic", State.str(b, "pictureURL"));
        o.addProperty("imgUrl", State.str(b, "pictureURL"));
        return o;
    }

    static JsonObject books(State st, List<String> only, String search) {
        JsonArray a = new JsonArray();
        for (JsonElement e : st.t("books")) {
            JsonObject b = e.getAsJsonObject();
            if ((only == null || only.contains(State.str(b, "bookId")))
                    && State.str(b, "bookName").toLowerCase().contains(search.toLowerCase())) {
                a.add(book(b));
            }
        }
        JsonObject o = new JsonObject();
        o.add("items", a);
        o.add("books", a);
        o.add("list", a);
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
        r.on(L + "user/v1/getClassesByUserId.do", q -> myClasses(st, q.tid()));
        r.on(C + "app/class/detail", q -> {
            JsonObject o = new JsonObject();
            o.add("classDetail", classRow(st, st.get("classes", "classId", q.need("classId", "缺少班级"))));
            return o;
        });
        Router.Handler stuList = q -> {
            JsonObject o = new JsonObject();
            JsonArray a = stus(st, q.need("classId", "缺少班级"));
            o.add("stuList", a);
            o.add("studentList", a);
            o.add("list", a);
            return o;
        };
        r.on(C + "app/class/studentList", stuList);
        r.on(L + "user/v1/getClassStudentList.do", q -> {
            JsonArray out = new JsonArray();
            JsonObject c = new JsonObject();
            c.addProperty("classId", q.s("classId"));
            c.add("items", stus(st, q.need("classId", "缺少班级")));
            out.add(c);
            return out;
        });
        r.on(C + "app/class/groupList", q -> {
            JsonObject o = new JsonObject();
            o.add("groupList", groups(st, q.need("classId", "缺少班级")));
            return o;
        });
        r.on(L + "user/v1/getClassMembersAndGroups.do", q -> {
            String cid = q.need("classId", "缺少班级");
            JsonObject members = new JsonObject();
            members.add("items", stus(st, cid));
            JsonObject o = new JsonObject();
            o.add("memberList", members);
            o.add("groupList", groups(st, cid));
            return o;
        });
        r.on(L + "user/v1/editGroupAlert.do", q -> {
            String cid = q.need("classId", "缺少班级");
            JsonObject g = st.find("groups", "groupId", q.s("groupId"));
            JsonArray in = new JsonArray();
            JsonArray out = new JsonArray();
            JsonArray inOthers = new JsonArray();
            for (JsonObject s : st.rows("students", "classId", cid)) {
                JsonPrimitive id = new JsonPrimitive(State.str(s, "userId"));
                boolean mine = g != null && g.getAsJsonArray("stuIds").contains(id);
                boolean other = false;
                for (JsonObject og : st.rows("groups", "classId", cid)) {
                    other |= og != g && og.getAsJsonArray("stuIds").contains(id);
                }
                (mine ? in : other ? inOthers : out).add(stu(s));
            }
            JsonObject o = g == null ? new JsonObject() : group(st, g);
            o.add("listNowGroupStuList", in);
            o.add("notInGroupStuList", out);
            o.add("inOtherGroupStuList", inOthers);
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
            g.addProperty("groupLeader", q.s("groupLeader").isEmpty() ? members.get(0).getAsString() : q.s("groupLeader"));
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
            if (!q.s("groupLeader").isEmpty()) {
                g.addProperty("groupLeader", q.s("groupLeader"));
            }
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
            JsonArray a = new JsonArray();
            for (JsonObject t : st.rows("commentTypes", "applyClass", q.s("classId"))) {
                a.add(t);
            }
            JsonObject o = new JsonObject();
            o.add("integralCategoryBean", a);
            o.add("items", a);
            o.add("mediaListBean", new JsonArray());
            o.add("limit", st.obj("scoreLimits"));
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
            JsonArray a = new JsonArray();
            List<JsonObject> list = st.rows("students", "classId", q.need("classId", "缺少班级"));
            list.sort((x, y) -> y.get("score").getAsInt() - x.get("score").getAsInt());
            int rank = 0;
            for (JsonObject s : list) {
                JsonObject o = stu(s);
                o.addProperty("rank", ++rank);
                o.addProperty("integral", s.get("score").getAsInt());
                a.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("items", a);
            o.add("list", a);
            return o;
        });
        r.on(L + "manage/v1/findHistoryComments.do", q -> {
            JsonArray a = new JsonArray();
            String day = q.any("commentTime", "beginDate", "date");
            for (JsonObject s : st.rows("scores", "classId", q.need("classId", "缺少班级"))) {
                if (State.str(s, "commentTime").startsWith(day.length() > 10 ? day.substring(0, 10) : day)) {
                    a.add(s);
                }
            }
            JsonObject o = new JsonObject();
            o.add("items", a);
            o.add("list", a);
            o.addProperty("total", a.size());
            return o;
        });
        r.on(L + "manage/v1/myComments.do", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject s : st.rows("scores", "teacherId", q.tid())) {
                if (State.str(s, "commentTime").startsWith(q.s("month"))) {
                    a.add(s);
                }
            }
            return a;
        });
        r.on(L + "manage/v1/getMedalDescription.do", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject t : st.rows("commentTypes", "applyClass", q.s("classId"))) {
                a.add(State.pick(t, "integralCategoryId:id", "description", "pictureValue", "score", "medalDescription"));
            }
            return a;
        });
        r.on(L + "manage/v1/updateMedalDescription.do", q -> {
            for (JsonElement e : q.arr("list")) {
                JsonObject m = e.getAsJsonObject();
                JsonObject t = st.get("commentTypes", "integralCategoryId", State.str(m, "id"));
                t.addProperty("medalDescription", State.str(m, "medalDescription"));
            }
            return new Router.Msg("保存成功", null);
        });

        // Textbooks of a class.
        r.on(L + "manage/v1/getClassBookList.do", q -> books(st, classBookIds(st, q.need("classId", "缺少班级")), q.s("keyWord")));
        r.on(L + "manage/v1/getBookList.do", q -> books(st, null, q.any("keyWord", "bookName", "searchBookName")));
        r.on(L + "manage/v1/addClassBook.do", q -> {
            JsonArray ids = st.get("classes", "classId", q.need("classId", "缺少班级")).getAsJsonArray("bookIds");
            JsonPrimitive id = new JsonPrimitive(st.get("books", "bookId", q.need("bookId", "请选择教材")).get("bookId").getAsString());
            if (ids.contains(id)) {
                throw new Router.Fail("请勿重复添加教材");
            }
            ids.add(id);
            return new Router.Msg("添加成功", null);
        });
        r.on(L + "manage/v1/delClassBook.do", q -> {
            JsonArray ids = st.get("classes", "classId", q.need("classId", "缺少班级")).getAsJsonArray("bookIds");
            if (!ids.remove(new JsonPrimitive(q.need("bookId", "请选择教材")))) {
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
