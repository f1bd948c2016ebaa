/*
 * Binds the fragment's views from an inflated layout into the fragment's fields and hooks four of
 * them to the fragment's single onViewClicked handler. The constructor does all lookups and casts
 * and must run on the UI thread with a view tree containing every listed id. unbind reverses the
 * work: it nulls the fragment's fields and detaches the click listeners. It may be called only
 * once per binding.
 */
package com.zalsalix.civaonlineteacher.views.xunke;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;

public class XunKeFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: non-null from construction until unbind sets it to null.
   */
  private XunKeFragment target;

  /**
   * The clickable views are kept here so unbind can still reach them to remove their listeners
   * after the fragment's own fields are cleared.
   */
  private View boundMessageIv;

  private View boundFilterTv;

  private View boundMoreIv;

  private View boundBtnEmptyRelease;

  @UiThread
  public XunKeFragment_ViewBinding(final XunKeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source; the description string names the field and method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.message_iv, "field 'messageIv' and method 'onViewClicked'");
    target.messageIv = Utils.castView(view, R.id.message_iv, "field 'messageIv'", ImageView.class);
    boundMessageIv = view;
    // All four clickable views share the same handler, so onViewClicked must tell them apart by
    // the clicked view's id. The debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_tv, "field 'filterTv' and method 'onViewClicked'");
    target.filterTv = Utils.castView(view, R.id.filter_tv, "field 'filterTv'", TextView.class);
    boundFilterTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'onViewClicked'");
    target.moreIv = Utils.castView(view, R.id.more_iv, "field 'moreIv'", ImageView.class);
    boundMoreIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler are looked up and type-checked in one step.
    target.xunkeToolbar = Utils.findRequiredViewAsType(source, R.id.xunke_toolbar, "field 'xunkeToolbar'", Toolbar.class);
    target.xunkeRecyclerView = Utils.findRequiredViewAsType(source, R.id.xunke_recycler_view, "field 'xunkeRecyclerView'", RecyclerView.class);
    target.xunkeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xunke_refresh_layout, "field 'xunkeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_empty_release, "field 'btnEmptyRelease' and method 'onViewClicked'");
    target.btnEmptyRelease = Utils.castView(view, R.id.btn_empty_release, "field 'btnEmptyRelease'", TextView.class);
    boundBtnEmptyRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'emptyRl'", RelativeLayout.class);
    // Bound as a plain View, so no cast is applied.
    target.maskView = Utils.findRequiredView(source, R.id.mask_view, "field 'maskView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    XunKeFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageIv = null;
    target.filterTv = null;
    target.moreIv = null;
    target.xunkeToolbar = null;
    target.xunkeRecyclerView = null;
    target.xunkeRefreshLayout = null;
    target.btnEmptyRelease = null;
    target.emptyRl = null;
    target.maskView = null;

    // Removing the listeners drops their references to the fragment, so it is not held alive by
    // views that outlive it.
    boundMessageIv.setOnClickListener(null);
    boundMessageIv = null;
    boundFilterTv.setOnClickListener(null);
    boundFilterTv = null;
    boundMoreIv.setOnClickListener(null);
    boundMoreIv = null;
    boundBtnEmptyRelease.setOnClickListener(null);
    boundBtnEmptyRelease = null;
  }
}
