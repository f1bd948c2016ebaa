/*
 * Shows the course's lesson plan list or an empty state. The list itself comes from
 * CourseDetailModel, and this fragment only switches which of the two is visible as
 * acrossTeachList changes.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.video

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.FragmentAcrossTeachBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.CCBaseFragment2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseDetailModel

/**
 * 横版教案: the lesson plan files of the course, listed from the activity's CourseDetailModel.
 */
class AcrossTeachFragment : CCBaseFragment2<FragmentAcrossTeachBinding, CourseDetailModel>() {

    companion object {
        @JvmStatic
        fun newInstance(): AcrossTeachFragment {
            return AcrossTeachFragment()
        }
    }

    override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_across_teach
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * The empty text is set once here; later updates only change its visibility.
     */
    override fun initView(arguments: Bundle?) {
        binding.tvEmpty.text = "暂无横版教案"
    }

    override fun initViewObservable() {
        viewModel.acrossTeachList.observe(this, Observer {
            // A null list counts as empty: the list hides and the empty view shows. ivEmpty and
            // tvEmpty copy emptyView's visibility rather than computing their own.
            val empty = it.isNullOrEmpty()
            binding.rvAcrossTeach.visibility = if (empty) View.GONE else View.VISIBLE
            binding.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
            binding.ivEmpty.visibility = binding.emptyView.visibility
            binding.tvEmpty.visibility = binding.emptyView.visibility
        })
    }
}
