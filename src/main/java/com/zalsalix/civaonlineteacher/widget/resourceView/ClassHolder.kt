/*
 * Wraps a row whose whole layout is a single TextView.
 */
package com.zalsalix.civaonlineteacher.widget.resourceView

import android.support.v7.widget.RecyclerView
import android.widget.TextView

class ClassHolder(val view: TextView) : RecyclerView.ViewHolder(view)
