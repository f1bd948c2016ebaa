/*
 * Holds a progress bean for a row under DoubleMaterialDetailViewControl and adds no state or
 * behavior beyond ItemViewModel.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc

import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleProgressDetailBean

class DoubleProgressItemViewControl constructor(viewModel: DoubleMaterialDetailViewControl, var bean: DoubleProgressDetailBean) : ItemViewModel<DoubleMaterialDetailViewControl>(viewModel) {

}
