/*
 * Binds fragment_task_over to a TaskMainVC. It drives a RecyclerView from the model's
 * overTaskList, item binding and adapter, and shows or hides emptyView from the showEmptyViewOver
 * flag. Bits in mDirtyFlags record what changed: 0x1 list, 0x2 empty-view flag, 0x4 view model,
 * 0x8 invalidateAll. executeBindings uses mask 0xd (0x8, 0x4, 0x1) for the adapter and mask 0xe
 * (0x8, 0x4, 0x2) for visibility, so a list change never touches the empty view and the reverse
 * also holds. The line and layout managers are installed only on invalidateAll.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;

public class FragmentTaskOverBindingImpl extends FragmentTaskOverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // refreshLayout has an id but no binding expression, so it is located by id and placed in
        // slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView1;

    public FragmentTaskOverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 is the FrameLayout root, 1 the RecyclerView, 2 emptyView and
        // 3 refreshLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTaskOverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields are watched: slot 0 is overTaskList and slot 1 is
        // showEmptyViewOver.
        super(bindingComponent, root, 2
            , (com.zalsalix.cclib.widget.CommonEmptyView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
        );
        // Only views that carry binding expressions have their tags cleared. refreshLayout was
        // found by id, so its tag is left alone.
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
                // 0x8 falls in both 0xd and 0xe, so an invalidate rebinds every view.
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
            // 0x4 is in both masks, so a new view model refreshes the adapter and the empty view
            // together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the ObservableArrayList registered by updateRegistration(0, ...).
                return onChangeViewModelOverTaskList((android.databinding.ObservableArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.PackageTaskItemIVC>) object, fieldId);
            case 1 :
                // Local id 1 is the Boolean ObservableField registered by updateRegistration(1,
                // ...).
                return onChangeViewModelShowEmptyViewOver((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOverTaskList(android.databinding.ObservableArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.PackageTaskItemIVC> ViewModelOverTaskList, int fieldId) {
        switch (fieldId) {
            // A report with fieldId 0 on the list sets 0x1, which only the 0xd adapter block
            // reacts to.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowEmptyViewOver(android.databinding.ObservableField<java.lang.Boolean> ViewModelShowEmptyViewOver, int fieldId) {
        switch (fieldId) {
            // A report with fieldId 0 on the flag field sets 0x2, which only the 0xe visibility
            // block reacts to.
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
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.PackageTaskItemIVC> viewModelOverAdapter = null;
        android.databinding.ObservableArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.PackageTaskItemIVC> viewModelOverTaskList = null;
        // If the view model or the field is null, this default of false is what setVisiable
        // receives.
        boolean viewModelShowEmptyViewOverGet = false;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.PackageTaskItemIVC> viewModelTaskItemBinding = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskMainVC viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Boolean> viewModelShowEmptyViewOver = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: if only 0x2 is set, then 0x2 & 0xd is 0, so this block is skipped and the
            // adapter values stay null. The adapter call below is skipped too, because it uses the
            // same mask.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.overAdapter
                    viewModelOverAdapter = viewModel.getOverAdapter();
                    // read viewModel.overTaskList
                    viewModelOverTaskList = viewModel.getOverTaskList();
                    // read viewModel.taskItemBinding
                    viewModelTaskItemBinding = viewModel.getTaskItemBinding();
                }
                // This keeps the listener on the current list, so a later change to it marks flag
                // 0x1.
                updateRegistration(0, viewModelOverTaskList);
            }


                // Example: if only 0x1 is set, then 0x1 & 0xe is 0, so the flag is not reread and
                // emptyView keeps its last state.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showEmptyViewOver
                            viewModelShowEmptyViewOver = viewModel.getShowEmptyViewOver();
                        }
                        // This keeps the listener on the current flag field, so later set() calls
                        // mark flag 0x2.
                        updateRegistration(1, viewModelShowEmptyViewOver);


                        if (viewModelShowEmptyViewOver != null) {
                            // read viewModel.showEmptyViewOver.get()
                            viewModelShowEmptyViewOverGet = ViewDataBinding.safeUnbox(viewModelShowEmptyViewOver.get());
                        }
                }
        }

        if ((dirtyFlags & 0xeL) != 0) {

            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapterKt.setVisiable(this.emptyView, viewModelShowEmptyViewOverGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The line manager and the layout manager are applied once, on invalidate, and not on
            // data changes.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView1, com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.recyclerview.LineManagers.headMarginLine());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The OnItemBind from the model is wrapped into an ItemBinding first. The
            // ObservableArrayList itself is passed, not a copy read out of it.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelTaskItemBinding), viewModelOverTaskList, viewModelOverAdapter, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.overTaskList
        flag 1 (0x2L): viewModel.showEmptyViewOver
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
