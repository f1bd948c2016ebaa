/*
 * Uses ButterKnife to bind the views of TaskReviewListActivity's layout to its fields and sends
 * taps on the practice button to onViewClicked; unbind undoes both. Every lookup is required, so
 * construction must come after the layout is set, or it fails on the first missing view. unbind
 * may be called only once.
 */
package com.zalsalix.civaonlineteacher.views.clazz.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;
import com.tencent.smtt.sdk.WebView;

public class TaskReviewListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private TaskReviewListActivity target;

  /**
   * Kept so unbind can detach the click listener from this exact view.
   */
  private View practiceTvView;

  @UiThread
  public TaskReviewListActivity_ViewBinding(TaskReviewListActivity target) {
    // Searches from the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskReviewListActivity_ViewBinding(final TaskReviewListActivity target, View source) {
    this.target = target;

    View view;
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTv'", TextView.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTileView.class);
    // The practice view is looked up once and used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.practice_tv, "field 'practiceTv' and method 'onViewClicked'");
    target.practiceTv = Utils.castView(view, R.id.practice_tv, "field 'practiceTv'", TextView.class);
    practiceTvView = view;
    // The debouncing listener drops rapid repeat taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'contentRl'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.webViewLl = Utils.findRequiredViewAsType(source, R.id.web_view_ll, "field 'webViewLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskReviewListActivity target = this.target;
    // Guards against clearing the bindings twice.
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

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    practiceTvView.setOnClickListener(null);
    practiceTvView = null;
  }
}
