/*
 * Connects a layout whose root is a FrameLayout holding one RecyclerView to a
 * StudentFinishStateListVC, and shows that view model's incomplete student list through
 * BindingRecyclerViewAdapters. The list comes as a SingleLiveEvent observed in local field 0. A
 * new value sets flag 0x1, a replaced view model sets 0x2 and a full invalidate sets 0x4.
 * executeBindings takes and clears those bits, reads the adapter, item binding and list from the
 * view model, and passes them to setAdapter. The linear layout manager is installed only on a full
 * invalidate.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentStudentFinishListBindingImpl extends FragmentStudentFinishListBinding  {

    /**
     * Both stay null because the layout has no included layouts and no extra views with ids.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView1;

    public FragmentStudentFinishListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root FrameLayout and index 1 is the RecyclerView,
        // kept here in mboundView1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentStudentFinishListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, local field 0, is reserved for the incomplete-student LiveData.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets flag 0x4, so the first pass also installs the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits, including the all-ones start value, with 0x4, the one bit
                // that also runs the layout-manager step.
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
        boolean variableSet = true;
        // Only variable id 6 is accepted, and other ids return false.
        if (6 == variableId) {
            setViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StudentFinishStateListVC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StudentFinishStateListVC viewModel) {
        // Stored before 0x2 is flagged, so the scheduled pass reads the new model, and
        // notifyPropertyChanged(6) then informs listeners of the view-model property.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIncompleteStudentList((com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemStudentTaskStateIVC>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIncompleteStudentList(com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemStudentTaskStateIVC>> viewModelIncompleteStudentList, int fieldId) {
        // fieldId 0 means the LiveData value changed, and the true result makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock, so changes made during the pass set fresh bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemStudentTaskStateIVC> viewModelIncompleteStudentListValue = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemStudentTaskStateIVC> viewModelItemBinding = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemStudentTaskStateIVC>> viewModelIncompleteStudentList = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemStudentTaskStateIVC> viewModelIncompleteAdapter = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StudentFinishStateListVC viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                // With a null view model all three inputs stay null, and setAdapter receives
                // nulls.
                if (viewModel != null) {
                    // read viewModel.incompleteAdapter
                    viewModelIncompleteAdapter = viewModel.getIncompleteAdapter();
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.incompleteStudentList
                    viewModelIncompleteStudentList = viewModel.getIncompleteStudentList();
                }
                // Moves the slot-0 observer to the current LiveData, or drops it when there is
                // none, so a new value reaches onChangeViewModelIncompleteStudentList.
                updateLiveDataRegistration(0, viewModelIncompleteStudentList);


                // getValue can return null before any value is set, and that null list then goes
                // to setAdapter.
                if (viewModelIncompleteStudentList != null) {
                    // read viewModel.incompleteStudentList.getValue()
                    viewModelIncompleteStudentListValue = viewModelIncompleteStudentList.getValue();
                }
        }
        // Runs only when 0x4 is set. For example, a pass with flags 0x2 gives 0x2 & 0x4 = 0, so
        // the layout manager is kept, while the adapter step (0x2 & 0x7 = 2) still runs.
        if ((dirtyFlags & 0x4L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Every dirty bit reaches this call, so a new list value or a new model sends the item
            // binding, list and adapter again together.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelItemBinding, viewModelIncompleteStudentListValue, viewModelIncompleteAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.incompleteStudentList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
