/*
 * View control for the Bitou report screen; it adds nothing beyond BaseViewControl.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc

import android.app.Application

import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl

class TaskBitouReportVC(application: Application) : BaseViewControl(application) {
}
