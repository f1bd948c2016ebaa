/*
 * Holds direct references to the views of the class detail layout and a bindable
 * ClassDetailViewControl, and offers static factories that either inflate that layout or attach to
 * a view that is already inflated. Each inflate and bind overload without a component argument
 * fetches the default component from DataBindingUtil and forwards to its deprecated twin. That
 * twin passes R.layout.classdetail_activity_layout to ViewDataBinding. A subclass supplies
 * setClassDetailViewModel and all the binding work, so this class only stores the views given to
 * its constructor and exposes the current model.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.vc.ClassDetailViewControl;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Abstract: the view-model setter and the expression logic live in a subclass such as
 * ClassdetailActivityLayoutBindingImpl, and this type only exposes the views and the model.
 */
public abstract class ClassdetailActivityLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout3;
    @NonNull
    public final ImageView imageView15;
    @NonNull
    public final ImageView imageView16;
    @NonNull
    public final ImageView imageView17;
    @NonNull
    public final ImageView imageView18;
    @NonNull
    public final ImageView imgMore;
    @NonNull
    public final RelativeLayout lineview;
    @NonNull
    public final RelativeLayout rlayoutButton;
    @NonNull
    public final SlidingTabLayout tablayout;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textViewClassType;
    @NonNull
    public final TextView textViewLearingProgress;
    @NonNull
    public final TextView textViewStartClassTime;
    @NonNull
    public final TextView txtvClassName;
    @NonNull
    public final TextView txtvClassNumber;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Only a subclass setter assigns this field, so it stays null until a model is set;
     * getClassDetailViewModel returns it unchanged.
     */
    @Bindable
    protected ClassDetailViewControl mClassDetailViewModel;

    /**
     * Stores each view already located in the inflated tree in its matching final field;
     * _localFieldCount tells the base class how many observable slots to track, and the shown
     * subclass passes 6.
     */
    protected ClassdetailActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout constraintLayout3, ImageView imageView15, ImageView imageView16,
        ImageView imageView17, ImageView imageView18, ImageView imgMore, RelativeLayout lineview,
        RelativeLayout rlayoutButton, SlidingTabLayout tablayout, TextView textView11,
        TextView textView5, TextView textView7, TextView textViewClassType,
        TextView textViewLearingProgress, TextView textViewStartClassTime, TextView txtvClassName,
        TextView txtvClassNumber, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout3 = constraintLayout3;
        this.imageView15 = imageView15;
        this.imageView16 = imageView16;
        this.imageView17 = imageView17;
        this.imageView18 = imageView18;
        this.imgMore = imgMore;
        this.lineview = lineview;
        this.rlayoutButton = rlayoutButton;
        this.tablayout = tablayout;
        this.textView11 = textView11;
        this.textView5 = textView5;
        this.textView7 = textView7;
        this.textViewClassType = textViewClassType;
        this.textViewLearingProgress = textViewLearingProgress;
        this.textViewStartClassTime = textViewStartClassTime;
        this.txtvClassName = txtvClassName;
        this.txtvClassNumber = txtvClassNumber;
        this.viewPager = viewPager;
    }

    /**
     * Implementations store the model, mark the binding dirty and schedule a rebind; null is
     * accepted, and in the shown subclass it leaves the click listeners and bound values null.
     */
    public abstract void setClassDetailViewModel(@Nullable ClassDetailViewControl classDetailViewModel);

    @Nullable
    public ClassDetailViewControl getClassDetailViewModel() {
        return mClassDetailViewModel;
    }

    @NonNull
    public static ClassdetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ClassdetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Each inflate path ends in one of the two inflateInternal calls, which pass the fixed
        // layout id so the returned binding always matches classdetail_activity_layout.
        return ViewDataBinding.<ClassdetailActivityLayoutBinding>inflateInternal(inflater, R.layout.classdetail_activity_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ClassdetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ClassdetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates with no parent and no attachment, so the caller must add getRoot() to a
        // view tree itself.
        return ViewDataBinding.<ClassdetailActivityLayoutBinding>inflateInternal(inflater, R.layout.classdetail_activity_layout, null, false, component);
    }

    /**
     * Meant for a view already inflated from classdetail_activity_layout; the layout id passed on
     * selects the binding type, and the cast below depends on it.
     */
    public static ClassdetailActivityLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ClassdetailActivityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ClassdetailActivityLayoutBinding)bind(component, view, R.layout.classdetail_activity_layout);
    }
}
