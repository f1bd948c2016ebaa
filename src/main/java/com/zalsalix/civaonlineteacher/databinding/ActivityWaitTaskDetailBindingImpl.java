/*
 * Wires a TaskDetailVC into the wait task detail layout. The back image finishes through the
 * model, two text views run the model's edit and publish commands when clicked, and the model is
 * passed on to the included top-info binding. A dirty mask tracks three bits: 0x1 for a change
 * reported by the included binding, 0x2 for a new model and 0x4 for a full invalidate.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also reach into the included
 * binding, and executeBindings ends by running that binding's pending work.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC;
import com.flyco.tablayout.SlidingTabLayout;

public class ActivityWaitTaskDetailBindingImpl extends ActivityWaitTaskDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 13 slots in total. Slot 1, the collapsing toolbar, hosts the include, and its binding goes
    // into slot 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(1, 
            new String[] {"task_top_info"},
            new int[] {5},
            new int[] {R.layout.task_top_info});
    // Views with ids but no expressions are mapped to slots 6 to 12; the toolbar id comes from the
    // mediautils R class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar_layout, 6);
    sViewsWithIds.put(com.zalsalix.mediautils.R.id.toolbar, 7);
    sViewsWithIds.put(R.id.tv_title, 8);
    sViewsWithIds.put(R.id.iv_delete_task, 9);
    sViewsWithIds.put(R.id.slidingTabLayout, 10);
    sViewsWithIds.put(R.id.view_pager, 11);
    sViewsWithIds.put(R.id.linearLayout5, 12);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  // listeners
  private OnClickListenerImpl finishClickListener;

  public ActivityWaitTaskDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityWaitTaskDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 covers only the included binding, which onFieldChange observes at
    // slot 0.
    super(bindingComponent, root, 1
        , (AppBarLayout) bindings[6]
        , (ImageView) bindings[2]
        , (CollapsingToolbarLayout) bindings[1]
        , (TaskTopInfoBinding) bindings[5]
        , (ImageView) bindings[9]
        , (LinearLayout) bindings[12]
        , (SlidingTabLayout) bindings[10]
        , (Toolbar) bindings[7]
        , (TextView) bindings[8]
        , (ViewPager) bindings[11]
        );
    this.backIv.setTag(null);
    this.collapsingToolbarLayout.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone passes the 0x6 check in executeBindings, so every listener and command is
        // applied again.
        mDirtyFlags = 0x4L;
    }
    // The included binding keeps its own dirty state, so it has to be invalidated separately.
    includeTopInfo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding also counts, so this returns true even when the parent
    // mask is clear.
    if (includeTopInfo.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (6 == variableId) {
          setViewModel((TaskDetailVC) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable TaskDetailVC ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x2 also passes the 0x6 check, so a new model rebinds every listener and command.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner on so that LiveData in the included layout is observed with the same
    // lifecycle.
    includeTopInfo.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeIncludeTopInfo((TaskTopInfoBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeTopInfo(TaskTopInfoBinding IncludeTopInfo, int fieldId) {
      // Bit 0x1 falls outside the 0x6 mask, so a change of this kind reaches only the final
      // executeBindingsOn call.
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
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
        mDirtyFlags = 0;
    }
    TaskDetailVC viewModel = mViewModel;
    BindingCommand<Void> viewModelTaskPublish = null;
    BindingCommand<Void> viewModelTaskEdit = null;
    OnClickListenerImpl viewModelFinishAndroidViewViewOnClickListener = null;

    // One OnClickListenerImpl is created lazily and reused across rebinds; because setValue
    // returns null for a null model, the back image then gets no listener.
    if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.taskPublish
                    viewModelTaskPublish = viewModel.getTaskPublish();
                }


                // read viewModel::finish
                viewModelFinishAndroidViewViewOnClickListener = (((finishClickListener == null) ? (finishClickListener = new OnClickListenerImpl()) : finishClickListener).setValue(viewModel));


                if (viewModel != null) {
                    // read viewModel.taskEdit
                    viewModelTaskEdit = viewModel.getTaskEdit();
                }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // A null listener removes click handling from the back image.
        this.backIv.setOnClickListener(viewModelFinishAndroidViewViewOnClickListener);
        this.includeTopInfo.setViewModel(viewModel);
        // safeUnbox(Boolean.FALSE) yields false, which is passed as the third argument to
        // onClickCommand for both command views.
        ViewAdapter.onClickCommand(this.mboundView3, viewModelTaskEdit, ViewDataBinding.safeUnbox(Boolean.FALSE));
        ViewAdapter.onClickCommand(this.mboundView4, viewModelTaskPublish, ViewDataBinding.safeUnbox(Boolean.FALSE));
    }
    // Runs outside any dirty check, so the included binding flushes its own pending changes on
    // every pass.
    executeBindingsOn(includeTopInfo);
  }
  public static class OnClickListenerImpl implements View.OnClickListener{
      private TaskDetailVC value;
      public OnClickListenerImpl setValue(TaskDetailVC value) {
          this.value = value;
          // Returning null for a null model leaves the caller with no listener to install, instead
          // of one that holds a null model.
          return value == null ? null : this;
      }
      @Override
      public void onClick(View arg0) {
          // Depends on setValue having stored a non-null model; that holds because a listener is
          // only installed when setValue returned this.
          value.finish(arg0);
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeTopInfo
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
