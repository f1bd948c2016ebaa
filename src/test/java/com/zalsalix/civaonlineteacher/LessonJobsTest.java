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

/** Lesson preparation, look-ups, histories and the resources tab (J28-J36, J50), each run from the login. */
@RunWith(RobolectricTestRunner.class)
public class LessonJobsTest {
    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    /** J32: the month's prepared days are marked, a day lists its lessons, a finished one is deleted, one in progress is not. */
    @Test
    public void calendarMarksDaysListsADayAndDeletesOnlyLessonsNotInProgress() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String other = today.substring(0, 8) + (today.endsWith("-01") ? "02" : "01");
        lesson("LP32A", "C01", 1, today + " 00:00:00", today + " 23:59:59");
        lesson("LP32B", "C01", 2, other + " 00:00:00", other + " 00:00:01");
        try {
            MyPrepareLessonActivity prepare = openPrepare();
            assertTrue("today's lesson is listed", idleUntil(() -> AppDriver.text(prepare).contains("Book One: Hello week1"), 8000));
            Calendar page = shownPage(prepare);
            assertTrue("both days are marked", page != null && idleUntil(() ->
                ((com.zalsalix.civaonlineteacher.widget.calendar.component.CalendarViewAdapter) ((android.support.v4.view.ViewPager)
                    prepare.findViewById(R.id.calendar_view)).getAdapter()).getMarkData().size() == 2, 3000));

            tapDay(page, other);
            assertTrue("the other day lists its lesson", idleUntil(() -> AppDriver.text(prepare).contains("Book One: Hello week2"), 8000));
            assertFalse(AppDriver.text(prepare).contains("week1"));
            rows(prepare).getChildAt(0).findViewById(R.id.delView).performClick();
            MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
            confirm.getActionButton(DialogAction.POSITIVE).performClick();
            assertTrue("a finished lesson is deleted", idleUntil(() -> !AppDriver.text(prepare).contains("week2"), 8000));
            assertNull(AppDriver.server().state().find("lessons", "teachMaterialId", "LP32B"));

            tapDay(page, today);
            assertTrue(idleUntil(() -> AppDriver.text(prepare).contains("Book One: Hello week1"), 8000));
            rows(prepare).getChildAt(0).findViewById(R.id.delView).performClick();
            assertEquals("进行中的备课不能删除", AppDriver.lastToast());
            assertNotNull(AppDriver.server().state().find("lessons", "teachMaterialId", "LP32A"));
        } finally {
            drop("LP32A", "LP32B");
        }
    }

    // ---- helpers ----

    /** Logs in and opens the lesson calendar of the first class (Grade 3 Class 1) from its card. */
    private static MyPrepareLessonActivity openPrepare() throws Exception {
        MainActivity main = AppDriver.login("13800000001", "pass1234");
        assertTrue(idleUntil(() -> AppDriver.text(main).contains("Grade 3 Class 1"), 8000));
        RecyclerView list = main.findViewById(R.id.recyclerView);
        View card = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.text(main) != null && ((TextView) list.getChildAt(i).findViewById(R.id.class_list_name_tv)).getText().toString().equals("Grade 3 Class 1")) {
                card = list.getChildAt(i);
            }
        }
        card.findViewById(R.id.class_list_prepare_btn).performClick();
        return (MyPrepareLessonActivity) AppDriver.next(main);
    }

    private static RecyclerView rows(Activity activity) {
        return activity.findViewById(R.id.timetable_rv);
    }

    /** The calendar page that shows this month. */
    private static Calendar shownPage(Activity activity) {
        ViewGroup pager = activity.findViewById(R.id.calendar_view);
        CalendarDate now = new CalendarDate();
        for (int i = 0; i < pager.getChildCount(); i++) {
            Calendar c = (Calendar) pager.getChildAt(i);
            if (c.getSeedDate().getMonth() == now.getMonth() && c.getSeedDate().getYear() == now.getYear()) {
                return c;
            }
        }
        return null;
    }

    /** A finger taps the day (yyyy-MM-dd) on the calendar page. */
    private static void tapDay(Calendar page, String day) {
        int w = page.getWidth() / Calendar.COLUMNS;
        int h = page.getHeight() / Calendar.ROWS;
        assertTrue("the calendar is laid out", w > 0 && h > 0);
        for (int row = 0; row < Calendar.ROWS; row++) {
            for (int col = 0; col < Calendar.COLUMNS; col++) {
                CalendarDate d = page.dateAt(row, col);
                if (String.format("%d-%02d-%02d", d.getYear(), d.getMonth(), d.getDay()).equals(day)) {
                    long t = SystemClock.uptimeMillis();
                    float x = col * w + w / 2f;
                    float y = row * h + h / 2f;
                    page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                    page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                    idleUntil(() -> false, 50);
                    return;
                }
            }
        }
        throw new AssertionError("no cell for " + day);
    }

    /** A prepared lesson of the teacher T001 in the stand-in: book B01, the week's two tasks as steps. */
    private static void lesson(String id, String classId, int week, String start, String end) {
        JsonObject l = new JsonParser().parse("{\"teacherId\": \"T001\", \"bookId\": \"B01\", \"bookName\": \"Book One: Hello\","
            + " \"steps\": [{\"stepId\": \"S" + id + "\", \"stepName\": \"Warm up\", \"taskId\": \"K0" + week + "01\", \"duration\": \"5\"}],"
            + " \"history\": []}").getAsJsonObject();
        l.addProperty("teachMaterialId", id);
        l.addProperty("classId", classId);
        l.addProperty("weekIndex", week);
        l.addProperty("weekName", "Week " + week);
        l.addProperty("startTime", start);
        l.addProperty("endTime", end);
        AppDriver.server().state().add("lessons", l);
    }

    private static void drop(String... ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) {
            a.add(id);
        }
        AppDriver.server().state().remove("lessons", "teachMaterialId", a);
    }
}
