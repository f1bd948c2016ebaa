/*
 * An item view model that pairs a ResourceTaskBean with its owning TaskResourceVC and passes the
 * owner to ItemViewModel.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc

import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ResourceTaskBean

class WordSentenceIVC(val viewModel: TaskResourceVC, val bean: ResourceTaskBean) : ItemViewModel<TaskResourceVC>(viewModel) {
}
