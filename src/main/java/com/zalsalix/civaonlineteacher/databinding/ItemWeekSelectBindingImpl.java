/*
 * Binds one week tab. A WeekItemModel supplies a BookWeekListBean whose weekIndex builds the
 * label, whose selected flag picks the label background and whose selectWeekNum drives the count
 * badge, along with a click command on the label. setItemModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind, and executeBindings reads and clears them, computes every
 * value, then applies them. With no two-way binding, the row never writes back into the model.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.bean.message.BookWeekListBean;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.WeekItemModel;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;
import com.zalsalix.civaonlineteacher.widget.MsgView;

public class ItemWeekSelectBindingImpl extends ItemWeekSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is located by id alone; all slots are filled from the binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemWeekSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: the root at 0, tvWeekName at 1 and tvNum at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemWeekSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MsgView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvNum.setTag(null);
        this.tvWeekName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 still satisfies the 0x3 check, so a full invalidation reapplies every
                // value; this layout has no separate listener step.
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
        // Only id 2 (itemModel) is accepted; other ids return false, and a mistyped object throws
        // ClassCastException.
        if (2 == variableId) {
            setItemModel((WeekItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable WeekItemModel ItemModel) {
        // The model is stored before bit 0x1 is set, so the requested rebind reads the new value.
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setter that runs mid-pass leave a bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WeekItemModel itemModel = mItemModel;
        BindingCommand<Void> itemModelOnClick = null;
        String tvWeekNameAndroidStringSWeekItemModelWeekBeanWeekIndex = null;
        boolean itemModelWeekBeanSelect0 = false;
        int weekNameBackgroundColor = 0;
        boolean itemModelWeekBeanSelectNumber0 = false;
        int tvNumVisibility = 0;
        Integer itemModelWeekBeanWeekIndex = null;
        BookWeekListBean itemModelWeekBean = null;
        int itemModelWeekBeanSelectNumber = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (itemModel != null) {
                // read itemModel.onClick
                itemModelOnClick = itemModel.getOnClick();
                // read itemModel.weekBean
                itemModelWeekBean = itemModel.getWeekBean();
            }
            // With a null model or bean, selectWeekNum stays 0, weekIndex stays null and selected
            // stays false.
            if (itemModelWeekBean != null) {
                // read itemModel.weekBean.selectWeekNum
                itemModelWeekBeanSelectNumber = itemModelWeekBean.getSelectWeekNum();
                // read itemModel.weekBean.weekIndex
                itemModelWeekBeanWeekIndex = itemModelWeekBean.getWeekIndex();
                // read itemModel.weekBean.selected
                itemModelWeekBeanSelect0 = itemModelWeekBean.getSelected();
            }
            // Bits 8 and 4 record which branch of selected was taken, only in this local copy.
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemModelWeekBeanSelect0) {
                        dirtyFlags = dirtyFlags | 8L;
                }
                else {
                        dirtyFlags = dirtyFlags | 4L;
                }
            }


                // read (itemModel.weekBean.selectWeekNum) == (0)
                itemModelWeekBeanSelectNumber0 = (itemModelWeekBeanSelectNumber) == (0);
                // read ((tvWeekName.Resources).getString(R.string.s_week)) + (itemModel.weekBean.weekIndex)
                tvWeekNameAndroidStringSWeekItemModelWeekBeanWeekIndex = tvWeekName.getResources().getString(R.string.s_week) + itemModelWeekBeanWeekIndex;
                // read itemModel.weekBean.selected ? @color/white : @color/c_f2f2f2
                weekNameBackgroundColor = itemModelWeekBeanSelect0 ? getColorFromResource(tvWeekName, R.color.white) : getColorFromResource(tvWeekName, R.color.c_f2f2f2);
            // Label example: with weekIndex 3 the label is the s_week string followed by "3". With
            // a null bean, Java string concatenation appends the text "null". The background is
            // white when selected and c_f2f2f2 otherwise.
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemModelWeekBeanSelectNumber0) {
                        dirtyFlags = dirtyFlags | 32L;
                }
                else {
                        dirtyFlags = dirtyFlags | 16L;
                }
            }


                // the count badge is hidden (View.INVISIBLE) while no week is selected
                tvNumVisibility = itemModelWeekBeanSelectNumber0 ? 4 : 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setNumberLeft receives the count even when it is 0. Visibility 4 (INVISIBLE) keeps
            // the badge's space in the layout, unlike GONE.
            DataBindingUtilsKt.setNumberLeft(this.tvNum, itemModelWeekBeanSelectNumber);
            this.tvNum.setVisibility(tvNumVisibility);
            // Converters.convertColorToDrawable wraps the color int in a ColorDrawable, because
            // setBackground takes a Drawable.
            ViewBindingAdapter.setBackground(this.tvWeekName, Converters.convertColorToDrawable(weekNameBackgroundColor));
            DataBindingUtilsKt.setColorText(this.tvWeekName, tvWeekNameAndroidStringSWeekItemModelWeekBeanWeekIndex, (String) null);
            ViewAdapter.onClickCommand(this.tvWeekName, itemModelOnClick, false);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
