/*
 * Binds a multi-picture progress item: the name, description and time texts, the top and bottom
 * connector lines, and a three-column grid of pictures. Four dirty bits drive the work, as the
 * flag mapping below lists. picList and time are LiveData watched in slots 0 and 1, and their
 * changes set bits 0x1 and 0x2. A new view-model sets 0x4, and invalidateAll sets 0x8.
 * executeBindings snapshots the mask and runs only the groups whose masks it hits. For example, a
 * time change (0x2) matches 0xe but not 0xc or 0xd, so it updates just the time text. The
 * constructor invalidates everything for the first pass.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.cclib.widget.DividerItemDecoration;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleProgressDetailBean;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemPicMoreDetailViewControl;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemPicMoreViewControl;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ItemDoubleProgressPicMoreBindingImpl extends ItemDoubleProgressPicMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // rl_round has an id but no binding expression, so mapBindings finds it by id and stores
        // it at index 7.
        sViewsWithIds.put(R.id.rl_round, 7);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView timeText;
    private long mDirtyFlags = -1L;

    public ItemDoubleProgressPicMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: indexes 0 to 6 come from tagged views and index 7 from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemDoubleProgressPicMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local fields match the LiveData slots 0 and 1 that executeBindings registers.
        super(bindingComponent, root, 2
                , (RelativeLayout) bindings[7]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // The root and the time text are kept here because the base class has no public field for
        // them.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        this.rvPic.setTag(null);
        this.tvDescription.setTag(null);
        this.tvName.setTag(null);
        this.vLineBottom.setTag(null);
        this.vLineTop.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside every mask used in executeBindings, so a full invalidate refreshes
            // all groups, including the one-time layout manager.
            mDirtyFlags = 0x8L;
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
        // 10 is the generated id of the itemViewModel variable
        if (10 == variableId) {
            setItemViewModel((DoubleProgressItemPicMoreViewControl) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable DoubleProgressItemPicMoreViewControl ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized (this) {
            // 0x4 is inside 0xc, 0xd and 0xe, so a new view-model refreshes every group except the
            // 0x8-only layout manager.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; any other slot is
        // ignored.
        switch (localFieldId) {
            case 0:
                return onChangeItemViewModelPicList((MutableLiveData<List<DoubleProgressItemPicMoreDetailViewControl>>) object, fieldId);
            case 1:
                return onChangeItemViewModelTime((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemViewModelPicList(MutableLiveData<List<DoubleProgressItemPicMoreDetailViewControl>> ItemViewModelPicList, int fieldId) {
        // field id 0 means any property changed
        if (fieldId == 0) {
            synchronized (this) {
                // Marks the picture-list group dirty; returning true reports that the change was
                // taken.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelTime(MutableLiveData<String> ItemViewModelTime, int fieldId) {
        // Works like the picture-list case, but marks the time group with bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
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
        DoubleProgressItemPicMoreViewControl itemViewModel = mItemViewModel;
        // These defaults are used when the view-model is null: position and size are 0, and
        // everything else is null.
        int itemViewModelPosition = 0;
        String itemViewModelBeanWhiteboardContent = null;
        List<DoubleProgressItemPicMoreDetailViewControl> itemViewModelPicListValue = null;
        String itemViewModelBeanInteractiveName = null;
        String itemViewModelTimeValue = null;
        DividerItemDecoration itemViewModelItemDecoration = null;
        MutableLiveData<List<DoubleProgressItemPicMoreDetailViewControl>> itemViewModelPicList = null;
        int itemViewModelListSize = 0;
        BindingRecyclerViewAdapter itemViewModelPicAdapter = null;
        DoubleProgressDetailBean itemViewModelBean = null;
        MutableLiveData<String> itemViewModelTime = null;
        ItemBinding<DoubleProgressItemPicMoreDetailViewControl> itemViewModelPicItemBinding = null;

        // Skips all reads when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // The bean texts, position, size and decoration are plain reads, not observed, so they
            // refresh only when the view-model is set or everything is invalidated.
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


                    if (itemViewModelBean != null) {
                        // read itemViewModel.bean.interactiveName
                        itemViewModelBeanInteractiveName = itemViewModelBean.getInteractiveName();
                        // read itemViewModel.bean.whiteboardContent
                        itemViewModelBeanWhiteboardContent = itemViewModelBean.getWhiteboardContent();
                    }
            }

            // 0xd covers a picture-list change, a new view-model or a full invalidate.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (itemViewModel != null) {
                        // read itemViewModel.picItemBinding
                        itemViewModelPicItemBinding = itemViewModel.getPicItemBinding();
                        // read itemViewModel.picList
                        itemViewModelPicList = itemViewModel.getPicList();
                        // read itemViewModel.picAdapter
                        itemViewModelPicAdapter = itemViewModel.getPicAdapter();
                    }
                    // Runs each time this group does, even when the list is null. This keeps the
                    // slot 0 observer on whatever LiveData the current view-model returns, and
                    // drops it when there is none.
                    updateLiveDataRegistration(0, itemViewModelPicList);


                    if (itemViewModelPicList != null) {
                        // read itemViewModel.picList.getValue()
                        itemViewModelPicListValue = itemViewModelPicList.getValue();
                    }
            }
            // 0xe covers a time change, a new view-model or a full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (itemViewModel != null) {
                        // read itemViewModel.time
                        itemViewModelTime = itemViewModel.getTime();
                    }
                    // Re-points slot 1 at the current time LiveData, so that later time changes
                    // reach onChangeItemViewModelTime.
                    updateLiveDataRegistration(1, itemViewModelTime);


                    if (itemViewModelTime != null) {
                        // read itemViewModel.time.getValue()
                        itemViewModelTimeValue = itemViewModelTime.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            DataBindingUtilsKt.setColorText(this.timeText, itemViewModelTimeValue, (String) null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            DataBindAdapterUtilsKt.setAddItemDecoration(this.rvPic, itemViewModelItemDecoration);
            DataBindingUtilsKt.setColorText(this.tvDescription, itemViewModelBeanWhiteboardContent, (String) null);
            DataBindingUtilsKt.setColorText(this.tvName, itemViewModelBeanInteractiveName, (String) null);
            // The same helper draws both connector lines from the list size and position; only the
            // last argument differs, 2 for the bottom line and 1 for the top.
            DataBindAdapterUtilsKt.setDoubleProgressTopLine(this.vLineBottom, itemViewModelListSize, itemViewModelPosition, 2);
            DataBindAdapterUtilsKt.setDoubleProgressTopLine(this.vLineTop, itemViewModelListSize, itemViewModelPosition, 1);
        }
        // Only a full invalidate sets 0x8, so the three-column grid layout manager is installed
        // once at construction and kept when the view-model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.rvPic, LayoutManagers.grid(3));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The item layout, list value and adapter are passed together, with no item ids and no
            // view-holder factory.
            BindingRecyclerViewAdapters.setAdapter(this.rvPic, itemViewModelPicItemBinding, itemViewModelPicListValue, itemViewModelPicAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemViewModel.picList
        flag 1 (0x2L): itemViewModel.time
        flag 2 (0x4L): itemViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
