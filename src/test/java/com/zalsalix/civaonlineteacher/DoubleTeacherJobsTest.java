/*
 * Drives the app's double-teacher screens end to end under Robolectric. Each test seeds rows into
 * the shared server state from AppDriver, logs in and switches to the double-teacher tab. It then
 * walks the screens by clicking views or by executing view-model commands, and checks toasts,
 * on-screen text and the rows the screens wrote back to state. Helpers build package rows (pkg),
 * search view trees depth-first (clickable, findList, find), open a package from whichever task
 * list holds it (openPackage), and drive publishing (publish, allStudents, deliver); vm reaches a
 * screen's view model. Many tests remove the rows they add because state() outlives a single
 * screen. Tests that change process-wide settings (the default time zone, RxJava's computation
 * scheduler, the video-hours setting) put them back in finally blocks.
 */
package com.zalsalix.civaonlineteacher;

import static com.zalsalix.civaonlineteacher.AppDriver.await;
import static com.zalsalix.civaonlineteacher.AppDriver.idleUntil;
import static com.zalsalix.civaonlineteacher.AppDriver.state;
import static com.zalsalix.civaonlineteacher.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.PrepareLessonMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The double-teacher jobs, each run from the login through MainActivity's double-teacher tab. */
@RunWith(RobolectricTestRunner.class)
public class DoubleTeacherJobsTest {
    /**
     * Runs before each test so every test has a server to log in against.
     */
    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    /** Logs in and shows the double-teacher tab (tab 3). */
    private static MainActivity doubleTab(String phone, String password) {
        // Logging in yields the MainActivity; rd_mid is the radio button whose click switches to
        // the tab holding the double-teacher entries.
        MainActivity main = AppDriver.login(phone, password);
        main.findViewById(R.id.rd_mid).performClick();
        // Both checks are needed: findViewById returns null until the tab's views exist, and the
        // view may exist before it is shown. idleUntil keeps polling for up to 5000 ms.
        assertTrue("the double-teacher tab shows", idleUntil(() -> main.findViewById(R.id.tvPrepareClass) != null
            && main.findViewById(R.id.tvPrepareClass).isShown(), 5000));
        return main;
    }

    /** Taps one of the tab's entries and opens the screen it starts once the authority check passed. */
    private static Activity enter(MainActivity main, int id) {
        // The click either starts the entry's screen or is stopped by the authority check.
        main.findViewById(id).performClick();
        Activity next = await(main, 5000);
        // A refused entry starts nothing, so the last toast goes into the failure message to show
        // the reason.
        assertNotNull("the entry opens its screen: " + AppDriver.lastToast(), next);
        return next;
    }

    private static String inHours(int hours) {
        // Formats now plus the given hours in the default zone as fixed-width yyyy-MM-dd HH:mm:ss,
        // so these strings sort in time order. Negative hours give past times, e.g. inHours(-24)
        // is this moment yesterday. The long literal keeps the product out of int range: 720 hours
        // is 2,592,000,000 ms, more than an int holds.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + hours * 3600_000L));
    }

