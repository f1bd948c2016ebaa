/*
 * An empty view model, so the file review screen keeps no state here.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish

import android.app.Application
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl

class FileReviewModel(app:Application):BaseViewControl(app){

}
