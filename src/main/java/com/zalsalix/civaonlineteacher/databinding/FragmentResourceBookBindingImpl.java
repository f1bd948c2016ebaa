/*
 * Wires the search area of the resource book layout to the model's search command. mapBindings
 * finds the root, the search background and the search text through their layout tags (slots 0 to
 * 2), and the resource view through the id table (slot 3). Setting a model marks flag 0 and
 * requests a rebind. executeBindings then fetches onSearchClick and attaches it as the click
 * command of both search views, and invalidateAll marks flag 1, which takes the same path.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.ResourceBookModel;
import com.zalsalix.civaonlineteacher.widget.resourceView.EducateResourceView;

public class FragmentResourceBookBindingImpl extends FragmentResourceBookBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the resource view is located by id; the other three slots come from tagged views.
    sViewsWithIds.put(R.id.resource_view, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to flag 1.
   */
  private long mDirtyFlags = -1L;

  public FragmentResourceBookBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentResourceBookBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (EducateResourceView) bindings[3], (View) bindings[1], (TextView) bindings[2]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The tags used to locate bound views are cleared once the views are held in fields.
    this.mboundView0.setTag(null);
    this.searchBg.setTag(null);
    this.tvSearch.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 6 is the viewModel id, the same one used by notifyPropertyChanged in setViewModel.
    if (6 == variableId) {
      setViewModel((ResourceBookModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable ResourceBookModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property listeners that viewModel changed; the rebind itself is requested on the next
    // line.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a model set while binding runs raises
      // fresh flags and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BindingCommand<Void> viewModelOnSearchClickAndroidx = null;
    ResourceBookModel viewModel = mViewModel;

    // Mask 0x3 covers both flags: after setViewModel the flags are 0x1, after invalidateAll they
    // are 0x2, and either gives a nonzero result.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.onSearchClick
      if (viewModel != null) {
        // With a null model the command stays null, and that null is still passed to both views
        // below.
        viewModelOnSearchClickAndroidx = viewModel.getOnSearchClick();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The same command goes to the background and to the text, so a tap on either runs it.
      ViewAdapter.onClickCommand(this.searchBg, viewModelOnSearchClickAndroidx, false);
      ViewAdapter.onClickCommand(this.tvSearch, viewModelOnSearchClickAndroidx, false);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
