/*
 * Binds the task detail screen's views to a TaskBitouVC view model and refreshes only the views
 * whose inputs changed. Setting the view model, or a change in any of the seven observables it
 * exposes, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the lock, reads the values of each dirty group from the view model, and
 * re-registers the observables. It then pushes the values into the views through binding adapters
 * and two reusable click listener classes. Bits 0x1 to 0x40 map one to one onto observable slots 0
 * to 6, 0x80 marks a new view model and 0x100 a full invalidation, and every group mask includes
 * those last two, so either one refreshes every view.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for the layout: backIv, ivTop, textView12 and the other view fields it writes,
 * and mViewModel, come from the parent class, while the views that only this binding touches are
 * declared here.
 */
public class ActivityTaskBitouBindingImpl extends ActivityTaskBitouBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views that have an id but no bound expression, each mapped to its slot in the
        // bindings array (24 to 28) so mapBindings can place them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.tv_title, 24);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.cl_top, 25);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.textView18, 26);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.textView19, 27);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.textView20, 28);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Each of these views is cast from the bindings array at the index in its name, e.g.
     * mboundView10 is bindings[10], and holds no public field.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.RelativeLayout mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    private ActivityTaskBitouBindingImpl.OnClickListenerImpl mViewModelFinishAndroidViewViewOnClickListener;
    /**
     * Both listener fields are created on the first bind that has a view model and reused
     * afterwards; each later bind only swaps the view model they call.
     */
    private ActivityTaskBitouBindingImpl.OnClickListenerImpl1 mViewModelJumpToVideoAndroidViewViewOnClickListener;

    public ActivityTaskBitouBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the root into a 29-element array, indices 0 to 28, which the private constructor
        // then casts into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityTaskBitouBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching cases 0 to 6 in onFieldChange; the
        // casts follow the parent constructor's parameter order, not index order, e.g.
        // bindings[25] (cl_top) comes second.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (com.zalsalix.civaonlineteacher.widget.VoiceLinearLayout2) bindings[17]
            );
        // Resets the tag of each bound view to null once it has been picked out of the bindings
        // array.
        this.backIv.setTag(null);
        this.ivDeleteTask.setTag(null);
        this.ivTop.setTag(null);
        this.linearLayout5.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.support.v7.widget.RecyclerView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.RelativeLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.textView12.setTag(null);
        this.textView14.setTag(null);
        this.textView21.setTag(null);
        this.textView24.setTag(null);
        this.textView25.setTag(null);
        this.voiceLayout.setTag(null);
        // Tags the root with this binding so it can be looked up from the view; invalidateAll then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * mDirtyFlags starts with every bit set, so the constructor's call here narrows it to 0x100
     * alone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x100 is part of every group mask in
                // executeBindings, so this one bit is enough to refresh all views.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit, including the 0x80 and 0x100 markers, counts as pending; the read
            // takes the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6, the view model, is accepted; any other id returns false and changes
        // nothing, and a value of another type fails the cast with ClassCastException.
        if (6 == variableId) {
            setViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskBitouVC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskBitouVC ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every group mask, so a new view model, or null, rebinds every view
            // on the next pass.
            mDirtyFlags |= 0x80L;
        }
        // Announces property 6 to the binding's observers before the rebind is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, and
        // slot n sets bit 1 << n, e.g. slot 4 (assignmentInfo) sets 0x10; an unknown slot returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMediatypeAudio((android.databinding.ObservableArrayList<com.zalsalix.civaonlineteacher.bean.Video>) object, fieldId);
            case 1 :
                return onChangeViewModelPackBean((android.databinding.ObservableField<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassPackageListItemBean>) object, fieldId);
            case 2 :
                return onChangeViewModelPageType((android.databinding.ObservableField<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.PageType>) object, fieldId);
            case 3 :
                return onChangeViewModelImageList((android.databinding.ObservableArrayList<String>) object, fieldId);
            case 4 :
                return onChangeViewModelAssignmentInfo((android.databinding.ObservableField<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.AssignmentbtInfoRSP>) object, fieldId);
            case 5 :
                return onChangeViewModelShowDelete((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelMediatypeVideo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMediatypeAudio(android.databinding.ObservableArrayList<com.zalsalix.civaonlineteacher.bean.Video> ViewModelMediatypeAudio, int fieldId) {
        // Only fieldId 0, a change of the observable as a whole, marks the slot dirty; any other
        // id returns false and leaves the flags unchanged, and the handlers below follow the same
        // rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPackBean(android.databinding.ObservableField<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassPackageListItemBean> ViewModelPackBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageType(android.databinding.ObservableField<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.PageType> ViewModelPageType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageList(android.databinding.ObservableArrayList<String> ViewModelImageList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAssignmentInfo(android.databinding.ObservableField<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.AssignmentbtInfoRSP> ViewModelAssignmentInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDelete(android.databinding.ObservableField<java.lang.Boolean> ViewModelShowDelete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMediatypeVideo(android.databinding.ObservableField<java.lang.String> ViewModelMediatypeVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so a change arriving while views are
        // being updated sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into a local once so every group in this pass sees the same view model.
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskBitouVC viewModel = mViewModel;
        // Every local starts as null or false, so a null view model or null observable makes the
        // views below receive null, false or no listener rather than stale values.
        ActivityTaskBitouBindingImpl.OnClickListenerImpl viewModelFinishAndroidViewViewOnClickListener = null;
        ActivityTaskBitouBindingImpl.OnClickListenerImpl1 viewModelJumpToVideoAndroidViewViewOnClickListener = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand<java.lang.Void> viewModelToEdit = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand<java.lang.Void> viewModelToPublish = null;
        android.databinding.ObservableArrayList<com.zalsalix.civaonlineteacher.bean.Video> viewModelMediatypeAudio = null;
        android.databinding.ObservableField<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassPackageListItemBean> viewModelPackBean = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassPackageListItemBean viewModelPackBeanGet = null;
        java.lang.String viewModelPackBeanReceiveStr = null;
        java.lang.String viewModelPackBeanEndTimeStr = null;
        java.lang.String viewModelPackBeanTaskName = null;
        java.lang.String viewModelPackBeanCreateDateStr = null;
        android.databinding.ObservableField<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.PageType> viewModelPageType = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.PageType viewModelPageTypeValue = null;
        boolean viewModelPageTypeValuePageTypeWAIT = false;
        android.databinding.ObservableArrayList<java.lang.String> viewModelImageList = null;
        android.databinding.ObservableField<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.AssignmentbtInfoRSP> viewModelAssignmentInfo = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.AssignmentbtInfoRSP viewModelAssignmentInfoGet = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.TaskInfo viewModelAssignmentInfoTaskInfo = null;
        java.lang.String viewModelAssignmentInfoTaskInfoBackWork = null;
        java.lang.String viewModelAssignmentInfoTaskInfoRemark = null;
        java.lang.String viewModelAssignmentInfoTaskInfoWrittenWork = null;
        java.lang.String viewModelAssignmentInfoTaskInfoPreviewWork = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelShowDelete = null;
        java.lang.Boolean viewModelShowDeleteGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelShowDeleteGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelMediatypeVideo = null;
        java.lang.String viewModelMediatypeVideoGet = null;

        // 0x1ff covers all nine bits; with none set, no view model value is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is 0x100 | 0x80 | 0x1: a full invalidation, a new view model or an audio list
            // change re-reads the list.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mediatypeAudio
                        viewModelMediatypeAudio = viewModel.getMediatype_Audio();
                    }
                // Points slot 0 at the current list so its later changes reach onFieldChange; a
                // null list drops the old subscription.
                updateRegistration(0, viewModelMediatypeAudio);
            }
            // Listeners and commands hang off the view model itself, so they are refreshed only
            // for 0x80 or 0x100, never for an observable's bit.
            if ((dirtyFlags & 0x180L) != 0) {
                    if (viewModel != null) {
                        if (mViewModelFinishAndroidViewViewOnClickListener == null) {
                            mViewModelFinishAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue returns the listener only for a non-null view model, and the
                        // reused instance now calls this view model.
                        viewModelFinishAndroidViewViewOnClickListener = mViewModelFinishAndroidViewViewOnClickListener.setValue(viewModel);
                        if (mViewModelJumpToVideoAndroidViewViewOnClickListener == null) {
                            mViewModelJumpToVideoAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        viewModelJumpToVideoAndroidViewViewOnClickListener = mViewModelJumpToVideoAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel.toPublish
                        viewModelToPublish = viewModel.getToPublish();
                        // read viewModel.toEdit
                        viewModelToEdit = viewModel.getToEdit();
                    }
            }
            // The observable is registered before get() is read, so a later set() on packBean is
            // caught; a null packBean or a null value leaves all four strings null.
            if ((dirtyFlags & 0x182L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.packBean
                            viewModelPackBean = viewModel.getPackBean();
                        }
                updateRegistration(1, viewModelPackBean);


                        if (viewModelPackBean != null) {
                            // read viewModel.packBean.get()
                            viewModelPackBeanGet = viewModelPackBean.get();
                        }


                        if (viewModelPackBeanGet != null) {
                            viewModelPackBeanReceiveStr = viewModelPackBeanGet.getReceiveStr();
                            viewModelPackBeanEndTimeStr = viewModelPackBeanGet.getEndTimeStr();
                            viewModelPackBeanTaskName = viewModelPackBeanGet.getTaskName();
                            viewModelPackBeanCreateDateStr = viewModelPackBeanGet.getCreateDateStr();
                        }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.pageType
                            viewModelPageType = viewModel.getPageType();
                        }
                updateRegistration(2, viewModelPageType);
                        // The WAIT test below also runs when the value is null; null == WAIT is
                        // false, so linearLayout5 then receives false.
                        if (viewModelPageType != null) {
                            // read viewModel.pageType.get()
                            viewModelPageTypeValue = viewModelPageType.get();
                        }


                        // read viewModel.pageType.get() == PageType.WAIT
                        viewModelPageTypeValuePageTypeWAIT = (viewModelPageTypeValue) == (com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.PageType.WAIT);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imageList
                        viewModelImageList = viewModel.getImageList();
                    }
                updateRegistration(3, viewModelImageList);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.assignmentInfo
                            viewModelAssignmentInfo = viewModel.getAssignmentInfo();
                        }
                updateRegistration(4, viewModelAssignmentInfo);


                        // Walks assignmentInfo.get().TaskInfo one level at a time; a null at any
                        // level leaves all four task strings null.
                        if (viewModelAssignmentInfo != null) {
                            // read viewModel.assignmentInfo.get()
                            viewModelAssignmentInfoGet = viewModelAssignmentInfo.get();
                        }


                        if (viewModelAssignmentInfoGet != null) {
                            // read viewModel.assignmentInfo.get().TaskInfo
                            viewModelAssignmentInfoTaskInfo = viewModelAssignmentInfoGet.getTaskInfo();
                        }


                        if (viewModelAssignmentInfoTaskInfo != null) {
                            // read viewModel.assignmentInfo.get().TaskInfo.BackWork
                            viewModelAssignmentInfoTaskInfoBackWork = viewModelAssignmentInfoTaskInfo.getBackWork();
                            // read viewModel.assignmentInfo.get().TaskInfo.Remark
                            viewModelAssignmentInfoTaskInfoRemark = viewModelAssignmentInfoTaskInfo.getRemark();
                            // read viewModel.assignmentInfo.get().TaskInfo.WrittenWork
                            viewModelAssignmentInfoTaskInfoWrittenWork = viewModelAssignmentInfoTaskInfo.getWrittenWork();
                            // read viewModel.assignmentInfo.get().TaskInfo.PreviewWork
                            viewModelAssignmentInfoTaskInfoPreviewWork = viewModelAssignmentInfoTaskInfo.getPreviewWork();
                        }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showDelete
                            viewModelShowDelete = viewModel.getShowDelete();
                        }
                updateRegistration(5, viewModelShowDelete);


                        // safeUnbox turns a null Boolean into false, so ivDeleteTask receives
                        // false when showDelete or its value is null.
                        if (viewModelShowDelete != null) {
                            // read viewModel.showDelete.get()
                            viewModelShowDeleteGet = viewModelShowDelete.get();
                        }
                        // read androidDatabinding.ViewDataBinding.safeUnbox(viewModel.showDelete.get())
                        androidDatabindingViewDataBindingSafeUnboxViewModelShowDeleteGet = android.databinding.ViewDataBinding.safeUnbox(viewModelShowDeleteGet);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mediatypeVideo
                            viewModelMediatypeVideo = viewModel.getMediatype_Video();
                        }
                updateRegistration(6, viewModelMediatypeVideo);


                        // Only the current string is kept; it drives both the visibility of
                        // mboundView18 and the image of mboundView20.
                        if (viewModelMediatypeVideo != null) {
                            // read viewModel.mediatypeVideo.get()
                            viewModelMediatypeVideoGet = viewModelMediatypeVideo.get();
                        }
            }
        }

        // Second phase: each mask below matches one read group above. Example: packBean.set(...)
        // sets 0x2, 0x182 & 0x2 is nonzero, and only textView14, textView21, textView24 and
        // textView25 are rewritten, while the 0x184 and 0x190 groups are skipped.
        if ((dirtyFlags & 0x180L) != 0) {

            // With a null view model both listeners are still null here, so the click handlers are
            // removed.
            this.backIv.setOnClickListener(viewModelFinishAndroidViewViewOnClickListener);
            this.mboundView19.setOnClickListener(viewModelJumpToVideoAndroidViewViewOnClickListener);
            // Edit and publish go through BindingCommand objects via ViewAdapter.onClickCommand,
            // with false as its third argument, rather than through the listener classes.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.mboundView22, viewModelToEdit, android.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.FALSE));
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.mboundView23, viewModelToPublish, android.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.FALSE));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapterKt.setVisiable(this.ivDeleteTask, androidDatabindingViewDataBindingSafeUnboxViewModelShowDeleteGet);
        }
        // The page type value feeds taskBg and taskTvType directly, while linearLayout5 only gets
        // the WAIT test result.
        if ((dirtyFlags & 0x184L) != 0) {

            com.zalsalix.civaonlineteacher.doubleteacher.ui.task.TaskBindingAdapterKt.taskBg(this.ivTop, viewModelPageTypeValue);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapterKt.setVisiable(this.linearLayout5, viewModelPageTypeValuePageTypeWAIT);
            com.zalsalix.civaonlineteacher.doubleteacher.ui.task.TaskBindingAdapterKt.taskTvType(this.textView12, viewModelPageTypeValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.mboundView10, viewModelAssignmentInfoTaskInfoPreviewWork, null);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.mboundView11, viewModelAssignmentInfoTaskInfoBackWork, null);
            // The remark string drives both setVisiable on mboundView12 and the text of
            // mboundView13, so the two refresh together on a 0x10 change.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapterKt.setVisiable(this.mboundView12, viewModelAssignmentInfoTaskInfoRemark);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.mboundView13, viewModelAssignmentInfoTaskInfoRemark, null);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.mboundView9, viewModelAssignmentInfoTaskInfoWrittenWork, null);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The same image list goes to setVisiable for mboundView14 and to setImageList for the
            // RecyclerView inside it.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapterKt.setVisiable(this.mboundView14, viewModelImageList);
            com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.ExtKt.setImageList(this.mboundView15, viewModelImageList);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The audio list is handed over as a whole, not read through get(), to setVisiable and
            // to setTextFont on voiceLayout.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapterKt.setVisiable(this.mboundView16, viewModelMediatypeAudio);
            com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.ExtKt.setTextFont(this.voiceLayout, viewModelMediatypeAudio);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapterKt.setVisiable(this.mboundView18, viewModelMediatypeVideoGet);
            com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.ExtKt.setImageUrl(this.mboundView20, viewModelMediatypeVideoGet, 6f);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.textView14, viewModelPackBeanTaskName, null);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.textView21, viewModelPackBeanReceiveStr, null);
            // Both dates go through convertTime, while the task name and receive text go through
            // setColorText with a null second argument.
            com.zalsalix.civaonlineteacher.doubleteacher.ui.task.TaskBindingAdapterKt.convertTime(this.textView24, viewModelPackBeanEndTimeStr);
            com.zalsalix.civaonlineteacher.doubleteacher.ui.task.TaskBindingAdapterKt.convertTime(this.textView25, viewModelPackBeanCreateDateStr);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Set on every bind that has 0x80 or 0x100 and a non-null view model.
         */
        private com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskBitouVC value;
        public OnClickListenerImpl setValue(com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskBitouVC value) {
            this.value = value;
            // Returning null for a null view model lets the caller bind no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the view model's finish method.
            this.value.finish(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskBitouVC value;
        public OnClickListenerImpl1 setValue(com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskBitouVC value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the view model's jumpToVideo method.
            this.value.jumpToVideo(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
