/*
 * Holds one DoubleProgressResourceBean as an inner item view model under a
 * DoubleProgressItemAudioMoreViewControl parent; it adds no fields or logic beyond the mutable
 * bean.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem

import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemInnerViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleProgressResourceBean

class DoubleProgressItemAudioDetailViewControl(viewModel: DoubleProgressItemAudioMoreViewControl,
                                               var bean: DoubleProgressResourceBean) :
        ItemInnerViewModel<DoubleProgressItemAudioMoreViewControl>(viewModel)
