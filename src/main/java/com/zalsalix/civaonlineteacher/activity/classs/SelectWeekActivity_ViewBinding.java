/*
 * Connects SelectWeekActivity's title, week list and empty-text fields to views found by id, using
 * the window decor view when no root is given. Each lookup fails if the view is missing or of
 * another type, naming the field in the error. unbind clears the target and all three fields, and
 * it throws IllegalStateException if called a second time.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

public class SelectWeekActivity_ViewBinding implements Unbinder {
  private SelectWeekActivity target;

  @UiThread
  public SelectWeekActivity_ViewBinding(SelectWeekActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectWeekActivity_ViewBinding(SelectWeekActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", CommonTileView.class);
    target.mRecyclerViewUnitselect = Utils.findRequiredViewAsType(source, R.id.recyclerView_unitselect, "field 'mRecyclerViewUnitselect'", RecyclerView.class);
    target.txtv_empty = Utils.findRequiredViewAsType(source, R.id.txtv_empty, "field 'txtv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectWeekActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerViewUnitselect = null;
    target.txtv_empty = null;
  }
}
