/*
 * Binds an item row whose only mapped view is its root FrameLayout, and accepts a WordSentenceIVC
 * view model. The constructor maps a one-slot array, clears the root's tag, tags the root with
 * this binding, then invalidates and requests a rebind. setItemViewModel only stores the reference
 * and sets no dirty bit, so nothing here depends on it. executeBindings just copies and clears
 * mDirtyFlags under the instance lock.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.WordSentenceIVC;

public class ItemResourceWordBindingImpl extends ItemResourceWordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No child has an id mapping, so the bindings array holds only the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
  
    @NonNull
    private final FrameLayout mboundView0;

    public ItemResourceWordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 matches that single root slot cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemResourceWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation bit; it is the only bit this class ever sets.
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
        // 10 is the itemViewModel variable id; any other id is rejected with false.
        if (10 == variableId) {
            setItemViewModel((WordSentenceIVC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable WordSentenceIVC ItemViewModel) {
        // Stores only; no dirty bit is set and no rebind is requested, so a new model causes no
        // view update.
        this.mItemViewModel = ItemViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags to 0 under the lock is what makes hasPendingBindings turn false
            // after a pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * All bits start set until invalidateAll in the constructor narrows the value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
