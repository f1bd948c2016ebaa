package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.FragmentStudentFinishedReportBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.CCBaseFragment2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskReportVC

import kotlin.jvm.JvmStatic

/**
 * Use the [ReportFinishedFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ReportFinishedFragment : CCBaseFragment2<FragmentStudentFinishedReportBinding, TaskReportVC>() {

   private var param1: String? = null
   private var param2: String? = null

   /**
    * The layout never depends on arguments, unlike ReportCompeleteFragment, which picks one of two
    * layouts.
    */
   override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int = R.layout.fragment_student_finished_report

   override fun initVariableId(): Int = BR.viewModel

   override fun initView(arguments: Bundle?) {

   }

   companion object {
      /**
       * Use this factory method to create a new instance of
       * this fragment. The parameters are not stored.
       *
       * @return A new instance of fragment ReportFinishedFragment.
       */
      @JvmStatic
      fun newInstance(param1: String, param2: String) =
            ReportFinishedFragment().apply {
               // Nothing is put into this bundle, so the fragment's arguments hold no keys.
               arguments = Bundle().apply {

               }
            }
   }
}
