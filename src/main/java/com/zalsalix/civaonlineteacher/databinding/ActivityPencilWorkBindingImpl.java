/*
 * Connects the pencil-work publishing screen's layout to a PencilWorkModel. It holds the layout's
 * views, copies the model's LiveData values, plain properties and commands into them, and sends
 * typed text and clicks back to the model. Pending work is tracked in one bitmask, mDirtyFlags.
 * Each of the 18 observed LiveData slots owns one bit, from 0x1 to 0x20000. setViewModel adds
 * 0x40000, and invalidateAll sets 0x80000. executeBindings copies and clears that mask under a
 * lock, re-reads and re-subscribes only the parts whose bits are set, and updates the matching
 * views. Four inverse text listeners and nine click listeners run the reverse path; the click
 * listeners all meet in _internalCallbackOnClick, keyed by source id.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implements the callback Listener interface so that each OnClickListener built in the constructor
 * with a numeric source id reports back to _internalCallbackOnClick on this same binding object.
 */
public class ActivityPencilWorkBindingImpl extends ActivityPencilWorkBinding implements com.zalsalix.civaonlineteacher.generated.callback.OnClickListener.Listener {

    /**
     * Set to null in the static block, so mapBindings receives no table of included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives views carrying these ids fixed slots 35 to 64 in the binding array that
        // mapBindings fills. The private constructor relies on these positions when it casts; for
        // example, titleView at 35 becomes the CommonTileView argument, and divider at 64 is the
        // highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.titleView, 35);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.tvTips, 36);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.needView, 37);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.tvPencil, 38);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.tvPreview, 39);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.tvContent, 40);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.holder, 41);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.remarkView, 42);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.remark, 43);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.remarkHolder, 44);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.picView, 45);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.picHolder, 46);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.audioView, 47);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.record_layout, 48);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.audioHolder, 49);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.videoView, 50);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.flVideo, 51);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.ivVideoAdd, 52);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.ivPlay, 53);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.videoHolder, 54);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.optionalView, 55);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.tvOptional, 56);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.groupOptional, 57);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.chooseView, 58);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.releaseView, 59);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.releaseTime, 60);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.endView, 61);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.endTime, 62);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.tvBottomTips, 63);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.divider, 64);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * RelativeLayout taken from slot 22 and kept here rather than in the parent class. Its
     * visibility follows whether the model currently holds a video bean.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView22;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * The numeric suffix of each listener field is not its source id. For example, mCallback16 is
     * built with id 5. Check the constructor's pairing and the switch in _internalCallbackOnClick
     * before rewiring any view.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    /**
     * mCallback12 is built with source id 1. In executeBindings it goes to ivRemarkDel, so a tap
     * ends in removeClick(0).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etContentandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when etContent's text changes. It reads the current text and hands it to the
        // model's setContent, which is the reverse of the setColorText call that fills etContent
        // in executeBindings. The listener is attached only during a pass that carries bit
        // 0x80000.
        @Override
        public void onChange() {
            // Inverse of viewModel.content
            //         is viewModel.setContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.PencilWorkModel viewModel = mViewModel;



            // The model is read into a local once, so it cannot change between the null check and
            // the setter call. With no model bound, the typed text is simply dropped and nothing
            // is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as the etContent listener, but it copies etPencil's text into the model through
     * setPencilDesc. It skips the write when no model is bound.
     */
    private android.databinding.InverseBindingListener etPencilandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pencilDesc
            //         is viewModel.setPencilDesc((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPencil);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.PencilWorkModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPencilDesc(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for etPreview: each edit is written to the model through setPreDesc, and the
     * edit is ignored while mViewModel is null.
     */
    private android.databinding.InverseBindingListener etPreviewandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.preDesc
            //         is viewModel.setPreDesc((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPreview);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.PencilWorkModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPreDesc(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for etRemark: each edit is written to the model through setDesc, and the edit
     * is ignored while mViewModel is null.
     */
    private android.databinding.InverseBindingListener etRemarkandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.desc
            //         is viewModel.setDesc((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etRemark);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.PencilWorkModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setDesc(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts as -1L, with all 64 bits set, until the constructor's invalidateAll replaces it with
     * 0x80000. Bits 0 to 17 mark LiveData slots, 0x40000 marks a new model, and 0x80000 marks a
     * full rebind. Every later read and write of this field happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills an array of 65 entries (indices 0 to 64),
     * which the private constructor unpacks. Slots 35 and up come from the id table in the static
     * block.
     */
    public ActivityPencilWorkBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    private ActivityPencilWorkBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 passed to the parent is the number of observable fields. It matches LiveData
        // slots 0 to 17 used by onFieldChange and updateLiveDataRegistration. The views follow in
        // the order the parent constructor declares them, each cast from its slot in the array.
        super(bindingComponent, root, 18
            , (android.widget.TextView) bindings[16]
            , (android.support.constraint.Group) bindings[19]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[47]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[64]
            , (android.widget.TextView) bindings[62]
            , (android.view.View) bindings[61]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.FrameLayout) bindings[51]
            , (android.support.constraint.Group) bindings[57]
            , (android.view.View) bindings[41]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[55]
            , (android.widget.TextView) bindings[12]
            , (android.support.constraint.Group) bindings[15]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[45]
            , (com.zalsalix.civaonlineteacher.doubleteacher.ui.common.widget.RecordLayout) bindings[48]
            , (android.widget.TextView) bindings[60]
            , (android.view.View) bindings[59]
            , (android.widget.TextView) bindings[43]
            , (android.support.constraint.Group) bindings[11]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[42]
            , (android.support.v7.widget.RecyclerView) bindings[18]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (com.zalsalix.civaonlineteacher.widget.CommonTileView) bindings[35]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.support.constraint.Group) bindings[25]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[50]
            );
        // Clears the tag of each bound view once mapBindings has placed it in the array, so these
        // views no longer carry the layout's binding tags.
        this.audioDesc.setTag(null);
        this.audioGroup.setTag(null);
        this.chooseStudent.setTag(null);
        this.etContent.setTag(null);
        this.etPencil.setTag(null);
        this.etPreview.setTag(null);
        this.etRemark.setTag(null);
        this.ivAudioDel.setTag(null);
        this.ivDel.setTag(null);
        this.ivPicDel.setTag(null);
        this.ivRemarkDel.setTag(null);
        this.ivVideo.setTag(null);
        this.ivVideoDel.setTag(null);
        // The root ConstraintLayout at slot 0 and the RelativeLayout at slot 22 are fields of this
        // class only, so they are pulled from the array and cleared here.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView22 = (android.widget.RelativeLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.picDesc.setTag(null);
        this.picGroup.setTag(null);
        this.remarkGroup.setTag(null);
        this.rvAudio.setTag(null);
        this.rvPic.setTag(null);
        this.tvAudio.setTag(null);
        this.tvClass.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvContentNum.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvPencilNum.setTag(null);
        this.tvPic.setTag(null);
        this.tvPreviewNum.setTag(null);
        this.tvReleaseTime.setTag(null);
        this.tvRemark.setTag(null);
        this.tvRemarkNum.setTag(null);
        this.tvTemplate.setTag(null);
        this.tvVideo.setTag(null);
        this.videoDesc.setTag(null);
        this.videoGroup.setTag(null);
        // Attaches this binding to the root view after the view tags have been cleared.
        setRootTag(root);
        // listeners
        mCallback15 = new com.zalsalix.civaonlineteacher.generated.callback.OnClickListener(this, 4);
        // Each listener pairs this binding with a source id from 1 to 9. Which view receives which
        // listener is decided in executeBindings, not here.
        mCallback16 = new com.zalsalix.civaonlineteacher.generated.callback.OnClickListener(this, 5);
        mCallback13 = new com.zalsalix.civaonlineteacher.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.zalsalix.civaonlineteacher.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.zalsalix.civaonlineteacher.generated.callback.OnClickListener(this, 8);
        mCallback12 = new com.zalsalix.civaonlineteacher.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.zalsalix.civaonlineteacher.generated.callback.OnClickListener(this, 6);
        mCallback20 = new com.zalsalix.civaonlineteacher.generated.callback.OnClickListener(this, 9);
        mCallback18 = new com.zalsalix.civaonlineteacher.generated.callback.OnClickListener(this, 7);
        // Requests the first full pass. Until executeBindings runs, the views show only what the
        // layout itself defines.
        invalidateAll();
    }

    /**
     * Marks a full rebind and schedules it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x80000 instead of ORing it in, which drops any pending bits. That loses
                // nothing, because every block mask in executeBindings includes 0x80000. It is
                // also the only bit that reaches the block attaching the text listeners, the
                // delete listeners and rvAudio's layout manager.
                mDirtyFlags = 0x80000L;
        }
        // Called outside the lock so the rebind request does not run while this object is held.
        requestRebind();
    }

    /**
     * Returns true while any bit is still waiting. mDirtyFlags is zeroed only at the start of
     * executeBindings, so after that method takes its snapshot this returns false until a new
     * change arrives.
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
     * Variable id 6 is routed to setViewModel. Any other id returns false and changes nothing. A
     * value of the wrong type for id 6 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.PencilWorkModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model before marking bit 0x40000, so the next pass reads the new reference.
     * Because every block mask includes 0x40000, all values and LiveData registrations are
     * refreshed, but the listener block gated only by 0x80000 does not rerun. A null model is
     * accepted: the next pass unregisters every LiveData slot and shows default values such as
     * GONE groups and null texts.
     */
    @Override
    public void setViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.PencilWorkModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Tells property-change observers of this binding that variable 6 changed, then schedules
        // the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData reports a change. localFieldId is the slot number given to
     * updateLiveDataRegistration, and each handler ORs in bit 1 << slot. For example, slot 5
     * (audioList) sets 0x20, so the next pass reruns only the 0xc0020 blocks and resets rvAudio's
     * adapter. A true return lets the framework schedule that pass; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowVideo((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelContentNum((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStuNum((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowAudio((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPencilNum((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAudioList((android.arch.lifecycle.MutableLiveData<java.util.ArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.PencilAudioItemModel>>) object, fieldId);
            case 6 :
                return onChangeViewModelAudioNum((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelReleaseTime((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelEndTime((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelDescNum((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelPicList((android.arch.lifecycle.MutableLiveData<java.util.ArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.PencilPicItemModel>>) object, fieldId);
            case 11 :
                return onChangeViewModelPicNum((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelPreNum((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelShowRemark((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelVideoNum((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelShowPic((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelHaveBook((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelVideo((android.arch.lifecycle.MutableLiveData<com.zalsalix.civaonlineteacher.bean.work.TaskMediaBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 (showVideo). Only fieldId 0, a change of the whole LiveData value, counts; any other
     * fieldId is ignored and returns false. Sets 0x1, which executeBindings tests with mask
     * 0xc0001.
     */
    private boolean onChangeViewModelShowVideo(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowVideo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Slot 1 (contentNum): sets 0x2, which refreshes tvContentNum through mask 0xc0002.
     */
    private boolean onChangeViewModelContentNum(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelContentNum, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Slot 2 (stuNum): sets 0x4, which refreshes tvClass through mask 0xc0004.
     */
    private boolean onChangeViewModelStuNum(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelStuNum, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Slot 3 (showAudio): sets 0x8, which refreshes audioGroup's visibility and tvAudio's alpha
     * and clickability through mask 0xc0008.
     */
    private boolean onChangeViewModelShowAudio(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowAudio, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    /**
     * Slot 4 (pencilNum): sets 0x10, which refreshes tvPencilNum.
     */
    private boolean onChangeViewModelPencilNum(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelPencilNum, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    /**
     * Slot 5 (audioList): sets 0x20, which re-reads the list, the audio adapter and the item
     * binding, and rebinds rvAudio.
     */
    private boolean onChangeViewModelAudioList(android.arch.lifecycle.MutableLiveData<java.util.ArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.PencilAudioItemModel>> ViewModelAudioList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    /**
     * Slot 6 (audioNum): sets 0x40, which refreshes audioDesc.
     */
    private boolean onChangeViewModelAudioNum(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelAudioNum, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    /**
     * Slot 7 (releaseTime): sets 0x80, which refreshes tvReleaseTime.
     */
    private boolean onChangeViewModelReleaseTime(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelReleaseTime, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    /**
     * Slot 8 (endTime): sets 0x100, which refreshes tvEndTime.
     */
    private boolean onChangeViewModelEndTime(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelEndTime, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    /**
     * Slot 9 (descNum): sets 0x200, which refreshes tvRemarkNum.
     */
    private boolean onChangeViewModelDescNum(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelDescNum, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    /**
     * Slot 10 (picList): sets 0x400, which re-reads picBinding, picList and picAdapter and rebinds
     * rvPic.
     */
    private boolean onChangeViewModelPicList(android.arch.lifecycle.MutableLiveData<java.util.ArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.PencilPicItemModel>> ViewModelPicList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }
    /**
     * Slot 11 (picNum): sets 0x800, which refreshes picDesc.
     */
    private boolean onChangeViewModelPicNum(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelPicNum, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }
    /**
     * Slot 12 (preNum): sets 0x1000, which refreshes tvPreviewNum.
     */
    private boolean onChangeViewModelPreNum(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelPreNum, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
    }
    /**
     * Slot 13 (showRemark): sets 0x2000, which refreshes remarkGroup's visibility and tvRemark's
     * alpha and clickability.
     */
    private boolean onChangeViewModelShowRemark(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowRemark, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        return true;
    }
    /**
     * Slot 14 (videoNum): sets 0x4000, which refreshes videoDesc.
     */
    private boolean onChangeViewModelVideoNum(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelVideoNum, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        return true;
    }
    /**
     * Slot 15 (showPic): sets 0x8000, which refreshes picGroup's visibility and tvPic's alpha and
     * clickability.
     */
    private boolean onChangeViewModelShowPic(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowPic, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        return true;
    }
    /**
     * Slot 16 (haveBook): sets 0x10000, tested with mask 0xd0000, which controls tvTemplate's
     * visibility.
     */
    private boolean onChangeViewModelHaveBook(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHaveBook, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        return true;
    }
    /**
     * Slot 17 (video): sets 0x20000, tested with mask 0xe0000, which controls ivDel, the
     * RelativeLayout at slot 22 and ivVideo's image.
     */
    private boolean onChangeViewModelVideo(android.arch.lifecycle.MutableLiveData<com.zalsalix.civaonlineteacher.bean.work.TaskMediaBean> ViewModelVideo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        return true;
    }

    /**
     * Works in two phases. It first reads model values for every block whose mask matches the
     * snapshot, then writes them to views. Each mask is the block's own slot bit plus 0xc0000, so
     * a single LiveData change touches only its own views, while a new model or invalidateAll
     * touches them all. For example, after setViewModel the snapshot is 0x40000: 0x40000 & 0xc0001
     * is nonzero, so showVideo is re-read, but 0x40000 & 0x80000 is zero, so the listener block is
     * skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the mask in one locked step. A change that arrives while this
            // method is running sets a fresh bit that survives for the next pass instead of being
            // wiped by the clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.PencilWorkModel viewModel = mViewModel;
        // viewModel.pencilDesc
        java.lang.String viewModelPencilDesc = null;
        // viewModel.preDesc
        java.lang.String viewModelPreDesc = null;
        // viewModel.desc
        java.lang.String viewModelDesc = null;
        // viewModel.content
        java.lang.String viewModelContent = null;
        // viewModel.onSubmit
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand<java.lang.Void> viewModelSubmit = null;
        // viewModel.onChooseStudent
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand<java.lang.Void> viewModelChooseStudent = null;
        // viewModel.selectTemplate
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand<java.lang.Void> viewModelSelectTemplate = null;
        // viewModel.showVideo
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowVideo = null;
        // viewModel.showVideo.getValue()
        boolean viewModelShowVideoValue = false;
        // viewModel.showVideo ? 0.3f : 1.0f
        float viewModelShowVideoAlpha = 0f;
        // viewModel.showVideo ? View.VISIBLE : View.GONE
        int viewModelShowVideoVisibility = 0;
        // !viewModel.showVideo
        boolean viewModelShowVideoClickable = false;
        // viewModel.contentNum
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelContentNum = null;
        java.lang.String viewModelContentNumValue = null;
        // viewModel.stuNum
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelStuNum = null;
        java.lang.String viewModelStuNumValue = null;
        // viewModel.showAudio
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowAudio = null;
        boolean viewModelShowAudioValue = false;
        float viewModelShowAudioAlpha = 0f;
        int viewModelShowAudioVisibility = 0;
        boolean viewModelShowAudioClickable = false;
        // viewModel.picBinding
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.PencilPicItemModel> viewModelGetPicBinding = null;
        // viewModel.picList
        android.arch.lifecycle.MutableLiveData<java.util.ArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.PencilPicItemModel>> viewModelPicList = null;
        java.util.ArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.PencilPicItemModel> viewModelPicListGetValue = null;
        // viewModel.picAdapter
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelGetPicAdapter = null;
        // viewModel.pencilNum
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelPencilNum = null;
        java.lang.String viewModelPencilNumValue = null;
        // viewModel.audioList
        android.arch.lifecycle.MutableLiveData<java.util.ArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.PencilAudioItemModel>> viewModelAudioList = null;
        java.util.ArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.PencilAudioItemModel> viewModelAudioListGetValue = null;
        // viewModel.audioAdapter
        com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.adapter.PencilAudioAdapter2 viewModelGetAudioAdapter = null;
        // viewModel.audioItem
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelGetAudioItem = null;
        // viewModel.audioNum
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelAudioNum = null;
        java.lang.String viewModelAudioNumValue = null;
        // viewModel.releaseTime
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelReleaseTime = null;
        java.lang.String viewModelReleaseTimeValue = null;
        // viewModel.endTime
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelEndTime = null;
        java.lang.String viewModelEndTimeValue = null;
        // viewModel.descNum
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelDescNum = null;
        java.lang.String viewModelGetDescNum = null;
        // viewModel.picNum
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelPicNum = null;
        java.lang.String viewModelPicNumValue = null;
        // viewModel.preNum
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelPreNum = null;
        java.lang.String viewModelPreNumValue = null;
        // viewModel.showRemark
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowRemark = null;
        boolean viewModelShowRemark1 = false;
        float viewModelShowRemark2Float = 0f;
        int viewModelShowRemarkVisibility = 0;
        boolean viewModelShowRemarkClickable = false;
        // viewModel.videoNum
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelVideoNum = null;
        java.lang.String viewModelVideoNumValue = null;
        // viewModel.showPic
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowPic = null;
        boolean viewModelShowPicValue = false;
        float viewModelShowPicAlpha = 0f;
        int viewModelShowPicVisibility = 0;
        boolean viewModelShowPicClickable = false;
        // viewModel.haveBook
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHaveBook = null;
        boolean viewModelHaveBookValue = false;
        // viewModel.haveBook ? View.VISIBLE : View.INVISIBLE
        int viewModelHaveBookTemplateVisible0 = 0;
        // viewModel.video
        android.arch.lifecycle.MutableLiveData<com.zalsalix.civaonlineteacher.bean.work.TaskMediaBean> viewModelVideo = null;
        com.zalsalix.civaonlineteacher.bean.work.TaskMediaBean viewMediaVideo = null;
        boolean viewMediaVideoNull = false;
        // viewModel.video.videoImage
        java.lang.String viewModelVideoVideoImage = null;
        // viewModel.video == null ? View.GONE : View.VISIBLE
        int viewMediaVideoVisibility = 0;

        // 0xfffff covers bits 0 to 19. Every write mask below falls inside it, so when none of
        // these bits is set, no value is read and the write blocks find nothing to do.
        if ((dirtyFlags & 0xfffffL) != 0) {

            // These getters return plain values and commands, not LiveData, so they are refreshed
            // only when a new model is set or on a full rebind. With a null model they stay null,
            // and the text fields and command buttons receive null.
            if ((dirtyFlags & 0xc0000L) != 0) {
                if(viewModel != null) {
                    // read viewModel.onSubmit
                    viewModelSubmit = viewModel.getOnSubmit();
                    // read viewModel.onChooseStudent
                    viewModelChooseStudent = viewModel.getOnChooseStudent();
                    // read viewModel.selectTemplate
                    viewModelSelectTemplate = viewModel.getSelectTemplate();
                    // read viewModel.preDesc
                    viewModelPreDesc = viewModel.getPreDesc();
                    // read viewModel.desc
                    viewModelDesc = viewModel.getDesc();
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                    // read viewModel.pencilDesc
                    viewModelPencilDesc = viewModel.getPencilDesc();
                }
            }
            // Each LiveData block follows the same steps: fetch the LiveData from the model (null
            // when there is no model), register it at its slot so later changes reach
            // onFieldChange, then read its current value.
            if ((dirtyFlags & 0xc0001L) != 0) {
                if(viewModel != null) {
                    // read viewModel.showVideo
                    viewModelShowVideo = viewModel.getShowVideo();
                }
                // Registering at slot 0 replaces the observer left from the previous pass. Passing
                // null, as happens when the model is null, removes the subscription.
                updateLiveDataRegistration(0, viewModelShowVideo);
                // read viewModel.showVideo.getValue()
                viewModelShowVideoValue = ViewDataBinding.safeUnbox(viewModelShowVideo != null ? viewModelShowVideo.getValue() : null);
                // These branch bits are ORed into the local dirtyFlags copy only, after
                // mDirtyFlags was cleared, so they neither schedule nor alter a later pass.
                if((dirtyFlags & 0xc0001L) != 0) {
                    if(viewModelShowVideoValue) {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // safeUnbox turns a null value into false. When showVideo is true, tvVideo is
                // dimmed to 0.3, videoGroup is shown and tvVideo is not clickable. False or null
                // gives alpha 1.0, a GONE group and a clickable button.
                viewModelShowVideoAlpha = viewModelShowVideoValue ? 0.3f : 1.0f;
                viewModelShowVideoVisibility = viewModelShowVideoValue ? View.VISIBLE : View.GONE;
                viewModelShowVideoClickable = ViewDataBinding.safeUnbox(!viewModelShowVideoValue);
            }
            // Counter strings are passed on unchanged. A missing LiveData or a null value leaves
            // the string null for setColorText.
            if ((dirtyFlags & 0xc0002L) != 0) {
                if(viewModel != null) {
                    // read viewModel.contentNum
                    viewModelContentNum = viewModel.getContentNum();
                }
                updateLiveDataRegistration(1, viewModelContentNum);
                if(viewModelContentNum != null) {
                    viewModelContentNumValue = viewModelContentNum.getValue();
                }
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                if(viewModel != null) {
                    // read viewModel.stuNum
                    viewModelStuNum = viewModel.getStuNum();
                }
                updateLiveDataRegistration(2, viewModelStuNum);
                if(viewModelStuNum != null) {
                    viewModelStuNumValue = viewModelStuNum.getValue();
                }
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                if(viewModel != null) {
                    // read viewModel.showAudio
                    viewModelShowAudio = viewModel.getShowAudio();
                }
                updateLiveDataRegistration(3, viewModelShowAudio);
                viewModelShowAudioValue = ViewDataBinding.safeUnbox(viewModelShowAudio != null ? viewModelShowAudio.getValue() : null);
                if((dirtyFlags & 0xc0008L) != 0) {
                    if(viewModelShowAudioValue) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                viewModelShowAudioAlpha = viewModelShowAudioValue ? 0.3f : 1.0f;
                viewModelShowAudioVisibility = viewModelShowAudioValue ? View.VISIBLE : View.GONE;
                viewModelShowAudioClickable = ViewDataBinding.safeUnbox(!viewModelShowAudioValue);
            }
            // picBinding, picList and picAdapter share bit 0x400, so a change in the picList
            // LiveData also re-reads the binding and adapter objects from the model.
            if ((dirtyFlags & 0xc0400L) != 0) {
                if(viewModel != null) {
                    // read viewModel.picBinding
                    viewModelGetPicBinding = viewModel.getPicBinding();
                    // read viewModel.picList
                    viewModelPicList = viewModel.getPicList();
                    // read viewModel.picAdapter
                    viewModelGetPicAdapter = viewModel.getPicAdapter();
                }
                // Only picList is observed here; picBinding and picAdapter are read as plain
                // values and refresh only when this block runs.
                updateLiveDataRegistration(10, viewModelPicList);
                if(viewModelPicList != null) {
                    viewModelPicListGetValue = viewModelPicList.getValue();
                }
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                if(viewModel != null) {
                    // read viewModel.pencilNum
                    viewModelPencilNum = viewModel.getPencilNum();
                }
                updateLiveDataRegistration(4, viewModelPencilNum);
                if(viewModelPencilNum != null) {
                    viewModelPencilNumValue = viewModelPencilNum.getValue();
                }
            }
            // audioList, audioAdapter and audioItem share bit 0x20. Only audioList is observed, so
            // replacing the adapter or item binding in the model shows only after the next pass
            // that carries this bit, a new model or a full rebind.
            if ((dirtyFlags & 0xc0020L) != 0) {
                if(viewModel != null) {
                    // read viewModel.audioList
                    viewModelAudioList = viewModel.getAudioList();
                    // read viewModel.audioAdapter
                    viewModelGetAudioAdapter = viewModel.getAudioAdapter();
                    // read viewModel.audioItem
                    viewModelGetAudioItem = viewModel.getAudioItem();
                }
                updateLiveDataRegistration(5, viewModelAudioList);
                if(viewModelAudioList != null) {
                    viewModelAudioListGetValue = viewModelAudioList.getValue();
                }
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                if(viewModel != null) {
                    // read viewModel.audioNum
                    viewModelAudioNum = viewModel.getAudioNum();
                }
                updateLiveDataRegistration(6, viewModelAudioNum);
                if(viewModelAudioNum != null) {
                    viewModelAudioNumValue = viewModelAudioNum.getValue();
                }
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                if(viewModel != null) {
                    // read viewModel.releaseTime
                    viewModelReleaseTime = viewModel.getReleaseTime();
                }
                updateLiveDataRegistration(7, viewModelReleaseTime);
                if(viewModelReleaseTime != null) {
                    viewModelReleaseTimeValue = viewModelReleaseTime.getValue();
                }
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                if(viewModel != null) {
                    // read viewModel.endTime
                    viewModelEndTime = viewModel.getEndTime();
                }
                updateLiveDataRegistration(8, viewModelEndTime);
                if(viewModelEndTime != null) {
                    viewModelEndTimeValue = viewModelEndTime.getValue();
                }
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                if(viewModel != null) {
                    // read viewModel.descNum
                    viewModelDescNum = viewModel.getDescNum();
                }
                updateLiveDataRegistration(9, viewModelDescNum);
                if(viewModelDescNum != null) {
                    viewModelGetDescNum = viewModelDescNum.getValue();
                }
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                if(viewModel != null) {
                    // read viewModel.picNum
                    viewModelPicNum = viewModel.getPicNum();
                }
                updateLiveDataRegistration(11, viewModelPicNum);
                if(viewModelPicNum != null) {
                    viewModelPicNumValue = viewModelPicNum.getValue();
                }
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                if(viewModel != null) {
                    // read viewModel.preNum
                    viewModelPreNum = viewModel.getPreNum();
                }
                updateLiveDataRegistration(12, viewModelPreNum);
                if(viewModelPreNum != null) {
                    viewModelPreNumValue = viewModelPreNum.getValue();
                }
            }
            // showRemark follows the same rule as showVideo: true shows remarkGroup and dims
            // tvRemark to 0.3 while making it not clickable, and false or null does the opposite.
            if ((dirtyFlags & 0xc2000L) != 0) {
                if(viewModel != null) {
                    // read viewModel.showRemark
                    viewModelShowRemark = viewModel.getShowRemark();
                }
                updateLiveDataRegistration(13, viewModelShowRemark);
                viewModelShowRemark1 = ViewDataBinding.safeUnbox(viewModelShowRemark != null ? viewModelShowRemark.getValue() : null);
                if((dirtyFlags & 0xc2000L) != 0) {
                    if(viewModelShowRemark1) {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // read viewModelShowRemark ? View.VISIBLE : View.GONE
                viewModelShowRemarkVisibility = viewModelShowRemark1 ? View.VISIBLE : View.GONE;
                // read viewModelShowRemark ? 0.3f : 1.0f
                viewModelShowRemark2Float = viewModelShowRemark1 ? 0.3f : 1.0f;
                // Clickability is the negation of the flag, so tvRemark accepts taps only while
                // the remark group is hidden.
                viewModelShowRemarkClickable = ViewDataBinding.safeUnbox(!viewModelShowRemark1);
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                if(viewModel != null) {
                    // read viewModel.videoNum
                    viewModelVideoNum = viewModel.getVideoNum();
                }
                updateLiveDataRegistration(14, viewModelVideoNum);
                if(viewModelVideoNum != null) {
                    viewModelVideoNumValue = viewModelVideoNum.getValue();
                }
            }
            // showPic drives picGroup and tvPic in the same way: true gives VISIBLE, alpha 0.3 and
            // not clickable, and false or null gives GONE, alpha 1.0 and clickable.
            if ((dirtyFlags & 0xc8000L) != 0) {
                if(viewModel != null) {
                    // read viewModel.showPic
                    viewModelShowPic = viewModel.getShowPic();
                }
                updateLiveDataRegistration(15, viewModelShowPic);
                viewModelShowPicValue = ViewDataBinding.safeUnbox(viewModelShowPic != null ? viewModelShowPic.getValue() : null);
                if((dirtyFlags & 0xc8000L) != 0) {
                    if(viewModelShowPicValue) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                viewModelShowPicVisibility = viewModelShowPicValue ? View.VISIBLE : View.GONE;
                viewModelShowPicAlpha = viewModelShowPicValue ? 0.3f : 1.0f;
                viewModelShowPicClickable = ViewDataBinding.safeUnbox(!viewModelShowPicValue);
            }
            // haveBook is tested with 0xd0000, that is bit 0x10000 plus the model and full-rebind
            // bits.
            if ((dirtyFlags & 0xd0000L) != 0) {
                if(viewModel != null) {
                    // read viewModel.haveBook
                    viewModelHaveBook = viewModel.getHaveBook();
                }
                updateLiveDataRegistration(16, viewModelHaveBook);
                viewModelHaveBookValue = ViewDataBinding.safeUnbox(viewModelHaveBook != null ? viewModelHaveBook.getValue() : null);
                if((dirtyFlags & 0xd0000L) != 0) {
                    if(viewModelHaveBookValue) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // A false or null haveBook gives INVISIBLE rather than GONE, so tvTemplate
                // disappears but keeps its place in the layout.
                viewModelHaveBookTemplateVisible0 = viewModelHaveBookValue ? View.VISIBLE : View.INVISIBLE;
            }
            // A null TaskMediaBean, or a model with no video LiveData, makes ivDel and the
            // RelativeLayout at slot 22 GONE. It also hands a null image URL to ivVideo.
            if ((dirtyFlags & 0xe0000L) != 0) {
                if(viewModel != null) {
                    // read viewModel.video
                    viewModelVideo = viewModel.getVideo();
                }
                updateLiveDataRegistration(17, viewModelVideo);
                if(viewModelVideo != null) {
                    // read viewModelVideo.getValue()
                    viewMediaVideo = viewModelVideo.getValue();
                }
                viewMediaVideoNull = viewMediaVideo == null;
                if((dirtyFlags & 0xe0000L) != 0) {
                    if(viewMediaVideoNull) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                // videoImage is read only from a non-null bean; otherwise it stays null.
                if(viewMediaVideo != null) {
                    // read viewMediaVideo.getVideoImage()
                    viewModelVideoVideoImage = viewMediaVideo.getVideoImage();
                }
                viewMediaVideoVisibility = viewMediaVideoNull ? View.GONE : View.VISIBLE;
            }
        }
        // The write phase starts here. Each block reuses a mask from the read phase, so a view is
        // touched only when the value feeding it was recomputed in this pass.
        if ((dirtyFlags & 0xc0040L) != 0) {
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.audioDesc, viewModelAudioNumValue, null);
        }
        // setOnClick both attaches the listener and sets clickability. mCallback19 has id 8 and
        // calls optionalClick(2), so while showAudio is true, tvAudio stays dimmed and ignores
        // taps.
        if ((dirtyFlags & 0xc0008L) != 0) {
            this.audioGroup.setVisibility(viewModelShowAudioVisibility);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvAudio, mCallback19, viewModelShowAudioClickable);
            // setAlpha exists only from API 11, so builds below that skip the dimming but still
            // apply the visibility and clickability.
            if (getBuildSdkInt() >= 11) { 
                this.tvAudio.setAlpha(viewModelShowAudioAlpha);
            }
        }
        // chooseStudent, tvConfirm and tvTemplate receive the model's commands through
        // ViewAdapter.onClickCommand, and the four text fields receive their text through
        // setColorText. All of these refresh only on a new model or a full rebind.
        if ((dirtyFlags & 0xc0000L) != 0) {
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.chooseStudent, viewModelChooseStudent, false);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.etContent, viewModelContent, null);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.etPencil, viewModelPencilDesc, null);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.etPreview, viewModelPreDesc, null);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.etRemark, viewModelDesc, null);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.tvConfirm, viewModelSubmit, false);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.tvTemplate, viewModelSelectTemplate, false);
        }
        // Runs only on passes that carry 0x80000, which means after invalidateAll; setViewModel
        // alone does not reattach these. It attaches the four inverse text listeners, the five
        // delete listeners and a linear layout manager for rvAudio.
        if ((dirtyFlags & 0x80000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContentandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPencil, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPencilandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPreview, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPreviewandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRemark, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRemarkandroidTextAttrChanged);
            // Source ids are paired with delete views as follows: ivRemarkDel 1, ivPicDel 2,
            // ivAudioDel 3 and ivVideoDel 4 call removeClick with 0 to 3, and ivDel 5 calls
            // delVideo.
            this.ivAudioDel.setOnClickListener(mCallback14);
            this.ivDel.setOnClickListener(mCallback16);
            this.ivPicDel.setOnClickListener(mCallback13);
            this.ivRemarkDel.setOnClickListener(mCallback12);
            this.ivVideoDel.setOnClickListener(mCallback15);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvAudio, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        // ivDel and the RelativeLayout at slot 22 share one visibility value, so both appear or
        // vanish together with the video bean.
        if ((dirtyFlags & 0xe0000L) != 0) {
            this.ivDel.setVisibility(viewMediaVideoVisibility);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setImageUrl(this.ivVideo, viewModelVideoVideoImage);
            this.mboundView22.setVisibility(viewMediaVideoVisibility);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.picDesc, viewModelPicNumValue, null);
        }
        // picGroup and tvPic follow showPic. mCallback18 has id 7, which calls optionalClick(1).
        if ((dirtyFlags & 0xc8000L) != 0) {
            this.picGroup.setVisibility(viewModelShowPicVisibility);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvPic, mCallback18, viewModelShowPicClickable);
            if (getBuildSdkInt() >= 11) { 
                this.tvPic.setAlpha(viewModelShowPicAlpha);
            }
        }
        // remarkGroup and tvRemark follow showRemark. mCallback17 has id 6, which calls
        // optionalClick(0).
        if ((dirtyFlags & 0xc2000L) != 0) {
            this.remarkGroup.setVisibility(viewModelShowRemarkVisibility);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvRemark, mCallback17, viewModelShowRemarkClickable);
            if (getBuildSdkInt() >= 11) { 
                this.tvRemark.setAlpha(viewModelShowRemark2Float);
            }
        }
        // Binds rvAudio with the audioItem binding, the current list value and the model's
        // PencilAudioAdapter2. No item ids and no view-holder factory are supplied.
        if ((dirtyFlags & 0xc0020L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvAudio, viewModelGetAudioItem, viewModelAudioListGetValue, viewModelGetAudioAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            // picBinding is an OnItemBind, so toItemBinding wraps it in an ItemBinding before it
            // is passed with the list and adapter to rvPic.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvPic, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelGetPicBinding), viewModelPicListGetValue, viewModelGetPicAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvClass, viewModelStuNumValue, null);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvContentNum, viewModelContentNumValue, null);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvEndTime, viewModelEndTimeValue, null);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvPencilNum, viewModelPencilNumValue, null);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvPreviewNum, viewModelPreNumValue, null);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvReleaseTime, viewModelReleaseTimeValue, null);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvRemarkNum, viewModelGetDescNum, null);
        }
        // Uses the VISIBLE or INVISIBLE value computed from haveBook.
        if ((dirtyFlags & 0xd0000L) != 0) {
            this.tvTemplate.setVisibility(viewModelHaveBookTemplateVisible0);
        }
        // Handles tvVideo and videoGroup the same way as the audio, picture and remark sections.
        // mCallback20 has id 9, which calls optionalClick(3).
        if ((dirtyFlags & 0xc0001L) != 0) {
            if (getBuildSdkInt() >= 11) { 
                this.tvVideo.setAlpha(viewModelShowVideoAlpha);
            }
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvVideo, mCallback20, viewModelShowVideoClickable);
            this.videoGroup.setVisibility(viewModelShowVideoVisibility);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.videoDesc, viewModelVideoNumValue, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor. Every case reads
        // mViewModel once and does nothing when it is null, so a tap before a model is set is
        // ignored.
        switch(sourceId) {
            // Id 1 comes from ivRemarkDel and passes 0 to removeClick.
            case 1: {
                // viewModelPencilCall
                com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.PencilWorkModel viewModelPencilCall = mViewModel;
                // viewModelPencilCall != null
                boolean viewModelPencilCallJavaLangObjectNull = false;



                viewModelPencilCallJavaLangObjectNull = (viewModelPencilCall) != (null);
                if (viewModelPencilCallJavaLangObjectNull) {




                    viewModelPencilCall.removeClick(((int) 0));
                }
                break;
            }
            // Id 2 comes from ivPicDel and passes 1 to removeClick.
            case 2: {
                // viewModelPicCall
                com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.PencilWorkModel viewModelPicCall = mViewModel;
                // viewModelPicCall != null
                boolean viewModelPicCallJavaLangObjectNull = false;



                viewModelPicCallJavaLangObjectNull = (viewModelPicCall) != (null);
                if (viewModelPicCallJavaLangObjectNull) {




                    viewModelPicCall.removeClick(((int) 1));
                }
                break;
            }
            // Id 3 comes from ivAudioDel and passes 2 to removeClick.
            case 3: {
                // viewModelPicCall
                com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.PencilWorkModel viewModelPicCall = mViewModel;
                // viewModelPicCall != null
                boolean viewModelPicCallJavaLangObjectNull = false;



                viewModelPicCallJavaLangObjectNull = (viewModelPicCall) != (null);
                if (viewModelPicCallJavaLangObjectNull) {




                    viewModelPicCall.removeClick(((int) 2));
                }
                break;
            }
            // Id 4 comes from ivVideoDel and passes 3 to removeClick.
            case 4: {
                // viewModelPencilCall
                com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.PencilWorkModel viewModelPencilCall = mViewModel;
                // viewModelPencilCall != null
                boolean viewModelPencilCallJavaLangObjectNull = false;



                viewModelPencilCallJavaLangObjectNull = (viewModelPencilCall) != (null);
                if (viewModelPencilCallJavaLangObjectNull) {




                    viewModelPencilCall.removeClick(((int) 3));
                }
                break;
            }
            // Id 5 comes from ivDel, the delete icon whose visibility follows the video bean. It
            // calls delVideo instead of removeClick.
            case 5: {
                // viewModelGetVideoCall
                com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.PencilWorkModel viewModelGetVideoCall = mViewModel;
                // viewModelGetVideoCall != null
                boolean viewModelGetVideoCallJavaLangObjectNull = false;



                viewModelGetVideoCallJavaLangObjectNull = (viewModelGetVideoCall) != (null);
                if (viewModelGetVideoCallJavaLangObjectNull) {




                    viewModelGetVideoCall.delVideo();
                }
                break;
            }
            // Id 6 comes from tvRemark and passes 0 to optionalClick. tvRemark is clickable only
            // while showRemark is false or null.
            case 6: {
                // viewModelPencilCall
                com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.PencilWorkModel viewModelPencilCall = mViewModel;
                // viewModelPencilCall != null
                boolean viewModelPencilCallJavaLangObjectNull = false;



                viewModelPencilCallJavaLangObjectNull = (viewModelPencilCall) != (null);
                if (viewModelPencilCallJavaLangObjectNull) {




                    viewModelPencilCall.optionalClick(((int) 0));
                }
                break;
            }
            // Id 7 comes from tvPic and passes 1 to optionalClick. tvPic is clickable only while
            // showPic is false or null.
            case 7: {
                // viewModelPencilCall
                com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.PencilWorkModel viewModelPencilCall = mViewModel;
                // viewModelPencilCall != null
                boolean viewModelPencilCallJavaLangObjectNull = false;



                viewModelPencilCallJavaLangObjectNull = (viewModelPencilCall) != (null);
                if (viewModelPencilCallJavaLangObjectNull) {




                    viewModelPencilCall.optionalClick(((int) 1));
                }
                break;
            }
            // Id 8 comes from tvAudio and passes 2 to optionalClick. tvAudio is clickable only
            // while showAudio is false or null.
            case 8: {
                // viewModelPencilCall
                com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.PencilWorkModel viewModelPencilCall = mViewModel;
                // viewModelPencilCall != null
                boolean viewModelPencilCallJavaLangObjectNull = false;



                viewModelPencilCallJavaLangObjectNull = (viewModelPencilCall) != (null);
                if (viewModelPencilCallJavaLangObjectNull) {




                    viewModelPencilCall.optionalClick(((int) 2));
                }
                break;
            }
            // Id 9 comes from tvVideo and passes 3 to optionalClick. tvVideo is clickable only
            // while showVideo is false or null.
            case 9: {
                // viewModelPencilCall
                com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.PencilWorkModel viewModelPencilCall = mViewModel;
                // viewModelPencilCall != null
                boolean viewModelPencilCallJavaLangObjectNull = false;



                viewModelPencilCallJavaLangObjectNull = (viewModelPencilCall) != (null);
                if (viewModelPencilCallJavaLangObjectNull) {




                    viewModelPencilCall.optionalClick(((int) 3));
                }
                break;
            }
        }
    }
}
