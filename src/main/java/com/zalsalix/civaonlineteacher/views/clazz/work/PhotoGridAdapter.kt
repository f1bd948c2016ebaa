/*
 * Shows the task photos in a grid and deletes one when its delete icon is tapped. The item count
 * follows the activity's photoList, and each delete edits that list, updates the counter title and
 * redraws the grid.
 */
package com.zalsalix.civaonlineteacher.views.clazz.work

import android.widget.ImageView
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean.ImageRequestBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drarovik.commonutil.commonutils.GlideUtils

class PhotoGridAdapter(
        private val activity: TaskWorkOfflineActivity, layoutResId: Int, data: List<ImageRequestBean>?)
    : BaseQuickAdapter<ImageRequestBean, BaseViewHolder>(layoutResId, data) {

    override fun getItemCount(): Int {
        // One extra slot is counted below nine photos, so 3 photos give 4 and nine photos give
        // exactly 9.
        return if (activity.photoList.size < 9) activity.photoList.size + 1 else 9
    }


    override fun convert(helper: BaseViewHolder?, item: ImageRequestBean?) {
        GlideUtils.loadImage(activity, item!!.resource, helper?.getView<ImageView>(R.id.img_content))
        helper?.getView<ImageView>(R.id.img_delete)?.setOnClickListener {
            activity.photoList.remove(item)
            // The counter is rebuilt from the list size after removal, so deleting from 5 photos
            // shows 4/9.
            activity.findViewById<TextView>(R.id.tv_pic_title).text = "任务照片（" + activity.photoList.size + "/9）"
            notifyDataSetChanged()
        }
    }
}
