/*
 * Binds one notification row to a NotifyItemControl. The constructor pulls six views from the
 * inflated layout, and setItemModel (also reached through setVariable id 2) marks the model dirty
 * and requests a rebind. executeBindings reads the model's bean and copies its title, day and
 * content into three text views. The dirty-bit long, read and written under synchronized(this),
 * links the setters to the binding pass.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;

public class ItemNewNotifyBindingImpl extends ItemNewNotifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Two views are found by resource id instead of by tag: one given as a numeric id goes to
        // slot 4 and becomes the plain view field, and tvDetail goes to slot 5.
        sViewsWithIds.put(2131298685, 4);
        sViewsWithIds.put(R.id.tvDetail, 5);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemNewNotifyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemNewNotifyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following the parent parameter order, slot 3 becomes tvContent, 2 tvDay, 5 tvDetail, 1
        // tvTitle and 4 view. The local field count is 0 because nothing observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only tag-located views get their tags cleared. tvDetail and view keep theirs.
        this.tvContent.setTag(null);
        this.tvDay.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full first pass, so the three texts start out null until a
                // model arrives.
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
        // Only variable id 2 is accepted. Other ids return false.
        if (2 == variableId) {
            setItemModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.NotifyItemControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.NotifyItemControl itemModel) {
        this.mItemModel = itemModel;
        synchronized(this) {
            // ORs in 0x1 so that a pending full-invalidate bit survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock, so a model set during the pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelBeanContent = null;
        java.lang.String itemModelBeanDay = null;
        com.zalsalix.civaonlineteacher.bean.message.NotifyBean itemModelBean = null;
        java.lang.String itemModelBeanTitle = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.NotifyItemControl itemModel = mItemModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model or a null bean leaves all three strings null, which clears the
                // texts.
                if (itemModel != null) {
                    // read itemModel.bean
                    itemModelBean = itemModel.getBean();
                }


                if (itemModelBean != null) {
                    // read itemModel.bean.content
                    itemModelBeanContent = itemModelBean.getContent();
                    // read itemModel.bean.day
                    itemModelBeanDay = itemModelBean.getDay();
                    // read itemModel.bean.title
                    itemModelBeanTitle = itemModelBean.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only tvContent, tvDay and tvTitle get data. tvDetail and view are never set here.
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvContent, itemModelBeanContent, (java.lang.String) null);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvDay, itemModelBeanDay, (java.lang.String) null);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvTitle, itemModelBeanTitle, (java.lang.String) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
