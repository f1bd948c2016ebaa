/*
 * Passes a lifecycle owner's events to a ScreenRotateUtil: ON_START calls onBegin and ON_STOP
 * calls onRelease. Other events and ON_ANY dispatches are ignored.
 */
package com.zalsalix.civaonlineteacher.utils;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class ScreenRotateUtil_LifecycleAdapter implements GeneratedAdapter {
    final ScreenRotateUtil mReceiver;

    ScreenRotateUtil_LifecycleAdapter(ScreenRotateUtil receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger, approveCall stops onBegin from running a second time for the same
            // ON_START event.
            if (!hasLogger || logger.approveCall("onBegin", 1)) {
                mReceiver.onBegin();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // A single stop event reaches onRelease at most once. Each later ON_START runs onBegin
            // again.
            if (!hasLogger || logger.approveCall("onRelease", 1)) {
                mReceiver.onRelease();
            }
            return;
        }
    }
}
