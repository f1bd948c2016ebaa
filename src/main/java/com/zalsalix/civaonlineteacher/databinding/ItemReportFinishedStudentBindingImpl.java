/*
 * Binds one finished-student report row from an ItemReportCompleteIVC: avatar, name, title label,
 * late-submission marker, finish date, time used, score, comment text and a voice layout, plus a
 * click command on the whole row. The view model's mediatype_Audio list and showLsdp field are
 * observed in slots 0 and 1, and their changes set bits 0x1 and 0x2. A new view model sets bit 0x4
 * and invalidateAll sets bit 0x8. executeBindings snapshots these bits, reads only the inputs
 * whose masks match, then applies the values to the views. reportVC.isBitouPage chooses both the
 * title string and whether the score shows the comment grade or the high score.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.bean.Video;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemReportCompleteIVC;

public class ItemReportFinishedStudentBindingImpl extends ItemReportFinishedStudentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * view12 is located by its id and stored at index 10 of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view12, 10);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * voiceLayout, at index 9, is not exposed by the base class, so it is kept here for the audio
     * adapters applied in executeBindings.
     */
    @NonNull
    private final com.zalsalix.civaonlineteacher.widget.VoiceLinearLayout2 voiceLayout;

    /**
     * Collects 11 views: the root at 0, the nine public ones, and voiceLayout at 9.
     */
    public ItemReportFinishedStudentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemReportFinishedStudentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves observer slots 0 and 1, the two ids handled in onFieldChange.
        super(bindingComponent, root, 2
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            );
        this.circleImageView2.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.voiceLayout = (com.zalsalix.civaonlineteacher.widget.VoiceLinearLayout2) bindings[9];
        this.voiceLayout.setTag(null);
        this.textView43.setTag(null);
        this.textView44.setTag(null);
        this.textView45.setTag(null);
        this.textView46.setTag(null);
        this.textView47.setTag(null);
        this.textView48.setTag(null);
        this.textView50.setTag(null);
        // Links the root view to this binding, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 alone is enough because each mask in executeBindings (0xf, 0xd, 0xc, 0xe) includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (10 == variableId) {
            setItemViewModel((ItemReportCompleteIVC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable ItemReportCompleteIVC ItemViewModel) {
        // Bit 0x4 is in masks 0xd, 0xc and 0xe. A new view model therefore re-reads every input,
        // re-registers both observers and redraws every view.
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the ObservableArrayList of Video and slot 1 the ObservableField of Boolean;
        // other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelMediatypeAudio((ObservableArrayList<Video>) object, fieldId);
            case 1 :
                return onChangeItemViewModelShowLsdp((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelMediatypeAudio(ObservableArrayList<Video> ItemViewModelMediatypeAudio, int fieldId) {
        // Only fieldId 0 marks bit 0x1. For the list, this makes the next pass redo voiceLayout
        // through the 0xd block alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelShowLsdp(ObservableField<Boolean> ItemViewModelShowLsdp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so changes that arrive during the pass set new bits
        // and schedule another run.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelBeanHeadKey = null;
        boolean itemViewModelReportVCIsBitouPage = false;
        java.lang.String itemViewModelBeanCommentGrade = null;
        java.lang.String itemViewModelBeanLsdpTitleAndXtpfTitle = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ReportItemCompleted itemViewModelBean = null;
        boolean itemViewModelBeanDelayedSubmission1 = false;
        java.lang.String itemViewModelBeanUserName = null;
        java.lang.String itemViewModelBeanComment = null;
        java.lang.String itemViewModelBeanFinishDate = null;
        ObservableArrayList<Video> itemViewModelMediatypeAudio = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand<java.lang.Void> itemViewModelCommentClick = null;
        ObservableField<java.lang.Boolean> itemViewModelShowLsdp = null;
        ItemReportCompleteIVC itemViewModel = mItemViewModel;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskReportVC itemViewModelReportVC = null;
        java.lang.Integer itemViewModelBeanMinTime = null;
        java.lang.String itemViewModelBeanHighScore = null;
        java.lang.String itemViewModelScore = null;
        java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.RecordBean> itemViewModelBeanCommentAudio = null;
        boolean safeUnboxItemViewModelShowLsdpGet = false;
        java.lang.Integer itemViewModelBeanDelayedSubmission = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Under 0xd the audio list is re-read if it changed, on a new view model or on a full
            // invalidation. updateRegistration in slot 0 moves the list observer to the current
            // list, or drops it when the list is null.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (itemViewModel != null) {
                        // read itemViewModel.mediatype_Audio
                        itemViewModelMediatypeAudio = itemViewModel.getMediatype_Audio();
                    }
                    updateRegistration(0, itemViewModelMediatypeAudio);
            }
            if ((dirtyFlags & 0xcL) != 0) {


                    // reportVC, bean and commentClick are unobserved plain properties, so they
                    // refresh only under 0xc. If the view model or reportVC is null, isBitouPage
                    // stays false.
                    if (itemViewModel != null) {
                        // read itemViewModel.reportVC
                        itemViewModelReportVC = itemViewModel.getReportVC();
                        // read itemViewModel.bean
                        itemViewModelBean = itemViewModel.getBean();
                        // read itemViewModel.commentClick
                        itemViewModelCommentClick = itemViewModel.getCommentClick();
                    }


                    if (itemViewModelReportVC != null) {
                        // read itemViewModel.reportVC.isBitouPage
                        itemViewModelReportVCIsBitouPage = itemViewModelReportVC.isBitouPage();
                    }
                // Sets 0x80 on the bitou page and 0x40 otherwise in the local copy, choosing which
                // score source the later reads take.
                if((dirtyFlags & 0xcL) != 0) {
                    if(itemViewModelReportVCIsBitouPage) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // Every bean field stays null when the bean is null. delayedSubmission then
                    // unboxes to 0, so the flag for textView45 is false. The label comes from
                    // textView44's resources: task_lsdp on the bitou page, task_xtpf otherwise.
                    if (itemViewModelBean != null) {
                        // read itemViewModel.bean.commentAudio
                        itemViewModelBeanCommentAudio = itemViewModelBean.getCommentAudio();
                        // read itemViewModel.bean.delayedSubmission
                        itemViewModelBeanDelayedSubmission = itemViewModelBean.getDelayedSubmission();
                        // read itemViewModel.bean.headKey
                        itemViewModelBeanHeadKey = itemViewModelBean.getHeadKey();
                        // read itemViewModel.bean.minTime
                        itemViewModelBeanMinTime = itemViewModelBean.getMinTime();
                        // read itemViewModel.bean.comment
                        itemViewModelBeanComment = itemViewModelBean.getComment();
                        // read itemViewModel.bean.userName
                        itemViewModelBeanUserName = itemViewModelBean.getUserName();
                        // read itemViewModel.bean.finishDate
                        itemViewModelBeanFinishDate = itemViewModelBean.getFinishDate();
                    }
                // read itemViewModel.reportVC.isBitouPage ? @string/task_lsdp : @string/task_xtpf
                itemViewModelBeanLsdpTitleAndXtpfTitle = ((itemViewModelReportVCIsBitouPage) ? (textView44.getResources().getString(R.string.task_lsdp)) : (textView44.getResources().getString(R.string.task_xtpf)));


                    // read ViewDataBinding.safeUnbox(itemViewModel.bean.delayedSubmission) == 1
                    itemViewModelBeanDelayedSubmission1 = ViewDataBinding.safeUnbox(itemViewModelBeanDelayedSubmission) == 1;
            }
            // Under 0xe, showLsdp is re-read and re-registered in slot 1; safeUnbox makes a null
            // field or a null value false.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (itemViewModel != null) {
                        // read itemViewModel.showLsdp
                        itemViewModelShowLsdp = itemViewModel.getShowLsdp();
                    }
                    updateRegistration(1, itemViewModelShowLsdp);


                    // read ViewDataBinding.safeUnbox(itemViewModel.showLsdp.get())
                    safeUnboxItemViewModelShowLsdpGet = ViewDataBinding.safeUnbox(itemViewModelShowLsdp != null ? itemViewModelShowLsdp.get() : null);
            }
        }
        // the comment grade is only read on the bitou page (0x80), the high score otherwise (0x40)
        if ((dirtyFlags & 0x80L) != 0 && itemViewModelBean != null) {
            // read itemViewModel.bean.commentGrade
            itemViewModelBeanCommentGrade = itemViewModelBean.getCommentGrade();
        }
        if ((dirtyFlags & 0x40L) != 0 && itemViewModelBean != null) {
            // read itemViewModel.bean.highScore
            itemViewModelBeanHighScore = itemViewModelBean.getHighScore();
        }
        // Example: on the bitou page 0x80 was set, so commentGrade was read and becomes the score;
        // otherwise highScore does. With a null bean both stay null and the score text is null.
        if ((dirtyFlags & 0xcL) != 0) {

                // read !itemViewModel.reportVC.isBitouPage ? itemViewModel.bean.highScore : itemViewModel.bean.commentGrade
                itemViewModelScore = ((!itemViewModelReportVCIsBitouPage) ? (itemViewModelBeanHighScore) : (itemViewModelBeanCommentGrade));
        }
        // All unobserved values are applied together whenever the view model changes or everything
        // is invalidated. textView50 takes both its visibility and its text from bean.comment.
        if ((dirtyFlags & 0xcL) != 0) {

            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.image.ViewAdapter.setImageUri(this.circleImageView2, itemViewModelBeanHeadKey, R.drawable.default_user);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.rootLayout, itemViewModelCommentClick, false);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapterKt.setVisiable(this.voiceLayout, itemViewModelBeanCommentAudio);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.textView43, itemViewModelBeanUserName, (java.lang.String) null);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.textView44, itemViewModelBeanLsdpTitleAndXtpfTitle, (java.lang.String) null);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapterKt.setVisiable(this.textView45, itemViewModelBeanDelayedSubmission1);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.textView46, itemViewModelBeanFinishDate, (java.lang.String) null);
            com.zalsalix.civaonlineteacher.doubleteacher.ui.task.TaskBindingAdapterKt.useTime(this.textView47, itemViewModelBeanMinTime);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.textView48, itemViewModelScore, (java.lang.String) null);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapterKt.setVisiable(this.textView50, itemViewModelBeanComment);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.textView50, itemViewModelBeanComment, (java.lang.String) null);
        }
        // Refreshes voiceLayout from the audio list here. Its visibility is set separately from
        // bean.commentAudio in the 0xc block.
        if ((dirtyFlags & 0xdL) != 0) {

            com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.ExtKt.setTextFont(this.voiceLayout, itemViewModelMediatypeAudio);
        }
        // Runs after the 0xc block, so textView44 and textView48 get their new text first and then
        // their visibility from the single showLsdp value.
        if ((dirtyFlags & 0xeL) != 0) {

            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapterKt.setVisiable(this.textView44, safeUnboxItemViewModelShowLsdpGet);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapterKt.setVisiable(this.textView48, safeUnboxItemViewModelShowLsdpGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
