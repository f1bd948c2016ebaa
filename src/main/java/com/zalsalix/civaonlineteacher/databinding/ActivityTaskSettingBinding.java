/*
 * Binds the activity_task_setting layout to a TaskSettingModel view model and holds final
 * references to its named views. The constructor only stores the views it is given, and a subclass
 * implements setViewModel. The static inflate and bind factories either inflate the layout or
 * attach to an existing view. Overloads without a component forward with DataBindingUtil's default
 * one, and the component-taking twins pass the layout id to ViewDataBinding, which builds the
 * concrete subclass. Callers then reach the views directly through the public fields.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsalix.cclib.widget.RoundImageView;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.TaskSettingModel;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ActivityTaskSettingBinding extends ViewDataBinding {

    /**
     * Null until setViewModel runs, and getViewModel returns it without checks; Bindable exposes
     * it to property-change observers.
     */
    @Bindable
    protected TaskSettingModel mViewModel;
    /**
     * Plain View fields such as this one, bookView, divider, endView, releaseView, studentView,
     * taskView and timeLine are typed only as View, so no widget-specific methods are available
     * through them without a cast.
     */
    @NonNull
    public final View bookDivider;
    @NonNull
    public final View bookView;
    @NonNull
    public final TextView chooseStudent;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView endTime;
    @NonNull
    public final View endView;
    /**
     * The only editable input among the fields; its text is read and written directly by callers,
     * since this class binds no value to it.
     */
    @NonNull
    public final EditText etTaskCondition;
    /**
     * The preview and review views form two parallel sets with the same shape: a RoundImageView, a
     * FlexboxLayout box, a ConstraintLayout Group, and text views named Del, Empty, Preview,
     * Reselected, Title and Week.
     */
    @NonNull
    public final RoundImageView ivPreview;
    @NonNull
    public final RoundImageView ivReview;
    @NonNull
    public final FlexboxLayout previewBox;
    /**
     * A ConstraintLayout Group applies visibility to all the views it references at once, so
     * hiding this field hides its whole set; reviewGroup does the same for its set.
     */
    @NonNull
    public final Group previewGroup;
    @NonNull
    public final TextView releaseTime;
    @NonNull
    public final View releaseView;
    @NonNull
    public final FlexboxLayout reviewBox;
    @NonNull
    public final Group reviewGroup;
    @NonNull
    public final View studentView;
    @NonNull
    public final TextView taskCondition;
    @NonNull
    public final View taskView;
    @NonNull
    public final View timeLine;
    /**
     * Typed as the app's CommonTileView, so callers use its own API rather than a plain TextView
     * or View.
     */
    @NonNull
    public final CommonTileView titleView;
    @NonNull
    public final TextView tvClass;
    @NonNull
    public final TextView tvConditionNum;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvPreview;
    @NonNull
    public final TextView tvPreviewDel;
    @NonNull
    public final TextView tvPreviewEmpty;
    @NonNull
    public final TextView tvPreviewPreview;
    @NonNull
    public final TextView tvPreviewReselected;
    @NonNull
    public final TextView tvPreviewTitle;
    @NonNull
    public final TextView tvPreviewWeek;
    @NonNull
    public final TextView tvReleaseTime;
    @NonNull
    public final TextView tvReview;
    @NonNull
    public final TextView tvReviewDel;
    @NonNull
    public final TextView tvReviewEmpty;
    @NonNull
    public final TextView tvReviewPreview;
    @NonNull
    public final TextView tvReviewReselected;
    @NonNull
    public final TextView tvReviewTitle;
    @NonNull
    public final TextView tvReviewWeek;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTips;

    /**
     * The parameter order must match the order the subclass reads views from its bindings array. A
     * swapped pair of same-typed arguments, such as two TextViews, would compile and then wire the
     * wrong view to a field.
     */
    protected ActivityTaskSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, View bookDivider, View bookView, TextView chooseStudent, View divider, TextView endTime, View endView, EditText etTaskCondition, RoundImageView ivPreview, RoundImageView ivReview, FlexboxLayout previewBox, Group previewGroup, TextView releaseTime, View releaseView, FlexboxLayout reviewBox, Group reviewGroup, View studentView, TextView taskCondition, View taskView, View timeLine, CommonTileView titleView, TextView tvClass, TextView tvConditionNum, TextView tvConfirm, TextView tvEndTime, TextView tvPreview, TextView tvPreviewDel, TextView tvPreviewEmpty, TextView tvPreviewPreview, TextView tvPreviewReselected, TextView tvPreviewTitle, TextView tvPreviewWeek, TextView tvReleaseTime, TextView tvReview, TextView tvReviewDel, TextView tvReviewEmpty, TextView tvReviewPreview, TextView tvReviewReselected, TextView tvReviewTitle, TextView tvReviewWeek, TextView tvTime, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookDivider = bookDivider;
        this.bookView = bookView;
        this.chooseStudent = chooseStudent;
        this.divider = divider;
        this.endTime = endTime;
        this.endView = endView;
        this.etTaskCondition = etTaskCondition;
        this.ivPreview = ivPreview;
        this.ivReview = ivReview;
        this.previewBox = previewBox;
        this.previewGroup = previewGroup;
        this.releaseTime = releaseTime;
        this.releaseView = releaseView;
        this.reviewBox = reviewBox;
        this.reviewGroup = reviewGroup;
        this.studentView = studentView;
        this.taskCondition = taskCondition;
        this.taskView = taskView;
        this.timeLine = timeLine;
        this.titleView = titleView;
        this.tvClass = tvClass;
        this.tvConditionNum = tvConditionNum;
        this.tvConfirm = tvConfirm;
        this.tvEndTime = tvEndTime;
        this.tvPreview = tvPreview;
        this.tvPreviewDel = tvPreviewDel;
        this.tvPreviewEmpty = tvPreviewEmpty;
        this.tvPreviewPreview = tvPreviewPreview;
        this.tvPreviewReselected = tvPreviewReselected;
        this.tvPreviewTitle = tvPreviewTitle;
        this.tvPreviewWeek = tvPreviewWeek;
        this.tvReleaseTime = tvReleaseTime;
        this.tvReview = tvReview;
        this.tvReviewDel = tvReviewDel;
        this.tvReviewEmpty = tvReviewEmpty;
        this.tvReviewPreview = tvReviewPreview;
        this.tvReviewReselected = tvReviewReselected;
        this.tvReviewTitle = tvReviewTitle;
        this.tvReviewWeek = tvReviewWeek;
        this.tvTime = tvTime;
        this.tvTips = tvTips;
    }

    @Nullable
    public TaskSettingModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations choose which views a new model refreshes and when a rebind is requested.
     */
    public abstract void setViewModel(@Nullable TaskSettingModel viewModel);

    @NonNull
    public static ActivityTaskSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the caller adds the
        // returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTaskSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_task_setting and returns the binding the framework creates
        // for it.
        return ViewDataBinding.<ActivityTaskSettingBinding>inflateInternal(inflater, R.layout.activity_task_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTaskSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTaskSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false return the root unattached and without parent layout params.
        return ViewDataBinding.<ActivityTaskSettingBinding>inflateInternal(inflater, R.layout.activity_task_setting, null, false, component);
    }

    public static ActivityTaskSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTaskSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view already inflated from activity_task_setting,
        // cast to this type.
        return (ActivityTaskSettingBinding)bind(component, view, R.layout.activity_task_setting);
    }
}
