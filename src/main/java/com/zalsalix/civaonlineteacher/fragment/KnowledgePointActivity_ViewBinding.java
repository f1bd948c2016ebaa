/*
 * Binds KnowledgePointActivity's seven view fields from its layout and clears them again in
 * unbind. The one-argument constructor searches the activity window's decor view, so the layout
 * must already be set when it runs. The two-argument form takes any root view.
 */
package com.zalsalix.civaonlineteacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;

public class KnowledgePointActivity_ViewBinding implements Unbinder {
    private KnowledgePointActivity target;

    @UiThread
    public KnowledgePointActivity_ViewBinding(KnowledgePointActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KnowledgePointActivity_ViewBinding(KnowledgePointActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw, naming the field in the
        // message.
        target.knowledgePointTitle = Utils.findRequiredViewAsType(source, R.id.knowledge_point_title, "field 'knowledgePointTitle'", TextView.class);
        target.screenshotIv = Utils.findRequiredViewAsType(source, R.id.screenshot_iv, "field 'screenshotIv'", ImageView.class);
        target.playIv = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'playIv'", ImageView.class);
        target.videoRl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'videoRl'", RelativeLayout.class);
        target.classicRv = Utils.findRequiredViewAsType(source, R.id.classic_rv, "field 'classicRv'", RecyclerView.class);
        target.classicTv = Utils.findRequiredViewAsType(source, R.id.classic_tv, "field 'classicTv'", TextView.class);
        target.classicRl = Utils.findRequiredViewAsType(source, R.id.classic_rl, "field 'classicRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared first, so a second unbind throws instead of passing silently.
        KnowledgePointActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only fields need clearing here, because this binding attaches no click listeners.
        target.knowledgePointTitle = null;
        target.screenshotIv = null;
        target.playIv = null;
        target.videoRl = null;
        target.classicRv = null;
        target.classicTv = null;
        target.classicRl = null;
    }
}
