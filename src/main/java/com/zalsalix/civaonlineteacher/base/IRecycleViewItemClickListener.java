/*
 * Callback for a tapped list item, given the non-null item and its position.
 */
package com.zalsalix.civaonlineteacher.base;

import android.support.annotation.NonNull;

public interface IRecycleViewItemClickListener<T> {
    void onItemClick(@NonNull T t, int position);
}
