/*
 * Fills one message task row from a TaskItemModel: the sender's head image goes into ivHead as a
 * circle, the title, content and creation date go into their text views, and clicks on the root
 * layout run the model's onClick command. No observable value is registered, so only setItemModel
 * and invalidateAll mark the row dirty, and edits made inside the model's bean appear only after
 * the model is set again or the binding is invalidated. executeBindings reads and clears the dirty
 * bits and, when any bit is set, reapplies all five values.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemMsgTaskBindingImpl extends ItemMsgTaskBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id; all five slots come from mapBindings without an id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvContent;

    public ItemMsgTaskBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root layout, 1 ivHead, 2 tvTitle, 3 tvDate, 4 tvContent, as the casts
        // below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMsgTaskBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivHead.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[4];
        this.tvContent.setTag(null);
        this.tvDate.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidation bit; it shares the 0x3 mask with the model bit, so
                // either one triggers the full update.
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
        // Variable id 2 selects the item model; any other id is rejected with false.
        if (2 == variableId) {
            setItemModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.TaskItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.TaskItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // Bit 0x1 records a new model; the rebind request runs executeBindings later, not
            // inside this call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Clearing the flags while holding the lock lets a setItemModel that arrives mid-pass
            // schedule its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemModelBeanTitle = null;
        com.zalsalix.civaonlineteacher.bean.message.TaskListBean itemModelBean = null;
        java.lang.String itemModelBeanContent = null;
        java.lang.String itemModelBeanSenderHead = null;
        java.lang.String itemModelBeanCreateDate = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.TaskItemModel itemModel = mItemModel;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand<java.lang.Void> itemModelOnClick = null;

        // Example: with dirtyFlags 0x1 or 0x2, masking with 0x3 is nonzero, so all values are
        // read; a null model or bean leaves every value null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemModel != null) {
                    // read itemModel.onClick
                    itemModelOnClick = itemModel.getOnClick();
                    // read itemModel.bean
                    itemModelBean = itemModel.getBean();
                }


                if (itemModelBean != null) {
                    // read itemModel.bean.title
                    itemModelBeanTitle = itemModelBean.getTitle();
                    // read itemModel.bean.senderHead
                    itemModelBeanSenderHead = itemModelBean.getSenderHead();
                    // read itemModel.bean.content
                    itemModelBeanContent = itemModelBean.getContent();
                    // read itemModel.bean.createDate
                    itemModelBeanCreateDate = itemModelBean.getCreateDate();
                }
        }
        // Every view gets its value in the same pass; with a null model the adapters receive a
        // null URL, command and text.
        if ((dirtyFlags & 0x3L) != 0) {

            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setCircleUrl(this.ivHead, itemModelBeanSenderHead);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.rootLayout, itemModelOnClick, false);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvContent, itemModelBeanContent, null);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvDate, itemModelBeanCreateDate, null);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvTitle, itemModelBeanTitle, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
