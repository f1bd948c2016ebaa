/*
 * Binds each Courseware to one row of the playback list, showing its subject and, when present,
 * its creation time.
 */
package com.zalsalix.civaonlineteacher.views.live

import android.text.TextUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.Courseware
import com.zalsalix.civaonlineteacher.bean.LiveCourse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Date

class CoursewareAdapter(private val liveCourse: LiveCourse, layoutResId: Int, data: List<Courseware>)
    : BaseQuickAdapter<Courseware, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: Courseware?) {
        // A null createdTime makes the safe-call chain yield null, which TextUtils.isEmpty treats
        // as empty, so the date view is left unset for that row.
        if (!TextUtils.isEmpty(item?.createdTime?.toString())){
            var date: Date? = null
            if (item?.createdTime != null)  date = Date(item.createdTime!!)
            // Date reads createdTime as epoch milliseconds, and the pattern formats it in the
            // device's default time zone.
            helper?.setText(R.id.date_tv, SimpleDateFormat("yyyy-MM-dd HH:mm").format(date))
        }
        helper?.setText(R.id.live_name_tv,item?.subject)
    }

}
