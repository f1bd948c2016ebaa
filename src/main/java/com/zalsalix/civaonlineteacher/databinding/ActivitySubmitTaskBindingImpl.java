/*
 * Pushes SubmitTaskModel data into the activity_submit_task views. Setting the model, or a
 * whole-value change in either of its two LiveData fields (taskList and totalCount), sets bits in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits and updates only the views that depend on them. The task binding, list and adapter go
 * to the RecyclerView, and the total count decides whether the empty hint shows. LiveData
 * registrations are renewed inside executeBindings, so a newly set model's fields are observed
 * from the next pass on.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.BR;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.SubmitTaskModel;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.TaskItemModel;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivitySubmitTaskBindingImpl extends ActivitySubmitTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the ids of title_view, view and refreshLayout to slots 3 to 5 of the bindings
        // array; slots 0 to 2 (root, rvTask and tvEmpty) are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
    }

    /**
     * Bit 0x1 marks a taskList change, 0x2 a totalCount change, 0x4 a new model and 0x8 a full
     * rebind; the constructor's invalidateAll replaces the starting -1 with 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivitySubmitTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot for each view from index 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySubmitTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable fields are tracked: local field 0 is the taskList LiveData and 1 is
        // totalCount.
        super(bindingComponent, root, 2, (SmartRefreshLayout) bindings[5], (RecyclerView) bindings[1], (CommonTileView) bindings[3], (TextView) bindings[2], (View) bindings[4]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        rvTask.setTag(null);
        tvEmpty.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the layout manager and empty hint are set even before any
        // model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 alone still passes the 0xd and 0xe tests in
            // executeBindings, so every view is refreshed.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one from a LiveData change not yet applied, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable, the same id sent to notifyPropertyChanged below;
        // any other id is ignored and reported as not set.
        if (6 == variableId) {
            setViewModel((SubmitTaskModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SubmitTaskModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 falls inside both the 0xd and 0xe masks, so a new model refreshes both the list
            // and the empty hint.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field ids match the updateLiveDataRegistration calls in executeBindings: 0
                // for taskList, 1 for totalCount.
                return onChangeViewModelTaskList((MutableLiveData<ArrayList<TaskItemModel>>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelTotalCount((MutableLiveData<Integer>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelTaskList(MutableLiveData<ArrayList<TaskItemModel>> ViewModelTaskList, int fieldId) {
        // Only a whole-value change (BR._all) counts; any other field id returns false and leaves
        // the flags untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTotalCount(MutableLiveData<Integer> ViewModelTotalCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so changes arriving during this pass set
            // fresh bits and lead to another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<Integer> viewModelTotalCount = null;
        SubmitTaskModel viewModel = mViewModel;
        ItemBinding<TaskItemModel> viewModelTaskBinding = null;
        int viewModelTotalCountViewGONEViewVISIBLE = 0;
        boolean viewModelTotalCountGetValueInt0 = false;
        BindingRecyclerViewAdapter<TaskItemModel> viewModelTaskAdapter = null;
        Integer viewModelTotalCountGetValue = null;
        ArrayList<TaskItemModel> viewModelTaskListGetValue = null;
        boolean viewModelTotalCountGetValueInt01 = false;
        MutableLiveData<ArrayList<TaskItemModel>> viewModelTaskList = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers a taskList change, a new model and a full rebind; a totalCount change
            // alone (0x2) skips re-reading the list.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taskList
                        viewModelTaskList = viewModel.getTaskList();
                        // read viewModel.taskBinding
                        viewModelTaskBinding = viewModel.getTaskBinding();
                        // read viewModel.taskAdapter
                        viewModelTaskAdapter = viewModel.getTaskAdapter();
                    }
                    // Registers the current taskList LiveData as local field 0, so its later
                    // changes reach onFieldChange.
                    updateLiveDataRegistration(0, viewModelTaskList);


                    if (viewModelTaskList != null) {
                        // read viewModel.taskList.getValue()
                        viewModelTaskListGetValue = viewModelTaskList.getValue();
                    }
            }
            // 0xe covers a totalCount change, a new model and a full rebind; a taskList change
            // alone (0x1) leaves the empty hint as it was.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalCount
                        viewModelTotalCount = viewModel.getTotalCount();
                    }
                    updateLiveDataRegistration(1, viewModelTotalCount);


                    if (viewModelTotalCount != null) {
                        // read viewModel.totalCount.getValue()
                        viewModelTotalCountGetValue = viewModelTotalCount.getValue();
                    }


                // read ViewDataBinding.safeUnbox(viewModel.totalCount.getValue()) != 0
                viewModelTotalCountGetValueInt01 = ViewDataBinding.safeUnbox(viewModelTotalCountGetValue) != 0;
                // true when the total count is 0
                viewModelTotalCountGetValueInt0 = !viewModelTotalCountGetValueInt01;
                // The count was reduced just above with safeUnbox, which turns null into 0, so a
                // null model or an unset value counts as empty; the branch taken is recorded in
                // bits 0x20 and 0x10 of the local copy only.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelTotalCountGetValueInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // the empty hint is visible only when the total count is 0
                    viewModelTotalCountViewGONEViewVISIBLE = ((viewModelTotalCountGetValueInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The linear layout manager does not depend on the model, so it is applied only on a
            // full rebind.
            BindingRecyclerViewAdapters.setLayoutManager(this.rvTask, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // No item-id source or view-holder factory is supplied; with a null model the binding,
            // list and adapter are all passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.rvTask, viewModelTaskBinding, viewModelTaskListGetValue, viewModelTaskAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // For example, a count of 0 or null gives VISIBLE and a count of 5 gives GONE.
            this.tvEmpty.setVisibility(viewModelTotalCountViewGONEViewVISIBLE);
        }
    }
}
