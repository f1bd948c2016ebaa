/*
 * Describes one list row: MineListView turns a null or non-positive icon into a spacer.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.mine.data.bean

import android.os.Bundle

import com.zalsalix.civaonlineteacher.R

data class ItemViewBean(val icon: Int?, val leftText: String? = null, val rightText: String? = null, val targetClass: Class<*>, val bundle: Bundle? = null, val rightIcon: Int? = R.drawable.jiantou_you)
