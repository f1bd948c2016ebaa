/*
 * Wraps a nullable list of teaching week detail beans, kept Serializable.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model

import java.io.Serializable

class DoubleMaterialWeekBean :Serializable {

      var teachingWeekList: ArrayList<DoubleMaterialWeekDetailBean>? = null

}
