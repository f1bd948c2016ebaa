/*
 * Binds the RecyclerView of fragment_stu_group_layout to a ClassDetailViewControl. Whenever the
 * control or its groupListDataSource list changes, executeBindings passes both to
 * setGroupListAdapter. The list is observed on local slot 0: list changes set bit 0x1 through
 * onFieldChange, the setter sets 0x2, and invalidateAll sets 0x4. All three bits fall in mask 0x7,
 * so any dirty bit runs the whole pass.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentStuGroupLayoutBindingImpl extends FragmentStuGroupLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentStuGroupLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root ConstraintLayout at 0 and the RecyclerView at 1. No view is looked
        // up by id, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentStuGroupLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which holds the group list.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycleview.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first pass calls setGroupListAdapter even if no control has been
        // set, with null for both the list and the control.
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
        // 7 is the id this layout accepts for stuAndGroupViewModel, also sent by
        // notifyPropertyChanged; any other id returns false.
        if (7 == variableId) {
            setStuAndGroupViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.vc.ClassDetailViewControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStuAndGroupViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.vc.ClassDetailViewControl StuAndGroupViewModel) {
        this.mStuAndGroupViewModel = StuAndGroupViewModel;
        synchronized(this) {
            // Bit 0x2 is within mask 0x7, so a new control makes the pass read its list and
            // register on it again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStuAndGroupViewModelGroupListDataSource((android.databinding.ObservableArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean.Group>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStuAndGroupViewModelGroupListDataSource(android.databinding.ObservableArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean.Group> StuAndGroupViewModelGroupListDataSource, int fieldId) {
        // Only fieldId 0 marks the list dirty and returns true; any other id returns false and
        // causes no rebind.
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
            // Takes and clears the flags in one locked step, so a change during the pass sets a
            // fresh bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean.Group> stuAndGroupViewModelGroupListDataSource = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.vc.ClassDetailViewControl stuAndGroupViewModel = mStuAndGroupViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (stuAndGroupViewModel != null) {
                    // read stuAndGroupViewModel.groupListDataSource
                    stuAndGroupViewModelGroupListDataSource = stuAndGroupViewModel.getGroupListDataSource();
                }
                // Registers slot 0 again on every pass so the observer follows the current
                // control's list. A null control or list removes it.
                updateRegistration(0, stuAndGroupViewModelGroupListDataSource);
        }
        // Same mask as the block above, so the adapter call runs in exactly the passes that read
        // the list again.
        if ((dirtyFlags & 0x7L) != 0) {
            com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.GroupListFragmentKt.setGroupListAdapter(this.recycleview, stuAndGroupViewModelGroupListDataSource, stuAndGroupViewModel);
        }
    }
    /* dirty flag bits:
        0x1 stuAndGroupViewModel.groupListDataSource, 0x2 stuAndGroupViewModel, 0x4 full rebind */
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
