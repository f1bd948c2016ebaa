/*
 * Finds the title view, the empty-state text and the week list under a root view and stores them
 * in ChooseWeekActivity's fields; unbind nulls them and clears the target.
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

public class ChooseWeekActivity_ViewBinding implements Unbinder {
  private ChooseWeekActivity target;

  @UiThread
  public ChooseWeekActivity_ViewBinding(ChooseWeekActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseWeekActivity_ViewBinding(ChooseWeekActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, naming the field in
    // the message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", CommonTileView.class);
    target.txtv_empty = Utils.findRequiredViewAsType(source, R.id.txtv_empty, "field 'txtv_empty'", TextView.class);
    target.recyclerViewWeekSelect = Utils.findRequiredViewAsType(source, R.id.recycler_view_week_select, "field 'recyclerViewWeekSelect'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseWeekActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.txtv_empty = null;
    target.recyclerViewWeekSelect = null;
  }
}
