/*
 * Wraps the list of per-day preparation groups, each a DoubleTableDetailBean.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.model

import java.io.Serializable
import java.util.ArrayList

class DoubleTableReceiveBean : Serializable {
    var preparingDataVOList: ArrayList<DoubleTableDetailBean>? = null
}
