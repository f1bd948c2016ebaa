/*
 * Declares the bound views of the item_msg_task row (head image, date and title) and the
 * TaskItemModel it shows. Static factories inflate item_msg_task or bind an already inflated view,
 * and each delegates to the data binding runtime, which supplies the concrete subclass. Overloads
 * without a component use DataBindingUtil's default one.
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
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.TaskItemModel;

public abstract class ItemMsgTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bindable field holding the row's model; it is set only through the abstract setter, so the
   * subclass can mark it dirty.
   */
  @Bindable
  protected TaskItemModel mItemModel;

  /**
   * Views arrive from the subclass after it has mapped the layout; the local field count is how
   * many observable values the subclass tracks.
   */
  protected ItemMsgTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, TextView tvDate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  public abstract void setItemModel(@Nullable TaskItemModel itemModel);

  @Nullable
  public TaskItemModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemMsgTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMsgTaskBinding>inflateInternal(inflater, R.layout.item_msg_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsgTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller must add the row to a container.
    return ViewDataBinding.<ItemMsgTaskBinding>inflateInternal(inflater, R.layout.item_msg_task, null, false, component);
  }

  public static ItemMsgTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that was inflated from item_msg_task.
    return (ItemMsgTaskBinding)bind(component, view, R.layout.item_msg_task);
  }
}
