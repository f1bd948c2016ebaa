/*
 * Base of the markup builder: tags collect children through doInit and render them nested between
 * <name> and </name>.
 */
package com.zalsalix.civaonlineteacher.doubleteacher

open class Tag(val name: String) {
   private val children=ArrayList<Tag>()
    /**
     * init runs before the child is added, so the child's own children exist first; call order
     * sets render order.
     */
    protected  fun <T:Tag> doInit(child:T,init: T.()->Unit){
        child.init()
        children.add(child)
    }
    override fun toString(): String {
        return "<$name>${children.joinToString("")}</${name}>"
    }
}
