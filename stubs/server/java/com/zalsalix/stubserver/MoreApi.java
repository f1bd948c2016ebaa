// Backend stand-in for the app's servers (legacy, center and data-collection hosts); not the real service.
package com.zalsalix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Knowledge points, vocabulary, task resources, patrol posts, messages, live courses and practice lessons. */
class MoreApi {

    static final String L = "newMiddle-service/";
    static final String P = "teacher-center/app/practice/";

    static JsonArray match(State st, String table, String k, String text) {
        JsonArray a = new JsonArray();
        for (JsonElement e : st.t(table)) {
            if (State.str(e.getAsJsonObject(), k).toLowerCase().contains(text.toLowerCase())) {
                a.add(e);
            }
        }
        return a;
    }

    /** The courses of the asked type and catalogue whose name holds the key word (each filter left empty matches all). */
    static java.util.List<JsonObject> courses(State st, Router.Req q) {
        java.util.List<JsonObject> out = new java.util.ArrayList<JsonObject>();
        for (JsonElement e : match(st, "courses", "courseName", q.any("keyWord", "courseName"))) {
            JsonObject c = e.getAsJsonObject();
            if ((q.s("typeId").isEmpty() || q.s("typeId").equals(State.str(c, "typeId")))
                    && (q.s("catalogId").isEmpty() || q.s("catalogId").equals(State.str(c, "catalogId")))
                    && (q.s("courseAttribute").isEmpty() || q.s("courseAttribute").equals(State.str(c, "courseAttribute")))) {
                out.add(c);
            }
        }
        return out;
    }

    static JsonObject course(State st, Router.Req q, JsonObject c) {
        JsonObject o = c.deepCopy();
        boolean bought = "0".equals(State.str(c, "price"));
        for (JsonObject p : st.rows("purchases", "courseId", State.str(c, "courseId"))) {
            bought |= q.tid().equals(State.str(p, "userId"));
        }
        o.addProperty("alreadyBuy", bought ? "1" : "0");
        o.addProperty("searchKey", State.str(c, "courseName"));
        return o;
    }

