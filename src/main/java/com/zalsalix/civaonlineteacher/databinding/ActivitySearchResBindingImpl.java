/*
 * Keeps the resource-search screen in step with a SearchResModel. The file list, adapter and item
 * binding drive the RecyclerView, the haveData flag hides or shows the empty hint, and the cancel
 * command is attached to the cancel text. Setting the model, or a change in either observed
 * LiveData, sets a bit in mDirtyFlags and schedules a rebind. executeBindings then snapshots the
 * bits and recomputes only the views whose mask overlaps them. The bits are 0x1 file list changed,
 * 0x2 haveData changed, 0x4 model replaced and 0x8 full rebind.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.SearchResModel;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.SearchItemModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivitySearchResBindingImpl extends ActivitySearchResBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.etSearch, 4);
    // etSearch and divider carry no binding expressions, so they are found by id into slots 4 and
    // 5.
    sViewsWithIds.put(R.id.divider, 5);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivitySearchResBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: 0 root, 1 tvCancel, 2 rvResult and 3 tvEmpty come from tags, 4 and 5 from ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivitySearchResBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields: slot 0 watches the file list LiveData and slot 1 the haveData LiveData.
    super(bindingComponent, root, 2
        , (View) bindings[5]
        , (EditText) bindings[4]
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rvResult.setTag(null);
    this.tvCancel.setTag(null);
    this.tvEmpty.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Every mask in executeBindings includes 0x8, so this redraws everything, the layout manager
      // included.
      mDirtyFlags = 0x8L;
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
    boolean variableSet = true;
    // 6 is the id of the viewModel variable
    if (6 == variableId) {
      setViewModel((SearchResModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SearchResModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is in masks 0xd, 0xe and 0xc, so a new model re-reads the list, adapter, haveData and
      // cancel command, but leaves the layout manager alone.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The casts hold because executeBindings registers slot 0 only with fileList and slot 1
        // only with haveData.
        return onChangeViewModelFileList((MutableLiveData<List<SearchItemModel>>) object, fieldId);
      case 1 :
        return onChangeViewModelHaveData((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelFileList(MutableLiveData<List<SearchItemModel>> ViewModelFileList, int fieldId) {
    // fieldId 0 means the LiveData value itself changed; returning true makes the base class
    // schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHaveData(MutableLiveData<Boolean> ViewModelHaveData, int fieldId) {
    // A new haveData sets only 0x2, which is outside mask 0xd, so the list adapter is not touched.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BindingCommand<Void> viewModelOnCancelClick = null;
    List viewModelFileListGetValue = null;
    SearchResModel viewModel = mViewModel;
    ItemBinding viewModelFileItem = null;
    BindingRecyclerViewAdapter viewModelFileAdapter = null;
    int viewModelHaveDataViewGONEViewVISIBLE = 0;
    MutableLiveData<Boolean> viewModelHaveData = null;
    MutableLiveData<List<SearchItemModel>> viewModelFileList = null;
    boolean viewModelHaveDataGetValueBoolean = false;
    Boolean viewModelHaveDataGetValue = null;

    if ((dirtyFlags & 0xfL) != 0) {
        // Adapter, item binding and list are read together because setAdapter below takes all
        // three in one call.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.fileList
                    viewModelFileList = viewModel.getFileList();
                    // read viewModel.fileAdapter
                    viewModelFileAdapter = viewModel.getFileAdapter();
                    // read viewModel.fileItem
                    viewModelFileItem = viewModel.getFileItem();
                }
                // Re-pointing slot 0 at the current fileList replaces any earlier model's list as
                // the watched object; LiveData updates reach onFieldChange only once a lifecycle
                // owner is set on the binding.
                updateLiveDataRegistration(0, viewModelFileList);

                if (viewModelFileList != null) {
                    // read viewModel.fileList.value
                    viewModelFileListGetValue = viewModelFileList.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.haveData
                    viewModelHaveData = viewModel.getHaveData();
                }
                updateLiveDataRegistration(1, viewModelHaveData);

                // If the LiveData or its value is null, safeUnbox yields false, so the hint is
                // VISIBLE; true gives GONE.
                if (viewModelHaveData != null) {
                    // read viewModel.haveData.value
                    viewModelHaveDataGetValue = viewModelHaveData.getValue();
                }

                // read safeUnbox(viewModel.haveData.value)
                viewModelHaveDataGetValueBoolean = ViewDataBinding.safeUnbox(viewModelHaveDataGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelHaveDataGetValueBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // the empty hint hides once there is data
                viewModelHaveDataViewGONEViewVISIBLE = ((viewModelHaveDataGetValueBoolean) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.onCancelClick
                    viewModelOnCancelClick = viewModel.getOnCancelClick();
                }
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Runs only on full rebinds, not on each list update.
      BindingRecyclerViewAdapters.setLayoutManager(this.rvResult, LayoutManagers.linear());
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // Item ids and the view holder factory are passed as null; this call runs when the list
      // value changes, the model is replaced or on a full rebind.
      BindingRecyclerViewAdapters.setAdapter(this.rvResult, viewModelFileItem, viewModelFileListGetValue, viewModelFileAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      ViewAdapter.onClickCommand(this.tvCancel, viewModelOnCancelClick, false);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // Example: haveData posts true, onChangeViewModelHaveData sets 0x2, the next pass finds 0x2
      // & 0xe nonzero and 0x2 & 0xd zero, so only this visibility changes, to GONE.
      this.tvEmpty.setVisibility(viewModelHaveDataViewGONEViewVISIBLE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
