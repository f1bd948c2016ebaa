/*
 * Binds each AudioBean to a numbered audio row, showing its 1-based list position and switching
 * the background, icon and number colour by the item's isSelected flag. BaseQuickAdapter calls
 * convert for every row it shows, so each call sets both looks fully to overwrite whatever a
 * recycled row held.
 */
package com.zalsalix.civaonlineteacher.adapter.sources

import android.annotation.SuppressLint
import android.support.v4.content.ContextCompat
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.sources.AudioBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AudioAdapter : BaseQuickAdapter<AudioBean, BaseViewHolder>(R.layout.item_audio_layout) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: AudioBean?) {
        var mAudioNum: TextView? = null
        var mImgAudio: ImageView? = null
        var mRlBg: RelativeLayout? = null
        if (helper != null) {
            mAudioNum = helper.getView(R.id.tv_audio_num)
            mImgAudio = helper.getView(R.id.img_audio)
            mRlBg = helper.getView(R.id.rl_bg)
        }
        // adapterPosition is 0-based, so the first row shows 1 and the fifth row shows 5.
        mAudioNum?.text = (if (helper != null) helper.adapterPosition+1 else null).toString()
        // A null item falls into the unselected branch.
        if (item != null && item.isSelected) {
            mRlBg?.setBackgroundResource(R.drawable.shape_audio_bg)
            mImgAudio?.setImageResource(R.mipmap.icon_audio_selected)
            mAudioNum?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        } else {
            mRlBg?.setBackgroundResource(R.drawable.shape_audio_unselected_bg)
            mImgAudio?.setImageResource(R.mipmap.icon_audio_unselected)
            mAudioNum?.setTextColor(ContextCompat.getColor(mContext, R.color.c_974724))
        }
    }
}
