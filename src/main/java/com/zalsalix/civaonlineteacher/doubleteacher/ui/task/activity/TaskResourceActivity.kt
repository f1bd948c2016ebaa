/*
 * Shows a list of task resources whose kind comes from the intent's type extra. The view model
 * loads the list, and a to-top button smoothly scrolls it back to the first item.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.ActivityTaskResourceBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.PageType
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskResourceVC
import com.gyf.immersionbar.ImmersionBar

class TaskResourceActivity : BaseMvvmActivity2<ActivityTaskResourceBinding,TaskResourceVC>(){

    companion object{
        /**
         * Intent extra key; its value must be a PageType.
         */
        const val TYPE = "type"
    }

    override fun initParam() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // smoothScrollToPosition(0) animates back to the first item instead of jumping.
        binding!!.ivToTop.setOnClickListener {
            binding!!.recyclerView.smoothScrollToPosition(0)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_task_resource
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {

    }

    override fun initData() {
        val type = intent.getSerializableExtra(TaskResourceActivity.TYPE) as PageType
        // The first argument is passed as null, and only the page type selects what loads; a
        // missing or non-PageType extra makes the cast above throw.
        viewModel!!.loadData(null,type)
    }
}
