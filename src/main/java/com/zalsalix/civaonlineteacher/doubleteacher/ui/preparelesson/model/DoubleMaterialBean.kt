/*
 * Wraps a nullable list of material detail beans, kept Serializable for Java serialization.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model

import java.io.Serializable

class DoubleMaterialBean :Serializable{

    var bookList: ArrayList<DoubleMaterialDetailBean>? = null
}
