/*
 * Binds the title view and recycler view fields of TaskResultActivity by resource id from a root
 * view, and clears them again in unbind. The one-argument constructor uses the activity window's
 * decor view as that root.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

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
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskResultActivity_ViewBinding(TaskResultActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception that names the field if the id is missing or the view
        // has a different type.
        target.mTaskResultTitleView = Utils.findRequiredViewAsType(source, R.id.taskResult_titleView, "field 'mTaskResultTitleView'", CommonTileView.class);
        target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'mRecyclerView1'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskResultActivity target = this.target;
        // A second unbind call throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTaskResultTitleView = null;
        target.mRecyclerView1 = null;
    }
}
