/*
 * Binds the three views SelectWeekActivity uses into its fields: the title bar, the unit-selection
 * RecyclerView and the empty-state text. Each view is found by id under a root view, and unbind
 * clears those fields again. Construct it once the layout is in place, and call unbind only once,
 * because a second call throws.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

public class SelectWeekActivity_ViewBinding implements Unbinder {
    private SelectWeekActivity target;

    @UiThread
    public SelectWeekActivity_ViewBinding(SelectWeekActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set, or the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectWeekActivity_ViewBinding(SelectWeekActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", CommonTileView.class);
        target.mRecyclerViewUnitselect = Utils.findRequiredViewAsType(source, R.id.recyclerView_unitselect, "field 'mRecyclerViewUnitselect'", RecyclerView.class);
        target.txtv_empty = Utils.findRequiredViewAsType(source, R.id.txtv_empty, "field 'txtv_empty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectWeekActivity target = this.target;
        // The null target marks bindings already released; nulling it first makes any repeat call
        // fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mRecyclerViewUnitselect = null;
        target.txtv_empty = null;
    }
}
