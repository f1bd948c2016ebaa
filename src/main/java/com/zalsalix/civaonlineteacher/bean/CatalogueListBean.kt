/*
 * Serializable catalogue item whose level, file type, names and URL are fixed, while its selection
 * can be toggled.
 */
package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

/**
 * selected defaults to false, but because it comes first, leaving it out means passing the other
 * fields by name.
 */
data class CatalogueListBean(var selected:Boolean = false ,
                             val catalogueLevel: Int ,
                             val fileType: String ,
                             val catalogueName: String ,
                             val fileName: String ,
                             val fileUrl: String ) :Serializable
