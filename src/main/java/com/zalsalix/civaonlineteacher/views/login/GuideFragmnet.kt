/*
 * Displays one guide page. newInstance stores the page index in the arguments, and initView reads
 * it back to pick one of four images. On index 3, initView also reveals the button that opens
 * WelcomeActivity and finishes the host activity.
 */
package com.zalsalix.civaonlineteacher.views.login

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseFragment

class GuideFragmnet : BaseFragment() {
    val images = arrayOf(R.drawable.w_a, R.drawable.w_b, R.drawable.w_c, R.drawable.w_d)
    companion object {
        fun newInstance(position: Int): GuideFragmnet {
            val bundle = Bundle()
            // This key must match the one read in initView. The index must be 0 to 3 to stay
            // within images.
            bundle.putInt("Postion",position)
            val fragmnet = GuideFragmnet()
            fragmnet.arguments = bundle
            return fragmnet
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.guid_layout
    }

    override fun initView() {
        val args = arguments
        // With no arguments, the page gets neither an image nor a click listener.
        if (args != null) {
            val index = args.getInt("Postion")
            // view!! throws if this runs before the fragment's view exists.
            view!!.findViewById<ImageView>(R.id.image_guid).setImageResource(images[index])

            // the button is only shown on the last page
            if (index ==3){
                val view = view!!.findViewById<TextView>(R.id.tv_btn_text)
                view.visibility = View.VISIBLE
            }
            view!!.findViewById<TextView>(R.id.tv_btn_text).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    IntentUtils.startActivity(activity, WelcomeActivity::class.java)
                    activity?.finish()
                }
            })
        }
    }

    override fun initData() {
    }
}
