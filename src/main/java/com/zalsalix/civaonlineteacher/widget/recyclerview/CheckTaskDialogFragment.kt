/*
 * Shows a dialog with six task-type choices and reports the picked one through MyClickListener.
 * Once the layout is inflated, onViewCreated wires each option row to pass its constant from the
 * companion object to the listener and then dismiss the dialog, while the close image only
 * dismisses. The listener is held in mClick and is optional: if setOnClickListener was never
 * called, picking an option just closes the dialog. onStart then clears the colour of the platform
 * title divider when the dialog window has one.
 */
package com.zalsalix.civaonlineteacher.widget.recyclerview

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R

class CheckTaskDialogFragment : DialogFragment() {
    /**
     * The codes run from 1 to 6, one per option row, and are the only values onClick receives from
     * this dialog.
     */
    companion object {
        val EXTRAL_ONLINE = 1
        val EXTRAL_OFFLINE = 2
        val EXTRAL_TUTOR = 3
        val EXTRAL_CLAY = 4
        val EXTRAL_AUDIO = 5
        val EXTRAL_READ = 6

        fun newInstance(): CheckTaskDialogFragment {
            return CheckTaskDialogFragment()
        }
    }

    var mClick: MyClickListener? = null

    fun setOnClickListener(click: MyClickListener) {
        mClick = click
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.check_task_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Asks the dialog window to drop its title bar, so only the inflated layout is shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<ImageView>(R.id.img_close).setOnClickListener { dismiss() }
        this.view!!.findViewById<TextView>(R.id.tv_check_task_online).setOnClickListener {
            mClick?.onClick(EXTRAL_ONLINE);dismiss()
        }
        this.view!!.findViewById<TextView>(R.id.tv_check_task_offline).setOnClickListener {
            mClick?.onClick(EXTRAL_OFFLINE); dismiss()
        }
        this.view!!.findViewById<TextView>(R.id.tv_check_task_tutor).setOnClickListener {
            mClick?.onClick(EXTRAL_TUTOR); dismiss()
        }
        this.view!!.findViewById<TextView>(R.id.tv_check_task_clay).setOnClickListener {
            mClick?.onClick(EXTRAL_CLAY)
            dismiss()
        }
        this.view!!.findViewById<TextView>(R.id.tv_check_task_audio).setOnClickListener {
            mClick?.onClick(EXTRAL_AUDIO)
            dismiss()
        }
        this.view!!.findViewById<TextView>(R.id.tv_check_task_read).setOnClickListener {
            mClick?.onClick(EXTRAL_READ)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Looks up the framework id by name at runtime; if no such view exists the lookup gives
        // null and the ?. skips recolouring.
        val titleDivider = dialog.findViewById<View>(resources.getIdentifier("titleDivider", "id", "android"))
        titleDivider?.setBackgroundColor(resources.getColor(android.R.color.transparent))
    }

    interface MyClickListener {
        fun onClick(type: Int)
    }
}
