/*
 * Binds a fixed list to rows inflated from one layout and leaves the filling of each row to the
 * subclass's bindView, which gets the raw row view and its position. The item count always equals
 * the list size.
 */
package com.zalsalix.civaonlineteacher.base

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseRecycleViewAdapter(private val layoutId: Int, private val list: List<Any>, val listenerForKotlin: IRecycleViewItemClickListenerForKotlin?) : RecyclerView.Adapter<BaseRecycleViewAdapter.VH>() {
    override fun getItemCount(): Int {
        return list.size
    }

    abstract fun bindView(itemView: View?, position: Int)

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: VH, position: Int) {
        bindView(holder.itemView, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // attachToRoot is false so that the parent's layout params apply while RecyclerView itself
        // attaches the row.
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return VH(view)
    }


}
