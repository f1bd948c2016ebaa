/*
 * Binds a CourseDetailModel to the across-teach list. The model's item binding, its list held in
 * MutableLiveData, and its adapter are passed to the RecyclerView through the
 * bindingcollectionadapter2 helpers. Setting the model and changes to the LiveData list both set
 * bits in mDirtyFlags and request a rebind, and executeBindings updates from those bits. The bits
 * are: 0x1 list LiveData changed, 0x2 model replaced, 0x4 full invalidation. The mask 0x7 covers
 * all three, while the layout manager is set only on 0x4.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseDetailModel;

public class FragmentAcrossTeachBindingImpl extends FragmentAcrossTeachBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These three views have ids but no binding expressions, so they are mapped into slots 2
        // to 4. The RecyclerView is slot 1, found by its binding tag.
        sViewsWithIds.put(R.id.emptyView, 2);
        sViewsWithIds.put(R.id.ivEmpty, 3);
        sViewsWithIds.put(R.id.tvEmpty, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAcrossTeachBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout, the RecyclerView, and the three empty-state views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAcrossTeachBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, local id 0, which is used for the model's LiveData list.
        super(bindingComponent, root, 1
            , (NestedScrollView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvAcrossTeach.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that also sets the layout manager. It is also within 0x7, so
                // the adapter is bound as well.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the generated id of the viewModel variable; any other id returns false.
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
            // 0x2 makes the next pass reread the list, adapter and item binding from the new model
            // and move the LiveData observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the model's acrossTeachList, so the cast matches what
                // updateLiveDataRegistration registered.
                return onChangeViewModelAcrossTeachList((android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.AcrossTeachItemViewModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAcrossTeachList(android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.AcrossTeachItemViewModel>> ViewModelAcrossTeachList, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Setting bit 0x1 reruns the adapter
        // update with the new list.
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
            // Taking and clearing the flags under the lock keeps changes that arrive during the
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseDetailModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelAcrossTeachItem = null;
        java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.AcrossTeachItemViewModel> viewModelAcrossTeachListGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.AcrossTeachItemViewModel>> viewModelAcrossTeachList = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelAcrossTeachAdapter = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model, the item binding, list and adapter all stay null, and those
                // nulls are passed to setAdapter.
                if (viewModel != null) {
                    // read viewModel.acrossTeachList
                    viewModelAcrossTeachList = viewModel.getAcrossTeachList();
                    // read viewModel.acrossTeachAdapter
                    viewModelAcrossTeachAdapter = viewModel.getAcrossTeachAdapter();
                    // read viewModel.acrossTeachItem
                    viewModelAcrossTeachItem = viewModel.getAcrossTeachItem();
                }
            // Moves the LiveData observer in slot 0 to the current list, or drops it when null.
            // LiveData changes reach the binding only while a lifecycle owner is set on it.
            updateLiveDataRegistration(0, viewModelAcrossTeachList);


                if (viewModelAcrossTeachList != null) {
                    // read viewModel.acrossTeachList.getValue()
                    viewModelAcrossTeachListGetValue = viewModelAcrossTeachList.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full invalidation, such as the first pass, so later list or model
            // changes keep the existing linear layout manager.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvAcrossTeach, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Every list change or model change passes the current item binding, list and adapter
            // again. No item ids and no view-holder factory are supplied.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvAcrossTeach, viewModelAcrossTeachItem, viewModelAcrossTeachListGetValue, viewModelAcrossTeachAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
