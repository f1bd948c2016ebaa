/*
 * Binds the material row holder's name text and root layout from the inflated item view, and
 * clears both on unbind.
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

public class SelectMaterialAdapter$SelectMaterialViewHolder_ViewBinding implements Unbinder {
  private SelectMaterialAdapter.SelectMaterialViewHolder target;

  @UiThread
  public SelectMaterialAdapter$SelectMaterialViewHolder_ViewBinding(
      SelectMaterialAdapter.SelectMaterialViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; the quoted field name is
    // used in the error raised if the view is missing or of another type.
    target.mMaterialName = Utils.findRequiredViewAsType(source, R.id.material_name, "field 'mMaterialName'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMaterialAdapter.SelectMaterialViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMaterialName = null;
    target.rootView = null;
  }
}
