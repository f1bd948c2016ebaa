/*
 * Binds a layout made of a FrameLayout root and one RecyclerView to a TaskDetailVC view model, and
 * feeds the model's pre-task list, item binding and adapter into the RecyclerView. Pending work is
 * kept as bits in mDirtyFlags: 0x1 when the observed preTaskList field changes, 0x2 when a new
 * view model is set, and 0x4 from invalidateAll. Each of these paths asks for a rebind.
 * executeBindings later takes and clears the mask under the lock, rereads the view model and
 * reapplies the adapter, and sets the linear layout manager only when bit 0x4 is present.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentTaskListPreBindingImpl extends FragmentTaskListPreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found by plain id, so mapBindings gathers
        // only the views that carry binding expressions.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView1;

    public FragmentTaskListPreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a two-slot array: slot 0 is the FrameLayout root
        // and slot 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentTaskListPreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field is watched, and slot 0 of it is the preTaskList field
        // registered in executeBindings.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tag that let mapBindings find the view is no longer needed once the view is stored,
        // so it is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This call replaces the initial all-ones mask with 0x4, so the first executeBindings pass
        // sets both the layout manager and the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned here, not ORed, so any pending bits are dropped. That loses
                // nothing, because 0x4 passes both the 0x7 and the 0x4 checks in executeBindings
                // and so reapplies everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field holds before
            // the constructor resets it.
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
            setViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC ViewModel) {
        // The field is stored before the flag is raised, so the rebind that follows reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // This informs listeners on this binding that property 6 (viewModel) changed. It is
        // separate from the rebind request that comes next.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the ObservableField registered by updateRegistration(0, ...) in
                // executeBindings.
                return onChangeViewModelPreTaskList((android.databinding.ObservableField<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemTaskInfoIVC>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPreTaskList(android.databinding.ObservableField<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemTaskInfoIVC>> ViewModelPreTaskList, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the whole observable, marks the list dirty. Other ids
            // return false, so no rebind is scheduled for them.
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
            // The mask is copied and zeroed in one locked step. A change that arrives during
            // binding then sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemTaskInfoIVC> viewModelPreTaskListGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemTaskInfoIVC> viewModelItemBinding = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemTaskInfoIVC> viewModelPreAdapter = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC viewModel = mViewModel;
        android.databinding.ObservableField<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemTaskInfoIVC>> viewModelPreTaskList = null;

        // 0x7 covers all three bits, so any change, even one only to the list, rereads all three
        // values from the view model.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model all three values stay null, and the adapter is still set
                // with those nulls.
                if (viewModel != null) {
                    // read viewModel.preAdapter
                    viewModelPreAdapter = viewModel.getPreAdapter();
                    // read viewModel.preTaskList
                    viewModelPreTaskList = viewModel.getPreTaskList();
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                }
                // This moves the change listener onto the current field, or drops it when the
                // field is null. Later set() calls on preTaskList then arrive in onFieldChange as
                // local id 0.
                updateRegistration(0, viewModelPreTaskList);


                if (viewModelPreTaskList != null) {
                    // read viewModel.preTaskList.get()
                    viewModelPreTaskListGet = viewModelPreTaskList.get();
                }
        }

        // Only invalidateAll sets 0x4, so the layout manager is not reinstalled on ordinary list
        // or view model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The list read out of the field is passed here, not the field itself. A new set() on
            // preTaskList therefore reaches the view only through flag 0x1 and this call.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelItemBinding, viewModelPreTaskListGet, viewModelPreAdapter, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.preTaskList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
