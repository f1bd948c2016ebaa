/*
 * Binds SetWorkActivity's views and clicks: the constructor looks up each view by id under a root
 * view, stores it in the activity's fields and attaches debounced click listeners that forward to
 * onViewClicked. The row ids relativeLayout2, 3 and 4 and btn_toseesee become both a field and a
 * click source, while relativeLayout5 only gets a listener. unbind reverses all of this and can
 * run only once.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

public class SetWorkActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; set to null by unbind, which marks the binding
   * as cleared.
   */
  private SetWorkActivity target;

  /**
   * The five clickable views are held here so unbind can detach their listeners even after the
   * activity fields are nulled.
   */
  private View view2131296867;

  private View view2131296868;

  private View view2131296869;

  private View view2131296357;

  private View view2131296870;

  @UiThread
  public SetWorkActivity_ViewBinding(SetWorkActivity target) {
    // With no root given, views are found under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetWorkActivity_ViewBinding(final SetWorkActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or the view has the wrong type,
    // rather than leaving a null field.
    target.mClassName = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'mClassName'", TextView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mTextView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'mTextView4'", TextView.class);
    target.mTxtvMaterialName = Utils.findRequiredViewAsType(source, R.id.txtv_material_name, "field 'mTxtvMaterialName'", TextView.class);
    target.mClickMaterial = Utils.findRequiredViewAsType(source, R.id.click_material, "field 'mClickMaterial'", ImageView.class);
    // The view is found and cast in two steps so that the same object serves as both the field and
    // the listener target.
    view = Utils.findRequiredView(source, R.id.relativeLayout2, "field 'mRelativeLayout2' and method 'onViewClicked'");
    target.mRelativeLayout2 = Utils.castView(view, R.id.relativeLayout2, "field 'mRelativeLayout2'", RelativeLayout.class);
    view2131296867 = view;
    // DebouncingOnClickListener drops a click that closely follows another, so a fast double tap
    // does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'mTextView6'", TextView.class);
    target.mTxtvSelectWork = Utils.findRequiredViewAsType(source, R.id.txtv_select_work, "field 'mTxtvSelectWork'", TextView.class);
    target.mClickWork = Utils.findRequiredViewAsType(source, R.id.click_work, "field 'mClickWork'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout3, "field 'mRelativeLayout3' and method 'onViewClicked'");
    target.mRelativeLayout3 = Utils.castView(view, R.id.relativeLayout3, "field 'mRelativeLayout3'", RelativeLayout.class);
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'mTextView8'", TextView.class);
    target.mTxtvSelectPrewrok = Utils.findRequiredViewAsType(source, R.id.txtv_select_prewrok, "field 'mTxtvSelectPrewrok'", TextView.class);
    target.mClickPrework = Utils.findRequiredViewAsType(source, R.id.click_prework, "field 'mClickPrework'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout4, "field 'mRelativeLayout4' and method 'onViewClicked'");
    target.mRelativeLayout4 = Utils.castView(view, R.id.relativeLayout4, "field 'mRelativeLayout4'", RelativeLayout.class);
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'mTextView10'", TextView.class);
    target.mTxtvSelectTime = Utils.findRequiredViewAsType(source, R.id.txtv_select_time, "field 'mTxtvSelectTime'", TextView.class);
    target.mClickTime = Utils.findRequiredViewAsType(source, R.id.click_time, "field 'mClickTime'", ImageView.class);
    target.mCommonTileView = Utils.findRequiredViewAsType(source, R.id.commonTileView, "field 'mCommonTileView'", CommonTileView.class);
    view = Utils.findRequiredView(source, R.id.btn_toseesee, "field 'btn_toseesee' and method 'onViewClicked'");
    target.btn_toseesee = Utils.castView(view, R.id.btn_toseesee, "field 'btn_toseesee'", Button.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.workCount = Utils.findRequiredViewAsType(source, R.id.workCount, "field 'workCount'", TextView.class);
    target.mTxtvDesc = Utils.findRequiredViewAsType(source, R.id.txtv_desc, "field 'mTxtvDesc'", TextView.class);
    // This row has no activity field; it is looked up only to route its clicks to the date picker
    // branch.
    view = Utils.findRequiredView(source, R.id.relativeLayout5, "method 'onViewClicked'");
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetWorkActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views from the destroyed layout.
    target.mClassName = null;
    target.mRelativeLayout = null;
    target.mTextView4 = null;
    target.mTxtvMaterialName = null;
    target.mClickMaterial = null;
    target.mRelativeLayout2 = null;
    target.mTextView6 = null;
    target.mTxtvSelectWork = null;
    target.mClickWork = null;
    target.mRelativeLayout3 = null;
    target.mTextView8 = null;
    target.mTxtvSelectPrewrok = null;
    target.mClickPrework = null;
    target.mRelativeLayout4 = null;
    target.mTextView10 = null;
    target.mTxtvSelectTime = null;
    target.mClickTime = null;
    target.mCommonTileView = null;
    target.btn_toseesee = null;
    target.workCount = null;
    target.mTxtvDesc = null;

    // Listeners are detached first because each anonymous listener holds a reference to the
    // activity.
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
  }
}
