/*
 * Finds the seven views of an audio-row layout by their ids and passes them to the parent binding,
 * keeping only the root ConstraintLayout here. A model can be stored through setItemModel or
 * setVariable. Storing it sets no dirty bit and requests no pass, and executeBindings only clears
 * the flags without writing to any view. Dirty flags are touched only inside synchronized(this),
 * so hasPendingBindings reports true from construction until the first pass.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;

public class ItemPencilAudio2BindingImpl extends ItemPencilAudio2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the seven ids take slots 1 to 7, and the constructor passes an array length of 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bgView, 1);
        sViewsWithIds.put(R.id.ivAudio, 2);
        sViewsWithIds.put(R.id.sbAudio, 3);
        sViewsWithIds.put(R.id.tvCurTime, 4);
        sViewsWithIds.put(R.id.tvSplit, 5);
        sViewsWithIds.put(R.id.tvTotalTime, 6);
        sViewsWithIds.put(R.id.ivDel, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemPencilAudio2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPencilAudio2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the slots in the order 1, 2, 7, 3, 4, 5, 6, so slot 7 (R.id.ivDel)
        // is the third view argument. Any change to the id mapping must keep this order in step.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the marker mapBindings used to find it; setRootTag then
        // ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit from the flag mapping, and assigning it rather than
                // OR-ing drops any pending 0x1.
                mDirtyFlags = 0x2L;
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
        // 2 is the variable id of itemModel
        if (2 == variableId) {
            setItemModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.PencilAudioItemModel) variable);
        }
        else {
            // Ids other than 2 are reported as false. A non-null value of the wrong type for id 2
            // throws ClassCastException at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.PencilAudioItemModel ItemModel) {
        this.mItemModel = ItemModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed under the lock, a bit set by another thread
            // after this point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
