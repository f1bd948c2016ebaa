/*
 * Defines the typed binding for the activity_double_material_detail layout. It exposes the
 * layout's views as public final fields, plus a DoubleMaterialDetailViewControl view model whose
 * setter a subclass must implement. A subclass passes every view to the protected constructor,
 * which stores each one in its field, so callers reach views through those fields instead of
 * searching the hierarchy. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or the inherited bind with this layout id. Those without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.cclib.widget.RoundImageView;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailViewControl;

public abstract class ActivityDoubleMaterialDetailBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ConstraintLayout clCheckInfo;
  /**
   * Public and final, so the activity can attach listeners straight to it; this class adds no
   * listener of its own.
   */
  @NonNull
  public final ImageView imgBack;
  @NonNull
  public final RelativeLayout llBtnLayout;
  @NonNull
  public final RelativeLayout llDetailDescription;
  @NonNull
  public final RelativeLayout llInteractionProgress;
  @NonNull
  public final RelativeLayout llResource;
  @NonNull
  public final RelativeLayout llTaskBook;
  @NonNull
  public final RelativeLayout llVideo;
  /**
   * Typed as RoundImageView rather than ImageView, so callers can use its own methods without a
   * cast.
   */
  @NonNull
  public final RoundImageView rivBook;
  @NonNull
  public final RelativeLayout rlComplete;
  @NonNull
  public final RelativeLayout rlTitle;
  /**
   * The four RecyclerViews are only stored here; nothing in this class sets a layout manager or
   * adapter on them.
   */
  @NonNull
  public final RecyclerView rvInteraction;
  @NonNull
  public final RecyclerView rvResource;
  @NonNull
  public final RecyclerView rvTaskBook;
  @NonNull
  public final RecyclerView rvVideo;
  /**
   * These TextView fields give direct access for setting text; this class writes no text itself.
   */
  @NonNull
  public final TextView tvBtnText;
  @NonNull
  public final TextView tvDescriptionText;
  @NonNull
  public final TextView tvDetail;
  @NonNull
  public final TextView tvDownload;
  @NonNull
  public final TextView tvInteraction;
  @NonNull
  public final TextView tvResource;
  @NonNull
  public final TextView tvTaskBook;
  @NonNull
  public final TextView tvTaskClass;
  @NonNull
  public final TextView tvTaskGrade;
  @NonNull
  public final TextView tvTaskName;
  @NonNull
  public final TextView tvTaskType;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvTitleText;
  @NonNull
  public final TextView tvVideo;
  @NonNull
  public final TextView tvWeek;
  // variables
  @Bindable
  protected DoubleMaterialDetailViewControl mViewModel;

  // methods
  public abstract void setViewModel(@Nullable DoubleMaterialDetailViewControl viewModel);
  /**
   * Returns the field as the subclass setter last left it, which is null before any setViewModel
   * call.
   */
  @Nullable
  public DoubleMaterialDetailViewControl getViewModel() {
    return mViewModel;
  }

  // constructor
  protected ActivityDoubleMaterialDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
, ConstraintLayout clCheckInfo
, ImageView imgBack
, RelativeLayout llBtnLayout
, RelativeLayout llDetailDescription
, RelativeLayout llInteractionProgress
, RelativeLayout llResource
, RelativeLayout llTaskBook
, RelativeLayout llVideo
, RoundImageView rivBook
, RelativeLayout rlComplete
, RelativeLayout rlTitle
, RecyclerView rvInteraction
, RecyclerView rvResource
, RecyclerView rvTaskBook
, RecyclerView rvVideo
, TextView tvBtnText
, TextView tvDescriptionText
, TextView tvDetail
, TextView tvDownload
, TextView tvInteraction
, TextView tvResource
, TextView tvTaskBook
, TextView tvTaskClass
, TextView tvTaskGrade
, TextView tvTaskName
, TextView tvTaskType
, TextView tvTime
, TextView tvTitleText
, TextView tvVideo
, TextView tvWeek
) {
    // Parameters and fields pair by position, and many neighbours share a type. Swapping two
    // TextView arguments would still compile yet wire the wrong views, so keep the subclass's
    // argument order in step with this list.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCheckInfo = clCheckInfo;
    this.imgBack = imgBack;
    this.llBtnLayout = llBtnLayout;
    this.llDetailDescription = llDetailDescription;
    this.llInteractionProgress = llInteractionProgress;
    this.llResource = llResource;
    this.llTaskBook = llTaskBook;
    this.llVideo = llVideo;
    this.rivBook = rivBook;
    this.rlComplete = rlComplete;
    this.rlTitle = rlTitle;
    this.rvInteraction = rvInteraction;
    this.rvResource = rvResource;
    this.rvTaskBook = rvTaskBook;
    this.rvVideo = rvVideo;
    this.tvBtnText = tvBtnText;
    this.tvDescriptionText = tvDescriptionText;
    this.tvDetail = tvDetail;
    this.tvDownload = tvDownload;
    this.tvInteraction = tvInteraction;
    this.tvResource = tvResource;
    this.tvTaskBook = tvTaskBook;
    this.tvTaskClass = tvTaskClass;
    this.tvTaskGrade = tvTaskGrade;
    this.tvTaskName = tvTaskName;
    this.tvTaskType = tvTaskType;
    this.tvTime = tvTime;
    this.tvTitleText = tvTitleText;
    this.tvVideo = tvVideo;
    this.tvWeek = tvWeek;
  }

  // inflate
  @NonNull
  public static ActivityDoubleMaterialDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, the path taken by callers
    // who do not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityDoubleMaterialDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast succeeds only when this layout id maps to a subclass of this type; root and
    // attachToRoot are forwarded unchanged.
    return (ActivityDoubleMaterialDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_double_material_detail, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityDoubleMaterialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityDoubleMaterialDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the new view unattached and without parent
    // layout params.
    return (ActivityDoubleMaterialDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_double_material_detail, null, false, bindingComponent);
  }
  public static ActivityDoubleMaterialDetailBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityDoubleMaterialDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must come from this layout, since the layout id is passed along and the result is
    // cast to this type.
    return (ActivityDoubleMaterialDetailBinding)bind(bindingComponent, view, R.layout.activity_double_material_detail);
  }

}
