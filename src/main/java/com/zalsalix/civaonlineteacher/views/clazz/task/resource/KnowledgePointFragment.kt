/*
 * Shows one knowledge point: its title, a tappable video area, its images and a three-column grid
 * of classic videos. newInstance packs a KPBean and the classic-video list into the arguments
 * under "kpbean" and "mKPClassicVideoList", and initView reads both back, so the fragment has to
 * be built that way. initView hides the classic section when the list is empty, wires the grid,
 * binds the title and video click, then calls showSinglePic. showSinglePic picks the image layout
 * from the image count and calls initGridPicLayout only for the multi-image case. Taps open
 * MediaPlayActivity or PicActivity.
 */
package com.zalsalix.civaonlineteacher.views.clazz.task.resource

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.sources.PicAdapter
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.bean.KPBean
import com.zalsalix.civaonlineteacher.bean.KPClassicVideoBean
import com.zalsalix.civaonlineteacher.views.xunke.MediaPlayActivity
import com.zalsalix.civaonlineteacher.views.xunke.PicActivity
import com.zalsalix.cclib.widget.DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.squareup.picasso.Picasso

class KnowledgePointFragment : BaseFragment() {
    private lateinit var adapter: BaseQuickAdapter<KPClassicVideoBean, BaseViewHolder>
    /**
     * Classic videos taken from the arguments; the same list backs the grid adapter, and its size
     * decides whether classic_rl is shown.
     */
    private lateinit var mKPClassicVideoBeen: ArrayList<KPClassicVideoBean>
    private lateinit var mKPBean: KPBean
    /**
     * Nullable because it is only created in initGridPicLayout, which runs only when the image
     * list is neither empty nor a single image.
     */
    private var picAdapter: PicAdapter? = null

    override fun initView() {
        // A hard cast to a non-null type, so a missing "kpbean" argument throws here; newInstance
        // is what guarantees both keys exist.
        mKPBean = arguments?.getSerializable("kpbean") as KPBean
        mKPClassicVideoBeen = arguments?.getSerializable("mKPClassicVideoList") as ArrayList<KPClassicVideoBean>

        // 经典视频是否显示
        if (mKPClassicVideoBeen.size > 0) {
            // view!! means initView must run after the fragment's view has been created.
            view!!.findViewById<View>(R.id.classic_rl).visibility = View.VISIBLE
        } else {
            view!!.findViewById<View>(R.id.classic_rl).visibility = View.GONE
        }

        // 知识点适配
        adapter = object : BaseQuickAdapter<KPClassicVideoBean, BaseViewHolder>(R.layout.item_knoewledge_point, mKPClassicVideoBeen) {
            override fun convert(helper: BaseViewHolder, item: KPClassicVideoBean) {
            }
        }

        // The lambda's adapter and view shadow the field and the fragment view; position indexes
        // adapter.data, the list passed in above, e.g. a tap on the third cell plays item 2's
        // video with an empty title.
        adapter.setOnItemClickListener { adapter, view, position ->
            val clickItem = adapter.data[position] as KPClassicVideoBean
            MediaPlayActivity.actionStart(activity, clickItem.video, "")
        }

        // Three columns, so seven classic videos lay out as three rows.
        view!!.findViewById<RecyclerView>(R.id.classic_rv).layoutManager = GridLayoutManager(activity, 3)
        view!!.findViewById<RecyclerView>(R.id.classic_rv).adapter = adapter

        // 知识点视频
        view!!.findViewById<View>(R.id.video_rl).setOnClickListener { MediaPlayActivity.actionStart(activity, mKPBean.video, mKPBean.videoName) }
        view!!.findViewById<TextView>(R.id.knowledge_point_title).text = mKPBean.kpName
        // 单张图片
        showSinglePic()
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_knowlage_point
    }

    //初始化单张图片的显示布局
    private fun showSinglePic() {
        // An empty image list hides both the single image and the grid panel.
        if (ListUtils.isEmpty(mKPBean.imageList)) {
            //如果没有图片
            view!!.findViewById<View>(R.id.image_view)?.visibility = View.GONE
            view!!.findViewById<View>(R.id.rl_pic_layout)?.visibility = View.GONE
        } else if (mKPBean.imageList?.size == 1) {
            // Exactly one image: it is loaded into image_view and the grid panel is hidden below.
            view!!.findViewById<View>(R.id.image_view).visibility = View.VISIBLE
            Picasso.get().load(mKPBean.imageList?.get(0)?.img).into(view!!.findViewById<View>(R.id.image_view) as ImageView)
            view!!.findViewById<View>(R.id.image_view).setOnClickListener { v ->
                val activity = activity ?: return@setOnClickListener
                if (!TextUtils.isEmpty(mKPBean.imageList?.get(0)?.img)) {
                    PicActivity.open(activity, mKPBean.imageList?.get(0)?.img!!, view!!.findViewById(R.id.image_view))
                }
            }
            view!!.findViewById<View>(R.id.rl_pic_layout)?.visibility = View.GONE
        } else {
            view!!.findViewById<View>(R.id.image_view)?.visibility = View.GONE
            view!!.findViewById<View>(R.id.rl_pic_layout)?.visibility = View.VISIBLE
            initGridPicLayout()
        }
    }

    //多张图片显示面板
    private fun initGridPicLayout() {
        picAdapter = PicAdapter(activity)
        val data = ArrayList<String>()
        // Only non-empty image URLs are collected, e.g. four images with one blank URL give three
        // strings.
        for (pic in mKPBean.imageList!!) {
            if (!TextUtils.isEmpty(pic.img)) {
                data.add(pic.img!!)
            }
        }
        picAdapter?.setDataList(data)
        view!!.findViewById<RecyclerView>(R.id.rv_grid_pic)?.layoutManager = GridLayoutManager(activity, 3)
        view!!.findViewById<RecyclerView>(R.id.rv_grid_pic)?.addItemDecoration(DividerItemDecoration(activity, 3f))
        view!!.findViewById<RecyclerView>(R.id.rv_grid_pic)?.adapter = picAdapter
        // After setDataList receives the filtered URL strings, setNewData is given the original
        // imageList objects.
        picAdapter?.setNewData(mKPBean.imageList)
    }

    companion object {
        /**
         * The bundle keys here must match the ones initView reads.
         */
        fun newInstance(mKPBean: KPBean, mKPClassicVideoList: ArrayList<KPClassicVideoBean>): KnowledgePointFragment {
            val fragment = KnowledgePointFragment()
            val bundle = Bundle()
            bundle.putSerializable("kpbean", mKPBean)
            bundle.putSerializable("mKPClassicVideoList", mKPClassicVideoList)
            fragment.arguments = bundle
            return fragment
        }
    }
}
