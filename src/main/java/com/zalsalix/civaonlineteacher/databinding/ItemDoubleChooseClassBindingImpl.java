/*
 * Binds one class choice. The TextView's background follows bean.selected, its text follows
 * bean.className, and its clicks run the model's itemClick command. A text watcher installed on
 * full invalidation copies edits to the TextView back into bean.className, so text flows both
 * ways. Nothing inside the model is observed, so model or bean changes reach the view only through
 * setItemViewModel or invalidateAll.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalsalix.civaonlineteacher.bean.doubleteacher.ChooseClassDetailBean;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoublePrepareChooseClassItemViewControl;

public class ItemDoubleChooseClassBindingImpl extends ItemDoubleChooseClassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener tvClassItemandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // copies the text of tvClassItem back into itemViewModel.bean.className
            String textString = TextViewBindingAdapter.getTextString(tvClassItem);
            // The model is read when each change fires, not when the listener is made, so after a
            // model swap edits go to the new bean. With a null model or bean the edit is dropped.
            DoublePrepareChooseClassItemViewControl itemViewModel = mItemViewModel;
            if (itemViewModel != null) {
                ChooseClassDetailBean bean = itemViewModel.getBean();
                if (bean != null) {
                    bean.setClassName(textString);
                }
            }
        }
    };

    public ItemDoubleChooseClassBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the TextView is itself the root (index 0).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemDoubleChooseClassBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never triggers a rebind.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.tvClassItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone reaches both blocks: 0x2 & 0x3 updates the text, background and click,
                // and 0x2 & 0x2 installs the watcher.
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
        // Variable id 10 is the item view model, matching notifyPropertyChanged(10). Any other id
        // returns false.
        if (10 == variableId) {
            setItemViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoublePrepareChooseClassItemViewControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoublePrepareChooseClassItemViewControl ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoublePrepareChooseClassItemViewControl itemViewModel = mItemViewModel;
        BindingCommand<Void> itemViewModelItemClick = null;
        com.zalsalix.civaonlineteacher.bean.doubleteacher.ChooseClassDetailBean itemViewModelBean = null;
        java.lang.String className = null;
        java.lang.Boolean selected = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the click command and bean null, which are passed on as
                // null.
                if (itemViewModel != null) {
                    // read itemViewModel.itemClick
                    itemViewModelItemClick = itemViewModel.getItemClick();
                    // read itemViewModel.bean
                    itemViewModelBean = itemViewModel.getBean();
                }


                // selected is a boxed Boolean, so setChooseClassBg can receive null when the bean
                // or its flag is missing.
                if (itemViewModelBean != null) {
                    // read itemViewModel.bean.className
                    className = itemViewModelBean.getClassName();
                    // read itemViewModel.bean.selected
                    selected = itemViewModelBean.getSelected();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Background, text and click handler all go to the same TextView because it is the
            // only bound view.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setChooseClassBg(this.tvClassItem, selected);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvClassItem, className, (java.lang.String)null);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.tvClassItem, itemViewModelItemClick, false);
        }
        // Only a full invalidation installs the watcher. With dirty = 0x1 after setItemViewModel,
        // 0x1 & 0x2 is zero, so the listener is not re-added on a model swap.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvClassItem, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvClassItemandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
