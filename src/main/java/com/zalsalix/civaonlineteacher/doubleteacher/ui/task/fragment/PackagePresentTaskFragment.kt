/*
 * Shows the PRESENT page of task packages in a refreshable list and routes each pull gesture to
 * TaskMainVC with PageType.PRESENT. Pulling down calls loadPackageData and pulling up calls
 * loadMoreData. Both indicators stay active until the view model emits on finishPresentLoading.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.fragment

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.FragmentTaskPresentBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.CCBaseFragment2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.PageType
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskMainVC
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 课中作业列表
 */
class PackagePresentTaskFragment : CCBaseFragment2<FragmentTaskPresentBinding, TaskMainVC>(),OnLoadMoreListener,OnRefreshListener {
    /**
     * Supplies the binding variable id that links TaskMainVC to the layout.
     */
    override fun initVariableId(): Int = BR.viewModel
    override fun initView(arguments: Bundle?) {
        binding.refreshLayout.setOnLoadMoreListener(this)
        binding.refreshLayout.setOnRefreshListener(this)

        // Turns off automatic load-more, so the next page is requested only by an explicit pull-up
        // gesture.
        binding.refreshLayout.setEnableAutoLoadMore(false)
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Closes both the header and the footer animation, since this signal does not say which
        // kind of request just ended.
        viewModel.finishPresentLoading.observe(this, Observer {
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()

        })

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Appends the next PRESENT batch, and only finishPresentLoading stops the footer spinner.
        viewModel.loadMoreData(PageType.PRESENT)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reloads the PRESENT list from its first page, with true as the second argument to
        // loadPackageData.
        viewModel.loadPackageData(PageType.PRESENT, true)
    }

    override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int = R.layout.fragment_task_present

}
