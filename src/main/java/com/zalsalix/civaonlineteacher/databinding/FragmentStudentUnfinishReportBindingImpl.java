/*
 * Binds a TaskReportVC to a FrameLayout root holding one RecyclerView that shows the view model's
 * incomplete list, using its incomplete item binding and adapter. Setters and list changes only
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the object lock and applies them to the RecyclerView. The incomplete list's
 * ObservableField is watched in observable slot 0, so setting a new list there sets bit 0x1 and
 * causes another setAdapter call.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentStudentUnfinishReportBindingImpl extends FragmentStudentUnfinishReportBinding  {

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

    public FragmentStudentUnfinishReportBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 2 views. Index 0 is the FrameLayout root and index 1 is the
        // RecyclerView, in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentStudentUnfinishReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, because the incomplete list is the only observable this
        // binding registers.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags are cleared after each view has been stored in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        // Ties this binding to the root view. invalidateAll then overwrites the all-ones initial
        // value of mDirtyFlags with 0x4 and schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any other pending bits. 0x4 alone still satisfies the 0x7 test,
                // so the full view-model read happens as well as the layout-manager step that only
                // 0x4 enables.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a bind is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable this binding knows. Other ids return false. A value that is
        // not a TaskReportVC throws ClassCastException in the cast.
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
            // Bit 0x2 is ORed in, so bits already pending are kept. It triggers the adapter update
            // but not the layout manager.
            mDirtyFlags |= 0x2L;
        }
        // Property 6 is announced on this binding before the rebind is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so only changes on that slot are handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIncompleteList((android.databinding.ObservableField<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemReportCompleteIVC>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIncompleteList(android.databinding.ObservableField<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemReportCompleteIVC>> ViewModelIncompleteList, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the list's ObservableField sets bit 0x1 and returns true to ask for
            // a rebind. Any other id is ignored and returns false.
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed in one locked step. A change raised while the bind
            // runs sets new bits and is picked up by the next pass.
            mDirtyFlags = 0;
        }
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskReportVC viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemReportCompleteIVC> viewModelIncompleteItemBinding = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemReportCompleteIVC> viewModelIncompleteAdapter = null;
        android.databinding.ObservableField<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemReportCompleteIVC>> viewModelIncompleteList = null;
        java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemReportCompleteIVC> viewModelIncompleteListGet = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model, all three values reach setAdapter as null.
                if (viewModel != null) {
                    // read viewModel.incompleteAdapter
                    viewModelIncompleteAdapter = viewModel.getIncompleteAdapter();
                    // read viewModel.incompleteList
                    viewModelIncompleteList = viewModel.getIncompleteList();
                    // read viewModel.incompleteItemBinding
                    viewModelIncompleteItemBinding = viewModel.getIncompleteItemBinding();
                }
                // Runs on every pass, even with null, so the observation always follows the
                // current view model's list field and drops the earlier one.
                updateRegistration(0, viewModelIncompleteList);


                // The value from get() can also be null, and it is passed on unchanged.
                if (viewModelIncompleteList != null) {
                    // read viewModel.incompleteList.get()
                    viewModelIncompleteListGet = viewModelIncompleteList.get();
                }
        }
        // Example: after construction the flags are 0x4, so the linear layout manager is applied.
        // After a list change the flags are 0x1, and 0x1 & 0x4 is 0, so only the adapter step
        // below runs.
        if ((dirtyFlags & 0x4L) != 0) {

                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // No item-id provider and no view-holder factory are supplied; both are passed as
                // null.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelIncompleteItemBinding, viewModelIncompleteListGet, viewModelIncompleteAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.incompleteList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
