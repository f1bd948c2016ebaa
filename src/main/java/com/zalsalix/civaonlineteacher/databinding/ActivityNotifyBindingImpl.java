/*
 * Finds the views of activity_notify and feeds the view model's notify list, item binding and
 * adapter into the RecyclerView through the bindingcollectionadapter2 helpers. Setting the model,
 * or a LiveData change in its notifyList, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the object's lock and runs only the
 * sections they select. The linear layout manager is applied only after a full invalidation.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.NotifyControl;

public class ActivityNotifyBindingImpl extends ActivityNotifyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps the title and refresh ids to binding slots 2 and 3; slots 0 and 1, the root and the
    // RecyclerView, come from layout tags, which is why those two views get their tags cleared
    // below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_view, 2);
    sViewsWithIds.put(R.id.refresh_layout, 3);
  }
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;

  public ActivityNotifyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the size of the bindings array, one slot for each of indices 0 through 3 cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityNotifyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The single local field is the notifyList LiveData, registered as id 0 in executeBindings.
    super(bindingComponent, root, 1
        , (android.support.v4.widget.SwipeRefreshLayout) bindings[3]
        , (android.support.v7.widget.RecyclerView) bindings[1]
        , (com.zalsalix.civaonlineteacher.widget.CommonTileView) bindings[2]
        );
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rvNotify.setTag(null);
    // Tags the root so a later bind on the same view can find this binding again.
    setRootTag(root);
    // Replaces the all-ones starting flags with 0x4 so the first pass sets both the layout manager
    // and the adapter.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing: 0x4 alone is enough, because the 0x7 mask in executeBindings
        // also covers it.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id other than 6 returns false, telling the caller this layout has no such variable.
    boolean variableSet = true;
    // 6 is the id of the viewModel variable
    if (6 == variableId) {
      setViewModel((NotifyControl) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable NotifyControl ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Marks the model as changed; notifyPropertyChanged then tells observers of the binding
      // itself before the rebind is queued.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only id 0, the notifyList registration, is watched; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelNotifyList((android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.NotifyItemControl>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelNotifyList(android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.NotifyItemControl>> ViewModelNotifyList, int fieldId) {
    // 0 is the id for a change of the whole object
    if (fieldId == 0) {
      synchronized(this) {
        // Returning true below makes the base class schedule a rebind that picks up this flag.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot of the flags and clears them under the lock, so a change that arrives while
    // binding sets fresh bits and causes another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.NotifyControl viewModel = mViewModel;
    java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.NotifyItemControl> viewModelNotifyListGetValue = null;
    android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.NotifyItemControl>> viewModelNotifyList = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding<com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.NotifyItemControl> viewModelNotifyItemBinding = null;
    me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.NotifyItemControl> viewModelNotifyAdapter = null;

    // Example: after only setViewModel, dirty is 0x2; 0x2 & 0x7 is nonzero, so the model is read
    // again, while 0x2 & 0x4 is zero, so the layout manager is skipped.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          // read viewModel.notifyList
          viewModelNotifyList = viewModel.getNotifyList();
          // read viewModel.notifyItemBinding
          viewModelNotifyItemBinding = viewModel.getNotifyItemBinding();
          // read viewModel.notifyAdapter
          viewModelNotifyAdapter = viewModel.getNotifyAdapter();
        }
        // Watches whichever LiveData the current model exposes in slot 0; passing null when there
        // is no model drops the earlier observation.
        updateLiveDataRegistration(0, viewModelNotifyList);


        // The list stays null when there is no LiveData or it holds no value yet.
        if (viewModelNotifyList != null) {
          // read viewModel.notifyList.getValue()
          viewModelNotifyListGetValue = viewModelNotifyList.getValue();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Runs only on the 0x4 full-invalidation flag, so the layout manager is set once, not on
        // every list change.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvNotify, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Item binding, list and adapter may each be null here; item ids and the view-holder
        // factory are always passed as null.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvNotify, viewModelNotifyItemBinding, viewModelNotifyListGetValue, viewModelNotifyAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.notifyList
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
