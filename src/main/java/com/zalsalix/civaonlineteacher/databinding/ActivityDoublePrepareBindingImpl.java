/*
 * Connects a PrepareLessonMainViewControl to a screen with back and add images, a title text and a
 * timetable RecyclerView. The public constructor fills a ten-slot view array, passes the typed
 * views to the parent binding and calls invalidateAll for a first full pass. setViewModel and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later copies
 * and clears those bits under the same lock, then applies click commands, the adapter and the
 * layout manager according to which bits were set.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.PrepareDoubleTableAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.PrepareLessonMainViewControl;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityDoublePrepareBindingImpl extends ActivityDoublePrepareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 5 to 9 of the bindings array; slots 0 to 4 hold the root and
     * the four views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 5);
        sViewsWithIds.put(R.id.tv_month, 6);
        sViewsWithIds.put(R.id.week_ll, 7);
        sViewsWithIds.put(R.id.content_cl, 8);
        sViewsWithIds.put(R.id.calendar_view, 9);
    }
    // views
    @NonNull
    private final RelativeLayout rootRelativeLayout;

    // holder for flag of ViewDataBinding.
    private long mDirtyFlags = -1L;

    /**
     * The size 10 covers slots 0 to 9, the highest index used by both the id map and the private
     * constructor.
     */
    public ActivityDoublePrepareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDoublePrepareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is ever registered, which is why onFieldChange can
        // simply return false.
        super(bindingComponent, root, 0
            , (com.zalsalix.civaonlineteacher.widget.calendar.view.MonthPager) bindings[9]
            , (android.support.design.widget.CoordinatorLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.imgBack.setTag(null);
        this.imgLessonAdd.setTag(null);
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        this.timetableRv.setTag(null);
        this.tvTitleText.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first rebind finds them all in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough for a full pass: 0x2 & 0x3 is nonzero, so the click
                // and adapter block runs, and 0x2 & 0x2 also sets the layout manager.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts out true because mDirtyFlags begins at -1L, before any pass has cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted, the same id passed to notifyPropertyChanged in setViewModel; any
        // other id returns false and changes nothing.
        if (6 == variableId) {
            setViewModel((PrepareLessonMainViewControl) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PrepareLessonMainViewControl ViewModel) {
        // Null is allowed; the next pass then hands null commands and a null adapter to the views.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setViewModel during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        PrepareLessonMainViewControl viewModel = mViewModel;
        BindingCommand<Void> viewModelAddClick = null;
        BindingCommand<Void> viewModelBackClick = null;
        BindingCommand<Void> viewModelMidClick = null;
        PrepareDoubleTableAdapter viewModelPrepareLessonAdapter = null;

        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // read viewModel.addClick
            viewModelAddClick = viewModel.getAddClick();
            // read viewModel.backClick
            viewModelBackClick = viewModel.getBackClick();
            // read viewModel.midClick
            viewModelMidClick = viewModel.getMidClick();
            // read viewModel.prepareLessonAdapter
            viewModelPrepareLessonAdapter = viewModel.getPrepareLessonAdapter();
        }
        // This block also runs for a null model, so clicks and the adapter are then bound to null.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.imgBack, viewModelBackClick, false);
            ViewAdapter.onClickCommand(this.imgLessonAdd, viewModelAddClick, false);
            this.timetableRv.setAdapter(viewModelPrepareLessonAdapter);
            ViewAdapter.onClickCommand(this.tvTitleText, viewModelMidClick, false);
        }
        // A setViewModel alone gives 0x1, and 0x1 & 0x2 is zero, so the linear layout manager is
        // set only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.timetableRv, LayoutManagers.linear());
        }
    }
}
