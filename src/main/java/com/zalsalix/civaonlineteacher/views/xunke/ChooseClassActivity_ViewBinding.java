/*
 * Connects ChooseClassActivity's annotated fields to views in its layout and sends back-image
 * clicks to the activity's onViewClicked. The constructor looks up each view by id and assigns it
 * to the activity. unbind reverses this by clearing the fields and the click listener, and it can
 * run only once.
 */
package com.zalsalix.civaonlineteacher.views.xunke;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;

public class ChooseClassActivity_ViewBinding implements Unbinder {
  private ChooseClassActivity target;

  private View view2131297185;

  @UiThread
  public ChooseClassActivity_ViewBinding(ChooseClassActivity target) {
    // The one-argument form searches the activity window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseClassActivity_ViewBinding(final ChooseClassActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.chooseClassRv = Utils.findRequiredViewAsType(source, R.id.choose_class_rv, "field 'chooseClassRv'", RecyclerView.class);
    // The back image is looked up once and serves as both the ivBack field and the click target. A
    // missing id throws, with this description in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297185 = view;
    // The debouncing listener ignores extra clicks that follow too quickly, so one fast double tap
    // calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseClassActivity target = this.target;
    // The first call sets target to null, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.chooseClassRv = null;
    target.ivBack = null;

    view2131297185.setOnClickListener(null);
    view2131297185 = null;
  }
}
