/*
 * Binds one task-list row to a PackageTaskItemIVC. The row shows the bean title, a completion line
 * built from the finished and total student counts, a remaining-time label, a badge whose text and
 * background depend on packageType, and two markers shown only when their category is 1. It also
 * puts a click command on the outer ConstraintLayout and gives textView16 two-way text through
 * receiveStudent. setItemViewModel and the field-change callback only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and pushes only the values
 * they cover onto the views. Only receiveStudent is observed, so bean fields are read again only
 * when the view model is replaced or everything is invalidated.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapterKt;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.TaskBindingAdapterKt;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassPackageListItemBean;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.PackageTaskItemIVC;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;

public class ItemTaskStateOverBindingImpl extends ItemTaskStateOverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views at indices 8 and 9 have no binding tag in the layout. mapBindings finds them by id
        // and stores them in these slots of the 10-entry array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView12, 8);
        sViewsWithIds.put(R.id.linearLayout4, 9);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener textView16androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of itemViewModel.receiveStudent.get()
            //         is itemViewModel.receiveStudent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(textView16);
            // localize variables for thread safety
            // itemViewModel
            PackageTaskItemIVC itemViewModel = mItemViewModel;
            // itemViewModel.receiveStudent
            ObservableField<java.lang.String> itemViewModelReceiveStudent = null;
            // itemViewModel != null
            boolean itemViewModelJavaLangObjectNull = false;
            // itemViewModel.receiveStudent != null
            boolean itemViewModelReceiveStudentJavaLangObjectNull = false;



            // If either the view model or its receiveStudent field is null, the typed text is
            // dropped and the model keeps its old value.
            itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
            if (itemViewModelJavaLangObjectNull) {


                itemViewModelReceiveStudent = itemViewModel.getReceiveStudent();

                itemViewModelReceiveStudentJavaLangObjectNull = (itemViewModelReceiveStudent) != (null);
                if (itemViewModelReceiveStudentJavaLangObjectNull) {




                    itemViewModelReceiveStudent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Guarded By: this
    private long mDirtyFlags = -1L;

    public ItemTaskStateOverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten view slots: 0 to 7 come from tags in the layout, and 8 and 9 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTaskStateOverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is slot 0, used for receiveStudent.
        // Slot 0 of the array, the root ConstraintLayout, is handed up as content.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find these views. textView12 and
        // linearLayout4 were found by id, so they have no such tag to clear.
        this.content.setTag(null);
        this.textView11.setTag(null);
        this.textView13.setTag(null);
        this.textView16.setTag(null);
        this.textView17.setTag(null);
        this.textView7.setTag(null);
        this.tvFuxi.setTag(null);
        this.tvYuxi.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so a new instance fills its views and attaches the text
        // watcher even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 alone is enough: every mask tested in
                // executeBindings (0x7, 0x6 and 0x4) includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is still waiting, for example between setItemViewModel
            // and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only binding-variable id 10 is accepted. Any other id returns false and changes nothing.
        // The cast throws ClassCastException for a non-null object of another type.
        if (10 == variableId) {
            setItemViewModel((PackageTaskItemIVC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable PackageTaskItemIVC ItemViewModel) {
        // Bit 0x2 makes the next pass re-read bean, itemClick and receiveStudent from the new
        // object. Passing null binds every view to null text, a null command, and markers whose
        // flag is false.
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses id 10, the same id setVariable accepts, so observers of the itemViewModel property
        // hear of the replacement.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the receiveStudent registered through updateRegistration(0,
                // ...). Changes reported for any other slot are ignored.
                return onChangeItemViewModelReceiveStudent((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelReceiveStudent(ObservableField<java.lang.String> ItemViewModelReceiveStudent, int fieldId) {
        // ObservableField.set reports fieldId 0 when its value changes. Any other id returns
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock. Changes that arrive while the
            // views are being updated set fresh bits and trigger another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelBeanTotalStuNum = null;
        int itemViewModelBeanPackageType = 0;
        java.lang.String itemViewModelBeanTitle = null;
        ObservableField<java.lang.String> itemViewModelReceiveStudent = null;
        int itemViewModelBeanReviewCategory = 0;
        int itemViewModelBeanPreCategory = 0;
        boolean itemViewModelBeanReviewCategoryInt1 = false;
        java.lang.String taskYiwanchengItemViewModelBeanFinishStuNum = null;
        boolean itemViewModelBeanPreCategoryInt1 = false;
        java.lang.String itemViewModelBeanFinishStuNum = null;
        java.lang.String itemViewModelBeanCreateDateStr = null;
        Drawable textView7BgTaskBitouBgTaskJiaocai = null;
        java.lang.String taskYiwanchengItemViewModelBeanFinishStuNumTaskLineItemViewModelBeanTotalStuNum = null;
        ClassPackageListItemBean itemViewModelBean = null;
        BindingCommand<Void> itemViewModelItemClick = null;
        java.lang.String taskBitouTaskJiaocao = null;
        java.lang.String itemViewModelBeanEndTimeStr = null;
        java.lang.String itemViewModelReceiveStudentGet = null;
        PackageTaskItemIVC itemViewModel = mItemViewModel;
        boolean itemViewModelBeanPackageTypeInt1 = false;

        // Entered for any of the three bits. The receiveStudent read below runs in every case, but
        // the bean reads run only for 0x2 or 0x4.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                // A null view model or null bean leaves the strings null and the ints 0.
                // packageType, preCategory and reviewCategory then all compare unequal to 1.
                if (itemViewModel != null) {
                    // read itemViewModel.bean
                    itemViewModelBean = itemViewModel.getBean();
                    // read itemViewModel.itemClick
                    itemViewModelItemClick = itemViewModel.getItemClick();
                }

                if (itemViewModelBean != null) {
                    // read itemViewModel.bean.packageType
                    itemViewModelBeanPackageType = itemViewModelBean.getPackageType();
                    // read itemViewModel.bean.endTimeStr
                    itemViewModelBeanEndTimeStr = itemViewModelBean.getEndTimeStr();
                    // read itemViewModel.bean.finishStuNum
                    itemViewModelBeanFinishStuNum = itemViewModelBean.getFinishStuNum();
                    // read itemViewModel.bean.createDateStr
                    itemViewModelBeanCreateDateStr = itemViewModelBean.getCreateDateStr();
                    // read itemViewModel.bean.totalStuNum
                    itemViewModelBeanTotalStuNum = itemViewModelBean.getTotalStuNum();
                    // read itemViewModel.bean.preCategory
                    itemViewModelBeanPreCategory = itemViewModelBean.getPreCategory();
                    // read itemViewModel.bean.reviewCategory
                    itemViewModelBeanReviewCategory = itemViewModelBean.getReviewCategory();
                    // read itemViewModel.bean.title
                    itemViewModelBeanTitle = itemViewModelBean.getTitle();
                }

                // read itemViewModel.bean.packageType == 1
                itemViewModelBeanPackageTypeInt1 = (itemViewModelBeanPackageType) == (1);
                // read textView13.getResources().getString(R.string.task_yiwancheng)+itemViewModel.bean.finishStuNum
                taskYiwanchengItemViewModelBeanFinishStuNum = (textView13.getResources().getString(R.string.task_yiwancheng)) + (itemViewModelBeanFinishStuNum);
                // read itemViewModel.bean.preCategory == 1
                itemViewModelBeanPreCategoryInt1 = (itemViewModelBeanPreCategory) == (1);
                // read itemViewModel.bean.reviewCategory == 1
                itemViewModelBeanReviewCategoryInt1 = (itemViewModelBeanReviewCategory) == (1);

                        if((dirtyFlags & 0x6L) != 0) {
                                if(itemViewModelBeanPackageTypeInt1) {
                                        dirtyFlags |= 0x10L;
                                }
                                else {
                                        dirtyFlags |= 0x8L;
                                }
                        }
                        if((dirtyFlags & 0x6L) != 0) {
                                if(itemViewModelBeanPackageTypeInt1) {
                                        dirtyFlags |= 0x40L;
                                }
                                else {
                                        dirtyFlags |= 0x20L;
                                }
                        }

                // packageType 1 selects task_bitou and bg_task_bitou. Every other value, including
                // the 0 read from a missing bean, selects task_jiaocao and bg_task_jiaocai.
                if(itemViewModelBeanPackageTypeInt1) {
                    // read textView7.getResources().getString(R.string.task_bitou)
                    taskBitouTaskJiaocao = textView7.getResources().getString(R.string.task_bitou);
                }
                else {
                    // read textView7.getResources().getString(R.string.task_jiaocao)
                    taskBitouTaskJiaocao = textView7.getResources().getString(R.string.task_jiaocao);
                }
                if(itemViewModelBeanPackageTypeInt1) {
                    textView7BgTaskBitouBgTaskJiaocai = getDrawableFromResource(textView7, R.drawable.bg_task_bitou);
                }
                else {
                    textView7BgTaskBitouBgTaskJiaocai = getDrawableFromResource(textView7, R.drawable.bg_task_jiaocai);
                }
                // read (task_yiwancheng + finishStuNum) + task_line + totalStuNum
                taskYiwanchengItemViewModelBeanFinishStuNumTaskLineItemViewModelBeanTotalStuNum = ((taskYiwanchengItemViewModelBeanFinishStuNum) + (textView13.getResources().getString(R.string.task_line))) + (itemViewModelBeanTotalStuNum);
            }

                // Read for every bit, including 0x1 alone, because a value change on
                // receiveStudent must refresh textView16 even when the view model is unchanged.
                if (itemViewModel != null) {
                    // read itemViewModel.receiveStudent
                    itemViewModelReceiveStudent = itemViewModel.getReceiveStudent();
                }


                // Moves the slot-0 listener to the current field, or removes it when the field is
                // null. After this, only the current view model's receiveStudent can set bit 0x1.
                updateRegistration(0, itemViewModelReceiveStudent);


                if (itemViewModelReceiveStudent != null) {
                    // read itemViewModel.receiveStudent.get()
                    itemViewModelReceiveStudentGet = itemViewModelReceiveStudent.get();
                }
        }
        // Skipped when only 0x1 is set, so a receiveStudent change leaves the title, counts, badge
        // and markers as they were.
        if ((dirtyFlags & 0x6L) != 0) {

            // When no view model is set, the command passed here is null.
            ViewAdapter.onClickCommand(this.content, itemViewModelItemClick, false);

                DataBindingUtilsKt.setColorText(this.textView11, itemViewModelBeanTitle, (java.lang.String) null);

                // Builds the line by plain string concatenation: task_yiwancheng, finishStuNum,
                // task_line, totalStuNum. With finishStuNum "3" and totalStuNum "20", the counts
                // appear as 3 and 20 around the task_line text. A null count is appended as the
                // four letters null.
                DataBindingUtilsKt.setColorText(this.textView13, taskYiwanchengItemViewModelBeanFinishStuNumTaskLineItemViewModelBeanTotalStuNum, (java.lang.String) null);

                // Both date strings are passed through as read and may be null when there is no
                // bean.
                TaskBindingAdapterKt.remainTime(this.textView17, itemViewModelBeanCreateDateStr, itemViewModelBeanEndTimeStr);
                ViewBindingAdapter.setBackground(this.textView7, textView7BgTaskBitouBgTaskJiaocai);

                DataBindingUtilsKt.setColorText(this.textView7, taskBitouTaskJiaocao, (java.lang.String) null);
                // Each marker gets true only when its category equals exactly 1. Values 0 and 2
                // both give false.
                ViewAdapterKt.setVisiable(this.tvFuxi, itemViewModelBeanReviewCategoryInt1);
                ViewAdapterKt.setVisiable(this.tvYuxi, itemViewModelBeanPreCategoryInt1);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh (bit 0x4), which is the constructor's invalidateAll
            // or a later one. Replacing the view model does not attach it again.
            TextViewBindingAdapter.setTextWatcher(this.textView16, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textView16androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for all three bits. With 0x1 alone this is the only view updated.
            DataBindingUtilsKt.setColorText(this.textView16, itemViewModelReceiveStudentGet, (java.lang.String) null);
        }
    }
}
