/*
 * Course price and level data, made Serializable so instances can be written with Java object
 * serialization.
 */
package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

data class AuthInfo (
        /*课程价格，原价*/
        val coursePrice : Double,
        val preViewLevel : String,
        val courseLevel : String,
        /*课程终极价格*/
        val lowLowPrice : Double,
        /*课程最终价格，优惠后*/
        val finalPrice : Double
): Serializable
