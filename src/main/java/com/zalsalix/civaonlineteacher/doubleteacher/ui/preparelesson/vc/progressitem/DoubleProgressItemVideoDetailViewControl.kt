/*
 * Backs one video row inside a progress entry's video list: it gets the host Activity from its
 * parent DoubleProgressItemVideoMoreViewControl, and its bound click command opens
 * MediaPlayActivity for this resource's key.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem

import android.app.Activity
import android.arch.lifecycle.MutableLiveData
import android.graphics.drawable.Drawable

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemInnerViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleProgressResourceBean
import com.zalsalix.civaonlineteacher.utils.getDrawable
import com.zalsalix.civaonlineteacher.views.xunke.MediaPlayActivity

class DoubleProgressItemVideoDetailViewControl(viewModel: DoubleProgressItemVideoMoreViewControl, var bean: DoubleProgressResourceBean) : ItemInnerViewModel<DoubleProgressItemVideoMoreViewControl>(viewModel) {

    /**
     * This is the same LiveData instance as the parent's mContext, so the click uses whatever
     * Activity the parent holds at that moment.
     */
    val mContent: MutableLiveData<Activity> = viewModel.mContext
    val placeImg: Drawable = R.mipmap.icon_double_resouce_defalut.getDrawable()
    val itemClick: BindingCommand<Void> = BindingCommand(object : BindingAction {
        override fun call() {
            // The Activity is read on each click, not at construction, and the third argument is
            // always an empty string.
            MediaPlayActivity.actionStart(mContent.value, bean.resourceKey, "")
        }
    })
}
