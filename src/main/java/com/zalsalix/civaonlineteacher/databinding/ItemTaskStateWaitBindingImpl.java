/*
 * Pushes values from a PackageTaskItemIVC into the mapped views of item_task_state_wait and writes
 * text edits in textView16 back to the model. Three dirty bits drive the work: 0x1 when the
 * observed receiveStudent field changes, 0x2 when a new model is set, and 0x4 from invalidateAll
 * for a full pass. Setters and change callbacks only set bits and request a rebind.
 * executeBindings then takes and clears the bits under the lock and recomputes only what they
 * cover. The model's bean supplies title, booking time, package type and the two category flags,
 * while receiveStudent is bound both ways.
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

public class ItemTaskStateWaitBindingImpl extends ItemTaskStateWaitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions. The values 7 and 8 are their slots in the mapped
        // bindings array, which the private constructor casts into textView12 and linearLayout4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView12, 7);
        sViewsWithIds.put(R.id.linearLayout4, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    private InverseBindingListener textView16androidTextAttrChanged = new InverseBindingListener() {
        // Runs when textView16's text changes and copies the current text into
        // itemViewModel.receiveStudent. Setting that field fires its change callback, which marks
        // 0x1 and rebinds the same text back into textView16.
        @Override
        public void onChange() {
            // Inverse of itemViewModel.receiveStudent.get()
            //         is itemViewModel.receiveStudent.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(textView16);
            // itemViewModel != null
            boolean itemViewModelJavaLangObjectNull = false;
            // itemViewModel.receiveStudent != null
            boolean itemViewModelReceiveStudentJavaLangObjectNull = false;
            // itemViewModel.receiveStudent
            ObservableField<String> itemViewModelReceiveStudent = null;
            // itemViewModel
            PackageTaskItemIVC itemViewModel = mItemViewModel;



            // If the model or its receiveStudent field is null, the edit is dropped and nothing is
            // stored.
            itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
            if (itemViewModelJavaLangObjectNull) {


                itemViewModelReceiveStudent = itemViewModel.getReceiveStudent();

                itemViewModelReceiveStudentJavaLangObjectNull = (itemViewModelReceiveStudent) != (null);
                if (itemViewModelReceiveStudentJavaLangObjectNull) {




                    itemViewModelReceiveStudent.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * All bits start set, so hasPendingBindings reports true even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemTaskStateWaitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of view slots mapped from the layout, indexes 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemTaskStateWaitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, is reserved for the receiveStudent observable. Array
        // indexes map to views as follows: 8 linearLayout4, 2 textView11, 7 textView12, 5
        // textView16, 6 textView17, 1 textView7, 3 tvFuxi, 4 tvYuxi.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the bound views, leaving no binding tags
        // on them.
        this.mboundView0.setTag(null);
        this.textView11.setTag(null);
        this.textView16.setTag(null);
        this.textView17.setTag(null);
        this.textView7.setTag(null);
        this.tvFuxi.setTag(null);
        this.tvYuxi.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4. Since 0x4 falls inside both the 0x6 and 0x7
                // masks, the next pass recomputes every value and also installs the text watcher,
                // which only the 0x4 check does.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id for itemViewModel. Any other id returns false, so callers can tell
        // the variable does not belong to this layout.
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
        // Bit 0x2 makes the next pass re-read the bean values and re-register receiveStudent for
        // the new model. notifyPropertyChanged(10) informs listeners of the bindable property.
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the receiveStudent field registered through updateRegistration(0, ...);
        // changes reported on any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelReceiveStudent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelReceiveStudent(ObservableField<String> ItemViewModelReceiveStudent, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the id an ObservableField reports when set is called. Bit 0x1 refreshes
            // only textView16: 0x1 & 0x6 is 0, so the bean-driven views are skipped, while 0x1 &
            // 0x7 is nonzero. Returning true lets the base class request a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a copy and clearing the bits under the lock means a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isBitou = false;
        boolean showFuxi = false;
        boolean showYuxi = false;
        PackageTaskItemIVC itemViewModel = mItemViewModel;
        Drawable typeBackground = null;
        String bookingTimeStr = null;
        String title = null;
        String receiveStudentGet = null;
        String typeText = null;
        ObservableField<String> itemViewModelReceiveStudent = null;
        int packageType = 0;
        int preCategory = 0;
        int reviewCategory = 0;
        BindingCommand itemViewModelItemClick = null;
        ClassPackageListItemBean itemViewModelBean = null;

        // Any of the three bits means receiveStudent must be re-read; only 0x2 or 0x4 also
        // recompute the bean values.
        if ((dirtyFlags & 0x7L) != 0) {


                // Example: after setItemViewModel the bits are 0x2, and 0x2 & 0x6 = 0x2, so the
                // bean values below are recomputed.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.bean
                            itemViewModelBean = itemViewModel.getBean();
                            // read itemViewModel.itemClick
                            itemViewModelItemClick = itemViewModel.getItemClick();
                        }

                        // With a null model or bean the ints stay 0 and the strings stay null, so
                        // isBitou, showYuxi and showFuxi are false and the task_jiaocao text with
                        // the bg_task_jiaocai background is used.
                        if (itemViewModelBean != null) {
                            // read itemViewModel.bean.packageType
                            packageType = itemViewModelBean.getPackageType();
                            // read itemViewModel.bean.preCategory
                            preCategory = itemViewModelBean.getPreCategory();
                            // read itemViewModel.bean.bookingTimeStr
                            bookingTimeStr = itemViewModelBean.getBookingTimeStr();
                            // read itemViewModel.bean.reviewCategory
                            reviewCategory = itemViewModelBean.getReviewCategory();
                            // read itemViewModel.bean.title
                            title = itemViewModelBean.getTitle();
                        }


                        // read (itemViewModel.bean.packageType) == (1)
                        isBitou = packageType == 1;
                        // read (itemViewModel.bean.preCategory) == (1)
                        showYuxi = preCategory == 1;
                        // read (itemViewModel.bean.reviewCategory) == (1)
                        showFuxi = reviewCategory == 1;
                    if((dirtyFlags & 0x6L) != 0) {
                        if(isBitou) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(isBitou) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                        // read ((itemViewModel.bean.packageType) == (1)) ? (@string/task_bitou) : (@string/task_jiaocao)
                        typeText = ((isBitou) ? (textView7.getResources().getString(R.string.task_bitou)) : (textView7.getResources().getString(R.string.task_jiaocao)));
                        // read ((itemViewModel.bean.packageType) == (1)) ? (@drawable/bg_task_bitou) : (@drawable/bg_task_jiaocai)
                        typeBackground = ((isBitou) ? (getDrawableFromResource(textView7, R.drawable.bg_task_bitou)) : (getDrawableFromResource(textView7, R.drawable.bg_task_jiaocai)));
                }


                // Read on every pass through this block, because both a model swap and a field
                // change can alter the current value.
                if (itemViewModel != null) {
                    // read itemViewModel.receiveStudent
                    itemViewModelReceiveStudent = itemViewModel.getReceiveStudent();
                }
                // Moves the slot-0 listener to the current receiveStudent field and drops the
                // previous one; a null field just leaves the slot unregistered.
                updateRegistration(0, itemViewModelReceiveStudent);


                if (itemViewModelReceiveStudent != null) {
                    // read itemViewModel.receiveStudent.get()
                    receiveStudentGet = itemViewModelReceiveStudent.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Title, remaining time, type text and background, click command and tvFuxi/tvYuxi
            // visibility are rebound only for 0x2 or 0x4, so a receiveStudent change alone leaves
            // them untouched.
            ViewAdapter.onClickCommand(this.mboundView0, itemViewModelItemClick, false);
            DataBindingUtilsKt.setColorText(this.textView11, title, null);
            TaskBindingAdapterKt.remainTime(this.textView17, bookingTimeStr, null);
            ViewBindingAdapter.setBackground(this.textView7, typeBackground);
            DataBindingUtilsKt.setColorText(this.textView7, typeText, null);
            ViewAdapterKt.setVisiable(this.tvFuxi, showFuxi);
            ViewAdapterKt.setVisiable(this.tvYuxi, showYuxi);
        }
        // The watcher is installed only on a full invalidation, because the listener object stays
        // the same for the life of this binding.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.textView16, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textView16androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any bit, because receiveStudent can change through the field itself, a new
            // model, or a full invalidation.
            DataBindingUtilsKt.setColorText(this.textView16, receiveStudentGet, null);
        }
    }
}
