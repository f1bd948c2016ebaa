/*
 * Connects TeachingCampaignActivity to the views of its layout and sends the clicks of three
 * buttons to the activity's onViewClicked. The constructor looks up each view by id under a root
 * view, casts it to the field's type and assigns it to the activity's field. For the three
 * clickable buttons it also keeps its own reference, so unbind can still remove their listeners
 * after the activity's fields are cleared. unbind nulls every assigned field and listener and can
 * run only once.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;

public class TeachingCampaignActivity_ViewBinding implements Unbinder {
    private TeachingCampaignActivity target;

    /**
     * Kept separately from the activity's button fields because unbind nulls those fields before
     * it detaches the listeners.
     */
    private View btnCampaignSourceView;
    private View btnCampaignStepView;
    private View btnStudentHomeworkView;

    @UiThread
    public TeachingCampaignActivity_ViewBinding(TeachingCampaignActivity target) {
        // Searches from the window's decor view, so the activity must already have its content
        // view set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeachingCampaignActivity_ViewBinding(final TeachingCampaignActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error raised when the id is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.btn_campaign_source, "field 'btnCampaignSource' and method 'onViewClicked'");
        target.btnCampaignSource = Utils.castView(view, R.id.btn_campaign_source, "field 'btnCampaignSource'", Button.class);
        btnCampaignSourceView = view;
        // The debouncing listener guards against rapid repeated clicks, and every button forwards
        // the clicked view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_campaign_step, "field 'btnCampaignStep' and method 'onViewClicked'");
        target.btnCampaignStep = Utils.castView(view, R.id.btn_campaign_step, "field 'btnCampaignStep'", Button.class);
        btnCampaignStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_student_homework, "field 'btnStudentHomework' and method 'onViewClicked'");
        target.btnStudentHomework = Utils.castView(view, R.id.btn_student_homework, "field 'btnStudentHomework'", Button.class);
        btnStudentHomeworkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The remaining views are only assigned to fields and get no listener.
        target.buttonRl = Utils.findRequiredViewAsType(source, R.id.button_rl, "field 'buttonRl'", RelativeLayout.class);
        target.campaignNameTv = Utils.findRequiredViewAsType(source, R.id.campaign_name_tv, "field 'campaignNameTv'", TextView.class);
        target.pattern_tv = Utils.findRequiredViewAsType(source, R.id.pattern_tv, "field 'pattern_tv'", TextView.class);
        target.purposeTv = Utils.findRequiredViewAsType(source, R.id.purpose_tv, "field 'purposeTv'", TextView.class);
        target.needTv = Utils.findRequiredViewAsType(source, R.id.need_tv, "field 'needTv'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the target before clearing the field lets the rest of the method keep working on
        // it.
        TeachingCampaignActivity target = this.target;
        // A second unbind finds target already null and throws, so the binding is single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnCampaignSource = null;
        target.btnCampaignStep = null;
        target.btnStudentHomework = null;
        target.buttonRl = null;
        target.campaignNameTv = null;
        target.pattern_tv = null;
        target.purposeTv = null;
        target.needTv = null;
        target.scrollView = null;


        // Removing the listeners drops their hidden reference to the activity held through the
        // final constructor parameter.
        btnCampaignSourceView.setOnClickListener(null);
        btnCampaignSourceView = null;
        btnCampaignStepView.setOnClickListener(null);
        btnCampaignStepView = null;
        btnStudentHomeworkView.setOnClickListener(null);
        btnStudentHomeworkView = null;
    }
}
