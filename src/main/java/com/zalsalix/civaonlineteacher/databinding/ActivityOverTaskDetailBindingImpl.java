/*
 * Implements the over-task-detail binding: the constructor maps ten view slots from the inflated
 * hierarchy into the base fields and flags a full rebind. Pending work is kept as bits in
 * mDirtyFlags: 0x1 when the included top-info binding reports field 0, 0x2 from setViewModel and
 * 0x4 from invalidateAll. executeBindings consumes these bits. When 0x2 or 0x4 is set, the back
 * image's click is routed to the view model's finish method and the view model is passed to the
 * included binding, which is then executed as a child.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC;

public class ActivityOverTaskDetailBindingImpl extends ActivityOverTaskDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: index 0 is the root coordinator, 1 and 2 are views located by their binding
        // tags, 3 is the included layout, and 4 to 9 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include_over_detail_top layout nested inside slot 1, the collapsing toolbar, is
        // bound into slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"include_over_detail_top"},
            new int[] {3},
            new int[] {com.zalsalix.civaonlineteacher.R.layout.include_over_detail_top});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.appbar_layout, 4);
        sViewsWithIds.put(com.zalsalix.mediautils.R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.ivDeleteTask, 7);
        sViewsWithIds.put(R.id.slidingTabLayout, 8);
        sViewsWithIds.put(com.zalsalix.civaonlineteacher.R.id.viewPager, 9);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    // variables
    private OnClickListenerImpl mViewModelFinishAndroidViewViewOnClickListener;

    public ActivityOverTaskDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityOverTaskDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.support.design.widget.AppBarLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[1]
            , (com.zalsalix.civaonlineteacher.databinding.IncludeOverDetailTopBinding) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[8]
            , (android.support.v7.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.support.v4.view.ViewPager) bindings[9]
            );
        // Clears the tags mapBindings used to find these views, leaving them free for other use.
        this.backIv.setTag(null);
        this.collapsingToolbarLayout.setTag(null);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x4, so the first executeBindings sets the back
        // listener and the included view model even if no view model was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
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
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it as a child.
        if (includeTopInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setViewModel also passes to notifyPropertyChanged is accepted; any
        // other id returns false and changes nothing.
        if (6 == variableId) {
            setViewModel((TaskDetailVC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TaskDetailVC ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings rebuild the back listener and hand the view
            // model to the included binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTopInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTopInfo((com.zalsalix.civaonlineteacher.databinding.IncludeOverDetailTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTopInfo(com.zalsalix.civaonlineteacher.databinding.IncludeOverDetailTopBinding IncludeTopInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 sets bit 0x1; on its own, that bit skips the listener
                        // step in executeBindings, but the child binding is still executed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a flag set by another thread after this
            // point survives into the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelFinishAndroidViewViewOnClickListener = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC viewModel = mViewModel;

        // For example, flags 0x1 give 0x1 & 0x6 = 0 and skip this block, while 0x2 or 0x4 enter
        // it; with a null view model the listener stays null and the back image's click handler is
        // cleared.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel::finish
                    if (mViewModelFinishAndroidViewViewOnClickListener == null) {
                        mViewModelFinishAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelFinishAndroidViewViewOnClickListener = mViewModelFinishAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.backIv.setOnClickListener(viewModelFinishAndroidViewViewOnClickListener);
            this.includeTopInfo.setViewModel(viewModel);
        }
        executeBindingsOn(includeTopInfo);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TaskDetailVC value;
        public OnClickListenerImpl setValue(TaskDetailVC value) {
            this.value = value;
            // Returns null for a null view model, so the caller sets no listener rather than one
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.finish(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
