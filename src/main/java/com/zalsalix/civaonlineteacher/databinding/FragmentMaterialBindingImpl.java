/*
 * Binds the material layout to a CourseDetailModel, feeding the rvMaterial RecyclerView from the
 * model's LiveData list, item binding and adapter. Bits in mDirtyFlags record what changed: the
 * list value (0x1), the model (0x2) or everything (0x4). setViewModel, invalidateAll and
 * onFieldChange set these bits under the object's lock. executeBindings takes and clears them in
 * one locked step, re-registers the LiveData at local field id 0, and resets the adapter whenever
 * any bit is set. It adds a linear layout manager only on a full rebind.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseDetailModel;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.MaterialItemModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class FragmentMaterialBindingImpl extends FragmentMaterialBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that only carry an id sit in slots 2 to 4. Slot 1 is rvMaterial and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.emptyView, 2);
        sViewsWithIds.put(R.id.ivEmpty, 3);
        sViewsWithIds.put(R.id.tvEmpty, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentMaterialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in all: the root, rvMaterial and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMaterialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the materialList LiveData at id 0.
        super(bindingComponent, root, 1
            , (NestedScrollView) bindings[2]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvMaterial.setTag(null);
        setRootTag(root);
        // invalidateAll sets the full-rebind bit, so the first pass also installs the layout
        // manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because both masks tested in executeBindings, 0x7 and 0x4,
                // include it.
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
        // Only id 6 is routed to setViewModel. Any other id returns false and the value is
        // ignored.
        if (6 == variableId) {
            setViewModel((CourseDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CourseDetailModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x7 mask, so a new model re-reads the list, item binding and
            // adapter but does not reset the layout manager.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMaterialList((MutableLiveData<List<MaterialItemModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMaterialList(MutableLiveData<List<MaterialItemModel>> ViewModelMaterialList, int fieldId) {
        // Only fieldId 0 marks the list as changed. Other field ids return false.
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
            // Copying and clearing under one lock means a change made after this point sets new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        //  read viewModel.materialList
        MutableLiveData<List<MaterialItemModel>> viewModelMaterialList = null;
        ItemBinding<MaterialItemModel> viewModelMaterialItem = null;
        List<MaterialItemModel> viewModelMaterialListValue = null;
        CourseDetailModel viewModel = mViewModel;
        BindingRecyclerViewAdapter<MaterialItemModel> viewModelMaterialAdapter = null;

        // Example: a list change sets 0x1. Since 0x1 & 0x7 is nonzero, the list is re-read and the
        // adapter reset, while 0x1 & 0x4 is zero, so the layout manager stays.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel
                viewModel = mViewModel;
                if (viewModel != null) {
                    // read viewModel.materialItem
                    viewModelMaterialItem = viewModel.getMaterialItem();
                    // read viewModel.materialAdapter
                    viewModelMaterialAdapter = viewModel.getMaterialAdapter();
                    // read viewModel.materialList
                    viewModelMaterialList = viewModel.getMaterialList();
                }

            // This runs with null as well, so the observer at id 0 always tracks the current
            // model's list.
            updateLiveDataRegistration(0, viewModelMaterialList);

            if (viewModelMaterialList != null) {
                // read viewModel.materialList.value
                viewModelMaterialListValue = viewModelMaterialList.getValue();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.rvMaterial, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null model, the item binding, list and adapter passed here are all null.
            BindingRecyclerViewAdapters.setAdapter(this.rvMaterial, viewModelMaterialItem, viewModelMaterialListValue, viewModelMaterialAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.materialList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
