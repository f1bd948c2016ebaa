/*
 * Runs the teacher app's lesson-preparation, look-up, history and resources screens under
 * Robolectric against the server AppDriver starts, and checks what each screen shows and what the
 * server's JSON state holds afterwards. Each test logs in through AppDriver, walks from screen to
 * screen by clicking views and taking the activity each click started, then waits for text, toasts
 * or dialogs. Tests that seed records into the server state (lessons, plans, packages, posts,
 * scores, book data) remove or reset them in finally blocks, because every test reads that same
 * state. The private helpers at the end build and drop lesson records, open the calendar and Mine
 * entries, tap calendar cells by their computed position, drive pickers and pull-to-refresh
 * through their listeners, and pass activity results back by hand.
 */
package com.zalsalix.civaonlineteacher;

import static com.zalsalix.civaonlineteacher.AppDriver.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.LessonPreparationActivity;
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.MyPrepareLessonActivity;
import com.zalsalix.civaonlineteacher.widget.calendar.CalendarDate;
import com.zalsalix.civaonlineteacher.widget.calendar.view.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Lesson preparation, look-ups, histories and the resources tab, each run from the login. */
@RunWith(RobolectricTestRunner.class)
public class LessonJobsTest {
    /**
     * Runs before every test, so each test starts with the server up and the music service
     * bindable.
     */
    @Before
    public void server() throws Exception {
        // Every later AppDriver.server() call reads the server started here.
        AppDriver.startServer();
        // The system hands a bound service's binder to its client; the audio screens bind the music service.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Robolectric hands this binder, from a real set-up SingeMusicService, to any bindService
        // call for that component, so a screen that binds the music service receives a connection
        // instead of none.
        org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
            new android.content.ComponentName(app, com.zalsalix.civaonlineteacher.services.SingeMusicService.class),
            org.robolectric.Robolectric.setupService(com.zalsalix.civaonlineteacher.services.SingeMusicService.class).onBind(null));
    }

    /** The month's prepared days are marked, a day lists its lessons, a finished one is deleted, one in progress is not. */
    @Test
    public void calendarMarksDaysListsADayAndDeletesOnlyLessonsNotInProgress() throws Exception {
        // Today in the device's default zone, in the same yyyy-MM-dd form that tapDay matches
        // against calendar cells.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Another day of this month: the first eight characters keep "yyyy-MM-", then day 01 is
        // used, or day 02 when today is itself the first. For example, on day 17 the other day is
        // day 01, and on day 01 it is day 02.
        String other = today.substring(0, 8) + (today.endsWith("-01") ? "02" : "01");
        // Spanning the whole of today keeps this lesson in progress while the test runs, which is
        // what makes its later delete be refused.
        lesson("LPToday", "C01", 1, today + " 00:00:00", today + " 23:59:59");
        // A one-second lesson at midnight is not in progress while the test runs, so its delete
        // goes through the confirmation dialog.
        lesson("LPOther", "C01", 2, other + " 00:00:00", other + " 00:00:01");
        try {
            MyPrepareLessonActivity prepare = openPrepare();
            // idleUntil is given a condition and a timeout in milliseconds, and the assertion
            // holds only if the condition turns true within that time.
            assertTrue("today's lesson is listed", idleUntil(() -> AppDriver.text(prepare).contains("Book One: Hello week1"), 8000));
            Calendar page = shownPage(prepare);
            // Two marks are expected, one for each seeded day. The null check stops the wait
            // before the cast if no page shows this month.
            assertTrue("both days are marked", page != null && idleUntil(() ->
                ((com.zalsalix.civaonlineteacher.widget.calendar.component.CalendarViewAdapter) ((android.support.v4.view.ViewPager)
                    prepare.findViewById(R.id.calendar_view)).getAdapter()).getMarkData().size() == 2, 3000));

            // Picking the other day reloads the list below the calendar with that day's lessons
            // only.
            tapDay(page, other);
            assertTrue("the other day lists its lesson", idleUntil(() -> AppDriver.text(prepare).contains("Book One: Hello week2"), 8000));
            // The list is replaced, not appended to, so today's week-1 lesson must be gone.
            assertFalse(AppDriver.text(prepare).contains("week1"));
            // The other day has exactly one seeded lesson, so row 0 is that lesson.
            rows(prepare).getChildAt(0).findViewById(R.id.delView).performClick();
            // A deletable lesson asks for confirmation first; the dialog it opens is the latest
            // one shown.
            MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
            confirm.getActionButton(DialogAction.POSITIVE).performClick();
            assertTrue("a finished lesson is deleted", idleUntil(() -> !AppDriver.text(prepare).contains("week2"), 8000));
            // The delete reached the server: no lesson with this id is left in its state.
            assertNull(AppDriver.server().state().find("lessons", "teachMaterialId", "LPOther"));

            // The same page object is reused, since picking a day does not change the month being
            // shown.
            tapDay(page, today);
            assertTrue(idleUntil(() -> AppDriver.text(prepare).contains("Book One: Hello week1"), 8000));
            rows(prepare).getChildAt(0).findViewById(R.id.delView).performClick();
            // A lesson in progress gets a toast instead of a dialog, and no request is made.
            assertEquals("进行中的备课不能删除", AppDriver.lastToast());
            // The refused delete leaves the record in the server state.
            assertNotNull(AppDriver.server().state().find("lessons", "teachMaterialId", "LPToday"));
        } finally {
            // Dropping in finally keeps a failed assertion from leaving lessons that would add
            // marks and rows to later tests' calendars.
            drop("LPToday", "LPOther");
        }
    }


    /** A lesson of the calendar opens its detail: time, class, creator and the task rows of its steps. */
    @Test
    public void lessonDetailShowsTimeClassCreatorAndTaskRows() throws Exception {
        // The lesson has to fall in this month, because openLesson taps it on the page showing
        // this month.
        String day = tomorrowThisMonth();
        // The 9:00 to 10:00 slot is what the detail's time line is expected to show as
        // "09:00-10:00".
        lesson("LPDetail", "C01", 1, day + " 09:00:00", day + " 10:00:00");
        try {
            Activity detail = openLesson("LPDetail", day);
            // This task text comes from week 1 of the server's book data; its appearance means the
            // detail has loaded.
            assertTrue(idleUntil(() -> AppDriver.text(detail).contains("1.1 Words: hello, hi"), 8000));
            String text = AppDriver.text(detail);
            // The detail shows the date once, followed by the start and end hours without seconds.
            assertTrue(text, text.contains("时间: " + day + " 09:00-10:00"));
            assertTrue(text, text.contains("班级: Grade 3 Class 1"));
            assertTrue(text, text.contains("创建人: Lin Ann"));
            assertTrue(text, text.contains("查看备课"));
        } finally {
            drop("LPDetail");
        }
    }

    /** A task row of a lesson opens its resources: several types give the type list, one type opens the pager. */
    @Test
    public void taskRowOpensItsResourceTypesAndATypeOpensItsResources() throws Exception {
        // Same setup as the detail test; here the seeded week-1 task is opened.
        String day = tomorrowThisMonth();
        lesson("LPTasks", "C01", 1, day + " 09:00:00", day + " 10:00:00");
        try {
            Activity detail = openLesson("LPTasks", day);
            assertTrue(idleUntil(() -> AppDriver.text(detail).contains("1.1 Words: hello, hi"), 8000));
            // Each step of the lesson is one row of this list; row 0 is the only seeded step.
            RecyclerView tasks = (RecyclerView) detail.findViewById(R.id.recyclerView);
            tasks.getChildAt(0).findViewById(R.id.rlayout_item).performClick();
            // AppDriver.await waits up to the given milliseconds for the activity that detail
            // starts next.
            Activity types = AppDriver.await(detail, 8000);
            assertTrue(String.valueOf(types), types instanceof com.zalsalix.civaonlineteacher.views.clazz.task.TaskTypeListActivity);
            // Both type names must be listed, which shows the task has more than one resource
            // type.
            assertTrue(idleUntil(() -> AppDriver.text(types).contains("句型"), 8000));
            assertTrue(AppDriver.text(types).contains("音标"));
            RecyclerView list = types.findViewById(R.id.recycler_view);
            // Tapping the first type opens the pager for that type's resources.
            list.getChildAt(0).performClick();
            Activity opened = AppDriver.await(types, 8000);
            assertTrue(String.valueOf(opened), opened instanceof com.zalsalix.civaonlineteacher.views.clazz.task.resource.TaskFragmentActivity);
            // The pager shows the chosen type.
            assertTrue(idleUntil(() -> AppDriver.text(opened).contains("音标"), 5000));
        } finally {
            drop("LPTasks");
        }
    }

    /** A writing task, which has no page in the pager, opens with its "数据异常" notice and no crash. */
    @Test
    public void aWritingTaskOpensItsNoticeWithoutACrash() throws Exception {
        // Week 3 is used so that the edit below touches a different task from the other tests'
        // lessons.
        String day = tomorrowThisMonth();
        lesson("LPWriting", "C01", 3, day + " 09:00:00", day + " 10:00:00");
        // This is the live task object inside the server state's third week of the first book, so
        // changing it changes what the server sends.
        JsonObject task = AppDriver.server().state().t("books").get(0).getAsJsonObject().getAsJsonArray("weeks").get(2)
            .getAsJsonObject().getAsJsonArray("tasks").get(0).getAsJsonObject();
        // The task is given the single resource type 6, for which the pager has no page.
        task.add("resourceTypes", new JsonParser().parse("[6]"));
        try {
            Activity detail = openLesson("LPWriting", day);
            // The detail shows the week-3 task row once loaded.
            assertTrue(idleUntil(() -> AppDriver.text(detail).contains("3.1 Words: red, blue"), 8000));
            ((RecyclerView) detail.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.rlayout_item).performClick();
            // The tap still opens the pager activity rather than the type list, because there is
            // just one type.
            Activity opened = AppDriver.await(detail, 8000);
            assertTrue(String.valueOf(opened), opened instanceof com.zalsalix.civaonlineteacher.views.clazz.task.resource.TaskFragmentActivity);
            // The notice shows on the screen and also as a toast; reaching these assertions shows
            // that opening the task did not crash.
            assertTrue(idleUntil(() -> AppDriver.text(opened).contains("数据异常"), 5000));
            assertEquals("数据异常", AppDriver.lastToast());
        } finally {
            // Removing the added property restores the shared book data for the tests that follow.
            task.remove("resourceTypes");
            // Runs after the property is removed, so both seeds are undone even when an assertion
            // fails.
            drop("LPWriting");
        }
    }

    /** "+" on the calendar: time and plan are asked for, then book, week, a future slot and save put the lesson in the calendar. */
    @Test
    public void addLessonAsksForTimeAndPlanThenSavesIntoTheCalendar() throws Exception {
        // Opens the calendar of the first class; the "+" below starts the add screen.
        MyPrepareLessonActivity prepare = openPrepare();
        prepare.findViewById(R.id.img_lesson_add).performClick();
        Activity add = AppDriver.next(prepare);
        // Pressing next before anything is picked is refused with a toast naming the missing start
        // time.
        click(add.findViewById(R.id.tv_add_next));
        assertEquals("请选择开课时间", AppDriver.lastToast());

        // The time row opens the picker dialog; submitPicker confirms it with the values it opened
        // with.
        click(add.findViewById(R.id.time_rl));
        submitPicker(false);
        String slot = ((TextView) add.findViewById(R.id.tv_time)).getText().toString();
        // The chosen slot is a whole hour on one day, such as "yyyy-MM-dd 14:00-15:00", which the
        // regex checks.
        assertTrue(slot, slot.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:00-\\d{2}:00"));
        click(add.findViewById(R.id.tv_add_next));
        // With a time but no plan, next is refused with a toast naming the missing plan.
        assertEquals("请选择教案", AppDriver.lastToast());

        // Picks book B01 and week 2 through the book and week screens; their results are passed
        // back by chooseBookWeek.
        chooseBookWeek(add, add.findViewById(R.id.choose_material_rl), "week2");
        // The screen shows the chosen book and week joined by "- ".
        assertEquals("Book One: Hello- Week2", ((TextView) add.findViewById(R.id.material_name_tv)).getText().toString());
        click(add.findViewById(R.id.tv_add_next));
        // Next now opens the editor for the new lesson.
        Activity edit = AppDriver.await(add, 8000);
        assertTrue(String.valueOf(edit), edit instanceof com.zalsalix.civaonlineteacher.views.clazz.preparelesson.EditPrepareLessonActivity);
        // The save button is null until the editor's layout has loaded.
        assertTrue(idleUntil(() -> edit.findViewById(R.id.save_left_tv) != null, 8000));
        // Counting first lets the assertion below see exactly one new lesson.
        int before = AppDriver.server().state().t("lessons").size();
        edit.findViewById(R.id.save_left_tv).performClick();
        assertTrue(idleUntil(() -> "保存成功".equals(AppDriver.lastToast()), 8000));
        // The save added exactly one lesson to the server state.
        assertEquals(before + 1, AppDriver.server().state().t("lessons").size());
        // The new record is read at index before, which holds while the server appends new lessons
        // at the end.
        JsonObject saved = AppDriver.server().state().t("lessons").get(before).getAsJsonObject();
        try {
            assertEquals("2", saved.get("weekIndex").getAsString());
            // The first thirteen characters are "yyyy-MM-dd HH", so this compares the day and the
            // start hour of the slot with what the server stored.
            assertEquals(slot.substring(0, 13), saved.get("startTime").getAsString().substring(0, 13));
            // Week 2 of the book gives the new lesson two steps.
            assertEquals(2, saved.getAsJsonArray("steps").size());
            // A successful save closes the editor.
            assertTrue(edit.isFinishing());
        } finally {
            // The id of the saved lesson is known only from the server, so it is read back for the
            // cleanup.
            drop(saved.get("teachMaterialId").getAsString());
        }
    }

    /** A week with a plan in the library offers it; save sends nothing until a plan is picked, then the lesson reuses it. */
    @Test
    public void addLessonReusesALibraryPlanOnceOneIsPicked() throws Exception {
        // Opens the add screen with the next future slot already chosen.
        Activity add = addScreenWithSlot(false);
        // Week 1 is picked because the library holds a plan for it.
        chooseBookWeek(add, add.findViewById(R.id.choose_material_rl), "week1");
        click(add.findViewById(R.id.tv_add_next));
        // Next does not go on to the editor; it shows a MaterialDialog offering the library plan.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing(), 8000));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Accepting the dialog opens the list of library plans.
        Activity plans = AppDriver.next(add);
        // The plan's usage count is shown as 1, matching the times value that the finally block
        // restores.
        assertTrue(AppDriver.text(plans), idleUntil(() -> AppDriver.text(plans).contains("已使用1次"), 8000));
        // The pause gives a load-more request time to append rows, so a repeat of the plan would
        // show up.
        AppDriver.pause(1000);
        // Splitting with limit -1 keeps trailing empty pieces, so the number of pieces minus one
        // is the number of matches: text with one match splits into two pieces, giving 1.
        assertEquals("the one plan, listed once (load-more asks for the next page)", 1, AppDriver.text(plans).split("已使用1次", -1).length - 1);
        int before = AppDriver.server().state().t("lessons").size();
        click(plans.findViewById(R.id.tv_save));
        // Saving with no plan checked shows no toast within a second and adds no lesson, as the
        // later count shows.
        assertFalse("no plan picked: nothing is sent", idleUntil(() -> org.robolectric.shadows.ShadowToast.showedToast("备课内容不能为空"), 1000));
        ((RecyclerView) plans.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.check_iv).performClick();
        click(plans.findViewById(R.id.tv_save));
        // Now the save sends the lesson, and the server state grows by one.
        assertTrue(idleUntil(() -> AppDriver.server().state().t("lessons").size() == before + 1, 8000));
        JsonObject saved = AppDriver.server().state().t("lessons").get(before).getAsJsonObject();
        try {
            // The reused plan belongs to week 1.
            assertEquals("1", saved.get("weekIndex").getAsString());
            // The lesson takes the plan's two steps.
            assertEquals(2, saved.getAsJsonArray("steps").size());
            assertTrue(plans.isFinishing());
        } finally {
            drop(saved.get("teachMaterialId").getAsString());
            // The plan's times is put back to 1, so the usage text this test waits for is the same
            // on the next run.
            AppDriver.server().state().find("materials", "materialId", "M01").addProperty("times", 1);
        }
    }

    /** A slot before now is refused on the screen. */
    @Test
    public void addLessonRefusesASlotBeforeNow() throws Exception {
        // Opens the add screen and confirms the picker with the year turned back one.
        Activity add = addScreenWithSlot(true);
        // A slot in the past is refused with a toast as soon as the picker is confirmed.
        assertEquals("开课时间不能小于当前时间", AppDriver.lastToast());
        // The refused slot is not written into the time field.
        assertEquals("", ((TextView) add.findViewById(R.id.tv_time)).getText().toString());
    }

    /** The calendar's "+" screen with a slot picked in the time picker (one before now, or the next free one). */
    private Activity addScreenWithSlot(boolean past) throws Exception {
        // Each call logs in again and opens a fresh calendar.
        MyPrepareLessonActivity prepare = openPrepare();
        prepare.findViewById(R.id.img_lesson_add).performClick();
        Activity add = AppDriver.next(prepare);
        click(add.findViewById(R.id.time_rl));
        // With past set, submitPicker moves the year wheel back one year before confirming.
        submitPicker(past);
        return add;
    }

    /** A lesson is moved to a new one-hour slot; its detail shows the new time and the stand-in keeps it. */
    @Test
    public void rescheduleMovesTheLessonToTheChosenSlot() throws Exception {
        // The lesson is seeded tomorrow so that openLesson finds it on this month's page.
        String day = tomorrowThisMonth();
        lesson("LPMoved", "C01", 1, day + " 09:00:00", day + " 10:00:00");
        try {
            Activity detail = openLesson("LPMoved", day);
            assertTrue(idleUntil(() -> AppDriver.text(detail).contains("1.1 Words: hello, hi"), 8000));
            // The edit button on the detail opens the reschedule screen.
            click(detail.findViewById(R.id.tv_edit));
            Activity reset = AppDriver.next(detail);
            click(reset.findViewById(R.id.time_rl));
            // Confirms the picker as it opened, giving the next future one-hour slot.
            submitPicker(false);
            String slot = ((TextView) reset.findViewById(R.id.tv_time)).getText().toString();
            click(reset.findViewById(R.id.tv_add_next));
            // The failure message joins the last toast and the chosen slot, so a failing run shows
            // what the screen said.
            assertTrue(AppDriver.lastToast() + " / " + slot, idleUntil(() -> org.robolectric.shadows.ShadowToast.showedToast("修改成功"), 8000));
            JsonObject l = AppDriver.server().state().find("lessons", "teachMaterialId", "LPMoved");
            // The server stored the new start, compared by day and hour.
            assertEquals(slot.substring(0, 13), l.get("startTime").getAsString().substring(0, 13));
            // The detail, still under the finished reschedule screen, now shows the new slot.
            assertEquals("时间: " + slot, ((TextView) detail.findViewById(R.id.txtv_endTime)).getText().toString());
        } finally {
            drop("LPMoved");
        }
    }

    /** The detail under the reschedule screen is stopped, as Android stops a covered screen; the moved lesson reloads into it without a crash. */
    @Test
    public void rescheduleReloadsTheStoppedDetailWithoutACrash() throws Exception {
        // The same kind of seeded lesson, with its own id, so this test cleans up only its own
        // record.
        String day = tomorrowThisMonth();
        lesson("LPStopped", "C01", 1, day + " 09:00:00", day + " 10:00:00");
        try {
            Activity detail = openLesson("LPStopped", day);
            assertTrue(idleUntil(() -> AppDriver.text(detail).contains("1.1 Words: hello, hi"), 8000));
            click(detail.findViewById(R.id.tv_edit));
            Activity reset = AppDriver.next(detail);
            // The instrumentation calls lifecycle methods directly, so the detail can be put into
            // the stopped state Android gives a covered activity.
            android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
            // Pause, save state and stop are called in the order Android uses. Once state is
            // saved, the support FragmentManager throws on a plain commit, so the reload below
            // runs under that condition.
            system.callActivityOnPause(detail);
            system.callActivityOnSaveInstanceState(detail, new android.os.Bundle());
            system.callActivityOnStop(detail);
            android.support.v4.app.FragmentManager fragments = ((android.support.v4.app.FragmentActivity) detail).getSupportFragmentManager();
            // The fragment shown before the reschedule is kept, so a replacement can be told apart
            // by identity.
            Object shown = fragments.findFragmentByTag("notEECFragment");
            click(reset.findViewById(R.id.time_rl));
            submitPicker(false);
            click(reset.findViewById(R.id.tv_add_next));
            // The reschedule was saved.
            assertTrue(idleUntil(() -> org.robolectric.shadows.ShadowToast.showedToast("修改成功"), 8000));
            // The detail swaps in a new fragment under the same tag even though it is stopped; if
            // the reload threw, this would not happen.
            assertTrue("the reloaded lesson replaces the shown one", idleUntil(() -> fragments.findFragmentByTag("notEECFragment") != shown, 8000));
        } finally {
            drop("LPStopped");
        }
    }

    /** An earlier version of a lesson is chosen in its history and restored. */
    @Test
    public void historyRestoresAnEarlierVersion() throws Exception {
        // A lesson with one step is seeded, and an older version with two steps is put into its
        // history.
        String day = tomorrowThisMonth();
        lesson("LPRestore", "C01", 1, day + " 09:00:00", day + " 10:00:00");
        // l is the record held in the server state, so the checks below see whatever the server
        // writes into it.
        JsonObject l = AppDriver.server().state().find("lessons", "teachMaterialId", "LPRestore");
        // The old version is a deep copy, so the edits below do not change the current lesson.
        JsonObject old = l.deepCopy();
        // The copy's own history list is removed so that history does not nest inside itself.
        old.remove("history");
        // A separate material id lets the history entry be told apart from the current lesson.
        old.addProperty("materialId", "HLPRestore");
        old.addProperty("createDateStr", "2025-03-01 08:00:00");
        // A second step with task K0102 marks the old version: restoring it is the only way the
        // lesson gets two steps.
        old.getAsJsonArray("steps").add(new JsonParser().parse("{\"stepId\": \"SX\", \"stepName\": \"Sentences: How are you\", \"taskId\": \"K0102\"}"));
        // The history list here is the empty array that lesson() seeds.
        l.getAsJsonArray("history").add(old);
        try {
            Activity detail = openLesson("LPRestore", day);
            assertTrue(idleUntil(() -> AppDriver.text(detail).contains("修改历史"), 8000));
            // The right button in the title bar opens the history list.
            detail.findViewById(R.id.txtv_right).performClick();
            Activity history = AppDriver.next(detail);
            // History entries are grouped; the group heading joins the book name and the week.
            assertTrue(AppDriver.text(history), idleUntil(() -> AppDriver.text(history).contains("Book One: Hello-week1"), 8000));
            RecyclerView groups = history.findViewById(R.id.rv_list);
            // Each group holds its own inner list of versions; the first is the one added above.
            RecyclerView items = groups.getChildAt(0).findViewById(R.id.rl_item);
            items.getChildAt(0).findViewById(R.id.check_iv).performClick();
            click(history.findViewById(R.id.tv_save));
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
            // The current lesson now has the old version's two steps.
            assertTrue(idleUntil(() -> l.getAsJsonArray("steps").size() == 2, 8000));
            // The second step is the one added to the old version only.
            assertEquals("K0102", l.getAsJsonArray("steps").get(1).getAsJsonObject().get("taskId").getAsString());
        } finally {
            drop("LPRestore");
        }
    }

    /** The library tab lists the books, a book its plans by week; one is deleted, and a new plan is added for a week. */
    @Test
    public void libraryListsPlansDeletesOneAndAddsOneForAWeek() throws Exception {
        // A week-3 plan with no classes and one task is added so it can be deleted without
        // touching the library plan M01 that other tests use.
        JsonObject plan = new JsonParser().parse("{\"materialId\": \"MLGone\", \"bookId\": \"B01\", \"teacherId\": \"T001\", \"book_name\": \"Book One: Hello\","
            + " \"weekIndex\": 3, \"type\": 0, \"createDate\": \"2025-03-02 08:00:00\", \"times\": 0, \"classNames\": [], \"taskList\": [{\"taskId\": \"K0301\", \"taskName\": \"Words: red, blue\"}]}").getAsJsonObject();
        AppDriver.server().state().add("materials", plan);
        // Counted after the add, so the count includes MLGone.
        int before = AppDriver.server().state().t("materials").size();
        try {
            MyPrepareLessonActivity prepare = openPrepare();
            // Opens the library tab of the calendar screen, which lists the books.
            prepare.findViewById(R.id.library_tab_tv).performClick();
            assertTrue(idleUntil(() -> AppDriver.text(prepare).contains("Book One: Hello"), 8000));
            RecyclerView books = prepare.findViewById(R.id.teaching_library_rv);
            // The first book opens its plans grouped by week.
            books.getChildAt(0).performClick();
            Activity library = AppDriver.next(prepare);
            // Two week groups are shown: the existing plan's week and MLGone's week 3.
            assertTrue(idleUntil(() -> ((RecyclerView) library.findViewById(R.id.teaching_library_rv)).getAdapter().getItemCount() == 2, 8000));

            // The right title button is tapped before a plan can be checked. The pause lets the
            // list rebind before row views are looked up.
            library.findViewById(R.id.txtv_right).performClick();
            RecyclerView weeks = library.findViewById(R.id.teaching_library_rv);
            AppDriver.pause(100);
            ((RecyclerView) weeks.getChildAt(1).findViewById(R.id.inner_rv)).getChildAt(0).findViewById(R.id.check_iv).performClick();
            library.findViewById(R.id.delete_iv).performClick();
            // The delete reached the server: no plan with MLGone's id is left.
            assertTrue("the chosen plan is deleted", idleUntil(() -> AppDriver.server().state().find("materials", "materialId", "MLGone") == null, 8000));
            // With its only plan gone, week 3's group leaves the list.
            assertTrue(idleUntil(() -> weeks.getAdapter().getItemCount() == 1, 8000));

            // Tapped again, this time before add.
            library.findViewById(R.id.txtv_right).performClick();
            library.findViewById(R.id.add_tv).performClick();
            Activity week = AppDriver.next(library);
            // The add screen lists the book's weeks.
            assertTrue(idleUntil(() -> AppDriver.text(week).contains("week2"), 8000));
            ((RecyclerView) week.findViewById(R.id.recycler_view_week_select)).getChildAt(1).performClick();
            Activity add = AppDriver.next(week);
            assertTrue(String.valueOf(add), add instanceof com.zalsalix.civaonlineteacher.views.clazz.preparelesson.teachinglibrary.AddTeachingLibraryActivity);
            assertTrue(idleUntil(() -> add.findViewById(R.id.save_left_tv) != null, 8000));
            // The plan is saved without edits, keeping the week's tasks.
            add.findViewById(R.id.save_left_tv).performClick();
            assertTrue(idleUntil(() -> "保存成功".equals(AppDriver.lastToast()), 8000));
            // After one delete and one add, the count is back to before and the new plan sits at
            // index before - 1. For example, 5 plans drop to 4, and the new one goes in at index
            // 4.
            JsonObject added = AppDriver.server().state().t("materials").get(before - 1).getAsJsonObject();
            assertEquals("2", added.get("weekIndex").getAsString());
            // The week-2 plan holds the two tasks of week 2.
            assertEquals(2, added.getAsJsonArray("taskList").size());
            // The added plan is removed at once; its id is known only from the server.
            AppDriver.server().state().remove("materials", "materialId", arr(added.get("materialId").getAsString()));
        } finally {
            // Runs even when the delete step fails, so MLGone never stays in the library.
            AppDriver.server().state().remove("materials", "materialId", arr("MLGone"));
        }
    }

    /** The Mine tab's word search: typing lists the matches, one opens its word card. */
    @Test
    public void vocabularySearchListsMatchesAndOpensAWord() throws Exception {
        // The word search is reached from the Mine tab.
        Activity search = openFromMine(R.id.llayout_search_word);
        android.widget.EditText input = search.findViewById(R.id.search_et);
        // Typing alone starts the search; a query with no matches shows the empty page.
        input.setText("zzz");
        assertTrue("no match shows the empty page", idleUntil(() -> search.findViewById(R.id.base_page_empty_layout).getVisibility() == View.VISIBLE, 8000));
        input.setText("appl");
        // Two matches are counted for "appl".
        assertTrue(idleUntil(() -> AppDriver.text(search).contains("共搜到2条结果"), 8000));
        // The meaning line of a match is shown once its row is bound.
        assertTrue(AppDriver.text(search), idleUntil(() -> AppDriver.text(search).contains("v. 申请"), 3000));
        RecyclerView results = search.findViewById(R.id.search_result_rv);
        // The second result is the word card for "apple".
        results.getChildAt(1).performClick();
        Activity word = AppDriver.next(search);
        assertTrue(String.valueOf(word), word instanceof com.zalsalix.civaonlineteacher.views.clazz.task.VocabularyActivity);
        assertTrue(AppDriver.text(word), AppDriver.text(word).contains("apple"));
        // Words opened from search have their next button hidden.
        assertFalse("a word from search has no next word", word.findViewById(R.id.btn_next).isShown());
    }

    /** Back closes a word card; Android then destroys it, which lets its music service go without a crash. */
    @Test
    public void aWordCardClosesWithoutACrash() throws Exception {
        // Reaches the same word card as the search test above.
        Activity search = openFromMine(R.id.llayout_search_word);
        ((android.widget.EditText) search.findViewById(R.id.search_et)).setText("appl");
        assertTrue(idleUntil(() -> AppDriver.text(search).contains("共搜到2条结果"), 8000));
        ((RecyclerView) search.findViewById(R.id.search_result_rv)).getChildAt(1).performClick();
        Activity word = AppDriver.next(search);
        assertTrue(AppDriver.text(word), AppDriver.text(word).contains("apple"));
        // Back finishes the word card.
        word.onBackPressed();
        assertTrue(word.isFinishing());
        // Robolectric does not destroy a finished activity by itself, so onDestroy is called here;
        // that is where the card gives up the music service bound in setup.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(word);
        // Reaching this line means destroying the card did not throw.
        assertTrue(word.isDestroyed());
    }

    /** The matches stay listed once the list has reached its end (no empty page follows). */
    @Test
    public void vocabularySearchMatchesStayListedAtTheEnd() throws Exception {
        // Search as above, then wait past the point where the list's paging would settle.
        Activity search = openFromMine(R.id.llayout_search_word);
        ((android.widget.EditText) search.findViewById(R.id.search_et)).setText("appl");
        assertTrue(idleUntil(() -> AppDriver.text(search).contains("v. 申请"), 8000));
        // The pause lets any follow-up page load finish, so a loaded empty next page would already
        // have replaced the matches.
        AppDriver.pause(2500);
        assertTrue(AppDriver.text(search), AppDriver.text(search).contains("v. 申请"));
        // The empty page stays hidden while matches are listed.
        assertEquals(View.GONE, search.findViewById(R.id.base_page_empty_layout).getVisibility());
    }

    /** The Mine tab's knowledge look-up: the three-level tree, and a fuzzy search; a point shows its classic videos. */
    @Test
    public void knowledgePointTreeAndSearchOpenAPointWithItsExamples() throws Exception {
        // The knowledge look-up opens on the top level of the tree.
        Activity search = openFromMine(R.id.llayout_search_point);
        assertTrue(idleUntil(() -> AppDriver.text(search).contains("Nouns"), 8000));
        RecyclerView content = search.findViewById(R.id.content_rv);
        // Row 0 at each level is tapped: top level, then the second level, then the third. The
        // list is reused, so each tap replaces its rows.
        content.getChildAt(0).performClick();
        assertTrue(idleUntil(() -> AppDriver.text(search).contains("Plural nouns"), 8000));
        content.getChildAt(0).performClick();
        assertTrue(idleUntil(() -> AppDriver.text(search).contains("Adding -es"), 8000));

        android.widget.EditText input = search.findViewById(R.id.search_et);
        input.setText("adding");
        // Setting the text is followed by the keyboard's search action, which is what sends this
        // screen's search.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The fuzzy search finds two points for "adding".
        assertTrue(idleUntil(() -> AppDriver.text(search).contains("共搜索到2个结果"), 8000));
        // The first match opens its point screen.
        content.getChildAt(0).findViewById(R.id.knowledge_point_rl).performClick();
        Activity point = AppDriver.next(search);
        // The point lists its two example videos.
        assertTrue(idleUntil(() -> ((RecyclerView) point.findViewById(R.id.class_rv)).getAdapter().getItemCount() == 2, 8000));
        // Both points are shown on the point screen, which confirms the page loaded the right
        // content.
        assertTrue(AppDriver.text(point).contains("Adding -s"));
    }

    /** The Mine tab's prepared-lesson history lists the month's lessons; a lesson opens its detail. */
    @Test
    public void myLessonHistoryListsTheMonthsLessons() throws Exception {
        // A lesson for class C02 is seeded so the history shows a class other than the calendar's
        // first one.
        String day = tomorrowThisMonth();
        lesson("LPMonth", "C02", 2, day + " 15:00:00", day + " 16:00:00");
        try {
            // The lesson history entry on the Mine tab opens on this month.
            Activity history = openFromMine(R.id.rlayout_beike);
            // The seeded class appears in the month's list.
            assertTrue(idleUntil(() -> AppDriver.text(history).contains("Grade 4 Class 2"), 8000));
            assertTrue(AppDriver.text(history), AppDriver.text(history).contains("Book One: Hello"));
        } finally {
            drop("LPMonth");
        }
    }

    /** A month picked without lessons shows its no-data text and none of the month shown before. */
    @Test
    public void myLessonHistoryOfAMonthWithoutLessonsIsEmpty() throws Exception {
        // A lesson this month makes sure there is a list to disappear.
        String day = tomorrowThisMonth();
        lesson("LPEmpty", "C02", 2, day + " 15:00:00", day + " 16:00:00");
        try {
            Activity history = openFromMine(R.id.rlayout_beike);
            assertTrue(idleUntil(() -> AppDriver.text(history).contains("Book One: Hello"), 8000));
            // Opens the month picker dialog.
            history.findViewById(R.id.llayout_select_date).performClick();
            // A short pause lets the dialog be shown before it is looked up.
            AppDriver.pause(60);
            View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            // The wheel showing the current year is found through its text; its parent is the
            // NumberPicker.
            picker.findViewsWithText(found, String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)), View.FIND_VIEWS_WITH_TEXT);
            android.widget.NumberPicker year = (android.widget.NumberPicker) found.get(0).getParent();
            int old = year.getValue();
            // setValue does not call the change listener, so the private notifyChange is called
            // with the old and new values through reflection, as a user's scroll would.
            year.setValue(2001);
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(year, "notifyChange",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, old), org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, 2001));
            found.clear();
            // Finds the dialog's confirm button by its text and taps it.
            picker.findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
            // A year with no lessons shows the no-data text.
            assertTrue(AppDriver.text(history), idleUntil(() -> AppDriver.text(history).contains("暂无数据"), 8000));
            // None of the month shown before is left on screen.
            assertFalse(AppDriver.text(history), AppDriver.text(history).contains("Book One: Hello"));
        } finally {
            drop("LPEmpty");
        }
    }

    /** The homework, patrol and comment histories open from the Mine counters and list this month's own entries. */
    @Test
    public void myHomeworkPatrolAndCommentHistoriesListTheMonth() throws Exception {
        // Timestamps of now put the copies in the current month, which the histories open on.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        com.zalsalix.stubserver.State st = AppDriver.server().state();
        // Existing records are deep-copied so the copies keep the fields the screens read, with
        // new ids and texts.
        JsonObject pkg = st.find("packages", "classPackageId", "P01").deepCopy();
        pkg.addProperty("classPackageId", "PMonth");
        pkg.addProperty("title", "Practice this month");
        pkg.addProperty("createDate", now);
        st.add("packages", pkg);
        JsonObject post = st.find("xunke", "id", "X01").deepCopy();
        post.addProperty("id", "XMonth");
        post.addProperty("description", "Patrol this month");
        post.addProperty("createDate", now);
        st.add("xunke", post);
        JsonObject score = st.find("scores", "id", "SC1").deepCopy();
        score.addProperty("id", "SCMonth");
        score.addProperty("description", "Comment this month");
        score.addProperty("commentTime", now);
        st.add("scores", score);
        try {
            // The login comes after the seeding so the Mine counters see the new records.
            MainActivity main = AppDriver.login("13800000001", "pass1234");
            main.findViewById(R.id.rd_mine).performClick();
            AppDriver.pause(300);
            // The three Mine entries are matched by index with the texts each history must show.
            int[] entries = {R.id.rlayout_zuoye, R.id.rlayout_xunke, R.id.rlayout_dianping};
            String[] shown = {"Practice this month", "Patrol this month", "Comment this month"};
            for (int i = 0; i < entries.length; i++) {
                // A short pause between taps before the next entry is opened.
                AppDriver.pause(50);
                main.findViewById(entries[i]).performClick();
                // Each loop takes the activity the latest tap started from main.
                Activity opened = AppDriver.next(main);
                String want = shown[i];
                assertTrue(opened.getClass().getSimpleName() + ": " + AppDriver.text(opened), idleUntil(() -> AppDriver.text(opened).contains(want), 8000));
                // Entries outside this month, such as the copied originals, are not listed.
                assertFalse(AppDriver.text(opened).contains("2025-03-0"));
            }
        } finally {
            // Each copy is removed by its new id; the originals stay.
            st.remove("packages", "classPackageId", arr("PMonth"));
            st.remove("xunke", "id", arr("XMonth"));
            st.remove("scores", "id", arr("SCMonth"));
        }
    }

    /** A month without homework shows the no-data text and its loading spinner stops. */
    @Test
    public void myHomeworkHistoryOfAMonthWithoutHomeworkStopsLoading() throws Exception {
        // With no homework seeded this month, the history has nothing to list.
        Activity history = openFromMine(R.id.rlayout_zuoye);
        // The no-data text becomes visible.
        assertTrue(idleUntil(() -> history.findViewById(R.id.txtv_nodata).isShown(), 8000));
        // The spinner must also disappear once the empty result has arrived.
        assertTrue(idleUntil(() -> !history.findViewById(R.id.contentLoadingProgressBar).isShown(), 2000));
    }

    /** The resources tab shows the server's tabs, loads the first page, a file link says so and retitles, a tab loads its page. */
    @Test
    public void resourcePortalShowsServerTabsAndLoadsTheirPages() throws Exception {
        // The resources tab is the main screen's source tab.
        MainActivity main = AppDriver.login("13800000001", "pass1234");
        main.findViewById(R.id.rd_source).performClick();
        // The tab titles come from the server; the empty text hides once they have loaded.
        assertTrue(idleUntil(() -> AppDriver.text(main).contains("教师成长") && main.findViewById(R.id.empty_tv).getVisibility() == View.GONE, 8000));
        android.webkit.WebView web = main.findViewById(R.id.conttWebView);
        assertTrue(AppDriver.text(main).contains("教学资源"));
        // Selecting the tabs loads the first tab's page into the WebView.
        assertEquals("https://center.example/pages/resource", org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());

        // The client is called directly, since Robolectric's WebView loads no real pages.
        android.webkit.WebViewClient client = org.robolectric.Shadows.shadowOf(web).getWebViewClient();
        String file = "https://center.example/pages/resource?id=9&type=pdf";
        // A link whose query has type=pdf is a file: a toast says it is opening.
        client.shouldOverrideUrlLoading(web, file);
        assertEquals("正在打开文件,请稍等", AppDriver.lastToast());
        AppDriver.pause(50); // the page loads between the tap and its end
        // When that page finishes, the screen's title changes to the preview title.
        client.onPageFinished(web, file);
        assertTrue(AppDriver.text(main).contains("文件预览"));

        android.support.design.widget.TabLayout tabs = main.findViewById(R.id.tablayout);
        // Selecting the second tab loads its own page.
        tabs.getTabAt(1).select();
        assertEquals("https://center.example/pages/growth", org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());

        // a folder opened from the tab's page is the current page; a pull on the page loads it again
        client.onPageFinished(web, "https://center.example/pages/growth");
        // A link whose query has type=folder is a folder.
        String folder = "https://center.example/pages/growth?id=4&type=folder";
        // Returning false lets the WebView load the folder itself, so it becomes the current page.
        assertFalse(client.shouldOverrideUrlLoading(web, folder));
        AppDriver.pause(50);
        client.onPageFinished(web, folder);
        // The WebView's parent is the swipe layout, so a pull acts on the page.
        assertEquals("the page is what a pull moves", R.id.scrollChildSwipeRefreshLayout, ((View) web.getParent()).getId());
        android.support.v4.widget.SwipeRefreshLayout layout = (android.support.v4.widget.SwipeRefreshLayout) web.getParent();
        // The pull calls the layout's refresh listener.
        pull(layout);
        // The refresh reloads the folder, the current page, not the tab's first page.
        assertEquals(folder, org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
        client.onPageFinished(web, folder);
        // Finishing the reload turns the spinner off.
        assertFalse(layout.isRefreshing());
    }

    // ---- helpers ----

    /** A day after today in this month (today when it is the month's last day). */
    private static String tomorrowThisMonth() {
        // Current time in the default zone and calendar.
        java.util.Calendar c = java.util.Calendar.getInstance();
        int month = c.get(java.util.Calendar.MONTH);
        // Moving one day ahead can change the month.
        c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        // On the last day of a month, for example day 30 of a 30-day month, the step lands on day
        // 1 of the next month, so it is undone and today is used.
        if (c.get(java.util.Calendar.MONTH) != month) {
            c.add(java.util.Calendar.DAY_OF_MONTH, -1);
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** From the login, the class calendar, the day, and the lesson's row: its detail screen. */
    private static Activity openLesson(String id, String day) throws Exception {
        // Every call logs in again and opens the first class's calendar.
        MyPrepareLessonActivity prepare = openPrepare();
        // The month's first answer (today's list and the marks) is in before another day is picked.
        assertTrue(idleUntil(() -> shownPage(prepare) != null && shownPage(prepare).getWidth() > 0 && ((com.zalsalix.civaonlineteacher.widget.calendar.component.CalendarViewAdapter)
            ((android.support.v4.view.ViewPager) prepare.findViewById(R.id.calendar_view)).getAdapter()).getMarkData().size() > 0, 8000));
        // tapDay asserts that the page is laid out and finds the cell showing day.
        tapDay(shownPage(prepare), day);
        // Rows containing "week" show that the picked day's lessons have arrived.
        assertTrue(idleUntil(() -> rows(prepare).getChildCount() > 0 && AppDriver.text(prepare).contains("week"), 8000));
        // Row 0 is opened, which is the seeded lesson as long as it is the only one on that day.
        rows(prepare).getChildAt(0).findViewById(R.id.item_layout).performClick();
        Activity detail = AppDriver.next(prepare);
        // The lesson row opens LessonPreparationActivity.
        assertTrue(String.valueOf(detail), detail instanceof LessonPreparationActivity);
        return detail;
    }

    /** Logs in, opens the Mine tab and taps the entry. */
    private static Activity openFromMine(int entry) throws Exception {
        // Every Mine entry is reached from a fresh login.
        MainActivity main = AppDriver.login("13800000001", "pass1234");
        main.findViewById(R.id.rd_mine).performClick();
        // The pause lets the Mine tab's views be shown before the entry is tapped.
        AppDriver.pause(300);
        main.findViewById(entry).performClick();
        // Returns the activity that the entry started.
        return AppDriver.next(main);
    }

    /** A pull past the trigger distance: the layout shows its spinner and tells its listener. */
    private static void pull(android.support.v4.widget.SwipeRefreshLayout layout) throws Exception {
        // setRefreshing(true) only shows the spinner and does not call the listener, so the
        // private mListener is read by reflection and called directly.
        java.lang.reflect.Field f = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        // The spinner is turned on first, as a real pull does, so the test can check it is turned
        // off later.
        layout.setRefreshing(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    /** A tap after a pause (the screens ignore a second tap on one button within a second). */
    private static void click(View v) {
        // ClickUtils keeps the last click time in a static field; setting it to 0 makes each tap
        // count even when it comes within the debounce window of the previous one.
        try {
            java.lang.reflect.Field f = com.zalsalix.cclib.utils.ClickUtils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            // Wrapped in an unchecked exception so callers need no throws clause for it.
            throw new IllegalStateException(e);
        }
        v.performClick();
        // The short pause lets work posted by the tap run before the caller looks at the screen.
        AppDriver.pause(50);
    }

    /** Confirms the time picker as it opened; with lastYear, the year wheel is first turned back one year. */
    private static void submitPicker(boolean lastYear) throws Exception {
        // The picker is the latest dialog shown; its content root holds a button row first and the
        // wheels second.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        if (lastYear) {
            // The year wheel is the first child of the wheel row.
            android.widget.NumberPicker year = (android.widget.NumberPicker) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
            // The wheel's own listener is called with the year moved back one, because setValue
            // would not call it.
            java.lang.reflect.Field f = android.widget.NumberPicker.class.getDeclaredField("mOnValueChangeListener");
            f.setAccessible(true);
            ((android.widget.NumberPicker.OnValueChangeListener) f.get(year)).onValueChange(year, year.getValue(), year.getValue() - 1);
        }
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        // Lets the confirmation's effects run before the caller reads the time field.
        AppDriver.pause(50);
    }

    /** Picks book B01 and the week (row text) through the book and week screens the given view opens. */
    private static void chooseBookWeek(Activity from, View opener, String week) throws Exception {
        click(opener);
        // Robolectric does not deliver activity results on its own, so the started intent is
        // peeked before the next screen is taken. It is needed later to match the result back to
        // this request.
        android.content.Intent toBooks = org.robolectric.Shadows.shadowOf(from).peekNextStartedActivityForResult().intent;
        Activity books = AppDriver.next(from);
        assertTrue(idleUntil(() -> AppDriver.text(books).contains("Book One: Hello"), 8000));
        ((RecyclerView) books.findViewById(R.id.recyclerView_material)).getChildAt(0).findViewById(R.id.rootView).performClick();
        // Same for the week screen started from the book list.
        android.content.Intent toWeeks = org.robolectric.Shadows.shadowOf(books).peekNextStartedActivityForResult().intent;
        Activity weeks = AppDriver.next(books);
        assertTrue(idleUntil(() -> AppDriver.text(weeks).contains(week), 8000));
        RecyclerView rows = weeks.findViewById(R.id.recycler_view_week_select);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Matching on the week plus a space keeps "week1" from matching a row that starts with
            // "week10".
            if (((TextView) rows.getChildAt(i).findViewById(R.id.unit_name)).getText().toString().startsWith(week + " ")) {
                rows.getChildAt(i).performClick();
                break;
            }
        }
        org.robolectric.shadows.ShadowActivity w = org.robolectric.Shadows.shadowOf(weeks);
        // Results are passed innermost first: the week screen's result goes to the book list,
        // which then sets its own result, and that one goes back to the screen that opened the
        // books.
        org.robolectric.Shadows.shadowOf(books).receiveResult(toWeeks, w.getResultCode(), w.getResultIntent());
        org.robolectric.shadows.ShadowActivity b = org.robolectric.Shadows.shadowOf(books);
        org.robolectric.Shadows.shadowOf(from).receiveResult(toBooks, b.getResultCode(), b.getResultIntent());
        // Lets the result handlers update the screen before the caller checks it.
        AppDriver.pause(50);
    }

    /**
     * Builds the JsonArray of ids that State.remove takes.
     */
    private static JsonArray arr(String... ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) {
            a.add(id);
        }
        return a;
    }

    /** Logs in and opens the lesson calendar of the first class (Grade 3 Class 1) from its card. */
    private static MyPrepareLessonActivity openPrepare() throws Exception {
        // Logs in fresh and waits for the class list before looking for the card.
        MainActivity main = AppDriver.login("13800000001", "pass1234");
        assertTrue(idleUntil(() -> AppDriver.text(main).contains("Grade 3 Class 1"), 8000));
        RecyclerView list = main.findViewById(R.id.recyclerView);
        View card = null;
        // Scans every card, so the last one whose name matches is used.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.class_list_name_tv)).getText().toString().equals("Grade 3 Class 1")) {
                card = list.getChildAt(i);
            }
        }
        card.findViewById(R.id.class_list_prepare_btn).performClick();
        // The prepare button starts the calendar screen, which the cast confirms.
        return (MyPrepareLessonActivity) AppDriver.next(main);
    }

    /**
     * The day's lessons list under the calendar.
     */
    private static RecyclerView rows(Activity activity) {
        return activity.findViewById(R.id.timetable_rv);
    }

    /** The calendar page that shows this month. */
    private static Calendar shownPage(Activity activity) {
        // The pager keeps neighbouring months' pages as children too, so the page whose seed date
        // is this month and year is picked.
        ViewGroup pager = activity.findViewById(R.id.calendar_view);
        CalendarDate now = new CalendarDate();
        for (int i = 0; i < pager.getChildCount(); i++) {
            Calendar c = (Calendar) pager.getChildAt(i);
            if (c.getSeedDate().getMonth() == now.getMonth() && c.getSeedDate().getYear() == now.getYear()) {
                return c;
            }
        }
        // null while no page showing this month has been created yet.
        return null;
    }

    /** A finger taps the day (yyyy-MM-dd) on the calendar page. */
    private static void tapDay(Calendar page, String day) {
        // Cells are equal slices of the laid-out page; if the page were 700 pixels wide with 7
        // columns, w would be 100.
        int w = page.getWidth() / Calendar.COLUMNS;
        int h = page.getHeight() / Calendar.ROWS;
        assertTrue("the calendar is laid out", w > 0 && h > 0);
        // Every cell of the grid is checked, including cells the page shows from other months.
        for (int row = 0; row < Calendar.ROWS; row++) {
            for (int col = 0; col < Calendar.COLUMNS; col++) {
                CalendarDate d = page.dateAt(row, col);
                // The cell's date is formatted as yyyy-MM-dd with a two-digit month and day, so it
                // only matches when getMonth gives the month number used in day.
                if (String.format("%d-%02d-%02d", d.getYear(), d.getMonth(), d.getDay()).equals(day)) {
                    long t = SystemClock.uptimeMillis();
                    // Taps the centre of the cell: with w = 100, column 3 gives x = 3 * 100 + 50 =
                    // 350.
                    float x = col * w + w / 2f;
                    float y = row * h + h / 2f;
                    // A down and an up at the same point, 50 ms apart, count as a tap and not a
                    // drag.
                    page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                    page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                    // Lets the tap's effects run before the caller checks the screen.
                    AppDriver.pause(50);
                    return;
                }
            }
        }
        // Fails with the day, so a day the page does not show is reported clearly.
        throw new AssertionError("no cell for " + day);
    }

    /** A prepared lesson of the teacher T001 in the stand-in: book B01, the week's two tasks as steps. */
    private static void lesson(String id, String classId, int week, String start, String end) {
        // The record has one "Warm up" step whose task id is built from the week: week 3 gives
        // K0301. It starts with an empty history array for tests to append to.
        JsonObject l = new JsonParser().parse("{\"teacherId\": \"T001\", \"bookId\": \"B01\", \"bookName\": \"Book One: Hello\","
            + " \"steps\": [{\"stepId\": \"S" + id + "\", \"stepName\": \"Warm up\", \"taskId\": \"K0" + week + "01\", \"duration\": \"5\"}],"
            + " \"history\": []}").getAsJsonObject();
        l.addProperty("teachMaterialId", id);
        l.addProperty("classId", classId);
        // weekIndex is stored as a number; the add tests compare it as a string.
        l.addProperty("weekIndex", week);
        l.addProperty("weekName", "Week " + week);
        l.addProperty("startTime", start);
        l.addProperty("endTime", end);
        // The record goes into the server's "lessons" table; drop with the same id removes it.
        AppDriver.server().state().add("lessons", l);
    }

    /**
     * Removes every lesson whose teachMaterialId is among the ids; it is called from finally
     * blocks so seeds never outlive their test.
     */
    private static void drop(String... ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) {
            a.add(id);
        }
        AppDriver.server().state().remove("lessons", "teachMaterialId", a);
    }
}
