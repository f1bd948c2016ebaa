/*
 * Binds one row of the class-notification list. A title TextView shows the date tips from the item
 * model's bean, and a nested RecyclerView gets a linear layout manager plus an adapter fed by the
 * model's course list. Setting the item model, or a change in the observed course-list LiveData,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the object lock and updates only the views whose masks match. The course LiveData is
 * tracked as local field 0, so a new list value refreshes the adapter alone.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;

public class ItemClassNotifyBindingImpl extends ItemClassNotifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvContent is found by id and stored at index 3 of the bindings array, though no
        // expression in this class writes to it.
        sViewsWithIds.put(R.id.tvContent, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemClassNotifyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are filled as 0 root ConstraintLayout, 1 title TextView, 2 course
        // RecyclerView and 3 tvContent, which is the order the private constructor casts them in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemClassNotifyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single course-list LiveData
        // registered as field 0.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvCourse.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so every view is filled from the current (possibly null)
        // model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough because every mask tested in executeBindings (0x7,
                // 0x6, 0x4) contains that bit. It is also the only way the layout-manager block
                // runs.
                mDirtyFlags = 0x4L;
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
        // Variable id 2 is the item model, the same id passed to notifyPropertyChanged below. Any
        // other id returns false so the caller knows this layout has no such variable.
        if (2 == variableId) {
            setItemModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.ClassItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.ClassItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // Bit 0x2 matches the adapter mask 0x7 and the title mask 0x6 but not the 0x4
            // layout-manager mask, so swapping models keeps the existing layout manager.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the course-list LiveData registered in executeBindings. Other
                // field ids are not tracked and report no change.
                return onChangeItemModelCourseList((android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.CourseItemModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModelCourseList(android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.CourseItemModel>> ItemModelCourseList, int fieldId) {
        // Only fieldId 0 marks the row dirty. Any other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // With dirty = 0x1, 0x1 & 0x7 is nonzero so the adapter is reset, while 0x1 &
                    // 0x6 is zero so the title is left alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.ClassItemModel itemModel = mItemModel;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.CourseItemModel> itemModelCourseAdapter = null;
        android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.CourseItemModel>> itemModelCourseList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.CourseItemModel> itemModelCourseItem = null;
        java.lang.String tips = null;
        java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.CourseItemModel> courseItemModelCourseListGetValue = null;
        com.zalsalix.civaonlineteacher.bean.message.ClassCourseBean bean = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // With a null model the adapter, list and item binding all stay null and are passed to
            // setAdapter as null.
            if (itemModel != null) {
                // read itemModel.courseAdapter
                itemModelCourseAdapter = itemModel.getCourseAdapter();
                // read itemModel.courseList
                itemModelCourseList = itemModel.getCourseList();
                // read itemModel.courseItem
                itemModelCourseItem = itemModel.getCourseItem();
            }
            // This runs even when the list is null, which stops observing any previously
            // registered LiveData. A different LiveData replaces the old registration.
            updateLiveDataRegistration(0, itemModelCourseList);


            // getValue() can be null before the LiveData holds a value, and that null goes
            // straight into setAdapter.
            if (itemModelCourseList != null) {
                // read itemModel.courseList.getValue()
                courseItemModelCourseListGetValue = itemModelCourseList.getValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (itemModel != null) {
                    // read itemModel.bean
                    bean = itemModel.getBean();
                }


                // Without a bean, tips stays null and setColorText receives null.
                if (bean != null) {
                    // read itemModel.bean.dateTips
                    tips = bean.getDateTips();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Reached only on a full invalidation (0x4), so the layout manager is installed once
            // per invalidateAll rather than on every model or list change.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvCourse,
            me.tatarka.bindingcollectionadapter2.LayoutManagers.linear()
            );
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Item ids and the view-holder factory are passed as null, so setAdapter gets no
            // custom ids or holder creation from this row.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvCourse, itemModelCourseItem, courseItemModelCourseListGetValue, itemModelCourseAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvTitle, tips, (java.lang.String)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel.courseList
        flag 1 (0x2L): itemModel
        flag 2 (0x4L): null
    flag mapping end*/
}
