/*
 * Declares the typed view fields and the view-model slot for the activity_double_prepare_confirm
 * layout, and leaves setViewModel abstract for a subclass that performs the binding. The static
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with that layout
 * resource. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() first.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.cclib.widget.RoundImageView;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoublePrepareConfirmViewControl;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

public abstract class ActivityDoublePrepareConfirmBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout classFl;

  @NonNull
  public final TextView classNameTvText;

  @NonNull
  public final CommonTileView doubleConfirmTitle;

  @NonNull
  public final RoundImageView imgItemBookOne;

  @NonNull
  public final ImageView ivClassStyle;

  @NonNull
  public final ImageView ivPracticeStyle;

  @NonNull
  public final RelativeLayout llBtnLayout;

  @NonNull
  public final RelativeLayout llDetailDescription;

  @NonNull
  public final RelativeLayout timeRl;

  @NonNull
  public final TextView tvBtnText;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvInteraction;

  @NonNull
  public final TextView tvMaterialName;

  @NonNull
  public final TextView tvReChoose;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeRlName;

  @NonNull
  public final TextView tvWeekName;

  @Bindable
  protected DoublePrepareConfirmViewControl mViewModel;

  /**
   * Receives each view already located and cast by the subclass; _localFieldCount tells the parent
   * how many observable slots to reserve for registrations.
   */
  protected ActivityDoublePrepareConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout classFl, TextView classNameTvText,
      CommonTileView doubleConfirmTitle, RoundImageView imgItemBookOne, ImageView ivClassStyle,
      ImageView ivPracticeStyle, RelativeLayout llBtnLayout, RelativeLayout llDetailDescription,
      RelativeLayout timeRl, TextView tvBtnText, TextView tvClassName, TextView tvInteraction,
      TextView tvMaterialName, TextView tvReChoose, TextView tvTime, TextView tvTimeRlName,
      TextView tvWeekName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classFl = classFl;
    this.classNameTvText = classNameTvText;
    this.doubleConfirmTitle = doubleConfirmTitle;
    this.imgItemBookOne = imgItemBookOne;
    this.ivClassStyle = ivClassStyle;
    this.ivPracticeStyle = ivPracticeStyle;
    this.llBtnLayout = llBtnLayout;
    this.llDetailDescription = llDetailDescription;
    this.timeRl = timeRl;
    this.tvBtnText = tvBtnText;
    this.tvClassName = tvClassName;
    this.tvInteraction = tvInteraction;
    this.tvMaterialName = tvMaterialName;
    this.tvReChoose = tvReChoose;
    this.tvTime = tvTime;
    this.tvTimeRlName = tvTimeRlName;
    this.tvWeekName = tvWeekName;
  }

  /**
   * ActivityDoublePrepareConfirmBindingImpl stores the model, sets its dirty bit and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable DoublePrepareConfirmViewControl viewModel);

  @Nullable
  public DoublePrepareConfirmViewControl getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDoublePrepareConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so inflating and binding
    // happen in one step.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDoublePrepareConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource under root, attaching it only when attachToRoot
    // is true, and returns the binding created for the new view.
    return ViewDataBinding.<ActivityDoublePrepareConfirmBinding>inflateInternal(inflater, R.layout.activity_double_prepare_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDoublePrepareConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component path as the three-argument form, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDoublePrepareConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view unattached, so the caller must add it
    // to a container.
    return ViewDataBinding.<ActivityDoublePrepareConfirmBinding>inflateInternal(inflater, R.layout.activity_double_prepare_confirm, null, false, component);
  }

  public static ActivityDoublePrepareConfirmBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDoublePrepareConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the parent pick the binding class for that layout; the result is
    // then cast to this type.
    return (ActivityDoublePrepareConfirmBinding)bind(component, view, R.layout.activity_double_prepare_confirm);
  }
}
