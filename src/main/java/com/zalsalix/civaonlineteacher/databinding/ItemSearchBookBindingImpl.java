/*
 * Fills a book search result row from a BookItemModel2: cover image, book name and a click command
 * on the whole row. setItemModel stores the model, sets dirty bit 0x1, notifies property 2 and
 * requests a rebind. executeBindings then reads the model's onClick and bean, plus the bean's
 * picture URL and book name. It hands these to the project's binding adapters. Bit 0x2 comes from
 * invalidateAll; a pass runs if either bit is set. A null model or bean leaves every value null,
 * and those nulls still go to the adapters.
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

import com.zalsalix.cclib.widget.RoundImageView;
import com.zalsalix.civaonlineteacher.bean.message.ClassBookListBean;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.BookItemModel2;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;

public class ItemSearchBookBindingImpl extends ItemSearchBookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
                // No ids are mapped; mapBindings fills the three slots (root 0, cover 1, name 2)
                // from the layout itself.
                sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemSearchBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Tags are cleared on the three bound views, then setRootTag tags the root with this
        // binding.
        this.ivCover.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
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
        // 2 is the itemModel variable id, the same id notified in setItemModel.
        if (2 == variableId) {
            setItemModel((BookItemModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable BookItemModel2 ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 full invalidation instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Rebind is deferred, so several setItemModel calls before the next frame collapse into
        // one executeBindings.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setItemModel racing with this pass sets its
            // bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so the whole pass uses one model even if it is replaced meanwhile.
        BookItemModel2 itemModel = mItemModel;
        String itemModelBeanPictureURL = null;
        BindingCommand<Void> viewAdapteronClickitemModelOnClick = null;
        String itemModelBeanBookName = null;
        ClassBookListBean itemModelBean = null;

        // Mask 0x3 covers both bits: after construction the flags are 0x2 and after setItemModel
        // at least 0x1, so either case gives a nonzero result and a full recompute.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemModel != null) {
                    // read itemModel.onClick
                    viewAdapteronClickitemModelOnClick = itemModel.getOnClick();
                    // read itemModel.bean
                    itemModelBean = itemModel.getBean();
                }


                // Guarded separately because the model may be present with a null bean; then the
                // URL and name stay null.
                if (itemModelBean != null) {
                    // read itemModel.bean.pictureURL
                    itemModelBeanPictureURL = itemModelBean.getPictureURL();
                    // read itemModel.bean.bookName
                    itemModelBeanBookName = itemModelBean.getBookName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same mask repeated means views are written exactly when the values were
            // recomputed.
            DataBindingUtilsKt.setRoundImgUrl(this.ivCover, itemModelBeanPictureURL);
            // The click command is attached to the row root, not to the image or text.
            ViewAdapter.onClickCommand(this.mboundView0, viewAdapteronClickitemModelOnClick, false);
            DataBindingUtilsKt.setColorText(this.tvName, itemModelBeanBookName, (String) null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
