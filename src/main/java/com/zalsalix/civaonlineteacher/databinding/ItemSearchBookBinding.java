/*
 * Base type for the item_search_book row binding, exposing the cover RoundImageView and name
 * TextView and holding a bindable BookItemModel2. The constructor takes the two views already
 * located by the implementation and keeps them in final public fields, so callers can reach them
 * directly. The static inflate and bind overloads without a component fill in DataBindingUtil's
 * default component. They then delegate to deprecated overloads that call ViewDataBinding helpers
 * with item_search_book's layout id.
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
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.BookItemModel2;

public abstract class ItemSearchBookBinding extends ViewDataBinding {
   /**
    * Cover image view; it is set once in the constructor and is the target of the picture URL in
    * the implementation.
    */
   @NonNull
    
    public final RoundImageView ivCover;
  /**
   * Book name view; it receives the bean's book name in the implementation.
   */
  @NonNull
    
    public final TextView tvName;

  // variables.
  @Bindable
    protected BookItemModel2 mItemModel;

  /**
   * The view arguments arrive in layout order, cover then name, and must match the casts in the
   * implementation's constructor.
   */
  protected ItemSearchBookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView ivCover
        , TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);

      this.ivCover = ivCover;
      this.tvName = tvName;
  }
  /**
   * The implementation stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setItemModel(@Nullable BookItemModel2 itemModel);
    @Nullable
    public BookItemModel2 getItemModel() {
        return mItemModel;
    }

  @NonNull
    public static ItemSearchBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false inflate the row detached from any container.
        return ViewDataBinding.<ItemSearchBookBinding>inflateInternal(inflater, R.layout.item_search_book, null, false, component);
    }

  @NonNull
    public static ItemSearchBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the row to root at once; root may be null only when attachToRoot
        // is false.
        return ViewDataBinding.<ItemSearchBookBinding>inflateInternal(inflater, R.layout.item_search_book, root, attachToRoot, component);
    }
  public static ItemSearchBookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchBookBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view; the cast assumes it was inflated from item_search_book.
        return (ItemSearchBookBinding)bind(component, view, R.layout.item_search_book);
    }
}
