/*
 * Binds the book-detail layout to a BookDetailModel. The model's bookData drives the cover image
 * and title, unitList (with the model's adapter and item binding) drives the unit RecyclerView,
 * and unitCount drives the units text. Setters and LiveData observers record what changed as bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears those bits, re-reads only
 * the affected sources, and pushes the values to the views. Each read re-registers one of three
 * LiveData observation slots, so later value changes arrive through onFieldChange.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;

public class ActivityBookDetailBindingImpl extends ActivityBookDetailBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps a view id to binding slot 5, so mapBindings stores that view at bindings[5]; the
        // constructor passes it on as the CommonTileView field.
        sViewsWithIds.put(2131298103, 5);
        // bgView and bookDivider go to slots 6 and 7, which become the two plain View fields
        // passed to the superclass.
        sViewsWithIds.put(R.id.bgView, 6);
        sViewsWithIds.put(R.id.bookDivider, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityBookDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an 8-slot array. Slots 5 to 7 come from
        // sViewsWithIds and the rest from the layout's bound views, so the array length must match
        // the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBookDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observation slots; updateLiveDataRegistration uses ids 0, 1
        // and 2 for bookData, unitList and unitCount.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (com.zalsalix.cclib.widget.RoundImageView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (com.zalsalix.civaonlineteacher.widget.CommonTileView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.ivCover.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvUnit.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUnits.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings reads every source and installs the
        // layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone is enough, because the masks 0x19, 0x1a and
                // 0x1c all include it; it also replaces the all-ones starting value of
                // mDirtyFlags.
                mDirtyFlags = 0x10L;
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
        // Only variable id 6 is accepted, and it is routed to setViewModel. Any other id returns
        // false, so a caller can tell the variable does not belong to this layout.
        if (6 == variableId) {
            setViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.BookDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.BookDetailModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of all three source masks, so a new model refreshes book data, unit
            // list and unit count. It is not 0x10, so the layout manager is not installed again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings.
        // Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBookData((android.arch.lifecycle.MutableLiveData<com.zalsalix.civaonlineteacher.bean.message.ChooseBookBean>) object, fieldId);
            case 1 :
                return onChangeViewModelUnitList((android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.BookDetailItemModel>>) object, fieldId);
            case 2 :
                return onChangeViewModelUnitCount((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBookData(android.arch.lifecycle.MutableLiveData<com.zalsalix.civaonlineteacher.bean.message.ChooseBookBean> ViewModelBookData, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, dirties bookData; any other id is
        // ignored and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitList(android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.BookDetailItemModel>> ViewModelUnitList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitCount(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelUnitCount, int fieldId) {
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
            // The snapshot and clear happen under the lock. A change that arrives while the views
            // are being updated then sets fresh bits for another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBookDataGetValueEasyBookName = null;
        java.lang.String viewModelBookDataGetValueImgUrl = null;
        android.arch.lifecycle.MutableLiveData<com.zalsalix.civaonlineteacher.bean.message.ChooseBookBean> viewModelBookData = null;
        android.arch.lifecycle.MutableLiveData<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.BookDetailItemModel>> viewModelUnitList = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelUnitCount = null;
        com.zalsalix.civaonlineteacher.bean.message.ChooseBookBean viewModelBookDataGetValue = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.BookDetailModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.BookDetailItemModel> viewModelUnitAdapter = null;
        java.lang.String viewModelUnitCountGetValue = null;
        java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.BookDetailItemModel> viewModelUnitListGetValue = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.BookDetailItemModel> viewModelUnitItem = null;

        // 0x1f covers all five flag bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bookData (0x1), viewModel (0x8) and full refresh (0x10). For example, a new
            // bookData value sets only 0x1, so only this block and the cover/title update run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bookData
                        viewModelBookData = viewModel.getBookData();
                    }
                    // Runs even when viewModelBookData is null, so a LiveData from an earlier or
                    // removed model stops being observed in slot 0.
                    updateLiveDataRegistration(0, viewModelBookData);


                    if (viewModelBookData != null) {
                        // read viewModel.bookData.getValue()
                        viewModelBookDataGetValue = viewModelBookData.getValue();
                    }
                    // With no current book value, the name and URL stay null and are passed as
                    // null to the cover and title setters.
                    if (viewModelBookDataGetValue != null) {
                        // read viewModel.bookData.getValue().easyBookName
                        viewModelBookDataGetValueEasyBookName = viewModelBookDataGetValue.getEasyBookName();
                        // read viewModel.bookData.getValue().imgUrl
                        viewModelBookDataGetValueImgUrl = viewModelBookDataGetValue.getImgUrl();
                    }
            }
            // 0x1a is unitList, viewModel and full refresh. The adapter and item binding are read
            // here too, so a list change re-reads them along with the list.
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.unitAdapter
                        viewModelUnitAdapter = viewModel.getUnitAdapter();
                        // read viewModel.unitItem
                        viewModelUnitItem = viewModel.getUnitItem();
                        // read viewModel.unitList
                        viewModelUnitList = viewModel.getUnitList();
                    }
                    updateLiveDataRegistration(1, viewModelUnitList);


                    if (viewModelUnitList != null) {
                        // read viewModel.unitList.getValue()
                        viewModelUnitListGetValue = viewModelUnitList.getValue();
                    }
            }
            // 0x1c is unitCount, viewModel and full refresh; a change to unitCount alone touches
            // only tvUnits.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unitCount
                        viewModelUnitCount = viewModel.getUnitCount();
                    }
                    updateLiveDataRegistration(2, viewModelUnitCount);


                    if (viewModelUnitCount != null) {
                        // read viewModel.unitCount.getValue()
                        viewModelUnitCountGetValue = viewModelUnitCount.getValue();
                    }
            }
        }
        // Uses the same 0x19 mask as the read phase, so the cover and title are written only when
        // their inputs were re-read.
        if ((dirtyFlags & 0x19L) != 0) {

            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setRoundImgUrl(this.ivCover, viewModelBookDataGetValueImgUrl);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvTitle, viewModelBookDataGetValueEasyBookName, null);
        }
        // The linear layout manager is installed only on a full refresh, not on each list or model
        // change.
        if ((dirtyFlags & 0x10L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvUnit, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The item binding, current list value and adapter are passed together, so the
            // RecyclerView is updated from one consistent snapshot of the model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvUnit, viewModelUnitItem, viewModelUnitListGetValue, viewModelUnitAdapter, null, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvUnits, viewModelUnitCountGetValue, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bookData
        flag 1 (0x2L): viewModel.unitList
        flag 2 (0x4L): viewModel.unitCount
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null flag
    flag mapping end*/
}
