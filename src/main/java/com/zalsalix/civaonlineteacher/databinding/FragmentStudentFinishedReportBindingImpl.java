/*
 * Binds a TaskReportVC to a layout made of a FrameLayout root and one RecyclerView. The view
 * model's completed list, its item binding and its adapter are fed into that RecyclerView through
 * the BindingCollectionAdapter helpers. Setters and list changes do not touch the views directly:
 * they only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits under the object lock and redoes the work they call for. The list's ObservableField
 * is watched in observable slot 0, so a change to it sets bit 0x1 and leads to a fresh setAdapter
 * call.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentStudentFinishedReportBindingImpl extends FragmentStudentFinishedReportBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView1;

    public FragmentStudentFinishedReportBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 2 views into an array. Index 0 is the root FrameLayout
        // and index 1 is the RecyclerView, and the casts in the private constructor depend on that
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentStudentFinishedReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observable slots this binding keeps; only slot 0, the
        // completed list, is ever registered.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each tag is cleared as soon as its view has been captured into a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later. The
        // field initializer has already set mDirtyFlags to all ones, and invalidateAll now
        // replaces that with 0x4 before the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so every pending bit is replaced by 0x4 alone. 0x4
                // lies inside the 0x7 mask, so the next pass rereads the view model and also sets
                // the layout manager, which only this bit triggers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting to be consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted. A value of another type fails the cast with
        // ClassCastException, and any other id returns false with no state changed.
        if (6 == variableId) {
            setViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskReportVC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskReportVC ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits that are already pending. 0x2 passes the 0x7 check but not the 0x4
            // check, so a new view model rebuilds the adapter without setting the layout manager
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot executeBindings registers, so a change reported on any other
        // slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCompletedList((android.databinding.ObservableField<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemReportCompleteIVC>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCompletedList(android.databinding.ObservableField<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemReportCompleteIVC>> ViewModelCompletedList, int fieldId) {
        switch (fieldId) {
            // Only a change reported with field id 0 on the list's ObservableField sets bit 0x1
            // and returns true, which tells the caller a rebind is needed. Any other id returns
            // false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // The flags are read and reset together under the lock. A change that arrives while
            // the views are updating therefore sets new bits for another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemReportCompleteIVC> viewModelCompletedItemBinding = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskReportVC viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemReportCompleteIVC> viewModelCompletedAdapter = null;
        android.databinding.ObservableField<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemReportCompleteIVC>> viewModelCompletedList = null;
        java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemReportCompleteIVC> viewModelCompletedListGet = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // If the view model is null, the item binding, adapter and list all stay null, and
                // they are still passed to setAdapter below.
                if (viewModel != null) {
                    // read viewModel.completedItemBinding
                    viewModelCompletedItemBinding = viewModel.getCompletedItemBinding();
                    // read viewModel.completedAdapter
                    viewModelCompletedAdapter = viewModel.getCompletedAdapter();
                    // read viewModel.completedList
                    viewModelCompletedList = viewModel.getCompletedList();
                }
                // This runs even when the field is null, so the observer moves to the current list
                // field. Passing null drops the old registration, so the previous view model's
                // list stops causing rebinds.
                updateRegistration(0, viewModelCompletedList);


                // get() may itself return null, and setAdapter then receives that null as the item
                // list.
                if (viewModelCompletedList != null) {
                    // read viewModel.completedList.get()
                    viewModelCompletedListGet = viewModelCompletedList.get();
                }
        }
        // Worked example: after invalidateAll the flags are 0x4, and 0x4 & 0x4 is nonzero, so the
        // linear layout manager is set. After only setViewModel the flags are 0x2, and 0x2 & 0x4
        // is 0, so this step is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Item ids and the view-holder factory are passed as null. This call runs whenever
                // any of the three bits is set, for example 0x1 after a list change.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelCompletedItemBinding, viewModelCompletedListGet, viewModelCompletedAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.completedList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
