// Backend stand-in for the app's servers (legacy, center and data-collection hosts); not the real service.
package com.zalsalix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Lesson plans of a class (备课): calendar, detail, plan models, saving, rescheduling, history, material library. */
class PrepareApi {

    static final String T = "newMiddle-service/teach/";

    static JsonObject lesson(State st, JsonObject l) {
        JsonObject o = l.deepCopy();
        o.remove("history");
        o.addProperty("id", State.str(l, "teachMaterialId"));
        o.addProperty("className", State.str(st.find("classes", "classId", State.str(l, "classId")), "className"));
        String now = State.now();
        o.addProperty("status", now.compareTo(State.str(l, "endTime")) > 0 ? "2" : now.compareTo(State.str(l, "startTime")) >= 0 ? "1" : "0");
        // The detail's names: statue (0 to come, 1 in progress, 2 over), type "0" (task rows) or "1" (EEC lesson).
        o.addProperty("statue", ClassApi.parseInt(State.str(o, "status")));
        o.addProperty("type", State.str(l, "type").isEmpty() ? "0" : State.str(l, "type"));
        JsonObject t = st.find("teachers", "userId", State.str(l, "teacherId"));
        o.addProperty("teacherName", State.str(t, "name"));
        o.addProperty("last_update_time", State.str(l, "updateTime").isEmpty() ? State.str(l, "startTime") : State.str(l, "updateTime"));
        o.addProperty("showHistory", l.getAsJsonArray("history").size() > 0 ? 1 : 0);
        JsonArray tasks = new JsonArray();
        for (JsonElement s : l.getAsJsonArray("steps")) {
            tasks.add(TaskApi.task(st, State.str(s.getAsJsonObject(), "taskId")));
        }
        o.add("taskList", tasks);
        o.add("stepList", l.get("steps"));
        return o;
    }

    /** An earlier version of a lesson (its history entry) or a library plan, lesson-shaped; null if none. */
    static JsonObject version(State st, String id) {
        for (JsonElement e : st.t("lessons")) {
            for (JsonElement h : e.getAsJsonObject().getAsJsonArray("history")) {
                if (id.equals(State.str(h.getAsJsonObject(), "materialId"))) {
                    JsonObject o = h.getAsJsonObject().deepCopy();
                    o.add("history", new JsonArray());
                    return o;
                }
            }
        }
        JsonObject m = st.find("materials", "materialId", id);
        if (m == null) {
            return null;
        }
        JsonObject o = State.pick(m, "bookId", "book_name:bookName", "weekIndex", "teacherId", "createDate:startTime", "createDate:endTime");
        JsonArray steps = new JsonArray();
        for (JsonElement t : m.getAsJsonArray("taskList")) {
            JsonObject x = new JsonObject();
            x.addProperty("taskId", State.str(t.getAsJsonObject(), "taskId"));
            x.addProperty("stepName", State.str(t.getAsJsonObject(), "taskName"));
            steps.add(x);
        }
        o.add("steps", steps);
        o.add("history", new JsonArray());
        return o;
    }

