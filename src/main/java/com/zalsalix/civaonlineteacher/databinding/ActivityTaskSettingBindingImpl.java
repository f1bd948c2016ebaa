/*
 * Binds the task-setting screen's views to a TaskSettingModel. Model values flow into text,
 * images, tag boxes, visibility and click commands, and text typed into etTaskCondition flows back
 * through setDesc. The shared state is mDirtyFlags. setViewModel, onFieldChange and invalidateAll
 * each set bits in it and request a rebind. executeBindings then takes and clears the mask under
 * the lock, re-reads only the sources whose bits are set and writes only the views that depend on
 * them. Clicks on eight buttons reach _internalCallbackOnClick through numbered OnClickListener
 * wrappers, which call the model with 0 for the review row and 1 for the preview row.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;

public class ActivityTaskSettingBindingImpl extends ActivityTaskSettingBinding implements com.zalsalix.civaonlineteacher.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to fixed slots 28 to 42 of the 43-slot
     * bindings array, which the private constructor then reads by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 0 to 27 hold views found by their binding tags, so these id-mapped views take the
        // slots after them. Each slot must match the index the constructor casts.
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.bookDivider, 32);
        sViewsWithIds.put(R.id.bookView, 29);
        sViewsWithIds.put(R.id.titleView, 28);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.divider, 42);
        sViewsWithIds.put(R.id.endTime, 40);
        sViewsWithIds.put(R.id.endView, 39);
        sViewsWithIds.put(R.id.releaseTime, 38);
        sViewsWithIds.put(R.id.releaseView, 37);
        sViewsWithIds.put(R.id.studentView, 36);
        sViewsWithIds.put(R.id.taskCondition, 35);
        sViewsWithIds.put(R.id.taskView, 34);
        sViewsWithIds.put(R.id.timeLine, 30);
        sViewsWithIds.put(R.id.tvPreview, 33);
        sViewsWithIds.put(R.id.tvReview, 31);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.tvTips, 41);
    }

    /**
     * Two-way half of the etTaskCondition binding: reads the current text and hands it to the
     * model's setDesc. It is attached only on the full-rebind pass, when bit 0x1000 is set in
     * executeBindings.
     */
    private android.databinding.InverseBindingListener etTaskConditionandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.desc
            //         is viewModel.setDesc((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etTaskCondition);
            // localize variables for thread safety
            // viewModel
            com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.TaskSettingModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With no model bound, the typed text is dropped rather than stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setDesc(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Root layout from slot 0, kept here because the superclass has no field for it.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * View from slot 2, whose visibility follows whether the model's timeList is null.
     */
    @NonNull
    private final android.view.View mboundView2;
    /**
     * Each callback field wraps this binding with its own id from 1 to 8. The id picks the branch
     * in _internalCallbackOnClick, so ids and branches must stay in step.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass. Bits 0x1 to
     * 0x400 stand for the LiveData fields at local ids 0 to 10, 0x800 for a new model and 0x1000
     * for a full rebind. Higher bits are only ever added to the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 43-entry array, using view tags and
     * sViewsWithIds to place each view in its slot.
     */
    public ActivityTaskSettingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 11 as the count of observed fields, matching local ids 0 to 10 in onFieldChange, then
     * casts the array slots into the superclass view fields.
     */
    private ActivityTaskSettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
                , (android.view.View) bindings[32]
                , (android.view.View) bindings[29]
                , (android.widget.TextView) bindings[23]
                , (android.view.View) bindings[42]
                , (android.widget.TextView) bindings[40]
                , (android.view.View) bindings[39]
                , (android.widget.EditText) bindings[21]
                , (com.zalsalix.cclib.widget.RoundImageView) bindings[12]
                , (com.zalsalix.cclib.widget.RoundImageView) bindings[3]
                , (com.google.android.flexbox.FlexboxLayout) bindings[14]
                , (android.support.constraint.Group) bindings[20]
                , (android.widget.TextView) bindings[38]
                , (android.view.View) bindings[37]
                , (com.google.android.flexbox.FlexboxLayout) bindings[5]
                , (android.support.constraint.Group) bindings[11]
                , (android.view.View) bindings[36]
                , (android.widget.TextView) bindings[35]
                , (android.view.View) bindings[34]
                , (android.view.View) bindings[30]
                , (com.zalsalix.civaonlineteacher.widget.CommonTileView) bindings[28]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[41]
        );
        // Clears the binding tags that mapBindings used to find these views, so they are no longer
        // left on the views.
        this.chooseStudent.setTag(null);
        this.etTaskCondition.setTag(null);
        this.ivPreview.setTag(null);
        this.ivReview.setTag(null);
        // The root and slot 2 are stored in this class's own fields, since only these two bound
        // views are not superclass fields.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.previewBox.setTag(null);
        this.previewGroup.setTag(null);
        this.reviewBox.setTag(null);
        this.reviewGroup.setTag(null);
        this.tvClass.setTag(null);
        this.tvConditionNum.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvPreviewDel.setTag(null);
        this.tvPreviewEmpty.setTag(null);
        this.tvPreviewPreview.setTag(null);
        this.tvPreviewReselected.setTag(null);
        this.tvPreviewTitle.setTag(null);
        this.tvPreviewWeek.setTag(null);
        this.tvReleaseTime.setTag(null);
        this.tvReviewDel.setTag(null);
        this.tvReviewEmpty.setTag(null);
        this.tvReviewPreview.setTag(null);
        this.tvReviewReselected.setTag(null);
        this.tvReviewTitle.setTag(null);
        this.tvReviewWeek.setTag(null);
        this.tvTime.setTag(null);
        // Attaches this binding to the root view so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.zalsalix.civaonlineteacher.generated.callback.OnClickListener(this, 2);
        // The wrappers are built after the views are set, but they are only attached to buttons in
        // executeBindings.
        mCallback1 = new com.zalsalix.civaonlineteacher.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.zalsalix.civaonlineteacher.generated.callback.OnClickListener(this, 8);
        mCallback7 = new com.zalsalix.civaonlineteacher.generated.callback.OnClickListener(this, 7);
        mCallback6 = new com.zalsalix.civaonlineteacher.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.zalsalix.civaonlineteacher.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.zalsalix.civaonlineteacher.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.zalsalix.civaonlineteacher.generated.callback.OnClickListener(this, 3);
        // Called last so that the first pass reads every source and attaches every listener.
        invalidateAll();
    }

    /**
     * Replaces the mask with exactly 0x1000, the bit included in every test mask in
     * executeBindings, so the next pass redoes every block.
     */
    @Override
    public void invalidateAll() {
        // Plain assignment is enough, because 0x1000 already covers every other bit.
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True from the moment any change sets a bit until executeBindings takes and clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 6 is accepted. For any other id nothing changes and false is returned, so
     * the caller knows the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.TaskSettingModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x800 is in every read and write mask except the listener block. So a new model re-reads
     * every property and re-registers all eleven LiveData fields, but does not re-attach the click
     * and text listeners.
     */
    @Override
    public void setViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.TaskSettingModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of variable 6 before scheduling the rebind through the superclass.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * localFieldId is the first argument given to updateLiveDataRegistration in executeBindings. A
     * true result means a dirty bit was set and the binding needs rebinding, while unknown ids
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPreViewBook((android.arch.lifecycle.MutableLiveData<com.zalsalix.civaonlineteacher.bean.message.ClassBookListBean>) object, fieldId);
            case 1:
                return onChangeViewModelTimeBean((android.arch.lifecycle.MutableLiveData<com.zalsalix.civaonlineteacher.bean.message.TaskTimeBean>) object, fieldId);
            case 2:
                return onChangeViewModelPreViewTag((android.arch.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 3:
                return onChangeViewModelReleaseTime((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelEndTime((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelPreViewWeekName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelConditionNum((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelReviewWeekName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelStudentName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9:
                return onChangeViewModelReviewBook((android.arch.lifecycle.MutableLiveData<com.zalsalix.civaonlineteacher.bean.message.ClassBookListBean>) object, fieldId);
            case 10:
                return onChangeViewModelReviewTag((android.arch.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }

    /**
     * Each of these handlers sets bit 1 shifted by its local id, here 0x1 for id 0, but only when
     * fieldId is 0. Any other fieldId is ignored and reported as no change.
     */
    private boolean onChangeViewModelPreViewBook(android.arch.lifecycle.MutableLiveData<com.zalsalix.civaonlineteacher.bean.message.ClassBookListBean> ViewModelPreViewBook, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 only affects tvTime, which shows the bean's preparing start time.
     */
    private boolean onChangeViewModelTimeBean(android.arch.lifecycle.MutableLiveData<com.zalsalix.civaonlineteacher.bean.message.TaskTimeBean> ViewModelTimeBean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 refreshes the preview tag list in previewBox.
     */
    private boolean onChangeViewModelPreViewTag(android.arch.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ViewModelPreViewTag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 refreshes tvReleaseTime.
     */
    private boolean onChangeViewModelReleaseTime(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelReleaseTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 refreshes tvEndTime.
     */
    private boolean onChangeViewModelEndTime(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 refreshes tvPreviewWeek.
     */
    private boolean onChangeViewModelPreViewWeekName(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelPreViewWeekName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 refreshes tvConditionNum.
     */
    private boolean onChangeViewModelConditionNum(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelConditionNum, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 refreshes tvReviewWeek.
     */
    private boolean onChangeViewModelReviewWeekName(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelReviewWeekName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 refreshes tvClass.
     */
    private boolean onChangeViewModelStudentName(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelStudentName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 refreshes all four review-book views: ivReview, reviewGroup, tvReviewEmpty and
     * tvReviewTitle.
     */
    private boolean onChangeViewModelReviewBook(android.arch.lifecycle.MutableLiveData<com.zalsalix.civaonlineteacher.bean.message.ClassBookListBean> ViewModelReviewBook, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 refreshes the review tag list in reviewBox.
     */
    private boolean onChangeViewModelReviewTag(android.arch.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ViewModelReviewTag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and clears the mask in one locked step, so a change that arrives during the pass sets
     * fresh bits for the next pass instead of being lost. Every local starts as null or 0, so with
     * no model the views receive nulls and the "empty" visibility values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPreViewBookPictureURL = null;
        java.lang.String viewModelPreViewBookBookName = null;
        int viewModelPreViewBookNullViewINVISIBLEViewVISIBLE = 0;
        int viewModelPreViewBookNullViewVISIBLEViewGONE = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelEndTime = null;
        java.lang.String viewModelReleaseTimeValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelStudentName = null;
        java.lang.String viewModelStudentNameValue = null;
        java.lang.String viewModelDesc = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.TaskSettingModel viewModel = mViewModel;
        java.util.List<java.lang.String> viewModelReviewTagValue = null;
        int viewModelReviewBookNullViewINVISIBLEViewVISIBLE = 0;
        java.lang.String viewModelReviewBookPictureURL = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelPreViewWeekName = null;
        android.arch.lifecycle.MutableLiveData<com.zalsalix.civaonlineteacher.bean.message.TaskTimeBean> viewModelTimeBean = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand viewModelSelectTime = null;
        java.lang.String viewModelConditionNumValue = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand viewModelOnChooseStudent = null;
        com.zalsalix.civaonlineteacher.bean.message.TaskTimeBean viewModelTimeBeanValue = null;
        java.lang.String viewModelPreViewWeekNameValue = null;
        android.arch.lifecycle.MutableLiveData<com.zalsalix.civaonlineteacher.bean.message.ClassBookListBean> viewModelPreViewBook = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelReleaseTime = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelReviewWeekName = null;
        com.zalsalix.civaonlineteacher.bean.message.ClassBookListBean viewModelPreViewBookValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelConditionNum = null;
        int viewModelTimeListNullViewVISIBLEViewGONE = 0;
        java.lang.String viewModelReviewBookBookName = null;
        com.zalsalix.civaonlineteacher.bean.message.ClassBookListBean viewModelReviewBookValue = null;
        android.arch.lifecycle.MutableLiveData<com.zalsalix.civaonlineteacher.bean.message.ClassBookListBean> viewModelReviewBook = null;
        java.lang.String viewModelReviewWeekNameValue = null;
        java.util.List<java.lang.String> viewModelPreViewTagValue = null;
        android.arch.lifecycle.MutableLiveData<java.util.List<java.lang.String>> viewModelPreViewTag = null;
        java.util.List<com.zalsalix.civaonlineteacher.bean.message.TaskTimeBean> viewModelTimeList = null;
        int viewModelReviewBookNullViewVISIBLEViewGONE = 0;
        android.arch.lifecycle.MutableLiveData<java.util.List<java.lang.String>> viewModelReviewTag = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand viewModelOnSubmit = null;
        java.lang.String viewModelEndTimeValue = null;
        java.lang.String timeViewModelTimeBeanValuegetPreparingStartTime = null;

        // 0x1fff covers all thirteen low bits. If none are set, every read is skipped, and the
        // write blocks below find nothing set either.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // These model properties are plain getters with no LiveData registration. A later
            // change to, for example, desc reaches etTaskCondition only after setViewModel or
            // invalidateAll sets 0x800 or 0x1000.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.onSubmit
                        viewModelOnSubmit = viewModel.getOnSubmit();
                        // read ViewModel.timeList
                        viewModelTimeList = viewModel.getTimeList();
                        // read ViewModel.onChooseStudent
                        viewModelOnChooseStudent = viewModel.getOnChooseStudent();
                        // read ViewModel.selectTime
                        viewModelSelectTime = viewModel.getSelectTime();
                        // read ViewModel.desc
                        viewModelDesc = viewModel.getDesc();
                    }


                    // read ViewModel.timeList == null
                    boolean viewModelTimeListNull = (viewModelTimeList) == (null);
                    if((dirtyFlags & 0x1800L) != 0) {
                        if(viewModelTimeListNull) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    // read ViewModel.timeList == null ? View.VISIBLE : View.GONE
                    viewModelTimeListNullViewVISIBLEViewGONE = ((viewModelTimeListNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Registration comes before the value read. It moves the observer to the model's
            // current LiveData, or drops it when the model or field is null, so a later setValue
            // calls onFieldChange with id 0.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.preViewBook
                        viewModelPreViewBook = viewModel.getPreViewBook();
                    }
                    updateLiveDataRegistration(0, viewModelPreViewBook);


                    // When the book value is null, its picture URL and name stay null and are
                    // written as null below.
                    if (viewModelPreViewBook != null) {
                        // read ViewModel.preViewBook.getValue()
                        viewModelPreViewBookValue = viewModelPreViewBook.getValue();
                    }


                    if ((dirtyFlags & 0x1801L) != 0) {
                        if(viewModelPreViewBookValue != null) {
                            // read ViewModel.preViewBook.getValue().pictureURL
                            viewModelPreViewBookPictureURL = viewModelPreViewBookValue.getPictureURL();
                            // read ViewModel.preViewBook.getValue().bookName
                            viewModelPreViewBookBookName = viewModelPreViewBookValue.getBookName();
                        }
                    }
                    // read ViewModel.preViewBook.getValue() == null
                    boolean viewModelPreViewBookValueNull = (viewModelPreViewBookValue) == (null);
                    // A null book makes previewGroup INVISIBLE, which keeps its space, and shows
                    // tvPreviewEmpty. A present book shows the group and makes the empty view
                    // GONE.
                    if((dirtyFlags & 0x1801L) != 0) {
                        if(viewModelPreViewBookValueNull) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // read ViewModel.preViewBook.getValue() == null ? View.INVISIBLE : View.VISIBLE
                    viewModelPreViewBookNullViewINVISIBLEViewVISIBLE = ((viewModelPreViewBookValueNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read ViewModel.preViewBook.getValue() == null ? View.VISIBLE : View.GONE
                    viewModelPreViewBookNullViewVISIBLEViewGONE = ((viewModelPreViewBookValueNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Only the preparing start time is taken from the bean, so a null bean or null
            // LiveData leaves tvTime with null text.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.timeBean
                        viewModelTimeBean = viewModel.getTimeBean();
                    }
                    updateLiveDataRegistration(1, viewModelTimeBean);


                    if (viewModelTimeBean != null) {
                        // read ViewModel.timeBean.getValue()
                        viewModelTimeBeanValue = viewModelTimeBean.getValue();
                    }


                    if ((dirtyFlags & 0x1802L) != 0) {
                        if(viewModelTimeBeanValue != null) {
                            // read ViewModel.timeBean.getValue().getPreparingStartTime()
                            timeViewModelTimeBeanValuegetPreparingStartTime = viewModelTimeBeanValue.getPreparingStartTime();
                        }
                    }
            }
            // The preview tag list is passed on as is, including null, to the flexbox adapter.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.preViewTag
                        viewModelPreViewTag = viewModel.getPreViewTag();
                    }
                    updateLiveDataRegistration(2, viewModelPreViewTag);


                    if (viewModelPreViewTag != null) {
                        // read ViewModel.preViewTag.getValue()
                        viewModelPreViewTagValue = viewModelPreViewTag.getValue();
                    }
            }
            // Release time goes straight from the LiveData value into tvReleaseTime.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.releaseTime
                        viewModelReleaseTime = viewModel.getReleaseTime();
                    }
                    updateLiveDataRegistration(3, viewModelReleaseTime);


                    if (viewModelReleaseTime != null) {
                        // read ViewModel.releaseTime.getValue()
                        viewModelReleaseTimeValue = viewModelReleaseTime.getValue();
                    }
            }
            // End time is read the same way and feeds tvEndTime.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.endTime
                        viewModelEndTime = viewModel.getEndTime();
                    }
                    updateLiveDataRegistration(4, viewModelEndTime);


                    if (viewModelEndTime != null) {
                        // read ViewModel.endTime.getValue()
                        viewModelEndTimeValue = viewModelEndTime.getValue();
                    }
            }
            // Preview week name feeds tvPreviewWeek.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.preViewWeekName
                        viewModelPreViewWeekName = viewModel.getPreViewWeekName();
                    }
                    updateLiveDataRegistration(5, viewModelPreViewWeekName);


                    if (viewModelPreViewWeekName != null) {
                        // read ViewModel.preViewWeekName.getValue()
                        viewModelPreViewWeekNameValue = viewModelPreViewWeekName.getValue();
                    }
            }
            // Condition count feeds tvConditionNum.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.conditionNum
                        viewModelConditionNum = viewModel.getConditionNum();
                    }
                    updateLiveDataRegistration(6, viewModelConditionNum);


                    if (viewModelConditionNum != null) {
                        // read ViewModel.conditionNum.getValue()
                        viewModelConditionNumValue = viewModelConditionNum.getValue();
                    }
            }
            // Review week name feeds tvReviewWeek.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.reviewWeekName
                        viewModelReviewWeekName = viewModel.getReviewWeekName();
                    }
                    updateLiveDataRegistration(7, viewModelReviewWeekName);


                    if (viewModelReviewWeekName != null) {
                        // read ViewModel.reviewWeekName.getValue()
                        viewModelReviewWeekNameValue = viewModelReviewWeekName.getValue();
                    }
            }
            // Student name feeds tvClass, the view next to the choose-student button.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.studentName
                        viewModelStudentName = viewModel.getStudentName();
                    }
                    updateLiveDataRegistration(8, viewModelStudentName);


                    if (viewModelStudentName != null) {
                        // read ViewModel.studentName.getValue()
                        viewModelStudentNameValue = viewModelStudentName.getValue();
                    }
            }
            // Mirrors the preview-book block for the review row, at local id 9 and bit 0x200.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.reviewBook
                        viewModelReviewBook = viewModel.getReviewBook();
                    }
                    updateLiveDataRegistration(9, viewModelReviewBook);


                    if (viewModelReviewBook != null) {
                        // read ViewModel.reviewBook.getValue()
                        viewModelReviewBookValue = viewModelReviewBook.getValue();
                    }


                    if ((dirtyFlags & 0x1a00L) != 0) {
                        if(viewModelReviewBookValue != null) {
                            // read ViewModel.reviewBook.getValue().bookName
                            viewModelReviewBookBookName = viewModelReviewBookValue.getBookName();
                            // read ViewModel.reviewBook.getValue().pictureURL
                            viewModelReviewBookPictureURL = viewModelReviewBookValue.getPictureURL();
                        }
                    }
                    // read ViewModel.reviewBook.getValue() == null
                    boolean viewModelReviewBookValueNull = (viewModelReviewBookValue) == (null);
                    // Same visibility rule as the preview row: a null review book gives
                    // reviewGroup INVISIBLE and tvReviewEmpty VISIBLE, otherwise VISIBLE and GONE.
                    if((dirtyFlags & 0x1a00L) != 0) {
                        if(viewModelReviewBookValueNull) {
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    // read ViewModel.reviewBook.getValue() == null ? View.INVISIBLE : View.VISIBLE
                    viewModelReviewBookNullViewINVISIBLEViewVISIBLE = ((viewModelReviewBookValueNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read ViewModel.reviewBook.getValue() == null ? View.VISIBLE : View.GONE
                    viewModelReviewBookNullViewVISIBLEViewGONE = ((viewModelReviewBookValueNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Review tag list, local id 10 and bit 0x400, feeds reviewBox.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.reviewTag
                        viewModelReviewTag = viewModel.getReviewTag();
                    }
                    updateLiveDataRegistration(10, viewModelReviewTag);


                    if (viewModelReviewTag != null) {
                        // read ViewModel.reviewTag.getValue()
                        viewModelReviewTagValue = viewModelReviewTag.getValue();
                    }
            }
        }
        // Each write mask equals the mask of the read block that fills its locals. If they
        // differed, a view could be written with a local that was never read this pass and would
        // be blanked to null.
        if ((dirtyFlags & 0x1801L) != 0) {

            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setRoundImgUrl(this.ivPreview, viewModelPreViewBookPictureURL);
            this.previewGroup.setVisibility(viewModelPreViewBookNullViewINVISIBLEViewVISIBLE);
            this.tvPreviewEmpty.setVisibility(viewModelPreViewBookNullViewVISIBLEViewGONE);
            // The third argument of setColorText is always null here.
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvPreviewTitle, viewModelPreViewBookBookName, null);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // Click commands come from the model with false as the third adapter argument. They
            // are only replaced when the model changes or on a full rebind.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.chooseStudent, viewModelOnChooseStudent, false);
            // One-way write of desc into the edit field, matching the inverse listener that sends
            // edits back through setDesc.
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.etTaskCondition, viewModelDesc, null);
            // slot 2 view is VISIBLE when timeList is null and GONE when a list exists.
            this.mboundView2.setVisibility(viewModelTimeListNullViewVISIBLEViewGONE);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.tvConfirm, viewModelOnSubmit, false);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.tvTime, viewModelSelectTime, false);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // Puts the preview tag strings into the FlexboxLayout.
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setFlexData(this.previewBox, viewModelPreViewTagValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvReleaseTime, viewModelReleaseTimeValue, null);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvConditionNum, viewModelConditionNumValue, null);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // The student name is shown in tvClass.
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvClass, viewModelStudentNameValue, null);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvReviewWeek, viewModelReviewWeekNameValue, null);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvEndTime, viewModelEndTimeValue, null);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            // A null picture URL is still passed to the image adapter, for example when no review
            // book is chosen.
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setRoundImgUrl(this.ivReview, viewModelReviewBookPictureURL);
            this.reviewGroup.setVisibility(viewModelReviewBookNullViewINVISIBLEViewVISIBLE);
            this.tvReviewEmpty.setVisibility(viewModelReviewBookNullViewVISIBLEViewGONE);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvReviewTitle, viewModelReviewBookBookName, null);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setFlexData(this.reviewBox, viewModelReviewTagValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvPreviewWeek, viewModelPreViewWeekNameValue, null);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // tvTime also has the selectTime click command bound in the 0x1800 block.
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvTime, timeViewModelTimeBeanValuegetPreparingStartTime, null);
        }
        // Runs only on a full rebind. The listeners read mViewModel when they fire, so a later
        // setViewModel does not need to re-attach them.
        if ((dirtyFlags & 0x1000L) != 0) {

            // Only the after-change inverse listener is attached, with no before, on or after
            // callbacks, so every edit is written to the model's desc.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTaskCondition, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTaskConditionandroidTextAttrChanged);
            // Preview-row buttons use callbacks 5 to 8, which pass 1 to the model.
            this.tvPreviewDel.setOnClickListener(mCallback7);
            this.tvPreviewEmpty.setOnClickListener(mCallback8);
            this.tvPreviewPreview.setOnClickListener(mCallback5);
            this.tvPreviewReselected.setOnClickListener(mCallback6);
            // Review-row buttons use callbacks 1 to 4, which pass 0 to the model.
            this.tvReviewDel.setOnClickListener(mCallback3);
            this.tvReviewEmpty.setOnClickListener(mCallback4);
            this.tvReviewPreview.setOnClickListener(mCallback1);
            this.tvReviewReselected.setOnClickListener(mCallback2);
        }
    }

    /**
     * Called by the OnClickListener wrappers with their id. The model is read once, a null model
     * makes every click a no-op, and an id outside 1 to 8 matches no branch.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.TaskSettingModel viewModel = mViewModel;



        switch(sourceId) {
            // Id 1 is tvReviewPreview and opens the preview for row 0.
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onPreviewClick(0);
                }
                break;
            }
            // Id 2 is tvReviewReselected. Like id 4 (tvReviewEmpty), it calls onSelectClick(0), so
            // picking again and picking from the empty state do the same thing.
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSelectClick(0);
                }
                break;
            }
            // Id 3 is tvReviewDel and deletes the row 0 selection.
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDelClick(0);
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSelectClick(0);
                }
                break;
            }
            // Ids 5 to 8 are the preview-row buttons and all pass 1.
            case 5: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onPreviewClick(1);
                }
                break;
            }
            // Id 6 is tvPreviewReselected, which shares onSelectClick(1) with id 8,
            // tvPreviewEmpty.
            case 6: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSelectClick(1);
                }
                break;
            }
            // Id 7 is tvPreviewDel.
            case 7: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDelClick(1);
                }
                break;
            }
            case 8: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSelectClick(1);
                }
                break;
            }
        }
    }
}
