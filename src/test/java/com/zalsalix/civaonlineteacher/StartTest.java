/*
 * Checks the program's start screens under Robolectric, calling AppDriver.startServer before every
 * test. One test goes from the guide's last page through the splash to login, another logs in with
 * a phone number and password and waits for the main screen's class list, and a third checks the
 * toast for an empty phone. Activities opened by clicks are fetched with next from the activity
 * that started them, and slow work is waited out with idleUntil under a time limit.
 */
package com.zalsalix.civaonlineteacher;

import static com.zalsalix.civaonlineteacher.AppDriver.idleUntil;
import static com.zalsalix.civaonlineteacher.AppDriver.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.views.login.GuideActivity;
import com.zalsalix.civaonlineteacher.views.login.LoginActivity;
import com.zalsalix.civaonlineteacher.views.login.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The program's start: the first-run guide, the splash, the login screen and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void firstRunShowsTheGuideThenTheSplashThenLogin() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.READ_EXTERNAL_STORAGE);
        GuideActivity guide = AppDriver.open(GuideActivity.class, new Intent());
        // findViewById returns the first tv_btn_text in the tree once the pages exist, and the
        // assertion below expects that button to be hidden.
        idleUntil(() -> guide.findViewById(R.id.tv_btn_text) != null, 2000);
        TextView button = guide.findViewById(R.id.tv_btn_text);
        assertNotNull("the guide pages show", button);
        assertEquals("the first page has no button", android.view.View.GONE, button.getVisibility());
        ((android.support.v4.view.ViewPager) guide.findViewById(R.id.viewPager)).setCurrentItem(3);
        // After moving to index 3, the fourth page, the short pause lets the pager lay out that
        // page so its button can be found visible.
        AppDriver.pause(200);
        TextView last = findLastButton(guide);
        last.performClick();
        Activity welcome = next(guide);
        assertTrue(welcome instanceof WelcomeActivity);
        // Advances the main looper clock by one second, enough in this test for the splash to
        // start the login screen.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Activity login = next(welcome);
        assertTrue("no token stored: the login screen opens", login instanceof LoginActivity);
    }

    @Test
    public void loginWithTheStandInTeacherReachesTheClassList() throws Exception {
        LoginActivity login = AppDriver.open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.phone_num_et)).setText("13800000001");
        EditText nickname = login.findViewById(R.id.nick_name_et);
        // idleUntil returns false if the nickname is not filled in within 5000, which fails this
        // assertion.
        assertTrue("the nickname is looked up", idleUntil(() -> nickname.getText().length() > 0, 5000));
        // The nickname expected back for the phone number 13800000001.
        assertEquals("Lin Ann", nickname.getText().toString());
        ((EditText) login.findViewById(R.id.password_et)).setText("pass1234");
        login.findViewById(R.id.btn_login).performClick();
        Activity[] main = new Activity[1];
        // The lambda cannot throw the checked ClassNotFoundException, so it is rethrown as an
        // AssertionError, which fails the test.
        assertTrue("logged in", idleUntil(() -> {
            try {
                return (main[0] = next(login)) != null;
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }, 5000));
        assertTrue(main[0] instanceof MainActivity);
        // Waits for the full class name "Grade 3 Class 1", where StartRunner waits only for "Class
        // 1".
        assertTrue("the class tab lists the teacher's classes",
            idleUntil(() -> AppDriver.text(main[0]).contains("Grade 3 Class 1"), 8000));
    }

    @Test
    public void loginWithAnEmptyPhoneSaysSo() {
        LoginActivity login = AppDriver.open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.password_et)).setText("pass1234");
        // Only the password is filled in, so the click reaches the empty-phone check.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("手机号不能为空", AppDriver.lastToast());
    }

    /**
     * Scans the pager's child pages and returns the last one whose tv_btn_text is visible, or null
     * when none is; StartRunner does the same scan inline.
     */
    private static TextView findLastButton(GuideActivity guide) {
        android.support.v4.view.ViewPager pager = guide.findViewById(R.id.viewPager);
        TextView found = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView b = pager.getChildAt(i).findViewById(R.id.tv_btn_text);
            if (b != null && b.getVisibility() == android.view.View.VISIBLE) {
                found = b;
            }
        }
        return found;
    }
}
