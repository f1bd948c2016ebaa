/*
 * Declares the views and the view-model slot for the single-picture progress item layout. Static
 * factories either inflate item_double_progress_pic_single or bind an existing view to it. The
 * overloads that take no component fill in DataBindingUtil's default component and pass through to
 * the deprecated ones, which cast the base class's result to this type. A subclass implements
 * setItemViewModel and the bind pass.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.cclib.widget.RoundImageView;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemPicSingleViewControl;

public abstract class ItemDoubleProgressPicSingleBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView picSingle;
    @NonNull
    public final RelativeLayout rlRound;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView vLineBottom;
    @NonNull
    public final TextView vLineTop;
    /**
     * Holds the view-model the subclass reads when binding; it is null until set.
     */
    @Bindable
    protected DoubleProgressItemPicSingleViewControl mItemViewModel;

    /**
     * Each view is stored as passed; the local field count tells the base class how many
     * observable fields its subclass watches.
     */
    protected ItemDoubleProgressPicSingleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView picSingle
        , RelativeLayout rlRound
        , TextView tvDescription
        , TextView tvName
        , TextView vLineBottom
        , TextView vLineTop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.picSingle = picSingle;
        this.rlRound = rlRound;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
        this.vLineBottom = vLineBottom;
        this.vLineTop = vLineTop;
    }

    /**
     * Left to the subclass, which decides what to mark dirty when the view-model changes.
     */
    public abstract void setItemViewModel(@Nullable DoubleProgressItemPicSingleViewControl ItemViewModel);

    @Nullable
    public DoubleProgressItemPicSingleViewControl getItemViewModel() {
        return mItemViewModel;
    }

    @NonNull
    public static ItemDoubleProgressPicSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDoubleProgressPicSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the new view is added to root; otherwise root, if given, only
        // supplies layout parameters.
        return (ItemDoubleProgressPicSingleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_double_progress_pic_single, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDoubleProgressPicSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDoubleProgressPicSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the root view gets no parent layout
        // parameters.
        return (ItemDoubleProgressPicSingleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_double_progress_pic_single, null, false, bindingComponent);
    }
    public static ItemDoubleProgressPicSingleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDoubleProgressPicSingleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from item_double_progress_pic_single, since that layout id picks the
        // binding that is returned.
        return (ItemDoubleProgressPicSingleBinding)bind(bindingComponent, view, R.layout.item_double_progress_pic_single);
    }
}
