/*
 * Draws a two-coloured bar that fills the view. The left part, in the positive colour, takes
 * progress over max of the width, and the rest is painted in the negative colour. setProgress
 * stores both values and invalidates, so the next onDraw repaints with them.
 */
package com.zalsalix.civaonlineteacher.views.clazz.comment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View

import com.zalsalix.civaonlineteacher.R

/**
 * The classroom report's score bar (cview_by): the praise share of all awarded points in green,
 * the rest in red. setProgress(6, 8) fills three quarters green.
 */
class ScoreProportionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    private val positivePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val negativePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progress = 0
    private var max = 0

    init {
        positivePaint.color = ContextCompat.getColor(context, R.color.c_75be70)
        negativePaint.color = ContextCompat.getColor(context, R.color.c_f46c51)
    }

    fun setProgress(progress: Int, max: Int) {
        this.progress = progress
        this.max = max
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With max 0 or less nothing is drawn, which also avoids dividing by zero.
        if (max <= 0) return
        // progress is clamped to 0..max, so out-of-range values give a full or an empty bar.
        // Dividing by a float keeps fractions. For example, width 300 with setProgress(10, 8)
        // clamps to 8 and puts the split at 300, making the whole bar green.
        val split = width * progress.coerceIn(0, max) / max.toFloat()
        canvas.drawRect(0f, 0f, split, height.toFloat(), positivePaint)
        canvas.drawRect(split, 0f, width.toFloat(), height.toFloat(), negativePaint)
    }
}
