/*
 * Implements the task report binding by mapping the layout's views into fields and watching five
 * observable fields of TaskReportVC plus the included top-info binding. Their values become texts,
 * colours, backgrounds, visibility and click handlers. Each source of change sets its own bit in
 * mDirtyFlags under the object lock: setViewModel sets 0x40, invalidateAll sets 0x80, and each
 * onChange handler sets one low bit. executeBindings takes and clears the flags, recomputes only
 * the groups whose mask matches, and then writes those groups to the views. Every group mask
 * contains 0x40 and 0x80, so replacing the model or invalidating everything refreshes all views.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.StuRank;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskReportVC;

public class ActivityTaskReportBindingImpl extends ActivityTaskReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 15 slots. Slot 1, the collapsing toolbar, contains one included
        // layout, present_task_report_top_info, whose binding is stored in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"present_task_report_top_info"},
            new int[] {9},
            new int[] {com.zalsalix.civaonlineteacher.R.layout.present_task_report_top_info});
        // Views that have ids but no bound expressions, mapped by id to slots 10 to 14. The
        // constructor casts these to the app bar, toolbar, delete icon, tab layout and pager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296330, 10);
        sViewsWithIds.put(com.zalsalix.mediautils.R.id.toolbar, 11);
        sViewsWithIds.put(2131297187, 12);
        sViewsWithIds.put(R.id.slidingTabLayout, 13);
        sViewsWithIds.put(2131298698, 14);
    }
    /**
     * Created once on the first bind with a non-null model and then reused. Later passes only swap
     * the model it forwards to.
     */
    private OnClickListenerImpl backClickListener;
    /**
     * Slots 0, 2 and 8 hold views that the layout binds without public fields, so they are kept
     * here instead of in the base class.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView bgTopImage;
    @NonNull
    private final android.widget.TextView bottomBtnView;
    // local field ids:
    // 0 = viewModelIsReport
    // 1 = viewModelShowRank
    // 2 = viewModelTimeRank
    // 3 = viewModelScoreRank
    // 4 = viewModelBottomBtnType
    // 5 = includeTopInfo

    public ActivityTaskReportBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 15-slot array from view tags, the include
        // table and the id table. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityTaskReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves observer slots 0 to 5, which updateRegistration uses for the five
        // observables and onFieldChange routes for the included binding.
        super(bindingComponent, root, 6
            , (android.support.design.widget.AppBarLayout) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[1]
            , (com.zalsalix.civaonlineteacher.databinding.PresentTaskReportTopInfoBinding) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.support.v4.view.ViewPager) bindings[14]
            );
        // Clears the tags left by the layout on views that carry bound expressions, so these views
        // start with no tag.
        this.backIv.setTag(null);
        this.collapsingToolbarLayout.setTag(null);
        this.llBottom.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bgTopImage = (android.widget.ImageView) bindings[2];
        this.bgTopImage.setTag(null);
        this.bottomBtnView = (android.widget.TextView) bindings[8];
        this.bottomBtnView.setTag(null);
        this.textView41.setTag(null);
        this.textView42.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root so it can be found from the view. invalidateAll then
        // schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which replaces the all-ones starting value and any
                // finer bits. The full-invalidation bit 0x80 alone makes every group recompute.
                mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        includeTopInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one.
        if (includeTopInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the only variable id this binding accepts, the same id that setViewModel notifies.
        // Any other id returns false, so the caller knows the variable was not taken.
        if (6 == variableId) {
            setViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskReportVC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskReportVC ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 makes the next pass re-read every value from the new model and move each
            // observer registration to the new model's fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes the same lifecycle as its parent.
        includeTopInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and each case
        // casts to the type registered in that slot. Returning true lets the base class request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsReport((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowRank((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTimeRank((android.databinding.ObservableField<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.StuRank>) object, fieldId);
            case 3 :
                return onChangeViewModelScoreRank((android.databinding.ObservableField<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.StuRank>) object, fieldId);
            case 4 :
                return onChangeViewModelBottomBtnType((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeIncludeTopInfo((com.zalsalix.civaonlineteacher.databinding.PresentTaskReportTopInfoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the observable as a whole changed. Each handler here marks its own bit (0x1,
     * 0x2, 0x4, 0x8, 0x10 and 0x20 for slots 0 to 5) and returns true. Any other field id is
     * ignored and returns false.
     */
    private boolean onChangeViewModelIsReport(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsReport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRank(android.databinding.ObservableField<java.lang.Boolean> ViewModelShowRank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeRank(android.databinding.ObservableField<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.StuRank> ViewModelTimeRank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScoreRank(android.databinding.ObservableField<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.StuRank> ViewModelScoreRank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomBtnType(android.databinding.ObservableField<java.lang.Integer> ViewModelBottomBtnType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTopInfo(com.zalsalix.civaonlineteacher.databinding.PresentTaskReportTopInfoBinding IncludeTopInfo, int fieldId) {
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default (null, 0 or false) when its group is not dirty. The view
        // writes below use the same masks as the computations, so a clean group's defaults never
        // reach a view. With a null model, every group computes its defaults and writes them.
        TaskReportVC viewModel = mViewModel;
        BindingCommand<Void> viewModelReRankScore = null;
        Drawable bgTopDrawable = null;
        StuRank viewModelScoreRankValue = null;
        String scoreLabelText = null;
        int scoreRankColor = 0;
        boolean viewModelBottomBtnTypeNotEq3 = false;
        BindingCommand<Void> viewModelBottomBtnClick = null;
        int bottomBtnTextColor = 0;
        String bottomBtnText = null;
        String titleText = null;
        StuRank viewModelTimeRankValue = null;
        BindingCommand<Void> viewModelReRankTimeCommand = null;
        OnClickListenerImpl viewModelClick = null;
        Drawable bottomBtnBackground = null;
        int timeRankColor = 0;
        boolean viewModelShowRankGetBoolean = false;

        // 0xdf covers bits 0 to 4, 6 and 7, which together make up all the group masks. A pass
        // with only the include bit 0x20 set skips straight to the view writes, and those are all
        // skipped too.
        if ((dirtyFlags & 0xdfL) != 0) {
            // Values read as plain getters, not observables, so they only change when the model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {
                boolean viewModelIsBitouPage = false;
                boolean viewModelIsPresentPage = false;
                if (viewModel != null) {
                    viewModelReRankTimeCommand = viewModel.getReRankTime();
                    // Only reached with a non-null model. With a null model, viewModelClick stays
                    // null and the back icon's listener is cleared below.
                    OnClickListenerImpl listener = backClickListener;
                    if (listener == null) {
                        listener = new OnClickListenerImpl();
                        backClickListener = listener;
                    }
                    viewModelClick = listener.setValue(viewModel);
                    viewModelIsBitouPage = viewModel.isBitouPage();
                    viewModelBottomBtnClick = viewModel.getBottomBtnClick();
                    viewModelIsPresentPage = viewModel.isPresentPage();
                    viewModelReRankScore = viewModel.getReRankScore();
                }
                dirtyFlags |= viewModelIsBitouPage ? 0x200000L : 0x100000L;
                dirtyFlags |= viewModelIsPresentPage ? 0x20000L : 0x10000L;
                // Example: isBitouPage true gives the task_state_bitou title, and false gives
                // task_state_report. A null model counts as false.
                titleText = viewModelIsBitouPage ? tvTitle.getResources().getString(R.string.task_state_bitou) : tvTitle.getResources().getString(R.string.task_state_report);
                // A present page gets bg_top_present, and any other page, including a null model,
                // gets bg_top_over.
                bgTopDrawable = viewModelIsPresentPage ? getDrawableFromResource(bgTopImage, R.drawable.bg_top_present) : getDrawableFromResource(bgTopImage, R.drawable.bg_top_over);
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<Boolean> viewModelIsReport = null;
                if (viewModel != null) {
                    viewModelIsReport = viewModel.isReport();
                }
                // Moves the slot-0 observer to the current model's field and drops any earlier
                // one. Later changes to the field then reach onChangeViewModelIsReport.
                updateRegistration(0, viewModelIsReport);
                // safeUnbox turns a null field or a null value into false, so the score label
                // falls back to task_grade.
                boolean viewModelIsReportValue = ViewDataBinding.safeUnbox(viewModelIsReport != null ? viewModelIsReport.get() : null);
                dirtyFlags |= viewModelIsReportValue ? 0x80000L : 0x40000L;
                scoreLabelText = viewModelIsReportValue ? textView42.getResources().getString(R.string.task_score) : textView42.getResources().getString(R.string.task_grade);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<Boolean> viewModelShowRank = null;
                if (viewModel != null) {
                    viewModelShowRank = viewModel.getShowRank();
                }
                updateRegistration(1, viewModelShowRank);
                // A null field or value gives false, and that false is passed to both rank labels'
                // visibility below.
                viewModelShowRankGetBoolean = ViewDataBinding.safeUnbox(viewModelShowRank != null ? viewModelShowRank.get() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<StuRank> viewModelTimeRank = null;
                if (viewModel != null) {
                    viewModelTimeRank = viewModel.getTimeRank();
                }
                updateRegistration(2, viewModelTimeRank);
                if (viewModelTimeRank != null) {
                    viewModelTimeRankValue = viewModelTimeRank.get();
                }
                // This is a reference comparison with the NONE constant. A null rank is not NONE,
                // so it gets c_ff8524, while NONE gets c_999999.
                boolean viewModelTimeRankValueEqualsStuRankNone = viewModelTimeRankValue == StuRank.NONE;
                dirtyFlags |= viewModelTimeRankValueEqualsStuRankNone ? 0x800000L : 0x400000L;
                timeRankColor = viewModelTimeRankValueEqualsStuRankNone ? getColorFromResource(textView41, R.color.c_999999) : getColorFromResource(textView41, R.color.c_ff8524);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<StuRank> viewModelScoreRank = null;
                if (viewModel != null) {
                    viewModelScoreRank = viewModel.getScoreRank();
                }
                updateRegistration(3, viewModelScoreRank);
                if (viewModelScoreRank != null) {
                    viewModelScoreRankValue = viewModelScoreRank.get();
                }
                boolean viewModelScoreRankValueEqualsStuRankNone = viewModelScoreRankValue == StuRank.NONE;
                dirtyFlags |= viewModelScoreRankValueEqualsStuRankNone ? 0x800L : 0x400L;
                // Same rule as the time rank: NONE gives c_999999, and anything else, including
                // null, gives c_ff8524.
                scoreRankColor = viewModelScoreRankValueEqualsStuRankNone ? getColorFromResource(textView42, R.color.c_999999) : getColorFromResource(textView42, R.color.c_ff8524);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<Integer> viewModelBottomBtnType = null;
                if (viewModel != null) {
                    viewModelBottomBtnType = viewModel.getBottomBtnType();
                }
                updateRegistration(4, viewModelBottomBtnType);
                // A null field or value unboxes to 0.
                int viewModelBottomBtnTypeValue = ViewDataBinding.safeUnbox(viewModelBottomBtnType != null ? viewModelBottomBtnType.get() : null);
                // Example: type 1 gives task_yjcc text with the bg_task_bianji background and
                // c_FF8524 text. Any other value, including 0, gives task_yjpg with bg_task_fabu
                // and white. Only type 3 makes the bottom bar's visibility flag false.
                boolean viewModelBottomBtnTypeEq1 = viewModelBottomBtnTypeValue == 1;
                viewModelBottomBtnTypeNotEq3 = viewModelBottomBtnTypeValue != 3;

                if (viewModelBottomBtnTypeEq1) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                bottomBtnText = viewModelBottomBtnTypeEq1 ? bottomBtnView.getResources().getString(R.string.task_yjcc) : bottomBtnView.getResources().getString(R.string.task_yjpg);
                if (viewModelBottomBtnTypeEq1) {
                        bottomBtnBackground = getDrawableFromResource(bottomBtnView, R.drawable.bg_task_bianji);
                }
                else {
                        bottomBtnBackground = getDrawableFromResource(bottomBtnView, R.drawable.bg_task_fabu);
                }
                if (viewModelBottomBtnTypeEq1) {
                        bottomBtnTextColor = getColorFromResource(bottomBtnView, R.color.c_FF8524);
                }
                else {
                        bottomBtnTextColor = getColorFromResource(bottomBtnView, R.color.white);
                }
            }
        }

        if ((dirtyFlags & 0xc0L) != 0) {
            this.backIv.setOnClickListener(viewModelClick);
            // Hands the same model to the included binding so its own pass, run at the end, reads
            // it.
            this.includeTopInfo.setViewModel(viewModel);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.bgTopImage, bgTopDrawable);
            // Bottom button, time label and score label each get the matching model command. All
            // three are null when the model is null.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.bottomBtnView, viewModelBottomBtnClick, false);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.textView41, viewModelReRankTimeCommand, false);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.textView42, viewModelReRankScore, false);
            // The title text goes through setColorText with a null second argument, as do the
            // other texts in this pass.
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvTitle, titleText, (java.lang.String)null);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The bar's visibility follows the not-3 test, while the button's text, colours and
            // background follow the equals-1 test. Type 2, for example, shows the bar with the
            // task_yjpg style.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapterKt.setVisiable(this.llBottom, viewModelBottomBtnTypeNotEq3);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomBtnView, bottomBtnBackground);
            this.bottomBtnView.setTextColor(bottomBtnTextColor);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.bottomBtnView, bottomBtnText, (java.lang.String)null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // drawableRight receives the rank value as read, which is null when the field or the
            // model is null.
            com.zalsalix.civaonlineteacher.doubleteacher.ui.task.TaskBindingAdapterKt.drawableRight(this.textView41, viewModelTimeRankValue);
            this.textView41.setTextColor(timeRankColor);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Both rank labels share one visibility flag, taken from getShowRank.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapterKt.setVisiable(this.textView41, viewModelShowRankGetBoolean);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapterKt.setVisiable(this.textView42, viewModelShowRankGetBoolean);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            com.zalsalix.civaonlineteacher.doubleteacher.ui.task.TaskBindingAdapterKt.drawableRight(this.textView42, viewModelScoreRankValue);
            this.textView42.setTextColor(scoreRankColor);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Only the score label's text depends on isReport; the time label's text is never set
            // in this pass.
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.textView42, scoreLabelText, (java.lang.String)null);
        }
        // Runs the included binding's pending work after this one's, so it sees the model set
        // above in the same pass.
        executeBindingsOn(includeTopInfo);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model whose finish(view) is called on a back click. Each model change rebinds it
         * through setValue.
         */
        private com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskReportVC value;
        public OnClickListenerImpl setValue(com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskReportVC value) {
            this.value = value;
            // Returns null when given null, so a null model yields no listener instead of an empty
            // one.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.finish(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
