/*
 * Shows a flat list of TestItemBean entries, inflating item_item rows into ItemHolder and copying
 * each entry's name and desc into the row's two text views.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.message.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.TestItemBean

class ItemAdapter(val items: List<TestItemBean>):RecyclerView.Adapter<ItemHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row gets the right layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_item, parent, false)
        return ItemHolder(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.tvName.text = items[position].name
        holder.tvDesc.text = items[position].desc
    }
}
