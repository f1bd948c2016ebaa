/*
 * Keeps a rounded image view in step with a picture-detail view model and two LiveData values it
 * exposes. setItemViewModel, a change in the picture-list or activity LiveData, and invalidateAll
 * each set their own bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the flags under the object lock, reads position, picture list, resource bean, placeholder
 * drawable and activity from the model, and passes them to two binding adapters. The LiveData
 * registrations are renewed on each rebind so that later emissions from the current model's
 * LiveData set dirty bits through onFieldChange.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemDoubleProgressItemPicMoreDetailBindingImpl extends ItemDoubleProgressItemPicMoreDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDoubleProgressItemPicMoreDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped by binding tag, since there is no id map: slot 0 the root
        // LinearLayout, slot 1 the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDoubleProgressItemPicMoreDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved: slot 0 for the picture-list LiveData and slot 1 for the
        // activity LiveData.
        super(bindingComponent, root, 2
            , (com.zalsalix.cclib.widget.RoundImageView) bindings[1]
            );
        // Clears the tags used for mapping so they do not stay on the views.
        this.imgItemBookOne.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; together with 0x4 for the model, 0x2 for activity
                // and 0x1 for the picture list, the mask 0xf covers all four.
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
        if (10 == variableId) {
            setItemViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemPicMoreDetailViewControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemPicMoreDetailViewControl ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Marks the model bit, then notifies listeners of property 10 before scheduling the
            // rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateLiveDataRegistration, so 0 and 1 must
        // match the order used in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelPicList((android.arch.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeItemViewModelActivity((android.arch.lifecycle.MutableLiveData<android.app.Activity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelPicList(android.arch.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>> ItemViewModelPicList, int fieldId) {
        // Only fieldId 0, the id a LiveData change reports, sets bit 0x1; returning true makes the
        // base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelActivity(android.arch.lifecycle.MutableLiveData<android.app.Activity> ItemViewModelActivity, int fieldId) {
        // Same rule as the picture list, but sets bit 0x2 for the activity LiveData.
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
        java.util.ArrayList<java.lang.String> itemViewModelPicListGetValue = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemPicMoreDetailViewControl itemViewModel = mItemViewModel;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleProgressResourceBean bean = null;
        int position = 0;
        java.lang.String beanGetResourceKey = null;
        android.graphics.drawable.Drawable itemViewModelPlaceImg = null;
        android.arch.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>> itemViewModelPicList = null;
        android.app.Activity itemViewModelActivityGetValue = null;
        android.arch.lifecycle.MutableLiveData<android.app.Activity> itemViewModelActivity = null;

        // This block runs for any of the four bits, so every value is re-read from the model even
        // when only one LiveData changed; a null model leaves every value null and position 0.
        if ((dirtyFlags & 0xfL) != 0) {



            if (itemViewModel != null) {
                // read itemViewModel.position
                position = itemViewModel.getPosition();
                // read itemViewModel.picList
                itemViewModelPicList = itemViewModel.getPicList();
                // read itemViewModel.bean
                bean = itemViewModel.getBean();
                // read itemViewModel.placeImg
                itemViewModelPlaceImg = itemViewModel.getPlaceImg();
                // read itemViewModel.activity
                itemViewModelActivity = itemViewModel.getActivity();
            }
            // Passing null unregisters the previous LiveData, so swapping or clearing the model
            // also stops listening to the old model's LiveData.
            updateLiveDataRegistration(0, itemViewModelPicList);
            updateLiveDataRegistration(1, itemViewModelActivity);


            if (itemViewModelPicList != null) {
                // read itemViewModel.picList.getValue()
                itemViewModelPicListGetValue = itemViewModelPicList.getValue();
            }

            if (bean != null) {
                // read itemViewModel.bean.resourceKey
                beanGetResourceKey = bean.getResourceKey();
            }

                if (itemViewModelActivity != null) {
                    // read itemViewModel.activity.getValue()
                    itemViewModelActivityGetValue = itemViewModelActivity.getValue();
                }
        }
        // Mask 0xe leaves out the picture-list bit: if only the list changed, dirtyFlags is 0x1,
        // 0x1 & 0xe is 0 and setSameLayout is skipped, while 0x1 & 0xf is 1 so setPicSrc still
        // runs.
        if ((dirtyFlags & 0xeL) != 0) {

            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setSameLayout(this.imgItemBookOne, itemViewModelActivityGetValue
);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Receives the resource key, current activity, placeholder drawable, current list and
            // position, plus the constant true as the last argument.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setPicSrc(this.imgItemBookOne, beanGetResourceKey
, itemViewModelActivityGetValue
, itemViewModelPlaceImg, itemViewModelPicListGetValue, position, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
