/*
 * Connects an IntelligenceTaskModel to the views of its screen through the Android data binding
 * library. The constructor collects the views from the inflated tree, clears their lookup tags and
 * marks everything dirty. After that, setters and LiveData change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock and
 * reads only the model parts whose bits are set. It re-registers observers on the time list and
 * class info LiveData, then pushes the results into the close, confirm and hand buttons, the time
 * RecyclerView and the class text.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.IntelligenceTaskModel;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.TimeItemModel;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassInfo;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityIntelligenceTaskBindingImpl extends ActivityIntelligenceTaskBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots in the bindings array:
        // tvTitle goes to 6 and divider to 7, after the tagged views in slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityIntelligenceTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an 8-slot array, one slot per bound or id-mapped
        // view, and the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityIntelligenceTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: the timeList and classInfo LiveData, registered
        // as local ids 0 and 1 in executeBindings.
        super(bindingComponent, root, 2
            , (View) bindings[7]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        // The tags were used to locate the views during mapBindings; clearing them leaves each
        // view's tag empty afterwards.
        this.ivClose.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvChoose.setTag(null);
        this.tvClass.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvHand.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, so the first executeBindings runs every
        // section, including the one-time layout manager setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending bits are dropped; that loses
                // nothing, since 0x8 alone satisfies every mask in executeBindings (0xd, 0xc and
                // 0xe all contain it).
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
        // Variable id 6 is the viewModel variable; returning false for any other id tells the
        // caller this binding does not accept it.
        if (6 == variableId) {
            setViewModel((IntelligenceTaskModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable IntelligenceTaskModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0xd, 0xc and 0xe, so a new model rereads every model-derived
            // value and rebinds the clicks, adapter and class text, but not the layout manager.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateLiveDataRegistration; returning true
        // marks the binding dirty so a rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeList((MutableLiveData<List<TimeItemModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelClassInfo((MutableLiveData<ClassInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeList(MutableLiveData<List<TimeItemModel>> ViewModelTimeList, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the notification the LiveData observer sends when its value changes;
            // bit 0x1 appears only in mask 0xd, so it reruns just the time list section and the
            // adapter update.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelClassInfo(MutableLiveData<ClassInfo> ViewModelClassInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x2 is only in mask 0xe, so new class info touches only the class text
                    // and leaves the list and clicks alone.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so changes that arrive while the views
            // are updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IntelligenceTaskModel viewModel = mViewModel;
        List<TimeItemModel> viewModelTimeListGetValue = null;
        BindingRecyclerViewAdapter viewModelTimeAdapter = null;
        ItemBinding viewModelTimeItem = null;
        BindingCommand<Void> viewModelHandClick = null;
        BindingCommand<Void> viewModelConfirmClick = null;
        ClassInfo viewModelClassInfoGetValue = null;
        BindingCommand<Void> viewModelClose = null;
        MutableLiveData<List<TimeItemModel>> viewModelTimeList = null;
        String viewModelClassInfoClassName = null;
        MutableLiveData<ClassInfo> viewModelClassInfo = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.timeAdapter
                    viewModelTimeAdapter = viewModel.getTimeAdapter();
                    // read viewModel.timeList
                    viewModelTimeList = viewModel.getTimeList();
                    // read viewModel.timeItem
                    viewModelTimeItem = viewModel.getTimeItem();
                }


                // Registering a null LiveData, as happens when viewModel is null, removes the
                // slot-0 observer; a different instance replaces it, so only the current list is
                // watched.
                updateLiveDataRegistration(0, viewModelTimeList);


                if (viewModelTimeList != null) {
                    // read viewModel.timeList.getValue()
                    viewModelTimeListGetValue = viewModelTimeList.getValue();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.handClick
                        viewModelHandClick = viewModel.getHandClick();
                        // read viewModel.confirmClick
                        viewModelConfirmClick = viewModel.getConfirmClick();
                        // read viewModel.close
                        viewModelClose = viewModel.getClose();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.classInfo
                        viewModelClassInfo = viewModel.getClassInfo();
                    }


                    updateLiveDataRegistration(1, viewModelClassInfo);


                    if (viewModelClassInfo != null) {
                        // read viewModel.classInfo.getValue()
                        viewModelClassInfoGetValue = viewModelClassInfo.getValue();
                    }


                    // Null class info, or a null model, leaves the class name null, and that null
                    // is passed on to setColorText as is.
                    if (viewModelClassInfoGetValue != null) {
                        // read viewModel.classInfo.getValue().className
                        viewModelClassInfoClassName = viewModelClassInfoGetValue.getClassName();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The commands come from plain getters, not LiveData, so they are reapplied only on a
            // model change or a full invalidation.
            ViewAdapter.onClickCommand(this.ivClose, viewModelClose, false);
            ViewAdapter.onClickCommand(this.tvConfirm, viewModelConfirmClick, false);
            ViewAdapter.onClickCommand(this.tvHand, viewModelHandClick, false);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only bit 0x8 reaches this, so the linear layout manager is set on the first pass and
            // after invalidateAll, not on each data change.
            BindingRecyclerViewAdapters.setLayoutManager(this.rvChoose, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The item layout, list and adapter are rebound together whenever any of them may have
            // changed; ItemIds and ViewHolderFactory are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.rvChoose, viewModelTimeItem, viewModelTimeListGetValue, viewModelTimeAdapter, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            DataBindingUtilsKt.setColorText(this.tvClass, viewModelClassInfoClassName, (String) null);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call overwrites it with 0x8
     * before any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.timeList
        flag 1 (0x2L): viewModel.classInfo
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
