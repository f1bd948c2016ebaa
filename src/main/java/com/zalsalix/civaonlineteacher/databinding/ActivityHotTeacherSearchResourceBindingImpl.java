/*
 * Connects the hot-teacher search layout to a HotTeacherSearchResourceViewControl. The constructor
 * maps twelve view slots, passes them to the parent type and invalidates everything. Setting the
 * view model, or a value change in its isSwipe or resourceList LiveData, sets bits in mDirtyFlags
 * and requests a rebind. executeBindings clears those bits under the object lock and redoes only
 * the matching work. The swipe flag drives the SwipeRefreshLayout, and the list, adapter, item
 * binding and decoration drive the result RecyclerView. No click command is bound, so the search
 * and history views are only exposed as fields.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;

public class ActivityHotTeacherSearchResourceBindingImpl extends ActivityHotTeacherSearchResourceBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.tool_ll goes to slot 3 and eight more keys to slots 4 through 11. Together they
        // supply the search field, cancel text, history row, history list, history title, clear
        // text, and the empty and error views, none of which receives a bound value here.
        sViewsWithIds.put(R.id.tool_ll, 3);
        sViewsWithIds.put(2131296314, 4);
        sViewsWithIds.put(2131296448, 5);
        sViewsWithIds.put(2131296964, 6);
        sViewsWithIds.put(2131297849, 7);
        sViewsWithIds.put(2131297850, 8);
        sViewsWithIds.put(2131296535, 9);
        sViewsWithIds.put(2131296356, 10);
        sViewsWithIds.put(2131296357, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityHotTeacherSearchResourceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 is the root, and 1 (SwipeRefreshLayout) and 2 (result RecyclerView) are
        // the only views given bound values; 3 to 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityHotTeacherSearchResourceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 for viewModel.isSwipe and 1 for viewModel.resourceList.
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
        // Tags are reset only on slots 0 to 2, the root and the two bound views.
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, so the first pass sees every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because every mask in executeBindings includes it. Example:
                // 0x8 & 0xe = 0x8, so the adapter block runs with no list bit set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only accepted variable and matches the id notified in setViewModel. Other
        // ids return false, and a wrongly typed value fails the cast.
        if (6 == variableId) {
            setViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.HotTeacherSearchResourceViewControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.HotTeacherSearchResourceViewControl ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside 0xe, 0xc and 0xd, so the list, decoration and swipe state are all
            // re-read from the new object, but the layout manager (0x8 only) is not set again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the swipe LiveData, slot 1 the list LiveData; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSwipe((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelResourceList((android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.HotTeacherSearchResourceItemViewControl>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSwipe(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSwipe, int fieldId) {
        // Only fieldId 0, the LiveData's own value change, marks bit 0x1 and returns true so the
        // base class schedules a rebind.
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
    private boolean onChangeViewModelResourceList(android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.HotTeacherSearchResourceItemViewControl>> ViewModelResourceList, int fieldId) {
        // A list change marks 0x2, which only the 0xe blocks test.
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
            // Snapshot and reset under one lock: changes during the pass set new bits and are not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.HotTeacherSearchResourceItemViewControl> viewModelResourceListGetValue = null;
        com.zalsalix.cclib.widget.DividerItemDecoration viewModelItemDecoration = null;
        boolean viewModelIsSwipeGetValue = false;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.HotTeacherSearchResourceViewControl viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelResourceItemBinding = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelResourceAdapter = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSwipe = null;
        android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.HotTeacherSearchResourceItemViewControl>> viewModelResourceList = null;
        java.lang.Boolean viewModelIsSwipeGetValue1 = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xe = list | view model | full. With a null view model, null is passed to the
            // registration and every read value stays null.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.resourceItemBinding
                    viewModelResourceItemBinding = viewModel.getResourceItemBinding();
                    // read viewModel.resourceAdapter
                    viewModelResourceAdapter = viewModel.getResourceAdapter();
                    // read viewModel.resourceList
                    viewModelResourceList = viewModel.getResourceList();
                }
                // Local field 1 routes later list changes to onChangeViewModelResourceList.
                updateLiveDataRegistration(1, viewModelResourceList);


                if (viewModelResourceList != null) {
                    // read viewModel.resourceList.getValue()
                    viewModelResourceListGetValue = viewModelResourceList.getValue();
                }
            }
        }
        // The decoration has no observer, so it is re-read only for a new view model or a full
        // invalidation.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemDecoration
                    viewModelItemDecoration = viewModel.getItemDecoration();
                }
        }
        // 0xd = swipe | view model | full. A lone swipe change (0x1) runs only this block and the
        // matching apply step.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isSwipe
                    viewModelIsSwipe = viewModel.isSwipe();
                }
                // Local field 0 routes later changes to onChangeViewModelIsSwipe.
                updateLiveDataRegistration(0, viewModelIsSwipe);


                // The boxed value is only read here; it is unboxed in the final block.
                if (viewModelIsSwipe != null) {
                    // read viewModel.isSwipe.getValue()
                    viewModelIsSwipeGetValue1 = viewModelIsSwipe.getValue();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null decoration from a missing view model is still passed on.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setAddItemDecoration(this.rvList, viewModelItemDecoration);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only invalidateAll sets 0x8, so the linear layout manager is installed on full
            // passes only.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Item binding, current list and adapter are applied together, with no item-id source
            // or view-holder factory.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvList, viewModelResourceItemBinding, viewModelResourceListGetValue, viewModelResourceAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // The conditional yields null when there is no LiveData, so safeUnbox gives false in that
        // case and for a null value.
        if ((dirtyFlags & 0xdL) != 0) {

                // read safeUnbox(viewModel.isSwipe.getValue())
                viewModelIsSwipeGetValue = android.databinding.ViewDataBinding.safeUnbox(viewModelIsSwipe != null ? viewModelIsSwipeGetValue1 : null);

            // The refresh state therefore shows false whenever the view model, its LiveData or its
            // value is missing.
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
