/*
 * Fills TaskReviewListActivity's bound view fields by looking each id up under a root view, and
 * wires the practice_tv click to onViewClicked through a debouncing listener. The one-argument
 * constructor uses the activity's decor view as that root. unbind reverses this: it nulls every
 * field, removes the click listener, and can run only once.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

public class TaskReviewListActivity_ViewBinding implements Unbinder {
  private TaskReviewListActivity target;

  /**
   * Keeps the practice_tv view so unbind can still remove its click listener after the activity's
   * field has been cleared.
   */
  private View view7f0801ac;

  @UiThread
  public TaskReviewListActivity_ViewBinding(TaskReviewListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskReviewListActivity_ViewBinding(final TaskReviewListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, so a layout lacking
    // any of these views fails at bind time rather than later.
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTv'", TextView.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", CommonTileView.class);
    view = Utils.findRequiredView(source, R.id.practice_tv, "field 'practiceTv' and method 'onViewClicked'");
    target.practiceTv = Utils.castView(view, R.id.practice_tv, "field 'practiceTv'", TextView.class);
    view7f0801ac = view;
    // The debouncing listener drops clicks that arrive in rapid succession, so a double tap does
    // not start the exercise screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'contentRl'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.webViewLl = Utils.findRequiredViewAsType(source, R.id.web_view_ll, "field 'webViewLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskReviewListActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionTv = null;
    target.titleLl = null;
    target.recyclerView = null;
    target.titleView = null;
    target.practiceTv = null;
    target.contentRl = null;
    target.progress = null;
    target.webView = null;
    target.webViewLl = null;

    view7f0801ac.setOnClickListener(null);
    view7f0801ac = null;
  }
}
