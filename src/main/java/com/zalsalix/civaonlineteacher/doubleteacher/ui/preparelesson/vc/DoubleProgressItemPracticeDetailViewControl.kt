/*
 * Backs one practice entry inside a practice progress row, and opens its interaction page in a web
 * view when the entry is clicked.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc

import android.app.Activity
import android.arch.lifecycle.MutableLiveData

import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemInnerViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleProgressResourceBean
import com.zalsalix.civaonlineteacher.views.clazz.comment.SimpleWebviewActivity

class DoubleProgressItemPracticeDetailViewControl(viewModel: DoubleProgressItemPracticeViewControl, var bean: DoubleProgressResourceBean) : ItemInnerViewModel<DoubleProgressItemPracticeViewControl>(viewModel) {
    /**
     * This is the parent's LiveData object, so the click reads whatever activity it holds at click
     * time.
     */
    val mContext: MutableLiveData<Activity> = viewModel.activity

    val itemClick: BindingCommand<Void> = BindingCommand(object : BindingAction {
        override fun call() {
            // The URL is App's urlModel followed by a fixed path and the parent row's
            // bean.interactiveId, not this entry's bean.
            SimpleWebviewActivity.start(
                    mContext.value!!, "${App.getInstance().urlModel}dist/index.html#/interaction/${viewModel.bean.interactiveId}", "题目列表")
        }
    })


}
