/*
 * Immutable record of six banner strings; Serializable lets Java serialization write it whole.
 */
package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

data class Banner(val bannerConfig: String, val desc: String, val no: String, val name: String,
             val img: String, val value: String)
    :Serializable
