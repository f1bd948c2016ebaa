package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.ClassBookListBean
import com.zalsalix.civaonlineteacher.databinding.ActivitySelectWeekBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.utils.statusbar.BaseStatusBarColorUtils

/**
 * <p>
 * 选择周: the weeks of the book picked in SelectBookActivity/SearchBookActivity ("pencil", "data"),
 * the tasks of the shown week on the right; confirm goes on to TaskSettingActivity or PencilWorkActivity.
 */
class SelectWeekActivity : BaseMvvmActivity2<ActivitySelectWeekBinding, SelectWeekModel>() {

    override fun initParam() {
        BaseStatusBarColorUtils.setStatusBarDarkIcon(window, true)
        binding.lifecycleOwner = this
        // WeekContentItemModel opens the task list from this activity.
        viewModel.mContext.value = this
    }

    override fun initData() {
        intent.extras?.apply {
            (getSerializable("data") as ClassBookListBean?)?.let {
                viewModel.getData(getBoolean("pencil"), it)
            }
        }
    }

    override fun initVariableId(): Int = BR.viewModel

    override fun getLayoutId(): Int = R.layout.activity_select_week

    override fun initViewObservable() {

    }
}
