/*
 * Implements the item_chooose_book binding with a two-bit dirty mask: 0x1 for a new model from
 * setItemModel and 0x2 for a full invalidation. Any set bit makes executeBindings refresh all
 * three outputs: cover URL, click command and book name. Nothing inside the model is observed
 * (zero local fields), so a change to the model's bean reaches the views only after setItemModel
 * or invalidateAll is called again.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemChoooseBookBindingImpl extends ItemChoooseBookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; all three are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemChoooseBookBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 ivCover, 2 tvName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChoooseBookBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable inside the model is ever registered.
        super(bindingComponent, root, 0
            , (com.zalsalix.cclib.widget.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivCover.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first executeBindings fills every view, even with no model set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask; 0x2 alone satisfies the 0x3 checks below.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the binding id of the itemModel variable
        if (2 == variableId) {
            // An object of another type passed for id 2 fails this cast with ClassCastException.
            setItemModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.BookItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.BookItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // Either bit triggers the same full refresh, so 0x1 and 0x2 differ only in their
            // cause.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because nothing is registered, so any callback reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask inside the lock keeps a change that arrives during the update from
            // being lost: it sets new bits and schedules another pass.
            mDirtyFlags = 0;
        }
        com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.BookItemModel itemModel = mItemModel;
        com.zalsalix.civaonlineteacher.bean.message.ClassBookListBean itemModelBean = null;
        java.lang.String itemModelBeanPictureURL = null;
        java.lang.String itemModelBeanBookName = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand itemModelOnClick = null;

        // Example: after setItemModel(null), dirtyFlags is 0x1, so the reads are skipped by the
        // null checks and null is pushed to all three views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemModel != null) {
                    // read itemModel.onClick
                    itemModelOnClick = itemModel.getOnClick();
                    // read itemModel.bean
                    itemModelBean = itemModel.getBean();
                }


                if (itemModelBean != null) {
                    // read itemModel.bean.pictureURL
                    itemModelBeanPictureURL = itemModelBean.getPictureURL();
                    // read itemModel.bean.bookName
                    itemModelBeanBookName = itemModelBean.getBookName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The URL, command and name are each null when the model or its bean is null; tvName's
            // third argument is always null.
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setRoundImgUrl(this.ivCover, itemModelBeanPictureURL);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemModelOnClick, false);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvName, itemModelBeanBookName, (java.lang.String)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
