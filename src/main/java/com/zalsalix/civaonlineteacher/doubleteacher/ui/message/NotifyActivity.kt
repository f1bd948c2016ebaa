/*
 * Shows the notification list from NotifyControl and adds a decoration that labels entries with
 * their dates. initData starts the only load, and the decoration reads its text from the view
 * model's notifyList LiveData.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.message

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.ActivityNotifyBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.decoration.NotifyDecoration
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.NotifyControl
import kotlinx.android.synthetic.main.activity_notify.*

class NotifyActivity : BaseMvvmActivity2<ActivityNotifyBinding, NotifyControl>() {
    override fun initParam() {
        rvNotify.addItemDecoration(object : NotifyDecoration() {
            override fun getText(index: Int): String? {
                // index must lie within the current list. The safe calls only turn a null list,
                // entry or bean into a null label.
                return viewModel.notifyList.value?.get(index)?.bean?.date
            }

        })
    }

    override fun initVariableId(): Int =BR.viewModel

    override fun initViewObservable() {
    }
    override fun initData() {
     viewModel.getData()
    }

    override fun getLayoutId(): Int =R.layout.activity_notify
}
