/*
 * Binds a FileItemModel to one file row: the bean's name goes into the single TextView, and the
 * model's click command is attached to that same TextView. setItemModel or setVariable records the
 * change in mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags
 * under the binding's lock and writes both values together.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.bean.message.TeachResFileBean;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.FileItemModel;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;

public class ItemUnitFileBindingImpl extends ItemUnitFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a new item model and bit 0x2 a full invalidation; the all-ones start is
     * replaced by 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemUnitFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are collected: slot 0 is the root ConstraintLayout and slot 1 the file-name
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemUnitFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvFile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Id 2 is the only variable id handled, matching the id used by notifyPropertyChanged in
        // setItemModel; other ids return false.
        if (2 == variableId) {
            setItemModel((FileItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(@Nullable FileItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the model is observed, so only a new setItemModel call or invalidateAll
        // causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FileItemModel itemModel = mItemModel;
        TeachResFileBean itemModelFileBean = null;
        BindingCommand<Void> itemModelFileBeanOnClickCommand = null;
        String itemModelFileBeanName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // The click command is read from the item model itself, not from the file bean,
            // despite the local variable's name; a null model leaves both the bean and the command
            // null.
            if (itemModel != null) {
                // read itemModel.fileBean
                itemModelFileBean = itemModel.getFileBean();
                // read itemModel.onClick
                itemModelFileBeanOnClickCommand = itemModel.getOnClick();
            }


            // A null bean leaves the name null, and setColorText receives that null as is.
            if (itemModelFileBean != null) {
                // read itemModel.fileBean.name
                itemModelFileBeanName = itemModelFileBean.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingUtilsKt.setColorText(this.tvFile, itemModelFileBeanName, null);
            // Because the command is attached to the TextView and not the root layout, only taps
            // on the text itself reach it.
            ViewAdapter.onClickCommand(this.tvFile, itemModelFileBeanOnClickCommand, false);
        }
    }
}
