/*
 * Binds one week-content row. A WeekContentItemModel provides a WeekItemBean whose task name, type
 * name, question flag and select state fill the title, type label, type background and check box,
 * along with two click commands. Setters and invalidateAll set bits in mDirtyFlags, and
 * executeBindings consumes them in three steps: it reads every value, pushes the values to the
 * views, and installs check box listeners only on full invalidation. A user toggle of cbState goes
 * two ways: checkedChangeCallback forwards it to itemModel.checkChanged, and
 * cbStateandroidCheckedAttrChanged writes it into weekBean.select.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.bean.message.WeekItemBean;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.WeekContentItemModel;
import com.zalsalix.civaonlineteacher.generated.callback.OnCheckedChangeListener;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;

public class ItemWeekContentSelectBindingImpl extends ItemWeekContentSelectBinding implements OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only timeLine has an id without a binding expression; it takes slot 4, after the root
        // and the three bound views.
        sViewsWithIds.put(R.id.timeLine, 4);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Routes check changes back into _internalCallbackOnCheckedChanged with source id 1. It
     * reaches cbState only once executeBindings installs it.
     */
    @Nullable
    private final CompoundButton.OnCheckedChangeListener checkedChangeCallback;

    public ItemWeekContentSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemWeekContentSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow layout order (tvType 1, tvTitle 2, cbState 3, timeLine 4), while the
        // casts follow the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.cbState.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll requests the first bind, whose listener step under bit 0x2
        // reads this field.
        checkedChangeCallback = new OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone satisfies both the 0x3 value check and the 0x2 listener check in
                // executeBindings.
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
            setItemModel((WeekContentItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable WeekContentItemModel ItemModel) {
        // The model is stored before bit 0x1 is set, so the requested rebind sees the new value.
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
        // The bits are copied and cleared under the lock, so a setter running mid-pass still
        // leaves a bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WeekContentItemModel itemModel = mItemModel;
        String itemModelWeekBeanTypeName = null;
        boolean itemModelWeekBeanSelect = false;
        String itemModelWeekBeanIsHaveQuestion = null;
        Drawable tvTypeAndroidDrawableBgListenTvTypeAndroidDrawableBgExercise = null;
        BindingCommand<Void> itemModelOnWeekClick = null;
        WeekItemBean itemModelWeekBean = null;
        BindingCommand<Void> itemModelOnClick = null;
        String itemModelWeekBeanTaskName = null;
        boolean itemModelWeekBeanIsHaveQuestion0 = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model or weekBean leaves every local at its default: strings null, select
            // false, commands null.
            if (itemModel != null) {
                // read itemModel.onWeekClick
                itemModelOnWeekClick = itemModel.getOnWeekClick();
                // read itemModel.onClick
                itemModelOnClick = itemModel.getOnClick();
                // read itemModel.weekBean
                itemModelWeekBean = itemModel.getWeekBean();
            }
            if (itemModelWeekBean != null) {
                // read itemModel.weekBean.isHaveQuestion
                itemModelWeekBeanIsHaveQuestion = itemModelWeekBean.isHaveQuestion();
                // read itemModel.weekBean.typeName
                itemModelWeekBeanTypeName = itemModelWeekBean.getTypeName();
                // read itemModel.weekBean.taskName
                itemModelWeekBeanTaskName = itemModelWeekBean.getTaskName();
                // read itemModel.weekBean.select
                itemModelWeekBeanSelect = itemModelWeekBean.getSelect();
            }


                // read Integer.parseInt(itemModel.weekBean.isHaveQuestion) == 0
                itemModelWeekBeanIsHaveQuestion0 = itemModelWeekBeanIsHaveQuestion != null && (Integer.parseInt(itemModelWeekBeanIsHaveQuestion)) == (0);
            // Just above, the String isHaveQuestion became a flag. For example, "0" parses to 0
            // and gives true (bg_exercise), "1" gives false (bg_listen), and null short-circuits
            // to false (bg_listen). Text that is not an integer makes Integer.parseInt throw
            // NumberFormatException out of executeBindings. Bits 8 and 4 record the branch only in
            // this local copy.
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemModelWeekBeanIsHaveQuestion0) {
                        dirtyFlags = dirtyFlags | 8L;
                }
                else {
                        dirtyFlags = dirtyFlags | 4L;
                }
            }


                // exercises get the bg_exercise background, everything else bg_listen
                tvTypeAndroidDrawableBgListenTvTypeAndroidDrawableBgExercise = itemModelWeekBeanIsHaveQuestion0 ? getDrawableFromResource(tvType, R.drawable.bg_exercise) : getDrawableFromResource(tvType, R.drawable.bg_listen);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Values are applied whenever bit 0x1 or 0x2 is set. Clicks on cbState and clicks on
            // the whole row go to two different commands.
            CompoundButtonBindingAdapter.setChecked(this.cbState, itemModelWeekBeanSelect);
            ViewAdapter.onClickCommand(this.cbState, itemModelOnClick, ViewDataBinding.safeUnbox(Boolean.TRUE));
            ViewAdapter.onClickCommand(this.rootLayout, itemModelOnWeekClick, false);
            DataBindingUtilsKt.setColorText(this.tvTitle, itemModelWeekBeanTaskName, (String) null);
            ViewBindingAdapter.setBackground(this.tvType, tvTypeAndroidDrawableBgListenTvTypeAndroidDrawableBgExercise);
            DataBindingUtilsKt.setColorText(this.tvType, itemModelWeekBeanTypeName, (String) null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on full invalidation. cbState gets both checkedChangeCallback and the
            // inverse listener, so one toggle both notifies the model and updates weekBean.select.
            CompoundButtonBindingAdapter.setListeners(this.cbState, checkedChangeCallback, cbStateandroidCheckedAttrChanged);
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , CompoundButton button, boolean isChecked) {
        // itemModel != null
        boolean itemModelJavaLangObjectNull = false;
        // itemModel
        WeekContentItemModel itemModel = mItemModel;



        // sourceId is not checked, because this binding creates only one callback (id 1). When no
        // model is bound, the toggle is dropped.
        itemModelJavaLangObjectNull = (itemModel) != (null);
        if (itemModelJavaLangObjectNull) {

            itemModel.checkChanged(isChecked);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is zero, so no observed field exists and no change here ever
        // triggers a rebind.
        return false;
    }

    // writes the check box state back to itemModel.weekBean.select
    private InverseBindingListener cbStateandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The model and weekBean are read at toggle time, and the write is skipped if either
            // is null.
            boolean checked = cbState.isChecked();
            // itemModel.weekBean != null
            boolean itemModelWeekBeanJavaLangObjectNull = false;
            // itemModel.weekBean
            WeekItemBean itemModelWeekBean = null;
            // itemModel
            WeekContentItemModel itemModel = mItemModel;
            // itemModel != null
            boolean itemModelJavaLangObjectNull = false;



            itemModelJavaLangObjectNull = (itemModel) != (null);
            if (itemModelJavaLangObjectNull) {


                itemModelWeekBean = itemModel.getWeekBean();

                itemModelWeekBeanJavaLangObjectNull = (itemModelWeekBean) != (null);
                if (itemModelWeekBeanJavaLangObjectNull) {




                    itemModelWeekBean.setSelect(((boolean) (checked)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
