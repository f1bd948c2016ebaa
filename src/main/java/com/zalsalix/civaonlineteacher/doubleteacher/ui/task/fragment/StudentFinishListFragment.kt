/*
 * Lists students by completion state. newInstance stores an isFinish flag in the arguments,
 * getLayoutId uses it to choose the finished or unfinished list layout, and initView copies it
 * into StudentFinishStateListVC.isCompleted.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.FragmentStudentFinishListBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.CCBaseFragment2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StudentFinishStateListVC

import kotlin.jvm.JvmStatic

class StudentFinishListFragment :
      CCBaseFragment2<FragmentStudentFinishListBinding, StudentFinishStateListVC>() {

   /**
    * If there are no arguments, or isFinish is false, the unfinished layout
    * fragment_student_finish_list is used.
    */
   override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int = if (arguments != null && arguments!!.getBoolean("isFinish")) {
      R.layout.fragment_student_finished_list
   } else {
      R.layout.fragment_student_finish_list
   }

   override fun initVariableId(): Int = BR.viewModel

   override fun initView(arguments: Bundle?) {
      // A null Bundle makes isCompleted true. A Bundle without the key gives false, because that
      // is getBoolean's default.
      viewModel.isCompleted = arguments?.getBoolean("isFinish") ?: true
   }

   companion object {

      @JvmStatic
      fun newInstance(isFinish: Boolean) =
            StudentFinishListFragment().apply {
               arguments = Bundle().apply {
                  // Keeping the flag in the arguments lets it survive fragment recreation and
                  // reach both getLayoutId and initView.
                  putBoolean("isFinish", isFinish)
               }
            }
   }
}
