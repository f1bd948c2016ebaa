/*
 * Binds one video material row. A MaterialItemModel supplies a VideoMaterialBean whose select flag
 * drives the check box, whose pic drives the type icon and whose name fills the title, along with
 * two click commands. setItemModel and invalidateAll set bits in mDirtyFlags and request a rebind,
 * and executeBindings later takes and clears those bits under the lock before pushing values to
 * the views. A user toggle of the check box flows the other way, through
 * cbandroidCheckedAttrChanged, into the bean's select flag. Changes made inside the model after
 * binding are not observed, so only a new setItemModel or invalidateAll refreshes the row.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.bean.VideoMaterialBean;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.MaterialItemModel;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;

public class ItemVideoMaterialBindingImpl extends ItemVideoMaterialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression still get slots in the bindings array.
        // Here bgView lands at index 4 and ivRight at 5, after the root (0) and the three bound
        // views (1 to 3).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bgView, 4);
        sViewsWithIds.put(R.id.ivRight, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemVideoMaterialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 6-slot array indexed by tag or id,
        // which the private constructor then unpacks into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemVideoMaterialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked. The casts must follow
        // the base constructor's parameter order: bgView (4), cb (1), ivRight (5), ivType (2),
        // tvName (3).
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (CheckBox) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clearing the tags that mapBindings used to find the bound views frees them for other
        // use. setRootTag then ties the root back to this binding, and invalidateAll requests the
        // first full bind.
        this.cb.setTag(null);
        this.ivType.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0x2, the full-invalidation bit; since executeBindings tests 0x3 for values
        // and 0x2 for listeners, this single bit refreshes both.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2 (itemModel) is accepted, and any other id returns false. The object
        // is cast without a check, so a value of another type throws ClassCastException.
        boolean variableSet = true;
        if (2 == variableId) {
            setItemModel((MaterialItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable MaterialItemModel ItemModel) {
        // The field is written before bit 0x1 is set, so the rebind that requestRebind schedules
        // reads the new model. notifyPropertyChanged(2) tells observers of this binding that
        // itemModel changed.
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and reset inside the lock, so a setter running during this pass
        // leaves a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand<Void> itemModelOnCbClick = null;
        String itemModelBeanName = null;
        BindingCommand<Void> itemModelOnClick = null;
        MaterialItemModel itemModel = mItemModel;
        String itemModelBeanPic = null;
        VideoMaterialBean itemModelBean = null;
        boolean itemModelBeanSelect = false;

        // With a null model or null bean every local keeps its default (strings null, select
        // false, commands null), so the row is cleared rather than left showing old data.
        if ((dirtyFlags & 0x3L) != 0) {
            if (itemModel != null) {
                // read itemModel.onCbClick
                itemModelOnCbClick = itemModel.getOnCbClick();
                // read itemModel.onClick
                itemModelOnClick = itemModel.getOnClick();
                // read itemModel.bean
                itemModelBean = itemModel.getBean();
            }
            if (itemModelBean != null) {
                // read itemModel.bean.name
                itemModelBeanName = itemModelBean.getName();
                // read itemModel.bean.pic
                itemModelBeanPic = itemModelBean.getPic();
                // read itemModel.bean.select
                itemModelBeanSelect = itemModelBean.getSelect();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cb, itemModelBeanSelect);
            ViewAdapter.onClickCommand(this.cb, itemModelOnCbClick, ViewDataBinding.safeUnbox(Boolean.TRUE));
            DataBindAdapterUtilsKt.setImageType(this.ivType, itemModelBeanPic);
            DataBindingUtilsKt.setColorText(this.tvName, itemModelBeanName, (String) null);
            ViewAdapter.onClickCommand(this.tvName, itemModelOnClick, false);
        }
        // The listener is attached only under bit 0x2, which the constructor's invalidateAll sets,
        // and a later setItemModel leaves it in place. The plain listener argument is null, so
        // only the inverse listener reacts to toggles.
        if ((dirtyFlags & 0x2L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.cb, (CompoundButton.OnCheckedChangeListener) null, cbandroidCheckedAttrChanged);
        }
    }

    /**
     * With zero local fields there is nothing to observe, so no field change ever triggers a
     * rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // writes the check box state back to itemModel.bean.select
    private InverseBindingListener cbandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The model and bean are read fresh from mItemModel at toggle time, and the write is
            // skipped when either is null, so an unbound row drops the toggle.
            boolean checked = cb.isChecked();
            // itemModel
            MaterialItemModel itemModel = mItemModel;
            // itemModel.bean != null
            boolean itemModelBeanJavaLangObjectNull = false;
            // itemModel != null
            boolean itemModelJavaLangObjectNull = false;
            // itemModel.bean
            VideoMaterialBean itemModelBean = null;



            itemModelJavaLangObjectNull = (itemModel) != (null);
            if (itemModelJavaLangObjectNull) {


                itemModelBean = itemModel.getBean();

                itemModelBeanJavaLangObjectNull = (itemModelBean) != (null);
                if (itemModelBeanJavaLangObjectNull) {




                    itemModelBean.setSelect(((boolean) (checked)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
