/*
 * Binds the title view and the student homework text of CampaignStudentHomeworkActivity to the
 * views with matching ids under a root view; unbind nulls both fields and clears the target.
 */
package com.zalsalix.civaonlineteacher.views.clazz.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

public class CampaignStudentHomeworkActivity_ViewBinding implements Unbinder {
  private CampaignStudentHomeworkActivity target;

  @UiThread
  public CampaignStudentHomeworkActivity_ViewBinding(CampaignStudentHomeworkActivity target) {
    // The one-argument form searches the activity window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampaignStudentHomeworkActivity_ViewBinding(CampaignStudentHomeworkActivity target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTileView.class);
    target.mTxtvStudentHomework = Utils.findRequiredViewAsType(source, R.id.txtv_StudentHomework, "field 'mTxtvStudentHomework'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignStudentHomeworkActivity target = this.target;
    // Only the first unbind succeeds; it clears the target, so any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mTxtvStudentHomework = null;
  }
}
