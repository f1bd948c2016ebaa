/*
 * Fragment for the groups tab. It inflates the group list layout and binds the
 * ClassDetailViewControl view model to it, so the list, its clicks and the edit toggle run through
 * that view model.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.classes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.FragmentStuGroupLayoutBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.CCBaseFragment2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.vc.ClassDetailViewControl

class GroupListFragment :
    CCBaseFragment2<FragmentStuGroupLayoutBinding, ClassDetailViewControl>() {

    override fun initView(arguments: Bundle?) {

    }

    /**
     * The layout reads the view model under this variable id.
     */
    override fun initVariableId(): Int = BR.stuAndGroupViewModel

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_stu_group_layout

    companion object {
        fun newInstace(): GroupListFragment {
            return GroupListFragment()
        }
    }

    /**
     * Same toggle as the popup's group-manager item, here available on the fragment.
     */
    fun editGroup() {
        viewModel.switchGroupClickable()
    }

}
