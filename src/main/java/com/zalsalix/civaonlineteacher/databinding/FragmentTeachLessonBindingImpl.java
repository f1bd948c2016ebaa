/*
 * Binds a CourseDetailModel to the teach-lesson layout: it turns several view groups on or off
 * from Boolean LiveData, shows the current video's cover and title, swaps the pause icon and sets
 * up the video RecyclerView. Changes come in through setViewModel or through onFieldChange for one
 * of eight observed LiveData slots, and each of these only ORs a bit into mDirtyFlags before a
 * rebind is requested. executeBindings then takes and clears those bits under the instance lock.
 * It re-reads only the properties whose bit, or the view-model or full-invalidate bit, is set, and
 * re-registers each LiveData it reads. Last, it writes just the affected values to the views.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.BR;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.bean.TeachVideoBean;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseDetailModel;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.VideoItemModel;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;
import com.zalsalix.civaonlineteacher.widget.CacheProgressView;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Fills in the view fields of FragmentTeachLessonBinding and implements its viewModel variable.
 * Every read and write of mDirtyFlags after construction happens inside synchronized(this), so
 * setters on other threads and the binding pass do not lose bits.
 */
public class FragmentTeachLessonBindingImpl extends FragmentTeachLessonBinding  {

    /**
     * Null, so mapBindings is given no included-layout table for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 11–28 of the bindings array so mapBindings can place views found by
     * id. Slots 0–10 hold the views that carry bound expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTips, 11);
        sViewsWithIds.put(R.id.videoLayout, 12);
        sViewsWithIds.put(R.id.rlVideo, 13);
        sViewsWithIds.put(R.id.textureView, 14);
        sViewsWithIds.put(R.id.pbLoading, 15);
        sViewsWithIds.put(R.id.tvLoading, 16);
        sViewsWithIds.put(R.id.errorBg, 17);
        sViewsWithIds.put(R.id.tvRetry, 18);
        sViewsWithIds.put(R.id.bottomMaskView, 19);
        sViewsWithIds.put(R.id.tvTime, 20);
        sViewsWithIds.put(R.id.cacheView, 21);
        sViewsWithIds.put(R.id.ivFullscreen, 22);
        sViewsWithIds.put(R.id.ivBegin, 23);
        sViewsWithIds.put(R.id.tvClear, 24);
        sViewsWithIds.put(R.id.tvSpeed, 25);
        sViewsWithIds.put(R.id.cacheViewF, 26);
        sViewsWithIds.put(R.id.ivEmpty, 27);
        sViewsWithIds.put(R.id.tvEmpty, 28);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * mboundView10 is shown only when hasTeachData is false and mboundView9 only when it is true,
     * so the two swap. mboundView2 follows showLoading and mboundView4 follows showError.
     */
    @NonNull
    private final NestedScrollView mboundView10;
    @NonNull
    private final Group mboundView2;
    @NonNull
    private final Group mboundView4;
    @NonNull
    private final Group mboundView9;

