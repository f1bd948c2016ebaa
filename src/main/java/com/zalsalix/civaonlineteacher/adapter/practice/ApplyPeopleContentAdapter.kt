/*
 * Binds one StudentBean into a row of item_add_apply_people_layout, showing a check image chosen
 * by hasChecked, an avatar loaded from headKey, and a label that joins the name and mobile number.
 */
package com.zalsalix.civaonlineteacher.adapter.practice

import android.support.v4.content.ContextCompat
import android.widget.ImageView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.practice.StudentBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drarovik.commonutil.commonutils.GlideUtils

class ApplyPeopleContentAdapter : BaseQuickAdapter<StudentBean, BaseViewHolder>(R.layout.item_add_apply_people_layout) {
    override fun convert(helper: BaseViewHolder?, item: StudentBean?) {
        // Only an explicit true picks xuanzh_xuan, while false, a null flag or a null item fall to
        // xuanzhe. Both branches set the image, so a recycled row never keeps the previous
        // student's state.
        if (item?.hasChecked == true) {
            helper?.getView<ImageView>(R.id.img_apply_check)?.setImageResource(R.drawable.xuanzh_xuan)
        } else {
            helper?.getView<ImageView>(R.id.img_apply_check)?.setImageResource(R.drawable.xuanzhe)
        }
        // The same icon_defult drawable is passed in both trailing arguments after the avatar
        // view.
        GlideUtils.loadPlaceImage(mContext,item?.headKey,helper?.getView(R.id.img_item_apply_avatar),
                ContextCompat.getDrawable(mContext,R.drawable.icon_defult),
                ContextCompat.getDrawable(mContext,R.drawable.icon_defult))
        // For example, a name of "A" and a mobile of "123" read "A (123)".
        helper?.setText(R.id.tv_item_apply_name, item?.name +" ("+ item?.userMobile +")")
    }
}
