/*
 * Binds a list of comment categories, each showing a description, an icon and a score badge
 * colored by sign. Tapping a category flips the isSelected flag in its bean and reports a score
 * change through the callback, so a listener can keep a running total. setCallBack must be called
 * before the first tap, because reading an unset lateinit callback throws.
 */
package com.zalsalix.civaonlineteacher.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseRecycleViewAdapter
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.IntegralCategoryBean
import com.zalsalix.civaonlineteacher.utils.IconUtils
import com.zalsalix.civaonlineteacher.views.clazz.comment.DianPingFragments

class ClickDianPingAdapter(layoutId: Int,
                           var dianpTypeListData: List<IntegralCategoryBean>,
                           listenerForKotlin: IRecycleViewItemClickListenerForKotlin?)
    : BaseRecycleViewAdapter(layoutId, dianpTypeListData, listenerForKotlin) {
    /**
     * 回调
     */
    lateinit var callback: DianPingFragments.CallBack

    fun setCallBack(back: DianPingFragments.CallBack) {
        callback = back
    }

    override fun bindView(itemView: View?, position: Int) {
        val bean = dianpTypeListData[position]
        val img_mask: ImageView = itemView!!.findViewById(R.id.img_mask)
        val img_icon: ImageView = itemView.findViewById(R.id.img_icon)
        val txt_dianptype_name: TextView = itemView.findViewById(R.id.txt_dianptype_name)
        val txt_dianptype_jf: TextView = itemView.findViewById(R.id.txt_dianptype_jf)
        val dianpType_layout: RelativeLayout = itemView.findViewById(R.id.dianpType_layout)

        txt_dianptype_name.text = bean.description
        txt_dianptype_jf.text = "${bean.score}"
        // A null score counts as -1, so it and any negative score get the red badge; zero and
        // positive scores get green.
        if (bean.score?.toInt() ?: -1 < 0) {
            txt_dianptype_jf.setBackgroundResource(R.drawable.shape_red_round)
        } else {
            txt_dianptype_jf.setBackgroundResource(R.drawable.shape_green_round)
        }

        // The mask covers unselected items. Selection is kept in the bean, so it survives
        // rebinding.
        if (bean.isSelected) {
            img_mask.visibility = View.GONE
        } else {
            img_mask.visibility = View.VISIBLE
        }
        // pictureValue must be a number string; IconUtils maps it to a drawable.
        img_icon.setImageResource(IconUtils.getResId(bean.pictureValue!!.toInt()))

        // Selecting sends the score as it is, and both deselect branches send the negated score.
        // Example: score "3" sends 3 and then -3; score "-2" sends -2 and then 2, so each
        // select-and-deselect pair adds up to zero.
        dianpType_layout.setOnClickListener {
            if (callback != null) {
                if (bean.isSelected) {
                    bean.isSelected = false
                    img_mask.visibility = View.VISIBLE
                    // The score must be a non-null integer string here, or the tap throws.
                    if (Integer.parseInt(bean.score!!) > 0) {
                        callback.getScore(-Integer.parseInt(bean.score!!))
                    } else {
                        callback.getScore(Math.abs(Integer.parseInt(bean.score!!)))
                    }
                } else {
                    bean.isSelected = true
                    img_mask.visibility = View.GONE
                    callback.getScore(Integer.parseInt(bean.score!!))
                }
            }
        }
    }
}
