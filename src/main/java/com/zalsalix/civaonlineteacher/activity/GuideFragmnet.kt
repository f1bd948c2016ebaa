/*
 * One guide page: it shows the image for the index stored in its arguments, and on the last page
 * it reveals a button that opens WelcomeActivity and finishes the host activity.
 */
package com.zalsalix.civaonlineteacher.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseFragment

class GuideFragmnet : BaseFragment() {

    /**
     * Indexed by the page position, so only positions 0 to 3 are valid. Any other value throws
     * when the image is set.
     */
    val images: Array<Int> = arrayOf(R.drawable.w_a, R.drawable.w_b, R.drawable.w_c, R.drawable.w_d)
    override fun initView() {

        val pos = arguments.getInt("Postion")
        view.findViewById<ImageView>(R.id.image_guid).setImageResource(images[pos])

        // The button leading on is shown only on the last page
        if (pos == 3) {
            view.findViewById<ImageView>(R.id.img_goto).visibility = View.VISIBLE
        }
        // The click listener is attached on every page, but the code makes the button visible only
        // when pos is 3.
        view.findViewById<ImageView>(R.id.img_goto).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                IntentUtils.startActivity(activity, WelcomeActivity::class.java)
                activity.finish()
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.guid_layout

    override fun initData() {
    }

    companion object {
        fun newInstance(postion: Int): GuideFragmnet {
            val bundle = Bundle()
            // This key must match the one read back in initView.
            bundle.putInt("Postion", postion)
            val guideFragmnet: GuideFragmnet = GuideFragmnet()
            guideFragmnet.arguments = bundle
            return guideFragmnet
        }
    }
}
