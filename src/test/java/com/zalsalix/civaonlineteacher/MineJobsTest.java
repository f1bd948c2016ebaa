/*
 * Robolectric tests that drive the teacher app through its Mine-area jobs: the patrol-post feed,
 * the profile and settings screens, rewards and code scanning, and practice lessons. Each test
 * logs in through AppDriver and moves between screens by tapping real views. It waits on slow
 * results with idleUntil polling, then checks both the screen text and the rows held in the shared
 * server state. Robolectric does not hand activity results or new intents back by itself, so tests
 * pass them on by hand with receiveResult or reflective calls. Tests that seed rows or edit fields
 * undo those changes in finally blocks, so the undo runs even when an assertion fails. Setup
 * starts the server and resets the app's double-tap guard before each test, and teardown clears
 * the scan property afterwards.
 */
package com.zalsalix.civaonlineteacher;

import static com.zalsalix.civaonlineteacher.AppDriver.idleUntil;
import static com.zalsalix.civaonlineteacher.AppDriver.state;
import static com.zalsalix.civaonlineteacher.AppDriver.lastToast;
import static com.zalsalix.civaonlineteacher.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalsalix.civaonlineteacher.bean.AttendanceChart;
import com.zalsalix.civaonlineteacher.views.clazz.ClassFragment;
import com.zalsalix.civaonlineteacher.views.login.LoginActivity;
import com.zalsalix.civaonlineteacher.views.mine.FeedbackActivity;
import com.zalsalix.civaonlineteacher.views.mine.HelpActivity;
import com.zalsalix.civaonlineteacher.views.mine.MineFragment;
import com.zalsalix.civaonlineteacher.views.mine.PassWordSettingActivity;
import com.zalsalix.civaonlineteacher.views.mine.SecurityCenterActivity;
import com.zalsalix.civaonlineteacher.views.mine.SettingActivity;
import com.zalsalix.civaonlineteacher.views.mine.UserSettingActivity;
import com.zalsalix.civaonlineteacher.views.mine.bonus.BonusPoolActivity;
import com.zalsalix.civaonlineteacher.views.mine.practicelesson.PracticeAllocationActivity;
import com.zalsalix.civaonlineteacher.views.mine.practicelesson.PracticeCancelActivity;
import com.zalsalix.civaonlineteacher.views.mine.practicelesson.PracticeCommentDetailActivity;
import com.zalsalix.civaonlineteacher.views.mine.practicelesson.PracticeDetailActivity;
import com.zalsalix.civaonlineteacher.views.mine.practicelesson.PracticeLessonActivity;
import com.zalsalix.civaonlineteacher.views.mine.practicelesson.PracticeSatisfactionCommentActivity;
import com.zalsalix.civaonlineteacher.views.mine.practicelesson.PracticeScoreCommentActivity;
import com.zalsalix.civaonlineteacher.views.xunke.CameraActivity;
import com.zalsalix.civaonlineteacher.views.xunke.ChooseClassActivity;
import com.zalsalix.civaonlineteacher.views.xunke.MessageActivity;
import com.zalsalix.civaonlineteacher.views.xunke.ReleaseXunKeActivity;
import com.zalsalix.civaonlineteacher.views.xunke.XunKeFragment;
import com.zalsalix.civaonlineteacher.views.xunke.XunKeReviewPictureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The jobs of the Mine area, each run from the login as a teacher does. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * Runs before every test. Each test logs in through the server, so the server has to be up
     * before any test step runs.
     */
    @Before
    public void server() throws Exception {
        // Started first, since the login performed by main() and every later screen load go
        // through it.
        AppDriver.startServer();
        // the app's double-tap guard keeps the last tap's time; each test's clock starts anew
        ReflectionHelpers.setStaticField(com.zalsalix.cclib.utils.ClickUtils.class, "lastClickTime", 0L);
    }

    /**
     * Runs after every test. scan() stores the scanner's result text in a JVM-wide system
     * property, so clearing it here stops one test's scan text from reaching the next test in the
     * same JVM.
     */
    @After
    public void scanText() {
        System.clearProperty("zbar.scan.text");
    }

    /**
     * Gson parses the literal and getAsJsonObject throws IllegalStateException if the JSON is not
     * an object, so a malformed seed fails the test at once.
     */
    private static JsonObject row(String json) {
        return new JsonParser().parse(json).getAsJsonObject();
    }

    /**
     * Logs in with the default teacher account, the one whose id appears as T001 in the state
     * checks. Applicant tests log in with the second account directly instead of calling this.
     */
    private static MainActivity main() {
        return AppDriver.login("13800000001", "pass1234");
    }

    /** Taps a bottom tab and returns its fragment. */
    private static <T extends Fragment> T tab(MainActivity main, int button, Class<T> type) {
        // Taps the bottom radio button, then pauses briefly so the fragment switch can run before
        // the fragment manager is searched.
        main.findViewById(button).performClick();
        AppDriver.pause(100);
        // Returns the first attached fragment of the requested class. Fragments from earlier tab
        // visits may still be attached, so the match is by type only.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Failing here names the fragment class, which is clearer than a later
        // NullPointerException on a missing fragment.
        throw new AssertionError("no tab " + type);
    }

    /** The Mine tab with the teacher's details shown. */
    private static MineFragment mine(MainActivity main) {
        // The school name appears only once the profile has come back from the server, so waiting
        // up to 8 s for it means the tab is filled in before callers read it.
        MineFragment mine = tab(main, R.id.rd_mine, MineFragment.class);
        assertTrue(idleUntil(() -> text(main).contains("Maple Road School"), 8000));
        return mine;
    }

    private static void click(View root, int id) {
        // Waits 60 ms before each lookup and tap, giving queued UI work a moment to run first.
        AppDriver.pause(60);
        View v = root.findViewById(id);
        // The message uses the resource entry name of the id, so a missing view is reported by its
        // layout name rather than by a bare integer.
        assertNotNull("view " + root.getResources().getResourceEntryName(id), v);
        v.performClick();
    }

    private static void click(Activity a, int id) {
        // Searches the activity's whole decor view, so ids inside fragments and toolbars of that
        // window are found too.
        click(a.getWindow().getDecorView(), id);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Waits up to 6 s for an activity started from the given one. On failure the message
        // carries the last toast, because the app usually reports a refused action by toast
        // instead of opening the screen.
        Activity a = AppDriver.await(from, 6000);
        assertNotNull("opens " + type.getSimpleName() + " (" + lastToast() + ")", a);
        // The class must match exactly, so a subclass fails. After this check the unchecked cast
        // below cannot fail.
        assertEquals(type, a.getClass());
        return (T) a;
    }

    private static boolean toast(String text) {
        // Polls for up to 6 s until the most recent toast equals the text exactly. It returns
        // false rather than failing, so callers wrap it in an assertion that prints the actual
        // toast.
        return idleUntil(() -> text.equals(lastToast()), 6000);
    }

    /** The list row showing the given text, once it is there (scrolling the list down to it). */
    private static View rowWith(RecyclerView list, String text) {
        // One-element arrays act as mutable holders, because the lambda can only capture
        // effectively final locals.
        View[] found = new View[1];
        int[] shown = {0};
        idleUntil(() -> {
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                // Each poll scrolls one position further, wrapping with the modulo, so rows beyond
                // the screen get bound in turn. With 13 items the positions run 0 to 12 and then
                // start again at 0.
                list.scrollToPosition(shown[0]++ % list.getAdapter().getItemCount());
            }
            // Only attached children are searched, so a row counts as found only once it is laid
            // out on screen, and a partial text match is enough.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (text(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        }, 8000);
        // The poll gives up after 8 s, and this assertion turns a missing row into a failure
        // naming the text sought.
        assertNotNull("a row with " + text, found[0]);
        return found[0];
    }

    private static View firstVisible(View root, Class<? extends View> type) {
        // Depth-first, pre-order search. isShown requires the view and all its ancestors to be
        // visible, so views inside hidden containers are never returned even though the recursion
        // still visits them.
        if (type.isInstance(root) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = firstVisible(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static View withText(View root, String text) {
        // Matches the whole text exactly, not a substring, and only for shown views. Buttons are
        // TextViews, so this also finds dialog buttons by their label.
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText())) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Picks the item at index on the wheel picker that is showing, and confirms it. */
    private static void pick(int index) {
        // Uses the most recent dialog Robolectric has seen, so the picker must be the last dialog
        // opened.
        AppDriver.pause(60);
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("the picker shows", d);
        NumberPicker wheel = (NumberPicker) firstVisible(d.getWindow().getDecorView(), NumberPicker.class);
        // The index is relative to the wheel's minimum. With a minimum of 1, index 0 selects 1 and
        // index 1 selects 2.
        wheel.setValue(wheel.getMinValue() + index);
        // setValue does not call the value-change listener, so the picker's private notifyChange
        // is invoked by reflection to deliver the change, reported as moving from the minimum to
        // the chosen value.
        ReflectionHelpers.callInstanceMethod(wheel, "notifyChange",
            ReflectionHelpers.ClassParameter.from(int.class, wheel.getMinValue()),
            ReflectionHelpers.ClassParameter.from(int.class, wheel.getMinValue() + index));
        // The confirm button is found by its label rather than by an id, then tapped to commit the
        // choice.
        withText(d.getWindow().getDecorView(), "确定").performClick();
    }

    /** Taps an item of the list dialog that is showing. */
    private static void chooseItem(int index) {
        AppDriver.pause(60);
        Dialog d = ShadowDialog.getLatestDialog();
        // Both the support and the framework AlertDialog are handled. Any other dialog type throws
        // ClassCastException here.
        ListView list = d instanceof android.support.v7.app.AlertDialog
            ? ((android.support.v7.app.AlertDialog) d).getListView() : ((android.app.AlertDialog) d).getListView();
        // Passes a null view and uses the index as both position and id. This is enough for item
        // listeners that read only the position.
        list.performItemClick(null, index, index);
    }

    private static void confirmMaterialDialog(String content) {
        // Waits up to 4 s for the latest dialog to be a MaterialDialog that is showing, since the
        // dialog may appear only after a server reply.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
            && ShadowDialog.getLatestDialog().isShowing(), 4000));
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The content text must match exactly before the positive action is tapped, so a wrong
        // prompt fails the test before anything is confirmed.
        assertEquals(content, String.valueOf(d.getContentView().getText()));
        d.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** A picture file as the gallery hands it back (a file Uri). */
    private static Uri picture(String name, int color) throws Exception {
        // Writes a 64 by 48 solid-colour JPEG at quality 90 into the app's files directory. The
        // name is also the file name, so reusing a name overwrites the earlier picture.
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A file Uri is what the tests pass back as the data of a gallery pick result.
        return Uri.fromFile(f);
    }

    private static void grantPermissionsAsked(Activity a) {
        // Reads the last permission request the activity made, so the tap that asks for
        // permissions must happen before this call.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        assertNotNull("permissions asked", req);
        // A new int array is filled with zeros, and zero is PackageManager.PERMISSION_GRANTED, so
        // every requested permission is reported as granted.
        int[] granted = new int[req.requestedPermissions.length];
        // The grant is recorded in the shadow application first, so permission checks made while
        // handling the result also pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(req.requestedPermissions);
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, granted);
    }

    // ---- patrol posts ---------------------------------------------------------------------------

    @Test
    public void feedOpensAPostAndItsThumbsUpCounts() throws Exception {
        // Seeds a one-picture post by another teacher in class C02, with empty stus and comments
        // lists so the first like and first comment are easy to check.
        state().add("xunke", row("{\"id\": \"XMChoir\", \"userId\": \"T002\", \"userName\": \"Bo Chen\", \"classId\": \"C02\","
            + " \"className\": \"Grade 4 Class 2\", \"cl1\": \"1\", \"cckey\": [\"https://legacy.example/files/choir.png\"], \"des\": \"\","
            + " \"description\": \"Choir practice\", \"stuIds\": \"\", \"screenShot\": \"\", \"videoDuration\": \"\","
            + " \"createDate\": \"2025-03-06 09:00:00\", \"stus\": [], \"comments\": []}"));
        // Keeps the stored object so the finally block can remove exactly this row.
        JsonObject seeded = state().find("xunke", "id", "XMChoir");
        try {
            MainActivity main = main();
            tab(main, R.id.rd_xunke, XunKeFragment.class);
            RecyclerView list = main.findViewById(R.id.xunke_recycler_view);
            // The school name shows that the feed header has loaded before the rows are searched.
            assertTrue(idleUntil(() -> text(main).contains("Maple Road School"), 3000));
            View row = rowWith(list, "Choir practice");
            // Both the seeded post and a post already in the server state must appear in the same
            // feed.
            assertTrue("the seeded post is listed too", idleUntil(() -> text(main).contains("Reading corner"), 3000));
            click(row, R.id.content_card_view);
            XunKeReviewPictureActivity post = next(main, XunKeReviewPictureActivity.class);
            assertTrue(text(post), text(post).contains("Grade 4 Class 2"));
            // One picture in the post, so the picture counter reads 1/1.
            assertTrue(text(post).contains("1/1"));
            click(post, R.id.btn_thumb_up);
            TextView count = post.findViewById(R.id.thumb_num_tv);
            // The like count is read from the view, polling because it updates only after the
            // server replies.
            assertTrue(idleUntil(() -> "1".equals(count.getText().toString()), 6000));
            // The server records the like under the logged-in teacher's id as the first entry of
            // the post's stus list.
            assertEquals("T001", state().find("xunke", "id", "XMChoir").getAsJsonArray("stus").get(0).getAsJsonObject().get("stuId").getAsString());
            // The review screen sets result code 2 after a like.
            assertEquals(2, shadowOf(post).getResultCode());
        } finally {
            // Removing the seeded row in finally keeps the feed as it was even if an assertion
            // above failed.
            state().t("xunke").remove(seeded);
        }
    }

    /** A post's comments open from its menu (also from the school feed, which has no class) and take a comment. */
    @Test
    public void aPostsCommentsOpenFromItsMenuAndTakeAComment() throws Exception {
        // Seeds a post owned by the logged-in teacher in class C02. The post id also appears in
        // its description, which is what the feed is searched for.
        patrolPost("XCMenu");
        JsonObject seeded = state().find("xunke", "id", "XCMenu");
        try {
            MainActivity main = main();
            tab(main, R.id.rd_xunke, XunKeFragment.class);
            assertTrue(idleUntil(() -> text(main).contains("Patrol page XCMenu"), 8000));
            click(rowWith(main.findViewById(R.id.xunke_recycler_view), "Patrol page XCMenu"), R.id.content_card_view);
            XunKeReviewPictureActivity post = next(main, XunKeReviewPictureActivity.class);
            android.support.v7.widget.Toolbar bar = post.findViewById(R.id.tool_bar);
            // The toolbar's first menu item must be the comment entry before it is invoked.
            assertEquals("评论", bar.getMenu().getItem(0).getTitle().toString());
            ((android.support.v7.view.menu.MenuItemImpl) bar.getMenu().getItem(0)).invoke();
            // Invoking the menu item opens the comment list.
            Activity comments = next(post, com.zalsalix.civaonlineteacher.views.xunke.CommentListActivity.class);
            EditText box = comments.findViewById(R.id.comment_et);
            box.setText("Lively reading");
            // Action 6 is EditorInfo.IME_ACTION_DONE, so this sends the comment the way the
            // keyboard's done key would.
            box.onEditorAction(6);
            // The new comment shows in the list once the server accepts it.
            assertTrue(idleUntil(() -> text(comments).contains("Lively reading"), 8000));
        } finally {
            state().t("xunke").remove(seeded);
        }
    }

    @Test
    public void publishAPatrolPostWithTwoPictures() throws Exception {
        MainActivity main = main();
        tab(main, R.id.rd_xunke, XunKeFragment.class);
        assertTrue(idleUntil(() -> text(main).contains("Reading corner"), 8000));
        // Storage, audio and camera permissions are granted up front, so the camera screen opens
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);
        // The more button opens the camera, and taking a shot there opens the release form with
        // that shot as its first picture.
        click(main, R.id.more_iv);
        CameraActivity camera = next(main, CameraActivity.class);
        click(camera, R.id.camera_take_tv);
        ReleaseXunKeActivity release = next(camera, ReleaseXunKeActivity.class);
        ((EditText) release.findViewById(R.id.et_describe)).setText("Group reading");
        // Publishing with a description but no class is refused first, so the class check comes
        // before the content check.
        click(release, R.id.tv_publish);
        assertEquals("请选择班级", lastToast());
        click(release, R.id.choose_class_rl);
        ChooseClassActivity classes = next(release, ChooseClassActivity.class);
        RecyclerView classList = classes.findViewById(R.id.choose_class_rv);
        rowWith(classList, "Grade 4 Class 2").performClick();
        // Robolectric does not deliver activity results on its own, so the chooser's result code
        // and intent are handed to the release form by hand.
        shadowOf(release).receiveResult(classes.getIntent(), shadowOf(classes).getResultCode(), shadowOf(classes).getResultIntent());
        assertTrue(text(release).contains("Grade 4 Class 2"));
        RecyclerView pics = release.findViewById(R.id.picture_rv);
        // One picture plus the add cell makes two cells.
        assertTrue(idleUntil(() -> pics.getChildCount() == 2, 3000));
        // Deleting the only picture leaves just the add cell, and publishing is then refused for
        // lack of content.
        click(pics.getChildAt(0), R.id.img_delete);
        assertTrue(idleUntil(() -> pics.getChildCount() == 1, 3000));
        click(release, R.id.tv_publish);
        assertEquals("请先拍摄或者选择巡课内容", lastToast());
        // two pictures: the add cell opens the camera, whose shot comes back as "pic_url"
        for (int n = 1; n <= 2; n++) {
            // The add cell is always the last child, and each returned shot adds one cell.
            // Starting from 1 cell the loop ends with 3, that is two pictures and the add cell.
            int cells = pics.getChildCount();
            click(pics.getChildAt(cells - 1), R.id.img_content);
            CameraActivity again = next(release, CameraActivity.class);
            click(again, R.id.camera_take_tv);
            // Each camera result is passed back by hand, as with the class chooser.
            shadowOf(release).receiveResult(again.getIntent(), shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
            assertTrue(idleUntil(() -> pics.getChildCount() == cells + 1, 3000));
        }
        // New posts are appended, so the published post is expected at index before, which the
        // finally block also uses to trim everything added after it.
        int before = state().t("xunke").size();
        try {
            click(release, R.id.tv_publish);
            assertTrue(lastToast(), toast("发布成功!"));
            JsonObject post = state().t("xunke").get(before).getAsJsonObject();
            assertEquals("Group reading", post.get("description").getAsString());
            assertEquals("C02", post.get("classId").getAsString());
            // Two pictures sent become two entries in the post's picture list on the server.
            assertEquals(2, post.getAsJsonArray("cckey").size());
            assertTrue("the feed lists it", idleUntil(() -> text(main).contains("Group reading"), 8000));
        } finally {
            while (state().t("xunke").size() > before) state().t("xunke").remove(before);
        }
    }

    @Test
    public void publishToAClassWithoutAnAppId() throws Exception {
        // Seeds a class of the teacher whose row has no app id field. This is the case the test
        // covers.
        state().add("classes", row("{\"classId\": \"CArt\", \"schoolId\": \"S01\", \"className\": \"Art Club\", \"classType\": \"1\","
            + " \"learningPhase\": \"primary\", \"createDate\": \"2024-09-03\", \"teacherIds\": [\"T001\"], \"bookIds\": []}"));
        // Ids collected in an array so the finally block can remove matching rows from both tables
        // by value.
        JsonArray gone = new JsonArray();
        gone.add("CArt");
        try {
            MainActivity main = main();
            tab(main, R.id.rd_xunke, XunKeFragment.class);
            assertTrue(idleUntil(() -> text(main).contains("Reading corner"), 8000));
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);
            click(main, R.id.more_iv);
            CameraActivity camera = next(main, CameraActivity.class);
            click(camera, R.id.camera_take_tv);
            ReleaseXunKeActivity release = next(camera, ReleaseXunKeActivity.class);
            click(release, R.id.choose_class_rl);
            ChooseClassActivity classes = next(release, ChooseClassActivity.class);
            // Choosing the seeded class from the chooser sends it back to the release form as the
            // publish target.
            rowWith(classes.findViewById(R.id.choose_class_rv), "Art Club").performClick();
            shadowOf(release).receiveResult(classes.getIntent(), shadowOf(classes).getResultCode(), shadowOf(classes).getResultIntent());
            assertTrue(text(release).contains("Art Club"));
            click(release, R.id.tv_publish);
            assertTrue(lastToast(), toast("发布成功!"));
            // Exactly one post must be stored for the new class, showing that the publish went
            // through once.
            assertEquals(1, state().rows("xunke", "classId", "CArt").size());
        } finally {
            state().remove("xunke", "classId", gone);
            state().remove("classes", "classId", gone);
        }
    }

    @Test
    public void classFeedPullsLoadsMoreAndReloadsAfterADeletedPost() throws Exception {
        // Thirteen ids XP01 to XP13. Only the first twelve are seeded now, and XP13 is added later
        // to check that a pull reloads.
        JsonArray mine = new JsonArray();
        for (int i = 1; i <= 13; i++) {
            mine.add(String.format("XP%02d", i));
        }
        // Twelve posts in class C02, more than one page of ten.
        for (int i = 0; i < 12; i++) {
            patrolPost(mine.get(i).getAsString());
        }
        try {
            MainActivity main = main();
            tab(main, R.id.rd_xunke, XunKeFragment.class);
            assertTrue(idleUntil(() -> text(main).contains("Maple Road School"), 8000));
            RecyclerView list = main.findViewById(R.id.xunke_recycler_view);
            click(main, R.id.filter_tv);
            // The class filter is a popup window, so the chooser list is looked up in the latest
            // popup's content view.
            PopupWindow classes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            rowWith(classes.getContentView().findViewById(R.id.choose_class_rv), "Grade 4 Class 2").performClick();
            // With twelve posts, page one holds the ten newest, XP12 down to XP03. XP02 and XP01
            // are left for page two.
            assertTrue("page 1: the class's ten latest", idleUntil(() -> posts(list).size() == 10 && posts(list).get(0).equals("XP12"), 8000));
            assertTrue(posts(list).contains("XP03") && !posts(list).contains("XP02") && !posts(list).contains("X01"));

            // Added after page one has loaded, so only a reload can show it.
            patrolPost("XP13");
            // A real drag gesture on the refresh layout, rather than a direct call, so the
            // layout's own touch handling triggers the reload.
            pull(main.findViewById(R.id.xunke_refresh_layout));
            // After the reload page one runs from XP13 down to XP04.
            assertTrue("a pull reloads page 1", idleUntil(() -> posts(list).get(0).equals("XP13") && posts(list).size() == 10, 8000));
            // Scrolling to the last item triggers loading the next page.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            assertTrue("the end of the list loads page 2", idleUntil(() -> posts(list).contains("XP01"), 8000));
            // XP03 must come right after XP04, so page two continues page one with no gap and no
            // repeat.
            assertEquals(posts(list).indexOf("XP04") + 1, posts(list).indexOf("XP03"));

            click(rowWith(list, "Patrol page XP13"), R.id.content_card_view);
            XunKeReviewPictureActivity post = next(main, XunKeReviewPictureActivity.class);
            // The post belongs to the logged-in teacher, so the delete button is available on it.
            click(post, R.id.delete_iv);
            assertTrue(lastToast(), toast("删除成功"));
            assertEquals(null, state().find("xunke", "id", "XP13"));
            // A deleted post finishes the review screen with result code 1.
            assertEquals(1, shadowOf(post).getResultCode());
            // Passing that result back to the main activity by hand is what triggers the reload
            // checked below.
            shadowOf(main).receiveResult(post.getIntent(), shadowOf(post).getResultCode(), shadowOf(post).getResultIntent());
            // After the reload XP12 is on top again and the list holds ten posts.
            assertTrue("code 1 reloads page 1", idleUntil(() -> posts(list).size() == 10 && posts(list).get(0).equals("XP12"), 8000));
            assertTrue(!text(main).contains("Patrol page XP13"));
        } finally {
            // Removes all thirteen ids, including XP13, which the delete has already taken out.
            state().remove("xunke", "id", mine);
        }
    }

    /** A picture post of Lin Ann (T001) in class C02. */
    private static void patrolPost(String id) {
        // Builds the JSON by string concatenation without escaping, so ids must not contain quotes
        // or backslashes.
        state().add("xunke", row("{\"id\": \"" + id + "\", \"userId\": \"T001\", \"userName\": \"Lin Ann\", \"classId\": \"C02\","
            + " \"className\": \"Grade 4 Class 2\", \"cl1\": \"1\", \"cckey\": [\"https://legacy.example/files/p.png\"], \"des\": \"\","
            + " \"description\": \"Patrol page " + id + "\", \"stuIds\": \"\", \"screenShot\": \"\", \"videoDuration\": \"\","
            + " \"createDate\": \"2025-03-07 09:00:00\", \"stus\": [], \"comments\": []}"));
    }

    /** The ids of the posts the feed holds, in order. */
    @SuppressWarnings("unchecked")
    private static List<String> posts(RecyclerView list) {
        // Reads the adapter's data list instead of child views, so posts scrolled off screen are
        // counted too and their order is the list's order.
        List<String> ids = new ArrayList<>();
        // The feed adapter holds AttendanceChart.ItemsBean items, whose id is the post id.
        for (AttendanceChart.ItemsBean b : ((BaseQuickAdapter<AttendanceChart.ItemsBean, ?>) list.getAdapter()).getData()) {
            ids.add(b.getId());
        }
        return ids;
    }

    /** A finger drags down from the top of the view. */
    private static void pull(View where) {
        int[] at = new int[2];
        where.getLocationInWindow(at);
        // Starts at the horizontal middle of the view, 4 px below its top, in window coordinates
        // so that root dispatch hits the right place.
        float x = at[0] + where.getWidth() / 2f;
        float y = at[1] + 4;
        View root = where.getRootView();
        long t = SystemClock.uptimeMillis();
        // Events go to the root view, so they pass through the normal touch routing down to the
        // refresh layout.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, one every 20 ms and each 40 px lower, drag the finger 400 px in total before
        // lifting at 220 ms.
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + i * 40, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + 400, 0));
        // Gives the refresh a moment to start before callers begin polling.
        AppDriver.pause(100);
    }

    // ---- Mine tab and settings ------------------------------------------------------------------

    @Test
    public void mineTabShowsProfileCountersAndOpensItsEntries() throws Exception {
        // Logs in as the teacher who holds the practice-teacher badge.
        MainActivity main = main();
        MineFragment mine = mine(main);
        String screen = text(main);
        assertTrue(screen, screen.contains("Lin Ann"));
        // The validity line arrives after the name, so it is polled for separately.
        assertTrue(screen, idleUntil(() -> text(main).contains("有效期至：2099-12-31"), 5000));
        // The patrol counter must equal the number of posts the server holds for this teacher.
        assertEquals(String.valueOf(state().rows("xunke", "userId", "T001").size()),
            ((TextView) main.findViewById(R.id.txtv_xunke)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_practice_teacher).getVisibility());
        // practiceType is private to the fragment and read by reflection. It must be 1 before
        // tapping, because the practice screen receives it as an extra.
        assertTrue("the practice role is known", idleUntil(() -> "1".equals(ReflectionHelpers.getField(mine, "practiceType")), 5000));
        click(mine.getView(), R.id.ll_practice_lesson);
        PracticeLessonActivity practice = next(main, PracticeLessonActivity.class);
        // The role value 1 is passed to the practice screen as its string extra.
        assertEquals("1", practice.getIntent().getStringExtra(PracticeLessonActivity.Companion.getEXTRA_STRING()));
        click(mine.getView(), R.id.ll_bonus_pool);
        next(main, BonusPoolActivity.class);
        // This entry opens the learning screen, whose title text is checked below.
        click(mine.getView(), R.id.llayout_my_lianke);
        Activity learning = next(main, com.zalsalix.civaonlineteacher.views.mine.MyPracticeClassActivity.class);
        assertTrue(text(learning), text(learning).contains("我的学习"));
    }

    @Test
    public void mineTabShowsTheProfileAsItIsNowEachTimeItIsOpened() throws Exception {
        // me is the live row in the server state, so editing it changes what the server returns
        // from then on.
        JsonObject me = state().find("teachers", "userId", "T001");
        String name = me.get("userName").getAsString();
        try {
            MainActivity main = main();
            mine(main);
            assertTrue(idleUntil(() -> text(main).contains("Lin Ann"), 5000));
            // The name is changed while the Mine tab is already showing it.
            me.addProperty("userName", "Lin Bea");
            // Leaving for the class tab and coming back must reload the profile rather than reuse
            // the old one.
            tab(main, R.id.rd_work, ClassFragment.class);
            mine(main);
            // The new name shows, so the profile is fetched again each time the tab opens.
            assertTrue(text(main), idleUntil(() -> text(main).contains("Lin Bea"), 5000));
        } finally {
            // Restores the saved name whether or not the assertions passed.
            me.addProperty("userName", name);
        }
    }

    @Test
    public void systemMessagesListed() throws Exception {
        MainActivity main = main();
        mine(main);
        click(main, R.id.img_message);
        MessageActivity messages = next(main, MessageActivity.class);
        // Waits for the first message to load. The others are then checked straight away on the
        // same screen.
        assertTrue(idleUntil(() -> text(messages).contains("Your lesson starts tomorrow at 10:00."), 8000));
        assertTrue(text(messages), text(messages).contains("New resources were added."));
        assertTrue(text(messages).contains("System notice"));
    }

    private static SettingActivity settings(MainActivity main) throws Exception {
        // Opens the Mine tab first so its settings icon is on screen.
        mine(main);
        click(main, R.id.img_setting);
        return next(main, SettingActivity.class);
    }

    @Test
    public void logoutAfterConfirmingShowsTheLoginScreen() throws Exception {
        MainActivity main = main();
        SettingActivity settings = settings(main);
        // The settings screen's logout button has the plain id button and opens a confirm dialog.
        click(settings, R.id.button);
        AppDriver.pause(200);
        assertTrue(text(settings), idleUntil(() -> ShadowDialog.getLatestDialog() != null, 2000));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(text(dialog).contains("确定要退出登录吗?"));
        // The right button of the dialog confirms the logout.
        click(dialog, R.id.txtv_rightBtn);
        // The stored token and user id read back empty once the logout is confirmed.
        assertEquals("", App.getInstance().getSpUtils().getString("token"));
        assertEquals("", App.getInstance().getSpUtils().getString("ccuserid"));
        // The settings screen starts an intent carrying flag exit rather than opening login
        // itself.
        Intent back = shadowOf(settings).getNextStartedActivity();
        assertEquals("exit", back.getStringExtra("flag"));
        // Robolectric does not route that intent to the running main activity, so its protected
        // onNewIntent is called by reflection with it.
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, back));
        // Handling the exit intent makes the main activity open the login screen.
        next(main, LoginActivity.class);
    }

    @Test
    public void helpCentreOpensItsPageAndClosesWithBack() throws Exception {
        MainActivity main = main();
        SettingActivity settings = settings(main);
        click(settings, R.id.rlayout_helpCenter);
        // The help screen is only recorded as started, not launched, so its intent is captured
        // here.
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), open.getComponent().getClassName());
        // Builds the help activity from the captured intent and runs it through the lifecycle up
        // to resume.
        org.robolectric.android.controller.ActivityController<HelpActivity> help =
            org.robolectric.Robolectric.buildActivity(HelpActivity.class, open).setup();
        assertNotNull(help.get().findViewById(R.id.webView));
        // Back must finish the help screen.
        help.get().onBackPressed();
        assertTrue(help.get().isFinishing());
        // Completes the lifecycle so the activity is torn down.
        help.pause().stop().destroy();
    }

    @Test
    public void editProfileSexAndAvatar() throws Exception {
        JsonObject me = state().find("teachers", "userId", "T001");
        // Saves the current sex so the finally block can restore it.
        String sex = me.get("sex").getAsString();
        try {
            MainActivity main = main();
            mine(main);
            click(main, R.id.img_head);
            UserSettingActivity profile = next(main, UserSettingActivity.class);
            assertTrue(text(profile).contains("Lin Ann"));
            click(profile, R.id.rlayout_sex);
            // The first option of the sex list is chosen, and the server row then reads 男.
            chooseItem(0);
            assertTrue(idleUntil(() -> "男".equals(me.get("sex").getAsString()), 5000));
            assertTrue(idleUntil(() -> text(profile).contains("男"), 5000));
            click(profile, R.id.rlayout_changeHead);
            // The first option of the head picture dialog starts a gallery pick for a result.
            chooseItem(0);
            Intent gallery = shadowOf(profile).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, gallery.getAction());
            // Hands back a generated picture as the gallery's result, which the profile screen
            // then uploads.
            shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture("head.jpg", 0xFF3FAE4F)));
            assertTrue(lastToast(), toast("上传成功"));
            String head = me.get("headImg").getAsString();
            // The server stores the uploaded head picture under its head picture path, so the
            // stored value must start with that prefix.
            assertTrue(head, head.startsWith("https://legacy.example/files/head/"));
        } finally {
            // Restores the sex and clears the head picture field whatever the outcome.
            me.addProperty("sex", sex);
            me.addProperty("headImg", "");
        }
    }

    @Test
    public void feedbackNeedsTitleAndContentThenSendsPictures() throws Exception {
        MainActivity main = main();
        SettingActivity settings = settings(main);
        click(settings, R.id.rlayout_callback);
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        // An empty form is refused for its title first, then for its content, so the checks run in
        // that order.
        click(feedback, R.id.submit);
        assertEquals("请输入标题", lastToast());
        ((EditText) feedback.findViewById(R.id.edit_title)).setText("Slow list");
        click(feedback, R.id.submit);
        assertEquals("请输入反馈内容", lastToast());
        ((EditText) feedback.findViewById(R.id.txtv_content)).setText("The class list loads slowly.");
        // Two colours give two pictures. The file name uses the colour as a decimal int, negative
        // here because the alpha byte is FF, so each pass gets its own file.
        for (int color : new int[] {0xFF4D8FFF, 0xFFFF7E4D}) {
            RecyclerView photos = feedback.findViewById(R.id.photo_rv);
            idleUntil(() -> photos.getChildCount() > 0, 2000);
            // The last child of the photo list is the add cell, which opens a list dialog whose
            // first item picks from the gallery.
            photos.getChildAt(photos.getChildCount() - 1).performClick();
            chooseItem(0);
            Intent gallery = shadowOf(feedback).getNextStartedActivityForResult().intent;
            shadowOf(feedback).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture("fb" + color + ".jpg", color)));
        }
        // The feedback row is expected at index before, the end of the table at this point.
        int before = state().t("opinions").size();
        click(feedback, R.id.submit);
        assertTrue(lastToast(), toast("意见反馈提交成功"));
        JsonObject sent = state().t("opinions").get(before).getAsJsonObject();
        assertEquals("Slow list", sent.get("title").getAsString());
        // Both pictures must arrive with the feedback as two image entries.
        assertEquals(2, sent.getAsJsonArray("images").size());
    }

    @Test
    public void securityCentreClearsCacheAndChangesThePassword() throws Exception {
        JsonObject me = state().find("teachers", "userId", "T001");
        try {
            MainActivity main = main();
            SettingActivity settings = settings(main);
            click(settings, R.id.rlayout_anquanCenter);
            SecurityCenterActivity security = next(settings, SecurityCenterActivity.class);
            // Writes 4096 bytes to the cache directory so the first clear has something to remove.
            try (FileOutputStream out = new FileOutputStream(new File(security.getCacheDir(), "cache.bin"))) {
                out.write(new byte[4096]);
            }
            click(security, R.id.rlayout_clearCache);
            android.app.AlertDialog ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
            // The confirm dialog states the current cache size before clearing.
            assertTrue(shadowOf(ask).getMessage().toString().startsWith("当前缓存"));
            ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(toast("成功清除"));
            // A second clear finds nothing and reports it by toast instead of asking again.
            click(security, R.id.rlayout_clearCache);
            assertEquals("很干净哦，没有缓存", lastToast());

            click(security, R.id.rlayout_psw_setting);
            PassWordSettingActivity password = next(security, PassWordSettingActivity.class);
            // The password screen shows the account's phone number.
            assertTrue(text(password).contains("13800000001"));
            click(password, R.id.btn_pwd_get_check_code);
            assertTrue(lastToast(), toast("发送成功"));
            ((EditText) password.findViewById(R.id.editv_pwd_check_code)).setText(
                state().obj("settings").get("verificationCode").getAsString());
            ((EditText) password.findViewById(R.id.editv_pwd_user_new_pwd)).setText("fresh2468");
            click(password, R.id.btn_pwd_setting_complete);
            // The server row takes the new password once the form is sent.
            assertTrue(lastToast(), idleUntil(() -> "fresh2468".equals(me.get("password").getAsString()), 6000));
            // showedToast checks every toast shown, not just the last, so a later toast cannot
            // hide this one.
            assertTrue(idleUntil(() -> org.robolectric.shadows.ShadowToast.showedToast("修改成功,请重新登录"), 6000));
            // The next activity started from the application is the login screen.
            Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        } finally {
            // Puts back the password that main() logs in with, so later logins still work.
            me.addProperty("password", "pass1234");
        }
    }

    // ---- rewards and scanning -------------------------------------------------------------------

    /** Sets the wheels of the date picker that is showing (year, month from 0) and confirms. */
    private static void pickMonth(int year, int month) {
        // Short wait so the date dialog is the latest dialog before it is read.
        AppDriver.pause(60);
        Dialog d = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Collects the visible wheels in layout order. The first is taken as the year and the
        // second as the month, counted from 0.
        wheels(d.getWindow().getDecorView(), wheels);
        turn(wheels.get(0), year);
        turn(wheels.get(1), month);
        // The confirm button is found by its label, as in pick.
        withText(d.getWindow().getDecorView(), "确定").performClick();
    }

    private static void wheels(View v, List<NumberPicker> out) {
        // Only the picker's own visibility is checked, not its ancestors', and the search does not
        // descend into a picker's children.
        if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static void turn(NumberPicker wheel, int value) {
        // Unlike pick, the real previous value is reported, so the listener sees the actual move.
        int old = wheel.getValue();
        wheel.setValue(value);
        // setValue alone does not notify the listener, so notifyChange is called by reflection.
        ReflectionHelpers.callInstanceMethod(wheel, "notifyChange",
            ReflectionHelpers.ClassParameter.from(int.class, old), ReflectionHelpers.ClassParameter.from(int.class, value));
    }

    private static BonusPoolActivity bonusPool(MainActivity main) throws Exception {
        // Waits until the class tab has loaded its classes before leaving it for the Mine tab.
        assertTrue("the class tab lists the classes", idleUntil(() -> text(main).contains("Grade 3 Class 1"), 8000));
        MineFragment mine = mine(main);
        click(mine.getView(), R.id.ll_bonus_pool);
        return next(main, BonusPoolActivity.class);
    }

    @Test
    public void rewardRecordsOfAMonthAndAnEmptyMonth() throws Exception {
        // Seeds a reward record with status 0 for class C02, dated in the month picked below.
        state().add("exchangeRecords", row("{\"userRewardId\": \"RWBadge\", \"classId\": \"C02\", \"className\": \"Grade 4 Class 2\","
            + " \"userId\": \"U05\", \"userName\": \"Eva Sun\", \"usreImg\": \"\", \"rewardName\": \"Star badge\", \"redeemNumber\": 1,"
            + " \"redeemInfo\": \"15 points\", \"type\": \"1\", \"status\": \"0\", \"createDate\": \"2025-03-07 09:00:00\","
            + " \"redeemDate\": \"\", \"teacherId\": \"\"}"));
        BonusPoolActivity bonus = bonusPool(main());
        // The month shown at first has no records, so the empty placeholder appears.
        assertTrue(text(bonus), idleUntil(() -> text(bonus).contains("暂无数据"), 6000));
        click(bonus, R.id.tv_bonus_time);
        // Month wheel value 2 is the third month, because the wheel counts from 0.
        pickMonth(2025, 2);
        // The chosen month lists a record already in the server state as well as the seeded one.
        assertTrue(text(bonus), idleUntil(() -> text(bonus).contains("Sticker"), 6000));
        // The header shows the month as 3, one more than the wheel value.
        assertTrue(text(bonus).contains("2025-3"));
        View row = rowWith(shownList(bonus), "Star badge");
        assertTrue(text(row), text(row).contains("Eva Sun"));
    }

    private static void scan(Activity host, String text) {
        // Set first, so the text is already in place when the granted permission lets the scan
        // run.
        System.setProperty("zbar.scan.text", text);
        // The tap that opens the scanner asks for permissions, and granting them here lets the
        // scan complete.
        grantPermissionsAsked(host);
    }

    @Test
    public void scanAWebLoginCodeFromTheClassTab() throws Exception {
        MainActivity main = main();
        ClassFragment classes = tab(main, R.id.rd_work, ClassFragment.class);
        // The left button of the class tab starts a scan.
        classes.getView().findViewById(R.id.txtv_left).performClick();
        scan(main, "{\"qrcodeId\": \"login:web-scan\"}");
        assertTrue(lastToast(), toast("登录成功"));
        // The server records the code as logged in by the current teacher.
        assertEquals("T001", state().obj("qrLogins").get("login:web-scan").getAsString());
    }

    @Test
    public void scanAStudentRewardFromTheBonusPool() throws Exception {
        // Seeds a reward record with status 0, which the scan below then marks as issued.
        state().add("exchangeRecords", row("{\"userRewardId\": \"RWScan\", \"classId\": \"C01\", \"className\": \"Grade 3 Class 1\","
            + " \"userId\": \"U03\", \"userName\": \"Cara Zhou\", \"usreImg\": \"\", \"rewardName\": \"Bookmark\", \"redeemNumber\": 1,"
            + " \"redeemInfo\": \"10 points\", \"type\": \"1\", \"status\": \"0\", \"createDate\": \"2025-03-06 09:00:00\","
            + " \"redeemDate\": \"\", \"teacherId\": \"\"}"));
        BonusPoolActivity bonus = bonusPool(main());
        click(bonus, R.id.img_scan);
        // The reward code is Base64 of a JSON object, encoded with NO_WRAP so it has no line
        // breaks.
        scan(bonus, android.util.Base64.encodeToString(
            "{\"userRewardId\": \"RWScan\", \"userName\": \"Cara Zhou\", \"rewardName\": \"Bookmark\"}".getBytes("UTF-8"),
            android.util.Base64.NO_WRAP));
        // The prompt names the student and the reward taken from the scanned code.
        confirmMaterialDialog("是否为 Cara Zhou 发放 Bookmark 奖励?");
        assertTrue(lastToast(), toast("已为Cara Zhou发放Bookmark"));
        // Status becomes 1 once the reward is issued.
        assertEquals("1", state().find("exchangeRecords", "userRewardId", "RWScan").get("status").getAsString());
    }

    @Test
    public void loginTakenElsewhereIsForcedGarbageAndNoCameraAreRefused() throws Exception {
        // the code's login is held by another device: the server answers 0094, the app sends it again with isForce=1
        state().obj("qrLogins").addProperty("login:tv-scan", "T002");
        MainActivity main = main();
        ClassFragment classes = tab(main, R.id.rd_work, ClassFragment.class);
        classes.getView().findViewById(R.id.txtv_left).performClick();
        scan(main, "{\"qrcodeId\": \"login:tv-scan\"}");
        assertTrue(lastToast(), toast("登录成功"));
        // The forced login moves the code to the current teacher.
        assertEquals("T001", state().obj("qrLogins").get("login:tv-scan").getAsString());
        BonusPoolActivity bonus = bonusPool(main);
        click(bonus, R.id.img_scan);
        // Text that cannot be read as a code ends in a failure toast.
        scan(bonus, "not a code");
        assertTrue(lastToast(), toast("扫描失败"));
        // A second tap asks for permissions again, and this time they are refused.
        click(bonus, R.id.img_scan);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest req = shadowOf(bonus).getLastRequestedPermission();
        // One PERMISSION_DENIED result is enough for the refusal toast.
        bonus.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("请检查是否打开相机权限", lastToast());
    }

    // ---- practice lessons -----------------------------------------------------------------------

    private static void practiceRow(String id, String creator, String teacher, String status, String description) {
        // Looks up the practice teacher's row. An id that is not in the teachers table makes this
        // null and throws a NullPointerException below.
        JsonObject t = state().find("teachers", "userId", teacher);
        // Fields are concatenated without escaping, so values must not contain quotes. The
        // creator's name is looked up for both the user and the teacher fields.
        state().add("practice", row("{\"practiceClassId\": \"" + id + "\", \"orderNumber\": \"NO" + id + "\", \"createUser\": \"" + creator
            + "\", \"userName\": \"" + state().find("teachers", "userId", creator).get("name").getAsString()
            + "\", \"teacherId\": \"" + creator + "\", \"teacherName\": \"" + state().find("teachers", "userId", creator).get("name").getAsString()
            + "\", \"practiceTeacherId\": \"" + teacher + "\", \"practiceTeacherName\": \"" + t.get("name").getAsString()
            + "\", \"practiceTeacherTel\": \"" + t.get("userMobile").getAsString() + "\", \"bookId\": \"B02\", \"bookName\": \"Book Two\","
            + " \"weekIndex\": \"3\", \"practiceClassStatus\": \"" + status + "\", \"duration\": \"40\", \"expectedClassTime\": \"2099-04-02 15:00\","
            + " \"email\": \"\", \"tel\": \"\", \"classForm\": \"1\", \"commentStatus\": 0, \"description\": \"" + description + "\", \"userList\": []}"));
    }

    private static PracticeLessonActivity practiceLessons(MainActivity main) throws Exception {
        MineFragment mine = mine(main);
        // Short wait for the Mine tab's role request to start before it is polled.
        AppDriver.pause(500);
        // Waits until the role value is 1 or the practice-teacher badge is not showing, so the
        // same helper serves both the practice teacher and the applicant account.
        assertTrue("the practice role is known", idleUntil(() -> "1".equals(ReflectionHelpers.getField(mine, "practiceType"))
            || main.findViewById(R.id.img_practice_teacher).getVisibility() != View.VISIBLE, 5000));
        click(mine.getView(), R.id.ll_practice_lesson);
        return next(main, PracticeLessonActivity.class);
    }

    private static RecyclerView shownList(Activity a) {
        RecyclerView[] found = new RecyclerView[1];
        // Assigns inside the poll and needs at least one child, so a list that is still empty is
        // not returned.
        idleUntil(() -> (found[0] = (RecyclerView) firstVisible(a.getWindow().getDecorView(), RecyclerView.class)) != null
            && found[0].getChildCount() > 0, 6000);
        assertNotNull("a list shows", found[0]);
        return found[0];
    }

    @Test
    public void practiceTeacherListsLessonsByTabAndEndsOne() throws Exception {
        // Seeds a lesson with status 4 where another teacher applied and the logged-in teacher is
        // the practice teacher.
        practiceRow("PMEnd", "T002", "T001", "4", "Lesson to end");
        PracticeLessonActivity lessons = practiceLessons(main());
        assertTrue(text(lessons), idleUntil(() -> text(lessons).contains("练课说明：Lesson to end"), 8000));
        // The first tab also shows a lesson already in the server state.
        assertTrue(text(lessons), text(lessons).contains("练课内容：Book One: Hello-week2"));
        android.support.v4.view.ViewPager pager = lessons.findViewById(R.id.view_pager);
        // The practice teacher sees three tabs, while the applicant account sees five.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        AppDriver.pause(1500);
        // The view of the pager's second fragment is searched rather than the whole screen, since
        // the first tab's rows are also on it.
        View waiting = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        // The second tab must drop the existing lesson and show the seeded one, so the tabs filter
        // by status.
        assertTrue(text(waiting), idleUntil(() -> !text(waiting).contains("Book One: Hello") && text(waiting).contains("Lesson to end"), 10000));
        // On this row the action button ends the lesson and asks for confirmation first.
        click(rowWith(waiting.findViewById(R.id.rv_list), "Lesson to end"), R.id.tv_practice_cancel);
        confirmMaterialDialog("确定结束练课吗");
        assertTrue(lastToast(), toast("已结束"));
        // Ending the lesson sets its status to 9.
        assertEquals("9", state().find("practice", "practiceClassId", "PMEnd").get("practiceClassStatus").getAsString());
    }

    @Test
    public void applicantOpensTheApplyFormWhichNeedsABook() throws Exception {
        // Logs in with the applicant account, which has no practice-teacher badge.
        PracticeLessonActivity lessons = practiceLessons(AppDriver.login("13800000002", "teach5678"));
        assertTrue(idleUntil(() -> text(lessons).contains("练课内容：Book One: Hello-week2"), 8000));
        assertEquals(5, ((android.support.v4.view.ViewPager) lessons.findViewById(R.id.view_pager)).getAdapter().getCount());
        click(lessons, R.id.btn_apply_for_practice);
        Activity apply = next(lessons, com.zalsalix.civaonlineteacher.views.mine.practicelesson.ApplyForPracticeActivity.class);
        // Counts the lessons this account has applied for, which the form must show as its applied
        // count.
        int applied = state().rows("practice", "createUser", "T002").size();
        assertTrue(text(apply), idleUntil(() -> text(apply).contains("已申请练课 " + applied + " 次"), 6000));
        click(apply, R.id.btn_apply_commit);
        // Sending without a book is refused.
        assertEquals("请选择教材", lastToast());
    }

    @Test
    public void theApplyFormsWeekListStopsItsSpinnerAfterAPull() throws Exception {
        PracticeLessonActivity lessons = practiceLessons(AppDriver.login("13800000002", "teach5678"));
        assertTrue(idleUntil(() -> text(lessons).contains("练课内容：Book One: Hello-week2"), 8000));
        click(lessons, R.id.btn_apply_for_practice);
        Activity apply = next(lessons, com.zalsalix.civaonlineteacher.views.mine.practicelesson.ApplyForPracticeActivity.class);
        click(apply, R.id.tv_apply_book);
        Activity books = next(apply, com.zalsalix.civaonlineteacher.views.mine.practicelesson.PracticeCheckTextBookActivity.class);
        // Choosing a book opens that book's week list.
        rowWith(shownList(books), "Book One").performClick();
        Activity weeks = next(books, com.zalsalix.civaonlineteacher.views.mine.practicelesson.PracticeCheckWeekActivity.class);
        // Waits until the weeks have loaded before pulling.
        rowWith(shownList(weeks), "week2");
        android.support.v4.widget.SwipeRefreshLayout layout = weeks.findViewById(R.id.swipeLayout);
        // a pull past the trigger distance: the layout shows its spinner and tells its listener
        java.lang.reflect.Field f = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        // setRefreshing shows the spinner without calling the listener, so onRefresh is called
        // directly to match what a real pull does.
        layout.setRefreshing(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        // The screen must turn the spinner off once its reload finishes.
        assertTrue("the spinner stops once the weeks are back", idleUntil(() -> !layout.isRefreshing(), 5000));
        assertTrue(text(weeks), text(weeks).contains("week2"));
    }

    @Test
    public void applicantConfirmsAnAllocationFromTheDetail() throws Exception {
        // Seeds a lesson with status 6 for the applicant, with the logged-in teacher as practice
        // teacher.
        practiceRow("PMAllocated", "T002", "T001", "6", "Allocated lesson");
        PracticeLessonActivity lessons = practiceLessons(AppDriver.login("13800000002", "teach5678"));
        View lesson = rowWith(shownList(lessons), "Allocated lesson");
        lesson.performClick();
        PracticeDetailActivity detail = next(lessons, PracticeDetailActivity.class);
        // The detail lists the allocation waiting for confirmation, and tapping it opens the
        // allocation screen.
        rowWith(shownList(detail), "待确认").performClick();
        PracticeAllocationActivity allocation = next(detail, PracticeAllocationActivity.class);
        assertTrue(text(allocation), text(allocation).contains("练课老师: Lin Ann"));
        click(allocation, R.id.btn_allocation_commit);
        // Sending without an allocation result is refused.
        assertEquals("请选择分配结果", lastToast());
        AppDriver.pause(3100);
        click(allocation, R.id.rl_practice_result);
        // Picks the first allocation result on the wheel.
        pick(0);
        click(allocation, R.id.btn_allocation_commit);
        assertTrue(lastToast(), toast("分配成功"));
        JsonObject p = state().find("practice", "practiceClassId", "PMAllocated");
        // The review result is stored as 2 and the status moves to 2.
        assertEquals("2", p.get("practiceTeacherReview").getAsString());
        assertEquals("2", p.get("practiceClassStatus").getAsString());
    }

    @Test
    public void cancelAPracticeLessonNeedsAReason() throws Exception {
        // Seeds a lesson with status 1, which the practice teacher can cancel.
        practiceRow("PMCancel", "T002", "T001", "1", "To cancel");
        PracticeLessonActivity lessons = practiceLessons(main());
        click(rowWith(shownList(lessons), "To cancel"), R.id.tv_practice_cancel);
        PracticeCancelActivity cancel = next(lessons, PracticeCancelActivity.class);
        click(cancel, R.id.btn_cancel_commit);
        // Cancelling without a reason is refused.
        assertEquals("请选择原因", lastToast());
        AppDriver.pause(3100);
        click(cancel, R.id.rl_practice_content);
        // The second reason on the wheel is stored as the lesson's description.
        pick(1);
        click(cancel, R.id.btn_cancel_commit);
        assertTrue(lastToast(), toast("取消成功"));
        JsonObject p = state().find("practice", "practiceClassId", "PMCancel");
        // A cancelled lesson gets status 7.
        assertEquals("7", p.get("practiceClassStatus").getAsString());
        assertEquals("身体不适", p.get("description").getAsString());
    }

    @Test
    public void scoreAPracticeLessonThenItsReportCard() throws Exception {
        // Seeds a lesson with status 9, which the practice teacher can score.
        practiceRow("PMScore", "T002", "T001", "9", "To evaluate");
        PracticeLessonActivity lessons = practiceLessons(main());
        click(rowWith(shownList(lessons), "To evaluate"), R.id.tv_practice_cancel);
        PracticeScoreCommentActivity score = next(lessons, PracticeScoreCommentActivity.class);
        // The score sheet loads its criteria before it can be filled in.
        assertTrue(text(score), idleUntil(() -> text(score).contains("Clear goals"), 6000));
        RecyclerView sheet = shownList(score);
        // getRootView gives the window root, so the comment box and submit button are found
        // anywhere in the sheet.
        View footer = rowWith(sheet, "提交").getRootView();
        ((EditText) footer.findViewById(R.id.et_comment)).setText("Speak slower");
        click(footer, R.id.tv_submit);
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 6000));
        View done = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(text(done), text(done).contains("点评成功"));
        // The dialog shows the total score 15, the same value stored with the evaluation.
        assertTrue(text(done), text(done).contains("15"));
        JsonObject e = state().rows("evaluations", "practiceClassId", "PMScore").get(0);
        assertEquals("15", e.get("score").getAsString());
        // Scoring moves the lesson to status 8.
        assertEquals("8", state().find("practice", "practiceClassId", "PMScore").get("practiceClassStatus").getAsString());
        // Closing the result dialog finishes the score sheet.
        click(done, R.id.tv_score_commit);
        assertTrue(score.isFinishing());
        // the lesson's detail lists the evaluation; it opens the report card
        rowWith(shownList(lessons), "To evaluate").performClick();
        PracticeDetailActivity detail = next(lessons, PracticeDetailActivity.class);
        // The detail row naming the applicant's grade opens the report card.
        rowWith(shownList(detail), "的成绩").performClick();
        PracticeCommentDetailActivity card = next(detail, PracticeCommentDetailActivity.class);
        assertEquals("Bo Chen的成绩单", card.getIntent().getStringExtra(PracticeCommentDetailActivity.Companion.getEXTRA_TITLE()));
        android.webkit.WebView page = (android.webkit.WebView) firstVisible(card.getWindow().getDecorView(), android.webkit.WebView.class);
        // The report card is a web page, loaded after the screen opens.
        assertTrue(idleUntil(() -> shadowOf(page).getLastLoadedUrl() != null, 3000));
        // Its URL carries the lesson id, so it shows this lesson's card.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("practiceClassId=PMScore"));
    }

    @Test
    public void applicantRatesTheLessonWithAChoiceAndWords() throws Exception {
        // Seeds a lesson with status 9 that the applicant can rate.
        practiceRow("PMRate", "T002", "T001", "9", "To rate");
        PracticeLessonActivity lessons = practiceLessons(AppDriver.login("13800000002", "teach5678"));
        click(rowWith(shownList(lessons), "To rate"), R.id.tv_practice_cancel);
        PracticeSatisfactionCommentActivity sheet = next(lessons, PracticeSatisfactionCommentActivity.class);
        // Waits for a question and its choice labels to load.
        assertTrue(text(sheet), idleUntil(() -> text(sheet).contains("Overall satisfaction") && text(sheet).contains("不满意"), 6000));
        RecyclerView questions = shownList(sheet);
        // Each question row holds its own list of choices.
        RecyclerView choices = rowWith(questions, "Overall satisfaction").findViewById(R.id.rv_item_score);
        rowWith(choices, "一般").performClick();
        View[] footer = {null};
        // The footer with the comment box is the last row, so the poll keeps scrolling to the end
        // until it is bound. The last matching child is kept.
        assertTrue(idleUntil(() -> {
            questions.scrollToPosition(questions.getAdapter().getItemCount() - 1);
            for (int i = 0; i < questions.getChildCount(); i++) {
                if (questions.getChildAt(i).findViewById(R.id.et_comment) != null) {
                    footer[0] = questions.getChildAt(i);
                }
            }
            return footer[0] != null;
        }, 6000));
        ((EditText) footer[0].findViewById(R.id.et_comment)).setText("Kind and clear.");
        click(footer[0], R.id.btn_submit);
        assertTrue(lastToast(), toast("已完成点评"));
        JsonObject e = state().rows("evaluations", "practiceClassId", "PMRate").get(0);
        assertEquals("一般", e.get("score").getAsString());
        // The chosen answer goes under question Q9 and the typed words go in as the answerId of
        // Q10, in that order.
        assertEquals("[{\"answerId\":\"A92\",\"questionId\":\"Q9\"},{\"answerId\":\"Kind and clear.\",\"questionId\":\"Q10\"}]",
            e.get("scoreContent").toString());
        // Rating also moves the lesson to status 8 and closes the sheet.
        assertEquals("8", state().find("practice", "practiceClassId", "PMRate").get("practiceClassStatus").getAsString());
        assertTrue(sheet.isFinishing());
    }
}
