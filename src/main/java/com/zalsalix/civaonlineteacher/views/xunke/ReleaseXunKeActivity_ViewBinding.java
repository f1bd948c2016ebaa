/*
 * Binds the views of ReleaseXunKeActivity's layout into that activity's fields and wires click
 * handling for five of them, using ButterKnife. The constructor finds each view by id under a root
 * view, casts it and assigns it to the activity. Five clickable views also get a debounced
 * listener that forwards to the activity's single onViewClicked method. unbind later nulls the
 * activity fields, detaches those listeners and drops the reference to the activity, so it must
 * run only once.
 */
package com.zalsalix.civaonlineteacher.views.xunke;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;

public class ReleaseXunKeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private ReleaseXunKeActivity target;

  /**
   * The five clickable views are kept here so unbind can detach their listeners even after the
   * activity fields are nulled.
   */
  private View btnBackClick;
  private View tvPublishClick;
  private View atRlClick;
  private View chooseClassRlClick;
  private View isPublicTvClick;

  @UiThread
  public ReleaseXunKeActivity_ViewBinding(ReleaseXunKeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseXunKeActivity_ViewBinding(final ReleaseXunKeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field in that error.
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.studentAtTv = Utils.findRequiredViewAsType(source, R.id.student_at_tv, "field 'studentAtTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    btnBackClick = view;
    // ButterKnife's debouncing listener ignores a click that arrives too soon after another one,
    // which limits double taps on these five views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method, so the activity tells the views apart by v's
        // id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_rl, "field 'atRl' and method 'onViewClicked'");
    target.atRl = Utils.castView(view, R.id.at_rl, "field 'atRl'", RelativeLayout.class);
    atRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progressTv'", TextView.class);
    target.chooseClassTv = Utils.findRequiredViewAsType(source, R.id.choose_class_tv, "field 'chooseClassTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_class_rl, "field 'chooseClassRl' and method 'onViewClicked'");
    target.chooseClassRl = Utils.castView(view, R.id.choose_class_rl, "field 'chooseClassRl'", RelativeLayout.class);
    chooseClassRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pictureRv = Utils.findRequiredViewAsType(source, R.id.picture_rv, "field 'pictureRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.is_public_tv, "field 'isPublicTv' and method 'onViewClicked'");
    target.isPublicTv = Utils.castView(view, R.id.is_public_tv, "field 'isPublicTv'", TextView.class);
    isPublicTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wordCountTv = Utils.findRequiredViewAsType(source, R.id.word_count_tv, "field 'wordCountTv'", TextView.class);
    target.picCountTv = Utils.findRequiredViewAsType(source, R.id.pic_count_tv, "field 'picCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseXunKeActivity target = this.target;
    // A second unbind call throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so the activity is no longer held by this
    // binding.
    this.target = null;

    target.etDescribe = null;
    target.studentAtTv = null;
    target.btnBack = null;
    target.tvPublish = null;
    target.atRl = null;
    target.progressBar = null;
    target.progressTv = null;
    target.chooseClassTv = null;
    target.chooseClassRl = null;
    target.pictureRv = null;
    target.isPublicTv = null;
    target.wordCountTv = null;
    target.picCountTv = null;

    // The anonymous listeners capture the activity, so they are removed here so the views no
    // longer hold it.
    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
    tvPublishClick.setOnClickListener(null);
    tvPublishClick = null;
    atRlClick.setOnClickListener(null);
    atRlClick = null;
    chooseClassRlClick.setOnClickListener(null);
    chooseClassRlClick = null;
    isPublicTvClick.setOnClickListener(null);
    isPublicTvClick = null;
  }
}
