/*
 * Passes a lifecycle owner's ON_DESTROY event to a RecordPlayer by calling its onDestory; every
 * other event, and any ON_ANY dispatch, does nothing.
 */
package com.zalsalix.civaonlineteacher.utils;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class RecordPlayer_LifecycleAdapter implements GeneratedAdapter {
    final RecordPlayer mReceiver;

    RecordPlayer_LifecycleAdapter(RecordPlayer receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // When a logger is given, approveCall lets the call through only if onDestory has not
            // already been run for this event.
            if (!hasLogger || logger.approveCall("onDestory", 1)) {
                mReceiver.onDestory();
            }
            return;
        }
    }
}
