/*
 * Copies values from a UnitDetailModel into the unit detail views. A dirty mask records what
 * changed: 0x1 is the type list LiveData, 0x2 the book name, 0x4 the unit name, 0x8 the model
 * itself and 0x10 a full invalidate. Setting the model or getting a LiveData change sets bits and
 * requests a rebind. executeBindings then takes and clears the mask, re-registers observers on
 * whichever LiveData objects the model now exposes, and pushes only the affected values to the
 * list adapter and the two text views.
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
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.UnitDetailModel;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.UnitItemModel;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityUnitDetailBindingImpl extends ActivityUnitDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps the title and unit views, which have ids but no expressions, to slots 4 and 5 of the
    // bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_view, 4);
    sViewsWithIds.put(R.id.unitView, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityUnitDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills a 6-slot array: index 0 is the root layout, 1
    // to 3 are the views with expressions, and 4 and 5 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityUnitDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 3 gives one slot for each observed LiveData (type list, book name,
    // unit name), matching the ids used in onFieldChange.
    super(bindingComponent, root, 3
        , (RecyclerView) bindings[3]
        , (CommonTileView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (View) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the view tags that were used to locate these views during mapping.
    this.mboundView0.setTag(null);
    this.rvUnitType.setTag(null);
    this.tvBookName.setTag(null);
    this.tvUnitName.setTag(null);
    setRootTag(root);
    // Forces a first full bind so the views reflect the model as soon as a rebind runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x10 alone passes every check in executeBindings (0x1f, 0x19,
        // 0x1a, 0x1c), and it is the only bit that triggers the layout manager setup.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit, including the all-ones starting value, means a rebind is still pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 6 is the viewModel variable id; any other id returns false and leaves the binding
      // unchanged.
      if (6 == variableId) {
          setViewModel((UnitDetailModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable UnitDetailModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x8 makes all three model-dependent blocks in executeBindings run again, since a new
        // model may expose different LiveData objects.
        mDirtyFlags |= 0x8L;
    }
    // Uses the same id 6 as setVariable, so observers of this binding see the viewModel property
    // change.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 for the
    // type list, 1 for the book name and 2 for the unit name.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelTypeList((MutableLiveData<List<UnitItemModel>>) object, fieldId);
        case 1 :
            return onChangeViewModelBookName((MutableLiveData<String>) object, fieldId);
        case 2 :
            return onChangeViewModelUnitName((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTypeList(MutableLiveData<List<UnitItemModel>> ViewModelTypeList, int fieldId) {
      // Only fieldId 0, the all-properties id, sets bit 0x1; any other id returns false and causes
      // no rebind.
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewModelBookName(MutableLiveData<String> ViewModelBookName, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewModelUnitName(MutableLiveData<String> ViewModelUnitName, int fieldId) {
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
        // Reads and clears the mask under the lock, so a change that arrives during binding sets
        // fresh bits and triggers another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    UnitDetailModel viewModel = mViewModel;
    ItemBinding<UnitItemModel> viewModelTypeItem = null;
    MutableLiveData<List<UnitItemModel>> viewModelTypeList = null;
    String viewModelBookNameGet = null;
    String viewModelUnitNameGet = null;
    BindingRecyclerViewAdapter<UnitItemModel> viewModelTypeAdapter = null;
    MutableLiveData<String> viewModelBookName = null;
    List<UnitItemModel> viewModelTypeListGet = null;
    MutableLiveData<String> viewModelUnitName = null;

    if ((dirtyFlags & 0x1fL) != 0) {


        // 0x19 is type list (0x1) plus model (0x8) plus invalidate (0x10). For example, a new
        // model gives dirtyFlags 0x8, and 0x8 & 0x19 is nonzero, so this block runs again.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.typeAdapter
                    viewModelTypeAdapter = viewModel.getTypeAdapter();
                    // read viewModel.typeItem
                    viewModelTypeItem = viewModel.getTypeItem();
                    // read viewModel.typeList
                    viewModelTypeList = viewModel.getTypeList();
                }
                // When the model is null this registers null, which removes any observer left on
                // the previous LiveData in slot 0.
                updateLiveDataRegistration(0, viewModelTypeList);


                if (viewModelTypeList != null) {
                    // read viewModel.typeList.getValue()
                    viewModelTypeListGet = viewModelTypeList.getValue();
                }
        }
        // 0x1a is book name (0x2) plus model plus invalidate, so a unit name change alone (0x4)
        // skips this block.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.bookName
                    viewModelBookName = viewModel.getBookName();
                }
                updateLiveDataRegistration(1, viewModelBookName);


                if (viewModelBookName != null) {
                    // read viewModel.bookName.getValue()
                    viewModelBookNameGet = viewModelBookName.getValue();
                }
        }
        // 0x1c is unit name (0x4) plus model plus invalidate, so a change to the list or the book
        // name alone skips it.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.unitName
                    viewModelUnitName = viewModel.getUnitName();
                }
                updateLiveDataRegistration(2, viewModelUnitName);


                if (viewModelUnitName != null) {
                    // read viewModel.unitName.getValue()
                    viewModelUnitNameGet = viewModelUnitName.getValue();
                }
        }
    }
    // Only the full invalidate bit installs the linear layout manager, so it is set once per
    // invalidateAll and not on each list change.
    if ((dirtyFlags & 0x10L) != 0) {

        BindingRecyclerViewAdapters.setLayoutManager(this.rvUnitType, LayoutManagers.linear());
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // Runs even when the model is null, and then passes a null item binding, list and adapter.
        BindingRecyclerViewAdapters.setAdapter(this.rvUnitType, viewModelTypeItem, viewModelTypeListGet, viewModelTypeAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        // A null book name is passed to setColorText unchanged, with null as the third argument.
        DataBindingUtilsKt.setColorText(this.tvBookName, viewModelBookNameGet, null);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        DataBindingUtilsKt.setColorText(this.tvUnitName, viewModelUnitNameGet, null);
    }
  }
}
