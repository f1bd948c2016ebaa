/*
 * Binds one StudentCheckIVC item to five views: a root RelativeLayout, a text view for the comment
 * text, a RelativeLayout and a text view shown for voice comments, and an image view.
 * setItemViewModel, or setVariable with id 10, stores the model, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings later takes and clears those bits
 * under the object lock. It then reads ItemViewModel.bean.allCommentBean and pushes text, duration
 * and visibility into the views. Two reusable listener objects forward clicks on mboundView2 and
 * mboundView4 to the model's playVoiceComment and delComment.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;

public class ItemStudentCheckVoiceBindingImpl extends ItemStudentCheckVoiceBinding  {

    /**
     * The layout has no included layouts and no views mapped only by id, so the bindings array is
     * filled just from the five bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    private OnClickListenerImpl mItemViewModelDelCommentAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mItemViewModelPlayVoiceCommentAndroidViewViewOnClickListener;

    public ItemStudentCheckVoiceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five slots in layout order: 0 root, 1 comment text, 2
        // RelativeLayout, 3 duration text, 4 image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemStudentCheckVoiceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared once each view is captured, and setRootTag then ties the root view to
        // this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so the views show the empty-model state unless a
        // model is set before it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, because executeBindings only tests the
                // mask 0x3 and 0x2 alone is enough to force a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the flags start with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10 is recognised, and any other id returns false. An object of another type
        // makes the cast throw ClassCastException.
        if (10 == variableId) {
            setItemViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StudentCheckIVC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StudentCheckIVC ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x1 records the model change. notifyPropertyChanged(10) informs observers of
            // this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to super is 0), so
        // there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked block means a model set during this pass
        // sets fresh bits and requests another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelBeanAllCommentBeanText = null;
        java.lang.String itemViewModelBeanAllCommentBeanTimeOfSecondItemViewModelGetStringTaskItemSecond = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.AllCommentBean itemViewModelBeanAllCommentBean = null;
        android.view.View.OnClickListener itemViewModelPlayVoiceCommentAndroidViewViewOnClickListener = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ReportItemCompleted itemViewModelBean = null;
        boolean itemViewModelBeanAllCommentBeanIsVoive = false;
        java.lang.String itemViewModelBeanAllCommentBeanTimeOfSecond = null;
        boolean booleanItemViewModelBeanAllCommentBeanIsVoiveItemViewModelBeanAllCommentBeanIsVoiceGone1 = false;
        android.view.View.OnClickListener itemViewModelDelCommentAndroidViewViewOnClickListener = null;
        boolean booleanItemViewModelBeanAllCommentBeanIsVoiveItemViewModelBeanAllCommentBeanIsVoiceGone = false;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StudentCheckIVC itemViewModel = mItemViewModel;
        java.lang.String mItemViewModelGetString = null;

        // Bit 0x1 (model set) and bit 0x2 (invalidateAll) both cause a full recomputation, since
        // every value here depends only on the model.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both listeners stay null, so the setOnClickListener(null)
                // calls below remove click handling from mboundView2 and mboundView4.
                if (itemViewModel != null) {
                    // read ItemViewModel::delComment
                    itemViewModelDelCommentAndroidViewViewOnClickListener = (((mItemViewModelDelCommentAndroidViewViewOnClickListener == null) ? (mItemViewModelDelCommentAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemViewModelDelCommentAndroidViewViewOnClickListener).setValue(itemViewModel));
                    // read ItemViewModel.bean
                    itemViewModelBean = itemViewModel.getBean();
                    // read ItemViewModel::playVoiceComment
                    itemViewModelPlayVoiceCommentAndroidViewViewOnClickListener = (((mItemViewModelPlayVoiceCommentAndroidViewViewOnClickListener == null) ? (mItemViewModelPlayVoiceCommentAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mItemViewModelPlayVoiceCommentAndroidViewViewOnClickListener).setValue(itemViewModel));
                }


                if (itemViewModelBean != null) {
                    // read ItemViewModel.bean.allCommentBean
                    itemViewModelBeanAllCommentBean = itemViewModelBean.getAllCommentBean();
                }


                // If the model, its bean or allCommentBean is null, text and timeOfSecond stay
                // null and isVoive stays false.
                if (itemViewModelBeanAllCommentBean != null) {
                    // read ItemViewModel.bean.allCommentBean.text
                    itemViewModelBeanAllCommentBeanText = itemViewModelBeanAllCommentBean.getText();
                    // read ItemViewModel.bean.allCommentBean.timeOfSecond
                    itemViewModelBeanAllCommentBeanTimeOfSecond = itemViewModelBeanAllCommentBean.getTimeOfSecond();
                    // read ItemViewModel.bean.allCommentBean.isVoive
                    itemViewModelBeanAllCommentBeanIsVoive = itemViewModelBeanAllCommentBean.isVoive();
                }

            // The suffix is read from mboundView3's resources and appended to timeOfSecond. For
            // example, "15" becomes "15" followed by the task_item_second string.
            mItemViewModelGetString = mboundView3.getResources().getString(R.string.task_item_second);
                // read ItemViewModel.bean.allCommentBean.timeOfSecond + @string/task_item_second
            itemViewModelBeanAllCommentBeanTimeOfSecondItemViewModelGetStringTaskItemSecond = itemViewModelBeanAllCommentBeanTimeOfSecond + mItemViewModelGetString;


                // read !ItemViewModel.bean.allCommentBean.isVoive
                booleanItemViewModelBeanAllCommentBeanIsVoiveItemViewModelBeanAllCommentBeanIsVoiceGone1 = !itemViewModelBeanAllCommentBeanIsVoive;
                // read ItemViewModel.bean.allCommentBean.isVoive
                booleanItemViewModelBeanAllCommentBeanIsVoiveItemViewModelBeanAllCommentBeanIsVoiceGone = itemViewModelBeanAllCommentBeanIsVoive;
        }

        // The same 0x3 mask guards the view updates, so views are touched only in a pass that
        // recomputed the values above.
        if ((dirtyFlags & 0x3L) != 0) {

            // The two views always get opposite values. isVoive true passes false for mboundView1
            // and true for mboundView2, and false, including every null case above, does the
            // reverse.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapterKt.setVisiable(this.mboundView1, booleanItemViewModelBeanAllCommentBeanIsVoiveItemViewModelBeanAllCommentBeanIsVoiceGone1);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.mboundView1, itemViewModelBeanAllCommentBeanText, null);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapterKt.setVisiable(this.mboundView2, booleanItemViewModelBeanAllCommentBeanIsVoiveItemViewModelBeanAllCommentBeanIsVoiceGone);
            this.mboundView2.setOnClickListener(itemViewModelPlayVoiceCommentAndroidViewViewOnClickListener);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.mboundView3, itemViewModelBeanAllCommentBeanTimeOfSecondItemViewModelGetStringTaskItemSecond, null);
            this.mboundView4.setOnClickListener(itemViewModelDelCommentAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StudentCheckIVC value;
        /**
         * Stores the model and returns this listener, or null for a null model, so the result can
         * be handed straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StudentCheckIVC value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null here, because setValue is only called with a non-null model and
            // this object is attached only when setValue returned it.
            this.value.delComment(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StudentCheckIVC value;
        /**
         * Same pattern as OnClickListenerImpl, except that a click forwards to playVoiceComment
         * instead of delComment.
         */
        public OnClickListenerImpl1 setValue(com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StudentCheckIVC value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.playVoiceComment(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
