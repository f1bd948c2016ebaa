/*
 * Shows the image of a TaskBitouImageIVC item's BitouResource in imageView20. setItemViewModel
 * sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes
 * and clears the bits under the lock, reads bean.mediaUrl, and hands the URL to setImageUrl.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

public class ItemTaskBitouImageBindingImpl extends ItemTaskBitouImageBinding  {

    /**
     * No included layouts and no id-only views exist, so both views come straight from the
     * bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemTaskBitouImageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 is imageView20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTaskBitouImageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Tags are cleared after the views are captured, and setRootTag then ties the root to this
        // binding.
        this.imageView20.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the image is set with a null URL until a model is provided.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, because executeBindings only tests the
                // mask 0x3.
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
        // Only id 10 is accepted. Other ids return false, and the cast throws for an object of
        // another type.
        if (10 == variableId) {
            setItemViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskBitouImageIVC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskBitouImageIVC ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model change before observers are notified and a rebind is
            // requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under one lock lets a model set mid-pass trigger a
            // later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelBeanMediaUrl = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskBitouImageIVC itemViewModel = mItemViewModel;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.BitouResource itemViewModelBean = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves bean null, and a null bean leaves mediaUrl null.
                if (itemViewModel != null) {
                    // read ItemViewModel.bean
                    itemViewModelBean = itemViewModel.getBean();
                }


                if (itemViewModelBean != null) {
                    // read ItemViewModel.bean.mediaUrl
                    itemViewModelBeanMediaUrl = itemViewModelBean.getMediaUrl();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The mediaUrl, null when the model or bean is missing, goes to setImageUrl together
            // with the constant 12 on every pass.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.image.ViewAdapterKt.setImageUrl(this.imageView20, itemViewModelBeanMediaUrl, 12);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