    private static String str(JsonObject o, String key) {
        // Gives an empty string when the object is null, lacks the key or holds JSON null, so a
        // missing row or field fails an equality assertion instead of throwing.
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    @Test
    public void theHomeTabOpensItsEntriesOnlyWithAuthority() throws Exception {
        // Two of the package's three students have finished, and it ended a day ago, so the tab
        // lists it with a 2/3 completion count.
        pkg("PDone", 0, inHours(-72), inHours(-24), "U05", "U06");
        MainActivity main = doubleTab("13800000001", "pass1234");
        assertTrue("the finished package awaiting review is listed: " + text(main),
            idleUntil(() -> text(main).contains("已完成2/3"), 5000));
        // The package is removed right after the listing check so it does not show up on the
        // screens entered next or in later tests.
        state().remove("packages", "classPackageId", jsonArray("PDone"));
        // The three entries are entered in turn from the same MainActivity. For the last two, only
        // the simple class name is checked, since those screen classes are not imported here.
        assertTrue(enter(main, R.id.tvPrepareClass) instanceof PrepareLessonMainActivity);
        assertEquals("TaskMainActivity", enter(main, R.id.tvTask).getClass().getSimpleName());
        assertEquals("NewMessageActivity", enter(main, R.id.tvMsg).getClass().getSimpleName());

        // A second account whose tap is refused by the authority check, so a verificationFail
        // dialog appears instead of a new screen.
        MainActivity other = doubleTab("13800000002", "teach5678");
        other.findViewById(R.id.tvPrepareClass).performClick();
        assertTrue("no authority: the tips dialog says so", idleUntil(() -> {
            // Until the fragment is a DialogFragment with a live dialog, its window text cannot be
            // read. The condition stays false meanwhile and idleUntil keeps polling.
            Fragment f = other.getSupportFragmentManager().findFragmentByTag("verificationFail");
            return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                && text(((DialogFragment) f).getDialog().getWindow().getDecorView()).contains("您还没有购买双师业务");
        }, 5000));
        // The refused tap started no activity.
        assertEquals(null, AppDriver.next(other));
    }

    @Test
    public void thePrepCalendarListsTheDaysLessonsAndDeletesOne() throws Exception {
        // A preparing row for today at 23:59, the last minute of the day, so it stays inside
        // today's calendar whatever time the test runs.
        JsonObject mine = new JsonObject();
        mine.addProperty("preparingId", "DT-today");
        mine.addProperty("classId", "C02");
        mine.addProperty("teacherId", "T001");
        mine.addProperty("bookId", "B02");
        mine.addProperty("bookName", "Book Two: Family");
        mine.addProperty("weekId", "2");
        mine.addProperty("weekNum", 2);
        mine.addProperty("weekName", "Week 2");
        mine.addProperty("preparingStartTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 23:59:00");
        // Added before the tab is opened so the calendar's first load already contains it.
        state().add("dtPreparing", mine);
        MainActivity main = doubleTab("13800000001", "pass1234");
        Activity prep = enter(main, R.id.tvPrepareClass);
        RecyclerView list = prep.findViewById(R.id.timetable_rv);
        // The calendar shows the row's week 2 as week2 in its teaching-week label.
        assertTrue("today's lesson is listed", idleUntil(() -> text(prep).contains("教学周：week2"), 5000));
        assertTrue(text(prep).contains("23:59"));
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.PrepareLessonMainViewControl pvc = vm(prep);
        // Runs the first item's delete command on the view control instead of tapping the row. The
        // command opens a confirmation dialog.
        pvc.getPrepareLessonList().getValue().get(0).getItemDeleteClick().execute();
        // ShadowDialog.getLatestDialog returns the most recently shown dialog, which here is the
        // delete confirmation. Its POSITIVE button confirms the delete.
        com.afollestad.materialdialogs.MaterialDialog sure = (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        sure.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        assertTrue("deleted: the day is empty", idleUntil(() -> text(prep).contains("暂无数据"), 5000));
        // The row is also gone from the server state, not only from the screen.
        assertEquals(null, state().find("dtPreparing", "preparingId", "DT-today"));
    }

    /** A double-teacher package of class C02 (students U05, U06, U07), booked and ending at the times given. */
    private static JsonObject pkg(String id, int type, String booking, String end, String... finished) {
        // Every package belongs to class C02 and teacher T001 with one task, K1101. Callers vary
        // only the id, the type (0 online, 1 written, as the tests below open them), the two times
        // and who finished.
        JsonObject p = new JsonObject();
        p.addProperty("classPackageId", id);
        p.addProperty("classId", "C02");
        p.addProperty("teacherId", "T001");
        p.addProperty("teacherName", "Lin Ann");
        p.addProperty("packageType", type);
        p.addProperty("title", "Task " + id);
        p.addProperty("reviewBookId", "B02");
        p.addProperty("reviewBookName", "Book Two: Family");
        p.addProperty("writtenWork", "Draw your family.");
        p.addProperty("createDate", inHours(-48));
        // The booking and end times decide which list the package lands in. Booking in the future
        // makes it waiting, booking past and end ahead makes it present, and end past makes it
        // over.
        p.addProperty("bookingTime", booking);
        p.addProperty("endTime", end);
        p.add("stuIds", jsonArray("U05", "U06", "U07"));
        p.add("taskIds", jsonArray("K1101"));
        // The varargs become the finished array, and the stuIds not listed count as unfinished.
        // With no arguments, jsonArray yields an empty array and nobody has finished.
        p.add("finished", jsonArray(finished));
        p.addProperty("dt", true);
        // Returns what state().add returns, so callers keep a handle on the stored package.
        return state().add("packages", p);
    }

    /** Taps row i of a list (the row itself, or the first view in it that listens for taps). */
    private static void tapRow(RecyclerView list, int i) {
        // Waits for at least i + 1 child views. The result is not asserted because the null check
        // on the row below already fails when the row never appears.
        idleUntil(() -> list.getChildCount() > i, 5000);
        // The layout manager maps adapter position i to its view and gives null when that position
        // is not laid out.
        View row = list.getLayoutManager().findViewByPosition(i);
        assertNotNull("row " + i + " shows", row);
        // Rows often carry the click listener on an inner view rather than on the row itself, so
        // the first listening view is searched for.
        View target = clickable(row);
        assertNotNull("row " + i + " listens for taps", target);
        target.performClick();
    }

    /**
     * Depth-first search: v itself if it has a click listener, otherwise the first listening
     * descendant in child order, or null when none listens.
     */
    private static View clickable(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theTaskListPagesEachStateAndDeletesAPackage() throws Exception {
        // PWait is booked a day ahead, so it is waiting. POver ended a day ago with one of three
        // finished, so it is over. P05 is expected among the rows already in state, in the present
        // list.
        pkg("PWait", 0, inHours(24), inHours(48));
        pkg("POver", 0, inHours(-48), inHours(-24), "U05");
        MainActivity main = doubleTab("13800000001", "pass1234");
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.TaskMainActivity tasks =
            (com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.TaskMainActivity) enter(main, R.id.tvTask);
        // The task screen's viewModel field is read directly, so the lists are checked as data
        // rather than as views.
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskMainVC vc = tasks.viewModel;
        // Each of the three lists fills independently, so the wait lasts until every one holds its
        // expected package.
        assertTrue("each tab lists its packages", idleUntil(() -> ids(vc.getWaitTaskList()).contains("PWait")
            && ids(vc.getOverTaskList()).contains("POver") && ids(vc.getPresentTaskList()).contains("P05"), 5000));
        assertEquals("Grade 4 Class 2", vc.getClassName().get());
        // No package shows up in another state's list as well.
        assertTrue(!ids(vc.getWaitTaskList()).contains("POver") && !ids(vc.getOverTaskList()).contains("P05"));
        // Only POver's item runs its delete command. Any other item in the over list is left
        // alone.
        for (com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.PackageTaskItemIVC item : vc.getOverTaskList()) {
            if (item.getBean().getPackageId().equals("POver")) {
                item.getDeleteClick().execute();
            }
        }
        assertTrue(idleUntil(() -> "删除成功".equals(AppDriver.lastToast()), 5000));
        assertTrue(idleUntil(() -> !ids(vc.getOverTaskList()).contains("POver"), 5000));
        // The server row is gone as well, not just the list item.
        assertEquals(null, state().find("packages", "classPackageId", "POver"));
        // PWait is removed by hand since nothing in the test deletes it.
        state().remove("packages", "classPackageId", jsonArray("PWait"));
    }

    /**
     * Package ids of the items in list order, used for membership checks in the waits above and
     * below.
     */
    private static java.util.List<String> ids(java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.PackageTaskItemIVC> items) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.PackageTaskItemIVC item : items) {
            out.add(item.getBean().getPackageId());
        }
        return out;
    }

    @Test
    public void messagesCountAndOpenTheSubmittedPackage() throws Exception {
        // No rows are seeded here; the test relies on the state already holding a handed-in
        // package (P05) to count.
        MainActivity main = doubleTab("13800000001", "pass1234");
        Activity msgs = enter(main, R.id.tvMsg);
        TextView homework = msgs.findViewById(R.id.tvHomeworkNum);
        // A count has arrived once the text is neither empty nor 0.
        assertTrue("the submissions are counted", idleUntil(() -> !homework.getText().toString().isEmpty()
            && !"0".equals(homework.getText().toString()), 5000));
        // homeworkLayout opens the list of submitted work.
        msgs.findViewById(R.id.homeworkLayout).performClick();
        Activity submitted = await(msgs, 5000);
        assertEquals("SubmitTaskActivity", submitted.getClass().getSimpleName());
        // The failure message carries the screen text and the last toast to show what loaded
        // instead.
        assertTrue("Gina He handed in P05: " + text(submitted) + AppDriver.lastToast(), idleUntil(() -> text(submitted).contains("Gina He的教材任务"), 5000));
        // The submitted screen's list is looked up by being the first shown RecyclerView in its
        // window rather than by id.
        RecyclerView list = findList(submitted.getWindow().getDecorView());
        tapRow(list, 0);
        Activity detail = await(submitted, 5000);
        assertEquals("P05 is in class: its detail opens", "PresentTaskDetailActivity", detail.getClass().getSimpleName());
        // The detail shows the package's far-future end time in its own dotted date format, which
        // also keeps P05 in the present list.
        assertTrue("its deadline in the detail's form: " + text(detail), idleUntil(() -> text(detail).contains("2099.06.30 20:00"), 5000));
    }

    /**
     * Depth-first, like clickable. A RecyclerView counts only when shown, but a hidden one is
     * still a ViewGroup, so its children are searched.
     */
    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView && v.isShown()) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theResourceLibraryOpensAWeeksCourse() throws Exception {
        MainActivity main = doubleTab("13800000001", "pass1234");
        // rvOtherClass holds the tab's extra entries. Row 0 opens the double-teacher resource
        // library, and row 1, used further down, opens the famous-teacher files.
        RecyclerView others = main.findViewById(R.id.rvOtherClass);
        tapRow(others, 0);
        Activity library = await(main, 5000);
        assertEquals("DoubleTeacherResourceActivity", library.getClass().getSimpleName());
        assertTrue("the double-teacher weeks are listed", idleUntil(() -> text(library).contains("Book Two: Family"), 5000));
        RecyclerView weeks = library.findViewById(R.id.rv_list);
        // Position 3 of the library's list is expected to be Book Two's week 1, which the course
        // screen confirms.
        tapRow(weeks, 3);
        Activity course = await(library, 5000);
        assertEquals("CourseDetailActivity", course.getClass().getSimpleName());
        assertTrue("the week's course shows", idleUntil(() -> text(course).contains("教学周：week1") && text(course).contains("横版教案"), 5000));
        ((android.support.v4.view.ViewPager) course.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Page 2 of the course's pager is the lesson-talk video page.
        assertTrue("the lesson-talk video is offered", idleUntil(() -> text(course).contains("Lesson video"), 5000));
    }

    /** A school with no double-teacher book: the library and its filter drawer are empty, and a reset keeps the screen. */
    @Test
    public void aResetOnALibraryWithNoBooksKeepsItEmpty() throws Exception {
        MainActivity main = doubleTab("13800000001", "pass1234");
        // Turns off the double-teacher flag on every such book so the library loads none. The same
        // row list is kept so the finally block restores exactly those rows.
        java.util.List<JsonObject> books = state().rows("books", "isDouble", "1");
        books.forEach(b -> b.addProperty("isDouble", "0"));
        try {
            // Entered only after the flag change, so the library's first load already sees no
            // books.
            tapRow(main.findViewById(R.id.rvOtherClass), 0);
            Activity library = await(main, 5000);
            assertTrue("the empty library shows", idleUntil(() -> text(library).contains("暂无匹配的课程哦~"), 5000));
            // Opens the filter drawer and presses reset there. The empty message must still be
            // showing afterwards.
            library.findViewById(R.id.tv_selection).performClick();
            library.findViewById(R.id.tv_reset).performClick();
            assertTrue(idleUntil(() -> text(library).contains("暂无匹配的课程哦~"), 5000));
        } finally {
            // Restored even when an assertion fails, since the other library and publishing tests
            // need the books.
            books.forEach(b -> b.addProperty("isDouble", "1"));
        }
    }

    /**
     * The course's video pages (说课视频 on the CC DWMediaPlayer, 授课视频 on the CC PrivateDWMediaPlayer): a chosen speed and
     * definition reach the player, and the polled isShowVideo stops the teaching video once the window has closed.
     * The week's video is the test's own (Book Two week 2), a media file the CC stand-in plays.
     */
    @Test
    public void videoPagesTakeSpeedAndDefinitionAndStopOutsideTheWindow() throws Exception {
        // A temporary .mp4 whose path becomes the resource's video id. Only the path matters to
        // the shadow player, so the file stays empty.
        java.io.File media = java.io.File.createTempFile("dt-lesson", ".mp4");
        media.deleteOnExit();
        // Robolectric's ShadowMediaPlayer only accepts data sources with registered MediaInfo.
        // MediaInfo(600_000, 10) gives a 600,000 ms (ten minute) duration and a 10 ms preparation
        // delay, matching the row's duration of 600 seconds.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(media.getAbsolutePath()),
            new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(600_000, 10));
        // A video resource for Book Two (B02), week 2, which the course's video pages list.
        JsonObject video = new JsonObject();
        video.addProperty("resourceId", "DTLessonV");
        video.addProperty("bookId", "B02");
        video.addProperty("weekIndex", 2);
        video.addProperty("fileName", "dt lesson video");
        video.addProperty("fileType", "mp4");
        video.addProperty("fileUrl", "");
        // The video id is the temp file's path, the data source registered above.
        video.addProperty("videoId", media.getAbsolutePath());
        video.addProperty("kind", "video");
        video.addProperty("duration", 600);
        state().add("dtResources", video);
        JsonObject settings = state().obj("settings");
        // The current window setting is saved because the test overwrites it later. The finally
        // block puts it back, or removes the key when it was absent.
        com.google.gson.JsonElement hours = settings.get("teachingVideoHours");
        try {
            MainActivity main = doubleTab("13800000001", "pass1234");
            tapRow(main.findViewById(R.id.rvOtherClass), 0);
            Activity library = await(main, 5000);
            assertTrue(idleUntil(() -> text(library).contains("Book Two: Family"), 5000));
            RecyclerView weeks = library.findViewById(R.id.rv_list);
            // Position 4 is Book Two week 2. It may lie below the visible rows, so the list is
            // scrolled there first and its view awaited before tapping.
            weeks.scrollToPosition(4);
            assertTrue("Book Two week 2 shows", idleUntil(() -> weeks.getLayoutManager().findViewByPosition(4) != null, 5000));
            clickable(weeks.getLayoutManager().findViewByPosition(4)).performClick();
            // The course screen polls isShowVideo on the computation scheduler every 2 minutes: its clock is the test's.
            io.reactivex.schedulers.TestScheduler clock = new io.reactivex.schedulers.TestScheduler();
            // The handler must be in place while the course screen starts, because the poll is
            // scheduled then. It is reset right after, so code outside this window gets the normal
            // computation scheduler.
            io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
            Activity course;
            try {
                // Throws or returns inside the try, so the finally block resets the handler in
                // either case.
                course = await(library, 5000);
            } finally {
                io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(null);
            }
            assertEquals("CourseDetailActivity", course.getClass().getSimpleName());
            assertTrue(idleUntil(() -> text(course).contains("教学周：week2"), 5000));
            android.support.v4.view.ViewPager pager = course.findViewById(R.id.viewPager);
            // The pages are reached through the adapter's getItem. Page 2 is the lesson-talk video
            // and page 4 the teaching video.
            android.support.v4.app.FragmentPagerAdapter pages = (android.support.v4.app.FragmentPagerAdapter) pager.getAdapter();

            pager.setCurrentItem(2);
            View speak = pages.getItem(2).getView();
            assertTrue("the lesson-talk video is offered", idleUntil(() -> text(speak).contains("dt lesson video"), 5000));
            // play starts page 2's player and returns it, so its speed and definition can be
            // checked.
            android.media.MediaPlayer speakPlayer = play(pages.getItem(2), speak);
            // 1.5 on this page and 2.0 on the teaching page, so each player is shown to take its
            // own choice.
            chooseSpeedAndDefinition(speak, speakPlayer, "1.5");

            pager.setCurrentItem(4);
            View teach = pages.getItem(4).getView();
            RecyclerView teachingVideos = teach.findViewById(R.id.rvVideo);
            // Exactly one teaching video is expected: the row added above.
            assertTrue("the teaching video is listed", idleUntil(() -> teachingVideos.getAdapter() != null && teachingVideos.getAdapter().getItemCount() == 1, 5000));
            android.media.MediaPlayer teachPlayer = play(pages.getItem(4), teach);
            chooseSpeedAndDefinition(teach, teachPlayer, "2.0");

            // The window 00:00-00:00 contains no time of day. It is changed in state, where the
            // screen's next check reads it.
            settings.addProperty("teachingVideoHours", "00:00-00:00");
            // Advancing the test clock by two minutes fires the next isShowVideo poll.
            clock.advanceTimeBy(2, java.util.concurrent.TimeUnit.MINUTES);
            // The poll must both toast that playback is outside the allowed time and stop the
            // teaching player.
            assertTrue("the next check stops the teaching video: " + AppDriver.lastToast(),
                idleUntil(() -> "不在播放时间内".equals(AppDriver.lastToast()) && !teachPlayer.isPlaying(), 5000));
        } finally {
            // Removes the added video row whether or not the test passed.
            state().remove("dtResources", "resourceId", jsonArray("DTLessonV"));
            if (hours == null) {
                settings.remove("teachingVideoHours");
            } else {
                settings.add("teachingVideoHours", hours);
            }
        }
    }

