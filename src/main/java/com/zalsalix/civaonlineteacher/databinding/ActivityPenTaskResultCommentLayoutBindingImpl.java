/*
 * Fills a screen showing a name with its colour, an avatar, up to four media sections chosen by
 * numeric type codes, a four-button radio group, a comment area and several click actions, all
 * from one PenTaskResultCommentViewControl. Setting the model or a change in any of its ten
 * registered observables sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * copies and clears those bits, re-reads only the values whose masks match, and writes
 * visibilities, text, colours, images and listeners into the views. Listener objects are cached in
 * fields and retargeted at the current model on each rebind that changes it. With no model set,
 * every value reads as null, zero or false and no handlers are installed.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.RadioGroupBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.bean.Video;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.ExtKt;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.PenTaskResultCommentViewControl;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;

/**
 * Dirty bits 0x1 to 0x200 stand for observable slots 0 to 9, 0x400 for a newly set model and 0x800
 * for a full refresh. Every update mask in executeBindings contains 0x400 and 0x800, so either of
 * those refreshes every view. Bits above 0x800 exist only on the local copy inside
 * executeBindings.
 */
public class ActivityPenTaskResultCommentLayoutBindingImpl extends ActivityPenTaskResultCommentLayoutBinding {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views at indices 25, 26 and 27 have ids but no binding expressions; this table lets
        // mapBindings place them by id so the constructor can pass bindings[25], bindings[26] and
        // bindings[27] to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 25);
        sViewsWithIds.put(R.id.voiceView, 26);
        sViewsWithIds.put(R.id.record_layout, 27);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Views that binding expressions write to but the superclass does not expose; the number in
     * each name is the view's index in the array built by mapBindings.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.RelativeLayout mboundView20;
    @NonNull
    private final android.widget.ImageView mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // variables
    private OnClickListenerImpl4 mViewModelCloseActivityAndroidViewViewOnClickListener;
    /**
     * Each cached listener is created on the first rebind that has a non-null model and reused
     * afterwards, with setValue pointing it at whichever model is current.
     */
    private OnClickListenerImpl2 mViewModelDelCommentAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewModelJumpToVideoAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelPlayVoiceCommentAndroidViewViewOnClickListener;
    private OnCheckedChangeListenerImpl mViewModelRadioGroupCheckAndroidWidgetRadioGroupOnCheckedChangeListener;
    private OnClickListenerImpl1 mViewModelSubmitAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces the value
     * with 0x800 before any rebind runs.
     */
    private long mDirtyFlags = -1L;
    public ActivityPenTaskResultCommentLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 28 views of the inflated layout into one array, using the id table for
        // slots 25 to 27, and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityPenTaskResultCommentLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 tells the base class how many observables may be registered, matching the local
        // slots 0 to 9 used by updateRegistration and onFieldChange; the cast views become the
        // superclass's named fields.
        super(bindingComponent, root, 10
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (android.support.v4.widget.NestedScrollView) bindings[25]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioGroup) bindings[12]
            , (com.zalsalix.civaonlineteacher.doubleteacher.ui.common.widget.RecordLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (com.zalsalix.civaonlineteacher.widget.VoiceLinearLayout2) bindings[8]
            , (com.zalsalix.civaonlineteacher.widget.VoiceLinearLayout2) bindings[26]
            );
        // Clears the tag each bound view carried in the layout so mapBindings could find it; the
        // tag served only for that lookup.
        this.imgHeader.setTag(null);
        this.imgReturn.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.RelativeLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.support.v7.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.radioA.setTag(null);
        this.radioB.setTag(null);
        this.radioC.setTag(null);
        this.radioD.setTag(null);
        this.radioGroup.setTag(null);
        this.relativeLayout7.setTag(null);
        this.txtvCommit.setTag(null);
        this.txtvStuName.setTag(null);
        this.voiceLayout.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Makes the first executeBindings compute every value, because 0x800 is part of each
        // update mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against change callbacks from other threads; plain
        // assignment is enough because 0x800 alone already selects every block, whatever bits were
        // pending.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it now, so several changes made together
        // are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone 0x400 from setViewModel, means the views have not yet
            // caught up with the data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 6, the model, is recognised; any other id leaves the binding untouched
        // and returns false so the caller can tell the variable was not accepted.
        boolean variableSet = true;
        // variable id of viewModel
        if (6 == variableId) {
            // A value of another type fails this cast with a ClassCastException rather than
            // returning false.
            setViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.PenTaskResultCommentViewControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.PenTaskResultCommentViewControl ViewModel) {
        // Stored before the bit is raised so the rebind that 0x400 triggers reads this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 is in every update mask, so a new model makes the next pass re-read all ten
            // observables, move all registrations to them and rebind every listener.
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that property 6 changed, ahead of the view refresh.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change; localFieldId is the slot it was
     * registered under in executeBindings, and the result says whether a rebind is needed. Slot n
     * maps to bit 1 shifted left by n, so slot 3 sets 0x8 and slot 9 sets 0x200.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMediatypeAudio((android.databinding.ObservableArrayList<com.zalsalix.civaonlineteacher.bean.Video>) object, fieldId);
            case 1 :
                return onChangeViewModelCommentContent((android.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCheckButtonId((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelCommmentHistory((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelMediaTypeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMediaTypeImage((android.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelHeadUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelStuName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelMediaTypes((android.databinding.ObservableArrayList<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelMediatypeVideo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // A slot outside 0 to 9 is ignored and triggers no rebind.
        return false;
    }
    // field id 0 is the "all properties" id
    private boolean onChangeViewModelMediatypeAudio(android.databinding.ObservableArrayList<com.zalsalix.civaonlineteacher.bean.Video> ViewModelMediatypeAudio, int fieldId) {
        // Only whole-object changes count; a report with any other field id returns false and
        // leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which selects the comment text and play-control block (mask 0xc02) and, with the
     * history flag, the comment-area block (mask 0xc0a).
     */
    private boolean onChangeViewModelCommentContent(android.databinding.ObservableArrayList<java.lang.String> ViewModelCommentContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which only the radio group's checked-button step reads.
     */
    private boolean onChangeViewModelCheckButtonId(android.databinding.ObservableInt ViewModelCheckButtonId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which drives the submit button, radio clickability and, through mask 0xc0a, the
     * comment-area visibility.
     */
    private boolean onChangeViewModelCommmentHistory(android.databinding.ObservableBoolean ViewModelCommmentHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, covering only the text written into mboundView4.
     */
    private boolean onChangeViewModelMediaTypeText(android.databinding.ObservableField<java.lang.String> ViewModelMediaTypeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, covering only the image list given to mboundView6.
     */
    private boolean onChangeViewModelMediaTypeImage(android.databinding.ObservableArrayList<java.lang.String> ViewModelMediaTypeImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, covering only the avatar loaded into imgHeader.
     */
    private boolean onChangeViewModelHeadUrl(android.databinding.ObservableField<java.lang.String> ViewModelHeadUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x80, covering the name text and its colour.
     */
    private boolean onChangeViewModelStuName(android.databinding.ObservableField<java.lang.String> ViewModelStuName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x100, covering the visibility of the four media sections.
     */
    private boolean onChangeViewModelMediaTypes(android.databinding.ObservableArrayList<java.lang.Integer> ViewModelMediaTypes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x200; its mask 0xe00 also re-reads the corner value used for the video image.
     */
    private boolean onChangeViewModelMediatypeVideo(android.databinding.ObservableField<java.lang.String> ViewModelMediatypeVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two stages: first it reads each value whose mask meets the dirty bits and derives
     * visibilities, colours and listeners into locals, then it writes those locals into views
     * under the same masks. The branch bits set along the way record which side of each condition
     * was taken, and two of them, 0x40000000 and 0x400000, decide whether the comment list is
     * examined after the first stage.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving while views are being written
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every step of this pass uses the same model even if
        // setViewModel runs meanwhile.
        PenTaskResultCommentViewControl viewModel = mViewModel;
        // The defaults below are what views get when the model or an observable is null: null
        // text, false flags, and 0 for ints, which for visibilities equals View.VISIBLE.
        ObservableArrayList<Video> viewModelMediatypeAudio = null;
        ObservableArrayList<String> viewModelCommentContent = null;
        String viewModelCommentContent0 = null;
        String viewModelCommentContent1 = null;
        boolean viewModelCommentContent0NotEmpty = false;
        boolean viewModelCommentContent1NotEmpty = false;
        String mboundView18Text = null;
        int mboundView19Visibility = 0;
        int mboundView20Visibility = 0;
        ObservableInt viewModelCheckButtonId = null;
        int viewModelCheckButtonIdGet = 0;
        ObservableBoolean viewModelCommmentHistory = null;
        boolean viewModelCommmentHistoryGet = false;
        int txtvCommitVisibility = 0;
        boolean radioClickable = false;
        OnClickListenerImpl viewModelJumpToVideo = null;
        OnClickListenerImpl1 viewModelSubmit = null;
        OnClickListenerImpl2 viewModelDelComment = null;
        OnClickListenerImpl3 viewModelPlayVoiceComment = null;
        OnCheckedChangeListenerImpl viewModelRadioGroupCheck = null;
        OnClickListenerImpl4 viewModelCloseActivity = null;
        ObservableField<String> viewModelMediaTypeText = null;
        String viewModelMediaTypeTextGet = null;
        ObservableArrayList<String> viewModelMediaTypeImage = null;
        ObservableField<String> viewModelHeadUrl = null;
        String viewModelHeadUrlGet = null;
        int viewModelVideoImgCorners = 0;
        ObservableField<String> viewModelMediatypeVideo = null;
        String viewModelMediatypeVideoGet = null;
        ObservableField<String> viewModelStuName = null;
        String viewModelStuNameGet = null;
        boolean viewModelStuNameContainsHintSuffix = false;
        int txtvStuNameTextColor = 0;
        ObservableArrayList<Integer> viewModelMediaTypes = null;
        boolean viewModelMediaTypesContains4 = false;
        boolean viewModelMediaTypesContains3 = false;
        boolean viewModelMediaTypesContains2 = false;
        boolean viewModelMediaTypesContains1 = false;
        int mboundView3Visibility = 0;
        int mboundView5Visibility = 0;
        int mboundView7Visibility = 0;
        int mboundView9Visibility = 0;
        boolean hasComment = false;
        int mboundView17Visibility = 0;
        int relativeLayout7Visibility = 0;

        // 0xfff covers the twelve tracked bits; when none is set, no value is read in this stage.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Mask 0xc01 is bit 0x1 plus 0x400 and 0x800; the same pattern of one field bit plus
            // those two repeats in the blocks below.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Mediatype_Audio
                        viewModelMediatypeAudio = viewModel.getMediatype_Audio();
                    }
                    // Moves the listener for slot 0 onto this list and off any earlier one; a null
                    // list just unregisters the slot, so a missing list never calls back.
                    updateRegistration(0, viewModelMediatypeAudio);
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.CommentContent
                        viewModelCommentContent = viewModel.getCommentContent();
                    }
                    // Registering the list means later changes to it set 0x2 through onFieldChange
                    // and bring a new pass.
                    updateRegistration(1, viewModelCommentContent);


                    // getFromList returns null for an index the list lacks, so a list with one
                    // entry gives a null second entry, which TextUtils.isEmpty then treats as
                    // empty, as it does an empty string.
                    if (viewModelCommentContent != null) {
                        // read viewModel.CommentContent[1]
                        viewModelCommentContent1 = getFromList(viewModelCommentContent, 1);
                        // read viewModel.CommentContent[0]
                        viewModelCommentContent0 = getFromList(viewModelCommentContent, 0);
                    }

                    // read !TextUtils.isEmpty(viewModel.CommentContent[1])
                    viewModelCommentContent1NotEmpty = !TextUtils.isEmpty(viewModelCommentContent1);
                    // read !TextUtils.isEmpty(viewModel.CommentContent[0])
                    viewModelCommentContent0NotEmpty = !TextUtils.isEmpty(viewModelCommentContent0);
                // These bits only record each outcome on the local copy; the values actually
                // written come from the booleans computed above.
                if((dirtyFlags & 0xc02L) != 0) {
                    if(viewModelCommentContent1NotEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Example: entries ["Good work", ""] give the textCommentStr label, show
                // mboundView19 with "Good work" and hide mboundView20; ["", "clip"] give the
                // voiceCommentStr label, hide mboundView19 and show mboundView20.
                if((dirtyFlags & 0xc02L) != 0) {
                    if(viewModelCommentContent0NotEmpty) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0x40000000L) != 0) {
                    if(viewModelCommentContent0NotEmpty) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                    // read !TextUtils.isEmpty(viewModel.CommentContent[1]) ? View.VISIBLE : View.GONE
                    mboundView20Visibility = ((viewModelCommentContent1NotEmpty) ? (View.VISIBLE) : (View.GONE));
                    // read !TextUtils.isEmpty(viewModel.CommentContent[0]) ? @string/textCommentStr : @string/voiceCommentStr
                    mboundView18Text = ((viewModelCommentContent0NotEmpty) ? (mboundView18.getResources().getString(R.string.textCommentStr)) : (mboundView18.getResources().getString(R.string.voiceCommentStr)));
                    // read !TextUtils.isEmpty(viewModel.CommentContent[0]) ? View.VISIBLE : View.GONE
                    mboundView19Visibility = ((viewModelCommentContent0NotEmpty) ? (View.VISIBLE) : (View.GONE));
            }
            // The checked id is copied out as an int; a null model or observable leaves it 0 and
            // that 0 is what the radio group receives.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.CheckButtonId
                        viewModelCheckButtonId = viewModel.getCheckButtonId();
                    }
                    updateRegistration(2, viewModelCheckButtonId);


                    if (viewModelCheckButtonId != null) {
                        // read viewModel.CheckButtonId.get()
                        viewModelCheckButtonIdGet = viewModelCheckButtonId.get();
                    }
            }
            // Mask 0xc0a includes 0x2 as well as 0x8, so a change in the comment list alone
            // re-reads the history flag here, because the comment-area visibility depends on both.
            if ((dirtyFlags & 0xc0aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.CommmentHistory
                        viewModelCommmentHistory = viewModel.getCommmentHistory();
                    }
                    updateRegistration(3, viewModelCommmentHistory);


                    if (viewModelCommmentHistory != null) {
                        // read viewModel.CommmentHistory.get()
                        viewModelCommmentHistoryGet = viewModelCommmentHistory.get();
                    }
                if((dirtyFlags & 0xc08L) != 0) {
                    if(viewModelCommmentHistoryGet) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // When the flag is false, 0x40000000 is raised so the comment list is examined
                // after this stage; when true, the comment area is shown regardless of the list.
                if ((dirtyFlags & 0xc0aL) != 0) {
                    if(viewModelCommmentHistoryGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // Example: a true flag hides txtvCommit and makes the radio buttons unclickable; a
                // false flag shows txtvCommit and lets them be clicked.
                if ((dirtyFlags & 0xc08L) != 0) {
                    // read viewModel.CommmentHistory.get() ? View.GONE : View.VISIBLE
                    txtvCommitVisibility = ((viewModelCommmentHistoryGet) ? (View.GONE) : (View.VISIBLE));
                    // read !viewModel.CommmentHistory.get()
                    radioClickable = !viewModelCommmentHistoryGet;
                }
            }
            // Listeners depend only on which model is set, so they are rebound only for 0x400 or
            // 0x800, never for an observable change.
            if ((dirtyFlags & 0xc00L) != 0) {

                    // Each cached listener is created once and retargeted with setValue; with a
                    // null model this branch is skipped, every listener local stays null, and the
                    // views lose their earlier handlers.
                    if (viewModel != null) {
                        // read viewModel::jumpToVideo
                        viewModelJumpToVideo = (((mViewModelJumpToVideoAndroidViewViewOnClickListener == null) ? (mViewModelJumpToVideoAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelJumpToVideoAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::submit
                        viewModelSubmit = (((mViewModelSubmitAndroidViewViewOnClickListener == null) ? (mViewModelSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelSubmitAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::delComment
                        viewModelDelComment = (((mViewModelDelCommentAndroidViewViewOnClickListener == null) ? (mViewModelDelCommentAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelDelCommentAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::playVoiceComment
                        viewModelPlayVoiceComment = (((mViewModelPlayVoiceCommentAndroidViewViewOnClickListener == null) ? (mViewModelPlayVoiceCommentAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelPlayVoiceCommentAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::radioGroupCheck
                        viewModelRadioGroupCheck = (((mViewModelRadioGroupCheckAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mViewModelRadioGroupCheckAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelRadioGroupCheckAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(viewModel));
                        // read viewModel::closeActivity
                        viewModelCloseActivity = (((mViewModelCloseActivityAndroidViewViewOnClickListener == null) ? (mViewModelCloseActivityAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelCloseActivityAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // A snapshot of the text is taken; a later set on the field raises 0x10 and the new
            // text arrives in the next pass.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.MediaType_Text
                        viewModelMediaTypeText = viewModel.getMediaType_Text();
                    }
                    updateRegistration(4, viewModelMediaTypeText);


                    if (viewModelMediaTypeText != null) {
                        // read viewModel.MediaType_Text.get()
                        viewModelMediaTypeTextGet = viewModelMediaTypeText.get();
                    }
            }
            // The list itself is registered and handed on; none of its elements are read here.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.MediaType_Image
                        viewModelMediaTypeImage = viewModel.getMediaType_Image();
                    }
                    updateRegistration(5, viewModelMediaTypeImage);
            }
            // A null field or model leaves the url null, and that null is still passed to
            // ExtKt.setImageUrl.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.HeadUrl
                        viewModelHeadUrl = viewModel.getHeadUrl();
                    }
                    updateRegistration(6, viewModelHeadUrl);


                    if (viewModelHeadUrl != null) {
                        // read viewModel.HeadUrl.get()
                        viewModelHeadUrlGet = viewModelHeadUrl.get();
                    }
            }
            // The corner value comes from a plain getter, not an observable, so it refreshes only
            // when the video field, the model or a full refresh is dirty.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getVideoImgCorners()
                        viewModelVideoImgCorners = viewModel.getVideoImgCorners();
                        // read viewModel.Mediatype_Video
                        viewModelMediatypeVideo = viewModel.getMediatype_Video();
                    }
                    updateRegistration(9, viewModelMediatypeVideo);


                    if (viewModelMediatypeVideo != null) {
                        // read viewModel.Mediatype_Video.get()
                        viewModelMediatypeVideoGet = viewModelMediatypeVideo.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.StuName
                        viewModelStuName = viewModel.getStuName();
                    }
                    updateRegistration(7, viewModelStuName);


                    if (viewModelStuName != null) {
                        // read viewModel.StuName.get()
                        viewModelStuNameGet = viewModelStuName.get();
                    }

                    // A null name skips the check, so the colour falls back to c_FF666666.
                    if (viewModelStuNameGet != null) {
                        // read viewModel.StuName.get().contains(txtvStuName.getResources().getString(R.string.task_hint_suffix))
                        viewModelStuNameContainsHintSuffix = viewModelStuNameGet.contains(txtvStuName.getResources().getString(R.string.task_hint_suffix));
                    }
                // Example: a name containing the task_hint_suffix string is drawn in white, any
                // other name in c_FF666666.
                if((dirtyFlags & 0xc80L) != 0) {
                    if(viewModelStuNameContainsHintSuffix) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read viewModel.StuName.get().contains(...) ? @color/white : @color/c_FF666666
                    txtvStuNameTextColor = ((viewModelStuNameContainsHintSuffix) ? (getColorFromResource(txtvStuName, R.color.white)) : (getColorFromResource(txtvStuName, R.color.c_FF666666)));
            }
            // Each code from 1 to 4 makes one section VISIBLE and otherwise GONE: 4 for
            // mboundView3, 1 for mboundView5, 2 for mboundView7 and 3 for mboundView9. Codes can
            // occur together, so [1, 3] shows mboundView5 and mboundView9 and hides the other two,
            // while a null list hides all four.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.MediaTypes
                        viewModelMediaTypes = viewModel.getMediaTypes();
                    }
                    updateRegistration(8, viewModelMediaTypes);


                    // The int arguments are boxed to Integer, and contains compares with equals,
                    // so a stored Integer of the same value matches.
                    if (viewModelMediaTypes != null) {
                        // read viewModel.MediaTypes.contains(4)
                        viewModelMediaTypesContains4 = viewModelMediaTypes.contains(4);
                        // read viewModel.MediaTypes.contains(3)
                        viewModelMediaTypesContains3 = viewModelMediaTypes.contains(3);
                        // read viewModel.MediaTypes.contains(2)
                        viewModelMediaTypesContains2 = viewModelMediaTypes.contains(2);
                        // read viewModel.MediaTypes.contains(1)
                        viewModelMediaTypesContains1 = viewModelMediaTypes.contains(1);
                    }
                if((dirtyFlags & 0xd00L) != 0) {
                    if(viewModelMediaTypesContains4) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0xd00L) != 0) {
                    if(viewModelMediaTypesContains3) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if((dirtyFlags & 0xd00L) != 0) {
                    if(viewModelMediaTypesContains2) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0xd00L) != 0) {
                    if(viewModelMediaTypesContains1) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }

                    // read viewModel.MediaTypes.contains(4) ? View.VISIBLE : View.GONE
                    mboundView3Visibility = ((viewModelMediaTypesContains4) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.MediaTypes.contains(3) ? View.VISIBLE : View.GONE
                    mboundView9Visibility = ((viewModelMediaTypesContains3) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.MediaTypes.contains(1) ? View.VISIBLE : View.GONE
                    mboundView5Visibility = ((viewModelMediaTypesContains1) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.MediaTypes.contains(2) ? View.VISIBLE : View.GONE
                    mboundView7Visibility = ((viewModelMediaTypesContains2) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished

        if ((dirtyFlags & 0x40000000L) != 0) {

                // Reached when the history flag is false; the list is read again because the
                // earlier block may have been skipped, for example when only 0x8 was dirty, and it
                // is registered so later list changes still arrive.
                viewModelCommentContent = ((viewModel != null) ? (viewModel.getCommentContent()) : (viewModelCommentContent));
                updateRegistration(1, viewModelCommentContent);


                if (viewModelCommentContent != null) {
                    // read viewModel.CommentContent[0]
                    viewModelCommentContent0 = getFromList(viewModelCommentContent, 0);
                }

                // read !TextUtils.isEmpty(viewModel.CommentContent[0])
                viewModelCommentContent0NotEmpty = !TextUtils.isEmpty(viewModelCommentContent0);
            if((dirtyFlags & 0xc02L) != 0) {
                if(viewModelCommentContent0NotEmpty) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000000L;
                }
            }
            if((dirtyFlags & 0x40000000L) != 0) {
                if(viewModelCommentContent0NotEmpty) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        // 0x400000 is set only after 0x40000000 when the first entry is empty, so the second entry
        // is read here only when the first one cannot decide whether a comment exists.
        if ((dirtyFlags & 0x400000L) != 0) {

                if (viewModelCommentContent != null) {
                    // read viewModel.CommentContent[1]
                    viewModelCommentContent1 = getFromList(viewModelCommentContent, 1);
                }

                // read !TextUtils.isEmpty(viewModel.CommentContent[1])
                viewModelCommentContent1NotEmpty = !TextUtils.isEmpty(viewModelCommentContent1);
            if((dirtyFlags & 0xc02L) != 0) {
                if(viewModelCommentContent1NotEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        // Example with the history flag false: ["ok", ""] gives true from the first entry, ["",
        // "clip"] gives true from the second, and ["", ""] or a null list gives false.
        if ((dirtyFlags & 0x40000000L) != 0) {
                // read !TextUtils.isEmpty(viewModel.CommentContent[0]) ? true : !TextUtils.isEmpty(viewModel.CommentContent[1])
                hasComment = ((viewModelCommentContent0NotEmpty) ? (true) : (viewModelCommentContent1NotEmpty));
        }
        // A true history flag overrides the list, so the comment area shows even when the list has
        // no non-empty entries.
        if ((dirtyFlags & 0xc0aL) != 0) {

                // read viewModel.CommmentHistory.get() ? true : (comment text or voice present)
                hasComment = ((viewModelCommmentHistoryGet) ? (true) : (hasComment));
            if((dirtyFlags & 0xc0aL) != 0) {
                if(hasComment) {
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x4000000000L;
                }
            }

                // mboundView17 and relativeLayout7 are exclusive: exactly one of the two is
                // VISIBLE after each pass.
                mboundView17Visibility = ((hasComment) ? (View.VISIBLE) : (View.GONE));
                relativeLayout7Visibility = ((hasComment) ? (View.GONE) : (View.VISIBLE));
        }
        // The avatar url is passed through as read, including null.
        if ((dirtyFlags & 0xc40L) != 0) {
                // read ExtKt.setImageUrl(imgHeader,HeadUrl)
                ExtKt.setImageUrl(imgHeader, viewModelHeadUrlGet);
        }
        // All handlers are reassigned together, and null listeners from a null model clear earlier
        // ones. The radio group gets only a checked-change callback; the null inverse listener
        // means a selection is not written back into CheckButtonId by this binding.
        if ((dirtyFlags & 0xc00L) != 0) {
                // read imgReturn.setOnClickListener(closeActivity)
                imgReturn.setOnClickListener(viewModelCloseActivity);
                // read mboundView10.setOnClickListener(jumpToVideo)
                mboundView10.setOnClickListener(viewModelJumpToVideo);
                // read mboundView20.setOnClickListener(playVoiceComment)
                mboundView20.setOnClickListener(viewModelPlayVoiceComment);
                // read mboundView21.setOnClickListener(delComment)
                mboundView21.setOnClickListener(viewModelDelComment);
                // read radioGroup.setOnCheckedChangeListener(radioGroupCheck)
                RadioGroupBindingAdapter.setListeners(radioGroup, viewModelRadioGroupCheck, (InverseBindingListener)null);
                // read txtvCommit.setOnClickListener(submit)
                txtvCommit.setOnClickListener(viewModelSubmit);
        }
        // The video image and its corner value are applied together, both taken from the same
        // model snapshot.
        if ((dirtyFlags & 0xe00L) != 0) {
                // read ExtKt.setImageUrl(mboundView11,Mediatype_Video,viewModel.getVideoImgCorners())
                com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.ExtKt.setImageUrl(mboundView11, viewModelMediatypeVideoGet, viewModelVideoImgCorners);
        }
        // Both visibilities come from the single hasComment value, so they never change out of
        // step.
        if ((dirtyFlags & 0xc0aL) != 0) {
                mboundView17.setVisibility(mboundView17Visibility);
                relativeLayout7.setVisibility(relativeLayout7Visibility);
        }
        // mboundView18 gets the label chosen by the first entry, and mboundView19 receives that
        // entry as text even while it is hidden.
        if ((dirtyFlags & 0xc02L) != 0) {
            DataBindingUtilsKt.setColorText(mboundView18, mboundView18Text, (String) null);
            mboundView19.setVisibility(mboundView19Visibility);
            // read DataBindingUtilsKt.setColorText(mboundView19,CommentContent[0])
            DataBindingUtilsKt.setColorText(mboundView19, viewModelCommentContent0, (String) null);
            mboundView20.setVisibility(mboundView20Visibility);
        }
        // The four sections are written together from one reading of the type-code list.
        if ((dirtyFlags & 0xd00L) != 0) {
                mboundView3.setVisibility(mboundView3Visibility);
                mboundView5.setVisibility(mboundView5Visibility);
                mboundView7.setVisibility(mboundView7Visibility);
                mboundView9.setVisibility(mboundView9Visibility);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
                // read mboundView4.setText(MediaType_Text)
                DataBindingUtilsKt.setColorText(mboundView4, viewModelMediaTypeTextGet, (String) null);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
                // read mboundView6.setImageList(MediaType_Image)
                com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.ExtKt.setImageList(mboundView6, viewModelMediaTypeImage);
        }
        // All five views get the same value, false whenever the history flag is true.
        if ((dirtyFlags & 0xc08L) != 0) {
                radioA.setClickable(radioClickable);
                radioB.setClickable(radioClickable);
                radioC.setClickable(radioClickable);
                radioD.setClickable(radioClickable);
                radioGroup.setClickable(radioClickable);
                txtvCommit.setVisibility(txtvCommitVisibility);
        }
        // Runs only for 0x4, 0x400 or 0x800, so a change to the checked id alone reapplies just
        // this step.
        if ((dirtyFlags & 0xc04L) != 0) {
                // read radioGroup.setCheckedButton(CheckButtonId)
                RadioGroupBindingAdapter.setCheckedButton(radioGroup, viewModelCheckButtonIdGet);
        }
        // Colour and text come from the same name snapshot and are written together.
        if ((dirtyFlags & 0xc80L) != 0) {
                txtvStuName.setTextColor(txtvStuNameTextColor);
                // read DataBindingUtilsKt.setColorText(txtvStuName,StuName)
                DataBindingUtilsKt.setColorText(txtvStuName, viewModelStuNameGet, (String) null);
        }
        // The audio list is handed to voiceLayout whenever slot 0, the model or a full refresh is
        // dirty.
        if ((dirtyFlags & 0xc01L) != 0) {
            // read ExtKt.setTextFont(voiceLayout,Mediatype_Audio)
            com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.ExtKt.setTextFont(voiceLayout, viewModelMediatypeAudio);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        /**
         * The model this listener forwards to, set by setValue during executeBindings.
         */
        private com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.PenTaskResultCommentViewControl value;
        public OnClickListenerImpl4 setValue(com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.PenTaskResultCommentViewControl value) {
            this.value = value;
            // Returns null for a null model so the caller installs no listener rather than one
            // whose target is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to closeActivity; the handler sits on imgReturn.
            this.value.closeActivity(arg0); 
        }
    }
    /**
     * Forwards the group and the newly checked button id to radioGroupCheck; it is the only way a
     * selection reaches the model from this binding.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.PenTaskResultCommentViewControl value;
        public OnCheckedChangeListenerImpl setValue(com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.PenTaskResultCommentViewControl value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0,int arg1) {
            this.value.radioGroupCheck(arg0,arg1); 
        }
    }
    /**
     * Handler for mboundView20, passing the clicked view to playVoiceComment.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.PenTaskResultCommentViewControl value;
        public OnClickListenerImpl3 setValue(com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.PenTaskResultCommentViewControl value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.playVoiceComment(arg0); 
        }
    }
    /**
     * Handler for mboundView21, passing the clicked view to delComment.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.PenTaskResultCommentViewControl value;
        public OnClickListenerImpl2 setValue(com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.PenTaskResultCommentViewControl value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.delComment(arg0); 
        }
    }
    /**
     * Handler for txtvCommit, passing the clicked view to submit.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.PenTaskResultCommentViewControl value;
        public OnClickListenerImpl1 setValue(com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.PenTaskResultCommentViewControl value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.submit(arg0); 
        }
    }
    /**
     * Handler for mboundView10, passing the clicked view to jumpToVideo.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.PenTaskResultCommentViewControl value;
        public OnClickListenerImpl setValue(com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.PenTaskResultCommentViewControl value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jumpToVideo(arg0); 
        }
    }
}