    /**
     * mapBindings walks root to fill a 29-slot array, indices 0–28, which matches the highest slot
     * in sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public FragmentTeachLessonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentTeachLessonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of observed local fields, one per LiveData, matching ids 0–7 in
        // onFieldChange and updateLiveDataRegistration. Argument order must match the superclass
        // constructor, or a cast fails or a field points at the wrong view.
        super(bindingComponent, root, 8
            , (View) bindings[19]
            , (CacheProgressView) bindings[21]
            , (CacheProgressView) bindings[26]
            , (View) bindings[17]
            , (Group) bindings[7]
            , (ImageView) bindings[23]
            , (ImageView) bindings[1]
            , (ImageView) bindings[27]
            , (ImageView) bindings[22]
            , (ImageView) bindings[6]
            , (ProgressBar) bindings[15]
            , (RelativeLayout) bindings[13]
            , (RecyclerView) bindings[8]
            , (TextureView) bindings[14]
            , (TextView) bindings[24]
            , (TextView) bindings[28]
            , (TextView) bindings[3]
            , (TextView) bindings[16]
            , (TextView) bindings[18]
            , (TextView) bindings[25]
            , (TextView) bindings[20]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[12]
            );
        // Each view with a bound expression has its tag cleared once mapping is done.
        this.groupTitle.setTag(null);
        this.ivCover.setTag(null);
        this.ivPause.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (NestedScrollView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (Group) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (Group) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (Group) bindings[9];
        this.mboundView9.setTag(null);
        this.rvVideo.setTag(null);
        this.tvErrorTips.setTag(null);
        this.tvVideoTitle.setTag(null);
        // Links root back to this binding, so a later lookup of the binding for that root view
        // returns this instance.
        setRootTag(root);
        // Leaves only bit 0x200 set, so the first executeBindings runs every block, including the
        // one-time layout-manager setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bits 0x1–0x80 are the eight LiveData slots, 0x100 is
                // viewModel and 0x200 is a full invalidate. 0x200 is part of every block's mask,
                // so it alone forces a full rebind and earlier bits add nothing. This also
                // replaces the all-ones start value of the field.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including LiveData changes not yet applied.
            // executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is handled. Any other id leaves the binding unchanged and returns
        // false.
        if (6 == variableId) {
            setViewModel((CourseDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CourseDetailModel ViewModel) {
        // The model is stored before the flag is set, so the pass that follows reads the new one.
        // Bit 0x100 is in every block mask except the layout-manager one. A new model therefore
        // re-reads all eight LiveData plus the item binding and adapter, but rvVideo keeps its
        // layout manager.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Lets anything observing this binding's viewModel property hear about the swap.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. Ids 0–7
        // are showInfo, hasTeachData, showError, teachList, pause, errorTips, showLoading and
        // curTeachVideo in that order. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowInfo((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHasTeachData((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowError((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTeachList((MutableLiveData<List<VideoItemModel>>) object, fieldId);
            case 4 :
                return onChangeViewModelPause((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelErrorTips((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelShowLoading((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelCurTeachVideo((MutableLiveData<TeachVideoBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its bit, 1 << localFieldId (0x1 here, up to 0x80), only for a whole-object
     * BR._all change; a true result tells the base class that a rebind is needed. Bit 0x1 drives
     * groupTitle.
     */
    private boolean onChangeViewModelShowInfo(MutableLiveData<Boolean> ViewModelShowInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the swap between mboundView9 and mboundView10.
     */
    private boolean onChangeViewModelHasTeachData(MutableLiveData<Boolean> ViewModelHasTeachData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives mboundView4.
     */
    private boolean onChangeViewModelShowError(MutableLiveData<Boolean> ViewModelShowError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 rebuilds the rvVideo adapter binding.
     */
    private boolean onChangeViewModelTeachList(MutableLiveData<List<VideoItemModel>> ViewModelTeachList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 picks the ivPause drawable.
     */
    private boolean onChangeViewModelPause(MutableLiveData<Boolean> ViewModelPause, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes tvErrorTips.
     */
    private boolean onChangeViewModelErrorTips(MutableLiveData<String> ViewModelErrorTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives mboundView2.
     */
    private boolean onChangeViewModelShowLoading(MutableLiveData<Boolean> ViewModelShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes ivCover and tvVideoTitle.
     */
    private boolean onChangeViewModelCurTeachVideo(MutableLiveData<TeachVideoBean> ViewModelCurTeachVideo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being updated then sets a fresh bit and is bound in a later pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelShowInfoGetValue = null;
        int viewModelShowInfoViewVISIBLEViewGONE = 0;
        // Read once into a local, so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        CourseDetailModel viewModel = mViewModel;
        TeachVideoBean viewModelCurTeachVideoGetValue = null;
        String viewModelCurTeachVideoGetValueVideoName = null;
        int viewModelHasTeachDataViewVISIBLEViewGONE = 0;
        String viewModelCurTeachVideoGetValueImg = null;
        ItemBinding<VideoItemModel> viewModelTeachItem = null;
        Boolean viewModelHasTeachDataGetValue = null;
        int viewModelHasTeachDataViewGONECompatViewVISIBLE = 0;
        Boolean viewModelPauseGetValue = null;
        int viewModelShowLoadingViewVISIBLEViewGONE = 0;
        Boolean viewModelShowErrorGetValue = null;
        Boolean viewModelShowLoadingGetValue = null;
        MutableLiveData<Boolean> viewModelShowInfo = null;
        MutableLiveData<Boolean> viewModelPause = null;
        int viewModelShowErrorViewVISIBLEViewGONE = 0;
        List<VideoItemModel> viewModelTeachListGetValue = null;
        MutableLiveData<String> viewModelErrorTips = null;
        String viewModelErrorTipsGetValue = null;
        Drawable ivPauseAndroidPauseIcon = null;
        MutableLiveData<TeachVideoBean> viewModelCurTeachVideo = null;
        MutableLiveData<List<VideoItemModel>> viewModelTeachList = null;
        BindingRecyclerViewAdapter viewModelTeachAdapter = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowInfoGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasTeachDataGetValue = false;
        MutableLiveData<Boolean> viewModelHasTeachData = null;
        MutableLiveData<Boolean> viewModelShowError = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowErrorGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPauseGetValue = false;
        MutableLiveData<Boolean> viewModelShowLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowLoadingGetValue = false;

        // 0x3ff covers bits 0x1 through 0x200. Higher bits are only set inside this method, so
        // with none of these set no property is read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each block's mask is its own bit plus 0x300, so it runs on its LiveData changing, on
            // a new model or on a full invalidate. With a null model the LiveData stays null and
            // updateLiveDataRegistration(0, null) drops any earlier observer. safeUnbox then turns
            // the null Boolean into false, which leaves groupTitle GONE.
            if ((dirtyFlags & 0x301L) != 0) {
                    // read viewModel.showInfo
                    if (viewModel != null) {
                        viewModelShowInfo = viewModel.getShowInfo();
                    }
                    // Registration comes before getValue, so the binding observes the instance it
                    // actually read. If the model returns a different LiveData, the old one leaves
                    // slot 0.
                    updateLiveDataRegistration(0, viewModelShowInfo);


                    // read viewModel.showInfo.getValue()
                    if (viewModelShowInfo != null) {
                        viewModelShowInfoGetValue = viewModelShowInfo.getValue();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowInfoGetValue = ViewDataBinding.safeUnbox(viewModelShowInfoGetValue);
                if((dirtyFlags & 0x301L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowInfoGetValue) {
                            dirtyFlags |= 0x2000L;
                        }
                    else {
                            dirtyFlags |= 0x1000L;
                        }
                }
                    // read viewModel.showInfo.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowInfoViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowInfoGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // Example: hasTeachData set to true marks 0x2, so only this block and its view writes
            // run, giving mboundView9 VISIBLE and mboundView10 GONE. A null value unboxes to false
            // and gives the reverse.
            if ((dirtyFlags & 0x302L) != 0) {
                    // read viewModel.hasTeachData
                    if (viewModel != null) {
                        viewModelHasTeachData = viewModel.getHasTeachData();
                    }
                    updateLiveDataRegistration(1, viewModelHasTeachData);


                    // read viewModel.hasTeachData.getValue()
                    if (viewModelHasTeachData != null) {
                        viewModelHasTeachDataGetValue = viewModelHasTeachData.getValue();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasTeachDataGetValue = ViewDataBinding.safeUnbox(viewModelHasTeachDataGetValue);
                if((dirtyFlags & 0x302L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasTeachDataGetValue) {
                            dirtyFlags |= 0x8000L;
                        }
                    else {
                            dirtyFlags |= 0x4000L;
                        }
                }
                if((dirtyFlags & 0x302L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasTeachDataGetValue) {
                            dirtyFlags |= 0x20000L;
                        }
                    else {
                            dirtyFlags |= 0x10000L;
                        }
                }
                    // read viewModel.hasTeachData.getValue() ? View.VISIBLE : View.GONE
                    viewModelHasTeachDataViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasTeachDataGetValue) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.hasTeachData.getValue() ? View.GONE : View.VISIBLE
                    viewModelHasTeachDataViewGONECompatViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasTeachDataGetValue) ? (View.GONE) : (View.VISIBLE));
            }
            // teachItem and teachAdapter are plain getters and are not registered. They are
            // re-read only when teachList, the model or a full invalidate flags this block, so
            // replacing them alone does not refresh rvVideo.
            if ((dirtyFlags & 0x308L) != 0) {
                    // read viewModel.teachItem
                    if (viewModel != null) {
                        viewModelTeachItem = viewModel.getTeachItem();
                    }


                    // read viewModel.teachList
                    if (viewModel != null) {
                        viewModelTeachList = viewModel.getTeachList();
                    }
                    // Slot 3. The list value is passed on as it is, and it may be null.
                    updateLiveDataRegistration(3, viewModelTeachList);


                    // read viewModel.teachAdapter
                    if (viewModel != null) {
                        viewModelTeachAdapter = viewModel.getTeachAdapter();
                    }


                    // read viewModel.teachList.getValue()
                    if (viewModelTeachList != null) {
                        viewModelTeachListGetValue = viewModelTeachList.getValue();
                    }
            }
            // Slot 2. A true value shows mboundView4, and false or null hides it.
            if ((dirtyFlags & 0x304L) != 0) {
                    // read viewModel.showError
                    if (viewModel != null) {
                        viewModelShowError = viewModel.getShowError();
                    }
                    updateLiveDataRegistration(2, viewModelShowError);


                    // read viewModel.showError.getValue()
                    if (viewModelShowError != null) {
                        viewModelShowErrorGetValue = viewModelShowError.getValue();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowErrorGetValue = ViewDataBinding.safeUnbox(viewModelShowErrorGetValue);
                if((dirtyFlags & 0x304L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowErrorGetValue) {
                            dirtyFlags |= 0x800L;
                        }
                    else {
                            dirtyFlags |= 0x400L;
                        }
                }
                    // read viewModel.showError.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowErrorViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowErrorGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // Slot 4. A true pause shows icon_video_play, and false or null shows
            // icon_video_pause. The drawable is looked up through ivPause on each run of this
            // block.
            if ((dirtyFlags & 0x310L) != 0) {
                    // read viewModel.pause
                    if (viewModel != null) {
                        viewModelPause = viewModel.getPause();
                    }
                    updateLiveDataRegistration(4, viewModelPause);


                    // read viewModel.pause.getValue()
                    if (viewModelPause != null) {
                        viewModelPauseGetValue = viewModelPause.getValue();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPauseGetValue = ViewDataBinding.safeUnbox(viewModelPauseGetValue);
                if((dirtyFlags & 0x310L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelPauseGetValue) {
                            dirtyFlags |= 0x200000L;
                        }
                    else {
                            dirtyFlags |= 0x100000L;
                        }
                }
                    // read viewModel.pause.getValue() ? @drawable/icon_video_play : @drawable/icon_video_pause
                    ivPauseAndroidPauseIcon = androidxDatabindingViewDataBindingSafeUnboxViewModelPauseGetValue ? 
                            getDrawableFromResource(ivPause, R.drawable.icon_video_play)
                            :
                            getDrawableFromResource(ivPause, R.drawable.icon_video_pause);
            }
            // Slot 5. The text is not unboxed or defaulted, so a null value reaches setColorText
            // as null.
            if ((dirtyFlags & 0x320L) != 0) {
                    // read viewModel.errorTips
                    if (viewModel != null) {
                        viewModelErrorTips = viewModel.getErrorTips();
                    }
                    updateLiveDataRegistration(5, viewModelErrorTips);


                    // read viewModel.errorTips.getValue()
                    if (viewModelErrorTips != null) {
                        viewModelErrorTipsGetValue = viewModelErrorTips.getValue();
                    }
            }
            // Slot 6. A true value shows mboundView2, and false or null hides it.
            if ((dirtyFlags & 0x340L) != 0) {
                    // read viewModel.showLoading
                    if (viewModel != null) {
                        viewModelShowLoading = viewModel.getShowLoading();
                    }
                    updateLiveDataRegistration(6, viewModelShowLoading);


                    // read viewModel.showLoading.getValue()
                    if (viewModelShowLoading != null) {
                        viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowLoadingGetValue = ViewDataBinding.safeUnbox(viewModelShowLoadingGetValue);
                if((dirtyFlags & 0x340L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowLoadingGetValue) {
                            dirtyFlags |= 0x80000L;
                        }
                    else {
                            dirtyFlags |= 0x40000L;
                        }
                }
                    // read viewModel.showLoading.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // Slot 7. The name and image stay null when the model, the LiveData or its current
            // value is null, and those nulls are still passed to the setters for ivCover and
            // tvVideoTitle.
            if ((dirtyFlags & 0x380L) != 0) {
                    // read viewModel.curTeachVideo
                    if (viewModel != null) {
                        viewModelCurTeachVideo = viewModel.getCurTeachVideo();
                    }
                    updateLiveDataRegistration(7, viewModelCurTeachVideo);


                    // read viewModel.curTeachVideo.getValue()
                    if (viewModelCurTeachVideo != null) {
                        viewModelCurTeachVideoGetValue = viewModelCurTeachVideo.getValue();
                    }
                    if (viewModelCurTeachVideoGetValue != null) {
                        // read viewModel.curTeachVideo.getValue().getVideoName()
                        viewModelCurTeachVideoGetValueVideoName = viewModelCurTeachVideoGetValue.getVideoName();
                        // read viewModel.curTeachVideo.getValue().getImg()
                        viewModelCurTeachVideoGetValueImg = viewModelCurTeachVideoGetValue.getImg();
                    }
            }
        }
        // View writes come after all reads and use the same masks, so a view is touched only when
        // one of its inputs may have changed.
        if ((dirtyFlags & 0x301L) != 0) {

            this.groupTitle.setVisibility(viewModelShowInfoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Both helpers get the current video's values. The third argument to setColorText is
            // null.
            DataBindingUtilsKt.setVideoUrl(this.ivCover, viewModelCurTeachVideoGetValueImg);
            DataBindingUtilsKt.setColorText(this.tvVideoTitle, viewModelCurTeachVideoGetValueVideoName, null);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivPause, ivPauseAndroidPauseIcon);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Both visibilities come from the same hasTeachData value, so exactly one of the two
            // views is shown.
            this.mboundView10.setVisibility(viewModelHasTeachDataViewGONECompatViewVISIBLE);
            this.mboundView9.setVisibility(viewModelHasTeachDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.mboundView2.setVisibility(viewModelShowLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.mboundView4.setVisibility(viewModelShowErrorViewVISIBLEViewGONE);
        }
        // Only a full invalidate, bit 0x200, installs the linear layout manager. The constructor
        // sets that bit through invalidateAll, and setViewModel does not.
        if ((dirtyFlags & 0x200L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.rvVideo, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The item binding, list and adapter are passed together. No item ids or view-holder
            // factory are given.
            BindingRecyclerViewAdapters.setAdapter(this.rvVideo, viewModelTeachItem, viewModelTeachListGetValue, viewModelTeachAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Shares bit 0x20 with the errorTips read above, so the text updates only when that
            // LiveData, the model or a full invalidate flags it.
            DataBindingUtilsKt.setColorText(this.tvErrorTips, viewModelErrorTipsGetValue, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
