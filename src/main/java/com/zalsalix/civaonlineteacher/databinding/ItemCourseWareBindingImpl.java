/*
 * Binds a course-ware item. The mask view's clicks go to the model's onClick command, a TextView
 * shows the material bean's name, and the WebView receives the bean through setWebUrl. No
 * observable fields are tracked, so later changes inside the model or bean appear only after
 * setItemModel or invalidateAll runs again.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;

public class ItemCourseWareBindingImpl extends ItemCourseWareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id alone, because all four in the layout take part in binding.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemCourseWareBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are 0 parent ConstraintLayout, 1 WebView, 2 mask view and 3 the name
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCourseWareBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (com.tencent.smtt.sdk.WebView) bindings[1]
            );
        this.maskView.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.parent.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. Both executeBindings blocks test mask 0x3, so
                // either bit updates every view.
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
        if (2 == variableId) {
            // Variable id 2 is the item model. Any other id is rejected with false.
            setItemModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseWareItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseWareItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseWareItemModel itemModel = mItemModel;
        java.lang.String videoMaterialBeanName = null;
        BindingCommand<Void> itemModelOnClick = null;
        com.zalsalix.civaonlineteacher.bean.VideoMaterialBean videoMaterialBean = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the click command, bean and name null, and all three are
                // passed on as null to the view adapters.
                if (itemModel != null) {
                    // read itemModel.onClick
                    itemModelOnClick = itemModel.getOnClick();
                    // read itemModel.bean
                    videoMaterialBean = itemModel.getBean();
                }


                if (videoMaterialBean != null) {
                    // read itemModel.bean.name
                    videoMaterialBeanName = videoMaterialBean.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All three updates share one block because each depends only on the model. The false
            // argument goes to onClickCommand with the command.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.maskView, itemModelOnClick, false);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.mboundView3, videoMaterialBeanName, (java.lang.String)null);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setWebUrl(this.webView, videoMaterialBean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
