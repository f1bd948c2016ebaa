/*
 * Counts pages itself and asks subclasses to load the next one from onScrolled, using the layout
 * manager given at construction.
 */
package com.zalsalix.civaonlineteacher.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore with the next page number each time a downward scroll reaches the last row.
 */
public abstract class EndLessOnScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    /**
     * Starts at 1, so the first onLoadMore call receives 2; nothing in this class resets it.
     */
    private int currentPage = 1;

    public EndLessOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Scrolling up or sideways (dy 0 or less) never triggers a load.
        if (dy <= 0) {
            return;
        }
        int total = layoutManager.getItemCount();
        // With 20 items this fires once row 19 is visible; each further downward scroll event that
        // still shows row 19 raises the page again.
        if (total > 0 && layoutManager.findLastVisibleItemPosition() >= total - 1) {
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    public abstract void onLoadMore(int currentPage);
}
