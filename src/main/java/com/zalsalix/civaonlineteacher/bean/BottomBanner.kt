/*
 * Same six read-only string fields as Banner, declared as a separate Serializable data class.
 */
package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

data class BottomBanner(val bannerConfig: String, val desc: String, val no: String, val name: String,
             val img: String, val value: String)
    : Serializable
