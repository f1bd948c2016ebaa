/*
 * Typed binding for the item_double_detail_video layout: it exposes the play image, screenshot
 * image and container views, holds the bound DoubleMaterialDetailVideoItemViewControl, and offers
 * static inflate and bind entry points. Each non-deprecated entry point supplies DataBindingUtil's
 * default component and forwards to the overload that takes the component as Object, and that
 * overload passes the layout id to ViewDataBinding.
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
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailVideoItemViewControl;

public abstract class ItemDoubleDetailVideoBinding extends ViewDataBinding {
  /**
   * View references are set once in the constructor from the slots the subclass resolves, and stay
   * final for the binding's life.
   */
  @NonNull
  public final RoundImageView playIv;

  @NonNull
  public final RoundImageView screenshotIv;

  @NonNull
  public final RelativeLayout videoRl;

  /**
   * Only read here, through getItemViewModel; writes go through the abstract setter so the
   * subclass can mark bindings dirty.
   */
  @Bindable
  protected DoubleMaterialDetailVideoItemViewControl mItemViewModel;

  protected ItemDoubleDetailVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView playIv, RoundImageView screenshotIv, RelativeLayout videoRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playIv = playIv;
    this.screenshotIv = screenshotIv;
    this.videoRl = videoRl;
  }

  public abstract void setItemViewModel(@Nullable DoubleMaterialDetailVideoItemViewControl itemViewModel);

  @Nullable
  public DoubleMaterialDetailVideoItemViewControl getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemDoubleDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemDoubleDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDoubleDetailVideoBinding>inflateInternal(inflater, R.layout.item_double_detail_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDoubleDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemDoubleDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters from a container and
    // is not attached.
    return ViewDataBinding.<ItemDoubleDetailVideoBinding>inflateInternal(inflater, R.layout.item_double_detail_video, null, false, component);
  }

  public static ItemDoubleDetailVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemDoubleDetailVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_double_detail_video, whose binding class is a
    // subclass of this type.
    return (ItemDoubleDetailVideoBinding)bind(component, view, R.layout.item_double_detail_video);
  }
}