    /** Taps the page's start button and waits until its CC player plays. */
    private static android.media.MediaPlayer play(Fragment page, View view) throws Exception {
        // The player is read from the page's private player field by reflection. Its value is cast
        // to MediaPlayer, so each page's player must extend it.
        java.lang.reflect.Field field = page.getClass().getDeclaredField("player");
        field.setAccessible(true);
        android.media.MediaPlayer player = (android.media.MediaPlayer) field.get(page);
        // ivBegin starts playback. Preparation goes through the 10 ms delay registered in
        // MediaInfo, so isPlaying is polled instead of checked once.
        view.findViewById(R.id.ivBegin).performClick();
        assertTrue("the video plays: " + AppDriver.lastToast(), idleUntil(player::isPlaying, 5000));
        return player;
    }

    /** Chooses a speed (the label and the player take it), then the offered definition (the player restarts in it). */
    private static void chooseSpeedAndDefinition(View page, android.media.MediaPlayer player, String speed) {
        // tvSpeed opens the speed dialog. The picked text must become the label, and its float the
        // player's speed: "1.5" gives 1.5f, within 0.001.
        page.findViewById(R.id.tvSpeed).performClick();
        pick(org.robolectric.shadows.ShadowDialog.getLatestDialog(), speed);
        assertEquals(speed, ((TextView) page.findViewById(R.id.tvSpeed)).getText().toString());
        assertEquals(Float.parseFloat(speed), player.getPlaybackParams().getSpeed(), 0.001f);
        page.findViewById(R.id.tvClear).performClick();
        android.app.Dialog definitions = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog's whole text is one definition followed by a newline, so exactly one
        // definition is offered.
        assertEquals("标清\n", text(definitions.getWindow().getDecorView()));
        // The position before switching, so the restart can be checked not to jump back.
        int position = player.getCurrentPosition();
        pick(definitions, "标清");
        // Right after the pick the player is not playing, since it is being prepared again in the
        // new definition.
        assertTrue("the player is prepared again in the chosen definition", !player.isPlaying());
        // Playback resumes at the saved position or later.
        assertTrue(idleUntil(() -> player.isPlaying() && player.getCurrentPosition() >= position, 5000));
        assertEquals("标清", ((TextView) page.findViewById(R.id.tvClear)).getText().toString());
        // Switching the definition must not reset the chosen speed.
        assertEquals("the speed is kept", Float.parseFloat(speed), player.getPlaybackParams().getSpeed(), 0.001f);
    }

