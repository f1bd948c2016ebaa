/*
 * Binds a DoubleChooseWeekItemViewControl model to a week row with a root RelativeLayout, a name
 * TextView and a more-icon ImageView. Setting the model raises bit 0x2, and a change in its
 * weekName LiveData, observed in slot 0, raises bit 0x1. Each setter requests a rebind.
 * executeBindings clears the flags under the lock, re-reads weekName on any bit, and re-reads the
 * click command only when the model bit or the full-refresh bit is set. The image has no bound
 * values and is only located.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;

public class ItemDoubleChooseMaterialWeekBindingImpl extends ItemDoubleChooseMaterialWeekBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The image is mapped at index 2 through its id because it carries no binding tag. That is
        // also why the constructor clears tags only on the root and the name view.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_more, 2);
    }

    public ItemDoubleChooseMaterialWeekBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 is the root RelativeLayout, 1 the name TextView and 2 the image, as the
        // constructor's casts expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDoubleChooseMaterialWeekBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.itemLayout.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone falls inside both masks, 0x7 and 0x6, so both the text and the
                // click handler are rebound on the next pass.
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
            // Only id 10 sets the model, through setItemViewModel so that the dirty flag is
            // raised. Any other id returns false with nothing changed.
            if (10 == variableId) {
                setItemViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleChooseWeekItemViewControl) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleChooseWeekItemViewControl ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the weekName LiveData. A change reported with field id 0 marks bit
                // 0x1, and any other field id returns false.
                return onChangeItemViewModelWeekName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelWeekName(android.arch.lifecycle.MutableLiveData<java.lang.String> ItemViewModelWeekName, int fieldId) {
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
        // The flags are taken and zeroed together under the lock, so updates made during binding
        // wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleChooseWeekItemViewControl itemViewModel = mItemViewModel;
        java.lang.String itemViewModelWeekNameGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> itemViewModelWeekName = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand itemViewModelItemClick = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (itemViewModel != null) {
                    // read itemViewModel.weekName
                    itemViewModelWeekName = itemViewModel.getWeekName();
                }
                // Registering on every pass moves the observer to the current model's weekName.
                // When the model or its weekName is null, slot 0 observes nothing.
                updateLiveDataRegistration(0, itemViewModelWeekName);


                if (itemViewModelWeekName != null) {
                    // read itemViewModel.weekName.getValue()
                    itemViewModelWeekNameGetValue = itemViewModelWeekName.getValue();
                }
            // Skipped when only weekName changed: 0x1 & 0x6 = 0.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (itemViewModel != null) {
                        // read itemViewModel.itemClick
                        itemViewModelItemClick = itemViewModel.getItemClick();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.itemLayout, itemViewModelItemClick, false);
        }
        // The name depends on the LiveData value, so it is rebound under 0x7. A weekName-only
        // change (0x1) reaches this branch, while the click branch above is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvName, itemViewModelWeekNameGetValue, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.weekName
        flag 1 (0x2L): itemViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
