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
        // A reading task's unit of an e-book.
        for (JsonElement b : st.t("ebooks")) {
            for (JsonElement u : b.getAsJsonObject().getAsJsonArray("units")) {
                if (taskId.equals(State.str(u.getAsJsonObject(), "eunitId"))) {
                    o.addProperty("taskName", State.str(u.getAsJsonObject(), "eunitName"));
                }
            }
        }
        o.addProperty("name", State.str(o, "taskName"));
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
                s.addProperty("isParticipate", f ? "1" : "0");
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
        // A clay task is sent without a deadline.
        if (end.isEmpty() && type != 3) {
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
        info.addProperty("remark", State.str(p, "description"));
        JsonObject o = new JsonObject();
        o.add("taskInfo", info);
        // The media sent at publishing, one group per type (1 image, 2 audio, 3 video).
        JsonArray groups = new JsonArray();
        for (int type = 1; type <= 3; type++) {
            JsonArray list = new JsonArray();
            for (JsonElement e : p.has("media") ? p.getAsJsonArray("media") : new JsonArray()) {
                JsonObject m = e.getAsJsonObject();
                if (String.valueOf(type).equals(State.str(m, "mediaType"))) {
                    JsonObject x = new JsonObject();
                    x.addProperty("type", type);
                    x.addProperty("mediaUrl", url(State.str(m, "mediaUrl")));
                    x.addProperty("mediaInfo", State.str(m, "mediaInfo").isEmpty() ? "0" : State.str(m, "mediaInfo"));
                    x.addProperty("videoImage", url(State.str(m, "videoImage")));
                    x.addProperty("videoImginfo", "");
                    x.addProperty("seqNo", list.size() + 1);
                    x.addProperty("uploadDate", State.str(p, "createDate"));
                    list.add(x);
                }
            }
            if (list.size() > 0) {
                JsonObject g = new JsonObject();
                g.addProperty("resourcetype", type);
                g.add("resourceList", list);
                groups.add(g);
            }
        }
        o.add("taskInforesource", groups);
        JsonArray all = new JsonArray();
        for (JsonElement id : p.getAsJsonArray("stuIds")) {
            JsonObject s = st.find("students", "userId", id.getAsString());
            JsonObject x = new JsonObject();
            x.addProperty("userName", State.str(s, "userName"));
            x.addProperty("stuId", id.getAsString());
            // 1: finished, 0: not yet, as the student list reads it.
            x.addProperty("finishState", p.getAsJsonArray("finished").contains(id) ? 1 : 0);
            x.addProperty("assignTimes", 1);
            x.addProperty("commentTimes", 0);
            all.add(x);
        }
        o.add("studentList", all);
        return o;
    }

    /** A stored file's key as the address it is read back from; addresses stay as they are. */
    static String url(String key) {
        return key.isEmpty() || key.contains("://") ? key : AccountApi.fileUrl(key);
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
            o.add("books", ClassApi.books(st, ClassApi.classBookIds(st, q.need("classId", "缺少班级")), q.any("searchBookName", "keyWord", "bookName")));
            // The double-teacher screens read the same list as bookList.
            o.add("bookList", o.get("books"));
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
        r.on(L + "manage/v1/getWeekTask.do", q -> {
            // The week with {type: the book's type, taskList}, as the old task picker reads it.
            JsonObject w = weekOf(st, q.need("bookId", "请选择教材"), q.s("weekIndex"));
            w.addProperty("type", State.str(st.get("books", "bookId", q.s("bookId")), "bookType"));
            w.add("taskList", w.get("weekTaskList"));
            return w;
        });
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
            // The class's students, those the package went to marked isSendTask "1".
            JsonObject g = new JsonObject();
            g.add("studentList", new JsonArray());
            for (JsonObject s : st.rows("students", "classId", State.str(p, "classId"))) {
                JsonObject x = ClassApi.stu(s);
                x.addProperty("isSendTask", p.getAsJsonArray("stuIds").contains(new JsonPrimitive(State.str(s, "userId"))) ? "1" : "0");
                g.getAsJsonArray("studentList").add(x);
            }
            o.addProperty("studentCount", String.valueOf(g.getAsJsonArray("studentList").size()));
            JsonArray stuList = new JsonArray();
            stuList.add(g);
            o.add("stuList", stuList);
            String[][] sides = {{"reviewBookId", "taskIds", "reviewWeekNameResultVO"}, {"preBookId", "preTaskIds", "preWeekNameResultVO"}};
            for (String[] side : sides) {
                if (st.find("books", "bookId", State.str(p, side[0])) == null) {
                    continue;
                }
                // Only the weeks and tasks the package holds.
                JsonObject w = weeks(st, State.str(p, side[0]));
                JsonArray kept = new JsonArray();
                JsonArray ids = p.has(side[1]) ? p.getAsJsonArray(side[1]) : new JsonArray();
                for (JsonElement e : w.getAsJsonArray("weekNameList")) {
                    JsonArray ts = new JsonArray();
                    for (JsonElement t : e.getAsJsonObject().getAsJsonArray("weekTaskList")) {
                        if (ids.contains(new JsonPrimitive(State.str(t.getAsJsonObject(), "taskId")))) {
                            ts.add(t);
                        }
                    }
                    if (ts.size() > 0) {
                        JsonObject x = e.getAsJsonObject().deepCopy();
                        x.add("weekTaskList", ts);
                        x.add("tasks", ts);
                        kept.add(x);
                    }
                }
                w.add("weekNameList", kept);
                w.add("weekNum", kept);
                w.add("list", kept);
                o.add(side[2], w);
            }
            o.addProperty("isAll", 0);
            return o;
        });
        r.on(T + "addPracticeClassTask", q -> publish(st, q, 0));
        r.on(T + "addBtClassTask", q -> {
            if (q.any("writtenWork", "previewWork", "backWork", "description", "taskContent").isEmpty()
                    && q.arr("imgList").size() + q.arr("audioList").size() + q.arr("videoList").size() == 0) {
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
            // The task setting screen sends the whole package again: deadline, books and tasks of both halves.
            if (!q.s("strEndTime").isEmpty()) {
                p.addProperty("endTime", q.s("strEndTime"));
            }
            if (q.b.has("reviewTaskItems") || q.b.has("preTaskItems")) {
                p.addProperty("reviewBookId", q.s("rewViewBookId"));
                p.addProperty("reviewBookName", State.str(st.find("books", "bookId", q.s("rewViewBookId")), "bookName"));
                p.addProperty("preBookId", q.s("preBookId"));
                p.add("taskIds", taskIds(q, "reviewTaskItems"));
                p.add("preTaskIds", taskIds(q, "preTaskItems"));
            }
            JsonArray stus = ClassApi.ids(q, "stuIdList", "stuIds", "studentIds", "stus");
            if (stus.size() > 0) {
                p.add("stuIds", stus);
            }
            return new Router.Msg("修改成功", null);
        });
        r.on(T + "forwardPracticeClassPackage", q -> {
            JsonObject src = st.get("packages", "classPackageId", q.need("classPackageId", "缺少任务包"));
            JsonArray stus = ClassApi.ids(q, "stuIdList", "stuIds", "studentIds", "stus");
            if (stus.size() == 0) {
                throw new Router.Fail("没有选择学生无法转发");
            }
            JsonObject p = src.deepCopy();
            p.addProperty("classPackageId", st.newId("P"));
            p.addProperty("classId", q.need("classId", "请选择班级"));
            p.addProperty("createDate", State.now());
            if (!q.any("endTime", "strEndTime").isEmpty()) {
                p.addProperty("endTime", q.any("endTime", "strEndTime"));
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
                    x.addProperty("classTaskId", State.str(p, "classPackageId") + "_" + t.getAsString());
                    x.addProperty("allNum", p.getAsJsonArray("stuIds").size());
                    x.addProperty("completedNum", p.getAsJsonArray("finished").size());
                    x.addProperty("endTime", State.str(p, "endTime"));
                    x.addProperty("bookId", State.str(p, i == 0 ? "preBookId" : "reviewBookId"));
                    lists[i].add(x);
                }
            }
            JsonArray a = lists[1];
            JsonObject o = new JsonObject();
            // "0": still open, so its tasks may be sent again.
            o.addProperty("isAllowRevert", State.now().compareTo(State.str(p, "endTime")) < 0 ? "0" : "1");
            o.addProperty("status", "1");
            o.add("preAssignment", lists[0]);
            o.add("aftAssignment", a);
            o.add("list", a);
            JsonObject row = pkgRow(st, p);
            for (String k : new String[] {"title", "className", "totalStuNum"}) {
                o.add(k, row.get(k));
            }
            o.addProperty("createDate", DoubleApi.iso(State.str(p, "createDate")));
            o.addProperty("endTime", DoubleApi.iso(State.str(p, "endTime")));
            o.addProperty("finishStatus", DoubleApi.status(p));
            o.addProperty("taskRequirement", State.str(p, "writtenWork"));
            o.add("completedList", students(st, p, true));
            o.add("unCompletedList", students(st, p, false));
            return o;
        };
        r.on(T + "packageAssignmentList", pkgTasks);
        r.on(L + "manage/v1/packageAssignmentList.do", q -> {
            // {status, preAssignment, aftAssignment}: flat task lists, ids "<package>_<task>"; status "0" while open.
            JsonObject p = st.get("packages", "classPackageId", q.any("packageId", "classPackageId"));
            JsonObject o = new JsonObject();
            o.addProperty("status", State.now().compareTo(State.str(p, "endTime")) < 0 ? "0" : "1");
            String[] keys = {"preTaskIds", "taskIds"};
            for (int i = 0; i < 2; i++) {
                JsonArray a = new JsonArray();
                for (JsonElement t : p.has(keys[i]) ? p.getAsJsonArray(keys[i]) : new JsonArray()) {
                    JsonObject x = task(st, t.getAsString());
                    x.addProperty("id", State.str(p, "classPackageId") + "_" + t.getAsString());
                    x.addProperty("cl3", String.valueOf(a.size() + 1));
                    x.addProperty("number", String.valueOf(a.size() + 1));
                    x.addProperty("select", false);
                    x.addProperty("isclue", "0");
                    a.add(x);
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
            // The teacher's packages (of the class, of the month yearIndex/monthIndex when given), newest first,
            // a page of them grouped by day: {totalCount, totalPageCount, items: [{createDate, items}]}.
            String month = q.s("yearIndex").isEmpty() ? q.s("month") : String.format("%s-%02d", q.s("yearIndex"), q.i("monthIndex", 0));
            java.util.List<JsonObject> rows = new java.util.ArrayList<JsonObject>();
            for (JsonObject p : st.rows("packages", "teacherId", q.tid())) {
                if (State.str(p, "createDate").startsWith(month) && (q.s("classId").isEmpty() || q.s("classId").equals(State.str(p, "classId")))) {
                    rows.add(p);
                }
            }
            rows.sort((x, y) -> State.str(y, "createDate").compareTo(State.str(x, "createDate")));
            JsonObject page = State.page(State.arr(rows), q.i("pageNo", 1), q.i("pageSize", 10));
            java.util.Map<String, JsonArray> days = new java.util.LinkedHashMap<String, JsonArray>();
            for (JsonElement e : page.getAsJsonArray("list")) {
                String day = State.str(e.getAsJsonObject(), "createDate");
                day = day.length() < 10 ? day : day.substring(0, 10);
                if (!days.containsKey(day)) {
                    days.put(day, new JsonArray());
                }
                JsonObject row = pkgRow(st, e.getAsJsonObject());
                // The history row's counts of pre-study and review tasks.
                row.addProperty("preNum", String.valueOf(e.getAsJsonObject().has("preTaskIds") ? e.getAsJsonObject().getAsJsonArray("preTaskIds").size() : 0));
                row.addProperty("aftNum", String.valueOf(e.getAsJsonObject().has("taskIds") ? e.getAsJsonObject().getAsJsonArray("taskIds").size() : 0));
                days.get(day).add(row);
            }
            JsonArray groups = new JsonArray();
            for (java.util.Map.Entry<String, JsonArray> d : days.entrySet()) {
                JsonObject g = new JsonObject();
                g.addProperty("createDate", d.getKey());
                g.add("items", d.getValue());
                groups.add(g);
            }
            JsonObject o = new JsonObject();
            o.addProperty("totalCount", rows.size());
            o.add("totalPageCount", page.get("pages"));
            o.add("items", groups);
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
            JsonObject po = pkgRow(st, p);
            po.addProperty("createDate", DoubleApi.iso(State.str(p, "createDate")));
            po.addProperty("endTime", DoubleApi.iso(State.str(p, "endTime")));
            o.add("classTaskPO", po);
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
            // classTaskId is "<package>_<task>", as packageAssignmentList hands it out.
            String[] pt = q.need("classTaskId", "缺少任务").split("_", 2);
            JsonObject p = st.get("packages", "classPackageId", q.s("classPackageId").isEmpty() ? pt[0] : q.s("classPackageId"));
            String taskId = pt.length > 1 ? pt[1] : q.s("taskId");
            JsonObject t = task(st, taskId);
            JsonObject o = new JsonObject();
            o.addProperty("title", State.str(p, "title"));
            o.addProperty("taskName", State.str(t, "taskName"));
            o.addProperty("endTime", State.str(p, "endTime"));
            o.addProperty("isHaveQuestion", "1");
            o.addProperty("isTeachActive", "0");
            o.add("errorList", new JsonArray());
            JsonArray list = new JsonArray();
            int sum = 0;
            int full = 0;
            int done = 0;
            for (JsonElement id : p.getAsJsonArray("stuIds")) {
                JsonObject s = st.find("students", "userId", id.getAsString());
                JsonObject w = work(st, p, taskId, id.getAsString());
                boolean f = p.getAsJsonArray("finished").contains(id);
                int score = w == null || State.str(w, "score").isEmpty() ? 0 : Integer.parseInt(State.str(w, "score"));
                JsonObject x = new JsonObject();
                x.addProperty("userName", State.str(s, "userName"));
                x.addProperty("stuId", id.getAsString());
                // 1: finished, 0: not yet, as the completion list reads it.
                x.addProperty("finishState", f ? 1 : 0);
                x.addProperty("score", score);
                x.addProperty("finishDate", w == null ? "" : State.str(w, "createDate"));
                x.addProperty("myTaskTd", State.str(p, "classPackageId") + "_" + taskId + "_" + id.getAsString());
                x.addProperty("assignTimes", 1);
                x.addProperty("commentTimes", w == null ? 0 : w.getAsJsonArray("comments").size());
                list.add(x);
                if (f) {
                    done++;
                    sum += score;
                    full += score >= 100 ? 1 : 0;
                }
            }
            int all = Math.max(1, list.size());
            JsonObject c = new JsonObject();
            c.addProperty("avgScore", String.valueOf(done == 0 ? 0 : sum / done));
            c.addProperty("finishedPercentage", 100 * done / all + "%");
            c.addProperty("fullScorePercentage", 100 * full / all + "%");
            c.addProperty("unFinishedCount", list.size() - done);
            c.add("studentList", list);
            o.add("completionDes", c);
            return o;
        });
        r.on(T + "getKMyTaskScore", q -> {
            // taskId "<package>_<task>" (or classPackageId + taskId): the student's scores per part.
            String[] pt = q.s("taskId").split("_", 2);
            JsonObject p = st.get("packages", "classPackageId", q.s("classPackageId").isEmpty() ? pt[0] : q.s("classPackageId"));
            String taskId = pt.length > 1 ? pt[1] : q.s("taskId");
            JsonObject w = work(st, p, taskId, q.any("stuId", "studentId", "userId"));
            JsonObject o = new JsonObject();
            o.addProperty("id", q.s("myTaskId"));
            o.addProperty("taskId", taskId);
            o.addProperty("bookId", State.str(p, "reviewBookId"));
            o.addProperty("bookName", State.str(p, "reviewBookName"));
            o.addProperty("ebookUnitId", taskId);
            o.addProperty("unitName", State.str(task(st, taskId), "taskName"));
            o.addProperty("bookUrl", "");
            JsonArray items = new JsonArray();
            for (JsonElement e : w == null || !w.has("itemScores") ? new JsonArray() : w.getAsJsonArray("itemScores")) {
                JsonObject i = e.getAsJsonObject().deepCopy();
                i.addProperty("ebookUnitId", taskId);
                i.addProperty("bookId", State.str(p, "reviewBookId"));
                items.add(i);
            }
            o.add("itemList", items);
            return o;
        });
        r.on(T + "getEBookList", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.t("ebooks")) {
                JsonObject b = e.getAsJsonObject();
                // The class's e-books when a classId is sent, else all of them.
                boolean ofClass = q.s("classId").isEmpty() || b.getAsJsonArray("classIds").contains(new JsonPrimitive(q.s("classId")));
                if (ofClass && State.str(b, "bookName").toLowerCase().contains(q.any("keyWord", "bookName").toLowerCase())) {
                    JsonObject o = State.pick(b, "bookId", "bookName", "imgUrl");
                    o.addProperty("ebookId", State.str(b, "bookId"));
                    o.addProperty("ebookName", State.str(b, "bookName"));
                    o.addProperty("img", State.str(b, "imgUrl"));
                    a.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("list", a);
            o.add("threelist", new JsonArray());
            return o;
        });
        r.on(T + "getEBookUnitList", q -> st.get("ebooks", "bookId", q.any("ebookId", "bookId").isEmpty()
                ? q.need("ebookId", "请选择教材") : q.any("ebookId", "bookId")).get("units"));

        // A student's work and the teacher's comments on it.
        r.on(L + "manage/v1/assignmentInfoList.do", q -> {
            // One row per attempt (times) of the student at the task "<package>_<task>".
            JsonArray a = new JsonArray();
            for (JsonObject w : attempts(st, q)) {
                JsonObject o = workRow(w);
                o.addProperty("examId", State.str(w, "taskId"));
                o.addProperty("isMultimedia", "1");
                o.addProperty("tempData", "");
                o.add("tempVoice", new JsonArray());
                JsonObject c = new JsonObject();
                c.addProperty("errorNum", "0");
                c.addProperty("knowPoint", "0");
                o.add("conclusion", c);
                a.add(o);
            }
            return a;
        });
        r.on(L + "manage/v1/getCommentModel.do", q -> st.t("commentModels"));
        r.on(L + "manage/v1/commentStuassignment.do", q -> {
            JsonObject w = null;
            for (JsonObject x : attempts(st, q)) {
                if (w == null || State.str(x, "times").equals(q.s("times"))) {
                    w = x;
                }
            }
            if (w == null) {
                throw new Router.Fail("学生未完成该任务");
            }
            if (q.s("comment").isEmpty() && q.s("mark").isEmpty() && q.arr("voices").size() == 0) {
                throw new Router.Fail("请输入点评内容");
            }
            JsonObject c = new JsonObject();
            String id = st.newId("CMT");
            c.addProperty("id", id);
            c.addProperty("commentId", id);
            c.addProperty("times", State.str(w, "times"));
            // The app sends the grade as "mark" and the teacher's words as "comment", and reads them back
            // the other way round (commentinfo.comment is the grade, commentinfo.mark the words).
            c.addProperty("comment", q.s("mark"));
            c.addProperty("mark", q.s("comment"));
            c.addProperty("videoKey", "");
            c.addProperty("commentDate", State.now());
            c.addProperty("createDate", State.now());
            JsonArray videos = new JsonArray();
            for (JsonElement v : q.arr("voices")) {
                JsonObject x = State.pick(v.getAsJsonObject(), "seqNo", "voice", "mediaKey", "voiceTime", "resourceTime", "type");
                x.addProperty("times", State.str(w, "times"));
                x.addProperty("isKey", true);
                videos.add(x);
            }
            c.add("videos", videos);
            w.getAsJsonArray("comments").add(c);
            return new Router.Msg("提交成功", null);
        });
        r.on(L + "manage/v1/deleteAssignComment.do", q -> {
            String id = q.need("commonId", "点评不存在");
            for (JsonElement e : st.t("work")) {
                JsonArray cs = e.getAsJsonObject().getAsJsonArray("comments");
                for (int i = cs.size() - 1; i >= 0; i--) {
                    if (id.equals(State.str(cs.get(i).getAsJsonObject(), "id"))) {
                        cs.remove(i);
                        return new Router.Msg("删除成功", null);
                    }
                }
            }
            throw new Router.Fail("点评不存在");
        });
    }

    /** The work rows of one student at one task: classTaskId "<package>_<task>" (or classPackageId + taskId). */
    static java.util.List<JsonObject> attempts(State st, Router.Req q) {
        String[] pt = q.s("classTaskId").split("_", 2);
        String pkg = q.s("classPackageId").isEmpty() ? pt[0] : q.s("classPackageId");
        String taskId = pt.length > 1 ? pt[1] : q.s("taskId");
        String stu = q.any("studentId", "stuId", "userId");
        java.util.List<JsonObject> out = new java.util.ArrayList<JsonObject>();
        for (JsonElement e : st.t("work")) {
            JsonObject w = e.getAsJsonObject();
            if (State.str(w, "classPackageId").equals(pkg) && State.str(w, "stuId").equals(stu)
                    && (taskId.isEmpty() || taskId.equals(State.str(w, "taskId")))) {
                out.add(w);
            }
        }
        return out;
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
        // The seconds the student took; 0 while no work of the student is recorded.
        o.addProperty("minTime", w.has("minTime") ? State.str(w, "minTime") : "0");
        JsonArray cs = w.getAsJsonArray("comments");
        JsonObject last = cs.size() == 0 ? null : cs.get(cs.size() - 1).getAsJsonObject();
        o.add("commentinfo", last);
        o.addProperty("comment", last == null ? "" : State.str(last, "comment"));
        o.add("comments", cs);
        o.add("questioninfo", new JsonArray());
        return o;
    }
}
