// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): the default load-more row.
// It has no layout resource; BaseQuickAdapter builds its three text views with these ids.
package com.chad.library.adapter.base.loadmore;

import android.view.View;

public final class SimpleLoadMoreView extends LoadMoreView {
    public static final int LOADING_ID = View.generateViewId();
    public static final int LOAD_FAIL_ID = View.generateViewId();
    public static final int LOAD_END_ID = View.generateViewId();

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return LOADING_ID;
    }

    @Override
    protected int getLoadFailViewId() {
        return LOAD_FAIL_ID;
    }

    @Override
    protected int getLoadEndViewId() {
        return LOAD_END_ID;
    }
}
