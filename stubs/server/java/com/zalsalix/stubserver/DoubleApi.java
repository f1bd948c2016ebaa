// Backend stand-in for the app's servers (legacy, center and data-collection hosts); not the real service.
package com.zalsalix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Double-teacher classes, lesson preparing, resources, task packages, comments and messages. */
class DoubleApi {

    static final String C = "teacher-center/";
    static final String D = "teacher-center/double/";

    /** 1 waiting (before its booking time), 2 in class, 3 finished. */
    static int status(JsonObject p) {
        String now = State.now();
        if (now.compareTo(State.str(p, "endTime")) > 0) {
            return 3;
        }
        return now.compareTo(State.str(p, "bookingTime")) >= 0 ? 2 : 1;
    }

    static JsonArray dtClasses(State st, String tid) {
        JsonArray a = new JsonArray();
        for (JsonElement c : ClassApi.myClasses(st, tid)) {
            if ("2".equals(State.str(c.getAsJsonObject(), "classType"))) {
                a.add(c);
            }
        }
        return a;
    }

    static JsonArray resources(State st, String bookId, String week, String kind) {
        JsonArray a = new JsonArray();
        for (JsonObject r : st.rows("dtResources", "bookId", bookId)) {
            if ((week.isEmpty() || week.equals(State.str(r, "weekIndex"))) && (kind.isEmpty() || kind.equals(State.str(r, "kind")))) {
                JsonObject o = r.deepCopy();
                o.addProperty("name", State.str(r, "fileName"));
                o.addProperty("url", State.str(r, "fileUrl"));
                a.add(o);
            }
        }
        return a;
    }

