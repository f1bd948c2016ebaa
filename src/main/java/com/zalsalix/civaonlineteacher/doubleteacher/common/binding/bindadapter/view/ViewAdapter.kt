/*
 * Three android:visibility adapters, picked by the bound expression's type: Boolean, String or
 * List. Each shows the view when the value is true or non-empty and otherwise uses GONE, never
 * INVISIBLE.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view

import android.databinding.BindingAdapter
import android.view.View


@BindingAdapter("android:visibility")
fun setVisiable(view: View, isVisiable: Boolean) {
    if (isVisiable) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("android:visibility")
fun setVisiable(view: View, str: String?) {
    if (!str.isNullOrEmpty()) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("android:visibility")
fun setVisiable(view: View, list: List<Any>?) {
    // A null or empty list hides the view.
    if (!list.isNullOrEmpty()) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}
