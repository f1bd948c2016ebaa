/*
 * Binds the share sheet's five TextViews by id from the fragment's inflated view and sends clicks
 * on each to the fragment's single onViewClicked(View), which branches on the view id.
 * ButterKnife.bind in the fragment's onCreateView creates this object. onDestroyView calls
 * unbind(), which nulls the fragment's fields and removes the listeners from the views kept here.
 */
package com.zalsalix.civaonlineteacher.views.xunke;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;

public class XunkeShareFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it becomes null after unbind(), which marks the binding as cleared.
   */
  private XunkeShareFragment target;

  /**
   * qq_tv view, kept so unbind() can detach its listener; the four fields below hold the QQ Zone,
   * WeChat, Moments and cancel views for the same reason.
   */
  private View view2131297579;

  private View view2131297580;

  private View view2131298765;

  private View view2131297561;

  private View view2131296448;

  /**
   * There is no one-argument constructor here, so the caller must supply the inflated root view.
   */
  @UiThread
  public XunkeShareFragment_ViewBinding(final XunkeShareFragment target, View source) {
    this.target = target;

    View view;
    // Throws if qq_tv is missing from the layout or is not a TextView.
    target.qqTv = Utils.castView(view = Utils.findRequiredView(source, R.id.qq_tv, "field 'qqTv' and method 'onViewClicked'"), R.id.qq_tv, "field 'qqTv'", TextView.class);
    view2131297579 = view;
    // This debounce is separate from the fragment's own ClickUtils check, so platform taps pass
    // two filters before any share happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.qqkjTv = Utils.castView(view = Utils.findRequiredView(source, R.id.qqkj_tv, "field 'qqkjTv' and method 'onViewClicked'"), R.id.qqkj_tv, "field 'qqkjTv'", TextView.class);
    view2131297580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wxTv = Utils.castView(view = Utils.findRequiredView(source, R.id.wx_tv, "field 'wxTv' and method 'onViewClicked'"), R.id.wx_tv, "field 'wxTv'", TextView.class);
    view2131298765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pyqTv = Utils.castView(view = Utils.findRequiredView(source, R.id.pyq_tv, "field 'pyqTv' and method 'onViewClicked'"), R.id.pyq_tv, "field 'pyqTv'", TextView.class);
    view2131297561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cancelTv = Utils.castView(view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'"), R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    view2131296448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XunkeShareFragment target = this.target;
    // The first call nulled target, so a second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qqTv = null;
    target.qqkjTv = null;
    target.wxTv = null;
    target.pyqTv = null;
    target.cancelTv = null;

    // Each listener holds the fragment, so clearing them stops the views from referencing it.
    view2131297579.setOnClickListener(null);
    view2131297579 = null;
    view2131297580.setOnClickListener(null);
    view2131297580 = null;
    view2131298765.setOnClickListener(null);
    view2131298765 = null;
    view2131297561.setOnClickListener(null);
    view2131297561 = null;
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
  }
}
