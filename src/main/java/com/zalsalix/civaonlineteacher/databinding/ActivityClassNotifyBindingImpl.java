/*
 * Keeps the class-notification screen's views in step with a ClassNotifyControl view model. It
 * feeds the model's class list, item binding and adapter into the RecyclerView, and shows the
 * empty-state text only while the total count is zero. Each trigger sets one bit in mDirtyFlags:
 * 0x1 for a class-list change, 0x2 for a total-count change, 0x4 for a replaced view model and 0x8
 * for a full invalidation. setViewModel, onFieldChange and invalidateAll only set bits and request
 * a rebind. executeBindings later takes and clears the bits and refreshes only the views whose
 * mask intersects them, re-registering the two LiveData observers under local field ids 0 and 1.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityClassNotifyBindingImpl extends ActivityClassNotifyBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by tag. Each value is the view's slot in the
        // bindings array, so 3 and 4 must match the casts of bindings[3] and bindings[4] in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.titleView, 3);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.refreshLayout, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityClassNotifyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array. Slot 0 holds the root ConstraintLayout, slots 1 and 2
        // hold the RecyclerView and the empty text found by their binding tags, and slots 3 and 4
        // hold the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityClassNotifyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (com.zalsalix.civaonlineteacher.widget.CommonTileView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the lookup tags on the tag-found views now that they are held in fields.
        this.mboundView0.setTag(null);
        this.rvClass.setTag(null);
        this.tvEmpty.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets the layout manager, the adapter and the
        // empty-text visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings (0x8,
                // 0xd, 0xe) includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is recognised, and it is routed to setViewModel; any other id leaves
        // the binding untouched and returns false.
        if (6 == variableId) {
            setViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.ClassNotifyControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.ClassNotifyControl ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside both 0xd and 0xe. A new model therefore makes the adapter inputs and
            // the count be read again, and moves both observers to the new model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners on this binding that property 6 changed, and then schedules the
        // rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for classList and 1 for
        // totalCount. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelClassList((android.arch.lifecycle.MutableLiveData<java.util.ArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.ClassItemModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelTotalCount((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelClassList(android.arch.lifecycle.MutableLiveData<java.util.ArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.ClassItemModel>> ViewModelClassList, int fieldId) {
        // Only fieldId 0 marks the list dirty; returning true tells the base class that a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalCount(android.arch.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTotalCount, int fieldId) {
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
        // Reads and clears the bits under the lock. A change that arrives while the views are
        // updating then sets fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults matter: with a null view model or a null LiveData, the adapter inputs stay
        // null and the count is treated as zero.
        int viewModelTotalCountGetValueViewVISIBLEViewGONE = 0;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.message.adapter.ClassNotifyAdapter viewModelClassAdapter = null;
        java.util.ArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.ClassItemModel> viewModelClassListGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> viewModelTotalCount = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.ClassItemModel> viewModelClassItemBinding = null;
        android.arch.lifecycle.MutableLiveData<java.util.ArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.ClassItemModel>> viewModelClassList = null;
        java.lang.Integer viewModelTotalCountGetValue = null;
        boolean viewModelTotalCountGetValueInt0 = false;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.ClassNotifyControl viewModel = mViewModel;

        // 0xf covers every trigger bit; when none is set, nothing is read from the model.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means the list changed, the model was replaced, or a full invalidation happened.
            // The adapter, list and item binding are read together because all three feed the
            // single setAdapter call.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.classAdapter
                        viewModelClassAdapter = viewModel.getClassAdapter();
                        // read viewModel.classList
                        viewModelClassList = viewModel.getClassList();
                        // read viewModel.classItemBinding
                        viewModelClassItemBinding = viewModel.getClassItemBinding();
                    }


                    // Moves the slot-0 observer to the current classList object, so the LiveData
                    // of an old model no longer drives this binding; a null argument leaves slot 0
                    // unobserved.
                    updateLiveDataRegistration(0, viewModelClassList);


                    if (viewModelClassList != null) {
                        // read viewModel.classList.getValue()
                        viewModelClassListGetValue = viewModelClassList.getValue();
                    }
            }
            // 0xe means the count changed, the model was replaced, or a full invalidation
            // happened.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalCount
                        viewModelTotalCount = viewModel.getTotalCount();
                    }


                    // Moves the slot-1 observer to the current totalCount object in the same way
                    // as for the list.
                    updateLiveDataRegistration(1, viewModelTotalCount);


                    // A null LiveData or a null value unboxes to 0, so tvEmpty becomes VISIBLE; a
                    // value of 5 compares unequal to 0 and gives GONE.
                    if (viewModelTotalCount != null) {
                        // read viewModel.totalCount.getValue()
                        viewModelTotalCountGetValue = viewModelTotalCount.getValue();
                    }


                    // read viewModel.totalCount.getValue() == 0 (a missing value counts as 0)
                    viewModelTotalCountGetValueInt0 = ViewDataBinding.safeUnbox(viewModelTotalCountGetValue) == 0;
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelTotalCountGetValueInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.totalCount.getValue() == 0 ? View.VISIBLE : View.GONE
                    viewModelTotalCountGetValueViewVISIBLEViewGONE = viewModelTotalCountGetValueInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // batch finished
            if ((0x8L & dirtyFlags) != 0) {
                    // The linear layout manager is applied only on a full invalidation (0x8), not
                    // when the data changes.
                    BindingRecyclerViewAdapters.setLayoutManager(this.rvClass, LayoutManagers.linear());
            }
            if ((dirtyFlags & 0xdL) != 0) {
                    // No item ids or view-holder factory are supplied. The item binding, list and
                    // adapter come from the values read above, and all three are null when the
                    // view model is null.
                    BindingRecyclerViewAdapters.setAdapter(this.rvClass, viewModelClassItemBinding, viewModelClassListGetValue, viewModelClassAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.ClassItemModel>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    // Applies the visibility computed above whenever any of the count, model or
                    // invalidation bits is set.
                    this.tvEmpty.setVisibility(viewModelTotalCountGetValueViewVISIBLEViewGONE);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
