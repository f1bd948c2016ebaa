/*
 * Holds data-binding adapters and helpers for the class screens. They cover head images loaded
 * through Glide, click forwarding for group rows, a capped row of student chips for each group,
 * and a date reformatter that falls back on failure.
 */
@file:JvmName("ExtKt")

package com.zalsalix.civaonlineteacher.doubleteacher.ui.classes

import android.databinding.BindingAdapter
import android.support.constraint.ConstraintLayout
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean.Stu
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.vc.ClassDetailViewControl
import com.google.android.flexbox.FlexboxLayout

import java.util.Locale

import org.apache.commons.lang3.time.DateFormatUtils
import org.apache.commons.lang3.time.FastDateFormat

/**
 * 统一为圆角
 */
val imageRCOptions = RequestOptions().transforms(CenterCrop(), RoundedCorners(12))

@BindingAdapter("headImage")
fun ImageView.setImageUrl(url: String?) {
    // Uses the default header both while loading and on failure, so a null or broken url still
    // shows an avatar.
    Glide.with(this)
        .load(url)
        .apply(RequestOptions().apply {
            error(R.drawable.icon_default_header)
            placeholder(R.drawable.icon_default_header)
        })
        .into(this)
}

/**
 * With requireAll false, the adapter also runs when only one attribute is bound. Clicking the row
 * passes its list position to groupItemClicks.
 */
@BindingAdapter(value = ["position", "viewModel"], requireAll = false)
fun renderView(
    view: ConstraintLayout,
    position: Int,
    viewModel: ClassDetailViewControl
) {
    view.setOnClickListener {
        viewModel.groupItemClicks(position)
    }
}

@BindingAdapter("stuList")
fun setStuListView(view: FlexboxLayout, stus: List<Stu>?) {
    // Clears the old chips first so rebinding the same view does not stack duplicates; a null or
    // empty list leaves it empty.
    view.removeAllViews()
    stus?.let {
        if (it.size > 0) {
            // Caps the row at four chips: six students show the first four, and three show all
            // three.
            with(if (it.size > 4) stus.subList(0, 4) else it) {
                forEach {
                    var v = LayoutInflater.from(view.context).inflate(
                        R.layout.item_group_to_stu_list,
                        view, false
                    )
                    var stuName = v.findViewById<TextView>(R.id.groupStuName)
                    var roleName = v.findViewById<TextView>(R.id.textView20)
                    var roleIcon = v.findViewById<ImageView>(R.id.imageView22)
                    var headerIcon = v.findViewById<ImageView>(R.id.imageView21)
                    headerIcon.setImageUrl(it.headImg)
                    stuName.text = it.userName
                    // Role code "4" shows the role icon and label; any other value hides both.
                    if (it.userRole == "4") {
                        roleIcon.visibility = View.VISIBLE
                        roleName.visibility = View.VISIBLE
                    } else {
                        roleIcon.visibility = View.GONE
                        roleName.visibility = View.GONE
                    }
                    view.addView(v)
                }
            }
        }
    }
}


fun String?.format(
    format: FastDateFormat,
    pattern: String
): String {
    // Parses with the source format and reprints with the given pattern in Simplified Chinese. Any
    // failure, including a null input, prints the trace and returns the input, or an empty string
    // for null.
    return try {
        DateFormatUtils.format(
            format.parse(this),
            pattern, Locale.SIMPLIFIED_CHINESE
        )
    } catch (e: Exception) {
        e.printStackTrace()
        this ?: ""
    }
}
