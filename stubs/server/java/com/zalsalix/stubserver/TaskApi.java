// Backend stand-in for the app's servers (legacy, center and data-collection hosts); not the real service.
package com.zalsalix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/** Class task packages: books and weeks to choose from, publishing, results, urging and comments. */
class TaskApi {

    static final String L = "newMiddle-service/";
    static final String T = "teacher-center/app/classTask/";

    static JsonObject week(JsonObject b, JsonObject w) {
        JsonObject o = State.pick(w, "weekIndex", "weekName", "unitName");
        o.addProperty("bookId", State.str(b, "bookId"));
        o.addProperty("isClue", "0");
        JsonArray ts = new JsonArray();
        for (JsonElement t : w.getAsJsonArray("tasks")) {
            JsonObject x = t.getAsJsonObject().deepCopy();
            x.addProperty("id", State.str(x, "taskId"));
            x.addProperty("name", State.str(x, "taskName"));
            x.addProperty("weekIndex", State.str(w, "weekIndex"));
            x.addProperty("isHaveQuestion", x.has("questions") ? "1" : "0");
            ts.add(x);
        }
        o.add("weekTaskList", ts);
        o.add("tasks", ts);
        return o;
    }

    static JsonObject weeks(State st, String bookId) throws Router.Fail {
        JsonObject b = st.get("books", "bookId", bookId);
        JsonArray a = new JsonArray();
        for (JsonElement w : b.getAsJsonArray("weeks")) {
            a.add(week(b, w.getAsJsonObject()));
        }
        JsonObject o = new JsonObject();
        o.add("weekNameList", a);
        o.add("weekNum", a);
        o.add("list", a);
        o.addProperty("type", 1);
        return o;
    }

