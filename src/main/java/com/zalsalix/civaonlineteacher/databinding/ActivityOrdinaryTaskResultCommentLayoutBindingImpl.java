/*
 * Binds an OrdinaryTaskResultCommentViewControl to the comment screen for a task result. The
 * screen shows the student name, score, question number, time used, a header image, a task web
 * page and a text or voice comment, and wires four click actions to the view model. Setting the
 * view model, or any change in one of its nine observables, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits, reads and re-registers only the
 * observables whose bits are set, works out the derived visibilities, colour and labels, and
 * writes them into the views. Bits 11 and up exist only inside one executeBindings pass and record
 * which side of each conditional was taken, so later steps know whether to read further values.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.ExtKt;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;

/**
 * Holds the layout views that the base binding does not expose as fields, plus one cached
 * click-listener object per view-model action so that a rebind reuses it instead of allocating a
 * new one.
 */
public class ActivityOrdinaryTaskResultCommentLayoutBindingImpl extends ActivityOrdinaryTaskResultCommentLayoutBinding  {

    /**
     * The layout has no included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that carry an id but no binding expression, so that mapBindings can still place
     * them in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is mapped to a slot, 15, 16 or 17; the constructor casts those slots to the
        // scroll view, the voice layout and the record layout.
        sViewsWithIds.put(2131297438, 15);
        sViewsWithIds.put(2131298711, 16);
        sViewsWithIds.put(2131297608, 17);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Each mboundViewN holds the view in binding slot N, for example mboundView10 is bindings[10];
     * these views are reached only from this class.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    /**
     * mboundView3 receives two bindings: the font from fontNameObser and the text from score.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * mboundView6 is the comment area; it is shown when hasComment is true, and relativeLayout7
     * takes the opposite visibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * mboundView9 gets its visibility from commentContent[1] and the play-voice click listener.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    // variables
    private OnClickListenerImpl mViewModelSubmitAndroidViewViewOnClickListener;
    /**
     * The listener caches start null, are created on the first pass that has a non-null view
     * model, and are then reused, with only their target model replaced.
     */
    private OnClickListenerImpl1 mViewModelDelCommentAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelPlayVoiceCommentAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelCloseActivityAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view and fills an array of 18 entries, slots 0 to 17, using the
     * layout tags and sViewsWithIds.
     */
    public ActivityOrdinaryTaskResultCommentLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and keeps the views that need binding.
     */
    private ActivityOrdinaryTaskResultCommentLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots, matching cases 0 to 8 in onFieldChange; the
        // views that follow become the base class's public fields.
        super(bindingComponent, root, 9
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.support.v4.widget.NestedScrollView) bindings[15]
            , (com.zalsalix.civaonlineteacher.doubleteacher.ui.common.widget.RecordLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (com.zalsalix.civaonlineteacher.widget.VoiceLinearLayout2) bindings[16]
            , (android.webkit.WebView) bindings[11]
            );
        // Setting the tag to null removes the tag that mapBindings used to find the view, which
        // leaves the view tag free for other use.
        this.imgHeader.setTag(null);
        this.imgReturn.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.relativeLayout7.setTag(null);
        this.txtvCommit.setTag(null);
        this.txtvStuName.setTag(null);
        this.webView.setTag(null);
        // Ties this binding to the root view so that it can be looked up again from that view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with just the full-rebind bit, so the
        // first pass runs every section.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 falls inside every section mask used below (0x601, 0x602 and so on up
                // to 0x700), so one bit re-evaluates every expression. Assignment rather than OR
                // also drops any branch bits that were left over.
                mDirtyFlags = 0x400L;
        }
        // This only schedules executeBindings; it does not run it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is due, including a bit set by a field change since the last
        // pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 6, the view model, belongs to this layout. Any other id returns false
        // so the caller can tell that the variable was not taken.
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.OrdinaryTaskResultCommentViewControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.OrdinaryTaskResultCommentViewControl ViewModel) {
        // The model is stored before the 0x200 bit is set, so the pass that follows reads the new
        // model. 0x200 lies in every section mask, so every observable is read again and
        // registered from the new model, and the old registrations are replaced.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells callbacks added to this binding that property 6 changed, then asks for a rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that updateRegistration was given in executeBindings. Returning
        // true marks the binding dirty so that a rebind is requested. An unknown slot returns
        // false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCommentContent((android.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelScore((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCommmentHistory((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelQuestionNumber((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelHeadUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUseTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelFontNameObser((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelStuName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTaskUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets the bit 1 << localFieldId. Only fieldId 0, a change of the whole value,
     * marks the binding dirty; any other fieldId returns false and leaves the views alone.
     */
    private boolean onChangeViewModelCommentContent(android.databinding.ObservableArrayList<java.lang.String> ViewModelCommentContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 triggers only the score text section (mask 0x602).
     */
    private boolean onChangeViewModelScore(android.databinding.ObservableField<java.lang.String> ViewModelScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds three results: the submit button visibility (0x604), hasComment (0x605) and,
     * when the history flag is false, a second read of commentContent.
     */
    private boolean onChangeViewModelCommmentHistory(android.databinding.ObservableBoolean ViewModelCommmentHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuestionNumber(android.databinding.ObservableField<java.lang.String> ViewModelQuestionNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 triggers only the header image section (mask 0x610).
     */
    private boolean onChangeViewModelHeadUrl(android.databinding.ObservableField<java.lang.String> ViewModelHeadUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseTime(android.databinding.ObservableField<java.lang.String> ViewModelUseTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFontNameObser(android.databinding.ObservableField<java.lang.String> ViewModelFontNameObser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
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
     * Bit 0x100 triggers only the web view section (mask 0x700).
     */
    private boolean onChangeViewModelTaskUrl(android.databinding.ObservableField<java.lang.String> ViewModelTaskUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. It first computes values for the dirty sections, with a second batch
     * that depends on branch bits set in the first. It then writes to the views, each write
     * guarded by the same mask as its computation, so views whose inputs did not change keep their
     * current state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means a change that arrives during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so that the whole pass works against one model, even
        // if setViewModel is called meanwhile.
        com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.OrdinaryTaskResultCommentViewControl viewModel = mViewModel;
        // These defaults are what a view receives when the model or an observable is null: null
        // text, false for the booleans, and 0 (View.VISIBLE) for the visibilities until a section
        // computes them.
        boolean viewModelCommentContent0NotEmpty = false;
        java.lang.String viewModelScoreGet = null;
        boolean viewModelCommmentHistoryGet = false;
        java.lang.String viewModelQuestionNumberGet = null;
        OnClickListenerImpl viewModelSubmitListener = null;
        java.lang.String viewModelTaskUrlGet = null;
        java.lang.String viewModelStuNameGet = null;
        int viewModelStuNameColor = 0;
        int viewModelCommentContent0Visibility = 0;
        OnClickListenerImpl1 viewModelDelCommentListener = null;
        OnClickListenerImpl3 viewModelCloseActivityListener = null;
        OnClickListenerImpl2 viewModelPlayVoiceCommentListener = null;
        java.lang.String viewModelUseTimeGet = null;
        java.lang.String viewModelFontNameObserGet = null;
        java.lang.String viewModelCommentContent1 = null;
        java.lang.String viewModelHeadUrlGet = null;
        java.lang.String commentTypeText = null;
        int viewModelCommmentHistoryCommitVisibility = 0;
        ObservableArrayList<java.lang.String> viewModelCommentContent = null;
        java.lang.String viewModelCommentContent0 = null;
        int viewModelCommentContent1Visibility = 0;
        boolean viewModelCommentContent1NotEmpty = false;
        boolean hasComment = false;
        int commentLayoutVisibility = 0;
        int noCommentLayoutVisibility = 0;

        // 0x7ff covers bits 0 to 10, the only bits set from outside this method; branch bits are
        // added only below.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // The comment-content section runs on a list change (0x1), a new model (0x200) or a
            // full rebind (0x400).
            if ((dirtyFlags & 0x601L) != 0) {

                if (viewModel != null) {
                    // read viewModel.commentContent
                    viewModelCommentContent = viewModel.getCommentContent();
                }
                // Registers a listener on the list in slot 0, so later list changes call
                // onChangeViewModelCommentContent; passing null drops any earlier registration in
                // that slot.
                updateRegistration(0, viewModelCommentContent);

                // getFromList returns null for an index outside the list. For example, a list
                // holding only "Good" gives [0] = "Good" and [1] = null.
                if (viewModelCommentContent != null) {
                    // read viewModel.commentContent[1]
                    viewModelCommentContent1 = getFromList(viewModelCommentContent, 1);
                    // read viewModel.commentContent[0]
                    viewModelCommentContent0 = getFromList(viewModelCommentContent, 0);
                }

                // TextUtils.isEmpty treats null and "" the same, so a missing entry and a blank
                // entry both count as empty.
                viewModelCommentContent1NotEmpty = !TextUtils.isEmpty(viewModelCommentContent1);
                viewModelCommentContent0NotEmpty = !TextUtils.isEmpty(viewModelCommentContent0);
                // Records which side of each conditional was taken: 0x1000 or 0x800 for [1], and
                // 0x400000/0x4000000 or 0x200000/0x2000000 for [0].
                if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModelCommentContent1NotEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x80000L) != 0) {
                    if (viewModelCommentContent0NotEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModelCommentContent0NotEmpty) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }

                // GONE rather than INVISIBLE, so an empty comment takes no space in the layout.
                // For example, ["", "x"] hides mboundView8 and shows mboundView9.
                viewModelCommentContent1Visibility = viewModelCommentContent1NotEmpty ? View.VISIBLE : View.GONE;
                viewModelCommentContent0Visibility = viewModelCommentContent0NotEmpty ? View.VISIBLE : View.GONE;
                // text comment label when a text comment exists, voice comment label otherwise
                commentTypeText = viewModelCommentContent0NotEmpty ? mboundView7.getResources().getString(R.string.textCommentStr) : mboundView7.getResources().getString(R.string.voiceCommentStr);
            }
            // The score is read, and registered in slot 1, only when it, the model or a full
            // rebind is dirty.
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableField<java.lang.String> viewModelScore = null;

                if (viewModel != null) {
                    // read viewModel.score
                    viewModelScore = viewModel.getScore();
                }
                updateRegistration(1, viewModelScore);

                if (viewModelScore != null) {
                    // read viewModel.score.get()
                    viewModelScoreGet = viewModelScore.get();
                }
            }
            // Mask 0x605 also includes the list bit, because hasComment depends on both the
            // history flag and the list.
            if ((dirtyFlags & 0x605L) != 0) {
                ObservableBoolean viewModelCommmentHistory = null;

                if (viewModel != null) {
                    // read viewModel.commmentHistory
                    viewModelCommmentHistory = viewModel.getCommmentHistory();
                }
                updateRegistration(2, viewModelCommmentHistory);

                if (viewModelCommmentHistory != null) {
                    // read viewModel.commmentHistory.get()
                    viewModelCommmentHistoryGet = viewModelCommmentHistory.get();
                }
                // 0x10000 or 0x8000 records the branch used for the submit button visibility.
                if ((dirtyFlags & 0x604L) != 0) {
                    if (viewModelCommmentHistoryGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // 0x80000 is set only when the history flag is false; it makes the second batch
                // re-read the comment list to decide hasComment.
                if ((dirtyFlags & 0x605L) != 0) {
                    if (viewModelCommmentHistoryGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x604L) != 0) {
                    // The submit button is hidden once the history flag is true and shown while it
                    // is false or null.
                    viewModelCommmentHistoryCommitVisibility = viewModelCommmentHistoryGet ? View.GONE : View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<java.lang.String> viewModelQuestionNumber = null;

                if (viewModel != null) {
                    // read viewModel.questionNumber
                    viewModelQuestionNumber = viewModel.getQuestionNumber();
                }
                updateRegistration(3, viewModelQuestionNumber);

                if (viewModelQuestionNumber != null) {
                    // read viewModel.questionNumber.get()
                    viewModelQuestionNumberGet = viewModelQuestionNumber.get();
                }
            }
            // Mask 0x600 covers only a new model or a full rebind, because the listeners depend
            // only on which model is bound, not on its observables.
            if ((dirtyFlags & 0x600L) != 0) {

                    // With a null model the four listeners stay null, and the views get null
                    // listeners, which removes their click handling.
                    if (viewModel != null) {
                        // read viewModel::submit
                        viewModelSubmitListener = (((mViewModelSubmitAndroidViewViewOnClickListener == null) ? (mViewModelSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelSubmitAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::delComment
                        viewModelDelCommentListener = (((mViewModelDelCommentAndroidViewViewOnClickListener == null) ? (mViewModelDelCommentAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelDelCommentAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::playVoiceComment
                        viewModelPlayVoiceCommentListener = (((mViewModelPlayVoiceCommentAndroidViewViewOnClickListener == null) ? (mViewModelPlayVoiceCommentAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelPlayVoiceCommentAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::closeActivity
                        viewModelCloseActivityListener = (((mViewModelCloseActivityAndroidViewViewOnClickListener == null) ? (mViewModelCloseActivityAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelCloseActivityAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // headUrl uses slot 4; its value feeds only the header image.
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableField<java.lang.String> viewModelHeadUrl = null;

                if (viewModel != null) {
                    // read viewModel.headUrl
                    viewModelHeadUrl = viewModel.getHeadUrl();
                }
                updateRegistration(4, viewModelHeadUrl);

                if (viewModelHeadUrl != null) {
                    // read viewModel.headUrl.get()
                    viewModelHeadUrlGet = viewModelHeadUrl.get();
                }
            }
            // useTime uses slot 5 and feeds mboundView5.
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableField<java.lang.String> viewModelUseTime = null;

                if (viewModel != null) {
                    // read viewModel.useTime
                    viewModelUseTime = viewModel.getUseTime();
                }
                updateRegistration(5, viewModelUseTime);

                if (viewModelUseTime != null) {
                    // read viewModel.useTime.get()
                    viewModelUseTimeGet = viewModelUseTime.get();
                }
            }
            // fontNameObser uses slot 6; the font is applied to mboundView3.
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableField<java.lang.String> viewModelFontNameObser = null;

                if (viewModel != null) {
                    // read viewModel.fontNameObser
                    viewModelFontNameObser = viewModel.getFontNameObser();
                }
                updateRegistration(6, viewModelFontNameObser);

                if (viewModelFontNameObser != null) {
                    // read viewModel.fontNameObser.get()
                    viewModelFontNameObserGet = viewModelFontNameObser.get();
                }
            }
            // stuName uses slot 7; the name text and its colour both depend on it.
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableField<java.lang.String> viewModelStuName = null;
                boolean viewModelStuNameContainsTaskhintSuffix = false;

                if (viewModel != null) {
                    // read viewModel.stuName
                    viewModelStuName = viewModel.getStuName();
                }
                updateRegistration(7, viewModelStuName);

                if (viewModelStuName != null) {
                    // read viewModel.stuName.get()
                    viewModelStuNameGet = viewModelStuName.get();
                }

                // read viewModel.stuName.get().contains(@string/task_hint_suffix)
                viewModelStuNameContainsTaskhintSuffix = (viewModelStuNameGet) != null ? viewModelStuNameGet.contains(txtvStuName.getResources().getString(R.string.task_hint_suffix)) : false;
                // 0x4000 or 0x2000 records which colour branch was taken.
                if((dirtyFlags & 0x680L) != 0) {
                    if(viewModelStuNameContainsTaskhintSuffix) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // A name that contains the task_hint_suffix string is drawn in white; any other
                // name, including null, is drawn in c_FF666666.
                viewModelStuNameColor = viewModelStuNameContainsTaskhintSuffix ? getColorFromResource(txtvStuName, R.color.white) : getColorFromResource(txtvStuName, R.color.c_FF666666);
            }
            // taskUrl uses slot 8; the URL is handed to loadWebView.
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableField<java.lang.String> viewModelTaskUrl = null;

                if (viewModel != null) {
                    // read viewModel.taskUrl
                    viewModelTaskUrl = viewModel.getTaskUrl();
                }
                updateRegistration(8, viewModelTaskUrl);

                if (viewModelTaskUrl != null) {
                    // read viewModel.taskUrl.get()
                    viewModelTaskUrlGet = viewModelTaskUrl.get();
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x80000L) != 0) {

            // This batch runs when the history flag is false (0x80000). It reads the list again
            // because the first batch skips the list when only the history bit 0x4 is dirty, since
            // 0x4 is not in 0x601.
            if (viewModel != null) {
                // read viewModel.commentContent
                viewModelCommentContent = viewModel.getCommentContent();
            }
            // This registers the list again in slot 0, so the listener stays attached to the list
            // that was actually read.
            updateRegistration(0, viewModelCommentContent);

            if (viewModelCommentContent != null) {
                // read viewModel.commentContent[0]
                viewModelCommentContent0 = getFromList(viewModelCommentContent, 0);
            }

            // Recomputed here, so hasComment uses the current [0] even when the first batch did
            // not run.
            viewModelCommentContent0NotEmpty = !TextUtils.isEmpty(viewModelCommentContent0);
            if ((dirtyFlags & 0x80000L) != 0) {
                if (viewModelCommentContent0NotEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // Sets the same [0] branch bits as the first batch, but only when the comment-content
            // section is dirty.
            if ((dirtyFlags & 0x601L) != 0) {
                if (viewModelCommentContent0NotEmpty) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                }
            }
        }
        // [1] is read only when [0] is empty (0x20000), so a non-empty text comment decides
        // hasComment without reading the voice entry.
        if ((dirtyFlags & 0x20000L) != 0) {

            if (viewModelCommentContent != null) {
                // read viewModel.commentContent[1]
                viewModelCommentContent1 = getFromList(viewModelCommentContent, 1);
            }

            // For example, the list ["", "v"] gives [0] empty, then [1] = "v" is not empty, so
            // hasComment becomes true.
            viewModelCommentContent1NotEmpty = !TextUtils.isEmpty(viewModelCommentContent1);
            if ((dirtyFlags & 0x601L) != 0) {
                if (viewModelCommentContent1NotEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }

        // read viewModel.commmentHistory ? true : (viewModel.commentContent[0] is not empty ? true : viewModel.commentContent[1] is not empty)
        if ((dirtyFlags & 0x80000L) != 0) {
            // Runs only on the history-false path. For example, the list ["", null] gives false
            // for both entries, so hasComment is false.
            hasComment = viewModelCommentContent0NotEmpty ? true : viewModelCommentContent1NotEmpty;
        }
        if ((dirtyFlags & 0x605L) != 0) {
            // A true history flag forces hasComment to true, whatever the list holds.
            if (viewModelCommmentHistoryGet) {
                hasComment = true;
            }
            if ((dirtyFlags & 0x605L) != 0) {
                if (hasComment) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x8000000L;
                }
            }
            // With hasComment false, mboundView6 is GONE and relativeLayout7 is VISIBLE; with
            // true, the reverse.
            commentLayoutVisibility = hasComment ? View.VISIBLE : View.GONE;
            noCommentLayoutVisibility = hasComment ? View.GONE : View.VISIBLE;
        }

        // The write phase starts here; each write is guarded by the same mask as the section that
        // computed its value.
        if ((dirtyFlags & 0x610L) != 0) {

                // Loads the header image from the URL read in the 0x610 section; a null URL is
                // passed on as it is.
                ExtKt.setImageUrl(this.imgHeader, viewModelHeadUrlGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {

                // The close, delete, play and submit listeners are set together; with a null model
                // all four are cleared.
                this.imgReturn.setOnClickListener(viewModelCloseActivityListener);
                this.mboundView10.setOnClickListener(viewModelDelCommentListener);
                this.mboundView9.setOnClickListener(viewModelPlayVoiceCommentListener);
                this.txtvCommit.setOnClickListener(viewModelSubmitListener);
        }
        if ((dirtyFlags & 0x640L) != 0) {

                // The font is set on the same TextView that receives the score text below.
                com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.ExtKt.setTextFont(this.mboundView3, viewModelFontNameObserGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

                // The second argument is null for each setColorText call in this class.
                DataBindingUtilsKt.setColorText(this.mboundView3, viewModelScoreGet, (java.lang.String) null);
        }
        if ((dirtyFlags & 0x608L) != 0) {

                // Question number text, refreshed on bit 0x8, a new model or a full rebind.
                DataBindingUtilsKt.setColorText(this.mboundView4, viewModelQuestionNumberGet, (java.lang.String) null);
        }
        if ((dirtyFlags & 0x620L) != 0) {

                // Time-used text, refreshed on bit 0x20, a new model or a full rebind.
                DataBindingUtilsKt.setColorText(this.mboundView5, viewModelUseTimeGet, (java.lang.String) null);
        }
        if ((dirtyFlags & 0x605L) != 0) {

                // The comment area and the no-comment area always get opposite visibilities from
                // the same hasComment value.
                this.mboundView6.setVisibility(commentLayoutVisibility);
                this.relativeLayout7.setVisibility(noCommentLayoutVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0) {

                // mboundView7 shows textCommentStr when [0] is non-empty and voiceCommentStr
                // otherwise.
                DataBindingUtilsKt.setColorText(this.mboundView7, commentTypeText, (java.lang.String) null);
                this.mboundView8.setVisibility(viewModelCommentContent0Visibility);
                // The text comment view shows commentContent[0] and is GONE when that entry is
                // empty.
                DataBindingUtilsKt.setColorText(this.mboundView8, viewModelCommentContent0, (java.lang.String) null);
                // The voice row is visible only when commentContent[1] is non-empty.
                this.mboundView9.setVisibility(viewModelCommentContent1Visibility);
        }
        if ((dirtyFlags & 0x604L) != 0) {

                // The submit button visibility follows the history flag from the 0x605 section.
                this.txtvCommit.setVisibility(viewModelCommmentHistoryCommitVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0) {

                // The colour is set together with the text, so both reflect the same name value.
                this.txtvStuName.setTextColor(viewModelStuNameColor);
                DataBindingUtilsKt.setColorText(this.txtvStuName, viewModelStuNameGet, (java.lang.String) null);
        }
        if ((dirtyFlags & 0x700L) != 0) {

                // loadWebView receives the task URL, which is null when taskUrl or the model is
                // null.
                com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.ExtKt.loadWebView(this.webView, viewModelTaskUrlGet);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model whose submit is called on click. setValue returns null for a null model,
         * so the view is then given no listener; onClick therefore runs only while value is
         * non-null.
         */
        private com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.OrdinaryTaskResultCommentViewControl value;
        /**
         * Because setValue returns this, the cached object can be updated and assigned in one
         * expression.
         */
        public OnClickListenerImpl setValue(com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.OrdinaryTaskResultCommentViewControl value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on to the model.
            this.value.submit(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same pattern as above, but delegates to delComment; it is attached to mboundView10.
         */
        private com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.OrdinaryTaskResultCommentViewControl value;
        public OnClickListenerImpl1 setValue(com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.OrdinaryTaskResultCommentViewControl value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.delComment(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Same pattern, delegating to playVoiceComment; it is attached to mboundView9.
         */
        private com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.OrdinaryTaskResultCommentViewControl value;
        public OnClickListenerImpl2 setValue(com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.OrdinaryTaskResultCommentViewControl value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.playVoiceComment(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * Same pattern, delegating to closeActivity; it is attached to imgReturn.
         */
        private com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.OrdinaryTaskResultCommentViewControl value;
        public OnClickListenerImpl3 setValue(com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.OrdinaryTaskResultCommentViewControl value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.closeActivity(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.commentContent
        flag 1 (0x2L): viewModel.score
        flag 2 (0x4L): viewModel.commmentHistory
        flag 3 (0x8L): viewModel.questionNumber
        flag 4 (0x10L): viewModel.headUrl
        flag 5 (0x20L): viewModel.useTime
        flag 6 (0x40L): viewModel.fontNameObser
        flag 7 (0x80L): viewModel.stuName
        flag 8 (0x100L): viewModel.taskUrl
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): full rebind
        flags 11 and up: branches of the conditional expressions
    flag mapping end*/
}
