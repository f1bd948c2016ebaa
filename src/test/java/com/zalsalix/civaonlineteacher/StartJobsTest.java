/*
 * Drives the app under Robolectric through its start-up jobs and the login rules behind them:
 * start-up services, an SMS password reset, the developer host panel, a session the server ended,
 * the update dialog, the privacy popup, the main tabs, screenshots, the splash and login input
 * checks. Each test runs against the server AppDriver starts before it and seeds or reads that
 * server's shared state. Asynchronous results are awaited with idleUntil and a timeout in
 * milliseconds. Tests that change shared things (teachers, version fields, the stored host flag,
 * the cached HTTP clients) put them back in finally blocks, because the app keeps preferences and
 * clients in static fields that outlive one test.
 */
package com.zalsalix.civaonlineteacher;

import static com.zalsalix.civaonlineteacher.AppDriver.idleUntil;
import static com.zalsalix.civaonlineteacher.AppDriver.state;
import static com.zalsalix.civaonlineteacher.AppDriver.lastToast;
import static com.zalsalix.civaonlineteacher.AppDriver.next;
import static com.zalsalix.civaonlineteacher.AppDriver.open;
import static com.zalsalix.civaonlineteacher.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalsalix.cclib.request.RequestUtils;
import com.zalsalix.civaonlineteacher.services.InitializeService;
import com.zalsalix.civaonlineteacher.utils.SPUtils;
import com.zalsalix.civaonlineteacher.utils.VersionUpdateUtils;
import com.zalsalix.civaonlineteacher.views.clazz.ClassFragment;
import com.zalsalix.civaonlineteacher.views.login.ForgetPassWordActivity;
import com.zalsalix.civaonlineteacher.views.login.LoginActivity;
import com.zalsalix.civaonlineteacher.views.login.WelcomeActivity;
import com.zalsalix.civaonlineteacher.views.mine.FeedbackActivity;
import com.zalsalix.civaonlineteacher.views.teachingresource.TeacherGrowthFragment;
import com.zalsalix.civaonlineteacher.views.xunke.XunKeFragment;
import com.zalsalix.civaonlineteacher.widget.ScreenshotsDialog;
import com.zalsalix.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.security.Permission;
import java.util.Map;

