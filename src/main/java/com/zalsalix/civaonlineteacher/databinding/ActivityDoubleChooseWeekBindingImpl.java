/*
 * Pushes a DoubleChooseWeekViewControl's week list into rvList and keeps it current. setViewModel
 * and the list's LiveData callback each set a bit in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits under the instance lock, reads the item
 * binding, adapter and LiveData from the view model, and re-registers that LiveData as local field
 * 0. It passes the values to BindingRecyclerViewAdapters.setAdapter, and sets the layout manager
 * only on a full invalidation.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleChooseWeekItemViewControl;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleChooseWeekViewControl;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityDoubleChooseWeekBindingImpl extends ActivityDoubleChooseWeekBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityDoubleChooseWeekBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: index 0 is the root LinearLayout and index 1 is the
        // RecyclerView handed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityDoubleChooseWeekBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x4 passes both the 0x4 test and the 0x7 test in
                // executeBindings, so it alone forces a complete pass.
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
        // 6 is the only variable id accepted, the same id setViewModel announces; any other id
        // returns false so the caller knows nothing was set.
        if (6 == variableId) {
            setViewModel((DoubleChooseWeekViewControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DoubleChooseWeekViewControl ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so the next pass re-reads the view model and
            // moves the LiveData registration to its list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMaterialWeekList((MutableLiveData<List<DoubleChooseWeekItemViewControl>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMaterialWeekList(MutableLiveData<List<DoubleChooseWeekItemViewControl>> ViewModelMaterialWeekList, int fieldId) {
        // Only fieldId 0 counts as a change to the list value; other ids return false and leave
        // the flags untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x1 records the new list value, and returning true makes the base class schedule
            // a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock means a change arriving mid-pass sets
            // fresh bits for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DoubleChooseWeekViewControl viewModel = mViewModel;
        List<DoubleChooseWeekItemViewControl> viewModelMaterialWeekListGet = null;
        ItemBinding viewModelMaterialWeekItemBinding = null;
        BindingRecyclerViewAdapter viewModelMaterialWeekAdapter = null;
        MutableLiveData<List<DoubleChooseWeekItemViewControl>> viewModelMaterialWeekList = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.materialWeekItemBinding
                    viewModelMaterialWeekItemBinding = viewModel.getMaterialWeekItemBinding();
                    // read ViewModel.materialWeekAdapter
                    viewModelMaterialWeekAdapter = viewModel.getMaterialWeekAdapter();
                    // read ViewModel.materialWeekList
                    viewModelMaterialWeekList = viewModel.getMaterialWeekList();
                }
                // Runs even when the list is null, so a registration left from an earlier view
                // model is dropped.
                updateLiveDataRegistration(0, viewModelMaterialWeekList);


                if (viewModelMaterialWeekList != null) {
                    // read ViewModel.materialWeekList.getValue()
                    viewModelMaterialWeekListGet = viewModelMaterialWeekList.getValue();
                }
        }
        // Only a full invalidation reaches this. For example, the flags 0x2 from setViewModel give
        // 0x2 & 0x4 = 0, which leaves the current layout manager alone.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.rvList, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When the view model is null, the item binding, list and adapter all arrive as null;
            // no item ids or holder factory are ever supplied.
            BindingRecyclerViewAdapters.setAdapter(this.rvList, viewModelMaterialWeekItemBinding, viewModelMaterialWeekListGet, viewModelMaterialWeekAdapter, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.materialWeekList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end
    */
}
