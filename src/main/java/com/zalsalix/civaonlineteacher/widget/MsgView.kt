/*
 * Draws a red badge with centred white text itself instead of through TextView's own text drawing.
 * setText stores the string and its measured width. onMeasure sizes the view from that width, the
 * font height and the padding. onDraw fills a rectangle when the view is wider than tall and a
 * circle otherwise, then draws the text. textPaint, textW and fmInt carry the state between these
 * steps.
 */
package com.zalsalix.civaonlineteacher.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.util.Log

import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.extend.getColorRes

class MsgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {

    var textW: Int = 0

    private val red: Int

    private val textPaint: Paint

    val textRect: Rect

    private var fmInt: Paint.FontMetricsInt

    var mText: String

    init {
        val appContext = App.getContext()
        red = appContext.getColorRes(R.color.c_f85555)

        textPaint = Paint().apply {
            isDither = true
            isAntiAlias = true
            color = red
            style = Paint.Style.FILL
        }
        textRect = Rect()
        // The paint copies the TextView's text size once, at construction, and fmInt is derived
        // from that size. A later textSize change does not reach the badge.
        textPaint.textSize = this.textSize
        Log.e("TAG", "textSize->" + this.textSize)
        fmInt = textPaint.fontMetricsInt
        Log.e("TAG", "fmInt->" + fmInt.bottom + "," + fmInt.top + "," + fmInt.descent + "," + fmInt.ascent)
        mText = ""
    }

    /**
     * This overload only updates mText. Text set through TextView's other setText overloads is not
     * what onDraw paints.
     */
    fun setText(text: String) {
        mText = text
        // The measured width is truncated to an Int, and onMeasure and onDraw use it for width and
        // horizontal centring.
        textW = textPaint.measureText(text).toInt()
        Log.e("TAG", "textW->" + textW)
        textPaint.getTextBounds(text, 0, text.length, textRect)
        // The width depends on textW, so a new layout pass is needed as well as a redraw.
        requestLayout()
        postInvalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val wSize = textW + paddingLeft + paddingRight
        // Height is the larger of the offered height and the font's top-to-bottom span, plus
        // vertical padding.
        val hSize = Math.max(MeasureSpec.getSize(heightMeasureSpec), fmInt.bottom - fmInt.top) + paddingTop + paddingBottom
        Log.e("TAG", "wSize->" + wSize)
        Log.e("TAG", "hSize->" + hSize)
        // The view is never narrower than tall. For example, textW 10 with 4px padding on each
        // side gives wSize 18; if hSize is 24, the view is 24 by 24 and onDraw draws a circle.
        if (wSize > hSize) {
            setMeasuredDimension(wSize, hSize)
        } else {
            setMeasuredDimension(hSize, hSize)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        textPaint.color = red
        if (measuredWidth > measuredHeight) {
            canvas?.drawRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), textPaint)
        } else {
            canvas?.drawCircle((measuredWidth / 2).toFloat(), measuredHeight / 2f, measuredHeight / 2f, textPaint)
        }
        textPaint.color = Color.WHITE
        // The baseline is the centre plus half the font height minus the bottom. For example, with
        // height 40, top -20 and bottom 5: 20 + 25/2 (integer 12) - 5 = 27.
        canvas?.drawText(mText, ((measuredWidth - textW) / 2).toFloat(),
                measuredHeight.toFloat() / 2 + (fmInt.bottom - fmInt.top) / 2 - fmInt.bottom, textPaint)
    }
}
