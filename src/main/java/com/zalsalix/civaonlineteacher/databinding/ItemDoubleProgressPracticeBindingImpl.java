/*
 * Binds one practice row to its view-model: a title, a time label, a show-more image with
 * visibility, picture and click command, two connector lines, and a nested RecyclerView of
 * practice detail items. The constructor maps the layout's views into fields and forces a full
 * first pass. Whole-model swaps through setItemViewModel, and changes from four observed LiveData
 * fields reported through onFieldChange, only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the view
 * groups whose mask overlaps them, so mDirtyFlags is the one state shared by the callbacks and the
 * rebind pass.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;

public class ItemDoubleProgressPracticeBindingImpl extends ItemDoubleProgressPracticeBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // rl_round is found by id and placed in slot 7 of the 8-slot bindings array; the remaining
        // slots come from binding tags.
        sViewsWithIds.put(R.id.rl_round, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView timeView;

    public ItemDoubleProgressPracticeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and fills slots 0 to 7, which the private constructor then
        // casts to the expected view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDoubleProgressPracticeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches LiveData slots 0 to 3. Slots 6 and 5 hold the image and the RecyclerView,
        // and slots 3, 2 and 1 hold the three text views.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Each bound view's tag is reset only after its slot has been read, which leaves the tag
        // free for other uses.
        this.imgShowMore.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeView = (android.widget.TextView) bindings[4];
        this.timeView.setTag(null);
        this.rvContent.setTag(null);
        this.tvName.setTag(null);
        this.vLineBottom.setTag(null);
        this.vLineTop.setTag(null);
        setRootTag(root);
        // Forces the full first pass, so that even the layout manager is set before any data
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending bits with flag 5 alone. Every mask in
                // executeBindings contains 0x20, so every view is rewritten, including the layout
                // manager, which is set only under this flag.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is recognized; any other id returns false and changes nothing.
        if (10 == variableId) {
            setItemViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleProgressItemPracticeViewControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleProgressItemPracticeViewControl ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Flag 4 causes a re-read of the model's plain getters: click command, bean, position,
            // list size, adapter, item binding and placeholder.
            mDirtyFlags |= 0x10L;
        }
        // Notifies property listeners of id 10 before the rebind is requested.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateLiveDataRegistration calls: 0 activity, 1 showMore, 2
        // practiceList, 3 time. Returning true marks a dirty bit and asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelActivity((android.arch.lifecycle.MutableLiveData<android.app.Activity>) object, fieldId);
            case 1 :
                return onChangeItemViewModelShowMore((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemViewModelPracticeList((android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleProgressItemPracticeDetailViewControl>>) object, fieldId);
            case 3 :
                return onChangeItemViewModelTime((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelActivity(android.arch.lifecycle.MutableLiveData<android.app.Activity> ItemViewModelActivity, int fieldId) {
        // The LiveData observer reports fieldId 0 when the value changes; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelShowMore(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ItemViewModelShowMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelPracticeList(android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleProgressItemPracticeDetailViewControl>> ItemViewModelPracticeList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelTime(android.arch.lifecycle.MutableLiveData<java.lang.String> ItemViewModelTime, int fieldId) {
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
        // The flags are snapshotted and cleared under the lock, so updates that arrive during the
        // writes below set new bits and schedule another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand<java.lang.Void> itemViewModelShowMoreClick = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleProgressItemPracticeDetailViewControl> itemViewModelPracticeAdapter = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleProgressDetailBean itemViewModelBean = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> itemViewModelTime = null;
        int itemDataViewModelPosition = 0;
        int itemDataViewModelListSize = 0;
        java.lang.String itemViewModelTimeGetValue = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleProgressItemPracticeDetailViewControl> itemViewModelPracticeItemBinding = null;
        java.lang.String itemViewModelTimeDescription = null;
        java.lang.Boolean itemViewModelShowMoreGetValue = null;
        android.app.Activity itemViewModelActivityGetValue = null;
        android.graphics.drawable.Drawable itemViewModelPlaceImg = null;
        java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleProgressItemPracticeDetailViewControl> itemViewModelPracticeListGetValue = null;
        java.lang.String itemViewModelBeanInteractiveName = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleProgressItemPracticeViewControl itemViewModel = mItemViewModel;
        android.arch.lifecycle.MutableLiveData<android.app.Activity> itemViewModelActivity = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> itemViewModelShowMore = null;
        android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleProgressItemPracticeDetailViewControl>> itemViewModelPracticeList = null;

        // 0x3f covers all six flags; if none is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {

                // 0x30 is flags 4 and 5: the click command, bean, position and list size are not
                // observed, so they change only with a new model or a full invalidation.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.showMoreClick
                            itemViewModelShowMoreClick = itemViewModel.getShowMoreClick();
                            // read itemViewModel.bean
                            itemViewModelBean = itemViewModel.getBean();
                            // read itemViewModel.position
                            itemDataViewModelPosition = itemViewModel.getPosition();
                            // read itemViewModel.ListSize
                            itemDataViewModelListSize = itemViewModel.getListSize();
                        }

                        // With a null bean the title stays null, and setColorText still receives
                        // that null.
                        if (itemViewModelBean != null) {
                            // read itemViewModel.bean.interactiveName
                            itemViewModelBeanInteractiveName = itemViewModelBean.getInteractiveName();
                        }
                }
                // 0x34 groups the practice list with its adapter and item binding. A list change
                // alone (0x4) re-reads all three, because setAdapter needs them together.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.practiceAdapter
                            itemViewModelPracticeAdapter = itemViewModel.getPracticeAdapter();
                            // read itemViewModel.PracticeItemBinding
                            itemViewModelPracticeItemBinding = itemViewModel.getPracticeItemBinding();
                            // read itemViewModel.practiceList
                            itemViewModelPracticeList = itemViewModel.getPracticeList();
                        }
                        // A null model registers null in slot 2, which drops the old list's
                        // observation.
                        updateLiveDataRegistration(2, itemViewModelPracticeList);

                        if (itemViewModelPracticeList != null) {
                            // read itemViewModel.practiceList.value
                            itemViewModelPracticeListGetValue = itemViewModelPracticeList.getValue();
                        }
                }
                // 0x31 pairs the activity LiveData with the placeholder drawable, since setImgSrc
                // consumes both.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.placeImg
                            itemViewModelPlaceImg = itemViewModel.getPlaceImg();
                            // read itemViewModel.activity
                            itemViewModelActivity = itemViewModel.getActivity();
                        }
                        // The activity LiveData uses slot 0; passing null when the model is null
                        // drops the previous observation.
                        updateLiveDataRegistration(0, itemViewModelActivity);

                        if (itemViewModelActivity != null) {
                            // read itemViewModel.activity.value
                            itemViewModelActivityGetValue = itemViewModelActivity.getValue();
                        }
                }
                // Example: if showMore fires, dirtyFlags is 0x2. Since 0x2 & 0x32 is non-zero,
                // this group reruns, while 0x2 & 0x31, 0x2 & 0x34 and 0x2 & 0x38 are all zero, so
                // only visibility is rewritten below.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.showMore
                            itemViewModelShowMore = itemViewModel.getShowMore();
                        }
                        updateLiveDataRegistration(1, itemViewModelShowMore);

                        if (itemViewModelShowMore != null) {
                            // read itemViewModel.showMore.value
                            itemViewModelShowMoreGetValue = itemViewModelShowMore.getValue();
                        }
                }
                // 0x38 isolates the time label: a time change (0x8) re-reads only the time
                // LiveData.
                if ((dirtyFlags & 0x38L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.time
                            itemViewModelTime = itemViewModel.getTime();
                        }
                        updateLiveDataRegistration(3, itemViewModelTime);

                        if (itemViewModelTime != null) {
                            // read itemViewModel.time.value
                            itemViewModelTimeGetValue = itemViewModelTime.getValue();
                        }
                }
        }
        // The same image view receives three independent writes (visibility, picture and click
        // command), each under its own mask, so one change does not reset the others.
        if ((dirtyFlags & 0x32L) != 0) {

            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setViewInVisible(this.imgShowMore, itemViewModelShowMoreGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs when the activity value, the model or a full invalidation changes; the
            // placeholder comes from the model's plain getter.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setImgSrc(this.imgShowMore, itemViewModelPlaceImg, itemViewModelActivityGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The click command is re-applied only on a model swap or a full invalidation, because
            // showMoreClick is not observed.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.imgShowMore, itemViewModelShowMoreClick, false);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvName, itemViewModelBeanInteractiveName, null);
            // Both connector lines get the same list size and position and differ only in the
            // final argument (2 for the bottom line, 1 for the top).
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setDoubleProgressTopLine(this.vLineBottom, itemDataViewModelListSize, itemDataViewModelPosition, 2);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setDoubleProgressTopLine(this.vLineTop, itemDataViewModelListSize, itemDataViewModelPosition, 1);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The third argument is the local declared above, which no branch assigns.
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.timeView, itemViewModelTimeGetValue, itemViewModelTimeDescription);
        }
        // Flag 5 is set only by invalidateAll, so the linear layout manager is installed on the
        // first pass and on later full invalidations, but not when just the model is replaced.
        if ((dirtyFlags & 0x20L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvContent, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The item binding, the current list value and the model's adapter are passed
            // together, with no item-id provider and no view-holder factory. Any of the first
            // three may be null when the model or its LiveData is null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvContent, itemViewModelPracticeItemBinding, itemViewModelPracticeListGetValue, itemViewModelPracticeAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.activity
        flag 1 (0x2L): itemViewModel.showMore
        flag 2 (0x4L): itemViewModel.practiceList
        flag 3 (0x8L): itemViewModel.time
        flag 4 (0x10L): itemViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
