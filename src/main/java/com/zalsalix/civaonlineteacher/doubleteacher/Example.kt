/*
 * Shows three property delegates: p goes through MDelegate, name prints the property and its old
 * and new values on each set, and nickName throws if read before setData.
 */
package com.zalsalix.civaonlineteacher.doubleteacher

import kotlin.properties.Delegates

class Example {
    var p: String by MDelegate()
    var name: String by Delegates.observable("初始化的值") { property, oldValue, newValue ->
        println("value->$property")
        println("old->$oldValue")
        println("new->$newValue")
    }

    var nickName: String by Delegates.notNull()

    fun setData(s:String){
        nickName=s
    }
    override fun toString(): String {
        return "Example class"
    }
}
