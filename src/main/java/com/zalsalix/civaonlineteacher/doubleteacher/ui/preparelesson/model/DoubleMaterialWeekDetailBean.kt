/*
 * Holds one teaching week's plan, target, unit and week ids. weekIndex is stored as a String, not
 * a number.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model

import java.io.Serializable

class DoubleMaterialWeekDetailBean :Serializable {

      var planId: String? = null
      var target: String? = null
      var unitName: String? = null
      var weekId: String? = null
      var weekIndex: String? = null

}
