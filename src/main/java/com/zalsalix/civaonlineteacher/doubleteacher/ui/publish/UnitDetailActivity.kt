/*
 * Shows one unit's details. initData reads the UnitDetailBean stored under the "data" extra and
 * passes it to UnitDetailModel. The layout binds to that model as viewModel and fills in once the
 * model's live data changes.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.UnitDetailBean
import com.zalsalix.civaonlineteacher.databinding.ActivityUnitDetailBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.utils.statusbar.BaseStatusBarColorUtils

class UnitDetailActivity : BaseMvvmActivity2<ActivityUnitDetailBinding, UnitDetailModel>() {


    override fun initParam() {
        BaseStatusBarColorUtils.setStatusBarDarkIcon(window, true)
        binding.lifecycleOwner = this
    }

    override fun initData() {
        // Needs extras holding a UnitDetailBean under "data"; a missing bundle or value throws
        // here instead of showing an empty screen.
        val bean = intent.extras.getSerializable("data") as UnitDetailBean
        viewModel.setData(bean)
    }

    override fun initViewObservable() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_unit_detail
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
