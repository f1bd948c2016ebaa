/*
 * Keeps the select-student screen's views in step with a SelectStudentModel, and writes select-all
 * check box changes back into the model. Bits 0x1, 0x2, 0x4 and 0x8 mark the studentCount,
 * allChecked, classInfo and studentList LiveData; 0x10 marks a new model and 0x20 a full
 * invalidation. Setters and LiveData callbacks only set bits and request a rebind. executeBindings
 * then takes and clears the bits under the object lock, re-reads the affected model values and
 * updates the views. The check box listener is the only path from view to model, and its write
 * returns through onFieldChange like any other LiveData change.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.SelectStudentModel;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.StudentItemModel;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassInfo;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivitySelectStudentBindingImpl extends ActivitySelectStudentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // bottomView, tvAll and people get no bound values but are exposed as fields, so they are
        // found by id into slots 6, 7 and 8 of the 9-slot array.
        sViewsWithIds.put(R.id.bottomView, 6);
        sViewsWithIds.put(R.id.tvAll, 7);
        sViewsWithIds.put(R.id.people, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener cbAllandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the check box state changes; it is installed in executeBindings on full
        // invalidation and copies isChecked into allChecked.
        @Override
        public void onChange() {
            // Inverse of viewModel.allChecked.getValue()
            boolean inverseCbAllandroidChecked = cbAll.isChecked();
            // localize variables for thread safety
            // viewModel.allChecked
            MutableLiveData<Boolean> viewModelAllChecked = null;
            // viewModel
            SelectStudentModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.allChecked != null
            boolean viewModelAllCheckedJavaLangObjectNull = false;

            // If either the model or its allChecked LiveData is null, the user's change is dropped
            // and nothing is written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAllChecked = viewModel.getAllChecked();

                viewModelAllCheckedJavaLangObjectNull = (viewModelAllChecked) != (null);
                if (viewModelAllCheckedJavaLangObjectNull) {

                    // setValue fires the allChecked observer, which sets 0x2 and rebinds
                    // setChecked with the same value. CompoundButtonBindingAdapter.setChecked only
                    // touches the box when the value differs, so the round trip stops there.
                    viewModelAllChecked.setValue(((boolean) (inverseCbAllandroidChecked)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.studentCount
        flag 1 (0x2L): viewModel.allChecked
        flag 2 (0x4L): viewModel.classInfo
        flag 3 (0x8L): viewModel.studentList
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/

    public ActivitySelectStudentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array, indices 0 to 8, from the inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySelectStudentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches LiveData slots 0 to 3. Indices map 6 to bottomView, 3 to cbAll, 8 to
        // people, 2 to rvStudent, 1 to titleView, 7 to tvAll, 5 to tvConfirm and 4 to tvNum.
        super(bindingComponent, root, 4
            , (View) bindings[6]
            , (CheckBox) bindings[3]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[2]
            , (CommonTileView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Views that receive bound values have their tags reset to null after being kept; the
        // three views found by id are left as they are.
        this.cbAll.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvStudent.setTag(null);
        this.titleView.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvNum.setTag(null);
        // Stores this binding on the root, so a later bind on that root returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every mask checked in executeBindings (0x3f, 0x38, 0x30, 0x31,
                // 0x32, 0x34, 0x20). A full invalidation therefore re-runs each block, including
                // the listener and layout manager setup that nothing else triggers.
                mDirtyFlags = 0x20L;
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
        // Only variable id 6 is handled, matching notifyPropertyChanged in setViewModel; other ids
        // return false so the caller knows the value was not taken.
        if (6 == variableId) {
            setViewModel((SelectStudentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectStudentModel ViewModel) {
        // Assigning before setting 0x10 lets the next pass see the new model. 0x10 is in every
        // model-reading mask, so a new model refreshes all views but not the one-time setup under
        // 0x20.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateLiveDataRegistration: 0 is studentCount, 1 allChecked, 2
        // classInfo and 3 studentList. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStudentCount((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelAllChecked((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelClassInfo((MutableLiveData<ClassInfo>) object, fieldId);
            case 3 :
                return onChangeViewModelStudentList((MutableLiveData<List<StudentItemModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStudentCount(MutableLiveData<Integer> ViewModelStudentCount, int fieldId) {
        // Only fieldId 0, the id LiveData changes arrive with, counts as a change; the three
        // handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    // Each handler sets exactly one bit. For example, a studentCount change (0x1)
                    // matches only mask 0x31 among the inner checks, so only tvNum is redrawn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllChecked(MutableLiveData<Boolean> ViewModelAllChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClassInfo(MutableLiveData<ClassInfo> ViewModelClassInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStudentList(MutableLiveData<List<StudentItemModel>> ViewModelStudentList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the shared flags in one locked step keeps changes that arrive during
        // the update, because they set new bits and cause another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelClassInfoGetValueClassName = null;
        BindingCommand viewModelConfirmClick = null;
        BindingCommand viewModelAllClick = null;
        ClassInfo viewModelClassInfoGetValue = null;
        ItemBinding<StudentItemModel> viewModelStudentItem = null;
        MutableLiveData<Integer> viewModelStudentCount = null;
        BindingRecyclerViewAdapter viewModelStudentAdapter = null;
        MutableLiveData<ClassInfo> viewModelClassInfo = null;
        MutableLiveData<Boolean> viewModelAllChecked = null;
        MutableLiveData<List<StudentItemModel>> viewModelStudentList = null;
        List<StudentItemModel> viewModelStudentListGetValue = null;
        SelectStudentModel viewModel = mViewModel;
        String viewModelStudentCountText = null;
        boolean viewModelAllCheckedGetValue = false;

        // 0x3f is every bit; if none is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x38 covers studentList, a new model or invalidation. Item binding, adapter and list
            // are read together so setAdapter always gets a matching set.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.studentItem
                        viewModelStudentItem = viewModel.getStudentItem();
                        // read viewModel.studentAdapter
                        viewModelStudentAdapter = viewModel.getStudentAdapter();
                        // read viewModel.studentList
                        viewModelStudentList = viewModel.getStudentList();
                    }


                    // Registering again on each pass follows whatever LiveData the model now
                    // returns; null drops the observer in slot 3.
                    updateLiveDataRegistration(3, viewModelStudentList);


                    // The list value can be null before the LiveData is first set, and the adapter
                    // then receives a null list.
                    if (viewModelStudentList != null) {
                        // read viewModel.studentList.getValue()
                        viewModelStudentListGetValue = viewModelStudentList.getValue();
                    }
            }
            // Both commands come from plain getters read only on a new model or invalidation, and
            // both are null when there is no model.
            if ((dirtyFlags & 0x30L) != 0) {
                    // read viewModel != null ? viewModel.confirmClick : null
                    viewModelConfirmClick = (((viewModel) != (null)) ? (viewModel.getConfirmClick()) : (null));
                    // read viewModel != null ? viewModel.allClick : null
                    viewModelAllClick = (((viewModel) != (null)) ? (viewModel.getAllClick()) : (null));
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.studentCount
                        viewModelStudentCount = viewModel.getStudentCount();
                    }


                    // safeUnbox maps a null count to 0, so tvNum shows "0" when there is no model,
                    // LiveData or value; a count of 25 gives "25".
                    updateLiveDataRegistration(0, viewModelStudentCount);


                    // read String.valueOf(viewModel.studentCount.getValue())
                    viewModelStudentCountText = String.valueOf(ViewDataBinding.safeUnbox((viewModelStudentCount != null) ? viewModelStudentCount.getValue() : null));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allChecked
                        viewModelAllChecked = viewModel.getAllChecked();
                    }


                    // A null allChecked value unboxes to false, which leaves the box unchecked.
                    updateLiveDataRegistration(1, viewModelAllChecked);


                    // read viewModel.allChecked.getValue()
                    viewModelAllCheckedGetValue = ViewDataBinding.safeUnbox((viewModelAllChecked != null) ? viewModelAllChecked.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.classInfo
                        viewModelClassInfo = viewModel.getClassInfo();
                    }


                    updateLiveDataRegistration(2, viewModelClassInfo);


                    if (viewModelClassInfo != null) {
                        // read viewModel.classInfo.getValue()
                        viewModelClassInfoGetValue = viewModelClassInfo.getValue();
                    }


                    // The class name stays null if the LiveData or its value is null, and setTitle
                    // then receives null.
                    if (viewModelClassInfoGetValue != null) {
                        // read viewModel.classInfo.getValue().getClassName()
                        viewModelClassInfoGetValueClassName = viewModelClassInfoGetValue.getClassName();
                    }
            }
        }

        if ((dirtyFlags & 0x32L) != 0) {
            // Runs for an allChecked change, a new model or invalidation (0x32), which includes
            // the echo of the listener's own write.
            CompoundButtonBindingAdapter.setChecked(this.cbAll, viewModelAllCheckedGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The select-all command goes to cbAll and the confirm command to tvConfirm; both
            // change only with the model.
            ViewAdapter.onClickCommand(this.cbAll, viewModelAllClick, true);
            ViewAdapter.onClickCommand(this.tvConfirm, viewModelConfirmClick, false);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Done only on full invalidation, so the listener is installed once rather than on
            // each model change; the OnCheckedChangeListener argument is null.
            CompoundButtonBindingAdapter.setListeners(this.cbAll, (CompoundButton.OnCheckedChangeListener)null, cbAllandroidCheckedAttrChanged);
            // The linear layout manager is likewise set only on full invalidation, so a model swap
            // keeps it.
            BindingRecyclerViewAdapters.setLayoutManager(this.rvStudent, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Item ids and the view holder factory are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.rvStudent, viewModelStudentItem, viewModelStudentListGetValue, viewModelStudentAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // titleView is updated only when classInfo, the model or everything is invalidated
            // (0x34).
            this.titleView.setTitle(viewModelClassInfoGetValueClassName);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The count string goes to DataBindingUtilsKt.setColorText with a null third argument.
            DataBindingUtilsKt.setColorText(this.tvNum, viewModelStudentCountText, (String) null);
        }
    }
}
