/*
 * Runs the Robolectric class Walk from a plain main through JUnitCore, so one command walks the
 * screens and ends with an exit code. Walk opens the guide with AppDriver, then reaches each later
 * activity by asking AppDriver.next for the activity started from the previous one, often inside
 * an idleUntil condition. Each screen reached goes through show, which shares the step counter and
 * the out folder, so the PNG files are numbered in visiting order. Waits are either conditions
 * (idleUntil) or fixed pauses, and every call depends on the one before it.
 */
package com.zalsalix.civaonlineteacher;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.views.login.GuideActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README start command (not a test): starts the backend stand-in and the program under Robolectric from
 * its launcher, and goes through the screens as a person does: the guide pages, the splash, the login with
 * the stand-in's teacher 13800000001 / pass1234, then the main screen and its five tabs. It prints each
 * screen's visible text and writes a PNG of each under target/start.
 */
public class StartRunner {
    public static void main(String[] args) {
        // runClasses runs Walk under its own @RunWith runner, so Robolectric sets up the Android
        // environment even though the process was started from main.
        Result result = JUnitCore.runClasses(Walk.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Failure traces are printed first; the exit code then tells a shell or build step that
        // everything passed (0) or something failed (1).
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Walk {
        /**
         * Can be overridden with -Dstart.out=...; the default path is relative to the working
         * directory.
         */
        private final File out = new File(System.getProperty("start.out", "target/start"));
        /**
         * Counts calls to show; with %02d the names sort in visiting order, and the twelve screens
         * stay within two digits.
         */
        private int step;

        @Test
        public void fromTheLauncher() throws Exception {
            AppDriver.startServer();
            // The read-storage permission is granted to the application's shadow before the guide
            // opens, so the activity finds it already held.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
            GuideActivity guide = AppDriver.open(GuideActivity.class, new Intent());
            ViewPager pager = guide.findViewById(R.id.viewPager);
            // Pages 0 to 3 are shown in turn; the count of four is fixed here and not read from
            // the pager's adapter.
            for (int page = 0; page < 4; page++) {
                pager.setCurrentItem(page);
                AppDriver.pause(200);
                show(guide, "guide page " + (page + 1));
            }
            // Keeps the last visible tv_btn_text among the pager's children; if none is visible,
            // start stays null and performClick throws.
            TextView start = null;
            for (int i = 0; i < pager.getChildCount(); i++) {
                TextView button = pager.getChildAt(i).findViewById(R.id.tv_btn_text);
                if (button != null && button.getVisibility() == android.view.View.VISIBLE) {
                    start = button;
                }
            }
            start.performClick();
            Activity welcome = AppDriver.next(guide);
            show(welcome, "splash");
            // One-element arrays let the lambdas below store the activity they find, since Java
            // lambdas capture only effectively final locals.
            Activity[] login = new Activity[1];
            // The assignment inside the condition keeps the activity the splash started; the
            // result of idleUntil is not checked, so a timeout leaves login[0] null and the next
            // show fails.
            AppDriver.idleUntil(() -> (login[0] = nextOf(welcome)) != null, 3000);
            show(login[0], "login");
            ((EditText) login[0].findViewById(R.id.phone_num_et)).setText("13800000001");
            EditText nickname = login[0].findViewById(R.id.nick_name_et);
            // Typing the phone number makes the login screen fill in the nickname, and waiting for
            // it keeps the password and the click from running before that lookup ends.
            AppDriver.idleUntil(() -> nickname.getText().length() > 0, 5000);
            ((EditText) login[0].findViewById(R.id.password_et)).setText("pass1234");
            show(login[0], "login filled in");
            login[0].findViewById(R.id.btn_login).performClick();
            Activity[] main = new Activity[1];
            AppDriver.idleUntil(() -> (main[0] = nextOf(login[0])) != null, 5000);
            // The main screen is captured only once its visible text contains "Class 1", meaning
            // the class list has loaded.
            AppDriver.idleUntil(() -> AppDriver.text(main[0]).contains("Class 1"), 8000);
            show(main[0], "main, class tab");
            // tabs and names are parallel arrays, so names[i] labels the screenshot taken after
            // clicking tabs[i]; the class tab is not clicked because it is already showing.
            int[] tabs = {R.id.rd_source, R.id.rd_mid, R.id.rd_xunke, R.id.rd_mine};
            String[] names = {"resources tab", "double-teacher tab", "patrol tab", "mine tab"};
            for (int i = 0; i < tabs.length; i++) {
                main[0].findViewById(tabs[i]).performClick();
                // A fixed wait rather than a condition follows each tab click, so a tab slower
                // than 3000 is captured before it finishes loading.
                AppDriver.pause(3000);
                show(main[0], names[i]);
            }
        }

        /**
         * Turns the checked ClassNotFoundException from AppDriver.next into an unchecked one so
         * the call fits inside the idleUntil lambdas.
         */
        private static Activity nextOf(Activity from) {
            try {
                return AppDriver.next(from);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        private void show(Activity activity, String name) throws Exception {
            step++;
            // Spaces become hyphens and commas are dropped: "main, class tab" at step 8 gives
            // 08-main-class-tab.png.
            File png = new File(out, String.format("%02d-%s.png", step, name.replace(' ', '-').replace(",", "")));
            AppDriver.png(activity, png);
            // Prints a header with the screen name, activity class and PNG path, then the
            // activity's text as AppDriver.text returns it.
            System.out.println("=== " + name + " (" + activity.getClass().getSimpleName() + ", " + png + ")");
            System.out.println(AppDriver.text(activity));
        }
    }
}
