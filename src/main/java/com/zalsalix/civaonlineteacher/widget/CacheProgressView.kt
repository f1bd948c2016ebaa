/*
 * Draws a horizontal seek bar with a cached-range bar and a draggable round thumb, and reports
 * drags to an OnSeekBarChangeListener. Every draw recomputes the bar's position from the measured
 * size. It then paints the full track, the cached range, the played range and the thumb in that
 * order, so each later layer covers the earlier ones. Progress comes in through setData against a
 * total. A drag in onTouchEvent sets the progress from the finger position and sets touching,
 * which makes setData ignore outside updates until the finger lifts. All geometry is in raw
 * pixels, with the track inset by half the thumb size at each end.
 */
package com.zalsalix.civaonlineteacher.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

import com.zalsalix.civaonlineteacher.R

class CacheProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    val TAG = javaClass.simpleName
    /**
     * Thumb diameter in pixels, which is also the wrap_content height and the total inset of the
     * track, half at each end.
     */
    private val mThumbH = 30
    /**
     * Track thickness in pixels; half of it is the corner radius of every bar.
     */
    private val mProgressH = 10


    private var mBgPaint: Paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        color = ContextCompat.getColor(context,R.color.c_80FFFFFF)
        style = Paint.Style.FILL
    }
    private var mCachePaint: Paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        color = ContextCompat.getColor(context,R.color.white)
        style = Paint.Style.FILL
    }
    private var mProgressPaint: Paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        color = ContextCompat.getColor(context,R.color.c_FF8524)
        style = Paint.Style.FILL
    }
    private var mThumbPaint: Paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        color = ContextCompat.getColor(context,R.color.c_f85555)
        style = Paint.Style.FILL
    }

    private var mWidth: Int = 0
    private var mHeight: Int = 0
    private var mBarTop: Float = 0.toFloat()
    private var mBarBottom: Float = 0.toFloat()

    /**
     * Progress and cache values are both scaled against this total, which each setData call
     * replaces.
     */
    private var mTotal = 100
    //进度
    private var mCurProgress: Int = 0

    //缓存进度
    var cacheProgress: Int = 0
    //是否可拖拽
    var canTrack = true
    /**
     * Left end of every bar, half a thumb in, so the thumb at progress 0 sits fully inside the
     * view.
     */
    private val mBarLeft = mThumbH / 2f
    private val mRadius = mProgressH / 2f
    private val mBgRectF = RectF()
    private val mCacheRectF = RectF()
    private val mCurRectF = RectF()

    /**
     * Under wrap_content the height becomes the thumb diameter; an exact or unspecified height is
     * kept as given.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize: Int = MeasureSpec.getSize(widthMeasureSpec)
        if (widthMode == MeasureSpec.AT_MOST) {
            widthSize = View.getDefaultSize(minimumWidth, widthMeasureSpec)
        }

        var heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize: Int = MeasureSpec.getSize(heightMeasureSpec)
        if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, mThumbH)
        } else {
            setMeasuredDimension(widthSize, heightSize)
        }

    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        mWidth = measuredWidth
        mHeight = measuredHeight

        // Centres the track vertically; for example, a 30 px tall view gives a track from y 10 to
        // y 20.
        mBarTop = (mHeight - mProgressH).toFloat() / 2
        mBarBottom = mBarTop + mProgressH

        canvas?.let {
            drawBg(it)
            drawCache(it)
            drawProgress(it)
            drawThumb(it)
        }
    }

    // 绘制背景
    private fun drawBg(canvas: Canvas) {
        // The track stops half a thumb short of the right edge, matching the left inset.
        val end = mWidth - mThumbH / 2f
        mBgRectF.set(mBarLeft, mBarTop, end, mBarBottom)
        Log.e(TAG, "bg:${mBgRectF.toShortString()}")
        canvas.drawRoundRect(mBgRectF, mRadius, mRadius, mBgPaint)
    }

    private fun drawCache(canvas: Canvas) {
        // The cache bar ends where a thumb centre at cacheProgress would sit, so it shares the
        // track's scale; a change to cacheProgress only shows on the next redraw.
        val cacheEnd = getMoveByProgress(cacheProgress) + mThumbH / 2f
        mCacheRectF.set(mBarLeft, mBarTop, cacheEnd, mBarBottom)
        Log.e(TAG, "cache:${mCacheRectF.toShortString()}")
        canvas.drawRoundRect(mCacheRectF, mRadius, mRadius, mCachePaint)
    }


    private fun drawProgress(canvas: Canvas) {
        val progressEnd = getMoveByProgress(mCurProgress) + mThumbH / 2f
        mCurRectF.set(mBarLeft, mBarTop, progressEnd, mBarBottom)
        Log.e(TAG, "progress:${mCurRectF.toShortString()}")
        canvas.drawRoundRect(mCurRectF, mRadius, mRadius, mProgressPaint)
    }

    /**
     * Draws a circle of the thumb's diameter on the end of the played range, centred on the full
     * view height rather than on the track.
     */
    private fun drawThumb(canvas: Canvas) {
        // 进度点圆心坐标
        val thumbCx = mThumbH / 2f + getMoveByProgress(mCurProgress)
        val thumbCy = mHeight.toFloat() / 2
        canvas.drawCircle(thumbCx, thumbCy, mThumbH / 2f, mThumbPaint)
    }


    /**
     * Maps a value to pixels from the track start as pb times the usable width over the total. For
     * example, width 330, total 100 and pb 50 give 50 * 300 / 100 = 150, so the thumb centre lands
     * at 165. The division is done in Float, so a total of 0 yields an infinite or NaN offset
     * instead of an exception.
     */
    private fun getMoveByProgress(pb: Int) : Float = (pb * (mWidth - mThumbH)).toFloat() / mTotal

    //跟新进度
    fun setData(pb: Int, total: Int) {
        // Ignored during a drag so that playback updates cannot pull the thumb away from the
        // finger; postInvalidate lets this be called from a non-UI thread.
        if (touching) return
        mCurProgress = pb
        mTotal = total
        Log.e(TAG, "$mCurProgress,$mTotal")
        postInvalidate()
    }

    /**
     * While a drag is in progress only cacheProgress is cleared, because setData returns early.
     */
    fun reset(){
        cacheProgress = 0
        setData(0,100)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // When tracking is off, every event is consumed with no effect.
        when(canTrack){
            true -> {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val downX = event.x
                        val thumbCx = getMoveByProgress(mCurProgress)
                        Log.e(TAG, "圆点的位置:$thumbCx，${thumbCx + mThumbH},按下的位置：$downX")
                        // Accepts a press only within the thumb's horizontal span, from its left
                        // edge to its right edge; returning false elsewhere means the rest of that
                        // gesture is not delivered here.
                        if (downX < thumbCx || downX > thumbCx + mThumbH) {
                            return false
                        }

                        val percent = downX / mWidth
                        Log.e(TAG, "down:$percent")
                        mListener?.onStartTrackingTouch()
                        touching = true
                        return true
                    }

                    MotionEvent.ACTION_MOVE -> {


                        val downX = event.x
                        // 禁止拖到两端
                        if (downX < mThumbH / 2 || downX > mWidth - mThumbH / 2) {
                            return true
                        }

                        // Converts x to a fraction of the usable width; for example, width 330 and
                        // x 165 give (165 - 15) / 300 = 0.5, which with a total of 100 sets
                        // progress to 50.
                        val percent: Float = (downX - mThumbH / 2) / (mWidth - mThumbH)
                        mCurProgress = (mTotal * percent).toInt()
                        Log.e(TAG, "move:$mCurProgress")
                        invalidate()
                        mListener?.onSeekChanged(percent)
                        return true
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        var upX = event.x

                        // 滑出边界外的处理, 百分比为两头即0或1.0
                        if (upX < mThumbH / 2) {
                            upX = mThumbH / 2f
                        } else if (upX > mWidth - mThumbH / 2) {
                            upX = mWidth - mThumbH / 2f
                        }
                        val percent = (upX - mThumbH / 2) / (mWidth - mThumbH)

                        Log.e(TAG, "up:$percent")
                        // The stop callback gets the clamped fraction, while mCurProgress keeps
                        // the value set by the last move event.
                        mListener?.onStopTrackingTouch(percent)
                        // Cleared on ACTION_UP or ACTION_CANCEL, so setData stays blocked until
                        // the gesture ends.
                        touching = false
                        return true
                    }

                    else -> super.onTouchEvent(event)
                }
            }
            false -> return true
        }
        // Other actions do reach super.onTouchEvent, but its result is dropped and the event is
        // still reported as consumed.
        return true
    }


    private var mListener: OnSeekBarChangeListener? = null

    fun setOnSeekBarChangeListener(listener: OnSeekBarChangeListener) {
        mListener = listener
    }

    private var touching: Boolean = false // 是否在拖动

    /**
     * Every callback has an empty default body, so implementers override only the ones they need;
     * the fractions passed in lie between 0 and 1.
     */
    interface OnSeekBarChangeListener {
        fun onSeekChanged(percent: Float) {}
        fun onStartTrackingTouch() {}
        fun onStopTrackingTouch(percent: Float) {}
    }
}
