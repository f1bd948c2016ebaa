/*
 * Keeps the activity_task_resource views in step with a TaskResourceVC. Three inputs mark work in
 * mDirtyFlags: setViewModel, a change to the view model's type ObservableField (local field 0) and
 * a change to its resourceList SingleLiveEvent (local field 1). executeBindings takes and clears
 * the flags under a lock, then refreshes only the views whose inputs changed. From the page type
 * it sets ivTop through taskBg. From the item binding and the current list it sets the
 * RecyclerView adapter. The layout manager and line manager are installed only on a full
 * invalidation.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.recyclerview.LineManagers;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.recyclerview.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.TaskBindingAdapterKt;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.PageType;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ResourceItemIVC;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskResourceVC;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class ActivityTaskResourceBindingImpl extends ActivityTaskResourceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: back_iv to 3, tv_title to 4, iv_to_top to
        // 5; slots 0 to 2 are the root, ivTop and recyclerView, the views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_iv, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_to_top, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityTaskResourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers slots 0 to 5, matching every index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTaskResourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding registers (type and resourceList), and
        // the slot order is: 3 backIv, 5 ivToTop, 1 ivTop, 2 recyclerView, 4 tvTitle.
        super(bindingComponent, root, 2
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[4]
            );
        this.ivTop.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        // Tags the root so a later bind on the same view can find this binding.
        setRootTag(root);
        // Sets flag 3, the only way the layout manager and line manager get installed, so the
        // first executeBindings configures the RecyclerView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Both masks 0xe and 0xd contain 0x8, so this one bit
                // refreshes every view.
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
        // Id 6 selects the view model; any other id is ignored and reported with false.
        if (6 == variableId) {
            setViewModel((TaskResourceVC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TaskResourceVC viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xe and 0xd, so a new view model refreshes the background and
            // the adapter, and re-registers both observables.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on the view model property, then schedules the rebind that applies the
        // new flag.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registrations in executeBindings: 0 for the type field and 1 for the
        // resource list; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelType((ObservableField<PageType>) object, fieldId);
            case 1 :
                return onChangeViewModelResourceList((SingleLiveEvent<List<ResourceItemIVC>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelType(ObservableField<PageType> ViewModelType, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the type dirty; returning true
        // lets the base class rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResourceList(SingleLiveEvent<List<ResourceItemIVC>> ViewModelResourceList, int fieldId) {
        // Sets bit 0x2, which only 0xe contains, so a new list rebuilds the adapter and leaves
        // ivTop untouched.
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
            // Taking the flags and zeroing them under the lock means a change that arrives
            // mid-bind sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<PageType> viewModelType = null;
        List<ResourceItemIVC> viewModelResourceListGetValue = null;
        OnItemBind<ResourceItemIVC> viewModelItemBinding = null;
        SingleLiveEvent<List<ResourceItemIVC>> viewModelResourceList = null;
        TaskResourceVC viewModel = mViewModel;
        PageType androidxDatabindingObservableFieldGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // For example, a type change alone gives 0x1; 0x1 & 0xe is 0, so this block is skipped
            // and only the 0xd block runs.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.resourceList
                    viewModelResourceList = viewModel.getResourceList();
                }
                // Registers the list as local field 1, replacing any earlier one; a null list also
                // drops the old registration, so a previous view model stops triggering rebinds.
                updateLiveDataRegistration(1, viewModelResourceList);


                // With no list, the adapter below receives null items.
                if (viewModelResourceList != null) {
                    // read viewModel.resourceList.getValue()
                    viewModelResourceListGetValue = viewModelResourceList.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.type
                    viewModelType = viewModel.getType();
                }
                // Local field 0; as with the list, passing null drops the previous registration.
                updateRegistration(0, viewModelType);


                if (viewModelType != null) {
                    // read viewModel.type.get()
                    androidxDatabindingObservableFieldGetValue = viewModelType.get();
                }


                // Called even when the view model or its type is null, and then passes null.
                TaskBindingAdapterKt.taskBg(this.ivTop, androidxDatabindingObservableFieldGetValue);
        }
        // Reached only after invalidateAll, including the first bind from the constructor.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
            ViewAdapter.setLineManager(this.recyclerView, LineManagers.resourcelink());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passing null for the adapter, item ids and view holder factory leaves those choices
            // to BindingRecyclerViewAdapters.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelResourceListGetValue, (BindingRecyclerViewAdapter)null, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.type
        flag 1 (0x2L): viewModel.resourceList
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
