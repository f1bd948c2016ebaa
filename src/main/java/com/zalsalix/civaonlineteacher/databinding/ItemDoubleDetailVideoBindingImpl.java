/*
 * Pushes DoubleMaterialDetailVideoItemViewControl data into the video item views. Setting the view
 * model, or a change in its mContent LiveData, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes the bits under the lock and updates only the views whose mask
 * matches. The bits are 0x1 for mContent, 0x2 for the view model and 0x4 for invalidate all.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;

public class ItemDoubleDetailVideoBindingImpl extends ItemDoubleDetailVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // play_iv has no binding expression, so it is found by id and placed in slot 2 of the
        // bindings array; the other two views are found by their tags.
        sViewsWithIds.put(R.id.play_iv, 2);
    }

    public ItemDoubleDetailVideoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: 0 is videoRl, 1 is screenshotIv and 2 is playIv,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDoubleDetailVideoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.zalsalix.cclib.widget.RoundImageView) bindings[2]
            , (com.zalsalix.cclib.widget.RoundImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.screenshotIv.setTag(null);
        this.videoRl.setTag(null);
        setRootTag(root);
        // Forces a first full bind; it also replaces the all-ones initial value of mDirtyFlags
        // with just 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 10 is accepted, the same id that setItemViewModel reports through
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (10 == variableId) {
            setItemViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailVideoItemViewControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailVideoItemViewControl ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x2 passes both masks in executeBindings, so a new view model refreshes both the
            // picture and the click command, even when it is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the mContent LiveData registered in executeBindings; other slots are
                // not handled.
                return onChangeItemViewModelMContent((android.arch.lifecycle.MutableLiveData<android.app.Activity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelMContent(android.arch.lifecycle.MutableLiveData<android.app.Activity> ItemViewModelMContent, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing under the lock lets changes that arrive while views are being
            // updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleResourceDetailBean itemViewModelBean = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailVideoItemViewControl itemViewModel = mItemViewModel;
        android.graphics.drawable.Drawable itemViewModelPlaceImg = null;
        java.lang.String itemViewModelBeanVideoImage = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand itemViewModelItemClick = null;
        android.app.Activity itemViewModelMContentGetValue = null;
        android.arch.lifecycle.MutableLiveData<android.app.Activity> itemViewModelMContent = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (itemViewModel != null) {
                    // read itemViewModel.bean
                    itemViewModelBean = itemViewModel.getBean();
                    // read itemViewModel.placeImg
                    itemViewModelPlaceImg = itemViewModel.getPlaceImg();
                    // read itemViewModel.mContent
                    itemViewModelMContent = itemViewModel.getMContent();
                }
                // Re-registers slot 0 on each pass so the binding follows the current view model's
                // mContent; with a null view model the LiveData argument is null.
                updateLiveDataRegistration(0, itemViewModelMContent);


                if (itemViewModelMContent != null) {
                    // read itemViewModel.mContent.getValue()
                    itemViewModelMContentGetValue = itemViewModelMContent.getValue();
                }
                if (itemViewModelBean != null) {
                    // read itemViewModel.bean.videoImage
                    itemViewModelBeanVideoImage = itemViewModelBean.getVideoImage();
                }


                // Worked case: an mContent change sets 0x1; 0x1 & 0x7 is nonzero but 0x1 & 0x6 is
                // zero, so the picture updates while itemClick is not read and the click binding
                // stays as it was.
                if (((dirtyFlags & 0x6L) != 0) && (itemViewModel != null)) {
                    // read itemViewModel.itemClick
                    itemViewModelItemClick = itemViewModel.getItemClick();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Passes the bean's video image, the Activity held in mContent and the placeholder
            // drawable; the trailing arguments are passed as null.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setPicSrc(this.screenshotIv, itemViewModelBeanVideoImage, itemViewModelMContentGetValue, itemViewModelPlaceImg, (java.util.ArrayList) null, (java.lang.Integer) null, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.videoRl, itemViewModelItemClick, (boolean) false);
        }
    }
    // dirty flag
    private  long mDirtyFlags  = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.mContent
        flag 1 (0x2L): itemViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