    static JsonObject task(State st, String taskId) {
        for (JsonElement b : st.t("books")) {
            for (JsonElement w : b.getAsJsonObject().getAsJsonArray("weeks")) {
                for (JsonElement t : w.getAsJsonObject().getAsJsonArray("tasks")) {
                    if (taskId.equals(State.str(t.getAsJsonObject(), "taskId"))) {
                        JsonObject o = t.getAsJsonObject().deepCopy();
                        o.addProperty("id", taskId);
                        o.addProperty("name", State.str(o, "taskName"));
                        o.addProperty("weekIndex", State.str(w.getAsJsonObject(), "weekIndex"));
                        return o;
                    }
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("taskId", taskId);
        o.addProperty("id", taskId);
        o.addProperty("taskName", taskId);
        o.addProperty("name", taskId);
        return o;
    }

    /** The task's resource types: its resourceTypes list, else its one type. */
    static JsonArray types(JsonObject task) {
        if (task.has("resourceTypes")) {
            return task.getAsJsonArray("resourceTypes");
        }
        JsonArray a = new JsonArray();
        if (task.has("type")) {
            a.add(task.get("type"));
        }
        return a;
    }

    static JsonObject pkgRow(State st, JsonObject p) {
        JsonObject o = p.deepCopy();
        o.remove("stuIds");
        o.remove("finished");
        o.addProperty("classTaskId", State.str(p, "classPackageId"));
        o.addProperty("packageId", State.str(p, "classPackageId"));
        o.addProperty("allNum", String.valueOf(p.getAsJsonArray("stuIds").size()));
        o.addProperty("completedNum", String.valueOf(p.getAsJsonArray("finished").size()));
        o.addProperty("totalStuNum", o.get("allNum").getAsString());
        o.addProperty("finishStuNum", o.get("completedNum").getAsString());
        o.addProperty("isCommented", "0");
        o.addProperty("bookId", State.str(p, "reviewBookId"));
        o.addProperty("bookName", State.str(p, "reviewBookName"));
        o.addProperty("endTimeStr", State.str(p, "endTime"));
        o.addProperty("createDateStr", State.str(p, "createDate"));
        JsonObject c = st.find("classes", "classId", State.str(p, "classId"));
        o.addProperty("className", State.str(c, "className"));
        return o;
    }

    static JsonArray students(State st, JsonObject p, boolean finished) {
        JsonArray a = new JsonArray();
        for (JsonElement id : p.getAsJsonArray("stuIds")) {
            boolean f = p.getAsJsonArray("finished").contains(id);
            if (f == finished) {
                JsonObject s = ClassApi.stu(st.find("students", "userId", id.getAsString()));
                s.addProperty("isFinish", f ? "1" : "0");
                s.addProperty("status", f ? "1" : "0");
                // The student's task in this package, as the double-teacher report and its comments name it.
                s.addProperty("myTaskId", State.str(p, "classPackageId") + "-" + id.getAsString());
                JsonObject w = work(st, p, "", id.getAsString());
                JsonArray cs = w == null ? new JsonArray() : w.getAsJsonArray("comments");
                JsonObject last = cs.size() == 0 ? null : cs.get(cs.size() - 1).getAsJsonObject();
                s.addProperty("isHaveComment", last == null ? 0 : 1);
                s.addProperty("comment", last == null ? "" : State.str(last, "comment"));
                s.addProperty("commentId", last == null ? "" : State.str(last, "commentId"));
                s.addProperty("commentGrade", last == null ? "" : State.str(last, "score"));
                s.addProperty("highScore", w == null ? "" : State.str(w, "score"));
                a.add(s);
            }
        }
        return a;
    }

    /** Publishes a package of the given type from the request. */
    static Object publish(State st, Router.Req q, int type) throws Router.Fail {
        JsonArray classes = q.arr("classIds");
        if (classes.size() == 0) {
            classes.add(q.need("classId", "请选择班级"));
        }
        JsonArray stus = ClassApi.ids(q, "stuIdList", "stuIds", "studentIds", "stus");
        if (stus.size() == 0 && !"1".equals(q.s("isAll")) && !q.b.has("assignmentPackages")) {
            throw new Router.Fail("请选择学生");
        }
        String end = q.any("endTime", "strEndTime", "endDate");
        if (end.isEmpty()) {
            throw new Router.Fail("请选择截止时间");
        }
        String id = null;
        for (JsonElement cid : classes) {
            JsonArray who = stus;
            if (who.size() == 0) {
                who = new JsonArray();
                for (JsonObject s : st.rows("students", "classId", cid.getAsString())) {
                    who.add(State.str(s, "userId"));
                }
            }
            // A known classPackageId is published again in place.
            JsonObject p = st.find("packages", "classPackageId", q.s("classPackageId"));
            if (p == null) {
                p = st.add("packages", new JsonObject());
                p.addProperty("classPackageId", st.newId("P"));
            }
            id = State.str(p, "classPackageId");
            p.addProperty("classId", cid.getAsString());
            p.addProperty("teacherId", q.tid());
            p.addProperty("teacherName", State.str(q.teacher(), "name"));
            p.addProperty("packageType", type);
            String book = q.any("rewViewBookId", "reviewBookId", "btBookId", "bookId");
            p.addProperty("reviewBookId", book);
            p.addProperty("preBookId", q.s("preBookId"));
            JsonObject b = st.find("books", "bookId", book);
            p.addProperty("reviewBookName", b == null ? q.any("rewViewBookName", "bookName") : State.str(b, "bookName"));
            p.addProperty("title", q.any("title", "packageDesc", "taskName").isEmpty()
                    ? "Task " + id : q.any("title", "packageDesc", "taskName"));
            p.addProperty("writtenWork", q.s("writtenWork"));
            p.addProperty("previewWork", q.s("previewWork"));
            p.addProperty("backWork", q.s("backWork"));
            p.addProperty("description", q.s("description"));
            p.addProperty("endTime", end);
            p.addProperty("bookingTime", q.s("bookingTimeStr"));
            p.addProperty("createDate", State.now());
            p.add("stuIds", who);
            JsonObject ap = q.b.has("assignmentPackages") ? q.b.getAsJsonObject("assignmentPackages") : new JsonObject();
            JsonArray pre = taskIds(q, "preTaskItems");
            pre.addAll(assigned(ap, "preAssignments"));
            JsonArray aft = taskIds(q, "reviewTaskItems", "taskIds", "eunitIds");
            aft.addAll(assigned(ap, "aftAssignments"));
            p.add("preTaskIds", pre);
            p.add("taskIds", aft);
            JsonArray media = new JsonArray();
            for (String k : new String[] {"imgList", "audioList", "videoList"}) {
                for (JsonElement m : q.arr(k)) {
                    media.add(m);
                }
            }
            p.add("media", media);
            p.add("finished", new JsonArray());
            p.addProperty("dt", q.path.contains("Booking") || !q.s("bookingTimeStr").isEmpty());
        }
        JsonObject c = new JsonObject();
        c.addProperty("title", id);
        return new Router.Msg(type == 1 || type == 2 ? "发布完成" : "发布成功", c);
    }

    /** Task ids of an assignmentPackages list: [{weekIndex, items:[{taskId}]}]. */
    static JsonArray assigned(JsonObject ap, String key) {
        JsonArray a = new JsonArray();
        for (JsonElement w : ap.has(key) ? ap.getAsJsonArray(key) : new JsonArray()) {
            for (JsonElement t : w.getAsJsonObject().getAsJsonArray("items")) {
                a.add(State.str(t.getAsJsonObject(), "taskId"));
            }
        }
        return a;
    }

    /** Task ids from lists of ids or of {taskId} objects. */
    static JsonArray taskIds(Router.Req q, String... keys) {
        JsonArray tasks = new JsonArray();
        for (String k : keys) {
            for (JsonElement t : q.arr(k)) {
                tasks.add(t.isJsonPrimitive() ? t.getAsString() : State.str(t.getAsJsonObject(), "taskId"));
            }
        }
        return tasks;
    }

    static JsonObject offline(State st, Router.Req q) throws Router.Fail {
        JsonObject p = st.get("packages", "classPackageId", q.any("classPackageId", "packageId", "id"));
        JsonObject info = pkgRow(st, p);
        JsonObject o = new JsonObject();
        o.add("taskInfo", info);
        o.add("taskInforesource", p.has("media") ? p.get("media") : new JsonArray());
        JsonArray all = students(st, p, true);
        all.addAll(students(st, p, false));
        o.add("studentList", all);
        return o;
    }

    static void register(final Router r) {
        final State st = r.state;
        r.on(T + "packageList", q -> {
            String cid = q.need("classId", "缺少班级");
            // Newest first, one page, grouped by the day each package was made: [{createDate, items}].
            JsonArray items = new JsonArray();
            for (int i = st.t("packages").size() - 1; i >= 0; i--) {
                JsonObject p = st.t("packages").get(i).getAsJsonObject();
                if (cid.equals(State.str(p, "classId")) && (q.s("teacherId").isEmpty() || q.s("teacherId").equals(State.str(p, "teacherId")))) {
                    items.add(pkgRow(st, p));
                }
            }
            JsonArray out = new JsonArray();
            JsonObject day = null;
            for (JsonElement e : State.page(items, q.i("pageNum", 1), q.i("pageSize", 10)).getAsJsonArray("list")) {
                String d = State.str(e.getAsJsonObject(), "createDate").substring(0, 10);
                if (day == null || !d.equals(State.str(day, "createDate"))) {
                    day = new JsonObject();
                    day.addProperty("createDate", d);
                    day.add("items", new JsonArray());
                    out.add(day);
                }
                day.getAsJsonArray("items").add(e);
            }
            return out;
        });
        Router.Handler classBooks = q -> {
            JsonObject o = new JsonObject();
            o.add("books", ClassApi.books(st, ClassApi.classBookIds(st, q.need("classId", "缺少班级")), q.s("searchBookName")));
            return o;
        };
        r.on(T + "getClassBook", classBooks);
        r.on(T + "getBtClassBook", classBooks);
        r.on(T + "getRecentlyUsedBooks", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : st.rows("packages", "teacherId", q.tid())) {
                JsonObject b = st.find("books", "bookId", State.str(p, "reviewBookId"));
                if (b != null && a.size() < 5) {
                    JsonObject o = ClassApi.book(b);
                    o.addProperty("packageType", State.str(p, "packageType"));
                    o.addProperty("packageId", State.str(p, "classPackageId"));
                    o.addProperty("teachId", q.tid());
                    a.add(o);
                }
            }
            return a;
        });
        r.on(T + "getWeekNameList", q -> weeks(st, q.need("bookId", "请选择教材")));
        r.on(L + "manage/v1/getWeekNum.do", q -> weeks(st, q.need("bookId", "请选择教材")));
        r.on(L + "manage/v1/getTaskList.do", q -> {
            JsonObject w = weekOf(st, q.need("bookId", "请选择教材"), q.s("weekIndex"));
            return w.get("weekTaskList");
        });
        r.on(L + "manage/v1/getWeekTask.do", q -> weekOf(st, q.need("bookId", "请选择教材"), q.s("weekIndex")));
        r.on(T + "getStudents", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject s : st.rows("students", "classId", q.need("classId", "缺少班级"))) {
                JsonObject g = null;
                for (JsonElement e : out) {
                    if (State.str(e.getAsJsonObject(), "nameInitial").equals(State.str(s, "nameInitial"))) {
                        g = e.getAsJsonObject();
                    }
                }
                if (g == null) {
                    g = new JsonObject();
                    g.addProperty("nameInitial", State.str(s, "nameInitial"));
                    g.add("studentList", new JsonArray());
                    out.add(g);
                }
                JsonObject o = State.pick(ClassApi.stu(s), "id", "name", "userMobile", "headKey");
                o.addProperty("isSendTask", "0");
                g.getAsJsonArray("studentList").add(o);
            }
            return out;
        });
        r.on(T + "getBookClass", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement c : ClassApi.myClasses(st, q.tid())) {
                if (!State.str(c.getAsJsonObject(), "classId").equals(q.s("classId"))) {
                    a.add(c);
                }
            }
            JsonObject o = new JsonObject();
            o.add("classList", a);
            return o;
        });
        r.on(T + "getPackageDetails", q -> {
            JsonObject p = st.get("packages", "classPackageId", q.need("classPackageId", "缺少任务包"));
            JsonObject o = State.pick(p, "classPackageId", "reviewBookId", "reviewBookName", "preBookId", "endTime:strEndTime");
            o.addProperty("studentCount", String.valueOf(p.getAsJsonArray("stuIds").size()));
            JsonObject g = new JsonObject();
            g.add("studentList", students(st, p, true));
            g.getAsJsonArray("studentList").addAll(students(st, p, false));
            JsonArray stuList = new JsonArray();
            stuList.add(g);
            o.add("stuList", stuList);
            if (st.find("books", "bookId", State.str(p, "reviewBookId")) != null) {
                o.add("reviewWeekNameResultVO", weeks(st, State.str(p, "reviewBookId")));
            }
            o.addProperty("isAll", 0);
            return o;
        });
        r.on(T + "addPracticeClassTask", q -> publish(st, q, 0));
        r.on(T + "addBtClassTask", q -> {
            if (q.any("writtenWork", "taskContent").isEmpty() && q.arr("imgList").size() + q.arr("audioList").size() + q.arr("videoList").size() == 0) {
                throw new Router.Fail("请至少选择一个");
            }
            return publish(st, q, q.i("classTaskType", 1));
        });
        r.on(T + "addClayClassTask", q -> publish(st, q, 3));
        r.on(T + "addKClassTask", q -> publish(st, q, 4));
        r.on(T + "updateBookingTask", q -> {
            JsonObject p = st.get("packages", "classPackageId", q.any("classPackageId", "packageId"));
            for (String k : new String[] {"endTime", "title", "writtenWork"}) {
                if (!q.s(k).isEmpty()) {
                    p.addProperty(k, q.s(k));
                }
            }
            if (!q.s("bookingTimeStr").isEmpty()) {
                p.addProperty("bookingTime", q.s("bookingTimeStr"));
            }
            JsonArray stus = ClassApi.ids(q, "stuIds", "studentIds", "stus");
            if (stus.size() > 0) {
                p.add("stuIds", stus);
            }
            return new Router.Msg("修改成功", null);
        });
        r.on(T + "forwardPracticeClassPackage", q -> {
            JsonObject src = st.get("packages", "classPackageId", q.need("classPackageId", "缺少任务包"));
            JsonArray stus = ClassApi.ids(q, "stuIds", "studentIds", "stus");
            if (stus.size() == 0) {
                throw new Router.Fail("没有选择学生无法转发");
            }
            JsonObject p = src.deepCopy();
            p.addProperty("classPackageId", st.newId("P"));
            p.addProperty("classId", q.need("classId", "请选择班级"));
            p.addProperty("createDate", State.now());
            if (!q.s("endTime").isEmpty()) {
                p.addProperty("endTime", q.s("endTime"));
            }
            p.add("stuIds", stus);
            p.add("finished", new JsonArray());
            st.add("packages", p);
            return new Router.Msg("成功", null);
        });
        Router.Handler del = q -> {
            JsonArray ids = q.arr("classPackageIds");
            ids.addAll(q.arr("classPackageId"));
            ids.addAll(q.arr("packageList"));
            ids.addAll(q.arr("packageId"));
            if (st.remove("packages", "classPackageId", ids) == 0) {
                throw new Router.Fail("任务不存在");
            }
            return new Router.Msg("删除成功", null);
        };
        r.on(T + "delPackageAssignment", del);
        r.on(L + "manage/v1/delPackageAssignment.do", del);
        r.on(T + "deletePackageByPackageList", del);
        Router.Handler pkgTasks = q -> {
            JsonObject p = st.get("packages", "classPackageId", q.need("classPackageId", "缺少任务包"));
            JsonArray[] lists = {new JsonArray(), new JsonArray()};
            String[] keys = {"preTaskIds", "taskIds"};
            for (int i = 0; i < 2; i++) {
                for (JsonElement t : p.has(keys[i]) ? p.getAsJsonArray(keys[i]) : new JsonArray()) {
                    JsonObject x = task(st, t.getAsString());
                    x.addProperty("number", String.valueOf(p.getAsJsonArray("finished").size()));
                    x.addProperty("finishStuNum", p.getAsJsonArray("finished").size());
                    x.addProperty("totalStuNum", p.getAsJsonArray("stuIds").size());
                    lists[i].add(x);
                }
            }
            JsonArray a = lists[1];
            JsonObject o = new JsonObject();
            o.addProperty("isAllowRevert", "1");
            o.addProperty("status", "1");
            o.add("preAssignment", lists[0]);
            o.add("aftAssignment", a);
            o.add("list", a);
            JsonObject row = pkgRow(st, p);
            for (String k : new String[] {"title", "className", "createDate", "endTime", "totalStuNum"}) {
                o.add(k, row.get(k));
            }
            o.addProperty("finishStatus", DoubleApi.status(p));
            o.addProperty("taskRequirement", State.str(p, "writtenWork"));
            o.add("completedList", students(st, p, true));
            o.add("unCompletedList", students(st, p, false));
            return o;
        };
        r.on(T + "packageAssignmentList", pkgTasks);
        r.on(L + "manage/v1/packageAssignmentList.do", q -> {
            // {status, preAssignment, aftAssignment}: each [{weekIndex, items:[task with id "<package>_<task>"]}].
            JsonObject p = st.get("packages", "classPackageId", q.any("packageId", "classPackageId"));
            JsonObject o = new JsonObject();
            o.addProperty("status", "1");
            String[] keys = {"preTaskIds", "taskIds"};
            for (int i = 0; i < 2; i++) {
                java.util.Map<String, JsonObject> weeks = new java.util.TreeMap<String, JsonObject>();
                for (JsonElement t : p.has(keys[i]) ? p.getAsJsonArray(keys[i]) : new JsonArray()) {
                    JsonObject x = task(st, t.getAsString());
                    x.addProperty("id", State.str(p, "classPackageId") + "_" + t.getAsString());
                    x.addProperty("finishStuNum", p.getAsJsonArray("finished").size());
                    x.addProperty("totalStuNum", p.getAsJsonArray("stuIds").size());
                    String w = State.str(x, "weekIndex");
                    if (!weeks.containsKey(w)) {
                        weeks.put(w, new JsonObject());
                        weeks.get(w).addProperty("weekIndex", w);
                        weeks.get(w).add("items", new JsonArray());
                    }
                    weeks.get(w).getAsJsonArray("items").add(x);
                }
                JsonArray a = new JsonArray();
                for (JsonObject w : weeks.values()) {
                    a.add(w);
                }
                o.add(i == 0 ? "preAssignment" : "aftAssignment", a);
            }
            return o;
        });
        Router.Handler addTasks = q -> {
            JsonObject p = st.get("packages", "classPackageId", q.any("packageId", "classPackageId"));
            JsonObject ap = q.b.has("assignmentPackages") ? q.b.getAsJsonObject("assignmentPackages") : new JsonObject();
            String[][] keys = {{"preTaskIds", "preAssignments"}, {"taskIds", "aftAssignments"}};
            for (String[] k : keys) {
                if (!p.has(k[0])) {
                    p.add(k[0], new JsonArray());
                }
                for (JsonElement t : assigned(ap, k[1])) {
                    if (!p.getAsJsonArray(k[0]).contains(t)) {
                        p.getAsJsonArray(k[0]).add(t);
                    }
                }
            }
            if (!q.s("endTime").isEmpty()) {
                p.addProperty("endTime", q.s("endTime"));
            }
            return new Router.Msg("发布成功", null);
        };
        r.on(L + "manage/v3/packageAddAssignment.do", addTasks);
        r.on(L + "manage/v1/packageDelAssignment.do", q -> {
            // classTaskIds [{id "<package>_<task>"}], as packageAssignmentList hands them out.
            int n = 0;
            for (JsonElement e : q.arr("classTaskIds")) {
                String[] pt = State.str(e.getAsJsonObject(), "id").split("_", 2);
                JsonObject p = st.find("packages", "classPackageId", pt[0]);
                for (String k : new String[] {"preTaskIds", "taskIds"}) {
                    n += p != null && pt.length > 1 && p.has(k) && p.getAsJsonArray(k).remove(new JsonPrimitive(pt[1])) ? 1 : 0;
                }
            }
            if (n == 0) {
                throw new Router.Fail("请选择任务");
            }
            return new Router.Msg("删除成功", null);
        });
        r.on(L + "manage/v3/assignment.do", q -> publish(st, q, 0));
        r.on(L + "manage/v1/assignmentTutor.do", q -> publish(st, q, 2));
        r.on(L + "manage/v1/assignmentList.do", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : st.rows("packages", "teacherId", q.tid())) {
                if (State.str(p, "createDate").startsWith(q.s("month"))) {
                    a.add(pkgRow(st, p));
                }
            }
            JsonObject o = new JsonObject();
            o.add("items", a);
            return o;
        });
        r.on(L + "manage/v1/assignmentbtinfo.do", q -> offline(st, q));
        r.on(L + "manage/v1/assignmentTutorinfo.do", q -> offline(st, q));
        r.on(T + "getClayInfo", q -> st.obj("clay"));
        Router.Handler situation = q -> {
            JsonObject p = st.get("packages", "classPackageId", q.any("classPackageId", "packageId"));
            JsonObject o = new JsonObject();
            JsonArray all = students(st, p, true);
            JsonArray un = students(st, p, false);
            o.add("finishedList", all.deepCopy());
            o.add("unfinishedList", un.deepCopy());
            all.addAll(un);
            o.add("students", all);
            o.addProperty("writtenWork", State.str(p, "writtenWork"));
            o.addProperty("classTaskType", State.str(p, "packageType"));
            o.addProperty("endTime", State.str(p, "endTime"));
            o.addProperty("isEnd", State.now().compareTo(State.str(p, "endTime")) > 0 ? "1" : "0");
            o.addProperty("finishNum", p.getAsJsonArray("finished").size());
            o.addProperty("totalNum", p.getAsJsonArray("stuIds").size());
            o.add("completedList", o.get("finishedList"));
            o.add("unCompletedList", o.get("unfinishedList"));
            o.add("classTaskPO", pkgRow(st, p));
            return o;
        };
        r.on(T + "finishedCassTaskSituation", situation);
        Router.Handler urge = q -> {
            JsonObject p = st.get("packages", "classPackageId", q.any("classPackageId", "packageId"));
            if (State.now().compareTo(State.str(p, "endTime")) > 0) {
                throw new Router.Fail("任务已截止");
            }
            p.addProperty("urgeCount", p.has("urgeCount") ? p.get("urgeCount").getAsInt() + 1 : 1);
            return new Router.Msg(q.path.startsWith("teacher-center") && q.b.has("packageList") ? "催促消息发送成功" : "催促成功", null);
        };
        r.on(T + "urge", urge);
        r.on(L + "manage/v1/urge.do", urge);
        r.on(T + "getPackageStatus", q -> {
            JsonObject p = st.get("packages", "classPackageId", q.any("classPackageId", "packageId"));
            JsonObject o = new JsonObject();
            o.addProperty("finishStatus", State.now().compareTo(State.str(p, "endTime")) > 0 ? 3
                    : State.now().compareTo(State.str(p, "bookingTime")) >= 0 ? 2 : 1);
            return o;
        });
        r.on(L + "manage/v1/schoolAssignmentSingleRecent.do", q -> {
            JsonObject p = st.get("packages", "classPackageId", q.need("classPackageId", "缺少任务包"));
            String[] pt = q.s("classTaskId").split("_", 2);
            String taskId = pt.length > 1 ? pt[1] : q.s("taskId");
            JsonObject o = task(st, taskId);
            JsonArray done = students(st, p, true);
            for (JsonElement s : done) {
                JsonObject w = work(st, p, taskId, State.str(s.getAsJsonObject(), "userId"));
                s.getAsJsonObject().addProperty("score", w == null ? "" : State.str(w, "score"));
            }
            o.add("finishList", done);
            o.add("unFinishList", students(st, p, false));
            o.addProperty("finishRate", p.getAsJsonArray("stuIds").size() == 0 ? 0
                    : 100 * p.getAsJsonArray("finished").size() / p.getAsJsonArray("stuIds").size());
            return o;
        });
        r.on(T + "getKMyTaskScore", q -> {
            JsonObject p = st.get("packages", "classPackageId", q.need("classPackageId", "缺少任务包"));
            JsonObject w = work(st, p, q.s("taskId"), q.any("stuId", "studentId", "userId"));
            JsonObject o = new JsonObject();
            o.addProperty("id", q.s("taskId"));
            o.addProperty("taskId", q.s("taskId"));
            o.addProperty("bookId", State.str(p, "reviewBookId"));
            o.addProperty("bookName", State.str(p, "reviewBookName"));
            JsonArray items = new JsonArray();
            if (w != null) {
                JsonObject i = new JsonObject();
                i.addProperty("name", "total");
                i.addProperty("score", State.str(w, "score"));
                items.add(i);
            }
            o.add("itemList", items);
            return o;
        });
        r.on(T + "getEBookList", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.t("ebooks")) {
                JsonObject b = e.getAsJsonObject();
                if (State.str(b, "bookName").toLowerCase().contains(q.any("keyWord", "bookName").toLowerCase())) {
                    a.add(State.pick(b, "bookId", "bookName", "imgUrl"));
                }
            }
            JsonObject o = new JsonObject();
            o.add("list", a);
            o.add("threelist", new JsonArray());
            return o;
        });
        r.on(T + "getEBookUnitList", q -> st.get("ebooks", "bookId", q.need("bookId", "请选择教材")).get("units"));

        // A student's work and the teacher's comments on it.
        r.on(L + "manage/v1/assignmentInfoList.do", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.t("work")) {
                JsonObject w = e.getAsJsonObject();
                if (State.str(w, "classPackageId").equals(q.s("classPackageId")) && State.str(w, "stuId").equals(q.any("stuId", "studentId", "userId"))
                        && (q.s("taskId").isEmpty() || q.s("taskId").equals(State.str(w, "taskId")))) {
                    a.add(workRow(w));
                }
            }
            return a;
        });
        r.on(L + "manage/v1/getCommentModel.do", q -> st.t("commentModels"));
        r.on(L + "manage/v1/commentStuassignment.do", q -> {
            JsonObject w = workFor(st, q);
            if (q.any("comment", "text", "commentContent").isEmpty() && q.arr("tempVoice").size() == 0 && q.s("voiceUrl").isEmpty()) {
                throw new Router.Fail("请输入点评内容");
            }
            JsonObject c = new JsonObject();
            c.addProperty("commentId", st.newId("CMT"));
            c.addProperty("comment", q.any("comment", "text", "commentContent"));
            c.addProperty("voiceUrl", q.s("voiceUrl"));
            c.add("tempVoice", q.arr("tempVoice"));
            c.addProperty("score", q.s("score"));
            c.addProperty("createDate", State.now());
            w.getAsJsonArray("comments").add(c);
            return new Router.Msg("提交成功", null);
        });
        r.on(L + "manage/v1/deleteAssignComment.do", q -> {
            JsonObject w = workFor(st, q);
            JsonArray ids = q.arr("commentId");
            int n = 0;
            for (int i = w.getAsJsonArray("comments").size() - 1; i >= 0; i--) {
                JsonObject c = w.getAsJsonArray("comments").get(i).getAsJsonObject();
                if (ids.size() == 0 || ids.contains(c.get("commentId"))) {
                    w.getAsJsonArray("comments").remove(i);
                    n++;
                }
            }
            if (n == 0) {
                throw new Router.Fail("点评不存在");
            }
            return new Router.Msg("删除成功", null);
        });
    }

    /** The week row of the seed data, null when absent. */
    static JsonObject seedWeek(State st, String bookId, String weekIndex) {
        JsonObject b = st.find("books", "bookId", bookId);
        for (JsonElement w : b == null ? new JsonArray() : b.getAsJsonArray("weeks")) {
            if (weekIndex.equals(State.str(w.getAsJsonObject(), "weekIndex"))) {
                return w.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject weekOf(State st, String bookId, String weekIndex) throws Router.Fail {
        for (JsonElement w : weeks(st, bookId).getAsJsonArray("list")) {
            if (weekIndex.isEmpty() || weekIndex.equals(State.str(w.getAsJsonObject(), "weekIndex"))) {
                return w.getAsJsonObject();
            }
        }
        throw new Router.Fail("周次不存在");
    }

    static JsonObject work(State st, JsonObject p, String taskId, String stuId) {
        for (JsonElement e : st.t("work")) {
            JsonObject w = e.getAsJsonObject();
            if (State.str(w, "classPackageId").equals(State.str(p, "classPackageId")) && State.str(w, "stuId").equals(stuId)
                    && (taskId.isEmpty() || taskId.equals(State.str(w, "taskId")))) {
                return w;
            }
        }
        return null;
    }

    static JsonObject workFor(State st, Router.Req q) throws Router.Fail {
        JsonObject p = st.get("packages", "classPackageId", q.need("classPackageId", "缺少任务包"));
        String stu = q.any("stuId", "studentId", "userId");
        JsonObject w = work(st, p, q.s("taskId"), stu);
        if (w == null) {
            if (!p.getAsJsonArray("stuIds").contains(new JsonPrimitive(stu))) {
                throw new Router.Fail("学生不在任务中");
            }
            w = new JsonObject();
            w.addProperty("classPackageId", State.str(p, "classPackageId"));
            w.addProperty("taskId", q.s("taskId"));
            w.addProperty("stuId", stu);
            w.addProperty("createDate", State.now());
            w.add("comments", new JsonArray());
            st.add("work", w);
        }
        return w;
    }

    static JsonObject workRow(JsonObject w) {
        JsonObject o = State.pick(w, "times", "score", "createDate", "taskId", "stuId", "classPackageId");
        o.addProperty("highScore", State.str(w, "score"));
        JsonArray cs = w.getAsJsonArray("comments");
        JsonObject last = cs.size() == 0 ? null : cs.get(cs.size() - 1).getAsJsonObject();
        o.add("commentinfo", last);
        o.addProperty("comment", last == null ? "" : State.str(last, "comment"));
        o.add("comments", cs);
        o.add("questioninfo", new JsonArray());
        return o;
    }
}
