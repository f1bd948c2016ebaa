/*
 * Shows the course's courseware list or an empty state. The data lives in CourseDetailModel, and
 * the fragment only switches between the two as courseWareList changes.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.video

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.FragmentCourseWare2Binding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.CCBaseFragment2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseDetailModel

/**
 * 课件: the courseware files of the course, listed from the activity's CourseDetailModel.
 */
class CourseWareFragment : CCBaseFragment2<FragmentCourseWare2Binding, CourseDetailModel>() {

    companion object {
        @JvmStatic
        fun newInstance(): CourseWareFragment {
            return CourseWareFragment()
        }
    }

    override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_course_ware2
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Sets the empty text once; later updates only change its visibility.
     */
    override fun initView(arguments: Bundle?) {
        binding.tvEmpty.text = "暂无课件"
    }

    override fun initViewObservable() {
        viewModel.courseWareList.observe(this, Observer {
            // Null and empty lists both count as empty, hiding rvCourseWare and showing the empty
            // view; the icon and text copy emptyView's visibility.
            val empty = it.isNullOrEmpty()
            binding.rvCourseWare.visibility = if (empty) View.GONE else View.VISIBLE
            binding.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
            binding.ivEmpty.visibility = binding.emptyView.visibility
            binding.tvEmpty.visibility = binding.emptyView.visibility
        })
    }
}
