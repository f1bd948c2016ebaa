/*
 * Gives typed access to the item_speak_video layout. It exposes the cover image, time and name
 * views as final fields and holds a bindable SpeakItemModel that the concrete subclass sets. The
 * static inflate overloads build a new view tree from the layout, and the bind overloads wrap a
 * view already inflated from it. Each overload without a component passes DataBindingUtil's
 * default component on to the overload that takes one.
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
import android.widget.TextView;

import com.zalsalix.cclib.widget.RoundImageView;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.SpeakItemModel;

public abstract class ItemSpeakVideoBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoName;

  /**
   * Returned by getItemModel; only the subclass's setItemModel writes it.
   */
  @Bindable
  protected SpeakItemModel mItemModel;

  /**
   * The three views arrive already located by the subclass and are stored as given; the base class
   * keeps the root view and the component.
   */
  protected ItemSpeakVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivCover, TextView tvTime, TextView tvVideoName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvTime = tvTime;
    this.tvVideoName = tvVideoName;
  }

  public abstract void setItemModel(@Nullable SpeakItemModel itemModel);

  @Nullable
  public SpeakItemModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemSpeakVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpeakVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent may be null, and attachToRoot decides whether the new root is added to it or
    // returned detached.
    return ViewDataBinding.<ItemSpeakVideoBinding>inflateInternal(inflater, R.layout.item_speak_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpeakVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpeakVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller must place
    // it in a hierarchy.
    return ViewDataBinding.<ItemSpeakVideoBinding>inflateInternal(inflater, R.layout.item_speak_video, null, false, component);
  }

  public static ItemSpeakVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpeakVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_speak_video, because bind looks up the
    // binding class by that layout id.
    return (ItemSpeakVideoBinding)bind(component, view, R.layout.item_speak_video);
  }
}
