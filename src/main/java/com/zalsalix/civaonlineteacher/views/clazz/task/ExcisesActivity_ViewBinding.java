/*
 * Binds ExcisesActivity's web view and progress bar by id and clears them in unbind.
 */
package com.zalsalix.civaonlineteacher.views.clazz.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;
import com.tencent.smtt.sdk.WebView;

public class ExcisesActivity_ViewBinding implements Unbinder {
    private ExcisesActivity target;

    @UiThread
    public ExcisesActivity_ViewBinding(ExcisesActivity target) {
        // Searches the whole window, starting at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExcisesActivity_ViewBinding(ExcisesActivity target, View source) {
        this.target = target;

        // Throws if either view is missing or of another type.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExcisesActivity target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.progress = null;
    }
}
