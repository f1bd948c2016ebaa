/*
 * Declares the view handles and view-model slot for the fragment_course_ware layout, which
 * contains a WebView, a mask view, and an empty-state image, text and group. Each public field is
 * a final, non-null view that a subclass locates and passes to the constructor. Static inflate and
 * bind methods create an instance through ViewDataBinding using this layout id. The overloads
 * without a component fill it in from DataBindingUtil.getDefaultComponent().
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseDetailModel;
import com.tencent.smtt.sdk.WebView;

public abstract class FragmentCourseWareBinding extends ViewDataBinding {
    @NonNull
    public final Group emptyGroup;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final View maskView;
    @NonNull
    public final ConstraintLayout parent;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final WebView webView;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel. It stays null until a
     * model is set.
     */
    @Bindable
    protected CourseDetailModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
     * must come from the subclass's view mapping, in this order.
     */
    protected FragmentCourseWareBinding(Object _bindingComponent, View _root, int _localFieldCount, Group emptyGroup, ImageView ivEmpty, View maskView, ConstraintLayout parent, TextView tvEmpty, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyGroup = emptyGroup;
        this.ivEmpty = ivEmpty;
        this.maskView = maskView;
        this.parent = parent;
        this.tvEmpty = tvEmpty;
        this.webView = webView;
    }

    /**
     * Each subclass decides whether storing the model also schedules a rebind.
     */
    public abstract void setViewModel(@Nullable CourseDetailModel viewModel);

    @Nullable
    public CourseDetailModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCourseWareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCourseWareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_course_ware. The view is attached to root only when
        // attachToRoot is true.
        return ViewDataBinding.<FragmentCourseWareBinding>inflateInternal(inflater, R.layout.fragment_course_ware, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCourseWareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCourseWareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the returned root view is not attached to
        // any parent.
        return ViewDataBinding.<FragmentCourseWareBinding>inflateInternal(inflater, R.layout.fragment_course_ware, null, false, component);
    }

    public static FragmentCourseWareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCourseWareBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds a binding for an already inflated view of this layout, with
        // R.layout.fragment_course_ware as the expected layout id.
        return (FragmentCourseWareBinding)bind(component, view, R.layout.fragment_course_ware);
    }
}
