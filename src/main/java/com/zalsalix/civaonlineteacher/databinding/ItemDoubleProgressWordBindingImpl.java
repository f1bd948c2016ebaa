/*
 * Binds one progress row's views to a DoubleProgressItemWordViewControl: its name, time, show-more
 * icon, top and bottom lines, and a nested RecyclerView of word detail items. Each LiveData the
 * view model exposes is registered under a local field id, so a change reaches onFieldChange, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits.
 * For each group of views it re-reads and pushes values only when a bit that feeds that group is
 * set. Replacing the view model refreshes every group except the layout manager, which only a full
 * refresh through invalidateAll sets.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleProgressDetailBean;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemWordDetailViewControl;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemWordViewControl;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ItemDoubleProgressWordBindingImpl extends ItemDoubleProgressWordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // rl_round has an id but no binding expression, so it is found by id and put in slot 7 of
        // the bindings array, the slot the constructor hands to the superclass as a
        // RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_round, 7);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView4;

    /**
     * Bit map: 0x1 activity, 0x2 wordList, 0x4 showMore, 0x8 time (the four LiveData fields), 0x10
     * the view model itself, 0x20 full refresh. It starts with all bits set, and the constructor's
     * invalidateAll replaces that with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ItemDoubleProgressWordBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                             @NonNull View root) {
        // Eight slots, indexes 0 to 7: the root, the six views passed to the superclass, and
        // mboundView4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemDoubleProgressWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of locally observed fields, one for each LiveData id 0 to 3 handled
        // in onFieldChange.
        super(bindingComponent, root, 4
                , (ImageView) bindings[6]
                , (RelativeLayout) bindings[7]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Each bound view's tag is cleared once mapBindings has located the view.
        this.imgShowMore.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvContent.setTag(null);
        this.tvName.setTag(null);
        this.vLineBottom.setTag(null);
        this.vLineTop.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which binds every view, including the layout manager, because
        // bit 0x20 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier bits are dropped. That is harmless because
            // 0x20 lies inside every mask checked in executeBindings, so all views are rebound
            // anyway.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10 is the variable id for itemViewModel. Any other id is left unset and reported as
        // false, so the caller knows this binding has no such variable.
        if (10 == variableId) {
            setItemViewModel((DoubleProgressItemWordViewControl) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable DoubleProgressItemWordViewControl ItemViewModel) {
        // The field is written before the dirty bit, so the pass requested below reads the new
        // model.
        this.mItemViewModel = ItemViewModel;
        synchronized (this) {
            // 0x10 lies in every mask except the bare 0x20 one, so a new model refreshes all views
            // but does not reset the layout manager.
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged tells observers of this binding's Bindable property; requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings, and the
        // two numberings must stay in step. Returning true marks the change as handled; unknown
        // ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeItemViewModelActivity((MutableLiveData<Activity>) object, fieldId);
            case 1:
                return onChangeItemViewModelWordList((MutableLiveData<List<DoubleProgressItemWordDetailViewControl>>) object, fieldId);
            case 2:
                return onChangeItemViewModelShowMore((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeItemViewModelTime((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemViewModelActivity(MutableLiveData<Activity> ItemViewModelActivity, int fieldId) {
        // Only fieldId 0 is acted on; other values return false. The 0x1 bit is read only by the
        // 0x31 group, so just the show-more image source is redone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelWordList(MutableLiveData<List<DoubleProgressItemWordDetailViewControl>> ItemViewModelWordList, int fieldId) {
        // Sets 0x2, so only the 0x32 group re-reads the list and resets the RecyclerView adapter.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelShowMore(MutableLiveData<Boolean> ItemViewModelShowMore, int fieldId) {
        // Sets 0x4, so only the visibility of imgShowMore is redone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelTime(MutableLiveData<String> ItemViewModelTime, int fieldId) {
        // Sets 0x8, so only the time text in mboundView4 is redone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // therefore sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // field initiates
        ItemBinding<DoubleProgressItemWordDetailViewControl> itemViewModelWordItemBinding = null;
        Activity itemViewModelActivityGetValue = null;
        String bean3gameDisplayName = null;
        String itemViewModelTimeGetValue = null;
        DoubleProgressItemWordViewControl itemViewModel = mItemViewModel;
        MutableLiveData<List<DoubleProgressItemWordDetailViewControl>> itemViewModelWordList = null;
        MutableLiveData<Boolean> itemViewModelShowMore = null;
        Boolean itemViewModelShowMoreGetValue = null;
        MutableLiveData<Activity> itemViewModelActivity = null;
        int itemViewModelPosition = 0;
        DoubleProgressDetailBean bean = null;
        int itemViewModelListSize = 0;
        BindingRecyclerViewAdapter<DoubleProgressItemWordDetailViewControl> itemViewModelWordAdapter = null;
        java.util.List<DoubleProgressItemWordDetailViewControl> itemViewModelWordListGet = null;
        BindingCommand itemViewModelShowMoreClick = null;
        MutableLiveData<String> itemViewModelTime = null;
        Drawable itemViewModelPlaceImg = null;

        // 0x3f covers all six bits; when none is set, nothing is read here.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Worked case: after only the word list changes, dirtyFlags is 0x2. Since 0x2 & 0x32
            // is nonzero this block runs, while the 0x30, 0x31, 0x34 and 0x38 blocks are skipped.
            if ((dirtyFlags & 0x32L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.wordItemBinding
                    itemViewModelWordItemBinding = itemViewModel.getWordItemBinding();
                    // read itemViewModel.wordAdapter
                    itemViewModelWordAdapter = itemViewModel.getWordAdapter();
                    // read itemViewModel.wordList
                    itemViewModelWordList = itemViewModel.getWordList();
                }
                // Registering under id 1 on every pass keeps observation on the current LiveData.
                // When there is no model or no list, null is registered and the adapter is later
                // set with a null list.
                updateLiveDataRegistration(1, itemViewModelWordList);


                if (itemViewModelWordList != null) {
                    // read itemViewModel.wordList.getValue()
                    itemViewModelWordListGet = itemViewModelWordList.getValue();
                }
            }
            // These are plain getters, not LiveData, so they refresh only when the model is
            // replaced or on a full refresh.
            if ((dirtyFlags & 0x30L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.showMoreClick
                    itemViewModelShowMoreClick = itemViewModel.getShowMoreClick();
                    // read itemViewModel.bean
                    bean = itemViewModel.getBean();
                    // read itemViewModel.position
                    itemViewModelPosition = itemViewModel.getPosition();
                    // read itemViewModel.listSize
                    itemViewModelListSize = itemViewModel.getListSize();
                }


                // bean3gameDisplayName takes the bean's interactiveName and stays null when the
                // model or bean is null.
                if (bean != null) {
                    // read itemViewModel.bean.interactiveName
                    bean3gameDisplayName = bean.getInteractiveName();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.placeImg
                    itemViewModelPlaceImg = itemViewModel.getPlaceImg();
                    // read itemViewModel.activity
                    itemViewModelActivity = itemViewModel.getActivity();
                }
                // Id 0 here matches case 0 in onFieldChange.
                updateLiveDataRegistration(0, itemViewModelActivity);


                if (itemViewModelActivity != null) {
                    // read itemViewModel.activity.getValue()
                    itemViewModelActivityGetValue = itemViewModelActivity.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                if (itemViewModel != null) {
                    // read itemViewModel.showMore
                    itemViewModelShowMore = itemViewModel.getShowMore();
                }
                // Id 2 here matches case 2 in onFieldChange.
                updateLiveDataRegistration(2, itemViewModelShowMore);


                if (itemViewModelShowMore != null) {
                    // read itemViewModel.showMore.getValue()
                    itemViewModelShowMoreGetValue = itemViewModelShowMore.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                if (itemViewModel != null) {
                    // read itemViewModel.time
                    itemViewModelTime = itemViewModel.getTime();
                }
                // Id 3 here matches case 3 in onFieldChange.
                updateLiveDataRegistration(3, itemViewModelTime);


                if (itemViewModelTime != null) {
                    // read itemViewModel.time.getValue()
                    itemViewModelTimeGetValue = itemViewModelTime.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // The Boolean is null when showMore or its value is unset, and it is passed to
            // setViewInVisible as is.
            DataBindAdapterUtilsKt.setViewInVisible(this.imgShowMore, itemViewModelShowMoreGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // setImgSrc receives both the placeholder drawable and the current Activity value, so
            // a change to either refreshes the image.
            DataBindAdapterUtilsKt.setImgSrc(this.imgShowMore, itemViewModelPlaceImg, itemViewModelActivityGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            ViewAdapter.onClickCommand(this.imgShowMore, itemViewModelShowMoreClick, false);
            DataBindingUtilsKt.setColorText(this.tvName, bean3gameDisplayName, null);
            // Both lines receive the same list size and position and differ only in the last
            // argument: 2 for the bottom line and 1 for the top.
            DataBindAdapterUtilsKt.setDoubleProgressTopLine(this.vLineBottom, itemViewModelListSize, itemViewModelPosition, 2);
            DataBindAdapterUtilsKt.setDoubleProgressTopLine(this.vLineTop, itemViewModelListSize, itemViewModelPosition, 1);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            DataBindingUtilsKt.setColorText(this.mboundView4, itemViewModelTimeGetValue, null);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only bit 0x20 reaches this block, so the linear layout manager is set on
            // invalidateAll, which the constructor calls, and not when the model is later swapped.
            BindingRecyclerViewAdapters.setLayoutManager(this.rvContent, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Item ids and the view holder factory are passed as null; the item binding, list and
            // adapter all come from the current model.
            BindingRecyclerViewAdapters.setAdapter(this.rvContent, itemViewModelWordItemBinding, itemViewModelWordListGet, itemViewModelWordAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

}
