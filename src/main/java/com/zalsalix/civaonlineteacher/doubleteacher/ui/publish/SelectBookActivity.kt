/*
 * Screen for choosing a textbook. It reads the pencil flag and class id from the launching intent
 * and asks ChooseBookModel to load the books, and rvBook draws BookDecoration between rows.
 * Pull-to-refresh reloads by running initData again. Load-more only closes its indicator, and auto
 * load-more is switched off.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish

import android.support.v7.widget.RecyclerView
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.ActivitySelectBookBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.decoration.BookDecoration
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.ChooseBookModel
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.utils.statusbar.BaseStatusBarColorUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * <p>
 * 选择课本
 */
class SelectBookActivity : BaseMvvmActivity2<ActivitySelectBookBinding, ChooseBookModel>(), OnRefreshListener, OnLoadMoreListener {
    /**
     * The refresh indicator closes as soon as initData returns. Nothing here waits on what getData
     * does after that.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
        refreshLayout.finishRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // No paging is done here. Load-more only closes its indicator so the layout does not stay
        // in its loading state.
        refreshLayout.finishLoadMore()
    }

    override fun initParam() {
        MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_70100019)
        BaseStatusBarColorUtils.setStatusBarDarkIcon(window, true)
        binding.lifecycleOwner = this
        findViewById<RecyclerView>(R.id.rvBook).addItemDecoration(BookDecoration())
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).let {
            it.setEnableAutoLoadMore(false)
            it.setOnRefreshListener(this)
            it.setOnLoadMoreListener(this)
        }
    }

    override fun initData() {
        val extras = intent.extras
        // With no extras, nothing is loaded. A missing classId is passed on as null, and a missing
        // pencil flag as false.
        extras?.apply {
            val pencil = getBoolean("pencil")
            val classId = getString("classId")
            viewModel.getData(pencil, classId)
        }
    }


    override fun initVariableId(): Int = BR.viewModel

    override fun getLayoutId(): Int = R.layout.activity_select_book

    override fun initViewObservable() {

    }
}
