/*
 * Fills an ItemStudentTaskStateIVC row: the avatar from bean.headKey, the name from bean.userName,
 * and tvDo, whose background, text colour, text and click command depend on isFinish.
 * setItemViewModel sets dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and
 * clears these bits under the lock, reads the model and its Completed bean, and picks the
 * resources for the isFinish branch. It then applies them through binding adapters. view11 is only
 * located here and is never updated.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;

public class ItemStudentTaskStateBindingImpl extends ItemStudentTaskStateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // view11 has no binding expressions, so it is found by R.id.view11 and placed at index 4
        // of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view11, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemStudentTaskStateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root ConstraintLayout, 1 circleImageView, 2 tvDo, 3 textView39, 4
        // view11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemStudentTaskStateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        // Only the four views bound by expressions get their tags cleared; view11, which is mapped
        // by id, is left unchanged.
        this.circleImageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView39.setTag(null);
        this.tvDo.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings so the row starts in the unfinished, empty state
        // until a model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, because executeBindings only tests the
                // mask 0x3.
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
        // Only id 10 is accepted. Other ids return false, and an object of the wrong type makes
        // the cast throw.
        if (10 == variableId) {
            setItemViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemStudentTaskStateIVC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemStudentTaskStateIVC ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Marks the model as changed, notifies observers of property 10 and schedules a
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under one lock, so a model set during the pass
            // sets new bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelBeanUserName = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemStudentTaskStateIVC itemViewModel = mItemViewModel;
        @android.support.annotation.ColorInt int itemViewModelIsFinishTvDoAndroidColorC_FF8524TvDoAndroidColorWhite = 0;
        java.lang.String itemViewModelBeanHeadKey = null;
        boolean itemViewModelIsFinish = false;
        android.graphics.drawable.Drawable itemViewModelIsFinishTvDoAndroidDrawableBgTaskBianjiTvDoAndroidDrawableBgTaskFabu = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.Completed itemViewModelBean = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand<java.lang.Void> itemViewModelClick = null;
        java.lang.String itemViewModelIsFinishTvDoGetResourcesGetStringTaskDaipidaiTvDoGetResourcesGetStringTaskQucuicu = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, click and bean stay null and isFinish stays false.
                if (itemViewModel != null) {
                    // read ItemViewModel.click
                    itemViewModelClick = itemViewModel.getClick();
                    // read ItemViewModel.bean
                    itemViewModelBean = itemViewModel.getBean();
                    // read ItemViewModel.isFinish
                    itemViewModelIsFinish = ViewDataBinding.safeUnbox(itemViewModel.isFinish());
                }
            // Records which side of each isFinish choice applies, in local bits. True sets 0x8,
            // 0x20 and 0x80, and false sets 0x4, 0x10 and 0x40.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemViewModelIsFinish) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
                if(itemViewModelIsFinish) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // A null bean leaves headKey and userName null, so the avatar and name get null
                // values.
                if (itemViewModelBean != null) {
                    // read ItemViewModel.bean.headKey
                    itemViewModelBeanHeadKey = itemViewModelBean.getHeadKey();
                    // read ItemViewModel.bean.userName
                    itemViewModelBeanUserName = itemViewModelBean.getUserName();
                }

                // read ItemViewModel.isFinish ? @color/c_FF8524 : @color/white
                itemViewModelIsFinishTvDoAndroidColorC_FF8524TvDoAndroidColorWhite = ((itemViewModelIsFinish) ? (getColorFromResource(tvDo, R.color.c_FF8524)) : (getColorFromResource(tvDo, R.color.white)));


                // read ItemViewModel.isFinish ? @string/task_daipidai : @string/task_qucuicu
                itemViewModelIsFinishTvDoGetResourcesGetStringTaskDaipidaiTvDoGetResourcesGetStringTaskQucuicu = ((itemViewModelIsFinish) ? (tvDo.getResources().getString(R.string.task_daipidai)) : (tvDo.getResources().getString(R.string.task_qucuicu)));


                // read ItemViewModel.isFinish ? @drawable/bg_task_bianji : @drawable/bg_task_fabu
                itemViewModelIsFinishTvDoAndroidDrawableBgTaskBianjiTvDoAndroidDrawableBgTaskFabu = ((itemViewModelIsFinish) ? (getDrawableFromResource(tvDo, R.drawable.bg_task_bianji)) : (getDrawableFromResource(tvDo, R.drawable.bg_task_fabu)));
        }

        // Example: with isFinish true, tvDo gets the bg_task_bianji background, the c_FF8524
        // colour and the task_daipidai text. With false or a null model it gets bg_task_fabu,
        // white and task_qucuicu.
        if ((dirtyFlags & 0x3L) != 0) {

            // default_user is passed along with headKey on every bind, including when headKey is
            // null.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.image.ViewAdapter.setImageUri(this.circleImageView, itemViewModelBeanHeadKey, R.drawable.default_user);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.textView39, itemViewModelBeanUserName, null);
            ViewBindingAdapter.setBackground(this.tvDo, itemViewModelIsFinishTvDoAndroidDrawableBgTaskBianjiTvDoAndroidDrawableBgTaskFabu);
            this.tvDo.setTextColor(itemViewModelIsFinishTvDoAndroidColorC_FF8524TvDoAndroidColorWhite);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvDo, itemViewModelIsFinishTvDoGetResourcesGetStringTaskDaipidaiTvDoGetResourcesGetStringTaskQucuicu, null);
            // Binds the model's click command to tvDo. With a null model, the command passed is
            // null.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.tvDo, itemViewModelClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
