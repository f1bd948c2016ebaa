/*
 * Opens the intelligence task screen and passes the launch extras to IntelligenceTaskModel, whose
 * state the layout binds through the viewModel variable. initData copies an optional ClassInfo
 * into the model's LiveData. It keeps the taskBean only when that bean is not marked isHand, and
 * passes the prepareCourse list of TaskTimeBean to getData.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.TaskTimeBean
import com.zalsalix.civaonlineteacher.databinding.ActivityIntelligenceTaskBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.IntelligenceTaskModel
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassInfo
import com.zalsalix.civaonlineteacher.utils.statusbar.BaseStatusBarColorUtils

class IntelligenceTaskActivity:BaseMvvmActivity2<ActivityIntelligenceTaskBinding,IntelligenceTaskModel>() {


    override fun initParam() {
        BaseStatusBarColorUtils.setStatusBarDarkIcon(window, true)
        binding.lifecycleOwner = this
    }

    override fun initData() {
        intent.extras?.let { bundle ->
            bundle.getSerializable("classInfo")?.let {
                viewModel.classInfo.value = (it as ClassInfo)
            }
            bundle.getSerializable("taskBean")?.let {
                // A taskBean flagged isHand is ignored, so lastBean keeps whatever value the model
                // already holds.
                if(!(it as TaskTimeBean).isHand){
                    viewModel.lastBean = it
                }
            }
            bundle.getSerializable("prepareCourse")?.let {
                viewModel.getData(it as ArrayList<TaskTimeBean>)
            }
        }
    }

    override fun initVariableId(): Int = BR.viewModel

    override fun getLayoutId(): Int=R.layout.activity_intelligence_task

    override fun initViewObservable() {
    }
}
