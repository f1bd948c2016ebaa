/*
 * Fills one student-check row from a StudentCheckIVC: an observed ObservableField<Boolean> picks
 * the check icon, and the model's bean gives the avatar key, user name and high score, plus a
 * click command on the icon. Bit 0x1 marks a selection change, 0x2 a new view model and 0x4 a full
 * rebind. executeBindings takes and clears these bits, re-reads the selection for any of them, but
 * re-reads the bean and command only for 0x2 or 0x4, since the bean is not observed.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StudentCheckIVC;

public class ItemStudentCheckBindingImpl extends ItemStudentCheckBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only textView44 has an id without a binding expression; it takes slot 5, while slot 0 is
        // the root and slots 1–4 are the bound views.
        sViewsWithIds.put(R.id.textView44, 5);
    }

    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemStudentCheckBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemStudentCheckBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only isSelect is watched, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1, (de.hdodenhof.circleimageview.CircleImageView) bindings[1], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3]);
        this.circleImageView2.setTag(null);
        this.imageView17.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView43.setTag(null);
        this.textView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks, 0x7 and 0x6, so a full rebind refreshes every view.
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
        // Only variable id 10 is accepted; other ids return false.
        if (10 == variableId) {
            setItemViewModel((StudentCheckIVC) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable StudentCheckIVC ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized (this) {
            // Bit 0x2 re-reads both the selection and the bean, and observes the new model's
            // isSelect field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemViewModelIsSelect((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelIsSelect(android.databinding.ObservableField<java.lang.Boolean> ItemViewModelIsSelect, int fieldId) {
        // fieldId 0 means the field's whole value changed; bit 0x1 then refreshes only the check
        // icon, since it misses the 0x6 mask.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand itemViewModelClickSelect = null;
        java.lang.String itemViewModelBeanHeadKey = null;
        java.lang.String itemViewModelBeanHighScore = null;
        java.lang.String itemViewModelBeanUserName = null;
        boolean itemViewModelIsSelectGet = false;
        java.lang.Boolean itemViewModelIsSelectGet1 = null;
        android.graphics.drawable.Drawable itemViewModelIsSelectInt0Drawableimport1Drawabledrawable_check_unselect = null;
        android.databinding.ObservableField<java.lang.Boolean> itemViewModelIsSelect = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StudentCheckIVC itemViewModel = mItemViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.isSelect()
                    itemViewModelIsSelect = itemViewModel.isSelect();
                }
                // Observes the current isSelect field, or drops observation when it is null, so
                // later set calls arrive as onFieldChange case 0.
                updateRegistration(0, itemViewModelIsSelect);


                if (itemViewModelIsSelect != null) {
                    // read itemViewModel.isSelect().get()
                    itemViewModelIsSelectGet1 = itemViewModelIsSelect.get();
                }


                // read itemViewModel.isSelect().get()
                itemViewModelIsSelectGet = android.databinding.ViewDataBinding.safeUnbox(itemViewModelIsSelectGet1);
            if((dirtyFlags & 0x7L) != 0) {
                // Example: isSelect set to true gives bit 0x1, this block runs, and the icon
                // becomes check_select; false or null gives check_unselect.
                if(itemViewModelIsSelectGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read itemViewModel.isSelect().get() ? @drawable/check_select : @drawable/check_unselect
                itemViewModelIsSelectInt0Drawableimport1Drawabledrawable_check_unselect = itemViewModelIsSelectGet ? getDrawableFromResource(this.imageView17, R.drawable.check_select) : getDrawableFromResource(this.imageView17, R.drawable.check_unselect);
        }
        // The bean's fields are read only here, so a change inside the bean shows only after
        // setItemViewModel or invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.getClickSelect()
                    itemViewModelClickSelect = itemViewModel.getClickSelect();
                    // read itemViewModel.getBean()
                    com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ReportItemCompleted itemViewModelBean = itemViewModel.getBean();


                    // With a null bean, the three strings stay null and are passed as null to the
                    // setters below.
                    if (itemViewModelBean != null) {
                        // read itemViewModel.bean.headKey
                        itemViewModelBeanHeadKey = itemViewModelBean.getHeadKey();
                        // read itemViewModel.bean.highScore
                        itemViewModelBeanHighScore = itemViewModelBean.getHighScore();
                        // read itemViewModel.bean.userName
                        itemViewModelBeanUserName = itemViewModelBean.getUserName();
                    }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView17, itemViewModelIsSelectInt0Drawableimport1Drawabledrawable_check_unselect);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes R.drawable.default_user together with the head key to the image adapter.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.image.ViewAdapter.setImageUri(this.circleImageView2, itemViewModelBeanHeadKey, R.drawable.default_user);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.imageView17, itemViewModelClickSelect, android.databinding.ViewDataBinding.safeUnbox(false));
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.textView43, itemViewModelBeanUserName, null);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.textView5, itemViewModelBeanHighScore, null);
        }
    }
}
