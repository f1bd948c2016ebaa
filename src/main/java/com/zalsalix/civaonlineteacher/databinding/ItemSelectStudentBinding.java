/*
 * Base type for the item_select_student row binding, exposing a selection CheckBox, a head
 * ImageView and a name TextView, and holding a bindable StudentItemModel. The constructor receives
 * the three views already cast by the implementation and keeps them in final public fields. The
 * inflate and bind overloads without a component fill in DataBindingUtil's default component. They
 * then delegate to deprecated overloads that call ViewDataBinding helpers with the
 * item_select_student layout id.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.StudentItemModel;

public abstract class ItemSelectStudentBinding extends ViewDataBinding {
   /**
    * Checkbox for the student's selected state; the implementation binds it both ways.
    */
   @NonNull
    
    public final CheckBox cbState;
  /**
   * Avatar view that receives the bean's head key.
   */
  @NonNull
    
    public final ImageView ivHead;
  /**
   * Name view that receives the bean's user name.
   */
  @NonNull
    
    public final TextView tvName;

  // variables.
  @Bindable
    protected StudentItemModel mItemModel;

  /**
   * Argument order is checkbox, head image, name; the implementation passes binding slots 3, 1 and
   * 2 in that order.
   */
  protected ItemSelectStudentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbState
        , ImageView ivHead
        , TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);

      this.cbState = cbState;
      this.ivHead = ivHead;
      this.tvName = tvName;
  }
  /**
   * The implementation stores the model, sets a dirty bit and requests a rebind.
   */
  public abstract void setItemModel(@Nullable StudentItemModel itemModel);
    @Nullable
    public StudentItemModel getItemModel() {
        return mItemModel;
    }

  @NonNull
    public static ItemSelectStudentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSelectStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false inflate the row detached from any container.
        return ViewDataBinding.<ItemSelectStudentBinding>inflateInternal(inflater, R.layout.item_select_student, null, false, component);
    }

  @NonNull
    public static ItemSelectStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSelectStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row is added to root; root may be null only when attachToRoot
        // is false.
        return ViewDataBinding.<ItemSelectStudentBinding>inflateInternal(inflater, R.layout.item_select_student, root, attachToRoot, component);
    }
  public static ItemSelectStudentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSelectStudentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view; the cast assumes it came from item_select_student.
        return (ItemSelectStudentBinding)bind(component, view, R.layout.item_select_student);
    }
}
