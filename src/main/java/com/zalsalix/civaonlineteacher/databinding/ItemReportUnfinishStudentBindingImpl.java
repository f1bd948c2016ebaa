/*
 * Finds the layout's views once, then writes the model's bean into them whenever the model is
 * replaced or the binding is invalidated. setItemViewModel sets bit 0x1 in mDirtyFlags and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings copies and clears those bits
 * under the instance lock. If either bit is set, it reads the bean's head key and user name and
 * applies them to the avatar and to textView43. No observable field is registered, so changes
 * inside the bean reach the views only through another setItemViewModel or invalidateAll call.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ReportItemCompleted;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemReportCompleteIVC;

public class ItemReportUnfinishStudentBindingImpl extends ItemReportUnfinishStudentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // textView44 is the only view located by id, at index 3 of the bindings array; the other
        // views are found through their binding tags.
        sViewsWithIds.put(R.id.textView44, 3);
    }    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemReportUnfinishStudentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root ConstraintLayout at 0, then circleImageView2, textView43 and
        // textView44 at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemReportUnfinishStudentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags used during mapping on the views that were found by tag.
        this.circleImageView2.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView43.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so a fresh binding applies bindings once even before any model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any earlier bits; 0x2 alone still matches the 0x3 mask in
                // executeBindings.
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
        // 10 is the id this binding routes to setItemViewModel; any other id returns false and
        // stores nothing.
        if (10 == variableId) {
            setItemViewModel((ItemReportCompleteIVC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable ItemReportCompleteIVC ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners first, then requests a rebind so that executeBindings
        // applies the new bean.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the local field count is 0, so no field change ever marks
        // this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting in one locked step means a setItemViewModel that races with the
        // bind leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportItemCompleted beanReportCompleted = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemReportCompleteIVC itemViewModel = mItemViewModel;
        java.lang.String itemViewModelBeanUserName = null;
        java.lang.String itemViewModelBeanHeadKey = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (itemViewModel != null) {
                    // read itemViewModel.bean
                    beanReportCompleted = itemViewModel.getBean();
                }


                // If the model or its bean is null, both strings stay null, and they are still
                // passed to the two setters below.
                if (beanReportCompleted != null) {
                    // read itemViewModel.bean.userName
                    itemViewModelBeanUserName = beanReportCompleted.getUserName();
                    // read itemViewModel.bean.headKey
                    itemViewModelBeanHeadKey = beanReportCompleted.getHeadKey();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // R.drawable.default_user is passed alongside the head key; the same 0x3 mask as above
            // means this runs on every pass that read the bean.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.image.ViewAdapter.setImageUri(this.circleImageView2, itemViewModelBeanHeadKey, com.zalsalix.civaonlineteacher.R.drawable.default_user);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.textView43, itemViewModelBeanUserName, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
