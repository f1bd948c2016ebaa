/*
 * Runs the teacher app's class-card jobs end to end under Robolectric. Each test logs in through
 * AppDriver, taps a card action on the main screen, and drives the screens that open with clicks,
 * typed text and dialog buttons. It checks both the visible text and the rows in the stub server's
 * State. The server and its State are started only once per JVM and shared by every test, so tests
 * that change rows put them back in a finally block. The helpers find list rows by visible text,
 * open the screen a tap started, hand picker results back, and use reflection where a tap alone
 * cannot produce the event.
 */
package com.zalsalix.civaonlineteacher;

import static com.zalsalix.civaonlineteacher.AppDriver.idleUntil;
import static com.zalsalix.civaonlineteacher.AppDriver.state;
import static com.zalsalix.civaonlineteacher.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.ClassStudentAndGroupActivity;
import com.zalsalix.civaonlineteacher.views.clazz.SelectGroupStudentActivity;
import com.zalsalix.civaonlineteacher.views.clazz.comment.AddGroupActivity;
import com.zalsalix.civaonlineteacher.views.clazz.comment.ClassCommentsActivity;
import com.zalsalix.civaonlineteacher.views.clazz.comment.ClassroomReportActivity;
import com.zalsalix.civaonlineteacher.views.clazz.comment.CommentsEditActivity;
import com.zalsalix.civaonlineteacher.views.clazz.comment.CommentsSettingActivity;
import com.zalsalix.civaonlineteacher.views.clazz.comment.LeagueTableActivity;
import com.zalsalix.civaonlineteacher.views.clazz.comment.RewardIntroduceActivity;
import com.zalsalix.civaonlineteacher.views.clazz.material.ClassTeachingMaterialsActivity;
import com.zalsalix.civaonlineteacher.views.clazz.material.MaterialDetailActivity;
import com.zalsalix.civaonlineteacher.views.clazz.material.SearchClassBookAcivity;
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.MyPrepareLessonActivity;
import com.zalsalix.civaonlineteacher.views.clazz.work.JobNewManagerActivity;
import com.zalsalix.stubserver.State;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The work tab's class jobs, each run from the login as a teacher does. */
@RunWith(RobolectricTestRunner.class)
public class ClassJobsTest {
    /**
     * The card most tests act on; the tests pair it with the State rows whose classId is C01.
     */
    private static final String CLASS = "Grade 3 Class 1";

