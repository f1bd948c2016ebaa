/*
 * Implements the present-task-detail binding by letting mapBindings collect the nine bound views
 * into an array, which the constructor hands to the superclass by index. Changes are tracked as
 * bits in mDirtyFlags: setViewModel, invalidateAll and changes reported by the nested binding each
 * set a bit under the object lock, then request a rebind. executeBindings takes and clears those
 * bits, sets the back image's click listener to call the model's finish, and pushes the same model
 * into the nested binding. It always runs the nested binding's pending work too, and
 * invalidateAll, hasPendingBindings and setLifecycleOwner all reach into the nested binding as
 * well.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;

public class ActivityPresentTaskDetailBindingImpl extends ActivityPresentTaskDetailBinding  {

    /**
     * The included top section sits under slot 1 (the collapsing toolbar), and its binding is
     * placed in slot 3; 9 is the total slot count.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"include_present_detail_top"},
            new int[] {3},
            new int[] {R.layout.include_present_detail_top});
        // Maps view ids to binding slots 4 through 8 for views that have ids but no binding
        // expressions; the raw numeric keys are used as they stand.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296330, 4);
        sViewsWithIds.put(com.zalsalix.mediautils.R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.slidingTabLayout, 7);
        sViewsWithIds.put(2131298698, 8);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelFinishJavaLangObjectAndroidViewView0;

    public ActivityPresentTaskDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 9-element array whose indexes match sViewsWithIds,
        // sIncludes and the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPresentTaskDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only includeTopInfo is observed, as local field 0.
        super(bindingComponent, root, 1
            , (android.support.design.widget.AppBarLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[1]
            , (com.zalsalix.civaonlineteacher.databinding.IncludePresentDetailTopBinding) bindings[3]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[7]
            , (android.support.v7.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.support.v4.view.ViewPager) bindings[8]
            );
        // These views were located through binding tags; clearing the tags keeps those markers
        // from lingering on the views.
        this.backIv.setTag(null);
        this.collapsingToolbarLayout.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later bind on the same view can find it.
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x4 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a full pass because executeBindings tests the mask 0x6,
                // and 0x4 & 0x6 is non-zero.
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
        // Pending work in the nested binding also counts, because executeBindings runs it through
        // executeBindingsOn.
        if (includeTopInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 6 is left unset and reported as false, so the caller can tell that
        // this layout has no such variable.
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 & 0x6 is non-zero, so the next pass rebuilds the click listener and updates the
            // nested binding's model.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property id 6, the same id that setVariable accepts for the view model.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so any lifecycle-aware data in it follows the
        // same lifecycle.
        includeTopInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is includeTopInfo; any other id reports no change and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTopInfo((com.zalsalix.civaonlineteacher.databinding.IncludePresentDetailTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTopInfo(com.zalsalix.civaonlineteacher.databinding.IncludePresentDetailTopBinding IncludeTopInfo, int fieldId) {
        // Only fieldId 0 marks flag 0x1; other property ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            // The flags are copied and cleared under the lock, so a change made while bindings run
            // sets fresh bits and leads to another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC viewModel = mViewModel;
        // Stays null when the model is null, so a null model clears the back image's listener.
        android.view.View.OnClickListener viewModelFinishJavaLangObjectAndroidViewView0 = null;

        // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x6 is non-zero, so this block
        // runs; if only includeTopInfo changed, the flags are 0x1, 0x1 & 0x6 is 0, and the
        // listener is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // reuse the cached click listener, bound to the current view model
                if (mViewModelFinishJavaLangObjectAndroidViewView0 == null) {
                    mViewModelFinishJavaLangObjectAndroidViewView0 = new OnClickListenerImpl();
                }
                // One listener instance is reused and only its target changes; here setValue
                // returns the listener itself because viewModel is non-null.
                viewModelFinishJavaLangObjectAndroidViewView0 = mViewModelFinishJavaLangObjectAndroidViewView0.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.backIv.setOnClickListener((android.view.View.OnClickListener)viewModelFinishJavaLangObjectAndroidViewView0);
            this.includeTopInfo.setViewModel(viewModel);
        }
        // Runs on every pass, whatever the flags, so pending changes in the nested binding are
        // applied together with this one.
        executeBindingsOn(includeTopInfo);
    }
    /**
     * Holds the current model and forwards each click, together with the clicked view, to its
     * finish method.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC value;
        public OnClickListenerImpl setValue(com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC value) {
            this.value = value;
            // Returns null for a null model, so a caller would install no listener rather than one
            // with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.finish(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping

        flag 0 (0x1L): includeTopInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
