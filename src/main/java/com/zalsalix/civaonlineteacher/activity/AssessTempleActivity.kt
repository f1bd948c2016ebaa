/*
 * Fetches comment templates from the server, shows each one as an AssessTempFragment page in a
 * tabbed ViewPager, and hands the chosen template text back to the calling screen. initView reads
 * "times" and wires the title's right button. loadData's success path calls showView, which fills
 * listdata. The pager adapter, the interaction callback and the right-button handler all read that
 * same list.
 */
package com.zalsalix.civaonlineteacher.activity

import android.app.Activity
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.activity.classs.fragment.AssessTempFragment
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.CommentModel
import com.zalsalix.civaonlineteacher.net.RequestBody
import kotlinx.android.synthetic.main.activity_assess_temple.*

class AssessTempleActivity : BaseActivity(), AssessTempFragment.OnFragmentInteractionListener {

    // Filled once in showView. Each fragment's position here equals the index given to its
    // newInstance call.
    val listdata = ArrayList<AssessTempFragment>()
    // Carried through unchanged from the incoming extras into the result intent, with "0" when
    // absent.
    var times: String = "0"
    // Every page except the one that reported the interaction has resetAdapter called. With four
    // pages and postion 2, pages 0, 1 and 3 are reset.
    override fun onFragmentInteraction(postion: Int) {
        listdata.forEachIndexed { index, assessTempFragment ->
            if (postion != index) {
                assessTempFragment.resetAdapter()
            }
        }
    }

    override fun initView() {
        intent.extras?.let { times = it.getString("times", "0") }
        contentLoadingProgressBar.show()
        contentLoadingProgressBar.indeterminateDrawable.setColorFilter(ContextCompat.getColor(this, R.color.c_964522),
                android.graphics.PorterDuff.Mode.MULTIPLY)
        titleView.setRightClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only fragments with a selected comment text are taken
                var list = ArrayList<AssessTempFragment>()
                listdata.forEach {
                    if (!TextUtils.isEmpty(it.getCurrenDianPingText()))
                        list.add(it)
                }
                // If several pages hold text, the loop keeps them in page order and only the first
                // one is returned.
                if (list.isEmpty()) {
                    showMsg("您还没有选择想要点评的内容哦~")
                    return
                }
                val intent = Intent()
                intent.putExtra("times", times)
                intent.putExtra("tempData", list.get(0).getCurrenDianPingText())
                setResult(Activity.RESULT_OK, intent)
                finish()

            }
        })
    }

    override fun loadData() {
        api.getCommentModel(RequestBody()).compose(RequestUtils.handleResult<List<CommentModel>>()).subscribe(object : CommonsSubscriber<List<CommentModel>>() {
            override fun onSuccess(t: List<CommentModel>?) {
                // On a null or empty list, showView is never reached, so the progress bar and
                // loadview stay as they were.
                if (!t.isNullOrEmpty()) {
                    showView(t!!)
                } else {
                    showMsg("暂无数据")

                }
            }
        })
    }

    private fun showView(t: List<CommentModel>) {

        t.forEachIndexed { index, commentModel ->
            listdata.add(AssessTempFragment.newInstance(index, commentModel.commonContent))
        }

        viewPager.adapter =
                object : FragmentPagerAdapter(supportFragmentManager) {
                    override fun getItem(position: Int): Fragment {
                        return listdata.get(position)
                    }

                    override fun getCount(): Int {
                        return listdata.size
                    }
                }
        // A limit equal to the page count keeps every fragment alive, so none is torn down while
        // the user swipes between pages.
        viewPager.offscreenPageLimit = listdata.size
        tablayout.setupWithViewPager(viewPager)
        // The first tab is forced with !!, which holds because showView only runs on a non-empty
        // list. Tabs 1 to 3 use ?. so fewer templates just skip the missing titles.
        tablayout.getTabAt(0)!!.setText("作业完成")
        tablayout.getTabAt(1)?.setText("截图作业")
        tablayout.getTabAt(2)?.setText("语音作业")
        tablayout.getTabAt(3)?.setText("视频作业")
        loadview.visibility = View.GONE
        contentLoadingProgressBar.hide()
    }

    override fun getLayoutId(): Int = R.layout.activity_assess_temple
}
