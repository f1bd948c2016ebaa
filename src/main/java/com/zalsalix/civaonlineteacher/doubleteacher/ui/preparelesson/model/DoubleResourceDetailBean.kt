/*
 * Holds a resource's url, name, picture and video image as nullable strings.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model

import java.io.Serializable

class DoubleResourceDetailBean:Serializable {

      var url: String? = null
      var name: String? = null
      var pic: String? = null
      var videoImage: String? = null
}
