/*
 * Caches the title view and nested list of an item_rv row, so MultiAdapter can rebind them without
 * repeated lookups.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.message.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.zalsalix.civaonlineteacher.R

class MultiHolder(view: View): RecyclerView.ViewHolder(view) {
    val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
    val rvItem = view.findViewById<RecyclerView>(R.id.rvItem)
}
