/*
 * Keeps one search-result resource row in step with a HotTeacherSearchResourceItemViewControl. A
 * click on itemLayout runs the control's itemClick command, tvName shows the bean's name, and
 * tvName's left drawable is built from the bean's pic and the Activity in the control's mContext
 * LiveData. setItemViewModel, invalidateAll and the LiveData callback record changes as bits in
 * mDirtyFlags, and executeBindings consumes them on the next pass. Bit 0x1 alone refreshes only
 * the drawable; 0x2 or 0x4 refreshes the click handler, the name and the drawable.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;

public class ItemHotTeacherSearchDetailResourceBindingImpl extends ItemHotTeacherSearchDetailResourceBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // img_more is looked up by this id and lands in slot 2 of the three entries mapBindings
        // fills; it gets no bound value.
        sViewsWithIds.put(R.id.img_more, 2);
    }

    public ItemHotTeacherSearchDetailResourceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 here must match the array indexes 0 to 2 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHotTeacherSearchDetailResourceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the mContext LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.itemLayout.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // The flags start as all ones, and this call schedules the first pass that fills the row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 has no source of its own; it is a refresh-everything bit that falls in both
                // masks used by executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns false only after a binding pass has cleared every bit and nothing new has
            // arrived.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Passing id 10 with null is allowed and clears the row's values on the next pass.
        if (10 == variableId) {
            setItemViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.HotTeacherSearchResourceItemViewControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.HotTeacherSearchResourceItemViewControl ItemViewModel) {
        // The field is written before the flag, so the pass triggered below reads the new control.
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property id 10 hear of the change right away, before the views are
        // refreshed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists, because the count passed to the base constructor is 1.
                return onChangeItemViewModelMContext((android.arch.lifecycle.MutableLiveData<android.app.Activity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelMContext(android.arch.lifecycle.MutableLiveData<android.app.Activity> ItemViewModelMContext, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // fieldId 0 marks the whole LiveData value as changed; setting 0x1 limits the
                    // next pass to the drawable.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are captured and cleared together under the lock; a change arriving during the
            // rest of this method sets new bits and causes a further pass.
            mDirtyFlags = 0;
        }
        android.app.Activity ItemViewModelMContextGetValue = null;
        java.lang.String itemViewModelBeanPic = null;
        java.lang.String itemViewModelBeanName = null;
        android.arch.lifecycle.MutableLiveData<android.app.Activity> itemViewModelMContext = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.HotTeacherSearchResourceItemViewControl itemViewModel = mItemViewModel;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleResourceDetailBean itemViewModelBean = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand itemViewModelItemClick = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (itemViewModel != null) {
                // read itemViewModel.mContext
                itemViewModelMContext = itemViewModel.getMContext();
                // read itemViewModel.bean
                itemViewModelBean = itemViewModel.getBean();
            }
            // Runs on every 0x7 pass so the observed LiveData follows the current view model; once
            // the view model is replaced, its old mContext no longer notifies this row.
            updateLiveDataRegistration(0, itemViewModelMContext);


            // getValue returns null while no value has been set on mContext, and setDrawableLeft
            // then receives a null Activity.
            if (itemViewModelMContext != null) {
                // read itemViewModel.mContext.getValue()
                ItemViewModelMContextGetValue = itemViewModelMContext.getValue();
            }


            if (itemViewModelBean != null) {
                // read itemViewModel.bean.pic
                itemViewModelBeanPic = itemViewModelBean.getPic();
            }


        }
        // Example: after setItemViewModel, dirtyFlags is 0x2; 0x2 & 0x6 = 2, so itemClick and name
        // are read here, and 0x2 & 0x7 = 2 already refreshed pic and mContext above.
        if ((dirtyFlags & 0x6L) != 0) {



                if (itemViewModel != null) {
                    // read itemViewModel.itemClick
                    itemViewModelItemClick = itemViewModel.getItemClick();
                }
                if (itemViewModelBean != null) {
                    // read itemViewModel.bean.name
                    itemViewModelBeanName = itemViewModelBean.getName();
                }
        }
        // The click handler and the name share one condition, so they always update together.
        if ((dirtyFlags & 0x6L) != 0) {

            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.itemLayout, itemViewModelItemClick, false);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvName, itemViewModelBeanName, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setDrawableLeft(this.tvName, ItemViewModelMContextGetValue, itemViewModelBeanPic);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.mContext
        flag 1 (0x2L): itemViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
