/*
 * Binds each ClayStudentBean into an item_clay_student row for a BaseQuickAdapter list. Each row
 * gets the name text and a head image loaded through GlideUtils, with icon_defult as both the
 * placeholder and the error image. A status area's text and background then depend on whether the
 * student took part.
 */
package com.zalsalix.civaonlineteacher.adapter.work

import android.support.v4.content.ContextCompat
import android.text.Html
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.work.ClayStudentBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drarovik.commonutil.commonutils.GlideUtils

class ClayStudentAdapter : BaseQuickAdapter<ClayStudentBean,BaseViewHolder>(R.layout.item_clay_student) {

    override fun convert(helper: BaseViewHolder?, item: ClayStudentBean?) {
        helper?.setText(R.id.tv_class_name,item?.name)
        val classImg = helper?.getView<ImageView>(R.id.img_class_flag)
        val tvState = helper?.getView<TextView>(R.id.img_arrow)
        val bgState = helper?.getView<RelativeLayout>(R.id.title_rl)
        GlideUtils.loadPlaceImage(mContext,item?.headKey,classImg,ContextCompat.getDrawable(mContext, R.drawable.icon_defult) , ContextCompat.getDrawable(mContext, R.drawable.icon_defult))

        // Only the exact string "1" counts as taking part. Null, "0" or any other value falls to
        // the else branch, which shows 未参加 on the grey f7f7f8 background.
        if (item?.isParticipate != null && item?.isParticipate.equals("1")){
            //参与
            // The score is shown enlarged, followed by the 分 unit in the same colour.
            tvState?.text = Html.fromHtml("<font color='#AD5F3D'><big>${item?.score}</big></font><font color='#AD5F3D'> 分</font>")
            bgState?.background= ContextCompat.getDrawable(mContext, R.drawable.shape_4redius_fffbf6_bg)
        }else{
            tvState?.text ="未参加"
            bgState?.background= ContextCompat.getDrawable(mContext, R.drawable.shape_4redius_f7f7f8_bg)
        }
    }
}
