/*
 * Shows one knowledge point: its title, a tappable area that plays the point's own video, and a
 * three-column grid of classic videos that each play when tapped. newInstance packs the point and
 * the video list into the fragment arguments under fixed keys, and initView reads them back under
 * those same keys, so the fragment has to be built through newInstance. Both lateinit fields get
 * their values only in initView, and the click handlers read them later.
 */
package com.zalsalix.civaonlineteacher.activity.classs.task

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.activity.MediaPlayActivity
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.bean.KPBean
import com.zalsalix.civaonlineteacher.bean.KPClassicVideoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class KnowledgePointFragment : BaseFragment() {

    /**
     * Assigned in initView from the "kpbean" argument; any read before initView throws because the
     * field is lateinit.
     */
    private lateinit var mKPBean: KPBean
    private lateinit var mKPClassicVideoBeen: ArrayList<KPClassicVideoBean>

    private lateinit var adapter: BaseQuickAdapter<KPClassicVideoBean, BaseViewHolder>

    companion object {
        fun newInstance(
                mKPBean: KPBean,
                mKPClassicVideoList: ArrayList<KPClassicVideoBean>
        ): KnowledgePointFragment {
            val knowledgePointFragment = KnowledgePointFragment()
            val args = Bundle()
            args.putSerializable("kpbean", mKPBean)
            args.putSerializable("mKPClassicVideoList", mKPClassicVideoList)
            knowledgePointFragment.arguments = args
            return knowledgePointFragment
        }
    }

    override fun initView() {
        mKPBean = arguments!!.getSerializable("kpbean") as KPBean
        // Unchecked cast of the serialized list; this same list object becomes the adapter's data
        // below.
        mKPClassicVideoBeen = arguments!!.getSerializable("mKPClassicVideoList") as ArrayList<KPClassicVideoBean>
        val classicRl = view!!.findViewById<RelativeLayout>(R.id.classic_rl)
        // An empty list hides the whole classic section with GONE, so it takes no layout space;
        // one or more videos shows it.
        if (mKPClassicVideoBeen.size > 0) {
            classicRl.visibility = View.VISIBLE
        } else {
            classicRl.visibility = View.GONE
        }
        // The adapter is backed directly by mKPClassicVideoBeen, so adapter.data in the click
        // handler is that list.
        adapter = object : BaseQuickAdapter<KPClassicVideoBean, BaseViewHolder>(R.layout.item_knoewledge_point, mKPClassicVideoBeen) {
            override fun convert(helper: BaseViewHolder, item: KPClassicVideoBean) {

            }
        }
        // Looks up the tapped item by position in the adapter's data and plays its video with an
        // empty string as the title.
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            MediaPlayActivity.actionStart(activity, (adapter.data[position] as KPClassicVideoBean).video, "")
        }
        val classicRv = view!!.findViewById<RecyclerView>(R.id.classic_rv)
        // Lays the classic videos out three per row, so seven videos fill three rows.
        classicRv.layoutManager = GridLayoutManager(activity, 3)
        classicRv.adapter = adapter

        val videoRl = view!!.findViewById<RelativeLayout>(R.id.video_rl)
        videoRl.setOnClickListener {
            // Plays the knowledge point's own video and passes its videoName as the title.
            MediaPlayActivity.actionStart(activity, mKPBean.video, mKPBean.videoName)
        }
        val kpNameTv = view!!.findViewById<TextView>(R.id.knowledge_point_title)
        kpNameTv.text = mKPBean.kpName
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_knowlage_point
    }

    override fun initData() {

    }

}
