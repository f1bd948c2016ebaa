/*
 * Holds typed references to the three views of the item_double_progress_video_detail layout and
 * the view control bound to them, and offers static factories that inflate that layout or bind an
 * existing view to it. Every inflate and bind overload ends in a base-class call with that layout
 * id and a binding component, then casts the result to this type. The subclass implements
 * setItemViewModel, so callers set the model through it after creating the binding.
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
import android.widget.RelativeLayout;

import com.zalsalix.cclib.widget.RoundImageView;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemVideoDetailViewControl;

public abstract class ItemDoubleProgressVideoDetailBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once in the constructor from the views the subclass
   * locates, so they stay fixed for the binding's life.
   */
  @NonNull
  public final RoundImageView playIv;

  @NonNull
  public final RoundImageView screenshotIv;

  @NonNull
  public final RelativeLayout videoRl;

  /**
   * Written only by the subclass setter; getItemViewModel returns it unchanged and yields null
   * until a model is set.
   */
  @Bindable
  protected DoubleProgressItemVideoDetailViewControl mItemViewModel;

  protected ItemDoubleProgressVideoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundImageView playIv, RoundImageView screenshotIv,
      RelativeLayout videoRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playIv = playIv;
    this.screenshotIv = screenshotIv;
    this.videoRl = videoRl;
  }

  public abstract void setItemViewModel(@Nullable DoubleProgressItemVideoDetailViewControl itemViewModel);

  @Nullable
  public DoubleProgressItemVideoDetailViewControl getItemViewModel() {
    return mItemViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it; the component comes from DataBindingUtil's default.
   */
  @NonNull
  public static ItemDoubleProgressVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDoubleProgressVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemDoubleProgressVideoDetailBinding)inflateInternal(inflater, R.layout.item_double_progress_video_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the root view gets no layout parameters from
   * a container.
   */
  @NonNull
  public static ItemDoubleProgressVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDoubleProgressVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemDoubleProgressVideoDetailBinding)inflateInternal(inflater, R.layout.item_double_progress_video_detail, null, false, component);
  }

  /**
   * Expects a view inflated from item_double_progress_video_detail, since that is the layout id
   * the overload below passes to the base bind.
   */
  public static ItemDoubleProgressVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDoubleProgressVideoDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemDoubleProgressVideoDetailBinding)bind(component, view, R.layout.item_double_progress_video_detail);
  }
}
