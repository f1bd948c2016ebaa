/*
 * Shows the target value of a word-detail item's bean in the name text view of a two-view row. A
 * bitmask of dirty flags tracks pending work: setting the view-model sets 0x1 and a full
 * invalidate sets 0x2. executeBindings takes and clears the mask under a lock, then rereads the
 * view-model's bean and writes its text when either bit is set. The constructor invalidates
 * everything, so the first pass runs even if no view-model is ever set, and then writes a null
 * text.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleProgressResourceBean;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemWordDetailViewControl;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;

public class ItemDoubleProgressItemWordDetailBindingImpl extends ItemDoubleProgressItemWordDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 before any
     * bind pass.
     */
    private long mDirtyFlags = -1L;

    public ItemDoubleProgressItemWordDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the two tagged views into an array, with index 0 the root layout and index 1
        // the name text; there are no included layouts and no views found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemDoubleProgressItemWordDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // Clears the tags that were used to find these views, so the views carry no tag
        // afterwards.
        this.itemLayout.setTag(null);
        this.tvName.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x2 alone still passes the 0x3 check in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10 is the generated id of the itemViewModel variable
        if (10 == variableId) {
            setItemViewModel((DoubleProgressItemWordDetailViewControl) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable DoubleProgressItemWordDetailViewControl ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized (this) {
            // ORed in so that a pending full-invalidate bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the mask in one locked step means a change made during this pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DoubleProgressItemWordDetailViewControl itemViewModel = mItemViewModel;
        String itemViewModelBeanTargeValue = null;
        DoubleProgressResourceBean itemViewModelBean = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null view-model or a null bean leaves the value null, so the text is set to
                // null rather than skipped.
                if (itemViewModel != null) {
                    // read itemViewModel.bean
                    itemViewModelBean = itemViewModel.getBean();
                }


                if (itemViewModelBean != null) {
                    // read itemViewModel.bean.targeValue
                    itemViewModelBeanTargeValue = itemViewModelBean.getTargeValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            DataBindingUtilsKt.setColorText(this.tvName, itemViewModelBeanTargeValue, (String) null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
