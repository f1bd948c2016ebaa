/*
 * Lists a group's students in a RecyclerView. Each row has an avatar, a name and an optional
 * leader tag. When type is "1", each row also shows a selection icon that depends on the student's
 * status. Clicking a row hands the student bean and its position to the listener. The list is
 * force-unwrapped, so a null dataArray throws as soon as the view asks for the count.
 */
package com.zalsalix.civaonlineteacher.adapter

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.EditGroupAlertBean
import com.drarovik.commonutil.commonutils.GlideUtils

class SelectGroupStudentAdapter(private val dataArray: List<EditGroupAlertBean.GroupStuListBean>?, private val listener: IRecycleViewItemClickListenerForKotlin, private val type: String, private val leaderName: String) : RecyclerView.Adapter<SelectGroupStudentAdapter.SelectGroupStudentViewHolder>() {

    override fun onBindViewHolder(holder: SelectGroupStudentViewHolder, position: Int) {

        val data = dataArray!![position]
        // Each branch sets visibility both ways, because recycled holders keep the state of the
        // row they showed before.
        if (type == "1") {
            // A status of "1" or "-1" uses xuanzhe, and any other status, including null, uses
            // xuanzh_xuan.
            if (data.status == "1" || data.status == "-1") {
                holder.itemView.findViewById<ImageView>(R.id.left_img).setImageResource(R.drawable.xuanzhe);
            } else {
                holder.itemView.findViewById<ImageView>(R.id.left_img).setImageResource(R.drawable.xuanzh_xuan);
            }
            holder.itemView.findViewById<ImageView>(R.id.left_img).visibility = View.VISIBLE;
        } else {
            holder.itemView.findViewById<ImageView>(R.id.left_img).visibility = View.GONE;
        }
        // The leader tag is matched by name, so every student whose userName equals leaderName
        // shows the tag.
        if (data.userName == leaderName) {
            holder.itemView.findViewById<TextView>(R.id.txtv_tag).visibility = View.VISIBLE;
        } else {
            holder.itemView.findViewById<TextView>(R.id.txtv_tag).visibility = View.GONE;
        }
        // The same default drawable is passed for both drawable arguments of the avatar load.
        GlideUtils.loadPlaceImage(holder.itemView.context, data.headImg, holder.itemView.findViewById<ImageView>(R.id.img_head),
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.icon_defult),
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.icon_defult))
        holder.itemView.findViewById<TextView>(R.id.txtv_groupStudentName).text = data.userName;
        // The lambda captures the bind-time position, which can go stale if items move without
        // being rebound.
        holder.itemView.setOnClickListener { listener.onItemClick(data, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectGroupStudentViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_selectgroup_student_layout, parent, false)
        return SelectGroupStudentViewHolder(v)
    }

    override fun getItemCount(): Int {
        return dataArray!!.size
    }

    class SelectGroupStudentViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview)
}
