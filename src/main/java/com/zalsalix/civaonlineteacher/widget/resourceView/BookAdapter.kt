/*
 * Binds a list of books to grid cells, each showing a cover loaded by Glide and the book name. A
 * null list counts as empty, so getItemCount returns 0 and nothing is bound. Clicks go to the
 * IClickListener set by setMainItemClick, reported with isClass false and the row position.
 */
package com.zalsalix.civaonlineteacher.widget.resourceView

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.ChooseBookBean

class BookAdapter(val data: List<ChooseBookBean>?) : RecyclerView.Adapter<BookHolder>() {
    var mContext: Context? = null
    private var mListener: IClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookHolder {
        // Saved so onBindViewHolder has a context for Glide; a holder is created before it is
        // bound.
        mContext = parent.context
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_res_book_item, parent, false)
        return BookHolder(itemView)
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: BookHolder, position: Int) {
        if (mContext != null) {
            Glide.with(mContext!!).load(data?.get(position)?.imgUrl)
                    .apply(RequestOptions().error(R.drawable.default_book_logo).placeholder(R.drawable.default_book_logo)).into(holder.ivBook)
        }
        holder.tvName.text = data?.get(position)?.bookName
        // Only rows bound after setMainItemClick was called get a click handler.
        mListener?.let { listener ->
            holder.view.setOnClickListener {
                listener.onClassClick(false, position)
            }
        }
    }

    fun setMainItemClick(listener: IClickListener) {
        mListener = listener
    }
}
