/*
 * Connects a material-detail screen to a DoubleMaterialDetailViewControl and keeps its views in
 * step with it. The constructor collects the views into a 31-slot array, passes them to the parent
 * class, tags the root and forces a first full bind. Later, replacing the view model or a new
 * value in one of its five observed LiveData fields sets a bit in mDirtyFlags under the object's
 * lock. executeBindings takes and clears those bits, re-reads only the values behind them and
 * pushes them to the views. Bit 6 comes only from invalidateAll and drives one-time setup such as
 * the linear layout managers.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;

public class ActivityDoubleMaterialDetailBindingImpl extends ActivityDoubleMaterialDetailBinding {

    /**
     * Null, so mapBindings below gets no included-layout table for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array, for views that are found by id but
        // carry no binding expression; for example, cl_check_info lands in slot 19 and is handed
        // to the parent first. Slots 0 to 16 hold the root and the 16 views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297716, 17);
        sViewsWithIds.put(2131298455, 18);
        sViewsWithIds.put(R.id.cl_check_info, 19);
        sViewsWithIds.put(R.id.ll_detail_description, 20);
        sViewsWithIds.put(R.id.tv_detail, 21);
        sViewsWithIds.put(R.id.ll_interaction_progress, 22);
        sViewsWithIds.put(R.id.tv_interaction, 23);
        sViewsWithIds.put(R.id.ll_video, 24);
        sViewsWithIds.put(2131298463, 25);
        sViewsWithIds.put(R.id.ll_task_book, 26);
        sViewsWithIds.put(R.id.tv_task_book, 27);
        sViewsWithIds.put(R.id.ll_resource, 28);
        sViewsWithIds.put(R.id.tv_resource, 29);
        sViewsWithIds.put(2131298243, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * 31 is the size of the bindings array (slots 0 to 30), so it must cover the highest slot used
     * in sViewsWithIds and in the casts of the private constructor.
     */
    public ActivityDoubleMaterialDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads a fixed slot filled by mapBindings, so the slot numbers here must stay in
     * step with sViewsWithIds and the layout.
     */
    private ActivityDoubleMaterialDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots this binding observes, matching ids 0 to 4 in
        // onFieldChange and in the updateLiveDataRegistration calls.
        super(bindingComponent, root, 5
            , (android.support.constraint.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.zalsalix.cclib.widget.RoundImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            );
        // Tags are reset to null on each view that carries a binding, and the root is then tagged
        // so a later bind on that view can find this object.
        this.imgBack.setTag(null);
        this.llBtnLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rivBook.setTag(null);
        this.rlComplete.setTag(null);
        this.rvInteraction.setTag(null);
        this.rvResource.setTag(null);
        this.rvTaskBook.setTag(null);
        this.rvVideo.setTag(null);
        this.tvDescriptionText.setTag(null);
        this.tvDownload.setTag(null);
        this.tvTaskClass.setTag(null);
        this.tvTaskGrade.setTag(null);
        this.tvTaskName.setTag(null);
        this.tvTaskType.setTag(null);
        this.tvTime.setTag(null);
        this.tvWeek.setTag(null);
        setRootTag(root);
        // Sets bit 6 so that the first executeBindings runs every block, including the
        // layout-manager setup that runs on no other bit.
        invalidateAll();
    }

    /**
     * Assigns 0x40 instead of OR-ing it, because 0x40 lies inside every mask tested in
     * executeBindings (0x60, 0x61, 0x62, 0x64, 0x68, 0x70 and the 0x40 block). So every value is
     * re-read and every view is rebound on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit remains; only executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 6 is accepted and routed to setViewModel; any other id leaves state
     * untouched and returns false, so the caller can tell the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailViewControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 5 (0x20) marks the whole view model as replaced, and every mask from 0x60 to 0x70
     * contains it, so all values that depend on the view model are read again. The field is stored
     * before the bit is set, so the rebind that follows sees the new object.
     */
    @Override
    public void setViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailViewControl ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration: 0 activity, 1 target, 2
     * resourceList, 3 taskBookList, 4 videoList. A true result means a dirty bit was set, which
     * lets the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActivity((android.arch.lifecycle.MutableLiveData<android.app.Activity>) object, fieldId);
            case 1 :
                return onChangeViewModelTarget((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelResourceList((android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailResourceItemViewControl>>) object, fieldId);
            case 3 :
                return onChangeViewModelTaskBookList((android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailResourceItemViewControl>>) object, fieldId);
            case 4 :
                return onChangeViewModelVideoList((android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailVideoItemViewControl>>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to fieldId 0, a change of the whole LiveData value, and
     * ignores any other id. Here bit 0x1 feeds the 0x61 mask, which reloads the book picture.
     */
    private boolean onChangeViewModelActivity(android.arch.lifecycle.MutableLiveData<android.app.Activity> ViewModelActivity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds mask 0x62, so a new target value rebinds only tvDescriptionText.
     */
    private boolean onChangeViewModelTarget(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelTarget, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds mask 0x64, which rebuilds only the rvResource adapter binding.
     */
    private boolean onChangeViewModelResourceList(android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailResourceItemViewControl>> ViewModelResourceList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds mask 0x68, which rebuilds only the rvTaskBook adapter binding.
     */
    private boolean onChangeViewModelTaskBookList(android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailResourceItemViewControl>> ViewModelTaskBookList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds mask 0x70, which rebuilds only the rvVideo adapter binding.
     */
    private boolean onChangeViewModelVideoList(android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailVideoItemViewControl>> ViewModelVideoList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags inside the lock, so a change that arrives while binding runs
     * sets fresh bits for the next pass instead of being lost. For example, a new resourceList
     * value gives dirtyFlags 0x4. Of all the masks, only 0x7f and 0x64 match it, so only
     * rvResource gets a new adapter call.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once into a local so that every block in this pass uses the same
        // object, even if setViewModel runs meanwhile. When it is null, every read below stays
        // null or 0 and those values are pushed to the views.
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailViewControl viewModel = mViewModel;
        java.lang.String viewModelCheckInfoBeanWeekText = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleProgressAdapter viewModelProgressAdapter = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand viewModelBackClick = null;
        android.app.Activity viewModelActivityGetValue = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand viewModelNextClick = null;
        android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailResourceItemViewControl>> viewModelTaskBookList = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand viewModelSendEmailClick = null;
        java.lang.String viewModelCheckInfoBeanClassMode = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelTaskBookItemBinding = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelVideoItemBinding = null;
        java.lang.String viewModelCheckInfoBeanLearningPhase = null;
        android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailResourceItemViewControl>> viewModelResourceList = null;
        com.zalsalix.cclib.widget.DividerItemDecoration viewModelItemDecoration = null;
        java.lang.String viewModelCheckInfoBeanPictureURL = null;
        int viewModelCheckInfoBeanIsFinish = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelTarget = null;
        java.lang.Integer viewModelCheckInfoBeanIsFinishGetValue = null;
        java.lang.String viewModelCheckInfoBeanBookName = null;
        java.util.List viewModelTaskBookListGetValue1 = null;
        java.util.List viewModelResourceListGetValue1 = null;
        java.util.List viewModelVideoListGetValue1 = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelResourceItemBinding = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelVideoAdapter = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelTaskBookAdapter = null;
        java.lang.String viewModelCheckInfoBeanTimeText = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelResourceAdapter = null;
        android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailVideoItemViewControl>> viewModelVideoList = null;
        android.arch.lifecycle.MutableLiveData<android.app.Activity> viewModelActivity = null;
        java.lang.String viewModelTargetGetValue = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.model.DoubleTablePrepareDetailBean viewModelCheckInfoBean = null;

        // 0x7f covers all seven bits; the guarded reads below all depend on the view model or its
        // LiveData.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Commands, the progress adapter and the item decoration are plain getters that are
            // not observed, so they are re-read only when the view model is replaced or everything
            // is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progressAdapter
                        viewModelProgressAdapter = viewModel.getProgressAdapter();
                        // read viewModel.backClick
                        viewModelBackClick = viewModel.getBackClick();
                        // read viewModel.nextClick
                        viewModelNextClick = viewModel.getNextClick();
                        // read viewModel.sendEmailClick
                        viewModelSendEmailClick = viewModel.getSendEmailClick();
                        // read viewModel.itemDecoration
                        viewModelItemDecoration = viewModel.getItemDecoration();
                    }
            }


                // Mask 0x61 runs when the activity LiveData changes or the view model is replaced,
                // because setImgSrc needs both the activity value and the picture URL.
                if ((dirtyFlags & 0x61L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.activity
                        viewModelActivity = viewModel.getActivity();
                        // read viewModel.checkInfoBean
                        viewModelCheckInfoBean = viewModel.getCheckInfoBean();
                    }
                    // Moves the observer in slot 0 from the previous LiveData to this one; passing
                    // null drops the observation for that slot.
                    updateLiveDataRegistration(0, viewModelActivity);


                    if (viewModelActivity != null) {
                        // read viewModel.activity.getValue()
                        viewModelActivityGetValue = viewModelActivity.getValue();
                    }

                            // The picture URL is read even when only the activity changed, because
                            // the picture update below needs both values together.
                            if (viewModelCheckInfoBean != null) {
                                // read viewModel.checkInfoBean.pictureURL
                                viewModelCheckInfoBeanPictureURL = viewModelCheckInfoBean.getPictureURL();
                            }
                    // checkInfoBean is not observed, so its text fields are refreshed only when
                    // the view model changes. A null isFinish() becomes 0 through safeUnbox for
                    // the drawable adapters, while the boxed value is kept for rlComplete.
                    if((dirtyFlags & 0x60L) != 0) {


                                if (viewModelCheckInfoBean != null) {
                                    // read viewModel.checkInfoBean.classMode
                                    viewModelCheckInfoBeanClassMode = viewModelCheckInfoBean.getClassMode();
                                        // read viewModel.checkInfoBean.isFinish()
                                        viewModelCheckInfoBeanIsFinishGetValue = viewModelCheckInfoBean.isFinish();
                                    // read viewModel.checkInfoBean.bookName
                                    viewModelCheckInfoBeanBookName = viewModelCheckInfoBean.getBookName();
                                    // read viewModel.checkInfoBean.weekText
                                    viewModelCheckInfoBeanWeekText = viewModelCheckInfoBean.getWeekText();
                                    // read viewModel.checkInfoBean.timeText
                                    viewModelCheckInfoBeanTimeText = viewModelCheckInfoBean.getTimeText();
                                    // read viewModel.checkInfoBean.learningPhase
                                    viewModelCheckInfoBeanLearningPhase = viewModelCheckInfoBean.getLearningPhase();
                                }


                                // read safeUnbox(viewModel.checkInfoBean.isFinish())
                                viewModelCheckInfoBeanIsFinish = android.databinding.ViewDataBinding.safeUnbox(viewModelCheckInfoBeanIsFinishGetValue);
                    }
                }

                // Mask 0x62 covers a new target value or a replaced view model.
                if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.target
                        viewModelTarget = viewModel.getTarget();
                    }
                    // Registers slot 1 so that later values of target come back through
                    // onChangeViewModelTarget.
                    updateLiveDataRegistration(1, viewModelTarget);


                    if (viewModelTarget != null) {
                        // read viewModel.target.getValue()
                        viewModelTargetGetValue = viewModelTarget.getValue();
                    }
                }

                // The task-book item binding, adapter and list are read together because
                // setAdapter below needs all three.
                if ((dirtyFlags & 0x68L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.taskBookItemBinding
                            viewModelTaskBookItemBinding = viewModel.getTaskBookItemBinding();
                            // read viewModel.taskBookAdapter
                            viewModelTaskBookAdapter = viewModel.getTaskBookAdapter();
                            // read viewModel.taskBookList
                            viewModelTaskBookList = viewModel.getTaskBookList();
                        }
                        // Registers slot 3 so that later values of the task-book list set bit 0x8.
                        updateLiveDataRegistration(3, viewModelTaskBookList);


                        if (viewModelTaskBookList != null) {
                            // read viewModel.taskBookList.getValue()
                            viewModelTaskBookListGetValue1 = viewModelTaskBookList.getValue();
                        }
                }
                // Mask 0x70 covers a new video list or a replaced view model.
                if ((dirtyFlags & 0x70L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.videoItemBinding
                            viewModelVideoItemBinding = viewModel.getVideoItemBinding();
                            // read viewModel.videoAdapter
                            viewModelVideoAdapter = viewModel.getVideoAdapter();
                            // read viewModel.videoList
                            viewModelVideoList = viewModel.getVideoList();
                        }
                        // Registers slot 4 so that later values of the video list set bit 0x10.
                        updateLiveDataRegistration(4, viewModelVideoList);


                        if (viewModelVideoList != null) {
                            // read viewModel.videoList.getValue()
                            viewModelVideoListGetValue1 = viewModelVideoList.getValue();
                        }
                }
                // Mask 0x64 covers a new resource list or a replaced view model.
                if ((dirtyFlags & 0x64L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.resourceList
                            viewModelResourceList = viewModel.getResourceList();
                            // read viewModel.resourceItemBinding
                            viewModelResourceItemBinding = viewModel.getResourceItemBinding();
                            // read viewModel.resourceAdapter
                            viewModelResourceAdapter = viewModel.getResourceAdapter();
                        }
                        // Registers slot 2 so that later values of the resource list set bit 0x4.
                        updateLiveDataRegistration(2, viewModelResourceList);


                        if (viewModelResourceList != null) {
                            // read viewModel.resourceList.getValue()
                            viewModelResourceListGetValue1 = viewModelResourceList.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // Click commands are attached to the back button, the next button and the download
            // text each time the view model is replaced; a null viewModel passes null commands.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.imgBack, viewModelBackClick, false);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.llBtnLayout, viewModelNextClick, false);
            // rlComplete gets the boxed isFinish value, which may be null, while the text
            // drawables below get the unboxed int.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setDoubleClassStatus(this.rlComplete, viewModelCheckInfoBeanIsFinishGetValue);
            this.rvInteraction.setAdapter(viewModelProgressAdapter);
            // The same decoration instance is added to all three lists.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setAddItemDecoration(this.rvResource, viewModelItemDecoration);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setAddItemDecoration(this.rvTaskBook, viewModelItemDecoration);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setAddItemDecoration(this.rvVideo, viewModelItemDecoration);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.tvDownload, viewModelSendEmailClick, false);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setPrepareMainClassTextDrawable(this.tvTaskClass, viewModelCheckInfoBeanIsFinish);
            // Every setColorText call in this block passes null as its third argument.
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvTaskClass, viewModelCheckInfoBeanClassMode, (java.lang.String) null);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setPrepareMainClassTextDrawable(this.tvTaskGrade, viewModelCheckInfoBeanIsFinish);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvTaskGrade, viewModelCheckInfoBeanLearningPhase, (java.lang.String) null);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvTaskName, viewModelCheckInfoBeanBookName, (java.lang.String) null);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setPrepareMainTextDrawable(this.tvTaskType, viewModelCheckInfoBeanIsFinish);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvTime, viewModelCheckInfoBeanTimeText, (java.lang.String) null);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvWeek, viewModelCheckInfoBeanWeekText, (java.lang.String) null);
        }
        // Runs on a new activity value or a replaced view model, so the picture reloads when
        // either input changes.
        if ((dirtyFlags & 0x61L) != 0) {

            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setImgSrc(this.rivBook, viewModelCheckInfoBeanPictureURL, viewModelActivityGetValue);
        }
        // Only invalidateAll sets bit 6, so the four lists get their linear layout managers on the
        // first bind or a full invalidate, not on data changes.
        if ((dirtyFlags & 0x40L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvInteraction, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvResource, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvTaskBook, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvVideo, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        // Passes the current list value and the view model's adapter, with no item ids and no
        // view-holder factory.
        if ((dirtyFlags & 0x64L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvResource, viewModelResourceItemBinding, viewModelResourceListGetValue1, viewModelResourceAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // Same pattern for the task-book list, driven by bit 0x8 or a replaced view model.
        if ((dirtyFlags & 0x68L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvTaskBook, viewModelTaskBookItemBinding, viewModelTaskBookListGetValue1, viewModelTaskBookAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // Same pattern for the video list, driven by bit 0x10 or a replaced view model.
        if ((dirtyFlags & 0x70L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvVideo, viewModelVideoItemBinding, viewModelVideoListGetValue1, viewModelVideoAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // The description text follows the target LiveData's current value, which is null when
        // target or the view model is null.
        if ((dirtyFlags & 0x62L) != 0) {

            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvDescriptionText, viewModelTargetGetValue, (java.lang.String) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.activity
        flag 1 (0x2L): viewModel.target
        flag 2 (0x4L): viewModel.resourceList
        flag 3 (0x8L): viewModel.taskBookList
        flag 4 (0x10L): viewModel.videoList
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
