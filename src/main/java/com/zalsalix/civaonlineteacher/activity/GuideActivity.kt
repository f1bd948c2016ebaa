/*
 * Runs full screen. On the first launch, while a stored boolean flag is still true, it clears the
 * flag and shows four guide pages. On later launches it goes straight to WelcomeActivity and
 * finishes.
 */
package com.zalsalix.civaonlineteacher.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v7.app.AppCompatActivity
import android.view.Window
import android.view.WindowManager

import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import kotlinx.android.synthetic.main.activity_guide.*

class GuideActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, which is why this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_guide)
        // The guide pages are shown only until the flag has been cleared once
        if (App.getInstance().spUtils.getBoolean("1.0.0.release", true)) {
            // The flag is cleared before the pages appear, so leaving the guide early still skips
            // it next time.
            App.getInstance().spUtils.putBoolean("1.0.0.release", false)
            // Indices 0 to 3 pick the four images in GuideFragmnet.
            val list = arrayListOf(
                    GuideFragmnet.newInstance(0),
                    GuideFragmnet.newInstance(1),
                    GuideFragmnet.newInstance(2),
                    GuideFragmnet.newInstance(3)
            )
            val adapter = object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return list[position]
                }

                override fun getCount(): Int {
                    return list.size
                }

            }
            viewPager.adapter = adapter
        } else {
            IntentUtils.startActivity(this, WelcomeActivity::class.java)
            finish()
        }
    }
}
