// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): an item with sub-items that
// BaseQuickAdapter.expand/collapse insert into and remove from its list.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Depth in the tree; 0 is the outermost level. */
    int getLevel();
}
