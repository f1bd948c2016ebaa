/*
 * Copies the title view, book RecyclerView, loading view and empty text from the layout into a
 * SelectMaterialActivity's fields. unbind clears all four fields. The one-argument constructor
 * searches the activity's window decor view. Each lookup throws if the view is missing or has the
 * wrong type.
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
import com.zalsalix.civaonlineteacher.widget.BaseLoadingView2;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

public class SelectMaterialActivity_ViewBinding implements Unbinder {
  private SelectMaterialActivity target;

  @UiThread
  public SelectMaterialActivity_ViewBinding(SelectMaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMaterialActivity_ViewBinding(SelectMaterialActivity target, View source) {
    this.target = target;

    // The field names passed here appear in the exception message when a view cannot be found or
    // cast.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tile_view, "field 'mTitleView'", CommonTileView.class);
    target.mRecyclerViewMaterial = Utils.findRequiredViewAsType(source, R.id.recyclerView_material, "field 'mRecyclerViewMaterial'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", BaseLoadingView2.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMaterialActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerViewMaterial = null;
    target.loading = null;
    target.emptyTv = null;
  }
}
