/*
 * Concrete binding for the empty-state header. The constructor maps the root RelativeLayout into
 * slot 0 and the empty view into slot 1, then passes the empty view to the parent. A dirty-flag
 * word under the instance lock records pending work: invalidateAll sets it and requests a rebind,
 * and executeBindings clears it. The item view control is stored when set but drives no view, so
 * executeBindings changes nothing on screen.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsalix.cclib.widget.CommonEmptyView;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.PrepareLessonItemViewControl;

public class LayoutDoubleClassHeadEmptyBindingImpl extends LayoutDoubleClassHeadEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the empty view's id to slot 1, the index the private constructor casts to
        // CommonEmptyView.
        sViewsWithIds.put(R.id.class_empty_layout, 1);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // Dirty Flag
    private long mDirtyFlags = -1;

    public LayoutDoubleClassHeadEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the one id-bearing child.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutDoubleClassHeadEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing observable is registered.
        super(bindingComponent, root, 0
                , (CommonEmptyView) bindings[1]
        );
        // initialize components
        mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared, then setRootTag tags the root with this binding so a later
        // bind can find it.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2, which lies outside the single mapped flag; any nonzero value makes
            // hasPendingBindings true.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 10 is the only one accepted; any other id returns false, and a value of the
        // wrong type fails the cast.
        if (10 == variableId) {
            setItemViewModel((PrepareLessonItemViewControl) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable PrepareLessonItemViewControl ItemViewModel) {
        // Stores the control without setting a flag or requesting a rebind, because no expression
        // reads it.
        this.mItemViewModel = ItemViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock keeps flags set afterwards for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        | flag 0 (0x1L)ItemViewModel
        | null
    flag mapping end*/
}
