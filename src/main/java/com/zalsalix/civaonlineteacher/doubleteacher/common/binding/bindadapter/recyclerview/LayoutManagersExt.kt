/*
 * Supplies a RecyclerView layout-manager factory that lays items out as a flexbox, for collection
 * bindings that take a LayoutManagerFactory.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.recyclerview

import android.support.v7.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import me.tatarka.bindingcollectionadapter2.LayoutManagers

class LayoutManagersExt {
    companion object {
        /**
         * Lets layouts and Java call flexbox() on the class without going through Companion.
         */
        @JvmStatic
        fun flexbox(): LayoutManagers.LayoutManagerFactory{
            return object : LayoutManagers.LayoutManagerFactory {
                override fun create(view: RecyclerView?): FlexboxLayoutManager {
                    return FlexboxLayoutManager(view?.context)
                }
            }
        }
    }
}
