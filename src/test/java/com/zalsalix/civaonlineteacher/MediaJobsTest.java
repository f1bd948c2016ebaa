/*
 * Drives the teacher app end to end under Robolectric and checks the results. It covers the live
 * and recorded course screens, crash and online-time logging, push binding and notifications, and
 * the offline task screen's photo, video and voice capture and upload. Most tests log in through
 * AppDriver against the local server started before each test, then walk the UI by the text it
 * shows. Results are read from the rendered view text, from the server's JSON tables (courses,
 * purchases, uploads, packages, logs, devices) or from Robolectric's shadow records and logs.
 * Tests that add courses, purchases or packages remove them in a finally block, so later tests see
 * the seeded data. The private helpers at the end find views by label, poll with idleUntil, and
 * feed gallery, camera, recorder and push results back into the activity as the system would.
 */
package com.zalsalix.civaonlineteacher;

import static com.zalsalix.civaonlineteacher.AppDriver.await;
import static com.zalsalix.civaonlineteacher.AppDriver.idleUntil;
import static com.zalsalix.civaonlineteacher.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalsalix.civaonlineteacher.views.clazz.work.TaskWorkOfflineActivity;
import com.zalsalix.civaonlineteacher.views.live.AllLiveActivity;
import com.zalsalix.civaonlineteacher.views.live.CourseWareReviewActivity;
import com.zalsalix.civaonlineteacher.views.live.CourseWareVideoActivity;
import com.zalsalix.civaonlineteacher.views.live.LiveBackActivity;
import com.zalsalix.civaonlineteacher.views.live.LiveBackPlayActivity;
import com.zalsalix.civaonlineteacher.views.live.LiveClassActivity;
import com.zalsalix.civaonlineteacher.views.live.LiveMainActivity;
import com.zalsalix.civaonlineteacher.views.live.LiveSearchActivity;
import com.zalsalix.civaonlineteacher.views.live.VideoClassActivity;
import com.zalsalix.civaonlineteacher.views.xunke.PhotoReviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The live and video courses, logging, push and media jobs, each run from the login. */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

    /**
     * Runs before each test, so every test and helper below can call AppDriver.server() and log in
     * against a running server.
     */
    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    // Mine tab -> 直播 -> the two type tabs, "more" -> the whole catalogue by category.
    @Test
    public void browseLiveAndVideoCourses() throws Exception {
        // openLive logs in and walks Mine, then 直播; the three titles are two running live courses
        // and one ended one, all from the seeded courses table.
        LiveMainActivity live = openLive();
        see(live, 8000, "Spring phonics live", "Grammar live workshop", "Phonics live replay");
        TabLayout tabs = live.findViewById(R.id.tab_layout);
        // Tab 0 is the live list and tab 1 the video list; later tests rely on this order when
        // they select tab 1 to reach the recorded course.
        assertEquals("在线直播", tabs.getTabAt(0).getText().toString());
        assertEquals("视频学习", tabs.getTabAt(1).getText().toString());
        // The status labels for a running and an ended class, and the placeholder for a course
        // with no short description, all have to appear on the first page.
        assertTrue(text(live).contains("进行中") && text(live).contains("已结束") && text(live).contains("暂无简介"));

        // The first fragment is the tab host, and its first child fragment is the live tab's page;
        // both indices depend on the order in which the fragments were added.
        android.support.v4.app.Fragment tabs0 = live.getSupportFragmentManager().getFragments().get(0);
        View livePage = tabs0.getChildFragmentManager().getFragments().get(0).getView();
        RecyclerView liveList = livePage.findViewById(R.id.recycler_view);
        // Scrolling to the last adapter position makes the RecyclerView bind the footer row, which
        // holds "查看更多"; the pause gives the layout pass time to run before find walks the tree.
        liveList.scrollToPosition(liveList.getAdapter().getItemCount() - 1);
        AppDriver.pause(200);
        find(livePage, "查看更多").performClick();
        // await returns the activity started from the live screen, waiting up to 5 s for it.
        Activity all = await(live, 5000);
        assertTrue(all instanceof AllLiveActivity);
        see(all, 8000, "全部", "Phonics", "Grammar", "Phonics live replay");
        // The whole-catalogue screen must not list anything with the Reading text among its
        // categories or courses.
        assertTrue(!text(all).contains("Reading"));
        click(all, "Grammar");
        // Picking the Grammar category passes only when the Grammar course is shown and the Spring
        // phonics course is gone, so the list is filtered rather than just extended.
        assertTrue("the category filters the list",
            idleUntil(() -> text(all).contains("Grammar live workshop") && !text(all).contains("Spring phonics live"), 8000));
        click(all, "Grammar live workshop");
        Activity course = await(all, 5000);
        assertTrue("a live course opens the live class", course instanceof LiveClassActivity);
    }

    // A course the server sends without a short description shows "暂无简介" in the search, on its tab and in the whole list.
    @Test
    public void aCourseWithoutADescriptionShowsThePlaceholder() throws Exception {
        // The course row has no description field at all and an empty picture, so every screen
        // that lists it has to fall back to the placeholder text.
        JsonObject course = new com.google.gson.JsonParser().parse("{\"courseId\": \"CO9\", \"courseName\": \"Debate video club\","
            + " \"courseAttribute\": \"2\", \"typeId\": \"TY2\", \"catalogId\": \"CA3\", \"coursePic\": \"\", \"viewTimes\": \"5\", \"state\": \"2\"}")
            .getAsJsonObject();
        // The row is added before login so the live screen's first load includes it; the finally
        // block removes the same object so other tests see the seeded list.
        AppDriver.server().state().add("courses", course);
        try {
            LiveMainActivity live = openLive();
            // The search entry is the right-hand drawable inside the title bar, not a view of its
            // own.
            live.findViewById(R.id.title_view).findViewById(R.id.right_drawable).performClick();
            Activity found = await(live, 5000);
            ((TextView) found.findViewById(R.id.add_people_search_et)).setText("debate");
            // "共搜到1条结果" is the result count, so the new course must be the only match for
            // "debate".
            see(found, 8000, "共搜到1条结果", "Debate video club", "暂无简介");

            // getTabAt(1) would return null until both tabs exist, so the test waits for two tabs
            // before selecting the video tab.
            idleUntil(() -> ((TabLayout) live.findViewById(R.id.tab_layout)).getTabCount() == 2, 8000);
            ((TabLayout) live.findViewById(R.id.tab_layout)).getTabAt(1).select();
            see(live, 8000, "Debate video club");
            android.support.v4.app.Fragment tabs0 = live.getSupportFragmentManager().getFragments().get(0);
            // The second child fragment of the tab host is the video tab's page, whose footer
            // opens the whole catalogue for that type.
            find(tabs0.getChildFragmentManager().getFragments().get(1).getView(), "查看更多").performClick();
            Activity all = await(live, 5000);
            assertTrue(all instanceof AllLiveActivity);
            see(all, 8000, "Debate video club", "Recorded lessons", "暂无简介");
        } finally {
            AppDriver.server().state().t("courses").remove(course);
        }
    }

    // Turned, the live screen keeps the page of courses it restores, with no second page over it.
    @Test
    public void aTurnedLiveScreenKeepsOnePage() throws Exception {
        LiveMainActivity live = openLive();
        // A second LiveMainActivity is built from the same intent through an ActivityController,
        // so it can be recreated the way a rotation does it.
        org.robolectric.android.controller.ActivityController<LiveMainActivity> screen =
            org.robolectric.Robolectric.buildActivity(LiveMainActivity.class, live.getIntent()).setup();
        see(screen.get(), 8000, "Spring phonics live");
        // recreate() destroys the activity and restores a new one from its saved state; the
        // fragment manager then holds restored fragments as well as any the new onCreate adds.
        LiveMainActivity turned = screen.recreate().get();
        see(turned, 8000, "Spring phonics live");
        // Exactly one LiveFragment in the restored manager shows that onCreate does not add a
        // second page on top of the restored one.
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream()
            .filter(f -> f instanceof com.zalsalix.civaonlineteacher.views.live.LiveFragment).count());
    }

    // The search of the live screen: a key word lists the matching courses; one that matches nothing says so.
    @Test
    public void searchCoursesKeepsTheKeyWord() throws Exception {
        LiveMainActivity live = openLive();
        View search = live.findViewById(R.id.title_view).findViewById(R.id.right_drawable);
        search.performClick();
        Activity found = await(live, 5000);
        assertTrue(found instanceof LiveSearchActivity);
        TextView box = found.findViewById(R.id.add_people_search_et);
        box.setText("no such course");
        // A key word with no match shows the empty-result message rather than an empty list.
        see(found, 8000, "您的搜索内容为空！");
        box.setText("phonics");
        // "phonics" matches one running course and the ended replay course, so the count reads
        // two.
        see(found, 8000, "共搜到2条结果");
        assertTrue(text(found).contains("Spring phonics live") && text(found).contains("Phonics live replay"));
        click(found, "Phonics live replay");
        assertTrue(await(found, 5000) instanceof LiveClassActivity);
        // After a result is opened, the key word is stored in shared preferences under the
        // live-search history key as the single entry "phonics" followed by '#'.
        assertEquals("phonics#", com.zalsalix.civaonlineteacher.utils.SPUtils.getString(found,
            LiveSearchActivity.Companion.getSEARCH_HISTORY_LIVE(), ""));
    }

    // A free live course enters the live room; a paid one is bought first, then entered.
    @Test
    public void joinFreeAndBuyPaidLiveClass() throws Exception {
        LiveMainActivity live = openLive();
        see(live, 8000, "Spring phonics live");
        click(live, "Spring phonics live");
        Activity free = await(live, 5000);
        assertTrue(free instanceof LiveClassActivity);
        // A free course shows "进入直播" on its study button, along with its title and teacher.
        see(free, 8000, "进入直播", "Spring phonics live", "Ms Park");
        free.findViewById(R.id.study_btn).performClick();
        // The Gensee live log (tag GenseeLive) records the room as domain/number and the teacher's
        // display name, which is how the test sees that the live room was asked for.
        assertTrue("the live room of the course is asked for", idleUntil(() -> genseeLog().contains("room live-site.example/1001 as Lin Ann"), 3000));

        // The live screen is still alive under the course screens, so the paid course is clicked
        // on it directly, without going back.
        click(live, "Grammar live workshop");
        Activity paid = await(live, 5000);
        // An unpaid course shows "立即学习"; tapping it buys the course first and then enters its
        // room.
        see(paid, 8000, "立即学习");
        paid.findViewById(R.id.study_btn).performClick();
        try {
            assertTrue("bought, then entered", idleUntil(() -> genseeLog().contains("room live-site.example/1003"), 8000));
            // After the purchase, the same button turns into "进入直播".
            assertEquals("进入直播", ((TextView) paid.findViewById(R.id.study_btn)).getText().toString());
            // The purchases table must hold a CO3 row for user T001, which proves the purchase was
            // posted for the logged-in teacher.
            assertNotNull(AppDriver.server().state().rows("purchases", "courseId", "CO3").stream()
                .filter(p -> "T001".equals(p.get("userId").getAsString())).findFirst().orElse(null));
        } finally {
            // Removing the purchase keeps CO3 unpaid for the next test that opens it.
            removeRows("purchases", "courseId", "CO3");
        }
    }

    // An ended class plays its replays (the Gensee site finds the recording); the courseware opens by type.
    @Test
    public void watchReplayAndCourseware() throws Exception {
        LiveMainActivity live = openLive();
        see(live, 8000, "Phonics live replay");
        click(live, "Phonics live replay");
        Activity ended = await(live, 5000);
        // An ended class shows "观看回放" instead of an enter button.
        see(ended, 8000, "观看回放");
        ended.findViewById(R.id.study_btn).performClick();
        Activity list = await(ended, 3000);
        // The course has two recordings, so the button opens the replay list rather than playing
        // one recording straight away.
        assertTrue("two recordings: the list of replays", list instanceof LiveBackActivity);
        assertTrue(text(list).contains("Phonics part 2"));
        click(list, "Phonics part 2");
        Activity play = await(list, 3000);
        assertTrue(play instanceof LiveBackPlayActivity);
        // The play screen shows the chosen recording's title and its VOD id in domain/number form.
        assertTrue(text(play).contains("回放：Phonics part 2") && text(play).contains("点播ID：vod-site.example/2002"));

        click(live, "Spring phonics live");
        Activity course = await(live, 5000);
        see(course, 8000, "进入直播");
        // The courseware preview link on the course screen opens the list of course files, with
        // each file's type shown.
        course.findViewById(R.id.courseware_preview_tv).performClick();
        Activity files = await(course, 3000);
        assertTrue(files instanceof CourseWareReviewActivity);
        assertTrue(text(files).contains("Phonics slides") && text(files).contains("PDF") && text(files).contains("PIC"));
        click(files, "Warm-up clip");
        Activity video = await(files, 3000);
        assertTrue(video instanceof CourseWareVideoActivity);
        // A video courseware item opens the video screen with its file address in the "url" extra.
        assertEquals("https://legacy.example/files/warmup.mp4", video.getIntent().getStringExtra("url"));
        click(files, "Letter chart");
        Activity photo = await(files, 3000);
        assertTrue(photo instanceof PhotoReviewActivity);
        // An image item opens the photo viewer with its address in the "photo" extra.
        assertEquals("https://legacy.example/files/chart.png", photo.getIntent().getStringExtra("photo"));
    }

    // A recorded course: its three tabs, a chapter chosen is loaded into the player, buying starts it.
    @Test
    public void watchRecordedVideoCourse() throws Exception {
        // find returns the server's own course object, so adding to its catalogueList changes what
        // the server serves, and the finally block has to undo it.
        com.google.gson.JsonArray units = AppDriver.server().state().find("courses", "courseId", "CO2").getAsJsonArray("catalogueList");
        // The new group "Unit 2" holds one level-2 mp4 lesson, which gives the chapter list a
        // second group to expand.
        units.add(new com.google.gson.JsonParser().parse("{\"catalogueName\": \"Unit 2\", \"list\": [{\"catalogueLevel\": 2, \"fileType\": \"mp4\","
            + " \"catalogueName\": \"Lesson 3 A new tale\", \"fileName\": \"story3.mp4\", \"fileUrl\": \"https://legacy.example/files/story3.mp4\"}]}"));
        try {
            watchRecordedCourse();
        } finally {
            // Index 1 is the group just appended only while the seeded CO2 list holds a single
            // unit, which is what the "Unit 1" check further down expects.
            units.remove(1);
        }
    }

    private void watchRecordedCourse() throws Exception {
        LiveMainActivity live = openLive();
        // The tab layout may not be inflated yet, so the wait checks for null before it counts the
        // tabs.
        idleUntil(() -> live.findViewById(R.id.tab_layout) != null
            && ((TabLayout) live.findViewById(R.id.tab_layout)).getTabCount() == 2, 8000);
        ((TabLayout) live.findViewById(R.id.tab_layout)).getTabAt(1).select();
        see(live, 8000, "Storytelling video course");
        click(live, "Storytelling video course");
        Activity video = await(live, 5000);
        assertTrue(video instanceof VideoClassActivity);
        see(video, 8000, "立即学习");
        TabLayout tabs = video.findViewById(R.id.tab_layout);
        // The recorded course screen has three tabs: description, contents and materials.
        assertEquals("课程简介", tabs.getTabAt(0).getText().toString());
        assertEquals("目录", tabs.getTabAt(1).getText().toString());
        assertEquals("配套资料", tabs.getTabAt(2).getText().toString());
        cn.jzvd.JZVideoPlayerStandard player = video.findViewById(R.id.video_player);
        // Before any chapter is chosen, the player is already loaded with the first lesson's file.
        assertEquals("https://legacy.example/files/story1.mp4", String.valueOf(player.getCurrentUrl()));
        tabs.getTabAt(1).select();
        see(video, 3000, "Unit 1", "story2.mp4");
        click(video, "story2.mp4");
        // Clicking a lesson row puts its file address into the player straight away, with no
        // restart of the screen.
        assertEquals("https://legacy.example/files/story2.mp4", String.valueOf(player.getCurrentUrl()));
        ((android.widget.ExpandableListView) video.findViewById(R.id.contents_elv)).setSelectedGroup(1);
        see(video, 3000, "Unit 2");
        // The group row has no click listener of its own, so click passes it to
        // ExpandableListView.performItemClick, which expands the group and shows its lesson.
        click(video, "Unit 2");
        see(video, 3000, "story3.mp4");
        click(video, "story3.mp4");
        assertEquals("https://legacy.example/files/story3.mp4", String.valueOf(player.getCurrentUrl()));
        try {
            video.findViewById(R.id.study_btn).performClick();
            assertTrue("bought, then playing",
                idleUntil(() -> !AppDriver.server().state().rows("purchases", "courseId", "CO2").isEmpty()
                    && player.currentState != cn.jzvd.JZVideoPlayer.CURRENT_STATE_NORMAL, 8000));
        } finally {
            removeRows("purchases", "courseId", "CO2");
        }
    }

    // App starts Bugly and UMeng with the manifest's keys; the tabs' taps are events to UMeng.
    @Test
    public void tabTapsAreCountedByUMeng() throws Exception {
        // App initialised Bugly with the app id taken from the manifest; in this build that value
        // is the text checked here.
        assertEquals("placeholder", com.tencent.bugly.crashreport.CrashReport.getAppID());
        assertTrue(com.umeng.commonsdk.UMConfigure.getInitStatus());
        MainActivity main = AppDriver.login("13800000001", "pass1234");
        // mockStatic replaces MobclickAgent's static methods on this thread until the try block
        // closes, so the taps are recorded rather than sent.
        try (org.mockito.MockedStatic<com.umeng.analytics.MobclickAgent> agent =
                 org.mockito.Mockito.mockStatic(com.umeng.analytics.MobclickAgent.class)) {
            main.findViewById(R.id.rd_source).performClick();
            main.findViewById(R.id.rd_work).performClick();
            // Each tab tap has to report its own event id, passing the MainActivity as context.
            agent.verify(() -> com.umeng.analytics.MobclickAgent.onEvent(main, "70100012"));
            agent.verify(() -> com.umeng.analytics.MobclickAgent.onEvent(main, "70100002"));
        }
    }

    // Crash reporting is off as App starts it; switched on, a handled exception is posted by the project's sender,
    // and a report that can't reach the host stays with ACRA until its next run.
    @Test
    public void crashReportIsPostedWhenSwitchedOn() throws Exception {
        AppDriver.login("13800000001", "pass1234");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // This exception is handled while crash reporting is still switched off; the check at the
        // end shows it never reaches the collection host.
        com.zalsalix.cclog.CcLog.INSTANCE.handleException(new IllegalStateException("media crash off"));
        // ACRA installs its own default uncaught-exception handler when it is initialised, so the
        // previous handler is kept here and put back in the finally block.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            // Switches crash reporting on with the Offline send model, so reports are stored first
            // and then sent by ACRA's sender service.
            com.zalsalix.cclog.CcLog.INSTANCE.init(BuildConfig.class, app, true, com.zalsalix.cclog.datalog.SendModel.Offline);
            // The custom data travels inside the report; later it is read back under
            // data.content.CUSTOM_DATA.teacher.
            com.zalsalix.cclog.CcLog.INSTANCE.putCustomData("teacher", "T001");
            com.zalsalix.cclog.CcLog.INSTANCE.handleException(new IllegalStateException("media crash on"));
            // A loopback HTTP proxy makes the first send fail, so the report has to stay stored by
            // ACRA rather than be lost.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", "9");
            runAcraSender(app);
            // Clearing only the proxy host is enough to make the next sender run connect directly.
            System.clearProperty("http.proxyHost");
            assertTrue("nothing while offline", !logs("androidLogCollection.do").contains("media crash on"));
            // The second run of the sender service picks up the report kept from the failed run
            // and posts it.
            runAcraSender(app);
            assertTrue("the report reaches the collection host", idleUntil(() -> logs("androidLogCollection.do").contains("media crash on"), 10000));
            assertTrue(logs("androidLogCollection.do").contains("T001"));
            assertEquals("T001", lastLog("androidLogCollection.do").getAsJsonObject("data").getAsJsonObject("content").getAsJsonObject("CUSTOM_DATA").get("teacher").getAsString());
            assertTrue("nothing while it was off", !logs("androidLogCollection.do").contains("media crash off"));
        } finally {
            // Cleared again in case an assertion failed before the earlier clear ran.
            System.clearProperty("http.proxyHost");
            // Switches crash reporting off again so later tests start in the state App leaves it
            // in.
            com.zalsalix.cclog.CcLog.INSTANCE.init(BuildConfig.class, app, false, com.zalsalix.cclog.datalog.SendModel.Offline);
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    // Logged in and in the foreground, the online time is posted at once and every 30 s with one trackId.
    @Test
    public void onlineTimeIsPostedEveryThirtySeconds() throws Exception {
        // The count is taken before login, so the check compares against whatever rows the log
        // table already holds for T001.
        int before = count("userOnlineTimeProd", "T001");
        AppDriver.login("13800000001", "pass1234");
        assertTrue(idleUntil(() -> count("userOnlineTimeProd", "T001") > before, 5000));
        int first = count("userOnlineTimeProd", "T001");
        // Moves the main looper's clock 31 s, one second past the 30 s period, so the timed post
        // is due.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(31, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue("30 s later it is posted again", idleUntil(() -> count("userOnlineTimeProd", "T001") > first, 5000));
        JsonObject last = lastLog("userOnlineTimeProd");
        // The latest post names the logged-in teacher and carries a non-empty trackId and
        // deviceId.
        assertEquals("T001", last.getAsJsonObject("data").get("userId").getAsString());
        assertTrue(last.getAsJsonObject("data").get("trackId").getAsString().length() > 0);
        assertTrue(last.getAsJsonObject("data").get("deviceId").getAsString().length() > 0);
    }

    // The login binds the push token to the teacher; logging out in Settings unbinds it.
    @Test
    public void pushIsBoundAtLoginAndUnboundAtLogout() throws Exception {
        MainActivity main = AppDriver.login("13800000001", "pass1234");
        // The push token is read from XGPushConfig, and the devices table must list it against
        // T001 once login has bound it.
        String token = com.tencent.android.tpush.XGPushConfig.getToken(main);
        assertTrue("bound after login", idleUntil(() -> devices("T001").contains(token), 5000));
        // The bind is also confirmed by the push centre's success line in the TAG or PushInfo
        // logs.
        assertTrue(idleUntil(() -> pushLog().contains("推送中心：bindDevice接口调用成功"), 3000));
        main.findViewById(R.id.rd_mine).performClick();
        idleUntil(() -> main.findViewById(R.id.img_setting) != null, 5000);
        // The short pause lets the Mine fragment finish its first layout before its content is
        // checked.
        AppDriver.pause(50);
        // The school name shows that the teacher's profile has loaded, which the settings button
        // depends on.
        assertTrue("the teacher is shown", idleUntil(() -> text(main).contains("Maple Road School"), 8000));
        main.findViewById(R.id.img_setting).performClick();
        Activity settings = await(main, 5000);
        assertTrue(settings instanceof com.zalsalix.civaonlineteacher.views.mine.SettingActivity);
        // The logout button asks first, so TipsConfirm taps the dialog's confirm button before
        // anything is unbound.
        settings.findViewById(R.id.button).performClick();
        TipsConfirm.confirm(settings);
        // devices returns an empty string when no row is left, so isEmpty means the token was
        // removed on the server.
        assertTrue("unbound after logout", idleUntil(() -> devices("T001").isEmpty(), 5000));
        assertTrue(idleUntil(() -> pushLog().contains("推送中心：接口unBindDevice调用成功"), 3000));
    }

    // A message pushed while the app runs is shown as a notification that opens the app.
    @Test
    public void pushMessageBecomesANotification() throws Exception {
        MainActivity main = AppDriver.login("13800000001", "pass1234");
        // messageType 3 is expected to open MainActivity when the notification is tapped.
        android.app.Notification n = deliverPush(main, "Homework due", "Class C01 has new homework", "{\"messageType\":\"3\"}");
        assertEquals("Homework due", n.extras.getString(android.app.Notification.EXTRA_TITLE));
        assertEquals("Class C01 has new homework", n.extras.getString(android.app.Notification.EXTRA_TEXT));
        // The notification's content intent is a PendingIntent; its shadow keeps the Intent it
        // wraps, and that intent's component names the screen the notification opens.
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    // ---- rules the jobs rest on ----

    // A live class without a room number is not entered.
    @Test
    public void liveClassWithoutRoomNumberSaysSo() throws Exception {
        // deepCopy keeps the CO1 row intact while the copy gets a new id and an empty room number.
        JsonObject row = AppDriver.server().state().find("courses", "courseId", "CO1").deepCopy();
        row.addProperty("courseId", "CO_MEDIA_NONUMBER");
        row.addProperty("number", "");
        AppDriver.server().state().add("courses", row);
        try {
            AppDriver.login("13800000001", "pass1234");
            // The course screen is opened directly with the new courseId extra, skipping the live
            // list.
            Activity course = AppDriver.open(LiveClassActivity.class, new Intent().putExtra("courseId", "CO_MEDIA_NONUMBER"));
            see(course, 8000, "进入直播");
            // Clearing the log means the check below sees only lines written after this tap.
            ShadowLog.clear();
            course.findViewById(R.id.study_btn).performClick();
            // The toast says that neither the domain nor the number may be empty, and no startLive
            // line may follow it.
            assertEquals("域名和编号都不能为空", AppDriver.lastToast());
            assertTrue("no room is asked for", !genseeLog().contains("startLive"));
        } finally {
            removeRows("courses", "courseId", "CO_MEDIA_NONUMBER");
        }
    }

    // Message type 8 opens the system messages; an empty title becomes the app's name; a bad payload opens the app.
    @Test
    public void pushMessageTypeAndTitleRules() throws Exception {
        MainActivity main = AppDriver.login("13800000001", "pass1234");
        // An empty title is replaced by the app's name, and messageType 8 opens MessageActivity.
        android.app.Notification n = deliverPush(main, "", "You have a new lesson message", "{\"messageType\":\"8\"}");
        assertEquals("Civa教师中心", n.extras.getString(android.app.Notification.EXTRA_TITLE));
        assertEquals(com.zalsalix.civaonlineteacher.views.xunke.MessageActivity.class.getName(),
            shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // A custom payload that is not JSON still gives a notification, keeps its title and falls
        // back to opening MainActivity.
        n = deliverPush(main, "Notice", "", "not json");
        assertEquals("Notice", n.extras.getString(android.app.Notification.EXTRA_TITLE));
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    // The task screen's photo button: three pictures picked from the gallery, then one taken with the camera.
    @Test
    public void pickAndTakePhotos() throws Exception {
        TaskWorkOfflineActivity task = openOfflineTask();
        pickPhotos(task, 3);
        // The heading counts the pictures against a limit of nine.
        assertEquals("图片说明（3/9）", ((TextView) task.findViewById(R.id.tv_pic_title)).getText().toString());
        // External storage is reported as mounted before the camera item is chosen, so the capture
        // path can be created.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Item 1 of the photo source dialog is the camera; pickPhotos uses item 0, the gallery.
        addPhotoDialogItem(task, 1);
        Intent camera = shadowOf(task).getNextStartedActivityForResult().intent;
        // Skips any other intent started for a result until the capture intent comes up.
        while (!android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction())) {
            camera = shadowOf(task).getNextStartedActivityForResult().intent;
        }
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        android.net.Uri out = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The expected file sits in the app's Pictures folder and is named after the screen's
        // photo mark with ".jpg" added.
        java.io.File shot = new java.io.File(task.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), task.getPhotoMark() + ".jpg");
        assertTrue(out.getPath().endsWith(shot.getName()));
        // The picture is written before the result is delivered, as the camera app would have
        // done, so the screen finds a real file.
        writeImage(shot);
        shadowOf(task).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertEquals("图片说明（4/9）", ((TextView) task.findViewById(R.id.tv_pic_title)).getText().toString());
        // Index 3 is the fourth entry, after the three gallery pictures, and it holds the shot's
        // absolute path.
        assertEquals(shot.getAbsolutePath(), task.getPhotoList().get(3).getResource());
    }

    // The task screen's video button records a clip; the screen gets its file, length and cover.
    @Test
    public void recordAVideo() throws Exception {
        TaskWorkOfflineActivity task = openOfflineTask();
        Intent data = recordVideo(task, 5);
        assertTrue(new java.io.File(data.getStringExtra("video_url")).isFile());
        // The duration extra is in seconds: 5000 ms of metadata becomes "5".
        assertEquals("5", data.getStringExtra("duration"));
        assertTrue(new java.io.File(data.getStringExtra("first_frame")).isFile());
        // A task takes at most one video, so the heading reads 1/1.
        assertEquals("视频说明（1/1）", ((TextView) task.findViewById(R.id.tv_video_title)).getText().toString());
    }

    // The voice button records until the second tap; the screen lists the clip with its length.
    @Test
    public void recordAVoiceClip() throws Exception {
        TaskWorkOfflineActivity task = openOfflineTask();
        String path = recordVoice(task, 10);
        // The file name is "voice_" followed by digits and an MP3 or AAC extension; the assertion
        // message is the path itself, for diagnosis.
        assertTrue(path, new java.io.File(path).getName().matches("voice_\\d+\\.(MP3|AAC)"));
        assertEquals("语音说明（1/5）", ((TextView) task.findViewById(R.id.tv_audio_title)).getText().toString());
        // Ten one-second steps of the clock give a listed length of 00:10.
        assertTrue(text(task).contains("00:10"));
    }

    // Leaving the screen while recording ends the clip, and the screen lists it.
    @Test
    public void leavingTheScreenEndsTheVoiceClip() throws Exception {
        TaskWorkOfflineActivity task = openOfflineTask();
        // Taps record once and lets three seconds pass, one second per step, without a second tap.
        openVoiceDialog(task).getView().findViewById(R.id.img_record).performClick();
        for (int i = 0; i < 3; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        // Pausing the activity through Instrumentation runs its onPause, which has to end the clip
        // and list it at 00:03.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(task);
        AppDriver.pause(100);
        assertEquals("语音说明（1/5）", ((TextView) task.findViewById(R.id.tv_audio_title)).getText().toString());
        assertTrue(text(task).contains("00:03"));
    }

    // Cancelling the voice dialog right after the record tap, before a second has passed, stops the recorder.
    @Test
    public void cancellingTheVoiceDialogStopsTheRecorder() throws Exception {
        TaskWorkOfflineActivity task = openOfflineTask();
        com.zalsalix.civaonlineteacher.views.clazz.VoiceDialogFragment voice =
            (com.zalsalix.civaonlineteacher.views.clazz.VoiceDialogFragment) openVoiceDialog(task);
        voice.getView().findViewById(R.id.img_record).performClick();
        // mRecorder is private to the recorder helper, so reflection reads it to check its
        // MediaRecorder shadow after the cancel.
        java.lang.reflect.Field field = voice.getMRecorderUtil().getClass().getDeclaredField("mRecorder");
        field.setAccessible(true);
        android.media.MediaRecorder recorder = (android.media.MediaRecorder) field.get(voice.getMRecorderUtil());
        voice.getDialog().cancel();
        // Idling the main looper runs the work that the cancel queued before the state is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(org.robolectric.shadows.ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
    }

    // A listed clip plays: its position moves on, and at the end it is back at 00:00.
    @Test
    public void playARecordedClip() throws Exception {
        TaskWorkOfflineActivity task = openOfflineTask();
        String path = recordVoice(task, 3);
        // Registers the clip's path with ShadowMediaPlayer, with a 3000 ms length and no
        // preparation delay, so the player can prepare and play it.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
            org.robolectric.shadows.util.DataSource.toDataSource(path),
            new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        // The first row of the voice list is the clip just recorded, with its play button and
        // position text.
        View item = ((ViewGroup) task.findViewById(R.id.voice_ll)).getChildAt(0);
        TextView position = item.findViewById(R.id.currentTime);
        item.findViewById(R.id.img_voice).performClick();
        // Either 00:01 or 00:02 is accepted, because the poll may see the position at any point of
        // the three-second clip.
        assertTrue("progress is shown", idleUntil(() -> "00:01".equals(position.getText().toString())
            || "00:02".equals(position.getText().toString()), 5000));
        // At the end the position returns to 00:00 and RecordPlayer reports that it is no longer
        // running.
        assertTrue("played to the end", idleUntil(() -> "00:00".equals(position.getText().toString())
            && !com.zalsalix.civaonlineteacher.utils.RecordPlayer.INSTANCE.isRuning(), 8000));
    }

    // Publishing with pictures and a video: the pictures go to the storage stand-in, the video gets a CC id, then the task is posted.
    @Test
    public void uploadMediaThenPublish() throws Exception {
        TaskWorkOfflineActivity task = openOfflineTask();
        // A task can only be published with students chosen, so all of them are picked first.
        chooseAllStudents(task);
        pickPhotos(task, 2);
        Intent video = recordVideo(task, 3);
        // The video's expected id is the upper-case hex MD5 of the recorded file, and it must
        // appear in the posted media.
        String videoId = md5(java.nio.file.Files.readAllBytes(new java.io.File(video.getStringExtra("video_url")).toPath()));
        // The uploads baseline is counted before publishing, so only the rows added by this
        // publish are checked.
        int uploads = AppDriver.server().state().t("uploads").size();
        task.findViewById(R.id.tv_head_remark).performClick();
        ((TextView) task.findViewById(R.id.et_remark)).setText("media upload");
        // The remark tap happened less than a second earlier, so without this wait the guarded
        // submit tap would be ignored.
        waitOutDoubleTapGuard();
        task.findViewById(R.id.tv_submit_task).performClick();
        try {
            // On a timeout, the failure shows the last toast, how many uploads arrived and the
            // screen's photo and video lists, to tell which step stopped.
            if (!idleUntil(() -> "发布完成".equals(AppDriver.lastToast()), 15000)) {
                throw new AssertionError("not published; toast " + AppDriver.lastToast() + ", uploads "
                    + (AppDriver.server().state().t("uploads").size() - uploads) + ", media " + task.getPhotoList() + task.getMVideoList());
            }
            JsonObject p = AppDriver.server().state().find("packages", "description", "media upload");
            assertNotNull(p);
            String media = p.get("media").toString();
            assertTrue("the video is sent by its CC id", media.contains(videoId));
            // Three new uploads: two picked pictures plus the video's cover frame.
            assertEquals("two pictures and a cover are stored", uploads + 3, AppDriver.server().state().t("uploads").size());
            for (int i = uploads; i < uploads + 3; i++) {
                JsonObject up = AppDriver.server().state().t("uploads").get(i).getAsJsonObject();
                assertEquals("T001", up.get("userId").getAsString());
                // Every stored key has to be referenced in the posted media, and the file at each
                // stored url has to download with content.
                assertTrue("each stored key is sent with the task", media.contains(up.get("key").getAsString()));
                assertTrue(readFile(up.get("url").getAsString()).length > 0);
            }
        } finally {
            removeRows("packages", "description", "media upload");
        }
    }

    // ---- helpers ----

    /** The app ignores a second guarded tap within a second (ClickUtils), as a person's next tap comes later. */
    private static void waitOutDoubleTapGuard() throws InterruptedException {
        // 1100 ms clears the one-second window with 100 ms to spare.
        Thread.sleep(1100);
    }

    /** Waits until the screen shows every text; fails with what it shows. */
    private static void see(Activity a, long ms, String... texts) {
        // Polls until every text appears; on a timeout the error lists the wanted texts together
        // with the whole screen text.
        if (!idleUntil(() -> java.util.Arrays.stream(texts).allMatch(t -> text(a).contains(t)), ms)) {
            throw new AssertionError("the screen lacks " + java.util.Arrays.toString(texts) + "; it shows:\n" + text(a));
        }
    }

    /**
     * Logs in, opens the Mine tab and taps its live entry, returning the LiveMainActivity that
     * starts.
     */
    private static LiveMainActivity openLive() throws Exception {
        MainActivity main = AppDriver.login("13800000001", "pass1234");
        main.findViewById(R.id.rd_mine).performClick();
        // The Mine fragment is added on the tap, so its live entry may not exist yet; the pause
        // then lets its layout settle.
        assertTrue(idleUntil(() -> main.findViewById(R.id.llayout_live) != null, 5000));
        AppDriver.pause(50);
        main.findViewById(R.id.llayout_live).performClick();
        Activity live = await(main, 5000);
        assertTrue("the Mine tab's 直播 opens the live screen", live instanceof LiveMainActivity);
        return (LiveMainActivity) live;
    }

    /** Clicks the list row or view showing the text (the row's item view where it is in a list). */
    private static void click(Activity activity, String label) {
        // find searches from the decor view, so dialogs and the title bar are covered as well as
        // the content.
        View v = find(activity.getWindow().getDecorView(), label);
        assertNotNull("no view shows " + label, v);
        // A view with its own listener is clicked directly.
        if (v.hasOnClickListeners()) {
            v.performClick();
            AppDriver.pause(50);
            return;
        }
        View target = v;
        // Otherwise it climbs to the row whose parent is a RecyclerView or AdapterView, or to the
        // top of the tree, since those rows handle the click.
        while (target.getParent() instanceof View && !(target.getParent() instanceof RecyclerView)
            && !(target.getParent() instanceof android.widget.AdapterView)) {
            target = (View) target.getParent();
        }
        // Rows of an ExpandableListView are clicked through performItemClick with their flat
        // position; this is what expands groups and picks children.
        if (target.getParent() instanceof android.widget.ExpandableListView) {
            android.widget.ExpandableListView list = (android.widget.ExpandableListView) target.getParent();
            int pos = list.getPositionForView(target);
            list.performItemClick(target, pos, list.getItemIdAtPosition(pos));
        } else if (target.getParent() instanceof RecyclerView) {
            target.performClick();
        } else {
            // Outside a RecyclerView or ExpandableListView, the labelled view itself gets the
            // click.
            v.performClick();
        }
        AppDriver.pause(50);
    }

    /**
     * Depth-first search in child order that returns the first visible TextView whose trimmed text
     * equals the label exactly.
     */
    private static View find(View view, String label) {
        // A view that is INVISIBLE or GONE is skipped along with its whole subtree, so hidden
        // duplicates of a label are never matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // String.valueOf turns null text into the text "null" instead of throwing.
        if (view instanceof TextView && label.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View f = find(((ViewGroup) view).getChildAt(i), label);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Joins the messages logged under the GenseeLive tag, one per line, for substring checks.
     */
    private static String genseeLog() {
        StringBuilder b = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GenseeLive")) {
            b.append(item.msg).append('\n');
        }
        return b.toString();
    }

    /**
     * The server's remove takes an array of values, so the single value is wrapped in one.
     */
    private static void removeRows(String table, String key, String value) {
        com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
        ids.add(value);
        AppDriver.server().state().remove(table, key, ids);
    }

    private static TaskWorkOfflineActivity openOfflineTask() throws Exception {
        MainActivity main = AppDriver.login("13800000001", "pass1234");
        // Grants camera, audio and storage permissions, so the task screen's capture buttons go
        // ahead without a permission prompt.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Starts the offline task screen for class C01; AppDriver.next then returns the activity
        // started from MainActivity.
        TaskWorkOfflineActivity.Companion.start(main, "C01", "", 1, "Grade 3 Class 1", "");
        TaskWorkOfflineActivity task = (TaskWorkOfflineActivity) AppDriver.next(main);
        AppDriver.pause(200);
        return task;
    }

    /**
     * Opens the photo section, taps its add button and picks the given item of the source dialog
     * (0 gallery, 1 camera).
     */
    private static void addPhotoDialogItem(TaskWorkOfflineActivity task, int item) throws InterruptedException {
        task.findViewById(R.id.tv_head_pic).performClick();
        RecyclerView pics = task.findViewById(R.id.rv_pic);
        // Waits until the grid has children; the pause lets every row bind, the add button after
        // the pictures.
        assertTrue(idleUntil(() -> pics.getChildCount() > 0, 3000));
        AppDriver.pause(600); // the grid shows every row, the add button after the pictures
        View add = null;
        // The loop keeps overwriting add, so the last child that holds iv_add is the one used.
        for (int i = 0; i < pics.getChildCount(); i++) {
            if (pics.getChildAt(i).findViewById(R.id.iv_add) != null) {
                add = pics.getChildAt(i);
            }
        }
        assertNotNull("the add-photo button", add);
        View button = add.findViewById(R.id.iv_add);
        // The click listener sits on an ancestor of the add icon, so it climbs until it finds a
        // view that has one.
        while (!button.hasOnClickListeners()) {
            button = (View) button.getParent();
        }
        waitOutDoubleTapGuard();
        button.performClick();
        AppDriver.pause(50);
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("the photo source dialog", dialog);
        // clickOnItem presses the chosen entry of the latest AlertDialog, which is the photo
        // source dialog.
        shadowOf(dialog).clickOnItem(item);
        AppDriver.pause(50);
    }

    /**
     * Answers the gallery intent with n freshly written JPEG files as ClipData, as a multi-select
     * picker returns them.
     */
    private static void pickPhotos(TaskWorkOfflineActivity task, int n) throws Exception {
        addPhotoDialogItem(task, 0);
        Intent pick = shadowOf(task).getNextStartedActivityForResult().intent;
        // The picker must allow multiple selection, or a ClipData of several items would not be
        // expected.
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent data = new Intent();
        android.content.ClipData clip = null;
        for (int i = 0; i < n; i++) {
            // nanoTime keeps the names distinct, so each of the n files is a separate picture.
            java.io.File f = new java.io.File(task.getCacheDir(), "gallery_" + System.nanoTime() + ".jpg");
            writeImage(f);
            android.content.ClipData.Item it = new android.content.ClipData.Item(android.net.Uri.fromFile(f));
            if (clip == null) {
                clip = new android.content.ClipData("images", new String[] {"image/jpeg"}, it);
            } else {
                clip.addItem(it);
            }
        }
        data.setClipData(clip);
        shadowOf(task).receiveResult(pick, Activity.RESULT_OK, data);
    }

    /**
     * Writes a 64×48 JPEG at quality 90; the red channel comes from the low byte of the name's
     * hash, so files with different names usually differ in content.
     */
    private static void writeImage(java.io.File f) throws java.io.IOException {
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        b.eraseColor(android.graphics.Color.rgb(f.getName().hashCode() & 0xff, 120, 60));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Records a clip of the given seconds through the screen's video button and hands the result back. */
    private static Intent recordVideo(TaskWorkOfflineActivity task, int seconds) throws Exception {
        task.findViewById(R.id.tv_head_video).performClick();
        task.getAddVideoView().findViewById(R.id.iv_add).performClick();
        // peek leaves the intent queued; it is kept so the recorder's result can be delivered
        // against it at the end.
        Intent started = shadowOf(task).peekNextStartedActivityForResult().intent;
        Activity recorder = AppDriver.next(task);
        assertTrue(recorder instanceof com.drarovik.commonutil.commonutils.video.VideoRecordActivity);
        View camera = recorder.findViewById(R.id.jcameraview);
        // The shutter is found by its "●" label inside the camera view.
        View shutter = find(camera, "●");
        shutter.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS);
        java.io.File[] files = new java.io.File(recorder.getExternalCacheDir(), "Videos").listFiles();
        // A zero-length file in Videos is a recording that has not been written yet, so exactly
        // one must exist.
        assertEquals("one recording in progress", 1, countNew(files));
        // The recorder reads the length through MediaMetadataRetriever, so the file gets seconds ×
        // 1000 ms; for 3 seconds that is "3000".
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(newest(files).getAbsolutePath(),
            android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(seconds * 1000));
        shutter.performClick();
        // The second tap finishes the recorder with RESULT_OK; its result intent carries the file,
        // duration and first frame.
        assertTrue(recorder.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
        Intent data = shadowOf(recorder).getResultIntent();
        shadowOf(task).receiveResult(started, Activity.RESULT_OK, data);
        return data;
    }

    /** Opens the voice dialog through the screen's voice button. */
    private static android.support.v4.app.Fragment openVoiceDialog(TaskWorkOfflineActivity task) {
        task.findViewById(R.id.tv_head_audio).performClick();
        // Opens the voice section, taps its add view and returns the dialog fragment tagged
        // "voice", or null if it did not show.
        task.findViewById(R.id.voice_ll).findViewById(R.id.addView).performClick();
        AppDriver.pause(100);
        return task.getSupportFragmentManager().findFragmentByTag("voice");
    }

    /** Records a voice clip of the given seconds through the screen's voice button; returns its file path. */
    private static String recordVoice(TaskWorkOfflineActivity task, int seconds) {
        // Records for the given seconds and returns the listed clip's media key, which is its file
        // path.
        android.support.v4.app.Fragment f = openVoiceDialog(task);
        assertNotNull("the voice dialog", f);
        View record = f.getView().findViewById(R.id.img_record);
        record.performClick();
        // The clock moves one second per step, so for 10 seconds the main looper is idled ten
        // times.
        for (int i = 0; i < seconds; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        record.performClick();
        AppDriver.pause(100);
        android.widget.LinearLayout voices = task.findViewById(R.id.voice_ll);
        assertTrue(voices.getChildCount() >= 1);
        // Each row's tag is the Video bean behind it; getMediaKey holds the recorded file's path.
        return ((com.zalsalix.civaonlineteacher.bean.Video) voices.getChildAt(0).getTag()).getMediaKey();
    }

    /**
     * Opens the student chooser, waits for the list to load, taps img_select, confirms through the
     * MaterialDialog's positive button, and waits until the task screen shows the chosen students.
     */
    private static void chooseAllStudents(TaskWorkOfflineActivity task) throws Exception {
        task.findViewById(R.id.rl_publish_choose_student).performClick();
        Activity choose = await(task, 3000);
        assertNotNull(choose);
        idleUntil(() -> text(choose).contains("Amy Wu"), 5000);
        choose.findViewById(R.id.img_select).performClick();
        choose.findViewById(R.id.tv_goto_publish).performClick();
        com.afollestad.materialdialogs.MaterialDialog d =
            (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        assertTrue(idleUntil(() -> ((TextView) task.findViewById(R.id.tv_publish_choose_student_content)).getText().length() > 0, 3000));
    }

    private static int countNew(java.io.File[] files) {
        // listFiles returns null for a missing folder; that counts as zero files here.
        return files == null ? 0 : (int) java.util.Arrays.stream(files).filter(f -> f.length() == 0).count();
    }

    private static java.io.File newest(java.io.File[] files) {
        // Returns the first zero-length file; it is only called after countNew has found exactly
        // one, so get() has a file to return.
        return java.util.Arrays.stream(files).filter(f -> f.length() == 0).findFirst().get();
    }

    private static String md5(byte[] b) throws Exception {
        StringBuilder hex = new StringBuilder();
        // Each digest byte becomes two upper-case hex digits, for example 0x0A becomes "0A",
        // giving 32 characters for the 16-byte MD5.
        for (byte x : java.security.MessageDigest.getInstance("MD5").digest(b)) {
            hex.append(String.format("%02X", x));
        }
        return hex.toString();
    }

    private static byte[] readFile(String url) throws Exception {
        // A blocking GET through a new OkHttp client that returns the whole body.
        okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute();
        return r.body().bytes();
    }

    private static String logs(String path) {
        // Holds the state object's lock while iterating, so writers that lock the same object
        // cannot append mid-loop.
        synchronized (AppDriver.server().state()) {
            StringBuilder b = new StringBuilder();
            for (com.google.gson.JsonElement e : AppDriver.server().state().t("logs")) {
                // Paths are matched by suffix, so the check does not depend on the host or on a
                // prefix of the path.
                if (e.getAsJsonObject().get("path").getAsString().endsWith(path)) {
                    b.append(e).append('\n');
                }
            }
            return b.toString();
        }
    }

    private static int count(String path, String userId) {
        synchronized (AppDriver.server().state()) {
            int n = 0;
            for (com.google.gson.JsonElement e : AppDriver.server().state().t("logs")) {
                JsonObject o = e.getAsJsonObject();
                // The quotes require an exact JSON string value, so "T001" does not also count
                // rows for a user such as "T0010".
                if (o.get("path").getAsString().endsWith(path) && o.get("data").toString().contains("\"" + userId + "\"")) {
                    n++;
                }
            }
            return n;
        }
    }

    /**
     * Returns the last row in table order whose path ends with the suffix, or null if there is
     * none.
     */
    private static JsonObject lastLog(String path) {
        synchronized (AppDriver.server().state()) {
            JsonObject last = null;
            for (com.google.gson.JsonElement e : AppDriver.server().state().t("logs")) {
                if (e.getAsJsonObject().get("path").getAsString().endsWith(path)) {
                    last = e.getAsJsonObject();
                }
            }
            return last;
        }
    }

    /** One run of ACRA's own sender service over the stored reports, as the job scheduler starts it. */
    private static void runAcraSender(android.app.Application app) throws Exception {
        org.acra.file.ReportLocator locator = new org.acra.file.ReportLocator(app);
        // Fails early when ACRA has stored no report, approved or unapproved, since the pass would
        // then have nothing to send.
        assertTrue("ACRA kept the report", idleUntil(() -> locator.getApprovedReports().length + locator.getUnapprovedReports().length > 0, 5000));
        org.acra.config.CoreConfiguration config = new org.acra.config.CoreConfigurationBuilder(app).setBuildConfigClass(BuildConfig.class)
                .setReportSenderFactoryClasses(com.zalsalix.cclog.crashlog.ReportOwnSenderfactory.class).build();
        Intent intent = new Intent(app, org.acra.sender.SenderService.class).putExtra(org.acra.sender.SenderService.EXTRA_ACRA_CONFIG, config)
                .putExtra(org.acra.sender.SenderService.EXTRA_APPROVE_REPORTS_FIRST, true);
        // onHandleWork is protected, so reflection calls it directly on a service built by
        // Robolectric instead of going through the job scheduler.
        java.lang.reflect.Method work = org.acra.sender.SenderService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(org.robolectric.Robolectric.buildService(org.acra.sender.SenderService.class).create().get(), intent);
    }

    /**
     * Collects the lines logged under the TAG and PushInfo tags, where the push centre reports its
     * bind and unbind calls.
     */
    private static String pushLog() {
        StringBuilder b = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if ("TAG".equals(item.tag) || "PushInfo".equals(item.tag)) {
                b.append(item.msg).append('\n');
            }
        }
        return b.toString();
    }

    /**
     * Lists the push tokens the devices table holds for the user, one per line; with no rows the
     * result is the empty string.
     */
    private static String devices(String userId) {
        synchronized (AppDriver.server().state()) {
            StringBuilder b = new StringBuilder();
            for (JsonObject o : AppDriver.server().state().rows("devices", "userId", userId)) {
                b.append(o.get("xgToken").getAsString()).append('\n');
            }
            return b.toString();
        }
    }

    /** The push service hands a transparent message to the app's registered receiver. */
    private static android.app.Notification deliverPush(Activity activity, String title, String content, String custom) {
        android.app.NotificationManager nm = (android.app.NotificationManager) activity.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // The snapshot is copied, so notifications added by the broadcast do not change it.
        List<android.app.Notification> before = new java.util.ArrayList<>(shadowOf(nm).getAllNotifications());
        Intent push = new Intent(com.tencent.android.tpush.XGPushBaseReceiver.ACTION);
        push.setPackage(activity.getPackageName());
        push.putExtra(com.tencent.android.tpush.XGPushBaseReceiver.EXTRA_TYPE, com.tencent.android.tpush.XGPushBaseReceiver.TYPE_TEXT);
        push.putExtra(com.tencent.android.tpush.XGPushBaseReceiver.EXTRA_TITLE, title);
        push.putExtra(com.tencent.android.tpush.XGPushBaseReceiver.EXTRA_CONTENT, content);
        push.putExtra(com.tencent.android.tpush.XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, custom);
        activity.sendBroadcast(push);
        AppDriver.pause(100);
        for (android.app.Notification n : shadowOf(nm).getAllNotifications()) {
            // Identity comparison finds the new Notification object even when an older one has the
            // same content.
            if (before.stream().noneMatch(b -> b == n)) {
                return n;
            }
        }
        throw new AssertionError("no new notification");
    }

    /** Taps the confirm button of the screen's two-button tips dialog. */
    private static final class TipsConfirm {
        static void confirm(Activity activity) {
            AppDriver.pause(100);
            for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof com.zalsalix.civaonlineteacher.widget.TipsDialogFragment && f.getView() != null) {
                    f.getView().findViewById(R.id.txtv_rightBtn).performClick();
                    AppDriver.pause(100);
                    return;
                }
            }
            throw new AssertionError("no tips dialog");
        }
    }
}
