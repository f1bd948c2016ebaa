/*
 * Shows a short list of courses for one type ID passed in through the fragment arguments, with a
 * footer link to the full list. initView must run before initData: it creates mAdapter, binds it
 * to the recycler view and sets the item click. initData then reads the type ID, requests the
 * first three courses, hands them to the adapter and adds the footer. Tapping a course opens its
 * class screen, and tapping the footer opens the all-courses screen.
 */
package com.zalsalix.civaonlineteacher.views.live

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.bean.CourseManageListPojo
import com.zalsalix.civaonlineteacher.bean.TCourseManageList
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drarovik.commonutil.commonutils.GlideUtils

class OnlineLiveFragment : BaseFragment() {

    lateinit var mAdapter: BaseQuickAdapter<CourseManageListPojo, BaseViewHolder>

    /**
     * Filled from the arguments in initData and reused by the footer click, so the full list opens
     * on the same type.
     */
    var typeId = ""

    override fun initData() {
        // Without a typeId argument, getString returns null and toString() turns it into the text
        // "null", which is then sent as the type ID.
        typeId = arguments?.getString("typeId").toString()
        val requestBody = RequestBody().apply {
            catalogId = ""
            this.typeId = this@OnlineLiveFragment.typeId
            // Page 1 with 3 items, so each tab shows at most three courses above the footer.
            pageSize = 3
            pageNo = 1
        }
        api.getTCourseManageList(requestBody)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<TCourseManageList>() {
                    override fun onSuccess(courseManageList: TCourseManageList?) {
                        // setNewData replaces any rows already shown with the rows from this
                        // response.
                        mAdapter.setNewData(courseManageList?.list)
                        // The footer is built after the data arrives, and its more_tv link opens
                        // AllLiveActivity with this fragment's typeId.
                        val foot = LayoutInflater.from(activity).inflate(R.layout.foot_live, null).apply {
                            findViewById<TextView>(R.id.more_tv).setOnClickListener {
                                val intent = Intent(activity, AllLiveActivity::class.java).apply {
                                    putExtra("typeId", this@OnlineLiveFragment.typeId)
                                }
                                startActivity(intent)
                            }
                        }
                        mAdapter.addFooterView(foot)

                    }
                })
    }

    override fun getLayoutId(): Int = R.layout.fragment_online_live

    override fun initView() {
        // Binds one item_online_live row per course. coursePic loads with icon_live_default_pic
        // passed as both fallback drawables, and courseName goes through Html.fromHtml so its tags
        // render as styling. The count text joins 浏览, viewTimes and 次, giving for example 浏览12次
        // when viewTimes is 12.
        mAdapter = object : BaseQuickAdapter<CourseManageListPojo, BaseViewHolder>(R.layout.item_online_live) {
            override fun convert(helper: BaseViewHolder?, item: CourseManageListPojo) {
                val livePictureIv = helper?.getView<ImageView>(R.id.live_picture_iv)
                // statusTv shows the course state: "0" hides it, "1", "2" and "3" show it with
                // their own background and text, and any other value leaves it unchanged.
                val statusTv = helper?.getView<TextView>(R.id.status_tv)
                //直播课程图片
                GlideUtils.loadPlaceImage(livePictureIv?.context, item.coursePic, livePictureIv
                        ?: throw NullPointerException(), ContextCompat.getDrawable(livePictureIv.context
                        ?: throw NullPointerException(), R.drawable.icon_live_default_pic), ContextCompat.getDrawable(livePictureIv.context
                        ?: throw NullPointerException(), R.drawable.icon_live_default_pic))

                //设置简介
                if (item.courseSimpleDesc.isNullOrBlank()) {
                    // A null, empty or whitespace-only description shows 暂无简介 instead.
                    helper?.setText(R.id.introduce_tv, "暂无简介")
                } else {
                    helper?.setText(R.id.introduce_tv, item.courseSimpleDesc)
                }
                //设置状态 0 隐藏，1 进行中，2 已结束，3 未开始
                when (item.state) {
                    "0" -> statusTv?.visibility = View.GONE
                    "1" -> {
                        statusTv?.visibility = View.VISIBLE
                        statusTv?.setBackgroundResource(R.drawable.shape_live_status_live)
                        statusTv?.text = "进行中"
                    }
                    "2" -> {
                        statusTv?.visibility = View.VISIBLE
                        statusTv?.setBackgroundResource(R.drawable.shape_live_status_end)
                        statusTv?.text = "已结束"
                    }
                    "3" -> {
                        statusTv?.visibility = View.VISIBLE
                        statusTv?.setBackgroundResource(R.drawable.shape_live_status_not_begin)
                        statusTv?.text = "未开始"
                    }
                }
                //名称、浏览次数
                helper?.setText(R.id.live_name_tv, Html.fromHtml(item.courseName))
                        ?.setText(R.id.count_tv, "浏览" + item.viewTimes + "次")

            }
        }

        // Logs event EXTRA_400011, then uses the same rule as the banner in LiveFragment:
        // courseAttribute "1" opens LiveClassActivity and anything else opens VideoClassActivity.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            MobClickUpDateHelper.setMobUpDate(context, MobClickUpDateHelper.EXTRA_400011)
            if ((adapter.data[position] as CourseManageListPojo).courseAttribute == "1"){
                val intent = Intent(activity, LiveClassActivity::class.java).apply {
                    putExtra("courseId", (adapter.data[position] as CourseManageListPojo).courseId)
                }
                startActivity(intent)
            }else{
                val intent = Intent(activity,VideoClassActivity::class.java).apply {
                    putExtra("courseId",(adapter.data[position] as CourseManageListPojo).courseId)
                }
                startActivity(intent)
            }

        }



        // Uses a vertical linear layout with the adapter built above; if contentView or the
        // recycler view is absent, nothing is bound.
        contentView?.findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = mAdapter
        }

    }

    companion object {
        //在线直播
        const val FLAG_LIVE = 0
        //视频学习
        const val FLAG_VIDEO = 1

        /**
         * Stores typeId in the arguments Bundle under "typeId", the key initData reads back; the
         * fragment framework keeps arguments when it recreates the fragment.
         */
        fun newInstance(typeId: String): OnlineLiveFragment {
            return OnlineLiveFragment().apply {
                arguments = Bundle().apply {
                    putString("typeId", typeId)
                }
            }
        }
    }


}
