/*
 * Binds one search-result row to a SearchItemModel. The model's click command goes on the root
 * layout, the bean's book, unit and file names go to three text views, and the model's type list
 * fills a flex layout. Setting the model, or a change in either of its two observed LiveData
 * fields, ORs one bit into mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits and refreshes only the views whose mask matches. Both LiveData fields are
 * registered again on each pass that reads them, so observation follows the current model.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;

public class ItemFileResultBindingImpl extends ItemFileResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression get fixed slots here: divider in slot 6 and
        // ivRight in slot 7, matching the casts of bindings[6] and bindings[7] below. Slots 0 to 5
        // hold the views that carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.ivRight, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.support.constraint.Group mboundView4;

    public ItemFileResultBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into an array of 8 slots, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemFileResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observed local fields: the typeList and keyText
        // LiveData slots used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.flexbox.FlexboxLayout) bindings[5]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Each bound view has its tag cleared once it has been found.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.support.constraint.Group) bindings[4];
        this.mboundView4.setTag(null);
        this.tvBookName.setTag(null);
        this.tvFileName.setTag(null);
        this.tvUnitName.setTag(null);
        this.typeLayout.setTag(null);
        setRootTag(root);
        // Construction ends with every binding marked dirty, so the first executeBindings pass
        // fills all views.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x8 instead of ORing it in. Bit 0x8 is inside every mask
     * executeBindings tests (0xf, 0xc, 0xe, 0xd), so it alone forces a full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 2 is accepted, as the item model. Any other id leaves the binding unchanged
     * and returns false so the caller can tell.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setItemModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.SearchItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x4 and schedules a rebind. The model's LiveData fields are not
     * registered here but on the next executeBindings pass.
     */
    @Override
    public void setItemModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.SearchItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId 0 and 1 are the slots given to updateLiveDataRegistration for typeList and
     * keyText. A true result tells the caller a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelTypeList((android.arch.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeItemModelKeyText((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the type list dirty (bit 0x1) only for fieldId 0; other ids return false and cause no
     * rebind.
     */
    private boolean onChangeItemModelTypeList(android.arch.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ItemModelTypeList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelKeyText(android.arch.lifecycle.MutableLiveData<java.lang.String> ItemModelKeyText, int fieldId) {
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
        // Flags are copied and zeroed under the lock. A change that arrives during this pass then
        // sets fresh bits that the next pass picks up, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelKeyTextValue = null;
        java.util.List<java.lang.String> itemModelTypeListValue = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand<java.lang.Void> itemModelItemClick = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.SearchItemModel itemModel = mItemModel;
        int itemModelItemClickGroupVisible = 0;
        java.lang.String itemModelBeanUnitName = null;
        java.lang.String itemModelBeanBookName = null;
        java.lang.String itemModelBeanName = null;
        com.zalsalix.civaonlineteacher.bean.message.TeachResFileBean itemModelBean = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> itemModelKeyText = null;
        android.arch.lifecycle.MutableLiveData<java.util.List<java.lang.String>> itemModelTypeList = null;

        // Bits: 0x1 type list, 0x2 key text, 0x4 model replaced, 0x8 invalidateAll. For example, a
        // key-text change alone gives 0x2, which passes 0xe but not 0xc or 0xd, so only tvFileName
        // is recolored.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xcL) != 0) {
                        if (itemModel != null) {
                            // read itemModel.itemClick
                            itemModelItemClick = itemModel.getItemClick();
                        }
                }

                if ((dirtyFlags & 0xeL) != 0) {
                        if (itemModel != null) {
                            // read itemModel.bean
                            itemModelBean = itemModel.getBean();
                            // read itemModel.keyText
                            itemModelKeyText = itemModel.getKeyText();
                        }
                        // Called even when the model or its key text is null, so slot 1 follows
                        // whatever the current model holds, including nothing.
                        updateLiveDataRegistration(1, itemModelKeyText);

                        if ((dirtyFlags & 0xcL) != 0) {
                                if (itemModelBean != null) {
                                    // read itemModel.bean.unitName
                                    itemModelBeanUnitName = itemModelBean.getUnitName();
                                    // read itemModel.bean.bookName
                                    itemModelBeanBookName = itemModelBean.getBookName();
                                }

                                // the unit group is hidden when the bean has no unit name
                                boolean itemModelBeanUnitNameMissing = itemModelBeanUnitName == null;
                                if (itemModelBeanUnitNameMissing) {
                                        dirtyFlags |= 0x20L;
                                }
                                else {
                                        dirtyFlags |= 0x10L;
                                }
                                itemModelItemClickGroupVisible = itemModelBeanUnitNameMissing ? View.GONE : View.VISIBLE;
                        }

                        // The file name is read under 0xe rather than 0xc because it is shown
                        // together with the key text, which can change on its own.
                        if (itemModelBean != null) {
                            // read itemModel.bean.name
                            itemModelBeanName = itemModelBean.getName();
                        }
                        if (itemModelKeyText != null) {
                            // read itemModel.keyText.getValue()
                            itemModelKeyTextValue = itemModelKeyText.getValue();
                        }
                }

                if ((dirtyFlags & 0xdL) != 0) {
                        if (itemModel != null) {
                            // read itemModel.typeList
                            itemModelTypeList = itemModel.getTypeList();
                        }
                        updateLiveDataRegistration(0, itemModelTypeList);

                        if (itemModelTypeList != null) {
                            // read itemModel.typeList.getValue()
                            itemModelTypeListValue = itemModelTypeList.getValue();
                        }
                }
            }
        // Root click, unit group visibility and the book and unit texts depend only on the model
        // itself, so a LiveData change does not touch them.
        if ((dirtyFlags & 0xcL) != 0) {

            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemModelItemClick, false);
            this.mboundView4.setVisibility(itemModelItemClickGroupVisible);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvBookName, itemModelBeanBookName, (java.lang.String) null);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvUnitName, itemModelBeanUnitName, (java.lang.String) null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The file name gets the current key text as its extra argument, while the book and
            // unit names get null. With no model, both values are null.
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvFileName, itemModelBeanName, itemModelKeyTextValue);
        }
        // A type-list change alone (0x1) passes only this mask and redraws the flex layout without
        // touching any text.
        if ((dirtyFlags & 0xdL) != 0) {

            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setFlexLayoutData(this.typeLayout, itemModelTypeListValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
