/*
 * Fills one swipeable task preview row from a TaskPreviewItemModel. setItemModel records a dirty
 * bit and asks for a rebind. executeBindings then reads the model's task bean and two click
 * commands into the views. The bean's isHaveQuestion string, parsed as an integer, picks the
 * tvType background. Its type name, task name, book name and week caption go into the text views.
 * The dirty-flag long, changed under the object's lock in each method here, is the state shared
 * between setters and the binding pass.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.bean.message.WeekItemBean;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.TaskPreviewItemModel;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;
import com.zalsalix.civaonlineteacher.widget.SwipeLayout;

public class ItemTaskPreviewBindingImpl extends ItemTaskPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider is found by id, into slot 7. The other seven views are found through
        // binding tags.
        sViewsWithIds.put(R.id.divider, 7);
    }
    // views
    @NonNull
    private final SwipeLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    public ItemTaskPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the SwipeLayout root, 1 its inner ConstraintLayout, 2 tvType, 3
        // tvTitle, 4 tvBook, 5 tvWeek, 6 ivDel, 7 divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTaskPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Changing a slot number
        // here without matching the layout would put the wrong view in a field or fail the cast.
        super(bindingComponent, root, 0
            , (View) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        // Each view found by a binding tag has that tag cleared. The divider, found by id, is left
        // untouched.
        this.ivDel.setTag(null);
        this.mboundView0 = (SwipeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvBook.setTag(null);
        this.tvTitle.setTag(null);
        this.tvType.setTag(null);
        this.tvWeek.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        // Forces the first pass so the row is filled even with no model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full refresh and 0x1 marks a model change. The assignment
                // replaces the all-ones start value and any pending bits.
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
        // 2 is the id this binding also passes to notifyPropertyChanged for itemModel. Any other
        // id returns false and changes nothing.
        if (2 == variableId) {
            setItemModel((TaskPreviewItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable TaskPreviewItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // The bit is set under the lock before the deferred rebind is requested, so the next
            // pass picks up the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Taking and clearing the flags together means a setter call made during this pass
            // triggers another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskPreviewItemModel itemModel = mItemModel;
        String itemModelTaskBeanBookName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemModelTaskBeanIsHaveQuestionJavaLangIntegerParseInt0 = false;
        WeekItemBean itemModelTaskBean = null;
        String itemModelTaskBeanWeekIndex = null;
        BindingCommand<Void> itemModelOnDelClick = null;
        Drawable androidxDatabindingViewDataBindingSafeUnboxItemModelTaskBeanIsHaveQuestionJavaLangIntegerParseInt0TvTypeAndroidDrawableBgExerciseTvTypeAndroidDrawableBgListen = null;
        String itemModelTaskBeanTaskName = null;
        String itemModelTaskBeanTypeName = null;
        String tvWeekAndroidStringSWeekItemModelTaskBeanWeekIndex = null;
        BindingCommand<Void> itemModelOnClick = null;
        String tvWeekAndroidStringSWeek = null;
        String itemModelTaskBeanIsHaveQuestion = null;
        int javaLangIntegerParseInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both commands and the bean null. A null bean leaves all five
                // strings null.
                if (itemModel != null) {
                    // read itemModel.onDelClick
                    itemModelOnDelClick = itemModel.getOnDelClick();
                    // read itemModel.taskBean
                    itemModelTaskBean = itemModel.getTaskBean();
                    // read itemModel.onClick
                    itemModelOnClick = itemModel.getOnClick();
                }


                // isHaveQuestion is read as a String and parsed below, not used directly as a
                // flag.
                if (itemModelTaskBean != null) {
                    // read itemModel.taskBean.weekIndex
                    itemModelTaskBeanWeekIndex = itemModelTaskBean.getWeekIndex();
                    // read itemModel.taskBean.taskName
                    itemModelTaskBeanTaskName = itemModelTaskBean.getTaskName();
                    // read itemModel.taskBean.typeName
                    itemModelTaskBeanTypeName = itemModelTaskBean.getTypeName();
                    // read itemModel.taskBean.bookName
                    itemModelTaskBeanBookName = itemModelTaskBean.getBookName();
                    // read itemModel.taskBean.isHaveQuestion
                    itemModelTaskBeanIsHaveQuestion = itemModelTaskBean.isHaveQuestion();
                }


            // read @string/s_week
            tvWeekAndroidStringSWeek = tvWeek.getResources().getString(R.string.s_week);
            // read java.lang.Integer.parseInt(itemModel.taskBean.isHaveQuestion)
            try {
                // Worked cases: "0" and "00" parse to 0 and set the flag. "1" parses but leaves
                // the flag false. " 0" with a leading space throws and also leaves it false.
                javaLangIntegerParseInt = java.lang.Integer.parseInt(itemModelTaskBeanIsHaveQuestion);
                // read java.lang.Integer.parseInt(itemModel.taskBean.isHaveQuestion) == 0
                androidxDatabindingViewDataBindingSafeUnboxItemModelTaskBeanIsHaveQuestionJavaLangIntegerParseInt0 = (javaLangIntegerParseInt) == (0);
            } catch (NumberFormatException e) {
                // A missing or non-numeric value leaves the flag false.
            }
            // read @string/s_week + (itemModel.taskBean.weekIndex)
            tvWeekAndroidStringSWeekItemModelTaskBeanWeekIndex = (tvWeekAndroidStringSWeek) + (itemModelTaskBeanWeekIndex);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxItemModelTaskBeanIsHaveQuestionJavaLangIntegerParseInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read java.lang.Integer.parseInt(itemModel.taskBean.isHaveQuestion) == 0 ? @drawable/bg_exercise : @drawable/bg_listen
            androidxDatabindingViewDataBindingSafeUnboxItemModelTaskBeanIsHaveQuestionJavaLangIntegerParseInt0TvTypeAndroidDrawableBgExerciseTvTypeAndroidDrawableBgListen = getDrawableFromResource(tvType, androidxDatabindingViewDataBindingSafeUnboxItemModelTaskBeanIsHaveQuestionJavaLangIntegerParseInt0 ? R.drawable.bg_exercise : R.drawable.bg_listen);
        }
        // Each pass rewrites every bound view at once, whether the model or the whole binding
        // changed.
        if ((dirtyFlags & 0x3L) != 0) {

            // ivDel gets onDelClick and the inner ConstraintLayout gets onClick. The SwipeLayout
            // root gets no command.
            ViewAdapter.onClickCommand(this.ivDel, itemModelOnDelClick, false);
            ViewAdapter.onClickCommand(this.mboundView1, itemModelOnClick, false);
            DataBindingUtilsKt.setColorText(this.tvBook, itemModelTaskBeanBookName, null);
            DataBindingUtilsKt.setColorText(this.tvTitle, itemModelTaskBeanTaskName, null);
            // A true flag gives bg_exercise, otherwise bg_listen. The text set next comes from
            // typeName, so the label and the background are chosen independently.
            ViewBindingAdapter.setBackground(this.tvType, androidxDatabindingViewDataBindingSafeUnboxItemModelTaskBeanIsHaveQuestionJavaLangIntegerParseInt0TvTypeAndroidDrawableBgExerciseTvTypeAndroidDrawableBgListen);
            DataBindingUtilsKt.setColorText(this.tvType, itemModelTaskBeanTypeName, null);
            // The caption joins s_week and weekIndex with no separator, and a null weekIndex adds
            // the text null.
            DataBindingUtilsKt.setColorText(this.tvWeek, tvWeekAndroidStringSWeekItemModelTaskBeanWeekIndex, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
