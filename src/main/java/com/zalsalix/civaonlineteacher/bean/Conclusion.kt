/*
 * Pairs an error count, held as a string, with a knowledge point.
 */
package com.zalsalix.civaonlineteacher.bean

data class Conclusion(
        var errorNum: String,
        var knowPoint: String
)
