/*
 * Binds the activity_course_detail layout to a CourseDetailModel. It keeps the select-all checkbox
 * two-way synchronised with the model's allSelect LiveData, attaches the model's allClick command
 * to that checkbox, and hands the same model to two included child bindings. Each change source
 * sets one bit in mDirtyFlags under the object lock: 0x1 for the top child, 0x2 for allSelect, 0x4
 * for a new view model and 0x8 for a full invalidation. executeBindings then takes a snapshot of
 * the bits, clears them and reapplies only the groups whose bits are set. The constructor maps the
 * views and forces a full invalidation, so the first pass sets everything, including the checkbox
 * listener.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;

public class ActivityCourseDetailBindingImpl extends ActivityCourseDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen binding slots in total. Views with index 1 and 2 each contain one include, whose
        // child bindings land in slots 5 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"layout_course_content"},
            new int[] {5},
            new int[] {R.layout.layout_course_content});
        sIncludes.setIncludes(2, 
            new String[] {"layout_course_item"},
            new int[] {4},
            new int[] {R.layout.layout_course_item});
        // Views found by id occupy slots 6 to 15. Slots 0 to 3 are the tagged views: the root, the
        // coordinator, the toolbar and the checkbox.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_view, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.ivBack, 8);
        sViewsWithIds.put(R.id.appBar, 9);
        sViewsWithIds.put(R.id.bgBottomView, 10);
        sViewsWithIds.put(R.id.tvDownload, 11);
        sViewsWithIds.put(R.id.tvAll, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.contentGroup, 14);
        sViewsWithIds.put(R.id.videoParent, 15);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView1;
    @Nullable
    private final com.zalsalix.civaonlineteacher.databinding.LayoutCourseContentBinding mboundView11;
    @NonNull
    private final android.support.v7.widget.Toolbar mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener cbAllandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the user toggles cbAll and writes the new state into allSelect. If the model
        // or its LiveData is null the toggle is dropped. The write fires the LiveData observer,
        // which sets bit 0x2 and feeds the value back into the checkbox on the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.allSelect
            //         is viewModel.getAllSelect().setValue((Boolean) checked)
            boolean checked = cbAll.isChecked();
            // localize variables for thread safety
            // viewModel
            com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseDetailModel viewModel = mViewModel;
            // viewModel.getAllSelect()
            android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGetAllSelect = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelGetAllSelect = viewModel.getAllSelect();
                if (viewModelGetAllSelect != null) {
                    viewModelGetAllSelect.setValue(((java.lang.Boolean) (checked)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    private long mDirtyFlags = -1L;
    public ActivityCourseDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 16-slot array using the include and id
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCourseDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2. Field 0 is the topLayout child binding and field 1 is the
        // allSelect LiveData, which is why onFieldChange handles cases 0 and 1.
        super(bindingComponent, root, 2
            , (android.support.design.widget.AppBarLayout) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.CheckBox) bindings[3]
            , (android.support.constraint.Group) bindings[14]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[6]
            , (com.zalsalix.civaonlineteacher.databinding.LayoutCourseItemBinding) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            );
        // Clearing the binding tags used during mapping leaves these views with no leftover tag.
        this.cbAll.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.design.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.zalsalix.civaonlineteacher.databinding.LayoutCourseContentBinding) bindings[5];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.support.v7.widget.Toolbar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 so the first executeBindings covers every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any earlier bits. This is harmless because
                // 0x8 already selects every group in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated too, since their own dirty state is kept separately from this
        // one's.
        topLayout.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, because executeBindings runs both children at
        // its end.
        if (topLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted. Any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (6 == variableId) {
            setViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseDetailModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseDetailModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside masks 0xe and 0xc. For example, flags of 0x4 reread allSelect,
            // the click command and both child models, but do not reattach the checkbox listener,
            // which needs 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Propagating the owner lets the LiveData used inside both includes follow the same
        // lifecycle as this binding.
        topLayout.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopLayout((com.zalsalix.civaonlineteacher.databinding.LayoutCourseItemBinding) object, fieldId);
            case 1 :
                return onChangeViewModelAllSelect((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopLayout(com.zalsalix.civaonlineteacher.databinding.LayoutCourseItemBinding TopLayout, int fieldId) {
        // Field id 0 is the general change notification; any other field id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllSelect(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAllSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing the flags under the lock means a change that arrives
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelAllSelectGetValueViewModelAllSelectGetValueJavaLangObjectNullJavaLangBooleanFalse = false;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseDetailModel viewModel = mViewModel;
        java.lang.Boolean viewModelAllSelectGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAllSelect = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand<java.lang.Void> viewModelAllClick = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // Mask 0xe is 0x2, 0x4 or 0x8. A LiveData change alone, with flags 0x2, reaches
                // this branch but not the 0xc branch, so only the checkbox state is refreshed.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getAllSelect()
                        viewModelAllSelect = viewModel.getAllSelect();
                    }
                    // Moves observer slot 1 onto the current allSelect. When the model changes,
                    // the old LiveData is dropped; a null model leaves the slot unobserved.
                    updateLiveDataRegistration(1, viewModelAllSelect);


                    if (viewModelAllSelect != null) {
                        // read viewModel.getAllSelect().getValue()
                        viewModelAllSelectGetValue = viewModelAllSelect.getValue();
                    }


                    // read viewModel.getAllSelect().getValue() != null ? viewModel.getAllSelect().getValue() : false
                    viewModelAllSelectGetValueViewModelAllSelectGetValueJavaLangObjectNullJavaLangBooleanFalse = ViewDataBinding.safeUnbox(viewModelAllSelectGetValue);
                }
            // Mask 0xc is 0x4 or 0x8, so the click command is reread only when the model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getAllClick()
                        viewModelAllClick = viewModel.getAllClick();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAll, viewModelAllSelectGetValueViewModelAllSelectGetValueJavaLangObjectNullJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.cbAll, viewModelAllClick, ViewDataBinding.safeUnbox(java.lang.Boolean.TRUE));
            // Both children get the same model. Their own passes run below, after this assignment.
            this.mboundView11.setViewModel(viewModel);
            this.topLayout.setViewModel(viewModel);
        }
        // The listener object never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAll, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbAllandroidCheckedAttrChanged);
        }
        // Children run last, so they see the view model set just above within the same pass. A
        // change with only bit 0x1 does nothing else here.
        executeBindingsOn(topLayout);
        executeBindingsOn(mboundView11);
    }
}
