/*
 * Groups a task book with resource groups and with flat file and video resource lists, all
 * nullable.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model

import java.io.Serializable

class DoubleMaterialTaskDetailBean:Serializable {

      var teachingTaskBook: DoubleTaskBookBean? = null
      var resources: ArrayList<DoubleResourceBean>? = null
      /**
       * fileResource and videoResource use the same detail type, so only the field tells them
       * apart.
       */
      var fileResource: ArrayList<DoubleResourceDetailBean>? = null
      var videoResource: ArrayList<DoubleResourceDetailBean>? = null

}
