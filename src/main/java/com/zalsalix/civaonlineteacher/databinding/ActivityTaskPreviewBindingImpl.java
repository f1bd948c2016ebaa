/*
 * Binds the task preview screen: a title bar, a recycler list of preview items and a confirm
 * action. Two LiveData values from the model are observed as local fields, taskList as 0 and title
 * as 1, and their changes set dirty bits 0x1 and 0x2. A new model sets 0x4, and invalidateAll sets
 * 0x8. executeBindings takes the bits and updates only the views whose masks match, so a title
 * change does not rebuild the list.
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

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.TaskPreviewModel;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.TaskPreviewItemModel;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityTaskPreviewBindingImpl extends ActivityTaskPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider is found by id. Slot 0 is the root, and slots 1 to 3 come from the
        // layout's tagged views.
        sViewsWithIds.put(R.id.divider, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityTaskPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTaskPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, for the taskList and title LiveData that executeBindings registers.
        super(bindingComponent, root, 2
            , (View) bindings[4]
            , (RecyclerView) bindings[2]
            , (CommonTileView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvTask.setTag(null);
        this.titleView.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask below, so this pass binds all views and also sets the
                // layout manager.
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
        if (6 == variableId) {
            setViewModel((TaskPreviewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TaskPreviewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in every mask except the lone 0x8 test, so a new model rebinds the list,
            // title and confirm handler but keeps the layout manager.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts match the field ids used in executeBindings: 0 for taskList and 1 for
                // title.
                return onChangeViewModelTaskList((MutableLiveData<ArrayList<TaskPreviewItemModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTaskList(MutableLiveData<ArrayList<TaskPreviewItemModel>> ViewModelTaskList, int fieldId) {
        // Field id 0 means the LiveData's whole value changed. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArrayList<TaskPreviewItemModel> viewModelTaskListGet = null;
        TaskPreviewModel viewModel = mViewModel;
        String viewModelTitleGet = null;
        BindingRecyclerViewAdapter viewModelTaskAdapter = null;
        ItemBinding viewModelTaskItem = null;
        BindingCommand<Void> viewModelOnConfirm = null;
        MutableLiveData<ArrayList<TaskPreviewItemModel>> viewModelTaskList = null;
        MutableLiveData<String> viewModelTitle = null;

        // 0xf covers every defined bit. With none set, nothing is read or applied.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8. A list change or a new model rereads the list together with
            // its item binding and adapter, since setAdapter takes all three.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taskList
                        viewModelTaskList = viewModel.getTaskList();
                        // read viewModel.taskItem
                        viewModelTaskItem = viewModel.getTaskItem();
                        // read viewModel.taskAdapter
                        viewModelTaskAdapter = viewModel.getTaskAdapter();
                    }
                    // Observes taskList as field 0 and replaces a previous model's list. A null
                    // clears the registration.
                    updateLiveDataRegistration(0, viewModelTaskList);


                    if (viewModelTaskList != null) {
                        // read viewModel.taskList.getValue()
                        viewModelTaskListGet = viewModelTaskList.getValue();
                    }
            }
            // 0xe is 0x2, 0x4 and 0x8. For example, after title.setValue only bit 0x2 is set, so
            // the 0xd test fails, this block rereads the title and only setTitle runs.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGet = viewModelTitle.getValue();
                    }
            }
            // 0xc is only 0x4 and 0x8, because onConfirm is read as a plain property and no
            // observed value feeds it.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onConfirm
                        viewModelOnConfirm = viewModel.getOnConfirm();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on the invalidateAll pass, since the layout manager does not depend on the
            // model.
            BindingRecyclerViewAdapters.setLayoutManager(this.rvTask, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Item ids and holder factory are left null. A null model passes null for the item
            // binding, list and adapter.
            BindingRecyclerViewAdapters.setAdapter(this.rvTask, viewModelTaskItem, viewModelTaskListGet, viewModelTaskAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.titleView.setTitle(viewModelTitleGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Receives null when the model is null, because viewModelOnConfirm keeps its initial
            // value.
            ViewAdapter.onClickCommand(this.tvConfirm, viewModelOnConfirm, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.taskList
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
