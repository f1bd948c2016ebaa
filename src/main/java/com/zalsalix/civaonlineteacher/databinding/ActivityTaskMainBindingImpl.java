/*
 * Wires the task main screen to its view model. The class name text is bound both ways, and three
 * views get click handlers from the model. State lives in three dirty bits: 0x1 when the observed
 * className field changes, 0x2 when a new model is set, and 0x4 from invalidateAll for the first
 * full pass. setViewModel and onFieldChange set bits and request a rebind. executeBindings zeroes
 * the bits and applies only the parts whose masks match. Text typed into the class view flows back
 * into the model through the inverse listener.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskMainVC;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;
import com.flyco.tablayout.SlidingTabLayout;

public class ActivityTaskMainBindingImpl extends ActivityTaskMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only views with ids are listed here. Slot 0 is the root, and slots 1 to 3 are filled by
    // mapBindings from the layout's tagged views.
    sViewsWithIds.put(R.id.view8, 4);
    sViewsWithIds.put(R.id.slidingTabLayout, 5);
    sViewsWithIds.put(R.id.viewPager, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final ImageView mboundView3;

  /**
   * Reused across rebinds. It is created on the first pass that has a non-null view model.
   */
  private OnClickListenerImpl mViewModelFinishAndroidViewViewOnClickListener;

  private InverseBindingListener tvClassandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.className.get()
      //         is viewModel.className.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvClass);
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.className
      ObservableField<java.lang.String> viewModelClassName = null;
      // viewModel.className != null
      boolean viewModelClassNameJavaLangObjectNull = false;
      // viewModel
      TaskMainVC viewModel = mViewModel;



      // If the model or its className field is null, the typed text is dropped. Otherwise a
      // changed value makes the field notify its callbacks, which lands in
      // onChangeViewModelClassName and sets bit 0x1.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelClassName = viewModel.getClassName();

        viewModelClassNameJavaLangObjectNull = (viewModelClassName) != (null);
        if (viewModelClassNameJavaLangObjectNull) {




          viewModelClassName.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  /**
   * -1 sets every bit, but the constructor's invalidateAll replaces it with 0x4 before any binding
   * runs.
   */
  private long mDirtyFlags = -1L;

  public ActivityTaskMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityTaskMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: slot 0 is the className observable registered in executeBindings.
    super(bindingComponent, root, 1
        , (ImageView) bindings[2]
        , (SlidingTabLayout) bindings[5]
        , (TextView) bindings[1]
        , (View) bindings[4]
        , (ViewPager) bindings[6]
        );
    this.imageView13.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.tvClass.setTag(null);
    setRootTag(root);
    // Schedules the first pass with bit 0x4, which installs the text watcher and binds everything
    // else.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    if (6 == variableId) {
      setViewModel((TaskMainVC) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable TaskMainVC ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 makes the next pass reselect the click handlers and reread className from the new
      // model.
      mDirtyFlags |= 0x2L;
    }
    // 6 is the viewModel variable id, the same one setVariable accepts.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelClassName((ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelClassName(
      ObservableField<java.lang.String> ViewModelClassName, int fieldId) {
    // Field id 0 means the ObservableField's whole value changed. Other ids are ignored.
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
    java.lang.String viewModelClassNameGet = null;
    BindingCommand<Void> viewModelClickAddTask = null;
    BindingCommand<Void> viewModelClassClick = null;
    ActivityTaskMainBindingImpl.OnClickListenerImpl viewModelFinishAndroidViewViewOnClickListener = null;
    ObservableField<java.lang.String> viewModelClassName = null;
    TaskMainVC viewModel = mViewModel;

    // Mask 0x7 covers every bit, so any pending change rereads className. For example, when only
    // bit 0x1 is set, this block runs but the 0x6 test below fails. Only the text is then updated,
    // and the click handlers stay as they were.
    if ((dirtyFlags & 0x7L) != 0) {


      if (viewModel != null) {
        // read viewModel.className
        viewModelClassName = viewModel.getClassName();
      }
      // Registers the field as local field 0, replacing a field from an earlier model. A null here
      // clears the registration, so an old model's changes stop arriving.
      updateRegistration(0, viewModelClassName);


      if (viewModelClassName != null) {
        // read viewModel.className.get()
        viewModelClassNameGet = viewModelClassName.get();
      }
      if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
        // read viewModel.clickAddTask
        viewModelClickAddTask = viewModel.getClickAddTask();
        // read viewModel.classClick
        viewModelClassClick = viewModel.getClassClick();

        // setValue returns null for a null model, so the back icon then gets a null listener
        // rather than the cached one.
        viewModelFinishAndroidViewViewOnClickListener = (((mViewModelFinishAndroidViewViewOnClickListener == null) ? (mViewModelFinishAndroidViewViewOnClickListener = new ActivityTaskMainBindingImpl.OnClickListenerImpl()) : mViewModelFinishAndroidViewViewOnClickListener).setValue(viewModel));
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.imageView13.setOnClickListener(viewModelFinishAndroidViewViewOnClickListener);
      ViewAdapter.onClickCommand(this.mboundView3, viewModelClickAddTask, false);
      ViewAdapter.onClickCommand(this.tvClass, viewModelClassClick, false);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Installed only on the 0x4 pass, so the inverse listener hears every later text change
      // without being added twice.
      TextViewBindingAdapter.setTextWatcher(this.tvClass, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvClassandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x7L) != 0) {


      // Runs on every pass and passes null when the model or its className field is null.
      DataBindingUtilsKt.setColorText(this.tvClass, viewModelClassNameGet, (java.lang.String) null);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private TaskMainVC value;
    public OnClickListenerImpl setValue(TaskMainVC value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // value is whatever the last setValue stored. The binding installs this listener only when
      // that value is non-null.
      value.finish(arg0);
    }
  }
}
