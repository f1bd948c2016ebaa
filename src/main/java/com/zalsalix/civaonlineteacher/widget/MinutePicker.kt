/*
 * A WheelPicker filled at construction with a fixed list of eight text entries. It passes each
 * wheel selection to one optional listener as the selected entry's text. setSelectedMinute moves
 * the wheel by index and scrolls smoothly unless false is passed.
 */
package com.zalsalix.civaonlineteacher.widget

import android.content.Context
import android.util.AttributeSet

class MinutePicker@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WheelPicker(context, attrs, defStyleAttr) {

    private var mOnMinuteSelectedListener: OnMinuteSelectedListener? = null

    /**
     * The data list is set before any listener can be registered. Selections that happen before
     * setOnMinuteSelectedListener is called find a null field and are dropped.
     */
    init {
        updateMinute()
        setOnWheelChangeListener(object : OnWheelChangeListener{
            // Only the entry text is forwarded, and position is discarded.
            override fun onWheelSelected(item: String, position: Int) {
                if (mOnMinuteSelectedListener != null) {
                    mOnMinuteSelectedListener!!.onMinuteSelected(item)
                }
            }
        })
    }

    private fun updateMinute() {
        val dataList = ArrayList<String>()
        dataList.add("资源")
        dataList.add("说课视频")
        dataList.add("横板")
        dataList.add("教学活动")
        dataList.add("其他")
        dataList.add("恩讷讷恩")
        dataList.add("啊啊啊啊啊")
        dataList.add("哦哦哦哦哦哦")
        setDataList(dataList)
    }

    @JvmOverloads
    fun setSelectedMinute(position: Int, smootScroll: Boolean = true) {
        setCurrentPosition(position, smootScroll)
    }

    /**
     * Only one listener is held, and a new one replaces the old.
     */
    fun setOnMinuteSelectedListener(onMinuteSelectedListener: OnMinuteSelectedListener) {
        this.mOnMinuteSelectedListener = onMinuteSelectedListener
    }

    interface OnMinuteSelectedListener {
        fun onMinuteSelected(item: String)
    }
}
