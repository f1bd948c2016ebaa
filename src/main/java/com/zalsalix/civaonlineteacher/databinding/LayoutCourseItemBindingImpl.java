/*
 * Concrete binding for a course item row. It reads viewModel.getData(), a LiveData of
 * DoubleResourceMaterialBean, and writes the bean's image url into ivCover and its book name into
 * tvName through DataBindingUtilsKt helpers. Three dirty bits drive rebinding: 0x1 when the
 * observed LiveData changes, 0x2 when a new model is set, and 0x4 from invalidateAll. Each is set
 * under the instance lock and cleared in one step by executeBindings. The LiveData is registered
 * as local field 0 during each binding pass, so its changes return through onFieldChange and mark
 * 0x1.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.arch.lifecycle.MutableLiveData;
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
import com.zalsalix.civaonlineteacher.bean.doubleteacher.DoubleResourceMaterialBean;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseDetailModel;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;

public class LayoutCourseItemBindingImpl extends LayoutCourseItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only bgView, tvUnit and tvWeek are mapped by id, at slots 3 to 5. ivCover and tvName
        // fill slots 1 and 2 without an id entry here, and the constructor clears their tags after
        // mapping.
        sViewsWithIds.put(R.id.bgView, 3);
        sViewsWithIds.put(R.id.tvUnit, 4);
        sViewsWithIds.put(R.id.tvWeek, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // Dirty Flag
    private long mDirtyFlags = -1;

    public LayoutCourseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutCourseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because executeBindings registers the view model's LiveData
        // as field 0.
        super(bindingComponent, root, 1
                , (View) bindings[3]
                , (RoundImageView) bindings[1]
                , (TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        // initialize components
        this.ivCover.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies outside the two mapped flags, but the 0x7 mask in executeBindings includes
            // it, so a full invalidation re-reads the data and rewrites both views.
            mDirtyFlags = 0x4L;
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
        // Same variable id 6 as the content layout; other ids are rejected with false.
        if (6 == variableId) {
            setViewModel((CourseDetailModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CourseDetailModel ViewModel) {
        // The setter stores the model, marks bit 0x2, notifies observers of property 6 and
        // requests a rebind. For example, with flags at 0, setting a model makes them 0x2; the
        // next pass passes the 0x7 check and re-reads getData().
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the LiveData registered in executeBindings, so the cast matches
                // what was registered; any other local field id reports no change.
                return onChangeViewModelData((MutableLiveData<DoubleResourceMaterialBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelData(MutableLiveData<DoubleResourceMaterialBean> ViewModelData, int fieldId) {
        switch (fieldId) {
            // A field id of 0 marks bit 0x1 and returns true to report the change as relevant;
            // other field ids are ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseDetailModel viewModel = mViewModel;
        java.lang.String viewModelDataBookName = null;
        android.arch.lifecycle.MutableLiveData<com.zalsalix.civaonlineteacher.bean.doubleteacher.DoubleResourceMaterialBean> viewModelData = null;
        java.lang.String viewModelDataImgUrl = null;
        com.zalsalix.civaonlineteacher.bean.doubleteacher.DoubleResourceMaterialBean viewModelDataValue = null;

        // Any of the three bits re-runs the read chain; nothing is cached from earlier passes.
        if ((dirtyFlags & 0x7L) != 0) {


            // Each step is null-guarded: a null model, a null LiveData or a null current value
            // leaves both the name and the url null instead of throwing.
            if (viewModel != null) {
                // read viewModel.Data
                viewModelData = viewModel.getData();
            }
            // Registration runs even when viewModelData is null, so swapping to a model without
            // data drops the old observation. A new LiveData is observed from here on, and its
            // value changes come back through onChangeViewModelData.
            updateLiveDataRegistration(0, viewModelData);


            if (viewModelData != null) {
                // read viewModel.Data.getValue()
                viewModelDataValue = viewModelData.getValue();
            }


            if (viewModelDataValue != null) {
                // read viewModel.Data.getValue().bookName
                viewModelDataBookName = viewModelDataValue.getBookName();
                // read viewModel.Data.getValue().imgUrl
                viewModelDataImgUrl = viewModelDataValue.getImgUrl();
            }
        }
        // Both views are written in the same pass under the same mask; when the read chain stopped
        // early, the helpers receive null values.
        if ((dirtyFlags & 0x7L) != 0) {

            DataBindingUtilsKt.setRoundImgUrl(this.ivCover, viewModelDataImgUrl);
            // The third argument is passed explicitly as null.
            DataBindingUtilsKt.setColorText(this.tvName, viewModelDataBookName, (java.lang.String) null);
        }
    }

    /* flag mapping
        | flag 0 (0x1L)ViewModelData
        | flag 1 (0x2L)viewModel
        | null
    flag mapping end*/
}
