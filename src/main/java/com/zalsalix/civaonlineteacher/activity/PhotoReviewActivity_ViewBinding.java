/*
 * Connects PhotoReviewActivity's photoView field to the view in its layout and releases it on
 * unbind. The one-argument constructor searches from the window's decor view, and the lookup fails
 * if the view is missing or of another type.
 */
package com.zalsalix.civaonlineteacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;
import com.github.chrisbanes.photoview.PhotoView;

public class PhotoReviewActivity_ViewBinding implements Unbinder {
  private PhotoReviewActivity target;

  @UiThread
  public PhotoReviewActivity_ViewBinding(PhotoReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoReviewActivity_ViewBinding(PhotoReviewActivity target, View source) {
    this.target = target;

    // Fails with an exception if the layout has no photo_view or it is not a PhotoView.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoReviewActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
  }
}
