/*
 * Serializable record of six required strings, usable wherever java.io.Serializable is needed.
 */
package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

data class Hblist(val bannerConfig: String,
                  val desc: String,
                  val no: String,
                  val name: String,
                  val img: String,
                  val value: String) : Serializable
