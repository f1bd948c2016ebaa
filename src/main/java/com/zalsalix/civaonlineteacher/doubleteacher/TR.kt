/*
 * Row tag whose td builder configures a TD and appends it.
 */
package com.zalsalix.civaonlineteacher.doubleteacher

class TR: Tag("tr"){
    fun td(init: TD.()->Unit){
        doInit(TD(),init)
    }
}
