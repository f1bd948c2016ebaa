/*
 * Abstract data-binding class for the activity_student_finish_state_list layout. It holds final
 * references to the layout's views and a bindable StudentFinishStateListVC model. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id,
 * so the framework builds the concrete binding. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The model is supplied through the abstract setViewModel.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StudentFinishStateListVC;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityStudentFinishStateListBinding extends ViewDataBinding {
	@NonNull
	public final ImageView imageView15;
	@NonNull
	public final LinearLayout llBottom;
	@NonNull
	public final SlidingTabLayout slidingTabLayout;
	@NonNull
	public final TextView tvClassName;
	@NonNull
	public final View view10;
	@NonNull
	public final View view9;
	@NonNull
	public final ViewPager viewPager;
	/**
	 * Holds the model last passed to setViewModel. It is null until then, and getViewModel returns
	 * it unchanged.
	 */
	@Bindable
	protected StudentFinishStateListVC mViewModel;

	/**
	 * Invoked by the generated subclass once it has found each view. _localFieldCount tells the
	 * superclass how many observable slots to reserve.
	 */
	protected ActivityStudentFinishStateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
		ImageView imageView15, LinearLayout llBottom, SlidingTabLayout slidingTabLayout,
		TextView tvClassName, View view10, View view9, ViewPager viewPager) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imageView15 = imageView15;
		this.llBottom = llBottom;
		this.slidingTabLayout = slidingTabLayout;
		this.tvClassName = tvClassName;
		this.view10 = view10;
		this.view9 = view9;
		this.viewPager = viewPager;
	}

	/**
	 * Implementations store the model and queue a rebind; the views are not updated inside this
	 * call.
	 */
	public abstract void setViewModel(@Nullable StudentFinishStateListVC viewModel);

	@Nullable
	public StudentFinishStateListVC getViewModel() {
		return mViewModel;
	}

	@NonNull
	public static ActivityStudentFinishStateListBinding inflate(@NonNull LayoutInflater inflater,
		@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
	 */
	@Deprecated
	@NonNull
	public static ActivityStudentFinishStateListBinding inflate(@NonNull LayoutInflater inflater,
		@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// Inflates the layout and returns the framework's binding. When attachToRoot is false,
		// root only supplies layout parameters.
		return ViewDataBinding
			.<ActivityStudentFinishStateListBinding>inflateInternal(inflater, R.layout.activity_student_finish_state_list,
				root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivityStudentFinishStateListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * @deprecated use {@link #inflate(LayoutInflater)}
	 */
	@Deprecated
	@NonNull
	public static ActivityStudentFinishStateListBinding inflate(@NonNull LayoutInflater inflater,
		@Nullable Object bindingComponent) {
		// Works like the overload above but with no parent, so the returned root view is not
		// attached to anything.
		return ViewDataBinding
			.<ActivityStudentFinishStateListBinding>inflateInternal(inflater, R.layout.activity_student_finish_state_list,
				null, false, bindingComponent);
	}

	public static ActivityStudentFinishStateListBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * @deprecated use {@link #bind(View)}
	 */
	@Deprecated
	public static ActivityStudentFinishStateListBinding bind(@NonNull View view,
		@Nullable Object bindingComponent) {
		// The cast assumes the view was inflated from activity_student_finish_state_list.
		return (ActivityStudentFinishStateListBinding) bind(bindingComponent, view, R.layout.activity_student_finish_state_list);
	}
}
