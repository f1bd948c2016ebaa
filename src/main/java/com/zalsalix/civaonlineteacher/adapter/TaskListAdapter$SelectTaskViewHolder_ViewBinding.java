/*
 * Binds the task row holder's name text, root layout and selection icon from the item view, and
 * nulls all three on unbind.
 */
package com.zalsalix.civaonlineteacher.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;

public class TaskListAdapter$SelectTaskViewHolder_ViewBinding implements Unbinder {
  private TaskListAdapter.SelectTaskViewHolder target;

  @UiThread
  public TaskListAdapter$SelectTaskViewHolder_ViewBinding(TaskListAdapter.SelectTaskViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup finds the view by the given id and casts it to the given class; the
    // quoted field name is used in the error when the view is absent or of another type.
    target.task_name = Utils.findRequiredViewAsType(source, 2131297995, "field 'task_name'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.img_selectStatus = Utils.findRequiredViewAsType(source, R.id.img_selectStatus, "field 'img_selectStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListAdapter.SelectTaskViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw IllegalStateException.
    this.target = null;

    target.task_name = null;
    target.rootView = null;
    target.img_selectStatus = null;
  }
}
