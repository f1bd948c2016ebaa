/*
 * Declares typed view references and a nullable SelectStudentModel slot for the
 * activity_select_student layout. It also provides static factories that either inflate that
 * layout or wrap a view already inflated from it. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_select_student, and both bind overloads
 * end in ViewDataBinding.bind with that id. setViewModel and every view update live in the
 * concrete subclass.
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.SelectStudentModel;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

public abstract class ActivitySelectStudentBinding extends ViewDataBinding {
    @NonNull
    public final View bottomView;
    @NonNull
    public final CheckBox cbAll;
    @NonNull
    public final TextView people;
    @NonNull
    public final RecyclerView rvStudent;
    @NonNull
    public final CommonTileView titleView;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvNum;
    /**
     * Null until setViewModel is called; the subclass writes it and getViewModel returns it as is.
     */
    @Bindable
    protected SelectStudentModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots, and the subclass passes 4, one for each
     * LiveData it watches. The eight views are stored as given and must belong to the hierarchy
     * rooted at _root.
     */
    protected ActivitySelectStudentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           View bottomView, CheckBox cbAll, TextView people, RecyclerView rvStudent, CommonTileView titleView,
                                           TextView tvAll, TextView tvConfirm, TextView tvNum) {
            super(_bindingComponent, _root, _localFieldCount);
            this.bottomView = bottomView;
            this.cbAll = cbAll;
            this.people = people;
            this.rvStudent = rvStudent;
            this.titleView = titleView;
            this.tvAll = tvAll;
            this.tvConfirm = tvConfirm;
            this.tvNum = tvNum;
    }

    /**
     * Implementations store the model and schedule a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable SelectStudentModel viewModel);

    @Nullable
    public SelectStudentModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySelectStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component; LayoutInflater ignores attachToRoot when root is
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySelectStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id makes the result an activity_select_student binding; component may be
        // null.
        return ViewDataBinding.<ActivitySelectStudentBinding>inflateInternal(inflater, R.layout.activity_select_student, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySelectStudentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null root and no attaching, so the caller must place the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySelectStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectStudentBinding>inflateInternal(inflater, R.layout.activity_select_student, null, false, component);
    }
    public static ActivitySelectStudentBinding bind(@NonNull View view) {
        // Wraps an already-inflated activity_select_student view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectStudentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for the view, and the result
        // is cast to this type.
        return (ActivitySelectStudentBinding)bind(component, view, R.layout.activity_select_student);
    }
}
