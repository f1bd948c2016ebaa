/*
 * Binds TimeTableActivity's nine view fields to views found by id and sends clicks on the back
 * icon to its no-argument onViewClicked. Only the back icon gets a listener, so it alone is kept
 * in a field for unbind to detach. unbind nulls every field and that listener and throws if run a
 * second time.
 */
package com.zalsalix.civaonlineteacher.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;

public class TimeTableActivity_ViewBinding implements Unbinder {
    private TimeTableActivity target;

    /**
     * Back icon, held only so unbind can clear its listener.
     */
    private View view2131296312;

    @UiThread
    public TimeTableActivity_ViewBinding(TimeTableActivity target) {
        // Searches the whole window's decor view for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TimeTableActivity_ViewBinding(final TimeTableActivity target, View source) {
        this.target = target;

        View view;
        // Found uncast first so the same instance is stored, assigned and given the listener; a
        // missing id throws naming the field.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        view2131296312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is ignored because onViewClicked takes no argument.
                target.onViewClicked();
            }
        });
        // Every remaining field is required and must match its declared type, or binding fails.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.timetableTv = Utils.findRequiredViewAsType(source, R.id.timetable_tv, "field 'timetableTv'", TextView.class);
        target.timetableNumTv = Utils.findRequiredViewAsType(source, R.id.timetable_num_tv, "field 'timetableNumTv'", TextView.class);
        target.timetableRl = Utils.findRequiredViewAsType(source, R.id.timetable_rl, "field 'timetableRl'", RelativeLayout.class);
        target.timetableRv = Utils.findRequiredViewAsType(source, R.id.timetable_rv, "field 'timetableRv'", RecyclerView.class);
        target.listRl = Utils.findRequiredViewAsType(source, R.id.list_rl, "field 'listRl'", RelativeLayout.class);
        target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeTableActivity target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.titleTv = null;
        target.toolBar = null;
        target.timetableTv = null;
        target.timetableNumTv = null;
        target.timetableRl = null;
        target.timetableRv = null;
        target.listRl = null;
        target.emptyTv = null;

        // Removing the listener drops its captured reference to the activity.
        view2131296312.setOnClickListener(null);
        view2131296312 = null;
    }
}
