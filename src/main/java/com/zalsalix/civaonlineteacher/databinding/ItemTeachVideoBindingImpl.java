/*
 * Binds one video entry of a list. It pushes a VideoItemModel's cover image, formatted time, name,
 * selection-dependent name color and click command onto a ConstraintLayout row that holds a
 * RoundImageView and two TextViews. Callers pass the model in through setItemModel or setVariable.
 * Either one sets a dirty bit and asks for a rebind, and executeBindings later reads the bits,
 * clears them and writes the views. The dirty bits in mDirtyFlags are the state these methods
 * share, and each access to them is guarded by synchronizing on the binding itself.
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
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.bean.TeachVideoBean;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.VideoItemModel;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;

public class ItemTeachVideoBindingImpl extends ItemTeachVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 records a new item model and bit 0x2 a full invalidation. Starting with all bits set
     * keeps the binding pending until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ItemTeachVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected: slot 0 is the root layout, slot 1 the cover, slot 2 the time
        // text and slot 3 the name text, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTeachVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.ivCover.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTime.setTag(null);
        this.tvVideoName.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views are filled even if no model is ever set; with no
        // model, every view receives null values.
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
        // Only variable id 2 is accepted, the same id setItemModel reports through
        // notifyPropertyChanged; any other id returns false and leaves the binding untouched.
        if (2 == variableId) {
            setItemModel((VideoItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable VideoItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a setItemModel arriving during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoItemModel itemModel = mItemModel;
        BindingCommand<Void> itemModelOnClickCommand = null;
        TeachVideoBean itemModelBean = null;
        String itemModelBeanImg = null;
        String itemModelBeanFormatTime = null;
        String itemModelBeanVideoName = null;
        boolean itemModelBeanSelect = false;
        int colorCharPrimery = 0;

        // Mask 0x3 covers both a new model and a full invalidation; since those are the only bits
        // set here, every pass with a pending change rebinds all the views.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model or a null bean leaves every value at its default, so the image and
                // texts get null, the click command is null and the name takes the unselected
                // color.
                if (itemModel != null) {
                    // read itemModel.onClick
                    itemModelOnClickCommand = itemModel.getOnClick();
                    // read itemModel.bean
                    itemModelBean = itemModel.getBean();
                }


                if (itemModelBean != null) {
                    // read itemModel.bean.img
                    itemModelBeanImg = itemModelBean.getImg();
                    // read itemModel.bean.formatTime
                    itemModelBeanFormatTime = itemModelBean.getFormatTime();
                    // read itemModel.bean.videoName
                    itemModelBeanVideoName = itemModelBean.getVideoName();
                    // read itemModel.bean.select
                    itemModelBeanSelect = itemModelBean.getSelect();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemModelBeanSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // selected videos get the highlight color for their name
                colorCharPrimery = itemModelBeanSelect ? getColorFromResource(tvVideoName, R.color.c_ff8524) : getColorFromResource(tvVideoName, R.color.c_333333);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingUtilsKt.setRoundImgUrl(this.ivCover, itemModelBeanImg);
            // The click command is attached to the whole row layout, so a tap anywhere on the item
            // reaches it.
            ViewAdapter.onClickCommand(this.rootLayout, itemModelOnClickCommand, false);
            DataBindingUtilsKt.setColorText(this.tvTime, itemModelBeanFormatTime, null);
            // With select true this receives the R.color.c_ff8524 value, resolved through the name
            // view; otherwise it receives R.color.c_333333.
            this.tvVideoName.setTextColor(colorCharPrimery);
            DataBindingUtilsKt.setColorText(this.tvVideoName, itemModelBeanVideoName, null);
        }
    }
}
