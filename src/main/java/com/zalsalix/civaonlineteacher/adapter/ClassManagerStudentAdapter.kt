/*
 * Lists class members in the order given. A title with the name initial is shown above the first
 * member of each run of equal initials. Each row shows the head image, name, mobile number and a
 * tag for one user type. Headers are found by comparing each row with the row before it, so
 * members that share an initial must be next to each other, or the header repeats.
 */
package com.zalsalix.civaonlineteacher.adapter

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.ClassMembersAndGroupBean
import com.drarovik.commonutil.commonutils.GlideUtils
import kotlinx.android.synthetic.main.item_classmanager_layout.view.*

class ClassManagerStudentAdapter(private val dataArray: List<ClassMembersAndGroupBean.MemberListBean.ItemsBean>) : RecyclerView.Adapter<ClassManagerStudentAdapter.ClassManagerStudentViewHolder>() {

    override fun onBindViewHolder(holder: ClassManagerStudentViewHolder, position: Int) {
        val bean = dataArray[position]
        val nameInitial = bean.nameInitial
        // The first row always shows its initial as a header.
        if (position == 0) {
            holder.itemView.txtv_title.visibility = View.VISIBLE
            holder.itemView.txtv_title.text = nameInitial
        } else {
            val beanNameInitial = dataArray[position - 1].nameInitial
            // For example, with initials A, A, B, only positions 0 and 2 show a title. Every
            // branch sets visibility because recycled views keep their old state.
            if (nameInitial == beanNameInitial) {
                holder.itemView.txtv_title.visibility = View.GONE
            } else {
                holder.itemView.txtv_title.visibility = View.VISIBLE
                holder.itemView.txtv_title.text = nameInitial
            }
        }

        // The head image is loaded from headKey. The default icon is passed for both drawable
        // arguments.
        GlideUtils.loadPlaceImage(holder.itemView.img_head.context, bean.headKey, holder.itemView.img_head, ContextCompat.getDrawable(holder.itemView.img_head.context, R.drawable.icon_defult),
                ContextCompat.getDrawable(holder.itemView.img_head.context, R.drawable.icon_defult))

        holder.itemView.txtv_name.text = bean.name
        holder.itemView.txtv_name.text = bean.name
        holder.itemView.userMobile.text = bean.userMobile
        // Only userType 1 shows the tag. The else branch hides it again on reused rows.
        if (bean.userType == 1) {
            holder.itemView.txtv_tag.visibility = View.VISIBLE
        } else {
            holder.itemView.txtv_tag.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        // An empty list gives zero rows.
        return dataArray?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassManagerStudentViewHolder
            = ClassManagerStudentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_classmanager_layout, parent, false))

    class ClassManagerStudentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
