/*
 * Holds references to the four views of the record layout, one of them an EditText, and a bindable
 * RecordLayoutViewControl. Its static inflate and bind overloads forward to ViewDataBinding with
 * R.layout.common_record_view_layout, filling in DataBindingUtil's default component when the
 * caller gives none. A subclass supplies setRecordViewControl and the binding work.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.common.widget.RecordLayoutViewControl;

public abstract class CommonRecordViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgCommentType;
    @NonNull
    public final LinearLayout llayoutRecord;
    @NonNull
    public final RelativeLayout relativeLayout7;
    @NonNull
    public final EditText textView21;
    /**
     * Stays null until a subclass setter stores a control; getRecordViewControl just returns it.
     */
    @Bindable
    protected RecordLayoutViewControl mRecordViewControl;

    protected CommonRecordViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgCommentType, LinearLayout llayoutRecord, RelativeLayout relativeLayout7,
        EditText textView21) {
        // Stores the views found in the inflated tree; _localFieldCount is passed through to size
        // the base class's observable slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCommentType = imgCommentType;
        this.llayoutRecord = llayoutRecord;
        this.relativeLayout7 = relativeLayout7;
        this.textView21 = textView21;
    }

    /**
     * A subclass stores the control and schedules a rebind; null is allowed by the annotation.
     */
    public abstract void setRecordViewControl(@Nullable RecordLayoutViewControl recordViewControl);

    @Nullable
    public RecordLayoutViewControl getRecordViewControl() {
        return mRecordViewControl;
    }

    @NonNull
    public static CommonRecordViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; the layout is added to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonRecordViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommonRecordViewLayoutBinding>inflateInternal(inflater, R.layout.common_record_view_layout, root, attachToRoot, component);
    }

    @NonNull
    public static CommonRecordViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonRecordViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates without a parent, so the caller must place getRoot() into a view tree.
        return ViewDataBinding.<CommonRecordViewLayoutBinding>inflateInternal(inflater, R.layout.common_record_view_layout, null, false, component);
    }

    public static CommonRecordViewLayoutBinding bind(@NonNull View view) {
        // Wraps a view already inflated from common_record_view_layout; the layout id passed on
        // chooses the binding type, so the cast in the overload below depends on the view coming
        // from that layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonRecordViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommonRecordViewLayoutBinding)bind(component, view, R.layout.common_record_view_layout);
    }
}
