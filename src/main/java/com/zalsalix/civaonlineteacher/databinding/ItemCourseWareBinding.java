/*
 * Abstract binding for the course-ware item layout. It holds the mask view, the parent
 * ConstraintLayout and the WebView found in that layout, plus the bindable item model. Static
 * factories inflate or bind R.layout.item_course_ware, and the concrete subclass supplies
 * setItemModel and the view updates.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseWareItemModel;
import com.tencent.smtt.sdk.WebView;

public abstract class ItemCourseWareBinding extends ViewDataBinding {
    @NonNull
    public final View maskView;
    @NonNull
    public final ConstraintLayout parent;
    @NonNull
    public final WebView webView;
    /**
     * Read by the subclass when it binds. It stays null until setItemModel is called, so
     * getItemModel can return null.
     */
    @Bindable
    protected CourseWareItemModel mItemModel;

    /**
     * _localFieldCount is how many observable fields the subclass tracks. The three views are
     * passed in already cast from the mapped bindings array.
     */
    protected ItemCourseWareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View maskView, ConstraintLayout parent, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.maskView = maskView;
        this.parent = parent;
        this.webView = webView;
    }
    public abstract void setItemModel(@Nullable CourseWareItemModel itemModel);
    @Nullable
    public CourseWareItemModel getItemModel() {
        return mItemModel;
    }

    @NonNull
    public static ItemCourseWareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the app-wide default binding component from DataBindingUtil.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCourseWareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is false, parent is still used by LayoutInflater to build the root's
        // layout params, but the root is not added to it.
        return (ItemCourseWareBinding)ViewDataBinding.<ItemCourseWareBinding>inflateInternal(inflater, R.layout.item_course_ware, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ItemCourseWareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCourseWareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against any
        // container.
        return (ItemCourseWareBinding)ViewDataBinding.<ItemCourseWareBinding>inflateInternal(inflater, R.layout.item_course_ware, null, false, bindingComponent);
    }
    public static ItemCourseWareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCourseWareBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return (ItemCourseWareBinding)bind(bindingComponent, view, R.layout.item_course_ware);
    }
}
