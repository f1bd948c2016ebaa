/*
 * Feeds an ExpandableListView with a two-level catalogue. Each Catalogue is a group row showing
 * its name and an arrow, and each entry of its list is a child row showing its fileName. Every
 * callback reads straight from data, so setNewData should be used to swap the list, because it
 * also tells the view to redraw. Group rows reuse convertView through a GroupHolder kept in the
 * view tag, while child rows are inflated afresh on each call.
 */
package com.zalsalix.civaonlineteacher.views.live

import android.graphics.Color
import android.support.constraint.ConstraintLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.Catalogue
import com.zalsalix.civaonlineteacher.bean.CatalogueListBean

class CatalogueAdapter(catalogues: List<Catalogue>) : BaseExpandableListAdapter() {

    /**
     * Assigning this directly skips notifyDataSetChanged, so the list keeps its old rows until
     * something else redraws it.
     */
    var data: List<Catalogue> = catalogues

    fun setNewData(catalogues: List<Catalogue>) {
        this.data = catalogues
        notifyDataSetChanged()
    }

    override fun getGroup(groupPosition: Int): Any {
        return data[groupPosition]
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        var holder: GroupHolder?
        var conView = convertView
        // With no recycled row a new one is inflated and its holder stored in the tag; a recycled
        // row hands back the holder stored here earlier.
        if (conView == null) {
            conView = LayoutInflater.from(parent?.context).inflate(R.layout.item_group_catalogue, null)
            holder = GroupHolder(conView)
            conView?.tag = holder
        } else {
            holder = conView.tag as GroupHolder?
        }

        holder?.titleTv?.text = data[groupPosition].catalogueName
        // The arrow is set on every bind because a recycled row may come from a group in the other
        // expand state.
        if (isExpanded) {
            holder?.arrowIv?.setImageResource(R.drawable.jiantou_xialahui_b)
        } else {
            holder?.arrowIv?.setImageResource(R.drawable.jiantou_xialahui)
        }
        return conView!!
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return data[groupPosition].list.size
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return data[groupPosition].list[childPosition]
    }

    /**
     * Ids are plain positions, so a child id is unique only within its group: the first child of
     * every group has id 0.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        var bean = data[groupPosition].list[childPosition]
        val view = LayoutInflater.from(parent!!.context).inflate(R.layout.item_child_catalogue, parent, false)
        val holder = ChildHolder(view)
        view.tag = holder
        // Both branches set a color, so a selected bean always gets the highlight color and any
        // other bean the default one.
        if (bean.selected) {
            holder.titleTv?.setTextColor(Color.parseColor("#964522"))
        } else {
            holder.titleTv?.setTextColor(Color.parseColor("#333333"))
        }
        holder.titleTv?.text = bean.fileName
        return view
    }


    override fun getGroupCount(): Int {
        return data.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    companion object {
        class GroupHolder(convertView: View?) {
            var titleTv = convertView?.findViewById<TextView>(R.id.title_tv)
            var arrowIv = convertView?.findViewById<ImageView>(R.id.arrow_iv)
        }

        class ChildHolder(convertView: View?) {
            var childView = convertView?.findViewById<ConstraintLayout>(R.id.child_view)
            var titleTv = convertView?.findViewById<TextView>(R.id.title_tv)
        }
    }

}
