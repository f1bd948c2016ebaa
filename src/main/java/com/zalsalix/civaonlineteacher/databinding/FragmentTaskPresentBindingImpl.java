/*
 * Binds fragment_task_present to a TaskMainVC. The model's presentTaskList, taskItemBinding and
 * presentAdapter fill a RecyclerView, and the showEmptyViewPresent field drives the visibility of
 * emptyView. mDirtyFlags holds bit 0x1 for list changes, 0x2 for flag changes, 0x4 for a new view
 * model and 0x8 for invalidateAll. executeBindings rebinds the adapter under mask 0xd and the
 * empty view under mask 0xe, so each observable refreshes only its own target. The divider line
 * and the linear layout manager are installed only when 0x8 is set.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;

public class FragmentTaskPresentBindingImpl extends FragmentTaskPresentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // refreshLayout is located by its id rather than a binding tag, and goes into slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView1;

    public FragmentTaskPresentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 for the FrameLayout root, 1 for the RecyclerView, 2 for
        // emptyView and 3 for refreshLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTaskPresentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This binding watches two local fields: 0 for presentTaskList and 1 for
        // showEmptyViewPresent.
        super(bindingComponent, root, 2
            , (com.zalsalix.cclib.widget.CommonEmptyView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
        );
        // The tag is cleared on emptyView, which has a binding, but not on refreshLayout, which
        // was matched by id.
        this.emptyView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both 0xd and 0xe, so every view is rebound after an invalidate.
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
            setViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskMainVC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskMainVC ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so swapping the model updates the adapter and emptyView.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 matches updateRegistration(0, presentTaskList) in executeBindings.
                return onChangeViewModelPresentTaskList((android.databinding.ObservableArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.PackageTaskItemIVC>) object, fieldId);
            case 1 :
                // Local id 1 matches updateRegistration(1, showEmptyViewPresent) in
                // executeBindings.
                return onChangeViewModelShowEmptyViewPresent((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPresentTaskList(android.databinding.ObservableArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.PackageTaskItemIVC> ViewModelPresentTaskList, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the list. Other ids return false, and nothing is rebound.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowEmptyViewPresent(android.databinding.ObservableField<java.lang.Boolean> ViewModelShowEmptyViewPresent, int fieldId) {
        switch (fieldId) {
            // A report with fieldId 0 sets 0x2, which the 0xe visibility block consumes.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Boolean> viewModelShowEmptyViewPresent = null;
        android.databinding.ObservableArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.PackageTaskItemIVC> viewModelPresentTaskList = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.PackageTaskItemIVC> viewModelTaskItemBinding = null;
        // If the model or the field is missing, this false is what goes to setVisiable.
        boolean viewModelShowEmptyViewPresentGet = false;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.PackageTaskItemIVC> viewModelPresentAdapter = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskMainVC viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a list change gives 0x1 & 0xd = 0x1, so the list, item binding and adapter
            // are reread. The same value gives 0x1 & 0xe = 0, which leaves emptyView untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.presentTaskList
                    viewModelPresentTaskList = viewModel.getPresentTaskList();
                    // read viewModel.taskItemBinding
                    viewModelTaskItemBinding = viewModel.getTaskItemBinding();
                    // read viewModel.presentAdapter
                    viewModelPresentAdapter = viewModel.getPresentAdapter();
                }
                // This keeps the listener on whichever list the model now returns.
                updateRegistration(0, viewModelPresentTaskList);
            }


                // Example: a new view model gives 0x4 & 0xe = 0x4, so the flag field is reread and
                // registered again.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showEmptyViewPresent
                            viewModelShowEmptyViewPresent = viewModel.getShowEmptyViewPresent();
                        }
                        // This keeps the listener on the current flag field, so its later changes
                        // set 0x2.
                        updateRegistration(1, viewModelShowEmptyViewPresent);


                        if (viewModelShowEmptyViewPresent != null) {
                            // read viewModel.showEmptyViewPresent.get()
                            viewModelShowEmptyViewPresentGet = ViewDataBinding.safeUnbox(viewModelShowEmptyViewPresent.get());
                        }
                }
        }

        if ((dirtyFlags & 0xeL) != 0) {

            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapterKt.setVisiable(this.emptyView, viewModelShowEmptyViewPresentGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed only when 0x8 is set, that is on invalidate and not on data updates.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView1, com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.recyclerview.LineManagers.headMarginLine());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // toItemBinding adapts the model's OnItemBind to the ItemBinding that setAdapter
            // takes. The ObservableArrayList is passed as is.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelTaskItemBinding), viewModelPresentTaskList, viewModelPresentAdapter, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.presentTaskList
        flag 1 (0x2L): viewModel.showEmptyViewPresent
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
