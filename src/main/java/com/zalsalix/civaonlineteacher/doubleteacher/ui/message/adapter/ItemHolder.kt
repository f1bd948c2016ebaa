/*
 * Looks up the name and description text views once per row view, so each bind only has to set
 * their text.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.message.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.zalsalix.civaonlineteacher.R

class ItemHolder(view: View): RecyclerView.ViewHolder(view) {
    val tvName = view.findViewById<TextView>(R.id.tvName)
    val tvDesc = view.findViewById<TextView>(R.id.tvDesc)
}
