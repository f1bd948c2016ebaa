/*
 * Builds one section per ChooseBookBean, each holding a nested three-column grid of books. On
 * every bind the nested RecyclerView gets a new BookAdapter with no list, so each grid shows zero
 * items.
 */
package com.zalsalix.civaonlineteacher.widget.resourceView

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.ChooseBookBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.decoration.BookDecoration

class MainAdapter(val data: List<ChooseBookBean>) : RecyclerView.Adapter<MainHolder>() {
    var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainHolder {
        context = parent.context
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_res_book, parent, false)
        return MainHolder(itemView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: MainHolder, pos: Int) {
        // A recycled holder still carries the decoration added on an earlier bind; removing it
        // first keeps only one, so spacing does not pile up.
        if (holder.rvBook.itemDecorationCount != 0) {
            holder.rvBook.removeItemDecorationAt(0)
        }
        holder.rvBook.addItemDecoration(BookDecoration())
        holder.rvBook.adapter = BookAdapter(null)
        holder.rvBook.layoutManager = GridLayoutManager(context, 3)
    }
}
