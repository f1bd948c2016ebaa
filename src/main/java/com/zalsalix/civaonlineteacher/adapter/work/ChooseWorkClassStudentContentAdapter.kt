/*
 * Binds one student row in the picker. It sets the check icon from hasChecked and loads the avatar
 * from headKey, using the default icon as both placeholder and error image. It then labels the row
 * as the name followed by the mobile number in parentheses.
 */
package com.zalsalix.civaonlineteacher.adapter.work

import android.support.v4.content.ContextCompat
import android.widget.ImageView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.work.WorkStudentListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drarovik.commonutil.commonutils.GlideUtils

/**
 * desc    :选择学生列表内容适配器
 */

class ChooseWorkClassStudentContentAdapter:BaseQuickAdapter<WorkStudentListBean,BaseViewHolder>(R.layout.item_add_apply_people_layout) {
    override fun convert(helper: BaseViewHolder?, item:WorkStudentListBean?) {
        // A null item or a null or false hasChecked all fall to the unchecked icon.
        if(item?.hasChecked == true){
            helper?.getView<ImageView>(R.id.img_apply_check)?.setImageResource(R.drawable.xuanzh_xuan)
        }else{
            helper?.getView<ImageView>(R.id.img_apply_check)?.setImageResource(R.drawable.xuanzhe)
        }
        GlideUtils.loadPlaceImage(mContext, item?.headKey,helper?.getView<ImageView>(R.id.createrImg),
                ContextCompat.getDrawable(mContext,R.drawable.icon_defult),
                ContextCompat.getDrawable(mContext,R.drawable.icon_defult))

        // Kotlin's nullable string concatenation writes "null" for missing parts, so a student
        // with no mobile reads "Name (null)".
        helper?.setText(R.id.tv_item_apply_people,item?.name+" ("+item?.userMobile+")")
    }

}
