/*
 * Binds MyXunkeActivity's back image, filter label, toolbar, grid and refresh layout to its
 * fields. Clicks on the first two go to onViewClicked through debouncing listeners. unbind clears
 * the fields and listeners, and throws if it runs twice.
 */
package com.zalsalix.civaonlineteacher.views.mine;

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
  private MyXunkeActivity target;

  /**
   * Kept only so that unbind can remove the listeners set in the constructor.
   */
  private View bcakIvView;

  private View filterTvView;

  @UiThread
  public MyXunkeActivity_ViewBinding(MyXunkeActivity target) {
    // The window's decor view is used as the root, so every view in the activity's layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyXunkeActivity_ViewBinding(final MyXunkeActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, findRequiredView throws with this description; castView
    // then checks the view's type.
    view = Utils.findRequiredView(source, R.id.bcak_iv, "field 'bcakIv' and method 'onViewClicked'");
    target.bcakIv = Utils.castView(view, R.id.bcak_iv, "field 'bcakIv'", ImageView.class);
    bcakIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_tv, "field 'filterTv' and method 'onViewClicked'");
    target.filterTv = Utils.castView(view, R.id.filter_tv, "field 'filterTv'", TextView.class);
    filterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.xunkeToolbar = Utils.findRequiredViewAsType(source, R.id.xunke_toolbar, "field 'xunkeToolbar'", Toolbar.class);
    target.xunkeRecyclerView = Utils.findRequiredViewAsType(source, R.id.xunke_recycler_view, "field 'xunkeRecyclerView'", RecyclerView.class);
    target.xunkeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xunke_refresh_layout, "field 'xunkeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyXunkeActivity target = this.target;
    // this.target is null only after an earlier unbind, so a repeated call fails here before
    // touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bcakIv = null;
    target.filterTv = null;
    target.xunkeToolbar = null;
    target.xunkeRecyclerView = null;
    target.xunkeRefreshLayout = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    bcakIvView.setOnClickListener(null);
    bcakIvView = null;
    filterTvView.setOnClickListener(null);
    filterTvView = null;
  }
}
