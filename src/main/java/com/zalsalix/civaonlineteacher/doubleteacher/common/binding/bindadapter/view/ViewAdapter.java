package com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view;

import android.databinding.BindingAdapter;
import android.os.SystemClock;
import android.view.View;

import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;

/**
 * Click binding of the double-teacher layouts (the visibility bindings are in ViewAdapter.kt).
 */
public class ViewAdapter {

    /** Clicks closer than this to the last one run are dropped when throttling. */
    public static final long CLICK_INTERVAL_MS = 1000;

    /**
     * Runs the command on each click; with isThrottleFirst, a click within CLICK_INTERVAL_MS of
     * the last run one is dropped.
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastRun = -CLICK_INTERVAL_MS;

            @Override
            public void onClick(View v) {
                if (clickCommand == null) {
                    return;
                }
                long now = SystemClock.elapsedRealtime();
                if (isThrottleFirst && now - lastRun < CLICK_INTERVAL_MS) {
                    return;
                }
                lastRun = now;
                clickCommand.execute();
            }
        });
    }
}
