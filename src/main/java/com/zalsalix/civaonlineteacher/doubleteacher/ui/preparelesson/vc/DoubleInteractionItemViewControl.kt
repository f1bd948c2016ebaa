/*
 * Wraps one WorkTaskBean as a list item whose parent is DoubleMaterialDetailViewControl; the bean
 * is assigned once, at construction.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc

import com.zalsalix.civaonlineteacher.bean.work.WorkTaskBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel

class DoubleInteractionItemViewControl constructor(viewModel: DoubleMaterialDetailViewControl, bean: WorkTaskBean) : ItemViewModel<DoubleMaterialDetailViewControl>(viewModel) {
    var bean: WorkTaskBean

    init {
        this.bean = bean
    }
}
