/*
 * Callback reporting that the item at a position was checked or unchecked, along with its id.
 */
package com.zalsalix.civaonlineteacher.views.clazz;

public interface IRecycleViewItemCheckListener {

    void onItemCheck(int position, boolean isCheck, String id);

}
