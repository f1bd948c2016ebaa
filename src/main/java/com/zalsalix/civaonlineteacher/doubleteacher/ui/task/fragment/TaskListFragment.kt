package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.FragmentTaskListAftBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.CCBaseFragment2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC

import kotlin.jvm.JvmStatic

class TaskListFragment : CCBaseFragment2<FragmentTaskListAftBinding, TaskDetailVC>() {

   /**
    * The layout is chosen from the arguments; a null bundle or absent "isPre" gives the "aft"
    * layout.
    */
   override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int = if (arguments != null && arguments!!.getBoolean("isPre")) {
      R.layout.fragment_task_list_pre
   } else {
      R.layout.fragment_task_list_aft
   }

   override fun initVariableId(): Int = BR.viewModel

   override fun initView(arguments: Bundle?) {

   }

   companion object {
      /**
       * Use this factory method to create a new instance of
       * this fragment using the provided parameters.
       *
       * @param isPre Selects the "pre" layout instead of the "aft" one.
       * @return A new instance of fragment TaskListFragment.
       */
      @JvmStatic
      fun newInstance(isPre: Boolean) =
         TaskListFragment().apply {
            // The "isPre" key must match the one read in getLayoutId; it is kept in the arguments,
            // so it survives recreation.
            arguments = Bundle().apply {
               putBoolean("isPre",isPre)
            }
         }
   }
}
