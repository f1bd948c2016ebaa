/*
 * Shows one row per student with the student's name and score in a plain RecyclerView.
 */
package com.zalsalix.civaonlineteacher.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.StudentListBean

/**
 * The list is only read here, so changes to the data need a new adapter or a notify call from
 * outside.
 */
class StuTaskDetailAdapter(private var listData:List<StudentListBean>):RecyclerView.Adapter<StuTaskDetailAdapter.VH>() {

    class VH(view:View):RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: VH, position: Int) {
        val data = listData[position]

        holder.itemView.findViewById<TextView>(R.id.txtv_stuname).text = data.userName

        /**
         * String templates turn any score value, including null, into text.
         */
        holder.itemView.findViewById<TextView>(R.id.txtv_score).text = "${data.score}"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // The view is inflated with attachToRoot false, and RecyclerView adds the row to the
        // parent itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_stutask_detail_layout,parent,false)
        return VH(v)
    }

    override fun getItemCount(): Int {
        return listData.size
    }
}
