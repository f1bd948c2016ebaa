/*
 * Serializable catalog entry whose integer selected value can change while its id and course name
 * stay fixed.
 */
package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

data class CatalogPojo(var selected:Int,val catalogId:String,val courseName:String):Serializable
