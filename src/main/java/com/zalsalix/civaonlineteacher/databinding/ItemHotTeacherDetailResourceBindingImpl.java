/*
 * Binds one hot-teacher resource row to a HotTeacherlResourceItemViewControl. Clicks on itemLayout
 * run the control's itemClick command, and tvName shows the bean's name plus a left drawable built
 * from the bean's pic and the Activity held in the control's mContext LiveData. Setters and the
 * LiveData callback only set bits in mDirtyFlags and request a rebind; executeBindings later reads
 * and clears those bits and pushes just the affected values to the views. The LiveData is watched
 * as local field 0, so a change to its Activity refreshes only the drawable, while a new view
 * model or an invalidation refreshes everything.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;

public class ItemHotTeacherDetailResourceBindingImpl extends ItemHotTeacherDetailResourceBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // img_more has no bound value, so it is found by this id and stored in slot 2 of the
        // three-slot bindings array; the private constructor's casts show the root layout in slot
        // 0 and tvName in slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_more, 2);
    }

    public ItemHotTeacherDetailResourceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHotTeacherDetailResourceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observable slot, which executeBindings fills with the view
        // model's mContext LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags after mapping frees the views' tag property; setRootTag then ties this
        // binding to the root view.
        this.itemLayout.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views are filled even before a view model is set,
        // with null values in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks 0x7 and 0x6 tested in executeBindings, so a full
                // invalidation re-reads every value; plain assignment is enough because that bit
                // already covers any narrower pending bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, including the all-ones initial value before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is the only one accepted; any other id returns false so the caller knows
        // the variable is not part of this layout, while id 10 with an object of another type
        // fails at the cast.
        if (10 == variableId) {
            setItemViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.HotTeacherlResourceItemViewControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.HotTeacherlResourceItemViewControl ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read itemClick, name, pic and the mContext
            // registration; the rebind runs later, so the views do not change inside this call.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is only ever the mContext LiveData registered in executeBindings,
                // so the cast holds.
                return onChangeItemViewModelMContext((android.arch.lifecycle.MutableLiveData<android.app.Activity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelMContext(android.arch.lifecycle.MutableLiveData<android.app.Activity> ItemViewModelMContext, int fieldId) {
        switch (fieldId) {
            // Any fieldId other than 0 is ignored and returns false, meaning no rebind is needed.
            case 0: {
                synchronized(this) {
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
            // Reading and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.app.Activity ItemViewModelMContextGetValue = null;
        java.lang.String itemViewModelBeanPic = null;
        java.lang.String itemViewModelBeanName = null;
        android.arch.lifecycle.MutableLiveData<android.app.Activity> itemViewModelMContext = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.HotTeacherlResourceItemViewControl itemViewModel = mItemViewModel;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleResourceDetailBean itemViewModelBean = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand itemViewModelItemClick = null;

        // Mask 0x7 also fires for a context change alone; example: dirtyFlags 0x1 gives 0x1 & 0x7
        // = 1, so this block runs, but 0x1 & 0x6 = 0, so the click and name blocks are skipped and
        // only setDrawableLeft is called again.
        if ((dirtyFlags & 0x7L) != 0) {


            if (itemViewModel != null) {
                // read itemViewModel.mContext
                itemViewModelMContext = itemViewModel.getMContext();
                // read itemViewModel.bean
                itemViewModelBean = itemViewModel.getBean();
            }
            // Re-registers local field 0 on whatever LiveData the current view model holds,
            // dropping the old one; with a null view model or null mContext the slot is left
            // unobserved.
            updateLiveDataRegistration(0, itemViewModelMContext);


            if (itemViewModelMContext != null) {
                // read itemViewModel.mContext.getValue()
                ItemViewModelMContextGetValue = itemViewModelMContext.getValue();
            }


            if (itemViewModelBean != null) {
                // read itemViewModel.bean.pic
                itemViewModelBeanPic = itemViewModelBean.getPic();
            }


        }
        if ((dirtyFlags & 0x6L) != 0) {



                // The bean read in the 0x7 block is reused here; since 0x6 is a subset of 0x7, the
                // bean has always been freshly read whenever this block runs.
                if (itemViewModel != null) {
                    // read itemViewModel.itemClick
                    itemViewModelItemClick = itemViewModel.getItemClick();
                }
                if (itemViewModelBean != null) {
                    // read itemViewModel.bean.name
                    itemViewModelBeanName = itemViewModelBean.getName();
                }
        }
        // With a null view model or bean these adapters receive a null command and null text.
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
