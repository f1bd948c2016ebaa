/*
 * Shows the WAIT page of task packages, with pull-down and pull-up wired to TaskMainVC loads for
 * PageType.WAIT. A refresh goes through loadPackageData and a load-more through loadMoreData. The
 * fragment closes both indicators whenever the view model emits on finishWaitLoading.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.fragment

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.FragmentTaskWaitBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.CCBaseFragment2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.PageType
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskMainVC
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class PackageWaitTaskFragment : CCBaseFragment2<FragmentTaskWaitBinding, TaskMainVC>(), OnLoadMoreListener,
      OnRefreshListener {

   /**
    * Returns the data-binding id under which TaskMainVC is exposed to the layout.
    */
   override fun initVariableId(): Int = BR.viewModel

   override fun initView(arguments: Bundle?) {
      binding.refreshLayout.setOnLoadMoreListener(this)
      binding.refreshLayout.setOnRefreshListener(this)

      // Load-more then starts only when the user pulls up at the end of the list, not
      // automatically on reaching the bottom.
      binding.refreshLayout.setEnableAutoLoadMore(false)
   }

   override fun initViewObservable() {
      super.initViewObservable()

      // Ends both the refresh and the load-more animation, because either gesture may have started
      // the request this signal completes.
      viewModel.finishWaitLoading.observe(this, Observer {
         binding.refreshLayout.finishLoadMore()
         binding.refreshLayout.finishRefresh()

      })

   }

   override fun onRefresh(refreshLayout: RefreshLayout) {
      // Reloads the WAIT list from the start, passing true as the second argument to
      // loadPackageData.
      viewModel.loadPackageData(PageType.WAIT, true)
   }

   override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int = R.layout.fragment_task_wait

   override fun onLoadMore(refreshLayout: RefreshLayout) {
      // Requests the next WAIT batch, and the footer keeps spinning until finishWaitLoading emits.
      viewModel.loadMoreData(PageType.WAIT)
   }

}
