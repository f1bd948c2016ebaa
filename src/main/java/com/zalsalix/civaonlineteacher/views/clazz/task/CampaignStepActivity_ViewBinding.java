/*
 * Binds CampaignStepActivity's title view and step text to the views with matching ids under a
 * root view; unbind nulls both and clears the target, so a second unbind throws
 * IllegalStateException.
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

public class CampaignStepActivity_ViewBinding implements Unbinder {
  private CampaignStepActivity target;

  @UiThread
  public CampaignStepActivity_ViewBinding(CampaignStepActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampaignStepActivity_ViewBinding(CampaignStepActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here with an exception naming the field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTileView.class);
    target.stepTv = Utils.findRequiredViewAsType(source, R.id.step_tv, "field 'stepTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignStepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.stepTv = null;
  }
}
