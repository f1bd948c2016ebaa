/*
 * Shows a loading spinner as a dialog fragment. Once the view exists, it starts a steady rotation
 * on the layout's image, and in onStart it makes the window background and dimming transparent and
 * ignores taps outside. show drops an IllegalStateException from the fragment manager, so a
 * rejected show does nothing instead of crashing. newInstance is the plain factory.
 */
package com.zalsalix.civaonlineteacher.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import com.zalsalix.civaonlineteacher.R

class LoadingDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
         return  inflater.inflate(R.layout.loading_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val animation:Animation = AnimationUtils.loadAnimation(context, R.anim.rotate_anim)
        animation.interpolator = LinearInterpolator() // 设置匀速旋转
        view.findViewById<ImageView>(R.id.img_loading).startAnimation(animation) // 开始动画
    }


    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not being shown as a dialog, and then no window
        // setup is done.
        if (dialog != null) {
            // Looks up the platform's title divider by name at runtime. When it is absent, the
            // identifier is 0, findViewById returns null, and the safe call skips the colour
            // change.
            val identifier = resources.getIdentifier("titleDivider", "id", "android")
            val divider: View? = dialog.findViewById(identifier)
            divider?.setBackgroundColor(resources.getColor(android.R.color.transparent))
            dialog.setCanceledOnTouchOutside(false)
            dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val window = dialog.window
            val attributes = window.attributes
            // A dim amount of 0 leaves the screen behind the spinner undarkened.
            attributes.dimAmount = 0.0f
            dialog.window.attributes = attributes
        }
    }

    override fun show(manager: FragmentManager?, tag: String?) {
        // The exception is swallowed, so if the transaction is refused the dialog simply does not
        // appear and the caller gets no signal.
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // Ignored
        }
    }

    companion object {
        fun newInstance(): LoadingDialog {
            return LoadingDialog()
        }
    }
}
