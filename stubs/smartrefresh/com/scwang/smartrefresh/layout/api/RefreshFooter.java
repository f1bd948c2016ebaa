// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): a footer view shown below the
// content while pulling up and loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {
    View getView();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** Shows or clears the "no more data" state; returns true when the footer supports it. */
    boolean setNoMoreData(boolean noMoreData);
}
