/*
 * Connects a PrepareLessonItemViewControl to the lesson row by keeping a bit mask of changed
 * inputs and updating only the affected views on the next pass. setItemViewModel and the three
 * LiveData change callbacks set bits in mDirtyFlags under the object lock. executeBindings takes
 * and clears that mask in one step, reads the model's bean, click commands, context and week/time
 * texts, re-registers the LiveData observers, and passes the values to adapter methods.
 * invalidateAll sets a full-refresh bit that every mask tested there includes, so one pass fills
 * every view.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalsalix.cclib.widget.RoundImageView;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.PrepareLessonItemViewControl;

public class ItemPrepareMainBindingImpl extends ItemPrepareMainBinding  {

    /**
     * Both are null, so mapBindings resolves all eleven views from their binding tags alone, with
     * no included layouts and no views found only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView2;

    public ItemPrepareMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eleven-slot array; the private constructor picks slots by index: 0
        // swipe layout, 1 delete area, 2 content, 3 image, 4 to 9 text views, 10 completion area.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemPrepareMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots, matching localFieldId 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[1]
            , (RoundImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags mapBindings used to find each view; setRootTag then marks the root so it
        // can be traced back to this binding.
        this.delView.setTag(null);
        this.mboundView2 = (android.support.constraint.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rivBook.setTag(null);
        this.rlComplete.setTag(null);
        this.swipeLayout.setTag(null);
        this.tvTaskClass.setTag(null);
        this.tvTaskGrade.setTag(null);
        this.tvTaskName.setTag(null);
        this.tvTaskType.setTag(null);
        this.tvTime.setTag(null);
        this.tvWeek.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass fills every view even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone triggers every block in executeBindings, so
                // keeping older bits adds nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the same id the setter passes to notifyPropertyChanged; any other id leaves the
        // binding unchanged and returns false, so the caller learns the variable is not part of
        // this layout.
        if (10 == variableId) {
            setItemViewModel((PrepareLessonItemViewControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable PrepareLessonItemViewControl ItemViewModel) {
        // Bit 0x8 is in every mask executeBindings tests, so a new model rereads all model-derived
        // values, including new LiveData registrations.
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        // Schedules a binding pass instead of updating views inside the setter.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 mContext, 1 weekText, 2
        // timeText; true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelMContext((android.arch.lifecycle.MutableLiveData<android.app.Activity>) object, fieldId);
            case 1 :
                return onChangeItemViewModelWeekText((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemViewModelTimeText((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelMContext(android.arch.lifecycle.MutableLiveData<android.app.Activity> ItemViewModelMContext, int fieldId) {
        // Only fieldId 0, the LiveData value itself, marks the mask; any other id returns false
        // and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelWeekText(android.arch.lifecycle.MutableLiveData<java.lang.String> ItemViewModelWeekText, int fieldId) {
        // Bit 0x2 reruns only the weekText path, so tvWeek alone refreshes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelTimeText(android.arch.lifecycle.MutableLiveData<java.lang.String> ItemViewModelTimeText, int fieldId) {
        // Bit 0x4 reruns only the timeText path, so tvTime alone refreshes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelWeekTextGetValue = null;
        java.lang.String itemViewModelTimeTextGetValue = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.PrepareLessonItemViewControl itemViewModel = mItemViewModel;
        java.lang.String beanPictureURL = null;
        java.lang.Integer beanIsFinish = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand itemViewModelItemClick = null;
        android.app.Activity itemViewModelMContextGetValue = null;
        java.lang.String beanBookName = null;
        java.lang.String beanLearningPhase = null;
        int beanIsFinishIntJavaLangIntegerUnboxIntegerUnbox = 0;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand itemViewModelItemDeleteClick = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> itemViewModel_timeText = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.model.DoubleTablePrepareDetailBean itemViewModelBean = null;
        java.lang.String beanClassMode = null;
        android.arch.lifecycle.MutableLiveData<android.app.Activity> itemViewModel_mContext = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> itemViewModel_weekText = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is a context change, a new model or a full refresh; the bean is read here
            // because both the image and the nested text path need it.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.bean
                        itemViewModelBean = itemViewModel.getBean();
                        // read itemViewModel.mContext
                        itemViewModel_mContext = itemViewModel.getMContext();
                    }
                    // Re-registering slot 0 moves observation to the current model's context; with
                    // no model it passes null, so the row stops following a previous model.
                    updateLiveDataRegistration(0, itemViewModel_mContext);


                    // Text fields of the bean depend only on the model, so a context-only change
                    // (0x1) skips them.
                    if ((dirtyFlags & 0x18L) != 0) {

                            if (itemViewModelBean != null) {
                                // read itemViewModel.bean.isFinish
                                beanIsFinish = itemViewModelBean.isFinish();
                                // read itemViewModel.bean.bookName
                                beanBookName = itemViewModelBean.getBookName();
                                // read itemViewModel.bean.learningPhase
                                beanLearningPhase = itemViewModelBean.getLearningPhase();
                                // read itemViewModel.bean.classMode
                                beanClassMode = itemViewModelBean.getClassMode();
                            }


                        // read ViewDataBinding.safeUnbox(itemViewModel.bean.isFinish)
                        beanIsFinishIntJavaLangIntegerUnboxIntegerUnbox = android.databinding.ViewDataBinding.safeUnbox(beanIsFinish);
                    }
                    // Read outside the 0x18 check because the image also refreshes on context-only
                    // changes.
                    if (itemViewModelBean != null) {
                        // read itemViewModel.bean.pictureURL
                        beanPictureURL = itemViewModelBean.getPictureURL();
                    }
                    if (itemViewModel_mContext != null) {
                        // read itemViewModel.mContext.getValue()
                        itemViewModelMContextGetValue = itemViewModel_mContext.getValue();
                    }
            }
            // The click commands come straight from the model, so only a new model or a full
            // refresh rereads them.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.itemClick
                        itemViewModelItemClick = itemViewModel.getItemClick();
                        // read itemViewModel.itemDeleteClick
                        itemViewModelItemDeleteClick = itemViewModel.getItemDeleteClick();
                    }
            }
            // 0x1a is a weekText change, a new model or a full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (itemViewModel != null) {
                        // read itemViewModel.weekText
                        itemViewModel_weekText = itemViewModel.getWeekText();
                    }
                    // Slot 1 follows the current model's weekText, or drops observation when there
                    // is none.
                    updateLiveDataRegistration(1, itemViewModel_weekText);


                    if (itemViewModel_weekText != null) {
                        // read itemViewModel.weekText.getValue()
                        itemViewModelWeekTextGetValue = itemViewModel_weekText.getValue();
                    }
            }
            // 0x1c is a timeText change, a new model or a full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (itemViewModel != null) {
                        // read itemViewModel.timeText
                        itemViewModel_timeText = itemViewModel.getTimeText();
                    }
                    updateLiveDataRegistration(2, itemViewModel_timeText);


                    if (itemViewModel_timeText != null) {
                        // read itemViewModel.timeText.getValue()
                        itemViewModelTimeTextGetValue = itemViewModel_timeText.getValue();
                    }
            }
        }
        // Example: a new weekText value gives mask 0x2, which skips this block and the image
        // block, so only tvWeek is updated.
        if ((dirtyFlags & 0x18L) != 0) {

            // The delete area gets itemDeleteClick and the content area gets itemClick; the third
            // argument false is handed to ViewAdapter.onClickCommand as-is.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.delView, itemViewModelItemDeleteClick, false);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.mboundView2, itemViewModelItemClick, false);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setDoubleClassStatus(this.rlComplete, beanIsFinish);
            // tvTaskClass and tvTaskGrade each get a drawable picked from the unboxed isFinish and
            // text from classMode or learningPhase respectively.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setPrepareMainClassTextDrawable(this.tvTaskClass, beanIsFinishIntJavaLangIntegerUnboxIntegerUnbox);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvTaskClass, beanClassMode, (java.lang.String) null);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setPrepareMainClassTextDrawable(this.tvTaskGrade, beanIsFinishIntJavaLangIntegerUnboxIntegerUnbox);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvTaskGrade, beanLearningPhase, (java.lang.String) null);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvTaskName, beanBookName, (java.lang.String) null);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setPrepareMainTextDrawable(this.tvTaskType, beanIsFinishIntJavaLangIntegerUnboxIntegerUnbox);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The Activity comes from the model's mContext value and is null when there is no
            // model or the LiveData holds nothing.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setImgSrc(this.rivBook, beanPictureURL, itemViewModelMContextGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvTime, itemViewModelTimeTextGetValue, (java.lang.String) null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvWeek, itemViewModelWeekTextGetValue, (java.lang.String) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.mContext
        flag 1 (0x2L): itemViewModel.weekText
        flag 2 (0x4L): itemViewModel.timeText
        flag 3 (0x8L): itemViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
