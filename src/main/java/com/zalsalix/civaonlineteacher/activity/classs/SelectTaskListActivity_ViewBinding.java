/*
 * Connects SelectTaskListActivity's four view fields to views in its layout and clears them again.
 * The one-argument constructor searches the activity's window decor view, while the two-argument
 * one searches any given root. Each lookup finds the view by id and casts it, failing when the
 * view is missing; the quoted field name is used in that error. unbind may be called once: it
 * drops the target and nulls the fields, and a second call throws IllegalStateException.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

public class SelectTaskListActivity_ViewBinding implements Unbinder {
  private SelectTaskListActivity target;

  @UiThread
  public SelectTaskListActivity_ViewBinding(SelectTaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTaskListActivity_ViewBinding(SelectTaskListActivity target, View source) {
    this.target = target;

    target.mTaskListTitleView = Utils.findRequiredViewAsType(source, R.id.taskList_titleView, "field 'mTaskListTitleView'", CommonTileView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.loadingview = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingview'", LinearLayout.class);
    target.contentLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.contentLoadingProgressBar, "field 'contentLoadingProgressBar'", ContentLoadingProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTaskListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTaskListTitleView = null;
    target.mRecyclerView = null;
    target.loadingview = null;
    target.contentLoadingProgressBar = null;
  }
}
