/*
 * Shows a class's groups in a RecyclerView with two kinds of row. A bean whose groupId is not the
 * empty string becomes a group row, and any other bean becomes an add-group row. Both kinds of row
 * report taps to the one listener. A group row passes its bean and an add-group row passes Unit,
 * so the listener tells them apart by the argument. Each bean's isSelect flag and the adapter's
 * editMode together decide the check mark drawn on a group row.
 */
package com.zalsalix.civaonlineteacher.adapter

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.ClassMembersAndGroupBean
import com.drarovik.commonutil.commonutils.GlideUtils
import kotlinx.android.synthetic.main.item_classmanager_group_b_layout.view.*
import kotlinx.android.synthetic.main.item_classmanager_group_layout.view.*

class ClassManagerGroupAdapter(private val dataArray: List<ClassMembersAndGroupBean.GroupListBean>, private val refreshListener: IRecycleViewItemClickListenerForKotlin) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // When editMode is 1, unselected groups show an empty check box. Any other value hides the box
    // on unselected groups. A new value only shows once the rows are rebound.
    var editMode = 0

    // View type codes: type_a is a group row and type_b is the add-group row. getItemViewType and
    // onCreateViewHolder read these same fields, so the two always agree.
    var type_a = 1
    var type_b = 2

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class comes from onCreateViewHolder, so any holder that is not a
        // ClassManagerGroup is the add-group row.
        if (holder is ClassManagerGroup) {
            with(holder) {
                val bean = dataArray[position]
                itemView.apply {
                    GlideUtils.loadPlaceImage(context, bean.groupLeader.url, img_leader_head, ContextCompat.getDrawable(context, R.drawable.icon_defult), ContextCompat.getDrawable(context, R.drawable.icon_defult))
                    txtv_groupName.text = " ${bean.groupName}"
                    txtv_groupLeaderName.text = "组长: ${bean.groupLeader.stuName}"
                    // 点击事件
                    this.setOnClickListener {
                        // The position is captured when the row is bound and is sent along with
                        // the bean.
                        refreshListener.onItemClick(bean, position)
                    }
                    // A selected group always shows the filled check mark, whatever editMode is.
                    if (bean.isSelect) {
                        img_select.setImageResource(R.drawable.gouxuan)
                        img_select.visibility = View.VISIBLE
                    } else {
                        if (editMode == 1) {
                            img_select.setImageResource(R.drawable.gouxuan_no)
                            img_select.visibility = View.VISIBLE
                        } else {
                            img_select.visibility = View.GONE
                        }
                    }
                }
            }
        } else {
            // This cast holds because onCreateViewHolder creates only these two holder classes.
            with((holder as AddGroupViewHolder)) {
                itemView.rlayout_addGroup.setOnClickListener {
                    refreshListener.onItemClick(Unit, position)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a groupId of "" gives type_b (the add-group row), and "12" gives type_a.
        return when (dataArray[position].groupId != "") {
            true -> type_a
            else -> type_b
        }
    }

    override fun getItemCount(): Int {
        return dataArray.size
    }

    // Only type_a gets the group layout. Every other viewType gets the add-group layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
            = if (viewType == type_a)
        ClassManagerGroup(LayoutInflater.from(parent.context).inflate(R.layout.item_classmanager_group_layout, parent, false))
    else
        AddGroupViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_classmanager_group_b_layout, parent, false))

    class ClassManagerGroup(itemView: View) : RecyclerView.ViewHolder(itemView)
    class AddGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
