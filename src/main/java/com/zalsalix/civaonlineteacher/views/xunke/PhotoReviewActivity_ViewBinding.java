/*
 * Binds the photoView field of a PhotoReviewActivity to the view with id photo_view. The view is
 * looked up in the activity's window decor view or in a given root view. unbind clears the field
 * again.
 */
package com.zalsalix.civaonlineteacher.views.xunke;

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

    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoReviewActivity target = this.target;
    // unbind may run once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
  }
}
