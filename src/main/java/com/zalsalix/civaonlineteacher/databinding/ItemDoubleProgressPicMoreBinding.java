/*
 * Declares the views and the view-model slot for the multi-picture progress item layout, along
 * with static factories that inflate the layout or attach it to an existing view. The factories
 * that take no component pass DataBindingUtil's default component to the deprecated overloads.
 * Those overloads inflate or bind item_double_progress_pic_more and cast the result to this type.
 * A subclass supplies setItemViewModel and the bind logic.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemPicMoreViewControl;

public abstract class ItemDoubleProgressPicMoreBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlRound;
    @NonNull
    public final RecyclerView rvPic;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView vLineBottom;
    @NonNull
    public final TextView vLineTop;
    /**
     * Read by the subclass's bind pass; it is null until a view-model is set.
     */
    @Bindable
    protected DoubleProgressItemPicMoreViewControl mItemViewModel;

    /**
     * The local field count tells the base class how many observable fields the subclass will
     * register.
     */
    protected ItemDoubleProgressPicMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlRound
        , RecyclerView rvPic
        , TextView tvDescription
        , TextView tvName
        , TextView vLineBottom
        , TextView vLineTop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlRound = rlRound;
        this.rvPic = rvPic;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
        this.vLineBottom = vLineBottom;
        this.vLineTop = vLineTop;
    }

    /**
     * Implementations store the view-model, mark it dirty and request a rebind.
     */
    public abstract void setItemViewModel(@Nullable DoubleProgressItemPicMoreViewControl ItemViewModel);

    @Nullable
    public DoubleProgressItemPicMoreViewControl getItemViewModel() {
        return mItemViewModel;
    }

    @NonNull
    public static ItemDoubleProgressPicMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDoubleProgressPicMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout parameters.
        return (ItemDoubleProgressPicMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_double_progress_pic_more, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDoubleProgressPicMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDoubleProgressPicMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so nothing is attached and no parent layout parameters apply.
        return (ItemDoubleProgressPicMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_double_progress_pic_more, null, false, bindingComponent);
    }
    public static ItemDoubleProgressPicMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDoubleProgressPicMoreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must already be inflated from this layout, because the layout id passed in
        // selects the binding class.
        return (ItemDoubleProgressPicMoreBinding)bind(bindingComponent, view, R.layout.item_double_progress_pic_more);
    }
}
