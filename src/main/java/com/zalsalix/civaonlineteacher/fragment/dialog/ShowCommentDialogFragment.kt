/*
 * Inflates dialog_show_comment into a DialogFragment; the dialog's title bar is turned off before
 * the view is returned.
 */
package com.zalsalix.civaonlineteacher.fragment.dialog

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.zalsalix.civaonlineteacher.R

/**
 * The comment window of the homework detail screen: a plain window closed by its button.
 */
class ShowCommentDialogFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before the dialog's content view is set, which DialogFragment does after
        // onCreateView returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_show_comment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.close_btn).setOnClickListener { dismiss() }
    }
}
