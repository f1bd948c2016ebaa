/*
 * Shows a student task report in one of two layouts, chosen by the isComplete flag that
 * newInstance stores in the fragment arguments. getLayoutId reads that flag back when the view is
 * built. TaskReportVC is bound to the layout through the viewModel variable.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.FragmentStudentUnfinishReportBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.CCBaseFragment2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskReportVC

import kotlin.jvm.JvmStatic

class ReportCompeleteFragment :
      CCBaseFragment2<FragmentStudentUnfinishReportBinding, TaskReportVC>() {

   /**
    * Missing arguments and a false flag both select the unfinished layout, while newInstance(true)
    * selects fragment_student_finished_report.
    */
   override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) =
         if (arguments != null && arguments!!.getBoolean("isComplete")) {
            R.layout.fragment_student_finished_report
         } else {
            R.layout.fragment_student_unfinish_report
         }

   override fun initVariableId(): Int {
      return BR.viewModel
   }

   override fun initView(arguments: Bundle?) {

   }

   companion object {
      @JvmStatic
      fun newInstance(isComplete: Boolean) =
            ReportCompeleteFragment().apply {
               // The flag is kept in the arguments Bundle so that Android restores it when it
               // recreates the fragment, and getLayoutId then picks the same layout again.
               arguments = Bundle().apply {
                  putBoolean("isComplete", isComplete)
               }
            }
   }
}
