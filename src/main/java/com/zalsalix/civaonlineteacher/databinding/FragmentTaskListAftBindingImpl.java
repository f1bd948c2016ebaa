/*
 * Binds a TaskDetailVC to a FrameLayout root with one RecyclerView, which shows the view model's
 * aft task list through its item binding and aft adapter. Setters and list changes only set bits
 * in mDirtyFlags and request a rebind. executeBindings then swaps the flags out under the object
 * lock and updates the RecyclerView. The list's ObservableField is watched in observable slot 0,
 * so a change to it sets bit 0x1 and the adapter is set again.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentTaskListAftBindingImpl extends FragmentTaskListAftBinding  {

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

    public FragmentTaskListAftBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 2 views, the FrameLayout root at index 0 and the RecyclerView at
        // index 1, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentTaskListAftBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is enough, because only the aft task list is ever registered.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags are cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view. invalidateAll then replaces the field's all-ones
        // starting value with 0x4 and schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 discards other pending bits. The 0x7 mask still catches it, so the
                // view model is reread and the layout manager is set too.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true as long as some flag bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is handled. A value that is not a TaskDetailVC fails the cast, and any other
        // id returns false.
        if (6 == variableId) {
            setViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes the adapter but does not set the layout manager again, since 0x2 &
            // 0x4 is 0.
            mDirtyFlags |= 0x2L;
        }
        // Raises property 6 on this binding, then asks for a rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the registered aft task list, and every other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAftTaskList((android.databinding.ObservableField<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemTaskInfoIVC>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAftTaskList(android.databinding.ObservableField<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemTaskInfoIVC>> ViewModelAftTaskList, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true, which requests a rebind. Other ids
            // return false.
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
            // Reading and zeroing the flags together under the lock keeps a concurrent change from
            // being cleared without being applied.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC viewModel = mViewModel;
        java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemTaskInfoIVC> viewModelAftTaskListGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemTaskInfoIVC> viewModelItemBinding = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemTaskInfoIVC> viewModelAftAdapter = null;
        android.databinding.ObservableField<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemTaskInfoIVC>> viewModelAftTaskList = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves the list, adapter and item binding as null for
                // setAdapter.
                if (viewModel != null) {
                    // read viewModel.aftTaskList
                    viewModelAftTaskList = viewModel.getAftTaskList();
                    // read viewModel.aftAdapter
                    viewModelAftAdapter = viewModel.getAftAdapter();
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                }
                // Registration follows the current list field on every pass. Passing null drops
                // the previous observation.
                updateRegistration(0, viewModelAftTaskList);


                // The list from get() may be null, and it is forwarded as is.
                if (viewModelAftTaskList != null) {
                    // read viewModel.aftTaskList.get()
                    viewModelAftTaskListGet = viewModelAftTaskList.get();
                }
        }
        // Worked example: 0x4 from invalidateAll satisfies this test and sets a linear layout
        // manager. 0x1 from a list change does not, so only the adapter call below runs.
        if ((dirtyFlags & 0x4L) != 0) {

                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Runs for any of bits 0x1, 0x2 or 0x4. Item ids and the view-holder factory are
                // passed as null.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelItemBinding, viewModelAftTaskListGet, viewModelAftAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.aftTaskList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
