/*
 * Shows a full-screen, four-page swipeable guide when the flag under key "3.5.6" reads true,
 * otherwise it opens WelcomeActivity and finishes. Each page is a GuideFragmnet built with its own
 * index. The last page's button continues to WelcomeActivity.
 */
package com.zalsalix.civaonlineteacher.views.login

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.view.Window
import android.view.WindowManager

import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R

/**
 * Guide 引导界面
 */

class GuideActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, so this order is
        // required.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_guide)

        if (App.getInstance().spUtils.getBoolean("3.5.6", true)) {
            //吧对应版本弄成false,不再进入引导页
            App.getInstance().spUtils.putBoolean("3.5.6", false)
            val fragments = arrayListOf(GuideFragmnet.newInstance(0), GuideFragmnet.newInstance(1), GuideFragmnet.newInstance(2), GuideFragmnet.newInstance(3))
            val adapter = object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getCount(): Int {
                    return fragments.size
                }

                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }
            }
            findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        } else {
            IntentUtils.startActivity(this, WelcomeActivity::class.java)
            finish()
        }
    }
}
