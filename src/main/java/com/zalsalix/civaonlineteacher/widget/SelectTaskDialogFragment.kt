/*
 * A dialog for choosing an online or offline task, which reports the choice as an Int through
 * MyClickListener. onCreateView makes the window background transparent and inflates the layout.
 * onViewCreated wires the close icon and the two options, each calling mClick with EXTRAL_ONLINE
 * (1) or EXTRAL_OFFLINE (2) and then dismissing. onStart hides the platform title divider and
 * widens the window to 90% of the display width. The listener should be set before the user taps;
 * if it is null, a tap only dismisses.
 */
package com.zalsalix.civaonlineteacher.widget

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R

/**
 * 功能描述：选择任务类型（线上 / 线下）<br>
 */
class SelectTaskDialogFragment : DialogFragment() {
    companion object {

        fun newInstance(): SelectTaskDialogFragment {
            return SelectTaskDialogFragment()
        }

        /**
         * Values passed to MyClickListener.onClick: 1 means online (tvTaskBook) and 2 means
         * offline (tvTaskPencil).
         */
        val EXTRAL_ONLINE: Int = 1
        val EXTRAL_OFFLINE: Int = 2
    }

    /**
     * Kept only as an instance field and set by setOnClickListener; the option clicks use a safe
     * call, so a missing listener is skipped.
     */
    var mClick: MyClickListener? = null

    /**
     * 设置点击回调
     */
    fun setOnClickListener(click: MyClickListener) {
        mClick = click
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.select_task_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onViewCreated(view, savedInstanceState)
        getView()!!.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        getView()!!.findViewById<TextView>(R.id.tvTaskBook).setOnClickListener {
            mClick?.onClick(EXTRAL_ONLINE)
            dismiss()
        }
        getView()!!.findViewById<TextView>(R.id.tvTaskPencil).setOnClickListener {
            mClick?.onClick(EXTRAL_OFFLINE)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // getIdentifier returns 0 when the platform has no such id, and the safe call below then
        // skips the colour change if no view is found.
        val dividerId = resources.getIdentifier("titleDivider", "id", "android")
        dialog!!.findViewById<View>(dividerId)?.setBackgroundColor(resources.getColor(android.R.color.transparent))
        val window = dialog!!.window
        val windowManager = window!!.windowManager
        val display = windowManager.defaultDisplay
        val attributes = window!!.attributes

        val point = Point()
        display!!.getSize(point)
        // Width is 90% of the display width, truncated; for example, a display 1080 px wide gives
        // 972.
        attributes.width = (point.x * 0.9).toInt()

        // The modified attributes are assigned back so the new width is applied to the window.
        window!!.attributes = attributes
    }

    interface MyClickListener {
        fun onClick(type: Int)
    }
}
