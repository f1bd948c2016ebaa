/*
 * Pushes AllCheckVC state into the activity_all_check views and tracks what is stale in the
 * mDirtyFlags bit set. setViewModel sets bit 0x4, changes to the observed showSubmit and stuList
 * fields set 0x1 and 0x2 through onFieldChange, and invalidateAll sets 0x8; each then asks for a
 * rebind. executeBindings takes and clears the flags under a lock and reads only what the set bits
 * need. It then updates the back button, the submit text view and the RecyclerView's layout
 * manager and adapter.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.BR;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapterKt;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.common.widget.RecordLayout;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.AllCheckVC;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StudentCheckIVC;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class ActivityAllCheckBindingImpl extends ActivityAllCheckBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps the ids of views that have ids but are not bound to their slots 4 to 8 in the bindings
    // array; slots 0 to 3 hold the root and the views this class binds.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearLayout7, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.linearLayout6, 6);
    sViewsWithIds.put(R.id.relativeLayout7, 7);
    sViewsWithIds.put(R.id.recordLayout, 8);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final TextView mboundView2;
  private OnClickListenerImpl mViewModelFinishAndroidViewViewOnClickListener;

  public ActivityAllCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityAllCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observed fields: showSubmit is local field 0 and stuList is local field
    // 1, matching the updateRegistration calls.
    super(bindingComponent, root, 2
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[4]
        , (RecordLayout) bindings[8]
        , (RecyclerView) bindings[3]
        , (RelativeLayout) bindings[7]
        , (TextView) bindings[5]
        );
    this.backIv.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.recyclerview.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x8 is set, yet 0x8 is part of every mask executeBindings tests (0xf, 0xe, 0xd,
        // 0xc). A full invalidation therefore refreshes every view, including the layout manager
        // setup that only this bit triggers.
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
    // 6: viewModel variable id
    if (6 == variableId) {
      setViewModel((AllCheckVC) variable);
    }
    else {
      // Any id other than 6 returns false, which tells the caller this layout has no such
      // variable.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AllCheckVC ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x4 is part of masks 0xc, 0xd and 0xe. A new view model therefore refreshes the
        // click handlers, the submit visibility and the list, but not the layout manager.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelShowSubmit((ObservableField<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelStuList((ObservableField<List<StudentCheckIVC>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShowSubmit(ObservableField<Boolean> ViewModelShowSubmit, int fieldId) {
    // Only a whole-object change (BR._all) counts, and that is how ObservableField reports a set.
    // Any new value marks bit 0x1 and is reported as handled.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
    }
    return false;
  }
  private boolean onChangeViewModelStuList(ObservableField<List<StudentCheckIVC>> ViewModelStuList, int fieldId) {
    if (fieldId == BR._all) {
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
        // Because the flags are copied and then zeroed under the lock, changes that arrive during
        // this pass set new bits and cause another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    AllCheckVC viewModel = mViewModel;
    ObservableField<List<StudentCheckIVC>> viewModelStuList = null;
    Boolean viewModelShowSubmitGet = null;
    List<StudentCheckIVC> viewModelStuListGet = null;
    BindingRecyclerViewAdapter viewModelAdapter = null;
    OnItemBind<StudentCheckIVC> viewModelItemBinding = null;
    ObservableField<Boolean> viewModelShowSubmit = null;
    BindingCommand<Void> viewModelSubmit = null;
    OnClickListenerImpl viewModelFinishAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0xfL) != 0) {



                // For example, a stuList.set leaves dirtyFlags 0x2: 0x2 & 0xe is nonzero, so the
                // list is read again, while 0x2 & 0xd and 0x2 & 0xc are 0, so the click and
                // visibility blocks are skipped.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.stuList
                            viewModelStuList = viewModel.getStuList();
                            // read viewModel.adapter
                            viewModelAdapter = viewModel.getAdapter();
                            // read viewModel.itemBinding
                            viewModelItemBinding = viewModel.getItemBinding();
                        }
                        // Registering with null drops the listener on the previous field, so
                        // swapping the view model stops updates from the old list.
                        updateRegistration(1, viewModelStuList);


                        if (viewModelStuList != null) {
                            // read viewModel.stuList.get()
                            viewModelStuListGet = viewModelStuList.get();
                        }
                }
                if ((dirtyFlags & 0xcL) != 0) {



                        // With no view model, the listener and the submit command stay null and
                        // the back button's listener is cleared. A non-null view model reuses one
                        // cached listener object across passes.
                        if (viewModel != null) {
                            // read viewModel::finish
                            viewModelFinishAndroidViewViewOnClickListener = (((mViewModelFinishAndroidViewViewOnClickListener == null) ? (mViewModelFinishAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelFinishAndroidViewViewOnClickListener).setValue(viewModel));
                            // read viewModel.submit
                            viewModelSubmit = viewModel.getSubmit();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.showSubmit
                            viewModelShowSubmit = viewModel.getShowSubmit();
                        }
                        updateRegistration(0, viewModelShowSubmit);


                        if (viewModelShowSubmit != null) {
                            // read viewModel.showSubmit.get()
                            viewModelShowSubmitGet = viewModelShowSubmit.get();
                        }
                }
    }
    if ((dirtyFlags & 0xcL) != 0) {

        this.backIv.setOnClickListener(viewModelFinishAndroidViewViewOnClickListener);
        ViewAdapter.onClickCommand(this.mboundView2, viewModelSubmit, ViewDataBinding.safeUnbox(Boolean.FALSE));
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // safeUnbox turns a null Boolean into false, so a missing view model or an unset
        // showSubmit passes false to setVisiable.
        ViewAdapterKt.setVisiable(this.mboundView2, ViewDataBinding.safeUnbox(viewModelShowSubmitGet));
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // Only the invalidateAll bit reaches here, so the linear layout manager is set on the
        // first bind and on later full invalidations only.
        BindingRecyclerViewAdapters.setLayoutManager(this.recyclerview, LayoutManagers.linear());
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // No item-id provider and no view-holder factory are given. The list, adapter and item
        // binding are all null when there is no view model.
        BindingRecyclerViewAdapters.setAdapter(this.recyclerview, BindingCollectionAdapters.<StudentCheckIVC>toItemBinding(viewModelItemBinding), viewModelStuListGet, viewModelAdapter, (BindingRecyclerViewAdapter.ItemIds<StudentCheckIVC>) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements View.OnClickListener{
    private AllCheckVC value;
    /**
     * Returns null for a null view model, so the caller can pass the result straight to
     * setOnClickListener and clear the listener.
     */
    public OnClickListenerImpl setValue(AllCheckVC value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
        this.value.finish(arg0);
    }
}
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.showSubmit
      flag 1 (0x2L): viewModel.stuList
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
