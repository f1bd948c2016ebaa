/*
 * Declares the binding type for the hot teacher resource layout. It holds eight view references,
 * from the empty and error placeholders to the search row, results RecyclerView, swipe layout and
 * title bar, plus a HotTeacherResourceViewControl model. The views are passed in once through the
 * constructor and kept in final fields. The static inflate and bind methods all resolve to
 * R.layout.activity_hot_teacher_resource, and a subclass implements setViewModel.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.cclib.widget.CommonEmptyView;
import com.zalsalix.cclib.widget.CommonErrorView;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.HotTeacherResourceViewControl;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

public abstract class ActivityHotTeacherResourceBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CommonEmptyView basePageEmptyLayout;
    @NonNull
    public final CommonErrorView basePageErrorLayout;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RecyclerView rvList;
    /**
     * searchEt is typed as a plain TextView, not an EditText, so only TextView methods are
     * available on it.
     */
    @NonNull
    public final TextView searchEt;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;
    @NonNull
    public final CommonTileView titleView;
    /**
     * Held as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View vSearch;
    // variables
    @Bindable
    protected HotTeacherResourceViewControl mViewModel;

    protected ActivityHotTeacherResourceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonEmptyView basePageEmptyLayout, CommonErrorView basePageErrorLayout, RelativeLayout rlSearch
        , RecyclerView rvList, TextView searchEt, SwipeRefreshLayout swipeLayout, CommonTileView titleView
        , View vSearch) {
        // Fields are set from the parameters in order. Callers must pass views in exactly this
        // order: vSearch accepts any View, so a misplaced view could still compile.
        super(_bindingComponent, _root, _localFieldCount);
        this.basePageEmptyLayout = basePageEmptyLayout;
        this.basePageErrorLayout = basePageErrorLayout;
        this.rlSearch = rlSearch;
        this.rvList = rvList;
        this.searchEt = searchEt;
        this.swipeLayout = swipeLayout;
        this.titleView = titleView;
        this.vSearch = vSearch;
    }

    public abstract void setViewModel(@Nullable HotTeacherResourceViewControl ViewModel);

    @Nullable
    public HotTeacherResourceViewControl getViewModel() {
        // Returns the stored model, which is null until the subclass's setViewModel assigns one.
        return mViewModel;
    }

    @NonNull
    public static ActivityHotTeacherResourceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component; every overload ends in inflateInternal with the
        // same layout id.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHotTeacherResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityHotTeacherResourceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_hot_teacher_resource, null, false, component);
    }

    @NonNull
    public static ActivityHotTeacherResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHotTeacherResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed straight to inflateInternal, together with the layout
        // id and the given component.
        return (ActivityHotTeacherResourceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_hot_teacher_resource, root, attachToRoot, component);
    }

    public static ActivityHotTeacherResourceBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHotTeacherResourceBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding the base class returns for this layout id, so the view is
        // expected to be the root of activity_hot_teacher_resource.
        return (ActivityHotTeacherResourceBinding)bind(component, view, R.layout.activity_hot_teacher_resource);
    }
}
