/*
 * Binds the resource-book screen's layout to a ResourceBookModel, whose only bound value is the
 * search click command. Setting the model through setViewModel or setVariable marks a dirty bit
 * and asks for a rebind. executeBindings later reads the command and attaches it to both the
 * search background and the search text. mDirtyFlags is the shared state, read and cleared under
 * the object's lock: bit 0x1 means the model changed and bit 0x2 means a full rebind.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.ResourceBookModel;
import com.zalsalix.civaonlineteacher.widget.resourceView.EducateResourceView;

public class ActivityResourceBookBindingImpl extends ActivityResourceBookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // resourceView has no binding expression, so it is found by id and lands in slot 3 of the
        // mapped array.
        sViewsWithIds.put(R.id.resourceView, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityResourceBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 and 2 the tagged search views, 3 the resource view found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityResourceBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (EducateResourceView) bindings[3]
            , (View) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchBg.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // Setting the full-rebind bit here makes the first pass bind every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because executeBindings' only mask, 0x3, already
                // includes 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((ResourceBookModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ResourceBookModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // requestRebind schedules executeBindings rather than running it now, so several changes
        // before the next frame merge into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a change arriving while bindings run sets a fresh bit
            // and gets its own pass.
            mDirtyFlags = 0;
        }
        ResourceBookModel viewModel = mViewModel;
        BindingCommand<Void> viewModelOnSearchClick = null;

        // 0x3 covers both a new model and a full rebind; with a null model the command stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.onSearchClick
                viewModelOnSearchClick = viewModel.getOnSearchClick();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same command goes to both views, so tapping either the background or the text
            // runs it.
            ViewAdapter.onClickCommand(this.searchBg, viewModelOnSearchClick, false);
            ViewAdapter.onClickCommand(this.tvSearch, viewModelOnSearchClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
