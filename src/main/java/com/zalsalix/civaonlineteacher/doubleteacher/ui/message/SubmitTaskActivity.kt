/*
 * Shows the submitted-task list with pull-to-refresh and manual load-more. Both gestures call the
 * SubmitTaskModel view model directly. Its finishLoading LiveData is the only signal that stops
 * the refresh layout's indicators, so each load path must post it. Unlike the class-notify screen,
 * the decoration here is a plain MessageDecoration with no text callback.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.message

import android.arch.lifecycle.Observer
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.ActivitySubmitTaskBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.decoration.MessageDecoration
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.SubmitTaskModel
import com.zalsalix.civaonlineteacher.utils.statusbar.BaseStatusBarColorUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_submit_task.*

class SubmitTaskActivity : BaseMvvmActivity2<ActivitySubmitTaskBinding, SubmitTaskModel>(), OnRefreshListener, OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadMoreData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // true marks a pull-to-refresh. initData calls getData without arguments for the first
        // load.
        viewModel.getData(true)
    }

    override fun initParam() {
        BaseStatusBarColorUtils.setStatusBarDarkIcon(window, true)
        // This is required for LiveData in the layout's binding expressions to refresh the views.
        binding.lifecycleOwner = this
        rvTask.addItemDecoration(MessageDecoration())
        // With auto load-more off, onLoadMore fires only on an explicit pull-up.
        refreshLayout.setEnableAutoLoadMore(false)
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
    }

    override fun initVariableId(): Int=BR.viewModel

    override fun initViewObservable() {
       // Both indicators are ended on every emission, since the signal does not say which request
       // completed.
       viewModel.finishLoading.observe(this, Observer {
           refreshLayout.finishRefresh()
           refreshLayout.finishLoadMore()
       })
    }

    override fun initData() {
        viewModel.getData()
    }

    override fun getLayoutId(): Int =R.layout.activity_submit_task
}
