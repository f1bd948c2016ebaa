/*
 * Looks up each of the activity's bound views by resource id and stores it in the matching field,
 * then sets those fields back to null on unbind. Each lookup needs the view to be present and of
 * the stated type.
 */
package com.zalsalix.civaonlineteacher.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;

public class KnowledgePointActivity_ViewBinding implements Unbinder {
  private KnowledgePointActivity target;

  @UiThread
  public KnowledgePointActivity_ViewBinding(KnowledgePointActivity target) {
    // With no source view given, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgePointActivity_ViewBinding(KnowledgePointActivity target, View source) {
    this.target = target;

    // Each lookup fails at once, with the quoted field name in its error, if the id is missing or
    // the view has another type.
    target.knowledgePointTitle = Utils.findRequiredViewAsType(source, R.id.knowledge_point_title, "field 'knowledgePointTitle'", TextView.class);
    target.screenshotIv = Utils.findRequiredViewAsType(source, R.id.screenshot_iv, "field 'screenshotIv'", ImageView.class);
    target.playIv = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'playIv'", ImageView.class);
    target.videoRl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'videoRl'", RelativeLayout.class);
    target.classicRv = Utils.findRequiredViewAsType(source, R.id.class_rv, "field 'classicRv'", RecyclerView.class);
    target.classicTv = Utils.findRequiredViewAsType(source, R.id.classic_tv, "field 'classicTv'", TextView.class);
    target.classicRl = Utils.findRequiredViewAsType(source, R.id.class_rl, "field 'classicRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgePointActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first keeps the binding from holding on to the activity after unbinding.
    this.target = null;

    target.knowledgePointTitle = null;
    target.screenshotIv = null;
    target.playIv = null;
    target.videoRl = null;
    target.classicRv = null;
    target.classicTv = null;
    target.classicRl = null;
  }
}
