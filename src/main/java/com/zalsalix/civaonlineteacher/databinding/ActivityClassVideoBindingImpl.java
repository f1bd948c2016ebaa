/*
 * Drives the class-video screen from a ClassVideoModel: the title text, the title group, the
 * loading and error groups and the play/pause icon follow five LiveData values on the model. Bits
 * 0x1 to 0x10 mark a change in videoTitle, showInfo, showLoading, showError and pause (local field
 * ids 0 to 4), 0x20 marks a replaced view model, and 0x40 marks a full invalidation. The change
 * handlers and setViewModel only OR in bits and request a rebind. executeBindings snapshots and
 * clears the bits, then for each value whose mask (0x61, 0x62, 0x64, 0x68 or 0x70) intersects the
 * snapshot, it re-reads that value, re-registers its observer and updates its view. The texture,
 * progress, error and time views are only exposed as fields and are not bound here.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;

public class ActivityClassVideoBindingImpl extends ActivityClassVideoBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id. Each value is the view's slot in the 17-entry bindings
        // array and must match the cast of bindings[n] in the constructor; for example, cacheView
        // sits at 15.
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.rvVideo, 6);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.textureView, 7);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.pbLoading, 8);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.tvLoading, 9);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.errorBg, 10);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.tvErrorTips, 11);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.tvRetry, 12);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.bottomMaskView, 13);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.tvTime, 14);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.cacheView, 15);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.ivFullscreen, 16);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Slot 1 group, whose visibility follows showLoading.
     */
    @NonNull
    private final android.support.constraint.Group mboundView1;
    /**
     * Slot 2 group, whose visibility follows showError.
     */
    @NonNull
    private final android.support.constraint.Group mboundView2;

    public ActivityClassVideoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 17 slots. Slot 0 holds the root, slots 1 to 5 hold the tagged views
        // bound below, and slots 6 to 16 hold the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityClassVideoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is one local field per observed LiveData, matching the five cases in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[13]
            , (com.zalsalix.civaonlineteacher.widget.CacheProgressView) bindings[15]
            , (android.view.View) bindings[10]
            , (android.support.constraint.Group) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.TextureView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tags on the tag-found views in slots 0 to 5 once they are held in
        // fields.
        this.groupTitle.setTag(null);
        this.ivPause.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.constraint.Group) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.constraint.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first pass reads and observes all five values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone suffices because each of the five masks includes it.
                mDirtyFlags = 0x40L;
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
        // Only variable id 6 maps to setViewModel; any other id returns false and changes nothing.
        if (6 == variableId) {
            setViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.ClassVideoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.ClassVideoModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of all five masks. A new model therefore makes every value be read
            // again and moves each observer to the new model's LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration, and each cast must
        // agree with the LiveData type registered in that slot. Ids beyond 4 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVideoTitle((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowInfo((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowLoading((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShowError((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPause((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVideoTitle(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelVideoTitle, int fieldId) {
        // Only fieldId 0 sets the title bit; returning true asks the base class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowInfo(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowInfo, int fieldId) {
        // Bit 0x2 later drives the groupTitle visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        // Bit 0x4 later drives the loading group in slot 1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowError(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowError, int fieldId) {
        // Bit 0x8 later drives the error group in slot 2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPause(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPause, int fieldId) {
        // Bit 0x10 later drives the ivPause drawable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so changes made during this pass set new
        // bits for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults are null text and false flags, so a missing model or missing values hide
        // all three groups and show the pause icon.
        int viewModelShowErrorGetValueViewVISIBLEViewGONE = 0;
        java.lang.String viewModelVideoTitleGetValue = null;
        java.lang.Boolean viewModelShowInfoGetValue = null;
        boolean safeUnboxViewModelShowInfoGetValue = false;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowLoading = null;
        android.graphics.drawable.Drawable viewModelPauseGetValueIvPauseAndroidDrawableIconVideoPauseIvPauseAndroidDrawableIconVideoPlay = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.ClassVideoModel viewModel = mViewModel;
        int viewModelShowInfoGetValueViewVISIBLEViewGONE2 = 0;
        int viewModelShowLoadingGetValueViewVISIBLEViewGONE = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowInfo = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPause = null;
        java.lang.Boolean viewModelShowLoadingGetValue = null;
        boolean safeUnboxViewModelShowLoadingGetValue = false;
        java.lang.Boolean viewModelShowErrorGetValue = null;
        boolean safeUnboxViewModelShowErrorGetValue = false;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowError = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelVideoTitle = null;
        java.lang.Boolean viewModelPauseGetValue = null;
        boolean safeUnboxViewModelPauseGetValue = false;

        if ((dirtyFlags & 0x7fL) != 0) {


            // The title is re-read on a title change, a new model or a full invalidation.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoTitle
                        viewModelVideoTitle = viewModel.getVideoTitle();
                    }


                    // Observes the current videoTitle in slot 0; with a null model, slot 0 is left
                    // unobserved.
                    updateLiveDataRegistration(0, viewModelVideoTitle);


                    if (viewModelVideoTitle != null) {
                        // read viewModel.videoTitle.getValue()
                        viewModelVideoTitleGetValue = viewModelVideoTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showInfo
                        viewModelShowInfo = viewModel.getShowInfo();
                    }


                    // Moves the slot-1 observer to the current showInfo LiveData.
                    updateLiveDataRegistration(1, viewModelShowInfo);


                    if (viewModelShowInfo != null) {
                        // read viewModel.showInfo.getValue()
                        viewModelShowInfoGetValue = viewModelShowInfo.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so an unset showInfo hides
                    // groupTitle, while TRUE makes it VISIBLE.
                    safeUnboxViewModelShowInfoGetValue = ViewDataBinding.safeUnbox(viewModelShowInfoGetValue);
                if ((dirtyFlags & 0x62L) != 0) {
                    if (safeUnboxViewModelShowInfoGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.showInfo.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowInfoGetValueViewVISIBLEViewGONE2 = safeUnboxViewModelShowInfoGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.getShowLoading();
                    }


                    // Moves the slot-2 observer to the current showLoading LiveData.
                    updateLiveDataRegistration(2, viewModelShowLoading);


                    if (viewModelShowLoading != null) {
                        // read viewModel.showLoading.getValue()
                        viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
                    }


                    // For example, a showLoading of TRUE makes the slot-1 group VISIBLE, and a
                    // null or FALSE value makes it GONE.
                    safeUnboxViewModelShowLoadingGetValue = ViewDataBinding.safeUnbox(viewModelShowLoadingGetValue);
                if ((dirtyFlags & 0x64L) != 0) {
                    if (safeUnboxViewModelShowLoadingGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.showLoading.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowLoadingGetValueViewVISIBLEViewGONE = safeUnboxViewModelShowLoadingGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showError
                        viewModelShowError = viewModel.getShowError();
                    }


                    // Moves the slot-3 observer to the current showError LiveData.
                    updateLiveDataRegistration(3, viewModelShowError);


                    if (viewModelShowError != null) {
                        // read viewModel.showError.getValue()
                        viewModelShowErrorGetValue = viewModelShowError.getValue();
                    }


                    // A null or FALSE showError makes the slot-2 group GONE; only TRUE shows it.
                    safeUnboxViewModelShowErrorGetValue = ViewDataBinding.safeUnbox(viewModelShowErrorGetValue);
                if ((dirtyFlags & 0x68L) != 0) {
                    if (safeUnboxViewModelShowErrorGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.showError.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowErrorGetValueViewVISIBLEViewGONE = safeUnboxViewModelShowErrorGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pause
                        viewModelPause = viewModel.getPause();
                    }


                    // Moves the slot-4 observer to the current pause LiveData.
                    updateLiveDataRegistration(4, viewModelPause);


                    if (viewModelPause != null) {
                        // read viewModel.pause.getValue()
                        viewModelPauseGetValue = viewModelPause.getValue();
                    }


                    // A pause of TRUE selects icon_video_play, while FALSE or null selects
                    // icon_video_pause; the drawable is resolved through ivPause.
                    safeUnboxViewModelPauseGetValue = ViewDataBinding.safeUnbox(viewModelPauseGetValue);
                if ((dirtyFlags & 0x70L) != 0) {
                    if (safeUnboxViewModelPauseGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.pause.getValue() ? @drawable/icon_video_play : @drawable/icon_video_pause
                    viewModelPauseGetValueIvPauseAndroidDrawableIconVideoPauseIvPauseAndroidDrawableIconVideoPlay = (safeUnboxViewModelPauseGetValue) ? (getDrawableFromResource(ivPause, R.drawable.icon_video_play)) : (getDrawableFromResource(ivPause, R.drawable.icon_video_pause));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

            // Each view below is touched only when its own mask matches, so a title-only change
            // leaves the groups and the icon as they are.
            this.groupTitle.setVisibility(viewModelShowInfoGetValueViewVISIBLEViewGONE2);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Applies the drawable chosen above through the stock ImageView binding adapter.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPause, viewModelPauseGetValueIvPauseAndroidDrawableIconVideoPauseIvPauseAndroidDrawableIconVideoPlay);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The loading group uses the visibility derived from showLoading.
            this.mboundView1.setVisibility(viewModelShowLoadingGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The error group uses the visibility derived from showError.
            this.mboundView2.setVisibility(viewModelShowErrorGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The title is handed to setColorText with null as the third argument; when the model
            // is null, the title is null as well.
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvTitle, viewModelVideoTitleGetValue, (java.lang.String) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
