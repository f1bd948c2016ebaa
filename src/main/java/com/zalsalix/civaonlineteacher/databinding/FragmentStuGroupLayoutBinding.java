/*
 * Declares the binding for fragment_stu_group_layout. It holds that layout's RecyclerView and the
 * ClassDetailViewControl stored as stuAndGroupViewModel. Its static factories either inflate the
 * layout or bind a view that is already inflated. Each factory without a component argument
 * delegates to its component variant, passing DataBindingUtil's default component. A concrete
 * subclass supplies setStuAndGroupViewModel and the rebind work.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.vc.ClassDetailViewControl;

public abstract class FragmentStuGroupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleview;

  @Bindable
  protected ClassDetailViewControl mStuAndGroupViewModel;

  protected FragmentStuGroupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleview = recycleview;
  }

  public abstract void setStuAndGroupViewModel(@Nullable ClassDetailViewControl stuAndGroupViewModel);

  @Nullable
  public ClassDetailViewControl getStuAndGroupViewModel() {
    return mStuAndGroupViewModel;
  }

  @NonNull
  public static FragmentStuGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStuGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_stu_group_layout against root, attaches it only when
    // attachToRoot is true, and returns the binding made for it.
    return ViewDataBinding.<FragmentStuGroupLayoutBinding>inflateInternal(inflater, R.layout.fragment_stu_group_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStuGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStuGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned binding's
    // root view itself.
    return ViewDataBinding.<FragmentStuGroupLayoutBinding>inflateInternal(inflater, R.layout.fragment_stu_group_layout, null, false, component);
  }

  public static FragmentStuGroupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStuGroupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view by the fragment_stu_group_layout layout id and casts it to
    // this type.
    return (FragmentStuGroupLayoutBinding)bind(component, view, R.layout.fragment_stu_group_layout);
  }
}
