/*
 * Holds one key and value pair, both required non-null strings.
 */
package com.zalsalix.civaonlineteacher.bean

data class GetTeachingResourcesBean(
    val key: String,
    val value: String
)
