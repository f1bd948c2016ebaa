/*
 * Holds typed, non-null references to the views of the activity_task_bitou layout and to the
 * TaskBitouVC model bound to them, on top of the data-binding base class. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with that layout id, either with the
 * default binding component or with one the caller supplies. The model goes in through the
 * abstract setViewModel, which is left to a subclass, and getViewModel returns whatever was last
 * stored.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskBitouVC;
import com.zalsalix.civaonlineteacher.widget.VoiceLinearLayout2;

public abstract class ActivityTaskBitouBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIv;
    @NonNull
    public final ConstraintLayout clTop;
    @NonNull
    public final ImageView ivDeleteTask;
    @NonNull
    public final ImageView ivTop;
    @NonNull
    public final LinearLayout linearLayout5;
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
    public final TextView tvTitle;
    @NonNull
    public final VoiceLinearLayout2 voiceLayout;
    /**
     * Last model stored through setViewModel; null until one is set.
     */
    @Bindable
    protected TaskBitouVC mViewModel;

    /**
     * Receives the views the subclass has already located and stores each in a final field, so
     * these references stay fixed for the binding's life; _localFieldCount is passed straight to
     * the base class.
     */
    protected ActivityTaskBitouBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIv, ConstraintLayout clTop, ImageView ivDeleteTask, ImageView ivTop, LinearLayout linearLayout5, TextView textView12, TextView textView14, TextView textView18, TextView textView19, TextView textView20, TextView textView21, TextView textView24, TextView textView25, TextView tvTitle, VoiceLinearLayout2 voiceLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.clTop = clTop;
        this.ivDeleteTask = ivDeleteTask;
        this.ivTop = ivTop;
        this.linearLayout5 = linearLayout5;
        this.textView12 = textView12;
        this.textView14 = textView14;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.tvTitle = tvTitle;
        this.voiceLayout = voiceLayout;
    }

    @NonNull
    public static ActivityTaskBitouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component returned by
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTaskBitouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Lets a caller supply its own binding component; root and attachToRoot pass through
        // unchanged.
        return ViewDataBinding.<ActivityTaskBitouBinding>inflateInternal(inflater, R.layout.activity_task_bitou, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTaskBitouBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTaskBitouBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated layout stays detached from any view
        // group.
        return ViewDataBinding.<ActivityTaskBitouBinding>inflateInternal(inflater, R.layout.activity_task_bitou, null, false, component);
    }

    public static ActivityTaskBitouBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTaskBitouBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from activity_task_bitou.
        return (ActivityTaskBitouBinding) bind(component, view, R.layout.activity_task_bitou);
    }

    /**
     * How the model is stored and applied to the views is decided by the concrete subclass.
     */
    public abstract void setViewModel(@Nullable TaskBitouVC viewModel);

    @Nullable
    public TaskBitouVC getViewModel() {
        return mViewModel;
    }
}
