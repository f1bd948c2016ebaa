/*
 * Binds a DoubleMaterialDetailResourceItemViewControl model to a resource row: the name text and
 * click handler, a left drawable from the bean's picture and the model's mContext, and the
 * more-icon visibility. Two LiveData fields are observed: lookImgVisible in slot 0 (bit 0x1) and
 * mContext in slot 1 (bit 0x2). Setting the model raises 0x4, and invalidateAll sets 0x8.
 * executeBindings clears the flags under the lock and, for each view, checks a mask combining only
 * the bits it depends on, so a single LiveData change refreshes only its own view.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemDoubleDetailResourceBindingImpl extends ItemDoubleDetailResourceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Neither table is needed because all three views carry binding tags, so mapBindings finds
        // them without an id table.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemDoubleDetailResourceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDoubleDetailResourceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves slots 0 and 1 for the two LiveData fields. All three
        // views have bound values, so every tag is cleared.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.imgMore.setTag(null);
        this.itemLayout.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 belongs to every mask (0xf, 0xe, 0xd, 0xc), so one full pass rebinds
                // every view.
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
            // Only id 10 is handled, and a wrong object type fails the cast. Other ids return
            // false.
            if (10 == variableId) {
                setItemViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailResourceItemViewControl) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailResourceItemViewControl ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x4 is part of 0xe, 0xd and 0xc, so a new model refreshes the visibility, the
            // drawable, the name and the click handler.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number chooses the handler, and each handler accepts only field id 0. Any other
        // slot or id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelLookImgVisible((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemViewModelMContext((android.arch.lifecycle.MutableLiveData<android.app.Activity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelLookImgVisible(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ItemViewModelLookImgVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelMContext(android.arch.lifecycle.MutableLiveData<android.app.Activity> ItemViewModelMContext, int fieldId) {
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
        // The flags are copied and cleared atomically, so a change arriving mid-bind is kept for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> itemViewModelLookImgVisible = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailResourceItemViewControl itemViewModel = mItemViewModel;
        android.arch.lifecycle.MutableLiveData<android.app.Activity> itemViewModelMContext = null;
        java.lang.Boolean itemViewModelLookImgVisibleGetValue = null;
        java.lang.String itemViewModelBeanName = null;
        android.app.Activity itemViewModelMContextGetValue = null;
        boolean itemViewModelLookImgVisibleJavaLangObjectNull = false;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand itemViewModelItemClick = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleResourceDetailBean itemViewModelBean = null;
        java.lang.String itemViewModelBeanPic = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xe is mContext, the model or a full refresh. A lookImgVisible-only change (0x1)
            // leaves the context and the bean's picture unread.
            if ((dirtyFlags & 0xeL) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.mContext
                    itemViewModelMContext = itemViewModel.getMContext();
                    // read itemViewModel.bean
                    itemViewModelBean = itemViewModel.getBean();
                }
                // Re-registering slot 1 follows a model change to its new mContext. A null model
                // or LiveData leaves slot 1 unobserved.
                updateLiveDataRegistration(1, itemViewModelMContext);


                if (itemViewModelMContext != null) {
                    // read itemViewModel.mContext.getValue()
                    itemViewModelMContextGetValue = itemViewModelMContext.getValue();
                }


                if (itemViewModelBean != null) {
                    // read itemViewModel.bean.pic
                    itemViewModelBeanPic = itemViewModelBean.getPic();
                }
            }
            // 0xd is lookImgVisible, the model or a full refresh, so a context-only change (0x2 &
            // 0xd = 0) does not touch visibility.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.lookImgVisible
                        itemViewModelLookImgVisible = itemViewModel.getLookImgVisible();
                    }

                    updateLiveDataRegistration(0, itemViewModelLookImgVisible);


                    if (itemViewModelLookImgVisible != null) {
                        // read itemViewModel.lookImgVisible.getValue()
                        itemViewModelLookImgVisibleGetValue = itemViewModelLookImgVisible.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(itemViewModel.lookImgVisible.getValue())
                    itemViewModelLookImgVisibleJavaLangObjectNull = ViewDataBinding.safeUnbox(itemViewModelLookImgVisibleGetValue);
            }
            // 0xc holds only the model and full-refresh bits. Neither LiveData bit reaches this
            // block, so the name and the click command are re-read only when the model is set or
            // invalidated.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (itemViewModelBean != null) {
                        // read itemViewModel.bean.name
                        itemViewModelBeanName = itemViewModelBean.getName();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {



                    if (itemViewModel != null) {
                        // read itemViewModel.itemClick
                        itemViewModelItemClick = itemViewModel.getItemClick();
                    }
            }
        }
        // Example: dirtyFlags 0x1 passes this mask (0x1 & 0xd = 1) but fails 0xc and 0xe, so only
        // the icon's visibility changes.
        if ((dirtyFlags & 0xdL) != 0) {

            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setVisible(this.imgMore, itemViewModelLookImgVisibleJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.itemLayout, itemViewModelItemClick, false);
            // The name text and the click command come from the model and its bean alone. A null
            // model gives a null command and null text.
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvName, itemViewModelBeanName, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The left drawable on the name view needs both the mContext value and the bean's
            // picture. A context change (0x2) redoes only this call.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setDrawableLeft(this.tvName, itemViewModelMContextGetValue, itemViewModelBeanPic);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.lookImgVisible
        flag 1 (0x2L): itemViewModel.mContext
        flag 2 (0x4L): itemViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
