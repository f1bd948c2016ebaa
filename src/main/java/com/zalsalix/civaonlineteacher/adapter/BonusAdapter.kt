/*
 * Fills each row of item_bonus_layout from one bonus redemption record: the user's picture, name,
 * class, reward, redeem date and amount. The status given to the constructor applies to every row
 * and decides whether the explanation view is shown.
 */
package com.zalsalix.civaonlineteacher.adapter

import android.support.v4.content.ContextCompat
import android.widget.ImageView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.BonusRecordBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drarovik.commonutil.commonutils.GlideUtils

/**
 * 奖品显示
 */

class BonusAdapter(var status: Int) : BaseQuickAdapter<BonusRecordBean, BaseViewHolder>(R.layout.item_bonus_layout) {

    override fun convert(helper: BaseViewHolder?, item: BonusRecordBean?) {
        // The default icon is passed for both drawable arguments. The user picture is loaded from
        // usreImg.
        GlideUtils.loadPlaceImage(mContext, item?.usreImg, helper?.getView<ImageView>(R.id.img_item_icon)!!,
                ContextCompat.getDrawable(mContext, R.drawable.icon_defult), ContextCompat.getDrawable(mContext, R.drawable.icon_defult))

        helper?.setText(R.id.tv_item_user_name, item?.userName)

        helper?.setText(R.id.tv_item_user_class, item?.className)

        helper?.setText(R.id.tv_bonus_content, item?.rewardName)

        helper?.setText(R.id.tv_bonus_time, item?.redeemDate)

        // Appends the unit "块" to the number. For example, a redeemNumber of 5 is shown as "5块".
        helper?.setText(R.id.tv_bonus_money, "${item?.redeemNumber}块")

        // Both branches set visibility because holders are reused. Since status is a var, changing
        // it only affects rows bound after the change.
        if (status == 0) {
            helper?.setVisible(R.id.tv_bonus_explain, true)
        } else {
            helper?.setVisible(R.id.tv_bonus_explain, false)
        }
    }
}
