/*
 * Generated ButterKnife binding for MyXunkeActivity: the constructor finds each view in the
 * layout, assigns it to the activity's annotated field and attaches the click handlers, and unbind
 * reverses all of that. Each required lookup fails at once with the quoted field or method name if
 * its id is not in the layout. The back image and the filter text both forward to onViewClicked
 * through DebouncingOnClickListener, which drops a repeat click that arrives before the earlier
 * one has been handled.
 */
package com.zalsalix.civaonlineteacher.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;

public class MyXunkeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null afterwards marks the binding as spent.
   */
  private MyXunkeActivity target;

  /**
   * Kept only so that unbind can detach the click listeners.
   */
  private View bcakIvClickView;
  private View filterTvClickView;

  @UiThread
  public MyXunkeActivity_ViewBinding(MyXunkeActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyXunkeActivity_ViewBinding(final MyXunkeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bcak_iv, "field 'bcakIv' and method 'onViewClicked'");
    target.bcakIv = Utils.castView(view, R.id.bcak_iv, "field 'bcakIv'", ImageView.class);
    bcakIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_tv, "field 'filterTv' and method 'onViewClicked'");
    target.filterTv = Utils.castView(view, R.id.filter_tv, "field 'filterTv'", TextView.class);
    filterTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so they are only found and cast.
    target.xunkeToolbar = Utils.findRequiredViewAsType(source, R.id.xunke_toolbar, "field 'xunkeToolbar'", Toolbar.class);
    target.xunkeRecyclerView = Utils.findRequiredViewAsType(source, R.id.xunke_recycler_view, "field 'xunkeRecyclerView'", RecyclerView.class);
    target.xunkeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xunke_refresh_layout, "field 'xunkeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyXunkeActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bcakIv = null;
    target.filterTv = null;
    target.xunkeToolbar = null;
    target.xunkeRecyclerView = null;
    target.xunkeRefreshLayout = null;

    // Removing the listeners drops their references to the activity.
    bcakIvClickView.setOnClickListener(null);
    bcakIvClickView = null;
    filterTvClickView.setOnClickListener(null);
    filterTvClickView = null;
  }
}
