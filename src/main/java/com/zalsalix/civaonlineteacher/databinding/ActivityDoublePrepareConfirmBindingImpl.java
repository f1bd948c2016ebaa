/*
 * Binds a DoublePrepareConfirmViewControl to the confirm screen: an image showing a picture from
 * the confirm bean, plus three clickable views for time, confirm and re-choose. Besides the view
 * model, two of its LiveData values are observed in local field slots 0 and 1, so a change to
 * either sets its own dirty bit and schedules a pass. The bits are 0x1 for the mContent value, 0x2
 * for the confirm bean, 0x4 for setViewModel and 0x8 for invalidateAll. executeBindings tests
 * masks built from these bits so it redoes only the affected view updates.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoublePrepareConfirmBean;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoublePrepareConfirmViewControl;

public class ActivityDoublePrepareConfirmBindingImpl extends ActivityDoublePrepareConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 17 come from these ids; slots 0 to 4 are the root and the four views whose
        // tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.double_confirm_title, 5);
        sViewsWithIds.put(R.id.tv_interaction, 6);
        sViewsWithIds.put(R.id.ll_detail_description, 7);
        sViewsWithIds.put(R.id.tv_material_name, 8);
        sViewsWithIds.put(R.id.tv_week_name, 9);
        sViewsWithIds.put(R.id.class_fl, 10);
        sViewsWithIds.put(R.id.tv_class_name, 11);
        sViewsWithIds.put(R.id.class_name_tv_text, 12);
        sViewsWithIds.put(R.id.iv_class_style, 13);
        sViewsWithIds.put(R.id.tv_time_rl_name, 14);
        sViewsWithIds.put(R.id.tv_time, 15);
        sViewsWithIds.put(R.id.iv_practice_style, 16);
        sViewsWithIds.put(R.id.ll_btn_layout, 17);
    }
    // views
    @NonNull
    private final RelativeLayout rootRelativeLayout;

    // holder for flag of ViewDataBinding.
    private long mDirtyFlags = -1L;

    public ActivityDoublePrepareConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots match indices 0 to 17 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityDoublePrepareConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields reserve slots 0 and 1 for the mContent and confirmBean LiveData
        // registrations made in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (com.zalsalix.civaonlineteacher.widget.CommonTileView) bindings[5]
            , (com.zalsalix.cclib.widget.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            );
        this.imgItemBookOne.setTag(null);
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        this.timeRl.setTag(null);
        this.tvBtnText.setTag(null);
        this.tvReChoose.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes every mask in executeBindings (0xf, 0xd and 0xc), so the first
                // pass does all the work.
                mDirtyFlags = 0x8L;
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
        if (6 == variableId) {
            setViewModel((DoublePrepareConfirmViewControl) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DoublePrepareConfirmViewControl ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read the commands and both LiveData objects,
            // re-register both observers and re-run every view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateLiveDataRegistration: 0 is mContent and 1
        // is confirmBean; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMContent((MutableLiveData<Activity>) object, fieldId);
            case 1 :
                return onChangeViewModelConfirmBean((MutableLiveData<DoublePrepareConfirmBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMContent(MutableLiveData<Activity> ViewModelMContent, int fieldId) {
        // Only field id 0 marks the binding dirty; for other ids nothing is scheduled and false is
        // returned.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Same rule as for mContent, but it sets 0x2, which leaves setLayout and the click commands
     * untouched on the next pass.
     */
    private boolean onChangeViewModelConfirmBean(MutableLiveData<DoublePrepareConfirmBean> ViewModelConfirmBean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a LiveData change arriving during this pass sets a
        // new bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        DoublePrepareConfirmViewControl viewModel = mViewModel;
        // viewModel.mContent
        MutableLiveData<Activity> viewModelMContent = null;
        // viewModel.mContent.getValue()
        Activity viewModelMContentGetValue = null;
        // viewModel.confirmBean
        MutableLiveData<DoublePrepareConfirmBean> viewModelConfirmBean = null;
        // viewModel.confirmBean.getValue()
        DoublePrepareConfirmBean viewModelConfirmBeanGetValue = null;
        // viewModel.confirmBean.getValue().picUrl
        String viewModelConfirmBeanPicUrl = null;
        BindingCommand<Void> viewModelReChooseClick = null;
        BindingCommand<Void> viewModelTimeClick = null;
        BindingCommand<Void> viewModelConfirmClick = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Click commands are read only when the view model was set or everything was
            // invalidated; a LiveData-only change skips them.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelTimeClick = viewModel.getTimeClick();
                viewModelConfirmClick = viewModel.getConfirmClick();
                viewModelReChooseClick = viewModel.getReChooseClick();
            }
            // Both LiveData objects are fetched again on any dirty bit, so the registrations below
            // track the instances the current model returns.
            if (viewModel != null) {
                // read viewModel.mContent
                viewModelMContent = viewModel.getMContent();
                // read viewModel.confirmBean
                viewModelConfirmBean = viewModel.getConfirmBean();
            }
            // Registering on each pass keeps slots 0 and 1 on the current model's LiveData; with a
            // null model both are passed as null.
            updateLiveDataRegistration(0, viewModelMContent);
            updateLiveDataRegistration(1, viewModelConfirmBean);

            if (viewModelMContent != null) {
                // read viewModel.mContent.getValue()
                viewModelMContentGetValue = viewModelMContent.getValue();
            }
            if (viewModelConfirmBean != null) {
                // read viewModel.confirmBean.getValue()
                viewModelConfirmBeanGetValue = viewModelConfirmBean.getValue();
            }
            // A null bean leaves picUrl null, and that null is still passed to setImgSrc.
            if (viewModelConfirmBeanGetValue != null) {
                // read viewModel.confirmBean.getValue().picUrl
                viewModelConfirmBeanPicUrl = viewModelConfirmBeanGetValue.getPicUrl();
            }
        }
        // 0xd is 0x1 | 0x4 | 0x8: a new mContent value, a new model or a full invalidation re-runs
        // setLayout. A confirm bean change alone does not, because 0x2 & 0xd is zero.
        if ((dirtyFlags & 0xdL) != 0) {
            DataBindAdapterUtilsKt.setLayout(this.imgItemBookOne, viewModelMContentGetValue);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // setImgSrc depends on both LiveData values, so it runs on any bit; for example, a
            // confirm bean update (0x2) reloads the picture with the latest mContent value.
            DataBindAdapterUtilsKt.setImgSrc(this.imgItemBookOne, viewModelConfirmBeanPicUrl, viewModelMContentGetValue);
        }
        // 0xc is 0x4 | 0x8, so LiveData changes never rebind the three click handlers.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewAdapter.onClickCommand(this.timeRl, viewModelTimeClick, false);
            ViewAdapter.onClickCommand(this.tvBtnText, viewModelConfirmClick, false);
            ViewAdapter.onClickCommand(this.tvReChoose, viewModelReChooseClick, false);
        }
    }
}
