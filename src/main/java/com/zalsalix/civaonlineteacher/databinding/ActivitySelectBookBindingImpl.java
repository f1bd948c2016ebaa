/*
 * Keeps the select-book screen's views in step with a ChooseBookModel through a bit set of dirty
 * flags. Bits 0x1 and 0x2 mark the bookList and totalCount LiveData, 0x4 marks a new model and 0x8
 * a full invalidation. setViewModel, the LiveData callbacks routed through onFieldChange, and
 * invalidateAll only set bits and request a rebind. executeBindings then takes and clears the bits
 * under the object lock and re-reads only the model values those bits cover. It fills the
 * RecyclerView, wires the search command and sets the empty label's visibility.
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
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.BookItemModel;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.ChooseBookModel;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivitySelectBookBindingImpl extends ActivitySelectBookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included sub-layouts, so the included-layout table is null.
        sIncludes = null;
        // title_view and refreshLayout get no bound values but are exposed as fields, so they are
        // found by id into slots 5 and 6 of the 7-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivitySelectBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the 7 views indexed 0 to 6, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySelectBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots, 0 for bookList and 1 for totalCount. Array
        // indices map 6 to refreshLayout, 3 to rvBook, 1 to searchBg, 5 to titleView, 4 to tvEmpty
        // and 2 to tvSearch.
        super(bindingComponent, root, 2
            , (SmartRefreshLayout) bindings[6]
            , (RecyclerView) bindings[3]
            , (View) bindings[1]
            , (CommonTileView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Views that receive bound values have their tags reset to null once the references are
        // kept; the two views found by id are left untouched.
        this.mboundView0.setTag(null);
        this.rvBook.setTag(null);
        this.searchBg.setTag(null);
        this.tvEmpty.setTag(null);
        this.tvSearch.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root can return it.
        setRootTag(root);
        // Schedules the first pass; the views receive nothing until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x8 instead of OR-ing. 0x8 lies inside every mask
                // tested in executeBindings (0xf, 0xd, 0xc, 0xe and 0x8 itself), so a full
                // invalidation re-runs each block, including the layout manager setup.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a recorded change has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, which is the same id announced by notifyPropertyChanged
        // in setViewModel. Any other id returns false, so the caller knows the value was not
        // taken.
        if (6 == variableId) {
            setViewModel((ChooseBookModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChooseBookModel ViewModel) {
        // The field is assigned before the flag is set, so a rebind triggered by 0x4 always sees
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; an unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBookList((MutableLiveData<List<BookItemModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelTotalCount((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBookList(MutableLiveData<List<BookItemModel>> ViewModelBookList, int fieldId) {
        // LiveData changes arrive with fieldId 0. Any other id sets no bit and returns false. A
        // bookList change sets 0x1, which only the 0xd adapter block includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalCount(MutableLiveData<Integer> ViewModelTotalCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A totalCount change sets 0x2. Since 0x2 & 0xd and 0x2 & 0xc are both 0, only
                    // the empty-label block runs.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the shared flags in one locked step keeps changes that arrive during
        // the view update. Those changes set fresh bits and cause another pass instead of being
        // wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChooseBookModel viewModel = mViewModel;
        List<BookItemModel> viewModelBookListValue = null;
        int viewModelTotalCountEmptyVisibility = 0;
        BindingRecyclerViewAdapter viewModelBookAdapter = null;
        MutableLiveData<List<BookItemModel>> viewModelBookList = null;
        BindingCommand viewModelOnSearchClick = null;
        MutableLiveData<Integer> viewModelTotalCount = null;
        ItemBinding<BookItemModel> viewModelBookItem = null;

        // 0xf covers the four input bits; if none is set, no model value is read.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers bookList, a new model or invalidation. The item binding, adapter and list
            // are read together so setAdapter always gets a matching set.
            if ((dirtyFlags & 0xdL) != 0) {

                // With a null model, all three values stay null and are passed on as null.
                if (viewModel != null) {
                    // read viewModel.bookAdapter
                    viewModelBookAdapter = viewModel.getBookAdapter();
                    // read viewModel.bookList
                    viewModelBookList = viewModel.getBookList();
                    // read viewModel.bookItem
                    viewModelBookItem = viewModel.getBookItem();
                }

                // Registering again on each pass moves the observer to whatever LiveData the model
                // now returns. Passing null when there is no model drops the observer in slot 0.
                updateLiveDataRegistration(0, viewModelBookList);

                // getValue can be null before the LiveData is first set, and the adapter then
                // receives a null list.
                if (viewModelBookList != null) {
                    // read viewModel.bookList.getValue()
                    viewModelBookListValue = viewModelBookList.getValue();
                }
            }
            // 0xc is a new model or invalidation; the command comes from a plain getter, so
            // LiveData changes never refresh it.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.onSearchClick
                    viewModelOnSearchClick = viewModel.getOnSearchClick();
                }
            }
            // 0xe covers totalCount, a new model or invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalCount
                    viewModelTotalCount = viewModel.getTotalCount();
                }

                // Slot 1 follows the same re-registration rule as slot 0.
                updateLiveDataRegistration(1, viewModelTotalCount);

                // read viewModel.totalCount.getValue() == 0
                boolean viewModelTotalCountIsZero = ViewDataBinding.safeUnbox((viewModelTotalCount != null) ? viewModelTotalCount.getValue() : null) == 0;
                // safeUnbox turns a null count (no model, no LiveData or no value) into 0, so the
                // empty label becomes VISIBLE. For example, null gives 0 and VISIBLE, while 12
                // gives GONE. Any non-zero count, negative included, hides it.
                if (viewModelTotalCountIsZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read viewModel.totalCount.getValue() == 0 ? View.VISIBLE : View.GONE
                viewModelTotalCountEmptyVisibility = ((viewModelTotalCountIsZero) ? (View.VISIBLE) : (View.GONE));
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // The 3-column grid is set only on full invalidation, so swapping the model never
            // replaces the layout manager.
            BindingRecyclerViewAdapters.setLayoutManager(this.rvBook, LayoutManagers.grid(3));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Item ids and the view holder factory are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.rvBook, viewModelBookItem, viewModelBookListValue, viewModelBookAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The same command is bound to both the search background and the search text, so
            // tapping either one runs it.
            ViewAdapter.onClickCommand(this.searchBg, viewModelOnSearchClick, false);
            ViewAdapter.onClickCommand(this.tvSearch, viewModelOnSearchClick, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // tvEmpty is the only view driven by totalCount.
            this.tvEmpty.setVisibility(viewModelTotalCountEmptyVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bookList
        flag 1 (0x2L): viewModel.totalCount
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.totalCount.getValue() == 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.totalCount.getValue() == 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
