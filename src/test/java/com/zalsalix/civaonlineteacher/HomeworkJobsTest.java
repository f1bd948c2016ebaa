/*
 * Drives the teacher app under Robolectric against a stub server, from login onward, through
 * homework packages: listing, deleting, forwarding, publishing each task type, urging, commenting
 * on a student's work, and withdrawing or reissuing tasks. The server's State holds JSON rows
 * (packages, teachers, work, clay) as live objects, so a test can change a row directly and then
 * check the rows the app's requests left behind. Most tests follow one pattern: log in through
 * AppDriver, tap views, wait with idleUntil for a toast or screen text, then assert on the server
 * rows. Packages a test adds or makes are removed in finally blocks, so later tests see only the
 * seeded packages. The helpers at the end walk visible view trees, reset the app's click throttle
 * and pass a finished screen's result back to its parent by hand.
 */
package com.zalsalix.civaonlineteacher;

import static com.zalsalix.civaonlineteacher.AppDriver.await;
import static com.zalsalix.civaonlineteacher.AppDriver.idleUntil;
import static com.zalsalix.civaonlineteacher.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.StudentTaskDetailActivity;
import com.zalsalix.civaonlineteacher.views.clazz.work.JobNewManagerActivity;
import com.zalsalix.civaonlineteacher.views.clazz.work.SelectTaskListActivity;
import com.zalsalix.stubserver.State;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Homework and class tasks, each run from the login as a teacher does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HomeworkJobsTest {

    /**
     * Runs before each test, so the stub server is up before any login; tests still remove the
     * packages they add themselves.
     */
    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    /** The class card's 作业 action opens the class's task packages. */
    @Test
    public void classCardOpensTheTaskPackagesAndDeletesOne() throws Exception {
        // The returned State exposes the server's rows as live JSON, so adding or editing a row
        // here changes what the app is served.
        State st = AppDriver.server().state();
        // pkg gives this written package a creation date later than the seeded ones, so the
        // newest-first list puts it in the top row, which the swipe loop below opens.
        JsonObject mine = st.add("packages", pkg("PWGone", "C01", 1, "Delete me"));
        JobNewManagerActivity jobs = homework();
        String shown = text(jobs);
        // The package screen must show all three task-kind labels before anything else is checked.
        assertTrue(shown, shown.contains("线上任务") && shown.contains("笔头任务") && shown.contains("点读任务"));
        // a swipe on the newest row (the one made here) shows its delete button
        for (View v : views(jobs.getWindow().getDecorView(), R.id.swipeLayout)) {
            // Views with the swipeLayout id may not all be SwipeLayout instances; only the first
            // real one is opened, and the break keeps every other row closed.
            if (v instanceof com.daimajia.swipe.SwipeLayout) {
                ((com.daimajia.swipe.SwipeLayout) v).open(false);
                break;
            }
        }
        // The pause lets the opened row settle; views() collects visible views only, so index 0 of
        // delView is the delete button of the row just opened.
        AppDriver.pause(100);
        views(jobs.getWindow().getDecorView(), R.id.delView).get(0).performClick();
        assertTrue(idleUntil(() -> "删除成功".equals(AppDriver.lastToast()), 5000));
        // The server's own table must have lost the row, not just the screen.
        assertEquals(null, st.find("packages", "classPackageId", "PWGone"));
        // rowOf throws AssertionError while the id is still in the adapter; the lambda turns that
        // throw into true, so this waits until the reloaded list no longer has the package.
        assertTrue("the list reloads without it", idleUntil(() -> {
            try {
                rowOf(jobs, "PWGone");
                return false;
            } catch (AssertionError e) {
                return true;
            }
        }, 5000));
        // The seeded online package must survive the delete; rowOf fails the test if it is gone.
        rowOf(jobs, "P01");
    }

    /** A teacher past the validity date still sees the packages, but "+" only tells him so. */
    @Test
    public void expiredTeacherCannotAddTasks() throws Exception {
        // The teacher row is live, so a new validityEndDate reaches the app at its next login.
        JsonObject teacher = AppDriver.server().state().find("teachers", "userId", "T001");
        String until = teacher.get("validityEndDate").getAsString();
        // Sets a date already past; the finally block puts the old value back so later tests log
        // in as a valid teacher.
        teacher.addProperty("validityEndDate", "2020-01-31");
        try {
            JobNewManagerActivity jobs = homework();
            click(jobs, R.id.img_add);
            // With an expired teacher, "+" shows the verificationFail fragment instead of the
            // task-type chooser.
            assertTrue(idleUntil(() -> fragmentView(jobs, "verificationFail") != null, 3000));
            assertTrue(fragmentText(jobs, "verificationFail").contains("您的有效期已过,请联系管理员充值！"));
            // Without the checkTask fragment there is no way to pick a task type, so nothing can
            // be published.
            assertEquals(null, fragmentView(jobs, "checkTask"));
        } finally {
            teacher.addProperty("validityEndDate", until);
        }
    }

    /** An online package (type 0) lists its tasks; a task opens the students' completion. */
    @Test
    public void onlinePackageListsItsTasks() throws Exception {
        // Only the package list is opened here; the guide flag has to be set before the task list
        // screen opens and reads it.
        JobNewManagerActivity jobs = homework();
        // the guide shows while the flag is stored as 0 (nothing in the app stores that value)
        com.zalsalix.civaonlineteacher.utils.SPUtils.saveInt(jobs.getApplicationContext(), "boolean_work_list_first", 0);
        // tap opens P01's row; an online package leads to SelectTaskListActivity.
        Activity list = tap(jobs, "P01");
        assertTrue(list instanceof SelectTaskListActivity);
        // a guide tells how tasks are forwarded; its button closes it for good
        View know = windowView(R.id.transmit_know_btn);
        assertNotNull("the forwarding guide shows", know);
        know.performClick();
        AppDriver.pause(100);
        assertEquals("the guide closes", null, windowView(R.id.transmit_know_btn));
        // Closing the guide stores 2 under the flag, so the guide does not show again.
        assertEquals(2, com.zalsalix.civaonlineteacher.utils.SPUtils.getInt(jobs.getApplicationContext(), "boolean_work_list_first"));
        // The task names load after the screen opens, hence the wait.
        assertTrue(idleUntil(() -> text(list).contains("Words: hello, hi"), 5000));
        assertTrue(text(list).contains("Sentences: How are you"));
    }

    /**
     * Forwarding from a package's task list: a package none of the class's students has any more → 没有选择学生无法转发, nothing made;
     * then the package's tasks go again to its students → the new package is in the class's package list.
     */
    @Test
    public void forwardsAPackage() throws Exception {
        // A forwarding source whose student list is empty, so none of its students can be
        // preselected.
        JsonObject nobody = pkg("PWNobody", "C01", 0, "Nobody left");
        nobody.add("stuIds", new JsonArray());
        // One task is enough for the task list to show a row and offer forwarding.
        nobody.getAsJsonArray("taskIds").add("K0101");
        // The review book id lets the forward screen resolve the package's book.
        nobody.addProperty("reviewBookId", "B01");
        AppDriver.server().state().add("packages", nobody);
        // The ids read now let the later package counts and made() tell new packages from old
        // ones.
        Set<String> before = packageIds();
        JobNewManagerActivity jobs = homework();
        try {
            // The empty-student package is tapped first; its screens are finished before P01 is
            // used.
            Activity empty = tap(jobs, "PWNobody");
            assertTrue(idleUntil(() -> text(empty).contains("Words: hello, hi"), 5000));
            click(empty, R.id.rl_transmit);
            Activity refused = await(empty, 3000);
            // "(0/4)" is the selected count over the class size: none of the class's four students
            // is in this package.
            assertTrue(text(refused), idleUntil(() -> text(refused).contains("Grade 3 Class 1 (0/4)"), 5000));
            click(refused, R.id.tv_work_submit);
            // Submitting with no student selected is refused with this toast.
            assertEquals("没有选择学生无法转发", AppDriver.lastToast());
            // The refusal creates no package on the server.
            assertEquals(before, packageIds());
            // Both screens are finished so the next tap starts from the package list again.
            refused.finish();
            empty.finish();
        } finally {
            // Runs even when an assertion fails, so the empty-student package never leaks into
            // other tests.
            AppDriver.server().state().t("packages").remove(nobody);
        }
        Activity list = tap(jobs, "P01");
        assertTrue(idleUntil(() -> text(list).contains("Words: hello, hi"), 5000));
        click(list, R.id.rl_transmit);
        Activity forward = await(list, 3000);
        // Forwarding opens the same publishing screen used for new online tasks, filled from the
        // package.
        assertTrue(String.valueOf(forward), forward instanceof com.zalsalix.civaonlineteacher.views.clazz.work.PublishWorkActivity);
        // P01 has three of the class's four students, so the forward screen preselects them as
        // "(3/4)".
        assertTrue(text(forward), idleUntil(() -> text(forward).contains("Book One: Hello") && text(forward).contains("(3/4)"), 5000));
        click(forward, R.id.tv_work_submit);
        // Submitting first asks for confirmation in a MaterialDialog; its positive button sends
        // the forward.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing(), 5000));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Activity after = await(forward, 3000);
        // After sending, the app returns to the package list.
        assertTrue(String.valueOf(after), after instanceof JobNewManagerActivity);
        JsonObject made = made(before);
        try {
            // The new package carries P01's two tasks in the same order.
            assertEquals("[\"K0101\",\"K0102\"]", made.getAsJsonArray("taskIds").toString());
            // Only the three preselected students receive the forwarded package.
            assertEquals(3, made.getAsJsonArray("stuIds").size());
            // The package list has to reload before rowOf can find the new id.
            assertTrue(idleUntil(() -> views(after.getWindow().getDecorView(), R.id.item_layout).size() > 0, 5000));
            rowOf((JobNewManagerActivity) after, made.get("classPackageId").getAsString());
        } finally {
            // Removes the package made here even if a check above failed.
            AppDriver.server().state().t("packages").remove(made);
        }
    }

    /** A task of the package shows the students' completion; 催促 urges the unfinished. */
    @Test
    public void taskShowsCompletionAndUrges() throws Exception {
        // P01 is the seeded online package; its task list is the starting screen.
        Activity list = tap(homework(), "P01");
        assertTrue(idleUntil(() -> text(list).contains("Words: hello, hi"), 5000));
        // The first linearLayout row is the first task, which opens the students' completion.
        views(list.getWindow().getDecorView(), R.id.linearLayout).get(0).performClick();
        Activity detail = await(list, 3000);
        assertTrue(detail instanceof StudentTaskDetailActivity);
        assertTrue(idleUntil(() -> text(detail).contains("Amy Wu"), 5000));
        String shown = text(detail);
        // Two students have not finished the first task, and one of them appears in the list.
        assertTrue(shown, shown.contains("未完成：2人") && shown.contains("Ben Liu"));
        // urges returns 0 while the package has no urgeCount yet, so the before-and-after check
        // works the first time too.
        int urged = urges("P01");
        detail.findViewById(R.id.txtv_urge).performClick();
        assertTrue(idleUntil(() -> "催促成功".equals(AppDriver.lastToast()), 5000));
        // One tap on urge adds exactly one to the server's count.
        assertEquals(urged + 1, urges("P01"));
        // share: a bottom sheet with the four targets
        org.robolectric.Shadows.shadowOf(detail.getApplication()).grantPermissions(
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The share icon is the right-hand drawable of the second title bar.
        detail.findViewById(R.id.commonTileView2).findViewById(R.id.right_drawable).performClick();
        assertTrue(idleUntil(() -> fragmentView((AppCompatActivity) detail, "shareImage") != null, 3000));
        View sheet = fragmentView((AppCompatActivity) detail, "shareImage");
        // Each of the four share targets must be visible in the bottom sheet.
        for (int target : new int[] {R.id.wx_tv, R.id.pyq_tv, R.id.qq_tv, R.id.qqkj_tv}) {
            assertEquals(View.VISIBLE, sheet.findViewById(target).getVisibility());
        }
    }


    /** "+" → online task: the rules first, then a review book's week, an end date and students → 成功. */
    @Test
    public void publishesAnOnlineTask() throws Exception {
        // The id snapshot lets made() find the one package this publish creates.
        Set<String> before = packageIds();
        JobNewManagerActivity jobs = homework();
        // add returns the online publishing screen that the chooser option opens.
        Activity publish = add(jobs, R.id.tv_check_task_online);
        // Submitting an empty form checks the book first.
        click(publish, R.id.tv_work_submit);
        // click pauses 50 ms after the tap, so the toast is read right away.
        assertEquals("请选择教材", AppDriver.lastToast());
        click(publish, R.id.ll_publish_choose_type_review_content);
        Activity books = await(publish, 3000);
        assertTrue(idleUntil(() -> text(books).contains("Book One: Hello"), 5000));
        // the book is found by the search: a word of another book's name finds none, a word of its own finds it
        click(books, R.id.rl_search);
        Activity search = await(books, 3000);
        ((TextView) search.findViewById(R.id.add_people_search_et)).setText("Animals");
        assertTrue(text(search), idleUntil(() -> text(search).contains("没有查询到您想要的教材"), 5000));
        ((TextView) search.findViewById(R.id.add_people_search_et)).setText("one");
        // The lowercase word still finds the book whose name has it capitalised, as one result.
        assertTrue(text(search), idleUntil(() -> text(search).contains("共搜到1条结果") && text(search).contains("Book One: Hello"), 5000));
        // row climbs to the RecyclerView child, so the click reaches the row's listener and not
        // just its text view.
        row(textView(search, "Book One: Hello")).performClick();
        Activity weeks = await(search, 3000);
        assertTrue(idleUntil(() -> text(weeks).contains("Week 1"), 5000));
        // the first week opens by itself; its select-all takes both of its tasks
        assertTrue(text(weeks), idleUntil(() -> views(weeks.getWindow().getDecorView(), R.id.tv_select_all).size() > 0, 3000));
        views(weeks.getWindow().getDecorView(), R.id.tv_select_all).get(0).performClick();
        // The pause lets the selection take effect before moving on to publish.
        AppDriver.pause(50);
        click(weeks, R.id.tv_goto_publish);
        // The book screens close back to the publishing screen, which now names the chosen book.
        assertTrue(idleUntil(() -> text(publish).contains("Book One: Hello"), 3000));
        click(publish, R.id.tv_work_submit);
        // With a book chosen, the next missing field is the end time.
        assertEquals("请选择截止时间", AppDriver.lastToast());
        click(publish, R.id.rl_publish_end_time);
        // The date picker's confirm takes the date it first shows.
        pickerSubmit();
        click(publish, R.id.tv_work_submit);
        // With book and end time set, the students come last.
        assertEquals("请选择学生", AppDriver.lastToast());
        chooseAllStudents(publish);
        click(publish, R.id.tv_work_submit);
        // Success is only confirmed by the toast; the server row is checked next.
        assertTrue(idleUntil(() -> "成功".equals(AppDriver.lastToast()), 5000));
        // made() fails unless exactly one new package exists.
        JsonObject made = made(before);
        try {
            // Type 0 is what this app uses for online packages.
            assertEquals(0, made.get("packageType").getAsInt());
            assertEquals("B01", made.get("reviewBookId").getAsString());
            // The select-all of the first week takes its two tasks.
            assertTrue(made.getAsJsonArray("taskIds").toString(), made.getAsJsonArray("taskIds").size() == 2);
            // chooseAllStudents selects the whole class of four.
            assertEquals(4, made.getAsJsonArray("stuIds").size());
            // A successful publish closes the publishing screen.
            assertTrue(publish.isFinishing());
        } finally {
            AppDriver.server().state().t("packages").remove(made);
        }
    }

    /** A finished student's work from a task's completion list: a template plus the teacher's words and a voice clip are submitted, shown, then deleted. */
    @Test
    public void commentsOnAStudentsWorkAndDeletesIt() throws Exception {
        // A task of P01 leads to the list of students who did it.
        Activity list = tap(homework(), "P01");
        assertTrue(idleUntil(() -> text(list).contains("Words: hello, hi"), 5000));
        views(list.getWindow().getDecorView(), R.id.linearLayout).get(0).performClick();
        Activity detail = await(list, 3000);
        assertTrue(idleUntil(() -> text(detail).contains("Amy Wu"), 5000));
        // The first student's row opens that student's single task with its comment tools.
        row(textView(detail, "Amy Wu")).performClick();
        Activity work = await(detail, 3000);
        assertTrue(String.valueOf(work), work instanceof com.zalsalix.civaonlineteacher.views.clazz.SingleTaskDetailActivity);
        // The comment submit button appears only once the work has loaded.
        assertTrue(idleUntil(() -> views(work.getWindow().getDecorView(), R.id.addDianPing).size() > 0, 5000));
        // 使用模板: the voice tab's first template, 确定 → it fills the comment box; the teacher adds to it
        click(work, R.id.txtv_useModel);
        Activity temples = await(work, 3000);
        assertTrue(String.valueOf(temples), temples instanceof com.zalsalix.civaonlineteacher.views.clazz.AssessTempleActivity);
        android.support.v4.view.ViewPager pager = temples.findViewById(R.id.viewPager);
        assertTrue(idleUntil(() -> pager.getAdapter() != null && text(temples).contains("语音任务"), 5000));
        // Confirming with no template picked is refused.
        click(temples, R.id.txtv_right);
        assertEquals("您还没有选择想要点评的内容哦~", AppDriver.lastToast());
        // Page 2 of the pager is the voice tab; its fragment must have a view showing the template
        // before the row can be tapped.
        Fragment voice = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        assertTrue(idleUntil(() -> voice.getView() != null && AppDriver.text(voice.getView()).contains("Lovely reading voice!"), 3000));
        row(textView(temples, "Lovely reading voice!")).performClick();
        click(temples, R.id.txtv_right);
        // The template screen finishes with its pick as a result; returnTo hands that result to
        // the work screen.
        returnTo(work, temples);
        EditText box = work.findViewById(R.id.edit_desc);
        // The chosen template text replaces the comment box's content.
        assertTrue(idleUntil(() -> "Lovely reading voice!".equals(box.getText().toString()), 2000));
        // The teacher's words are appended, so the saved mark is the template followed by this
        // text.
        box.append(" Clear voice, well done");
        // a 3 s voice clip; the recorder writes no file here, so its bytes are put at its path as a phone's recorder would
        org.robolectric.Shadows.shadowOf(work.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        views(work.getWindow().getDecorView(), R.id.addView).get(0).performClick();
        AppDriver.pause(100);
        // The voice recorder is a dialog fragment under the tag "voice".
        Fragment voiceDialog = ((AppCompatActivity) work).getSupportFragmentManager().findFragmentByTag("voice");
        assertNotNull("the voice dialog", voiceDialog);
        // The first tap starts recording; three one-second idles of the main looper advance the
        // clock 3 s; the second tap stops it.
        voiceDialog.getView().findViewById(R.id.img_record).performClick();
        for (int i = 0; i < 3; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        voiceDialog.getView().findViewById(R.id.img_record).performClick();
        AppDriver.pause(100);
        com.zalsalix.civaonlineteacher.bean.Video clip = null;
        // Each voiceLayout's first child carries the clip's Video bean as its tag; the loop keeps
        // the last one it finds.
        for (View v : views(work.getWindow().getDecorView(), R.id.voiceLayout)) {
            Object tag = ((ViewGroup) v).getChildCount() > 0 ? ((ViewGroup) v).getChildAt(0).getTag() : null;
            clip = tag instanceof com.zalsalix.civaonlineteacher.bean.Video ? (com.zalsalix.civaonlineteacher.bean.Video) tag : clip;
        }
        assertNotNull("the clip is listed", clip);
        // Real bytes are written at the clip's path so the upload has content to send and to
        // compare afterwards.
        byte[] sound = "RIFF clip of a teacher's voice".getBytes("UTF-8");
        FileOutputStream wav = new FileOutputStream(clip.getFilePath());
        wav.write(sound);
        wav.close();
        // The same button submits the comment, uploading the clip first.
        work.findViewById(R.id.addDianPing).performClick();
        assertTrue(idleUntil(() -> "提交成功".equals(AppDriver.lastToast()), 8000));
        // The last entry of the student's comment list is the comment just saved.
        JsonObject row = AppDriver.server().state().rows("work", "stuId", "U01").get(0);
        JsonArray comments = row.getAsJsonArray("comments");
        JsonObject saved = comments.get(comments.size() - 1).getAsJsonObject();
        // The saved mark is the template text with the teacher's addition.
        assertEquals("Lovely reading voice! Clear voice, well done", saved.get("mark").getAsString());
        // The voice entry holds the key the upload stored the clip under.
        String key = saved.getAsJsonArray("videos").get(0).getAsJsonObject().get("voice").getAsString();
        // The file served under that key is read back with one read into a buffer of the sound's
        // exact length.
        java.io.InputStream kept = new java.net.URL("https://legacy.example/files/" + key).openStream();
        byte[] got = new byte[sound.length];
        assertEquals("the storage stand-in keeps the clip under its key", sound.length, kept.read(got));
        kept.close();
        assertTrue(java.util.Arrays.equals(sound, got));
        assertTrue(idleUntil(() -> text(work).contains("删除点评"), 5000));
        assertTrue(text(work).contains("Lovely reading voice! Clear voice, well done"));
        // The 3 s recorded above are shown as 00:03.
        assertTrue("the clip shows with its length", text(work).contains("00:03"));
        // Once a comment exists the button deletes it, after a confirmation fragment tagged
        // "tips".
        work.findViewById(R.id.addDianPing).performClick();
        idleUntil(() -> fragmentView((AppCompatActivity) work, "tips") != null, 2000);
        fragmentView((AppCompatActivity) work, "tips").findViewById(R.id.txtv_rightBtn).performClick();
        assertTrue(idleUntil(() -> "删除成功".equals(AppDriver.lastToast()), 5000));
        // comments is the server's live array, so the delete shows up in it directly.
        assertEquals(0, comments.size());
    }

    /** "+" → reading task: an e-book's chapters, an end date and students → 成功; the package lists its chapters. */
    @Test
    public void publishesAReadingTask() throws Exception {
        // Reading tasks have no separate end-time or student checks before the book check.
        Set<String> before = packageIds();
        JobNewManagerActivity jobs = homework();
        Activity publish = add(jobs, R.id.tv_check_task_read);
        click(publish, R.id.tv_work_submit);
        assertEquals("请选择教材", AppDriver.lastToast());
        click(publish, R.id.ll_publish_choose_type_review_content);
        Activity books = await(publish, 3000);
        assertTrue(idleUntil(() -> text(books).contains("Reader: The Little Cat"), 5000));
        // Only the class's own e-books are offered, so another class's reader is absent.
        assertFalse("the chooser lists the class's e-books only", text(books).contains("Reader: The Big Dog"));
        click(books, R.id.rl_item_book_one);
        Activity units = await(books, 3000);
        assertTrue(idleUntil(() -> text(units).contains("Chapter 2"), 5000));
        // Tapping every visible chapter's select icon selects them all; the pause gives each tap
        // time to apply.
        for (View v : views(units.getWindow().getDecorView(), R.id.img_selected)) {
            v.performClick();
            AppDriver.pause(50);
        }
        click(units, R.id.tv_goto_publish);
        assertTrue(idleUntil(() -> text(publish).contains("Reader: The Little Cat"), 3000));
        click(publish, R.id.rl_publish_end_time);
        pickerSubmit();
        chooseAllStudents(publish);
        click(publish, R.id.tv_work_submit);
        assertTrue(idleUntil(() -> "成功".equals(AppDriver.lastToast()), 5000));
        JsonObject made = made(before);
        try {
            // Type 4 marks a reading package; both chapters become tasks.
            assertEquals(4, made.get("packageType").getAsInt());
            assertEquals(2, made.getAsJsonArray("taskIds").size());
        } finally {
            AppDriver.server().state().t("packages").remove(made);
        }
    }

    /** An e-book chosen and then taken off (its delete icon) is not sent: 请选择教材. */
    @Test
    public void removedReadingBookIsNotSent() throws Exception {
        // The same reading flow, but the chosen book is removed before submitting.
        Activity publish = add(homework(), R.id.tv_check_task_read);
        click(publish, R.id.ll_publish_choose_type_review_content);
        Activity books = await(publish, 3000);
        assertTrue(idleUntil(() -> text(books).contains("Reader: The Little Cat"), 5000));
        click(books, R.id.rl_item_book_one);
        Activity units = await(books, 3000);
        assertTrue(idleUntil(() -> text(units).contains("Chapter 2"), 5000));
        // One chapter is enough to get the book onto the publishing screen.
        views(units.getWindow().getDecorView(), R.id.img_selected).get(0).performClick();
        AppDriver.pause(50);
        click(units, R.id.tv_goto_publish);
        assertTrue(idleUntil(() -> text(publish).contains("Reader: The Little Cat"), 3000));
        // The delete icon shows only once a book is chosen.
        assertEquals(View.VISIBLE, publish.findViewById(R.id.img_review_delete).getVisibility());
        click(publish, R.id.img_review_delete);
        click(publish, R.id.tv_work_submit);
        // After the book is removed, submitting gives the same toast as if none had been chosen.
        assertEquals("请选择教材", AppDriver.lastToast());
    }

    /** The reading package lists its chapter; a student who read it shows her scores per part. */
    @Test
    public void readingPackageShowsAStudentsScores() throws Exception {
        // P04 is the seeded reading package; it opens the reading task list, not the online one.
        Activity list = tap(homework(), "P04");
        assertTrue(String.valueOf(list), list instanceof com.zalsalix.civaonlineteacher.views.clazz.work.SelectReadTaskListActivity);
        assertTrue(idleUntil(() -> text(list).contains("Chapter 1"), 5000));
        // The first chapter row opens the students who read it.
        views(list.getWindow().getDecorView(), R.id.linearLayout).get(0).performClick();
        Activity students = await(list, 3000);
        assertTrue(String.valueOf(students), students instanceof com.zalsalix.civaonlineteacher.views.clazz.work.StudentReadTaskDetailActivity);
        assertTrue(idleUntil(() -> text(students).contains("Amy Wu"), 5000));
        row(textView(students, "Amy Wu")).performClick();
        Activity scores = await(students, 3000);
        assertTrue(String.valueOf(scores), scores instanceof com.zalsalix.civaonlineteacher.views.clazz.work.ReadTaskDetailActivity);
        // The two part scores of the first student must both be shown.
        assertTrue(text(scores), idleUntil(() -> text(scores).contains("84") && text(scores).contains("88"), 5000));
    }

    /** "+" → written (笔头) task: nothing entered → 请至少选择一个; a text and a photo → uploads, 发布完成. */
    @Test
    public void publishesAnOfflineTaskWithAPhoto() throws Exception {
        // On the written-task screen, students are checked before the task content.
        Set<String> before = packageIds();
        JobNewManagerActivity jobs = homework();
        Activity offline = add(jobs, R.id.tv_check_task_offline);
        // The first missing field reported is the students.
        click(offline, R.id.tv_submit_task);
        assertEquals("请选择学生", AppDriver.lastToast());
        click(offline, R.id.rl_publish_end_time);
        pickerSubmit();
        chooseAllStudents(offline);
        click(offline, R.id.tv_submit_task);
        // With students and end time set, the task still needs some content.
        assertEquals("请至少选择一个", AppDriver.lastToast());
        ((EditText) offline.findViewById(R.id.tv_offline_homework)).setText("Copy the new words twice");
        // Opens the photo section, whose footer adds pictures.
        click(offline, R.id.tv_head_pic);
        File photo = new File(offline.getCacheDir(), "homework.png");
        // A real PNG is written so the app can decode the picked photo.
        png(photo);
        org.robolectric.Shadows.shadowOf(offline.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The album answer is a result Intent whose data is the photo's file Uri.
        Intent picked = new Intent().setData(Uri.fromFile(photo));
        Intent pick = pickFromAlbum(offline);
        // Feeds the album result to the screen as if the picker had returned it.
        org.robolectric.Shadows.shadowOf(offline).receiveResult(pick, Activity.RESULT_OK, picked);
        // One photo out of the nine allowed is listed.
        assertTrue(text(offline).contains("（1/9）"));
        click(offline, R.id.tv_submit_task);
        // The photo upload precedes publishing, hence the longer wait.
        assertTrue(idleUntil(() -> "发布完成".equals(AppDriver.lastToast()), 10000));
        JsonObject made = made(before);
        try {
            // Type 1 marks a written package; the typed text is kept as writtenWork.
            assertEquals(1, made.get("packageType").getAsInt());
            assertEquals("Copy the new words twice", made.get("writtenWork").getAsString());
            JsonObject media = made.getAsJsonArray("media").get(0).getAsJsonObject();
            // The uploaded photo can be read back by its mediaUrl key.
            java.io.InputStream kept = new java.net.URL("https://legacy.example/files/" + media.get("mediaUrl").getAsString()).openStream();
            assertTrue("the storage stand-in keeps the photo", kept.read(new byte[64]) > 0);
            kept.close();
        } finally {
            AppDriver.server().state().t("packages").remove(made);
        }
    }

    /** A recorded video's section deleted and opened again: its add button is back for a new video. */
    @Test
    public void videoSectionReopensWithItsAddButton() throws Exception {
        // Opens the video section of the written-task screen.
        Activity offline = add(homework(), R.id.tv_check_task_offline);
        click(offline, R.id.tv_head_video);
        org.robolectric.Shadows.shadowOf(offline.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
            android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The add button inside the video list starts the recorder screen.
        views(offline.findViewById(R.id.rv_video), R.id.iv_add).get(0).performClick();
        AppDriver.pause(100);
        // The recorder is only started, not run; its result is built by hand below.
        Intent record = org.robolectric.Shadows.shadowOf(offline).getNextStartedActivity();
        assertNotNull("the recorder starts", record);
        File frame = new File(offline.getCacheDir(), "frame.png");
        png(frame);
        // The recorder's answer carries the video path, a duration and a first-frame image.
        org.robolectric.Shadows.shadowOf(offline).receiveResult(record, Activity.RESULT_OK, new Intent()
            .putExtra("video_url", new File(offline.getCacheDir(), "clip.mp4").getPath()).putExtra("duration", "5")
            .putExtra("first_frame", frame.getPath()));
        AppDriver.pause(100);
        // One video is the limit, so the count reads 1/1 and the add button goes away.
        assertTrue(text(offline), text(offline).contains("视频说明（1/1）"));
        assertEquals(0, views(offline.findViewById(R.id.rv_video), R.id.iv_add).size());
        // Deleting the video item and reopening the section must bring the add button back.
        click(offline, R.id.tv_delete_video_item);
        click(offline, R.id.tv_head_video);
        AppDriver.pause(100);
        assertEquals(1, views(offline.findViewById(R.id.rv_video), R.id.iv_add).size());
    }

    /** "+" → Tutor task: texts only, no media to upload → 发布完成 and the package is in the stand-in. */
    @Test
    public void publishesATutorTaskWithTexts() throws Exception {
        // A tutor task is published without choosing an end time.
        Set<String> before = packageIds();
        Activity tutor = add(homework(), R.id.tv_check_task_tutor);
        // Students are chosen first; the two text fields are the only content.
        chooseAllStudents(tutor);
        ((EditText) tutor.findViewById(R.id.tv_prepare_homework)).setText("Read Unit 2 before class");
        ((EditText) tutor.findViewById(R.id.tv_class_content)).setText("Retell the story");
        // No media, so nothing uploads before the publish.
        click(tutor, R.id.tv_submit_task);
        assertTrue(idleUntil(() -> "发布完成".equals(AppDriver.lastToast()), 5000));
        JsonObject made = made(before);
        try {
            // Type 2 marks a tutor package; the two fields are saved as previewWork and backWork.
            assertEquals(2, made.get("packageType").getAsInt());
            assertEquals("Read Unit 2 before class", made.get("previewWork").getAsString());
            assertEquals("Retell the story", made.get("backWork").getAsString());
            // All four students of the class receive it.
            assertEquals(4, made.getAsJsonArray("stuIds").size());
        } finally {
            AppDriver.server().state().t("packages").remove(made);
        }
    }

    /** A written (type 1) package shows its text, deadline and students; 催促 urges; a student opens the student's work. */
    @Test
    public void offlineResultsShowAndUrge() throws Exception {
        // P02 is the seeded written package.
        JobNewManagerActivity jobs = homework();
        Activity result = tap(jobs, "P02");
        assertTrue(String.valueOf(result), result instanceof com.zalsalix.civaonlineteacher.views.clazz.jobmanage.OfflineTaskResultActivity);
        assertTrue(idleUntil(() -> text(result).contains("Copy each new word three times."), 5000));
        String shown = text(result);
        // The screen shows a student, the "学生明细2/" count and the deadline in the format it uses.
        assertTrue(shown, shown.contains("Cara Zhou") && shown.contains("学生明细2/") && shown.contains("截止时间:2099-06-30 20:00:00"));
        int urged = urges("P02");
        // The written-result screen has its own urge button id.
        result.findViewById(R.id.txtv_cuicu).performClick();
        assertTrue(idleUntil(() -> "催促成功".equals(AppDriver.lastToast()), 5000));
        assertEquals(urged + 1, urges("P02"));
        // A student's row opens that student's work.
        row(textView(result, "Ben Liu")).performClick();
        Activity work = await(result, 3000);
        assertTrue(String.valueOf(work), work instanceof com.zalsalix.civaonlineteacher.views.clazz.SingleTaskDetailActivity);
    }

    /** A Tutor task's results (second class card, Grade 4 Class 2): its text, students and urging. */
    @Test
    public void tutorResultsShowAndUrge() throws Exception {
        // The second class card's packages are reached directly, not through homework().
        MainActivity main = AppDriver.login("13800000001", "pass1234");
        assertTrue(idleUntil(() -> text(main).contains("Grade 4 Class 2"), 8000));
        // Index 1 is the second visible card's 作业 action.
        views(main.getWindow().getDecorView(), R.id.class_list_work_btn).get(1).performClick();
        Activity jobs = await(main, 3000);
        assertTrue(idleUntil(() -> text(jobs).contains("Tutor任务"), 8000));
        // P05 is a tutor package, opening the tutor result screen.
        Activity result = tap((JobNewManagerActivity) jobs, "P05");
        assertTrue(String.valueOf(result), result instanceof com.zalsalix.civaonlineteacher.views.clazz.jobmanage.TutorTaskResultActivity);
        assertTrue(idleUntil(() -> text(result).contains("Talk about a family photo."), 5000));
        // One student has finished, shown as "学生明细1/".
        assertTrue(text(result), text(result).contains("Gina He") && text(result).contains("学生明细1/"));
        int urged = urges("P05");
        result.findViewById(R.id.txtv_cuicu).performClick();
        assertTrue(idleUntil(() -> "催促成功".equals(AppDriver.lastToast()), 5000));
        assertEquals(urged + 1, urges("P05"));
    }

    /** A written task's picture opens the picture view, its video the player with its address. */
    @Test
    public void videoOfAWrittenTaskPlays() throws Exception {
        // A written package carrying two media entries.
        JsonObject p = pkg("PWVideo", "C01", 1, "Watch and copy");
        JsonArray media = new JsonArray();
        JsonObject video = new JsonObject();
        // Media type 3 is handled as the video.
        video.addProperty("mediaType", 3);
        video.addProperty("mediaUrl", "https://legacy.example/files/watch.mp4");
        video.addProperty("mediaInfo", "12");
        video.addProperty("videoImage", "");
        media.add(video);
        JsonObject picture = new JsonObject();
        // Media type 1 is handled as the picture.
        picture.addProperty("mediaType", 1);
        picture.addProperty("mediaUrl", "https://legacy.example/files/chart.png");
        media.add(picture);
        p.add("media", media);
        // Added to the live table, so the next package list load includes it.
        AppDriver.server().state().add("packages", p);
        try {
            JobNewManagerActivity jobs = homework();
            Activity result = tap(jobs, "PWVideo");
            // The video block shows once the package's media have loaded.
            assertTrue(idleUntil(() -> result.findViewById(R.id.layout_video).getVisibility() == View.VISIBLE, 5000));
            assertTrue("the picture is shown", idleUntil(() -> result.findViewById(R.id.item_img) != null, 5000));
            result.findViewById(R.id.item_img).performClick();
            Activity view = await(result, 3000);
            assertTrue(String.valueOf(view), view instanceof com.zalsalix.civaonlineteacher.views.xunke.PicActivity);
            // The picture screen gets the picture's URL as its "url" extra.
            assertEquals("https://legacy.example/files/chart.png", view.getIntent().getStringExtra("url"));
            result.findViewById(R.id.img_video).performClick();
            Activity player = await(result, 3000);
            assertTrue(String.valueOf(player), player instanceof com.zalsalix.civaonlineteacher.views.xunke.MediaPlayActivity);
            // The player gets the video's URL and shows its video view.
            assertEquals("https://legacy.example/files/watch.mp4", player.getIntent().getStringExtra("url"));
            assertEquals(View.VISIBLE, player.findViewById(R.id.media_video_view).getVisibility());
        } finally {
            // Removes the media package even if a check failed.
            AppDriver.server().state().t("packages").remove(p);
        }
    }

    /** "+" → clay: students → 发布成功; the clay package shows who joined. No task on the server → 暂无任务，无法提交. */
    @Test
    public void publishesAClayTaskAndShowsSubmissions() throws Exception {
        // The clay screen publishes the server's single clay task to chosen students.
        Set<String> before = packageIds();
        JobNewManagerActivity jobs = homework();
        Activity clay = add(jobs, R.id.tv_check_task_clay);
        // The task's text is fetched from the server before anything can be sent.
        assertTrue(idleUntil(() -> text(clay).contains("Make your favourite animal from clay"), 5000));
        click(clay, R.id.tv_submit);
        // Students are the only field this screen checks.
        assertEquals("请选择学生", AppDriver.lastToast());
        chooseAllStudents(clay);
        click(clay, R.id.tv_submit);
        assertTrue(idleUntil(() -> "发布成功".equals(AppDriver.lastToast()), 5000));
        JsonObject made = made(before);
        try {
            // Type 3 marks a clay package.
            assertEquals(3, made.get("packageType").getAsInt());
            // Marking one student finished in the live row, then refreshing, makes the list and
            // detail show a submission.
            made.getAsJsonArray("finished").add("U02");
            jobs.onRefresh();
            // The refresh is asynchronous; rowOf's AssertionError means not yet listed.
            assertTrue(idleUntil(() -> {
                try {
                    rowOf(jobs, made.get("classPackageId").getAsString());
                    return true;
                } catch (AssertionError e) {
                    return false;
                }
            }, 5000));
            assertTrue("the clay row is shown", idleUntil(() -> text(jobs).contains("Clay活动"), 5000));
            Activity detail = tap(jobs, made.get("classPackageId").getAsString());
            // The student marked finished above is listed in the clay detail.
            assertTrue(text(detail), idleUntil(() -> text(detail).contains("Ben Liu"), 5000));
        } finally {
            AppDriver.server().state().t("packages").remove(made);
        }
    }

    /**
     * With an empty clay task title on the server, the clay screen refuses to send and shows
     * 暂无任务，无法提交.
     */
    @Test
    public void clayWithNoTaskOnTheServerCannotBeSent() throws Exception {
        // The clay task is one live object; blanking its title makes the server serve an empty
        // task.
        JsonObject clayTask = AppDriver.server().state().obj("clay");
        String title = clayTask.get("title").getAsString();
        clayTask.addProperty("title", "");
        try {
            Activity clay = add(homework(), R.id.tv_check_task_clay);
            // The pause lets the screen fetch the blank task before its counter is checked.
            AppDriver.pause(500);
            // The counter reads 0 of 500 characters for the empty title.
            assertTrue("the server's empty task is shown", idleUntil(() -> text(clay).contains("0/500"), 5000));
            click(clay, R.id.tv_submit);
            assertEquals("暂无任务，无法提交", AppDriver.lastToast());
        } finally {
            // Restores the title so other clay tests see the real task.
            clayTask.addProperty("title", title);
        }
    }

    /**
     * The old-style task list of an online package. The running app reaches it only from the Mine tab's
     * homework history, which shows the tasks without withdraw or reissue; with the extras the (unreached)
     * task-management list gives it: nothing selected → 请选择你要撤回的任务选项; one task withdrawn → 删除成功 and
     * it leaves the package; reissue: the package's book → Week 3 → its task → 发布 → 发布成功, the task joins it.
     */
    @Test
    public void withdrawsATaskOfAPackage() throws Exception {
        // An online package of the old style, with review tasks, a preview task and a book.
        JsonObject p = pkg("PWOld", "C01", 0, "Old-style review");
        // The creation date is the current time, in the same format as the other rows' dates.
        p.addProperty("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        // Two review tasks and one preview task give the history line "(含预习任务1个+复习任务2个)".
        p.getAsJsonArray("taskIds").add("K0101");
        p.getAsJsonArray("taskIds").add("K0102");
        JsonArray pre = new JsonArray();
        pre.add("K0201");
        p.add("preTaskIds", pre);
        p.addProperty("reviewBookId", "B01");
        AppDriver.server().state().add("packages", p);
        try {
            MainActivity main = AppDriver.login("13800000001", "pass1234");
            // The Mine tab holds the homework history entry.
            main.findViewById(R.id.rd_mine).performClick();
            // The pause lets the tab switch finish before its row is tapped.
            AppDriver.pause(300);
            main.findViewById(R.id.rlayout_zuoye).performClick();
            Activity history = await(main, 3000);
            assertTrue(idleUntil(() -> text(history).contains("Old-style review"), 8000));
            assertTrue(text(history), text(history).contains("(含预习任务1个+复习任务2个)"));
            // The history row is found by its description text, then its background layout is
            // tapped.
            tapRow(history, R.id.txtv_desc, "Old-style review", R.id.rlayout_bgcolor);
            Activity seen = await(history, 3000);
            assertTrue(String.valueOf(seen), seen instanceof com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.OperationListActivity);
            assertTrue(idleUntil(() -> text(seen).contains("Phonics: a"), 5000));
            // Reached from history, the reissue button is hidden.
            assertEquals(View.GONE, seen.findViewById(R.id.txtv_Reissue).getVisibility());
            seen.finish();
            // The extras built by hand are those the task-management list would pass, so withdraw
            // and reissue are available.
            Intent intent = new Intent(main, com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.OperationListActivity.class)
                .putExtra("taskPackageId", "PWOld").putExtra("classId", "C01").putExtra("title", "Old-style review")
                .putExtra("classname", "Grade 3 Class 1").putExtra("bookName", "Book One: Hello").putExtra("bookid", "B01")
                .putExtra("endTime", "2099-06-30 20:00:00").putExtra("from", "").putExtra("packageType", 0);
            Activity ops = AppDriver.open(com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.OperationListActivity.class, intent);
            assertTrue(idleUntil(() -> text(ops).contains("Phonics: a"), 5000));
            String shown = text(ops);
            assertTrue(shown, shown.contains("Words: hello, hi") && shown.contains("复习任务") && shown.contains("预习任务"));
            // The withdraw action is the right-hand drawable of the title bar.
            View withdraw = ops.findViewById(R.id.titleView).findViewById(R.id.right_drawable);
            withdraw.performClick();
            // Withdrawing with nothing selected is refused.
            assertEquals("请选择你要撤回的任务选项", AppDriver.lastToast());
            // The first select icon belongs to the first listed review task.
            views(ops.getWindow().getDecorView(), R.id.img_select).get(0).performClick();
            AppDriver.pause(50);
            withdraw.performClick();
            // Withdrawing asks for confirmation in the delTip fragment.
            assertTrue(idleUntil(() -> fragmentView((AppCompatActivity) ops, "delTip") != null, 2000));
            fragmentView((AppCompatActivity) ops, "delTip").findViewById(R.id.txtv_rightBtn).performClick();
            assertTrue(idleUntil(() -> "删除成功".equals(AppDriver.lastToast()), 5000));
            // The withdrawn task leaves the live row's taskIds; the other review task stays.
            assertEquals("[\"K0102\"]", p.getAsJsonArray("taskIds").toString());
            assertTrue(idleUntil(() -> !text(ops).contains("Words: hello, hi"), 2000));
            // reissue by textbook week: the package's book, then its weeks
            assertEquals(View.VISIBLE, ops.findViewById(R.id.txtv_Reissue).getVisibility());
            ops.findViewById(R.id.txtv_Reissue).performClick();
            Activity set = await(ops, 3000);
            assertTrue(String.valueOf(set), set instanceof com.zalsalix.civaonlineteacher.views.clazz.jobmanage.SetWorkActivity);
            // This layout opens the week chooser for the package's book.
            set.findViewById(R.id.relativeLayout3).performClick();
            Activity weeks = await(set, 3000);
            assertTrue(String.valueOf(weeks), weeks instanceof com.zalsalix.civaonlineteacher.views.clazz.jobmanage.SelectWeekActivity);
            assertEquals("Week选择", ((TextView) weeks.findViewById(R.id.titleView).findViewById(R.id.title)).getText().toString());
            assertTrue(text(weeks), idleUntil(() -> text(weeks).contains("Week 2"), 5000));
            // The week row is matched by its unit_name text as shown, then its root view is
            // tapped.
            tapRow(weeks, R.id.unit_name, "Week3", R.id.rootView);
            Activity tasks = await(weeks, 3000);
            assertTrue(String.valueOf(tasks), tasks instanceof com.zalsalix.civaonlineteacher.views.clazz.jobmanage.SelectTaskListActivity);
            assertTrue(idleUntil(() -> text(tasks).contains("Words: red, blue"), 5000));
            // The first select icon takes the week's first task.
            views(tasks.getWindow().getDecorView(), R.id.img_selectStatus).get(0).performClick();
            AppDriver.pause(50);
            // The right title action confirms; each screen then passes its result back through
            // returnTo, child to parent.
            click(tasks, R.id.txtv_right);
            returnTo(weeks, tasks);
            returnTo(set, weeks);
            // The set-work screen counts the one task chosen.
            assertTrue(text(set), text(set).contains("已选1个任务"));
            click(set, R.id.btn_toseesee);
            Activity publish = await(set, 3000);
            assertTrue(String.valueOf(publish), publish instanceof com.zalsalix.civaonlineteacher.views.clazz.jobmanage.TaskResultActivity);
            assertTrue(text(publish), text(publish).contains("Words: red, blue"));
            click(publish, R.id.txtv_right);
            assertTrue(idleUntil(() -> "发布成功".equals(AppDriver.lastToast()), 5000));
            // The reissued task is appended to the package's remaining tasks.
            assertEquals("[\"K0102\",\"K0301\"]", p.getAsJsonArray("taskIds").toString());
            // The publish screen and then set-work finish with results, which are passed back
            // until the task list reloads.
            returnTo(set, publish);
            returnTo(ops, set);
            assertTrue(idleUntil(() -> text(ops).contains("Words: red, blue"), 5000));
        } finally {
            AppDriver.server().state().t("packages").remove(p);
        }
    }

    /** Reissuing a package keeps its deadline: the set-work screen shows the package's end time, not tomorrow. */
    @Test
    public void reissueKeepsThePackagesDeadline() throws Exception {
        // An online package whose end time differs from tomorrow.
        JsonObject p = pkg("PWDeadline", "C01", 0, "Deadline review");
        p.getAsJsonArray("taskIds").add("K0101");
        p.addProperty("reviewBookId", "B01");
        AppDriver.server().state().add("packages", p);
        try {
            MainActivity main = AppDriver.login("13800000001", "pass1234");
            Intent intent = new Intent(main, com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.OperationListActivity.class)
                .putExtra("taskPackageId", "PWDeadline").putExtra("classId", "C01").putExtra("title", "Deadline review")
                .putExtra("classname", "Grade 3 Class 1").putExtra("bookName", "Book One: Hello").putExtra("bookid", "B01")
                .putExtra("endTime", "2099-06-30 20:00:00").putExtra("from", "").putExtra("packageType", 0);
            Activity ops = AppDriver.open(com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.OperationListActivity.class, intent);
            assertTrue(idleUntil(() -> text(ops).contains("Words: hello, hi"), 5000));
            ops.findViewById(R.id.txtv_Reissue).performClick();
            Activity set = await(ops, 3000);
            assertTrue(String.valueOf(set), set instanceof com.zalsalix.civaonlineteacher.views.clazz.jobmanage.SetWorkActivity);
            // The set-work screen shows the package's own end time.
            assertTrue(text(set), text(set).contains("2099-06-30 20:00:00"));
        } finally {
            AppDriver.server().state().t("packages").remove(p);
        }
    }

    // ---- helpers ----

    /** Taps a view as a person does, after a pause (the app drops taps that come too fast). */
    static void click(Activity activity, int id) {
        // The app ignores taps that come too soon after the last one; resetting the static
        // lastClickTime to 0 makes every tap count.
        try {
            java.lang.reflect.Field last = com.zalsalix.cclib.utils.ClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            // A missing field means the throttle changed; the test stops instead of tapping
            // silently.
            throw new IllegalStateException(e);
        }
        View v = activity.findViewById(id);
        // The failure message names the resource entry of the missing id.
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), v);
        v.performClick();
        AppDriver.pause(50);
    }

    /** In the list row whose view of the given id shows the text, taps the row's view of id tapped. */
    static void tapRow(Activity activity, int id, String text, int tapped) {
        // Searches visible views of the given id; the first whose text contains the given text
        // wins.
        for (View v : views(activity.getWindow().getDecorView(), id)) {
            if (AppDriver.text(v).contains(text)) {
                // row() climbs to the list row, so the tapped view is looked up within that row
                // only.
                row(v).findViewById(tapped).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** A screen started for a result has closed: its result goes back to the screen that started it. */
    static void returnTo(Activity parent, Activity child) {
        // The child must already be finishing, as it is after setting its result.
        assertTrue(String.valueOf(child), child.isFinishing());
        // The child's result code and Intent are delivered to the parent as a result for the
        // child's own Intent.
        org.robolectric.Shadows.shadowOf(parent).receiveResult(child.getIntent(),
            org.robolectric.Shadows.shadowOf(child).getResultCode(), org.robolectric.Shadows.shadowOf(child).getResultIntent());
        AppDriver.pause(50);
    }

    /** "+" in the package list, then one of the task types of its dialog; returns the screen it opens. */
    static Activity add(JobNewManagerActivity jobs, int option) {
        // The "+" tap goes through click, so the throttle is reset first.
        click(jobs, R.id.img_add);
        // The task-type chooser is a fragment tagged checkTask.
        assertTrue(idleUntil(() -> fragmentView(jobs, "checkTask") != null, 3000));
        fragmentView(jobs, "checkTask").findViewById(option).performClick();
        Activity next = await(jobs, 3000);
        assertNotNull(next);
        // The pause lets the new screen load before it is used.
        AppDriver.pause(200);
        return next;
    }

    /** The date picker that opened: its 确定 takes the date it shows (today or the earliest allowed). */
    static void pickerSubmit() {
        // The latest dialog is taken to be the date picker.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the picker opens", dialog);
        // Walks every visible view of the dialog and taps the first button labelled 确定.
        for (View b : views(dialog.getWindow().getDecorView(), View.NO_ID)) {
            if (b instanceof Button && "确定".contentEquals(((Button) b).getText())) {
                b.performClick();
                AppDriver.pause(50);
                return;
            }
        }
        throw new AssertionError("no 确定 on the picker");
    }

    /** Opens the student chooser of the given screen, selects the whole class and confirms. */
    static void chooseAllStudents(Activity from) {
        // The chooser first refuses an empty confirm; then img_select, the first one found,
        // selects the whole class.
        click(from, R.id.rl_publish_choose_student);
        Activity choose = await(from, 3000);
        assertNotNull(choose);
        assertTrue(idleUntil(() -> text(choose).contains("Amy Wu"), 5000));
        click(choose, R.id.tv_goto_publish);
        assertEquals("请选择学生", AppDriver.lastToast());
        click(choose, R.id.img_select);
        click(choose, R.id.tv_goto_publish);
        // Confirming opens a MaterialDialog; its positive button closes the chooser.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        AppDriver.pause(100);
        // The chooser must be finishing after the confirm.
        assertTrue(choose.isFinishing());
    }

    /** The album item of the photo footer's dialog; returns the picker Intent the app started. */
    static Intent pickFromAlbum(Activity offline) {
        // Among all visible views of the photo list, the last one with a click listener is taken
        // as the add footer.
        List<View> adds = views(offline.findViewById(R.id.rv_pic), View.NO_ID);
        View footer = null;
        for (View v : adds) {
            if (v.hasOnClickListeners()) {
                footer = v;
            }
        }
        assertNotNull("the add-photo footer", footer);
        footer.performClick();
        AppDriver.pause(100);
        // The footer opens an item list dialog; item 0 is the album.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        org.robolectric.Shadows.shadowOf(dialog).clickOnItem(0);
        // The album Intent the app started is returned for receiveResult.
        Intent pick = org.robolectric.Shadows.shadowOf(offline).getNextStartedActivity();
        assertNotNull("the album picker starts", pick);
        return pick;
    }

    /**
     * Writes a 32 by 32 bitmap filled with one colour as a PNG; the quality argument does not
     * matter for PNG.
     */
    static void png(File file) throws java.io.IOException {
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(32, 32, android.graphics.Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        FileOutputStream out = new FileOutputStream(file);
        b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    /**
     * Reads the id of every package row on the server.
     */
    static Set<String> packageIds() {
        Set<String> ids = new HashSet<>();
        for (JsonElement e : AppDriver.server().state().t("packages")) {
            ids.add(e.getAsJsonObject().get("classPackageId").getAsString());
        }
        return ids;
    }

    /** The one package made since the given ids were read. */
    static JsonObject made(Set<String> before) {
        // Fails with "one package made" if a second new package turns up.
        JsonObject found = null;
        for (JsonElement e : AppDriver.server().state().t("packages")) {
            if (!before.contains(e.getAsJsonObject().get("classPackageId").getAsString())) {
                assertEquals("one package made", null, found);
                found = e.getAsJsonObject();
            }
        }
        // Fails if no new package was found.
        assertNotNull("a package was made", found);
        return found;
    }

    /** The list row (a RecyclerView's child) that holds the view. */
    static View row(View v) {
        // Climbs parents until the parent is a RecyclerView; the view must sit inside one.
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Needs an exact text match and searches every visible view of the window.
     */
    static TextView textView(Activity activity, String text) {
        for (View v : views(activity.getWindow().getDecorView(), View.NO_ID, true)) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return (TextView) v;
            }
        }
        throw new AssertionError("no text " + text);
    }


    /**
     * A minimal package: teacher T001, students U01 and U02, no tasks, nobody finished, the title
     * reused as its written text.
     */
    private static JsonObject pkg(String id, String classId, int type, String title) {
        JsonObject p = new JsonObject();
        p.addProperty("classPackageId", id);
        p.addProperty("classId", classId);
        p.addProperty("teacherId", "T001");
        p.addProperty("teacherName", "Lin Ann");
        p.addProperty("packageType", type);
        p.addProperty("title", title);
        p.addProperty("writtenWork", title);
        p.addProperty("endTime", "2099-06-30 20:00:00");
        p.addProperty("createDate", "2099-01-01 08:00:00");
        JsonArray stus = new JsonArray();
        stus.add("U01");
        stus.add("U02");
        p.add("stuIds", stus);
        p.add("taskIds", new JsonArray());
        p.add("finished", new JsonArray());
        return p;
    }

    /**
     * A package never urged has no urgeCount and counts as 0.
     */
    private static int urges(String pkg) {
        JsonObject p = AppDriver.server().state().find("packages", "classPackageId", pkg);
        return p.has("urgeCount") ? p.get("urgeCount").getAsInt() : 0;
    }

    /** Logs in and taps the first class card's 作业 action (Grade 3 Class 1), waiting for its packages. */
    static JobNewManagerActivity homework() {
        // Logs in fresh, then findViewById returns the first card's work button.
        MainActivity main = AppDriver.login("13800000001", "pass1234");
        assertTrue(idleUntil(() -> text(main).contains("Grade 3 Class 1"), 8000));
        main.findViewById(R.id.class_list_work_btn).performClick();
        Activity jobs = await(main, 3000);
        assertTrue(String.valueOf(jobs), jobs instanceof JobNewManagerActivity);
        // Waits until at least one package row is visible.
        assertTrue(text(jobs), idleUntil(() -> views(jobs.getWindow().getDecorView(), R.id.item_layout).size() > 0, 8000));
        return (JobNewManagerActivity) jobs;
    }

    /** Taps the package row of the given id in the package list and opens the screen it starts. */
    static Activity tap(JobNewManagerActivity jobs, String packageId) {
        // The adapter index from rowOf is used on the visible item_layout rows, so both must list
        // the packages in the same order.
        List<View> rows = views(jobs.getWindow().getDecorView(), R.id.item_layout);
        int index = rowOf(jobs, packageId);
        rows.get(index).performClick();
        Activity next = await(jobs, 3000);
        assertNotNull("the package row opens a screen", next);
        return next;
    }

    /** The row index of a package in the package list (newest first, as the stand-in lists them). */
    static int rowOf(JobNewManagerActivity jobs, String packageId) {
        // Counts packages across the adapter's day groups, so the index runs over packages only,
        // not groups.
        int i = 0;
        for (com.zalsalix.civaonlineteacher.bean.work.WorkTaskReceiveBean day : jobs.getMAdapter().getData()) {
            for (com.zalsalix.civaonlineteacher.bean.work.WorkTaskBean t : day.getItems()) {
                if (packageId.equals(t.getClassPackageId())) {
                    return i;
                }
                i++;
            }
        }
        throw new AssertionError("no row for " + packageId);
    }

    /** The visible views of the given id (View.NO_ID: all visible views). */
    static List<View> views(View root, int id) {
        // View.NO_ID switches to collecting every visible view.
        return views(root, id, id == View.NO_ID);
    }

    static List<View> views(View root, int id, boolean all) {
        List<View> out = new ArrayList<>();
        collect(root, id, all, out);
        return out;
    }

    private static void collect(View v, int id, boolean all, List<View> out) {
        // An invisible or gone view is skipped with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (all || v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, all, out);
            }
        }
    }

    /** A view of the given id in any window on the screen (popups included). */
    @SuppressWarnings("unchecked")
    static View windowView(int id) {
        try {
            // WindowManagerGlobal keeps the root views of all windows in mViews; the list is
            // copied before it is walked.
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = global.getClass().getDeclaredField("mViews");
            f.setAccessible(true);
            for (View root : new ArrayList<>((List<View>) f.get(global))) {
                View v = root.findViewById(id);
                // isShown requires the view and every parent to be visible.
                if (v != null && v.isShown()) {
                    return v;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Joins the texts of the fragment's visible TextViews, one per line.
     */
    static String fragmentText(AppCompatActivity activity, String tag) {
        StringBuilder out = new StringBuilder();
        for (View v : views(fragmentView(activity, tag), View.NO_ID)) {
            if (v instanceof TextView) {
                out.append(((TextView) v).getText()).append('\n');
            }
        }
        return out.toString();
    }

    /**
     * Returns null when no fragment has the tag or it has no view yet.
     */
    static View fragmentView(AppCompatActivity activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null ? null : f.getView();
    }
}
