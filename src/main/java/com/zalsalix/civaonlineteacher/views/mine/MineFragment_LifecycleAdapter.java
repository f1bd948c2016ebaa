/*
 * Dispatches lifecycle events to MineFragment. Only ON_RESUME is handled, by calling showView, and
 * the call is skipped if a supplied logger refuses it as a repeat within the same dispatch.
 */
package com.zalsalix.civaonlineteacher.views.mine;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class MineFragment_LifecycleAdapter implements GeneratedAdapter {
    final MineFragment mReceiver;

    MineFragment_LifecycleAdapter(MineFragment receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // No fragment method listens to every event, so the catch-all pass does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if(!hasLogger || logger.approveCall("showView", 1)) {
                mReceiver.showView();
            }
            return;
        }
    }
}
