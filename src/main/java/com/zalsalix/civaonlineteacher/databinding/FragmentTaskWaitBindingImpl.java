/*
 * Keeps the fragment_task_wait views in step with a TaskMainVC through bits in mDirtyFlags.
 * Setting the model, or a change in one of its two observed values, sets a bit and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and updates only the views
 * those bits cover. Bit 0 follows showEmptyViewWait, bit 1 waitTaskList, bit 2 the model itself,
 * and bit 3 is set only by invalidateAll for the list's one-time setup. The outputs are the empty
 * view's visibility and the RecyclerView's adapter, layout manager and line manager.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalsalix.civaonlineteacher.BR;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskMainVC;

public class FragmentTaskWaitBindingImpl extends FragmentTaskWaitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only refresh_layout is found by id, and 3 is its slot in the bindings array; slots 0 to
        // 2 hold the root, the RecyclerView and the empty view, which are matched by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView1;

    public FragmentTaskWaitBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's views and fills a 4-slot array from tagged views and the
        // ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTaskWaitBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 for showEmptyViewWait and slot 1 for
        // waitTaskList, the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.zalsalix.cclib.widget.CommonEmptyView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            );
        // The views were located by their tags during mapping; the tags are cleared now that the
        // views are held in fields.
        this.emptyView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding, so a later lookup of the binding for this view returns
        // this instance.
        setRootTag(root);
        // With bit 0x8 set, every mask in executeBindings matches, so the first pass binds all
        // views, using false and nulls while no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them, which also drops the all-ones start
                // value of mDirtyFlags; 0x8 lies inside every mask executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id this binding uses for viewModel, the same id passed to
        // notifyPropertyChanged; any other id returns false and leaves the binding unchanged.
        if (6 == variableId) {
            setViewModel((TaskMainVC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TaskMainVC ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 falls inside both masks 0xe and 0xd, so a new model rebinds the list and the
            // empty view but not the 0x8 layout setup.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // localFieldId is the slot given to updateRegistration: 0 holds showEmptyViewWait and
            // 1 holds waitTaskList.
            case 0 :
                return onChangeViewModelShowEmptyViewWait((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelWaitTaskList((android.databinding.ObservableArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.PackageTaskItemIVC>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowEmptyViewWait(android.databinding.ObservableField<java.lang.Boolean> ViewModelShowEmptyViewWait, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0; any other field id returns false and
        // no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWaitTaskList(android.databinding.ObservableArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.PackageTaskItemIVC> ViewModelWaitTaskList, int fieldId) {
        // Marks bit 1 (0x2), which lies in mask 0xe, so the adapter is bound again with the
        // current list.
        if (fieldId == BR._all) {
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowEmptyViewWaitGet = false;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.PackageTaskItemIVC> viewModelWaitAdapter = null;
        android.databinding.ObservableArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.PackageTaskItemIVC> viewModelWaitTaskList = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelShowEmptyViewWait = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.PackageTaskItemIVC> viewModelTaskItemBinding1 = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskMainVC viewModel = mViewModel;

        // Example: after only a showEmptyViewWait change, dirtyFlags is 0x1; 0x1 & 0xe is 0, so
        // the list is skipped, while 0x1 & 0xd is nonzero, so the flag is reread and the empty
        // view updated.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.waitAdapter
                    viewModelWaitAdapter = viewModel.getWaitAdapter();
                    // read viewModel.taskItemBinding
                    viewModelTaskItemBinding1 = viewModel.getTaskItemBinding();
                    // read viewModel.waitTaskList
                    viewModelWaitTaskList = viewModel.getWaitTaskList();
                }
                // Runs even when the model is null, so the registration in slot 1 always follows
                // the current list, and changes to that list reach onChangeViewModelWaitTaskList.
                updateRegistration(1, viewModelWaitTaskList);
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showEmptyViewWait
                        viewModelShowEmptyViewWait = viewModel.getShowEmptyViewWait();
                    }
                    updateRegistration(0, viewModelShowEmptyViewWait);


                // A null field, or a null Boolean inside it, leaves false as the value passed to
                // setVisiable.
                if (viewModelShowEmptyViewWait != null) {
                    // read viewModel.showEmptyViewWait.get()
                    viewModelShowEmptyViewWaitGet = ViewDataBinding.safeUnbox(viewModelShowEmptyViewWait.get());
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapterKt.setVisiable(this.emptyView, viewModelShowEmptyViewWaitGet);
        }
        // Bit 3 is set only by invalidateAll, so the linear layout manager and headMarginLine are
        // applied on the first pass and after later invalidateAll calls, not on model or list
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView1, com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.recyclerview.LineManagers.headMarginLine());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The item binding, list and adapter were read under mask 0xe and are all null when no
            // model is set; item ids and the view holder factory are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelTaskItemBinding1), viewModelWaitTaskList, viewModelWaitAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.PackageTaskItemIVC>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showEmptyViewWait
        flag 1 (0x2L): viewModel.waitTaskList
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
