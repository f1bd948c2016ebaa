/*
 * Shows a check screen for completed report items. It binds activity_all_check to an AllCheckVC
 * under BR.viewModel and gives that view model the list passed in the intent. It also switches the
 * status bar to dark icons and registers the view model as the RecordLayout's record listener.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.ActivityAllCheckBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.common.widget.RecordLayout
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ReportItemCompleted
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.AllCheckVC
import com.zalsalix.civaonlineteacher.utils.statusbar.BaseStatusBarColorUtils
import com.gyf.immersionbar.ImmersionBar

class AllCheckActivity : BaseMvvmActivity2<ActivityAllCheckBinding,AllCheckVC>() {
    override fun getLayoutId(): Int  = R.layout.activity_all_check

    override fun initVariableId(): Int  = BR.viewModel

    /**
     * The intent must carry a serializable List of ReportItemCompleted under the key "bean".
     */
    override fun initData()  = viewModel.loadData(intent.getSerializableExtra("bean") as List<ReportItemCompleted>)

    override fun initViewObservable() {
        // Dark status-bar text is requested both through ImmersionBar and through
        // BaseStatusBarColorUtils on the window.
        ImmersionBar.with(this).statusBarDarkFont(true)
                .init()
        BaseStatusBarColorUtils.setStatusBarDarkIcon(window, true)
        (findViewById<RecordLayout>(R.id.recordLayout)).setRecordListener(viewModel)
    }

    override fun initParam() {
    }
}
