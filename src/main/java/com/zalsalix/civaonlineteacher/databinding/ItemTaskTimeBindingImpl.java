/*
 * Binds a TimeItemModel onto item_task_time, whose only mapped view, tvContent, is also the root.
 * Two dirty bits drive rebinding: 0x1 when setItemModel is called and 0x2 from invalidateAll. No
 * observable fields are registered, so changes inside the bean reach the view only after one of
 * those calls. executeBindings reads the bean's start-time text and selected flag, then sets the
 * view's text, colour, background and click command from them.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.bean.message.TaskTimeBean;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.TimeItemModel;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;

public class ItemTaskTimeBindingImpl extends ItemTaskTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are mapped by id alone; the single view is found through its binding tag.
        sViewsWithIds = null;
    }
    // variables
    private long mDirtyFlags = -1L;

    public ItemTaskTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout maps one view, which lands at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemTaskTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // Removes the tag mapBindings used to find the view.
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so a full invalidation runs the same pass as a
                // model change.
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
        // 2 is the variable id for itemModel; other ids return false, so callers know the variable
        // does not belong to this layout.
        if (2 == variableId) {
            setItemModel((TimeItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable TimeItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // Marks the model as changed; notifyPropertyChanged(2) then tells listeners of the
            // bindable property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so updates that arrive during binding wait
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean beanSelected = false;
        int textColor = 0;
        TimeItemModel itemModel = mItemModel;
        BindingCommand itemModelOnClick = null;
        String beanPreparingStartTime = null;
        TaskTimeBean itemModelBean = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (itemModel != null) {
                    // read itemModel.onClick
                    itemModelOnClick = itemModel.getOnClick();
                    // read itemModel.bean
                    itemModelBean = itemModel.getBean();
                }


                // With a null model or bean, selected stays false and the text and click command
                // stay null, so the view shows the unselected colour and background.
                if (itemModelBean != null) {
                    // read itemModel.bean.preparingStartTime
                    beanPreparingStartTime = itemModelBean.getPreparingStartTime();
                    // read itemModel.bean.selected
                    beanSelected = itemModelBean.getSelected();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(beanSelected) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read itemModel.bean.selected ? @color/c_ff8524 : @color/c_999999
                textColor = ((beanSelected) ? (getColorFromResource(tvContent, R.color.c_ff8524)) : (getColorFromResource(tvContent, R.color.c_999999)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            DataBindingUtilsKt.setTextBackground(this.tvContent, beanSelected);
            // Example: when selected is true the colour comes from c_ff8524, otherwise from
            // c_999999, including the null-bean case.
            this.tvContent.setTextColor(textColor);
            DataBindingUtilsKt.setColorText(this.tvContent, beanPreparingStartTime, null);
            // A null command from a missing model is passed straight through to the adapter.
            ViewAdapter.onClickCommand(this.tvContent, itemModelOnClick, false);
        }
    }
}
