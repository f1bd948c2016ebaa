/*
 * Declares the binding contract for the course-content screen: it holds the four views of
 * R.layout.layout_course_content and a bindable CourseDetailModel. Its static factories either
 * inflate that layout or attach to an already inflated view. The plain inflate and bind overloads
 * pass DataBindingUtil's default component to the deprecated overloads, which do the actual work
 * through ViewDataBinding. A subclass supplies setViewModel, and getViewModel just returns
 * whatever that setter last stored.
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

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseDetailModel;
import com.zalsalix.civaonlineteacher.widget.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class LayoutCourseContentBinding extends ViewDataBinding {
    /**
     * Each view reference is final and assigned once in the constructor, so after construction
     * callers can use these fields without null checks.
     */
    @NonNull
    public final View bgView;
    @NonNull
    public final View divider;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final CustomViewPager viewPager;
    /**
     * Protected so the concrete subclass's setViewModel can write it; it stays null until a model
     * is set.
     */
    @Bindable
    protected CourseDetailModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable sources this binding tracks; the
     * view arguments are supplied by the subclass after it has mapped the layout's views.
     */
    protected LayoutCourseContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         View bgView, View divider, SlidingTabLayout tabLayout, CustomViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable CourseDetailModel viewModel);

    @Nullable
    public CourseDetailModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutCourseContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; when attachToRoot is true the inflated layout is
        // added to root as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCourseContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCourseContentBinding>inflateInternal(inflater, R.layout.layout_course_content, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCourseContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCourseContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the root's layout_* attributes are not turned
        // into layout params; the caller must add binding.getRoot() to a container itself.
        return ViewDataBinding.<LayoutCourseContentBinding>inflateInternal(inflater, R.layout.layout_course_content, null, false, component);
    }

    public static LayoutCourseContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCourseContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from layout_course_content; the cast assumes the base bind returns
        // this binding type for that layout id.
        return (LayoutCourseContentBinding) bind(component, view, R.layout.layout_course_content);
    }
}
