/*
 * Concrete binding for the course-content layout. The constructor maps the view tree into a
 * five-slot array: slot 0 is the root ConstraintLayout and slots 1 to 4 are the id-bearing views
 * listed in the static block. It then hands those views to the parent. Binding state is one
 * dirty-flag word guarded by the instance lock: invalidateAll sets it and schedules a rebind, and
 * executeBindings reads and clears it. No view attribute here depends on the view model, so a
 * binding pass writes nothing to the views.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseDetailModel;
import com.zalsalix.civaonlineteacher.widget.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class LayoutCourseContentBindingImpl extends LayoutCourseContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each put maps a view id to its slot in the bindings array, and these slots must match
        // the indices the private constructor casts. For example, divider registered at 3 becomes
        // bindings[3], the parent's divider argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bgView, 1);
        sViewsWithIds.put(2131297970, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // Dirty Flag
    private long mDirtyFlags = -1;

    public LayoutCourseContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root at slot 0 plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutCourseContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because this binding observes nothing; bindings[2] is the view
        // mapped at slot 2 and becomes tabLayout.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (View) bindings[3]
                , (SlidingTabLayout) bindings[2]
                , (CustomViewPager) bindings[4]
        );
        // initialize components
        mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag tags the root with this binding so a later
        // bind on the same view can find it.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is flag 1 in the mapping below; plain assignment replaces any bits that were set
            // before.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including the initial -1 that exists until the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the only variable id this layout accepts; any other id returns false so the caller
        // knows nothing was set. A value that is not a CourseDetailModel fails the cast with
        // ClassCastException.
        if (6 == variableId) {
            setViewModel((CourseDetailModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CourseDetailModel ViewModel) {
        // Only stores the reference: it sets no dirty bit and requests no rebind, because no view
        // in this layout reads the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so no change can ever need a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means any flag set after this point is kept for
            // the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        | flag 0 (0x1L)viewModel
        | flag 1 (0x2L)null
    flag mapping end*/
}
