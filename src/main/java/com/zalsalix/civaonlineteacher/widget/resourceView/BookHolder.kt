/*
 * Holds one book cell's view and looks up its cover image and name label once, so binding does not
 * search the layout again.
 */
package com.zalsalix.civaonlineteacher.widget.resourceView

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R

class BookHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val ivBook = view.findViewById<ImageView>(R.id.ivBook)
    val tvName = view.findViewById<TextView>(R.id.tvName)
}
