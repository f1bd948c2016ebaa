/*
 * Turns resource ids into drawables and colours through ContextCompat and the application context.
 * The JvmName annotations keep the top-level functions from clashing on the JVM with the extension
 * functions of the same name.
 */
package com.zalsalix.civaonlineteacher.utils

import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat

import com.zalsalix.civaonlineteacher.App

/**
 * The !! throws if ContextCompat returns null for the id.
 */
fun Int.getDrawable(): Drawable = ContextCompat.getDrawable(App.getInstance().application, this)!!

fun Int.getColor(): Int = ContextCompat.getColor(App.getInstance().application, this)

@JvmName("getDrawableOf")
fun getDrawable(id: Int): Drawable = id.getDrawable()

@JvmName("getColorOf")
fun getColor(id: Int): Int = id.getColor()
