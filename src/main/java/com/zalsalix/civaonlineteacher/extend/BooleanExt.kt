package com.zalsalix.civaonlineteacher.extend

/**
 * The outcome of a condition: [WithData] carries the value of the branch that held, [Otherwise]
 * stands for the branch that did not.
 */
sealed class BooleanExt<out T>

object Otherwise : BooleanExt<Nothing>()

class WithData<out T>(val data: T) : BooleanExt<T>()
