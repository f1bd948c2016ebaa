/*
 * Applies a PencilPicItemModel to the item_pencil_pic_empty layout, where no image URL is bound.
 * ivCover gets the model's add command and ivDel its delete command, both through
 * ViewAdapter.onClickCommand. setItemModel, or setVariable with id 2, sets dirty bit 0x1, notifies
 * property 2 and requests a rebind. executeBindings then reads both commands and applies them, and
 * picBean is never read here. The setter, invalidateAll, hasPendingBindings and executeBindings
 * share the dirty flags and guard them with synchronized(this).
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemPencilPicEmptyBindingImpl extends ItemPencilPicEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemPencilPicEmptyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root RelativeLayout in 0, ivCover in 1 and ivDel in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPencilPicEmptyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // The fields come from the parent constructor above, so their tags can be cleared only
        // after it has run.
        this.ivCover.setTag(null);
        this.ivDel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone makes the next pass bind everything, and any pending 0x1 is dropped
                // because the refresh covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass clears the flags, and again after each
            // setItemModel.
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
            setItemModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.PencilPicItemModel) variable);
        }
        else {
            // Ids other than 2 are ignored and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.PencilPicItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // OR keeps a pending 0x2, so a refresh already queued is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are zeroed before any view is touched, so a model set during the pass marks
            // 0x1 again and triggers another pass.
            mDirtyFlags = 0;
        }
        com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.PencilPicItemModel itemModel = mItemModel;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand<Void> itemModelDelClickGetViewBindingCommand = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand<Void> itemModelAddGetViewBindingCommand = null;

        // Example: setItemModel after a finished pass leaves dirtyFlags at 0x1, and 0x1 & 0x3 is
        // 1, so both commands are read again.
        if ((dirtyFlags & 0x3L) != 0) {


                // With no model both commands stay null, and null is passed for each view.
                if (itemModel != null) {
                    // read itemModel.delClick
                    itemModelDelClickGetViewBindingCommand = itemModel.getDelClick();
                    // read itemModel.add
                    itemModelAddGetViewBindingCommand = itemModel.getAdd();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Here the cover image carries the add command, whereas the picture item uses ivCover
            // to show the image URL.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.ivCover, itemModelAddGetViewBindingCommand, false);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.ivDel, itemModelDelClickGetViewBindingCommand, false);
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
