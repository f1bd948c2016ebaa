/*
 * Keeps the video-detail item's root view in step with its view control. Setting the model marks a
 * dirty bit and requests a rebind; executeBindings later reads the model's item click command and
 * attaches it to the root RelativeLayout. One long, mDirtyFlags, guarded by synchronized(this),
 * records what changed between a set call and the rebind, and executeBindings takes and clears it
 * in one locked step before reading the model.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemVideoDetailViewControl;

public class ItemDoubleProgressVideoDetailBindingImpl extends ItemDoubleProgressVideoDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the two image views' ids to slots 1 and 2 of the array mapBindings fills; slot 0 is
        // the root, which is why the constructor casts bindings[0] to RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.screenshot_iv, 1);
        sViewsWithIds.put(R.id.play_iv, 2);
    }

    public ItemDoubleProgressVideoDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDoubleProgressVideoDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.zalsalix.cclib.widget.RoundImageView) bindings[2]
            , (com.zalsalix.cclib.widget.RoundImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the binding tag that mapBindings used to find the root view.
        this.videoRl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the flag with no source, so the next executeBindings, which
                // tests mask 0x3, reapplies the click command even when no model was ever set.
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
        if (10 == variableId) {
            setItemViewModel((DoubleProgressItemVideoDetailViewControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable DoubleProgressItemVideoDetailViewControl ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0 means the model reference changed; OR-ing keeps any bit already pending from
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a set call that lands during the rest of
            // this method marks a flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemVideoDetailViewControl itemViewModel = mItemViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // read itemViewModel.itemClick
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand<java.lang.Void> itemViewModelItemClick = null;
            // With a null model the command stays null, and that null is what the click adapter
            // receives.
            if (itemViewModel != null) {
                itemViewModelItemClick = itemViewModel.getItemClick();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.videoRl, itemViewModelItemClick, false);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): null
        flag mapping end*/
}
