/*
 * Declares typed view references and a nullable ChooseBookModel slot for the activity_select_book
 * layout. It also provides static factories that build a binding by inflating that layout or by
 * wrapping a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_select_book, and both bind overloads end
 * in ViewDataBinding.bind with the same id. The concrete subclass supplies setViewModel and all
 * view updates.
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
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.ChooseBookModel;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySelectBookBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvBook;
    @NonNull
    public final View searchBg;
    @NonNull
    public final CommonTileView titleView;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvSearch;
    /**
     * Stays null until setViewModel is called; the subclass writes it and getViewModel returns it
     * unchanged.
     */
    @Bindable
    protected ChooseBookModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots, and the subclass passes 2 for its two
     * watched LiveData fields. The view arguments are stored as given, so they must come from the
     * hierarchy rooted at _root.
     */
    protected ActivitySelectBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        SmartRefreshLayout refreshLayout, RecyclerView rvBook, View searchBg, CommonTileView titleView,
                                        TextView tvEmpty, TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvBook = rvBook;
        this.searchBg = searchBg;
        this.titleView = titleView;
        this.tvEmpty = tvEmpty;
        this.tvSearch = tvSearch;
    }

    /**
     * Implementations store the model and schedule a rebind; null is accepted, and the next pass
     * then pushes null values into the views.
     */
    public abstract void setViewModel(@Nullable ChooseBookModel viewModel);

    @Nullable
    public ChooseBookModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySelectBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component so callers never need one; LayoutInflater ignores
        // attachToRoot when root is null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySelectBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is what makes the result an activity_select_book binding; component may be
        // null.
        return ViewDataBinding.<ActivitySelectBookBinding>inflateInternal(inflater, R.layout.activity_select_book, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySelectBookBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the overload below with a null root and no attaching, so the caller must
        // place the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySelectBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectBookBinding>inflateInternal(inflater, R.layout.activity_select_book, null, false, component);
    }

    public static ActivitySelectBookBinding bind(@NonNull View view) {
        // Wraps a view that already holds the activity_select_book hierarchy, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectBookBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for the view, and the result
        // is cast to this type.
        return (ActivitySelectBookBinding)bind(component, view, R.layout.activity_select_book);
    }
}
