/*
 * Binds one prepare-task list row: it pushes a PrepareTaskItemViewControl's bean title, package
 * type, click command and four LiveData values into the row's ConstraintLayout and five TextViews.
 * Setters and LiveData observers only set bits in mDirtyFlags and request a rebind;
 * executeBindings later snapshots those bits and refreshes just the views whose inputs changed.
 * Bit 0x10 marks a new view model and 0x20 a full invalidation. Bits 0x1, 0x2, 0x4 and 0x8 mark
 * changes in the completeNum, isVisible, tasktime and taskContent LiveData, which sit in observer
 * slots 0 to 3. Each LiveData is re-registered during executeBindings, so the observed objects
 * follow the current view model.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete row binding; the five TextView fields it fills are inherited from
 * ItemPrepareTaskBinding.
 */
public class ItemPrepareTaskBindingImpl extends ItemPrepareTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    /**
     * mapBindings walks the inflated row and collects 6 views, the root plus five text views, into
     * an array by binding position. There are no included layouts and no views found only by id,
     * hence the two null tables.
     */
    public ItemPrepareTaskBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPrepareTaskBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields and matches observer slots 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views, so no
        // leftover tag stays on them.
        this.rootLayout.setTag(null);
        this.tvCompleteNum.setTag(null);
        this.tvTaskContent.setTag(null);
        this.tvTaskName.setTag(null);
        this.tvTaskType.setTag(null);
        this.tvTime.setTag(null);
        // setRootTag links the root view to this binding so it can be found again from the view;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags. 0x20 alone is enough because every mask tested in
     * executeBindings (0x3f, 0x30, 0x31, 0x32, 0x34, 0x38) contains it, so the next pass reads and
     * applies everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether from a setter, an observer or invalidateAll, means executeBindings
        // still has work queued.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 10 is the only one this layout accepts. Other ids leave the binding untouched
     * and return false, so the caller can tell the variable was not taken. A value of the wrong
     * type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setItemViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.PrepareTaskItemViewControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.PrepareTaskItemViewControl ItemViewModel) {
        // Bit 0x10 makes executeBindings re-read the bean, the click command and all four
        // LiveData, since every per-field mask includes 0x10.
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Uses the same id 10 that setVariable accepts, telling listeners on this binding that the
        // view model property changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observer slot, the first argument given to updateLiveDataRegistration: 0
        // is completeNum, 1 isVisible, 2 tasktime and 3 taskContent. Unknown slots return false,
        // meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelCompleteNum((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemViewModelIsVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemViewModelTasktime((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemViewModelTaskContent((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelCompleteNum(MutableLiveData<java.lang.String> ItemViewModelCompleteNum, int fieldId) {
        // fieldId 0 means the LiveData value changed. Only then is bit 0x1 set and true returned,
        // so the base class schedules a rebind that redoes just tvCompleteNum.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelIsVisible(MutableLiveData<java.lang.Boolean> ItemViewModelIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelTasktime(MutableLiveData<java.lang.String> ItemViewModelTasktime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelTaskContent(MutableLiveData<java.lang.String> ItemViewModelTaskContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear the flags under the lock, so a change arriving while views are
        // updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelCompleteNumGetValue = null;
        java.lang.String itemViewModelTaskNameGetTitle = null;
        java.lang.String itemViewModelTasktimeGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemViewModelIsVisibleGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxItemViewModelIsVisibleGetValue0 = 0;
        MutableLiveData<java.lang.Boolean> itemViewModelIsVisible = null;
        MutableLiveData<java.lang.String> itemViewModelCompleteNum = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.PrepareTaskItemViewControl itemViewModel = mItemViewModel;
        int itemViewModelTaskNameGetBeanPackageType = 0;
        java.lang.String itemViewModelTaskContentGetValue = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand<java.lang.Void> itemViewModelItemClick = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassPackageListItemBean itemViewModelBean = null;
        MutableLiveData<java.lang.String> itemViewModelTasktime = null;
        MutableLiveData<java.lang.String> itemViewModelTaskContent = null;

        // 0x3f covers every input bit; with none set there is nothing to read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The bean and click command are plain properties, not observed, so they are re-read
            // only on a new view model (0x10) or a full invalidation (0x20). A null view model or
            // bean leaves the title null and the package type 0.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (itemViewModel != null) {
                        // read itemViewModel.bean
                        itemViewModelBean = itemViewModel.getBean();
                        // read itemViewModel.itemClick
                        itemViewModelItemClick = itemViewModel.getItemClick();
                    }


                    if (itemViewModelBean != null) {
                        // read itemViewModel.bean.packageType
                        itemViewModelTaskNameGetBeanPackageType = itemViewModelBean.getPackageType();
                        // read itemViewModel.bean.title
                        itemViewModelTaskNameGetTitle = itemViewModelBean.getTitle();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {


                    if (itemViewModel != null) {
                        // read itemViewModel.completeNum
                        itemViewModelCompleteNum = itemViewModel.getCompleteNum();
                    }
                    // Registering slot 0 on every pass moves the observer to the current view
                    // model's LiveData. A null value releases the previous one, so an old row's
                    // data cannot keep triggering rebinds.
                    updateLiveDataRegistration(0, itemViewModelCompleteNum);


                    if (itemViewModelCompleteNum != null) {
                        // read itemViewModel.completeNum.getValue()
                        itemViewModelCompleteNumGetValue = itemViewModelCompleteNum.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (itemViewModel != null) {
                        // read itemViewModel.isVisible
                        itemViewModelIsVisible = itemViewModel.isVisible();
                    }
                    updateLiveDataRegistration(1, itemViewModelIsVisible);


                    // read ViewDataBinding.safeUnbox(itemViewModel.isVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxItemViewModelIsVisibleGetValue = ViewDataBinding.safeUnbox(itemViewModelIsVisible != null ? itemViewModelIsVisible.getValue() : null);
                // Records the chosen branch in the local flags: 0x80 for visible, 0x40 for gone.
                if((dirtyFlags & 0x32L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemViewModelIsVisibleGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(itemViewModel.isVisible.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxItemViewModelIsVisibleGetValue0 = (androidxDatabindingViewDataBindingSafeUnboxItemViewModelIsVisibleGetValue ? android.view.View.VISIBLE : android.view.View.GONE);
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (itemViewModel != null) {
                        // read itemViewModel.tasktime
                        itemViewModelTasktime = itemViewModel.getTasktime();
                    }
                    updateLiveDataRegistration(2, itemViewModelTasktime);


                    if (itemViewModelTasktime != null) {
                        // read itemViewModel.tasktime.getValue()
                        itemViewModelTasktimeGetValue = itemViewModelTasktime.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    if (itemViewModel != null) {
                        // read itemViewModel.taskContent
                        itemViewModelTaskContent = itemViewModel.getTaskContent();
                    }
                    updateLiveDataRegistration(3, itemViewModelTaskContent);


                    if (itemViewModelTaskContent != null) {
                        // read itemViewModel.taskContent.getValue()
                        itemViewModelTaskContentGetValue = itemViewModelTaskContent.getValue();
                    }
            }
        }
        // Views are applied only after all reads. Example: a taskContent change sets only 0x8, so
        // of these blocks only the 0x38 one runs, and only tvTaskContent's text is redone.
        if ((dirtyFlags & 0x30L) != 0) {

                com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.rootLayout, itemViewModelItemClick, false);
                com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvTaskName, itemViewModelTaskNameGetTitle, (java.lang.String) null);
                com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setPrepareTextDrawable(this.tvTaskType, itemViewModelTaskNameGetBeanPackageType);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvCompleteNum, itemViewModelCompleteNumGetValue, (java.lang.String) null);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // tvTaskContent gets its visibility under 0x32 and its text under 0x38. The two are
            // independent, so hiding the view does not clear its text.
            this.tvTaskContent.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemViewModelIsVisibleGetValue0);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvTaskContent, itemViewModelTaskContentGetValue, (java.lang.String) null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvTime, itemViewModelTasktimeGetValue, (java.lang.String) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
