/*
 * Holds a section's type label and the nested RecyclerView that MainAdapter fills with a book
 * grid.
 */
package com.zalsalix.civaonlineteacher.widget.resourceView

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R

class MainHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val tvBookType = view.findViewById<TextView>(R.id.tvBookType)
    val rvBook = view.findViewById<RecyclerView>(R.id.rvBook)
}
