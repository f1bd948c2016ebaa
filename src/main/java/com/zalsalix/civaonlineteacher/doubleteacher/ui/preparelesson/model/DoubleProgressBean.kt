/*
 * Wraps a nullable list of progress detail beans, kept Serializable.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model

import java.io.Serializable

class DoubleProgressBean :Serializable{

      var list: ArrayList<DoubleProgressDetailBean>? = null

}
