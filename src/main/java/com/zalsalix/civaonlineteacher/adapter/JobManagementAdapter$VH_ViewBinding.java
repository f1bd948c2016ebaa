/*
 * Generated ButterKnife binding for the job-list row holder: the constructor looks up each of the
 * row's views by id in the inflated row and stores them on the holder, and unbind later releases
 * them. Construction must come first, and unbind may run only once per binding.
 */
package com.zalsalix.civaonlineteacher.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;
import com.daimajia.swipe.SwipeLayout;

public class JobManagementAdapter$VH_ViewBinding implements Unbinder {
  private JobManagementAdapter.VH target;

  @UiThread
  public JobManagementAdapter$VH_ViewBinding(JobManagementAdapter.VH target, View source) {
    this.target = target;

    target.mTxtvCreatedatetime = Utils.findRequiredViewAsType(source, R.id.txtv_createdatetime, "field 'mTxtvCreatedatetime'", TextView.class);
    target.mTxtvMetriaUnitname = Utils.findRequiredViewAsType(source, R.id.txtv_metria_unitname, "field 'mTxtvMetriaUnitname'", TextView.class);
    target.txtv_work_name = Utils.findRequiredViewAsType(source, R.id.txtv_work_name, "field 'txtv_work_name'", TextView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTxtvEndTime = Utils.findRequiredViewAsType(source, R.id.txtv_end_time, "field 'mTxtvEndTime'", TextView.class);
    target.mTxtvOverStatus = Utils.findRequiredViewAsType(source, R.id.txtv_over_status, "field 'mTxtvOverStatus'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    target.img_task_type = Utils.findRequiredViewAsType(source, R.id.img_task_type, "field 'img_task_type'", ImageView.class);
    target.tv_task_type_name = Utils.findRequiredViewAsType(source, R.id.tv_task_type_name, "field 'tv_task_type_name'", TextView.class);
    target.type_iv = Utils.findRequiredViewAsType(source, R.id.type_iv, "field 'type_iv'", TextView.class);
    target.delView = Utils.findRequiredViewAsType(source, R.id.delView, "field 'delView'", RelativeLayout.class);
    target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before nulling the fields makes a second unbind throw instead of silently
    // repeating; setting each field to null drops the holder's references to the row's views.
    JobManagementAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtvCreatedatetime = null;
    target.mTxtvMetriaUnitname = null;
    target.txtv_work_name = null;
    target.mViewLine = null;
    target.mTxtvEndTime = null;
    target.mTxtvOverStatus = null;
    target.mLinearLayout = null;
    target.swipeLayout = null;
    target.img_task_type = null;
    target.tv_task_type_name = null;
    target.type_iv = null;
    target.delView = null;
    target.item_layout = null;
  }
}
