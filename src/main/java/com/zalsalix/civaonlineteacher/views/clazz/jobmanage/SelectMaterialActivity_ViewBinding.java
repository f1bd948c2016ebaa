/*
 * Looks up the four views of SelectMaterialActivity by id, stores them in its fields and clears
 * them again on unbind. findRequiredViewAsType throws if an id is absent or the view has another
 * type.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage;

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
    // Uses the activity's window decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMaterialActivity_ViewBinding(SelectMaterialActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", CommonTileView.class);
    target.mRecyclerViewMaterial = Utils.findRequiredViewAsType(source, R.id.recyclerView_material, "field 'mRecyclerViewMaterial'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", BaseLoadingView2.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMaterialActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerViewMaterial = null;
    target.loading = null;
    target.emptyTv = null;
  }
}
