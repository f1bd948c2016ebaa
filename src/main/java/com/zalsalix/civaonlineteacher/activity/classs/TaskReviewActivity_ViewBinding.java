/*
 * Binds the title view and content frame fields of TaskReviewActivity by resource id from a root
 * view, by default the window's decor view, and sets both back to null in unbind.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

public class TaskReviewActivity_ViewBinding implements Unbinder {
    private TaskReviewActivity target;

    @UiThread
    public TaskReviewActivity_ViewBinding(TaskReviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskReviewActivity_ViewBinding(TaskReviewActivity target, View source) {
        this.target = target;

        // Each lookup throws with the field name if the view is missing or has the wrong type.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", CommonTileView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskReviewActivity target = this.target;
        // Unbinding twice throws, since the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.content = null;
    }
}
