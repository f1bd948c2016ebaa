/*
 * Data-binding adapters that wire a SmartRefreshLayout to view-model commands and state.
 * Pull-to-refresh and load-more gestures run the bound BindingCommand and pass it the layout
 * itself. Boolean attributes then end the refresh or load-more once the view-model sets them to
 * true.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.recyclerview

import android.databinding.BindingAdapter
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

@BindingAdapter("onSmartLoadMoreCommand")
fun onSmartLoadMoreCommand(smartRefreshLayout: SmartRefreshLayout, command: BindingCommand<SmartRefreshLayout>?) {
    smartRefreshLayout.setOnLoadMoreListener(object :OnLoadMoreListener{
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            // A null command makes the gesture do nothing.
            command?.execute(smartRefreshLayout)
        }
    })
}

@BindingAdapter("onSmartRefreshCommand")
fun onSmartRefreshCommand(smartRefreshLayout: SmartRefreshLayout, command: BindingCommand<SmartRefreshLayout>?) {
    smartRefreshLayout.setOnRefreshListener(object :OnRefreshListener{
        override fun onRefresh(refreshLayout: RefreshLayout) {
            // As with load-more, the command gets the layout and not the callback's refreshLayout.
            command?.execute(smartRefreshLayout)
        }
    })
}


@BindingAdapter("isFinishRefresh")
fun SmartRefreshLayout.isFinishRefresh(finishRefresh: Boolean) {
    if (finishRefresh) {
        // Only true acts; false leaves the layout as it is.
        finishRefresh()
    }
}
@BindingAdapter("isFinishLoadMore")
fun SmartRefreshLayout.isFinishLoadMore(finishLoadmore: Boolean) {
    if (finishLoadmore) {
        // Ends load-more after a 1500 ms delay rather than at once.
        finishLoadMore(1500)
    }
}

@BindingAdapter("finishLoadMoreWithNoMoreData")
fun SmartRefreshLayout.finishLoadMoreWithNoMoreData(finishLoadmore: Boolean) {
    if (finishLoadmore) {
        // Only true acts; this ends load-more and puts the layout into its no-more-data state.
        finishLoadMoreWithNoMoreData()
    }
}

// Binding accepted but has no effect.
@BindingAdapter("android:onLoadMore")
fun SmartRefreshLayout.onLoadMore(viewModel: BaseViewControl) {
}

// Binding accepted but has no effect.
@BindingAdapter("android:onRefresh")
fun SmartRefreshLayout.onRefresh(viewModel: BaseViewControl) {
}