    static void register(final Router r) {
        final State st = r.state;
        r.on(T + "v1/getprepareLessions.do", q -> {
            // One entry a day of the month ("yyyy-M" or "yyyy-MM"): {createDate, materialList}.
            String[] ym = q.need("month", "请选择月份").split("-");
            String month = ym.length < 2 ? ym[0] : String.format("%s-%02d", ym[0], ClassApi.parseInt(ym[1]));
            java.util.Map<String, JsonArray> days = new java.util.TreeMap<String, JsonArray>();
            JsonObject c = st.get("classes", "classId", q.need("classId", "缺少班级"));
            for (JsonObject l : st.rows("lessons", "classId", State.str(c, "classId"))) {
                String start = State.str(l, "startTime");
                if (start.startsWith(month)) {
                    JsonObject m = State.pick(l, "bookId", "bookName", "teachMaterialId:materialId", "teachMaterialId:materialClassId", "weekIndex");
                    m.addProperty("statue", Integer.parseInt(State.str(lesson(st, l), "status")));
                    m.addProperty("type", ClassApi.parseInt(State.str(lesson(st, l), "type")));
                    m.addProperty("timeQuan", start + "-" + State.str(l, "endTime"));
                    if (!days.containsKey(start.substring(0, 10))) {
                        days.put(start.substring(0, 10), new JsonArray());
                    }
                    days.get(start.substring(0, 10)).add(m);
                }
            }
            JsonArray a = new JsonArray();
            for (java.util.Map.Entry<String, JsonArray> d : days.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("createDate", d.getKey());
                o.add("materialList", d.getValue());
                a.add(o);
            }
            return a;
        });
        r.on(T + "v1/getMyprepareLessions.do", q -> {
            // The teacher's lessons of the month (yearIndex, monthIndex), one entry a day: {matWeekList}.
            String month = q.any("yearIndex") + "-" + String.format("%02d", ClassApi.parseInt(q.any("monthIndex")));
            if (q.s("yearIndex").isEmpty()) {
                month = q.s("month");
            }
            java.util.Map<String, JsonArray> days = new java.util.TreeMap<String, JsonArray>();
            for (JsonObject l : st.rows("lessons", "teacherId", q.tid())) {
                String start = State.str(l, "startTime");
                if (start.startsWith(month)) {
                    JsonObject d = lesson(st, l);
                    JsonObject m = State.pick(d, "className", "classId", "bookId", "bookName", "weekIndex", "type",
                        "teachMaterialId:materialId", "teachMaterialId:materialClassId", "teachMaterialId:teaMatWeekId");
                    m.addProperty("isFinish", "2".equals(State.str(d, "status")) ? "1" : "0");
                    m.addProperty("timeQuantum", start + "-" + State.str(l, "endTime"));
                    if (!days.containsKey(start)) {
                        days.put(start, new JsonArray());
                    }
                    days.get(start).add(m);
                }
            }
            JsonArray a = new JsonArray();
            for (JsonArray d : days.values()) {
                JsonObject o = new JsonObject();
                o.add("matWeekList", d);
                a.add(o);
            }
            return a;
        });
        Router.Handler detail = q -> {
            String id = q.any("teachMaterialId", "materialClassId", "materialId", "id", "preparingId");
            JsonObject l = st.find("lessons", "teachMaterialId", id);
            if (l == null) {
                l = version(st, id);
            }
            if (l == null) {
                throw new Router.Fail("数据不存在");
            }
            return lesson(st, l);
        };
        r.on(T + "v2/getMaterialInfo.do", detail);
        r.on(T + "v2/getTaskAndStepInfoNew.do", detail);
        r.on(T + "v2/getLessionModel.do", q -> {
            // The plans kept in the teaching library for this book week (to reuse one).
            JsonArray records = new JsonArray();
            for (JsonObject m : st.rows("materials", "bookId", q.need("bookId", "请选择教材"))) {
                if (q.s("weekIndex").equals(State.str(m, "weekIndex"))) {
                    JsonObject o = State.pick(m, "materialId", "book_name:bookName", "createDate", "times", "weekIndex");
                    o.addProperty("teacherName", State.str(st.find("teachers", "userId", State.str(m, "teacherId")), "name"));
                    records.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("totalCount", records.size());
            o.add("recordList", State.page(records, q.i("currentPage", 1), q.i("pageSize", 10)).get("list"));
            return o;
        });
        r.on(T + "v1/getResourceTaskandStepInfo.do", q -> {
            JsonObject w = TaskApi.weekOf(st, q.need("bookId", "请选择教材"), q.any("weekIndex", "weekNum"));
            JsonObject o = new JsonObject();
            JsonArray steps = new JsonArray();
            for (JsonElement t : w.getAsJsonArray("tasks")) {
                JsonObject s = new JsonObject();
                s.addProperty("stepId", st.newId("ST"));
                s.addProperty("stepName", State.str(t.getAsJsonObject(), "taskName"));
                s.addProperty("taskId", State.str(t.getAsJsonObject(), "taskId"));
                s.addProperty("duration", "10");
                steps.add(s);
            }
            o.add("stepList", steps);
            o.add("steps", steps);
            o.add("taskList", w.get("tasks"));
            o.addProperty("type", "0");
            o.addProperty("bookId", q.s("bookId"));
            o.addProperty("weekIndex", State.str(w, "weekIndex"));
            return o;
        });
        r.on(T + "v2/addPrepareClass.do", q -> {
            // timeQuantum "yyyy-MM-dd HH:mm:ss-yyyy-MM-dd HH:mm:ss"; taskList (task rows) or the EEC lists.
            JsonObject b = st.find("books", "bookId", q.s("bookId"));
            if (b == null) {
                throw new Router.Fail("请选择教案");
            }
            JsonArray tasks = q.arr("taskList");
            JsonObject reused = st.find("materials", "materialId", q.s("materialId"));
            JsonObject earlier = q.s("materialId").isEmpty() ? null : version(st, q.s("materialId"));
            if (tasks.size() == 0 && earlier != null) {
                // A plan reused from the library, or an earlier version restored.
                tasks = new JsonArray();
                for (JsonElement e : earlier.getAsJsonArray("steps")) {
                    JsonObject t = new JsonObject();
                    t.addProperty("taskId", State.str(e.getAsJsonObject(), "taskId"));
                    t.addProperty("taskName", State.str(e.getAsJsonObject(), "stepName"));
                    tasks.add(t);
                }
                if (reused != null) {
                    reused.addProperty("times", ClassApi.parseInt(State.str(reused, "times")) + 1);
                }
            }
            if (tasks.size() == 0 && q.arr("keqianList").size() + q.arr("kezhongList").size() + q.arr("kehouList").size() == 0) {
                throw new Router.Fail("备课内容不能为空");
            }
            JsonArray steps = new JsonArray();
            for (JsonElement e : tasks) {
                JsonObject t = e.getAsJsonObject();
                JsonObject x = new JsonObject();
                x.addProperty("stepId", st.newId("ST"));
                x.addProperty("stepName", State.str(t, "taskName"));
                x.addProperty("taskId", State.str(t, "taskId"));
                x.addProperty("duration", "10");
                steps.add(x);
            }
            if (q.s("classId").isEmpty()) {
                // A library plan: no class and no date.
                JsonObject m = new JsonObject();
                m.addProperty("materialId", st.newId("M"));
                m.addProperty("bookId", State.str(b, "bookId"));
                m.addProperty("book_name", State.str(b, "bookName"));
                m.addProperty("teacherId", q.tid());
                m.addProperty("weekIndex", q.i("weekIndex", 1));
                m.addProperty("type", tasks.size() > 0 ? 0 : 1);
                m.addProperty("createDate", State.now());
                m.addProperty("times", 0);
                m.add("classNames", new JsonArray());
                m.add("taskList", tasks);
                st.add("materials", m);
                return new Router.Msg("保存成功", null);
            }
            String tq = q.s("timeQuantum");
            if (tq.length() < 39) {
                throw new Router.Fail("请选择开课时间");
            }
            String start = tq.substring(0, 19);
            JsonObject l = st.find("lessons", "teachMaterialId", q.s("materialClassId"));
            if (l == null) {
                if (start.compareTo(State.now()) < 0) {
                    throw new Router.Fail("开课时间不能小于当前时间");
                }
                l = new JsonObject();
                l.addProperty("teachMaterialId", st.newId("L"));
                l.add("history", new JsonArray());
                st.add("lessons", l);
            } else {
                JsonObject h = l.deepCopy();
                h.remove("history");
                h.addProperty("materialId", st.newId("H"));
                h.addProperty("createDateStr", State.now());
                l.getAsJsonArray("history").add(h);
            }
            l.addProperty("classId", q.s("classId"));
            l.addProperty("teacherId", q.tid());
            l.addProperty("bookId", State.str(b, "bookId"));
            l.addProperty("bookName", State.str(b, "bookName"));
            l.addProperty("weekIndex", q.i("weekIndex", 1));
            l.addProperty("startTime", start);
            l.addProperty("endTime", tq.substring(20, 39));
            l.addProperty("updateTime", State.now());
            l.addProperty("type", tasks.size() > 0 ? "0" : "1");
            l.add("steps", steps);
            for (String k : new String[] {"keqianList", "kezhongList", "kehouList"}) {
                l.add(k, q.arr(k));
            }
            if (reused != null) {
                JsonObject c = new JsonObject();
                c.addProperty("className", State.str(st.find("classes", "classId", q.s("classId")), "className"));
                reused.getAsJsonArray("classNames").add(c);
            }
            return new Router.Msg("保存成功", null);
        });
        r.on(T + "v2/updateMaterialTimeQuantum.do", q -> {
            // timeQuantum "yyyy-MM-dd HH:mm:ss-yyyy-MM-dd HH:mm:ss": the lesson's new slot.
            JsonObject l = st.get("lessons", "teachMaterialId", q.need("teachMaterialId", "缺少备课"));
            String tq = q.s("timeQuantum");
            if (tq.length() < 39) {
                throw new Router.Fail("请选择开课时间");
            }
            if (tq.substring(0, 19).compareTo(State.now()) < 0) {
                throw new Router.Fail("开课时间不能小于当前时间");
            }
            l.addProperty("startTime", tq.substring(0, 19));
            l.addProperty("endTime", tq.substring(20, 39));
            return "修改成功";
        });
        r.on(T + "v2/delTeacherMaterial.do", q -> {
            JsonObject l = st.get("lessons", "teachMaterialId", q.need("teachMaterialId", "缺少备课"));
            if ("1".equals(State.str(lesson(st, l), "status"))) {
                throw new Router.Fail("进行中的备课不能删除");
            }
            JsonArray ids = new JsonArray();
            ids.add(State.str(l, "teachMaterialId"));
            st.remove("lessons", "teachMaterialId", ids);
            return "删除成功";
        });
        r.on(T + "v2/findModificationRecords.do", q -> {
            // The earlier versions of the teacher's lessons of this book week, grouped by the day they were replaced.
            java.util.Map<String, JsonArray> days = new java.util.TreeMap<String, JsonArray>(java.util.Collections.reverseOrder());
            for (JsonObject l : st.rows("lessons", "bookId", q.need("bookId", "请选择教材"))) {
                if (!State.str(l, "weekIndex").equals(q.s("weekIndex")) || !State.str(l, "teacherId").equals(q.tid())) {
                    continue;
                }
                for (JsonElement e : l.getAsJsonArray("history")) {
                    JsonObject h = e.getAsJsonObject();
                    String when = State.str(h, "createDateStr");
                    JsonObject o = State.pick(h, "materialId", "bookId", "bookName", "weekIndex", "createDateStr", "createDateStr:updateDateStr");
                    o.addProperty("img", "");
                    try {
                        o.addProperty("updateDate", String.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(when).getTime()));
                    } catch (java.text.ParseException x) {
                        o.addProperty("updateDate", "");
                    }
                    if (!days.containsKey(when.substring(0, 10))) {
                        days.put(when.substring(0, 10), new JsonArray());
                    }
                    days.get(when.substring(0, 10)).add(o);
                }
            }
            JsonArray a = new JsonArray();
            for (java.util.Map.Entry<String, JsonArray> d : days.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("createDateStr", d.getKey());
                o.add("items", d.getValue());
                a.add(o);
            }
            return a;
        });
        r.on("newMiddle-service/manage/v1/getWeekPlan.do", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : TaskApi.weeks(st, q.need("bookId", "请选择教材")).getAsJsonArray("list")) {
                JsonObject w = e.getAsJsonObject();
                StringBuilder tasks = new StringBuilder();
                for (JsonElement t : w.getAsJsonArray("tasks")) {
                    tasks.append(tasks.length() == 0 ? "" : "; ").append(State.str(t.getAsJsonObject(), "taskName"));
                }
                JsonObject o = State.pick(w, "weekIndex:week_id", "weekIndex:week_index", "weekName:week_name", "weekIndex:seqNo", "unitName:content");
                o.addProperty("key_points", tasks.toString());
                JsonObject seed = TaskApi.seedWeek(st, q.s("bookId"), State.str(w, "weekIndex"));
                o.addProperty("teaching_goal", State.str(seed, "goal"));
                o.addProperty("teaching_difficult", State.str(seed, "difficulty"));
                a.add(o);
            }
            return a;
        });
        r.on(T + "v1/getListOfmaterial.do", q -> {
            // The teacher's library plans of the book, one group a week.
            java.util.Map<Integer, JsonArray> weeks = new java.util.TreeMap<Integer, JsonArray>();
            for (JsonObject m : st.rows("materials", "bookId", q.need("bookId", "请选择教材"))) {
                if (State.str(m, "teacherId").equals(q.tid())) {
                    int w = ClassApi.parseInt(State.str(m, "weekIndex"));
                    if (!weeks.containsKey(w)) {
                        weeks.put(w, new JsonArray());
                    }
                    JsonObject o = m.deepCopy();
                    o.remove("taskList");
                    weeks.get(w).add(o);
                }
            }
            JsonArray a = new JsonArray();
            for (java.util.Map.Entry<Integer, JsonArray> w : weeks.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("weekIndex", w.getKey());
                o.add("materialList", w.getValue());
                a.add(o);
            }
            return a;
        });
        r.on(T + "v1/delMaterialInfo.do", q -> {
            if (st.remove("materials", "materialId", q.arr("materialList")) == 0) {
                throw new Router.Fail("资料不存在");
            }
            return new Router.Msg("删除成功", null);
        });
        r.on(T + "v1/gettaskResourceList.do", q -> {
            JsonArray types = new JsonArray();
            for (JsonElement t : TaskApi.types(TaskApi.task(st, q.need("taskId", "缺少任务")))) {
                JsonObject x = new JsonObject();
                x.add("targetType", t);
                types.add(x);
            }
            JsonObject o = new JsonObject();
            o.add("resourceList", types);
            return o;
        });
    }
}
