/*
 * Declares the binding type for the file review layout, holding its title view, a
 * com.tencent.smtt.sdk WebView and a FileReviewModel. Its static inflate and bind methods all
 * resolve to R.layout.activity_file_review, and subclasses supply setViewModel and the binding
 * passes.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.FileReviewModel;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityFileReviewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CommonTileView titleView;
    @NonNull
    public final WebView webView;
    // variables
    @Bindable
    protected FileReviewModel mViewModel;

    protected ActivityFileReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonTileView titleView, WebView webView) {
        // _localFieldCount is the number of observable slots the subclass will register, passed on
        // to the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable FileReviewModel ViewModel);

    @Nullable
    public FileReviewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityFileReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component with no parent and attachToRoot false, so the
        // returned root is not added to any view group.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFileReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Casts the result of inflating the fixed layout id; the component argument is passed
        // through unchanged and may be null.
        return (ActivityFileReviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_file_review, null, false, component);
    }

    @NonNull
    public static ActivityFileReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the short form, but root and attachToRoot go straight to inflation with the
        // default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFileReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityFileReviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_file_review, root, attachToRoot, component);
    }

    public static ActivityFileReviewBinding bind(@NonNull View view) {
        // Binds an already inflated view. The view must come from activity_file_review, because
        // that layout id is passed along for the lookup.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFileReviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFileReviewBinding)bind(component, view, R.layout.activity_file_review);
    }
}
