/*
 * Connects a layout whose root is a ConstraintLayout holding one RecyclerView to a
 * ClassDetailViewControl, and hands that view model's student list to
 * StudentListFragmentKt.setStuListAdapter. Changes are kept as bits in mDirtyFlags: 0x1 when the
 * observed list reports a change, 0x2 when the view model is replaced, and 0x4 on a full
 * invalidate. Setters and change callbacks only set bits and ask for a rebind. executeBindings
 * later takes and clears the bits, moves the list observer to the current list and pushes that
 * list to the RecyclerView.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentStuListLayoutBindingImpl extends FragmentStuListLayoutBinding  {

    /**
     * Both tables stay null because the layout has no included layouts and no extra views with ids
     * for mapBindings to collect.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentStuListLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns two views: index 0 is the root ConstraintLayout
        // and index 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentStuListLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field 0, which holds the student list, and
        // bindings[1] becomes the inherited recycleview field.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The tags are cleared once the views are found, because only the mapping step needed
        // them.
        this.mboundView0.setTag(null);
        this.recycleview.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the adapter call runs even before any view model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every earlier bit, including the all-ones start value, with 0x4.
                // executeBindings tests against 0x7, so 0x4 alone runs every binding (0x4 & 0x7 =
                // 4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any setter or change callback until executeBindings clears the flags.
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
        // 7 is the only variable id this layout accepts, and any other id returns false so the
        // caller knows the variable does not belong here.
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
        // The field is stored before the flag is set, so the next executeBindings reads the new
        // model.
        this.mStuAndGroupViewModel = StuAndGroupViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners that variable 7 changed, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot in use and holds the list registered in executeBindings,
                // so other slots report no change.
                return onChangeStuAndGroupViewModelStuListDataSource((android.databinding.ObservableArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean.Stu>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStuAndGroupViewModelStuListDataSource(android.databinding.ObservableArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean.Stu> StuAndGroupViewModelStuListDataSource, int fieldId) {
        // Only fieldId 0 sets flag 0x1, and returning true makes the base class schedule a rebind.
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
        // The flags are taken and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean.Stu> androidDatabindingObservableArrayListComZalsalixCivaonlineteacherDoubleteacherUiClassesDataBeanStu = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.vc.ClassDetailViewControl stuAndGroupViewModel = mStuAndGroupViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                // With no view model the list stays null and is passed on as null.
                if (stuAndGroupViewModel != null) {
                    // read stuAndGroupViewModel.stuListDataSource
                    androidDatabindingObservableArrayListComZalsalixCivaonlineteacherDoubleteacherUiClassesDataBeanStu = stuAndGroupViewModel.getStuListDataSource();
                }
                // Moves the slot-0 observer to the current list and drops it from any earlier one,
                // so later list changes reach onFieldChange.
                updateRegistration(0, androidDatabindingObservableArrayListComZalsalixCivaonlineteacherDoubleteacherUiClassesDataBeanStu);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for every dirty bit, so a list change, a new model or a full invalidate each
            // reset the adapter with the current list.
            com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.StudentListFragmentKt.setStuListAdapter(this.recycleview, androidDatabindingObservableArrayListComZalsalixCivaonlineteacherDoubleteacherUiClassesDataBeanStu);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stuAndGroupViewModel.stuListDataSource
        flag 1 (0x2L): stuAndGroupViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
