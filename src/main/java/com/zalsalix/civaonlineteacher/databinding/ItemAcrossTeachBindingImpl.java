/*
 * Pushes an AcrossTeachItemViewModel into the item_across_teach views. Its click command goes onto
 * the mask view, its bean's name onto a text view, and the bean itself into the WebView through
 * setWebUrl. Only two dirty bits exist: 0x1 from setItemModel and 0x2 from invalidateAll. Either
 * bit makes executeBindings refresh all three views. No observable fields are registered, so a
 * change inside the model shows only after setItemModel or invalidateAll is called again.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalsalix.civaonlineteacher.bean.VideoMaterialBean;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.AcrossTeachItemViewModel;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;

public class ItemAcrossTeachBindingImpl extends ItemAcrossTeachBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemAcrossTeachBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAcrossTeachBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observable slots, no field listeners are ever registered, and onFieldChange below
        // is never given work.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (com.tencent.smtt.sdk.WebView) bindings[1]
            );
        this.maskView.setTag(null);
        // The name text view has no public field. It is held only in this class.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.parent.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate bit 0x2 lies inside the 0x3 mask, so a full pass rebinds all
                // three views.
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
        // 2 is the id of the itemModel variable
        if (2 == variableId) {
            setItemModel((AcrossTeachItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable AcrossTeachItemViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // Bit 0x1 also lies inside the 0x3 mask. notifyPropertyChanged(2) tells observers of
            // this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a setItemModel call during the
            // pass leaves a fresh bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand<Void> itemModelOnClick = null;
        String itemModelBeanName = null;
        VideoMaterialBean itemModelBean = null;
        AcrossTeachItemViewModel itemModel = mItemModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves the click command, the bean and the name all null. These
                // nulls are still passed to the three setters below.
                if (itemModel != null) {
                    // read itemModel.onClick
                    itemModelOnClick = itemModel.getOnClick();
                    // read itemModel.bean
                    itemModelBean = itemModel.getBean();
                }
                // A model whose bean is null gives a null name, and setWebUrl also receives null.
                if (itemModelBean != null) {
                    // read itemModel.bean.name
                    itemModelBeanName = itemModelBean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The mask view receives the click command, with false passed through to
            // onClickCommand.
            ViewAdapter.onClickCommand(this.maskView, itemModelOnClick, false);
            DataBindingUtilsKt.setColorText(this.mboundView3, itemModelBeanName, ((String) null));
            DataBindAdapterUtilsKt.setWebUrl(this.webView, itemModelBean);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots registered, no field change can request a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
