/*
 * Shows a class's recently used materials and a grid of publish types. initView builds the grid
 * and shows the empty recent-use state. loadData reads the class id from the launching Intent,
 * then asks getRecentlyUsedBooks for that class. A non-empty response swaps the empty text for a
 * horizontal list. initReceive runs before questData so that classID is filled when the request
 * body is built.
 */
package com.zalsalix.civaonlineteacher.views.clazz.work

import android.content.Context
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.work.MaterialRecentlyUseAdapter
import com.zalsalix.civaonlineteacher.adapter.work.PublishWorkTypeAdapter
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.work.RecentlyUseBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.android.synthetic.main.activity_work_publish_choose_materia.*

class ChoosePublishTypeActivity : BaseActivity() {

    // Stays empty until initReceive copies EXTRA_CLASSID into it, and questData sends whatever it
    // holds at that moment.
    private var classID = ""

    override fun initView() {
        mTitleView?.setTitle("选择类型与内容")

        // Starts in the empty state, so tv_empty_recently is visible until questData's response
        // replaces it.
        initRecentlyUse(false, null)

        initTypeView()
    }

    override fun loadData() {
        initReceive()

        questData()
    }


    override fun getLayoutId(): Int {
        return -1
    }

    override fun getChildContentLayoutId(): Int {
        return R.layout.activity_work_publish_choose_materia
    }

    companion object {

        val EXTRA_TEACHERID = "extra_teacherId"
        val EXTRA_CLASSID = "extra_classId"

        /**
         * 跳转到
         *
         * @param context 上下文
         * @param classId classId
         */
        fun start(context: Context, classId: String?) {
            val intent = Intent(context, ChoosePublishTypeActivity::class.java)
            // The class id is stored under EXTRA_CLASSID, the key initReceive reads back.
            intent.putExtra(EXTRA_CLASSID, classId)
            context.startActivity(intent)
        }
    }

    private fun initReceive() {
        classID = intent.getStringExtra(EXTRA_CLASSID)
    }

    private fun questData() {
        val body = RequestBody()
        body.classId = classID
        newApi
                .getRecentlyUsedBooks(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<ArrayList<RecentlyUseBean>?>() {

                    override fun onSuccess(t: ArrayList<RecentlyUseBean>?) {
                        // A null list and an empty list both go to the empty branch, so an empty
                        // response leaves the empty text showing.
                        if(t != null && !ListUtils.isEmpty(t)) {
                            initRecentlyUse(true, t)
                        } else {
                            initRecentlyUse(false, null)
                        }
                    }
                })
    }

    /**
     * rl_material_recently_use
     */
    private fun initRecentlyUse(showRv : Boolean, dataList: ArrayList<RecentlyUseBean>?){

        if(showRv) {

            rl_material_recently_use?.visibility = View.VISIBLE
            tv_empty_recently?.visibility = View.GONE
            // Each call with data builds a fresh adapter and sets it on the RecyclerView,
            // replacing any earlier one.
            val mMaterialRecentlyUseAdapter = MaterialRecentlyUseAdapter()
            mMaterialRecentlyUseAdapter.setNewData(dataList)
            rl_material_recently_use?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            rl_material_recently_use?.adapter = mMaterialRecentlyUseAdapter
            mMaterialRecentlyUseAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->

            }
        } else {
            // Hides the list and shows the empty text, the reverse of the branch above.
            rl_material_recently_use?.visibility = View.GONE
            tv_empty_recently?.visibility = View.VISIBLE
        }
    }

    /**
     * rl_material_type
     */
    private fun initTypeView() {
        val list = ArrayList<String>()
        // 0..3 is inclusive, so the type grid gets four placeholder items.
        for (i in 0..3){
            list.add("")
        }

        val typeAdapter = PublishWorkTypeAdapter()
        typeAdapter.setNewData(list)

        // With three columns, the four items fill one full row and one cell of a second row.
        rl_material_type?.layoutManager = GridLayoutManager(this,3)
        rl_material_type?.adapter = typeAdapter
        typeAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->

        }
    }

}
