/*
 * Shows a class-notification list with pull-to-refresh and load-more. Both gestures go straight to
 * the ClassNotifyControl view model, which owns the list data and also supplies each group
 * header's text to the item decoration. The view model's finishLoading signal is the only place
 * the refresh layout's indicators are stopped, so every load path in the view model has to post
 * it.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.message

import android.arch.lifecycle.Observer
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.ActivityClassNotifyBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.decoration.ClassNotifyDecoration
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.ClassNotifyControl
import com.zalsalix.civaonlineteacher.utils.statusbar.BaseStatusBarColorUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_class_notify.*

class ClassNotifyActivity : BaseMvvmActivity2<ActivityClassNotifyBinding, ClassNotifyControl>(), OnLoadMoreListener, OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
       // Passes true, unlike the no-argument first load in initData, so the view model can tell a
       // pull-to-refresh apart from the initial request.
       viewModel.getData(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadMoreData()
    }

    override fun initParam() {
        // A lifecycle owner is needed for LiveData used in the layout's binding expressions to
        // update the views.
        binding.lifecycleOwner = this
        BaseStatusBarColorUtils.setStatusBarDarkIcon(window, true)
        // Header text is looked up by adapter position through the view model, so the decoration
        // always reads the same data the list shows.
        rvClass.addItemDecoration(object : ClassNotifyDecoration() {
            override fun getText(index: Int): String? {
                return viewModel.getDecorText(index)
            }

        })
        refreshLayout.setOnLoadMoreListener(this)
        refreshLayout.setOnRefreshListener(this)
        // With auto load-more off, loadMoreData runs only on an explicit pull-up, not just because
        // the list reached its end.
        refreshLayout.setEnableAutoLoadMore(false)
    }

    override fun initVariableId(): Int {
         return BR.viewModel
    }

    override fun initViewObservable() {
       // Both indicators are ended because the one signal does not say whether a refresh or a
       // load-more finished.
       viewModel.finishLoading.observe(this, Observer {
           refreshLayout.finishLoadMore()
           refreshLayout.finishRefresh()
       })

    }

    override fun initData() {
        viewModel.getData()
    }

    override fun getLayoutId(): Int =R.layout.activity_class_notify
}
