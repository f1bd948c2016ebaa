/*
 * Binds the views of a CourseFragment's layout into its fields and sends clicks on two of them to
 * onViewClicked. The constructor looks up each view by id inside the given root and assigns it to
 * its field. unbind later clears those fields and the two click listeners, and may run only once
 * per binding.
 */
package com.zalsalix.civaonlineteacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;

public class CourseFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterward, which is how a second unbind is detected.
     */
    private CourseFragment target;

    /**
     * The timetable row view, kept so unbind can remove the click listener set on it.
     */
    private View view2131297102;

    /**
     * The course timeline row view, kept for the same reason.
     */
    private View view2131296445;

    @UiThread
    public CourseFragment_ViewBinding(final CourseFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source or the view is not of the
        // requested type, with the field name in the message, so the layout and these fields must
        // stay in step.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.timetableTv = Utils.findRequiredViewAsType(source, R.id.timetable_tv, "field 'timetableTv'", TextView.class);
        target.timetableNumTv = Utils.findRequiredViewAsType(source, R.id.timetable_num_tv, "field 'timetableNumTv'", TextView.class);
        // This view is both a field and a click source, so it is fetched untyped first, cast for
        // the field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.timetable_rl, "field 'timetableRl' and method 'onViewClicked'");
        target.timetableRl = Utils.castView(view, R.id.timetable_rl, "field 'timetableRl'", RelativeLayout.class);
        view2131297102 = view;
        // The debouncing listener drops a second click that arrives before the main thread
        // re-enables clicks, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, so the one shared handler can tell the timetable
                // row from the course timeline row.
                target.onViewClicked(p0);
            }
        });
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
        target.timeSectionTv = Utils.findRequiredViewAsType(source, R.id.time_section_tv, "field 'timeSectionTv'", TextView.class);
        target.timeRl = Utils.findRequiredViewAsType(source, R.id.time_rl, "field 'timeRl'", RelativeLayout.class);
        target.courseTv = Utils.findRequiredViewAsType(source, R.id.course_tv, "field 'courseTv'", TextView.class);
        target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
        target.courseRl = Utils.findRequiredViewAsType(source, R.id.course_rl, "field 'courseRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.course_time_line_rl, "field 'courseTimeLineRl' and method 'onViewClicked'");
        target.courseTimeLineRl = Utils.castView(view, R.id.course_time_line_rl, "field 'courseTimeLineRl'", RelativeLayout.class);
        view2131296445 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.teachPlanRl = Utils.findRequiredViewAsType(source, R.id.teach_plan_rl, "field 'teachPlanRl'", RelativeLayout.class);
        target.chooseMaterialRv = Utils.findRequiredViewAsType(source, R.id.choose_material_rv, "field 'chooseMaterialRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field nulled first, so a repeated unbind fails
        // fast with IllegalStateException instead of clearing twice.
        CourseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field leaves the fragment holding no references into the unbound
        // layout.
        target.toolBar = null;
        target.timetableTv = null;
        target.timetableNumTv = null;
        target.timetableRl = null;
        target.dateTv = null;
        target.timeSectionTv = null;
        target.timeRl = null;
        target.courseTv = null;
        target.classTv = null;
        target.courseRl = null;
        target.courseTimeLineRl = null;
        target.teachPlanRl = null;
        target.chooseMaterialRv = null;

        // Listeners are removed before the saved views are dropped, so the views no longer hold
        // the anonymous listeners that capture target.
        view2131297102.setOnClickListener(null);
        view2131297102 = null;
        view2131296445.setOnClickListener(null);
        view2131296445 = null;
    }
}
