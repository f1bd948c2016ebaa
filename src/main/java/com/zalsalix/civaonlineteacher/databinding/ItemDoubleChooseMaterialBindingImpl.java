/*
 * Binds a DoubleChooseMaterialItemViewControl item view model to a row made of a root
 * RelativeLayout, a RoundImageView and a TextView. Setting the model, or a change in the model's
 * mContent LiveData, raises bits in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and refreshes only the views whose inputs are dirty. The
 * image's layout and source depend on the mContent value and the bean's picture URL, while the
 * click command and book-name text depend only on the model. mContent is observed through local
 * field slot 0, whose change callbacks arrive in onFieldChange.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemDoubleChooseMaterialBindingImpl extends ItemDoubleChooseMaterialBinding {

    /**
     * Both tables are null because the layout has no included layouts and no views mapped by id
     * alone, so mapBindings finds all three views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemDoubleChooseMaterialBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 sizes the bindings array: index 0 is the root RelativeLayout, 1 the RoundImageView
        // and 2 the TextView, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDoubleChooseMaterialBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single observable slot used for mContent. The
        // tags are cleared once the views are mapped, and the closing invalidateAll makes the
        // first executeBindings fill every view.
        super(bindingComponent, root, 1
            , (com.zalsalix.cclib.widget.RoundImageView) bindings[1]
            );
        this.imgItemBookOne.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites every flag with 0x4, the bit tied to no property, because it falls inside
        // both masks used in executeBindings: 0x4 & 0x7 = 0x4 and 0x4 & 0x6 = 0x4, so every view
        // is rebound.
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
            // Only variable id 10 is accepted, and it is cast to the item view model type, so an
            // object of another type throws ClassCastException. Any other id leaves the binding
            // unchanged and returns false.
            if (10 == variableId) {
                setItemViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleChooseMaterialItemViewControl) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleChooseMaterialItemViewControl ItemViewModel) {
        // Marks bit 0x2, which refreshes every view, then notifies listeners of property 10 and
        // schedules a rebind rather than binding at once.
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Returning true tells the base class the change
        // requires a rebind.
        switch (localFieldId) {
            case 0 :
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
        // The flags are copied and reset inside the lock, so a change that arrives while the views
        // are being bound sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String pictureUrl = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleChooseMaterialItemViewControl itemViewModel = mItemViewModel;
        android.arch.lifecycle.MutableLiveData<android.app.Activity> itemViewModelMContent = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleMaterialDetailBean itemViewModelBean = null;
        android.app.Activity itemViewModelMContentGetValue = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand itemViewModelItemClick = null;
        java.lang.String itemViewModelBeanBookName = null;

        // Any set bit re-reads mContent and re-registers slot 0, so a replaced model moves the
        // observer to its new LiveData, and a null model or mContent leaves nothing observed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (itemViewModel != null) {
                    // read itemViewModel.mContent
                    itemViewModelMContent = itemViewModel.getMContent();
                    // read itemViewModel.bean
                    itemViewModelBean = itemViewModel.getBean();
                }
                updateLiveDataRegistration(0, itemViewModelMContent);


                if (itemViewModelMContent != null) {
                    // read itemViewModel.mContent.getValue()
                    itemViewModelMContentGetValue = itemViewModelMContent.getValue();
                }


                if (itemViewModelBean != null) {
                    // read itemViewModel.bean.pictureURL
                    pictureUrl = itemViewModelBean.getPictureURL();
                }
            // The 0x6 mask excludes the mContent bit: when only mContent changes, dirtyFlags is
            // 0x1 and 0x1 & 0x6 = 0, so the book name and click command are not re-read.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (itemViewModelBean != null) {
                        // read itemViewModel.bean.bookName
                        itemViewModelBeanBookName = itemViewModelBean.getBookName();
                    }
            }
            if ((dirtyFlags & 0x6L) != 0) {



                    if (itemViewModel != null) {
                        // read itemViewModel.itemClick
                        itemViewModelItemClick = itemViewModel.getItemClick();
                    }
            }
        }
        // When the model is null, the adapters receive a null Activity and a null URL, because the
        // locals keep their initial nulls.
        if ((dirtyFlags & 0x7L) != 0) {

            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setLayout(this.imgItemBookOne, itemViewModelMContentGetValue);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setImgSrc(this.imgItemBookOne, pictureUrl, itemViewModelMContentGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemViewModelItemClick, false);
            // Binds the whole row to the item's click command and shows the bean's book name
            // through setColorText, with null as its third argument.
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.mboundView2, itemViewModelBeanBookName, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.mContent
        flag 1 (0x2L): itemViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
