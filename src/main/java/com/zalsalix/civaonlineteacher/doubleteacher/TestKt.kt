/*
 * table() starts the builder: it creates a TABLE, runs init on it and returns it.
 */
@file:JvmName("TestKt")

package com.zalsalix.civaonlineteacher.doubleteacher

fun table(init:TABLE.()->Unit):TABLE{
    val table=TABLE()
    table.init()
    return table
}
