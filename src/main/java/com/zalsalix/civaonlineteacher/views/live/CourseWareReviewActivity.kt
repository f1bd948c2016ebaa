/*
 * Lists the files of a LiveCourse passed in the intent under "data" and opens each one in a viewer
 * chosen by its fileType. initView builds a BaseQuickAdapter that draws a type badge per row,
 * wires a click listener, attaches an empty view and then loads liveCourse.files. Documents go to
 * CourseWareWebViewActivity with the course previewId, mp4 files go to CourseWareVideoActivity
 * with their fileUrl, and images go to PhotoReviewActivity. Back presses are offered to
 * JZVideoPlayer first, and onPause releases all its videos.
 */
package com.zalsalix.civaonlineteacher.views.live

import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.jzvd.JZVideoPlayer
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.ClassFile
import com.zalsalix.civaonlineteacher.bean.LiveCourse
import com.zalsalix.civaonlineteacher.views.xunke.PhotoReviewActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.activity_courseware_review.*

class CourseWareReviewActivity : BaseActivity() {
    // This is set only when the intent carries "data"; without it, initView initializes neither
    // this nor mAdapter and the list stays empty.
    private lateinit var liveCourse: LiveCourse
    override fun getLayoutId(): Int {
        return R.layout.activity_courseware_review
    }
    private lateinit var mAdapter:BaseQuickAdapter<ClassFile, BaseViewHolder>
    override fun initView() {
        if (intent.getSerializableExtra("data") != null) {
            liveCourse = intent.getSerializableExtra("data") as LiveCourse
            // The click listener captures this value, so every document opened from this screen is
            // sent with this course's previewId.
            val previewId = liveCourse.previewId
            mAdapter = object : BaseQuickAdapter<ClassFile, BaseViewHolder>(R.layout.item_video_class_file) {

                override fun convert(helper: BaseViewHolder?, item: ClassFile?) {
                    // Every branch below sets both the background and the text of the badge, so a
                    // reused row never keeps the badge of the file it showed before.
                    val tv = helper?.getView<TextView>(R.id.extension_tv)
                    helper?.setText(R.id.file_name_tv, item?.fileName)
                    // The badge is chosen by matching fileType exactly, so case counts: "DOC"
                    // gets the empty badge of an unknown type. For mp4 the background drawable is
                    // set and the text cleared.
                    when (item?.fileType) {
                        "doc","docx" -> {
                            tv?.setBackgroundColor(Color.parseColor("#3E8EE1"))
                            tv?.text = "W"
                        }
                        "mp4" -> {
                            tv?.setBackgroundResource(R.drawable.icon_live_video)
                            tv?.text = ""
                        }
                        "xls","xlsx" -> {
                            tv?.setBackgroundColor(Color.parseColor("#3fae4f"))
                            tv?.text = "X"
                        }
                        "ppt","pptx" -> {
                            tv?.setBackgroundColor(Color.parseColor("#D61F1F"))
                            tv?.text = "PPT"
                        }
                        "pdf"-> {
                            tv?.setBackgroundColor(Color.parseColor("#D61F1F"))
                            tv?.text = "PDF"
                        }
                        "bmp","gif","jpg","png","jpeg" -> {
                            tv?.setBackgroundColor(Color.parseColor("#3fae4f"))
                            tv?.text = "PIC"
                        }
                        else -> {
                            tv?.setBackgroundColor(Color.TRANSPARENT)
                            tv?.text = ""
                        }
                    }
                }
            }
            mAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                    // The cast relies on the adapter holding ClassFile items, which is true
                    // because this listener is set only on mAdapter.
                    val classFile = adapter?.data?.get(position) as ClassFile
                    // The types here match the badge groups in convert. A file of any other type,
                    // for example "txt", shows an empty badge, and clicking it does nothing.
                    when (classFile.fileType) {
                        "doc","docx","xls","xlsx","ppt","pptx","pdf" -> {
                            val intent = Intent(this@CourseWareReviewActivity, CourseWareWebViewActivity::class.java)
                            intent.putExtra("data", classFile)
                            intent.putExtra("previewId", previewId)
                            startActivity(intent)
                        }
                        "mp4" -> {
                            val intent = Intent(this@CourseWareReviewActivity, CourseWareVideoActivity::class.java)
                            intent.putExtra("url", classFile.fileUrl)
                            startActivity(intent)
                        }
                        "bmp","gif","jpg","png","jpeg" -> {
                            val intent = Intent(this@CourseWareReviewActivity, PhotoReviewActivity::class.java)
                            intent.putExtra("photo", classFile.fileUrl)
                            intent.putExtra("data", classFile)
                            startActivity(intent)
                        }

                    }
                }
            }
            course_ware_rv.layoutManager = LinearLayoutManager(this)
            course_ware_rv.adapter = mAdapter
            // The adapter shows this view whenever its data is empty. It is attached before
            // setNewData, so a course with no files shows it straight away.
            val emptyView = LayoutInflater.from(this).inflate(R.layout.empty_course_ware, null)
            mAdapter.emptyView = emptyView
            mAdapter.setNewData(liveCourse.files)
        }

    }

    // There is nothing to fetch here, because all content comes from the intent in initView.
    override fun loadData() {

    }

    override fun onBackPressed() {
        // backPress returns true when the player consumed the press, and in that case the activity
        // stays open.
        if (JZVideoPlayer.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        JZVideoPlayer.releaseAllVideos()
    }
}
