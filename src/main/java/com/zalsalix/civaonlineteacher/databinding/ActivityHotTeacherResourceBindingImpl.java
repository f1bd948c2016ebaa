/*
 * Connects the hot-teacher resource list layout to a HotTeacherResourceViewControl. The
 * constructor maps the inflated views into a nine-slot array, hands them to the parent type and
 * marks everything for binding. Setting the view model, or a change in either of its two observed
 * LiveData values (the swipe state and the resource list), sets a bit in mDirtyFlags and asks for
 * a rebind. executeBindings then copies and clears those bits under the object lock. It re-reads
 * only the view-model values, and re-applies only the view adapters, whose bits are set. The swipe
 * flag drives the SwipeRefreshLayout, the list drives the RecyclerView adapter, and the search
 * click and item decoration come straight from the view model.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;

public class ActivityHotTeacherResourceBindingImpl extends ActivityHotTeacherResourceBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each key maps to a slot in the array that mapBindings fills, here slots 4 to 8. The
        // constructor passes these on as the tile view, plain view, text view, empty view and
        // error view, none of which receives a bound value.
        sViewsWithIds.put(2131298118, 4);
        sViewsWithIds.put(2131298656, 5);
        sViewsWithIds.put(2131297847, 6);
        sViewsWithIds.put(2131296356, 7);
        sViewsWithIds.put(2131296357, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityHotTeacherResourceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 is the root, 1 to 3 are the three views that receive bound values
        // (search row, swipe layout, list), and 4 to 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHotTeacherResourceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: 0 for viewModel.isSwipe and 1 for
        // viewModel.resourceList. These are the same ids used by updateLiveDataRegistration and
        // switched on in onFieldChange.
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
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags are reset only on slots 0 to 3, the root and the views with bound values; the views
        // in slots 4 to 8 keep theirs.
        this.mboundView0.setTag(null);
        this.rlSearch.setTag(null);
        this.rvList.setTag(null);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // Called after every view field is assigned, so the first scheduled pass finds all views
        // in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x8 alone instead of OR-ing it in. 0x8 lies inside every mask
                // executeBindings tests (0xe, 0xc, 0xd, 0x8), so overwriting pending bits loses
                // nothing. Example: 0x8 & 0xd = 0x8, non-zero, so the swipe block runs even though
                // bit 0x1 is clear.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by invalidateAll, setViewModel or onFieldChange still waits
            // for executeBindings, which resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted, the same id setViewModel passes to notifyPropertyChanged. A value
        // of another type fails the cast with ClassCastException. Any other id changes nothing and
        // returns false.
        if (6 == variableId) {
            setViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.HotTeacherResourceViewControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.HotTeacherResourceViewControl ViewModel) {
        // The reference is stored before the bit is set, so the pass that requestRebind schedules
        // reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in masks 0xe, 0xc and 0xd, so every value taken from the view model is
            // re-read and both LiveData registrations move to the new object. The 0x8-only layout
            // manager step is skipped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; any slot other than 0 or 1
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSwipe((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelResourceList((android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.HotTeacherlResourceItemViewControl>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSwipe(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSwipe, int fieldId) {
        // fieldId 0 is the LiveData's own value change. Only then is bit 0x1 set and true
        // returned, which tells the base class to schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelResourceList(android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.HotTeacherlResourceItemViewControl>> ViewModelResourceList, int fieldId) {
        // A list value change sets bit 0x2, which only the 0xe blocks test. The adapter is
        // re-applied, but the swipe state, click and decoration are left alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a change arriving during this pass sets
            // fresh bits and gets its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.HotTeacherlResourceItemViewControl> viewModelResourceListGetValue = null;
        com.zalsalix.cclib.widget.DividerItemDecoration viewModelItemDecoration = null;
        boolean viewModelIsSwipeGetValue = false;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.HotTeacherResourceViewControl viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelResourceItemBinding = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand<java.lang.Void> viewModelSearchClick = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelResourceAdapter = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSwipe = null;
        android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.HotTeacherlResourceItemViewControl>> viewModelResourceList = null;
        java.lang.Boolean viewModelIsSwipeGetValue1 = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xe = list (0x2) | view model (0x4) | full (0x8). With a null view model all three
            // values stay null, and the null LiveData is still passed to the registration call.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.resourceItemBinding
                    viewModelResourceItemBinding = viewModel.getResourceItemBinding();
                    // read viewModel.resourceAdapter
                    viewModelResourceAdapter = viewModel.getResourceAdapter();
                    // read viewModel.resourceList
                    viewModelResourceList = viewModel.getResourceList();
                }
                // Registers under local field 1, so later value changes reach
                // onChangeViewModelResourceList.
                updateLiveDataRegistration(1, viewModelResourceList);


                if (viewModelResourceList != null) {
                    // read viewModel.resourceList.getValue()
                    viewModelResourceListGetValue = viewModelResourceList.getValue();
                }
            }
        }
        // 0xc = view model | full. The search click and decoration are plain getters with no
        // observer, so they are re-read only when a new view model is set or everything is
        // invalidated.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.searchClick
                    viewModelSearchClick = viewModel.getSearchClick();
                    // read viewModel.itemDecoration
                    viewModelItemDecoration = viewModel.getItemDecoration();
                }
        }
        // 0xd = swipe (0x1) | view model | full. Example: a swipe change alone gives 0x1, and 0x1
        // & 0xd = 1 runs this block, while 0x1 & 0xe and 0x1 & 0xc are 0.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isSwipe
                    viewModelIsSwipe = viewModel.isSwipe();
                }
                // Local field 0 routes this LiveData's changes to onChangeViewModelIsSwipe.
                updateLiveDataRegistration(0, viewModelIsSwipe);


                // A missing LiveData or a null value leaves the boxed value null, which safeUnbox
                // below turns into false.
                if (viewModelIsSwipe != null) {
                    // read viewModel.isSwipe.getValue()
                    viewModelIsSwipeGetValue1 = viewModelIsSwipe.getValue();
                }


                // read safeUnbox(viewModel.isSwipe.getValue())
                viewModelIsSwipeGetValue = android.databinding.ViewDataBinding.safeUnbox(viewModelIsSwipeGetValue1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Null values from a missing view model are still handed to both adapters.
            ViewAdapter.onClickCommand(this.rlSearch, viewModelSearchClick, false);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setAddItemDecoration(this.rvList, viewModelItemDecoration);
        }
        // Only invalidateAll sets 0x8, so the linear layout manager is installed on the first pass
        // and after full invalidations, never on view-model or LiveData changes alone.
        if ((dirtyFlags & 0x8L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Item binding, current list value and adapter are re-applied together, with no
            // item-id source or view-holder factory.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvList, viewModelResourceItemBinding, viewModelResourceListGetValue, viewModelResourceAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the unboxed flag, which is false when the view model, its LiveData or the
            // value is null.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.onRefresh(this.swipeLayout, viewModelIsSwipeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSwipe
        flag 1 (0x2L): viewModel.resourceList
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
