/*
 * Named catalogue group holding a read-only list of CatalogueListBean entries, Serializable with
 * its list.
 */
package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

data class Catalogue( val catalogueName:String ,
                      val list: List<CatalogueListBean> ) :Serializable
