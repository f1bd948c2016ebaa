/*
 * Binds a search material row to a DoubleSearchMaterialItemViewControl: the book image, the book
 * name text, and a click command on the whole row. One LiveData holding an Activity, mContent, is
 * observed under local field id 0; a change to it sets bit 0x1 and requests a rebind.
 * executeBindings reads the bean and mContent together, so the image size and source follow either
 * the model or the Activity. The name and the click follow only the model.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsalix.cclib.widget.RoundImageView;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleMaterialDetailBean;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleSearchMaterialItemViewControl;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;

public class ItemDoubleSearchMaterialBindingImpl extends ItemDoubleSearchMaterialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No views are found by id alone; all three come from the layout's binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    /**
     * Bit map: 0x1 mContent, 0x2 the view model, 0x4 full refresh from invalidateAll. It starts
     * with all bits set and is replaced by 0x4 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemDoubleSearchMaterialBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                               @NonNull View root) {
        // Three slots: 0 the root LinearLayout, 1 the image, 2 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemDoubleSearchMaterialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One locally observed field, the mContent LiveData.
        super(bindingComponent, root, 1
                , (RoundImageView) bindings[1]
        );
        this.imgItemBookOne.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks used by executeBindings (0x7 and 0x6), so every view is
            // rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10 is the itemViewModel variable id; other ids return false.
        if (10 == variableId) {
            setItemViewModel((DoubleSearchMaterialItemViewControl) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable DoubleSearchMaterialItemViewControl ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized (this) {
            // 0x2 also lies in both masks, so a new model rebinds every view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 must match the id given to updateLiveDataRegistration for mContent.
        switch (localFieldId) {
            case 0:
                return onChangeItemViewModelMContent((MutableLiveData<Activity>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemViewModelMContent(MutableLiveData<Activity> ItemViewModelMContent, int fieldId) {
        // A change sets only 0x1, which lies in 0x7 but not 0x6, so the image layout and source
        // are redone while the name and click are not.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so changes made during the pass set
            // fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // field initiates
        BindingCommand itemViewModelItemClick = null;
        DoubleMaterialDetailBean bean = null;
        String beanGameDisplayName = null;
        Activity itemViewModelMContentGetValue = null;
        String beanResourceimg = null;
        DoubleSearchMaterialItemViewControl itemViewModel = mItemViewModel;
        MutableLiveData<Activity> itemViewModelMContent = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (itemViewModel != null) {
                // read itemViewModel.mContent
                itemViewModelMContent = itemViewModel.getMContent();
                // read itemViewModel.bean
                bean = itemViewModel.getBean();
            }
            // Re-registered on each pass so the observed LiveData follows the current model; a
            // null model registers null.
            updateLiveDataRegistration(0, itemViewModelMContent);


            if (itemViewModelMContent != null) {
                // read itemViewModel.mContent.getValue()
                itemViewModelMContentGetValue = itemViewModelMContent.getValue();
            }


            // pictureURL is read inside the 0x7 block, so it is refreshed even when only mContent
            // changed. With no model or bean it stays null.
            if (bean != null) {
                // read itemViewModel.bean.pictureURL
                beanResourceimg = bean.getPictureURL();
            }
            // Worked case: dirtyFlags 0x1 gives 0x1 & 0x6 = 0, so bookName and itemClick are not
            // read and the views keep their bound values.
            if ((dirtyFlags & 0x6L) != 0) {

                if (bean != null) {
                    // read itemViewModel.bean.bookName
                    beanGameDisplayName = bean.getBookName();
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.itemClick
                    itemViewModelItemClick = itemViewModel.getItemClick();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // setLayout and setImgSrc both receive the current Activity, which is null when
            // mContent or its value is unset.
            DataBindAdapterUtilsKt.setLayout(this.imgItemBookOne, itemViewModelMContentGetValue);
            DataBindAdapterUtilsKt.setImgSrc(this.imgItemBookOne, beanResourceimg, itemViewModelMContentGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The click command is attached to the root row, not only to the image.
            ViewAdapter.onClickCommand(this.mboundView0, itemViewModelItemClick, false);
            DataBindingUtilsKt.setColorText(this.mboundView2, beanGameDisplayName, null);
        }
    }

}
