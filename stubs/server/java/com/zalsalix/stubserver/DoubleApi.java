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

    /** A stored time ("yyyy-MM-dd HH:mm:ss") in the ISO form the double-teacher screens parse ("yyyy-MM-dd'T'HH:mm:ss"). */
    static String iso(String time) {
        return time.replace(' ', 'T');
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
            o.addProperty("isSchoolInsideUser", q.teacher().has("isSchoolInsideUser") && q.teacher().get("isSchoolInsideUser").getAsBoolean());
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
                    o.addProperty("bookingTime", iso(State.str(p, "bookingTime")));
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
                    JsonObject o = TaskApi.pkgRow(st, p);
                    o.addProperty("finishStatus", 3);
                    o.addProperty("bookingTime", iso(State.str(p, "bookingTime")));
                    o.remove("createDate");
                    o.remove("endTime");
                    a.add(o);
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
            off.getAsJsonObject("taskInfo").addProperty("createDate", iso(State.str(p, "createDate")));
            off.getAsJsonObject("taskInfo").addProperty("endTime", iso(State.str(p, "endTime")));
            off.add("stuIdList", p.get("stuIds"));
            off.addProperty("chooseStuNum", p.getAsJsonArray("stuIds").size());
            off.addProperty("classStuTotal", st.rows("students", "classId", State.str(p, "classId")).size());
            off.addProperty("className", State.str(st.find("classes", "classId", State.str(p, "classId")), "className"));
            return off;
        });
        r.on(D + "data/classtask/taskInfo", q -> {
            // A week task as TaskInfoRSP reads it: its type, the task as one resource, and whether the teacher assigned it.
            JsonObject t = TaskApi.task(st, q.need("taskId", "缺少任务"));
            JsonObject o = new JsonObject();
            o.addProperty("resourceType", State.str(t, "type"));
            JsonArray res = new JsonArray();
            JsonObject one = new JsonObject();
            one.addProperty("targetId", State.str(t, "taskId"));
            one.addProperty("targetName", State.str(t, "taskName"));
            one.addProperty("targetType", State.str(t, "type"));
            res.add(one);
            o.add("resourceList", res);
            o.add("vocabularyList", new JsonArray());
            o.add("practiceList", new JsonArray());
            int assigned = 0;
            for (JsonObject p : st.rows("packages", "teacherId", q.tid())) {
                assigned |= p.getAsJsonArray("taskIds").contains(t.get("taskId")) ? 1 : 0;
            }
            o.addProperty("isHaveAssigned", assigned);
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
            o.addProperty("bookingTime", iso(State.str(p, "bookingTime")));
            o.addProperty("endTime", iso(State.str(p, "endTime")));
            o.addProperty("bookingTimeStr", State.str(p, "bookingTime"));
            o.addProperty("packageDesc", State.str(p, "title"));
            o.addProperty("rewViewBookId", State.str(p, "reviewBookId"));
            o.addProperty("rewViewBookName", State.str(p, "reviewBookName"));
            o.addProperty("rewViewBookImg", State.str(st.find("books", "bookId", State.str(p, "reviewBookId")), "pictureURL"));
            o.add("reviewTaskItems", taskItems(st, State.str(p, "reviewBookId"), p.getAsJsonArray("taskIds")));
            JsonObject pre = st.find("books", "bookId", State.str(p, "preBookId"));
            o.addProperty("preBookName", State.str(pre, "bookName"));
            o.addProperty("preBookImg", State.str(pre, "pictureURL"));
            o.add("preTaskItems", taskItems(st, State.str(p, "preBookId"), p.has("preTaskIds") ? p.getAsJsonArray("preTaskIds") : new JsonArray()));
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
            q = byMyTask(st, q, q.b);
            // A written (pencil, type 1) package is graded A-D; an online task's comment carries no grade.
            if (st.get("packages", "classPackageId", q.s("classPackageId")).get("packageType").getAsInt() == 1
                    && q.s("score").isEmpty() && q.s("level").isEmpty() && q.s("grade").isEmpty()) {
                throw new Router.Fail("请先进行评分点评之后再提交");
            }
            JsonObject w = TaskApi.workFor(st, q);
            JsonObject c = new JsonObject();
            c.addProperty("commentId", st.newId("CMT"));
            c.addProperty("comment", q.any("comment", "content", "text"));
            c.addProperty("score", q.any("score", "level", "grade"));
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
                Router.Req sub = byMyTask(st, q, b);
                JsonObject w = TaskApi.workFor(st, sub);
                JsonObject c = new JsonObject();
                c.addProperty("commentId", st.newId("CMT"));
                c.addProperty("comment", sub.any("comment", "content", "text"));
                c.addProperty("score", sub.any("score", "grade"));
                c.add("commentResourceDTOS", sub.arr("commentResourceDTOS"));
                c.addProperty("createDate", State.now());
                w.getAsJsonArray("comments").add(c);
            }
            return new Router.Msg("点评成功", null);
        });

        // Preparing lessons.
        r.on(D + "data/v2/findPreparecourseListSec", q -> {
            JsonArray days = new JsonArray();
            // The month asked ("yyyy-MM"); the lessons of the class given, else all of the teacher's.
            String month = q.any("month", "preparingStartTime");
            for (JsonObject p : q.s("classId").isEmpty() ? st.rows("dtPreparing", "teacherId", q.tid()) : st.rows("dtPreparing", "classId", q.s("classId"))) {
                String start = State.str(p, "preparingStartTime");
                if (!month.isEmpty() && !start.startsWith(month.substring(0, Math.min(7, month.length())))) {
                    continue;
                }
                String day = start.substring(0, 10).replace("-", "");
                p = p.deepCopy();
                p.addProperty("weekIndex", State.str(p, "weekNum"));
                p.addProperty("className", State.str(st.find("classes", "classId", State.str(p, "classId")), "className"));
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
            // The class's lessons of today, from which the day's task is proposed.
            for (JsonObject p : st.rows("dtPreparing", "teacherId", q.tid())) {
                if ((q.s("classId").isEmpty() || q.s("classId").equals(State.str(p, "classId")))
                        && State.str(p, "preparingStartTime").startsWith(State.now().substring(0, 10))) {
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
                o.addProperty("interactiveTime", Integer.parseInt(State.str(p, "duration")) * 60); // minutes in the data, seconds in the answer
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
                if ("1".equals(State.str(b, "isDouble")) && (q.s("bookId").isEmpty() || q.s("bookId").equals(State.str(b, "bookId")))) {
                    for (JsonElement w : b.getAsJsonArray("weeks")) {
                        if (!q.s("unitSeqNo").isEmpty() && !q.s("unitSeqNo").equals(State.str(w.getAsJsonObject(), "weekIndex"))) {
                            continue;
                        }
                        JsonObject o = State.pick(b, "bookId", "bookName", "pictureURL:imgUrl");
                        // A week is named across books by "<bookId>-<weekIndex>" (the course detail asks by it alone).
                        o.addProperty("weekId", State.str(b, "bookId") + "-" + State.str(w.getAsJsonObject(), "weekIndex"));
                        o.addProperty("weekName", State.str(w.getAsJsonObject(), "weekName"));
                        o.addProperty("weekSeqNo", w.getAsJsonObject().get("weekIndex").getAsInt());
                        java.util.List<String> units = new java.util.ArrayList<>();
                        for (JsonElement u : b.getAsJsonArray("weeks")) {
                            if (!units.contains(State.str(u.getAsJsonObject(), "unitName"))) {
                                units.add(State.str(u.getAsJsonObject(), "unitName"));
                            }
                        }
                        o.addProperty("unitSeqNo", units.indexOf(State.str(w.getAsJsonObject(), "unitName")) + 1);
                        a.add(o);
                    }
                }
            }
            return State.page(a, q.i("pageNum", 1), q.i("pageSize", 10));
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
            String week = q.any("weekId", "weekIndex");
            String book = week.contains("-") ? week.substring(0, week.lastIndexOf('-')) : q.need("bookId", "请选择教材");
            week = week.substring(week.lastIndexOf('-') + 1);
            JsonArray plan = new JsonArray();
            JsonArray ware = new JsonArray();
            JsonArray all = new JsonArray();
            for (JsonElement e : resources(st, book, week, "file")) {
                JsonObject f = material(e.getAsJsonObject());
                String type = State.str(f, "type").toLowerCase();
                (type.startsWith("ppt") ? ware : type.equals("pdf") || type.startsWith("doc") ? plan : new JsonArray()).add(f);
                all.add(f);
            }
            JsonArray lesson = new JsonArray();
            JsonArray teaching = new JsonArray();
            for (JsonElement e : resources(st, book, week, "video")) {
                JsonObject v = e.getAsJsonObject();
                JsonObject m = material(v);
                m.addProperty("link", State.str(v, "videoId"));
                lesson.add(m);
                JsonObject t = new JsonObject();
                t.addProperty("videoName", State.str(v, "fileName"));
                t.addProperty("videoKey", State.str(v, "videoId"));
                t.addProperty("privateVideoKey", State.str(v, "videoId"));
                t.addProperty("img", "");
                t.addProperty("duration", v.has("duration") ? v.get("duration").getAsInt() : 0);
                teaching.add(t);
            }
            JsonObject o = new JsonObject();
            o.add("courseware", ware);
            o.add("planFile", plan);
            o.add("resource", all);
            o.add("lessonVideo", lesson);
            o.add("teachingVideos", teaching);
            o.addProperty("isPlayTeachingVideo", videoAllowed(st));
            return o;
        });
        r.on(D + "resource/isShowVideo", q -> videoAllowed(st));
        r.on(C + "app/teachresource/getFamousTeachersClassRoomResources", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.t("famous")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject o = State.pick(t, "resourceTreeId", "resourceTreeName");
                JsonArray fs = new JsonArray();
                for (JsonElement f : t.getAsJsonArray("files")) {
                    JsonObject x = f.getAsJsonObject();
                    if (State.str(x, "fileName").toLowerCase().contains(q.any("name", "keyWord").toLowerCase())) {
                        JsonObject f2 = State.pick(x, "fileName:name", "fileUrl:url", "fileType");
                        f2.addProperty("pic", viewer(State.str(x, "fileType")));
                        fs.add(f2);
                    }
                }
                o.add("resourceFiles", fs);
                if (fs.size() > 0) {
                    a.add(o);
                }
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
            // One block a lesson day, each with the lessons prepared for it.
            JsonArray a = new JsonArray();
            for (JsonObject p : st.rows("dtPreparing", "teacherId", q.tid())) {
                String day = State.str(p, "preparingStartTime").substring(0, 10);
                JsonObject block = null;
                for (JsonElement e : a) {
                    if (day.equals(State.str(e.getAsJsonObject(), "date"))) {
                        block = e.getAsJsonObject();
                    }
                }
                if (block == null) {
                    block = new JsonObject();
                    block.addProperty("date", day);
                    block.addProperty("createDate", State.now());
                    block.add("messageList", new JsonArray());
                    a.add(block);
                }
                JsonObject m = State.pick(p, "bookId", "bookName", "classId", "teacherId", "weekNum", "preparingStartTime:preparingStartDate");
                m.addProperty("className", State.str(st.find("classes", "classId", State.str(p, "classId")), "className"));
                m.addProperty("planId", "LM1");
                m.addProperty("pointOfTime", State.str(p, "preparingStartTime").substring(11, 16));
                m.addProperty("schoolName", State.str(q.teacher(), "schoolName"));
                block.getAsJsonArray("messageList").add(m);
            }
            JsonObject o = State.page(a, q.i("pageNo", q.i("pageNum", 1)), q.i("pageSize", 10));
            o.add("messageBlockList", o.remove("list"));
            o.addProperty("totalCount", a.size());
            o.addProperty("totalPage", o.get("pages").getAsInt());
            return o;
        });
        r.on(D + "data/message/getClassTaskFinishMessageList", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : st.rows("packages", "teacherId", q.tid())) {
                if (p.has("dt") && p.getAsJsonArray("finished").size() > 0) {
                    // A notice for each student who handed the package in.
                    for (JsonElement id : p.getAsJsonArray("finished")) {
                        JsonObject s = st.find("students", "userId", id.getAsString());
                        JsonObject o = new JsonObject();
                        o.addProperty("senderHead", State.str(s, "headImg"));
                        o.addProperty("senderName", State.str(s, "userName"));
                        o.addProperty("content", State.str(p, "title"));
                        o.addProperty("createDate", State.str(p, "createDate").replace(' ', 'T'));
                        o.addProperty("taskType", p.get("packageType").getAsInt() == 1 ? "1" : "0");
                        o.addProperty("packageId", State.str(p, "classPackageId"));
                        a.add(o);
                    }
                }
            }
            JsonObject o = State.page(a, q.i("pageNo", q.i("pageNum", 1)), q.i("pageSize", 10));
            o.add("messageList", o.remove("list"));
            o.addProperty("totalCount", a.size());
            o.addProperty("totalPage", o.get("pages").getAsInt());
            return o;
        });
    }

    /**
     * The package's tasks of a book, by week, as the task setting screen rebuilds them:
     * [{weekIndex, weekName, classTaskItemVOs: [{taskId, taskName, weekIndex, classTaskType}]}].
     */
    static JsonArray taskItems(State st, String bookId, JsonArray ids) throws Router.Fail {
        JsonArray a = new JsonArray();
        if (st.find("books", "bookId", bookId) == null) {
            return a;
        }
        for (JsonElement w : TaskApi.weeks(st, bookId).getAsJsonArray("list")) {
            JsonArray ts = new JsonArray();
            for (JsonElement t : w.getAsJsonObject().getAsJsonArray("tasks")) {
                if (ids.contains(t.getAsJsonObject().get("taskId"))) {
                    JsonObject x = State.pick(t.getAsJsonObject(), "taskId", "taskName", "weekIndex");
                    // "11" a task with questions, "12" one without, as the app sends them at publishing.
                    x.addProperty("classTaskType", "1".equals(State.str(t.getAsJsonObject(), "isHaveQuestion")) ? "11" : "12");
                    ts.add(x);
                }
            }
            if (ts.size() > 0) {
                JsonObject o = State.pick(w.getAsJsonObject(), "weekIndex", "weekName");
                o.add("classTaskItemVOs", ts);
                a.add(o);
            }
        }
        return a;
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

    /** A resource file as the course detail lists it. */
    static JsonObject material(JsonObject r) {
        JsonObject m = new JsonObject();
        m.addProperty("link", State.str(r, "fileUrl"));
        m.addProperty("type", State.str(r, "fileType"));
        m.addProperty("name", State.str(r, "fileName"));
        m.addProperty("pic", viewer(State.str(r, "fileType")));
        m.addProperty("videoImage", "");
        m.addProperty("videoStatus", "1");
        return m;
    }

    /** Teaching videos play only within the hours of the setting "teachingVideoHours" ("HH:mm-HH:mm"; all day without it). */
    static boolean videoAllowed(State st) {
        JsonObject set = st.obj("settings");
        String hours = set == null ? "" : State.str(set, "teachingVideoHours");
        if (!hours.contains("-")) {
            return true;
        }
        String now = State.now().substring(11, 16);
        return now.compareTo(hours.substring(0, hours.indexOf('-'))) >= 0 && now.compareTo(hours.substring(hours.indexOf('-') + 1)) < 0;
    }

    /** The viewer kind the app opens a file of this type with ("pic" of a resource file). */
    static String viewer(String fileType) {
        switch (fileType.toLowerCase()) {
            case "doc": case "docx": return "365-word";
            case "xls": case "xlsx": return "365-excel";
            case "ppt": case "pptx": return "365-powerpoint";
            case "mp3": case "wav": case "aac": return "audio";
            case "mp4": case "mov": case "flv": return "video";
            default: return fileType.toLowerCase();
        }
    }

    /** The request with the package and student of its myTaskId ("<classPackageId>-<stuId>"), as the app names a student's task. */
    static Router.Req byMyTask(State st, Router.Req q, JsonObject b) {
        JsonObject one = b.deepCopy();
        String my = State.str(b, "myTaskId");
        if (my.contains("-")) {
            one.addProperty("classPackageId", my.substring(0, my.lastIndexOf('-')));
            one.addProperty("stuId", my.substring(my.lastIndexOf('-') + 1));
        }
        return new Router.Req(st, q.path, null, one.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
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
