/*
 * Shows comment templates fetched from the server, one AssessTempFragment per model in a ViewPager
 * with tabs, and returns the picked template text to the caller. Each fragment reports a selection
 * through onFragmentInteraction, which clears the selection in every other fragment. The title's
 * right button reads the fragments' currenDianPingText and ends the activity with RESULT_OK,
 * carrying that text and the incoming "times" value.
 */
package com.zalsalix.civaonlineteacher.views.clazz

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.CommentModel
import com.zalsalix.civaonlineteacher.net.RequestBody
import kotlinx.android.synthetic.main.activity_assess_temple.*

/**
 * 点评模板页面
 */

class AssessTempleActivity : BaseActivity()
        , AssessTempFragment.OnFragmentInteractionListener {
    // Read from the launching intent's extras, "0" when absent, and sent back unchanged in the
    // result.
    var times: String = "0"
    // Fragments in pager order: the index here is the position given to newInstance and the pager
    // position.
    val listdata = java.util.ArrayList<AssessTempFragment>()

    // Called with the reporting fragment's position; every other fragment gets its adapter reset
    // and its text cleared, so only the reporting fragment keeps a selection.
    override fun onFragmentInteraction(postion: Int) {
        listdata.forEachIndexed { i, assessTempFragment: AssessTempFragment ->

            if (postion != i) {
                assessTempFragment.apply {
                    resetAdapter()
                    currenDianPingText = ""
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_assess_temple
    }

    override fun initView() {

        var bundle = intent.extras
        if (bundle != null) {
            times = bundle.getString("times", "0")
        }
        this.contentLoadingProgressBar.show()
        this.contentLoadingProgressBar.indeterminateDrawable.setColorFilter(
                ContextCompat.getColor(this, R.color.c_964522), PorterDuff.Mode.MULTIPLY)

        this.titleView!!.setRightClick {
            // A click within 3000 ms of the last one is ignored, so the result cannot be set
            // twice.
            if (ClickUtils.isFastDoubleClick(3000)) {
                return@setRightClick
            }
            // If several fragments still hold text, the first in pager order wins.
            var list = listdata.filter { !TextUtils.isEmpty(it.currenDianPingText) }
            if (list.isEmpty()) {

                showMsg("您还没有选择想要点评的内容哦~")
            } else {
                var intent = Intent()
                intent.putExtra("times", times)
                intent.putExtra("tempData", list[0].currenDianPingText)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun loadData() {
        var requestBody = RequestBody()
        api.getCommentModel(requestBody).compose(RequestUtils.handleResult()).subscribe(object : CommonsSubscriber<List<CommentModel>>() {
            override fun onSuccess(result: List<CommentModel>?) {
                // On a null or empty result the pager is never filled and the progress bar keeps
                // showing.
                if (result.isNullOrEmpty()) {
                    showMsg("暂无数据")
                } else {
                    showView(result)
                }
            }
        })
    }

    private fun showView(result: List<CommentModel>) {

        result.forEachIndexed { i, commentModel ->

            listdata.add(AssessTempFragment.newInstance(i, commentModel.commonContent))
        }
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return listdata[position]
            }

            override fun getCount(): Int {
                return listdata.size
            }

        }
        // A limit equal to the page count keeps every fragment alive, so each one's selected text
        // survives tab switches and can be read on submit.
        viewPager.offscreenPageLimit = listdata.size
        tablayout.setupWithViewPager(viewPager)
        // Tab titles are set by position for up to four models in this order.
        tablayout.getTabAt(0)?.text = "任务完成"
        tablayout.getTabAt(1)?.text = "截图任务"
        tablayout.getTabAt(2)?.text = "语音任务"
        tablayout.getTabAt(3)?.text = "视频任务"
        // With fewer than four models, getTabAt returns null for the missing tabs and the ?. skips
        // them.
        loadview.visibility = View.GONE
        contentLoadingProgressBar.hide()
    }
}
