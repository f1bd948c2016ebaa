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
        JsonArray tasks = new JsonArray();
        for (JsonElement s : l.getAsJsonArray("steps")) {
            tasks.add(TaskApi.task(st, State.str(s.getAsJsonObject(), "taskId")));
        }
        o.add("taskList", tasks);
        o.add("stepList", l.get("steps"));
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
                    m.addProperty("type", ClassApi.parseInt(State.str(c, "classType")));
                    m.addProperty("timeQuan", start.substring(0, 16) + "-" + State.str(l, "endTime").substring(11, 16));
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
            JsonArray a = new JsonArray();
            for (JsonObject l : st.rows("lessons", "teacherId", q.tid())) {
                if (State.str(l, "startTime").startsWith(q.s("month"))) {
                    a.add(lesson(st, l));
                }
            }
            return a;
        });
        Router.Handler detail = q -> lesson(st, st.get("lessons", "teachMaterialId", q.any("teachMaterialId", "id", "preparingId")));
        r.on(T + "v2/getMaterialInfo.do", detail);
        r.on(T + "v2/getTaskAndStepInfoNew.do", detail);
        r.on(T + "v2/getLessionModel.do", q -> {
            JsonObject o = new JsonObject();
            o.add("items", st.t("lessonModels"));
            o.add("list", st.t("lessonModels"));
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
            o.addProperty("bookId", q.s("bookId"));
            o.addProperty("weekIndex", State.str(w, "weekIndex"));
            return o;
        });
        r.on(T + "v2/addPrepareClass.do", q -> {
            String start = q.any("startTime", "beginDate", "preparingStartTime");
            if (q.s("bookId").isEmpty()) {
                throw new Router.Fail("请选择教案");
            }
            if (start.isEmpty()) {
                throw new Router.Fail("请选择开课时间");
            }
            JsonObject l = st.find("lessons", "teachMaterialId", q.s("teachMaterialId"));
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
                h.addProperty("createDateStr", State.now());
                l.getAsJsonArray("history").add(h);
            }
            JsonObject b = st.get("books", "bookId", q.s("bookId"));
            l.addProperty("classId", q.need("classId", "缺少班级"));
            l.addProperty("teacherId", q.tid());
            l.addProperty("bookId", State.str(b, "bookId"));
            l.addProperty("bookName", State.str(b, "bookName"));
            l.addProperty("weekIndex", q.i("weekIndex", 1));
            l.addProperty("weekName", q.s("weekName"));
            l.addProperty("startTime", start);
            l.addProperty("endTime", q.s("endTime").isEmpty() ? start : q.s("endTime"));
            JsonArray steps = q.arr("stepList");
            if (steps.size() == 0) {
                steps = q.arr("steps");
            }
            l.add("steps", steps);
            return new Router.Msg("保存成功", null);
        });
        r.on(T + "v2/updateMaterialTimeQuantum.do", q -> {
            JsonObject l = st.get("lessons", "teachMaterialId", q.need("teachMaterialId", "缺少备课"));
            l.addProperty("startTime", q.need("startTime", "请选择开课时间"));
            l.addProperty("endTime", q.s("endTime").isEmpty() ? q.s("startTime") : q.s("endTime"));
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
            JsonObject l = st.get("lessons", "teachMaterialId", q.need("teachMaterialId", "缺少备课"));
            JsonArray a = new JsonArray();
            for (JsonElement h : l.getAsJsonArray("history")) {
                JsonObject o = new JsonObject();
                o.addProperty("createDateStr", State.str(h.getAsJsonObject(), "createDateStr"));
                JsonArray items = new JsonArray();
                items.add(h);
                o.add("items", items);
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
            JsonArray a = new JsonArray();
            for (JsonObject m : st.rows("materials", "bookId", q.need("bookId", "请选择教材"))) {
                a.add(m);
            }
            return a;
        });
        r.on(T + "v1/delMaterialInfo.do", q -> {
            if (st.remove("materials", "id", q.arr("id")) == 0) {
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