    /** Taps the dialog's item with the given text. */
    private static void pick(android.app.Dialog dialog, String item) {
        // Fails unless the dialog exists and is showing, so a missing dialog reports clearly
        // rather than as a null pointer.
        assertTrue("the dialog shows", dialog != null && dialog.isShowing());
        View found = find(dialog.getWindow().getDecorView(), item);
        assertNotNull(item + " is offered: " + text(dialog.getWindow().getDecorView()), found);
        found.performClick();
    }

    /**
     * Depth-first search for the first TextView whose text equals item exactly; buttons match too,
     * since they extend TextView.
     */
    private static View find(View v, String item) {
        if (v instanceof TextView && item.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) v).getChildAt(i), item);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void famousTeacherSearchOpensTheMatchingViewer() throws Exception {
        MainActivity main = doubleTab("13800000001", "pass1234");
        RecyclerView others = main.findViewById(R.id.rvOtherClass);
        // Row 1 of the tab's extra entries opens the famous-teacher files.
        tapRow(others, 1);
        Activity hot = await(main, 5000);
        assertEquals("HotTeacherResourceActivity", hot.getClass().getSimpleName());
        // Either file text shows the list has loaded. The message includes the screen text and
        // last toast on failure.
        assertTrue("the famous-teacher files are listed: " + text(hot) + AppDriver.lastToast(), idleUntil(() -> text(hot).contains("Phonics masters") || text(hot).contains("Phonics game.pdf"), 5000));
        hot.findViewById(R.id.rl_search).performClick();
        Activity search = await(hot, 5000);
        android.widget.EditText field = search.findViewById(R.id.add_people_search_et);
        // Setting the text alone does not search. The keyboard's search action is sent through
        // onEditorAction.
        field.setText("phonics");
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.rv_list);
        assertTrue("one file matches", idleUntil(() -> text(search).contains("Phonics game.pdf"), 5000));
        // The other file does not match the query and must be filtered out.
        assertTrue(!text(search).contains("Chant.mp3"));
        tapRow(found, 0);
        Activity viewer = await(search, 5000);
        assertEquals("SimpleWebviewActivity", viewer.getClass().getSimpleName());
        // The viewer gets a BaseWebViewBean under extra_entity. Its URL ends with the file's
        // address, URL-encoded as the furl parameter, so the pdf opens in a preview page rather
        // than being loaded directly.
        assertTrue("the pdf opens in the preview page", ((com.zalsalix.civaonlineteacher.bean.BaseWebViewBean) viewer.getIntent().getSerializableExtra("extra_entity"))
            .getUrl().endsWith("furl=https%3A%2F%2Fcenter.example%2Ffiles%2Fphonics.pdf"));
    }

    /** Opens the task list and the package given, from the tab it sits in. */
    private static Activity openPackage(MainActivity main, String id) {
        // Opens the task list from the tab first, then the package.
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.TaskMainActivity tasks =
            (com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.TaskMainActivity) enter(main, R.id.tvTask);
        return openPackage(tasks, id);
    }

    /**
     * Looks for the package in the wait, present and over lists together, so callers need not know
     * its state. item is a one-element array because the lambda can only capture effectively final
     * locals.
     */
    private static Activity openPackage(com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.TaskMainActivity tasks, String id) {
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskMainVC vc = tasks.viewModel;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.PackageTaskItemIVC[] item = {null};
        assertTrue("package " + id + " is listed", idleUntil(() -> {
            for (java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.PackageTaskItemIVC> l
                    : java.util.Arrays.asList(vc.getWaitTaskList(), vc.getPresentTaskList(), vc.getOverTaskList())) {
                for (com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.PackageTaskItemIVC i : l) {
                    // If the id occurred in several lists, the last match would win, in list order
                    // wait, present, over.
                    if (i.getBean().getPackageId().equals(id)) {
                        item[0] = i;
                    }
                }
            }
            return item[0] != null;
        }, 5000));
        // The item's click command opens the detail screen for its state: waiting, present or a
        // written package.
        item[0].getItemClick().execute();
        Activity detail = await(tasks, 5000);
        assertNotNull(detail);
        return detail;
    }

    @Test
    public void aWaitingPackageCountsDownPublishesNowAndItsStudentsAreUrged() throws Exception {
        // Booked 30 hours ahead, so the countdown starts at 1 day and 5-plus hours once a moment
        // has passed.
        pkg("PSoon", 0, inHours(30), inHours(72));
        MainActivity main = doubleTab("13800000001", "pass1234");
        Activity wait = openPackage(main, "PSoon");
        assertEquals("WaitTaskDetailActivity", wait.getClass().getSimpleName());
        assertTrue("the countdown shows", idleUntil(() -> text(wait).contains("距离发布还有：1 天 "), 5000));
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC vc =
            ((com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2<?, com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC>) wait).viewModel;
        // Publishing now, ahead of the booked time, changes the package's booking time.
        vc.getTaskPublish().execute();
        assertTrue(idleUntil(() -> "发布成功".equals(AppDriver.lastToast()), 5000));
        // inHours(0) is now in the same fixed-width format, so comparing the strings compares the
        // times: the booking must not be after now.
        assertTrue("booked for now", str(state().find("packages", "classPackageId", "PSoon"), "bookingTime").compareTo(inHours(0)) <= 0);
        // After publishing, the detail returns to the task list, taken here as the next screen.
        Activity list = await(wait, 5000);
        Activity present = openPackage((com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.TaskMainActivity) list, "PSoon");
        assertEquals("PresentTaskDetailActivity", present.getClass().getSimpleName());
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC pvc =
            ((com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2<?, com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC>) present).viewModel;
        // The package bean must be loaded before the incomplete-students command has a package to
        // open.
        assertTrue(idleUntil(() -> pvc.getPackageListBean().getValue() != null, 5000));
        pvc.getClickIncomplete().execute();
        Activity students = await(present, 5000);
        assertEquals("StudentFinishStateListActivity", students.getClass().getSimpleName());
        // Nobody finished PSoon, so students of the class are expected in the unfinished list,
        // checked by two names.
        assertTrue("the unfinished students are listed", idleUntil(() -> text(students).contains("Eva Sun") && text(students).contains("Gina He"), 5000));
        ((com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2<?, com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StudentFinishStateListVC>) students)
            .viewModel.getAllUrgeClick().execute();
        // The batch urge command toasts once after the server accepts it.
        assertTrue(idleUntil(() -> "催促消息发送成功".equals(AppDriver.lastToast()), 5000));
        // One batch urge raises the package's urgeCount to 1, not one per student.
        assertEquals(1, state().find("packages", "classPackageId", "PSoon").get("urgeCount").getAsInt());
        state().remove("packages", "classPackageId", jsonArray("PSoon"));
    }

    @Test
    public void aWrittenPackageBookedAMonthAheadCountsDownInDays() throws Exception {
        // Type 1 is a written package, which opens in TaskBitouActivity. It is booked 720 hours
        // (30 days) ahead.
        pkg("PLater", 1, inHours(720), inHours(744));
        MainActivity main = doubleTab("13800000001", "pass1234");
        Activity bitou = openPackage(main, "PLater");
        assertEquals("TaskBitouActivity", bitou.getClass().getSimpleName());
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskBitouVC bvc = vm(bitou);
        // Thirty days minus the seconds since inHours ran reads 29 days 23 hours and some minutes.
        // The first argument shows the actual countdown when the check fails.
        assertTrue(bvc.getPublicTimeLeft().get(), idleUntil(() -> bvc.getPublicTimeLeft().get().startsWith("距离发布还有：29 天 23 小时"), 5000));
        state().remove("packages", "classPackageId", jsonArray("PLater"));
    }

    @Test
    public void theReportShowsWhoHandedInAndCommentsOnSeveral() throws Exception {
        // Booked two hours ago and ending in two days, so the package is present. Two of its three
        // students have finished.
        pkg("PReport", 0, inHours(-2), inHours(48), "U05", "U06");
        MainActivity main = doubleTab("13800000001", "pass1234");
        Activity detail = openPackage(main, "PReport");
        assertEquals("PresentTaskDetailActivity", detail.getClass().getSimpleName());
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC dvc = vm(detail);
        // Gathers tasks from both the pre and after lists. The list is cleared on each poll so
        // repeated checks do not pile up duplicates.
        java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemTaskInfoIVC> tasks = new java.util.ArrayList<>();
        assertTrue("the package's task is listed", idleUntil(() -> {
            tasks.clear();
            for (java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemTaskInfoIVC> l : java.util.Arrays.asList(dvc.getPreTaskList().get(), dvc.getAftTaskList().get())) {
                // A list that has not loaded yet is null and is skipped.
                if (l != null) {
                    tasks.addAll(l);
                }
            }
            return !tasks.isEmpty();
        }, 5000));
        // The package's first task opens its report.
        tasks.get(0).getItemClick().execute();
        Activity report = await(detail, 5000);
        assertEquals("TaskReportActivity", report.getClass().getSimpleName());
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskReportVC vc = vm(report);
        // U05 and U06 handed in and U07 did not, as pkg was told.
        assertTrue("two handed in, one did not", idleUntil(() -> vc.getCompletedList().get() != null && vc.getCompletedList().get().size() == 2
            && vc.getIncompleteList().get().size() == 1, 5000));
        // One student's online task: its comment page shows the time the work took (125 s), offers no grade, and the comment is taken without one
        state().add("work", new com.google.gson.Gson().fromJson("{classPackageId: 'PReport', taskId: 'K1101', stuId: '"
            + vc.getCompletedList().get().get(0).getBean().getStuId() + "', score: '88', minTime: '125', comments: []}", JsonObject.class));
        // Runs the comment command of the first completed student. The work row for that student
        // was added just above.
        vc.getCompletedList().get().get(0).getCommentClick().execute();
        Activity one = await(report, 5000);
        assertEquals("OrdinaryTaskResultCommentActivity", one.getClass().getSimpleName());
        AppDriver.pause(2000); // the student's work comes back and is bound before commenting
        // DateFormatUtils formats 125,000 ms with the pattern as 02 minutes 05 seconds, which is
        // the 125 s minTime of the work row.
        assertTrue(text(one), text(one).contains(org.apache.commons.lang3.time.DateFormatUtils.format(125_000L, "mm分ss秒")));
        ((android.widget.EditText) one.findViewById(R.id.textView21)).setText("Well read.");
        // Commits the text comment without a grade, which this online task accepts.
        one.findViewById(R.id.txtvCommit).performClick();
        // showedToast checks every toast shown, not only the last, since another screen may toast
        // after the comment screen.
        assertTrue(AppDriver.lastToast(), idleUntil(() -> org.robolectric.shadows.ShadowToast.showedToast("点评成功"), 5000));
        // Finishing the comment screen brings the report back, where the new comment must reach
        // the first completed item.
        one.finish();
        assertTrue("the comment is listed", idleUntil(() -> "Well read.".equals(vc.getCompletedList().get().get(0).getBean().getComment()), 5000));
        // With page 1 chosen, the bottom button opens the batch comment screen.
        vc.setPageChange(1);
        vc.getBottomBtnClick().execute();
        Activity all = await(report, 5000);
        assertEquals("AllCheckActivity", all.getClass().getSimpleName());
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.AllCheckVC avc =
            ((com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2<?, com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.AllCheckVC>) all).viewModel;
        // The first submit has no comment text, so it is refused with the toast asserted next.
        avc.getSubmit().execute();
        assertEquals("no comment yet", "请用文字点评或者语音点评之后再提交", AppDriver.lastToast());
        ((android.widget.EditText) all.findViewById(R.id.textView21)).setText("Lovely drawings!");
        // Running each student's select command once toggles them all off, so the next submit
        // finds nobody chosen.
        for (com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StudentCheckIVC stu : avc.getStuList().get()) {
            stu.getClickSelect().execute();
        }
        avc.getSubmit().execute();
        assertEquals("nobody chosen", "请选择点评对象", AppDriver.lastToast());
        // A second pass selects every student again before the real submit.
        for (com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StudentCheckIVC stu : avc.getStuList().get()) {
            stu.getClickSelect().execute();
        }
        avc.getSubmit().execute();
        // (a report screen of an earlier test may still answer the refresh event and toast after this one)
        assertTrue("commented", idleUntil(() -> org.robolectric.shadows.ShadowToast.showedToast("点评成功") && all.isFinishing(), 5000));
        // Checks the first comment of each finished student's work row.
        for (String stu : new String[] {"U05", "U06"}) {
            JsonObject w = null;
            for (JsonObject row : state().rows("work", "classPackageId", "PReport")) {
                // If a student had several work rows, the last one read is the one checked.
                if (stu.equals(str(row, "stuId"))) {
                    w = row;
                }
            }
            assertNotNull(stu + " has a comment", w);
            // the batch goes to those not commented yet: the one commented alone keeps its own comment
            assertEquals(stu.equals(vc.getCompletedList().get().get(0).getBean().getStuId()) ? "Well read." : "Lovely drawings!",
                str(w.getAsJsonArray("comments").get(0).getAsJsonObject(), "comment"));
        }
        // Removes the package; the work rows the screens wrote are left in state.
        state().remove("packages", "classPackageId", jsonArray("PReport"));
    }

    @Test
    public void oneStudentsWrittenTaskIsGradedCommentedAndTheCommentDeleted() throws Exception {
        // A written package in which only U07 finished, so the report lists one completed student.
        pkg("PGrade", 1, inHours(-2), inHours(48), "U07");
        try {
            MainActivity main = doubleTab("13800000001", "pass1234");
            // The package's click opens TaskReportActivity directly, as the cast of the result
            // shows.
            Activity report = openPackage(main, "PGrade");
            com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskReportVC vc =
                ((com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2<?, com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskReportVC>) report).viewModel;
            assertTrue(idleUntil(() -> vc.getCompletedList().get() != null && vc.getCompletedList().get().size() == 1, 5000));
            vc.getCompletedList().get().get(0).getCommentClick().execute();
            Activity one = await(report, 5000);
            assertEquals("PenTaskResultCommentActivity", one.getClass().getSimpleName());
            assertTrue("the student's name shows", idleUntil(() -> text(one).contains("Gina He"), 5000));
            AppDriver.pause(2000); // the student's work comes back and is bound before grading
            ((android.widget.EditText) one.findViewById(R.id.textView21)).setText("Neat work.");
            one.findViewById(R.id.txtvCommit).performClick();
            // A written task needs a grade, so the commit is refused until one is chosen.
            assertEquals("no grade yet", "请先进行评分点评之后再提交", AppDriver.lastToast());
            ((android.widget.RadioButton) one.findViewById(R.id.radioA)).setChecked(true);
            one.findViewById(R.id.txtvCommit).performClick();
            assertTrue("graded and commented", idleUntil(() -> org.robolectric.shadows.ShadowToast.showedToast("点评成功"), 5000));
            // The first work row of PGrade holds the comment just made.
            JsonObject w = state().rows("work", "classPackageId", "PGrade").get(0);
            JsonObject c = w.getAsJsonArray("comments").get(0).getAsJsonObject();
            assertEquals("Neat work.", str(c, "comment"));
            // radioA is stored as grade A alongside the text.
            assertEquals("A", str(c, "score"));
            ((com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2<?, com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.PenTaskResultCommentViewControl>) one)
                .viewModel.delComment(one.findViewById(R.id.txtvCommit));
            // (as above, an earlier test's report screen may toast after this one)
            assertTrue(idleUntil(() -> org.robolectric.shadows.ShadowToast.showedToast("删除点评成功"), 5000));
            // The work row read before the delete now has no comments.
            assertEquals(0, w.getAsJsonArray("comments").size());
        } finally {
            // Removed in finally so a failed assertion leaves no package behind.
            state().remove("packages", "classPackageId", jsonArray("PGrade"));
        }
    }

    /**
     * The cast to T is unchecked and erased, so a wrong target type fails as a ClassCastException
     * in the caller's assignment rather than here.
     */
    private static <T> T vm(Activity a) {
        @SuppressWarnings("unchecked")
        T vm = (T) ((com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2<?, ?>) a).viewModel;
        return vm;
    }

    /** From the prep calendar: class C02, book B02, week 1 -> the week's materials. */
    private static Activity materialsOfBookTwoWeekOne(Activity prep) {
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.PrepareLessonMainViewControl pvc = vm(prep);
        // The calendar's class data must have loaded before the add command opens the class
        // picker.
        assertTrue(idleUntil(() -> pvc.getClassDetailList().getValue() != null, 5000));
        pvc.getAddClick().execute();
        Activity classes = await(prep, 5000);
        assertEquals("DoublePrepareChooseClassActivity", classes.getClass().getSimpleName());
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoublePrepareChooseClassViewControl cvc = vm(classes);
        assertTrue(idleUntil(() -> cvc.getClassList().getValue() != null && !cvc.getClassList().getValue().isEmpty(), 5000));
        // Only class C02's item runs its click command.
        for (com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoublePrepareChooseClassItemViewControl c : cvc.getClassList().getValue()) {
            if ("C02".equals(c.getBean().getClassId())) {
                c.getItemClick().execute();
            }
        }
        Activity books = await(classes, 5000);
        assertEquals("DoubleChooseMaterialActivity", books.getClass().getSimpleName());
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleChooseMaterialViewControl bvc = vm(books);
        assertTrue("the double-teacher books are listed: " + text(books) + AppDriver.lastToast(), idleUntil(() -> text(books).contains("Book Two: Family"), 5000));
        // Index 1 of the material list is taken as Book Two, whose name the wait above saw.
        bvc.getMaterialList().getValue().get(1).getItemClick().execute();
        Activity weeks = await(books, 5000);
        assertEquals("DoubleChooseMaterialWeekActvity", weeks.getClass().getSimpleName());
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleChooseWeekViewControl wvc = vm(weeks);
        // Book Two has exactly two weeks here, and index 0 is week 1.
        assertTrue("its weeks are listed", idleUntil(() -> wvc.getMaterialWeekList().getValue() != null && wvc.getMaterialWeekList().getValue().size() == 2, 5000));
        wvc.getMaterialWeekList().getValue().get(0).getItemClick().execute();
        Activity detail = await(weeks, 5000);
        assertEquals("DoubleMaterialDetailActivity", detail.getClass().getSimpleName());
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailViewControl dvm = vm(detail);
        // Week 1 offers two files and one video; the email test counts on those two files.
        assertTrue("the week's files and video are offered", idleUntil(() -> dvm.getResourceList().getValue() != null && dvm.getResourceList().getValue().size() == 2
            && dvm.getVideoList().getValue() != null && dvm.getVideoList().getValue().size() == 1, 5000));
        return detail;
    }

    @Test
    public void preparingALessonAddsItToTheCalendar() throws Exception {
        MainActivity main = doubleTab("13800000001", "pass1234");
        Activity prep = enter(main, R.id.tvPrepareClass);
        Activity detail = materialsOfBookTwoWeekOne(prep);
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailViewControl dvc = vm(detail);
        // The wait lasts until Song appears; the full text is then checked for the other steps.
        assertTrue("the lesson's interaction steps", idleUntil(() -> AppDriver.text(detail).contains("Song"), 5000));
        String steps = AppDriver.text(detail);
        // Each step shows its name, a newline and its length in minutes.
        assertTrue(steps, steps.contains("Greeting\n5分钟") && steps.contains("Group game\n10分钟"));
        dvc.getNextClick().execute();
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.DoublePrepareConfirmActivity confirm =
            (com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.DoublePrepareConfirmActivity) await(detail, 5000);
        assertTrue(text(confirm).contains("Grade 4 Class 2"));
        java.util.Calendar day = java.util.Calendar.getInstance();
        // Two days ahead at 10:00, within lesson hours and well over an hour away. Calendar months
        // are 0-based, hence the + 1 when passing the month.
        day.add(java.util.Calendar.DATE, 2);
        confirm.setTimeText(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1, day.get(java.util.Calendar.DATE), 10, 0);
        // The same start in the server's yyyy-MM-dd HH:mm:ss form, used to find the new row.
        String start = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 10:00:00";
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoublePrepareConfirmViewControl fvc = vm(confirm);
        fvc.getConfirmClick().execute();
        assertTrue(idleUntil(() -> {
            for (JsonObject p : state().rows("dtPreparing", "classId", "C02")) {
                if (start.equals(str(p, "preparingStartTime"))) {
                    return true;
                }
            }
            return false;
        }, 5000));
        // substring(0, 16) drops the seconds, since the calendar shows the start only to the
        // minute.
        assertTrue("the calendar shows the new lesson on its day", idleUntil(() -> text(prep).contains(start.substring(0, 16)), 5000));
        // Removes every C02 row at that start time by its preparingId, so the lesson does not stay
        // in the calendar for other tests.
        for (JsonObject p : state().rows("dtPreparing", "classId", "C02")) {
            if (start.equals(str(p, "preparingStartTime"))) {
                state().remove("dtPreparing", "preparingId", jsonArray(str(p, "preparingId")));
            }
        }
    }

    @Test
    public void theWeeksFilesAreEmailedToAValidAddressOnly() throws Exception {
        MainActivity main = doubleTab("13800000001", "pass1234");
        Activity detail = materialsOfBookTwoWeekOne(enter(main, R.id.tvPrepareClass));
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailViewControl dvc = vm(detail);
        dvc.getSendEmailClick().execute();
        // The email form is a PopupWindow, found through the shadow application, which records the
        // latest one shown.
        android.widget.PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the email window shows", pop != null && pop.isShowing());
        android.widget.EditText address = pop.getContentView().findViewById(R.id.tv_email_content);
        // The outbox size before sending is also the index the new mail will take.
        int sent = state().t("outbox").size();
        address.setText("");
        // An empty address is refused with one toast.
        pop.getContentView().findViewById(R.id.make_sure).performClick();
        assertEquals("请输入邮箱地址", AppDriver.lastToast());
        address.setText("lin.example.org");
        // An address without an @ is refused with a different toast.
        pop.getContentView().findViewById(R.id.make_sure).performClick();
        assertEquals("请输入正确邮箱地址", AppDriver.lastToast());
        address.setText("lin@example.org");
        pop.getContentView().findViewById(R.id.make_sure).performClick();
        assertTrue(idleUntil(() -> "邮件发送成功".equals(AppDriver.lastToast()), 5000));
        // The mail added by this send sits at the old size's index.
        JsonObject mail = state().t("outbox").get(sent).getAsJsonObject();
        assertEquals("lin@example.org", str(mail, "to"));
        // The mail carries both of the week's files.
        assertTrue(mail.get("files").toString().contains("Family slides.ppt") && mail.get("files").toString().contains("Family song.mp3"));
    }

    /** The publish button of the task list and the kind chosen in its dialog (tvTaskBook or tvTaskPencil). */
    private static Activity publish(MainActivity main, int kind) {
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.TaskMainActivity tasks =
            (com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.TaskMainActivity) enter(main, R.id.tvTask);
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskMainVC vc = tasks.viewModel;
        // The class name arriving shows the task list has loaded.
        assertTrue(idleUntil(() -> "Grade 4 Class 2".equals(vc.getClassName().get()), 5000));
        AppDriver.pause(300);
        vc.getClickAddTask().execute();
        Fragment[] dialog = {null};
        // The assignment inside the condition keeps the found fragment for use after the wait. Its
        // view must also exist before the kind button can be clicked; this wait allows 3000 ms.
        assertTrue("the task kinds are offered", idleUntil(() -> (dialog[0] = tasks.getSupportFragmentManager().findFragmentByTag("checkTask")) != null
            && dialog[0].getView() != null, 3000));
        dialog[0].getView().findViewById(kind).performClick();
        Activity next = await(tasks, 5000);
        assertNotNull(next);
        return next;
    }

    /** Hands a screen the intent another screen started it with again (its launch mode brings it back). */
    private static void deliver(Activity from, Activity to) throws Exception {
        // Robolectric records started intents instead of launching them. The next intent from the
        // source screen must name the screen being handed back.
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(to.getClass().getName(), intent.getComponent().getClassName());
        // getDeclaredMethod searches only the screen's own class, so the screen must declare
        // onNewIntent itself. setAccessible is needed because the method is protected.
        java.lang.reflect.Method m = to.getClass().getDeclaredMethod("onNewIntent", android.content.Intent.class);
        m.setAccessible(true);
        m.invoke(to, intent);
    }

    /** On the student picker opened from a publish screen: all students, confirmed, handed back. */
    private static void allStudents(Activity publishing) throws Exception {
        Activity pick = await(publishing, 5000);
        assertEquals("SelectStudentActivity", pick.getClass().getSimpleName());
        com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.SelectStudentModel m = vm(pick);
        // The class has three students. All are selected, then confirmed.
        assertTrue(idleUntil(() -> m.getStudentList().getValue() != null && m.getStudentList().getValue().size() == 3, 5000));
        m.getAllClick().execute();
        m.getConfirmClick().execute();
        // The confirmation returns to the publish screen through onNewIntent, which Robolectric
        // does not call on its own.
        deliver(pick, publishing);
    }

    @Test
    public void anOnlineTaskIsPublishedFromABookWeekAndStudents() throws Exception {
        MainActivity main = doubleTab("13800000001", "pass1234");
        Activity setting = publish(main, R.id.tvTaskBook);
        // No lesson is scheduled today, so the book task goes to the screen where the task is
        // chosen by hand.
        assertEquals("no lesson today: the task is chosen by hand", "TaskSettingActivity", setting.getClass().getSimpleName());
        com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.TaskSettingModel svm = vm(setting);
        // Submitting before any book is chosen is refused.
        svm.getOnSubmit().execute();
        assertEquals("请选择教材", AppDriver.lastToast());
        // Slot 0 opens the book chooser.
        svm.onSelectClick(0);
        Activity books = await(setting, 5000);
        com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.ChooseBookModel bvm = vm(books);
        assertTrue("the class's books are listed", idleUntil(() -> bvm.getBookList().getValue() != null && !bvm.getBookList().getValue().isEmpty(), 5000));
        bvm.getBookList().getValue().get(0).getOnClick().execute();
        Activity weeks = await(books, 5000);
        assertEquals("SelectWeekActivity", weeks.getClass().getSimpleName());
        com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.SelectWeekModel wvm = vm(weeks);
        assertTrue("the book's weeks are listed", idleUntil(() -> wvm.getWeekContentList().getValue() != null && !wvm.getWeekContentList().getValue().isEmpty(), 5000));
        // Every task of the first week shown is selected, then handed back to the setting screen
        // through deliver.
        wvm.getOnSelectAll().execute();
        wvm.getConfirmClick().execute();
        deliver(weeks, setting);
        svm.getOnChooseStudent().execute();
        allStudents(setting);
        // The end date is set first (false), then the release at the current minute (true). Submit
        // refuses that release because it must be at least an hour after now.
        svm.setPublishDate(inHours(72).substring(0, 16), 0, 0, 0, false);
        svm.setPublishDate(inHours(0).substring(0, 16), 0, 0, 0, true);
        svm.getOnSubmit().execute();
        assertEquals("发布时间最少晚于当前时间1小时", AppDriver.lastToast());
        // Three hours ahead passes the one-hour rule. substring(0, 16) keeps the minutes but drops
        // the seconds.
        String release = inHours(3).substring(0, 16);
        svm.setPublishDate(release, 0, 0, 0, true);
        // The row count before submitting, to show exactly one package is added.
        int before = state().rows("packages", "classId", "C02").size();
        svm.getOnSubmit().execute();
        assertTrue(idleUntil(() -> "发布成功".equals(AppDriver.lastToast()), 5000));
        java.util.List<JsonObject> rows = state().rows("packages", "classId", "C02");
        assertEquals(before + 1, rows.size());
        // The new package is taken to be the last C02 row.
        JsonObject made = rows.get(rows.size() - 1);
        // All three picked students are on the package.
        assertEquals(3, made.getAsJsonArray("stuIds").size());
        // the booked package waits in the list; its edit opens with the book, weeks, tasks and time sent
        Activity wait = openPackage((com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.TaskMainActivity) await(setting, 5000), str(made, "classPackageId"));
        assertEquals("WaitTaskDetailActivity", wait.getClass().getSimpleName());
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC dvc = vm(wait);
        assertTrue(idleUntil(() -> dvc.getPackBean().get() != null, 5000));
        dvc.getTaskEdit().execute();
        Activity edit = await(wait, 5000);
        assertEquals("TaskSettingActivity", edit.getClass().getSimpleName());
        com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.TaskSettingModel evm = vm(edit);
        // The edit screen is refilled from the package: its task list has as many entries as the
        // package's taskIds, and each entry is among them.
        assertTrue("the book and its tasks are back", idleUntil(() -> evm.getReviewLookData().getValue() != null
            && evm.getReviewLookData().getValue().size() == made.getAsJsonArray("taskIds").size(), 5000));
        for (com.zalsalix.civaonlineteacher.bean.message.WeekItemBean t : evm.getReviewLookData().getValue()) {
            assertTrue(t.getTaskId(), made.getAsJsonArray("taskIds").contains(new com.google.gson.JsonPrimitive(t.getTaskId())));
        }
        assertEquals("Book Two: Family", evm.getReviewBook().getValue().getBookName());
        assertEquals("教学周: week1", evm.getReviewWeekName().getValue());
        assertEquals(release, evm.getReleaseTime().getValue());
        // taskIds kept as text, to check that the edit changes only the time.
        String tasks = made.getAsJsonArray("taskIds").toString();
        String later = inHours(5).substring(0, 16);
        // Moves the release to five hours ahead.
        evm.setPublishDate(later, 0, 0, 0, true);
        evm.getOnSubmit().execute();
        // The stored bookingTime is the chosen minute with :00 seconds appended.
        assertTrue(AppDriver.lastToast(), idleUntil(() -> (later + ":00").equals(str(made, "bookingTime")), 5000));
        assertEquals(tasks, made.getAsJsonArray("taskIds").toString());
        // Removes the package created by this test.
        state().remove("packages", "classPackageId", jsonArray(str(made, "classPackageId")));
    }

    @Test
    public void aWrittenTaskNeedsSomeTextThenIsPublished() throws Exception {
        MainActivity main = doubleTab("13800000001", "pass1234");
        Activity pencil = publish(main, R.id.tvTaskPencil);
        assertEquals("PencilWorkActivity", pencil.getClass().getSimpleName());
        com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.PencilWorkModel pvm = vm(pencil);
        // haveBook turning true shows the class's book has loaded.
        assertTrue("the class's book is offered", idleUntil(() -> Boolean.TRUE.equals(pvm.getHaveBook().getValue()), 5000));
        // A written task with nothing filled in is refused.
        pvm.getOnSubmit().execute();
        assertEquals("当前发布任务为笔头任务，请至少选择一项进行填写", AppDriver.lastToast());
        pvm.setPencilDesc("Copy the new words twice.");
        pvm.getOnChooseStudent().execute();
        allStudents(pencil);
        String end = inHours(48).substring(0, 16);
        // The end is two days ahead and the release 30 hours ahead.
        pvm.setPublishDate(end, 0, 0, 0, false);
        String release = inHours(30).substring(0, 16);
        pvm.setPublishDate(release, 0, 0, 0, true);
        int before = state().rows("packages", "classId", "C02").size();
        pvm.getOnSubmit().execute();
        assertTrue(idleUntil(() -> "发布成功".equals(AppDriver.lastToast()), 5000));
        java.util.List<JsonObject> rows = state().rows("packages", "classId", "C02");
        assertEquals(before + 1, rows.size());
        JsonObject made = rows.get(rows.size() - 1);
        assertEquals(1, made.get("packageType").getAsInt());
        // the booked written package counts down to its release; its edit opens with what was sent
        Activity bitou = openPackage((com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.TaskMainActivity) await(pencil, 5000), str(made, "classPackageId"));
        assertEquals("TaskBitouActivity", bitou.getClass().getSimpleName());
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskBitouVC bvc = vm(bitou);
        // The release time lost its seconds and some time has passed, so less than 30 hours
        // remain: 1 day and 5 hours plus minutes.
        assertTrue(bvc.getPublicTimeLeft().get(), idleUntil(() -> bvc.getPublicTimeLeft().get().startsWith("距离发布还有：1 天 5 小时"), 5000));
        assertTrue("the written work is shown", idleUntil(() -> AppDriver.text(bitou).contains("Copy the new words twice."), 5000));
        bvc.getToEdit().execute();
        Activity edit = await(bitou, 5000);
        assertEquals("PencilWorkActivity", edit.getClass().getSimpleName());
        com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.PencilWorkModel evm = vm(edit);
        // The edit screen's release equals the minute string sent.
        assertTrue(idleUntil(() -> release.equals(evm.getReleaseTime().getValue()), 5000));
        assertEquals("Copy the new words twice.", evm.getBookWeekText().getValue());
        // The end is shown at 23:59 on the chosen day, not at the time of day it was picked.
        assertEquals(end.substring(0, 10) + " 23:59", evm.getEndTime().getValue());
        state().remove("packages", "classPackageId", jsonArray(str(made, "classPackageId")));
    }

    @Test
    public void aWrittenTaskIsPublishedAfterItsNinePhotosAreRemoved() throws Exception {
        MainActivity main = doubleTab("13800000001", "pass1234");
        Activity pencil = publish(main, R.id.tvTaskPencil);
        com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.PencilWorkModel pvm = vm(pencil);
        assertTrue(idleUntil(() -> Boolean.TRUE.equals(pvm.getHaveBook().getValue()), 5000));
        // Nine picture paths are added after optionalClick(1), and the counter reads 9 of 9.
        pvm.optionalClick(1);
        for (int i = 1; i <= 9; i++) {
            pvm.addPicRes("/sdcard/DCIM/p" + i + ".jpg");
        }
        assertEquals("图片说明9/9", pvm.getPicNum().getValue());
        // removeClick(1) runs before the description is set. The package must still be published,
        // with the text as its content.
        pvm.removeClick(1);
        pvm.setPencilDesc("Read page nine aloud.");
        pvm.getOnChooseStudent().execute();
        allStudents(pencil);
        // Only the end date is set: no release time is given before submitting.
        pvm.setPublishDate(inHours(48).substring(0, 16), 0, 0, 0, false);
        int before = state().rows("packages", "classId", "C02").size();
        pvm.getOnSubmit().execute();
        assertTrue(AppDriver.lastToast(), idleUntil(() -> "发布成功".equals(AppDriver.lastToast()), 5000));
        java.util.List<JsonObject> rows = state().rows("packages", "classId", "C02");
        assertEquals(before + 1, rows.size());
        // Removes the package just created.
        state().remove("packages", "classPackageId", jsonArray(str(rows.get(rows.size() - 1), "classPackageId")));
    }

    @Test
    public void aLessonStartingWithinTheHourIsRefused() {
        // A confirm bean for class C02, Book Two, week 1, handed to the screen under the
        // extral_confirm_bean key.
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoublePrepareConfirmBean bean =
            new com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoublePrepareConfirmBean();
        bean.setClassId("C02");
        bean.setBookId("B02");
        bean.setWeekId("1");
        bean.setWeekNum("1");
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
            com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.DoublePrepareConfirmActivity.class);
        intent.putExtra("extral_confirm_bean", bean);
        // The confirm screen is opened directly with that intent, without going through the
        // calendar.
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.DoublePrepareConfirmActivity confirm =
            AppDriver.open(com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.DoublePrepareConfirmActivity.class, intent);
        // Lessons start 6:00-21:00 and the screen reads the local clock: in a zone where it is 12:30 now,
        // the next hour (13:00 today) is a lesson hour less than an hour ahead, whatever the time of day.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // The zone offset is 45,000,000 ms (12:30) minus the milliseconds elapsed in the current
        // UTC day, so local time reads 12:30. E.g. at 08:00 UTC (28,800,000 ms) the offset is
        // 16,200,000 ms (+4:30), and local time is 12:30.
        java.util.TimeZone.setDefault(new java.util.SimpleTimeZone((int) (45_000_000L - System.currentTimeMillis() % 86_400_000L), "T1230"));
        try {
            // Read while the zone is set, so HOUR_OF_DAY is 12 and the requested hour is 13:00
            // today.
            java.util.Calendar now = java.util.Calendar.getInstance();
            confirm.setTimeText(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DATE),
                now.get(java.util.Calendar.HOUR_OF_DAY) + 1, 0);
        } finally {
            // Restored in finally so a failure does not leave the default zone changed for later
            // tests.
            java.util.TimeZone.setDefault(zone);
        }
        assertEquals("开课时间必须大于当前时间一小时", AppDriver.lastToast());
        // The refused time is not written into the screen's bean.
        assertEquals("no start time is kept", null, confirm.getMConfirmBean().getPreparingStartTime());
    }

    @Test
    public void anEarlyHourOnALaterMonthsDayIsTaken() {
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoublePrepareConfirmBean bean =
            new com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoublePrepareConfirmBean();
        bean.setClassId("C02");
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
            com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.DoublePrepareConfirmActivity.class);
        intent.putExtra("extral_confirm_bean", bean);
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.DoublePrepareConfirmActivity confirm =
            AppDriver.open(com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.DoublePrepareConfirmActivity.class, intent);
        // At 12:30, 13:00 on the first day of next month is weeks ahead, though its day of month is not after today's.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // Same 12:30 zone as the test above.
        java.util.TimeZone.setDefault(new java.util.SimpleTimeZone((int) (45_000_000L - System.currentTimeMillis() % 86_400_000L), "T1230"));
        java.util.Calendar day = java.util.Calendar.getInstance();
        try {
            // Setting the day to 1 before adding a month lands on the 1st of next month. Adding a
            // month to a 31st would instead clamp to the next month's last day.
            day.set(java.util.Calendar.DATE, 1);
            day.add(java.util.Calendar.MONTH, 1);
            // The hour passed is 13:00, only 30 minutes after the zone's 12:30 on the clock,
            // though the day is next month.
            confirm.setTimeText(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1, 1, 13, 0);
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
        // The expected start in the server format. MONTH is 0-based, so 1 is added; %02d pads the
        // month, e.g. 3 becomes 03.
        assertEquals(String.format("%d-%02d-01 13:00:00", day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1),
            confirm.getMConfirmBean().getPreparingStartTime());
    }

    /**
     * Builds a JsonArray of the given strings. It serves both state().remove's id lists and the
     * package arrays; no arguments give an empty array.
     */
    private static com.google.gson.JsonArray jsonArray(String... ids) {
        com.google.gson.JsonArray a = new com.google.gson.JsonArray();
        for (String id : ids) {
            a.add(id);
        }
        return a;
    }
}
