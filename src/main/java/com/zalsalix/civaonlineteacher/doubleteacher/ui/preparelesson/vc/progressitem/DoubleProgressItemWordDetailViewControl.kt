/*
 * Holds one word row of a DoubleProgressItemWordViewControl and adds no state beyond the bean, so
 * the row layout binds straight to it.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem

import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemInnerViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleProgressResourceBean

class DoubleProgressItemWordDetailViewControl(viewModel: DoubleProgressItemWordViewControl, var bean: DoubleProgressResourceBean) : ItemInnerViewModel<DoubleProgressItemWordViewControl>(viewModel) {

}
