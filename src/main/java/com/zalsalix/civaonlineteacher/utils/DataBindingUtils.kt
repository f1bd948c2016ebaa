/*
 * Defines data-binding adapters that layouts reach through custom attributes such as
 * msgBackground, flexData or imgUrl. Each is a top-level function that the generated binding code
 * calls whenever the bound value changes. Most map a value straight onto a view: a type code to an
 * icon, a flag to a drawable level, a count to visibility, or a list of strings to freshly built
 * tag TextViews. Text adapters build spannables to colour part of a string, and image adapters
 * hand URLs to Glide with placeholder and error drawables. Colours, sizes and drawables come from
 * the application context through the dp2px, getColorRes and getDrawableRes helpers.
 */
package com.zalsalix.civaonlineteacher.utils

import android.annotation.TargetApi
import android.app.Activity
import android.databinding.BindingAdapter
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.extend.dp2px
import com.zalsalix.civaonlineteacher.extend.getColorRes
import com.zalsalix.civaonlineteacher.extend.getDrawableRes
import com.zalsalix.civaonlineteacher.widget.MsgView
import com.zalsalix.civaonlineteacher.widget.NumberView
import com.drarovik.commonutil.commonutils.GlideUtils
import com.drarovik.commonutil.commonutils.transformation.CircleTransformation
import com.google.android.flexbox.FlexboxLayout

@BindingAdapter("msgBackground")
fun setImageBackground(iv: ImageView, type: String) {
    // Codes other than "0" and "1" fall through to the notification icon.
    val src = when (type) {
        "0" -> R.mipmap.icon_msg_work
        "1" -> R.mipmap.icon_msg_class
           else -> R.mipmap.icon_msg_notify
    }
    
    iv.setImageResource(src)
}

@BindingAdapter("taskTimeBackground")
fun setTextBackground(tv: TextView, selected: Boolean) {
    val background = tv.background
    // Only the drawable's level changes, so the background must be one that switches its
    // appearance by level, such as a level list; level 1 marks selected and 0 unselected.
    background.level = if (selected) 1 else 0
}

@BindingAdapter("flexData")
fun setFlexLayoutData(layout: FlexboxLayout, data: List<String>) {
    // Old chips are cleared first so each rebind replaces the tags rather than appending to them,
    // and an empty list leaves the layout empty.
    layout.removeAllViews()
    val lp = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // Sizes are converted from dp once per call and reused for every chip.
    val chipMargin = dp2px(App.getContext(), 4f)
    val padVertical = dp2px(App.getContext(), 2f)
    val padHorizontal = dp2px(App.getContext(), 4f)
    val textColor = App.getContext().getColorRes(R.color.white)
    val background = App.getContext().getDrawableRes(R.drawable.bg_res_type)
    lp.rightMargin = chipMargin
    lp.topMargin = chipMargin
    
    for (i in 0 until data.size) {
        val textView = TextView(layout.context)
        textView.text = data[i]
        textView.background = App.getContext().getDrawableRes(R.drawable.bg_res_type)
        // Left and right padding are 4dp (padHorizontal), top and bottom are 2dp (padVertical).
        textView.setPadding(padHorizontal, padVertical, padHorizontal, padVertical)
        textView.setTextColor(textColor)
        textView.textSize = 10f
        textView.layoutParams = lp
        layout.addView(textView)
    }
}

@BindingAdapter("flexDataGray")
fun setFlexData(layout: FlexboxLayout, data: List<String>?) {
    // A null list leaves the existing chips in place. Unlike flexData, these chips get only a 4dp
    // right margin with no top margin, a gray text colour and their own background.
    if (data != null) {
        layout.removeAllViews()
        val lp = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val chipMargin = dp2px(App.getContext(), 4f)
        val padVertical = dp2px(App.getContext(), 2f)
        val padHorizontal = dp2px(App.getContext(), 4f)
        val textColor = App.getContext().getColorRes(R.color.c_9AA1A9)
        lp.rightMargin = chipMargin
        for (i in 0 until data.size) {
            val textView = TextView(layout.context)
            textView.text = data[i]
            textView.background = App.getContext().getDrawableRes(R.drawable.bg_publich_tag)
            textView.setPadding(padHorizontal, padVertical, padHorizontal, padVertical)
            textView.setTextColor(textColor)
            textView.textSize = 10f
            textView.layoutParams = lp
            layout.addView(textView)
        }
    }
}

/**
 * With requireAll = false, a layout can bind android:text alone, matchText alone or both, and a
 * missing attribute arrives as null.
 */
