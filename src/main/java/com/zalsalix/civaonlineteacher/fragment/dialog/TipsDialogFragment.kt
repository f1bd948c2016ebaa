/*
 * Shows a message dialog whose buttons depend on a type string passed in its arguments.
 * newInstance stores the message and the type in a Bundle. onViewCreated reads them back, shows
 * either the two-button row or the single centre button, and wires the listeners. The left and
 * centre buttons only dismiss. The right button gets whatever rightClick holds at that moment.
 * onStart makes the system title divider transparent when one is present.
 */
package com.zalsalix.civaonlineteacher.fragment.dialog

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R

/**
 * @desc  提示框
 */
class TipsDialogFragment :DialogFragment(){

    companion object {
        val MESSAGE = "message"

        /**
         * A type other than these two leaves both button areas at the visibility set in the
         * layout.
         */
        val TYPE_TWO_BUTTONS = "2"
        val TYPE_ONE_BUTTON = "1"

        /**
         * Type defaults to two buttons, and it is stored under the literal key type, not under a
         * constant.
         */
        fun newInstance(message: String, type: String = TYPE_TWO_BUTTONS): TipsDialogFragment {
            val args = Bundle()
            val fragment = TipsDialogFragment()
            args.putString(MESSAGE, message)
            args.putString("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Read once in onViewCreated, so it must be assigned before the view is created. A later
     * assignment never reaches the right button, and a null value leaves that button without a
     * listener.
     */
    var rightClick: View.OnClickListener? = null

    lateinit var type :String

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.tips_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        // Window features must be requested before the dialog's content is set, and DialogFragment
        // sets that content after this callback.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onViewCreated(view, savedInstanceState)
        var message = arguments?.getString(MESSAGE)
         // The non-null assertion throws when the fragment is created without a type argument, for
         // example without newInstance.
         type = arguments?.getString("type")!!


        if(type== TYPE_TWO_BUTTONS){
            getView()!!.findViewById<LinearLayout>(R.id.two_buttons_ll).visibility = View.VISIBLE
            getView()!!.findViewById<TextView>(R.id.center_btn).visibility = View.GONE
        }else if(type== TYPE_ONE_BUTTON){
            getView()!!.findViewById<LinearLayout>(R.id.two_buttons_ll).visibility = View.GONE
            getView()!!.findViewById<TextView>(R.id.center_btn).visibility = View.VISIBLE
        }
        getView()!!.findViewById<TextView>(R.id.center_btn).setOnClickListener {
            dismiss()
        }

        if (view != null) {
            getView()!!.findViewById<TextView>(R.id.txtv_message).text = message
            getView()!!.findViewById<TextView>(R.id.txtv_leftBtn).setOnClickListener {
                dismiss()
            }
            getView()!!.findViewById<TextView>(R.id.txtv_rightBtn).setOnClickListener(rightClick)
        }
    }

    override fun onStart() {
        super.onStart()
        //将dialog 默认标题栏的分割线设为透明
        var dividerId = resources.getIdentifier("titleDivider", "id", "android")
        var divider = dialog!!.findViewById<View>(dividerId)
        if (divider != null) {
            divider.setBackgroundColor(resources.getColor(android.R.color.transparent))
        }
    }
}
