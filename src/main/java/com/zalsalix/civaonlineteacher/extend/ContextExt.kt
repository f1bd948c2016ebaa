package com.zalsalix.civaonlineteacher.extend

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat

/**
 * Size and resource helpers, each callable as context.f(x) or f(context, x).
 * dp2px and sp2px round to the nearest pixel.
 */
fun Context.dp2px(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

@JvmName("dp2pxOf")
fun dp2px(context: Context, dp: Float): Int = context.dp2px(dp)

fun Context.sp2px(sp: Float): Int = (sp * resources.displayMetrics.scaledDensity + 0.5f).toInt()

@JvmName("sp2pxOf")
fun sp2px(context: Context, sp: Float): Int = context.sp2px(sp)

fun Context.getColorRes(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

@JvmName("getColorResOf")
fun getColorRes(context: Context, @ColorRes id: Int): Int = context.getColorRes(id)

fun Context.getDrawableRes(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)
