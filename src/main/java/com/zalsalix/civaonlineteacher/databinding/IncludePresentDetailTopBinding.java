/*
 * Typed binding for the include_present_detail_top layout. It holds public final fields for two
 * Groups, two RecyclerViews and seventeen TextViews, plus a bindable TaskDetailVC view model.
 * Static factories inflate or bind the layout through ViewDataBinding, and subclasses supply
 * setViewModel and pass the views in constructor order.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC;

public abstract class IncludePresentDetailTopBinding extends ViewDataBinding {
    @NonNull
    public final Group groupFinished;
    @NonNull
    public final Group groupUnfinish;
    @NonNull
    public final RecyclerView recyclerView2;
    @NonNull
    public final RecyclerView recyclerView4;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView18;
    @NonNull
    public final TextView textView19;
    @NonNull
    public final TextView textView20;
    @NonNull
    public final TextView textView21;
    @NonNull
    public final TextView textView24;
    @NonNull
    public final TextView textView25;
    @NonNull
    public final TextView textView28;
    @NonNull
    public final TextView textView29;
    @NonNull
    public final TextView textView30;
    @NonNull
    public final TextView textView31;
    @NonNull
    public final TextView textView32;
    @NonNull
    public final TextView textView33;
    @NonNull
    public final TextView textView34;
    @NonNull
    public final TextView textView35;
    @NonNull
    public final TextView textView36;
    /**
     * Set by the subclass's setViewModel; null until a model is supplied, and returned as-is by
     * getViewModel.
     */
    @Bindable
    protected TaskDetailVC mViewModel;

    /**
     * The views must arrive in this parameter order, since each is stored in the field of the same
     * position. _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected IncludePresentDetailTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Group groupFinished
        , Group groupUnfinish
        , RecyclerView recyclerView2
        , RecyclerView recyclerView4
        , TextView textView12
        , TextView textView14
        , TextView textView18
        , TextView textView19
        , TextView textView20
        , TextView textView21
        , TextView textView24
        , TextView textView25
        , TextView textView28
        , TextView textView29
        , TextView textView30
        , TextView textView31
        , TextView textView32
        , TextView textView33
        , TextView textView34
        , TextView textView35
        , TextView textView36
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupFinished = groupFinished;
        this.groupUnfinish = groupUnfinish;
        this.recyclerView2 = recyclerView2;
        this.recyclerView4 = recyclerView4;
        this.textView12 = textView12;
        this.textView14 = textView14;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.textView28 = textView28;
        this.textView29 = textView29;
        this.textView30 = textView30;
        this.textView31 = textView31;
        this.textView32 = textView32;
        this.textView33 = textView33;
        this.textView34 = textView34;
        this.textView35 = textView35;
        this.textView36 = textView36;
    }

    /**
     * Abstract, so each concrete binding decides how a new model marks its views for rebinding.
     */
    public abstract void setViewModel(@Nullable TaskDetailVC viewModel);

    @Nullable
    public TaskDetailVC getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static IncludePresentDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent in place of an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludePresentDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, root supplies layout parameters, and the inflated view is added
        // to it only when attachToRoot is true.
        return ViewDataBinding.<IncludePresentDetailTopBinding>inflateInternal(inflater, R.layout.include_present_detail_top, root, attachToRoot, component);
    }
    @NonNull
    public static IncludePresentDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludePresentDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is not attached and gets no parent-derived layout
        // parameters.
        return ViewDataBinding.<IncludePresentDetailTopBinding>inflateInternal(inflater, R.layout.include_present_detail_top, null, false, component);
    }
    public static IncludePresentDetailTopBinding bind(@NonNull View view) {
        // Binds an already-inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludePresentDetailTopBinding bind(@NonNull View view, @Nullable Object component) {
        // Checks the view against R.layout.include_present_detail_top, so it must be the root of
        // that layout; the result is cast to this type.
        return (IncludePresentDetailTopBinding)bind(component, view, R.layout.include_present_detail_top);
    }
}
