/*
 * Shows a course's introduction page. initView reads the course back from the fragment arguments,
 * where newInstance stored it under "data". It puts the course name and teaching text into two
 * text views, and renders the short and full descriptions as HTML in two web views.
 */
package com.zalsalix.civaonlineteacher.views.live

import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.bean.LiveCourse

/**
 * 视频课程课程介绍页
 */
class VideoCourseIntroduceFragment : BaseFragment() {

    lateinit var liveCourse: LiveCourse

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_course_introduce
    }

    override fun initView() {
        // This non-null cast throws if the arguments are missing or hold null, so callers of
        // newInstance must pass a real course even though its parameter is nullable.
        liveCourse = arguments?.getSerializable("data") as LiveCourse
        contentView?.findViewById<TextView>(R.id.introduce_title_tv)?.text = liveCourse.courseName
        contentView?.findViewById<TextView>(R.id.teacher_introduce_tv)?.text = liveCourse.teaching
        // Only CRLF pairs and tabs are removed before the text is loaded as HTML, so a lone "\n"
        // stays, while HTML itself ignores such whitespace when laying out text.
        val simple = liveCourse.courseSimpleDesc.replace("\r\n", "").replace("\t", "")
        val desc = liveCourse.courseDesc.replace("\r\n", "").replace("\t", "")
        // The null base URL and null history URL load the string as standalone UTF-8 HTML rather
        // than as a page at any address.
        contentView?.findViewById<WebView>(R.id.class_introduce_tv)?.loadDataWithBaseURL(null, simple, "text/html", "utf-8",null)
        contentView?.findViewById<WebView>(R.id.course_desc_tv)?.loadDataWithBaseURL(null, desc, "text/html", "utf-8",null)
    }

    override fun initData() {

    }

    companion object {

        fun newInstance(liveCourse: LiveCourse?): VideoCourseIntroduceFragment {
            val fragment = VideoCourseIntroduceFragment()
            val bundle = Bundle()
            bundle.putSerializable("data", liveCourse)
            fragment.arguments = bundle
            return fragment
        }
    }
}
