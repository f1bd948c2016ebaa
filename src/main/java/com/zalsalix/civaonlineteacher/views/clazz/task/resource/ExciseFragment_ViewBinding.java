/*
 * Assigns ExciseFragment's progress bar and WebView fields from the inflated view and clears them
 * again in unbind, which may be called only once.
 */
package com.zalsalix.civaonlineteacher.views.clazz.task.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;
import com.tencent.smtt.sdk.WebView;

public class ExciseFragment_ViewBinding implements Unbinder {
  private ExciseFragment target;

  @UiThread
  public ExciseFragment_ViewBinding(ExciseFragment target, View source) {
    this.target = target;

    // Throws if either ID is missing or the found view has a different type.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExciseFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.webView = null;
  }
}
