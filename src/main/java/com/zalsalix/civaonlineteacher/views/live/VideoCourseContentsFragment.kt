/*
 * Lists the course catalogue as an expandable list in one tab of the video page. The course
 * arrives in the arguments written by newInstance. initView marks the first entry as selected, and
 * each child click moves that flag to the clicked entry, refreshes the adapter and asks the host
 * activity to load that entry's video.
 */
package com.zalsalix.civaonlineteacher.views.live

import android.os.Bundle

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.bean.LiveCourse

import kotlinx.android.synthetic.main.fragment_video_course_contents.*

class VideoCourseContentsFragment : BaseFragment() {
    lateinit var adapter:CatalogueAdapter

    override fun getLayoutId(): Int = R.layout.fragment_video_course_contents

    override fun initData() {

    }

    override fun initView() {
        // Reads back the course stored under "data" by newInstance.
        val liveCourse=arguments?.getSerializable("data") as LiveCourse
        // Preselects the first entry, the same one the activity prepares on load.
        if (liveCourse.catalogueList.isNotEmpty()&&liveCourse.catalogueList[0].list.isNotEmpty()){
            liveCourse.catalogueList[0].list[0].selected=true
        }
        adapter = CatalogueAdapter(liveCourse.catalogueList)
        // With no groups the list gets no adapter and no click handling.
        if (liveCourse.catalogueList.isNotEmpty()) {
            contents_elv.setAdapter(adapter)
            contents_elv.expandGroup(0)
            // The handler casts the host to VideoClassActivity to call mediaPlay, so this fragment
            // relies on that activity hosting it.
            contents_elv.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
                // clear the previous selection so only the clicked entry stays selected
                for (k in 0 until liveCourse.catalogueList.size) {
                    for (b in 0 until liveCourse.catalogueList[k].list.size) {
                        liveCourse.catalogueList[k].list[b].selected = false
                    }
                }
                liveCourse.catalogueList[groupPosition].list[childPosition].selected = true
                adapter.notifyDataSetChanged()
                (activity as VideoClassActivity).mediaPlay(liveCourse.catalogueList[groupPosition].list[childPosition].fileUrl, liveCourse.coursePic)
                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                false
            }
        }
    }

    companion object {
        fun newInstance(liveCourse: LiveCourse?): VideoCourseContentsFragment {
            val videoCourseContentsFragment = VideoCourseContentsFragment()
            val bundle = Bundle()
            bundle.putSerializable("data", liveCourse)
            videoCourseContentsFragment.arguments = bundle
            return videoCourseContentsFragment
        }
    }
}
