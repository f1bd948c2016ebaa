/*
 * Binds one row of item_other_class to an OtherClassItemViewControl. It also observes two LiveData
 * fields on that model, an Activity holder and a string, so their changes cause partial rebinds.
 * There are four dirty bits: 0x1 for a new Activity value, 0x2 for a new string value, 0x4 when
 * the model is replaced and 0x8 for a full invalidate. executeBindings tests masks that pair one
 * LiveData bit with 0xc, so each view updates only when its own inputs changed.
 * updateLiveDataRegistration moves the observers onto the LiveData objects of the current model.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.OtherClassItemViewControl;

public class ItemOtherClassBindingImpl extends ItemOtherClassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemOtherClassBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOtherClassBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves slots 0 and 1 for the two LiveData registrations.
        // Slot 3 becomes imgLogo, 1 tvTaskType and 2 tvTime.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imgLogo.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTaskType.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies inside every mask that executeBindings tests, so it refreshes all
                // views.
                mDirtyFlags = 0x8L;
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
        // Only variable id 10 is accepted. Other ids return false.
        if (10 == variableId) {
            setItemViewModel((OtherClassItemViewControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable OtherClassItemViewControl itemViewModel) {
        this.mItemViewModel = itemViewModel;
        synchronized(this) {
            // Bit 0x4 also lies in every mask, so a new model re-reads everything and re-registers
            // both LiveData slots.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for mContext and 1 for
        // string.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelMContext((android.arch.lifecycle.MutableLiveData<android.app.Activity>) object, fieldId);
            case 1 :
                return onChangeItemViewModelString((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelMContext(android.arch.lifecycle.MutableLiveData<android.app.Activity> ItemViewModelMContext, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true lets the base class
        // request a rebind, which then touches only the views under mask 0xd.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelString(android.arch.lifecycle.MutableLiveData<java.lang.String> ItemViewModelString, int fieldId) {
        // Marks only bit 0x2, so a new string value refreshes tvTaskType but not the image or the
        // click handler.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelDescription = null;
        android.app.Activity itemViewModelMContextValue = null;
        android.graphics.drawable.Drawable itemViewModelBeanPicDrawable = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.OtherClassItemViewControl itemViewModel = mItemViewModel;
        android.arch.lifecycle.MutableLiveData<java.lang.String> itemViewModelString = null;
        com.zalsalix.civaonlineteacher.bean.work.WorkTaskNew1Bean itemViewModelBean = null;
        int androidDatabindingViewDataBindingSafeUnboxItemViewModelBeanCurrentPostion = 0;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand itemViewModelItemClick = null;
        java.lang.String itemViewModelStringValue = null;
        android.arch.lifecycle.MutableLiveData<android.app.Activity> itemViewModelMContext = null;

        // Mask 0xf covers all four bits, so any dirty state enters the read phase.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8. For example, if only the string changed, dirtyFlags is 0x2
            // and 0x2 & 0xd is 0, so the image inputs are not re-read.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (itemViewModel != null) {
                        // read itemViewModel.mContext
                        itemViewModelMContext = itemViewModel.getMContext();
                    }
                // This runs even with a null LiveData, so a replaced or null model stops driving
                // this row through slot 0.
                updateLiveDataRegistration(0, itemViewModelMContext);


                if (itemViewModelMContext != null) {
                    // read itemViewModel.mContext.getValue()
                    itemViewModelMContextValue = itemViewModelMContext.getValue();
                }
            }
            // 0xe is 0x2, 0x4 and 0x8: the string source changed, the model changed, or a full
            // pass is due.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (itemViewModel != null) {
                        // read itemViewModel.string
                        itemViewModelString = itemViewModel.getString();
                    }
                updateLiveDataRegistration(1, itemViewModelString);


                if (itemViewModelString != null) {
                    // read itemViewModel.string.getValue()
                    itemViewModelStringValue = itemViewModelString.getValue();
                }
            }
            // 0xc is 0x4 and 0x8. The click command and description are not observable, so they
            // refresh only on a new model or a full invalidate.
            if ((dirtyFlags & 0xcL) != 0) {


                if (itemViewModel != null) {
                    // read itemViewModel.itemClick
                    itemViewModelItemClick = itemViewModel.getItemClick();
                }
            }
            // The bean is read whenever any bit is set, because three of the masks below need it.
            if (itemViewModel != null) {
                // read itemViewModel.bean
                itemViewModelBean = itemViewModel.getBean();
            }
            if ((dirtyFlags & 0xdL) != 0) {


                if (itemViewModelBean != null) {
                    // read itemViewModel.bean.picDrawable
                    itemViewModelBeanPicDrawable = itemViewModelBean.getPicDrawable();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {


                if (itemViewModelBean != null) {
                    // read itemViewModel.bean.description
                    itemViewModelDescription = itemViewModelBean.getDescription();
                }
            }
            // The position is re-read under 0xe, so a string change sends both values together.
            // With a null bean it stays 0.
            if ((dirtyFlags & 0xeL) != 0) {


                if (itemViewModelBean != null) {
                    // read itemViewModel.bean.currentPostion
                    androidDatabindingViewDataBindingSafeUnboxItemViewModelBeanCurrentPostion = itemViewModelBean.getCurrentPostion();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The logo is set from the bean's drawable together with the Activity held in
            // mContext.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setImgSrc1(this.imgLogo, itemViewModelBeanPicDrawable, itemViewModelMContextValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The click command goes on the root ConstraintLayout, and the bean description goes
            // into tvTime.
            ViewAdapter.onClickCommand(this.mboundView0, itemViewModelItemClick, false);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvTime, itemViewModelDescription, (java.lang.String) null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // tvTaskType gets the observed string plus the bean's position value.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setHtmlSimpleText(this.tvTaskType, itemViewModelStringValue, androidDatabindingViewDataBindingSafeUnboxItemViewModelBeanCurrentPostion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.mContext
        flag 1 (0x2L): itemViewModel.string
        flag 2 (0x4L): itemViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
