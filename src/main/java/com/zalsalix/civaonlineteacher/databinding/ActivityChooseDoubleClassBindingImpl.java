/*
 * Binds a LinearLayout holding a close image and a class RecyclerView to a
 * DoublePrepareChooseClassViewControl. The model's classList, adapter and item binding feed the
 * RecyclerView, and its closeClick command is attached to the close image. mDirtyFlags records
 * changes: 0x1 for the classList value, 0x2 for a new model, and 0x4 for a full refresh.
 * executeBindings takes and clears the bits, then updates only the views those bits affect.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityChooseDoubleClassBindingImpl extends ActivityChooseDoubleClassBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; mapBindings finds all three views from the layout's bound
        // views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChooseDoubleClassBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the close image and 2 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityChooseDoubleClassBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observation slot, used for classList.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        this.imgClose.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvChooseClass.setTag(null);
        setRootTag(root);
        // Sets only 0x4. This still satisfies the 0x7 and 0x6 checks, so the first pass reads the
        // list and close command and installs the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 6 is handled, through setViewModel; any other id returns false.
        if (6 == variableId) {
            setViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoublePrepareChooseClassViewControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoublePrepareChooseClassViewControl ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 refreshes both the list and closeClick but does not re-install the layout
            // manager.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelClassList((android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoublePrepareChooseClassItemViewControl>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelClassList(android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoublePrepareChooseClassItemViewControl>> ViewModelClassList, int fieldId) {
        // Only a value change (fieldId 0) of classList marks 0x1; other field ids are ignored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps changes posted during binding for a later pass.
            mDirtyFlags = 0;
        }
        java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoublePrepareChooseClassItemViewControl> viewModelClassListGetValue = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoublePrepareChooseClassItemViewControl> viewModelDoublePrepareChooseClassAdapter = null;
        android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoublePrepareChooseClassItemViewControl>> viewModelClassList = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand viewModelCloseClick = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoublePrepareChooseClassViewControl viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoublePrepareChooseClassItemViewControl> viewModelDoublePrepareChooseClassItemBinding = null;

        // Any of the three bits re-reads the adapter, item binding and classList, so a list change
        // alone (0x1) still refreshes the RecyclerView.
        if ((dirtyFlags & 0x7L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.doublePrepareChooseClassAdapter
                        viewModelDoublePrepareChooseClassAdapter = viewModel.getDoublePrepareChooseClassAdapter();
                        // read viewModel.doublePrepareChooseClassItemBinding
                        viewModelDoublePrepareChooseClassItemBinding = viewModel.getDoublePrepareChooseClassItemBinding();
                        // read viewModel.classList
                        viewModelClassList = viewModel.getClassList();
                    }
                    // Registered even when classList is null, so a list from a replaced model is
                    // no longer observed.
                    updateLiveDataRegistration(0, viewModelClassList);


                    if (viewModelClassList != null) {
                        // read viewModel.classList.getValue()
                        viewModelClassListGetValue = viewModelClassList.getValue();
                    }
            // closeClick is re-read only for a new model or a full refresh; a list change (0x1)
            // leaves the click handler as it was.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.closeClick
                        viewModelCloseClick = viewModel.getCloseClick();
                    }
            }
        }
        // Must match the 0x6 read above, otherwise a null viewModelCloseClick would overwrite the
        // existing command on a list-only change.
        if ((dirtyFlags & 0x6L) != 0) {

            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.imgClose, viewModelCloseClick, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvChooseClass, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        // The item binding, list and adapter go in together from the same pass.
        if ((dirtyFlags & 0x7L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvChooseClass, viewModelDoublePrepareChooseClassItemBinding, viewModelClassListGetValue, viewModelDoublePrepareChooseClassAdapter, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.classList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null flag
    flag mapping end*/
}
