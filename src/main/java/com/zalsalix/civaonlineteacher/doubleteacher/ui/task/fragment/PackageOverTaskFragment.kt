/*
 * Shows the OVER page of task packages in a pull-to-refresh list and turns the refresh layout's
 * gestures into TaskMainVC requests. Pulling down reloads the page through loadPackageData and
 * pulling up asks for more items through loadMoreData. When the view model emits on
 * finishOverLoading, both loading indicators are closed.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.fragment

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.FragmentTaskOverBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.CCBaseFragment2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.PageType
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskMainVC
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class PackageOverTaskFragment : CCBaseFragment2<FragmentTaskOverBinding, TaskMainVC>(),
    OnLoadMoreListener,
    OnRefreshListener {
   /**
    * Returns the data-binding id of the layout variable named viewModel.
    */
   override fun initVariableId(): Int = BR.viewModel
   override fun initView(arguments: Bundle?) {
      binding.refreshLayout.setOnLoadMoreListener(this)
      binding.refreshLayout.setOnRefreshListener(this)

      // With auto load-more off, onLoadMore fires only when the user pulls up past the end of the
      // list, not just because scrolling reached the bottom.
      binding.refreshLayout.setEnableAutoLoadMore(false)
   }

   override fun initViewObservable() {
      super.initViewObservable()

      // One signal closes both indicators, because a completed OVER load is reported the same way
      // whether a refresh or a load-more started it.
      viewModel.finishOverLoading.observe(this, Observer {
         binding.refreshLayout.finishLoadMore()
         binding.refreshLayout.finishRefresh()

      })

   }

   override fun onLoadMore(refreshLayout: RefreshLayout) {
      // Asks for the next batch of OVER items, and the footer keeps spinning until
      // finishOverLoading emits.
      viewModel.loadMoreData(PageType.OVER)
   }

   override fun onRefresh(refreshLayout: RefreshLayout) {
      // Reloads the OVER list from the start, passing true as the second argument to
      // loadPackageData.
      viewModel.loadPackageData(PageType.OVER, true)
   }

   override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int = R.layout.fragment_task_over
}
