/*
 * Binds the material-choosing layout to a DoubleChooseMaterialViewControl. It feeds the control's
 * adapter, item binding, list LiveData and item decoration into the RecyclerView, its search
 * command into the search row, and its isSwipe LiveData into the refresh layout. Changes are
 * recorded as bits in mDirtyFlags: 0x1 for materialList, 0x2 for isSwipe, 0x4 for a new control
 * and 0x8 for a full invalidation. executeBindings takes a snapshot of the bits, clears them and
 * reapplies only the groups those bits select. The constructor maps the views and calls
 * invalidateAll, so the first pass also installs the grid layout manager.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;

public class ActivityDoubleChooseMaterialBindingImpl extends ActivityDoubleChooseMaterialBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes in this layout. Views found by id fill slots 4 to 8, while slots 0 to 3 are
        // the tagged root, search row, refresh layout and list.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.v_search, 5);
        sViewsWithIds.put(R.id.search_et, 6);
        sViewsWithIds.put(R.id.base_page_empty_layout, 7);
        sViewsWithIds.put(R.id.base_page_error_layout, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;
    public ActivityDoubleChooseMaterialBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, matching the highest index 8 used by the id table plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDoubleChooseMaterialBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2. Field 0 observes materialList and field 1 observes isSwipe.
        super(bindingComponent, root, 2
            , (com.zalsalix.cclib.widget.CommonEmptyView) bindings[7]
            , (com.zalsalix.cclib.widget.CommonErrorView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
            , (com.zalsalix.civaonlineteacher.widget.CommonTileView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Clearing the tags used for lookup leaves these views without binding tags once mapping
        // is done.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlSearch.setTag(null);
        this.rvList.setTag(null);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, since 0x8 alone selects every group in
                // executeBindings.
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
        // Only variable id 6 is handled; any other id returns false.
        if (6 == variableId) {
            setViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleChooseMaterialViewControl) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleChooseMaterialViewControl ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 appears in masks 0xd, 0xc and 0xe, so a new control refreshes the list, the
            // search command, the decoration and the refresh state. The layout manager is not
            // touched, because it needs 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMaterialList((android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleChooseMaterialItemViewControl>>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSwipe((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMaterialList(android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleChooseMaterialItemViewControl>> ViewModelMaterialList, int fieldId) {
        // Only field id 0 marks the list dirty; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSwipe(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSwipe, int fieldId) {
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
        // Reading and clearing under the lock lets a change that arrives mid-pass set bits for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleChooseMaterialItemViewControl>> viewModelMaterialList = null;
        com.zalsalix.cclib.widget.DividerItemDecoration rvListItemDecoration = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleChooseMaterialViewControl viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleChooseMaterialItemViewControl> viewModelMaterialItemBinding = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleChooseMaterialItemViewControl> viewModelMaterialAdapter = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand<java.lang.Void> viewModelSearchClick = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSwipe = null;
        java.lang.Boolean viewModelIsSwipeGetValue = null;
        java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleChooseMaterialItemViewControl> viewModelMaterialListGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd is 0x1, 0x4 or 0x8. When only the list posts a new value, flags are 0x1 and
            // only this branch and the setAdapter call run; the search command and decoration are
            // left as they were.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.materialList
                        viewModelMaterialList = viewModel.getMaterialList();
                        // read viewModel.materialAdapter
                        viewModelMaterialAdapter = viewModel.getMaterialAdapter();
                        // read viewModel.materialItemBinding
                        viewModelMaterialItemBinding = viewModel.getMaterialItemBinding();
                    }
                    // Moves observer slot 0 to the current materialList, dropping the old one when
                    // the control changes. A null control leaves nothing observed.
                    updateLiveDataRegistration(0, viewModelMaterialList);


                    if (viewModelMaterialList != null) {
                        // read viewModel.materialList.getValue()
                        viewModelMaterialListGetValue = viewModelMaterialList.getValue();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.searchClick
                        viewModelSearchClick = viewModel.getSearchClick();
                        // read viewModel.itemDecoration
                        rvListItemDecoration = viewModel.getItemDecoration();
                    }
            }
            // Mask 0xe is 0x2, 0x4 or 0x8, so a change to isSwipe alone, with flags 0x2, reaches
            // only this branch and the onRefresh call.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isSwipe
                        viewModelIsSwipe = viewModel.isSwipe();
                    }
                    // Keeps observer slot 1 on the current isSwipe so its later values set bit
                    // 0x2.
                    updateLiveDataRegistration(1, viewModelIsSwipe);


                    if (viewModelIsSwipe != null) {
                        // read viewModel.isSwipe.getValue()
                        viewModelIsSwipeGetValue = viewModelIsSwipe.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.rlSearch, viewModelSearchClick, false);
            // The decoration is reread and applied whenever the control is replaced or everything
            // is invalidated.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setAddItemDecoration(this.rvList, rvListItemDecoration);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on full invalidation. Because it comes before setAdapter in the same pass,
            // the grid of 3 columns is in place when the first adapter is set.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvList, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(3));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The adapter, item binding and items all come from the same control, so they are
            // always refreshed together under mask 0xd. Null item ids and a null view holder
            // factory are passed.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvList, viewModelMaterialItemBinding, viewModelMaterialListGetValue, viewModelMaterialAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // safeUnbox turns a null or missing isSwipe value into false before it reaches the
            // refresh layout.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.onRefresh(this.swipeLayout, ViewDataBinding.safeUnbox(viewModelIsSwipeGetValue));
        }
    }
}
