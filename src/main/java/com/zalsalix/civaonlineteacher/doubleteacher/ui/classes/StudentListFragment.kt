/*
 * Declares the student-list fragment, which only hands its base class the layout resource and the
 * data-binding variable id it binds with. initView is empty, so this class itself adds no views,
 * listeners or data.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.classes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.FragmentStuListLayoutBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.CCBaseFragment2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.vc.ClassDetailViewControl

class StudentListFragment : CCBaseFragment2<FragmentStuListLayoutBinding, ClassDetailViewControl>() {
    companion object {
        /**
         * Builds a fragment with no arguments set.
         */
        fun newInstanc(): StudentListFragment {
            return StudentListFragment()
        }
    }

    override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {

        return R.layout.fragment_stu_list_layout
    }

    override fun initVariableId(): Int {
        // This BR id exists only because a layout declares a variable named stuAndGroupViewModel.
        return BR.stuAndGroupViewModel
    }

    override fun initView(arguments: Bundle?) {
    }

}
