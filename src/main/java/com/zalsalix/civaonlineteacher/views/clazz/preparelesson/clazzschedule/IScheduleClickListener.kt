/*
 * Callback for a tapped schedule entry, receiving its material, time string and add flag.
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson.clazzschedule

import com.zalsalix.civaonlineteacher.bean.ClassSchedule

interface IScheduleClickListener {
    fun onScheduleClick(data: ClassSchedule.MaterialListBean, time: String, isAdd: Boolean)
}