    static void register(final Router r) {
        final State st = r.state;
        r.on(D + "resource/isHaveDoubleTeachAuth", q -> {
            JsonObject o = new JsonObject();
            o.addProperty("isDtAuth", q.teacher().get("isDtAuth").getAsBoolean());
            o.addProperty("isSchoolInsideUser", true);
            return o;
        });
        Router.Handler classes = q -> {
            JsonObject o = new JsonObject();
            JsonArray a = dtClasses(st, q.tid());
            o.add("classList", a);
            o.addProperty("curIndex", 0);
            o.addProperty("curClassId", a.size() == 0 ? "" : State.str(a.get(0).getAsJsonObject(), "classId"));
            return o;
        };
        r.on(D + "class/teachClassList", classes);
        r.on(C + "app/class/teachClassList", classes);
        r.on(D + "data/classtask/classPackageList", q -> {
            JsonArray a = new JsonArray();
            for (int i = st.t("packages").size() - 1; i >= 0; i--) {
                JsonObject p = st.t("packages").get(i).getAsJsonObject();
                if (State.str(p, "classId").equals(q.s("classId")) && (q.s("finishStatus").isEmpty() || q.s("finishStatus").equals(String.valueOf(status(p))))) {
                    JsonObject o = TaskApi.pkgRow(st, p);
                    o.addProperty("finishStatus", status(p));
                    o.addProperty("bookingTimeStr", State.str(p, "bookingTime"));
                    o.remove("createDate");
                    o.remove("endTime");
                    a.add(o);
                }
            }
            return State.page(a, q.i("pageNum", 1), q.i("pageSize", 10));
        });
        r.on(D + "data/classtask/unapprovedClassPackageList", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : st.rows("packages", "teacherId", q.tid())) {
                if (p.has("dt") && p.get("dt").getAsBoolean() && status(p) == 3) {
                    a.add(TaskApi.pkgRow(st, p));
                }
            }
            JsonObject o = new JsonObject();
            o.add("list", a);
            return o;
        });
        r.on(D + "data/classtask/publishBookingTask", q -> {
            JsonObject p = st.get("packages", "classPackageId", q.any("classPackageId", "packageId"));
            p.addProperty("bookingTime", State.now());
            return new Router.Msg("发布成功", null);
        });
        r.on(D + "data/classtask/assignmentbtInfo", q -> {
            JsonObject off = TaskApi.offline(st, q);
            JsonObject p = st.get("packages", "classPackageId", q.any("classPackageId", "packageId", "id"));
            off.add("taskInfoResources", off.remove("taskInforesource"));
            off.add("stuIdList", p.get("stuIds"));
            off.addProperty("chooseStuNum", p.getAsJsonArray("stuIds").size());
            off.addProperty("classStuTotal", st.rows("students", "classId", State.str(p, "classId")).size());
            off.addProperty("className", State.str(st.find("classes", "classId", State.str(p, "classId")), "className"));
            return off;
        });
        r.on(D + "data/classtask/taskInfo", q -> {
            JsonObject o = new JsonObject();
            int n = 0;
            for (JsonElement t : ClassApi.ids(q, "taskIds")) {
                n += 5;
            }
            o.addProperty("time", n);
            return o;
        });
        r.on(D + "data/classtask/intelligentWeekTask", q -> {
            JsonArray a = new JsonArray();
            JsonObject b = st.get("books", "bookId", q.need("bookId", "请选择教材"));
            for (JsonElement w : TaskApi.weeks(st, State.str(b, "bookId")).getAsJsonArray("list")) {
                JsonObject x = w.getAsJsonObject();
                JsonObject o = State.pick(b, "bookId", "bookName", "pictureURL:imgUrl");
                o.addProperty("unitName", State.str(x, "unitName"));
                o.addProperty("weekName", State.str(x, "weekName"));
                o.addProperty("seqNo", x.get("weekIndex").getAsInt());
                o.add("taskVOList", x.get("tasks"));
                a.add(o);
            }
            return a;
        });
        r.on(C + "app/classTask/getBookingTask", q -> {
            JsonObject p = st.get("packages", "classPackageId", q.need("classPackageId", "缺少任务包"));
            JsonObject o = TaskApi.pkgRow(st, p);
            o.addProperty("classTaskType", p.get("packageType").getAsInt());
            o.addProperty("bookingTimeStr", State.str(p, "bookingTime"));
            o.addProperty("packageDesc", State.str(p, "title"));
            o.addProperty("rewViewBookId", State.str(p, "reviewBookId"));
            o.addProperty("rewViewBookName", State.str(p, "reviewBookName"));
            o.add("stuIdList", p.get("stuIds"));
            o.addProperty("chooseStuNum", p.getAsJsonArray("stuIds").size());
            o.addProperty("classStuTotal", st.rows("students", "classId", State.str(p, "classId")).size());
            return o;
        });
        r.on(C + "app/classTask/assignmentInfoList", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject w : st.rows("work", "classPackageId", q.s("classPackageId"))) {
                a.add(TaskApi.workRow(w));
            }
            return a;
        });
        r.on(C + "app/classTask/assignmentInfo", q -> {
            JsonObject w = TaskApi.workFor(st, q);
            return TaskApi.workRow(w);
        });
        r.on(C + "app/classTask/comment", q -> {
            if (q.s("score").isEmpty() && q.s("level").isEmpty()) {
                throw new Router.Fail("请先进行评分点评之后再提交");
            }
            JsonObject w = TaskApi.workFor(st, q);
            JsonObject c = new JsonObject();
            c.addProperty("commentId", st.newId("CMT"));
            c.addProperty("comment", q.any("comment", "content", "text"));
            c.addProperty("score", q.any("score", "level"));
            c.add("commentResourceDTOS", q.arr("commentResourceDTOS"));
            c.addProperty("createDate", State.now());
            w.getAsJsonArray("comments").add(c);
            JsonObject o = new JsonObject();
            o.addProperty("commentId", State.str(c, "commentId"));
            return new Router.Msg("点评成功", o);
        });
        r.on(C + "app/classTask/delComment", q -> {
            String id = q.need("commentId", "缺少点评");
            for (JsonElement e : st.t("work")) {
                JsonArray cs = e.getAsJsonObject().getAsJsonArray("comments");
                for (int i = cs.size() - 1; i >= 0; i--) {
                    if (id.equals(State.str(cs.get(i).getAsJsonObject(), "commentId"))) {
                        cs.remove(i);
                        return new Router.Msg("删除点评成功", null);
                    }
                }
            }
            throw new Router.Fail("点评不存在");
        });
        r.on(C + "app/classTask/batchComment", q -> {
            JsonArray list = q.arr("list");
            if (list.size() == 0) {
                throw new Router.Fail("请选择点评对象");
            }
            for (JsonElement e : list) {
                JsonObject b = e.getAsJsonObject();
                JsonObject one = b.deepCopy();
                Router.Req sub = new Router.Req(st, q.path, null, one.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
                JsonObject w = TaskApi.workFor(st, sub);
                JsonObject c = new JsonObject();
                c.addProperty("commentId", st.newId("CMT"));
                c.addProperty("comment", sub.any("comment", "content", "text"));
                c.addProperty("score", sub.s("score"));
                c.addProperty("createDate", State.now());
                w.getAsJsonArray("comments").add(c);
            }
            return new Router.Msg("点评成功", null);
        });

        // Preparing lessons.
        r.on(D + "data/v2/findPreparecourseListSec", q -> {
            JsonArray days = new JsonArray();
            for (JsonObject p : st.rows("dtPreparing", "classId", q.s("classId"))) {
                String day = State.str(p, "preparingStartTime").substring(0, 10);
                if (!q.s("preparingStartTime").isEmpty() && !day.startsWith(q.s("preparingStartTime").substring(0, Math.min(7, q.s("preparingStartTime").length())))) {
                    continue;
                }
                JsonObject d = null;
                for (JsonElement e : days) {
                    if (day.equals(State.str(e.getAsJsonObject(), "preparingDay"))) {
                        d = e.getAsJsonObject();
                    }
                }
                if (d == null) {
                    d = new JsonObject();
                    d.addProperty("preparingDay", day);
                    d.add("preparingCourses", new JsonArray());
                    days.add(d);
                }
                d.getAsJsonArray("preparingCourses").add(p);
            }
            JsonObject o = new JsonObject();
            o.add("preparingDataVOList", days);
            return o;
        });
        r.on(D + "data/v2/todayPreparingList", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : st.rows("dtPreparing", "teacherId", q.tid())) {
                if (q.s("classId").isEmpty() || q.s("classId").equals(State.str(p, "classId"))) {
                    a.add(p);
                }
            }
            return a;
        });
        r.on(D + "data/v2/delPreparing", q -> {
            if (st.remove("dtPreparing", "preparingId", q.arr("preparingId")) == 0) {
                throw new Router.Fail("备课不存在");
            }
            return new Router.Msg("删除成功", null);
        });
        r.on(D + "data/v2/saveDTStep", q -> {
            String start = q.need("preparingStartTime", "请选择开课时间");
            if (start.compareTo(State.now()) <= 0) {
                throw new Router.Fail("开课时间必须大于当前时间一小时");
            }
            JsonObject b = st.get("books", "bookId", q.need("bookId", "请选择教材"));
            JsonObject p = st.find("dtPreparing", "preparingId", q.s("preparingId"));
            if (p == null) {
                p = new JsonObject();
                p.addProperty("preparingId", st.newId("DP"));
                st.add("dtPreparing", p);
            }
            p.addProperty("classId", q.need("classId", "请选择班级"));
            p.addProperty("teacherId", q.tid());
            p.addProperty("bookId", State.str(b, "bookId"));
            p.addProperty("bookName", State.str(b, "bookName"));
            p.addProperty("weekId", q.any("weekId", "weekNum"));
            p.addProperty("weekNum", q.i("weekNum", q.i("weekId", 1)));
            p.addProperty("weekName", q.s("weekName"));
            p.addProperty("preparingStartTime", start);
            p.addProperty("preparingEndTime", q.s("preparingEndTime"));
            p.add("steps", q.arr("stepList"));
            return new Router.Msg("保存成功", null);
        });
        r.on(D + "data/v2/findClassDoubleTeachBookList", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.t("books")) {
                JsonObject b = e.getAsJsonObject();
                if ("1".equals(State.str(b, "isDouble")) && State.str(b, "bookName").toLowerCase().contains(q.any("keyWord", "searchBookName").toLowerCase())) {
                    JsonObject o = State.pick(b, "bookId", "bookName", "pictureURL");
                    o.addProperty("classId", q.s("classId"));
                    JsonObject c = st.find("classes", "classId", q.s("classId"));
                    o.addProperty("isHaveAdd", c != null && c.getAsJsonArray("bookIds").contains(b.get("bookId")) ? "1" : "0");
                    a.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("bookList", a);
            return o;
        });
        r.on(D + "preparingLessons/weekList", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement w : TaskApi.weeks(st, q.need("bookId", "请选择教材")).getAsJsonArray("list")) {
                JsonObject x = w.getAsJsonObject();
                JsonObject o = State.pick(x, "unitName", "weekIndex");
                o.addProperty("weekId", State.str(x, "weekIndex"));
                o.addProperty("planId", "LM1");
                o.addProperty("target", State.str(x, "weekName"));
                a.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("teachingWeekList", a);
            return o;
        });
        r.on(D + "preparingLessons/supportResources", q -> {
            String book = q.need("bookId", "请选择教材");
            String week = q.any("weekIndex", "weekId", "weekNum");
            JsonObject o = new JsonObject();
            o.add("teachingTaskBook", State.pick(st.get("books", "bookId", book), "bookId", "bookName", "pictureURL"));
            o.add("resources", TaskApi.weekOf(st, book, week).get("tasks"));
            o.add("fileResource", resources(st, book, week, "file"));
            o.add("videoResource", resources(st, book, week, "video"));
            return o;
        });
        r.on(D + "preparingLessons/interactiveProcessList", q -> {
            JsonArray a = new JsonArray();
            int i = 0;
            for (JsonElement e : st.t("process")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject o = State.pick(p, "processId:id", "processId:interactiveId", "processName:interactiveName");
                o.addProperty("interactiveTime", Integer.parseInt(State.str(p, "duration")));
                o.addProperty("seqNo", ++i);
                o.add("list", new JsonArray());
                a.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("list", a);
            return o;
        });
        r.on(D + "preparingLessons/sendPreparingDataEmail", q -> email(st, q));
        r.on(D + "resource/sendResourceEmail", q -> email(st, q));
        r.on(D + "resource/getBookAndWeekList", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.t("books")) {
                JsonObject b = e.getAsJsonObject();
                if ("1".equals(State.str(b, "isDouble"))) {
                    for (JsonElement w : b.getAsJsonArray("weeks")) {
                        JsonObject o = State.pick(b, "bookId", "bookName", "pictureURL:imgUrl");
                        o.addProperty("weekId", State.str(w.getAsJsonObject(), "weekIndex"));
                        o.addProperty("weekName", State.str(w.getAsJsonObject(), "weekName"));
                        o.addProperty("weekSeqNo", w.getAsJsonObject().get("weekIndex").getAsInt());
                        a.add(o);
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.add("list", a);
            return o;
        });
        r.on(D + "resource/getBookDetailList", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.t("books")) {
                JsonObject b = e.getAsJsonObject();
                if ("1".equals(State.str(b, "isDouble")) && State.str(b, "bookName").toLowerCase().contains(q.any("keyWord", "searchBookName").toLowerCase())) {
                    JsonObject o = State.pick(b, "bookId", "bookName", "pictureURL:imgUrl");
                    o.addProperty("unitTotal", b.getAsJsonArray("weeks").size());
                    a.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("list", a);
            return o;
        });
        r.on(D + "resource/getWeekAndFileList", q -> {
            String book = q.need("bookId", "请选择教材");
            String week = q.any("weekId", "weekIndex");
            JsonObject o = new JsonObject();
            o.add("courseware", resources(st, book, week, "file"));
            o.add("planFile", new JsonArray());
            o.add("resource", resources(st, book, week, "file"));
            o.add("lessonVideo", resources(st, book, week, "video"));
            o.add("teachingVideos", resources(st, book, week, "video"));
            o.addProperty("isPlayTeachingVideo", true);
            return o;
        });
        r.on(D + "resource/isShowVideo", q -> "1");
        r.on(C + "app/teachresource/getFamousTeachersClassRoomResources", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.t("famous")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject o = State.pick(t, "resourceTreeId", "resourceTreeName");
                JsonArray fs = new JsonArray();
                for (JsonElement f : t.getAsJsonArray("files")) {
                    JsonObject x = f.getAsJsonObject();
                    if (State.str(x, "fileName").toLowerCase().contains(q.s("keyWord").toLowerCase())) {
                        fs.add(State.pick(x, "fileName:name", "fileUrl:url", "fileType"));
                    }
                }
                o.add("resourceFiles", fs);
                a.add(o);
            }
            return a;
        });

        // Resource library of the teaching-resource screens.
        r.on(C + "app/teachresource/getResourceTypes", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.t("famous")) {
                a.add(State.pick(e.getAsJsonObject(), "resourceTreeId", "resourceTreeName"));
            }
            return a;
        });
        r.on(C + "app/book/getBookRangs", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement c : ClassApi.myClasses(st, q.tid())) {
                a.add(State.pick(c.getAsJsonObject(), "className:name", "classId:value", "className:easyBookName"));
            }
            return a;
        });
        r.on(C + "app/teachresource/getBooks", q -> {
            // Books of the class given in range (all books without one) that hold files of the type.
            JsonArray a = new JsonArray();
            java.util.List<String> only = q.s("range").isEmpty() ? null : ClassApi.classBookIds(st, q.s("range"));
            for (JsonElement e : ClassApi.books(st, only, "")) {
                JsonObject b = e.getAsJsonObject();
                if (teachFiles(st, q.s("resourceTypeId"), State.str(b, "bookId"), "", "").size() > 0) {
                    JsonObject o = State.pick(b, "bookId", "bookName", "pictureURL:imgUrl", "bookName:easyBookName");
                    a.add(o);
                }
            }
            return State.page(a, q.i("pageNum", 1), q.i("pageSize", 10));
        });
        r.on(C + "app/teachresource/getUnitsAndResourceTypes", q -> {
            JsonObject b = st.get("books", "bookId", q.need("bookId", "请选择教材"));
            JsonArray a = new JsonArray();
            for (JsonElement w : TaskApi.weeks(st, State.str(b, "bookId")).getAsJsonArray("list")) {
                JsonObject o = new JsonObject();
                String unit = State.str(b, "bookId") + "-" + State.str(w.getAsJsonObject(), "weekIndex");
                o.addProperty("unitId", unit);
                o.addProperty("unitName", State.str(w.getAsJsonObject(), "unitName") + " " + State.str(w.getAsJsonObject(), "weekName"));
                o.addProperty("bookName", State.str(b, "bookName"));
                JsonArray trees = new JsonArray();
                for (JsonElement t : teachFiles(st, "", "", unit, "")) {
                    JsonObject x = State.pick(t.getAsJsonObject(), "resourceTreeName:resourceTypeName");
                    if (!trees.contains(x)) {
                        trees.add(x);
                    }
                }
                o.add("resourceTrees", trees);
                a.add(o);
            }
            return a;
        });
        r.on(C + "app/teachresource/getTeachResources", q -> teachFiles(st, q.s("resourceTypeId"), "", q.s("unitId"), q.s("name")));

        // Messages of the double-teacher area.
        r.on(D + "data/message/getMessageNoReadamount", q -> {
            JsonObject o = new JsonObject();
            int prep = 0;
            for (JsonObject p : st.rows("dtPreparing", "teacherId", q.tid())) {
                prep += State.str(p, "preparingStartTime").compareTo(State.now()) > 0 ? 1 : 0;
            }
            int done = 0;
            for (JsonObject p : st.rows("packages", "teacherId", q.tid())) {
                done += p.has("dt") && p.getAsJsonArray("finished").size() > 0 ? 1 : 0;
            }
            o.addProperty("preparingMessageCount", prep);
            o.addProperty("classTaskMessageCount", done);
            o.addProperty("preparingMessageDate", State.now());
            o.addProperty("classTaskMessageDate", State.now());
            return o;
        });
        r.on(D + "data/message/getPreparingMessageList", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : st.rows("dtPreparing", "teacherId", q.tid())) {
                a.add(p);
            }
            JsonObject o = new JsonObject();
            o.add("messageBlockList", a);
            o.addProperty("totalCount", a.size());
            o.addProperty("totalPage", 1);
            return o;
        });
        r.on(D + "data/message/getClassTaskFinishMessageList", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : st.rows("packages", "teacherId", q.tid())) {
                if (p.has("dt") && p.getAsJsonArray("finished").size() > 0) {
                    JsonObject o = TaskApi.pkgRow(st, p);
                    o.addProperty("finishStatus", status(p));
                    a.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("messageList", a);
            o.addProperty("totalCount", a.size());
            o.addProperty("totalPage", 1);
            return o;
        });
    }

    /**
     * Resource trees with their files that match the type, book, unit ("<bookId>-<weekIndex>") and
     * name given (an empty one matches all); a tree with no match is left out.
     */
    static JsonArray teachFiles(State st, String type, String book, String unit, String name) {
        JsonArray a = new JsonArray();
        for (JsonElement e : st.t("famous")) {
            JsonObject t = e.getAsJsonObject();
            JsonArray files = new JsonArray();
            for (JsonElement f : t.getAsJsonArray("files")) {
                JsonObject x = f.getAsJsonObject();
                String u = State.str(x, "bookId") + "-" + State.str(x, "weekIndex");
                if ((type.isEmpty() || type.equals(State.str(t, "resourceTreeId"))) && (book.isEmpty() || book.equals(State.str(x, "bookId")))
                        && (unit.isEmpty() || unit.equals(u)) && State.str(x, "fileName").toLowerCase().contains(name.toLowerCase())) {
                    JsonObject o = State.pick(x, "resourceId:id", "fileName:name", "fileUrl:url", "bookId", "size", "duration",
                            "createDate", "createUser", "createDate:updateDate", "createUser:updateUser");
                    JsonObject b = st.find("books", "bookId", State.str(x, "bookId"));
                    o.addProperty("bookName", State.str(b, "bookName"));
                    o.addProperty("unitId", u);
                    o.addProperty("unitMark", State.str(x, "weekIndex"));
                    o.addProperty("pic", "");
                    o.addProperty("isdownload", 1);
                    o.addProperty("resourcesTypeName", State.str(t, "resourceTreeName"));
                    files.add(o);
                }
            }
            if (files.size() > 0) {
                JsonObject o = State.pick(t, "resourceTreeId", "resourceTreeName");
                o.add("resourceFiles", files);
                a.add(o);
            }
        }
        return a;
    }

    static Object email(State st, Router.Req q) throws Router.Fail {
        String to = q.need("emailAddress", "请输入邮箱地址");
        if (!to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Router.Fail("请输入正确邮箱地址");
        }
        JsonObject m = new JsonObject();
        m.addProperty("to", to);
        m.add("files", q.arr("fileDTOs"));
        m.addProperty("time", State.now());
        st.add("outbox", m);
        return new Router.Msg("邮件发送成功", null);
    }
}
