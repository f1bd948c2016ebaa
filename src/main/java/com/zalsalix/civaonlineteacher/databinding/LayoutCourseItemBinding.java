/*
 * Declares the binding contract for one course item row: it exposes a background view, a round
 * cover image and three text views from R.layout.layout_course_item, and holds a bindable
 * CourseDetailModel. The static inflate and bind factories route through overloads that take the
 * default DataBindingUtil component, and those overloads create or locate the binding through
 * ViewDataBinding. The concrete subclass decides what setViewModel does; getViewModel returns the
 * stored value, or null before one is set.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsalix.cclib.widget.RoundImageView;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseDetailModel;

public abstract class LayoutCourseItemBinding extends ViewDataBinding {
    /**
     * The five view fields are final and assigned once in the constructor from views the subclass
     * mapped out of the layout.
     */
    @NonNull
    public final View bgView;
    @NonNull
    public final RoundImageView ivCover;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvUnit;
    @NonNull
    public final TextView tvWeek;
    /**
     * Written by the subclass's setViewModel and read while binding; null until a model is set.
     */
    @Bindable
    protected CourseDetailModel mViewModel;

    /**
     * _localFieldCount is the number of observable sources the subclass registers with the base
     * class.
     */
    protected LayoutCourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      View bgView, RoundImageView ivCover, TextView tvName, TextView tvUnit, TextView tvWeek) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.ivCover = ivCover;
        this.tvName = tvName;
        this.tvUnit = tvUnit;
        this.tvWeek = tvWeek;
    }

    public abstract void setViewModel(@Nullable CourseDetailModel viewModel);

    @Nullable
    public CourseDetailModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutCourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults the component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCourseItemBinding>inflateInternal(inflater, R.layout.layout_course_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout's root layout params are not applied; the caller
        // attaches the returned root itself.
        return ViewDataBinding.<LayoutCourseItemBinding>inflateInternal(inflater, R.layout.layout_course_item, null, false, component);
    }

    public static LayoutCourseItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCourseItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view inflated from layout_course_item; the cast relies on the base bind
        // returning this binding type for that layout id.
        return (LayoutCourseItemBinding) bind(component, view, R.layout.layout_course_item);
    }
}
