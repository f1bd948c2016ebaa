/*
 * Binds a practice detail item: a click command from the view model goes to the item layout and
 * the resource bean's target text goes to the name view through setHtmlText. setItemViewModel sets
 * bit 0x1 and invalidateAll sets 0x2; executeBindings takes and clears them under the lock, reads
 * the model's click command and bean, and calls both adapters whenever either bit is set. No
 * observable fields are registered, so later changes inside the model reach the views only after
 * the model is set again or the binding is invalidated.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;

public class ItemDoubleProgressItemPracticeDetailBindingImpl extends ItemDoubleProgressItemPracticeDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Puts the view with id img_more into slot 2, so mapBindings returns it even though it
        // carries no binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_more, 2);
    }

    public ItemDoubleProgressItemPracticeDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root RelativeLayout, 1 the tagged TextView, 2 the id-mapped image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDoubleProgressItemPracticeDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Only the two tagged views have their tags cleared; the image was located by id.
        this.itemLayout.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the invalidate-all bit alone.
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
        // Only id 10 is handled; other ids return false, and a value of the wrong type fails the
        // cast.
        if (10 == variableId) {
            setItemViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleProgressItemPracticeDetailViewControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleProgressItemPracticeDetailViewControl ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x1 records a new model; notifyPropertyChanged uses the same id 10 that
            // setVariable accepts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because the constructor passes zero local fields, so no listener is ever
        // registered.
        switch (localFieldId) {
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
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleProgressItemPracticeDetailViewControl itemViewModel = mItemViewModel;
        java.lang.String beanGetTargeValue = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand<java.lang.Void> itemViewModelItemClick = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleProgressResourceBean bean = null;

        // With a null model, the command and text stay null and are still passed to the adapters
        // below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemViewModel != null) {
                    // read itemViewModel.itemClick
                    itemViewModelItemClick = itemViewModel.getItemClick();
                    // read itemViewModel.bean
                    bean = itemViewModel.getBean();
                }


                if (bean != null) {
                    // read itemViewModel.bean.targeValue
                    beanGetTargeValue = bean.getTargeValue();
                }
        }
        // Both checks use 0x3, so a new model (0x1) or full invalidation (0x2) rebinds the click
        // and text together.
        if ((dirtyFlags & 0x3L) != 0) {

            // The third argument to onClickCommand is the constant false.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.itemLayout, itemViewModelItemClick, false);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setHtmlText(this.tvName, beanGetTargeValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
