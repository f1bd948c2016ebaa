/*
 * String property delegate: reads return a message naming the owner and the property; writes only
 * print and store nothing.
 */
package com.zalsalix.civaonlineteacher.doubleteacher

import kotlin.reflect.KProperty

class  MDelegate{
    operator fun getValue(thisRef: Any?, prop: KProperty<*>): String {
        return "$thisRef,thank you for delegating ${prop.name} to me!"
    }
    operator fun setValue(thisRef: Any?, prop: KProperty<*>, value: String) {
        println("$value has been assigned to ${prop.name} in $thisRef")
    }
}
