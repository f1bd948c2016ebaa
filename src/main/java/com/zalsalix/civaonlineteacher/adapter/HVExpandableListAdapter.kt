/*
 * Binds a two-level expandable list in which each ResourceBean is a group row and each entry of
 * its stepList is a child row. Rows are inflated once and then reused: every view lookup is cached
 * in a ParentVH or ChildVH stored in the row's tag, and each bind call rewrites the text,
 * visibility and click listeners from the current bean. Group rows can open a slide viewer for the
 * bean's url. Child rows open an exercise screen or a task list depending on the step's
 * resourceList, or show a tip pop-up with the step's usePurpose.
 */
package com.zalsalix.civaonlineteacher.adapter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.support.v4.app.FragmentActivity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.ResourceBean
import com.zalsalix.civaonlineteacher.bean.ResourceListBean
import com.zalsalix.civaonlineteacher.helper.GoToTaskListHelper
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.pop.TipsPopUpWindow
import com.zalsalix.civaonlineteacher.views.clazz.task.ExcisesActivity
import com.zalsalix.civaonlineteacher.views.mine.LookPPTWebViewActivity

/**
 * type picks the group badge background and is read on every bind, so changing it takes effect on
 * the next redraw; listData is never changed here.
 */
class HVExpandableListAdapter(
  var type: String,
  private var listData: List<ResourceBean>,
  private val context: FragmentActivity
) : BaseExpandableListAdapter() {

  override fun getGroup(groupPosition: Int): Any {
    return listData[groupPosition]
  }

  override fun getGroupView(
    groupPosition: Int,
    isExpanded: Boolean,
    convertView: View?,
    parent: ViewGroup?
  ): View {
    val bean = listData[groupPosition]
    val rowView: View
    val vh: ParentVH
    // A null convertView means no row is available for reuse, so the layout is inflated and its
    // views cached in the tag; otherwise the cached holder is read back.
    if (convertView == null) {
      rowView = LayoutInflater.from(parent!!.context)
        .inflate(R.layout.item_parent_layout, parent, false)
      vh = ParentVH()
      vh.imageView8 = rowView.findViewById(R.id.imageView8)
      vh.txtv_seqNo = rowView.findViewById(R.id.txtv_seqNo)
      vh.txtv_module = rowView.findViewById(R.id.txtv_module)
      vh.txtv_duration = rowView.findViewById(R.id.txtv_duration)
      vh.txtv_resultDescription = rowView.findViewById(R.id.txtv_resultDescription)
      vh.txtv_offlineResource = rowView.findViewById(R.id.txtv_offlineResource)
      vh.tv_look_ppt = rowView.findViewById(R.id.tv_look_ppt)
      rowView.tag = vh
    } else {
      rowView = convertView
      vh = rowView.tag as ParentVH
    }

    // A null module clears the field entirely instead of showing the prefix label with nothing
    // after it.
    if (bean.module == null) {
      vh.txtv_module!!.text = ""
    } else {
      vh.txtv_module!!.text = "模块: ${bean.module ?: ""}"
    }

    vh.txtv_duration!!.text = "时长占比建议: ${bean.duration}%"
    vh.txtv_seqNo!!.text = "Task ${bean.seqNo}"

    vh.txtv_offlineResource!!.text = "线下资源: ${bean.offlineResource ?: ""}"

    vh.txtv_resultDescription!!.text = "结果描述: ${bean.resultDescription ?: ""}"

    // INVISIBLE rather than GONE keeps the link's space in the layout. The click listener is
    // attached only when a url exists, and the url is percent-encoded with Uri.encode so it can
    // travel as a single query parameter.
    if (TextUtils.isEmpty(bean.url)) {
      vh.tv_look_ppt?.visibility = View.INVISIBLE
    } else {
      vh.tv_look_ppt?.visibility = View.VISIBLE
      vh.tv_look_ppt?.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
          LookPPTWebViewActivity.start(
            context,
            "https://ppt.example/dist/pptControl/index.html?pptLink=${Uri.encode(bean.url)}"
          )
        }
      })
    }
    // Only the values "1", "2" and "3" set a badge background; any other type sets none.
    when (this.type) {
      "1" -> vh.txtv_seqNo!!.setBackgroundResource(R.drawable.hv_tag_a_bg)
      "2" -> vh.txtv_seqNo!!.setBackgroundResource(R.drawable.hv_tag_b_bg)
      "3" -> vh.txtv_seqNo!!.setBackgroundResource(R.drawable.hv_tag_c_bg)
    }
    // The arrow icon follows the expanded state that the list passes in on each bind.
    if (isExpanded) {
      vh.imageView8!!.setImageResource(R.drawable.jiantou_xialahui_b)
    } else {
      vh.imageView8!!.setImageResource(R.drawable.jiantou_xialahui)
    }
    return rowView
  }

  override fun getChildrenCount(groupPosition: Int): Int {
    // A null stepList counts as zero children, so getChild and getChildView are not asked for rows
    // of that group.
    return listData[groupPosition].stepList?.size ?: 0
  }

  override fun getChild(groupPosition: Int, childPosition: Int): Any {
    return listData[groupPosition].stepList[childPosition]
  }

  override fun getChildView(
    groupPosition: Int,
    childPosition: Int,
    isLastChild: Boolean,
    convertView: View?,
    parent: ViewGroup?
  ): View {
    val bean: ResourceBean.StepList = listData[groupPosition].stepList[childPosition]
    val rowView: View
    val vh: ChildVH
    if (convertView == null) {
      rowView = LayoutInflater.from(parent!!.context)
        .inflate(R.layout.item_child_layout, parent, false)
      vh = ChildVH()
      vh.commentIv = rowView.findViewById(R.id.comment_iv)
      vh.txtv_seqNo = rowView.findViewById(R.id.txtv_seqNo_c)
      vh.txtv_talks = rowView.findViewById(R.id.txtv_talks)
      vh.txtv_subscript = rowView.findViewById(R.id.txtv_subscript)
      vh.root_childView = rowView.findViewById(R.id.root_childView)
      vh.img_isResource = rowView.findViewById(R.id.img_isResource)
      rowView.tag = vh
    } else {
      rowView = convertView
      vh = rowView.tag as ChildVH
    }

    // The step label is 1-based, so childPosition 0 is shown as step 1.
    vh.txtv_seqNo!!.text = "步骤${(childPosition + 1)}"
    vh.txtv_talks!!.text = bean.talks ?: ""
    vh.txtv_subscript!!.text = "${bean.subscript ?: ""} \t ${bean.check_mode ?: ""}"

    vh.root_childView!!.setOnClickListener(object : View.OnClickListener {
      override fun onClick(view: View) {
        if (ClickUtils.isFastDoubleClick()) {
          return //防止快速点击
        }

        // 统计点击事件
        MobClickUpDateHelper.setMobUpDate(context, MobClickUpDateHelper.EXTRA_100003)

        // A null or empty resourceList shows a toast. A list with exactly one entry whose
        // targetType is "9" opens ExcisesActivity with an empty taskId and then returns. Every
        // other non-empty case goes to the task list with the subscript and stepId.
        if (bean.resourceList != null && bean.resourceList.size > 0) {
          if (bean.resourceList.size == 1) {
            val resourceListBean: ResourceListBean = bean.resourceList[0]
            if (resourceListBean.targetType == "9") {
              val intent = Intent(context, ExcisesActivity::class.java)
              intent.putExtra("taskId", "")
              intent.putExtra("stepId", bean.stepId)
              intent.putExtra("targetId", bean.targetId)
              context.startActivity(intent)
              return
            }
          }

          // Casting to Activity always succeeds, because FragmentActivity is a subclass of
          // Activity.
          GoToTaskListHelper.gotoTaskList(
            context as Activity, "", "", bean.subscript.toString() + "", 1, bean.stepId
          )

        } else Toast.makeText(context, "该步骤没有关联课件资源哦~", Toast.LENGTH_SHORT).show()
      }
    })

    // A usePurpose of "-1" or an empty value hides the comment icon, so its pop-up cannot be
    // opened for those steps.
    if (bean.usePurpose.equals("-1") || TextUtils.isEmpty(bean.usePurpose)) {
      vh.commentIv!!.visibility = View.GONE
    } else {
      vh.commentIv!!.visibility = View.VISIBLE
    }

    vh.commentIv!!.setOnClickListener(object : View.OnClickListener {
      override fun onClick(view: View) {
        // The pop-up is built fresh on each tap and centred on the window's decor view.
        val popWindow = TipsPopUpWindow.newInstance(context, bean.usePurpose, false)
        popWindow.showAtCenter(context.window.decorView)
      }
    })

    // This indicator uses the same empty-or-null test as the click handler, so it is visible
    // exactly when a tap would not show the toast.
    if (bean.resourceList == null || bean.resourceList.size == 0) {
      vh.img_isResource?.visibility = View.GONE
    } else {
      vh.img_isResource?.visibility = View.VISIBLE
    }

    return rowView
  }

  override fun getGroupCount(): Int {
    return listData.size
  }

  /**
   * Ids are plain positions, so they are stable only while listData and each stepList keep their
   * order.
   */
  override fun getChildId(groupPosition: Int, childPosition: Int): Long {
    return childPosition.toLong()
  }

  override fun getGroupId(groupPosition: Int): Long {
    return groupPosition.toLong()
  }

  override fun hasStableIds(): Boolean {
    return true
  }

  /**
   * Returning false leaves child taps to the listener on root_childView and not to the list's own
   * child-click handling.
   */
  override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
    return false
  }

  /**
   * Holds the group row's views after the first findViewById calls, so reused rows skip the
   * lookups.
   */
  class ParentVH {
    var imageView8: ImageView? = null
    var tv_look_ppt: TextView? = null
    var txtv_seqNo: TextView? = null
    var txtv_module: TextView? = null
    var txtv_duration: TextView? = null
    var txtv_resultDescription: TextView? = null
    var txtv_offlineResource: TextView? = null
  }

  /**
   * Child-row counterpart of ParentVH, stored in the tag of each inflated child row.
   */
  class ChildVH {
    var txtv_seqNo: TextView? = null
    var txtv_talks: TextView? = null
    var txtv_subscript: TextView? = null
    var root_childView: LinearLayout? = null
    var commentIv: ImageView? = null
    var img_isResource: ImageView? = null
  }
}
