/*
 * Lists past comment records, each showing its description, a day-format date, who commented on
 * whom, and the score, colored by sign and hidden when the record says so.
 */
package com.zalsalix.civaonlineteacher.adapter

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.HistoryCommontBean
import kotlinx.android.synthetic.main.item_ktbx_layout.view.*

import java.text.SimpleDateFormat

class ClassroomPerformanceAdapter(var listBean: List<HistoryCommontBean.Bean>)
    : RecyclerView.Adapter<ClassroomPerformanceAdapter.VH>() {
    /**
     * Used both to parse createDate and to format it back, so only the leading yyyy-MM-dd part of
     * the text is kept.
     */
    var sm: SimpleDateFormat? = SimpleDateFormat("yyyy-MM-dd")

    override fun getItemCount(): Int {
        return listBean.size
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: VH, position: Int) {
        val bean = listBean[position]
        holder.itemView.apply {
            txtv_description.text = bean.description

            // Stays "#" when createDate is null or does not start with that pattern, because any
            // parse exception is caught and printed.
            var s = "#"
            try {
                s = sm!!.format(sm!!.parse(bean.createDate))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            desc.text = s + "由" + bean.teacherName + "老师点评" + bean.userName
            txtv_score.text = "${bean.score}"
            // Only positive scores get c_7ED321; zero and negative scores get c_f46c51.
            if (bean.score > 0) {
                txtv_score.setTextColor(ContextCompat.getColor(context, R.color.c_7ED321))
            } else {
                txtv_score.setTextColor(ContextCompat.getColor(context, R.color.c_f46c51))
            }
            // Any positive hiddenScore hides the score; zero or less shows it.
            if (bean.hiddenScore > 0) {
                txtv_score.visibility = View.GONE
            } else {
                txtv_score.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_ktbx_layout, parent, false)
        return VH(v)
    }
}
