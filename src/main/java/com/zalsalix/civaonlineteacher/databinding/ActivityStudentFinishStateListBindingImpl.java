/*
 * Concrete binding that applies StudentFinishStateListVC state to
 * activity_student_finish_state_list. It sets a click listener on imageView15 that calls the
 * model's finish(View), a command on the TextView at slot 3, and the visibility of llBottom, which
 * follows the model's showAllUrge field. setViewModel, invalidateAll and changes to the single
 * observed ObservableField each set a bit in mDirtyFlags and request a rebind. The bits are 0x1
 * showAllUrge, 0x2 model and 0x4 full invalidation. executeBindings then consumes the bits and
 * updates only the affected views.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapterKt;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StudentFinishStateListVC;
import com.flyco.tablayout.SlidingTabLayout;

public class ActivityStudentFinishStateListBindingImpl extends ActivityStudentFinishStateListBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// The five id-only views get slots 4 to 8 so the superclass constructor receives them.
		// Slots 1 to 3 hold the views that have expressions.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_class_name, 4);
		sViewsWithIds.put(R.id.view9, 5);
		sViewsWithIds.put(R.id.slidingTabLayout, 6);
		sViewsWithIds.put(R.id.view10, 7);
		sViewsWithIds.put(R.id.viewPager, 8);
	}
	@NonNull
	private final ConstraintLayout mboundView0;
	@NonNull
	private final TextView mboundView3;
	/**
	 * Reused across rebinds; only its target model is swapped.
	 */
	private OnClickListenerImpl mViewModelFinishAndroidViewViewOnClickListener;
	private long mDirtyFlags = -1L;

	public ActivityStudentFinishStateListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private ActivityStudentFinishStateListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 1 reserves the single observable slot, slot 0, which holds showAllUrge.
		super(bindingComponent, root, 1
			, (ImageView) bindings[1]
			, (LinearLayout) bindings[2]
			, (SlidingTabLayout) bindings[6]
			, (TextView) bindings[4]
			, (View) bindings[7]
			, (View) bindings[5]
			, (ViewPager) bindings[8]
			);
		this.imageView15.setTag(null);
		this.llBottom.setTag(null);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView3 = (TextView) bindings[3];
		this.mboundView3.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x4 alone satisfies each mask in executeBindings, so it forces a full refresh.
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
			setViewModel((StudentFinishStateListVC) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable StudentFinishStateListVC ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelShowAllUrge((ObservableField<Boolean>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelShowAllUrge(ObservableField<Boolean> ViewModelShowAllUrge, int fieldId) {
		// Only fieldId 0 marks the field dirty; any other id returns false and triggers no rebind.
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
			// Clears the bits under the lock so changes made during binding set fresh bits and
			// schedule another pass.
			mDirtyFlags = 0;
		}
		BindingCommand<Void> viewmodelAllUrgeClick = null;
		boolean viewmodelShowAllUrgeGetBoolean = false;
		OnClickListenerImpl viewModelFinishAndroidViewViewOnClickListener = null;
		StudentFinishStateListVC viewModel = mViewModel;

		if ((dirtyFlags & 0x7L) != 0) {
				// With a null model, both the listener and the command stay null, and the updates
				// below then clear them from their views.
				if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
					viewmodelAllUrgeClick = viewModel.getAllUrgeClick();
					if (mViewModelFinishAndroidViewViewOnClickListener == null) {
						mViewModelFinishAndroidViewViewOnClickListener = new OnClickListenerImpl();
					}
					viewModelFinishAndroidViewViewOnClickListener = mViewModelFinishAndroidViewViewOnClickListener.setValue(viewModel);
				}

				// Unlike the click handlers, this block runs on any dirty bit. Example: the model
				// sets showAllUrge to false, onFieldChange sets 0x1, and only the llBottom
				// visibility update runs. A null field or a null value also unboxes to false.
				ObservableField<Boolean> viewmodelShowAllUrge = null;
				if (viewModel != null) {
					viewmodelShowAllUrge = viewModel.getShowAllUrge();
				}
				updateRegistration(0, viewmodelShowAllUrge);
				viewmodelShowAllUrgeGetBoolean = ViewDataBinding.safeUnbox(viewmodelShowAllUrge != null ? viewmodelShowAllUrge.get() : null);
		}

		if ((dirtyFlags & 0x6L) != 0) {
				this.imageView15.setOnClickListener(viewModelFinishAndroidViewViewOnClickListener);
				ViewAdapter.onClickCommand(this.mboundView3, viewmodelAllUrgeClick, ViewDataBinding.safeUnbox(Boolean.FALSE));
		}
		if ((dirtyFlags & 0x7L) != 0) {
				ViewAdapterKt.setVisiable(this.llBottom, viewmodelShowAllUrgeGetBoolean);
		}
	}

	public static class OnClickListenerImpl implements View.OnClickListener{
		private StudentFinishStateListVC value;
		/**
		 * Returns null for a null model, so the caller attaches no listener instead of one with no
		 * target.
		 */
		public OnClickListenerImpl setValue(StudentFinishStateListVC value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(View arg0) {
			// Forwards the clicked view to the model's finish method.
			this.value.finish(arg0);
		}
	}
}
