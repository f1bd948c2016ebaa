/*
 * Keeps four text views of the top section in step with the packBean field of the bound view
 * model. Setting the view model, or a change reported by its packBean ObservableField, ORs a bit
 * into mDirtyFlags and schedules a rebind. executeBindings then takes and clears the flags under
 * the lock, reads packBean again, moves its observer registration to that field, and writes the
 * title, receivers, end time and creation time. Every flag leads to the same full rewrite of all
 * four views, so the bits only decide whether a pass happens.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.TaskBindingAdapterKt;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassPackageListItemBean;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;

/**
 * Binds the wait-task top section (task_top_info) to a TaskDetailVC: the package's title,
 * receivers, end and creation time, as the present-task top section shows them. The views are
 * found by id (slots 1-10); the root is slot 0.
 */
public class TaskTopInfoBindingImpl extends TaskTopInfoBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the array that mapBindings fills. The
     * constructor casts slots 1 to 10 to the types the base class expects, so each id and slot
     * here must match those casts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_top, 1);
        sViewsWithIds.put(R.id.textView12, 2);
        sViewsWithIds.put(R.id.textView14, 3);
        sViewsWithIds.put(R.id.textView18, 4);
        sViewsWithIds.put(R.id.textView19, 5);
        sViewsWithIds.put(R.id.textView20, 6);
        sViewsWithIds.put(R.id.textView21, 7);
        sViewsWithIds.put(R.id.textView24, 8);
        sViewsWithIds.put(R.id.textView25, 9);
        sViewsWithIds.put(R.id.tvRemainTime, 10);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public TaskTopInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 11 slots: the root at slot 0 plus the ten ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TaskTopInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: viewModel.packBean
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // The root's tag is cleared first, and then setRootTag stores this binding on the root
        // view.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes the views even before a view model is
        // set. In that case all four views receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4 instead of OR-ing it in. Nothing is lost, because
                // every bit lies inside the 0x7 mask that executeBindings checks, and any of them
                // causes the same full pass.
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
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            // A non-null value of another type throws ClassCastException here; null is accepted
            // and clears the model.
            setViewModel((TaskDetailVC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TaskDetailVC ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that variable 6 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the packBean registration that updateRegistration(0, ...) makes in
                // executeBindings.
                return onChangeViewModelPackBean((ObservableField<ClassPackageListItemBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPackBean(ObservableField<ClassPackageListItemBean> ViewModelPackBean, int fieldId) {
        // Field id 0 is the id an ObservableField reports when its value is set, so a new
        // ClassPackageListItemBean sets flag 0x1. Any other id returns false and causes no rebind.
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
        // Copies and clears the flags in one locked step, so a change that arrives while the views
        // are being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskDetailVC viewModel = mViewModel;
        String viewModelPackBeanGetTitle = null;
        String viewModelPackBeanGetReceiveStr = null;
        String viewModelPackBeanGetEndTimeStr = null;
        String viewModelPackBeanGetCreateDateStr = null;

        // For example, setViewModel leaves 0x2, and 0x2 & 0x7 = 2, so the pass runs; when the
        // flags are 0, the pass is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.packBean
            ObservableField<ClassPackageListItemBean> viewModelPackBean = null;
            if (viewModel != null) {
                viewModelPackBean = viewModel.getPackBean();
            }
            // Starts observing the current view model's packBean and drops the registration on any
            // earlier one, so a replaced view model no longer triggers rebinds. A null value only
            // removes the registration.
            updateRegistration(0, viewModelPackBean);
            ClassPackageListItemBean viewModelPackBeanGet = null;
            if (viewModelPackBean != null) {
                viewModelPackBeanGet = viewModelPackBean.get();
            }
            // When there is no view model, no packBean, or a packBean holding null, the four
            // strings stay null and are still passed to the views.
            if (viewModelPackBeanGet != null) {
                viewModelPackBeanGetTitle = viewModelPackBeanGet.getTitle();
                viewModelPackBeanGetReceiveStr = viewModelPackBeanGet.getReceiveStr();
                viewModelPackBeanGetEndTimeStr = viewModelPackBeanGet.getEndTimeStr();
                viewModelPackBeanGetCreateDateStr = viewModelPackBeanGet.getCreateDateStr();
            }
            DataBindingUtilsKt.setColorText(this.textView14, viewModelPackBeanGetTitle, ((String) null));
            DataBindingUtilsKt.setColorText(this.textView21, viewModelPackBeanGetReceiveStr, ((String) null));
            TaskBindingAdapterKt.convertTime(this.textView24, viewModelPackBeanGetEndTimeStr);
            TaskBindingAdapterKt.convertTime(this.textView25, viewModelPackBeanGetCreateDateStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.PackBean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
