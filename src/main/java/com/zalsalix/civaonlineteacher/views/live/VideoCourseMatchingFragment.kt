/*
 * Lists the files attached to a course, gives each a type badge, and opens a tapped file in a
 * viewer chosen by its type. initView builds the adapter and its click handler and attaches them
 * to the recycler view with an empty-state view. Only after that does it read the course from the
 * arguments that newInstance stored under "data" and hand the course's file list to the adapter.
 * The click handler reads liveCourse, which is assigned at the end of initView, so taps made after
 * setup find it initialised.
 */
package com.zalsalix.civaonlineteacher.views.live

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.widget.TextView

import cn.jzvd.JZVideoPlayerStandard

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.bean.ClassFile
import com.zalsalix.civaonlineteacher.bean.LiveCourse
import com.zalsalix.civaonlineteacher.views.xunke.PhotoReviewActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 视频课程配套介绍页
 */
class VideoCourseMatchingFragment : BaseFragment() {

    private lateinit var liveCourse: LiveCourse
    private lateinit var mAdapter: BaseQuickAdapter<ClassFile, BaseViewHolder>

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_course_matching
    }

    override fun initView() {
        // convert runs for each row that is bound, so the badge's text and background must be
        // reset every time, which is why the else branch clears both.
        mAdapter = object :BaseQuickAdapter<ClassFile, BaseViewHolder>(R.layout.item_video_class_file){
            override fun convert(helper: BaseViewHolder?, item: ClassFile?) {
                val type = helper?.getView<TextView>(R.id.type_tv)
                helper?.setText(R.id.file_name_tv,item?.fileName)
                // Matching is exact and case-sensitive. Any other type, such as "MP4" or "txt",
                // gets an empty badge.
                when (item?.fileType) {
                    "mp4" -> {
                        // Videos get a drawable background, while every other known type gets a
                        // solid colour plus a short label.
                        type?.setBackgroundResource(R.drawable.icon_live_video)
                        type?.text = "VIDEO"
                    }
                    "doc", "docx" -> {
                        type?.setBackgroundColor(Color.parseColor("#3E8EE1"))
                        type?.text = "W"
                    }
                    "xls", "xlsx" -> {
                        type?.setBackgroundColor(Color.parseColor("#3fae4f"))
                        type?.text = "X"
                    }
                    "ppt", "pptx" -> {
                        type?.setBackgroundColor(Color.parseColor("#D61F1F"))
                        type?.text = "PPT"
                    }
                    "pdf" -> {
                        type?.setBackgroundColor(Color.parseColor("#D61F1F"))
                        type?.text = "PDF"
                    }
                    "jpg", "jpeg", "png", "gif", "bmp" -> {
                        type?.setBackgroundColor(Color.parseColor("#3fae4f"))
                        type?.text = "PIC"
                    }
                    else -> {
                        type?.setBackgroundColor(Color.TRANSPARENT)
                        type?.text = ""
                    }
                }
            }
        }
        // The click dispatch uses the same type strings as the badges, but this when has no else
        // branch. Tapping any other type, including uppercase variants, does nothing.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as ClassFile
            when (data.fileType) {
                "mp4" -> {
                    // Plays the file straight from its URL in the fullscreen player, with the file
                    // name as the title.
                    JZVideoPlayerStandard.startFullscreen(activity, JZVideoPlayerStandard::class.java, data.fileUrl, data.fileName)
                }
                "doc", "pdf", "ppt", "xls", "docx", "pptx", "xlsx" -> {
                    // Office documents and PDFs are passed to the courseware web view as the whole
                    // file object, together with the course's previewId.
                    val intent = Intent(activity, CourseWareWebViewActivity::class.java)
                    intent.putExtra("data", data)
                    intent.putExtra("previewId", liveCourse.previewId)
                    startActivity(intent)
                }
                "jpg", "jpeg", "png", "gif", "bmp"->{
                    // Images go to the photo viewer with the URL under "photo" and the file object
                    // under "data".
                    val intent = Intent(activity, PhotoReviewActivity::class.java)
                    intent.putExtra("photo", data.fileUrl)
                    intent.putExtra("data",data)
                    startActivity(intent)
                }

            }

        }
        // view!! throws if initView runs before the fragment's view exists.
        view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(activity)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter
        // The adapter shows this inflated layout whenever its data list is empty.
        val view = LayoutInflater.from(activity).inflate(R.layout.empty_course_ware, null)
        mAdapter.setEmptyView(view)
        // This cast throws if the arguments are missing or the stored course is null.
        liveCourse = arguments?.getSerializable("data") as LiveCourse
        // setNewData replaces the adapter's whole list, so rows from a previous course do not
        // remain.
        mAdapter.setNewData(liveCourse.files)
    }

    override fun initData() {}

    companion object {

        /**
         * The course is stored as a Serializable under "data", which is the key initView reads.
         */
        fun newInstance(liveCourse: LiveCourse?): VideoCourseMatchingFragment {
            val fragment = VideoCourseMatchingFragment()
            val bundle = Bundle()
            bundle.putSerializable("data", liveCourse)
            fragment.arguments = bundle
            return fragment
        }
    }

}
