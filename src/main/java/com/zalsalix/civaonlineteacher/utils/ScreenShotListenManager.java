/*
 * Detects screenshots by observing the internal and external image tables of MediaStore. On any
 * change, the newest image row is read and passed to the listener if it is recent, not reported
 * before, and has a screenshot-like path. startListen records the start time and registers both
 * observers with a main-looper handler. stopListen unregisters them, and a later startListen
 * creates fresh ones. lastPath makes repeated change callbacks for the same newest image report it
 * only once.
 */
package com.zalsalix.civaonlineteacher.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

/**
 * Watches the media store while started and reports a new picture whose path names it a
 * screenshot and that was added in the last seconds.
 */
public class ScreenShotListenManager {

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }

    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
            "screen-cap", "screen cap", "截屏"};

    /**
     * Ten seconds: a newest image added longer ago than this is not reported.
     */
    private static final long MAX_AGE_MS = 10 * 1000;

    private final Context context;
    private OnScreenShotListener listener;
    private ContentObserver internalObserver;
    private ContentObserver externalObserver;
    private long startTime;
    private String lastPath;

    private ScreenShotListenManager(Context context) {
        this.context = context;
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        this.listener = listener;
    }

    /**
     * The start time filters out images added before listening began. A SecurityException from
     * registering is only logged. Any observer registered before the exception keeps working.
     */
    public void startListen() {
        startTime = System.currentTimeMillis();
        Handler handler = new Handler(Looper.getMainLooper());
        internalObserver = new MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, handler);
        externalObserver = new MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, handler);
        try {
            context.getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, internalObserver);
            context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, externalObserver);
        } catch (SecurityException e) {
            Log.w("ScreenShotListen", "startListen", e);
        }
    }

    public void stopListen() {
        if (internalObserver != null) {
            context.getContentResolver().unregisterContentObserver(internalObserver);
            internalObserver = null;
        }
        if (externalObserver != null) {
            context.getContentResolver().unregisterContentObserver(externalObserver);
            externalObserver = null;
        }
    }

    private void handleChange(Uri uri) {
        Cursor cursor = null;
        try {
            // Sorting by DATE_ADDED descending puts the newest image of the changed table first,
            // where moveToFirst lands.
            cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED},
                    null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            // DATE_ADDED is in seconds and is turned into milliseconds here. For example, a start
            // time of 1000500 ms is compared as 1000000, so an image stamped second 1000 passes.
            // It is then dropped only if the current time is more than 10000 ms past 1000000.
            long added = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED)) * 1000;
            // DATE_ADDED counts whole seconds, so the start is compared at that precision.
            if (path == null || added < startTime / 1000 * 1000 || System.currentTimeMillis() - added > MAX_AGE_MS) {
                return;
            }
            // A path must differ from the last one reported, and must contain one of KEYWORDS
            // after lowercasing.
            if (path.equals(lastPath) || !isScreenShot(path)) {
                return;
            }
            lastPath = path;
            if (listener != null) {
                listener.onShot(path);
            }
        } catch (Exception e) {
            Log.w("ScreenShotListen", "handleChange", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static boolean isScreenShot(String path) {
        String lower = path.toLowerCase();
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * There is one observer per content URI. It ignores the URI passed with the notification and
     * re-queries its own table through handleChange, on the handler given at construction.
     */
    private class MediaObserver extends ContentObserver {
        private final Uri uri;

        MediaObserver(Uri uri, Handler handler) {
            super(handler);
            this.uri = uri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            handleChange(uri);
        }
    }
}
