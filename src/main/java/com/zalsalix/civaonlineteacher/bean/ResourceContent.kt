/*
 * Immutable value describing one resource, compared by all six fields.
 */
package com.zalsalix.civaonlineteacher.bean

data class ResourceContent(val id: String, val resourceType: Int, val resourceUrl: String, val videoImage: String, val resourceTime: Int, val seqNo: Int)
