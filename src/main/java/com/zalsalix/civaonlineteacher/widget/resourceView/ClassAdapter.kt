/*
 * Lists ClassBean names as a single-choice list in which a click selects one row and clears any
 * other. The select flag on each bean is the selection state, so the caller's list is changed in
 * place, and preIndex remembers the last row picked here. isClass chooses one of two row styles
 * and is also passed to the listener, so one IClickListener can tell which kind of list was
 * clicked.
 */
package com.zalsalix.civaonlineteacher.widget.resourceView

import android.graphics.drawable.ColorDrawable
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.ClassBean
import com.zalsalix.civaonlineteacher.extend.getColorRes

class ClassAdapter(val data: List<ClassBean>, val isClass: Boolean = true) : RecyclerView.Adapter<ClassHolder>() {
    /**
     * Colours are resolved once, from the application context, when the adapter is built.
     */
    private val white = getColorRes(App.getContext(), R.color.white)
    private val greyBackgroundColor = getColorRes(App.getContext(), R.color.c_f2f2f2)
    private val orangeTextColor = getColorRes(App.getContext(), R.color.c_ff8524)
    private val darkTextColor = getColorRes(App.getContext(), R.color.c_333333)

    var preIndex = -1

    private var mListener: IClickListener? = null

    /**
     * After reset, the next click on the last picked row runs the selection pass again instead of
     * returning early.
     */
    fun reset() {
        preIndex = -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_class, parent, false)
        return ClassHolder(itemView as TextView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ClassHolder, position: Int) {
        // Class style makes the selected row white with orange text and the rest grey with dark
        // text, all centred; the other style keeps every row white and left-aligned and shows
        // selection only by text colour.
        if (isClass) {
            if (data[position].select) {
                holder.view.background = ColorDrawable(white)
                holder.view.setTextColor(orangeTextColor)
            } else {
                holder.view.background = ColorDrawable(greyBackgroundColor)
                holder.view.setTextColor(darkTextColor)
            }
            holder.view.gravity = Gravity.CENTER
            holder.view.text = data[position].name
        } else {
            holder.view.background = ColorDrawable(white)
            if (data[position].select) {
                holder.view.setTextColor(orangeTextColor)
            } else {
                holder.view.setTextColor(darkTextColor)
            }
            holder.view.gravity = Gravity.START
            holder.view.text = data[position].name
        }
        holder.view.setOnClickListener {
            // The listener hears every click, including repeats on the row already picked.
            // Example: with row 1 picked, a click on row 2 clears row 1, redraws rows 1 and 2 and
            // sets preIndex to 2.
            mListener?.onClassClick(isClass, position)
            if (preIndex == position) {
                return@setOnClickListener
            }
            // Deselect any other selected item before selecting the clicked one
            data.forEachIndexed { index, bean ->
                if (index != position && bean.select) {
                    bean.select = false
                    notifyItemChanged(index)
                }
            }
            // Sets rather than toggles, so the clicked row is always left selected.
            data[position].select = true
            notifyItemChanged(position)
            preIndex = position

        }

    }

    fun setOnItemClick(listener: IClickListener) {
        mListener = listener
    }

}
