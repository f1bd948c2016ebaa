/*
 * Turns raw tilt angles from an OrientationEventListener into one of four sides, and calls the
 * listener only when the side changes. Once the instance is added to a Lifecycle, ON_START enables
 * the sensor listener if the device can report orientation, and ON_STOP disables it. current holds
 * the last side reported. Clearing it on stop means the first reading after the next start is
 * always reported.
 */
package com.zalsalix.civaonlineteacher.utils;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Follows the tilt of the phone while its owner is started and tells the listener which side
 * points down (the video pages turn to landscape with it).
 */
public class ScreenRotateUtil implements LifecycleObserver {

    public enum OrientationGravity {
        TOP, LEFT, BOTTOM, RIGHT
    }

    public interface IGravityChanged {
        void changeGravity(OrientationGravity gravity);
    }

    private final OrientationEventListener orientationListener;
    private OrientationGravity current;

    private ScreenRotateUtil(Context context, final IGravityChanged listener) {
        orientationListener = new OrientationEventListener(context.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                OrientationGravity gravity;
                // Splits the angle into 90-degree sectors centred on 0, 90, 180 and 270. For
                // example, 30 gives TOP, 100 gives RIGHT, 200 gives BOTTOM and 300 gives LEFT. The
                // boundary angle 45 falls to TOP and 315 to LEFT.
                if (orientation > 315 || orientation <= 45) {
                    gravity = OrientationGravity.TOP;
                } else if (orientation <= 135) {
                    gravity = OrientationGravity.RIGHT;
                } else if (orientation <= 225) {
                    gravity = OrientationGravity.BOTTOM;
                } else {
                    gravity = OrientationGravity.LEFT;
                }
                if (gravity != current) {
                    current = gravity;
                    listener.changeGravity(gravity);
                }
            }
        };
    }

    /**
     * Creates a new instance on every call. Each one must be added as a lifecycle observer before
     * it receives any readings.
     */
    public static ScreenRotateUtil getInstance(Context context, IGravityChanged listener) {
        return new ScreenRotateUtil(context, listener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onBegin() {
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onRelease() {
        orientationListener.disable();
        current = null;
    }
}
