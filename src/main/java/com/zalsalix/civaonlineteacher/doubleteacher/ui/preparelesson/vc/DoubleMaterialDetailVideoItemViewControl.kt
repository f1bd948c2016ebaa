/*
 * Shows one video resource of the material detail list with a default placeholder image. A click
 * starts MediaPlayActivity with the bean's url and an empty string, using the parent's activity as
 * context.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleResourceDetailBean
import com.zalsalix.civaonlineteacher.utils.getDrawable
import com.zalsalix.civaonlineteacher.views.xunke.MediaPlayActivity

class DoubleMaterialDetailVideoItemViewControl constructor(viewModel: DoubleMaterialDetailViewControl, bean: DoubleResourceDetailBean)
    : ItemViewModel<DoubleMaterialDetailViewControl>(viewModel) {
    var bean: DoubleResourceDetailBean
    /**
     * Keeps the parent's activity LiveData, so the click uses whatever activity it holds at that
     * moment.
     */
    val mContent = viewModel.activity
    /**
     * Loaded once for each item when the item is created.
     */
    val placeImg=getDrawable(R.mipmap.icon_double_resouce_defalut)

    init {
        this.bean = bean
    }

    val itemClick = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            MediaPlayActivity.actionStart(mContent.value,this@DoubleMaterialDetailVideoItemViewControl.bean.url, "")
        }
    })
}
