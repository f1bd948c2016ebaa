/*
 * Binds the week row holder's unit_name text and root layout from the item view, and nulls both on
 * unbind.
 */
package com.zalsalix.civaonlineteacher.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;

public class SelectWeekAdapter$SelectUnitViewHolder_ViewBinding implements Unbinder {
  private SelectWeekAdapter.SelectUnitViewHolder target;

  @UiThread
  public SelectWeekAdapter$SelectUnitViewHolder_ViewBinding(SelectWeekAdapter.SelectUnitViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks the view up by id and casts it; the quoted field name appears
    // in the error if the view is missing or of the wrong type.
    target.unit_name = Utils.findRequiredViewAsType(source, R.id.unit_name, "field 'unit_name'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectWeekAdapter.SelectUnitViewHolder target = this.target;
    // Nulling target first makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unit_name = null;
    target.rootView = null;
  }
}
