/*
 * Shows a student's head image from the item view model. The constructor maps two untagged-by-id
 * views, a FrameLayout root and a CircleImageView, clears their tags and queues a full bind.
 * Setting the model sets bit 0, notifies property 10 and requests a rebind. executeBindings reads
 * bean.headKey through null checks and passes it to the image ViewAdapter, with default_user as
 * the fallback drawable. invalidateAll's bit 1 goes through the same image update.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StuFinishHeadIVC;

public class ItemStuHeadBindingImpl extends ItemStuHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No ids are mapped, so both views are found by their binding tags; mapBindings gets 2
        // slots, root at 0 and the image at 1.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView1;

    public ItemStuHeadBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemStuHeadBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        // The image's tag is cleared just like the root's before the binding is attached.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the only variable this layout takes; other ids return false and leave the
        // binding untouched.
        if (10 == variableId) {
            setItemViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StuFinishHeadIVC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable StuFinishHeadIVC ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // OR-ing in bit 0 keeps any pending invalidate bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about property 10 before the rebind is queued.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to a local so that every read in this pass sees the same model.
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StuFinishHeadIVC itemViewModel = mItemViewModel;
        java.lang.String itemViewModelBeanHeadKey = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.Completed itemViewModelBean = null;

        // Mask 0x3 covers both the model bit and the invalidate bit. For example, after only
        // setItemViewModel the flags are 0x1, and 0x1 & 0x3 = 1, so headKey is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemViewModel != null) {
                    // read itemViewModel.bean
                    itemViewModelBean = itemViewModel.getBean();
                }


                // A null model or a null bean leaves headKey null, and that null still goes to the
                // adapter below.
                if (itemViewModelBean != null) {
                    // read itemViewModel.bean.headKey
                    itemViewModelBeanHeadKey = itemViewModelBean.getHeadKey();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever either bit was set, passing the possibly-null key and default_user so
            // the adapter has a drawable to fall back on.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.image.ViewAdapter.setImageUri(this.mboundView1, itemViewModelBeanHeadKey, R.drawable.default_user);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
