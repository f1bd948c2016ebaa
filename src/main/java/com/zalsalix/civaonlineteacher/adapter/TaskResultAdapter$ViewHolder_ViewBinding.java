/*
 * Binds the eight child views of one task-result list row to the fields of a
 * TaskResultAdapter.ViewHolder, and later clears them. The constructor finds each view by its id
 * in the row and stores it on the holder. unbind() then empties those same fields, and it may run
 * only once per binding.
 */
package com.zalsalix.civaonlineteacher.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;

public class TaskResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; it is set to null by unbind(), which is how a second unbind()
   * call is detected.
   */
  private TaskResultAdapter.ViewHolder target;

  @UiThread
  public TaskResultAdapter$ViewHolder_ViewBinding(TaskResultAdapter.ViewHolder target,
      View source) {
    // The target is stored before any lookup so that unbind() can later reach the same holder.
    this.target = target;

    // Each lookup finds the id inside source and casts it to the given class; the quoted field
    // name is used in the error raised when a required view is absent.
    target.mTxtvCreatedatetime = Utils.findRequiredViewAsType(source, R.id.txtv_createdatetime, "field 'mTxtvCreatedatetime'", TextView.class);
    target.mImgWorkType = Utils.findRequiredViewAsType(source, R.id.img_workType, "field 'mImgWorkType'", ImageView.class);
    target.mTxtvWorkName = Utils.findRequiredViewAsType(source, R.id.txtv_workname, "field 'mTxtvWorkName'", TextView.class);
    target.mTxtvMetriaUnitname = Utils.findRequiredViewAsType(source, R.id.txtv_metria_unitname, "field 'mTxtvMetriaUnitname'", TextView.class);
    // mViewLine is kept as a plain View, so this lookup has no type cast.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTxtvEndTime = Utils.findRequiredViewAsType(source, R.id.txtv_end_time, "field 'mTxtvEndTime'", TextView.class);
    target.mTxtvOverStatus = Utils.findRequiredViewAsType(source, R.id.txtv_overstatus, "field 'mTxtvOverStatus'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskResultAdapter.ViewHolder target = this.target;
    // A second call finds the target already null and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first so this binding no longer holds the holder once its fields
    // are cleared.
    this.target = null;

    target.mTxtvCreatedatetime = null;
    target.mImgWorkType = null;
    target.mTxtvWorkName = null;
    target.mTxtvMetriaUnitname = null;
    target.mViewLine = null;
    target.mTxtvEndTime = null;
    target.mTxtvOverStatus = null;
    target.mLinearLayout = null;
  }
}