/** The jobs of the start area run from the program's start, and the login rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Runs before every test, so each test's requests have a server to answer them.
     */
    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void startUpRunsBothDecryptServersAndTheForegroundInitialiser() {
        Application app = RuntimeEnvironment.getApplication();
        // Both decrypt servers must have bound a real port by the time the application object
        // exists.
        assertTrue(App.getInstance().getDrmServerPort() > 0);
        assertTrue(App.getPrivateDrmServerPort() > 0);
        Intent service = shadowOf(app).getNextStartedService();
        // getNextStartedService consumes the queue one intent at a time, so this skips every other
        // started service until the initialiser's intent turns up; an empty queue yields null and
        // fails the assertion below.
        while (service != null && !InitializeService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app).getNextStartedService();
        }
        assertNotNull("App starts the initialising service", service);
        // Creating the service from the very intent the app sent is what registers the
        // notification channel checked next.
        Robolectric.buildService(InitializeService.class, service).create();
        NotificationChannel channel = app.getSystemService(NotificationManager.class).getNotificationChannel("drarovik_main");
        assertEquals("civa教师中心", channel.getName().toString());
    }

    @Test
    public void aForgottenPasswordIsResetBySmsAndTheNewOneLogsIn() throws Exception {
        JsonObject teacher = new JsonObject();
        teacher.addProperty("userId", "TSTART1");
        teacher.addProperty("name", "Ada Start");
        teacher.addProperty("userName", "Ada Start");
        teacher.addProperty("userMobile", "13800000061");
        teacher.addProperty("password", "old12345");
        teacher.addProperty("schoolId", "SSTART");
        teacher.addProperty("schoolName", "Start Lane School");
        teacher.addProperty("validityEndDate", "2099-12-31");
        // Seeds a teacher the phone lookup and the reset can find; the finally block removes this
        // same object again.
        state().add("teachers", teacher);
        try {
            ForgetPassWordActivity forget = openForgetPassword();
            ((EditText) forget.findViewById(R.id.et_phone)).setText("13800000061");
            TextView name = forget.findViewById(R.id.actv_user_name);
            // Typing the 11-digit number alone triggers the name lookup, so the test waits until
            // the looked-up name is shown.
            assertTrue("the name is looked up", idleUntil(() -> "Ada Start".equals(name.getText().toString()), 5000));
            forget.findViewById(R.id.btn_get_verify).performClick();
            assertTrue(idleUntil(() -> "发送成功".equals(lastToast()), 5000));
            ((EditText) forget.findViewById(R.id.et_verfy)).setText("246810");
            ((EditText) forget.findViewById(R.id.et_password)).setText("ab12");
            // "ab12" has 4 characters, below the 6 to 18 range, so the save is refused at once
            // with the length toast and no request is made.
            forget.findViewById(R.id.save_tv).performClick();
            assertEquals("密码长度要满足6-18位", lastToast());
            AppDriver.pause(50);
            ((EditText) forget.findViewById(R.id.et_password)).setText("new56789");
            forget.findViewById(R.id.save_tv).performClick();
            // The activity finishing is the sign the change went through; the toast is read only
            // after that.
            assertTrue("the screen closes once changed", idleUntil(forget::isFinishing, 5000));
            assertEquals("修改成功", lastToast());
            // Proves the new password was really stored, not just accepted by the screen.
            assertNotNull(AppDriver.login("13800000061", "new56789"));
        } finally {
            // Keeps the extra teacher out of the later tests' server state.
            state().t("teachers").remove(teacher);
        }
    }

    @Test
    public void theDeveloperPanelsHostIsReadOnTheNextStart() throws Exception {
        ForgetPassWordActivity forget = openForgetPassword();
        View panel = forget.findViewById(R.id.llayout_toolsMode);
        // The panel starts hidden; only the special code typed into the verification field shows
        // it.
        assertEquals(View.GONE, panel.getVisibility());
        ((EditText) forget.findViewById(R.id.et_verfy)).setText("151654321");
        assertEquals(View.VISIBLE, panel.getVisibility());
        EditText custom = forget.findViewById(R.id.edt_custom_api);
        // The custom field is prefilled with the host the app currently uses.
        assertEquals(App.getInstance().getUrlModel(), custom.getText().toString());
        custom.setText("http://localhost/");
        saveAndExit(forget, R.id.btn_save_custom_api);
        restart();
        // After the restart the chosen host is in use for the legacy host, while the center host
        // keeps its default.
        assertEquals("http://localhost/", App.getInstance().getUrlModel());
        assertEquals("https://center.example/", App.getInstance().getUrlNewModel());
        assertNotNull("the teacher logs in through the chosen host", AppDriver.login("13800000001", "pass1234"));

        // A custom center host: a second stand-in on its own port; the login's push binding (a center-host call) lands there.
        StubServer other = StubServer.start(8097, 0, null);
        try {
            forget = openForgetPassword();
            ((EditText) forget.findViewById(R.id.et_verfy)).setText("151654321");
            ((EditText) forget.findViewById(R.id.edt_custom_api_new)).setText("http://localhost:8097/");
            saveAndExit(forget, R.id.btn_save_custom_api_new);
            restart();
            assertEquals("https://legacy.example/", App.getInstance().getUrlModel());
            assertEquals("http://localhost:8097/", App.getInstance().getUrlNewModel());
            AppDriver.login("13800000001", "pass1234");
            // The server's state is written from its own thread, so it is read under the same lock
            // the server holds.
            assertTrue("the center host's requests go to the chosen host", idleUntil(() -> {
                synchronized (other.state()) {
                    return !other.state().rows("devices", "userId", "T001").isEmpty();
                }
            }, 5000));
        } finally {
            other.stop();
            // The release hosts again for the tests after this one (the app keeps its preferences in a static field).
            SPUtils.sp.edit().remove("key_url_flag").commit();
            // Drops the clients built against the custom hosts so the next request builds new
            // ones.
            clearClients();
        }
    }

    /** Taps a button of the developer panel, which stores the setting and ends the process. */
    private static void saveAndExit(ForgetPassWordActivity forget, int button) {
        // Kept so the original manager is put back whatever happens in the click.
        SecurityManager before = System.getSecurityManager();
        // Allows every permission but turns System.exit into a SecurityException carrying the
        // status, so the test process survives the panel's exit.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            forget.findViewById(button).performClick();
            // Reached only if the click returned without trying to exit.
            fail("the panel ends the process");
        } catch (SecurityException e) {
            // The panel must exit with status 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The toast is shown before the exit, so it can be read after the exception.
        assertEquals("切换成功，重新登录", lastToast());
    }

    /** The next start: a new process has built no client yet, and the application logic starts again. */
    private static void restart() throws Exception {
        // Clearing first matters: onCreate alone would leave the clients bound to the old host.
        clearClients();
        // Runs the application's start logic again, which reads the stored host choice.
        new App(RuntimeEnvironment.getApplication(), 0, false, 0L, 0L, new Intent()).onCreate();
    }

    private static void clearClients() throws Exception {
        for (String name : new String[] {"retrofit", "newRetrofit"}) {
            // Both clients live in static fields, so set is called with a null target.
            Field client = RequestUtils.class.getDeclaredField(name);
            client.setAccessible(true);
            client.set(null, null);
        }
    }

    @Test
    public void aSessionTheServerEndedLeadsBackToLogin() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = AppDriver.login("13800000001", "pass1234");
        // Lets the login's follow-up requests settle before the session is marked ended.
        AppDriver.pause(300);
        JsonObject ended = new JsonObject();
        ended.addProperty("token", App.getInstance().getSpUtils().getString("token"));
        // Records the current token as one the server has ended, so the next request with it
        // answers 0909.
        state().add("endedSessions", ended);
        // Drains the activities started so far, so the poll below sees only the one the ended
        // session starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            continue;
        }
        // The teacher opens the 训课 tab: its class list request answers 0909.
        main.findViewById(R.id.rd_xunke).performClick();
        // A one-slot array lets the lambda hand the found intent out, since a lambda can only
        // capture effectively final locals.
        Intent[] login = new Intent[1];
        assertTrue(idleUntil(() -> (login[0] = shadowOf(app).getNextStartedActivity()) != null, 5000));
        assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
        // The login opens in a new task, because it is started from outside the activity stack.
        assertTrue((login[0].getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue("nothing of the app stays behind the login", main.isFinishing());
        // The app's activity list is emptied and the stored token becomes empty, so nothing of the
        // old session stays.
        assertEquals(0, App.getInstance().getListSize());
        assertEquals("", App.getInstance().getSpUtils().getString("token"));
    }

    @Test
    public void aNewerVersionOnTheServerOpensTheUpdateDialog() {
        JsonObject version = state().obj("version");
        // A deep copy of the seeded version, written back field by field in the finally block.
        JsonObject seed = version.deepCopy();
        // Version code 34 is above the app's own, and isForceUpdate "1" makes the update forced.
        version.addProperty("outterversionCode", "34");
        version.addProperty("url", "https://legacy.example/newMiddle-service/user/v1/latestVersionIndex.do");
        version.addProperty("isForceUpdate", "1");
        version.addProperty("remarks", "作业列表更快了");
        try {
            MainActivity main = AppDriver.login("13800000001", "pass1234");
            Fragment[] found = new Fragment[1];
            // The update dialog is a fragment with tag "111"; the test waits until it exists and
            // has built its view.
            assertTrue(idleUntil(() -> (found[0] = main.getSupportFragmentManager().findFragmentByTag("111")) != null
                && found[0].getView() != null, 5000));
            View dialog = found[0].getView();
            assertEquals("作业列表更快了", ((TextView) dialog.findViewById(R.id.txtv_content)).getText().toString());
            assertEquals("a forced update has no later option", View.GONE, dialog.findViewById(R.id.txtv_wait).getVisibility());
            assertFalse(((DialogFragment) found[0]).isCancelable());
            // The download only starts once both storage permissions are granted.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            dialog.findViewById(R.id.txtv_nowDownload).performClick();
            TextView progress = dialog.findViewById(R.id.txtv_progress);
            assertTrue(idleUntil(() -> "下载完成".equals(progress.getText().toString()), 5000));
            // The file name is built from today's date with underscores and the new version code,
            // for example c_teacher_ then year_month_day then _34.apk.
            String apk = "c_teacher_" + new java.text.SimpleDateFormat("yyyy_MM_dd").format(new java.util.Date()) + "_34.apk";
            assertTrue("the package lies in the app's own folder, which other apps cannot write",
                new File(main.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), apk).exists());
        } finally {
            for (Map.Entry<String, com.google.gson.JsonElement> e : seed.entrySet()) {
                version.add(e.getKey(), e.getValue());
            }
        }
    }

    @Test
    public void thePrivacyPopupShowsUntilAgreed() {
        // No agree_permission flag is stored yet here, so the privacy popup appears on this first
        // start.
        MainActivity main = AppDriver.login("13800000001", "pass1234");
        View popup = windowWith(R.id.tv_make_sure);
        assertNotNull("the popup shows on the first start", popup);
        main.onBackPressed();
        AppDriver.pause(200);
        // While the popup is open, Back shows no exit prompt.
        assertFalse("Back is ignored", text(main).contains("确定要退出吗？"));
        popup.findViewById(R.id.tv_make_sure).performClick();
        AppDriver.pause(200);
        assertNull(windowWith(R.id.tv_make_sure));
        // Agreeing stores agree_permission as true, which is what later starts check.
        assertTrue(App.getInstance().getSpUtils().getBoolean("agree_permission", false));
        open(MainActivity.class, new Intent());
        AppDriver.pause(200);
        assertNull("agreed once: it never shows again", windowWith(R.id.tv_make_sure));
    }

    @Test
    public void theMainTabsSwitchShowTheRedDotAndBackAsksFirst() {
        // Setting the flag first keeps the privacy popup from covering the main screen.
        App.getInstance().getSpUtils().put("agree_permission", true);
        MainActivity main = AppDriver.login("13800000001", "pass1234");
        assertTrue("a preparing message is waiting: the red dot shows",
            idleUntil(() -> main.findViewById(R.id.redView).getVisibility() == View.VISIBLE, 5000));
        main.findViewById(R.id.rd_source).performClick();
        AppDriver.pause(200);
        assertFalse(fragment(main, TeacherGrowthFragment.class).isHidden());
        assertTrue(fragment(main, ClassFragment.class).isHidden());
        main.findViewById(R.id.rd_mine).performClick();
        AppDriver.pause(200);
        // The mine tab switches the status bar to its own color.
        assertEquals(ContextCompat.getColor(main, R.color.c_FF9563), main.getWindow().getStatusBarColor());
        main.findViewById(R.id.rd_work).performClick();
        AppDriver.pause(200);
        assertFalse(fragment(main, ClassFragment.class).isHidden());
        main.onBackPressed();
        AppDriver.pause(300);
        // The first Back only shows the exit prompt in a snackbar; the activity keeps running
        // until its action is tapped.
        assertTrue(text(main).contains("确定要退出吗？"));
        assertFalse(main.isFinishing());
        main.findViewById(android.support.design.R.id.snackbar_action).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aTurnedMainScreenKeepsItsTabAndEveryTabStillOpens() {
        App.getInstance().getSpUtils().put("agree_permission", true);
        AppDriver.login("13800000001", "pass1234");
        // A second main screen is built here so it can be recreated, as a screen rotation would
        // do.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity main = screen.get();
        assertTrue(idleUntil(() -> fragment(main, ClassFragment.class) != null, 5000));
        main.findViewById(R.id.rd_source).performClick();
        assertTrue(idleUntil(() -> fragment(main, TeacherGrowthFragment.class) != null, 5000));
        // recreate builds a new activity instance, so every later check uses turned, not main.
        MainActivity turned = screen.recreate().get();
        assertTrue("the resources tab stays the one shown",
            idleUntil(() -> !fragment(turned, TeacherGrowthFragment.class).isHidden(), 5000));
        assertTrue(fragment(turned, ClassFragment.class).isHidden());
        turned.findViewById(R.id.rd_xunke).performClick();
        assertTrue(idleUntil(() -> fragment(turned, XunKeFragment.class) != null, 5000));
        turned.findViewById(R.id.rd_work).performClick();
        assertTrue(idleUntil(() -> !fragment(turned, ClassFragment.class).isHidden(), 5000));
        // Switching tabs still hides the tab left behind after the recreation.
        assertTrue(fragment(turned, XunKeFragment.class).isHidden());
    }

    @Test
    public void aTeacherWithNothingNewSeesNoRedDotAndIsUpToDate() {
        App.getInstance().getSpUtils().put("agree_permission", true);
        MainActivity main = AppDriver.login("13800000002", "teach5678");
        // This teacher has nothing new, so a fixed wait is used: there is no change to wait for.
        AppDriver.pause(1500);
        // The red dot is INVISIBLE, not GONE, when there is no message.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.redView).getVisibility());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("111"));
        // A manual check with no newer version answers with a toast instead of a dialog.
        VersionUpdateUtils.Companion.newInstance().latestVersionIndex(main, main.getSupportFragmentManager(), "1");
        assertTrue(idleUntil(() -> "已经是最新版本".equals(lastToast()), 5000));
    }

    @Test
    public void aScreenshotOffersSharingAndFeedbackWithThePicture() throws Exception {
        App.getInstance().getSpUtils().put("agree_permission", true);
        MainActivity main = AppDriver.login("13800000001", "pass1234");
        // The picture is written under the app's own external files folder, in a Screenshots path.
        File shot = new File(main.getExternalFilesDir(null), "Pictures/Screenshots/Screenshot_20261217_061500.png");
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // Any valid PNG will do; a 36 by 64 bitmap is compressed into the file.
            Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        MediaStoreWithOnePicture.path = shot.getPath();
        // The picture's added time is now, in seconds.
        MediaStoreWithOnePicture.added = System.currentTimeMillis() / 1000;
        // Registered under the media store authority, so the app's media queries reach this
        // provider.
        Robolectric.setupContentProvider(MediaStoreWithOnePicture.class, MediaStore.AUTHORITY);
        // The change notice on the images URI is what wakes the app's screenshot watch.
        main.getApplication().getContentResolver().notifyChange(images, null);
        assertTrue("the system's new screenshot opens the sheet",
            idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ScreenshotsDialog, 3000));
        ScreenshotsDialog sheet = (ScreenshotsDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.llayout_wechar).performClick();
        // The share call is checked through the ShareSDK log tag, by a line holding both the
        // picture path and the share text.
        assertTrue("the picture goes to the share service", ShadowLog.getLogsForTag("ShareSDK").stream()
            .anyMatch(l -> l.msg.contains(shot.getPath()) && l.msg.contains("share to Wechat")));
        sheet.findViewById(R.id.llayout_feedback).performClick();
        // Feedback opens the feedback screen with the picture path in the imgPath extra and closes
        // the sheet.
        Intent feedback = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(shot.getPath(), feedback.getStringExtra("imgPath"));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void theSplashGrantedStorageOpensTheLoginOnce() {
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class, new Intent()).setup();
        // The splash asks for permissions as soon as it is set up; the storage one comes first.
        String[] asked = shadowOf(splash.get()).getLastRequestedPermission().requestedPermissions;
        assertEquals(WelcomeActivity.Companion.getSTORAGE(), asked[0]);
        // The grant is delivered while the splash is paused, then the splash resumes, so both the
        // result callback and the resume run.
        splash.pause();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Request code 100 is the code the result is delivered with.
        splash.get().onRequestPermissionsResult(100, asked, new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
        splash.resume();
        // Runs up to one second of queued main-looper work so any delayed start has happened.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        int logins = 0;
        // Counts every started login intent; exactly one proves the two paths do not both open it.
        for (Intent i; (i = shadowOf(splash.get()).getNextStartedActivity()) != null; ) {
            logins += i.getComponent() != null && LoginActivity.class.getName().equals(i.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals("the login screen opens once", 1, logins);
    }

    @Test
    public void loginRefusesAShortPhoneAnEmptyPasswordAnUnknownPhoneAndAWrongPassword() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        EditText phone = login.findViewById(R.id.phone_num_et);
        EditText password = login.findViewById(R.id.password_et);
        // Seven digits are rejected on the spot, without a request.
        phone.setText("1380000");
        password.setText("pass1234");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("手机号有误", lastToast());
        AppDriver.pause(50);
        // A full 11-digit number is looked up while typing; this one is not on the server.
        phone.setText("13900000077");
        assertTrue(idleUntil(() -> "该手机号未查询到用户".equals(lastToast()), 5000));
        phone.setText("13800000001");
        EditText nickname = login.findViewById(R.id.nick_name_et);
        // A known number fills in the nickname, which shows the lookup has finished before the
        // password checks.
        assertTrue(idleUntil(() -> nickname.getText().length() > 0, 5000));
        password.setText("");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("密码不能为空", lastToast());
        AppDriver.pause(50);
        password.setText("pass9999");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(idleUntil(() -> "密码错误".equals(lastToast()), 5000));
        assertFalse("a refused login stays on the login screen", login.isFinishing());
    }

    private static ForgetPassWordActivity openForgetPassword() throws ClassNotFoundException {
        LoginActivity login = open(LoginActivity.class, new Intent());
        login.findViewById(R.id.tv_forget_password).performClick();
        // next returns the activity the login screen just started.
        Activity forget = next(login);
        assertTrue(forget instanceof ForgetPassWordActivity);
        return (ForgetPassWordActivity) forget;
    }

    private static Fragment fragment(MainActivity main, Class<?> type) {
        // Fragments are added with their class's full name as tag, so that name finds them; null
        // if the tab was never opened.
        return main.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    /** The root of a shown window (a popup) that holds the given view. */
    private static View windowWith(int id) {
        try {
            // WindowManagerGlobal is a hidden class, so it is reached by reflection to list every
            // window root, popups included.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object wm = global.getMethod("getInstance").invoke(null);
            for (String name : (String[]) global.getMethod("getViewRootNames").invoke(wm)) {
                View root = (View) global.getMethod("getRootView", String.class).invoke(wm, name);
                // Only a shown root counts, so a dismissed popup makes this return null.
                if (root != null && root.isShown() && root.findViewById(id) != null) {
                    return root;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test instead of reading as no popup.
            throw new AssertionError(e);
        }
    }

    /** The device's media store holding the newest picture. */
    public static class MediaStoreWithOnePicture extends ContentProvider {
        /**
         * Set by the test before the provider is registered; query reads them on every call.
         */
        static String path;
        static long added;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Returns one row in whatever columns were asked for: DATA gets the picture path,
            // every other column gets the added time.
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = MediaStore.Images.ImageColumns.DATA.equals(projection[i]) ? path : (Object) added;
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
