/*
 * Binds TaskResultActivity's title view and RecyclerView fields from its layout by id, and clears
 * them again on unbind. A second unbind throws IllegalStateException.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

public class TaskResultActivity_ViewBinding implements Unbinder {
    private TaskResultActivity target;

    @UiThread
    public TaskResultActivity_ViewBinding(TaskResultActivity target) {
        // Searches from the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskResultActivity_ViewBinding(TaskResultActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is of a different type. The quoted text names
        // the field in that error.
        target.mTaskResultTitleView = Utils.findRequiredViewAsType(source, R.id.taskResult_titleView, "field 'mTaskResultTitleView'", CommonTileView.class);
        target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'mRecyclerView1'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTaskResultTitleView = null;
        target.mRecyclerView1 = null;
    }
}
