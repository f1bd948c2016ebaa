/*
 * Hosts a single LiveFragment in content_fl and puts a search button in the title bar that opens
 * the live search screen.
 */
package com.zalsalix.civaonlineteacher.views.live

import android.view.View

import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.widget.CommonTileView

class LiveMainActivity : BaseActivity() {

    private var mLiveFragment: LiveFragment? = null

    override fun initView() {
        // Reuses a LiveFragment the fragment manager already holds in content_fl, such as one
        // restored after recreation, so a second copy is not added.
        if (mLiveFragment == null) {
            mLiveFragment = supportFragmentManager.findFragmentById(R.id.content_fl) as? LiveFragment
        }
        if (mLiveFragment == null) {
            mLiveFragment = LiveFragment.newInstance()
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.content_fl, mLiveFragment ?: throw NullPointerException())
                    .commit()
        }

        // Shows the fragment whether it was found or just added; commitAllowingStateLoss lets this
        // commit run even after the state has been saved.
        supportFragmentManager
                .beginTransaction()
                .show(mLiveFragment ?: throw NullPointerException())
                .commitAllowingStateLoss()
    }

    override fun loadData() {
        //设置右边为搜索按钮
        findViewById<CommonTileView>(R.id.title_view)?.setRightImageResource(R.mipmap.icon_search_live)
        //跳转搜索
        findViewById<CommonTileView>(R.id.title_view)?.setRightClick(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Taps that ClickUtils.isFastDoubleClick(3000) reports as repeats are dropped, so
                // a burst of taps logs one event and opens one search screen.
                if (ClickUtils.isFastDoubleClick(3000)) return
                MobClickUpDateHelper.setMobUpDate(this@LiveMainActivity, MobClickUpDateHelper.EXTRA_400010)
                LiveSearchActivity.start(this@LiveMainActivity,"")
            }

        })
    }

    override fun getLayoutId(): Int = R.layout.activity_live_main
}
