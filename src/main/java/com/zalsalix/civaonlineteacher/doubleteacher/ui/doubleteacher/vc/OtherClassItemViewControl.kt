package com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc

import android.app.Activity
import android.arch.lifecycle.MutableLiveData

import com.zalsalix.civaonlineteacher.bean.work.WorkTaskNew1Bean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand

/**
 * One entry of the home tab's "other classes" row (item_other_class): position 0 is the
 * double-teacher resource library, position 1 the famous-teacher lessons.
 */
class OtherClassItemViewControl(viewModel: DoubleTeacherViewControl, val bean: WorkTaskNew1Bean) : ItemViewModel<DoubleTeacherViewControl>(viewModel) {
    val mContext: MutableLiveData<Activity> = viewModel.mContext
    val string = MutableLiveData<String>().apply { value = if (bean.currentPostion == 0) "双师资源" else "名师课堂" }

    // Each entry opens its screen only after the authority check passes
    val itemClick: BindingCommand<Void> = BindingCommand<Void>(BindingAction {
        when (bean.currentPostion) {
            0 -> viewModel.getAuthData(DoubleTeacherViewControl.DOUBLE_RESOURCE)
            1 -> viewModel.getAuthData(DoubleTeacherViewControl.LESSON)
        }
    })
}
