/*
 * Shows a message-only dialog with a close button. newInstance stores the message under MESSAGE.
 * onViewCreated reads it back into the text view and wires the close button to dismiss. onStart
 * clears the colour of the platform title divider.
 */
package com.zalsalix.civaonlineteacher.widget

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R

class NoBtnDialogFragment : DialogFragment(){
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.no_btn_dialog_layout,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requestWindowFeature only takes effect before the dialog's content is set, and
        // DialogFragment sets it after onViewCreated. The call must therefore stay here, before
        // that point.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, meaning the fragment was not made through newInstance, the close
        // button gets no listener and the text view keeps its layout text.
        arguments?.run {
            val message = getString(MESSAGE)
            view.findViewById<ImageView>(R.id.close_btn).setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    dismiss()
                }

            })
            view.findViewById<TextView>(R.id.no_btn_tv_message).setText(message)
        }
    }

    override fun onStart() {
        super.onStart()
        // Looks up the platform divider by name, and the safe call skips the colour change when no
        // such view exists.
        val identifier = resources.getIdentifier("titleDivider", "id", "android")
        val divider = dialog.findViewById<View>(identifier)
        divider?.setBackgroundColor(resources.getColor(android.R.color.transparent))
    }

    companion object {
        /**
         * The same key is used to write the message in newInstance and to read it in
         * onViewCreated.
         */
        val MESSAGE = "message"
        fun newInstance(message: String): NoBtnDialogFragment {
            val fragment = NoBtnDialogFragment()
            val bundle = Bundle()
            bundle.putString(MESSAGE, message)
            fragment.arguments = bundle
            return fragment
        }
    }
}
