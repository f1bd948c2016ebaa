/*
 * Keeps a speak-lesson screen in step with a SpeakLessonModel. Six MutableLiveData fields on the
 * model drive the screen: info, loading, error, data presence, pause state and the speak list.
 * They set view visibility, the pause button icon and a RecyclerView adapter. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under a lock and updates only the views whose inputs changed. Each LiveData is
 * re-registered on its own local slot (0 to 5) in every pass that reads it, so onFieldChange can
 * map a callback back to its bit.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gensee.fastsdk.R;

public class FragmentSpeakLessonBindingImpl extends FragmentSpeakLessonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Sends each listed view id to a fixed slot, 7 to 28, in the 29-entry bindings array that
        // mapBindings fills. Slots 0 to 6 hold the views that carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoLayout, 7);
        sViewsWithIds.put(2131297793, 8);
        sViewsWithIds.put(2131298083, 9);
        sViewsWithIds.put(2131297162, 10);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.pbLoading, 11);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.tvLoading, 12);
        sViewsWithIds.put(2131296677, 13);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.tvErrorTips, 14);
        sViewsWithIds.put(2131298198, 15);
        sViewsWithIds.put(2131298154, 16);
        sViewsWithIds.put(2131298223, 17);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.bottomMaskView, 18);
        sViewsWithIds.put(2131298213, 19);
        sViewsWithIds.put(2131296443, 20);
        sViewsWithIds.put(2131297165, 21);
        sViewsWithIds.put(2131297158, 22);
        sViewsWithIds.put(2131298157, 23);
        sViewsWithIds.put(2131298208, 24);
        sViewsWithIds.put(2131296444, 25);
        sViewsWithIds.put(2131298207, 26);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.ivEmpty, 27);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.tvEmpty, 28);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.support.constraint.Group mboundView1;
    @NonNull
    private final android.support.constraint.Group mboundView2;
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView6;

    public FragmentSpeakLessonBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills slots 0 to 28; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentSpeakLessonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observed local fields, matching the localFieldIds 0 to 5 used by
        // updateLiveDataRegistration and onFieldChange. Each following argument is a bindings slot
        // passed to the base class in its parameter order.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[18]
            , (com.zalsalix.civaonlineteacher.widget.CacheProgressView) bindings[20]
            , (com.zalsalix.civaonlineteacher.widget.CacheProgressView) bindings[25]
            , (android.view.View) bindings[13]
            , (android.support.constraint.Group) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.TextureView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            );
        // Clears the tags on the bound views in slots 0 to 6 now that they have been collected
        // into fields.
        this.groupTitle.setTag(null);
        this.ivPause.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.constraint.Group) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.constraint.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.support.v4.widget.NestedScrollView) bindings[6];
        this.mboundView6.setTag(null);
        this.rvList.setTag(null);
        // Ties the root view to this binding before the first rebind is requested.
        setRootTag(root);
        // Marks everything dirty, so the first pass sets every view, including the RecyclerView
        // layout manager, which is set only on a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 alone is enough because every section mask in
                // executeBindings includes it, so one pass recomputes all views.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed, whether it came from setViewModel, a LiveData
        // change or invalidateAll.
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
        // 6 is the variable id this layout accepts for its view model, the same id sent by
        // notifyPropertyChanged in setViewModel. Any other id returns false, telling the caller
        // this binding did not take it.
        if (6 == variableId) {
            setViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.SpeakLessonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.SpeakLessonModel ViewModel) {
        // Null is accepted. The next pass then finds no LiveData, reads every flag as false and
        // unregisters all six slots.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every section mask, so a new model makes every LiveData be read and
            // registered again.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that the view model variable changed, then schedules the
        // pass.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // each case casts to the LiveData type registered on that slot. Unknown slots return false
        // and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowInfo((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSpeakList((android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.SpeakItemModel>>) object, fieldId);
            case 2 :
                return onChangeViewModelShowError((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelHasData((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPause((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelShowLoading((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks a change of the whole value. Only then is bit 0x1 set and true returned, so
     * the base class schedules a rebind.
     */
    private boolean onChangeViewModelShowInfo(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches only the speak list section, which rebuilds the RecyclerView adapter.
     */
    private boolean onChangeViewModelSpeakList(android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.SpeakItemModel>> ViewModelSpeakList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches only the error group section.
     */
    private boolean onChangeViewModelShowError(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reaches only the section that sets the visibility of slot 6.
     */
    private boolean onChangeViewModelHasData(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reaches only the pause icon section.
     */
    private boolean onChangeViewModelPause(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPause, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reaches only the loading group section.
     */
    private boolean onChangeViewModelShowLoading(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives while views are
        // being updated then sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.SpeakLessonModel viewModel = mViewModel;
        java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.SpeakItemModel> speakListViewModelValue = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelSpeakAdapter = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelSpeakItem = null;
        int viewModelShowInfoViewVISIBLEViewGONE = 0;
        int viewModelShowErrorViewVISIBLEViewGONE = 0;
        int viewModelHasDataViewGONEViewVISIBLE = 0;
        int viewModelShowLoadingViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelPauseIconVideoPlayIconVideoPause = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowInfo = null;
        android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.SpeakItemModel>> viewModelSpeakList = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowError = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasData = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPause = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowLoading = null;
        java.lang.Boolean viewModelShowInfoGetValue = null;
        java.lang.Boolean viewModelShowErrorGetValue = null;
        java.lang.Boolean viewModelHasDataGetValue = null;
        java.lang.Boolean viewModelPauseGetValue = null;
        java.lang.Boolean viewModelShowLoadingGetValue = null;
        boolean viewModelShowInfoJavaLangObjectNull = false;
        boolean viewModelShowErrorJavaLangObjectNull = false;
        boolean viewModelHasDataJavaLangObjectNull = false;
        boolean viewModelPauseJavaLangObjectNull = false;
        boolean viewModelShowLoadingJavaLangObjectNull = false;

        // 0xff covers the eight input bits: the six LiveData, the model and a full rebind.
        if ((dirtyFlags & 0xffL) != 0) {


                // Each section mask joins its own LiveData bit with 0x40 and 0x80. For example, a
                // showError change sets only 0x4, which meets 0xc4 but no other mask, so only the
                // error group is recomputed.
                if ((dirtyFlags & 0xc1L) != 0) {
                        // With no model, viewModelShowInfo stays null, which unregisters slot 0
                        // and makes the flag read as false.
                        if (viewModel != null) {
                            // read viewModel.showInfo
                            viewModelShowInfo = viewModel.getShowInfo();
                        }
                        // Registering on every pass keeps slot 0 on the current model's LiveData:
                        // a new model moves the observer there, and null removes it.
                        updateLiveDataRegistration(0, viewModelShowInfo);


                        if (viewModelShowInfo != null) {
                            // read viewModel.showInfo.getValue()
                            viewModelShowInfoGetValue = viewModelShowInfo.getValue();
                        }


                        // read safeUnbox(viewModel.showInfo.getValue())
                        viewModelShowInfoJavaLangObjectNull = android.databinding.ViewDataBinding.safeUnbox(viewModelShowInfoGetValue);
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(viewModelShowInfoJavaLangObjectNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    // True shows the title group. False, or a LiveData holding null (unboxed to
                    // false), hides it with GONE, which also frees its layout space.
                    if(viewModelShowInfoJavaLangObjectNull) {
                            viewModelShowInfoViewVISIBLEViewGONE = android.view.View.VISIBLE;
                    }
                    else {
                            viewModelShowInfoViewVISIBLEViewGONE = android.view.View.GONE;
                    }
                }
                // The adapter, the item binding and the list are read together because setAdapter
                // below needs all three whenever any of them may have changed.
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.speakAdapter
                            viewModelSpeakAdapter = viewModel.getSpeakAdapter();
                            // read viewModel.speakList
                            viewModelSpeakList = viewModel.getSpeakList();
                            // read viewModel.speakItem
                            viewModelSpeakItem = viewModel.getSpeakItem();
                        }
                        // Only speakList is observed. The adapter and item binding are read from
                        // the model again only in a pass where a 0xc2 bit is set.
                        updateLiveDataRegistration(1, viewModelSpeakList);


                        // A missing LiveData, or one holding null, leaves the list value null when
                        // it reaches setAdapter.
                        if (viewModelSpeakList != null) {
                            // read viewModel.speakList.getValue()
                            speakListViewModelValue = viewModelSpeakList.getValue();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showError
                            viewModelShowError = viewModel.getShowError();
                        }
                        updateLiveDataRegistration(2, viewModelShowError);


                        if (viewModelShowError != null) {
                            // read viewModel.showError.getValue()
                            viewModelShowErrorGetValue = viewModelShowError.getValue();
                        }


                        // read safeUnbox(viewModel.showError.getValue())
                        viewModelShowErrorJavaLangObjectNull = android.databinding.ViewDataBinding.safeUnbox(viewModelShowErrorGetValue);
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(viewModelShowErrorJavaLangObjectNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // The error group is visible only while showError holds true; null counts as
                    // false.
                    if(viewModelShowErrorJavaLangObjectNull) {
                            viewModelShowErrorViewVISIBLEViewGONE = android.view.View.VISIBLE;
                    }
                    else {
                            viewModelShowErrorViewVISIBLEViewGONE = android.view.View.GONE;
                    }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.hasData
                            viewModelHasData = viewModel.getHasData();
                        }
                        updateLiveDataRegistration(3, viewModelHasData);


                        if (viewModelHasData != null) {
                            // read viewModel.hasData.getValue()
                            viewModelHasDataGetValue = viewModelHasData.getValue();
                        }


                        // read safeUnbox(viewModel.hasData.getValue())
                        viewModelHasDataJavaLangObjectNull = android.databinding.ViewDataBinding.safeUnbox(viewModelHasDataGetValue);
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(viewModelHasDataJavaLangObjectNull) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    // This flag is inverted compared with the others: hasData true hides the
                    // NestedScrollView in slot 6, and false or null shows it.
                    if(viewModelHasDataJavaLangObjectNull) {
                            viewModelHasDataViewGONEViewVISIBLE = android.view.View.GONE;
                    }
                    else {
                            viewModelHasDataViewGONEViewVISIBLE = android.view.View.VISIBLE;
                    }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.pause
                            viewModelPause = viewModel.getPause();
                        }
                        updateLiveDataRegistration(4, viewModelPause);


                        if (viewModelPause != null) {
                            // read viewModel.pause.getValue()
                            viewModelPauseGetValue = viewModelPause.getValue();
                        }


                        // read safeUnbox(viewModel.pause.getValue())
                        viewModelPauseJavaLangObjectNull = android.databinding.ViewDataBinding.safeUnbox(viewModelPauseGetValue);
                    if((dirtyFlags & 0xd0L) != 0) {
                        if(viewModelPauseJavaLangObjectNull) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // Pause true selects the play icon; false or null selects the pause icon. The
                    // drawable is looked up through ivPause.
                    if(viewModelPauseJavaLangObjectNull) {
                        viewModelPauseIconVideoPlayIconVideoPause = getDrawableFromResource(this.ivPause, com.zalsalix.civaonlineteacher.R.drawable.icon_video_play);
                    }
                    else {
                        viewModelPauseIconVideoPlayIconVideoPause = getDrawableFromResource(this.ivPause, com.zalsalix.civaonlineteacher.R.drawable.icon_video_pause);
                    }
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showLoading
                            viewModelShowLoading = viewModel.getShowLoading();
                        }
                        updateLiveDataRegistration(5, viewModelShowLoading);


                        if (viewModelShowLoading != null) {
                            // read viewModel.showLoading.getValue()
                            viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
                        }


                        // read safeUnbox(viewModel.showLoading.getValue())
                        viewModelShowLoadingJavaLangObjectNull = android.databinding.ViewDataBinding.safeUnbox(viewModelShowLoadingGetValue);
                    if((dirtyFlags & 0xe0L) != 0) {
                        if(viewModelShowLoadingJavaLangObjectNull) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // The loading group in slot 1 is visible only while showLoading holds true.
                    if(viewModelShowLoadingJavaLangObjectNull) {
                            viewModelShowLoadingViewVISIBLEViewGONE = android.view.View.VISIBLE;
                    }
                    else {
                            viewModelShowLoadingViewVISIBLEViewGONE = android.view.View.GONE;
                    }
                }
        }

        // Each view is written under the same mask that computed its value, so the local it reads
        // was set in this pass.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.groupTitle.setVisibility(viewModelShowInfoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPause, viewModelPauseIconVideoPlayIconVideoPause);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.mboundView1.setVisibility(viewModelShowLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.mboundView2.setVisibility(viewModelShowErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.mboundView6.setVisibility(viewModelHasDataViewGONEViewVISIBLE);
        }
        // The linear layout manager is set only on a full rebind (0x80 alone), so a new model or a
        // list change keeps the existing manager.
        if ((dirtyFlags & 0x80L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Hands over the item binding, the list and the adapter, with null item ids and a null
            // view holder factory. With no model, the first three are null as well.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvList, viewModelSpeakItem, speakListViewModelValue, viewModelSpeakAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    /* dirty flag bits:
        0x1 viewModel.showInfo, 0x2 viewModel.speakList, 0x4 viewModel.showError,
        0x8 viewModel.hasData, 0x10 viewModel.pause, 0x20 viewModel.showLoading,
        0x40 viewModel, 0x80 full rebind */
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
