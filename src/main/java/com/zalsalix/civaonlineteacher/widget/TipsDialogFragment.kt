/*
 * Shows a tip dialog with a message and either one centre button or a left/right button pair,
 * chosen by the "type" argument. newInstance stores the message, type and right-button text in the
 * arguments bundle, and onViewCreated reads them back to set visibility, text and click handlers.
 * The centre and left buttons only dismiss, while the right button runs whatever rightClick holds
 * when the view is created, so rightClick must be set before the dialog is shown. onStart then
 * makes the platform title divider transparent if one exists.
 */
package com.zalsalix.civaonlineteacher.widget

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.zalsalix.civaonlineteacher.R

class TipsDialogFragment : DialogFragment() {
    lateinit var type: String    // 1代表一个按钮,2代表两个按钮
    /**
     * Read once in onViewCreated; if it is null, the right button gets no handler and does not
     * dismiss the dialog.
     */
    var rightClick: View.OnClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tips_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            val type = bundle.getString("type")
            val message = bundle.getString(MESSAGE)
            // Any type other than "1" or "2" leaves both button areas as the layout declares them.
            if (type == TYPE_TWO_BUTTONS) {
                (this.view!!.findViewById(R.id.two_buttons_ll) as LinearLayout).visibility = View.VISIBLE
                (this.view!!.findViewById(R.id.center_btn) as TextView).visibility = View.GONE
                val rightsText = bundle.getString(RIGHTSTEXT)
                // The single-argument newInstance stores "", so this check keeps the layout's
                // default right-button label.
                if (!TextUtils.isEmpty(rightsText)) {
                    (this.view!!.findViewById(R.id.txtv_rightBtn) as TextView).text = rightsText
                }
            } else if (type == TYPE_ONE_BUTTON) {
                (this.view!!.findViewById(R.id.two_buttons_ll) as LinearLayout).visibility = View.GONE
                (this.view!!.findViewById(R.id.center_btn) as TextView).visibility = View.VISIBLE
            }
            this.view!!.findViewById<TextView>(R.id.center_btn).setOnClickListener { dismiss() }
            (this.view!!.findViewById(R.id.txtv_message) as TextView).text = message
            this.view!!.findViewById<TextView>(R.id.txtv_leftBtn).setOnClickListener { dismiss() }
            this.view!!.findViewById<TextView>(R.id.txtv_rightBtn).setOnClickListener(rightClick)
        }
    }

    override fun onStart() {
        super.onStart()
        // getIdentifier returns 0 when the platform has no such id, and the null check below also
        // covers that case.
        val titleDividerId = resources.getIdentifier("titleDivider", "id", "android")
        val titleDivider = dialog.findViewById<View>(titleDividerId)
        if (titleDivider != null) {
            titleDivider.setBackgroundColor(resources.getColor(android.R.color.transparent))
        }
    }

    companion object {
        val TYPE_ONE_BUTTON = "1"
        val TYPE_TWO_BUTTONS = "2"
        val MESSAGE = "message"
        val RIGHTSTEXT = "rightsText"

        /**
         * @param message 要显示的内容
         * @param type 显示的按钮类型
         */
        @JvmStatic
        fun newInstance(message: String, type: String = TYPE_TWO_BUTTONS): TipsDialogFragment {
            val fragment = TipsDialogFragment()
            val bundle = Bundle()
            bundle.putString(MESSAGE, message)
            bundle.putString("type", type)
            bundle.putString(RIGHTSTEXT, "")
            fragment.arguments = bundle
            return fragment
        }
        // 2个按钮的提示框
        @JvmStatic
        fun newInstance(message: String, type: String = TYPE_TWO_BUTTONS, rightsText:String): TipsDialogFragment {
            val fragment = TipsDialogFragment()
            val bundle = Bundle()
            bundle.putString(MESSAGE, message)
            bundle.putString("type", type)
            bundle.putString(RIGHTSTEXT, rightsText)
            fragment.arguments = bundle
            return fragment
        }
    }
}
