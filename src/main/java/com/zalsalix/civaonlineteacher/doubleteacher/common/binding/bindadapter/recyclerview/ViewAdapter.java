/*
 * Layouts bind lineManager to a LineManagers factory; setLineManager asks it for a decoration
 * built against this RecyclerView's resources and adds it.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.recyclerview;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView bindings of the double-teacher layouts.
 */
public class ViewAdapter {

    @BindingAdapter("lineManager")
    public static void setLineManager(RecyclerView recyclerView, LineManagers.LineManagerFactory lineManagerFactory) {
        recyclerView.addItemDecoration(lineManagerFactory.create(recyclerView));
    }
}
