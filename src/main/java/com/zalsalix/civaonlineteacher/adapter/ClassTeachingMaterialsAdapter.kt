/*
 * Shows a list of teaching-material books in a RecyclerView, binding each book's cover, name and
 * add status into item_classbook_layout rows. The adapter keeps its own copy of the books in
 * tempList together with a type mode, and updateView replaces both before redrawing every row.
 * Taps are not handled here; they are forwarded to the supplied listener as an action string
 * ("add", "detail" or "del") plus the row position.
 */
package com.zalsalix.civaonlineteacher.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.MaterialBean
import kotlinx.android.synthetic.main.item_classbook_layout.view.*

class ClassTeachingMaterialsAdapter(private var type:Int, list:MutableList<MaterialBean.BookListBean>, private val listenerForKotlin: IRecycleViewItemClickListenerForKotlin) : RecyclerView.Adapter<ClassTeachingMaterialsAdapter.ClassTeachingMaterialsViewHolder>(){
    // Filled from the constructor list, so later changes to the caller's list do not show up until
    // updateView is called.
    private var tempList:ArrayList<MaterialBean.BookListBean>? = null
    init {
        tempList = ArrayList()
        tempList!!.addAll(list)
    }
    override fun getItemCount(): Int {
        return if(tempList == null){
            0
        }else{
            tempList!!.size
        }
    }

    override fun onBindViewHolder(holder: ClassTeachingMaterialsViewHolder, position: Int) {
        val bookinfo = tempList!![position]
        // Type 0 hides both the add button and the status label; any other type shows exactly one
        // of them, chosen by isHaveAdd.
        if(type == 0){
            holder!!.itemView.add_book.visibility = View.GONE
            holder.itemView.txtv_addSatus.visibility = View.GONE
        }else{
            // "0" means the book has not been added yet, so offer the add button
            if(bookinfo.isHaveAdd == "0"){
                holder!!.itemView.add_book.visibility = View.VISIBLE
                holder.itemView.txtv_addSatus.visibility = View.GONE
                holder.itemView.add_book.setOnClickListener(View.OnClickListener {
                    listenerForKotlin.onItemClick("add", position)
                });
            }else{
                holder!!.itemView!!.add_book.visibility = View.GONE
                holder.itemView.txtv_addSatus.visibility = View.VISIBLE
                // Holders are recycled, so without clearing the listener a row reused from a
                // not-yet-added book would still send "add".
                holder.itemView.add_book.setOnClickListener(null);
            }
        }

        Glide.with(holder!!.itemView.img_booklogo.context)
                .load(bookinfo.img)
                .placeholder(R.drawable.default_book_logo)
                .error(R.drawable.default_book_logo)
                .into(holder!!.itemView.img_booklogo)
        holder!!.itemView.txtv_bookName.text = "" + bookinfo.bookName?.trim()
        // The position is captured when the row is bound, and both this and the delete listener
        // report that value.
        holder.itemView.main.setOnClickListener(View.OnClickListener {
            listenerForKotlin.onItemClick("detail", position)
        });

        holder.itemView.delete.setOnClickListener(View.OnClickListener {
            listenerForKotlin.onItemClick("del", position)
        });
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassTeachingMaterialsViewHolder {
        val view= LayoutInflater.from(parent!!.context).inflate(R.layout.item_classbook_layout, parent, false)
        return ClassTeachingMaterialsViewHolder(view)
    }


    class  ClassTeachingMaterialsViewHolder(itemView:View):RecyclerView.ViewHolder(itemView)
    // The list is refilled in place, and notifyDataSetChanged rebinds every row so the new type
    // also reaches rows already on screen.
    fun updateView(type:Int, classBookList:List<MaterialBean.BookListBean>){
        tempList!!.clear()
        tempList!!.addAll(classBookList)
        this.type = type
        notifyDataSetChanged()
    }
}