    static void register(final Router r) {
        final State st = r.state;
        r.on(L + "manage/v1/findFirstLevel.do", q -> levels(st, ""));
        r.on(L + "manage/v1/findSecLevel.do", q -> levels(st, q.need("knowledgepointId", "缺少知识点")));
        r.on(L + "manage/v1/findThirdLevel.do", q -> levels(st, q.need("knowledgepointId", "缺少知识点")));
        r.on(L + "manage/v1/findThirdInfo.do", q -> {
            JsonObject o = st.get("knowledge", "knowledgepointId", q.need("knowledgepointId", "缺少知识点")).deepCopy();
            o.addProperty("isHaveQuestion", "0");
            if (!o.has("classVideoList")) {
                o.add("classVideoList", new JsonArray());
            }
            return o;
        });
        r.on(L + "manage/v1/findFuzzyKnowledgepointsApp.do", q -> {
            JsonObject o = State.page(match(st, "knowledge", "kpName", q.any("keyword", "keyWord")), q.i("pageNo", 1), q.i("pageSize", 10));
            o.add("items", o.get("list"));
            o.add("totalCount", o.get("total"));
            return o;
        });
        r.on(L + "manage/v1/findNewVocabularyApp.do", q -> {
            JsonObject o = State.page(match(st, "vocabulary", "vocabularyName", q.need("vocabularyName", "请输入单词")), q.i("pageNo", 1), q.i("pageSize", 10));
            o.add("items", o.get("list"));
            o.add("totalCount", o.get("total"));
            return o;
        });
        r.on(L + "manage/v1/getTeachingResources.do", q -> st.t("teachingResources"));
        Router.Handler resource = q -> {
            // By taskId, or by stepId: a lesson step's task, else the id is a task id itself.
            String id = q.s("taskId");
            if (id.isEmpty()) {
                id = q.need("stepId", "缺少任务");
                for (JsonElement l : st.t("lessons")) {
                    for (JsonElement s : l.getAsJsonObject().getAsJsonArray("steps")) {
                        id = id.equals(State.str(s.getAsJsonObject(), "stepId")) ? State.str(s.getAsJsonObject(), "taskId") : id;
                    }
                }
            }
            JsonObject t = TaskApi.task(st, id);
            JsonObject o = new JsonObject();
            o.addProperty("taskId", State.str(t, "taskId"));
            o.addProperty("stepId", q.s("stepId"));
            o.addProperty("isHaveQuestion", "0");
            JsonArray items = new JsonArray();
            for (JsonElement type : TaskApi.types(t)) {
                if (q.s("targetType").isEmpty() || q.s("targetType").equals(type.getAsString())) {
                    JsonObject i = new JsonObject();
                    i.addProperty("targetId", State.str(t, "taskId") + "-" + type.getAsString());
                    i.addProperty("targetName", State.str(t, "taskName"));
                    i.addProperty("targetType", type.getAsString());
                    i.addProperty("stepId", q.s("stepId"));
                    content(st, i, t, type.getAsString());
                    items.add(i);
                }
            }
            o.add("items", items);
            return o;
        };
        r.on(L + "manage/v2/getTaskResourceRecent.do", resource);
        r.on(L + "manage/v2/taskType.do", resource);

        // Patrol posts (训课).
        r.on(L + "manage/v1/attendanceChartList.do", q -> {
            // A class's posts, or with no class those of the school's classes.
            JsonArray a = new JsonArray();
            for (int i = st.t("xunke").size() - 1; i >= 0; i--) {
                JsonObject x = st.t("xunke").get(i).getAsJsonObject();
                JsonObject c = st.find("classes", "classId", State.str(x, "classId"));
                // With yearIndex/monthIndex: the teacher's own posts of that month (my patrol history).
                boolean mine = q.s("yearIndex").isEmpty() || State.str(x, "userId").equals(q.tid())
                        && State.str(x, "createDate").startsWith(String.format("%s-%02d", q.s("yearIndex"), q.i("monthIndex", 0)));
                if (mine && (q.s("classId").isEmpty() ? q.s("schoolId").isEmpty() || q.s("schoolId").equals(State.str(c, "schoolId"))
                        : q.s("classId").equals(State.str(x, "classId")))) {
                    JsonObject o = x.deepCopy();
                    o.remove("comments");
                    o.addProperty("headKey", State.str(st.find("teachers", "userId", State.str(x, "userId")), "headImg"));
                    a.add(o);
                }
            }
            JsonObject o = State.page(a, q.i("pageNo", 1), q.i("pageSize", 10));
            JsonObject out = new JsonObject();
            out.addProperty("totalCount", a.size());
            out.add("items", o.get("list"));
            return out;
        });
        r.on(L + "manage/v1/saveQiNiuAttendanceChart.do", q -> {
            JsonObject c = st.get("classes", "classId", q.need("classId", "请选择班级"));
            boolean video = !q.s("key").isEmpty();
            JsonArray media = new JsonArray();
            for (JsonElement k : video ? q.arr("key") : q.arr("xkpictures")) {
                media.add(AccountApi.keyUrl(k.getAsString()));
            }
            if (media.size() == 0) {
                throw new Router.Fail("请先拍摄或者选择巡课内容");
            }
            JsonObject x = new JsonObject();
            x.addProperty("id", st.newId("X"));
            x.addProperty("userId", q.tid());
            x.addProperty("userName", State.str(q.teacher(), "name"));
            x.addProperty("classId", State.str(c, "classId"));
            x.addProperty("className", State.str(c, "className"));
            x.addProperty("cl1", video ? "2" : "1");
            x.add("cckey", media);
            x.addProperty("des", q.s("des"));
            x.addProperty("description", q.s("description"));
            x.addProperty("stuIds", q.s("stuIds"));
            x.addProperty("screenShot", q.s("screenShot").isEmpty() ? "" : AccountApi.keyUrl(q.s("screenShot")));
            x.addProperty("videoDuration", q.s("videoDuration"));
            x.addProperty("createDate", State.now());
            x.add("stus", new JsonArray());
            x.add("comments", new JsonArray());
            st.add("xunke", x);
            return new Router.Msg("发布成功", null);
        });
        r.on(L + "manage/v1/delAttendanceChart.do", q -> {
            JsonObject x = st.get("xunke", "id", q.need("attendanceChartId", "巡课不存在"));
            if (!q.tid().equals(State.str(x, "userId"))) {
                throw new Router.Fail("只能删除自己发布的巡课");
            }
            st.remove("xunke", "id", q.arr("attendanceChartId"));
            return new Router.Msg("删除成功", null);
        });
        r.on(L + "manage/v1/upvote.do", q -> {
            JsonArray ups = st.get("xunke", "id", q.need("attendanceChartId", "巡课不存在")).getAsJsonArray("stus");
            for (JsonElement u : ups) {
                if (q.tid().equals(State.str(u.getAsJsonObject(), "stuId"))) {
                    throw new Router.Fail("您已经点过赞了");
                }
            }
            JsonObject u = new JsonObject();
            u.addProperty("stuId", q.tid());
            ups.add(u);
            return new Router.Msg("点赞成功", null);
        });
        r.on(L + "manage/v1/findCommentList.do", q -> st.get("xunke", "id", q.need("attendanceChartId", "巡课不存在")).get("comments"));
        r.on(L + "manage/v1/publishComment.do", q -> {
            JsonObject x = st.get("xunke", "id", q.need("attendanceChartId", "巡课不存在"));
            String who = q.s("observerId").isEmpty() ? q.tid() : q.s("observerId");
            JsonObject c = new JsonObject();
            c.addProperty("createDate", State.now());
            c.addProperty("content", q.need("content", "请输入评论内容"));
            c.addProperty("observerId", who);
            c.addProperty("observerName", State.str(st.find("teachers", "userId", who), "name"));
            c.addProperty("receiveId", q.s("receiveId").isEmpty() ? "-1" : q.s("receiveId"));
            c.addProperty("receiveName", State.str(st.find("teachers", "userId", q.s("receiveId")), "name"));
            x.getAsJsonArray("comments").add(c);
            return new Router.Msg("评论成功", null);
        });
        r.on(L + "manage/v1/findClassMessages.do", q -> {
            // Newest first; a page read marks its messages read.
            JsonArray a = new JsonArray();
            java.util.List<JsonObject> all = st.rows("classMessages", "classId", q.need("classId", "缺少班级"));
            for (int i = all.size() - 1; i >= 0; i--) {
                a.add(all.get(i));
            }
            JsonArray page = State.page(a, q.i("pageNo", 1), q.i("pageSize", 20)).getAsJsonArray("list");
            JsonArray out = new JsonArray();
            for (JsonElement m : page) {
                out.add(State.pick(m.getAsJsonObject(), "userId", "name", "headKey", "content", "createDate"));
                m.getAsJsonObject().addProperty("isRead", "1");
            }
            JsonObject o = new JsonObject();
            o.add("messages", out);
            return o;
        });
        r.on("teacher-center/app/message/list", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject m : st.rows("messages", "userId", q.tid())) {
                JsonObject o = m.deepCopy();
                o.addProperty("createDateStr", State.str(m, "createDate"));
                o.addProperty("type", Integer.parseInt(State.str(m, "type")));
                o.addProperty("isRead", Integer.parseInt(State.str(m, "isRead")));
                m.addProperty("isRead", "1");
                a.add(o);
            }
            return State.page(a, q.i("pageNo", 1), q.i("pageSize", 10));
        });

        // Live and video courses.
        r.on(L + "course/v1/getHomePageInfo.do", q -> {
            JsonObject o = new JsonObject();
            JsonArray banner = new JsonArray();
            for (JsonElement e : st.t("courses")) {
                JsonObject b = new JsonObject();
                b.addProperty("name", State.str(e.getAsJsonObject(), "courseName"));
                b.addProperty("value", State.str(e.getAsJsonObject(), "courseId"));
                b.addProperty("img", State.str(e.getAsJsonObject(), "coursePic"));
                banner.add(b);
            }
            o.add("banner", banner);
            o.add("hblist", st.t("courseTypes"));
            o.add("onlineEnlist", new JsonArray());
            o.add("isShowRanklist", new JsonArray());
            o.addProperty("dayRinkingContent", "");
            return o;
        });
        r.on(L + "course/v1/getListofZBCourse.do", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : courses(st, q)) {
                a.add(course(st, q, c));
            }
            return State.page(a, q.i("pageNo", 1), q.i("pageSize", 10)).get("list");
        });
        r.on(L + "course/v1/getTCourseManageList.do", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : courses(st, q)) {
                a.add(course(st, q, c));
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", a.size());
            o.add("list", State.page(a, q.i("pageNo", 1), q.i("pageSize", 10)).get("list"));
            return o;
        });
        r.on(L + "course/v1/getCatalogManageList.do", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.t("catalogs")) {
                JsonObject c = e.getAsJsonObject();
                if (q.s("typeId").isEmpty() || q.s("typeId").equals(State.str(c, "typeId"))) {
                    JsonObject o = State.pick(c, "catalogId", "courseName");
                    o.addProperty("selected", 1);
                    a.add(o);
                }
            }
            return a;
        });
        r.on(L + "course/v1/getTCourseManageById.do", q -> {
            JsonObject o = course(st, q, st.get("courses", "courseId", q.need("courseId", "缺少课程")));
            for (String k : new String[] {"files", "preFiles", "catalogueList"}) {
                if (!o.has(k)) {
                    o.add(k, new JsonArray());
                }
            }
            JsonObject live = new JsonObject();
            live.addProperty("nickName", q.teacher().has("name") ? State.str(q.teacher(), "name") : "");
            live.addProperty("domain", State.str(o, "domain"));
            live.addProperty("number", State.str(o, "number"));
            live.addProperty("joinPwd", State.str(o, "joinPwd"));
            o.add("liveBroadcast", live);
            JsonObject auth = new JsonObject();
            double price = State.str(o, "price").isEmpty() ? 0 : Double.parseDouble(State.str(o, "price"));
            auth.addProperty("coursePrice", price);
            auth.addProperty("finalPrice", price);
            auth.addProperty("lowLowPrice", price);
            o.add("authInfo", auth);
            return o;
        });
        r.on(L + "course/v1/purchasedCourses.do", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : st.rows("purchases", "userId", q.tid())) {
                a.add(course(st, q, st.get("courses", "courseId", State.str(p, "courseId"))));
            }
            JsonObject pg = State.page(a, q.i("pageNo", 1), q.i("pageSize", 10));
            JsonObject c = new JsonObject();
            c.add("currentPage", pg.get("pageNum"));
            c.add("numPerPage", pg.get("pageSize"));
            c.addProperty("totalCount", a.size());
            c.add("pageCount", pg.get("pages"));
            c.addProperty("beginPageIndex", 1);
            c.add("endPageIndex", pg.get("pages"));
            c.add("recordList", pg.get("list"));
            JsonObject o = new JsonObject();
            o.add("courseListPage", c);
            return o;
        });
        r.on(L + "course/v1/pay.do", q -> {
            JsonObject c = st.get("courses", "courseId", q.need("courseId", "缺少课程"));
            JsonObject p = new JsonObject();
            p.addProperty("courseId", State.str(c, "courseId"));
            p.addProperty("userId", q.tid());
            p.addProperty("price", State.str(c, "price"));
            p.addProperty("createDate", State.now());
            st.add("purchases", p);
            return new Router.Msg("购买成功", null);
        });

        // Practice lessons.
        r.on(P + "selectPraticeList", q -> {
            JsonArray a = new JsonArray();
            String me = q.tid();
            for (JsonElement e : st.t("practice")) {
                JsonObject p = e.getAsJsonObject();
                boolean mine = "1".equals(q.s("type")) ? me.equals(State.str(p, "practiceTeacherId")) : me.equals(State.str(p, "createUser"));
                if (mine && (q.s("practiceClassStatus").isEmpty() || q.s("practiceClassStatus").equals(State.str(p, "practiceClassStatus")))) {
                    a.add(p);
                }
            }
            return State.page(a, q.i("pageNum", 1), q.i("pageSize", 10));
        });
        r.on("teacher-center/app/user/isPracticeTeacher", q -> {
            boolean yes = q.teacher().has("practiceTeacher") && q.teacher().get("practiceTeacher").getAsBoolean();
            return yes || !st.rows("practice", "practiceTeacherId", q.tid()).isEmpty() ? "1" : "0";
        });
        r.on(P + "countPracticeClassNum", q -> {
            JsonObject o = new JsonObject();
            o.addProperty("num", String.valueOf(st.rows("practice", "createUser", q.tid()).size()));
            return o;
        });
        r.on(P + "getPracticeClass", q -> State.pick(st.get("practice", "practiceClassId", q.need("practiceClassId", "缺少练课")),
                "practiceClassId", "bookId", "bookName", "weekName", "weekIndex", "duration", "description", "email", "tel",
                "expectedClassTime", "expectedClassTime:formatExpectedClassTime", "userList"));
        r.on(P + "savePracticeClass", q -> {
            JsonObject b = st.get("books", "bookId", q.need("bookId", "请选择教材"));
            if (q.arr("userList").size() == 0) {
                throw new Router.Fail("请选择申请人");
            }
            String time = q.need("expectedClassTime", "请填写期望上课时间");
            JsonObject p = q.s("practiceClassId").isEmpty() ? null : st.get("practice", "practiceClassId", q.s("practiceClassId"));
            if (p == null) {
                p = new JsonObject();
                String id = st.newId("PR");
                p.addProperty("practiceClassId", id);
                p.addProperty("orderNumber", "NO" + State.now().substring(0, 10).replace("-", "") + id);
                p.addProperty("createUser", q.tid());
                p.addProperty("userName", State.str(q.teacher(), "name"));
                p.addProperty("practiceClassStatus", "1");
                p.addProperty("commentStatus", 0);
                p.addProperty("classForm", "1");
                p.addProperty("description", "");
                st.add("practice", p);
            }
            p.addProperty("bookId", State.str(b, "bookId"));
            p.addProperty("bookName", State.str(b, "bookName"));
            p.addProperty("weekName", q.s("weekName"));
            p.addProperty("weekIndex", q.s("weekNum"));
            p.addProperty("expectedClassTime", time);
            p.addProperty("duration", q.s("duration"));
            p.addProperty("email", q.s("email"));
            p.addProperty("tel", q.s("tel"));
            p.add("userList", q.arr("userList"));
            return new Router.Msg("申请成功", null);
        });
        r.on(P + "getPracticeClassHistory", q -> {
            JsonObject o = st.get("practice", "practiceClassId", q.need("practiceClassId", "缺少练课")).deepCopy();
            o.addProperty("formatExpectedClassTime", State.str(o, "expectedClassTime"));
            JsonArray steps = new JsonArray();
            JsonObject s = State.pick(o, "practiceClassStatus", "description", "expectedClassTime", "userName");
            String time = State.str(o, "expectedClassTime");
            s.addProperty("createDate", time.length() == 16 ? time + ":00" : time);
            // a step the applicant acts on: "6" an allocation to confirm (with the allocated teacher's contact),
            // "8" an application to edit
            String status = State.str(o, "practiceClassStatus");
            if ("6".equals(status)) {
                s.addProperty("userName", State.str(o, "practiceTeacherName"));
            }
            s.addProperty("userMobile", State.str(o, "practiceTeacherTel"));
            s.addProperty("currentUser", State.str(o, "userName"));
            s.addProperty("status", "6".equals(status) || "8".equals(status) ? 1 : 0);
            steps.add(s);
            for (JsonObject e : st.rows("evaluations", "practiceClassId", State.str(o, "practiceClassId"))) {
                JsonObject c = State.pick(e, "score", "createDate", "teacherId");
                c.addProperty("status", 2);
                c.addProperty("evaluationType", 1);
                c.addProperty("userName", State.str(st.find("teachers", "userId", State.str(e, "teacherId")), "name"));
                steps.add(c);
            }
            o.add("practiceProcessVOList", steps);
            o.addProperty("classNum", 1);
            o.addProperty("commentNum", st.rows("evaluations", "practiceClassId", State.str(o, "practiceClassId")).size());
            return o;
        });
        r.on(P + "savePracticeTeacherByTeacher", q -> {
            JsonObject p = st.get("practice", "practiceClassId", q.need("practiceClassId", "缺少练课"));
            // "2" the allocation is taken, "1" no fitting teacher
            String review = q.any("status", "reviewStatus");
            if (review.isEmpty()) {
                throw new Router.Fail("请选择分配结果");
            }
            p.addProperty("practiceTeacherReview", review);
            p.addProperty("description", q.s("description"));
            if (!q.s("practiceTeacherId").isEmpty()) {
                JsonObject t = st.get("teachers", "userId", q.s("practiceTeacherId"));
                p.addProperty("practiceTeacherId", State.str(t, "userId"));
                p.addProperty("practiceTeacherName", State.str(t, "name"));
                p.addProperty("practiceTeacherTel", State.str(t, "userMobile"));
            }
            p.addProperty("practiceClassStatus", "2");
            return "分配成功";
        });
        r.on(P + "deletePracticeClass", q -> {
            JsonObject p = st.get("practice", "practiceClassId", q.need("practiceClassId", "缺少练课"));
            if (q.any("description", "reason").isEmpty()) {
                throw new Router.Fail("请选择原因");
            }
            p.addProperty("practiceClassStatus", "7");
            p.addProperty("description", q.any("description", "reason"));
            return "取消成功";
        });
        r.on(P + "endPracticeClass", q -> {
            st.get("practice", "practiceClassId", q.need("practiceClassId", "缺少练课")).addProperty("practiceClassStatus", "9");
            return "已结束";
        });
        r.on("teacher-center/app/user/getUserForSchoolForApp", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.t("teachers")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject g = new JsonObject();
                g.addProperty("nameInitial", State.str(t, "name").substring(0, 1));
                JsonArray list = new JsonArray();
                list.add(State.pick(t, "userId:id", "name", "userMobile", "headKey"));
                g.add("studentList", list);
                a.add(g);
            }
            return a;
        });
        r.on("teacher-center/app/class/listBookForUserClass", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement c : ClassApi.myClasses(st, q.tid())) {
                for (String id : ClassApi.classBookIds(st, State.str(c.getAsJsonObject(), "classId"))) {
                    JsonObject b = ClassApi.book(st.get("books", "bookId", id));
                    b.addProperty("classId", State.str(c.getAsJsonObject(), "classId"));
                    a.add(b);
                }
            }
            return a;
        });
        r.on("teacher-center/app/class/getBookWeekNum", q -> {
            JsonObject o = new JsonObject();
            o.addProperty("bookId", q.s("bookId"));
            o.addProperty("bookType", State.str(st.get("books", "bookId", q.need("bookId", "请选择教材")), "bookType"));
            o.add("weeklist", TaskApi.weeks(st, q.s("bookId")).get("list"));
            return o;
        });
        r.on(P + "selectCommentContent", q -> {
            JsonObject d = st.obj("practiceQuestions");
            JsonObject o = new JsonObject();
            o.addProperty("head", State.str(d, "head"));
            o.addProperty("practiceCommentsId", "PC1");
            o.addProperty("score", "20");
            o.add("bigQuestionList", d.get("score"));
            o.add("questionList", d.get("satisfaction"));
            return o;
        });
        r.on(P + "selectTeacherList", q -> {
            JsonObject p = st.get("practice", "practiceClassId", q.need("practiceClassId", "缺少练课"));
            JsonArray done = new JsonArray();
            JsonArray todo = new JsonArray();
            for (String id : new String[] {State.str(p, "practiceTeacherId")}) {
                JsonObject t = st.get("teachers", "userId", id);
                JsonObject o = State.pick(t, "userId:teacherId", "name:teacherName");
                boolean has = false;
                for (JsonObject e : st.rows("evaluations", "practiceClassId", State.str(p, "practiceClassId"))) {
                    has |= id.equals(State.str(e, "teacherId"));
                }
                o.addProperty("isHaveCommented", has ? "1" : "0");
                (has ? done : todo).add(o);
            }
            JsonObject o = new JsonObject();
            o.add("commentedList", done);
            o.add("unCommentedList", todo);
            o.addProperty("commentedCount", done.size());
            o.addProperty("unCommentedCount", todo.size());
            JsonArray all = done.deepCopy();
            all.addAll(todo);
            o.add("teachertList", all);
            return o;
        });
        r.on(P + "insertEvaluation", q -> {
            JsonObject e = new JsonObject();
            e.addProperty("practiceClassId", q.need("practiceClassId", "缺少练课"));
            e.addProperty("teacherId", q.any("practiceTeacherId", "teacherId"));
            e.addProperty("userId", q.tid());
            e.add("scoreContent", q.arr("scoreContent"));
            int total = 0;
            String chosen = "";
            for (JsonElement s : q.arr("scoreContent")) {
                // a scored item carries its score as answerId; the free-text item is not a number
                String answer = s.isJsonObject() ? State.str(s.getAsJsonObject(), "answerId") : "";
                if (answer.matches("\\d+")) {
                    total += Integer.parseInt(answer);
                }
                // a satisfaction item carries the id of the answer chosen; the first one chosen is the sheet's result
                for (JsonElement x : st.obj("practiceQuestions").getAsJsonArray("satisfaction")) {
                    for (JsonElement a : x.getAsJsonObject().getAsJsonArray("answerList")) {
                        if (chosen.isEmpty() && answer.equals(State.str(a.getAsJsonObject(), "answerId"))) {
                            chosen = State.str(a.getAsJsonObject(), "answerContent");
                        }
                    }
                }
            }
            e.addProperty("score", chosen.isEmpty() ? String.valueOf(total) : chosen);
            e.addProperty("createDate", State.now());
            st.add("evaluations", e);
            JsonObject p = st.get("practice", "practiceClassId", q.s("practiceClassId"));
            p.addProperty("commentStatus", 1);
            p.addProperty("practiceClassStatus", "8");
            return "已完成点评";
        });
        r.on(P + "selectEvaluation", q -> {
            JsonObject e = null;
            for (JsonObject x : st.rows("evaluations", "practiceClassId", q.need("practiceClassId", "缺少练课"))) {
                e = x;
            }
            if (e == null) {
                throw new Router.Fail("暂无点评");
            }
            JsonObject o = State.pick(e, "score", "scoreContent", "createDate");
            o.addProperty("head", State.str(st.obj("practiceQuestions"), "head"));
            o.addProperty("practiceCommentsId", "PC1");
            return o;
        });
    }

    /** The resource's content for the screen of its type, made from the task (and the knowledge points for type 5). */
    static void content(State st, JsonObject item, JsonObject task, String type) {
        String name = State.str(task, "taskName");
        JsonObject o = new JsonObject();
        switch (type) {
            case "1":
                o.addProperty("name", name);
                o.addProperty("analysis", name);
                item.add("wordSpell", o);
                break;
            case "2":
                o.addProperty("name", name);
                o.addProperty("analysis", name);
                o.addProperty("phoneticSymbol", "");
                item.add("vocabulary", o);
                JsonArray syllables = new JsonArray();
                for (String part : name.replaceAll("^[^:]*:", "").split(",")) {
                    JsonObject y = new JsonObject();
                    y.addProperty("name", part.trim());
                    y.addProperty("status", 1);
                    syllables.add(y);
                }
                item.add("syllableList", syllables);
                break;
            case "3":
                o.addProperty("sentenceName", name);
                item.add("sentence", o);
                item.add("optionList", new JsonArray());
                break;
            case "5":
                JsonObject kp = null;
                for (JsonElement e : st.t("knowledge")) {
                    kp = "3".equals(State.str(e.getAsJsonObject(), "kpLevel")) && kp == null ? e.getAsJsonObject() : kp;
                }
                item.add("kp", kp == null ? o : State.pick(kp, "kpName", "kpParse", "knowledgepointId", "video"));
                item.add("classicList", new JsonArray());
                break;
            case "4":
                o.addProperty("title", name);
                item.add("discourse", o);
                break;
            case "7":
                o.addProperty("name", name);
                item.add("other", o);
                break;
            case "10":
                o.addProperty("name", name);
                item.add("teachGame", o);
                break;
            default:
                break;
        }
    }

    static JsonArray levels(State st, String parent) {
        JsonArray a = new JsonArray();
        for (JsonElement e : st.t("knowledge")) {
            if (parent.equals(State.str(e.getAsJsonObject(), "parentId"))) {
                a.add(e);
            }
        }
        return a;
    }
}
