/*
 * Wires the review-picture activity's layout into its fields through ButterKnife. The constructor
 * looks up thirteen views by id and casts each to its field's type. It attaches debounced click
 * listeners to the back, delete and thumb-up views, and all three call the activity's single
 * onViewClicked(View). Those three views are also kept here so that unbind() can detach their
 * listeners after clearing the activity's fields, and unbind() may run only once.
 */
package com.zalsalix.civaonlineteacher.views.xunke;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;
import com.github.chrisbanes.photoview.PhotoView;

public class XunKeReviewPictureActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind() sets this to null, which is how a second unbind()
   * call is detected.
   */
  private XunKeReviewPictureActivity target;

  /**
   * Back view, kept only so unbind() can remove its click listener; the two fields below do the
   * same for the delete and thumb-up views.
   */
  private View view2131296348;

  private View view2131296619;

  private View view2131296433;

  @UiThread
  public XunKeReviewPictureActivity_ViewBinding(XunKeReviewPictureActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XunKeReviewPictureActivity_ViewBinding(final XunKeReviewPictureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is absent; castView then
    // checks for the ImageView type, and the local keeps the view for the listener below.
    target.backIv = Utils.castView(view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'"), R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131296348 = view;
    // DebouncingOnClickListener drops clicks that arrive right after another, so fast repeated
    // taps reach onViewClicked once; the activity tells the three views apart by the View passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, com.gensee.fastsdk.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.deleteIv = Utils.castView(view = Utils.findRequiredView(source, R.id.delete_iv, "field 'deleteIv' and method 'onViewClicked'"), R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.btnThumbUp = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_thumb_up, "field 'btnThumbUp' and method 'onViewClicked'"), R.id.btn_thumb_up, "field 'btnThumbUp'", TextView.class);
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.thumbNumTv = Utils.findRequiredViewAsType(source, R.id.thumb_num_tv, "field 'thumbNumTv'", TextView.class);
    target.thumbUpRl = Utils.findRequiredViewAsType(source, R.id.thumb_up_rl, "field 'thumbUpRl'", RelativeLayout.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.currentPositionTv = Utils.findRequiredViewAsType(source, R.id.current_position_tv, "field 'currentPositionTv'", TextView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTv'", TextView.class);
    target.screenshotIv = Utils.findRequiredViewAsType(source, R.id.screenshot_iv, "field 'screenshotIv'", PhotoView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XunKeReviewPictureActivity target = this.target;
    // The first call nulled target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.deleteIv = null;
    target.toolBar = null;
    target.btnThumbUp = null;
    target.thumbNumTv = null;
    target.thumbUpRl = null;
    target.surfaceView = null;
    target.contentRv = null;
    target.currentPositionTv = null;
    target.descriptionTv = null;
    target.screenshotIv = null;
    target.btnPlay = null;

    // Each anonymous listener holds the activity, so removing them stops the views from keeping it
    // reachable.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
  }
}
