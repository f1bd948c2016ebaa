/*
 * Binds the double-search material screen's layout to a DoubleSearchMaterialViewControl. The
 * model's material search list, adapter and item binding feed the results RecyclerView, and its
 * isSwipe LiveData drives the SwipeRefreshLayout. Setting a model, a change in either observed
 * LiveData, or a full invalidation sets bits in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits and pushes only the affected values into the views. LiveData
 * observation is registered again on each pass that re-reads the model, so the binding follows
 * whichever LiveData objects the current model returns.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityDoubleSearchMaterialBindingImpl extends ActivityDoubleSearchMaterialBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to slots in the bindings array. Slots 3 to 11 are views found only
        // by id. Slots 0 to 2 (root, swipe layout, results list) are absent here, and they are the
        // three views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.tool_ll, 3);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.add_people_search_et, 4);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.cancel_tv, 5);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.history_rl, 6);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.search_history_rv, 7);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.search_history_tv, 8);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.clear_history_tv, 9);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.base_page_empty_layout, 10);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.base_page_error_layout, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDoubleSearchMaterialBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects all 12 views into one array, indexed as in sViewsWithIds, before handing it to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityDoubleSearchMaterialBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is the material search list
        // LiveData and slot 1 is isSwipe, the same slots used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (com.zalsalix.cclib.widget.CommonEmptyView) bindings[10]
            , (com.zalsalix.cclib.widget.CommonErrorView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags used to locate the three bound views, then tags the root with this
        // binding. invalidateAll comes last, so the first pass finds every view in place.
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 3 (0x8) is set, but it lies inside both masks 0xd and 0xe, so a full
                // pass still reruns every setter. It is also the only case that installs the
                // layout manager.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included layouts (sIncludes is null), so this binding's own flags are
            // the whole answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the only one this layout accepts; any other id returns false and leaves
        // the binding unchanged.
        if (6 == variableId) {
            setViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleSearchMaterialViewControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleSearchMaterialViewControl ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0x4) sits in both masks 0xd and 0xe, so a new model makes the next pass
            // re-read the list, adapter, item binding and isSwipe. A null model is accepted and
            // leaves all those values null or false.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; any other slot is ignored
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMaterialSearchList((android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleSearchMaterialItemViewControl>>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSwipe((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMaterialSearchList(android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleSearchMaterialItemViewControl>> ViewModelMaterialSearchList, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true reports that a rebind
        // is needed; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSwipe(android.arch.lifecycle.MutableLiveData<Boolean> ViewModelIsSwipe, int fieldId) {
        // Same rule as the list handler, but it marks flag 1 (0x2), so only the swipe state is
        // re-read.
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
            // Reading and zeroing the flags under the lock means a change that arrives while views
            // are updating sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleSearchMaterialItemViewControl> viewModelMaterialSearchListGet = null;
        android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleSearchMaterialItemViewControl>> viewModelMaterialSearchList = null;
        android.arch.lifecycle.MutableLiveData<Boolean> viewModelIsSwipe = null;
        boolean viewModelIsSwipeGet = false;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleSearchMaterialItemViewControl> viewModelMaterialSearchAdapter = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleSearchMaterialItemViewControl> viewModelMaterialSearchItemBinding = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleSearchMaterialViewControl viewModel = mViewModel;

        // 0xf covers all four flags. Example: if only the list changed (0x1), then 0x1 & 0xd is
        // non-zero and the list branch runs, while 0x1 & 0xe is zero, so isSwipe is neither
        // re-read nor pushed.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.materialSearchList
                        viewModelMaterialSearchList = viewModel.getMaterialSearchList();
                        // read viewModel.materialSearchAdapter
                        viewModelMaterialSearchAdapter = viewModel.getMaterialSearchAdapter();
                        // read viewModel.materialSearchItemBinding
                        viewModelMaterialSearchItemBinding = viewModel.getMaterialSearchItemBinding();
                    }
                    // Runs even when the model is null, so observation moves from the old LiveData
                    // to the new one, or is dropped when there is none.
                    updateLiveDataRegistration(0, viewModelMaterialSearchList);


                    if (viewModelMaterialSearchList != null) {
                        // read viewModel.materialSearchList.getValue()
                        viewModelMaterialSearchListGet = viewModelMaterialSearchList.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSwipe
                        viewModelIsSwipe = viewModel.isSwipe();
                    }
                    updateLiveDataRegistration(1, viewModelIsSwipe);


                    if (viewModelIsSwipe != null) {
                        // read viewModel.isSwipe.getValue()
                        viewModelIsSwipeGet = android.databinding.ViewDataBinding.safeUnbox(viewModelIsSwipe.getValue());
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidation, so the linear layout manager is installed once per
            // invalidateAll, not on each model change.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the list's current value, not the LiveData. With a null model, the item
            // binding, the items and the adapter are all null. Item ids and the view holder
            // factory are always null here.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvList, viewModelMaterialSearchItemBinding, viewModelMaterialSearchListGet, viewModelMaterialSearchAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)(null), (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)(null));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Hands the unboxed isSwipe value to the project's onRefresh binding adapter for the
            // swipe layout.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.onRefresh(this.swipeLayout, viewModelIsSwipeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.materialSearchList
        flag 1 (0x2L): viewModel.isSwipe
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
