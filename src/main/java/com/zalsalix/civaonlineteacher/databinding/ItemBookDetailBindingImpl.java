/*
 * Implements the item_book_detail binding with a three-bit dirty mask: 0x1 marks a change inside
 * the model's tagData LiveData, 0x2 a new model from setItemModel, and 0x4 a full invalidation.
 * Setters and change callbacks only OR bits in under the object's lock and request a rebind.
 * executeBindings later takes and clears the mask in one step and pushes values into the views.
 * The click command and name text refresh only for 0x2 or 0x4, while the tag flex layout refreshes
 * for any bit, because tagData is observed separately through local field 0.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemBookDetailBindingImpl extends ItemBookDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ivRight is located by id, into slot 3; the other views are found through their
        // binding tags, in slots 0 to 2.
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.ivRight, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemBookDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: 0 is the root, 1 tvName, 2 typeLayout, 3 ivRight.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBookDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the tagData LiveData, registered at index 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The tags used to locate the bound views are cleared now that the references are held.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.typeLayout.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first executeBindings refreshes every view even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone passes both the 0x7 and the 0x6 checks
                // in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings clears the mask.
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
            setItemModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.BookDetailItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.BookDetailItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // 0x2 refreshes all three views and re-reads tagData, so the LiveData registration
            // follows the new model.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that itemModel (binding id 2) changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is only ever registered with the model's tagData, so this cast
                // matches what was registered.
                return onChangeItemModelTagData((android.arch.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModelTagData(android.arch.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ItemModelTagData, int fieldId) {
        // 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the views need a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask inside the lock means a change arriving during the
            // update sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> javaUtilListItemModelTagDataGetValue = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.BookDetailItemModel itemModel = mItemModel;
        com.zalsalix.civaonlineteacher.bean.message.UnitDetailBean itemModelBean = null;
        java.lang.String itemModelBeanUnitName = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand itemModelOnClick = null;
        android.arch.lifecycle.MutableLiveData<java.util.List<java.lang.String>> itemModelTagData = null;

        // Example: after only a tagData change, dirtyFlags is 0x1, so this block runs but the 0x6
        // block inside it is skipped, leaving onClick and the name unread.
        if ((dirtyFlags & 0x7L) != 0) {


            // the item model itself changed
            if ((dirtyFlags & 0x6L) != 0) {

                // With a null model, onClick and bean stay null, and so does the name read below.
                if (itemModel != null) {
                    // read itemModel.onClick
                    itemModelOnClick = itemModel.getOnClick();
                    // read itemModel.bean
                    itemModelBean = itemModel.getBean();
                }


                if (itemModelBean != null) {
                    // read itemModel.bean.unitName
                    itemModelBeanUnitName = itemModelBean.getUnitName();
                }
            }

                if (itemModel != null) {
                    // read itemModel.tagData
                    itemModelTagData = itemModel.getTagData();
                }
                // Runs for every bit so that local field 0 observes the current model's tagData;
                // with a null model, null is passed.
                updateLiveDataRegistration(0, itemModelTagData);


                if (itemModelTagData != null) {
                    // read itemModel.tagData.getValue()
                    javaUtilListItemModelTagDataGetValue = itemModelTagData.getValue();
                }
        }
        // 0x1 alone skips this block, so a tag change never rewrites the click handler or the
        // name.
        if ((dirtyFlags & 0x6L) != 0) {

            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemModelOnClick, false);
            // The name comes from bean.unitName and is null when the model or bean is null; the
            // third argument is always null here.
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvName, itemModelBeanUnitName, (java.lang.String)null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives tagData's current value, or null when the model, tagData or its value is
            // absent.
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setFlexLayoutData(this.typeLayout, javaUtilListItemModelTagDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel.tagData
        flag 1 (0x2L): itemModel
        flag 2 (0x4L): null
    flag mapping end*/
}
