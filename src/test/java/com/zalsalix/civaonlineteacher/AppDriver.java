package com.zalsalix.civaonlineteacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsalix.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Drives the program as a person would: the backend stand-in, screens, taps, screen text and pictures. */
public final class AppDriver {
    private static StubServer server;

    /** Each wait may take this many times its given time, so a slow or busy machine still passes; a met wait ends at once. */
    private static final long WAIT_SCALE = 3;

    private AppDriver() {
    }

    /** The running stand-in (its state() is what later answers read). */
    public static com.zalsalix.stubserver.State state() {
        return server().state();
    }

    public static StubServer server() {
        return server;
    }

    /**
     * The device as a phone has it (an Android id; Picasso's content provider created as the process starts, which
     * Robolectric leaves until the provider is asked for), and the backend stand-in on ports 80 and 443, once per
     * JVM (the build maps the app's hosts to it).
     */
    public static void startServer() throws IOException {
        android.provider.Settings.Secure.putString(
            org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
            android.provider.Settings.Secure.ANDROID_ID, "5a3c9e0d7b1f4e62");
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        if (System.getProperty("stubserver.running") != null) {
            return;
        }
        org.robolectric.shadows.ShadowLog.stream = System.out;
        File dir = new File(System.getProperty("stubserver.dir", "target/stubserver"));
        server = StubServer.start(80, 443, StubServer.prepare(dir));
        System.setProperty("stubserver.running", "true");
    }

    /**
     * Runs the main looper, its clock going on as a phone's does, until the condition holds (answers come back
     * from the network threads).
     */
    public static boolean idleUntil(BooleanSupplier condition, long millis) {
        return idle(condition, millis * WAIT_SCALE);
    }

    /** Lets the main looper and the background threads run for the given time. */
    public static void pause(long millis) {
        idle(() -> false, millis);
    }

    private static boolean idle(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /**
     * ButterKnife lets one click through and re-enables clicks from a task on the main looper; a test's looper
     * ends with that task still queued, so each new screen starts with clicks enabled, as after a pause.
     */
    private static void clicksEnabled() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        clicksEnabled();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        if (intent == null) {
            intent = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Waits until the given screen has started another one (answers come back first), and opens it. */
    public static Activity await(Activity from, long millis) {
        Activity[] found = new Activity[1];
        idleUntil(() -> {
            try {
                return (found[0] = next(from)) != null;
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }, millis);
        return found[0];
    }

    /** Logs in from the login screen as a teacher does, and returns the main screen that opens. */
    public static MainActivity login(String phone, String password) {
        com.zalsalix.civaonlineteacher.views.login.LoginActivity login =
            open(com.zalsalix.civaonlineteacher.views.login.LoginActivity.class, new Intent());
        ((android.widget.EditText) login.findViewById(R.id.phone_num_et)).setText(phone);
        android.widget.EditText nickname = login.findViewById(R.id.nick_name_et);
        idleUntil(() -> nickname.getText().length() > 0, 5000);
        ((android.widget.EditText) login.findViewById(R.id.password_et)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        Activity main = await(login, 5000);
        if (!(main instanceof MainActivity)) {
            throw new AssertionError("login failed: " + lastToast());
        }
        return (MainActivity) main;
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text a person sees on the screen, line by line. */
    public static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    /** The text a person sees in one view and the views inside it, line by line. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** A picture of the screen as drawn (run under NATIVE graphics). */
    public static void png(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        FileOutputStream stream = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        stream.close();
    }
}
