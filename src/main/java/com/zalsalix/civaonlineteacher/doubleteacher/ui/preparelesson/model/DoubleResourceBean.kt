/*
 * Names a resource group and holds three nullable lists of the same detail type.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model

import java.io.Serializable

class DoubleResourceBean:Serializable {


      var resourceName: String? = null
      var fileResource: ArrayList<DoubleResourceDetailBean>? = null
      var videoResource: ArrayList<DoubleResourceDetailBean>? = null
      /**
       * resourceFiles has the same type as the file and video lists.
       */
      var resourceFiles: ArrayList<DoubleResourceDetailBean>? = null

}
