/*
 * Binds one student-list row to an ItemStuListViewControl: it fills a head image, a click handler
 * on a second image and four text views from the view model. The constructor maps the inflated
 * view tree into an array, hands the views to the parent class and schedules a first full bind.
 * The model's five SingleLiveEvent<String> sources are watched as local fields 0–4, and each
 * change sets one bit in mDirtyFlags. executeBindings takes and clears those bits under the object
 * lock, then re-reads and re-applies only the parts whose bits are set.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;

public class ItemStuListLayoutBindingImpl extends ItemStuListLayoutBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that carry an id but no binding expression go into slots 7–12 of the bindings
        // array; slot 0 is the root and slots 1–6 are the bound views whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout4, 7);
        sViewsWithIds.put(R.id.guideline2, 8);
        sViewsWithIds.put(R.id.view8, 9);
        sViewsWithIds.put(R.id.textView15, 10);
        sViewsWithIds.put(R.id.textView17, 11);
        sViewsWithIds.put(R.id.view9, 12);
    }

    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until invalidateAll
     * narrows it; bits 0x1–0x10 match local fields 0–4, 0x20 a new view model and 0x40 a full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemStuListLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root, six bound views and six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemStuListLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields and matches the five cases in onFieldChange;
        // each cast index must agree with the slot that mapBindings gives that view in the layout.
        super(bindingComponent, root, 5, (android.support.constraint.ConstraintLayout) bindings[7], (android.support.constraint.Guideline) bindings[8], (de.hdodenhof.circleimageview.CircleImageView) bindings[1], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[11], (android.view.View) bindings[9], (android.view.View) bindings[12]);
        this.imageView19.setTag(null);
        this.imageView20.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView12.setTag(null);
        this.textView13.setTag(null);
        this.textView14.setTag(null);
        this.textView16.setTag(null);
        setRootTag(root);
        // Runs the first bind even with no view model, so every view starts from a null value
        // rather than whatever the layout held.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 0x40 is inside every mask tested in executeBindings, so
            // every read and every view update runs anyway.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen.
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
        // Only variable id 3 is accepted; any other id returns false and leaves this binding
        // unchanged.
        if (3 == variableId) {
            setItemStuViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.vc.ItemStuListViewControl) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemStuViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.vc.ItemStuListViewControl ItemStuViewModel) {
        this.mItemStuViewModel = ItemStuViewModel;
        synchronized (this) {
            // Bit 0x20 is in every mask, so a new model, even null, re-reads all five sources and
            // the command and clears the views when null.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration: 0 head image, 1 login
        // time, 2 user name, 3 validity time, 4 timeout submit time; true tells the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeItemStuViewModelHeadImageObser((com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 1:
                return onChangeItemStuViewModelLoginTimeObser((com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 2:
                return onChangeItemStuViewModelUserNameObser((com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 3:
                return onChangeItemStuViewModelValidityTimeObser((com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 4:
                return onChangeItemStuViewModelTimeOutSubmitWorkTimeObser((com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemStuViewModelHeadImageObser(com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent<java.lang.String> ItemStuViewModelHeadImageObser, int fieldId) {
        // Only fieldId 0, a change of the whole value, counts; bit 0x1 then makes executeBindings
        // redo just the head image, since only masks 0x61 and 0x7f include it.
        if (fieldId == 0) {
            synchronized (this) {
                        mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemStuViewModelLoginTimeObser(com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent<java.lang.String> ItemStuViewModelLoginTimeObser, int fieldId) {
        // Bit 0x2 refreshes only the login-time text.
        if (fieldId == 0) {
            synchronized (this) {
                        mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemStuViewModelUserNameObser(com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent<java.lang.String> ItemStuViewModelUserNameObser, int fieldId) {
        // Bit 0x4 refreshes only the user-name text.
        if (fieldId == 0) {
            synchronized (this) {
                        mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemStuViewModelValidityTimeObser(com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent<java.lang.String> ItemStuViewModelValidityTimeObser, int fieldId) {
        // Bit 0x8 refreshes only the validity-time text.
        if (fieldId == 0) {
            synchronized (this) {
                        mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemStuViewModelTimeOutSubmitWorkTimeObser(com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent<java.lang.String> ItemStuViewModelTimeOutSubmitWorkTimeObser, int fieldId) {
        // Bit 0x10 refreshes only the timeout submit text.
        if (fieldId == 0) {
            synchronized (this) {
                        mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStuViewModelHeadImageObserGetValue = null;
        java.lang.String itemStuViewModelLoginTimeObserGetValue = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent<java.lang.String> itemStuViewModelHeadImageObser = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand itemStuViewModelCallPhoneCommond = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent<java.lang.String> itemStuViewModelLoginTimeObser = null;
        java.lang.String itemStuViewModelUserNameObserGetValue = null;
        java.lang.String itemStuViewModelValidityTimeObserGetValue = null;
        java.lang.String itemStuViewModelTimeOutSubmitWorkTimeObserGetValue = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent<java.lang.String> itemStuViewModelUserNameObser = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.vc.ItemStuListViewControl itemStuViewModel = mItemStuViewModel;
        com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent<java.lang.String> itemStuViewModelTimeOutSubmitWorkTimeObser = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent<java.lang.String> itemStuViewModelValidityTimeObser = null;
        java.lang.String itemStuViewModelValidityTimeObserGetValue1 = null;

        // 0x7f covers all seven bits; with none set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: a new head image value sets 0x1, so this block runs (0x1 & 0x61 ≠ 0) while
            // the blocks for 0x62, 0x64, 0x68 and 0x70 are skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (itemStuViewModel != null) {
                        // read itemStuViewModel.headImageObser
                        itemStuViewModelHeadImageObser = itemStuViewModel.getHeadImageObser();
                    }
                    // Moves the observer onto the current event source, or drops it when the model
                    // or source is null; this is what routes later changes to onFieldChange case
                    // 0.
                    updateLiveDataRegistration(0, itemStuViewModelHeadImageObser);


                    if (itemStuViewModelHeadImageObser != null) {
                        // read itemStuViewModel.headImageObser.getValue()
                        itemStuViewModelHeadImageObserGetValue = itemStuViewModelHeadImageObser.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (itemStuViewModel != null) {
                        // read itemStuViewModel.loginTimeObser
                        itemStuViewModelLoginTimeObser = itemStuViewModel.getLoginTimeObser();
                    }
                    updateLiveDataRegistration(1, itemStuViewModelLoginTimeObser);


                    if (itemStuViewModelLoginTimeObser != null) {
                        // read itemStuViewModel.loginTimeObser.getValue()
                        itemStuViewModelLoginTimeObserGetValue = itemStuViewModelLoginTimeObser.getValue();
                    }
            }
            // The command is not observed, so it is only re-read when the view model is replaced
            // or on a full rebind.
            if ((dirtyFlags & 0x60L) != 0) {



                    if (itemStuViewModel != null) {
                        // read itemStuViewModel.getCallPhoneCommond()
                        itemStuViewModelCallPhoneCommond = itemStuViewModel.getCallPhoneCommond();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (itemStuViewModel != null) {
                        // read itemStuViewModel.userNameObser
                        itemStuViewModelUserNameObser = itemStuViewModel.getUserNameObser();
                    }
                    updateLiveDataRegistration(2, itemStuViewModelUserNameObser);


                    if (itemStuViewModelUserNameObser != null) {
                        // read itemStuViewModel.userNameObser.getValue()
                        itemStuViewModelUserNameObserGetValue = itemStuViewModelUserNameObser.getValue();
                    }
            }
            // The validity text is the validityTime string resource followed by the value; with a
            // null model or value, Java string concatenation appends the text null after the
            // resource string.
            if ((dirtyFlags & 0x68L) != 0) {


                    if (itemStuViewModel != null) {
                        // read itemStuViewModel.validityTimeObser
                        itemStuViewModelValidityTimeObser = itemStuViewModel.getValidityTimeObser();
                    }
                    updateLiveDataRegistration(3, itemStuViewModelValidityTimeObser);


                    if (itemStuViewModelValidityTimeObser != null) {
                        // read itemStuViewModel.validityTimeObser.getValue()
                        itemStuViewModelValidityTimeObserGetValue1 = itemStuViewModelValidityTimeObser.getValue();
                    }

                    // read @string/validityTime + itemStuViewModel.validityTimeObser.getValue()
                    itemStuViewModelValidityTimeObserGetValue = (this.textView13.getResources().getString(R.string.validityTime)) + itemStuViewModelValidityTimeObserGetValue1;
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (itemStuViewModel != null) {
                        // read itemStuViewModel.timeOutSubmitWorkTimeObser
                        itemStuViewModelTimeOutSubmitWorkTimeObser = itemStuViewModel.getTimeOutSubmitWorkTimeObser();
                    }
                    updateLiveDataRegistration(4, itemStuViewModelTimeOutSubmitWorkTimeObser);


                    if (itemStuViewModelTimeOutSubmitWorkTimeObser != null) {
                        // read itemStuViewModel.timeOutSubmitWorkTimeObser.getValue()
                        itemStuViewModelTimeOutSubmitWorkTimeObserGetValue = itemStuViewModelTimeOutSubmitWorkTimeObser.getValue();
                    }
            }
        }
        // Each view update uses the same mask as its read block, so views whose sources did not
        // change keep their current values.
        if ((dirtyFlags & 0x61L) != 0) {

            com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.ExtKt.setImageUrl(this.imageView19, itemStuViewModelHeadImageObserGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Rebinds the click command on imageView20 only for a new model or a full rebind; a
            // null model passes a null command.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.imageView20, itemStuViewModelCallPhoneCommond, false);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.textView12, itemStuViewModelUserNameObserGetValue, null);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The text resource lookup used textView13's resources, so the combined string is set
            // on that same view.
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.textView13, itemStuViewModelValidityTimeObserGetValue, null);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.textView14, itemStuViewModelLoginTimeObserGetValue, null);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.textView16, itemStuViewModelTimeOutSubmitWorkTimeObserGetValue, null);
        }
    }
}
