/*
 * Drives the video-more item: it shows the model bean's name and description, the time text,
 * position-dependent top and bottom lines, and a nested RecyclerView whose item binding, adapter
 * and decoration come from the view control. Two LiveData values from the model, the video list
 * and the time, are watched through local field slots 0 and 1, so their changes reach
 * onFieldChange without resetting the model. Each source owns one bit of mDirtyFlags; setters and
 * LiveData callbacks OR bits in, and executeBindings snapshots and clears the flags, then re-reads
 * and re-applies only the groups whose mask overlaps them.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalsalix.cclib.widget.DividerItemDecoration;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleProgressDetailBean;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemVideoDetailViewControl;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemVideoMoreViewControl;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ItemDoubleProgressVideoMoreBindingImpl extends ItemDoubleProgressVideoMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only rl_round is found by id, landing in slot 7 of the eight-slot array; slots 0 to 6
        // come from the layout's binding tags, with slot 0 the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_round, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 4, the time text view, has no public field; only executeBindings writes to it.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemDoubleProgressVideoMoreBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDoubleProgressVideoMoreBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the two LiveData slots used by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[7]
            , (RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each setTag(null) clears the binding tag that mapBindings used to find that view;
        // rlRound is skipped because it was found by id.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvVideo.setTag(null);
        this.tvDescription.setTag(null);
        this.tvName.setTag(null);
        this.vLineBottom.setTag(null);
        this.vLineTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is the sourceless flag; it lies in masks 0xd, 0xc and 0xe and is the only
                // trigger of the 0x8 branch, so a full invalidate redoes every group and also
                // resets the layout manager.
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
        if (10 == variableId) {
            setItemViewModel((DoubleProgressItemVideoMoreViewControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable DoubleProgressItemVideoMoreViewControl ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 2 marks a new model; since it lies in 0xd, 0xc and 0xe, a new model refreshes
            // the list, the bean fields and the time, but not the layout manager.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateLiveDataRegistration in executeBindings:
        // 0 for the video list, 1 for the time.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelVideoList((MutableLiveData<List<DoubleProgressItemVideoDetailViewControl>>) object, fieldId);
            case 1 :
                return onChangeItemViewModelTime((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelVideoList(MutableLiveData<List<DoubleProgressItemVideoDetailViewControl>> ItemViewModelVideoList, int fieldId) {
        // Only a fieldId of 0 sets bit 0 and returns true, signalling the base class that a rebind
        // is needed; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelTime(MutableLiveData<String> ItemViewModelTime, int fieldId) {
        // Same rule as the video list, but sets bit 1, which only mask 0xe contains.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets changes that arrive during this
            // pass set bits for the following one.
            mDirtyFlags = 0;
        }
        DoubleProgressItemVideoMoreViewControl itemViewModel = mItemViewModel;
        MutableLiveData<String> itemViewModelTime = null;
        String itemViewModelTimeGetValue = null;
        MutableLiveData<List<DoubleProgressItemVideoDetailViewControl>> itemViewModelVideoList = null;
        List itemViewModelVideoListGetValue = null;
        ItemBinding itemViewModelVideoItemBinding = null;
        BindingRecyclerViewAdapter itemViewModelVideoAdapter = null;
        DoubleProgressDetailBean itemViewModelBean = null;
        String itemViewModelBeanInteractiveName = null;
        String itemViewModelBeanWhiteboardContent = null;
        DividerItemDecoration itemViewModelItemDecoration = null;
        int itemViewModelPosition = 0;
        int itemViewModelListSize = 0;

        // Example: the time LiveData emits, setting only 0x2; 0x2 & 0xd and 0x2 & 0xc are 0, while
        // 0x2 & 0xe is 2, so only the time is re-read and only the time text view is rewritten.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (itemViewModel != null) {
                    // read itemViewModel.videoItemBinding
                    itemViewModelVideoItemBinding = itemViewModel.getVideoItemBinding();
                    // read itemViewModel.videoAdapter
                    itemViewModelVideoAdapter = itemViewModel.getVideoAdapter();
                    // read itemViewModel.videoList
                    itemViewModelVideoList = itemViewModel.getVideoList();
                }
                // Called even with a null list, so after a model swap slot 0 follows the new
                // model's LiveData or is cleared, and changes from the old model's list no longer
                // mark this binding.
                updateLiveDataRegistration(0, itemViewModelVideoList);
                if (itemViewModelVideoList != null) {
                    // read itemViewModel.videoList.getValue()
                    itemViewModelVideoListGetValue = itemViewModelVideoList.getValue();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (itemViewModel != null) {
                    // read itemViewModel.bean
                    itemViewModelBean = itemViewModel.getBean();
                    // read itemViewModel.position
                    itemViewModelPosition = itemViewModel.getPosition();
                    // read itemViewModel.listSize
                    itemViewModelListSize = itemViewModel.getListSize();
                    // read itemViewModel.itemDecoration
                    itemViewModelItemDecoration = itemViewModel.getItemDecoration();
                }
                // A missing bean leaves the name and description null, and those nulls are still
                // passed to setColorText below.
                if (itemViewModelBean != null) {
                    // read itemViewModel.bean.interactiveName
                    itemViewModelBeanInteractiveName = itemViewModelBean.getInteractiveName();
                    // read itemViewModel.bean.whiteboardContent
                    itemViewModelBeanWhiteboardContent = itemViewModelBean.getWhiteboardContent();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (itemViewModel != null) {
                    // read itemViewModel.time
                    itemViewModelTime = itemViewModel.getTime();
                }
                // As with slot 0, re-registered on each pass through this group so slot 1 follows
                // the current model's time LiveData.
                updateLiveDataRegistration(1, itemViewModelTime);
                if (itemViewModelTime != null) {
                    // read itemViewModel.time.getValue()
                    itemViewModelTimeGetValue = itemViewModelTime.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            DataBindingUtilsKt.setColorText(this.mboundView4, itemViewModelTimeGetValue, (String) null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            DataBindAdapterUtilsKt.setAddItemDecoration(this.rvVideo, itemViewModelItemDecoration);
            DataBindingUtilsKt.setColorText(this.tvDescription, itemViewModelBeanWhiteboardContent, (String) null);
            DataBindingUtilsKt.setColorText(this.tvName, itemViewModelBeanInteractiveName, (String) null);
            // Both lines get the same list size and position; the calls differ only in the last
            // argument, 2 for the bottom line and 1 for the top.
            DataBindAdapterUtilsKt.setDoubleProgressTopLine(this.vLineBottom, itemViewModelListSize, itemViewModelPosition, 2);
            DataBindAdapterUtilsKt.setDoubleProgressTopLine(this.vLineTop, itemViewModelListSize, itemViewModelPosition, 1);
        }
        // Bit 3 is set only by invalidateAll here, so a new model or list keeps the existing
        // linear layout manager.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.rvVideo, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Item binding, current list value and adapter are applied together, so a change to
            // the list, the model or an invalidate reruns this call; a null list value is passed
            // through unchanged.
            BindingRecyclerViewAdapters.setAdapter(this.rvVideo, itemViewModelVideoItemBinding, itemViewModelVideoListGetValue, itemViewModelVideoAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.videoList
        flag 1 (0x2L): itemViewModel.time
        flag 2 (0x4L): itemViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
