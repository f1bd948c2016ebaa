/*
 * Shows a read-only list of students for one clay-work tab, using only the data the fragment was
 * created with. newInstance packs a type string and a student list into the arguments, and
 * initReceive reads them back once the base class has built the view. getBaseQuickAdapter creates
 * the adapter that initData binds to the list. initData then shows either the empty layout or the
 * rows. Refresh is switched off and load-more ends at once, since nothing is fetched.
 */
package com.zalsalix.civaonlineteacher.views.clazz.work.fragment

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.cclib.widget.CommonEmptyView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.work.ClayStudentAdapter
import com.zalsalix.civaonlineteacher.base.BasePagerFragment
import com.zalsalix.civaonlineteacher.bean.work.ClayStudentBean
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 黏土作品--已交黏土和未交黏土
 */
class ClayStudentFragment : BasePagerFragment() {

    private var clayStudentAdapter: ClayStudentAdapter? = null
    /**
     * 当前fragment的类型
     */
    private var type: String? = "6"
    private var studentList: ArrayList<ClayStudentBean>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        initReceive(savedInstanceState)
        return view
    }

    override fun initView() {
        super.initView()
        view!!.findViewById<CommonEmptyView>(R.id.empty_layout).setContentText("当前没有学生")
        // Swiping is disabled because onRefresh does nothing; the list never changes after
        // creation.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isEnabled = false
    }

    override fun initData() {
        view!!.findViewById<RecyclerView>(R.id.rv_list)?.adapter = clayStudentAdapter
        // A list with no students shows the empty layout with the text set in initView instead of
        // an empty RecyclerView.
        if (ListUtils.isEmpty(studentList)) {
            showEmpty()
        } else {
            showDataLayout()
            clayStudentAdapter?.setNewData(studentList)
        }
    }

    companion object {


        private val EXTRA_CLAY_TYPE = "extra_type"
        private val EXTRA_CLAY_STUDENT_LIST = "extra_list"
        /**
         * 已交黏土
         */
        val CLAY_STUDENT_TYPE_HAVA_JONIN = "0"
        /**
         * 未交黏土
         */
        val CLAY_STUDENT_TYPE_NOT_JONIN = "1"

        fun newInstance(type: String, studentList: ArrayList<ClayStudentBean>?): ClayStudentFragment {

            val arg = Bundle()
            arg.putString(EXTRA_CLAY_TYPE, type)
            // A null list is stored as null and read back as null, which leads initData to the
            // empty layout.
            arg.putSerializable(EXTRA_CLAY_STUDENT_LIST, studentList)

            val fragment = ClayStudentFragment()
            fragment.arguments = arg
            return fragment
        }
    }

    /**
     * 初始化接受参数
     *
     * @param savedInstanceState
     */
    private fun initReceive(savedInstanceState: Bundle?) {
        // Arguments are read on first creation and again on re-creation, where the framework
        // restores them, so type and studentList get their values back.
        if (savedInstanceState == null || arguments != null) {
            val arg = arguments
            type = arg?.getString(EXTRA_CLAY_TYPE)
            // The cast is to a nullable type, so missing arguments leave studentList null rather
            // than throwing.
            studentList = arg?.getSerializable(EXTRA_CLAY_STUDENT_LIST) as ArrayList<ClayStudentBean>?
        }
    }

    override fun getLayoutId(): Int {
         return R.layout.fragment_clay_studend
    }

    override fun onRefresh() {

    }

    override fun onLoadMoreRequested() {
        // Every student arrives through the arguments, so any load-more request is completed and
        // marked ended immediately.
        clayStudentAdapter?.loadMoreComplete()
        clayStudentAdapter?.loadMoreEnd()
    }

    override fun getBaseQuickAdapter(): BaseQuickAdapter<*, *>? {
        // Each call replaces the stored adapter, so initData binds whichever one was created last.
        clayStudentAdapter = ClayStudentAdapter()
        return clayStudentAdapter
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }
}
