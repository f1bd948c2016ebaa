/*
 * Wraps one PrepareMsg as a row inside a class group and keeps the ClassNotifyControl that
 * ClassItemModel passes in.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc

import com.zalsalix.civaonlineteacher.bean.message.PrepareMsg
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel

class CourseItemModel(val bean:PrepareMsg,viewModel:ClassNotifyControl):ItemViewModel<ClassNotifyControl>(viewModel) {

}
