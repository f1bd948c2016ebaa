/*
 * Shows a list of TestBean groups, where each row is a title plus a nested RecyclerView. Every
 * bind gives the nested list a new LinearLayoutManager, swaps in an MDecoration for that group's
 * tips and sets a new ItemAdapter over the group's data, so a recycled row keeps nothing from its
 * previous group.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.message.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.TestBean

class MultiAdapter(val data: List<TestBean>): RecyclerView.Adapter<MultiHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiHolder {
        Log.e("TAG","onCreateViewHolder->viewType:$viewType")
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rv, parent, false)
        return MultiHolder(view)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: MultiHolder, position: Int) {
        Log.e("TAG","onBindViewHolder->pos:$position,adapterPos-> ${holder.adapterPosition}")
        holder.tvTitle.text = data[position].title
        val rvProperties = holder.rvItem

        val mLayoutManager = LinearLayoutManager(rvProperties.context)
        rvProperties.layoutManager = mLayoutManager

        // A recycled holder still holds the previous group's MDecoration; removing it first keeps
        // a single decoration, otherwise the tips would be drawn twice.
        if (rvProperties.itemDecorationCount != 0) {
            rvProperties.removeItemDecorationAt(0)
        }

        rvProperties.addItemDecoration(MDecoration(data[position]))
        val itemAdapter = ItemAdapter(data[position].data)
        rvProperties.adapter = itemAdapter
    }
}
