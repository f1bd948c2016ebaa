/*
 * Fills one task row from an ItemTaskInfoIVC. Setting the model records a dirty bit and asks for a
 * rebind. executeBindings later reads the model's bean and click command into the views. The
 * bean's taskType picks the label and background of textView15. The task name, the book name and a
 * week caption built from task_week plus weekIndex go into the other text views. The dirty-flag
 * long is the state shared between setters and the binding pass, and each method here changes it
 * only under the object's lock.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.Assignment;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemTaskInfoIVC;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;

public class ItemTaskListInfoBindingImpl extends ItemTaskListInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only imageView14 is found by its id, into slot 5. The other views are found through
        // binding tags in the layout.
        sViewsWithIds.put(R.id.imageView14, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemTaskListInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills six slots. Slot 0 is the root
        // ConstraintLayout, slots 1 to 4 hold textView15, textView22, textView23 and textView27,
        // and slot 5 holds imageView14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTaskListInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable fields are watched, which is why
        // onFieldChange returns false for every id.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings relied on, leaving the
        // views' tags free for other uses.
        this.mboundView0.setTag(null);
        this.textView15.setTag(null);
        this.textView22.setTag(null);
        this.textView23.setTag(null);
        this.textView27.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from that
        // view.
        setRootTag(root);
        // Marks everything dirty and asks for the first pass, so the views get filled even if no
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh and bit 0x1 means the model changed, and
                // executeBindings acts when either bit of 0x3 is set. Plain assignment replaces
                // whatever was pending, including the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first binding pass clears the flags, and true again
            // after each setItemViewModel or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id this binding also passes to notifyPropertyChanged for itemViewModel. Any
        // other id is left alone and reported by returning false.
        if (10 == variableId) {
            setItemViewModel((ItemTaskInfoIVC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable ItemTaskInfoIVC ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // The bit is set before the rebind is requested, so the pass that follows sees the new
            // model.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that property 10 changed.
        notifyPropertyChanged(10);
        // requestRebind defers executeBindings instead of running it at once, so several setter
        // calls before the next pass fold into one update.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter call that lands
            // during this pass sets a fresh bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the model once into a local makes the whole pass work from a single model
        // reference.
        ItemTaskInfoIVC itemViewModel = mItemViewModel;
        String itemViewModelBeanBookName = null;
        String androidxDatabindingViewDataBindingSafeUnboxItemViewModelBeanTaskName = null;
        Drawable androidxDatabindingViewDataBindingSafeUnboxItemViewModelBeanTaskTypeInt11ItemTaskListInfoBindingImpl2TextView15AndroidDrawableBgTaskTypeXiti = null;
        String androidxDatabindingViewDataBindingSafeUnboxItemViewModelBeanTaskNameItemTaskListInfoBindingImpl3TextView23AndroidStringTaskXiti = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemViewModelBeanTaskType = 0;
        boolean itemViewModelBeanTaskTypeInt11 = false;
        Assignment itemViewModelBean = null;
        BindingCommand<Void> itemViewModelItemClick = null;
        String textView27AndroidStringTaskWeek = null;
        String itemViewModelBeanWeekIndex = null;
        String itemViewModelBeanWeekIndexTextView27AndroidStringTaskWeek = null;

        // Every bit this class sets lies in 0x3, so after invalidateAll or setItemViewModel this
        // block runs, and the fallback values are computed even for a null model.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model or a null bean, the locals keep their defaults: taskType 0,
                // null strings and a null click command.
                if (itemViewModel != null) {
                    // read itemViewModel.bean
                    itemViewModelBean = itemViewModel.getBean();
                    // read itemViewModel.itemClick
                    itemViewModelItemClick = itemViewModel.getItemClick();
                }


                if (itemViewModelBean != null) {
                    // read itemViewModel.bean.taskType
                    androidxDatabindingViewDataBindingSafeUnboxItemViewModelBeanTaskType = itemViewModelBean.getTaskType();
                    // read itemViewModel.bean.bookName
                    itemViewModelBeanBookName = itemViewModelBean.getBookName();
                    // read itemViewModel.bean.weekIndex
                    itemViewModelBeanWeekIndex = itemViewModelBean.getWeekIndex();
                    // read itemViewModel.bean.taskName
                    androidxDatabindingViewDataBindingSafeUnboxItemViewModelBeanTaskName = itemViewModelBean.getTaskName();
                }


            // read (itemViewModel.bean.taskType) == (11)
            itemViewModelBeanTaskTypeInt11 = (androidxDatabindingViewDataBindingSafeUnboxItemViewModelBeanTaskType) == (11);
            // read @string/task_week
            textView27AndroidStringTaskWeek = textView27.getResources().getString(R.string.task_week);
            // read (@string/task_week) + (itemViewModel.bean.weekIndex)
            itemViewModelBeanWeekIndexTextView27AndroidStringTaskWeek = (textView27AndroidStringTaskWeek) + (itemViewModelBeanWeekIndex);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemViewModelBeanTaskTypeInt11) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            // read itemViewModel.bean.taskType == 11 ? @drawable/bg_task_type_xiti : @drawable/bg_task_type_qita
            androidxDatabindingViewDataBindingSafeUnboxItemViewModelBeanTaskTypeInt11ItemTaskListInfoBindingImpl2TextView15AndroidDrawableBgTaskTypeXiti = getDrawableFromResource(textView15, itemViewModelBeanTaskTypeInt11 ? R.drawable.bg_task_type_xiti : R.drawable.bg_task_type_qita);
            // read itemViewModel.bean.taskType == 11 ? @string/task_xiti : @string/task_qita
            androidxDatabindingViewDataBindingSafeUnboxItemViewModelBeanTaskNameItemTaskListInfoBindingImpl3TextView23AndroidStringTaskXiti = ((itemViewModelBeanTaskTypeInt11) ? (textView15.getResources().getString(R.string.task_xiti)) : (textView15.getResources().getString(R.string.task_qita)));
        }
        // Each pass rewrites all five views, including the root's click command; no single field
        // is updated alone.
        if ((dirtyFlags & 0x3L) != 0) {

            // The root ConstraintLayout gets the model's itemClick command, which is null when the
            // model is null.
            ViewAdapter.onClickCommand(this.mboundView0, itemViewModelItemClick, false);
            // Worked case: taskType 11 gives textView15 the bg_task_type_xiti background and the
            // task_xiti label. Any other value, including the 0 left by a null bean, gives
            // bg_task_type_qita and task_qita.
            ViewBindingAdapter.setBackground(this.textView15, androidxDatabindingViewDataBindingSafeUnboxItemViewModelBeanTaskTypeInt11ItemTaskListInfoBindingImpl2TextView15AndroidDrawableBgTaskTypeXiti);
            DataBindingUtilsKt.setColorText(this.textView15, androidxDatabindingViewDataBindingSafeUnboxItemViewModelBeanTaskNameItemTaskListInfoBindingImpl3TextView23AndroidStringTaskXiti, null);
            DataBindingUtilsKt.setColorText(this.textView22, androidxDatabindingViewDataBindingSafeUnboxItemViewModelBeanTaskName, null);
            DataBindingUtilsKt.setColorText(this.textView23, itemViewModelBeanBookName, null);
            // The caption is task_week followed directly by weekIndex with no separator. Under
            // Java string concatenation a null weekIndex adds the text null.
            DataBindingUtilsKt.setColorText(this.textView27, itemViewModelBeanWeekIndexTextView27AndroidStringTaskWeek, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
