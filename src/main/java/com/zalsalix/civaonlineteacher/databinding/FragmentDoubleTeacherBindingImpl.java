/*
 * Binds the double-teacher fragment layout to a DoubleTeacherViewControl. It feeds two
 * RecyclerViews from LiveData lists, shows a LiveData integer as text in tvNum, and attaches click
 * commands to four text views. setViewModel, invalidateAll and the LiveData callbacks in
 * onFieldChange record changes as bits in mDirtyFlags under the object's lock, then ask for a
 * rebind. executeBindings takes and clears those bits in one locked step and re-reads only the
 * parts whose bits are set. On each pass that touches them, it renews the observers on the three
 * LiveData objects at local field ids 0 to 2.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.DoubleTeacherViewControl;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.OtherClassItemViewControl;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.PrepareTaskItemViewControl;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;
import com.zalsalix.civaonlineteacher.widget.NumberView;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class FragmentDoubleTeacherBindingImpl extends FragmentDoubleTeacherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that only carry an id get fixed slots 8 to 13 in the array that mapBindings fills.
        // Slots 0 to 7 are the root and the views that executeBindings writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_content, 8);
        sViewsWithIds.put(R.id.img_simple, 11);
        sViewsWithIds.put(R.id.rl_goto_push_task, 10);
        sViewsWithIds.put(R.id.tv_task_name, 9);
        sViewsWithIds.put(R.id.tv_task_empty_hint, 12);
        sViewsWithIds.put(R.id.tv_push_task, 13);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentDoubleTeacherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and fills a 14-slot array. The private
        // constructor then casts each slot to its view type, so each slot's view type has to match
        // its cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDoubleTeacherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed to the superclass is the count of observed local fields. It matches the
        // LiveData ids 0, 1 and 2 used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (BGABanner) bindings[8]
            , (ImageView) bindings[11]
            , (RelativeLayout) bindings[10]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[3]
            , (NumberView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Tags are cleared on the root and on each view the binding updates. After that,
        // setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        this.rvOtherClass.setTag(null);
        this.rvTask.setTag(null);
        this.tvMsg.setTag(null);
        this.tvNum.setTag(null);
        this.tvPrepareClass.setTag(null);
        this.tvTask.setTag(null);
        this.tvTaskMore.setTag(null);
        setRootTag(root);
        // invalidateAll sets the full-rebind bit, so the first executeBindings pass also installs
        // the layout managers. That step runs only when this bit is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings (0x1f,
                // 0x18, 0x19, 0x1c, 0x1a, 0x10) includes bit 0x10, so this bit alone refreshes
                // everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including one set by a LiveData change, means a rebind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is routed to setViewModel. Any other id leaves the binding unchanged
        // and returns false, so the caller learns that the variable does not belong to this
        // layout.
        if (6 == variableId) {
            setViewModel((DoubleTeacherViewControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DoubleTeacherViewControl ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Each mask tested in executeBindings includes 0x8, so a new view model refreshes the
            // click commands, the count and both lists. The layout managers are not reset.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that property 6 changed, before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id says which registered LiveData fired: 0 is msgNum, 1 is
        // otherClassList and 2 is taskPrepareList. A return of true means a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMsgNum((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelOtherClassList((MutableLiveData<List<OtherClassItemViewControl>>) object, fieldId);
            case 2 :
                return onChangeViewModelTaskPrepareList((MutableLiveData<List<PrepareTaskItemViewControl>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMsgNum(MutableLiveData<Integer> ViewModelMsgNum, int fieldId) {
        // Only fieldId 0 counts as a value change. Any other field id leaves the flags untouched
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which the 0x1a mask tests to re-read the other-class list and reset the
     * rvOtherClass adapter.
     */
    private boolean onChangeViewModelOtherClassList(MutableLiveData<List<OtherClassItemViewControl>> ViewModelOtherClassList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which the 0x1c mask tests to re-read the task list and reset the rvTask
     * adapter.
     */
    private boolean onChangeViewModelTaskPrepareList(MutableLiveData<List<PrepareTaskItemViewControl>> ViewModelTaskPrepareList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the same lock means a change that arrives during
            // the rest of this method sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<OtherClassItemViewControl> viewModelOtherClassListValue = null;
        ItemBinding<PrepareTaskItemViewControl> viewModelTaskPrepareItemBinding = null;
        Integer viewModelMsgNumGetValue = null;
        //  read viewModel.taskPrepareList
        MutableLiveData<List<PrepareTaskItemViewControl>> viewModelTaskPrepareList = null;
        BindingRecyclerViewAdapter<PrepareTaskItemViewControl> viewModelTaskPrepareAdapter = null;
        List<PrepareTaskItemViewControl> viewModelTaskPrepareListValue = null;
        //  read viewModel.otherClassList
        MutableLiveData<List<OtherClassItemViewControl>> viewModelOtherClassList = null;
        //  read viewModel.otherClassAdapter
        BindingRecyclerViewAdapter<OtherClassItemViewControl> viewModelOtherClassAdapter = null;
        //  read viewModel.otherClassItemBinding
        ItemBinding<OtherClassItemViewControl> viewModelOtherClassItemBinding = null;
        String viewModelMsgNumGetValueToString = null;
        BindingCommand viewModelMoreTaskClickViewModel = null;
        BindingCommand viewModelTaskClickViewModel = null;
        BindingCommand viewModelPrepareClickViewModel = null;
        BindingCommand viewModelMsgClickViewModel = null;
        DoubleTeacherViewControl viewModel = mViewModel;
        MutableLiveData<Integer> viewModelMsgNum = null;

        // 0x1f is the union of all five bits. When none is set, nothing is read from the view
        // model.
        if ((dirtyFlags & 0x1fL) != 0) {

                // read viewModel
                viewModel = mViewModel;

                // The click commands depend only on the view model and on a full rebind (mask
                // 0x18), so a LiveData change alone never re-reads them.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.moreTaskClick
                        viewModelMoreTaskClickViewModel = viewModel.getMoreTaskClick();
                        // read viewModel.taskClick
                        viewModelTaskClickViewModel = viewModel.getTaskClick();
                        // read viewModel.prepareClick
                        viewModelPrepareClickViewModel = viewModel.getPrepareClick();
                        // read viewModel.msgClick
                        viewModelMsgClickViewModel = viewModel.getMsgClick();
                    }
                }
                // Example: msgNum posting a value sets 0x1. Since 0x1 & 0x19 is nonzero, the count
                // is re-read, while 0x1 & 0x1c and 0x1 & 0x1a are zero, so both lists are left
                // alone.
                if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.msgNum
                        viewModelMsgNum = viewModel.getMsgNum();
                    }
                    // This runs even when viewModelMsgNum is null, so the observer at id 0 follows
                    // the current LiveData object and not one from an earlier view model.
                    updateLiveDataRegistration(0, viewModelMsgNum);

                    if (viewModelMsgNum != null) {
                        // read viewModel.msgNum.getValue()
                        viewModelMsgNumGetValue = viewModelMsgNum.getValue();
                    }

                    // a missing count is shown as 0
                    viewModelMsgNumGetValueToString = String.valueOf(ViewDataBinding.safeUnbox(viewModelMsgNumGetValue));
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taskPrepareItemBinding
                        viewModelTaskPrepareItemBinding = viewModel.getTaskPrepareItemBinding();
                        // read viewModel.taskPrepareList
                        viewModelTaskPrepareList = viewModel.getTaskPrepareList();
                        // read viewModel.taskPrepareAdapter
                        viewModelTaskPrepareAdapter = viewModel.getTaskPrepareAdapter();
                    }
                    // Same renewal for id 2, so rvTask follows the task list of the view model
                    // that is current now.
                    updateLiveDataRegistration(2, viewModelTaskPrepareList);

                    if (viewModelTaskPrepareList != null) {
                        // read viewModel.taskPrepareList.value
                        viewModelTaskPrepareListValue = viewModelTaskPrepareList.getValue();
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otherClassAdapter
                        viewModelOtherClassAdapter = viewModel.getOtherClassAdapter();
                        // read viewModel.otherClassList
                        viewModelOtherClassList = viewModel.getOtherClassList();
                        // read viewModel.otherClassItemBinding
                        viewModelOtherClassItemBinding = viewModel.getOtherClassItemBinding();
                    }
                    // Same renewal for id 1, for the other-class list.
                    updateLiveDataRegistration(1, viewModelOtherClassList);

                    if (viewModelOtherClassList != null) {
                        // read viewModel.otherClassList.value
                        viewModelOtherClassListValue = viewModelOtherClassList.getValue();
                    }
                }
        }
        // Layout managers are set only on a full rebind. Later list or view-model changes keep the
        // ones already installed.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.rvOtherClass, LayoutManagers.linear());
            BindingRecyclerViewAdapters.setLayoutManager(this.rvTask, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The item binding, list value and adapter are all read in the same 0x1a block, so
            // this call gets all three from one view model. All three are null when the view model
            // is null.
            BindingRecyclerViewAdapters.setAdapter(this.rvOtherClass, viewModelOtherClassItemBinding, viewModelOtherClassListValue, viewModelOtherClassAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.rvTask, viewModelTaskPrepareItemBinding, viewModelTaskPrepareListValue, viewModelTaskPrepareAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Each command comes from the same 0x18 block. With no view model, all four commands
            // passed here are null.
            ViewAdapter.onClickCommand(this.tvMsg, viewModelMsgClickViewModel, false);
            ViewAdapter.onClickCommand(this.tvPrepareClass, viewModelPrepareClickViewModel, false);
            ViewAdapter.onClickCommand(this.tvTask, viewModelTaskClickViewModel, false);
            ViewAdapter.onClickCommand(this.tvTaskMore, viewModelMoreTaskClickViewModel, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // tvNum receives the text form built above through setNumberString, not the Integer
            // itself.
            DataBindingUtilsKt.setNumberString(this.tvNum, viewModelMsgNumGetValueToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.msgNum
        flag 1 (0x2L): viewModel.otherClassList
        flag 2 (0x4L): viewModel.taskPrepareList
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
