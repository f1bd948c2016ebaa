/*
 * Abstract data-binding class for the activity_select_week layout. It holds final references to
 * the layout's views and a bindable SelectWeekModel, and it offers static inflate and bind
 * factories. Every factory ends in ViewDataBinding.inflateInternal or bind with the layout id, so
 * the data-binding framework builds the concrete subclass that does the work. Overloads that take
 * no component argument pass DataBindingUtil.getDefaultComponent(). Callers supply the model
 * through the abstract setViewModel.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.SelectWeekModel;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

public abstract class ActivitySelectWeekBinding extends ViewDataBinding {
	@NonNull
	public final View bottomDivider;
	@NonNull
	public final View divider;
	@NonNull
	public final RecyclerView rvWeek;
	@NonNull
	public final RecyclerView rvWeekContent;
	@NonNull
	public final CommonTileView titleView;
	@NonNull
	public final TextView tvAll;
	@NonNull
	public final TextView tvClear;
	@NonNull
	public final TextView tvConfirm;
	@NonNull
	public final TextView tvWeek;
	/**
	 * Holds the model last passed to setViewModel. It is null until one is set, and getViewModel
	 * returns it as is.
	 */
	@Bindable
	protected SelectWeekModel mViewModel;

	/**
	 * Called by the generated subclass once it has found each view in the inflated layout.
	 * _localFieldCount tells the superclass how many observable slots that subclass registers.
	 */
	protected ActivitySelectWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
		View bottomDivider, View divider, RecyclerView rvWeek,
		RecyclerView rvWeekContent, CommonTileView titleView, TextView tvAll, TextView tvClear,
		TextView tvConfirm, TextView tvWeek) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bottomDivider = bottomDivider;
		this.divider = divider;
		this.rvWeek = rvWeek;
		this.rvWeekContent = rvWeekContent;
		this.titleView = titleView;
		this.tvAll = tvAll;
		this.tvClear = tvClear;
		this.tvConfirm = tvConfirm;
		this.tvWeek = tvWeek;
	}

	/**
	 * Implementations store the model and schedule a rebind rather than updating the views inside
	 * this call.
	 */
	public abstract void setViewModel(@Nullable SelectWeekModel viewModel);

	@Nullable
	public SelectWeekModel getViewModel() {
		return mViewModel;
	}

	@NonNull
	public static ActivitySelectWeekBinding inflate(@NonNull LayoutInflater inflater,
		@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
	 */
	@Deprecated
	@NonNull
	public static ActivitySelectWeekBinding inflate(@NonNull LayoutInflater inflater,
		@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// Inflates R.layout.activity_select_week and returns the binding the framework creates for
		// it. root and attachToRoot keep their usual LayoutInflater meaning.
		return ViewDataBinding
			.<ActivitySelectWeekBinding>inflateInternal(inflater, R.layout.activity_select_week,
				root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivitySelectWeekBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * @deprecated use {@link #inflate(LayoutInflater)}
	 */
	@Deprecated
	@NonNull
	public static ActivitySelectWeekBinding inflate(@NonNull LayoutInflater inflater,
		@Nullable Object bindingComponent) {
		return ViewDataBinding
			.<ActivitySelectWeekBinding>inflateInternal(inflater, R.layout.activity_select_week,
				null, false, bindingComponent);
	}

	public static ActivitySelectWeekBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * @deprecated use {@link #bind(View)}
	 */
	@Deprecated
	public static ActivitySelectWeekBinding bind(@NonNull View view,
		@Nullable Object bindingComponent) {
		// Binds a view that is already inflated; the cast assumes the view comes from
		// activity_select_week.
		return (ActivitySelectWeekBinding) bind(bindingComponent, view, R.layout.activity_select_week);
	}
}