@BindingAdapter("android:text", "matchText", requireAll = false)
fun setColorText(tv: TextView, text: String? = null, matchText: String? = null) {
    if (TextUtils.isEmpty(matchText)) {
        // Unchanged text is not set again: a two-way bound view's watcher would write it back and rebind without end.
        if (!TextUtils.equals(tv.text, text)) tv.text = text
    } else {
        var ssb: CharSequence = text!!
        // The search ignores case and finds only the first occurrence: text "Hello World" with
        // matchText "world" gives index 6, so characters 6 to 11 are coloured.
        val index = text.indexOf(matchText!!, 0, true)
        val color = App.getContext().getColorRes(R.color.c_ff8524)
        // If there is no match, the plain text is set without spans.
        if (index != -1) {
            ssb = SpannableString(text).apply {
                setSpan(ForegroundColorSpan(color), index, index + matchText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        tv.text = ssb
    }
}

@BindingAdapter("android:drawableLeft")
fun setDrawableLeft(tv: TextView, type: String) {
    
    // Five fixed category labels get their own icons; the tutor label and any unknown label share
    // the tutor icon.
    val drawable = when (type) {
        "教学基本功" -> tv.context.getDrawableRes(R.mipmap.icon_res_book)
        "教学活动" -> tv.context.getDrawableRes(R.mipmap.icon_res_activity)
        "横版教案" -> tv.context.getDrawableRes(R.mipmap.icon_res_horizontal)
        "说课视频" -> tv.context.getDrawableRes(R.mipmap.icon_res_video)
        "其他资源" -> tv.context.getDrawableRes(R.mipmap.icon_res_other)
        "Civa Tutor" -> tv.context.getDrawableRes(R.mipmap.icon_res_tutor)
        else -> tv.context.getDrawableRes(R.mipmap.icon_res_tutor)
    }
    // Intrinsic bounds size the icon to its own dimensions, so no setBounds call is needed.
    tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}

@BindingAdapter("numberText")
fun setNumberString(numberView: NumberView, num: String?) {
    // A null count leaves visibility and text as they were.
    num?.let {
        if (num == "0"){
            // INVISIBLE keeps the badge's space in the layout, and the text is not updated while
            // it is hidden.
            numberView.visibility = View.INVISIBLE
        }else{
            numberView.visibility = View.VISIBLE
            numberView.text = num
        }
    }
}

@BindingAdapter("msgText")
fun setNumberLeft(numberView: MsgView, num: Int) {
    // Zero hides the badge but keeps its space; any other value, negative included, is shown as
    // its decimal string.
    if (num==0){
        numberView.visibility = View.INVISIBLE
    }else{
        numberView.visibility = View.VISIBLE
        numberView.text = num.toString()
    }
}

@BindingAdapter("taskNum")
fun setTaskNum(tv: TextView, num: Int) {
    val numString = num.toString()
    val taskSize = "已选: $numString 个任务"
    val builder = SpannableStringBuilder(taskSize)
    // The number holds the only digits in the template, so indexOf finds it: for 12 the text is
    // "已选: 12 个任务", and characters 4 to 6 are drawn in c_ff8524 at 1.5 times the size.
    val startIndex = taskSize.indexOf(numString)
    val endIndex = startIndex + numString.length
    val color = App.getContext().getColorRes(R.color.c_ff8524)
    builder.setSpan(ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.setSpan(RelativeSizeSpan(1.5f), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    tv.text = builder
}

@BindingAdapter("imgUrl")
fun setImageUrl(iv: ImageView, url: String?) {
    // A null URL skips the load, so the view keeps whatever image it already had.
    url?.let {
        GlideUtils.loadImage(iv.context, url, iv)
    }
}

@BindingAdapter("bookUrl")
fun setBookUrl(iv: ImageView, url: String?) {
    // The default book logo serves both as the placeholder while loading and as the image on
    // error; the URL is passed on even when null.
    GlideUtils.loadPlaceImage(iv.context, url, iv, R.drawable.default_book_logo, R.drawable.default_book_logo)
}

@BindingAdapter("circleImgUrl")
fun setCircleUrl(iv: ImageView, url: String?) {
    // Placeholder and error both show the default user image, and dontAnimate turns off Glide's
    // transition when the image arrives.
    val requestOptions = RequestOptions().placeholder(R.drawable.default_user).error(R.drawable.default_user).dontAnimate().centerCrop().transform(CircleTransformation())
    Glide.with(iv).load(url).apply(requestOptions).into(iv)
}

@BindingAdapter("roundImgUrl")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
fun setRoundImgUrl(iv: ImageView, url: String?) {
    val requestOptions = RequestOptions().placeholder(R.drawable.default_book_logo).error(R.drawable.default_book_logo)
    // Glide is tied to the Activity's lifecycle, so nothing loads when the view's context is not
    // an Activity itself (for example a wrapped context) or when that Activity is destroyed,
    // because Glide refuses loads for a destroyed Activity.
    if (iv.context == null || iv.context !is Activity) return
    // isDestroyed exists only from API 17, which the TargetApi annotation declares.
    if ((iv.context as Activity).isDestroyed) return
    Glide.with((iv.context as Activity)).load(url).apply(requestOptions).into(iv)
}

@BindingAdapter("videoUrl")
fun setVideoUrl(iv: ImageView, url: String?) {
    val requestOptions = RequestOptions().placeholder(R.mipmap.icon_double_resouce_defalut).error(R.mipmap.icon_double_resouce_defalut)
    // The guards are the same as in roundImgUrl, but this adapter uses the resource default image
    // instead of the book logo.
    if (iv.context == null || iv.context !is Activity) return
    if ((iv.context as Activity).isDestroyed) return
    Glide.with((iv.context as Activity)).load(url).apply(requestOptions).into(iv)
}
