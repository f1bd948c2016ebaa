/*
 * Table tag whose tr builder configures a TR and appends it.
 */
package com.zalsalix.civaonlineteacher.doubleteacher

class TABLE:Tag("table"){
    fun tr(init: TR.()->Unit){
        doInit(TR(),init)
    }
}