    /**
     * startServer returns early after the first test. drain then empties the application's
     * started-activity queue, so a screen left over from an earlier test is not taken as this
     * test's next screen.
     */
    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        drain();
    }

    /** The class cards, a pull to refresh, and the five card actions. */
    @Test
    public void classListRefreshesAndEachCardActionOpensItsScreen() throws Exception {
        MainActivity main = AppDriver.login("13800000001", "pass1234");
        // The list arrives from the network, so the test waits for the second class before it
        // checks the first.
        assertTrue(idleUntil(() -> text(main).contains("Grade 4 Class 2"), 8000));
        assertTrue(text(main).contains(CLASS));
        // The tips layout stays hidden when the list loads successfully.
        assertEquals(View.GONE, main.findViewById(R.id.tips_layout).getVisibility());

        // Renames the other class in State so a reload can be told apart from the first load; the
        // finally block restores the name.
        state().find("classes", "classId", "C02").addProperty("className", "Grade 4 Class 2b");
        try {
            pull(main.findViewById(R.id.scrollChildSwipeRefreshLayout));
            assertTrue("a pull reloads the list", idleUntil(() -> text(main).contains("Grade 4 Class 2b"), 8000));

            // a server slower than the app's 30 s read timeout: the tips layout shows, and a tap on it retries
            state().obj("settings").addProperty("holdClassList", true);
            // A second new name, so the test can tell whether the held answer ever reached the
            // list.
            state().find("classes", "classId", "C02").addProperty("className", "Grade 4 Class 2c");
            pull(main.findViewById(R.id.scrollChildSwipeRefreshLayout));
            View tips = main.findViewById(R.id.tips_layout);
            // idleUntil multiplies the 40000 ms by WAIT_SCALE 3, so this loop may run up to 120 s.
            // That is enough for the 30 s read timeout to pass.
            assertTrue("the list request times out", idleUntil(() -> tips.getVisibility() == View.VISIBLE, 40000));
            assertEquals("服务器连超时,请稍后再试", AppDriver.lastToast());
            assertFalse(text(main).contains("Grade 4 Class 2c"));
            // The hold is lifted before the tap, so the retry gets an answer.
            state().obj("settings").remove("holdClassList");
            tips.performClick();
            assertTrue("a tap on the tips retries", idleUntil(() -> text(main).contains("Grade 4 Class 2c"), 8000));
            assertEquals(View.GONE, tips.getVisibility());
        } finally {
            // Removed again here in case an assertion failed before the earlier removal.
            state().obj("settings").remove("holdClassList");
            state().find("classes", "classId", "C02").addProperty("className", "Grade 4 Class 2");
        }

        // Parallel arrays: the tap on buttons[i] is expected to open an instance of screens[i].
        int[] buttons = {R.id.class_list_comment_btn, R.id.class_list_work_btn, R.id.class_list_book_btn,
            R.id.class_list_student_btn, R.id.class_list_prepare_btn};
        Class<?>[] screens = {ClassCommentsActivity.class, JobNewManagerActivity.class, ClassTeachingMaterialsActivity.class,
            ClassStudentAndGroupActivity.class, MyPrepareLessonActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // fromCard drains the queue and waits for the card each time, so every action starts
            // from the main screen's state.
            Activity opened = fromCard(main, CLASS, buttons[i]);
            assertTrue("action " + (i + 1) + " opens " + screens[i].getSimpleName(), screens[i].isInstance(opened));
            // A short pause between actions lets the screen just opened finish its work on the
            // main looper.
            AppDriver.pause(300);
        }
    }

    /** The students and groups of a class with their counts; a tap on a phone number calls it. */
    @Test
    public void studentsAndGroupsShowTheirCountsAndAPhoneTapCalls() throws Exception {
        // The counts are read from State before the screen opens, so the expected tab labels can
        // be built. For example, 3 students gives "(3)" after the tab name.
        int students = state().rows("students", "classId", "C01").size();
        int groups = state().rows("groups", "classId", "C01").size();
        Activity screen = fromCard(AppDriver.login("13800000001", "pass1234"), CLASS, R.id.class_list_student_btn);
        assertTrue(idleUntil(() -> text(screen).contains("学员(" + students + ")") && text(screen).contains("小组(" + groups + ")"), 8000));
        assertTrue(text(screen).contains(students + "人"));
        assertTrue(text(screen).contains("Ben Liu"));

        // With the permission granted up front, the call goes ahead without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        drain();
        row(screen, "Ben Liu").findViewById(R.id.imageView20).performClick();
        AppDriver.pause(200);
        // The tap on the row's icon opens a confirm dialog that shows the student's number.
        assertTrue(dialogText().contains("13900000002"));
        dialogButton(R.id.txtv_rightBtn);
        AppDriver.pause(200);
        // The call intent is read from the application's started queue, not from the screen's.
        assertTrue(idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 3000));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000002", call.getDataString());
    }

    /** A new group of two students with a leader; the group list of the class shows it. */
    @Test
    public void aNewGroupWithTwoMembersAndALeaderIsListed() throws Exception {
        // Two extra students are added to State for this test; the finally block removes them
        // along with the new group.
        JsonObject ivy = student("U91", "Ivy Tan");
        JsonObject jon = student("U92", "Jon Ye");
        try {
            Activity screen = fromCard(AppDriver.login("13800000001", "pass1234"), CLASS, R.id.class_list_student_btn);
            // Taken after the screen opens so it can be compared with the count after the save,
            // which expects one more.
            int groups = state().rows("groups", "classId", "C01").size();
            assertTrue(idleUntil(() -> text(screen).contains("小组(" + groups + ")"), 8000));
            menu(screen, R.id.addGroup);
            Activity add = AppDriver.next(screen);
            assertTrue(add instanceof AddGroupActivity);
            // Gives the add screen time to finish loading before fields are set.
            AppDriver.pause(1000);

            ((EditText) add.findViewById(R.id.edit_groupName)).setText("Green Team");
            // Students can only be picked once the add screen's list has arrived.
            assertTrue("the students arrive", idleUntil(() -> !((AddGroupActivity) add).getDataArray().isEmpty(), 5000));
            add.findViewById(R.id.txtv_grouplistName).performClick();
            Activity members = AppDriver.next(add);
            assertTrue(members instanceof SelectGroupStudentActivity);
            row(members, "Ivy Tan").performClick();
            row(members, "Jon Ye").performClick();
            members.findViewById(R.id.tv_goto_publish).performClick();
            // Each screen was built on its own by AppDriver.open, so the picker's result has to be
            // handed back by hand.
            giveResult(members, add);
            // The members show joined by commas in the order they were tapped.
            assertEquals("Ivy Tan,Jon Ye", ((TextView) add.findViewById(R.id.txtv_grouplistName)).getText().toString());

            add.findViewById(R.id.txtv_leaderName).performClick();
            Activity leader = AppDriver.next(add);
            row(leader, "Jon Ye").performClick();
            AppDriver.pause(200);
            dialogButton(R.id.txtv_rightBtn);
            giveResult(leader, add);
            assertEquals("Jon Ye", ((TextView) add.findViewById(R.id.txtv_leaderName)).getText().toString());

            AppDriver.pause(3100); // the save ignores a tap within 3 s of the picker's
            add.findViewById(R.id.txtv_right).performClick();
            assertTrue("saved: " + AppDriver.lastToast(), idleUntil(() -> "添加成功".equals(AppDriver.lastToast()), 5000));
            // The saved group in State holds both member ids and U92, Jon Ye's id, as leader.
            JsonObject group = state().find("groups", "groupName", "Green Team");
            assertNotNull(group);
            assertEquals(2, group.getAsJsonArray("stuIds").size());
            assertEquals("U92", group.get("groupLeader").getAsString());
            assertTrue("the list refreshes", idleUntil(() -> text(screen).contains("小组(" + (groups + 1) + ")"), 5000));
            // The new group's row shows its leader's name.
            assertTrue(text(row(screen, "Green Team")).contains("Jon Ye"));
        } finally {
            remove("groups", "groupName", "Green Team");
            remove("students", "userId", "U91");
            remove("students", "userId", "U92");
        }
    }

    /** A textbook added from the whole list shows in the class's books, and a delete removes it. */
    @Test
    public void aTextbookIsAddedToTheClassAndDeleted() throws Exception {
        Activity books = fromCard(AppDriver.login("13800000001", "pass1234"), CLASS, R.id.class_list_book_btn);
        assertTrue(idleUntil(() -> text(books).contains("Book One: Hello"), 5000));
        assertFalse(text(books).contains("Book Three: Animals"));
        // Shows the whole book list, where a book the class lacks can be added.
        books.findViewById(R.id.btn_addBook).performClick();
        assertTrue(idleUntil(() -> text(books).contains("Book Three: Animals"), 5000));
        try {
            row(books, "Book Three: Animals").findViewById(R.id.add_book).performClick();
            assertTrue(idleUntil(() -> "添加成功".equals(AppDriver.lastToast()), 5000));
            // The add reached State: B03 is now in the class's bookIds.
            assertTrue(classBooks("C01").contains("B03"));
            assertTrue(text(row(books, "Book Three: Animals")).contains("已添加"));

            // Switches to the list the test expects to show the class's own books, including the
            // one just added.
            books.findViewById(R.id.txgv_ktbx).performClick();
            assertTrue(idleUntil(() -> text(books).contains("Book Three: Animals"), 5000));
            row(books, "Book Three: Animals").findViewById(R.id.delete).performClick();
            AppDriver.pause(200);
            dialogButton(R.id.txtv_rightBtn);
            assertTrue(idleUntil(() -> "删除成功".equals(AppDriver.lastToast()), 5000));
            assertFalse(classBooks("C01").contains("B03"));
            assertTrue(text(books).contains("Book One: Hello"));
            assertFalse(text(books).contains("Book Three: Animals"));

            // Clears screens started by earlier steps, so next() opens the detail screen.
            drain();
            row(books, "Book One: Hello").findViewById(R.id.main).performClick();
            Activity detail = AppDriver.next(books);
            assertTrue(detail instanceof MaterialDetailActivity);
            assertTrue("the book's weeks", idleUntil(() -> text(detail).contains("Unit 1 Greetings"), 5000));
        } finally {
            // JsonArray.remove with an element drops its first equal entry, which undoes the add
            // if the delete did not happen.
            classBooksArray("C01").remove(new com.google.gson.JsonPrimitive("B03"));
        }
    }

    /** On a day picked in the date picker two students get a category's points; the stand-in records them on that day and the selection clears; after 今天 the next points go to today. */
    @Test
    public void twoStudentsGetPointsForACategory() throws Exception {
        Activity comments = fromCard(AppDriver.login("13800000001", "pass1234"), CLASS, R.id.class_list_comment_btn);
        assertTrue(idleUntil(() -> text(comments).contains("Amy Wu") && text(comments).contains("Ben Liu"), 8000));
        // Scores and record counts are kept so the assertions can compare against them and the
        // finally block can restore them.
        int amy = score("U01");
        int ben = score("U02");
        int records = state().rows("scores", "classId", "C01").size();
        // The count over all classes. Records added by this test are the ones from index all
        // onward.
        int all = state().t("scores").size();
        try {
            comments.findViewById(R.id.txtv_month_day).performClick();
            AppDriver.pause(200);
            android.app.Dialog picker = ShadowDialog.getLatestDialog();
            java.util.List<NumberPicker> wheels = views(picker.getWindow().getDecorView(), NumberPicker.class);
            // The year wheel goes back one, so the picked day cannot be today.
            turn(wheels.get(0), -1);
            // The day wheel moves down one, or up from 1, so the new value stays inside the month.
            turn(wheels.get(2), wheels.get(2).getValue() > 1 ? -1 : 1);
            int y = wheels.get(0).getValue();
            // The month wheel counts from 0, hence the +1; a wheel value of 2 means month 3.
            int m = wheels.get(1).getValue() + 1;
            int d = wheels.get(2).getValue();
            // The confirm button is found by its label among the dialog's buttons.
            for (android.widget.Button b : views(picker.getWindow().getDecorView(), android.widget.Button.class)) {
                if ("确定".equals(b.getText().toString())) {
                    b.performClick();
                }
            }
            AppDriver.pause(200);
            TextView day = comments.findViewById(R.id.txtv_month_day);
            assertEquals(y + "年" + m + "月" + d + "日", day.getText().toString());

            tile(row(comments, "Amy Wu"), "Good answer").performClick();
            tile(row(comments, "Ben Liu"), "Good answer").performClick();
            comments.findViewById(R.id.rlayout_submit).performClick();
            assertTrue(idleUntil(() -> "提交成功".equals(AppDriver.lastToast()), 5000));
            // Each of the two students is expected to gain two points from the one tapped tile.
            assertEquals(amy + 2, score("U01"));
            assertEquals(ben + 2, score("U02"));
            assertEquals(records + 2, state().rows("scores", "classId", "C01").size());
            // Each new record's commentTime must start with the picked day as yyyy-MM-dd; %02d
            // pads a month of 3 to "03".
            for (int i = all; i < state().t("scores").size(); i++) {
                assertTrue("recorded on the picked day", state().t("scores").get(i).getAsJsonObject().get("commentTime").getAsString()
                    .startsWith(String.format("%d-%02d-%02d", y, m, d)));
            }
            // Once the selection clears, the submit area has no click listener.
            assertFalse("the selection clears", comments.findViewById(R.id.rlayout_submit).hasOnClickListeners());
            // The tile's mask shows again, so the tile is no longer selected.
            assertEquals(View.VISIBLE, tile(row(comments, "Amy Wu"), "Good answer").findViewById(R.id.img_mask).getVisibility());
            assertEquals("the picked day stays", y + "年" + m + "月" + d + "日", day.getText().toString());

            // 今天: the next award goes to today.
            comments.findViewById(R.id.txtv_today).performClick();
            java.util.Calendar now = java.util.Calendar.getInstance();
            // The day label for today carries month and day only, with no year.
            assertEquals((now.get(java.util.Calendar.MONTH) + 1) + "月" + now.get(java.util.Calendar.DATE) + "日", day.getText().toString());
            String today = String.format("%1$tY-%1$tm-%1$td", now);
            tile(row(comments, "Amy Wu"), "Good answer").performClick();
            comments.findViewById(R.id.rlayout_submit).performClick();
            // The third record added by this test is the one submitted for today.
            assertTrue(idleUntil(() -> state().t("scores").size() == all + 3, 5000));
            String at = state().t("scores").get(all + 2).getAsJsonObject().get("commentTime").getAsString();
            // Either the local date or the first ten characters of State.now() are accepted, since
            // the two clocks can disagree about which day it is.
            assertTrue("recorded today: " + at, at.startsWith(today) || at.startsWith(State.now().substring(0, 10)));
        } finally {
            // Restores both scores and trims every score record added after index all.
            state().find("students", "userId", "U01").addProperty("score", amy);
            state().find("students", "userId", "U02").addProperty("score", ben);
            JsonArray scores = state().t("scores");
            while (scores.size() > all) {
                scores.remove(scores.size() - 1);
            }
        }
    }

    /** A new category with +2 from the comment settings; it is then offered on the points screen. */
    @Test
    public void aNewCategoryIsCreatedAndOfferedForPoints() throws Exception {
        Activity comments = fromCard(AppDriver.login("13800000001", "pass1234"), CLASS, R.id.class_list_comment_btn);
        assertTrue(idleUntil(() -> text(comments).contains("Amy Wu"), 8000));
        comments.findViewById(R.id.txtv_right).performClick();
        // The popup item that the test expects to open the comment settings.
        popupItem(R.id.txtv_day);
        Activity settings = AppDriver.next(comments);
        assertTrue(settings instanceof CommentsSettingActivity);
        assertTrue(idleUntil(() -> text(settings).contains("Helping others"), 5000));
        settings.findViewById(R.id.txtv_right).performClick();
        Activity edit = AppDriver.next(settings);
        assertTrue(edit instanceof CommentsEditActivity);
        try {
            ((EditText) edit.findViewById(R.id.txtv_description)).setText("Good job");
            // The score starts at 1, so one tap makes it 2, as the State check below expects.
            edit.findViewById(R.id.txtv_addScore).performClick();
            edit.findViewById(R.id.txtv_right).performClick();
            assertTrue(idleUntil(() -> "创建成功".equals(AppDriver.lastToast()), 5000));
            JsonObject type = state().find("commentTypes", "description", "Good job");
            assertEquals(2, type.get("score").getAsInt());
            // The category is saved for the class it was created from.
            assertEquals("C01", type.get("applyClass").getAsString());

            // A second login opens a new points screen that loads its categories again, so the new
            // one shows up as a tile.
            Activity again = fromCard(AppDriver.login("13800000001", "pass1234"), CLASS, R.id.class_list_comment_btn);
            assertTrue(idleUntil(() -> text(again).contains("Amy Wu"), 8000));
            assertNotNull(tile(row(again, "Amy Wu"), "Good job"));
        } finally {
            remove("commentTypes", "description", "Good job");
        }
    }

    /** The classroom report of the week, of an empty today and of the week again, the class ranking tab and back, the points ranking, and the medal descriptions. */
    @Test
    public void theReportListsTheWeeksPointsAndTheRankingOrdersStudents() throws Exception {
        // A score record for Dan Xu dated two days back. It counts for the week view but not for
        // today's.
        JsonObject rec = new JsonObject();
        rec.addProperty("id", "SC-report");
        rec.addProperty("classId", "C01");
        rec.addProperty("teacherId", "T001");
        rec.addProperty("stuId", "U04");
        rec.addProperty("userName", "Dan Xu");
        rec.addProperty("score", 3);
        rec.addProperty("description", "Tidy desk");
        rec.addProperty("pictureValue", "2");
        // 2 * 86400000 ms is two days.
        rec.addProperty("commentTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() - 2 * 86400000L)));
        state().add("scores", rec);
        try {
            Activity comments = fromCard(AppDriver.login("13800000001", "pass1234"), CLASS, R.id.class_list_comment_btn);
            assertTrue(idleUntil(() -> text(comments).contains("Amy Wu"), 8000));
            comments.findViewById(R.id.txtv_right).performClick();
            PopupWindow menu = popupItem(R.id.txtv_week);
            Activity report = AppDriver.next(comments);
            assertTrue(report instanceof ClassroomReportActivity);
            // The week view shows the record and a share of 100% for it.
            assertTrue("this week: " + text(report), idleUntil(() -> text(report).contains("Tidy desk") && text(report).contains("表扬(100%)"), 5000));
            report.findViewById(R.id.txtx_edit).performClick();
            popupItem(R.id.txtv_day);
            // Today's view has no record, so the empty text shows and the week's record is gone.
            assertTrue("today has none", idleUntil(() -> text(report).contains("今天得分") && text(report).contains("暂无点评记录"), 5000));
            assertFalse(text(report).contains("Tidy desk"));
            report.findViewById(R.id.txtx_edit).performClick();
            popupItem(R.id.txtv_week);
            assertTrue("the week again: " + text(report), idleUntil(() -> text(report).contains("Tidy desk") && !text(report).contains("暂无点评记录"), 5000));

            // Opens the class ranking; Dan Xu, the only student with points in the week, comes
            // first.
            report.findViewById(R.id.txgv_bjph).performClick();
            RecyclerView classRanking = report.findViewById(R.id.recyclerView_ranking);
            assertTrue("the class ranking", idleUntil(() -> classRanking.isShown() && classRanking.getChildCount() > 0, 5000));
            assertTrue(text(classRanking.getChildAt(0)), text(classRanking.getChildAt(0)).contains("Dan Xu"));
            assertFalse(text(report).contains("Tidy desk"));
            report.findViewById(R.id.txgv_ktbx).performClick();
            // Going back hides the ranking list and shows the week's report again.
            assertTrue("back to the report", idleUntil(() -> !classRanking.isShown() && text(report).contains("Tidy desk") && text(report).contains("本周得分"), 5000));

            report.findViewById(R.id.txtv_jfph).performClick();
            Activity league = AppDriver.next(report);
            assertTrue(league instanceof LeagueTableActivity);
            assertTrue(idleUntil(() -> text(league).contains("Dan Xu"), 5000));
            RecyclerView ranked = league.findViewById(R.id.league_table_rv);
            // collect puts each text on its own line, so the first row begins with rank 1 followed
            // by the name.
            assertTrue("the week's points come first", text(ranked.getChildAt(0)).startsWith("1\nDan Xu\n"));

            // The menu opened at the start was closed by the tap on its item.
            assertFalse("the menu closed", menu.isShowing());
            comments.findViewById(R.id.txtv_right).performClick();
            popupItem(R.id.txtv_month);
            Activity reward = AppDriver.next(comments);
            assertTrue(reward instanceof RewardIntroduceActivity);
            assertTrue(idleUntil(() -> text(reward).contains("金牌") && text(reward).contains("Best work of the week"), 5000));
        } finally {
            // Removes the added record by its id.
            remove("scores", "id", "SC-report");
        }
    }

    // ---- the rules those jobs rest on ----

    /** Groups picked in edit mode are dissolved. */
    @Test
    public void groupsPickedInEditModeAreDissolved() throws Exception {
        // A group with one member, U04, which the test dissolves.
        JsonObject g = new JsonObject();
        g.addProperty("groupId", "G-old");
        g.addProperty("groupName", "Old Team");
        g.addProperty("classId", "C01");
        g.addProperty("groupLeader", "U04");
        JsonArray ids = new JsonArray();
        ids.add("U04");
        g.add("stuIds", ids);
        state().add("groups", g);
        try {
            int groups = state().rows("groups", "classId", "C01").size();
            Activity screen = fromCard(AppDriver.login("13800000001", "pass1234"), CLASS, R.id.class_list_student_btn);
            assertTrue(idleUntil(() -> text(screen).contains("小组(" + groups + ")"), 8000));
            // The group-manager item puts the group tab into edit mode, where a tap on a row picks
            // it.
            menu(screen, R.id.groupManager);
            row(screen, "Old Team").performClick();
            assertTrue(idleUntil(() -> screen.findViewById(R.id.rlayoutButton).getVisibility() == View.VISIBLE, 2000));
            ((ViewGroup) screen.findViewById(R.id.rlayoutButton)).getChildAt(0).performClick();
            AppDriver.pause(200);
            dialogButton(R.id.txtv_rightBtn);
            assertTrue(idleUntil(() -> "解散成功".equals(AppDriver.lastToast()), 5000));
            // The group is gone from State, and the list count falls by one.
            assertNull(state().find("groups", "groupId", "G-old"));
            assertTrue(idleUntil(() -> text(screen).contains("小组(" + (groups - 1) + ")"), 3000));
            assertFalse(text(screen).contains("Old Team"));
        } finally {
            remove("groups", "groupId", "G-old");
        }
    }

    /** A group needs a name, and a leader can only be picked among chosen members. */
    @Test
    public void aGroupNeedsANameAndMembersBeforeALeader() throws Exception {
        Activity screen = fromCard(AppDriver.login("13800000001", "pass1234"), CLASS, R.id.class_list_student_btn);
        assertTrue(idleUntil(() -> text(screen).contains("小组("), 8000));
        menu(screen, R.id.addGroup);
        Activity add = AppDriver.next(screen);
        AppDriver.pause(1000);
        // Saving before a name is set is refused with a toast.
        add.findViewById(R.id.txtv_right).performClick();
        assertEquals("请设置小组名称", AppDriver.lastToast());
        assertTrue("the students arrive", idleUntil(() -> !((AddGroupActivity) add).getDataArray().isEmpty(), 5000));
        // Picking a leader before any member is chosen is refused, and no picker screen starts.
        add.findViewById(R.id.txtv_leaderName).performClick();
        assertEquals("请先选择组员", AppDriver.lastToast());
        assertNull("no picker opens", shadowOf(add).getNextStartedActivity());
    }

    /** An existing group opens with its name, members and leader, and a new name is saved. */
    @Test
    public void anExistingGroupIsRenamed() throws Exception {
        Activity screen = fromCard(AppDriver.login("13800000001", "pass1234"), CLASS, R.id.class_list_student_btn);
        assertTrue(idleUntil(() -> text(screen).contains("Blue Team"), 8000));
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1);
        AppDriver.pause(200);
        row(screen, "Blue Team").performClick();
        Activity edit = AppDriver.next(screen);
        assertTrue("opened " + edit, edit instanceof AddGroupActivity);
        AppDriver.pause(1000);
        assertEquals("Blue Team", ((EditText) edit.findViewById(R.id.edit_groupName)).getText().toString());
        // The edit screen opens filled from the group, with Cara Zhou as leader.
        assertEquals("Cara Zhou", ((TextView) edit.findViewById(R.id.txtv_leaderName)).getText().toString());
        try {
            ((EditText) edit.findViewById(R.id.edit_groupName)).setText("Sky Team");
            assertTrue("the members arrive", idleUntil(() -> !((AddGroupActivity) edit).getDataArray().isEmpty(), 5000));
            edit.findViewById(R.id.txtv_right).performClick();
            assertTrue(idleUntil(() -> "修改成功".equals(AppDriver.lastToast()), 5000));
            JsonObject group = state().find("groups", "groupId", "G02");
            assertEquals("Sky Team", group.get("groupName").getAsString());
            // Renaming keeps the leader, U03, unchanged.
            assertEquals("U03", group.get("groupLeader").getAsString());
            assertTrue(idleUntil(() -> text(screen).contains("Sky Team"), 5000));
        } finally {
            // Restores the group's name in State.
            state().find("groups", "groupId", "G02").addProperty("groupName", "Blue Team");
        }
    }

    /** A book found by search is added; a book the class got meanwhile is refused as a repeat. */
    @Test
    public void aSearchedBookIsAddedAndARepeatIsRefused() throws Exception {
        Activity books = fromCard(AppDriver.login("13800000001", "pass1234"), CLASS, R.id.class_list_book_btn);
        assertTrue(idleUntil(() -> text(books).contains("Book One: Hello"), 5000));
        books.findViewById(R.id.btn_addBook).performClick();
        assertTrue(idleUntil(() -> text(books).contains("Book Two: Family"), 5000));
        try {
            books.findViewById(R.id.layout_search).performClick();
            Activity search = AppDriver.next(books);
            assertTrue(search instanceof SearchClassBookAcivity);
            EditText field = search.findViewById(R.id.edit_search);
            field.setText("animals");
            // Acts as the keyboard's search key, which starts the search.
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertTrue(idleUntil(() -> text(search).contains("Book Three: Animals"), 5000));
            assertFalse("only matching books", text(search).contains("Book Two: Family"));
            row(search, "Book Three: Animals").findViewById(R.id.add_book).performClick();
            assertTrue(idleUntil(() -> "添加成功".equals(AppDriver.lastToast()), 5000));
            assertTrue(classBooks("C01").contains("B03"));
            assertTrue("the whole list marks it added", idleUntil(() -> text(row(books, "Book Three: Animals")).contains("已添加"), 3000));

            // B02 is added to the class in State behind the app's back, so the app still offers it
            // and the add request is refused.
            classBooksArray("C01").add("B02");
            row(books, "Book Two: Family").findViewById(R.id.add_book).performClick();
            assertTrue(idleUntil(() -> "请勿重复添加教材".equals(AppDriver.lastToast()), 5000));
            // A frequency of 1 shows the refused add did not add B02 a second time.
            assertEquals(1, java.util.Collections.frequency(classBooks("C01"), "B02"));
        } finally {
            // Removes both book ids the test may have added.
            classBooksArray("C01").remove(new com.google.gson.JsonPrimitive("B03"));
            classBooksArray("C01").remove(new com.google.gson.JsonPrimitive("B02"));
        }
    }

    /** An empty search is refused with a hint, and the books found before stay listed. */
    @Test
    public void anEmptySearchIsRefusedAndKeepsTheFoundBooks() throws Exception {
        Activity books = fromCard(AppDriver.login("13800000001", "pass1234"), CLASS, R.id.class_list_book_btn);
        assertTrue(idleUntil(() -> text(books).contains("Book One: Hello"), 5000));
        books.findViewById(R.id.btn_addBook).performClick();
        assertTrue(idleUntil(() -> text(books).contains("Book Two: Family"), 5000));
        books.findViewById(R.id.layout_search).performClick();
        Activity search = AppDriver.next(books);
        EditText field = search.findViewById(R.id.edit_search);
        field.setText("animals");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(idleUntil(() -> text(search).contains("Book Three: Animals"), 5000));
        // A single space counts as an empty search.
        field.setText(" ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入您要搜索的教材名称", AppDriver.lastToast());
        // Nothing new appears in 2000 ms times WAIT_SCALE 3, so no search was sent.
        assertFalse("no search is sent", idleUntil(() -> text(search).contains("Book Two: Family"), 2000));
        assertTrue(text(search).contains("Book Three: Animals"));
    }

    /** Points of a category stay within +5 and -5, and a category needs a name. */
    @Test
    public void categoryPointsStopAtTheLimits() throws Exception {
        // The score starts at 1: four taps raise it to 5 and a fifth is refused.
        Activity edit = categoryEditor();
        TextView score = edit.findViewById(R.id.txtv_score);
        for (int i = 0; i < 4; i++) {
            edit.findViewById(R.id.txtv_addScore).performClick();
        }
        assertEquals("5", score.getText().toString());
        edit.findViewById(R.id.txtv_addScore).performClick();
        assertEquals("已达到上限值,无法增加", AppDriver.lastToast());
        assertEquals("5", score.getText().toString());

        // The second radio button switches to deductions and sets the score to -1.
        edit.findViewById(R.id.radio_2).performClick();
        assertEquals("-1", score.getText().toString());
        // The minus tap at -1 leaves it unchanged.
        edit.findViewById(R.id.txtv_lessScore).performClick();
        assertEquals("-1", score.getText().toString());
        // In deduction mode the add tap moves the score further down: four taps take -1 to -5, and
        // a fifth is refused.
        for (int i = 0; i < 4; i++) {
            edit.findViewById(R.id.txtv_addScore).performClick();
        }
        assertEquals("-5", score.getText().toString());
        edit.findViewById(R.id.txtv_addScore).performClick();
        assertEquals("已达到下限值,无法减少", AppDriver.lastToast());

        // Saving without a name is refused, and State keeps its count of categories.
        int types = state().t("commentTypes").size();
        edit.findViewById(R.id.txtv_right).performClick();
        assertEquals("请输入点评名称", AppDriver.lastToast());
        AppDriver.pause(300);
        assertEquals(types, state().t("commentTypes").size());
    }

    /** An existing category opens with its values and is saved changed; dropped on the delete area it is deleted. */
    @Test
    public void aCategoryDroppedOnTheDeleteAreaIsDeleted() throws Exception {
        JsonObject t = new JsonObject();
        t.addProperty("integralCategoryId", "IC-drop");
        t.addProperty("description", "Drop me");
        t.addProperty("pictureValue", "4");
        t.addProperty("score", 1);
        t.addProperty("applyClass", "C01");
        // t is the same object that State holds, so a save on the server shows up in t itself.
        state().add("commentTypes", t);
        try {
            Activity settings = categorySettings();
            assertTrue(idleUntil(() -> text(settings).contains("Drop me"), 5000));
            View tile = row(settings, "Drop me").findViewById(R.id.rlayout_item);
            tile.performClick();
            Activity edit = AppDriver.next(settings);
            assertTrue(edit instanceof CommentsEditActivity);
            assertEquals("1", ((TextView) edit.findViewById(R.id.txtv_score)).getText().toString());
            edit.findViewById(R.id.txtv_addScore).performClick();
            edit.findViewById(R.id.txtv_right).performClick();
            assertTrue(idleUntil(() -> "修改成功".equals(AppDriver.lastToast()), 5000));
            assertEquals(2, t.get("score").getAsInt());
            assertEquals("the picture it had stays chosen", "4", t.get("pictureValue").getAsString());
            // The long click starts the drag and shows the delete area.
            assertTrue(tile.performLongClick());
            View bin = settings.findViewById(R.id.rlayout_delete);
            assertEquals(View.VISIBLE, bin.getVisibility());
            // The drag events are dispatched to the delete area directly, as the system would
            // deliver them to the view under the finger.
            bin.dispatchDragEvent(drag(android.view.DragEvent.ACTION_DRAG_STARTED, tile));
            assertEquals("长按拖动到此处删除", ((TextView) settings.findViewById(R.id.txtv_desc)).getText().toString());
            bin.dispatchDragEvent(drag(android.view.DragEvent.ACTION_DROP, tile));
            // The drop deletes the category in State, and the grid then loses its tile.
            assertTrue(idleUntil(() -> state().find("commentTypes", "integralCategoryId", "IC-drop") == null, 5000));
            assertTrue(idleUntil(() -> !text(settings).contains("Drop me"), 3000));
            assertTrue(text(settings).contains("Helping others"));
        } finally {
            remove("commentTypes", "integralCategoryId", "IC-drop");
        }
    }

    /** Back on the comment settings, the grid of many categories is scrolled while they load again. */
    @Test
    public void theCategoryGridScrollsWhileItReloads() throws Exception {
        // Eighteen categories are added for C01. The test expects 21 items, so three others
        // already apply to the class.
        JsonArray ids = new JsonArray();
        for (int i = 0; i < 18; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("integralCategoryId", "IC-many" + i);
            t.addProperty("description", "Category " + i);
            t.addProperty("pictureValue", "2");
            t.addProperty("score", 1);
            t.addProperty("applyClass", "C01");
            state().add("commentTypes", t);
            ids.add("IC-many" + i);
        }
        try {
            Activity settings = categorySettings();
            RecyclerView grid = settings.findViewById(R.id.recyclerView_comments);
            assertTrue(idleUntil(() -> grid.getChildCount() > 0 && grid.canScrollVertically(1), 5000));
            // A pause and resume on the settings screen starts the grid loading again.
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(settings);
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(settings);
            // The grid is scrolled while it reloads; the test then expects all 21 items to be
            // back.
            grid.scrollBy(0, 2000);
            assertTrue(idleUntil(() -> grid.getAdapter().getItemCount() == 21 && grid.getChildCount() > 0, 5000));
        } finally {
            // Removes all eighteen categories by their ids in one call.
            state().remove("commentTypes", "integralCategoryId", ids);
        }
    }

    /** A category with the first picture keeps it when saved unchanged. */
    @Test
    public void aCategorySavedUnchangedKeepsTheFirstPicture() throws Exception {
        JsonObject t = state().find("commentTypes", "integralCategoryId", "IC1");
        // A deep copy of the row, whose entries are written back into t in the finally block.
        JsonObject was = t.deepCopy();
        try {
            Activity settings = categorySettings();
            assertTrue(idleUntil(() -> text(settings).contains("Good answer"), 5000));
            row(settings, "Good answer").findViewById(R.id.rlayout_item).performClick();
            Activity edit = AppDriver.next(settings);
            assertTrue(edit instanceof CommentsEditActivity);
            edit.findViewById(R.id.txtv_right).performClick();
            assertTrue(idleUntil(() -> "修改成功".equals(AppDriver.lastToast()), 5000));
            // Saved unchanged, the category keeps pictureValue "1".
            assertEquals("1", t.get("pictureValue").getAsString());
        } finally {
            was.entrySet().forEach(e -> t.add(e.getKey(), e.getValue()));
        }
    }

    /** The medal descriptions are edited and saved. */
    @Test
    public void medalDescriptionsAreEditedAndSaved() throws Exception {
        // The gold medal row in State; its description is restored in the finally block.
        JsonObject gold = state().find("medals", "id", "MD1");
        String before = gold.get("medalDescription").getAsString();
        try {
            Activity comments = fromCard(AppDriver.login("13800000001", "pass1234"), CLASS, R.id.class_list_comment_btn);
            assertTrue(idleUntil(() -> text(comments).contains("Amy Wu"), 8000));
            comments.findViewById(R.id.txtv_right).performClick();
            popupItem(R.id.txtv_month);
            Activity reward = AppDriver.next(comments);
            assertTrue(idleUntil(() -> text(reward).contains(before), 5000));
            // The first tap on the right-hand button makes the descriptions editable, and the
            // second one saves them.
            reward.findViewById(R.id.txtv_right).performClick();
            AppDriver.pause(200);
            ((EditText) row(reward, "金牌").findViewById(R.id.reason_et)).setText("Top of the class");
            reward.findViewById(R.id.txtv_right).performClick();
            assertTrue(idleUntil(() -> "保存成功".equals(AppDriver.lastToast()), 5000));
            assertEquals("Top of the class", gold.get("medalDescription").getAsString());
        } finally {
            gold.addProperty("medalDescription", before);
        }
    }

    // ---- helpers: the screens as a teacher sees them ----

    /** Taps an action of the class card with the given name and opens the screen it starts. */
    private static Activity fromCard(MainActivity main, String className, int action) throws Exception {
        // Waits for the card, clears the started queue, taps the action, and opens the screen it
        // started.
        assertTrue(idleUntil(() -> text(main).contains(className), 8000));
        drain();
        row(main, className).findViewById(action).performClick();
        return AppDriver.next(main);
    }

    /** The row of a list on the screen (a list's direct child) that shows the given text. */
    private static View row(Activity activity, String shown) {
        View found = row(activity.getWindow().getDecorView(), shown);
        assertNotNull("a row shows " + shown, found);
        return found;
    }

    /**
     * Searches depth first and skips views that are not shown. The first match in layout order
     * wins.
     */
    private static View row(View view, String shown) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            int items = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            // The pass with at = -1 checks the children already laid out without scrolling. Each
            // later pass scrolls to one position so rows off screen get laid out.
            for (int at = -1; at < items; at++) {
                if (at >= 0) {
                    list.scrollToPosition(at);
                    AppDriver.pause(20);
                }
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (text(list.getChildAt(i)).contains(shown)) {
                        View inner = row(list.getChildAt(i), shown);
                        // If the matching child holds a nested list with its own matching row,
                        // that inner row is returned instead.
                        return inner != null && inner != list.getChildAt(i) ? inner : list.getChildAt(i);
                    }
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), shown);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The category tile with the given name in a student's or group's row. */
    private static View tile(View row, String category) {
        RecyclerView tiles = row.findViewById(R.id.recyclerView);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (text(tiles.getChildAt(i)).contains(category)) {
                // Returns the tile's clickable layout, not its outer view.
                return tiles.getChildAt(i).findViewById(R.id.dianpType_layout);
            }
        }
        // Only the tiles laid out in the row are searched.
        throw new AssertionError("no tile " + category + " in " + text(row));
    }

    /** The comment settings, reached from the points screen's menu. */
    private static Activity categorySettings() throws Exception {
        Activity comments = fromCard(AppDriver.login("13800000001", "pass1234"), CLASS, R.id.class_list_comment_btn);
        assertTrue(idleUntil(() -> text(comments).contains("Amy Wu"), 8000));
        comments.findViewById(R.id.txtv_right).performClick();
        popupItem(R.id.txtv_day);
        return AppDriver.next(comments);
    }

    /**
     * Opens the category editor from the comment settings; the pause lets the settings load first.
     */
    private static Activity categoryEditor() throws Exception {
        Activity settings = categorySettings();
        AppDriver.pause(500);
        settings.findViewById(R.id.txtv_right).performClick();
        return AppDriver.next(settings);
    }

    /** A step of dragging a view, as the system hands it to the view under the finger. */
    private static android.view.DragEvent drag(int step, View dragged) throws Exception {
        // Of the declared obtain methods, the one with the most parameters is taken.
        java.lang.reflect.Method obtain = null;
        for (java.lang.reflect.Method m : android.view.DragEvent.class.getDeclaredMethods()) {
            if (m.getName().equals("obtain") && (obtain == null || m.getParameterCount() > obtain.getParameterCount())) {
                obtain = m;
            }
        }
        obtain.setAccessible(true);
        Class<?>[] types = obtain.getParameterTypes();
        Object[] args = new Object[types.length];
        boolean action = true;
        // The first int gets the action, and any later int gets 0. Floats get 0 and booleans
        // false. An Object parameter gets the dragged view, and parameters of other types stay
        // null.
        for (int i = 0; i < types.length; i++) {
            if (types[i] == int.class) {
                args[i] = action ? step : 0;
                action = false;
            } else if (types[i] == float.class) {
                args[i] = 0f;
            } else if (types[i] == boolean.class) {
                args[i] = false;
            } else if (types[i] == Object.class) {
                args[i] = dragged;
            }
        }
        // obtain is static, so it is invoked with a null receiver.
        return (android.view.DragEvent) obtain.invoke(null, args);
    }

    /** Opens the group tab's "more" menu and taps an item of it. */
    private static void menu(Activity screen, int item) {
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1);
        AppDriver.pause(200);
        screen.findViewById(R.id.imgMore).performClick();
        popupItem(item);
    }

    /**
     * The pause lets the popup show before the latest one is read.
     */
    private static PopupWindow popupItem(int item) {
        AppDriver.pause(100);
        return popupItem(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(), item);
    }

    private static PopupWindow popupItem(PopupWindow popup, int item) {
        assertTrue(popup.isShowing());
        // Clears earlier started screens so that next() returns the one this item starts.
        drain();
        popup.getContentView().findViewById(item).performClick();
        AppDriver.pause(100);
        return popup;
    }

    private static String dialogText() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return text(dialog.getWindow().getDecorView());
    }

    private static void dialogButton(int id) {
        // The pause lets the dialog's action run on the main looper.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        AppDriver.pause(100);
    }

    /** Forgets screens started before (by earlier steps or tests), so the next one opened is the one a tap starts. */
    private static void drain() {
        // Each call takes one intent off the queue, so the loop stops once the queue is empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** Hands the result a picker finished with back to the screen that asked for it, passed between them as the system does. */
    private static void giveResult(Activity picker, Activity asker) {
        // The picker must already have finished with a result.
        assertTrue(picker.isFinishing());
        // Writing the Intent to a Parcel and reading it back gives the asker its own copy, as a
        // real handoff would.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        shadowOf(picker).getResultIntent().writeToParcel(parcel, 0);
        // The parcel is rewound to its start before it is read.
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The result is delivered for the picker's own intent, together with its result code.
        shadowOf(asker).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), delivered);
        AppDriver.pause(100);
    }

    /** The views of a type inside a view, in layout order. */
    private static <T extends View> java.util.List<T> views(View root, Class<T> type) {
        // The root comes before its children, and the children follow in child order.
        java.util.List<T> found = new java.util.ArrayList<T>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Turns a wheel by the given steps, as a flick does when it settles (the picker tells its listener). */
    private static void turn(NumberPicker wheel, int by) throws Exception {
        // setValueInternal is called with notify set to true, so the listener hears the change as
        // it would after a flick.
        java.lang.reflect.Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(wheel, wheel.getValue() + by, true);
    }

    /** A pull that goes past the trigger distance: the layout shows its spinner and tells its listener. */
    private static void pull(android.support.v4.widget.SwipeRefreshLayout layout) throws Exception {
        // The listener is private, so it is read by reflection.
        java.lang.reflect.Field f = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        // setRefreshing only shows the spinner and does not call the listener, so onRefresh is
        // called here by hand.
        layout.setRefreshing(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    // ---- the stand-in's rows these tests make and read ----

    private static JsonObject student(String id, String name) {
        // A State student row in class C01 with score 0. For id U91 the mobile is "1390000" + "91"
        // + "00", giving "13900009100".
        JsonObject s = new JsonObject();
        s.addProperty("userId", id);
        s.addProperty("userName", name);
        s.addProperty("nameInitial", name.substring(0, 1));
        s.addProperty("userMobile", "1390000" + id.substring(1) + "00");
        s.addProperty("headImg", "");
        s.addProperty("headKey", "");
        s.addProperty("classId", "C01");
        s.addProperty("score", 0);
        // Returns the object that State's add hands back.
        return state().add("students", s);
    }

    /**
     * Wraps one value in an array, because State's remove takes a list of key values.
     */
    private static void remove(String table, String key, String value) {
        JsonArray ids = new JsonArray();
        ids.add(value);
        state().remove(table, key, ids);
    }

    private static int score(String stuId) {
        return state().find("students", "userId", stuId).get("score").getAsInt();
    }

    /**
     * The class row's own bookIds array in State, so a change to it changes what the server holds.
     */
    private static JsonArray classBooksArray(String classId) {
        return state().find("classes", "classId", classId).getAsJsonArray("bookIds");
    }

    /**
     * Copies the ids out as strings so that contains and frequency can compare them.
     */
    private static java.util.List<String> classBooks(String classId) {
        java.util.List<String> ids = new java.util.ArrayList<String>();
        for (JsonElement e : classBooksArray(classId)) {
            ids.add(e.getAsString());
        }
        return ids;
    }
}
