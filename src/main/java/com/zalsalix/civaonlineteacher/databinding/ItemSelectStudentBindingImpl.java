/*
 * Binds a student selection row both ways to a StudentItemModel's StudentInfo bean.
 * executeBindings pushes the bean's selected flag, head key and user name, plus the model's click
 * command, into the checkbox, avatar, name and root layout. When the user toggles the checkbox,
 * the inverse listener writes the checked state back through bean.setSelected. setItemModel sets
 * bit 0x1 and invalidateAll sets 0x2; either triggers the value pass, but the listener is
 * installed only when 0x2 is set. A null model or bean yields an unchecked box and null texts, and
 * toggling then writes nothing.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.bean.message.StudentInfo;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.StudentItemModel;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;

public class ItemSelectStudentBindingImpl extends ItemSelectStudentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
                sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Called when the checkbox's checked state changes, once setListeners has installed it. It
     * reads mItemModel at that moment, so it follows whatever model is current without being
     * reinstalled.
     */
    private InverseBindingListener cbStateandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of itemModel.bean.selected
            boolean cbStatecallbackAttrValue = cbState.isChecked();
                // itemModel != null
                boolean itemModelJavaLangObjectNull = false;
                // itemModel.bean != null
                boolean itemModelBeanJavaLangObjectNull = false;
                StudentItemModel itemModel = mItemModel;
                // itemModel.bean
                StudentInfo itemModelBean = null;



                // If the model or its bean is null, the new checked value is dropped and nothing
                // is written.
                itemModelJavaLangObjectNull = (itemModel) != (null);
                if (itemModelJavaLangObjectNull) {



                    itemModelBean = itemModel.getBean();


                    itemModelBeanJavaLangObjectNull = (itemModelBean) != (null);
                    if (itemModelBeanJavaLangObjectNull) {
                        // Writes straight into the bean; this listener sets no dirty bit and
                        // requests no rebind.
                        itemModelBean.setSelected(cbStatecallbackAttrValue);
                    }
                }
        }
    };

    public ItemSelectStudentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, head image 1, name 2, checkbox 3, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSelectStudentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Tags are cleared on all four bound views, then setRootTag tags the root with this
        // binding.
        this.cbState.setTag(null);
        this.ivHead.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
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
        // 2 is the itemModel variable id, the same id passed to notifyPropertyChanged.
        if (2 == variableId) {
            setItemModel((StudentItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable StudentItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // OR-ing preserves a pending 0x2, so a model set before the first pass still gets the
            // listener installed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; a concurrent setItemModel sets its bit again and
            // schedules another pass.
            mDirtyFlags = 0;
        }
            // These defaults apply when the model or bean is null, giving an unchecked box and
            // null head key and name.
            boolean itemModelBeanSelected = false;
        String itemModelBeanUserName = null;
        StudentItemModel itemModel = mItemModel;
        String itemModelBeanHeadKey = null;
        StudentInfo itemModelBean = null;
        BindingCommand<Void> viewAdapteronClickitemModelOnClick = null;

        // Mask 0x3: flags 0x1 after setItemModel or 0x2 after invalidation both give a nonzero
        // result, so values are recomputed in either case.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemModel != null) {
                    // read itemModel.bean
                    itemModelBean = itemModel.getBean();
                    // read itemModel.onClick
                    viewAdapteronClickitemModelOnClick = itemModel.getOnClick();
                }


                // Checked separately because a non-null model can still hold a null bean.
                if (itemModelBean != null) {


                    // read itemModel.bean.selected
                    itemModelBeanSelected = itemModelBean.getSelected();
                    // read itemModel.bean.headKey
                    itemModelBeanHeadKey = itemModelBean.getHeadKey();
                    // read itemModel.bean.userName
                    itemModelBeanUserName = itemModelBean.getUserName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cbState, itemModelBeanSelected);
            DataBindingUtilsKt.setCircleUrl(this.ivHead, itemModelBeanHeadKey);
            // The click command goes on the whole row layout, not on the checkbox.
            ViewAdapter.onClickCommand(this.mboundView0, viewAdapteronClickitemModelOnClick, true);
            DataBindingUtilsKt.setColorText(this.tvName, itemModelBeanUserName, (String) null);
        }
        // Only the 0x2 bit installs listeners: after construction the flags are 0x2 and this runs;
        // after setItemModel alone, 0x1 & 0x2 is 0 and the existing listener stays.
        if ((dirtyFlags & 0x2L) != 0) {

            // A null OnCheckedChangeListener means only the inverse-binding listener reacts to
            // checkbox changes.
            CompoundButtonBindingAdapter.setListeners(this.cbState, (CompoundButton.OnCheckedChangeListener)null, cbStateandroidCheckedAttrChanged);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * All bits start set; the constructor's invalidateAll narrows them to 0x2, which is what
     * causes the first pass to install the checkbox listener.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
