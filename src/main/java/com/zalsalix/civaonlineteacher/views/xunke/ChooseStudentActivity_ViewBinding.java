/*
 * Connects ChooseStudentActivity's annotated fields to views in its layout. Clicks on the finish
 * text, the back image and the all row all go to the one onViewClicked method, which tells them
 * apart by the clicked view's id. Each of the three clickable views is also kept in a field of its
 * own so unbind can detach its listener, while the other four views are only assigned. unbind
 * clears all seven activity fields and all three listeners, and it can run only once.
 */
package com.zalsalix.civaonlineteacher.views.xunke;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;

public class ChooseStudentActivity_ViewBinding implements Unbinder {
  private ChooseStudentActivity target;

  /**
   * The finish view, kept so unbind can remove its listener.
   */
  private View view2131296733;

  /**
   * The back image, kept for the same purpose.
   */
  private View view2131297185;

  /**
   * The all row, kept for the same purpose.
   */
  private View view2131297949;

  @UiThread
  public ChooseStudentActivity_ViewBinding(ChooseStudentActivity target) {
    // Searches the window's decor view, so this must run after the activity's layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseStudentActivity_ViewBinding(final ChooseStudentActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast, so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.finish_tv, "field 'finishTv' and method 'onViewClicked'");
    target.finishTv = Utils.castView(view, R.id.finish_tv, "field 'finishTv'", TextView.class);
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on so the activity can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // These plain lookups throw when the id is not in the layout, naming the field in the message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.chooseStudentElv = Utils.findRequiredViewAsType(source, R.id.choose_student_elv, "field 'chooseStudentElv'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.student_all, "field 'student_all' and method 'onViewClicked'");
    target.student_all = Utils.castView(view, R.id.student_all, "field 'student_all'", RelativeLayout.class);
    view2131297949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity changes these two views itself: the icon on the all row and the count text.
    target.check_box = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'check_box'", ImageView.class);
    target.student_name_tv = Utils.findRequiredViewAsType(source, R.id.student_name_tv, "field 'student_name_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseStudentActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first. The stored views below stay reachable, so their
    // listeners can still be removed afterwards.
    target.finishTv = null;
    target.toolBar = null;
    target.chooseStudentElv = null;
    target.ivBack = null;
    target.student_all = null;
    target.check_box = null;
    target.student_name_tv = null;

    // Removing each listener drops its reference to the old activity.
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131297949.setOnClickListener(null);
    view2131297949 = null;
  }
}
