/*
 * Copies the WebView and ProgressBar from the layout into an ExcisesActivity's fields, and clears
 * them on unbind. The one-argument constructor searches the activity's window decor view. Each
 * lookup throws if the view is missing or has the wrong type.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;

public class ExcisesActivity_ViewBinding implements Unbinder {
  private ExcisesActivity target;

  @UiThread
  public ExcisesActivity_ViewBinding(ExcisesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExcisesActivity_ViewBinding(ExcisesActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcisesActivity target = this.target;
    // Nulling target first means a repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progress = null;
  }
}
