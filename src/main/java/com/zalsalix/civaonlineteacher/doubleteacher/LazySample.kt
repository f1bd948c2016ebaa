/*
 * lazy's block runs once, on first read; later reads reuse the result.
 */
package com.zalsalix.civaonlineteacher.doubleteacher

class LazySample{
    val lazy: String by lazy {
        println("computed!")
        "my lazy"
    }
}
