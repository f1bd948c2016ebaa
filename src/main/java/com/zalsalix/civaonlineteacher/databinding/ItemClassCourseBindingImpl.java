/*
 * Implements the item_class_course binding with a two-bit dirty mask: 0x1 for a new model and 0x2
 * for a full invalidation. Either bit makes executeBindings read the model's bean and write the
 * class name and book name into the two text views. No click handler is bound, and no observables
 * are registered, so the text changes only when setItemModel or invalidateAll runs again.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemClassCourseBindingImpl extends ItemClassCourseBinding  {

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

    public ItemClassCourseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 tvClassName, 2 tvCourseName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemClassCourseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing inside the model is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClassName.setTag(null);
        this.tvCourseName.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first executeBindings writes both texts, even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask; 0x2 alone passes the 0x3 checks in executeBindings.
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
            setItemModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.CourseItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.CourseItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // Any bit causes the same full refresh of both text views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so the switch is empty and every callback reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change made during the update set new bits and
            // trigger another pass rather than vanish.
            mDirtyFlags = 0;
        }
        com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.CourseItemModel itemModel = mItemModel;
        com.zalsalix.civaonlineteacher.bean.message.PrepareMsg itemModelBean = null;
        java.lang.String itemModelBeanClassName = null;
        java.lang.String itemModelBeanBookName = null;

        // Example: after setItemModel(null), dirtyFlags is 0x1, both reads are skipped, and both
        // text views get null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemModel != null) {
                    // read itemModel.bean
                    itemModelBean = itemModel.getBean();
                }


                if (itemModelBean != null) {
                    // read itemModel.bean.className
                    itemModelBeanClassName = itemModelBean.getClassName();
                    // read itemModel.bean.bookName
                    itemModelBeanBookName = itemModelBean.getBookName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvClassName, itemModelBeanClassName, (java.lang.String)null);
            // tvCourseName shows the bean's bookName; both texts are null when the model or bean
            // is null, and the third argument is always null.
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvCourseName, itemModelBeanBookName, (java.lang.String)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
