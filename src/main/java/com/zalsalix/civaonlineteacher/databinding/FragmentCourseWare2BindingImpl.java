/*
 * Connects a layout whose root is a LinearLayout to a CourseDetailModel, feeding the model's
 * course-ware list, item binding and adapter into the rvCourseWare RecyclerView through the
 * bindingcollectionadapter2 helpers. Setting the view model, or a change to the observed LiveData
 * list, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the object lock and applies only the parts they mark. The layout manager is set
 * only after a full invalidation (bit 0x4). The adapter is reapplied whenever any of the three
 * bits is set.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;

public class FragmentCourseWare2BindingImpl extends FragmentCourseWare2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array filled by mapBindings. Slots 0 and 1 (the root and
        // rvCourseWare) are not listed here, and the constructor clears the tags of those two
        // views after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296662, 2);
        sViewsWithIds.put(R.id.ivEmpty, 3);
        sViewsWithIds.put(R.id.tvEmpty, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCourseWare2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, so valid slots are 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCourseWare2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the courseWareList LiveData, tracked as local field id 0.
        super(bindingComponent, root, 1
            , (android.support.v4.widget.NestedScrollView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags were only needed while mapping views, so clearing them leaves View.getTag free
        // for other uses.
        this.mboundView0.setTag(null);
        this.rvCourseWare.setTag(null);
        // Stores this binding on the root so that DataBindingUtil can find it again from the view.
        setRootTag(root);
        // Marks everything dirty, so the first pass sets both the layout manager and the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, replacing the all-ones initial value with the one
                // full-refresh bit; 0x4 lies inside the 0x7 mask, so both blocks in
                // executeBindings run.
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
        // 6 is the binding id of the "viewModel" variable
        if (6 == variableId) {
            setViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseDetailModel ViewModel) {
        // The field is written before the flag, so the next executeBindings reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the list, adapter and item binding from the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        // 6 is the same viewModel id that setVariable checks, so observers of that property are
        // told it changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCourseWareList((android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseWareItemModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCourseWareList(android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseWareItemModel>> ViewModelCourseWareList, int fieldId) {
        // 0 is the id for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks the list as changed. Returning true lets ViewDataBinding
                    // schedule the rebind.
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
            // Snapshot and clear under the lock, so a change that arrives during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseWareItemModel> viewModelCourseWareListGetValue = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseWareItemModel> viewModelCourseWareItem = null;
        android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseWareItemModel>> viewModelCourseWareList = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseWareItemModel> viewModelCourseWareAdapter = null;
        // Read once into a local, so a concurrent setViewModel cannot swap the model partway
        // through the pass.
        com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseDetailModel viewModel = mViewModel;

        // Mask 0x7 covers all three bits. For example, a list-only change (0x1) still re-reads all
        // three getters from the model.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model, all three values stay null; the LiveData registration is then
                // dropped and the adapter is set with nulls.
                if (viewModel != null) {
                    // read viewModel.courseWareList
                    viewModelCourseWareList = viewModel.getCourseWareList();
                    // read viewModel.courseWareAdapter
                    viewModelCourseWareAdapter = viewModel.getCourseWareAdapter();
                    // read viewModel.courseWareItem
                    viewModelCourseWareItem = viewModel.getCourseWareItem();
                }
                // Moves the observer from any previously registered LiveData to this one. Passing
                // null unregisters it.
                updateLiveDataRegistration(0, viewModelCourseWareList);


                if (viewModelCourseWareList != null) {
                    // read viewModel.courseWareList.getValue()
                    viewModelCourseWareListGetValue = viewModelCourseWareList.getValue();
                }
        }
        // Only invalidateAll sets 0x4, so the linear layout manager is not reset on each list or
        // model change.
        if ((dirtyFlags & 0x4L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvCourseWare, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // No item ids or view holder factory are supplied.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvCourseWare, viewModelCourseWareItem, viewModelCourseWareListGetValue, viewModelCourseWareAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.courseWareList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
